/*
 * A horizontally scrolling row of tab titles with a selection bar drawn under them.
 * TabLayoutMediator drives it: it creates tabs with newTab, adds them with addTab in position
 * order, and reports pager movement through setScrollPosition and selectTab. A tap on a TabView
 * goes back out through OnTabSelectedListener. The bar position lives in TabStrip as mPosition and
 * mOffset, which both drawing and scrollToBar read.
 */
package com.norralor.loulanreader.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.utils.AppUtils;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable tab strip filled by TabLayoutMediator. Its only child (getChildAt(0)) is a
 * LinearLayout holding one TabView per tab; a short bar under the titles follows the pager.
 */
public class TabLayout extends HorizontalScrollView {
    private final TabStrip mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    /**
     * Index of the selected tab, -1 when none; a tap on this index is not reported.
     */
    private int mSelected = -1;
    private OnTabSelectedListener mOnTabSelectedListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to at least the visible width when the tabs are
        // narrower.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getTabCount() {
        return mTabs.size();
    }

    Tab newTab() {
        // The view's position is the current tab count, so each new tab must be added before the
        // next newTab call or taps report the wrong index.
        return new Tab(new TabView(getContext(), mTabs.size()));
    }

    void addTab(Tab tab) {
        mTabs.add(tab);
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    void removeAllTabs() {
        mTabs.clear();
        mTabStrip.removeAllViews();
        // With no tabs nothing is selected, so a tap on any rebuilt tab is reported.
        mSelected = -1;
    }

    void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    /**
     * Marks the tab at position as selected and scrolls it into the middle; no listener call.
     */
    void selectTab(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        mSelected = position;
        for (int i = 0; i < mTabs.size(); i++) {
            // setSelected restyles each title, making only the chosen one bold.
            mTabs.get(i).mView.setSelected(i == position);
        }
        // Offset 0 snaps the bar onto the tab, ending any partial move.
        setScrollPosition(position, 0f);
    }

    /**
     * Moves the bar to offset (0..1) of the way from tab position to the next one.
     */
    void setScrollPosition(int position, float offset) {
        mTabStrip.mPosition = position;
        mTabStrip.mOffset = offset;
        // The strip draws the bar, so it must redraw for the new position.
        mTabStrip.invalidate();
        scrollToBar();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab positions are known only after layout, so the scroll is worked out again here.
        scrollToBar();
    }

    /**
     * Keeps the bar in the middle as far as the strip can scroll.
     */
    private void scrollToBar() {
        // getChildAt gives null for an index out of range, for example before any tabs are added.
        if (mTabStrip.getChildAt(mTabStrip.mPosition) != null) {
            // For example, a bar centre of 500 in a 360px view scrolls to 320;
            // HorizontalScrollView's scrollTo keeps the value within the scroll range.
            scrollTo((int) (mTabStrip.barCenter() - getWidth() / 2f), 0);
        }
    }

    interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * One tab; its title is shown by its TabView.
     */
    public static final class Tab {
        private final TabView mView;

        private Tab(TabView view) {
            mView = view;
        }

        public Tab setText(CharSequence text) {
            mView.mTextView.setText(text);
            return this;
        }
    }

    /**
     * View of one tab: its title, bold and dark while selected.
     */
    public class TabView extends LinearLayout {
        private final TextView mTextView;

        TabView(Context context, final int position) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = UiUtils.dip2px(context, 10);
            setPadding(padding, 0, padding, 0);
            mTextView = new TextView(context);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTextView.setSingleLine();
            addView(mTextView);
            // Applies the unselected style from the start.
            setSelected(false);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener only asks for the change; the selection style follows when the
                    // pager reports the new page.
                    if (position != mSelected && mOnTabSelectedListener != null) {
                        mOnTabSelectedListener.onTabSelected(position);
                    }
                }
            });
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            mTextView.setTextColor(AppUtils.getColor(selected ? R.color.color333333 : R.color.color666666));
            mTextView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        public TextView getTextView() {
            return mTextView;
        }
    }

    /**
     * Row of TabViews that draws the selection bar under the current title.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final int mBarWidth;
        private final int mBarHeight;
        private int mPosition;
        private float mOffset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            mBarWidth = UiUtils.dip2px(context, 16);
            mBarHeight = UiUtils.dip2px(context, 3);
            mPaint.setColor(AppUtils.getColor(R.color.colorPrimary));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children are drawn first so the bar lies over the bottom of the titles.
            super.dispatchDraw(canvas);
            if (getChildAt(mPosition) == null) {
                return;
            }
            float center = barCenter();
            // Draws a bar mBarWidth wide and mBarHeight tall, centred on barCenter at the bottom
            // edge; a radius of half the height rounds the ends fully.
            mRect.set(center - mBarWidth / 2f, getHeight() - mBarHeight, center + mBarWidth / 2f, getHeight());
            canvas.drawRoundRect(mRect, mBarHeight / 2f, mBarHeight / 2f, mPaint);
        }

        /**
         * X of the bar centre: the centre of tab mPosition moved mOffset of the way to the next.
         */
        float barCenter() {
            View tab = getChildAt(mPosition);
            float center = tab.getLeft() + tab.getWidth() / 2f;
            View next = getChildAt(mPosition + 1);
            if (next != null && mOffset > 0f) {
                // A linear move between the two centres: tab centres 40 and 120 at offset 0.25
                // give 60.
                center += (next.getLeft() + next.getWidth() / 2f - center) * mOffset;
            }
            return center;
        }
    }
}
