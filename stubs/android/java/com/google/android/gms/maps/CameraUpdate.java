// Stand-in for the Google Maps CameraUpdate class, because Google Play services can't run here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move, made by CameraUpdateFactory. It only records what it does: a zoom, a new
 * target, or bounds with padding.
 */
public final class CameraUpdate {

    /** What kind of move this is. */
    public enum Type { ZOOM, TARGET, BOUNDS }

    private final Type type;
    private final float zoom;
    private final LatLng target;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(Type type, float zoom, LatLng target, LatLngBounds bounds, int padding) {
        this.type = type;
        this.zoom = zoom;
        this.target = target;
        this.bounds = bounds;
        this.padding = padding;
    }

    public Type getType() {
        return type;
    }

    /** The zoom level of a ZOOM update, NaN otherwise. */
    public float getZoom() {
        return zoom;
    }

    /** The new centre of a TARGET update, null otherwise. */
    public LatLng getTarget() {
        return target;
    }

    /** The box of a BOUNDS update, null otherwise. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    /** The padding in pixels of a BOUNDS update, 0 otherwise. */
    public int getPadding() {
        return padding;
    }

    @Override
    public String toString() {
        switch (type) {
            case ZOOM:
                return "CameraUpdate{zoom=" + zoom + "}";
            case TARGET:
                return "CameraUpdate{target=" + target + "}";
            default:
                return "CameraUpdate{bounds=" + bounds + ", padding=" + padding + "}";
        }
    }
}
