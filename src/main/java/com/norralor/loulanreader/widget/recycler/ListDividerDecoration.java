/*
 * Spaces the items of a linear list and can paint a solid bar in each gap. getItemOffsets reserves
 * the space: the start space before the first item, one divider thickness before every later item,
 * and the end space after the last. onDraw then paints a bar of that thickness for each attached
 * child, along the edge the offsets opened, using the shared Paint and a reused bounds Rect. Both
 * callbacks cast the layout manager to LinearLayoutManager, so only that class or a subclass can
 * be used.
 */
package com.norralor.loulanreader.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.UiUtils;

/**
 * 用于画列表的分隔符
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
  /**
   * 分隔符大小
   */
  private int mDivider = 1;
  private Paint mPaint;
  /**
   * 颜色
   */
  private int mColor = 0;
  /**
   * 是否开始为圆角的分隔符
   */
  private boolean mRound = false;
  private Rect mBounds = new Rect();
  private float mStartMargin;
  private float mEndMargin;
  private int mStartDivider;
  private int mEndDivider ;

  /**
   * These margins shorten each painted bar at both ends; they do not change the offsets.
   */
  public void setMargin(float startMargin, float endMargin) {
    this.mStartMargin = UiUtils.dip2px(startMargin);
    this.mEndMargin = UiUtils.dip2px(endMargin);
  }

  /**
   * The start space replaces the usual divider before position 0, and the end space is added after
   * the last position.
   */
  public void setStartEndDivider(int startDivider, int endDivider) {
    this.mStartDivider = UiUtils.dip2px(startDivider);
    this.mEndDivider = UiUtils.dip2px(endDivider);
  }

  /**
   * Gives zero thickness and colour 0, so nothing is drawn; only start and end spaces set later
   * take effect.
   */
  public ListDividerDecoration() {
    this(0);
  }

  public ListDividerDecoration(float divider) {
    this(divider, 0);
  }

  public ListDividerDecoration(float divider, int color) {
    this(divider, color, false);
  }

  public ListDividerDecoration(float divider, int color, boolean isRound) {
    this.mColor = color;
    this.mDivider = UiUtils.dip2px(divider);
    this.mRound = isRound;
    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mPaint.setColor(mColor);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
    if (layoutManager == null) {
      return;
    }
    // Colour 0 is treated as no colour and skips painting, while the offsets still leave their
    // gaps.
    if (mColor == 0) {
      return;
    }
    if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
      drawVertical(c, parent);
    } else {
      drawHorizontal(c, parent);
    }
  }

  private void drawHorizontal(Canvas canvas, RecyclerView parent) {
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      parent.getDecoratedBoundsWithMargins(child, mBounds);
      // The decorated bounds include this item's offsets, so the bar starts at its bottom and
      // covers the next item's top offset of mDivider. Adding the translation keeps the bar with
      // an animated child.
      final int top = mBounds.bottom + Math.round(child.getTranslationY());
      final int bottom = top + mDivider;
      // Rounded ends use a radius of half the thickness, which gives pill-shaped bars.
      if (mRound) {
        canvas.drawRoundRect(mBounds.left + mStartMargin, top, mBounds.right - mEndMargin,
            bottom, mDivider / 2f, mDivider / 2f, mPaint);
      } else {
        canvas.drawRect(mBounds.left + mStartMargin, top, mBounds.right - mEndMargin, bottom,
            mPaint);
      }
    }
  }

  private void drawVertical(Canvas canvas, RecyclerView parent) {
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      parent.getDecoratedBoundsWithMargins(child, mBounds);
      // Here the bar sits at the start of the decorated bounds, on the item's own left offset.
      final int left = mBounds.left + Math.round(child.getTranslationX());
      final int right = left + mDivider;
      if (mRound) {
        canvas.drawRoundRect(left, mBounds.top + mStartMargin, right, mBounds.bottom - mEndMargin,
            mDivider / 2f, mDivider / 2f, mPaint);
      } else {
        canvas.drawRect(left, mBounds.top + mStartMargin, right, mBounds.bottom - mEndMargin,
            mPaint);
      }
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    int position = parent.getChildAdapterPosition(view);
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
    if (layoutManager == null) {
      return;
    }
    if (layoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
      // A single item only takes this first branch, so it gets the start space but no end space.
      // With a 1 dp divider and an 8 dp start space, item 0 gets 8 dp and each later item gets 1
      // dp before it.
      if (position==0){
        outRect.left = mStartDivider;
      } else if (position == layoutManager.getItemCount() - 1) {
        outRect.right = mEndDivider;
        outRect.left = mDivider;
      } else {
        outRect.left = mDivider;
      }
    } else {
      if (position==0){
        outRect.top = mStartDivider;
      }else if (position == layoutManager.getItemCount() - 1) {
        outRect.top = mDivider;
        outRect.bottom = mEndDivider;
      } else {
        outRect.top = mDivider;
      }
    }
  }
}
