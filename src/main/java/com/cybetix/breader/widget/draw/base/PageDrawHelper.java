/*
 * Base for the page-turn animators of a PageView. setup hands over the listener and page size and
 * runs initData once; the view then drives a subclass through onTouchEvent, computeScroll and
 * draw. draw paints either a moving frame or the page at rest. Subclasses share the start and
 * touch points, turn direction, cancel flag and the listener's last answer through the protected
 * fields. onDrawStatic picks which of the view's two page bitmaps is on screen by comparing the
 * next page's content with the visible content.
 */
package com.cybetix.breader.widget.draw.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.cybetix.breader.bean.PageResult;
import com.cybetix.breader.widget.PageView;
import com.cybetix.breader.widget.listener.OnContentListener;

/**
 * Draws a PageView's pages for one way of turning and turns them on touch. During a turn the
 * view's current page holds the page turned from and its next page the page turned to; the
 * turn is asked of mOnContentListener.
 */
public abstract class PageDrawHelper {
    protected PageView mPageView;
    protected int mPageWidth;
    protected int mPageHeight;
    /**
     * The turn goes to the next page (else to the previous one).
     */
    protected boolean mNext;
    /**
     * The current gesture may still turn the page.
     */
    protected boolean mTouchEnable;
    /**
     * Set by a subclass when a released turn is dropped and the page stays; SlideDrawHelper also
     * calls the listener's onCancel then.
     */
    protected boolean mCancel;
    protected PointF mStartPoint = new PointF();
    protected PointF mTouchPoint = new PointF();
    protected OnContentListener mOnContentListener;
    /**
     * The listener's answer to the last turn request.
     */
    protected PageResult mPageResult;
    /**
     * Makes repeated setup calls update only the listener and size, so initData runs a single time
     * per helper.
     */
    private boolean mInitialized;

    public PageDrawHelper(PageView pageView) {
        mPageView = pageView;
    }

    /**
     * Sets the listener and the page size. The first call runs initData, which must not run in
     * the constructor, before the subclass's own fields are set.
     */
    public void setup(OnContentListener listener, int width, int height) {
        mOnContentListener = listener;
        mPageWidth = width;
        mPageHeight = height;
        if (!mInitialized) {
            mInitialized = true;
            initData();
        }
    }

    protected abstract void initData();

    /**
     * Does nothing by default, so helpers without an animation need not override it.
     */
    public void computeScroll() {
    }

    /**
     * @return false for a tap the helper leaves to the view
     */
    public abstract boolean onTouchEvent(PageView pageView, MotionEvent event);

    public abstract void draw(Canvas canvas);

    /**
     * Draws a frame of a running turn.
     */
    public abstract void onDrawPage(Canvas canvas);

    /**
     * Draws the visible page at rest: the next page after a turn, else the current page.
     */
    public void onDrawStatic(Canvas canvas) {
        PageView.PageBitmap page = mPageView.getNextPage();
        // The bean is compared by reference. A null bean, or one that is not the visible content
        // object, means the last turn did not land on the next page, so the current page is drawn
        // instead.
        if (page.getPageBean() == null || page.getPageBean() != mPageView.getVisiblePageContent()) {
            page = mPageView.getCurrentPage();
        }
        // Render first so the bitmap read below reflects the page's present content.
        drawPage(page);
        Bitmap bitmap = page.getBitmap();
        // A page without a bitmap draws nothing and leaves the canvas as it was.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    /**
     * Renders the page into its bitmap when it changed.
     */
    protected void drawPage(PageView.PageBitmap page) {
        page.render();
    }

    /**
     * Animates a turn the view has already made through the listener.
     */
    public abstract void prePage();

    public abstract void nextPage();

    public abstract boolean isRunning();
}
