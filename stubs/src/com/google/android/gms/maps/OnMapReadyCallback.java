// Stand-in for Google Maps (play-services-maps; maps are a Google service with no server here):
// told when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
