/*
 * Shows one item, taken from the shared Videomodel instance, on a detail screen: its image, text
 * fields and counters, plus a horizontal list of related items loaded from the server. The related
 * list fetches further pages as the user scrolls near its end. Tapping a related item swaps that
 * item in as the current model and refills this same screen rather than opening a new one. The
 * watch, download and torrent buttons report a view or download count to the server, and the
 * downloads hand files to MediaDownloadManager. Download ids are saved in shared preferences under
 * the file name, so isMediaDownloading can refuse a second download of a file while the first is
 * paused, pending or running. The first-page load, the paging loader and item taps all share the
 * related list, its adapter, the next-page link and the paging flag.
 */
package com.milavia.ebravo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.milavia.ebravo.R;
import com.milavia.ebravo.adapter.Videoadapter;
import com.milavia.ebravo.adapter.ViewAllAdapter;
import com.milavia.ebravo.database.DatabaseAdapter;
import com.milavia.ebravo.database.MediaBean;
import com.milavia.ebravo.model.Videomodel;
import com.milavia.ebravo.reuseable.Toolbar;
import com.milavia.ebravo.reuseable.callback.OnClick;
import com.milavia.ebravo.utilities.Constants;
import com.milavia.ebravo.utilities.JSON;
import com.milavia.ebravo.utilities.MediaDownloadManager;
import com.milavia.ebravo.utilities.Requests;
import com.milavia.ebravo.utilities.SDCardManager;
import com.milavia.ebravo.utilities.Utilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetail extends AppCompatActivity
{
    TextView watch_,download_txt;
    TextView video_name;
    TextView sub_category;
    TextView main_category;
    ReadMoreTextView actors_;
    ReadMoreTextView director_;
    ReadMoreTextView description_;
    TextView length_;
    TextView release_;
    TextView tralor_btn;
    TextView download;
    RecyclerView related_list;
    Videoadapter videoadapter;
    Videoadapter movieadapter;
    ImageView videoimage;
    TextView reted;
    ImageView play_;
    LinearLayout video_detail;
    LinearLayout header;
    OnClick listener;
    String mainCat;
    LinearLayout watch_layout;
    Videomodel videomodel;
    VideoView videoview;
    ImageView play_icon;
    ImageView vidoe_playholder;
    RelativeLayout parent1;
    MediaController mediaController;
    List<Videomodel> allvideo;
    RelativeLayout genere_layout;
    TextView total_download;
    TextView total_view;
    LinearLayout trailor;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    LinearLayout torent_download;
    LinearLayout video_layout;
    RelativeLayout rated_layout;
    TextView language_;
    TextView added_;
    RelativeLayout movie_layout;
    TextView quality_;
    TextView country_;
    TextView torrent_txt;
    RelativeLayout view_down;
    TextView genre_;
    TextView writer_;
    LinearLayout download_layout_;
    TextView torrent_download;
    View view_;
    TextView detail_view_temp,detail_download_temp;
    LinearLayout videodetail_temp;
    ImageView wath_online;
    TextView detail_download;
    TextView detail_view,watchonline_txt;
    TextView download_msg;
    ScrollView lockablescroll;
    /**
     * Because this is final and true, the scroll view's touch listener always returns false, so
     * the scroll view handles every touch itself.
     */
    final boolean mScrollable = true;
    long refrenceId=-1;
    TextView realeated_header;
    ViewAllAdapter adapter;
    Toolbar toolbar;
    LinearLayoutManager myLayoutManager;
    ProgressBar viewall_progress;
    /**
     * True while a next-page request for the related list is in flight.
     */
    boolean isupdating=false;
    DatabaseAdapter database;
    /**
     * Holds the "next" URL from the "links" object of the latest related-list response. It is null
     * before any response arrives, and the text "null" when the server reports no further page.
     */
    String nextlink;
    ImageView change_img;
    Intent i;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_detail);
        // The download manager is set up before any button listener can call startdownload or
        // isMediaDownloading.
        MediaDownloadManager.initDownloadManager(getApplicationContext());
        database=new DatabaseAdapter(getApplicationContext());
        // initialize must run before listener, because listener attaches handlers to views that
        // initialize looks up, and its handlers read the videomodel that initialize sets.
        initialize();
        listener();
        toolbar=new Toolbar("MediaHub",this);
        toolbar.initializeView();
    }

    // method to initialize above UI component
    private void initialize()
    {
        download_msg=findViewById(R.id.download_msg);
        lockablescroll=findViewById(R.id.lockablescroll);
        realeated_header=findViewById(R.id.realeated_header);
        viewall_progress=findViewById(R.id.viewall_progress);
        related_list=findViewById(R.id.related_list);
        related_list.setItemAnimator(new DefaultItemAnimator());
        related_list.setHasFixedSize(true);
        related_list.setNestedScrollingEnabled(false);
        related_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // More items are requested once the last visible position is within 9 of the end.
                // For example, with total 20, lastpos 11 gives 20 >= 20 and triggers a load, while
                // lastpos 10 gives 19 and does not.
                int total=recyclerView.getAdapter().getItemCount();
                myLayoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
                int lastpos=myLayoutManager.findLastVisibleItemPosition();
                boolean lastposbool= lastpos+9>=total;
                myLayoutManager.findFirstVisibleItemPosition();
                // The isupdating flag stops repeated scroll events from firing several page
                // requests at once. It is cleared when the page's answer or error arrives.
                if(total>0 && lastposbool && !isupdating)
                {

                    // A JSON null read through getString comes back as the text "null", so both
                    // forms mean there is no further page.
                    if(nextlink!=null && !nextlink.equals("null"))
                    {
                        isupdating=true;
                        viewall_progress.setVisibility(View.VISIBLE);
                        // update appends the new page to allvideo. It relies on getmovie having
                        // already set the adapter, which holds here because total is greater than
                        // zero.
                        update(nextlink);
                    }
                }
                Log.d("POS",String.valueOf(total));
                Log.d("POS",String.valueOf(lastpos));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        allvideo=new ArrayList<Videomodel>();
        genere_layout=findViewById(R.id.genere_layout);
        detail_download_temp=findViewById(R.id.detail_download_temp);
        detail_view_temp=findViewById(R.id.detail_view_temp);
        videodetail_temp=findViewById(R.id.videodetail_temp);
        watch_layout = findViewById(R.id.watch_layout);
        detail_download = findViewById(R.id.detail_download);
        detail_view = findViewById(R.id.detail_view);
        related_list=findViewById(R.id.related_list);
        videoimage=findViewById(R.id.videoimage);
        video_detail=findViewById(R.id.video_detail);
        rated_layout=findViewById(R.id.rated_layout);
        // The item to show comes from the shared Videomodel instance, and populate below reads
        // every field from it.
        videomodel= Videomodel.getInstance().getResourceModel();
        reted=findViewById(R.id.reted);
        // Maps each download file name to its download id. startdownload writes these entries and
        // isMediaDownloading reads and prunes them.
        pref = getApplicationContext().getSharedPreferences("My Pref", MODE_PRIVATE);
        editor = pref.edit();
        torrent_download=findViewById(R.id.torrent_download);
        wath_online=findViewById(R.id.wath_online);
        download=findViewById(R.id.download);
        sub_category = findViewById(R.id.sub_category);
        main_category = findViewById(R.id.main_category);
        video_name = findViewById(R.id.video_name);
        release_ = findViewById(R.id.release_);
        length_ = findViewById(R.id.length_);
        actors_ = findViewById(R.id.actors_);
        director_ = findViewById(R.id.director_);
        description_ = findViewById(R.id.description_);
        populate(videomodel);
        related_list.setHasFixedSize(true);
        // The layout manager must be set before the scroll listener runs, because the listener
        // casts it to LinearLayoutManager. The adapter itself is attached later, when getmovie's
        // response arrives.
        related_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
    }

    // method to set value to UI component
    private void populate(Videomodel vide)
    {
        int img=0;
        try
        {
            // The four short names pick bundled images. Any URL containing "ebravo" is loaded from
            // the network instead. If anything in this block throws, for example on a null URL,
            // the catch shows the placeholder.
            if(vide.getImgUrl().equals("m1"))
                img=R.mipmap.m1;
            else if(vide.getImgUrl().equals("m2"))
                img=R.mipmap.m2;
            else if(vide.getImgUrl().equals("v1"))
                img=R.mipmap.v1;
            else if(vide.getImgUrl().equals("v2"))
                img=R.mipmap.v2;
            if(vide.getImgUrl().contains("ebravo"))
            {
                Picasso.with(getApplication()).load(vide.getImgUrl()).error(R.mipmap.placeholder).into(videoimage);
            }
            else
                Picasso.with(getApplication()).load(img).error(R.mipmap.placeholder).into(videoimage);
        }
        catch (Exception e)
        {

            Picasso.with(getApplication()).load(R.mipmap.placeholder).error(R.mipmap.placeholder).into(videoimage);
        }
        // For movies, a message is shown that starts a download of an app file when tapped. It
        // goes through startdownload, so the same in-progress check applies to it.
        if(vide.getMaincategory().equals("Movie"))
        {
            download_msg.setVisibility(View.VISIBLE);
           download_msg.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   startdownload("https://downloads.mediahub.example/data1/softwares/app/utorrent.client-2.125-181.apk","utorrent.apk");
               }
           });
        }
        // Every category other than "Video" gets the full detail layout. Its related items are
        // requested by category id in random order.
        if(!vide.getMaincategory().equals("Video"))
        {
            getmovie("https://api.mediahub.example/public/api/v1/movies?includes=categories&order_by=random&category="+vide.getCategoryId());
            // An empty download link hides both the download button and the watch layout. Because
            // of the else-if, the torrent link is checked only when a download link exists.
            if (vide.getDownloadLink().equals(""))
            {
                download.setVisibility(View.GONE);
                watch_layout.setVisibility(View.GONE);
            }
            else if (vide.getTorrentLink().equals(""))
            {
                torrent_download.setVisibility(View.GONE);
            }
            try
            {
                // Comma-separated genres are joined back with ", " after each part, so
                // "Action,Drama" shows as "Action, Drama, ". If reading the genre throws, the text
                // is left as it was.
                if(vide.getGener().contains(","))
                {
                    String[] parts=vide.getGener().split(",");
                    String genres="";
                    for(int i=0;i<parts.length;i++)
                        genres=genres+parts[i]+", ";
                    main_category.setText(genres);
                }
                else
                    main_category.setText(vide.getGener());
            }
            catch (Exception e)
            {

            }
            if(vide.getRated().equals(""))
                reted.setVisibility(View.GONE);
            else
                reted.setText(vide.getRated());
            sub_category.setText(vide.getCategoryNmae());
            video_name.setText(vide.getVideoName());
            release_.setText(vide.getReleaseDate());
            length_.setText(vide.getDuration());
            // Actors are rejoined the same way, so "A,B" becomes "A, B, ".
            if(vide.getActor().contains(","))
            {
                String[] parts=vide.getActor().split(",");
                String actors="";
                for(int i=0;i<parts.length;i++)
                    actors=actors+parts[i]+", ";
                try
                {
                    actors_.setText(actors);
                }
                catch (Exception e)
                {
                }
            }
            else
                actors_.setText(vide.getActor());
            // Directors get the same comma handling as genres and actors.
            if(vide.getDirectors().contains(","))
            {
                String[] parts=vide.getDirectors().split(",");
                String directors="";
                for(int i=0;i<parts.length;i++)
                    directors=directors+parts[i]+", ";
                director_.setText(directors);
            }
            else
                director_.setText(vide.getDirectors());
            // Strips punctuation and markup characters from the description. Each "&quot;" is
            // shown as two apostrophes.
            description_.setText(vide.getDescritption().replaceAll("&quot;", "\0").replaceAll("[&;|?*<\":>+\\[\\]/']","") .replaceAll ( "\0", "''" ));
            detail_view.setText(vide.getViews());
            detail_download.setText(vide.getDownload());
        }
        else
        {
            // For videos, the related items are the other entries of the same album. The album
            // name is trimmed and URI-encoded here, so getmovie's space replacement finds nothing
            // to change.
            getmovie("https://api.mediahub.example/public/api/v1/videos?albumName="+Uri.encode(vide.getAlbum().trim()));
            // This hides the genre, rating and movie detail sections and the torrent button, and
            // shows the compact view and download counters instead.
            genere_layout.setVisibility(View.GONE);
            videodetail_temp.setVisibility(View.VISIBLE);
            reted.setVisibility(View.GONE);
            video_name.setText(vide.getVideoName());
            rated_layout.setVisibility(View.GONE);
            video_detail.setVisibility(View.GONE);
            torrent_download.setVisibility(View.GONE);
            detail_view_temp.setText(vide.getViews());
            detail_download_temp.setText(vide.getDownload());

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    private void listener()
    {
        lockablescroll.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning false passes the touch on to the scroll view. Returning true would
                // consume the touch and block scrolling.
                if (!mScrollable)
                    return true;
                else
                    return false;
            }
        });
         // ViewAllAdapter receives this callback in getmovie and calls it when a related item is
         // tapped. The category passed in is ignored here and "Movie" is sent in its place.
         listener=new OnClick()
        {
            @Override
            public void onClick(View view, int position, String main)
            {
                ImageView imageView= view.findViewById(R.id.movie_img);
                descriptionPage(imageView,position,"Movie");
            }
        };
        wath_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view count is posted to the videos or movies endpoint depending on the
                // item's main category, before playback starts.
                if (videomodel.getMaincategory().equals("Video"))
                    update_Click("https://api.mediahub.example/public/api/v1/videos/views/"+ videomodel.getId());
                else
                    update_Click("https://api.mediahub.example/public/api/v1/movies/views/"+ videomodel.getId());
                // Records the item in the local database, keyed by its id as a string, with an
                // empty string passed for one of the MediaBean fields.
                database.addMediaData(new MediaBean(videomodel.getId(),videomodel.getVideoName(),videomodel.getImgUrl(),
                        videomodel.getDownloadLink(),videomodel.getMaincategory(),videomodel.getViews(),videomodel.getDownload(),"",videomodel.getPrint())
                        ,String.valueOf(videomodel.getId()));
                if (!videomodel.getMaincategory().equals("Video"))
                {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setDataAndType(Uri.parse(videomodel.getDownloadLink()), "video/*");
                    try {
                        startActivity(myIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(),"No app found to play this",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Intent i=new Intent(getApplicationContext(),liveStraming.class);
                    i.putExtra("url",videomodel.getDownloadLink());
                    i.putExtra("videoname",videomodel.getVideoName());
                    startActivity(i);
                }
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utilities.isNetworkAvailable(getApplicationContext()))
                {
                    // The file extension is the text after the last dot of the link. For example,
                    // ".../clip.mp4" gives "mp4", so the file is saved as "<name>.mp4". A link
                    // with no dot yields the whole link as the extension.
                    String[] parts = videomodel.getDownloadLink().split("\\.");
                    // The in-progress check comes before the download count is posted, so repeated
                    // taps during a running download do not raise the count.
                    if(!isMediaDownloading(videomodel.getVideoName()+"."+parts[parts.length - 1]))
                    {
                        if (videomodel.getMaincategory().equals("Video"))
                            update_Click("https://api.mediahub.example/public/api/v1/videos/download/"+videomodel.getId());
                          else
                              update_Click("https://api.mediahub.example/public/api/v1/movies/download/"+ videomodel.getId());
                        startdownload(videomodel.getDownloadLink(),videomodel.getVideoName()+"."+parts[parts.length - 1]);
                    }
                    else
                        Toast.makeText(getApplicationContext(),"Please wait downlaod is in process",Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(getApplicationContext(),"Internet is not connected",Toast.LENGTH_SHORT).show();

            }
        });
        torrent_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utilities.isNetworkAvailable(getApplicationContext()))
                {
                    // Torrent files are saved as "<name>.torrent". The count always goes to the
                    // movies endpoint, since populate hides this button for videos.
                    if(!isMediaDownloading(videomodel.getVideoName() + ".torrent")) {
                        update_Click("https://api.mediahub.example/public/api/v1/movies/download/" + videomodel.getId());
                        startdownload(videomodel.getTorrentLink(), videomodel.getVideoName() + ".torrent");
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(),"Please wait downlaod is in process",Toast.LENGTH_SHORT).show();

                    }


                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Internet is not connected",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

   /**
    * Loads the first page of related items. Each call replaces allvideo and creates a new adapter,
    * and descriptionPage relies on this when it refills the screen.
    */
   private void getmovie(String url)
    {
        // Only spaces are encoded here; the album name comes already encoded.
        url=url.replaceAll(" ","%20");
        Requests.createDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                try
                {
                    if(videomodel.getMaincategory().equals("Video"))
                    {
                        realeated_header.setText(videomodel.getAlbum());
                        // For videos, the header shows the album name and the list keeps the
                        // server's order.
                        allvideo=JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(response));
                    }
                    else
                    {
                        realeated_header.setText("You Might Also Like");
                        allvideo=JSON.getallMovieBeanListFromJSONArray(JSON.getMovieJSON(response));
                        // Movie results are shuffled again on the device after arriving.
                        Collections.shuffle(allvideo);
                    }
                    // When the response has no "links" object, nextlink keeps the value it already
                    // had.
                    if(response.has("links"))
                    {
                        JSONObject json = response.getJSONObject("links");
                        nextlink = json.getString("next");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs even after a JSONException. In that case allvideo holds whatever was
                // assigned before the failure. When the list is empty, a toast is shown and no
                // adapter is set.
                if(allvideo.size()!=0)
                {
                    adapter = new ViewAllAdapter(getApplicationContext(), allvideo,listener);
                    related_list.setAdapter(adapter);
                }
                else
                    Toast.makeText(getApplicationContext(),"No result found",Toast.LENGTH_SHORT).show();
                // The progress bar is hidden on both success and error, so it never stays visible
                // after a request ends.
                viewall_progress.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN","",error);
                viewall_progress.setVisibility(View.GONE);
            }
        });
    }

    // request to server for updating view or downloads

    private void update_Click(String url)
    {
        // The server's answer is only logged. The count update has no effect on this screen.
        url=url.replaceAll(" ","%20");
        Requests.createCacheDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                Log.d("Response", String.valueOf(response));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN","",error);

            }
        });
    }

    // request to server for the next page of related items

    private void update(String url)
    {
        // Each new page is appended to allvideo, which is the same list the adapter holds, so
        // notifyDataSetChanged is enough to show the new rows.
        Requests.createDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {

                try
                {
                    List<Videomodel> morevideo=new ArrayList<Videomodel>();
                    if (videomodel.getMaincategory().equals("Video"))
                        morevideo=JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(response));
                    else
                        morevideo=JSON.getallMovieBeanListFromJSONArray(JSON.getMovieJSON(response));
                    if(response.has("links"))
                    {
                        JSONObject json = response.getJSONObject("links");
                        nextlink = json.getString("next");
                    }
                    allvideo.addAll(morevideo);
                    adapter.notifyDataSetChanged();
                        // isupdating is cleared on success, on a parse failure and on a network
                        // error, so scrolling can start the next page load in every case.
                        isupdating=false;
                    viewall_progress.setVisibility(View.GONE);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    isupdating=false;
                    viewall_progress.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN","",error);
                isupdating=false;
                viewall_progress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only position is read. The item is taken before clear, because clear empties the list that
     * position refers to. The emptied adapter is refreshed, the view scrolls back to the top, and
     * populate then loads the new item's related list through getmovie.
     */
    public void descriptionPage(ImageView v, int position, String maincate)
    {
        videomodel=allvideo.get(position);
        allvideo.clear();
        adapter.notifyDataSetChanged();
        lockablescroll.scrollTo(0,0);
        populate(videomodel);
    }

    /**
     * Stores the download id under the file name, so that isMediaDownloading can look up its
     * status later. The check is repeated here because the app-file download in populate calls
     * this method directly.
     */
    private void startdownload(String downloadLink,String filename)
    {
        long downloadId=-1;
        // The target path comes from SDCardManager for the given file name.
        String path=SDCardManager.getMediaPath(getApplicationContext(),filename);
        if(!isMediaDownloading(filename))
        {
            downloadId = MediaDownloadManager.startDownload(filename, downloadLink, path);
            editor.putLong(filename, downloadId).apply();
        }
        else
        {
            Toast.makeText(getApplicationContext(),"Please wait downloading is in progress",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, the activity finishes in a way that also plays any
        // shared-element return transition.
        supportFinishAfterTransition();
    }

    /**
     * Returns true only when the stored download for this name is paused, pending or running.
     * Otherwise the preference entry is removed so the name can be downloaded again. A name with
     * no entry, or with a stored id of -1 or less, returns false and leaves the preferences
     * unchanged.
     */
    public boolean isMediaDownloading(String filename)
    {
        boolean isDownloading = false;
        if(pref.contains(filename))
        {
            long downloadId = pref.getLong(filename, -1);
            if(downloadId > -1){
                String status = MediaDownloadManager.checkStatus(downloadId);
                int st = -1;
                // A switch on a String needs status to be non-null. A status that matches no case
                // leaves st at -1, which is treated as not downloading.
                switch (status){
                    case Constants.STATUS_EMPTY:
                        st = 0;
                        break;
                    case Constants.STATUS_FAILED:
                        st = 1;
                        break;
                    case Constants.STATUS_SUCCESSFUL:
                        st = 2;
                        break;
                    case Constants.STATUS_PAUSED:
                        st = 3;
                        break;
                    case Constants.STATUS_PENDING:
                        st = 4;
                        break;
                    case Constants.STATUS_RUNNING:
                        st = 5;
                        break;
                }

                // Only codes 3 to 5 count as in progress. Empty, failed and successful downloads
                // all let the entry be cleared below.
                switch (st){

                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                    case 4:
                    case 5:
                        isDownloading = true;
                        break;
                }

                if (!isDownloading)
                    pref.edit().remove(filename).apply();
            }
        }
        return isDownloading;
    }

}
