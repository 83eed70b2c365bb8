/*
 * Binds a HistoriaActivity's views: inject looks up the pager and the text view by id in the
 * source, casts each one and stores it in the target's field, and reset clears both fields again.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

public class HistoriaActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.HistoriaActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout lacking either view stops injection here.
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.texto_historia, "field 'texto'");
        target.texto = (TextView) finder.castView(view, R.id.texto_historia, "field 'texto'");
    }

    @Override public void reset(T target) {
        target.viewPager = null;
        target.texto = null;
    }
}
