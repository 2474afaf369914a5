/*
 * Wraps Android's DownloadManager to queue media downloads into the public Downloads folder,
 * report their status as Constants strings and build file paths under Constants.MEDIA_PATH.
 * initDownloadManager creates the single instance, and its constructor is the only place the
 * static DownloadManager field is set, so startDownload and checkStatus depend on it having run
 * first. The id returned by startDownload is the value checkStatus queries. A static concurrent
 * map from keys to ids lets removeDownloadRefrence drop entries by id.
 */
package com.milavia.ebravo.utilities;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaDownloadManager {



    private static final String LOG_TAG = "MediaDownloadManager";
    private static MediaDownloadManager mediaDownloadManager;
    private static final Map<String, Long> downloadRefrenceQueue = new ConcurrentHashMap<>();
    private static DownloadManager downloadManager;

    private MediaDownloadManager(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static boolean isDownloadManagerAvailable() {
        return mediaDownloadManager != null;
    }

    /**
     * Calling this again replaces both the instance and the system service reference.
     * isDownloadManagerAvailable only reports whether it has run.
     */
    public static void initDownloadManager(Context context) {
        mediaDownloadManager = new MediaDownloadManager(context);
    }

    public static MediaDownloadManager getDownloadManager() {
        return mediaDownloadManager;
    }

    /**
     * Removes every key mapped to the given id, so an id stored under several keys is dropped from
     * all of them. ConcurrentHashMap allows removal while its key set is being iterated.
     */
    public void removeDownloadRefrence(long downloadRefrence) {
        synchronized (downloadRefrenceQueue.keySet()) {
            for (String key : downloadRefrenceQueue.keySet()) {
                if(downloadRefrenceQueue.get(key) == downloadRefrence) {
                    downloadRefrenceQueue.remove(key);
                }
            }
        }
    }

    /**
     * start the download task
     *
     * @param fileName title and file name in the public downloads folder
     * @param downloadUrl address to download from
     * @return the id of the queued download
     */
    public static long startDownload(String fileName, String downloadUrl, String filePath) {

        Uri downloadUri = Uri.parse(downloadUrl);
        // This Uri is built but never used; a null filePath would throw from the File constructor
        // before the request is queued.
        Uri path = Uri.fromFile(new File(filePath));
        DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadUri);
        // Downloads may use mobile data or Wi-Fi but not roaming, and they are listed in the
        // system Downloads UI. A notification shows while a download runs and stays after it
        // completes. fileName serves as both the title and the file name inside the public
        // Downloads directory.
        downloadRequest
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                .setAllowedOverRoaming(false)
                .setVisibleInDownloadsUi(true)
                .setTitle(fileName)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return downloadManager.enqueue(downloadRequest);
    }

    /*
     * return the status of the downloaded object
     */
    public static String checkStatus(long refrenceValue) {
        String status = "";
        // query database for download
        DownloadManager.Query query = new DownloadManager.Query();
        // Filtering by the enqueue id returns at most one row. No row, as with an unknown or
        // removed id, gives STATUS_EMPTY, and the cursor is closed either way.
        query.setFilterById(refrenceValue);
        Cursor cursor = downloadManager.query(query);

        if (cursor != null && cursor.moveToFirst()) {
            status = checkStatus(cursor);
        } else {
            status = Constants.STATUS_EMPTY;
        }

        if(cursor!=null){
            cursor.close();
        }
        return status;
    }

    /**
     * Maps the DownloadManager status column to the matching Constants value, and an unrecognised
     * status gives an empty string. The returned value depends only on the status column.
     */
    private static String checkStatus(Cursor c){
        String statusInfo = "";
        final int columnStatus = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int status = c.getInt(columnStatus);
        int columnReason = c.getColumnIndex(DownloadManager.COLUMN_REASON);
        int reason = c.getInt(columnReason);
        String filename="";

        int fileNameIdx = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        filename = c.getString(fileNameIdx);


        switch(status){
            case DownloadManager.STATUS_PAUSED:
                statusInfo = Constants.STATUS_PAUSED;
                break;
            case DownloadManager.STATUS_PENDING:
                statusInfo = Constants.STATUS_PENDING;
                break;
            case DownloadManager.STATUS_RUNNING:
                statusInfo = Constants.STATUS_RUNNING;
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                filename = "Filename:\n" + filename;
                statusInfo = Constants.STATUS_SUCCESSFUL;
                break;
            case DownloadManager.STATUS_FAILED:
                statusInfo = Constants.STATUS_FAILED;
                break;
            default:
                statusInfo = "";
        }
        return statusInfo;
    }

    /**
     * Creates the media folder if needed and appends the name. For example, save "a.mp3" gives
     * MEDIA_PATH + "/a.mp3".
     */
    public static String getMediaPath(String save){

        String fol = Constants.MEDIA_PATH;
        makeDirs(fol);

        return fol+"/"+save;
    }


    private static void makeDirs(String filePath){
        final File medafolder = new File(filePath);
        // mkdirs also creates missing parent folders, and an existing directory is left as it is.
        if(!medafolder.isDirectory()){
            medafolder.mkdirs();
        }
    }


}
