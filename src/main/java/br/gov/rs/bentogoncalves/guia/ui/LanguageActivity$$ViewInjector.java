/*
 * Wires the language screen's views for ButterKnife. inject finds the three buttons in the
 * inflated layout and gives them one shared listener, which forwards each tap to the activity's
 * languageTouched along with the tapped view.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.view.View;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the three language buttons to languageTouched.
 */
public class LanguageActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.LanguageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three buttons share this single debouncing listener. languageTouched tells them apart by
    // the view it receives.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.languageTouched(p0);
      }
    };
    // findRequiredView fails when the id is missing from the layout. The text names the bound
    // method in that failure.
    view = finder.findRequiredView(source, R.id.btPortugues, "method 'languageTouched'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.btEnglish, "method 'languageTouched'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.btEspanol, "method 'languageTouched'");
    view.setOnClickListener(listener);
  }

  @Override public void reset(T target) {
  }
}
