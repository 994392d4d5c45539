/*
 * A LinearLayout registered as a NestedScrollingParent3 whose nested-scroll callbacks do nothing.
 * onStartNestedScroll returns false for every child, axis and type, so no nested-scrolling
 * descendant starts a nested scroll with it. The accepted, pre-scroll, scroll and stop callbacks
 * below therefore receive nothing and consume nothing. Apart from that, children are laid out as
 * in a plain LinearLayout.
 */
package com.norralor.loulanreader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent3;

/*
 * 自定义嵌套滑动布局
 */
public class AA extends LinearLayout implements NestedScrollingParent3 {
    public AA(Context context) {
        super(context);
    }

    public AA(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Until this returns true for some axes, none of the callbacks below are reached.
        return false;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {


    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

    }
}
