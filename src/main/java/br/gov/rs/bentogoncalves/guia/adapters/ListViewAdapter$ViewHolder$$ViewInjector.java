/*
 * Fills and clears the three view fields of a ListViewAdapter row holder. inject finds the title,
 * subtitle and icon views by id and casts them to their types, and reset sets all three back to
 * null. All three ids must exist in the row layout, since findRequiredView throws when one is
 * absent.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

/**
 * Binds the ViewHolder fields to their views; ButterKnife finds this class by name.
 */
public class ListViewAdapter$ViewHolder$$ViewInjector<T extends ListViewAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes the field name so a failure message names which view is missing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rowTitle, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.rowTitle, "field 'title'");
    view = finder.findRequiredView(source, R.id.rowSubtitle, "field 'subtitle'");
    target.subtitle = (TextView) finder.castView(view, R.id.rowSubtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.rowIcon, "field 'icon'");
    target.icon = (ImageView) finder.castView(view, R.id.rowIcon, "field 'icon'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.subtitle = null;
    target.icon = null;
  }
}
