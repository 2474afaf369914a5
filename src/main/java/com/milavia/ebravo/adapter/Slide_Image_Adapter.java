/*
 * Supplies pages to a ViewPager, one ImageView page per SliderModel in the list. Each page is
 * inflated on demand, filled by Picasso and added to the container, then removed again when the
 * pager destroys it. The page view itself is the key object that the pager gets back.
 */
package com.milavia.ebravo.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.milavia.ebravo.R;
import com.milavia.ebravo.model.SliderModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Slide_Image_Adapter  extends PagerAdapter {

    private List<SliderModel> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    public Slide_Image_Adapter(Context context, List<SliderModel> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        ImageView imageView = imageLayout
                .findViewById(R.id.image);
        // The values "1" and "2" pick images bundled in the app; any other string is passed to
        // Picasso as a path or URL to load.
        if(IMAGES.get(position).getImage().equals("1")) {
            Picasso.with(context).load(R.mipmap.s1).into(imageView);
        }
        else if(IMAGES.get(position).getImage().equals("2")) {
            Picasso.with(context).load(R.mipmap.s2).into(imageView);
        }
        else
        {
            Picasso.with(context).load(IMAGES.get(position).getImage()).into(imageView);
        }
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the inflated page view as its key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved or restored, so after a restore the pager rebuilds every page from
        // IMAGES.
        return null;
    }
}
