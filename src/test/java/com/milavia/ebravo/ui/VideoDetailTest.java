/*
 * Drives VideoDetail under Robolectric by tapping an item in a Viewall grid, taking the intent
 * that tap starts, and building the detail activity from it. The static helpers tap, detail, text
 * and relatedName chain in that order, and every test starts from detail. detail returns only once
 * the loaded screen is ready, so its fields can be read at once. The tests cover shown fields,
 * paging and taps in the related list, the watch and download buttons, and a movie with no
 * mirrors. Server counters are read through StubApi.count before and after an action to show that
 * one hit was recorded.
 */
package com.milavia.ebravo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ebravo.R;
import com.milavia.ebravo.StubApi;
import com.milavia.ebravo.database.DatabaseAdapter;
import com.milavia.ebravo.database.MediaBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** VideoDetail opened from a tap in Viewall, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reuses ViewallTest's setup, so the API server is started and the five home categories are in
     * the SliderModel singleton before each test; with no categories Viewall shows only
     * placeholder rows, as ViewallPlaceholderTest checks.
     */
    @Before
    public void categories() {
        new ViewallTest().categories();
    }

    /** Taps the named item in Viewall's grid and opens the screen that the tap starts. */
    static Intent tap(String type, String name) {
        Viewall viewall = ViewallTest.open(type);
        RecyclerView list = viewall.findViewById(R.id.viewall_list);
        // The row is found by its place among the rows currently laid out, so the name must appear
        // in the grid's first screen; an absent name gives indexOf -1, and there is no row to
        // click.
        list.getChildAt(ViewallTest.shown(viewall).indexOf(name)).findViewById(R.id.movie_img).performClick();
        // Under Robolectric the click only records the started intent; the caller builds the
        // activity from it.
        return shadowOf(viewall).getNextStartedActivity();
    }

    static VideoDetail detail(String type, String name) {
        VideoDetail detail = Robolectric.buildActivity(VideoDetail.class, tap(type, name)).setup().get();
        RecyclerView related = detail.findViewById(R.id.related_list);
        // Waits for both the related adapter and the hidden progress view, so callers never read a
        // screen that is still loading.
        StubApi.waitFor(() -> related.getAdapter() != null
                && detail.findViewById(R.id.viewall_progress).getVisibility() == View.GONE);
        return detail;
    }

    static String text(VideoDetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    static String relatedName(RecyclerView related, int child) {
        return ((TextView) related.getChildAt(child).findViewById(R.id.video_name)).getText().toString();
    }

    @Test
    public void movieFieldsRelatedPagesAndTap() {
        VideoDetail detail = detail("Movies", "Cold Harbour");
        assertEquals("Cold Harbour", text(detail, R.id.video_name));
        assertEquals("2023-09-18", text(detail, R.id.release_));
        assertEquals("118 min", text(detail, R.id.length_));
        assertEquals("Una Pike", text(detail, R.id.actors_));
        // The sub-category keeps a trailing comma, matching the comma-joined category names the
        // movie parser builds in JSONTest.
        assertEquals("Hollywood,", text(detail, R.id.sub_category));
        assertEquals("You Might Also Like", text(detail, R.id.realeated_header));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.torrent_download).getVisibility());

        RecyclerView related = detail.findViewById(R.id.related_list);
        // The first related page holds 8 items; after scrolling to position 7 the count is still 8
        // and the progress view is hidden, so reaching the end of this list starts no further
        // load.
        StubApi.waitFor(() -> related.getAdapter().getItemCount() == 8);
        related.scrollToPosition(7);
        StubApi.waitFor(() -> true);
        assertEquals(8, related.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.viewall_progress).getVisibility());

        // Setting nextlink by hand forces another load; the nudge of 10 pixels back and forth
        // along x fires the scroll listener and leaves the list where it was, and isupdating must
        // be set right after.
        detail.nextlink = "https://api.mediahub.example/public/api/v1/missing";
        related.scrollBy(-10, 0);
        related.scrollBy(10, 0);
        assertTrue(detail.isupdating);
        // This link names no listing, so only the cleanup is checked: isupdating clears and the
        // progress view hides.
        StubApi.waitFor(() -> !detail.isupdating && detail.findViewById(R.id.viewall_progress).getVisibility() == View.GONE);
        // A movies page with limit=4 is appended: 8 items plus 4 gives the 12 waited for.
        detail.nextlink = "https://api.mediahub.example/public/api/v1/movies?category=1&limit=4";
        related.scrollBy(-10, 0);
        related.scrollBy(10, 0);
        StubApi.waitFor(() -> related.getAdapter().getItemCount() == 12);

        // Scrolls back so child 0 is the first related item and taps it; the same activity reloads
        // with that item's name rather than starting a new screen, and the related list fills
        // again.
        related.scrollToPosition(0);
        StubApi.waitFor(() -> related.getChildCount() > 0);
        String tapped = relatedName(related, 0);
        related.getChildAt(0).findViewById(R.id.movie_img).performClick();
        assertEquals(tapped, text(detail, R.id.video_name));
        StubApi.waitFor(() -> related.getAdapter().getItemCount() > 0);
    }

    @Test
    public void videoFieldsAndItsAlbum() {
        VideoDetail detail = detail("Videos", "Kitchen Stars - Episode 4");
        assertEquals("Kitchen Stars - Episode 4", text(detail, R.id.video_name));
        // The view counter shown must equal the server's count for video 204, the item opened
        // here.
        assertEquals(String.valueOf(StubApi.count("videos", 204, "views")), text(detail, R.id.detail_view_temp));
        // For videos the related header shows the album name, and the genre row is hidden.
        assertEquals("Kitchen Stars", text(detail, R.id.realeated_header));
        assertEquals(View.GONE, detail.findViewById(R.id.genere_layout).getVisibility());
        RecyclerView related = detail.findViewById(R.id.related_list);
        // The related list holds the album's 4 episodes; tapping child 1 reloads this screen with
        // episode 3.
        assertEquals(4, related.getAdapter().getItemCount());
        related.getChildAt(1).findViewById(R.id.movie_img).performClick();
        assertEquals("Kitchen Stars - Episode 3", text(detail, R.id.video_name));
    }

    @Test
    public void watchCountsRecordsAndOpensThePlayer() {
        // The view count is read before the movie opens, since the watch click must raise it by
        // exactly one.
        int views = StubApi.count("movies", 112, "views");
        VideoDetail movie = detail("Movies", "Blue Orchard");
        movie.findViewById(R.id.wath_online).performClick();
        Intent player = shadowOf(movie).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("video/*", player.getType());
        assertEquals("https://media.example/movies/blue-orchard.mp4", player.getDataString());
        StubApi.waitFor(() -> StubApi.count("movies", 112, "views") == views + 1);
        // The watched movie is also stored in the local database under its id, 112.
        MediaBean watched = new DatabaseAdapter(context).getMediaBean(112);
        assertEquals("Blue Orchard", watched.getName());
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no app
        // resolves the intent; the screen shows a toast for it and the test goes on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        movie.findViewById(R.id.wath_online).performClick();
        assertEquals("No app found to play this", ShadowToast.getTextOfLatestToast());

        int videoViews = StubApi.count("videos", 204, "views");
        VideoDetail video = detail("Videos", "Kitchen Stars - Episode 4");
        video.findViewById(R.id.wath_online).performClick();
        Intent live = shadowOf(video).getNextStartedActivity();
        // A video starts liveStraming inside the app with its link in the url extra, not an
        // outside player.
        assertEquals(liveStraming.class.getName(), live.getComponent().getClassName());
        assertEquals("https://media.example/videos/kitchen-stars-4.mp4", live.getStringExtra("url"));
        StubApi.waitFor(() -> StubApi.count("videos", 204, "views") == videoViews + 1);
        // The database holds two entries, one per watched item: movie 112 and video 204.
        assertEquals(2, new DatabaseAdapter(context).getMediaBeanList().size());
    }

    @Test
    public void downloadsQueueCountAndRefuse() {
        // The server download count for movie 111 is read first, so the click can be checked to
        // add exactly one.
        int downloads = StubApi.count("movies", 111, "downloads");
        VideoDetail detail = detail("Movies", "Spice Route");
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));

        detail.findViewById(R.id.download).performClick();
        // Request 0 is the first one queued; its title is the movie name plus .mp4 and its URI is
        // the mp4 mirror.
        DownloadManager.Request movie = manager.getRequest(0);
        assertEquals("Spice Route.mp4", shadowOf(movie).getTitle().toString());
        assertEquals("https://media.example/movies/spice-route.mp4", shadowOf(movie).getUri().toString());
        StubApi.waitFor(() -> StubApi.count("movies", 111, "downloads") == downloads + 1);

        // Once request 0 is marked running, the next download click is refused with a toast, and
        // the request count stays at 1.
        shadowOf(movie).setStatus(DownloadManager.STATUS_RUNNING);
        detail.findViewById(R.id.download).performClick();
        assertEquals("Please wait downlaod is in process", ShadowToast.getTextOfLatestToast());
        assertEquals(1, manager.getRequestCount());

        // The torrent button queues request 1 for the torrent mirror, titled with the movie name
        // plus .torrent.
        detail.findViewById(R.id.torrent_download).performClick();
        assertEquals("https://media.example/movies/spice-route.torrent",
                shadowOf(manager.getRequest(1)).getUri().toString());
        assertEquals("Spice Route.torrent", shadowOf(manager.getRequest(1)).getTitle().toString());
        // download_msg queues request 2, for an apk fetched over https.
        detail.findViewById(R.id.download_msg).performClick();
        assertEquals("utorrent.apk", shadowOf(manager.getRequest(2)).getTitle().toString());
        assertEquals("https", shadowOf(manager.getRequest(2)).getUri().getScheme());

        // With no active network the torrent click is refused with a toast before anything is
        // queued, so the count stays at 3.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        detail.findViewById(R.id.torrent_download).performClick();
        assertEquals("Internet is not connected", ShadowToast.getTextOfLatestToast());
        assertEquals(3, manager.getRequestCount());
    }

    @Test
    public void movieWithoutMirrorsHidesDownloadAndWatch() {
        // A movie with no mirrors hides the download button and the whole watch row, and shows
        // download_msg in their place.
        VideoDetail detail = detail("Movies", "Lost Reel");
        assertEquals(View.GONE, detail.findViewById(R.id.download).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.watch_layout).getVisibility());
        assertTrue(detail.findViewById(R.id.download_msg).isShown());
    }
}
