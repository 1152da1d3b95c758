/*
 * Passes an ImageView and a resource id to InstrumentInjector instead of calling the view's own
 * setter.
 */
package com.syvalix.cincagent.utilities;

import android.widget.ImageView;

import com.fullstory.instrumentation.InstrumentInjector;

public class ImageViewHelper {

    public static void setImageResourceSafe(ImageView imageView, int resId) {
        // Sets the image resource through FullStory's instrumentation.
        InstrumentInjector.Resources_setImageResource(imageView, resId);
    }

}
