/*
 * Binds the fragment's price-filter radio group, search view and list view from an inflated view
 * hierarchy into its package-visible fields, and clears those fields on reset. Each lookup goes
 * through ButterKnife's findRequiredView, so a layout missing any of the three ids fails inside
 * inject instead of leaving a null field.
 */
package br.gov.rs.bentogoncalves.guia.ui.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SearchView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

public class ListEstabelecimentosFragment$$ViewInjector<T extends ListEstabelecimentosFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.hoteisFiltros, "field 'hoteisFiltros'");
    target.hoteisFiltros = (RadioGroup) finder.castView(view, R.id.hoteisFiltros, "field 'hoteisFiltros'");

    view = (View) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = (SearchView) finder.castView(view, R.id.searchView, "field 'searchView'");

    view = (View) finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) finder.castView(view, R.id.list, "field 'mList'");
  }

  /**
   * Drops each view reference so the fragment holds no views after its hierarchy is released;
   * inject must run again before the fields are used.
   */
  @Override public void reset(T target) {
    target.hoteisFiltros = null;
    target.searchView = null;
    target.mList = null;
  }
}
