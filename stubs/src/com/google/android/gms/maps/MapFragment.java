// Stand-in for Google Maps (play-services-maps; maps are a Google service with no server here):
// a framework Fragment holding one plain map view; getMapAsync hands the map over on the main
// thread, as the real one does.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.Marker;

public class MapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the real fragment, which draws map tiles with each pin at its position, this view
        // shows only the camera target and the pin titles as text.
        MapView view = new MapView(inflater.getContext(), map);
        map.setOnChange(view::invalidate);
        // Any tap reports the camera target, where the real map reports the point that was tapped.
        view.setOnClickListener(v -> map.click());
        return view;
    }

    /** Draws the camera target and each pin's title. */
    static final class MapView extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setBackgroundColor(Color.rgb(229, 227, 223));
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            paint.setColor(Color.rgb(219, 68, 55));
            canvas.drawCircle(cx, cy, paint.getTextSize() / 2f, paint);
            paint.setColor(Color.DKGRAY);
            float y = cy + paint.getTextSize() * 2f;
            for (Marker marker : map.getMarkers()) {
                if (marker.getTitle() != null) {
                    canvas.drawText(marker.getTitle(), cx, y, paint);
                    y += paint.getTextSize() * 1.3f;
                }
            }
            canvas.drawText(String.format(java.util.Locale.US, "%.5f, %.5f",
                    map.getTarget().latitude, map.getTarget().longitude), cx, y, paint);
        }
    }
}
