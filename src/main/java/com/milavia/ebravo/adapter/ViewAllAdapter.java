/*
 * Fills video_layout cards for a full list of media items, one per Videomodel, reading every field
 * from the list by position rather than through the model field. The main category picks the
 * thumbnail and its fallback image. The print type row is shown whenever the print value is not
 * null. The download block is hidden only for channels, and its text is hidden when empty. Taps on
 * the thumbnail go to the OnClick callback with the position and the main category.
 */
package com.milavia.ebravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.ebravo.R;
import com.milavia.ebravo.model.Videomodel;
import com.milavia.ebravo.reuseable.callback.OnClick;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewAllAdapter extends RecyclerView.Adapter<ViewAllAdapter.ViewHolder> {
    Context context;
    OnClick onClickitem;
    List<Videomodel> videomodels;
    Videomodel model;
    public ViewAllAdapter(Context context, List<Videomodel> videomodels,OnClick onClickitem) {
        this.context = context;
        this.videomodels = videomodels;
        this.onClickitem = onClickitem;
    }

    @NonNull
    @Override
    public ViewAllAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.video_layout,parent,false);
        return new ViewAllAdapter.ViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The main category and image URL must be non-null because equals is called on them; an
        // unknown category falls to the last branch.
        if (videomodels.get(position).getMaincategory().equals("Video")) {
            // The codes "v1" and "v2" pick bundled images, and any other value is a URL for
            // Picasso, with video_noimage as both placeholder and error image.
            if (videomodels.get(position).getImgUrl().equals("v1")) {
                Picasso.with(context).load(R.mipmap.v1).placeholder(R.mipmap.video_noimage).error(R.mipmap.video_noimage).into(holder.movie_img);
            } else if (videomodels.get(position).getImgUrl().equals("v2")) {
                Picasso.with(context).load(R.mipmap.v2).placeholder(R.mipmap.video_noimage).error(R.mipmap.video_noimage).into(holder.movie_img);
            } else {
                Picasso.with(context).load(videomodels.get(position).getImgUrl()).placeholder(R.mipmap.video_noimage).error(R.mipmap.video_noimage).into(holder.movie_img);

            }
        }
        else if(videomodels.get(position).getMaincategory().equals("Channel")){
            // Channels use the "c1" and "c2" codes and webtv_noimage as their fallback.
            if (videomodels.get(position).getImgUrl().equals("c1")) {

                Picasso.with(context).load(R.mipmap.c1).placeholder(R.mipmap.webtv_noimage).error(R.mipmap.webtv_noimage).into(holder.movie_img);
            } else if (videomodels.get(position).getImgUrl().equals("c2")) {

                Picasso.with(context).load(R.mipmap.c2).placeholder(R.mipmap.webtv_noimage).error(R.mipmap.webtv_noimage).into(holder.movie_img);
            } else {
                Picasso.with(context).load(videomodels.get(position).getImgUrl()).placeholder(R.mipmap.webtv_noimage).error(R.mipmap.webtv_noimage).into(holder.movie_img);

            }
        }
        else{
            // Other categories use the "m1" and "m2" codes and the generic placeholder image.
            if (videomodels.get(position).getImgUrl().equals("m1")) {

                Picasso.with(context).load(R.mipmap.m1).placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).into(holder.movie_img);
            } else if (videomodels.get(position).getImgUrl().equals("m2")) {

                Picasso.with(context).load(R.mipmap.m2).placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).into(holder.movie_img);
            } else {
                Picasso.with(context).load(videomodels.get(position).getImgUrl()).placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).into(holder.movie_img);

            }
        }
        holder.video_name.setText(videomodels.get(position).getVideoName());
        try {
            // The print row depends only on a null check, so an empty string still shows the row,
            // with no text in it.
            if (videomodels.get(position).getPrint() != null) {
                holder.holder_type.setVisibility(View.VISIBLE);
                holder.type.setText(videomodels.get(position).getPrint());
            }
            else {
                holder.holder_type.setVisibility(View.GONE);

            }
        }
        catch (Exception e)
        {
            // A failure while reading or setting the print value hides the row instead of stopping
            // the bind.
            holder.holder_type.setVisibility(View.GONE);

        }
        // Channel rows hide the whole download block; for other rows the block is shown, and only
        // the text inside it depends on the download value.
        if(videomodels.get(position).getMaincategory().equals("Channel")) {
            holder.download_layout.setVisibility(View.GONE);
        }
        else
        {
            holder.download_layout.setVisibility(View.VISIBLE);
        }

        holder.video_name.setText(videomodels.get(position).getVideoName());
        holder.view.setText(videomodels.get(position).getViews());
        // An empty download string hides just the text view and leaves the block visible;
        // getDownload must not return null.
        if(videomodels.get(position).getDownload().equals("")) {
            holder.download.setVisibility(View.GONE);
        }
        else
        {
            holder.download.setVisibility(View.VISIBLE);

            holder.download.setText(videomodels.get(position).getDownload());
        }
         holder.movie_img.setOnClickListener(new View.OnClickListener() {
          @Override
        public void onClick(View view) {

                 // The main category is the tag, so the caller learns both which row and which
                 // kind of item was tapped.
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
        ImageView movie_img,logo;
        View parent;
        LinearLayout download_layout,holder_type;
        public ViewHolder(@NonNull View itemView,int viewType) {
            super(itemView);
            // viewType is always 0 since getItemViewType keeps its default, so these lookups
            // always run.
            if (viewType == 0) {
                type=itemView.findViewById(R.id.type);
                holder_type=itemView.findViewById(R.id.holder_type);
                movie_img=itemView.findViewById(R.id.movie_img);
                video_name=itemView.findViewById(R.id.video_name);
                view=itemView.findViewById(R.id.view);
                download=itemView.findViewById(R.id.download);
                logo = itemView.findViewById(R.id.logo);
                download_layout=itemView.findViewById(R.id.download_layout);
                parent = itemView;
            }
        }
    }
}
