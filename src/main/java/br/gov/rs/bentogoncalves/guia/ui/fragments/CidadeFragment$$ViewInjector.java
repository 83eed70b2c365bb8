/*
 * Binds CidadeFragment's views from an inflated layout and wires its click handlers. inject looks
 * up four text labels by id and stores them in the fragment's fields. It then attaches a click
 * listener to four button containers, each forwarding to buttonTouched, eventosTouched or
 * telefonesTouched. reset later clears only the four label fields, and the listeners stay attached
 * to their views. inject must run on the fragment's inflated view before any of these fields is
 * read.
 */
package br.gov.rs.bentogoncalves.guia.ui.fragments;

import android.view.View;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CidadeFragment$$ViewInjector<T extends br.gov.rs.bentogoncalves.guia.ui.fragments.CidadeFragment> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView throws when the id is absent from source, using the quoted text in its
     * message. castView likewise fails if the view cannot be assigned to the field's type, so a
     * layout change shows up here rather than as a later null.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btCidadeText1, "field 'btCidadeText1'");
        target.btCidadeText1 = finder.castView(view, R.id.btCidadeText1, "field 'btCidadeText1'");
        view = finder.findRequiredView(source, R.id.btEconomiaText1, "field 'btEconomiaText1'");
        target.btEconomiaText1 = finder.castView(view, R.id.btEconomiaText1, "field 'btEconomiaText1'");
        view = finder.findRequiredView(source, R.id.btEventosText1, "field 'btEventosText1'");
        target.btEventosText1 = finder.castView(view, R.id.btEventosText1, "field 'btEventosText1'");
        view = finder.findRequiredView(source, R.id.btTelefonesText1, "field 'btTelefonesText1'");
        target.btTelefonesText1 = finder.castView(view, R.id.btTelefonesText1, "field 'btTelefonesText1'");
        // Both btCidade and btEconomia are routed to the same buttonTouched, which tells them
        // apart by the clicked view's id.
        view = finder.findRequiredView(source, R.id.btCidade, "method 'buttonTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops clicks that arrive while an earlier one is still
            // being handled. castParam turns the clicked View into the RelativeLayout the handler
            // expects, and fails with the method names if it is not one.
            @Override public void doClick(
              android.view.View p0
            ) {
              target.buttonTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "buttonTouched", 0)
              );
            }
          });
        view = finder.findRequiredView(source, R.id.btEconomia, "method 'buttonTouched'");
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
        view = finder.findRequiredView(source, R.id.btEventos, "method 'eventosTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.eventosTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "eventosTouched", 0)
              );
            }
          });
        view = finder.findRequiredView(source, R.id.btTelefones, "method 'telefonesTouched'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.telefonesTouched(
                finder.<android.widget.RelativeLayout>castParam(p0, "doClick", 0, "telefonesTouched", 0)
              );
            }
          });
      }

  @Override public void reset(T target) {
    target.btCidadeText1 = null;
    target.btEconomiaText1 = null;
    target.btEventosText1 = null;
    target.btTelefonesText1 = null;
  }
}
