/*
 * Builds one page of a photos pager. newInstance stores the URL in the fragment's arguments, and
 * onCreateView inflates the page and asks Picasso to load that URL into its image view.
 */
package br.gov.rs.bentogoncalves.guia.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.gov.rs.bentogoncalves.guia.R;

import com.squareup.picasso.Picasso;

/**
 * One page of the photos pager, showing the photo at the given URL.
 */
public class FotosFragment extends Fragment {

    private static final String URL = "url";

    public static FotosFragment newInstance(String url) {
        FotosFragment fragment = new FotosFragment();
        Bundle args = new Bundle();
        // Keeping the URL in the arguments bundle rather than a field lets it survive when the
        // system recreates the fragment.
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_foto, container, false);
        ImageView foto = (ImageView) v.findViewById(R.id.foto);
        Picasso.with(getActivity()).load(getArguments().getString(URL)).into(foto);
        return v;
    }
}
