/*
 * Adds spacing around the cells of a grid list. Chained builder calls turn dp values into px, and
 * getItemOffsets then applies them to each item. The top and bottom come from the item's row, and
 * the left and right from its column. Both are worked out from the adapter position and the span
 * count, so each item is taken to fill one span.
 */
package com.norralor.loulanreader.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.log.QLog;
import com.common.utils.UiUtils;

/**
 * 用于宫格的装饰
 */

public class GridItemDecoration extends RecyclerView.ItemDecoration {
  private int mVSpace;
  private int mHSpace;
  private int mVSpaceStart;
  private int mHSpaceEnd;
  private int mVSpaceEnd;
  private int mHSpaceStart;
  private int mSpanCount;

  public GridItemDecoration space(int vSpace, int hSpace) {
    this.mVSpace = UiUtils.dip2px(vSpace);
    this.mHSpace = UiUtils.dip2px(hSpace);
    return this;
  }

  public GridItemDecoration spaceH(int start, int end) {
    mHSpaceStart = UiUtils.dip2px(start);
    mHSpaceEnd = UiUtils.dip2px(end);
    return this;
  }

  public GridItemDecoration spaceV(int start, int end) {
    mVSpaceStart = UiUtils.dip2px(start);
    mVSpaceEnd = UiUtils.dip2px(end);
    return this;
  }

  /**
   * Must be set to a positive count before layout runs, because offsetV and offsetH divide by it
   * and take remainders by it.
   */
  public GridItemDecoration spanCount(int spanCount) {
    this.mSpanCount = spanCount;
    return this;
  }

  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(rect, view, parent, state);
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager == null) {
      return;
    }
    int itemCount = layoutManager.getItemCount();
    int adapterPosition = parent.getChildAdapterPosition(view);
    offsetV(rect, adapterPosition, itemCount);
    // Left and right offsets are only set when the column gap is non-zero, so values given through
    // spaceH have no effect while the gap is zero.
    if (mHSpace != 0) {
      offsetH(rect, adapterPosition);
    }
  }

  private void offsetV(Rect rect, int position, int size) {
    boolean isLastRow;
    // With 10 items and 3 spans, 10 % 3 is 1, so the last row starts at 3 * (10 / 3) = 9 and holds
    // only item 9. With 9 items it holds items 6 to 8.
    if (size % mSpanCount == 0) {
      isLastRow = position >= size - mSpanCount;
    } else {
      isLastRow = position >= mSpanCount * (size / mSpanCount);
    }
    // The first-row test runs before the last-row test, so a list that fits in one row gets the
    // start space on top but no end space below.
    if (position < mSpanCount) {
      QLog.e("TAG", position + "   是第一行");
      rect.top = mVSpaceStart;
    } else if (isLastRow) {
      QLog.e("TAG", position + "   是最后一行");
      rect.top = mVSpace;
      rect.bottom = mVSpaceEnd;
    } else {
      QLog.e("TAG", position + "   是中间行");
      rect.top = mVSpace;
    }
  }

  private void offsetH(Rect rect, int position) {
    // Half the gap goes on each side of a shared edge, so an odd gap of 5 px gives 2 + 2 px. With
    // one span, every item takes this first-column branch.
    if (position % mSpanCount == 0) {
      rect.left = mHSpaceStart;
      rect.right = mHSpace / 2;
    } else if (position % mSpanCount == mSpanCount - 1) {
      rect.right = mHSpaceEnd;
      rect.left = mHSpace / 2;
    } else {
      rect.left = mHSpace / 2;
      rect.right = mHSpace / 2;
    }
  }
}
