/*
 * Binds a MapActivity's views: inject looks up seven views by id, casts each to its field's type,
 * stores it in the target and wires two of them to click handlers; reset nulls the seven fields.
 * Each lookup uses findRequiredView, so a layout lacking any of these ids fails with the quoted
 * field description.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MapActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.MapActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nomeEstab, "field 'nomeEstab' and method 'infoEstabTouched'");
        target.nomeEstab = (TextView) finder.castView(view, R.id.nomeEstab, "field 'nomeEstab'");
        // The debouncing listener ignores a click that arrives right after another one, so a
        // double tap runs infoEstabTouched only once on the target captured as final.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.infoEstabTouched();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.distanceInfo, "field 'distanceInfo'");
        target.distanceInfo = (TextView) finder.castView(view, R.id.distanceInfo, "field 'distanceInfo'");
        view = (View) finder.findRequiredView(source, R.id.nomeEstabProx, "field 'nomeEstabProx'");
        target.nomeEstabProx = (TextView) finder.castView(view, R.id.nomeEstabProx, "field 'nomeEstabProx'");
        view = (View) finder.findRequiredView(source, R.id.distanceInfoProx, "field 'distanceInfoProx'");
        target.distanceInfoProx = (TextView) finder.castView(view, R.id.distanceInfoProx, "field 'distanceInfoProx'");
        view = (View) finder.findRequiredView(source, R.id.pin_estab, "field 'pin_estab'");
        target.pin_estab = (ImageView) finder.castView(view, R.id.pin_estab, "field 'pin_estab'");
        view = (View) finder.findRequiredView(source, R.id.info_view_estb, "field 'info_view_estb'");
        target.info_view_estb = (LinearLayout) finder.castView(view, R.id.info_view_estb, "field 'info_view_estb'");
        // The nearest-place panel is both a field and a click target; its clicks reach
        // mostProxTouched through a second debouncing listener.
        view = (View) finder.findRequiredView(source, R.id.info_view_user_dist, "field 'info_view_user_dist' and method 'mostProxTouched'");
        target.info_view_user_dist = (LinearLayout) finder.castView(view, R.id.info_view_user_dist, "field 'info_view_user_dist'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.mostProxTouched();
                    }
                });
    }

    /**
     * Only the fields are cleared; the click listeners set in inject stay attached to the views.
     */
    @Override public void reset(T target) {
        target.nomeEstab = null;
        target.distanceInfo = null;
        target.nomeEstabProx = null;
        target.distanceInfoProx = null;
        target.pin_estab = null;
        target.info_view_estb = null;
        target.info_view_user_dist = null;
    }
}
