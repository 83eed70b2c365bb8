/*
 * Shows a home screen of six thumbnail buttons, each of which switches the hosting activity's menu
 * selection and logs a tap event. onCreateView inflates the layout and injects the label fields.
 * onActivityCreated then sets the semi-bold typeface on them, and buttonTouched maps the clicked
 * button's id to a menu index.
 */
package br.gov.rs.bentogoncalves.guia.ui.fragments;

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
import br.gov.rs.bentogoncalves.guia.ui.MainActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

public class HomeFragment extends Fragment {

    /**
     * Label fields are filled by injection in onCreateView and are null before it.
     */
    @InjectView(R.id.btThumbText1)
    TextView btThumbText1;
    @InjectView(R.id.btThumbText2)
    TextView btThumbText2;
    @InjectView(R.id.btThumbText3)
    TextView btThumbText3;
    @InjectView(R.id.btThumbText4)
    TextView btThumbText4;
    @InjectView(R.id.btThumbText5)
    TextView btThumbText5;
    @InjectView(R.id.btThumbText6)
    TextView btThumbText6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Injection must follow inflation because the injector looks up each id inside v.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the injected labels are already set when the typeface is
        // applied.
        Typeface openSansSemiBold = BaseActivity.getOpenSansSemiBold(getActivity());
        btThumbText1.setTypeface(openSansSemiBold);
        btThumbText2.setTypeface(openSansSemiBold);
        btThumbText3.setTypeface(openSansSemiBold);
        btThumbText4.setTypeface(openSansSemiBold);
        btThumbText5.setTypeface(openSansSemiBold);
        btThumbText6.setTypeface(openSansSemiBold);
    }

    @OnClick({R.id.btThumb1, R.id.btThumb2, R.id.btThumb3, R.id.btThumb4, R.id.btThumb5, R.id.btThumb6})
    public void buttonTouched(RelativeLayout button) {
        int id = button.getId();
        // The application is looked up on every tap rather than cached, and the cast assumes it is
        // a BentoApplication.
        BentoApplication app = (BentoApplication) getActivity().getApplication();

        // Each case casts the activity to MainActivity, so a tap throws if the fragment is hosted
        // elsewhere. Ids map one to one: btThumb3 selects menu 3 and logs Home with its label. An
        // id outside the six matches no case and has no effect.
        switch (id) {
            case R.id.btThumb1:
                ((MainActivity) getActivity()).setSelectedMenu(1);
                app.sendEvent("tap", "Home", "Botão Hoteis e pousadas");
                break;
            case R.id.btThumb2:
                ((MainActivity) getActivity()).setSelectedMenu(2);
                app.sendEvent("tap", "Home", "Botão Bares e restaurantes");
                break;
            case R.id.btThumb3:
                ((MainActivity) getActivity()).setSelectedMenu(3);
                app.sendEvent("tap", "Home", "Botão Vinícolas");
                break;
            case R.id.btThumb4:
                ((MainActivity) getActivity()).setSelectedMenu(4);
                app.sendEvent("tap", "Home", "Botão Roteiros e passeios");
                break;
            case R.id.btThumb5:
                ((MainActivity) getActivity()).setSelectedMenu(5);
                app.sendEvent("tap", "Home", "Botão Compras e serviços");
                break;
            case R.id.btThumb6:
                ((MainActivity) getActivity()).setSelectedMenu(6);
                app.sendEvent("tap", "Home", "Botão A cidade");
                break;
        }
    }
}
