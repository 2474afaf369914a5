package com.milavia.ebravo.utilities;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/**
 * Basic utilities.
 */
public class Utilities {

    /**
     * Checks if an {@link android.app.Activity} is running.
     *
     * @param appCtx        The Application context.
     * @param activityClass The Activity class to be checked.
     * @return <code>true</code> if the activity is running, <code>false</code> otherwise.
     */
    public static boolean isActivityRunning(Context appCtx, Class<?> activityClass) {
        ActivityManager activityManager = (ActivityManager) appCtx.getSystemService(Context.ACTIVITY_SERVICE);
        // Only each task's base activity is compared, so an activity deeper in a task's back stack
        // is not found. Newer Android versions return only the caller's own tasks here.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            // The match is case-insensitive against the canonical name, so nested classes must
            // appear in dotted form.
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the device has an active network.
     *
     * @param appCtx The Application context object.
     * @return <code>true</code> if connected, <code>false</code> otherwise.
     */
    public static boolean isNetworkAvailable(Context appCtx) {
        ConnectivityManager cm = (ConnectivityManager) appCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A non-null active network is reported as available even if it is still connecting or has
        // no internet access.
        return activeNetwork != null;
    }
}
