// Stand-in for Google Maps (play-services-maps; maps are a Google service with no server here):
// a street view that keeps its position; its view shows the position as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class StreetViewPanorama {
    private LatLng position;
    private Runnable onChange;

    StreetViewPanorama() {
    }

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (onChange != null) onChange.run();
    }

    LatLng getPosition() { return position; }
}
