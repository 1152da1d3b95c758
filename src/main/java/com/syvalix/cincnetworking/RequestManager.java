package com.syvalix.cincnetworking;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.toolbox.k;
import com.android.volley.toolbox.q;

import d.b.a.n;
import d.b.a.o;

public class RequestManager {

    public static final String TAG = q.class
            .getSimpleName();

    private k imageLoader;
    private o requestQueue;
    private static RequestManager instance;
    private static Context context;

    private RequestManager(Context context) {
        this.context = context;
        this.requestQueue = getRequestQueue();

        imageLoader = new k(requestQueue,
                new BitmapLruCache(BitmapLruCache.defaultCacheSize(context)));

    }

    /**
     * Only the first caller's context is kept, and later arguments are ignored. The check is not
     * synchronized, so calls should come from one thread.
     */
    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }

        return instance;
    }

    public o getRequestQueue() {
        if (requestQueue == null) {
            // Uses the application context, so the queue is not tied to the Activity that created
            // it.
            requestQueue = q.a(context.getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(n<T> req, String tag) {

        // A null or empty tag falls back to TAG.
        req.g0(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }


    public k getImageLoader() {
        return imageLoader;
    }


}
