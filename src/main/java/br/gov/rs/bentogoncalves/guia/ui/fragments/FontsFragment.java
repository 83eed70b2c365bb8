package br.gov.rs.bentogoncalves.guia.ui.fragments;

import br.gov.rs.bentogoncalves.guia.R;

/**
 * The Infos section's tab on the sources of the app's information.
 */
public class FontsFragment extends InfoFragment {

    public static FontsFragment newInstance() {
        return new FontsFragment();
    }

    @Override
    int text() {
        return R.string.fontes_texto;
    }
}
