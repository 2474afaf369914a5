/*
 * Holds shared string constants: external-storage paths for the app's media folders, keys for
 * media availability and download status, and server addresses. Most of the addresses are built by
 * appending a path and query string to BASE_URL. All values are computed once, when the class is
 * first loaded, so the storage paths reflect the external storage directory at that moment.
 */
package com.milavia.ebravo.utilities;

import android.os.Environment;

public class Constants {
    // Intent transition name
    public static final String TRANSITION_NAME = "image_transition";

    // SDCARD data folder
    private static final String SD_CARD_FOLDER = "MediaPortal";

    // SDCARD media path
    private static final String SD_CARD = Environment.getExternalStorageDirectory().getPath();

    /**
     * Each path is the external storage root, a slash, SD_CARD_FOLDER and a subfolder, for example
     * root + "/" + SD_CARD_FOLDER + "/Audio". Audio and Video are capitalised while torrent is
     * not, and on case-sensitive storage these are distinct folder names.
     */
    public static final String AUDIO_DATA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "/Audio";
    public static final String VIDEO_DATA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "/Video";
    public static final String TORRENT_DATA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "/torrent";
    public static final String MEDIA_PATH = SD_CARD + "/" + SD_CARD_FOLDER + "";
    /**
     * Unlike the paths above, this points at the Music folder directly under the storage root,
     * outside SD_CARD_FOLDER.
     */
    public static final String MEDIA_PATH_MUSIC = SD_CARD + "/Music";

    // SDCARD media thumbnail folder
    public static final String THUMBNAIL_FOLDER = "mediathumbs";

    // Thumbnail name prefix
    public static final String THUMBNAIL_NAME = "thumb_";

    public static final String MEDIA_NOT_AVAILABLE = "media_not_available";

    public static final String MEDIA_AVAILABLE = "media_available";

    // SDCARD state not available
    public static final String SD_CARD_NOT_AVAILABLE = "sd_card_not_available";



    public static final String MAINCATEGORY = "maincategory";

    // Status values

    public static final String STATUS_EMPTY = "status_empty";

    /**
     * Each status key holds a distinct string, so values compared with equals cannot be confused
     * with one another.
     */
    public static final String STATUS_PENDING = "status_pending";

    public static final String STATUS_RUNNING = "status_running";

    public static final String STATUS_PAUSED = "status_paused";

    public static final String STATUS_SUCCESSFUL = "status_successful";

    public static final String STATUS_FAILED = "status_failed";
    /**
     * Holds the same text as the private SD_CARD_FOLDER, but is public.
     */
    public static final String TORRENT_ = "MediaPortal";

    public static final String Down_Load_Apk_Link = "http://download.media-portal.example/data1/softwares/apk/mediaportal.apk";
    public static final String TORRENT_LINK = "http://download.media-portal.example/data1/softwares/app/utorrent.client-2.125-181.apk";
    public static final String TORRENT_MUSIC = "Music";
    /**
     * Ends with a slash, so the endpoints below and callers such as liveStraming append relative
     * paths directly, for example BASE_URL + "channels/views/" + id.
     */
    public static final String BASE_URL = "https://api.media-portal.example/public/api/v1/";
    public static final String PROGRAMM_PATH = BASE_URL+"home";
    public static final String BANNER = "http://slides-provider.example/cp/api/get_slides.php";
    public static final String HD_PATH = "http://www.media-portal.example/images/movies_hd_16x16.png";
    /**
     * The view-all queries differ only in resource and includes. Each asks for categories, music
     * and movies also ask for mirrors, and all use the same order_by value.
     */
    public static final String MUSICALL_PATH = BASE_URL+"music?includes=categories,mirrors&order_by=adate,desc|id,desc";
    public static final String VIDEOVIEWALL_PATH = BASE_URL+"videos?includes=categories&order_by=adate,desc|id,desc";
    public static final String MOVIESVIEWALL_PATH = BASE_URL+"movies?includes=categories,mirrors&order_by=adate,desc|id,desc";
    public static final String CHANNELVIEWALL_PATH = BASE_URL+"channels?includes=categories&order_by=adate,desc|id,desc";
    /**
     * Both this and RANDOMVIDEO end with an open query parameter, so callers append an album name
     * or a category to complete the URL.
     */
    public static final String RANDOM_VIDEO = BASE_URL+"videos?albumName=";
    public static final String RANDOMVIDEO = BASE_URL+"movies?includes=categories&order_by=random&category=";


}
