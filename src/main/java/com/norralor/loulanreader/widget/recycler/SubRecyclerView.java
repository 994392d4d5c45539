/*
 * Lets a horizontally scrolling list sit inside another scrolling parent. On touch-down it asks
 * the parent not to intercept. On each move it decides again whether the parent may take the
 * gesture, using the drag direction since the down event and whether the list can scroll that way.
 */
package com.norralor.loulanreader.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套时处理横向滑动冲突的RecyclerView
 */

public class SubRecyclerView extends RecyclerView {
  private static final String TAG = SubRecyclerView.class.getSimpleName();
  private float mDownX;

  public SubRecyclerView(Context context) {
    this(context, null);
  }

  public SubRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SubRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN:
        mDownX = e.getX();
        getParent().requestDisallowInterceptTouchEvent(true);
        break;
      case MotionEvent.ACTION_MOVE:
        // A drag to the right frees the parent while this list can still scroll in the positive
        // direction. A drag to the left, or no movement, checks the negative direction instead.
        if (e.getX() - mDownX > 0) {
          if (canScrollHorizontally(1)) {
            getParent().requestDisallowInterceptTouchEvent(false);
          } else {
            getParent().requestDisallowInterceptTouchEvent(true);
          }
        } else {
          if (canScrollHorizontally(-1)) {
            getParent().requestDisallowInterceptTouchEvent(false);
          } else {
            getParent().requestDisallowInterceptTouchEvent(true);
          }
        }
        break;
    }
    return super.dispatchTouchEvent(e);
  }
}
