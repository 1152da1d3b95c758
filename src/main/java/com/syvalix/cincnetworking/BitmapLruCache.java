/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by URL, with entries weighed by their
 * pixel bytes and evicted least recently used first.
 */
package com.syvalix.cincnetworking;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.android.volley.toolbox.ImageLoader;

class BitmapLruCache extends androidx.collection.LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    /**
     * Sizes the cache at three screenfuls of four-byte pixels; a 1080 by 1920 display gives
     * 8,294,400 bytes per screen and 24,883,200 in all.
     */
    public static int defaultCacheSize(Context ctx) {
        final DisplayMetrics displayMetrics = ctx.getResources()
                .getDisplayMetrics();
        final int widthPixels = displayMetrics.widthPixels;
        final int heightPixels = displayMetrics.heightPixels;
        // Four bytes per pixel
        final int screenBytes = widthPixels * heightPixels * 4;

        return screenBytes * 3;
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
