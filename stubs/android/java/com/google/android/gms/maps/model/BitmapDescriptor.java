// Stand-in for the Google Maps BitmapDescriptor class, because Google Play services can't run here.
package com.google.android.gms.maps.model;

/**
 * A marker icon, kept as the drawable resource it was made from.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
