// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google Play services on a
// device: a map that keeps its markers and camera and shows them as text.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
