/*
 * Binds CadatroNewsActivity's views. inject looks up each view by id in the source, casts it into
 * the target's field, and hooks the two buttons to the target's click methods through a debouncing
 * listener. Each lookup is required, so a layout missing any of the five ids fails during inject.
 * reset clears the four fields but leaves the click listeners attached.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CadatroNewsActivity$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.CadatroNewsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtRecebaNews, "field 'txtRecebaNews'");
    target.txtRecebaNews = (TextView) finder.castView(view, R.id.txtRecebaNews, "field 'txtRecebaNews'");
    view = finder.findRequiredView(source, R.id.btCadastrar, "field 'btCadastrar' and method 'btCadastrarTouched'");
    target.btCadastrar = (Button) finder.castView(view, R.id.btCadastrar, "field 'btCadastrar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btCadastrarTouched();
        }
      });
    view = finder.findRequiredView(source, R.id.etNome, "field 'nome'");
    target.nome = (EditText) finder.castView(view, R.id.etNome, "field 'nome'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'email'");
    target.email = (EditText) finder.castView(view, R.id.etEmail, "field 'email'");
    // btFechar is bound only for its click, with no field in the target.
    view = finder.findRequiredView(source, R.id.btFechar, "method 'btFecharTouched'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.btFecharTouched();
        }
      });
  }

  @Override public void reset(T target) {
    target.txtRecebaNews = null;
    target.btCadastrar = null;
    target.nome = null;
    target.email = null;
  }
}
