/*
 * Checks Viewall when the shared category list is empty: each of the three listing types shows two
 * placeholder rows. Search, the movie genre spinner and the menu's ALL entry each answer with a No
 * result found toast and leave those two rows as they were. The @Before clears the SliderModel
 * singleton so that no categories left by another test remain. The open and search helpers idle
 * the main looper rather than polling for server results.
 */
package com.milavia.ebravo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ebravo.R;
import com.milavia.ebravo.model.SliderModel;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.angmarch.views.NiceSpinner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Viewall with no categories: placeholder entries, and every filter refused over them. */
@RunWith(RobolectricTestRunner.class)
public class ViewallPlaceholderTest {

    @Before
    public void noCategories() {
        SliderModel.getInstance().getResourceModel().clear();
    }

    static Viewall open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Viewall.class).putExtra("Type", type);
        Viewall activity = Robolectric.buildActivity(Viewall.class, intent).setup().get();
        // Idles the main looper so that posted layout and adapter work runs before the caller
        // reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void search(Viewall activity, String query) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The search action must be handled, or the assert fails before the box is used; the
        // search view's first child is taken as its text box.
        assertTrue(menu.performIdentifierAction(R.id.action_search, 0));
        MaterialSearchView searchView = activity.findViewById(R.id.search_view);
        EditText box = (EditText) searchView.getChildAt(0);
        box.setText(query);
        // Sending IME_ACTION_SEARCH submits the query as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void placeholdersShowAndRefuseSearchSpinnerAndMenu() {
        for (String type : new String[]{"Movies", "Videos", "Channel"}) {
            Viewall activity = open(type);
            RecyclerView list = activity.findViewById(R.id.viewall_list);
            assertEquals(type, 2, list.getAdapter().getItemCount());

            // Resetting toasts first makes the later read return the toast this action raised, not
            // one left from the previous type.
            ShadowToast.reset();
            search(activity, "river");
            assertEquals("No result found", ShadowToast.getTextOfLatestToast());
            assertEquals(2, list.getAdapter().getItemCount());

            ShadowToast.reset();
            // Movies are filtered through the genre spinner (item 3 here); the other types use the
            // menu, whose last item is ALL.
            if (type.equals("Movies")) {
                activity.findViewById(R.id.nice_spinner).performClick();
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
            } else {
                Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
                assertEquals("ALL", menu.getItem(menu.size() - 1).getTitle().toString());
                activity.onOptionsItemSelected(menu.getItem(menu.size() - 1));
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("No result found", ShadowToast.getTextOfLatestToast());
            assertEquals(2, list.getAdapter().getItemCount());
        }
    }
}
