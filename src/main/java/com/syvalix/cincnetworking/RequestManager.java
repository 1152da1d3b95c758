/*
 * Keeps one process-wide Volley request queue, backed by OkHttpStack, and one ImageLoader that
 * shares that queue and a screen-sized bitmap cache. The first getInstance call fixes the context;
 * later calls return the same object and ignore their argument.
 */
package com.syvalix.cincnetworking;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class RequestManager {

    public static final String TAG = Volley.class
            .getSimpleName();

    private ImageLoader imageLoader;
    private RequestQueue requestQueue;
    private static RequestManager instance;
    private static Context context;

    private RequestManager(Context context) {
        // Must come before getRequestQueue, which reads this static context to build the queue.
        this.context = context;
        this.requestQueue = getRequestQueue();

        imageLoader = new ImageLoader(requestQueue,
                new BitmapLruCache(BitmapLruCache.defaultCacheSize(context)));

    }

    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }

        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new OkHttpStack());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {

        // A null or empty tag falls back to TAG, the string "Volley", so every request carries a
        // tag usable with RequestQueue.cancelAll.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }


    public ImageLoader getImageLoader() {
        return imageLoader;
    }


}
