/*
 * Binds and clears the single label of a MenuAdapter row: inject finds txtMenuItem and casts it to
 * TextView, and reset sets the field back to null.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.view.View;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

/**
 * Binds the ViewHolder fields to their views; ButterKnife finds this class by name.
 */
public class MenuAdapter$ViewHolder$$ViewInjector<T extends MenuAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * The drawer row layout must contain txtMenuItem, or findRequiredView throws.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtMenuItem, "field 'item'");
    target.item = (TextView) finder.castView(view, R.id.txtMenuItem, "field 'item'");
  }

  @Override public void reset(T target) {
    target.item = null;
  }
}
