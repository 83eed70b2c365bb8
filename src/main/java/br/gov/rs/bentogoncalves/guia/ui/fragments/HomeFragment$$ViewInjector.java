/*
 * Binds HomeFragment's six thumbnail labels and six thumbnail buttons from an inflated layout.
 * inject stores each label view found by id in its matching field. It then gives every button a
 * listener that forwards the click to the single buttonTouched handler, which picks the action
 * from the view id. reset nulls only the six label fields and leaves the listeners on the views.
 */
package br.gov.rs.bentogoncalves.guia.ui.fragments;

import android.view.View;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeFragment$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.fragments.HomeFragment> implements ButterKnife.Injector<T> {
    /**
     * The target is final because each anonymous listener captures it and calls back into it long
     * after inject returns.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is missing from source,
        // and castView throws if the view cannot be cast to the field's type. Every bound id must
        // therefore exist in the layout being injected.
        view = finder.findRequiredView(source, R.id.btThumbText1, "field 'btThumbText1'");
        target.btThumbText1 = finder.castView(view, R.id.btThumbText1, "field 'btThumbText1'");
        view = finder.findRequiredView(source, R.id.btThumbText2, "field 'btThumbText2'");
        target.btThumbText2 = finder.castView(view, R.id.btThumbText2, "field 'btThumbText2'");
        view = finder.findRequiredView(source, R.id.btThumbText3, "field 'btThumbText3'");
        target.btThumbText3 = finder.castView(view, R.id.btThumbText3, "field 'btThumbText3'");
        view = finder.findRequiredView(source, R.id.btThumbText4, "field 'btThumbText4'");
        target.btThumbText4 = finder.castView(view, R.id.btThumbText4, "field 'btThumbText4'");
        view = finder.findRequiredView(source, R.id.btThumbText5, "field 'btThumbText5'");
        target.btThumbText5 = finder.castView(view, R.id.btThumbText5, "field 'btThumbText5'");
        view = finder.findRequiredView(source, R.id.btThumbText6, "field 'btThumbText6'");
        target.btThumbText6 = finder.castView(view, R.id.btThumbText6, "field 'btThumbText6'");
        // All six buttons share buttonTouched; the handler, not the listener, distinguishes them
        // by id.
        view = finder.findRequiredView(source, R.id.btThumb1, "method 'buttonTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores a click that arrives while a previous one is still
            // being dispatched, guarding the handler against double taps.
            @Override public void doClick(
              android.view.View p0
            ) {
              // castParam casts the clicked View to RelativeLayout for the handler's first
              // parameter, and reports doClick and buttonTouched by name if the cast fails.
              target.buttonTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "buttonTouched", 0)
              );
            }
          });
        view = finder.findRequiredView(source, R.id.btThumb2, "method 'buttonTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.buttonTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "buttonTouched", 0)
              );
            }
          });
        view = finder.findRequiredView(source, R.id.btThumb3, "method 'buttonTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.buttonTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "buttonTouched", 0)
              );
            }
          });
        view = finder.findRequiredView(source, R.id.btThumb4, "method 'buttonTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.buttonTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "buttonTouched", 0)
              );
            }
          });
        view = finder.findRequiredView(source, R.id.btThumb5, "method 'buttonTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.buttonTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "buttonTouched", 0)
              );
            }
          });
        view = finder.findRequiredView(source, R.id.btThumb6, "method 'buttonTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.buttonTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "buttonTouched", 0)
              );
            }
          });
      }

  /**
   * Clears the field references to the old view tree; the listeners set in inject remain on those
   * views.
   */
  @Override public void reset(T target) {
    target.btThumbText1 = null;
    target.btThumbText2 = null;
    target.btThumbText3 = null;
    target.btThumbText4 = null;
    target.btThumbText5 = null;
    target.btThumbText6 = null;
  }
}
