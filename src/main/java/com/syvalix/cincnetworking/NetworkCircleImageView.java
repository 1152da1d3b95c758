/*
 * Clips everything the view draws to an oval over its current width and height, so a square view
 * shows a circle.
 */
package com.syvalix.cincnetworking;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A Volley NetworkImageView (setImageUrl(url, imageLoader)) clipped to a circle, for avatars.
 */
public class NetworkCircleImageView extends NetworkImageView {

    public NetworkCircleImageView(Context context) {
        this(context, null);
    }

    public NetworkCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Bounds are read each time the outline is asked for, so a 40×40 view gives a
                // circle and a 60×40 view an ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline would only shape the shadow.
        setClipToOutline(true);
    }
}
