/*
 * Fills and clears the two view fields of an EstabListAdapter row holder: inject looks up each
 * view by id and casts it, and reset sets both fields back to null.
 */
package br.gov.rs.bentogoncalves.guia.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;

/**
 * Binds the ViewHolder fields to their views; ButterKnife finds this class by name.
 */
public class EstabListAdapter$ViewHolder$$ViewInjector<T extends EstabListAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * The row layout must contain both ids, because findRequiredView throws when a view is absent;
   * the quoted field name appears in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fotoEstabThumb, "field 'foto'");
    target.foto = (ImageView) finder.castView(view, R.id.fotoEstabThumb, "field 'foto'");
    view = finder.findRequiredView(source, R.id.nomeEstab, "field 'nome'");
    target.nome = (TextView) finder.castView(view, R.id.nomeEstab, "field 'nome'");
  }

  @Override public void reset(T target) {
    target.foto = null;
    target.nome = null;
  }
}
