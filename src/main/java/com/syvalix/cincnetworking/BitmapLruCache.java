package com.syvalix.cincnetworking;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.android.volley.toolbox.k;

class BitmapLruCache extends c.e.e_2<String, Bitmap> implements k.e_2 {
    public static int defaultCacheSize(Context ctx) {
        final DisplayMetrics displayMetrics = ctx.getResources()
                .getDisplayMetrics();
        final int widthPixels = displayMetrics.widthPixels;
        final int heightPixels = displayMetrics.heightPixels;
        // Four bytes per pixel
        final int screenBytes = widthPixels * heightPixels * 4;

        // The result is in bytes: three full screens at four bytes per pixel. A 1080x1920 screen
        // gives 1080*1920*4*3 = 24,883,200.
        return screenBytes * 3;
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    @Override
    protected int h(String key, Bitmap value) {
        // Counts the bytes of one entry as row stride times height, so any row padding counts too.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap a(String url) {
        return e(url);
    }

    @Override
    public void b(String url, Bitmap bitmap) {
        f(url, bitmap);
    }
}
