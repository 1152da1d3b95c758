/*
 * Implements a Volley request that sends its parameters as form fields, reads the response as a
 * JSONObject, and adds app headers and a client time-zone offset to every call. Besides parsing,
 * parseNetworkResponse updates the shared LocationService.defaultOffset from a server header, so
 * any response received can change that global value for other code. appendParams is a separate
 * helper that builds query strings from the same kind of map. Both constructors set a 25-second
 * timeout with one retry.
 */
package com.syvalix.cincagent.model;

import com.android.volley.toolbox.HttpHeaderParser;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.core.account.MyAccount;
import com.fullstory.instrumentation.InstrumentInjector;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomJsonObjectRequest extends Request<JSONObject> {

	private Response.Listener<JSONObject> listener;
	private Map<String, String> params;
	private Map<String, String> headers = new HashMap<String, String>();

	/**
	 * Leaves params null, so getParams() returns null for requests built this way.
	 */
	public CustomJsonObjectRequest(String url, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
		// Method 0 is Volley's GET.
		super(0, url, errorListener);
		this.listener = listener;
		setRetryPolicy(new com.android.volley.DefaultRetryPolicy(25000, 1, 1.0f));
	}

	public CustomJsonObjectRequest(int method, String url, Map<String, String> params,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		// params must be non-null and mutable: the caller's own map gains isapp=true, and a null
		// map throws NullPointerException here.
		params.put("isapp", "true");
		this.params = params;
		setRetryPolicy(new com.android.volley.DefaultRetryPolicy(25000, 1, 1.0f));
		InstrumentInjector.log_v("CustomRequest", "url: "+ url + "\nparams: "+params.toString());
	}

	/**
	 * Builds base + '?' + key=value pairs joined by '&', encoding the values as UTF-8 but not the
	 * keys, and skipping null values. For example, base "/leads" with ordered params {page=2, q=a
	 * b} gives "/leads?page=2&q=a+b", and empty params give "/leads?". The pairs follow the keySet
	 * iteration order of the map.
	 */
	public static String appendParams(String base, Map<String, String> params){
		StringBuilder sb = new StringBuilder();
        for (String paramKey : params.keySet()) {  // Loop through given parameters:
            Object value = params.get(paramKey);
            if (value != null) {  // Check if value not null:
                try {
                    String encodedValue = URLEncoder.encode(String.valueOf(value), "UTF-8");
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(paramKey).append("=").append(encodedValue);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return base + (base.contains("?") ? "" : "?") + sb.toString();
	}

	@Override
	protected Map<String, String> getParams()
			{
		return params;
	};

	@Override
	protected Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse response) {
		try {
            // the server time offset header carries its value before the first ':'
            try {
                String offset = response.headers.get("CINC-ServerTimeOffset");
                // For a header of "-5:00" the split gives "-5", so defaultOffset becomes -5. A
                // value without ':' is ignored, and a part that is not numeric is caught below, so
                // response parsing still goes on.
                if (offset != null && offset.contains(":"))
                {
                    LocationService.defaultOffset = Integer.parseInt(offset.split(":")[0]);
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

			// an empty body is only accepted for status 200
			if (response.data.length > 0) {
				String jsonString = new String(response.data,
						HttpHeaderParser.parseCharset(response.headers));
				InstrumentInjector.log_v("CustomRequest", "response: "+ jsonString);
				JSONObject objResponse = new JSONObject();
				// A literal body of null, in any letter case, yields an empty JSONObject instead
				// of a JSONException.
				if (!jsonString.equalsIgnoreCase("null")) {
					objResponse = new JSONObject(jsonString);
				}

				return Response.success(objResponse,
						HttpHeaderParser.parseCacheHeaders(response));
			} else if (response.statusCode == 200) {
				return Response.success(new JSONObject(),
						HttpHeaderParser.parseCacheHeaders(response));
			}
			return Response.error(new ParseError());
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}
	@Override
	public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
		// Same fixed headers as the other request types, plus fromoffset. The field map is updated
		// in place and returned.
		headers.put("User-agent", LocationService.getInstance().getAppName());
		headers.put("isapp", "true");
		headers.put("gkdid", MyAccount.getInstance().getGKDID());
        headers.put("fromoffset", (FormatUtils.getDefaultZoneOffsetHours())+"");
		return headers;
	}
}
