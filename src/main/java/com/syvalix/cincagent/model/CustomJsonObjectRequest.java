package com.syvalix.cincagent.model;

import com.android.volley.toolbox.g_2;
import com.syvalix.cincagent.utilities.AppUtils;
import com.syvalix.cincagent.utilities.CincNetworking;
import com.syvalix.core.account.MyAccount;
import com.fullstory.instrumentation.InstrumentInjector;

import d.b.a.m;
import d.b.a.n;
import d.b.a.p;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomJsonObjectRequest extends n<JSONObject> {

	private p.b<JSONObject> listener;
	private Map<String, String> params;
	private Map<String, String> headers = new HashMap<String, String>();

	/**
	 * Leaves params null, so y() returns null for requests built this way.
	 */
	public CustomJsonObjectRequest(String url, p.b<JSONObject> listener,
                                   p.a errorListener) {
		super(0, url, errorListener);
		this.listener = listener;
		// Uses 25000 here, unlike the 30000 in the other request classes.
		e0(new d.b.a.e_2(25000, 1, 1.0f));
	}

	/**
	 * params must be non-null and mutable, because isapp is written into the caller's map.
	 */
	public CustomJsonObjectRequest(int method, String url, Map<String, String> params,
                                   p.b<JSONObject> listener, p.a errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		params.put("isapp", "true");
		this.params = params;
		e0(new d.b.a.e_2(25000, 1, 1.0f));
		InstrumentInjector.log_v("CustomRequest", "url: "+ url + "\nparams: "+params.toString());
	}

	/**
	 * Null values are skipped, and only values are URL-encoded, not keys. Order follows the map's
	 * iteration. For example, "list" with page=2 and q="a b" gives "list?page=2&q=a+b". An empty
	 * map still yields "list?".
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
	protected Map<String, String> y()
			{
		return params;
	};

	@Override
	protected p<JSONObject> a0(d.b.a.k response) {
		try {
            // the server time offset header carries its value before the first ':'
            try {
                // For example, "-5:00" sets defaultOffset to -5. A value without ':' leaves it
                // unchanged. A non-numeric prefix throws, is printed, and body parsing still
                // proceeds.
                String offset = response.c.get("CINC-ServerTimeOffset");
                if (offset != null && offset.contains(":"))
                {
                    CincNetworking.defaultOffset = Integer.parseInt(offset.split(":")[0]);
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

			// an empty body is only accepted for status 200
			if (response.b.length > 0) {
				String jsonString = new String(response.b,
						g_2.d(response.c));
				InstrumentInjector.log_v("CustomRequest", "response: "+ jsonString);
				JSONObject objResponse = new JSONObject();
				// A literal "null" body, in any case, becomes an empty object instead of a parse
				// error.
				if (!jsonString.equalsIgnoreCase("null")) {
					objResponse = new JSONObject(jsonString);
				}

				return p.c(objResponse,
						g_2.c(response));
			} else if (response.a == 200) {
				return p.c(new JSONObject(),
						g_2.c(response));
			}
			return p.a(new m());
		} catch (UnsupportedEncodingException e) {
			return p.a(new m(e));
		} catch (JSONException je) {
			return p.a(new m(je));
		}
	}

	@Override
	protected void i(JSONObject response) {
		listener.b(response);
	}
	@Override
	public Map<String, String> v() throws d.b.a.a {
		headers.put("User-agent", CincNetworking.getInstance().getAppName());
		headers.put("isapp", "true");
		headers.put("gkdid", MyAccount.getInstance().getGKDID());
        // Unlike the other request classes, this one also sends the local zone offset in hours, as
        // a string.
        headers.put("fromoffset", (AppUtils.getDefaultZoneOffsetHours())+"");
		return headers;
	}
}
