/*
 * Wraps a URL and its callbacks in a Volley JSON request and adds it to the queue held by
 * VolleySingleton. Results arrive asynchronously on the given listener or error listener.
 */
package com.milavia.ebravo.utilities;

import android.content.Context;

import com.android.volley.Response;
import com.milavia.ebravo.volly.CacheRequestJson;
import com.milavia.ebravo.volly.VolleyRequestJsonObject;
import com.milavia.ebravo.volly.VolleySingleton;

import org.json.JSONObject;

public class Requests {



    public void retry(){

    }



    public static void createDataFetchRequest(Context ctx,
                                              String requestUrl,
                                              Response.Listener<JSONObject>listener,
                                              Response.ErrorListener errorListener){

        VolleyRequestJsonObject volleyObjectRequest = new VolleyRequestJsonObject(
                requestUrl, null, listener, errorListener,null,null
        );
        VolleySingleton.getInstance(ctx).addToRequestQueue(volleyObjectRequest);
    }

    public static void createCacheDataFetchRequest(Context ctx,
                                                   String requestUrl,
                                                   Response.Listener<JSONObject> listener,
                                                   Response.ErrorListener errorListener){

        // Works like createDataFetchRequest but builds a CacheRequestJson, passing a fixed key
        // string as its last argument where the plain request passes null.
        CacheRequestJson cacheRequestJson = new CacheRequestJson(
                requestUrl,null,listener,errorListener,null,"YOUR_API_KEY"
        );
        VolleySingleton.getInstance(ctx).addToRequestQueue(cacheRequestJson);
    }
}
