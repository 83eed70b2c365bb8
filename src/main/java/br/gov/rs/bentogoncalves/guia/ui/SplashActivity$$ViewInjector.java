/*
 * Binds a SplashActivity's two intro layouts: inject finds each required view by id, casts it to
 * LinearLayout and stores it in the target, failing with the quoted field description if an id is
 * absent; reset nulls both fields.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.view.View;
import android.widget.LinearLayout;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

public class SplashActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.SplashActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.intro1, "field 'intro1'");
        target.intro1 = (LinearLayout) finder.castView(view, R.id.intro1, "field 'intro1'");
        view = (View) finder.findRequiredView(source, R.id.intro2, "field 'intro2'");
        target.intro2 = (LinearLayout) finder.castView(view, R.id.intro2, "field 'intro2'");
    }

    @Override public void reset(T target) {
        target.intro1 = null;
        target.intro2 = null;
    }
}
