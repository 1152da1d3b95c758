package com.syvalix.cincagent.model;

import com.android.volley.toolbox.g_2;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;

import d.b.a.m;
import d.b.a.n;
import d.b.a.p;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends n<JSONArray> {

    private p.b<JSONArray> listener;
    private Map<String, String> params;
    private Map<String, String> headers = new HashMap<>();

    /**
     * This constructor passes method 0 and leaves params null, so y() returns null.
     */
    public JsonArrayRequest(String url, p.b<JSONArray> listener,
                            p.a errorListener) {
        super(0, url, errorListener);
        this.listener = listener;
        // The same arguments (30000, 1, 1.0f) are passed in both constructors.
        e0(new d.b.a.e_2(30000, 1, 1.0f));
    }

    public JsonArrayRequest(int method, String url, Map<String, String> params,
                            p.b<JSONArray> listener, p.a errorListener) {
        super(method, url, errorListener);

        this.listener = listener;
        this.params = params;
        e0(new d.b.a.e_2(30000, 1, 1.0f));
    }

    @Override
    protected Map<String, String> y()
            throws d.b.a.a {
        return params;
    };

    @Override
    protected p<JSONArray> a0(d.b.a.k response) {
        // An unsupported encoding or malformed JSON is wrapped in m and returned rather than
        // thrown.
        try {
            String jsonString = new String(response.b,
                    g_2.d(response.c));
            return p.c(new JSONArray(jsonString),
                    g_2.c(response));
        } catch (UnsupportedEncodingException e) {
            return p.a(new m(e));
        } catch (JSONException je) {
            return p.a(new m(je));
        }
    }

    /**
     * The listener from the constructor must be non-null.
     */
    @Override
    protected void i(JSONArray response) {
        listener.b(response);
    }
    /**
     * Each call rewrites the same three keys in one shared map. The account ID is read at call
     * time, not at construction.
     */
    @Override
    public Map<String, String> v() throws d.b.a.a {
        headers.put("User-agent", LocationService.getInstance().getAppName());
        headers.put("isapp", "true");
        headers.put("gkdid", MyAccount.getInstance().getGKDID());
        return headers;
    }
}
