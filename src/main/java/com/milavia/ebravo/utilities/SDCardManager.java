/*
 * Reports on external storage, builds file paths under the app's external downloads directory, and
 * keeps a media folder holding only ".jpg" entries. getMedia appends a relative name to
 * Constants.MEDIA_PATH and passes it to getStatus, which returns one of three status constants.
 * Storage must be writable and the path must be a regular file for MEDIA_AVAILABLE.
 * getDownloadsList creates that folder if needed, returns the ".jpg" names, and recursively
 * deletes every other entry it finds.
 */
package com.milavia.ebravo.utilities;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class SDCardManager {

    public SDCardManager() {
    }

    // Check SDcard readable
    public static boolean isSdCardReadable() {
        String state = Environment.getExternalStorageState();
        // Read-only mounting also counts as readable; every other storage state returns false.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    // Check SDcard writable
    private static boolean isSdCardWritable() {
        String state = Environment.getExternalStorageState();

        boolean writeable = false;
        boolean readable = false;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            writeable = true;
            readable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            readable = true;
            writeable = false;
        }
        // Both flags are true only in the MEDIA_MOUNTED branch, so this is the same as checking
        // for MEDIA_MOUNTED alone.
        return readable && writeable;
    }

    // Get SDcard status. It detects file if the file is not available.
    private static String getStatus(String filepath) {
        String status = "";
        if (isSdCardWritable()) { // SDcard available
            File file = new File(filepath);
            // isFile is false for both directories and missing paths, so either one reports
            // MEDIA_NOT_AVAILABLE.
            if (file.isFile()) {
                status = Constants.MEDIA_AVAILABLE;
            } else {
                status = Constants.MEDIA_NOT_AVAILABLE;
            }
        } else {
            status = Constants.SD_CARD_NOT_AVAILABLE;
        }
        return status;
    }

    private static String getFormattedTitle(String title) {
        // Each character outside letters, digits, dot and hyphen becomes an underscore; for
        // example, "My Song (1).mp3" becomes "My_Song__1_.mp3".
        Pattern p = Pattern.compile("[^a-zA-Z0-9.-]");
        return p.matcher(title).replaceAll("_");
    }

    // Path of a file in the app's external downloads directory.

    public static String getMediaPath(Context context, String title) {
        // The folder created here is Constants.MEDIA_PATH, not the downloads directory whose path
        // is returned.
        makeDirs(Constants.MEDIA_PATH);
        return context.getExternalFilesDir
                (Environment.DIRECTORY_DOWNLOADS).
                getAbsolutePath() + "/" + title;
    }

    // Same path, without creating the media directory first.

    public static String getMusicMediaPath(Context context, String title) {
        return context.getExternalFilesDir
                (Environment.DIRECTORY_DOWNLOADS).
                getAbsolutePath() + "/" + title;
    }


    public static String getMedia(String mediaPath) {
        String PATH = Constants.MEDIA_PATH + "/" + mediaPath;
        return getStatus(PATH);
    }

    public static ArrayList<String> getDownloadsList() {
        ArrayList<String> downloadsList = new ArrayList<String>();
        String PATH = Constants.MEDIA_PATH;
        makeDirs(PATH);
        File f = new File(PATH);
        // list() returns null when the path is not a readable directory, and the method then
        // returns an empty list.
        String[] files = f.list();
        if (files != null) {
            if (files.length > 0) {
                for (String content : files) {
                    // The match is case-sensitive, so an entry named "a.JPG" is deleted rather
                    // than listed.
                    if (content.endsWith(".jpg")) {
                        downloadsList.add(content);
                    } else {
                        deleteDirs(f + "/" + content);
                    }
                }
            } else {
                downloadsList.clear();
            }
        }
        return downloadsList;
    }

    private static void makeDirs(String PATH) {
        File f = new File(PATH);
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * The first failure stops the walk and returns false, leaving the remaining entries in place.
     */
    private static boolean deleteDirs(String PATH) {
        File f = new File(PATH);
        if (f.isDirectory()) {
            String[] children = f.list();
            for (String child : children) {
                boolean success = deleteDirs(f + "/" + child);
                if (!success) {
                    return false;
                }
            }
        }
        return f.delete();
    }
}
