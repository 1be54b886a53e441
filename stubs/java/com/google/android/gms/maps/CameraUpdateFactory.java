// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google Play services on a
// device: a map that keeps its markers and camera and shows them as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
