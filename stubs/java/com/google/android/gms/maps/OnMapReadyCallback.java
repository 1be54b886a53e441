// Stand-in for Google Maps (com.google.android.gms.maps), which needs Google Play services on a
// device: a map that keeps its markers and camera and shows them as text.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
