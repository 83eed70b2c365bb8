// Stand-in for the Google Maps GoogleMap class, because Google Play services can't run here.
package com.google.android.gms.maps;

import android.location.Location;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A map that draws nothing, so camera moves and the my-location layer change nothing. It keeps the
 * markers and listeners it is given, so a test can read them and call the app's listeners itself. It belongs to one SupportMapFragment,
 * whose view decides when the map counts as loaded.
 */
public final class GoogleMap {

    /** Called once the map's view has been laid out. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();
    private int nextMarkerId;

    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    private View view;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    GoogleMap() {
    }

    /**
     * @throws IllegalArgumentException if the options have no position
     */
    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position");
        }
        Marker marker = new Marker("m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    /** Removes all markers. Ids are not reused afterwards. */
    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * The callback is called once, when the map's view has been laid out: right away if it
     * already was, otherwise on its first layout. A later call replaces a callback still waiting.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (callback != null && view != null) {
            waitForLayout();
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** The markers currently on the map, oldest first (a read-only view). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public OnMyLocationChangeListener getOnMyLocationChangeListener() {
        return onMyLocationChangeListener;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    public OnMapClickListener getOnMapClickListener() {
        return onMapClickListener;
    }

    /** Called by SupportMapFragment when its view is created. */
    void attachView(View view) {
        detachView();
        this.view = view;
        if (onMapLoadedCallback != null) {
            waitForLayout();
        }
    }

    /** Called by SupportMapFragment when its view is destroyed. */
    void detachView() {
        removeLayoutListener();
        view = null;
    }

    private void waitForLayout() {
        if (view.isLaidOut()) {
            removeLayoutListener();
            fireMapLoaded();
            return;
        }
        if (layoutListener != null) {
            // Already waiting; the listener calls whatever callback is current then.
            return;
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                removeLayoutListener();
                fireMapLoaded();
            }
        };
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void removeLayoutListener() {
        if (layoutListener != null && view != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
    }

    private void fireMapLoaded() {
        OnMapLoadedCallback callback = onMapLoadedCallback;
        onMapLoadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }
}
