// Stand-in for the Google Maps SupportMapFragment, because Google Play services can't run here.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A fragment that shows an empty light box where the map would be. Its GoogleMap is made with
 * the fragment and lives as long as it does.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE0));
        map.attachView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        map.detachView();
        super.onDestroyView();
    }

    public GoogleMap getMap() {
        return map;
    }
}
