/*
 * Checks the home screen end to end against the test API server started by StubApi. HomeScreenRun
 * also uses launch and row, and tap clicks an item's image and returns the intent it started. The
 * test checks the slider and row contents. It also checks that a movie item bound into a holder
 * from the video row shows holder_type, the Type each View all sends, the categories Viewall
 * offers, and where taps on a movie, a channel and an album lead.
 */
package com.milavia.ebravo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.milavia.ebravo.R;
import com.milavia.ebravo.StubApi;
import com.milavia.ebravo.adapter.Videoadapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launcher's home screen against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the app from its launcher entry and waits for the home answer. */
    public static MainActivity launch() {
        StubApi.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // All four row adapters are set in one callback, so children in the music row mean every
        // row is filled.
        StubApi.waitFor(() -> ((RecyclerView) home.findViewById(R.id.music_list)).getChildCount() > 0);
        return home;
    }

    /** The names a row shows. */
    public static List<String> row(MainActivity home, int list) {
        RecyclerView row = home.findViewById(list);
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so the list holds the names on screen, which can be
        // fewer than the adapter's items; the movie check compares just the first three.
        for (int i = 0; i < row.getChildCount(); i++) {
            names.add(((TextView) row.getChildAt(i).findViewById(R.id.video_name)).getText().toString());
        }
        return names;
    }

    static Intent tap(MainActivity home, int list, int child) {
        ((RecyclerView) home.findViewById(list)).getChildAt(child).findViewById(R.id.movie_img).performClick();
        // Each call takes the next started intent off Robolectric's record, so taps are checked
        // one at a time.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeRowsViewAllAndTaps() {
        MainActivity home = launch();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.slider)).getAdapter().getCount());
        assertEquals(Arrays.asList("Blue Orchard", "Spice Route", "Lost Reel"), row(home, R.id.movie_list).subList(0, 3));
        assertEquals("Quiz Night - Final", row(home, R.id.video_list).get(0));
        assertEquals("Family Shows", row(home, R.id.channel_list).get(0));
        assertEquals("City Pop", row(home, R.id.music_list).get(0));

        RecyclerView videoList = home.findViewById(R.id.video_list);
        // A holder first bound with a video item is rebound with movie item 0 to check that
        // holder_type is visible after rebinding with a movie.
        Videoadapter.ViewHolder recycled = (Videoadapter.ViewHolder) videoList.getChildViewHolder(videoList.getChildAt(0));
        ((Videoadapter) ((RecyclerView) home.findViewById(R.id.movie_list)).getAdapter()).onBindViewHolder(recycled, 0);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.holder_type).getVisibility());

        int[] viewAll = {R.id.movies_all, R.id.videos_all, R.id.channels_all, R.id.music_all};
        // Expected in the exact case MainActivity passes them.
        String[] types = {"Movies", "Videos", "Channel", "music"};
        for (int i = 0; i < types.length; i++) {
            home.findViewById(viewAll[i]).performClick();
            assertEquals(types[i], shadowOf(home).getNextStartedActivity().getStringExtra("Type"));
        }
        home.findViewById(R.id.movies_all).performClick();
        // Viewall is built from the started intent, and its spinner's second entry comes from the
        // categories the home answer stored.
        Viewall movies = Robolectric.buildActivity(Viewall.class, shadowOf(home).getNextStartedActivity()).setup().get();
        movies.findViewById(R.id.quatlity_spinner).performClick();
        assertEquals("Hollywood", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(1));

        Intent movie = tap(home, R.id.movie_list, 0);
        assertEquals(VideoDetail.class.getName(), movie.getComponent().getClassName());
        assertEquals("Movie", movie.getStringExtra("HSN"));
        Intent channel = tap(home, R.id.channel_list, 0);
        assertEquals(liveStraming.class.getName(), channel.getComponent().getClassName());
        assertEquals("Family Shows", channel.getStringExtra("videoname"));
        Intent album = tap(home, R.id.music_list, 0);
        assertEquals(MusicDes.class.getName(), album.getComponent().getClassName());
        // MusicDes takes its album from the Videomodel instance the tap set, not from the intent,
        // so the name shown is the tapped album's.
        MusicDes music = Robolectric.buildActivity(MusicDes.class, album).setup().get();
        assertEquals("City Pop", ((TextView) music.findViewById(R.id.video_name)).getText().toString());
    }
}
