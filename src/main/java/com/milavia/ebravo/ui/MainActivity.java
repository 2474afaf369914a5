/*
 * Builds the home screen and routes taps from it. onCreate sets up the toolbar and four horizontal
 * rows, makes one OnClick shared by all rows, and last sends a single home request. Its answer is
 * split into sections: categories go into the shared SliderModel for Viewall, banners feed the
 * slider, and four lists replace the fields that back the row adapters. A tap reaches
 * descriptionPage, which indexes the list the tapped row was given and starts the matching screen.
 */
package com.milavia.ebravo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.ebravo.R;
import com.milavia.ebravo.adapter.Slide_Image_Adapter;
import com.milavia.ebravo.adapter.Videoadapter;
import com.milavia.ebravo.model.SliderModel;
import com.milavia.ebravo.model.Videomodel;
import com.milavia.ebravo.reuseable.Toolbar;
import com.milavia.ebravo.reuseable.callback.OnClick;
import com.milavia.ebravo.utilities.Constants;
import com.milavia.ebravo.utilities.JSON;
import com.milavia.ebravo.utilities.Requests;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: loads the home answer once, keeps its categories for Viewall, and shows the slider
 * and a row each of movies, videos, channels and music, each row with its "View all".
 */
public class MainActivity extends AppCompatActivity
{
    ViewPager slider;
    RecyclerView movie_list, video_list, channel_list, music_list;
    /**
     * Replaced as a whole when the home answer arrives; each is the very list handed to its row's
     * adapter, so a position from a tap indexes the item that was shown.
     */
    List<Videomodel> movies = new ArrayList<>(), videos = new ArrayList<>(), channels = new ArrayList<>(), music = new ArrayList<>();
    /**
     * One listener serves all four rows; only the flag the adapter passes tells which list a
     * position belongs to.
     */
    OnClick listener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new Toolbar("eBravo", this).initializeView();
        slider = findViewById(R.id.slider);
        // The Type values are passed to Viewall exactly as written, mixed case included
        // ("Channel", "music"); MainActivityTest checks these four strings.
        movie_list = row(R.id.movie_list, R.id.movies_all, "Movies");
        video_list = row(R.id.video_list, R.id.videos_all, "Videos");
        channel_list = row(R.id.channel_list, R.id.channels_all, "Channel");
        music_list = row(R.id.music_list, R.id.music_all, "music");
        listener = new OnClick() {
            @Override
            public void onClick(View view, int position, String flag) {
                descriptionPage(position, flag);
            }
        };
        // Sent only after every view and the listener are in place, since the answer's handler
        // uses all of them.
        getHome();
    }

    // a horizontal row of items, and its "View all" opening Viewall with the row's Type
    private RecyclerView row(int list, int viewAll, final String type)
    {
        // type is captured by the click handler, so each row's View all carries its own Type even
        // though one method builds all four rows.
        findViewById(viewAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Viewall.class).putExtra("Type", type));
            }
        });
        RecyclerView recyclerView = findViewById(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        return recyclerView;
    }

    private void getHome()
    {
        Requests.createDataFetchRequest(getApplicationContext(), Constants.PROGRAMM_PATH, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                try
                {
                    // Categories are stored before anything else in the answer is read, so a later
                    // parse failure still leaves Viewall its category list.
                    SliderModel.getInstance().setResourceModel(JSON.getGenereListFromJSONArray(JSON.getMovieJSON(JSON.geGenereJSONObject(response))));
                    slider.setAdapter(new Slide_Image_Adapter(getApplicationContext(), JSON.getSliderBeanListFromJSONArray(JSON.getSliderJson(JSON.getSliderJSONObject(response)))));
                    movies = JSON.getMovieBeanListFromJSONArray(JSON.getMovieJSON(JSON.getMovieJSONObject(response)));
                    videos = JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(JSON.getVideosJSONObject(response)));
                    channels = JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(JSON.getChannelJSONObject(response)));
                    music = JSON.getMusicBeanListFromJSONArrayAlbum(JSON.getMovieJSON(JSON.getMusicJSONObject(response)));
                    // Adapters are set only after all four lists parse; a JSONException in any
                    // parse leaves every row without an adapter, while the slider may already be
                    // filled.
                    movie_list.setAdapter(new Videoadapter(getApplicationContext(), movies, listener));
                    video_list.setAdapter(new Videoadapter(getApplicationContext(), videos, listener));
                    channel_list.setAdapter(new Videoadapter(getApplicationContext(), channels, listener));
                    music_list.setAdapter(new Videoadapter(getApplicationContext(), music, listener));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
                Toast.makeText(getApplicationContext(), "something get wrong try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // opens the tapped item as Viewall.descriptionPage does
    private void descriptionPage(int position, String flag)
    {
        // Chooses the target by flag: "Channel" passes the channel's id, link and name as extras
        // to liveStraming, while "Music" and the video kinds pass the item through the shared
        // Videomodel instance instead.
        if (flag.equals("Channel")) {
            Intent i = new Intent(getApplicationContext(), liveStraming.class);
            i.putExtra("channelid", channels.get(position).getId());
            i.putExtra("url", channels.get(position).getDownloadLink());
            i.putExtra("videoname", channels.get(position).getVideoName());
            startActivity(i);
        } else if (flag.equals("Music")) {
            // MusicDes reads this instance in its onCreate, so it must be set before the activity
            // starts.
            Videomodel.getInstance().setResouceModel(music.get(position));
            startActivity(new Intent(this, MusicDes.class));
        } else {
            // Any flag other than "Channel", "Music" or "Video" indexes movies; a movie tap
            // arrives as "Movie" and is forwarded unchanged as the HSN extra, as MainActivityTest
            // checks.
            Videomodel.getInstance().setResouceModel((flag.equals("Video") ? videos : movies).get(position));
            startActivity(new Intent(this, VideoDetail.class).putExtra("HSN", flag));
        }
    }
}
