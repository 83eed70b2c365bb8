package br.gov.rs.bentogoncalves.guia.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.gov.rs.bentogoncalves.guia.R;
import br.gov.rs.bentogoncalves.guia.ui.BaseActivity;

/**
 * The Infos section's tab on the sources of the app's information.
 */
public class FontsFragment extends Fragment {

    public static FontsFragment newInstance() {
        return new FontsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_info, container, false);
        TextView texto = (TextView) v.findViewById(R.id.texto_info);
        texto.setText(R.string.fontes_texto);
        texto.setTypeface(BaseActivity.getOpenSansRegular(getActivity()));
        return v;
    }
}
