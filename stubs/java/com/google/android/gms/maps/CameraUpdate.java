// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google Play services on a
// device: a map that keeps its markers and camera and shows them as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
