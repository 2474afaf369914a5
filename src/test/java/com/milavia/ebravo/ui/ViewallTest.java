/*
 * Exercises Viewall's listing, filtering and paging for the Movies, Videos, Channel and music
 * types against the StubApi server. Before each test, five categories are seeded into the
 * SliderModel singleton. The static helpers open a screen and wait for its first page, read the
 * names of the rows laid out, retry a list comparison until it matches, and apply a spinner choice
 * or a menu entry by title. VideoDetailTest and ViewallPlaceholderTest reuse several of them.
 * Filters are checked through the names shown, so each expectation is the visible slice of the
 * list in display order.
 */
package com.milavia.ebravo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ebravo.R;
import com.milavia.ebravo.StubApi;
import com.milavia.ebravo.model.SliderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Viewall against the stand-in API server, with the home screen's categories present. */
@RunWith(RobolectricTestRunner.class)
public class ViewallTest {

    @Before
    public void categories() {
        // The list is cleared before the refill so it holds exactly these five categories, ids 1
        // to 5, whatever an earlier test left in the singleton.
        StubApi.start();
        List<SliderModel> categories = SliderModel.getInstance().getResourceModel();
        categories.clear();
        categories.addAll(Arrays.asList(new SliderModel("1", "Hollywood", ""), new SliderModel("2", "Bollywood", ""),
                new SliderModel("3", "TV Shows", ""), new SliderModel("4", "News", ""), new SliderModel("5", "Pop Music", "")));
    }

    static Viewall open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Viewall.class).putExtra("Type", type);
        Viewall activity = Robolectric.buildActivity(Viewall.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.viewall_list);
        View progress = activity.findViewById(R.id.viewall_progress);
        // Waits for rows to be laid out and the progress view to hide, so callers start from a
        // loaded first page.
        StubApi.waitFor(() -> list.getChildCount() > 0 && progress.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Reads only the rows currently laid out, not every adapter item, so the result is what is on
     * screen.
     */
    static List<String> shown(Viewall activity) {
        RecyclerView list = activity.findViewById(R.id.viewall_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.video_name)).getText().toString());
        }
        return names;
    }

    /**
     * Polls until the shown names match; if waitFor gives up with an AssertionError, the direct
     * assertEquals repeats the check so the failure shows both lists.
     */
    static void assertShows(Viewall activity, String... expected) {
        try {
            StubApi.waitFor(() -> shown(activity).equals(Arrays.asList(expected)));
        } catch (AssertionError timedOut) {
            assertEquals(Arrays.asList(expected), shown(activity));
        }
    }

    static void pick(Viewall activity, int spinner, int index) {
        activity.findViewById(spinner).performClick();
        // The spinner click opens its choices as an AlertDialog, and index picks a row of that
        // dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    static void menu(Viewall activity, String title) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                // Calls onOptionsItemSelected directly with the matching item rather than clicking
                // it; the first title that matches wins, and no match fails the test.
                activity.onOptionsItemSelected(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void spinnersSearchAndMenusFilter() {
        Viewall movies = open("Movies");
        // Genre index 7 leaves two movies; quality index 1 and then 2 each keep one of them, so
        // the quality choice narrows the genre choice rather than replacing it.
        pick(movies, R.id.nice_spinner, 7);
        assertShows(movies, "Cold Harbour", "Monsoon Letters");
        pick(movies, R.id.quatlity_spinner, 1);
        assertShows(movies, "Cold Harbour");
        pick(movies, R.id.quatlity_spinner, 2);
        assertShows(movies, "Monsoon Letters");
        pick(movies, R.id.nice_spinner, 4);
        assertShows(movies, "Spice Route", "Desert Kings");
        // Search and then the menu each replace the earlier results with their own matches.
        ViewallPlaceholderTest.search(movies, "moon");
        assertShows(movies, "Paper Moon Cafe");
        menu(movies, "Comedy");
        assertShows(movies, "Village Wedding", "Paper Moon Cafe", "Stone Garden");

        ShadowToast.reset();
        // A query that matches nothing raises the No result found toast.
        ViewallPlaceholderTest.search(movies, "no such title");
        StubApi.waitFor(() -> "No result found".equals(ShadowToast.getTextOfLatestToast()));

        Viewall videos = open("Videos");
        menu(videos, "News");
        assertShows(videos, "Morning Report - 2 February", "Morning Report - 1 February");
        Viewall channels = open("Channel");
        menu(channels, "Pop Music");
        assertShows(channels, "Desi Beats TV");
        Viewall music = open("music");
        menu(music, "Bollywood");
        assertShows(music, "Ghazal Evenings", "Rain Songs");
    }

    @Test
    public void scrollingAppendsPagesUntilTheLast() {
        Viewall movies = open("Movies");
        RecyclerView list = movies.findViewById(R.id.viewall_list);
        // Each poll scrolls to the current last row, pulling in the next page, until 12 items are
        // loaded.
        StubApi.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 12;
        });
        StubApi.waitFor(() -> shown(movies).contains("River Run"));
        // A vertical nudge back and forth fires the scroll listener again; the count is still 12
        // afterwards, so the last page triggers no further load.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        StubApi.waitFor(() -> true);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, movies.findViewById(R.id.viewall_progress).getVisibility());

        // Setting nextlink by hand reopens paging: for this non-listing link, the test only checks
        // that isupdating is set and later cleared with the progress view hidden.
        movies.nextlink = "https://api.streamhub.example/public/api/v1/missing";
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        assertTrue(movies.isupdating);
        StubApi.waitFor(() -> !movies.isupdating && movies.findViewById(R.id.viewall_progress).getVisibility() == View.GONE);
        // The movies link with limit=4 appends 4 rows: 12 + 4 = 16.
        movies.nextlink = "https://api.streamhub.example/public/api/v1/movies?order_by=adate,desc|id,desc&limit=4";
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        StubApi.waitFor(() -> list.getAdapter().getItemCount() == 16);

        // The music list is checked whole: five names in display order.
        assertShows(open("music"), "City Pop", "Ghazal Evenings", "Midnight Radio", "Rain Songs", "Summer Lights");
    }

    @Test
    public void eachTypeShowsTheNewestItems() {
        // Only the leading rows of each type are checked, in display order.
        assertEquals(Arrays.asList("Blue Orchard", "Spice Route", "Lost Reel"), shown(open("Movies")).subList(0, 3));
        assertEquals("Quiz Night - Final", shown(open("Videos")).get(0));
        assertEquals("Family Shows", shown(open("Channel")).get(0));
        assertEquals(Arrays.asList("City Pop", "Ghazal Evenings", "Midnight Radio"), shown(open("music")).subList(0, 3));
    }
}
