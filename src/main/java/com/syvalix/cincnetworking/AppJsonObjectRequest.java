/*
 * Volley JSON-object request that tags each call with the app name, an app flag and a device id in
 * its headers, uses a 30000 ms initial timeout, and parses replies leniently. Volley runs
 * parseNetworkResponse first, then deliverResponse hands the parsed object to the listener kept at
 * construction. Headers are written into a single map owned by the request on every getHeaders
 * call.
 */
package com.syvalix.cincnetworking;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppJsonObjectRequest extends JsonObjectRequest {

    /**
     * Kept separately because deliverResponse is overridden and calls this listener directly.
     */
    private Response.Listener<JSONObject> listener;
    private String deviceId;

    public AppJsonObjectRequest(String gkDid, int method, String url, JSONObject jsonRequest,
                                Response.Listener<JSONObject> reponseListener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, reponseListener, errorListener);
        this.listener = reponseListener;
        this.deviceId = gkDid;
        try {
            if (jsonRequest == null) {
                jsonRequest = new JSONObject();
            }
            jsonRequest.put("gkdid", gkDid);
            jsonRequest.put("isapp", "true");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 30000 ms is the first attempt's timeout; with Volley's default retry count of 1 and
        // multiplier of 1, the retry waits 30000 + 30000 × 1 = 60000 ms.
        setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // A non-empty body must parse as a JSON object or the request fails with a ParseError;
            // the charset is taken from the response headers.
            if (response.data.length > 0) {
                String jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                return Response.success(new JSONObject(jsonString),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else if (response.statusCode == 200) {
                return Response.success(new JSONObject(),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                return Response.error(new ParseError());
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject jsonResponse) {
        listener.onResponse(jsonResponse);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Each call puts the same keys into the same map, overwriting earlier values, so repeated
        // calls leave the header set unchanged.
        headers.put("User-agent", CincApiClient.getInstance().getAppName());
        headers.put("isapp", "true");
        headers.put("gkdid", deviceId);
        headers.put("content-type", "application/json");
        return headers;
    }

    /**
     * Created with the object, so it exists before Volley first asks for headers.
     */
    private Map<String, String> headers = new HashMap<>();

    @Override
    public String getBodyContentType() {
        return "application/json";
    }
}
