/*
 * Runs the history store through add, read, update, list and delete on Robolectric's application
 * context.
 */
package com.milavia.ebravo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

    private final DatabaseAdapter database = new DatabaseAdapter(RuntimeEnvironment.getApplication());

    @Test
    public void historyAddsOncePerIdUpdatesListsAndDeletes() {
        assertTrue(database.addMediaData(new MediaBean(7, "River Run", "m1", "https://x/r.mp4", "Movie", "40", "12", "", "HDRip"), "7") > 0);
        // A second add with an existing id returns 0 and keeps the first row, as the reads below
        // show with name "River Run" and image "m1".
        assertEquals(0, database.addMediaData(new MediaBean(7, "Other", "m2", "u", "Movie", "1", "1"), "7"));
        database.addMediaData(new MediaBean(8, "City News", "c1", "https://x/n.m3u8", "Channel", "300", ""), "8");

        MediaBean bean = database.getMediaBean(7);
        assertEquals("River Run", bean.getName());
        assertEquals("m1", bean.getImage());
        assertEquals("https://x/r.mp4", bean.getUrl());
        assertEquals("Movie", bean.getCategory());
        assertEquals("40", bean.getView());
        assertEquals("12", bean.getDownload());

        // updateMediaData returns the number of rows changed: 1 for id 7, 0 for the absent id 99.
        assertEquals(1, database.updateMediaData(new MediaBean(7, "River Run", "m1", "https://x/r.mp4", "Movie", "41", "12", "seen", "HDRip")));
        assertEquals(0, database.updateMediaData(new MediaBean(99, "none", "", "", "", "", "")));

        List<MediaBean> list = database.getMediaBeanList();
        assertEquals(2, list.size());
        // The list order is not relied on; the id picks out row 7.
        MediaBean first = list.get(0).getId() == 7 ? list.get(0) : list.get(1);
        assertEquals("41", first.getView());
        assertEquals("seen", first.getDes());
        assertEquals("HDRip", first.getPrint());

        database.deleteMediaBeanFromNo(7);
        assertNull(database.getMediaBean(7));
        // After row 7 is deleted only row 8 remains, so the first delete-all removes 1 and the
        // second, on an empty table, removes 0.
        assertEquals(1, database.deleteAllMediaBean());
        assertTrue(database.getMediaBeanList().isEmpty());
        assertEquals(0, database.deleteAllMediaBean());
    }
}
