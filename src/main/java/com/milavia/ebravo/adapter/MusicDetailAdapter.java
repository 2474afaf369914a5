/*
 * Lists songs in a RecyclerView, one row per Videomodel, each with a numbered title, a play button
 * and a download button. Both buttons report the tap to the OnClick callback given to the
 * constructor, passing the row position and the tag "online_play" or "download", so the caller
 * tells the two actions apart by tag. Play also hands the song's download link, through an
 * ACTION_VIEW intent, to any installed app that can open audio.
 */
package com.milavia.ebravo.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ebravo.R;
import com.milavia.ebravo.model.Videomodel;
import com.milavia.ebravo.reuseable.callback.OnClick;

import java.util.List;

public class MusicDetailAdapter extends RecyclerView.Adapter<MusicDetailAdapter.ViewHolder> {
    Context context;
    OnClick onClickitem;
    List<Videomodel> videomodels;
    Videomodel model;
    public MusicDetailAdapter(Context context, List<Videomodel> videomodels, OnClick onClickitem) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
    }

    @NonNull
    @Override
    public MusicDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, because RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_dec_customlayout, parent, false);
        return new MusicDetailAdapter.ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicDetailAdapter.ViewHolder holder, int position) {
        // Rows are numbered from one: position 0 with the name "Intro" shows as "  1) Intro".
        holder.song_name.setText("  "+(position+1)+") "+videomodels.get(position).getVideoName());
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                // The caller is told about the tap with the tag "online_play" before the player is
                // launched. The callback therefore runs even if no app can handle the intent; a
                // toast then says so.
                onClickitem.onClick(view, position, "online_play");


                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videomodels.get(position).getDownloadLink()), "audio/*");
                // NEW_TASK lets startActivity work when context is not an Activity, such as an
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app found to play this", Toast.LENGTH_SHORT).show();
                }

            }
        });
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Download does nothing here but report the tap with the tag "download".
                onClickitem.onClick(view, position, "download");
            }
        });
    }

    @Override
    public int getItemCount() {
        return videomodels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView song_name;
        ImageView play,download;
        View parent;
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // The adapter does not override getItemViewType, so RecyclerView's default of 0 means
            // these views are always looked up.
            if (viewType == 0) {
                play=itemView.findViewById(R.id.play);
                song_name=itemView.findViewById(R.id.song_name);
                download=itemView.findViewById(R.id.download);
                parent = itemView;
            }

        }
    }
}
