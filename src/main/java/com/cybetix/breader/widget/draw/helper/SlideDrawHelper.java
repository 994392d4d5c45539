/*
 * Turns pages by shifting two page bitmaps along one axis. A drag past the touch slop asks the
 * listener once for the next or previous page, and the drag distance then sets mOffset. On release
 * a Scroller animates mOffset to 0 to cancel, or to a full page length to finish. computeScroll
 * copies the scroller position into mOffset, and while mRunning is true draw paints frames; after
 * the scroller finishes draw falls back to the static page. prePage and nextPage start the same
 * animation without a drag.
 */
package com.cybetix.breader.widget.draw.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.cybetix.breader.widget.PageView;
import com.cybetix.breader.widget.draw.base.PageDrawHelper;

/**
 * Turn modes without a curl: 1 none (the page changes at once), 2 slide (both pages move side by
 * side), 3 cover (the upper page slides over the lower one), 4 vertical (both pages move up or
 * down). A drag turns the page; taps are left to the view.
 */
public class SlideDrawHelper extends PageDrawHelper {
    /**
     * Mode 2, slide, has no constant: any mode other than cover places both pages side by side in
     * onDrawPage.
     */
    private static final int MODE_NONE = 1;
    private static final int MODE_COVER = 3;
    private static final int MODE_VERTICAL = 4;
    /**
     * Length of the settle or turn animation in milliseconds, passed to Scroller.startScroll.
     */
    private static final int DURATION = 300;

    private final int mMode;
    private Scroller mScroller;
    /**
     * Pixels a drag must cover before it counts as a move rather than a tap.
     */
    private int mTouchSlop;
    /**
     * Sticky for the gesture: once past the slop it stays true even if the finger returns, so the
     * release is not treated as a tap.
     */
    private boolean mMoved;
    private boolean mRunning;
    /**
     * How far the turn has gone along its axis; negative towards the next page.
     */
    private float mOffset;

    public SlideDrawHelper(PageView pageView, int mode) {
        super(pageView);
        mMode = mode;
    }

    @Override
    protected void initData() {
        mScroller = new Scroller(mPageView.getContext());
        mTouchSlop = ViewConfiguration.get(mPageView.getContext()).getScaledTouchSlop();
    }

    /**
     * Length of the turn axis: height in vertical mode, width in the other modes; it is also the
     * offset of a finished turn.
     */
    private int getSize() {
        return mMode == MODE_VERTICAL ? mPageHeight : mPageWidth;
    }

    @Override
    public boolean onTouchEvent(PageView pageView, MotionEvent event) {
        // Measured from the last ACTION_DOWN point. It is computed before the switch, so on
        // ACTION_DOWN it uses the previous start and is not read.
        float distance = mMode == MODE_VERTICAL ? event.getY() - mStartPoint.y : event.getX() - mStartPoint.x;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.abortAnimation();
                mRunning = false;
                mStartPoint.set(event.getX(), event.getY());
                mMoved = false;
                mTouchEnable = true;
                mPageResult = null;
                mPageView.invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoved = mMoved || Math.abs(distance) > mTouchSlop;
                if (!mMoved || !mTouchEnable) {
                    return false;
                }
                // mPageResult is cleared on ACTION_DOWN, so the listener is asked exactly once per
                // gesture, when the drag first passes the slop.
                if (mPageResult == null) {
                    // The sign of the first counted move fixes the direction. For example, a 40 px
                    // drag left gives distance -40, which means next.
                    mNext = distance < 0;
                    mPageResult = mNext ? mOnContentListener.onNextPage() : mOnContentListener.onPrePage();
                    // In MODE_NONE the drag stops here even when the page loaded; the invalidate
                    // shows the new page at rest with no animation.
                    mTouchEnable = mPageResult.isHasNext() && mPageResult.isLoaded() && mMode != MODE_NONE;
                    mPageView.invalidate();
                    if (!mTouchEnable) {
                        return false;
                    }
                }
                mRunning = true;
                // Clamped so a drag past the start point never shows the opposite side. For a next
                // turn, distance +15 gives offset 0.
                mOffset = mNext ? Math.min(distance, 0) : Math.max(distance, 0);
                mPageView.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An unmoved gesture returns false so the view can handle it as a tap.
                if (!mMoved) {
                    return false;
                }
                if (mRunning) {
                    // Dragging back to where the turn started cancels it.
                    mCancel = mNext ? distance > -mTouchSlop : distance < mTouchSlop;
                    if (mCancel) {
                        mOnContentListener.onCancel();
                    }
                    // Settles to 0 on cancel, otherwise to minus the page length (next) or plus it
                    // (previous).
                    scrollTo(mCancel ? 0 : (mNext ? -getSize() : getSize()));
                }
                return true;
            default:
                return true;
        }
    }

    private void scrollTo(float target) {
        mRunning = true;
        // Only the scroller's x is used, even in vertical mode; mOffset is truncated to int here.
        mScroller.startScroll((int) mOffset, 0, (int) (target - mOffset), 0, DURATION);
        mPageView.invalidate();
    }

    @Override
    public void computeScroll() {
        // mScroller is null until setup has run initData.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrX();
            // Clearing mRunning when the scroller finishes makes the next draw switch to
            // onDrawStatic.
            mRunning = !mScroller.isFinished();
            mPageView.invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRunning) {
            onDrawPage(canvas);
        } else {
            onDrawStatic(canvas);
        }
    }

    @Override
    public void onDrawPage(Canvas canvas) {
        PageView.PageBitmap from = mPageView.getCurrentPage();
        PageView.PageBitmap to = mPageView.getNextPage();
        drawPage(from);
        drawPage(to);
        // Both pages move together, with the target one page length beyond the source. For a next
        // turn at width 1080 and offset -300, the source is at -300 and the target at 780.
        if (mMode != MODE_COVER) {
            drawAt(canvas, from, mOffset);
            drawAt(canvas, to, mOffset + (mNext ? getSize() : -getSize()));
        } else if (mNext) {
            drawAt(canvas, to, 0);
            drawAt(canvas, from, mOffset);
        } else {
            // On a previous turn the previous page slides in over the current one, from -size at
            // offset 0 to 0 at offset size.
            drawAt(canvas, from, 0);
            drawAt(canvas, to, mOffset - getSize());
        }
    }

    private void drawAt(Canvas canvas, PageView.PageBitmap page, float offset) {
        Bitmap bitmap = page.getBitmap();
        if (bitmap != null) {
            // The offset goes on y in vertical mode and on x otherwise.
            canvas.drawBitmap(bitmap, mMode == MODE_VERTICAL ? 0 : offset, mMode == MODE_VERTICAL ? offset : 0, null);
        }
    }

    @Override
    public void prePage() {
        animateTurn(false);
    }

    @Override
    public void nextPage() {
        animateTurn(true);
    }

    private void animateTurn(boolean next) {
        // In MODE_NONE nothing is animated, and the view shows the page it already changed to.
        if (mMode != MODE_NONE) {
            mNext = next;
            // The animation starts from rest, whatever a drag last left in mOffset.
            mOffset = 0;
            scrollTo(next ? -getSize() : getSize());
        }
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }
}
