/*
 * Checks the device helpers in Connectivity, Utilities, SDCardManager and MediaDownloadManager
 * against Robolectric's shadow services. These cover network state, running tasks, external
 * storage, the vibrator and the download manager. Each test sets the shadow state first and then
 * calls the helper, so the assertions show which platform state each helper follows. Files created
 * under Constants.MEDIA_PATH drive the storage and download-list checks.
 */
package com.milavia.ebravo.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Vibrator;

import com.milavia.ebravo.ui.VideoDetail;
import com.milavia.ebravo.ui.Viewall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void networkStateRules() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network, so this check passes before any
        // state is set.
        assertTrue(Connectivity.isInternetOn(context, true));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        // A Wi-Fi network that is still connecting already counts as online for isInternetOn.
        assertTrue(Connectivity.isInternetOn(context, false));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Once the network is disconnected but still marked available, isInternetOn fails while
        // Utilities.isNetworkAvailable still passes, so the two helpers disagree here.
        assertFalse(Connectivity.isInternetOn(context, false));
        assertTrue(Utilities.isNetworkAvailable(context));

        // With no active network both helpers fail; after the isInternetOn call with the flag set,
        // the vibrator's last run lasted 125 ms.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Utilities.isNetworkAvailable(context));
        assertFalse(Connectivity.isInternetOn(context, true));
        assertEquals(125, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void runningActivityIsATaskBase() {
        // A single task whose base activity is Viewall is installed; VideoDetail is the base of no
        // task, so it counts as not running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(context, Viewall.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        assertTrue(Utilities.isActivityRunning(context, Viewall.class));
        assertFalse(Utilities.isActivityRunning(context, VideoDetail.class));
    }

    @Test
    public void storageStateAndMediaStatus() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted, a file that exists under MEDIA_PATH reports MEDIA_AVAILABLE and a
        // missing name reports MEDIA_NOT_AVAILABLE.
        assertTrue(Connectivity.isSdCardWritable());
        new File(Constants.MEDIA_PATH).mkdirs();
        assertTrue(new File(Constants.MEDIA_PATH, "clip.mp4").createNewFile());
        assertEquals(Constants.MEDIA_AVAILABLE, SDCardManager.getMedia("clip.mp4"));
        assertEquals(Constants.MEDIA_NOT_AVAILABLE, SDCardManager.getMedia("missing.mp4"));

        // Read-only storage is readable but not writable, and getMedia then reports
        // SD_CARD_NOT_AVAILABLE even though clip.mp4 exists.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertTrue(Connectivity.isSdCardReadable());
        assertTrue(SDCardManager.isSdCardReadable());
        assertFalse(Connectivity.isSdCardWritable());
        assertEquals(Constants.SD_CARD_NOT_AVAILABLE, SDCardManager.getMedia("clip.mp4"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(Connectivity.isSdCardReadable());
    }

    @Test
    public void downloadsListKeepsImagesAndClearsTheRest() throws Exception {
        File media = new File(Constants.MEDIA_PATH);
        // A nested directory, an image and an mp3 are placed in MEDIA_PATH; getDownloadsList
        // returns only the jpg name and deletes both the mp3 and the directory tree.
        new File(media, "old/part").mkdirs();
        new File(media, "poster.jpg").createNewFile();
        new File(media, "song.mp3").createNewFile();
        assertEquals(Collections.singletonList("poster.jpg"), SDCardManager.getDownloadsList());
        assertFalse(new File(media, "song.mp3").exists());
        assertFalse(new File(media, "old").exists());
    }

    @Test
    public void mediaPathsAndDownloadStatusWords() {
        // Both SDCardManager path helpers put the name under the app's external Downloads
        // directory, while MediaDownloadManager.getMediaPath uses MEDIA_PATH, which is a directory
        // at this point.
        String downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        assertEquals(downloads + "/a.mp4", SDCardManager.getMediaPath(context, "a.mp4"));
        assertEquals(downloads + "/b.mp3", SDCardManager.getMusicMediaPath(context, "b.mp3"));
        assertTrue(new File(Constants.MEDIA_PATH).isDirectory());
        assertEquals(Constants.MEDIA_PATH + "/c.mp4", MediaDownloadManager.getMediaPath("c.mp4"));

        // initDownloadManager comes first; startDownload returns the request id, which is then
        // used to look up the queued request in the shadow.
        MediaDownloadManager.initDownloadManager(context);
        assertTrue(MediaDownloadManager.isDownloadManagerAvailable());
        long id = MediaDownloadManager.startDownload("a.mp4", "https://media.example/a.mp4", downloads + "/a.mp4");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertEquals("a.mp4", shadowOf(request).getTitle().toString());
        assertEquals("https://media.example/a.mp4", shadowOf(request).getUri().toString());

        // The two arrays are parallel: each status is set on the request in turn and must map to
        // the Constants word at the same index, e.g. STATUS_PAUSED at index 2 gives
        // Constants.STATUS_PAUSED.
        int[] states = {DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED,
                DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED};
        String[] words = {Constants.STATUS_PENDING, Constants.STATUS_RUNNING, Constants.STATUS_PAUSED,
                Constants.STATUS_SUCCESSFUL, Constants.STATUS_FAILED};
        for (int s = 0; s < states.length; s++) {
            shadowOf(request).setStatus(states[s]);
            assertEquals(words[s], MediaDownloadManager.checkStatus(id));
        }
        // An id with no request, here id + 100, gives STATUS_EMPTY.
        assertEquals(Constants.STATUS_EMPTY, MediaDownloadManager.checkStatus(id + 100));
    }
}
