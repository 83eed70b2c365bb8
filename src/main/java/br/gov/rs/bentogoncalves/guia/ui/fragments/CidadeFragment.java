/*
 * Shows a screen of four buttons, each of which opens another activity and logs a tap event.
 * onCreateView inflates the layout and injects the label fields. onActivityCreated then applies
 * the semi-bold typeface to those labels and caches the application object. The click handlers use
 * that cached object, so they rely on this order.
 */
package br.gov.rs.bentogoncalves.guia.ui.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.ui.BaseActivity;
import br.gov.rs.bentogoncalves.guia.ui.EventosActivity;
import br.gov.rs.bentogoncalves.guia.ui.HistoriaActivity;
import br.gov.rs.bentogoncalves.guia.ui.OutrosActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

public class CidadeFragment extends Fragment {

    private BentoApplication app;

    @InjectView(R.id.btCidadeText1)
    TextView btCidadeText1;
    @InjectView(R.id.btEconomiaText1)
    TextView btEconomiaText1;
    @InjectView(R.id.btEventosText1)
    TextView btEventosText1;
    @InjectView(R.id.btTelefonesText1)
    TextView btTelefonesText1;

    /**
     * Takes no arguments and sets no arguments bundle, so the fragment carries no per-instance
     * configuration.
     */
    public static CidadeFragment newInstance() {
        CidadeFragment fragment = new CidadeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_cidade, container, false);
        // Must follow inflation, since the injector searches v for the bound ids and throws if one
        // is missing.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Typeface openSansSemiBold = BaseActivity.getOpenSansSemiBold(getActivity());
        btCidadeText1.setTypeface(openSansSemiBold);
        btEconomiaText1.setTypeface(openSansSemiBold);
        btEventosText1.setTypeface(openSansSemiBold);
        btTelefonesText1.setTypeface(openSansSemiBold);

        // The cast assumes the application class is BentoApplication; until this line runs, app is
        // null and the click handlers would fail.
        app = (BentoApplication) getActivity().getApplication();
    }

    @OnClick({R.id.btCidade, R.id.btEconomia})
    public void buttonTouched(RelativeLayout button) {
        Intent intent = new Intent(getActivity(), HistoriaActivity.class);
        Bundle b = new Bundle();
        // btEconomia sends VIEW_CIDADE 1 and any other id, in practice btCidade, sends 0. Both
        // open the same HistoriaActivity; for example, tapping btEconomia starts it with extras
        // {VIEW_CIDADE=1}.
        switch (button.getId()) {
            case R.id.btEconomia:
                b.putInt("VIEW_CIDADE", 1);
                app.sendEvent("tap", "botãoEconomia");
                break;
            default:
                b.putInt("VIEW_CIDADE", 0);
                app.sendEvent("tap", "botãoHistoria");
                break;
        }

        intent.putExtras(b);
        startActivity(intent);
    }

    @OnClick(R.id.btEventos)
    public void eventosTouched(RelativeLayout button) {
        // The event is sent before startActivity, so it is logged even if the launch then throws.
        app.sendEvent("tap", "botãoEventos");
        Intent intent = new Intent(getActivity(), EventosActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btTelefones)
    public void telefonesTouched(RelativeLayout button) {
        app.sendEvent("tap", "botãoTelefonesÚteis");
        Intent intent = new Intent(getActivity(), OutrosActivity.class);
        Bundle b = new Bundle();
        // Passes the fixed value 14 under the BaseActivity.GRUPO key to OutrosActivity.
        b.putInt(BaseActivity.GRUPO, 14);
        intent.putExtras(b);
        startActivity(intent);
    }
}
