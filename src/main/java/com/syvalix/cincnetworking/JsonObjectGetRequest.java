/*
 * Volley request for a JSON object reply that adds an app flag, the device id and a numeric offset
 * as headers. One constructor takes a method and a params map and marks that map with isapp; the
 * other fixes GET and sets no params. Parsing turns an empty 200 reply or a literal null body into
 * an empty object. The static buildUrl helper turns a params map into a query string so GET
 * callers can put their parameters in the URL.
 */
package com.syvalix.cincnetworking;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectGetRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> listener;
    private Map<String, String> params;
    private String deviceId;
    /**
     * Sent as the fromoffset header in decimal text through string concatenation, e.g. 5 becomes
     * "5".
     */
    private int fromOffset;

    public JsonObjectGetRequest(String gkDid, int fromOffset, int method, String url,
                                Map<String, String> params,
                                Response.Listener<JSONObject> reponseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.deviceId = gkDid;
        this.fromOffset = fromOffset;
        this.listener = reponseListener;
        // params must be non-null and mutable: isapp is written into the caller's own map, so the
        // caller sees the added entry.
        params.put("isapp", "true");
        this.params = params;

        // 25000 ms initial timeout, shorter than the 30000 ms used by the other requests, with
        // Volley's default retry count and backoff.
        setRetryPolicy(new DefaultRetryPolicy(25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * GET-only form; params stays null, so getParams returns null and any query must already be in
     * the url, for example built with buildUrl.
     */
    public JsonObjectGetRequest(String gkDid, int fromOffset, String url, Response.Listener<JSONObject> reponseListener,
                                Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.deviceId = gkDid;
        this.fromOffset = fromOffset;
        this.listener = reponseListener;

        setRetryPolicy(new DefaultRetryPolicy(25000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    private Map<String, String> headers = new HashMap<>();

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            if (response.data.length > 0) {
                String jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                JSONObject json = new JSONObject();
                // A body reading null, in any letter case, becomes an empty object instead of
                // raising a JSONException; any other text must be a valid JSON object.
                if (!jsonString.equalsIgnoreCase("null")) {
                    json = new JSONObject(jsonString);
                }
                return Response.success(json,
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
        headers.put("User-agent", CincApiClient.getInstance().getAppName());
        headers.put("isapp", "true");
        headers.put("gkdid", deviceId);
        headers.put("fromoffset", fromOffset + "");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // Null when the GET-only constructor was used; otherwise the caller's map, now including
        // isapp.
        return params;
    }

    @Override
    public String getPostBodyContentType() {
        return "application/json";
    }


    // Appends the non-null parameters, URL-encoded, to the given address as a query string.
    public static String buildUrl(String domain, Map<String, String> params) {
        StringBuilder builder = new StringBuilder();

        // Pairs follow the map's iteration order, so a HashMap gives no fixed parameter order.
        for (String key : params.keySet()) {

            // Entries with null values are skipped; e.g. {a="x y", b=null} gives a=x+y, because
            // URLEncoder turns spaces into plus signs.
            if (params.get(key) != null) {
                try {
                    String value = URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8");
                    // The separator goes before every pair except the first, so the string never
                    // begins with an ampersand.
                    if (builder.length() > 0) {
                        builder.append("&");
                    }
                    // Only the value is encoded; keys are appended as given.
                    builder.append(key).append("=").append(value);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // The question mark is always added, so an empty or all-null map gives the domain followed
        // by a bare "?", e.g. "d" becomes "d?".
        return domain + "?" + builder.toString();

    }
}
