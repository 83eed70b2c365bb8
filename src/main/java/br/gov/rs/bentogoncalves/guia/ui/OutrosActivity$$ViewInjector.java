/*
 * Binds OutrosActivity's R.id.list view into its mList field for ButterKnife, and clears that
 * field again on reset.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.view.View;
import android.widget.ListView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

public class OutrosActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.OutrosActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when no view has this id.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mList = null;
  }
}
