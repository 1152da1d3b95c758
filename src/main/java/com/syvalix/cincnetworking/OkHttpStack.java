package com.syvalix.cincnetworking;

import com.android.volley.toolbox.HurlStack;

import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.internal.huc.OkHttpURLConnection;

public class OkHttpStack extends HurlStack {
    private final OkHttpClient client;

    /**
     * Create a OkHttpStack with the supplied OkHttpClient
     *
     * @param client to be used in requests.
     */
    public OkHttpStack(OkHttpClient client) {
        // Fails at construction instead of on the first request.
        if (client == null) {
            throw new NullPointerException("Client cannot be null");
        }
        this.client = client;
    }

    /**
     * Create a OkHttpStack with default OkHttpClient
     */
    public OkHttpStack() {
        this(new OkHttpClient());
    }

    /**
     * Every connection goes through this one client, so its settings and connection pool are
     * shared by all requests.
     */
    @Override protected HttpURLConnection createConnection(URL url) {
        return new OkHttpURLConnection(url, client);
    }
}
