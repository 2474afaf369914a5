/*
 * Shows one album and lets its tracks be downloaded. onCreate takes the album from the shared
 * Videomodel instance, which the caller must set before starting this screen. It fills the poster,
 * name and description at once, then requests the album's tracks by its id. The answer replaces
 * allvideo and builds the list's adapter around that same list, so a position from the shared
 * listener indexes the tapped track. The listener acts only on the "download" flag and hands that
 * track to startdownload.
 */
package com.milavia.ebravo.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.ebravo.R;
import com.milavia.ebravo.adapter.MusicDetailAdapter;
import com.milavia.ebravo.model.Videomodel;
import com.milavia.ebravo.reuseable.Toolbar;
import com.milavia.ebravo.reuseable.callback.OnClick;
import com.milavia.ebravo.utilities.Constants;
import com.milavia.ebravo.utilities.JSON;
import com.milavia.ebravo.utilities.MediaDownloadManager;
import com.milavia.ebravo.utilities.Requests;
import com.milavia.ebravo.utilities.SDCardManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Album screen for the music item taken from the shared Videomodel instance: its poster, name and
 * description, and its tracks, each of which can be played in an outside player or downloaded.
 */
public class MusicDes extends AppCompatActivity
{
    ImageView videoimage;
    TextView video_name;
    TextView description_;
    ProgressBar viewall_progress;
    RecyclerView related_list;
    MusicDetailAdapter adapter;
    List<Videomodel> allvideo;
    Videomodel videomodel;
    OnClick listener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_des);
        // Initialised here, before any track can be tapped, since startdownload queues through
        // MediaDownloadManager.
        MediaDownloadManager.initDownloadManager(getApplicationContext());
        new Toolbar("Music", this).initializeView();
        videomodel = Videomodel.getInstance().getResourceModel();
        // Empty until the tracks arrive; no adapter exists before then, so nothing indexes it
        // early.
        allvideo = new ArrayList<Videomodel>();
        videoimage = findViewById(R.id.videoimage);
        video_name = findViewById(R.id.video_name);
        description_ = findViewById(R.id.description_);
        viewall_progress = findViewById(R.id.viewall_progress);
        related_list = findViewById(R.id.related_list);
        related_list.setLayoutManager(new LinearLayoutManager(this));
        // The placeholder shows while the poster loads and stays if loading fails.
        Picasso.with(getApplication()).load(videomodel.getImgUrl()).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(videoimage);
        video_name.setText(videomodel.getVideoName());
        description_.setText(videomodel.getDescritption());
        listener = new OnClick()
        {
            @Override
            public void onClick(View view, int position, String flag)
            {
                // Other flags from the adapter are ignored here.
                if (flag.equals("download"))
                    startdownload(allvideo.get(position));
            }
        };
        // Tracks are asked for by the album's id, appended as an id query parameter to
        // MUSICALL_PATH.
        getTracks(Constants.MUSICALL_PATH + "&id=" + videomodel.getId());
    }

    private void getTracks(String url)
    {
        Requests.createDataFetchRequest(getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response)
            {
                try
                {
                    // The answer is passed to getMovieJSON directly, without the section step the
                    // home answer goes through.
                    allvideo = JSON.getMusicBeanListFromJSONArray(JSON.getMovieJSON(response));
                    adapter = new MusicDetailAdapter(getApplicationContext(), allvideo, listener);
                    related_list.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success and after a JSONException alike, so the progress bar is
                // hidden whether or not the tracks parse.
                viewall_progress.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
                viewall_progress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "something get wrong try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // queues the track with the system download manager, named after the track and its extension
    private void startdownload(Videomodel track)
    {
        String[] parts = track.getDownloadLink().split("\\.");
        String filename = track.getVideoName() + "." + parts[parts.length - 1];
        // The same file name titles the download and selects its destination through
        // SDCardManager.getMusicMediaPath.
        MediaDownloadManager.startDownload(filename, track.getDownloadLink(),
                SDCardManager.getMusicMediaPath(getApplicationContext(), filename));
    }
}
