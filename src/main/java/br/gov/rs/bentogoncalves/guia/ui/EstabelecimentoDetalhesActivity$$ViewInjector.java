/*
 * Binds the view with id list to the activity's mList field when ButterKnife injects. ButterKnife
 * reports an error if that view is absent. The reset method clears the field so the view is no
 * longer referenced.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.view.View;
import android.widget.ExpandableListView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

public class EstabelecimentoDetalhesActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.EstabelecimentoDetalhesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mList = null;
  }
}
