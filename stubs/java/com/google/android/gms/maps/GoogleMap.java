// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google Play services on a
// device: a map that keeps its markers and camera and shows them as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final SupportMapFragment fragment;
    final List<Marker> markers = new ArrayList<>();
    CameraUpdate camera;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, fragment);
        markers.add(marker);
        fragment.show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        fragment.show();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append(marker).append('\n');
        }
        if (camera != null) {
            text.append("Camera: ").append(camera.target).append(", zoom ").append(camera.zoom);
        }
        return text.toString();
    }
}
