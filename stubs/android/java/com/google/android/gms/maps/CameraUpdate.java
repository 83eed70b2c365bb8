// Stand-in for the Google Maps CameraUpdate class, because Google Play services can't run here.
package com.google.android.gms.maps;

/**
 * A camera move, made by CameraUpdateFactory. The stand-in map draws nothing, so a move carries
 * nothing.
 */
public final class CameraUpdate {

    CameraUpdate() {
    }
}
