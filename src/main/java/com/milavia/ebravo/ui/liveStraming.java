/*
 * Plays a streamed video full screen. The launching Intent supplies a title, a stream URL and a
 * channel id. The title is shown over a VideoView that has a MediaController, and a buffering
 * dialog stays up until the player reports it is prepared. During setup a request is sent to the
 * channel views endpoint with the id, and its result is only logged. A delayed Handler post hides
 * the system bars once the layout exists, and touches on the video toggle the title.
 */
package com.milavia.ebravo.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.ebravo.R;
import com.milavia.ebravo.utilities.Constants;
import com.milavia.ebravo.utilities.Requests;

import org.json.JSONObject;

public class liveStraming extends AppCompatActivity{
    String VideoURL;
    VideoView videoview;
    MediaController mediacontroller;
    TextView name;
    View decorView;
    Intent intent;
    ProgressDialog pDialog;
    int id;
    /**
     * Delay in milliseconds before the system bars are hidden, which gives the window time to lay
     * out after setContentView.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * This Handler is created on the main thread and bound to its Looper, so the hide runnable
     * runs on the UI thread after onCreate returns.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Hides the status and navigation bars on the video view. IMMERSIVE_STICKY lets a swipe reveal
     * the bars briefly without clearing these flags.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            videoview.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The window-level fullscreen flag applies before content is set. The per-view flags
            // posted below also hide the navigation bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.live_streaming);
        // This is posted before videoview is assigned below. It works only because the delayed
        // post cannot run until onCreate has returned on the main thread; running the hide step
        // synchronously here would see a null view.
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
            intent =getIntent();
            // A missing extra gives 0, which is still appended to the views URL.
            id =  intent.getIntExtra("channelid",0);

            name = findViewById(R.id.name);
            Log.d("HSN",intent.getStringExtra("videoname"));
            name.setText(intent.getStringExtra("videoname"));
            // The stream address is taken as-is from the caller and parsed into a Uri below.
            VideoURL = intent.getStringExtra("url");

            videoview = findViewById(R.id.videoviewer);
        // Shown before the URI is set so the user sees feedback while the stream buffers. Only
        // onPrepared dismisses it.
        pDialog = new ProgressDialog(liveStraming.this);
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

                            try
                            {
                                mediacontroller = new MediaController(liveStraming.this);
                                mediacontroller.setAnchorView(videoview);
                                // Get the URL from String VideoURL
                                Uri video = Uri.parse(VideoURL);
                                videoview.setMediaController(mediacontroller);
                                videoview.setVideoURI(video);
                                // This call sits inside the try, so a failure while building the
                                // views request is logged like a playback setup failure. It does
                                // not stop the listeners below from being attached. With id 42 the
                                // URL is BASE_URL + "channels/views/42".
                                update_Click(Constants.BASE_URL+"channels/views/"+id);

                            } catch (Exception e) {
                                Log.e("Error", e.getMessage());
                                e.printStackTrace();
                            }

                            videoview.requestFocus();
                            // Playback starts only after preparation, and the dialog is dismissed
                            // first so it does not cover the video.
                            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            // Close the progress dialog and play the video
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                pDialog.dismiss();
                                videoview.start();

                            }

                            });
                            // Each touch flips the title between VISIBLE and GONE.
                            videoview.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {

                                    if(name.getVisibility() == View.VISIBLE){
                                        name.setVisibility(View.GONE);
                                    }else{
                                          name.setVisibility(View.VISIBLE);
                                    }

                                    if(mediacontroller.getVisibility() == View.VISIBLE){
                                        mediacontroller.setVisibility(View.VISIBLE);
                                    }else{
                                        mediacontroller.setVisibility(View.GONE);
                                    }


                                    // Returning false leaves the event unconsumed, so VideoView
                                    // still receives it and can show or hide its MediaController.
                                    return false;
                                }
                            });


        }
        @Override
        public void onBackPressed() {
            super.onBackPressed();
        }

    /**
     * Encodes spaces as %20, then hands the URL and two listeners to
     * Requests.createCacheDataFetchRequest. Both the response and any VolleyError are only written
     * to the log, so playback never depends on this request.
     */
    private void  update_Click(String URL){
        URL = URL.replaceAll(" ", "%20");
        Requests.createCacheDataFetchRequest(getApplicationContext(), URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.d("Response", String.valueOf(jsonObject));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("HSN", "", error);
                    }
                });

    }
    }
