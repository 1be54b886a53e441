// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google Play services on a
// device: a map that keeps its markers and camera and shows them as text.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.SupportMapFragment;

public final class Marker {
    private final MarkerOptions options;
    private final SupportMapFragment fragment;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, SupportMapFragment fragment) {
        this.options = options;
        this.fragment = fragment;
    }

    /**
     * Shows the marker's title beside it.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
        fragment.show();
    }

    @Override
    public String toString() {
        return "Marker at " + options.position + (infoWindowShown ? ": " + options.title : "");
    }
}
