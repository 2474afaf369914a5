/*
 * Checks the JSON helpers that turn API answers into SliderModel and Videomodel objects: the home
 * answer's section accessors, and the movie, video, channel and music parsers. Test data is
 * written with single quotes and converted by json. MOVIE is reused and edited per test to drop or
 * replace one field at a time. Movie parsing comes in a strict form that throws JSONException on a
 * missing field and a lenient form that tolerates some of them, and the tests pin which fields
 * each form needs.
 */
package com.milavia.ebravo.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.milavia.ebravo.model.SliderModel;
import com.milavia.ebravo.model.Videomodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSONTest {

    /**
     * One complete movie record with two categories and two mirrors, a torrent then an mp4, so the
     * parsers can be checked for joining names and splitting links.
     */
    static final String MOVIE = "{'id':7,'title':'River Run','poster':'m1','release_date':'2023-01-10',"
            + "'added_date':'2024-01-02','rating':'7.1','downloads':12,'views':40,'print':'HDRip',"
            + "'duration':'110 min','genre':'Action, Drama','language':'English','country':'USA',"
            + "'description':'d','actors':'a','directors':'b','writer':'w','rated':'PG',"
            + "'categories':[{'id':1,'name':'Hollywood','sortid':'5'},{'id':2,'name':'Drama','sortid':'6'}],"
            + "'mirrors':[{'url':'https://x/r.torrent'},{'url':'https://x/r.mp4'}]}";

    /**
     * Every single quote becomes a double quote, so test strings cannot hold an apostrophe inside
     * a value.
     */
    static JSONObject json(String text) throws JSONException {
        return new JSONObject(text.replace('\'', '"'));
    }

    @Test
    public void homeAnswerReadsThroughEveryAccessor() throws JSONException {
        JSONObject home = json("{'status_code':200,'categories':{'data':[{'id':3,'name':'TV Shows'}]},"
                + "'sliders':{'data':[{'id':1,'title':'New','poster':'1'}]},'movies':{'data':[" + MOVIE + "]},"
                + "'videos':{'data':[]},'channels':{'data':[]},'music':{'data':[]},'App_info':{}}");
        assertEquals(200, JSON.getJSONResponseStatus(home));
        // getMovieJSON takes a section's data array and serves categories, videos, channels and
        // music as well as movies.
        List<SliderModel> genres = JSON.getGenereListFromJSONArray(JSON.getMovieJSON(JSON.geGenereJSONObject(home)));
        assertEquals("3", genres.get(0).getId());
        assertEquals("TV Shows", genres.get(0).getTitle());
        SliderModel slider = JSON.getSliderBeanListFromJSONArray(JSON.getSliderJson(JSON.getSliderdateJSONObject(home))).get(0);
        assertEquals("1", slider.getImage());
        assertEquals(1, JSON.getMovieBeanListFromJSONArray(JSON.getMovieJSON(JSON.getMovieJSONObject(home))).size());
        assertEquals(0, JSON.getMovieJSON(JSON.getVideosJSONObject(home)).length());
        assertEquals(0, JSON.getMovieJSON(JSON.getChannelJSONObject(home)).length());
        assertEquals(0, JSON.getMovieJSON(JSON.getMusicJSONObject(home)).length());
        // getSliderJSONObject and getSliderdateJSONObject return the same section here.
        assertEquals(JSON.getSliderJSONObject(home), JSON.getSliderdateJSONObject(home));
        // getUpdate reads App_info, which is empty, so its length is 0.
        assertEquals(0, JSON.getUpdate(home).length());
        // getSlideJSON and getMoviewdateJSONObject need keys this answer lacks, so both throw, as
        // does a body with no status_code.
        assertThrows(JSONException.class, () -> JSON.getSlideJSON(home));
        assertThrows(JSONException.class, () -> JSON.getMoviewdateJSONObject(home));
        assertThrows(JSONException.class, () -> JSON.getJSONResponseStatus(json("{}")));
    }

    @Test
    public void movieParsingSplitsMirrorsAndJoinsCategories() throws JSONException {
        Videomodel strict = JSON.getMoviewBeanFromJSONObject(json(MOVIE));
        assertEquals("2023-01-10", strict.getReleaseDate());
        assertEquals("110 min", strict.getDuration());
        // Category names are joined with a trailing comma, while the id and sort id come from the
        // last category: id 2 and sortid 6.
        assertEquals("Hollywood,Drama,", strict.getCategoryNmae());
        assertEquals("2", strict.getCategoryId());
        assertEquals("6", strict.getCategorySortId());
        // The two mirrors land in separate fields: the mp4 as download link and the torrent as
        // torrent link.
        assertEquals("https://x/r.mp4", strict.getDownloadLink());
        assertEquals("https://x/r.torrent", strict.getTorrentLink());
        assertEquals("PG", strict.getRated());
        // An absent trailer gives an empty string, and the main category is set to Movie.
        assertEquals("", strict.getTrailor());
        assertEquals("Movie", strict.getMaincategory());

        Videomodel lenient = JSON.getAllMoviewBeanFromJSONObject(json(MOVIE));
        assertEquals("Hollywood,Drama,", lenient.getCategoryNmae());
        assertEquals("https://x/r.mp4", lenient.getDownloadLink());

        // A links.next value on the object becomes its next link.
        JSONObject paged = json(MOVIE).put("links", json("{'next':'https://x/p2'}"));
        assertEquals("https://x/p2", JSON.getMoviewBeanFromJSONObject(paged).getNextLink());
    }

    @Test
    public void strictMovieParsingRefusesWhatLenientSkips() throws JSONException {
        // A category without sortid makes the strict list parse throw, while the lenient one still
        // returns the item, with the name joined as A,.
        JSONObject noSortId = json(MOVIE).put("categories", new JSONArray().put(json("{'id':1,'name':'A'}")));
        assertThrows(JSONException.class, () -> JSON.getMovieBeanListFromJSONArray(new JSONArray().put(noSortId)));
        Videomodel lenient = JSON.getallMovieBeanListFromJSONArray(new JSONArray().put(noSortId)).get(0);
        assertEquals("A,", lenient.getCategoryNmae());
        assertEquals("", lenient.getDownloadLink());

        // Without mirrors the strict parser throws and the lenient one gives an empty download
        // link.
        JSONObject noMirrors = json(MOVIE);
        noMirrors.remove("mirrors");
        assertThrows(JSONException.class, () -> JSON.getMoviewBeanFromJSONObject(noMirrors));
        assertEquals("", JSON.getAllMoviewBeanFromJSONObject(noMirrors).getDownloadLink());

        // The title is required even by the lenient parser.
        JSONObject noTitle = json(MOVIE);
        noTitle.remove("title");
        assertThrows(JSONException.class, () -> JSON.getAllMoviewBeanFromJSONObject(noTitle));
    }

    @Test
    public void videoAndChannelParsing() throws JSONException {
        Videomodel video = JSON.getVideoBeanListFromJSONArray(new JSONArray().put(json(
                "{'id':5,'title':'Ep 1','album':'Kitchen','poster':'v1','added_date':'d','downloads':1,'views':2,"
                        + "'link':'https://x/e1.mp4','categories':[{'id':3,'name':'TV','status':'1'},{'id':4,'name':'News'}]}"))).get(0);
        // For a video, link becomes the download link, categories join as for movies, the id comes
        // from the last category (4), and the status comes from the one category that has it (1).
        assertEquals("Kitchen", video.getAlbum());
        assertEquals("https://x/e1.mp4", video.getDownloadLink());
        assertEquals("TV,News,", video.getCategoryNmae());
        assertEquals("4", video.getCategoryId());
        assertEquals("1", video.getCategoryStatus());
        assertEquals("Video", video.getMaincategory());
        JSONObject bare = json("{'id':6,'title':'t','album':'a','poster':'v2','added_date':'d','downloads':0,'views':0,'link':'l'}");
        // A video with no categories key parses with an empty category name.
        assertEquals("", JSON.getVideoBeanFromJSONObject(bare).getCategoryNmae());

        Videomodel channel = JSON.getChannelBeanListFromJSONArray(new JSONArray().put(json(
                "{'id':9,'title':'City','poster':'c1','added_date':'d','views':300,'categories':[{'id':4,'name':'News'}],"
                        + "'links':{'android':'https://x/live.m3u8'}}"))).get(0);
        // A channel's stream is read from links.android, and with no downloads field getDownload
        // is empty; a channel without links throws.
        assertEquals("https://x/live.m3u8", channel.getDownloadLink());
        assertEquals("Channel", channel.getMaincategory());
        assertEquals("", channel.getDownload());
        assertThrows(JSONException.class, () -> JSON.getChannelBeanFromJSONObject(
                json("{'id':9,'title':'City','poster':'c1','added_date':'d','views':3}")));
    }

    @Test
    public void musicAlbumsAndTracksPerMirror() throws JSONException {
        JSONObject album = json("{'id':4,'title':'Summer','description':'pop','poster':'p','added_date':'d',"
                + "'downloads':7,'views':21,'categories':[{'id':5,'name':'Pop'}],"
                + "'mirrors':[{'name':'One','url':'https://x/1.mp3'},{'name':'Gap','url':''},{'name':'Two','url':'https://x/2.mp3'}]}");
        JSONArray albums = new JSONArray().put(album);

        // The album parser keeps one item per album, with its title and description.
        Videomodel parsedAlbum = JSON.getMusicBeanListFromJSONArrayAlbum(albums).get(0);
        assertEquals("Summer", parsedAlbum.getVideoName());
        assertEquals("pop", parsedAlbum.getDescritption());
        assertEquals("Music", parsedAlbum.getMaincategory());

        // The track parser makes one item per mirror with a non-empty url: three mirrors, one of
        // them empty, give 2 tracks, each named after its mirror and carrying the album id 4.
        List<Videomodel> tracks = JSON.getMusicBeanListFromJSONArray(albums);
        assertEquals(2, tracks.size());
        assertEquals("Two", tracks.get(1).getVideoName());
        assertEquals("https://x/2.mp3", tracks.get(1).getDownloadLink());
        assertEquals(4, tracks.get(1).getId());

        // Parsing the album as a single object keeps the name and link of its last mirror.
        Videomodel lastMirror = JSON.getMusicBeanFromJSONObject(album);
        assertEquals("Two", lastMirror.getVideoName());
        assertEquals("https://x/2.mp3", lastMirror.getDownloadLink());
    }
}
