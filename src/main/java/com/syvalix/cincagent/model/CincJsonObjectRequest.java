/*
 * Wraps Volley's JsonObjectRequest so that every JSON body and every header set carries the app's
 * gkdid and isapp markers. The constructors put those keys into the body through withAppKeys
 * before super receives it, and they set a 30-second retry policy. Volley later calls getHeaders,
 * parseNetworkResponse and deliverResponse in turn, and the last of these hands the parsed object
 * to the listener kept in this class. An empty body is accepted only with status 200, where it
 * becomes an empty JSONObject.
 */
package com.syvalix.cincagent.model;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CincJsonObjectRequest extends JsonObjectRequest {

    /**
     * Kept here because the overridden deliverResponse calls it directly, so it must not be null
     * or delivery throws.
     */
    private Response.Listener<JSONObject> listener;
    /**
     * One map per request, reused across getHeaders calls: each call overwrites the same three
     * keys, so repeated calls never make it grow.
     */
    private Map<String, String> headers = new HashMap<>();

    public CincJsonObjectRequest(int method, String url, JSONObject jsonRequest, boolean retry,
                                 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // gkdid and isapp are added to jsonRequest before it goes to super.
        super(method, url, withAppKeys(jsonRequest), listener, errorListener);
        this.listener = listener;
        try {
            if (jsonRequest == null) {
                jsonRequest = new JSONObject();
            }
            jsonRequest.put("gkdid", MyAccount.getInstance().getGKDID());
            jsonRequest.put("isapp", "true");
        } catch (JSONException ex){
            ex.printStackTrace();
        }
        // With retry, Volley uses a 30000 ms first attempt, one retry and a multiplier of 1.0, so
        // the retry timeout grows to 30000 + 30000 × 1.0 = 60000 ms. Without retry there is a
        // single 30-second attempt.
        if (retry)
            setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1.0f));
        else
            setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 0.0f));
    }
    public CincJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, withAppKeys(jsonRequest), listener, errorListener);

        this.listener = listener;
        try {
            if (jsonRequest == null) {
                jsonRequest = new JSONObject();
            }
            jsonRequest.put("gkdid", MyAccount.getInstance().getGKDID());
            jsonRequest.put("isapp", "true");
        } catch (JSONException ex){
            ex.printStackTrace();
        }
        // Same policy as retry=true in the other constructor: up to two attempts, of 30 s and then
        // 60 s.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1.0f));
    }

    /**
     * Static because it runs inside the super(...) argument list, where instance members cannot
     * yet be used. It returns the same object it is given, so the caller's JSONObject is changed.
     * A null input yields a new object that holds only the two keys. On a JSONException the error
     * is printed and the object is returned as far as it was filled.
     */
    private static JSONObject withAppKeys(JSONObject jsonRequest) {
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        try {
            jsonRequest.put("gkdid", MyAccount.getInstance().getGKDID());
            jsonRequest.put("isapp", "true");
        } catch (JSONException ex){
            ex.printStackTrace();
        }
        return jsonRequest;
    }

    /**
     * Sends the bare media type, with no charset parameter.
     */
    @Override
    public String getBodyContentType()
    {
        return "application/json";
    }

    /**
     * A non-empty body is parsed whatever the status. An empty body with status 204, for example,
     * becomes a ParseError with no cause.
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        try {
            // an empty body is only accepted for status 200
            if (response.data.length > 0) {
                String jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                return Response.success(new JSONObject(jsonString),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
            else if (response.statusCode == 200) {
                return Response.success(new JSONObject(),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
            return Response.error(new com.android.volley.ParseError());
        } catch (UnsupportedEncodingException e) {
            return Response.error(new com.android.volley.ParseError(e));
        } catch (JSONException je) {
            return Response.error(new com.android.volley.ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // The values are read again on every call, so a changed gkdid in MyAccount shows up on the
        // next call. The field map is returned itself, not a copy.
        headers.put("User-agent", LocationService.getInstance().getAppName());
        headers.put("isapp", "true");
        headers.put("gkdid", MyAccount.getInstance().getGKDID());
        return headers;
    }
}
