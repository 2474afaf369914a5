/*
 * Callback interface that is handed each raw network response.
 */
package com.milavia.ebravo.volly;

import com.android.volley.NetworkResponse;

public interface IVolleyResponseHeaders {

     void networkResponse(NetworkResponse response);
}
