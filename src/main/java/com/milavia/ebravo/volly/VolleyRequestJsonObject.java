package com.milavia.ebravo.volly;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * JSON object request that hands the raw NetworkResponse to an IVolleyResponseHeaders, when one is
 * given, before parsing it as usual. The last argument, a key string the API does not ask for, is
 * not used: each request is cached under its own URL.
 */
public class VolleyRequestJsonObject extends JsonObjectRequest {

    private final IVolleyResponseHeaders iVolleyResponseHeaders;

    public VolleyRequestJsonObject(int method, String url, JSONObject jsonRequest,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                   IVolleyResponseHeaders iVolleyResponseHeaders, String cacheUrl) {
        super(method, url, jsonRequest, listener, errorListener);
        this.iVolleyResponseHeaders = iVolleyResponseHeaders;
    }

    public VolleyRequestJsonObject(String url, JSONObject jsonRequest,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                   IVolleyResponseHeaders iVolleyResponseHeaders, String cacheUrl) {
        super(url, jsonRequest, listener, errorListener);
        this.iVolleyResponseHeaders = iVolleyResponseHeaders;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        if (iVolleyResponseHeaders != null) {
            iVolleyResponseHeaders.networkResponse(response);
        }
        return super.parseNetworkResponse(response);
    }
}
