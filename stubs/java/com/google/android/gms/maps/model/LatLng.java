// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google Play services on a
// device: a map that keeps its markers and camera and shows them as text.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
