package com.norralor.loulanreader.widget.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.common.log.QLog;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private List<View> mViews = new ArrayList<>();

    @Override
    public int getCount() {
        // A huge count lets the pager scroll with no end; instantiateItem maps each position back
        // to a real view. A single view gets a single page, as its neighbours would share it.
        return mViews.size() > 1 ? Integer.MAX_VALUE : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        QLog.e("TAG", ""+position % mViews.size());
        // Position modulo size picks the view: with 3 views, position 7 uses view 1. Views must be
        // added first, as an empty list makes the modulo divide by zero.
        View view = mViews.get(position % mViews.size());
        // The same view serves many positions, so it may still be attached here. It is removed so
        // addView doesn't fail on a child that already has a parent.
        if (view.getParent() == container) {
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    /**
     * Nothing is detached here; views stay attached until instantiateItem reuses them.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void addAll(List<View> views) {
        mViews.addAll(views);
        notifyDataSetChanged();
    }
}
