/*
 * Binds and clears the single group-header label of ExpandableAdapter: inject looks up the
 * groupName view by id and casts it to TextView, and reset nulls the field.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.view.View;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

/**
 * Binds the ViewHeaderHolder fields to their views; ButterKnife finds this class by name.
 */
public class ExpandableAdapter$ViewHeaderHolder$$ViewInjector<T extends ExpandableAdapter.ViewHeaderHolder>
    implements ButterKnife.Injector<T> {
  /**
   * The header layout must contain the groupName id, since findRequiredView throws when it is
   * absent.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.groupName, "field 'groupName'");
    target.groupName = (TextView) finder.castView(view, R.id.groupName, "field 'groupName'");
  }

  @Override public void reset(T target) {
    target.groupName = null;
  }
}
