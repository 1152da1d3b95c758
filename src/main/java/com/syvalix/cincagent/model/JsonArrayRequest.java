/*
 * Provides a Volley request whose response body is parsed as a top-level JSON array and handed to
 * the stored listener. The headers carry the app name, isapp and gkdid, as in the JSONObject
 * requests, and both constructors set a 30-second timeout with one retry. Unlike those requests,
 * parsing ignores the status code and has no special case for an empty body.
 */
package com.syvalix.cincagent.model;

import com.android.volley.toolbox.HttpHeaderParser;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArrayRequest extends Request<JSONArray> {

    private Response.Listener<JSONArray> listener;
    private Map<String, String> params;
    private Map<String, String> headers = new HashMap<>();

    /**
     * This constructor passes method 0 and leaves params null, so getParams() returns null.
     */
    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener,
                            Response.ErrorListener errorListener) {
        super(0, url, errorListener);
        this.listener = listener;
        setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    }

    public JsonArrayRequest(int method, String url, Map<String, String> params,
                            Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        this.listener = listener;
        // Stored as given: unlike CustomJsonObjectRequest, no isapp entry is added, and a null map
        // is accepted.
        this.params = params;
        setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
    }

    @Override
    protected Map<String, String> getParams()
            throws AuthFailureError {
        return params;
    };

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        // An unsupported encoding or malformed JSON is wrapped in ParseError and returned rather than
        // thrown.
        try {
            // An empty body makes new JSONArray("") throw a JSONException, so it fails as a
            // ParseError even with status 200. A body holding a JSON object rather than an array
            // fails the same way.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONArray response) {
        listener.onResponse(response);
    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Reuses the field map and overwrites the same three keys on each call.
        headers.put("User-agent", LocationService.getInstance().getAppName());
        headers.put("isapp", "true");
        headers.put("gkdid", MyAccount.getInstance().getGKDID());
        return headers;
    }
}
