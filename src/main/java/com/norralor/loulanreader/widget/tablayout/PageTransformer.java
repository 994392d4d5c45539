/*
 * Enlarges the title of the tab whose ViewPager2 page is sliding into view and shrinks the one
 * sliding out, between 1.0 and MAX_SCALE. The constructor starts the first tab's title at full
 * size. Each transformPage call reads the page's tab index from its first child's tag. It compares
 * the page's current distance from the centre with the distance stored for that index to pick
 * growing or shrinking.
 */
package com.norralor.loulanreader.widget.tablayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

public class PageTransformer implements ViewPager2.PageTransformer {
    /**
     * Tab index to the last absolute page position seen for it, so each call can tell which way
     * that page is moving.
     */
    private HashMap<Integer, Float> mLastMap = new HashMap<>();
    private TabLayout mTabLayout;
    private float mStartPosition;

    public PageTransformer(TabLayout tabLayout) {
        mTabLayout = tabLayout;
        setScale(0, MAX_SCALE);
    }

    @Override
    public void transformPage(View page, float position) {
        scaleTabTitle(page,position);
    }

    /**
     * Scale of a fully centred title; an off-centre title runs down towards 1.0.
     */
    public static final float MAX_SCALE = 1.3f;

    private void setScale(int pos, float scale) {
        // With no tabs the strip has no first child to scale.
        if (mTabLayout.getTabCount() <= 0) {
            return;
        }
        // The tab strip is taken as the TabLayout's first child, holding one TabView per tab.
        View firstTitleView = ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(0);
        firstTitleView = ((TabLayout.TabView) firstTitleView).getTextView();
        firstTitleView.setScaleX(scale);
        firstTitleView.setScaleY(scale);
    }

    private boolean mLeft;
    private float mLastOutOffset;
    private float mLastInOffset;
    private int mFlag;

    private void scaleTabTitle(View view, float position) {
        View tabView = ((ViewGroup) view).getChildAt(0);
        // Pages without a tag are skipped; the tag must be an Integer tab index.
        if (tabView.getTag() == null) return;
        // Only pages at least partly on screen are handled, so a page at exactly -1 or 1 is left
        // alone.
        if (position > -1.0f && position < 1.0f) {
            int index = (int) tabView.getTag();
            float offset = Math.abs(position);
            if (!mLastMap.containsKey(index)) {
                // The first sighting only records the offset, since there is no earlier value to
                // give a direction.
                mLastMap.put(index, offset);
                return;
            }
            float lastOffset = mLastMap.get(index);
            // The tag must lie within the tab count, or the strip has no child there.
            tabView = ((LinearLayout) mTabLayout.getChildAt(0)).getChildAt(index);
            tabView = ((TabLayout.TabView) tabView).getTextView();
            // Moving away shrinks the title: scale = 1.3 - 0.3 * offset, so offset 0.5 gives 1.15.
            // Moving closer grows it: scale = 1 + (1 - offset) * 0.3, so offset 0.25 gives 1.225. An
            // equal offset leaves the scale as it is.
            if (offset > lastOffset) {
                float scale = MAX_SCALE - (MAX_SCALE - 1f) * offset;
                tabView.setScaleX(scale);
                tabView.setScaleY(scale);
            } else if (offset < lastOffset) {
                float scale = 1f + (1 - offset) * (MAX_SCALE - 1f);
                tabView.setScaleX(scale);
                tabView.setScaleY(scale);
            }
            // Saved even when unchanged, so the next call compares against the latest value.
            mLastMap.put(index, offset);
        }
    }

}
