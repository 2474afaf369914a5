/*
 * Opens the live stream and an album screen from intents made by VideoDetailTest.tap, after
 * ViewallTest's categories setup, and checks them against the test API server. Each test reads a
 * view counter from the server before opening the screen and waits for it to rise by one. The
 * stream test also checks the title, the buffering dialog, the video address, and that touches
 * toggle the title. The album test checks the tracks, playing with and without a matching app, and
 * a queued download.
 */
package com.milavia.ebravo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ebravo.R;
import com.milavia.ebravo.StubApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The live stream and the music album, opened from taps in Viewall, against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void categories() {
        new ViewallTest().categories();
    }


    @Test
    public void channelStreamsCountsAndTogglesTitle() {
        // Read before the screen opens, because opening it is what raises the count.
        int views = StubApi.count("channels", 301, "views");
        liveStraming live = Robolectric.buildActivity(liveStraming.class,
                VideoDetailTest.tap("Channel", "City News 24")).setup().get();
        TextView name = live.findViewById(R.id.name);
        assertEquals("City News 24", name.getText().toString());
        // The latest dialog must be a ProgressDialog that is still showing while the stream
        // buffers.
        ProgressDialog buffering = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(buffering.isShowing());
        VideoView video = live.findViewById(R.id.videoviewer);
        assertEquals("https://media.example/live/city-news.m3u8", shadowOf(video).getVideoURIString());
        StubApi.waitFor(() -> StubApi.count("channels", 301, "views") == views + 1);

        long now = SystemClock.uptimeMillis();
        // Two identical touch-downs: the first hides the name, the second shows it again.
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, name.getVisibility());
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, name.getVisibility());
    }

    @Test
    public void albumListsTracksPlaysAndDownloads() {
        int views = StubApi.count("music", 402, "views");
        MusicDes album = Robolectric.buildActivity(MusicDes.class, VideoDetailTest.tap("music", "Rain Songs")).setup().get();
        assertEquals("Film songs of the monsoon.", ((TextView) album.findViewById(R.id.description_)).getText().toString());
        RecyclerView tracks = album.findViewById(R.id.related_list);
        StubApi.waitFor(() -> tracks.getChildCount() == 2);
        // Track names come numbered from 1 and indented by two spaces.
        assertEquals("  1) Barsaat", ((TextView) tracks.getChildAt(0).findViewById(R.id.song_name)).getText().toString());
        assertEquals("  2) Bheegi Raat", ((TextView) tracks.getChildAt(1).findViewById(R.id.song_name)).getText().toString());
        for (int row = 0; row < 2; row++) {
            ArrayList<View> words = new ArrayList<>();
            // findViewsWithText appends every view whose text contains the word, ignoring case, so
            // 2 is expected from one Play and one Download per row.
            for (String word : new String[]{"Play", "Download"}) tracks.getChildAt(row).findViewsWithText(words, word, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(2, words.size());
        }
        StubApi.waitFor(() -> StubApi.count("music", 402, "views") == views + 1);

        tracks.getChildAt(0).findViewById(R.id.play).performClick();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("audio/*", player.getType());
        assertEquals("https://media.example/music/barsaat.mp3", player.getDataString());
        // With checkActivities on, Robolectric throws for an intent no activity can take, so the
        // second Play reaches the no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tracks.getChildAt(0).findViewById(R.id.play).performClick();
        assertEquals("No app found to play this", ShadowToast.getTextOfLatestToast());

        tracks.getChildAt(1).findViewById(R.id.download).performClick();
        ShadowDownloadManager manager = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // The queued request's title is the track name plus the link's extension, as startdownload
        // builds it.
        assertEquals("Bheegi Raat.mp3", shadowOf(manager.getRequest(0)).getTitle().toString());
        assertEquals("https://media.example/music/bheegi-raat.mp3", shadowOf(manager.getRequest(0)).getUri().toString());
    }
}
