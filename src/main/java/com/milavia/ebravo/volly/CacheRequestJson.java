package com.milavia.ebravo.volly;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

public class CacheRequestJson extends VolleyRequestJsonObject {


    public CacheRequestJson(int method, String url, JSONObject jsonRequest,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                            IVolleyResponseHeaders iVolleyResponseHeaders, String cacheUrl) {

        super(method, url, jsonRequest, listener, errorListener, iVolleyResponseHeaders, cacheUrl);
    }


    /**
     * Creates a new request.
     *
     * @param url            URL to fetch the JSON at
     * @param jsonRequest    A {@link JSONObject} to post with the request. Null is allowed and
     *                       indicates no parameters will be posted along with request.
     * @param listener       Listener to receive the JSON response
     * @param errorListener  Error listener, or null to ignore errors.
     * @param cacheUrl       Passed on to the parent request.
     */
    public CacheRequestJson(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener, IVolleyResponseHeaders iVolleyResponseHeaders, String cacheUrl) {

        super(url, jsonRequest, listener, errorListener, iVolleyResponseHeaders, cacheUrl);
    }


    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        Cache.Entry cache = HttpHeaderParser.parseCacheHeaders(response);
        if (cache == null) {
            cache = new Cache.Entry();
        }

        // 1000 * 60 * 3 = 180,000 ms, so softTtl expires three minutes after the response is
        // parsed.
        final long ttl3m = 1000 * 60 * 3;
        // 1000 * 60 * 60 * 24 = 86,400,000 ms, so the hard ttl is one day after the response is
        // parsed.
        final long ttl24h = 1000 * 60 * 60 * 24;

        long now = System.currentTimeMillis();

        // Both expiry times count from the local clock at parse time, whatever the server's cache
        // headers said.
        cache.data = response.data;
        cache.softTtl = now + ttl3m;
        cache.ttl = now + ttl24h;

        String headerValue;

        headerValue = response.headers.get("Date");

        // The server date and last-modified fields are set only when the header is present;
        // otherwise the parsed or default values stay.
        if (headerValue != null) {
            cache.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }
        headerValue = response.headers.get("Last-Modified");
        if (headerValue != null) {
            cache.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        cache.responseHeaders = response.headers;

        Response<JSONObject> parsed = super.parseNetworkResponse(response);
        return parsed.isSuccess() ? Response.success(parsed.result, cache) : parsed;
    }
}
