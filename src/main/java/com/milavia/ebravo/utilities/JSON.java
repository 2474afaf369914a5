/*
 * Turns JSON responses into SliderModel and Videomodel objects for sliders, genres, movies,
 * videos, channels and music. Accessor methods such as getMovieJSON or getMovieJSONObject pull a
 * named array or object out of a response. The ...ListFromJSONArray methods walk that array and
 * hand each element to a per-item parser, which reads fixed keys and flattens the nested
 * categories, mirrors and links into plain strings. All methods are static and share only the
 * key-name constants. Most lookups use org.json get methods, which throw JSONException on a
 * missing key, so one malformed item can make a whole list call throw.
 */
package com.milavia.ebravo.utilities;

import com.milavia.ebravo.model.SliderModel;
import com.milavia.ebravo.model.Videomodel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSON {

    private static final String MOVIE_ARRAY = "status_code";


    private static final String status_code = "status_code";
    private static final String appinfo = "App_info";
    private static final String Sliders = "sliders";

    /**
     * Key names read from each item object. Several constants share a value: JSON_KEY_POSTER and
     * JSON_KEY_IMAGE are both "poster", JSON_KEY_ID and JSON_CATEGORY_ID are both "id", and
     * JSON_KEY_GENERY and JSON_CATEGORY are both "categories". Editing one of them does not change
     * lookups made through the others.
     */
    private static final String JSON_KEY_TITLE =  "title";
    private static final String  JSON_KEY_POSTER =  "poster";
    private static final String  JSON_KEY_DESCRIPTION =  "description";
    private static final String  JSON_KEY_VIEWS ="views";
    private static final String JSON_KEY_RATING = "rating";
    private static final String  JSON_KEY_Channel =  "channels";
    private static final String  JSON_KEY_PRINT =  "print";
    private static final String  JSON_KEY_RELEASE_DATE = "release_date";
    private static final String  JSON_KEY_GENERE =  "genre";
    private static final String  JSON_KEY_ADDED_DATE = "added_date" ;
    private static final String  JSON_KEY_LANGUAGE =  "language";
    private static final String  JSON_KEY_SLIDE =  "sliders";
    private static final String  JSON_KEY_TRAILOR =  "trailer";
    private static final String  JSON_KEY_COUNTRY =  "country";
    private static final String  JSON_KEY_DIRECTOR = "directors";
    private static final String  JSON_KEY_DOWNLOADS =  "downloads";
    private static final String  JSON_KEY_ACTOR =  "actors";
    private static final String  JSON_KEY_MOVIE =  "movies";
    private static final String  JSON_KEY_VIDEO =  "videos";
    private static final String  JSON_KEY_ALBUM =  "album";
    private static final String  JSON_KEY_IMAGE =  "poster";
    private static final String  JSON_KEY_GENERY =  "categories";
    private static final String  JSON_KEY_CATEGORY_NAME =  "name";
    private static final String  JSON_WRITER =  "writer";
    private static final String  JSON_KEY_CATEGORY_STATUS =  "status";
    private static final String  JSON_RATED =  "rated";
    private static final String  JSON_KEY_CATEGORY_SORDID =  "sortid";
    private static final String  JSON_CATEGORY_ID =  "id";
    private static final String  JSON_KEY_DURATION =  "duration";
    private static final String  JSON_KEY_ID =  "id";
    private static final String  JSON_KEY_DATA =  "data";
    private static final String  JSON_DOWNLOAD_LINK =  "url";
    private static final String  JSON_MIRROR =  "mirrors";
    private static final String  JSON_MUDIC =  "music";
    private static final String  JSON_CATEGORY =  "categories";
    private static final String  JSON_KEY_VIDEOLINK =  "link";

    /**
     * Builds a slider entry from an item's id, title and poster strings. If any of the three keys
     * is missing, a JSONException is thrown, and getSliderBeanListFromJSONArray passes it on.
     */
    public static SliderModel getSliderBeanFromJSONObject(JSONObject jsonObject) throws JSONException {

        String bean_id = jsonObject.getString(JSON_KEY_ID);
        String bean_title = jsonObject.getString(JSON_KEY_TITLE);
        String bean_image = jsonObject.getString(JSON_KEY_POSTER);

        return new SliderModel(bean_id,bean_title, bean_image);

    }
    /**
     * Parses a full movie item. Every plain field except rated and trailer is required, and those
     * two fall back to an empty string when absent. The categories and mirrors arrays must exist,
     * because getJSONArray throws on a missing key, but they may be empty, which leaves the
     * derived strings empty. Unlike getAllMoviewBeanFromJSONObject, this method carries links.next
     * and lets category or mirror errors propagate to the caller.
     */
    public static Videomodel getMoviewBeanFromJSONObject(JSONObject jsonObject) throws JSONException {
        int bean_id = jsonObject.getInt(JSON_KEY_ID);

        String bean_title = jsonObject.getString(JSON_KEY_TITLE);
        String bean_image = jsonObject.getString(JSON_KEY_POSTER);
        String bean_release_date = jsonObject.getString(JSON_KEY_RELEASE_DATE);
        String added_date = jsonObject.getString(JSON_KEY_ADDED_DATE);
        String bean_rating = jsonObject.getString(JSON_KEY_RATING);
        String downloads = jsonObject.getString(JSON_KEY_DOWNLOADS);
        String views = jsonObject.getString(JSON_KEY_VIEWS);
        String print = jsonObject.getString(JSON_KEY_PRINT);

        String bean_duration= jsonObject.getString(JSON_KEY_DURATION);
        String generi = jsonObject.getString(JSON_KEY_GENERE);
        String language = jsonObject.getString(JSON_KEY_LANGUAGE);
        String country = jsonObject.getString(JSON_KEY_COUNTRY);
        String description = jsonObject.getString(JSON_KEY_DESCRIPTION);
        String actors = jsonObject.getString(JSON_KEY_ACTOR);
        String directos = jsonObject.getString(JSON_KEY_DIRECTOR);
        String rated =  jsonObject.has(JSON_RATED)?jsonObject.getString(JSON_RATED):"";
        String writer = jsonObject.getString(JSON_WRITER);
        String trailour = jsonObject.has(JSON_KEY_TRAILOR)?jsonObject.getString(JSON_KEY_TRAILOR):"";

        String category="";
        String category_id="";
        String category_sortid="";
        // Category names accumulate across the loop, but only the last category's id and sortid
        // survive it.
        if(jsonObject.getJSONArray(JSON_CATEGORY)!=null&&jsonObject.getJSONArray(JSON_CATEGORY).length()>0) {

            for (int c = 0; c < jsonObject.getJSONArray(JSON_CATEGORY).length(); c++) {
                JSONObject jsonObjectCategory = jsonObject.getJSONArray(JSON_CATEGORY).getJSONObject(c);
                category_id = jsonObjectCategory.getString(JSON_CATEGORY_ID);
                // Appending ", " and then trimming drops the trailing space each time. With names
                // Action and Drama, the string becomes "Action," and then "Action,Drama,", so it
                // ends with no spaces and a trailing comma, the same shape the other parsers build
                // with ",".
                category = category.concat(jsonObjectCategory.getString(JSON_KEY_CATEGORY_NAME)).concat(", ").trim();
                category_sortid = jsonObjectCategory.getString(JSON_KEY_CATEGORY_SORDID);
            }
        }
        String download_link="";
        String torrent="";
        if(jsonObject.getJSONArray(JSON_MIRROR)!=null&&jsonObject.getJSONArray(JSON_MIRROR).length()>0) {

            for (int mirror = 0; mirror < jsonObject.getJSONArray(JSON_MIRROR).length(); mirror++) {
                JSONObject jsonObjectMirror = jsonObject.getJSONArray(JSON_MIRROR).getJSONObject(mirror);
                String path_url[] = jsonObjectMirror.getString(JSON_DOWNLOAD_LINK).split("\\.");
                 if(path_url[path_url.length - 1].equals("torrent")) {
                     torrent=jsonObjectMirror.getString(JSON_DOWNLOAD_LINK);}
                 else{
                     download_link=jsonObjectMirror.getString(JSON_DOWNLOAD_LINK);
                 }

            }
        }
        // The links.next value is passed as the next link; if links exists but has no next, this
        // throws.
        String next_link = jsonObject.has("links")? jsonObject.getJSONObject("links").getString("next"):"";
        // Arguments are passed by position, and the empty string between category and
        // category_sortid and the "Movie" tag are fixed here, so the order must match the
        // Videomodel constructor exactly.
        return new Videomodel(bean_id, bean_image, bean_title, bean_release_date, added_date, bean_rating,
                downloads, views, print, bean_duration, generi, language,  country, description, actors,
                directos, writer, category_id, category, "", category_sortid,"Movie" ,next_link,trailour,download_link ,torrent,rated);




    }
    /**
     * Genres reuse SliderModel: the numeric id becomes a string, the category name fills the title
     * and the image is empty. For example, {"id":7,"name":"Drama"} gives ("7", "Drama", "").
     */
    public static SliderModel getGenereBeanFromJSONObject(JSONObject jsonObject) throws JSONException {

        int bean_id = jsonObject.getInt(JSON_KEY_ID);
        String bean_title = jsonObject.getString(JSON_KEY_CATEGORY_NAME);

        return new SliderModel(String.valueOf(bean_id),bean_title,"");

    }
    /**
     * Reads the same plain fields as getMoviewBeanFromJSONObject, but errors in categories or
     * mirrors are swallowed. An item missing those arrays therefore still yields a movie, with
     * empty category and link fields.
     */
    public static Videomodel getAllMoviewBeanFromJSONObject(JSONObject jsonObject) throws JSONException {
        int bean_id = jsonObject.getInt(JSON_KEY_ID);

        String bean_title = jsonObject.getString(JSON_KEY_TITLE);
        String bean_image = jsonObject.getString(JSON_KEY_POSTER);
        String bean_release_date = jsonObject.getString(JSON_KEY_RELEASE_DATE);
        String added_date = jsonObject.getString(JSON_KEY_ADDED_DATE);
        String bean_rating = jsonObject.getString(JSON_KEY_RATING);
        String downloads = jsonObject.getString(JSON_KEY_DOWNLOADS);
        String views = jsonObject.getString(JSON_KEY_VIEWS);
        String print = jsonObject.getString(JSON_KEY_PRINT);

        String bean_duration= jsonObject.getString(JSON_KEY_DURATION);
        String generi = jsonObject.getString(JSON_KEY_GENERE);
        String language = jsonObject.getString(JSON_KEY_LANGUAGE);
        String country = jsonObject.getString(JSON_KEY_COUNTRY);
        String description = jsonObject.getString(JSON_KEY_DESCRIPTION);
        String actors = jsonObject.getString(JSON_KEY_ACTOR);
        String directos = jsonObject.getString(JSON_KEY_DIRECTOR);
        String rated =  jsonObject.has(JSON_RATED)?jsonObject.getString(JSON_RATED):"";
        String trailour = jsonObject.has(JSON_KEY_TRAILOR)?jsonObject.getString(JSON_KEY_TRAILOR):"";
        String writer = jsonObject.getString(JSON_WRITER);
        String category="";
        String category_id="";
        String category_sortid="";
        String download_link="";
        String torrent="";
        // a failure in the categories skips the mirrors as well
        try {
            // Values assigned before an exception are kept. If the second category lacks "sortid",
            // category_id and category already include that category, while category_sortid still
            // holds the first category's value.
            if(jsonObject.getJSONArray(JSON_CATEGORY)!=null&&jsonObject.getJSONArray(JSON_CATEGORY).length()>0) {

                for (int c = 0; c < jsonObject.getJSONArray(JSON_CATEGORY).length(); c++) {
                    JSONObject jsonObjectCategory = jsonObject.getJSONArray(JSON_CATEGORY).getJSONObject(c);
                    category_id = jsonObjectCategory.getString(JSON_CATEGORY_ID);
                    // Joins names with a bare comma, so Action and Drama give "Action,Drama,".
                    category = category.concat(jsonObjectCategory.getString(JSON_KEY_CATEGORY_NAME)).concat(",");
                    category_sortid = jsonObjectCategory.getString(JSON_KEY_CATEGORY_SORDID);
                }
            }
            if(jsonObject.getJSONArray(JSON_MIRROR)!=null&&jsonObject.getJSONArray(JSON_MIRROR).length()>0) {

                for (int mirror = 0; mirror < jsonObject.getJSONArray(JSON_MIRROR).length(); mirror++) {
                    JSONObject jsonObjectMirror = jsonObject.getJSONArray(JSON_MIRROR).getJSONObject(mirror);
                    String path_url[] = jsonObjectMirror.getString(JSON_DOWNLOAD_LINK).split("\\.");
                    if(path_url[path_url.length - 1].equals("torrent")) {
                        torrent=jsonObjectMirror.getString(JSON_DOWNLOAD_LINK);}
                    else{
                        download_link=jsonObjectMirror.getString(JSON_DOWNLOAD_LINK);
                    }

                }
            }
        }catch (Exception e){

        }

        // No links.next is read here, so next_link is always empty for this variant.
        String next_link = "";

        return new Videomodel(bean_id , bean_image, bean_title, bean_release_date, added_date, bean_rating,
                downloads, views, print, bean_duration, generi, language,  country, description, actors,
                directos, writer, category_id, category, "", category_sortid,"Movie" ,next_link,trailour,download_link,torrent,rated);




    }
    /**
     * Parses a video item through the shorter Videomodel constructor with a "Video" tag. Album and
     * link are required. Unlike the other item parsers, it checks has("categories") first, so a
     * video without categories is accepted with empty category fields.
     */
    public static Videomodel getVideoBeanFromJSONObject(JSONObject jsonObject) throws JSONException {
        int bean_id = jsonObject.getInt(JSON_KEY_ID);

        String bean_name = jsonObject.getString(JSON_KEY_TITLE);
        String bean_album = jsonObject.getString(JSON_KEY_ALBUM);
        String bean_image = jsonObject.getString(JSON_KEY_POSTER);
        String added_date = jsonObject.getString(JSON_KEY_ADDED_DATE);
        String downloads = jsonObject.getString(JSON_KEY_DOWNLOADS);
        String views = jsonObject.getString(JSON_KEY_VIEWS);
        String link_url = jsonObject.getString(JSON_KEY_VIDEOLINK);


        String category_id = "";
        String category_status="";
        String category="";
        if(jsonObject.has(JSON_CATEGORY)) {
            if (jsonObject.getJSONArray(JSON_CATEGORY) != null && jsonObject.getJSONArray(JSON_CATEGORY).length() > 0) {
                int i;
                for (i = 0; i < jsonObject.getJSONArray(JSON_CATEGORY).length(); i++) {
                    JSONObject jsonObjectCategory = jsonObject.getJSONArray(JSON_CATEGORY).getJSONObject(i);
                    category_id = jsonObjectCategory.getString(JSON_CATEGORY_ID);
                    category = category.concat(jsonObjectCategory.getString(JSON_KEY_CATEGORY_NAME)).concat(",");
                    // Status is optional per category. When several categories carry one the last
                    // wins, and it stays empty if none do.
                    if(jsonObjectCategory.has(JSON_KEY_CATEGORY_STATUS)){
                        category_status = jsonObjectCategory.getString(JSON_KEY_CATEGORY_STATUS);
                    }


                }
            }
        }

        // Follows the same paging rule as the movie parser: when links is absent, the next link is
        // an empty string.
        String next_link = jsonObject.has("links")? jsonObject.getJSONObject("links").getString("next"):"";
        return new Videomodel(bean_id, bean_image, bean_name, added_date, downloads, views,
               bean_album, link_url, category_id, category, category_status,"","Video" ,next_link);

    }

    /**
     * Builds a channel entry with downloads and album passed as empty strings. When links is
     * present, links.android fills both the link position and the final argument. A links object
     * without an android key makes the method throw.
     */
    public static Videomodel getChannelBeanFromJSONObject(JSONObject jsonObject) throws JSONException {
        int bean_id = jsonObject.getInt(JSON_KEY_ID);

        String bean_name = jsonObject.getString(JSON_KEY_TITLE);
        String bean_image = jsonObject.getString(JSON_KEY_POSTER);
        String added_date = jsonObject.getString(JSON_KEY_ADDED_DATE);
        String views = jsonObject.getString(JSON_KEY_VIEWS);


        String category_id = "";
        String category="";
        // There is no has() guard here, unlike getVideoBeanFromJSONObject, so an item without
        // categories throws.
        if(jsonObject.getJSONArray(JSON_CATEGORY)!=null&&jsonObject.getJSONArray(JSON_CATEGORY).length()>0) {
            int i;
            for (i = 0; i < jsonObject.getJSONArray(JSON_CATEGORY).length(); i++) {
                JSONObject jsonObjectCategory = jsonObject.getJSONArray(JSON_CATEGORY).getJSONObject(i);
                category_id = jsonObjectCategory.getString(JSON_CATEGORY_ID);
                category = category.concat(jsonObjectCategory.getString(JSON_KEY_CATEGORY_NAME)).concat(",");


            }
        }

        String android = "";
        if(jsonObject.has("links")){
            android =  jsonObject.getJSONObject("links").getString("android");
        }

        return new Videomodel(bean_id, bean_image, bean_name, added_date, "", views,
                "", android, category_id, category, "","","Channel", android);

    }


    /**
     * Builds one music entry whose title and link come from the mirrors rather than from the item
     * itself. With several mirrors, the last one's name and url win; with an empty mirrors array,
     * both stay empty.
     */
    public static Videomodel getMusicBeanFromJSONObject(JSONObject jsonObject) throws JSONException {
        int bean_id = jsonObject.getInt(JSON_KEY_ID);
        String bean_title="";
        String link_url="";
        String bean_image = jsonObject.getString(JSON_KEY_POSTER);
        String added_date = jsonObject.getString(JSON_KEY_ADDED_DATE);
        String views = jsonObject.getString(JSON_KEY_VIEWS);

        String description="";

        String category_id="";
        String category="";
        if(jsonObject.getJSONArray(JSON_CATEGORY)!=null&&jsonObject.getJSONArray(JSON_CATEGORY).length()>0) {
            int i;
            for (i = 0; i < jsonObject.getJSONArray(JSON_CATEGORY).length(); i++) {
                JSONObject jsonObjectCategory = jsonObject.getJSONArray(JSON_CATEGORY).getJSONObject(i);
                category_id = jsonObjectCategory.getString(JSON_CATEGORY_ID);
                category = category.concat(jsonObjectCategory.getString(JSON_KEY_CATEGORY_NAME)).concat(",");

            }
        }

        String android = "";
        if(jsonObject.has("links")){
            android =  jsonObject.getJSONObject("links").getString("android");
        }
        // The mirrors key must be present, even as an empty array, or getJSONArray throws.
        if(jsonObject.getJSONArray(JSON_MIRROR)!=null&&jsonObject.getJSONArray(JSON_MIRROR).length()>0) {
            int i;
            for (i = 0; i < jsonObject.getJSONArray(JSON_MIRROR).length(); i++) {
                JSONObject jsonObjectMirror = jsonObject.getJSONArray(JSON_MIRROR).getJSONObject(i);
                description =jsonObjectMirror.getString(JSON_DOWNLOAD_LINK);
                bean_title = jsonObjectMirror.getString("name");
                link_url = jsonObjectMirror.getString(JSON_DOWNLOAD_LINK);

            }
        }

        return new Videomodel(bean_id, bean_image, bean_title, added_date, "", views,"",
                link_url, category_id, category, "","","Music", android);

    }













    /**
     * Returns an empty list for null or empty input. Otherwise it adds one SliderModel per
     * element, in array order. The first element that fails stops the loop and throws, so the
     * partial list is discarded.
     */
    public static ArrayList<SliderModel> getSliderBeanListFromJSONArray(JSONArray jsonArray) throws JSONException {


        ArrayList<SliderModel> sliderModels = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {

                sliderModels.add(getSliderBeanFromJSONObject(jsonArray.getJSONObject(i)));
            }
        }

        return sliderModels;

    }
    /**
     * Follows the same empty-input and fail-fast pattern as getSliderBeanListFromJSONArray, with
     * each element parsed as a genre.
     */
    public static ArrayList<SliderModel> getGenereListFromJSONArray(JSONArray jsonArray) throws JSONException {


        ArrayList<SliderModel> sliderModels = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {

                sliderModels.add(getGenereBeanFromJSONObject(jsonArray.getJSONObject(i)));
            }
        }

        return sliderModels;

    }
    /**
     * Adds one movie per element in order. A missing categories or mirrors array in any element
     * aborts the whole list.
     */
    public static List<Videomodel> getMovieBeanListFromJSONArray(JSONArray jsonArray) throws JSONException {

        List<Videomodel> videomodels = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                videomodels.add(getMoviewBeanFromJSONObject(jsonArray.getJSONObject(i)));
            }
        }

        return videomodels;
    }
    /**
     * Because getAllMoviewBeanFromJSONObject swallows category and mirror errors, this list fails
     * only when an element lacks a required plain field such as id or title.
     */
    public static List<Videomodel> getallMovieBeanListFromJSONArray(JSONArray jsonArray) throws JSONException {

        List<Videomodel> videomodels = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                videomodels.add(getAllMoviewBeanFromJSONObject(jsonArray.getJSONObject(i)));
            }
        }

        return videomodels;
    }
    /**
     * Videos may omit categories without failing the list, since getVideoBeanFromJSONObject guards
     * that key.
     */
    public static List<Videomodel> getVideoBeanListFromJSONArray(JSONArray jsonArray) throws JSONException {

        List<Videomodel> videomodels = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                videomodels.add( getVideoBeanFromJSONObject(jsonArray.getJSONObject(i)));
            }
        }

        return videomodels;
    }
    /**
     * Channels are parsed one per element. Any element lacking categories throws.
     */
    public static List<Videomodel> getChannelBeanListFromJSONArray(JSONArray jsonArray) throws JSONException {

        List<Videomodel> videomodels = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                videomodels.add( getChannelBeanFromJSONObject(jsonArray.getJSONObject(i)));
            }
        }

        return videomodels;
    }
    /**
     * Builds one entry per album inline instead of going through getMusicBeanFromJSONObject.
     * Title, description and downloads come from the album itself, and no mirrors are read, so the
     * link position is empty. The description goes in as a fifteenth constructor argument.
     */
    public static List<Videomodel> getMusicBeanListFromJSONArrayAlbum(JSONArray jsonArray) throws JSONException {
        Videomodel videomodel;
        List<Videomodel> videomodels = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                int bean_id = object.getInt(JSON_KEY_ID);
                String bean_title = object.getString(JSON_KEY_TITLE);
                String description = object.getString(JSON_KEY_DESCRIPTION);
                String bean_image = object.getString(JSON_KEY_POSTER);
                String added_date = object.getString(JSON_KEY_ADDED_DATE);

                String downloads = object.getString(JSON_KEY_DOWNLOADS);
                String views = object.getString(JSON_KEY_VIEWS);


                String category_id = "";
                String category = "";
                if (object.getJSONArray(JSON_CATEGORY) != null && object.getJSONArray(JSON_CATEGORY).length() > 0) {
                    int i1;
                    for (i1 = 0; i1 < object.getJSONArray(JSON_CATEGORY).length(); i1++) {
                        JSONObject jsonObjectCategory = object.getJSONArray(JSON_CATEGORY).getJSONObject(i1);
                        category_id = jsonObjectCategory.getString(JSON_CATEGORY_ID);
                        category = category.concat(jsonObjectCategory.getString(JSON_KEY_CATEGORY_NAME)).concat(",");

                    }
                }

                // links.android is only read when links exists, but a links object without android
                // throws.
                String android = "";
                if (object.has("links")) {
                    android = object.getJSONObject("links").getString("android");
                }

                 videomodel = new Videomodel(bean_id, bean_image, bean_title, added_date, downloads, views,
                "","", category_id, category, "","","Music", android,description);

                videomodels.add(videomodel);

            }
        }

        return videomodels;
    }
    /**
     * Expands each music item into one entry per mirror with a non-empty url. For example, an item
     * with three mirrors, one of them with an empty url, yields two entries. Both share the item's
     * id, poster, date, views, categories and links.android, and each takes its own mirror's name
     * as title and url as link. An item with an empty mirrors array adds nothing.
     */
    public static List<Videomodel> getMusicBeanListFromJSONArray(JSONArray jsonArray) throws JSONException {

        List<Videomodel> videomodels = new ArrayList<>();

        if (jsonArray != null && jsonArray.length() > 0) {

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                int bean_id = object.getInt(JSON_KEY_ID);

                String bean_image = object.getString(JSON_KEY_POSTER);
                String added_date = object.getString(JSON_KEY_ADDED_DATE);
                String views = object.getString(JSON_KEY_VIEWS);


                String category_id = "";
                String category = "";
                if (object.getJSONArray(JSON_CATEGORY) != null && object.getJSONArray(JSON_CATEGORY).length() > 0) {
                    int i1;
                    for (i1 = 0; i1 < object.getJSONArray(JSON_CATEGORY).length(); i1++) {
                        JSONObject jsonObjectCategory = object.getJSONArray(JSON_CATEGORY).getJSONObject(i1);
                        category_id = jsonObjectCategory.getString(JSON_CATEGORY_ID);
                        category = category.concat(jsonObjectCategory.getString(JSON_KEY_CATEGORY_NAME)).concat(",");

                    }
                }

                String android = "";
                if (object.has("links")) {
                    android = object.getJSONObject("links").getString("android");
                }
                if(object.getJSONArray(JSON_MIRROR)!=null&&object.getJSONArray(JSON_MIRROR).length()>0) {
                    int i2;
                    for (i2 = 0; i2 < object.getJSONArray(JSON_MIRROR).length(); i2++) {
                        JSONObject jsonObjectMirror = object.getJSONArray(JSON_MIRROR).getJSONObject(i2);
                        String description =jsonObjectMirror.getString(JSON_DOWNLOAD_LINK);
                        String bean_title = jsonObjectMirror.getString("name");
                        String link_url = jsonObjectMirror.getString(JSON_DOWNLOAD_LINK);
                        // Empty urls are skipped, so the list can hold fewer entries than there
                        // are mirrors.
                        if(!link_url.equals("")) {
                            Videomodel videomodel = new Videomodel(bean_id, bean_image, bean_title, added_date, "", views, "",
                                    link_url, category_id, category, "", "", "Music", android);
                            videomodels.add(videomodel);
                        }

                    }
                }
            }
        }
        return videomodels;
    }


    /**
     * Returns the array under "sliders". getSliderJSONObject and getSliderdateJSONObject read the
     * same key as an object, so which method applies depends on the response shape.
     */
    public static JSONArray getSlideJSON(JSONObject jsonObject)
            throws JSONException {
        return jsonObject.getJSONArray(Sliders);
    }

    /**
     * getMovieJSON and getSliderJson both return the "data" array. getMoviewdateJSONObject reads
     * "data" as an object instead, and getJSONObject throws if the value is an array.
     */
    public static JSONArray getMovieJSON(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONArray(JSON_KEY_DATA);
    }
    public static JSONArray getSliderJson(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONArray(JSON_KEY_DATA);
    }

    public static JSONObject getMoviewdateJSONObject(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(JSON_KEY_DATA);
    }
    /**
     * Reads "categories" as an object, whereas the item parsers read the same key as an array.
     */
    public static JSONObject geGenereJSONObject(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(JSON_CATEGORY);
    }
    public static JSONObject getSliderdateJSONObject(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(Sliders);
    }


    /**
     * Each of these section getters returns the object under one top-level key (movies, videos,
     * channels or music) and throws if that key is missing.
     */
    public static JSONObject getMovieJSONObject(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(JSON_KEY_MOVIE);
    }
    public static JSONObject getVideosJSONObject(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(JSON_KEY_VIDEO);
    }
    public static JSONObject getChannelJSONObject(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(JSON_KEY_Channel);
    }
    public static JSONObject getMusicJSONObject(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(JSON_MUDIC);
    }
    public static JSONObject getSliderJSONObject(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(Sliders);
    }

    /**
     * Returns the "App_info" object, which must be a JSON object rather than an array.
     */
    public static JSONObject getUpdate(JSONObject jsonObject) throws JSONException {
        return jsonObject.getJSONObject(appinfo);
    }





    /**
     * Throws JSONException when status_code is missing or cannot be read as an int.
     */
    public static int getJSONResponseStatus(JSONObject response)
            throws JSONException {
        return response.getInt(status_code);
    }








}
