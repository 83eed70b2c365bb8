/*
 * Binds the view with id viewPager to FotosActivity's viewPager field when ButterKnife injects.
 * ButterKnife reports an error if that view is missing. The reset method clears the field to null.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

public class FotosActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.FotosActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void reset(T target) {
    target.viewPager = null;
  }
}
