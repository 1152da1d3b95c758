package com.syvalix.cincagent.model;

import com.android.volley.toolbox.g_2;
import com.android.volley.toolbox.m;
import com.syvalix.cincagent.utilities.CincNetworking;
import com.syvalix.core.account.MyAccount;

import d.b.a.p;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CincJsonObjectRequest extends m {

    private p.b<JSONObject> listener;
    private Map<String, String> headers = new HashMap<>();

    /**
     * The retry flag only chooses between (30000, 1, 1.0f) and (30000, 0, 0.0f). The other
     * constructor always uses the first set.
     */
    public CincJsonObjectRequest(int method, String url, JSONObject jsonRequest, boolean retry,
                                 p.b<JSONObject> listener, p.a errorListener) {
        // jsonRequest goes to super before gkdid and isapp are added below.
        super(method, url, jsonRequest, listener, errorListener);
        this.listener = listener;
        // A JSONException is only printed, and construction continues without those keys.
        try {
            if (jsonRequest == null) {
                jsonRequest = new JSONObject();
            }
            jsonRequest.put("gkdid", MyAccount.getInstance().getGKDID());
            jsonRequest.put("isapp", "true");
        } catch (JSONException ex){
            ex.printStackTrace();
        }
        if (retry)
            e0(new d.b.a.e_2(30000, 1, 1.0f));
        else
            e0(new d.b.a.e_2(30000, 0, 0.0f));
    }
    public CincJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                            p.b<JSONObject> listener, p.a errorListener) {
        super(method, url, jsonRequest, listener, errorListener);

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
        e0(new d.b.a.e_2(30000, 1, 1.0f));
    }

    @Override
    public String n()
    {
        return "application/json";
    }

    /**
     * A non-empty body is parsed whatever the status. An empty body with status 204, for example,
     * becomes an m with no cause.
     */
    @Override
    protected p<JSONObject> a0(d.b.a.k response) {
        try {
            // an empty body is only accepted for status 200
            if (response.b.length > 0) {
                String jsonString = new String(response.b,
                        g_2.d(response.c));
                return p.c(new JSONObject(jsonString),
                        g_2.c(response));
            }
            else if (response.a == 200) {
                return p.c(new JSONObject(),
                        g_2.c(response));
            }
            // An empty body with a status other than 200 ends here.
            return p.a(new d.b.a.m());
        } catch (UnsupportedEncodingException e) {
            return p.a(new d.b.a.m(e));
        } catch (JSONException je) {
            return p.a(new d.b.a.m(je));
        }
    }

    @Override
    protected void i(JSONObject response) {
        listener.b(response);
    }

    /**
     * The same three keys are overwritten on every call, and gkdid is read at that moment.
     */
    @Override
    public Map<String, String> v() throws d.b.a.a {
        headers.put("User-agent", CincNetworking.getInstance().getAppName());
        headers.put("isapp", "true");
        headers.put("gkdid", MyAccount.getInstance().getGKDID());
        return headers;
    }
}
