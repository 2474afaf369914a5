/*
 * Shows media items as cards built from the video_layout layout. The thumbnail, its fallback image
 * and which detail rows appear are chosen by each item's main category: "Video", "Channel" or
 * anything else. Each bind reads one Videomodel into the shared model field and fills the card's
 * name, view count, print type and download text from it. A tap on the thumbnail reports the
 * position and that item's main category to the OnClick callback.
 */
package com.milavia.ebravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ebravo.R;
import com.milavia.ebravo.model.Videomodel;
import com.milavia.ebravo.reuseable.callback.OnClick;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Videoadapter extends RecyclerView.Adapter<Videoadapter.ViewHolder> {
    Context context;
    OnClick onClickitem;
    List<Videomodel> videomodels;
    Videomodel model;
    boolean istab;

    public Videoadapter(Context context, List<Videomodel> videomodels, OnClick onClickitem, boolean istab) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
        this.istab = istab;
    }

    /**
     * This constructor leaves istab at its default of false.
     */
    public Videoadapter(Context context,List<Videomodel> videomodels,OnClick onClickitem)
    {
        this.context=context;
        this.videomodels=videomodels;
        this.onClickitem=onClickitem;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_layout, parent, false);
            return new ViewHolder(view, viewType);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // model is overwritten on every bind, so it holds only the item being bound right now; the
        // click listener below reads the list by position instead.
        model = videomodels.get(position);
        // The category, image URL and download strings must be non-null, since equals is called on
        // each of them.
        if(model.getMaincategory().equals("Video")) {
            holder.holder_type.setVisibility(View.GONE);
            // The codes "v1" and "v2" select bundled images; any other value is loaded by Picasso
            // as a URL, with video_noimage shown while it loads and if it fails.
            if (model.getImgUrl().equals("v1")) {
                Picasso.with(context).load(R.mipmap.v1).error(R.mipmap.video_noimage).placeholder(R.mipmap.video_noimage).into(holder.movie_img);
            } else if (model.getImgUrl().equals("v2")) {
                Picasso.with(context).load(R.mipmap.v2).error(R.mipmap.video_noimage).placeholder(R.mipmap.video_noimage).into(holder.movie_img);
            } else {
                Picasso.with(context).load(model.getImgUrl()).error(R.mipmap.video_noimage).placeholder(R.mipmap.video_noimage).into(holder.movie_img);
            }
        }
        else if(model.getMaincategory().equals("Channel")){
            holder.holder_type.setVisibility(View.GONE);
            // Channels hide the download row here, but the download check further down sets its
            // final visibility and shows it again when the download string is not empty.
            holder.download_layout.setVisibility(View.GONE);
            if (model.getImgUrl().equals("c1")) {
                Picasso.with(context).load(R.mipmap.c1).error(R.mipmap.webtv_noimage).placeholder(R.mipmap.webtv_noimage).into(holder.movie_img);
            } else if (model.getImgUrl().equals("c2")) {
                Picasso.with(context).load(R.mipmap.c2).error(R.mipmap.webtv_noimage).placeholder(R.mipmap.webtv_noimage).into(holder.movie_img);

            } else {
                Picasso.with(context).load(model.getImgUrl()).error(R.mipmap.webtv_noimage).placeholder(R.mipmap.webtv_noimage).into(holder.movie_img);

            }
        }
        else
        {
            // Any category other than the two above shows the print type row and falls back to the
            // generic placeholder image.
            holder.holder_type.setVisibility(View.VISIBLE);
            if (model.getImgUrl().equals("m1")) {
                Picasso.with(context).load(R.mipmap.m1).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.movie_img);
            } else if (model.getImgUrl().equals("m2")) {
                Picasso.with(context).load(R.mipmap.m2).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.movie_img);

            } else {
                Picasso.with(context).load(model.getImgUrl()).error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).into(holder.movie_img);

            }
        }
        // Any exception while reading or setting the print text is caught and shown as a short
        // toast, so binding goes on with the remaining fields.
        try {
            holder.type.setText(model.getPrint());
        }
        catch (Exception e)
        {
            Toast.makeText(context, "Some thing wrong", Toast.LENGTH_SHORT).show();

        }
        holder.video_name.setText(model.getVideoName());
        holder.view.setText(model.getViews());
        // An empty download string hides the whole download row; otherwise the row is shown with
        // that text.
        if(videomodels.get(position).getDownload().equals(""))
        {
            holder.download_layout.setVisibility(View.GONE);
        }
        else {
            holder.download_layout.setVisibility(View.VISIBLE);

            holder.download.setText(model.getDownload());
        }
        holder.movie_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

           // The tag is the main category, for example "Channel", so the caller can branch on the
           // kind of item tapped.
           onClickitem.onClick(view,position, videomodels.get(position).getMaincategory());
            }
        });

    }

    @Override
    public int getItemCount() {
        return videomodels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView video_name,view,download,type;
        ImageView movie_img;
        ImageView logo;
        View parent;
        LinearLayout holder_type,download_layout;
        public ViewHolder(@NonNull View itemView,int viewType) {
            super(itemView);
            // getItemViewType is not overridden, so viewType is always 0 and every view is found.
            if (viewType == 0) {
            movie_img=itemView.findViewById(R.id.movie_img);
            video_name=itemView.findViewById(R.id.video_name);
            view=itemView.findViewById(R.id.view);
            download=itemView.findViewById(R.id.download);
            logo = itemView.findViewById(R.id.logo);
            type=itemView.findViewById(R.id.type);
            holder_type=itemView.findViewById(R.id.holder_type);
            download_layout=itemView.findViewById(R.id.download_layout);

            parent = itemView;
            }
        }
    }
}
