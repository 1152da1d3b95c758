// Stand-in for Google Maps (play-services-maps; maps are a Google service with no server here):
// a framework Fragment holding one plain street view; getStreetViewPanoramaAsync hands it over on
// the main thread.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

public class StreetViewPanoramaFragment extends Fragment {
    private final StreetViewPanorama panorama = new StreetViewPanorama();

    public static StreetViewPanoramaFragment newInstance() {
        return new StreetViewPanoramaFragment();
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onStreetViewPanoramaReady(panorama));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain TextView showing the position as text stands in for the panorama imagery that
        // the real fragment shows.
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(120, 144, 156));
        view.setTextColor(Color.WHITE);
        Runnable show = () -> view.setText(panorama.getPosition() == null ? "Street View"
                : String.format(Locale.US, "Street View %.5f, %.5f",
                panorama.getPosition().latitude, panorama.getPosition().longitude));
        panorama.setOnChange(show);
        show.run();
        return view;
    }
}
