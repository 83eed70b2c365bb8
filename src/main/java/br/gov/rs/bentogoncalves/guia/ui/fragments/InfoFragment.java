/*
 * Shows one text in the Open Sans regular face. onCreateView inflates the info layout and fills it
 * with the string resource returned by text(). A subclass such as FontsFragment overrides only
 * that method to show another text.
 */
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
 * The Infos section's "powered by" tab.
 */
public class InfoFragment extends Fragment {

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_info, container, false);
        TextView texto = (TextView) v.findViewById(R.id.texto_info);
        // setText with an int treats it as a resource id, so text() must return a string resource.
        texto.setText(text());
        texto.setTypeface(BaseActivity.getOpenSansRegular(getActivity()));
        return v;
    }

    /**
     * The string resource this tab shows.
     */
    int text() {
        return R.string.info_texto;
    }
}
