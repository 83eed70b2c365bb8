// Stand-in for the Google Maps Marker class, because Google Play services can't run here.
package com.google.android.gms.maps.model;

/**
 * A pin on the map. Markers are made by GoogleMap.addMarker, which gives each one an id unique
 * within its map ("m0", "m1", ...).
 */
public final class Marker {

    private final String id;
    private final LatLng position;
    private BitmapDescriptor icon;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
