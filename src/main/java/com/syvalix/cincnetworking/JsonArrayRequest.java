/*
 * Volley request that sends its parameters as a JSON object body and expects a JSON array back,
 * handing it to the stored listener. The body text is fixed once at construction from the params
 * map, so later changes to that map do not alter it. Headers carry the app name, an app flag and
 * the device id, and the first attempt times out after 30000 ms with Volley's default retries.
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayRequest extends Request<JSONArray> {

    private Response.Listener<JSONArray> listener;
    private Map<String, String> params;
    private String body;
    private String deviceId;


    public JsonArrayRequest(String gkDid, int method, String url, Map<String, String> params,
                            Response.Listener<JSONArray> reponseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.deviceId = gkDid;
        this.listener = reponseListener;
        this.params = params;
        // Params become a flat JSON object, e.g. {a=1} gives {"a":"1"}; null or empty params mean
        // no body at all.
        this.body = params == null || params.isEmpty() ? null : new JSONObject(params).toString();

        setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    @Override
    public byte[] getPostBody() {
        // The older POST-body path returns the same JSON bytes as getBody.
        return getBody();
    }


    private Map<String, String> headers = new HashMap<>();

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The whole response must be a JSON array; an empty body or an object body throws
            // JSONException and becomes a ParseError.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONArray jsonResponse) {
        listener.onResponse(jsonResponse);
    }

    @Override
    public byte[] getBody() {
        // Encoded with the platform default charset through String.getBytes().
        return body == null ? null : body.getBytes();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Rewrites the same keys into the shared map on each call, so the headers stay stable
        // across retries.
        headers.put("User-agent", CincApiClient.getInstance().getAppName());
        headers.put("isapp", "true");
        headers.put("gkdid", deviceId);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Still returned for Volley, but the body actually sent comes from the overridden getBody,
        // not from these params.
        return params;
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

}
