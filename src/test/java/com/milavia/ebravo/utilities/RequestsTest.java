/*
 * Tests, under Robolectric, that the app's request helpers reach StubApi through the shared Volley
 * queue. Each request's listener stores its JSON reply in the shared answer reference, and
 * StubApi.waitFor then waits until that reference is set.
 */
package com.milavia.ebravo.utilities;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.milavia.ebravo.StubApi;
import com.milavia.ebravo.volly.VolleyRequestJsonObject;
import com.milavia.ebravo.volly.VolleySingleton;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** Requests on the shared Volley queue, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reset to null before each further request, so that waitFor waits for the new reply and not
     * the previous one.
     */
    private final AtomicReference<JSONObject> answer = new AtomicReference<>();

    @Before
    public void server() {
        StubApi.start();
    }

    @Test
    public void plainAndCachedRequestsReachTheServer() throws Exception {
        Requests.createDataFetchRequest(context, Constants.MOVIESVIEWALL_PATH + "&id=101", answer::set, null);
        StubApi.waitFor(() -> answer.get() != null);
        assertEquals("River Run", JSON.getMovieBeanListFromJSONArray(JSON.getMovieJSON(answer.get())).get(0).getVideoName());

        // The first cached fetch raises the server's count by one: if views is 5, both the reply
        // and the server show 6.
        int views = StubApi.count("music", 401, "views");
        answer.set(null);
        Requests.createCacheDataFetchRequest(context, Constants.BASE_URL + "music/views/401", answer::set, null);
        StubApi.waitFor(() -> answer.get() != null);
        assertEquals(views + 1, answer.get().getInt("views"));
        assertEquals(views + 1, StubApi.count("music", 401, "views"));

        // The same URL again leaves the server count at views + 1, so this reply is served without
        // reaching the server.
        answer.set(null);
        Requests.createCacheDataFetchRequest(context, Constants.BASE_URL + "music/views/401", answer::set, null);
        StubApi.waitFor(() -> answer.get() != null);
        assertEquals(views + 1, answer.get().getInt("views"));
        assertEquals(views + 1, StubApi.count("music", 401, "views"));
        // A different URL has nothing cached, so its count does rise by one.
        int other = StubApi.count("music", 403, "views");
        answer.set(null);
        Requests.createCacheDataFetchRequest(context, Constants.BASE_URL + "music/views/403", answer::set, null);
        StubApi.waitFor(() -> answer.get() != null);
        assertEquals(other + 1, answer.get().getInt("views"));
    }

    @Test
    public void responseHeadersHookGetsTheRawAnswer() throws Exception {
        AtomicReference<NetworkResponse> raw = new AtomicReference<>();
        // The fifth argument receives the raw NetworkResponse; its body, parsed, must match the
        // JSON given to the listener.
        VolleySingleton.getInstance(context).addToRequestQueue(new VolleyRequestJsonObject(
                Constants.PROGRAMM_PATH, null, answer::set, null, raw::set, null));
        StubApi.waitFor(() -> answer.get() != null);
        assertEquals(200, raw.get().statusCode);
        assertEquals("application/json", raw.get().headers.get("Content-Type"));
        assertEquals(answer.get().toString(), new JSONObject(new String(raw.get().data, StandardCharsets.UTF_8)).toString());
    }
}
