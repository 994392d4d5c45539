/*
 * Custom view that shows a book's pages and turns them. Two PageBitmaps hold the current and next
 * page; the creator fills them, and the draw helper chosen by switchMode renders and animates them
 * inside onDraw. Loading starts only once the view has both a page creator and a non-zero size, in
 * whichever order they arrive. After that, size and layout changes lay the chapter out again
 * through refresh, while colour changes only mark both bitmaps for repainting.
 */
package com.cybetix.breader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cybetix.breader.bean.Page;
import com.cybetix.breader.bean.PageResult;
import com.cybetix.breader.page.PageCreator;
import com.cybetix.breader.utils.PageFactory;
import com.cybetix.breader.widget.draw.base.PageDrawHelper;
import com.cybetix.breader.widget.draw.helper.SimulationDrawHelper2;
import com.cybetix.breader.widget.draw.helper.SlideDrawHelper;
import com.cybetix.breader.widget.listener.OnDrawListener;
import com.cybetix.breader.widget.listener.OnPageBottomListener;
import com.cybetix.breader.widget.listener.OnPageCenterListener;
import com.cybetix.breader.widget.listener.OnPageLeftListener;
import com.cybetix.breader.widget.listener.OnPageRightListener;
import com.cybetix.breader.widget.listener.OnPageTopListener;

/**
 * Shows a book page by page. It holds two pages, current and next, which the page creator fills
 * and the draw helper of the turn mode draws. Drags go to the helper; taps the helper leaves are
 * reported by region: the centre ninth, else the left or right third, else the top or bottom of
 * the middle column. The book starts loading once the view has its size.
 */
public class PageView extends View {
    /**
     * Registered with the PageFactory singleton in the constructor, so layout and drawing use this
     * view's size and settings.
     */
    private final PageSettings mSettings = new PageSettings();
    private final PageBitmap mCurrentPage = new PageBitmap();
    private final PageBitmap mNextPage = new PageBitmap();
    private PageCreator<Page> mPageCreator;
    /**
     * Null until switchMode is called; until then nothing is drawn and no drag or page turn is
     * handled, though taps are still reported.
     */
    private PageDrawHelper mDrawHelper;
    private PageViewListener mPageViewListener;
    private boolean mPageEnabled = true;
    /**
     * Set once by startIfReady. After that, size and layout changes call refresh instead of start.
     */
    private boolean mStarted;
    /**
     * The down position is recorded even while paging is disabled, so taps are still detected.
     */
    private float mDownX;
    private float mDownY;
    /**
     * The page last shown at rest, so onDrawAfter runs once per page.
     */
    private Page mDrawnPage;
    private OnDrawListener mOnDrawListener;
    private OnPageCenterListener mOnPageCenterListener;
    private OnPageLeftListener mOnPageLeftListener;
    private OnPageRightListener mOnPageRightListener;
    private OnPageTopListener mOnPageTopListener;
    private OnPageBottomListener mOnPageBottomListener;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PageFactory.getInstance().setSettings(mSettings);
    }

    public PageSettings getSettings() {
        return mSettings;
    }

    public PageBitmap getCurrentPage() {
        return mCurrentPage;
    }

    public PageBitmap getNextPage() {
        return mNextPage;
    }

    public Page getVisiblePageContent() {
        return mPageCreator == null ? null : mPageCreator.getVisiblePage();
    }

    /**
     * The helper is set up again with the new creator, and loading starts if the size is already
     * known.
     */
    public void setPageCreator(PageCreator<Page> pageCreator) {
        mPageCreator = pageCreator;
        setupHelper();
        startIfReady();
    }

    /**
     * Kept for callers; neighbouring chapters are not laid out ahead.
     */
    public void setPrepare(boolean prepare) {
    }

    public void setPageViewListener(PageViewListener listener) {
        mPageViewListener = listener;
    }

    /**
     * 1 none, 2 slide, 3 cover, 4 vertical scroll, 5 simulation (page curl).
     */
    public void switchMode(int mode) {
        // Any mode other than 5 goes to SlideDrawHelper, which gets the mode number.
        mDrawHelper = mode == 5 ? new SimulationDrawHelper2(this) : new SlideDrawHelper(this, mode);
        setupHelper();
        invalidate();
    }

    private void setupHelper() {
        // Called whenever the helper, the creator or the size changes, so the helper always has
        // the current ones.
        if (mDrawHelper != null) {
            mDrawHelper.setup(mPageCreator, getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous settings and bitmaps.
        if (w <= 0 || h <= 0) {
            return;
        }
        mSettings.width = w;
        mSettings.height = h;
        // Each size change makes new full-size ARGB_8888 bitmaps; at 1080 × 1920 each takes 1080 ×
        // 1920 × 4 = 8294400 bytes.
        mCurrentPage.setSize(w, h);
        mNextPage.setSize(w, h);
        setupHelper();
        // Skipped before the start; startIfReady below then loads the book at the new size, which
        // is why the width is stored first.
        if (mStarted) {
            mPageCreator.refresh();
        }
        startIfReady();
    }

    private void startIfReady() {
        // Needs both a creator and a width, so whichever of setPageCreator and onSizeChanged comes
        // last starts the book, and only once.
        if (!mStarted && mPageCreator != null && mSettings.width > 0) {
            mStarted = true;
            if (mPageViewListener != null) {
                mPageViewListener.onInitialized();
            }
            mPageCreator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before a helper is chosen and the size is known.
        if (mDrawHelper == null || mSettings.width <= 0) {
            return;
        }
        mDrawHelper.draw(canvas);
        Page page = getVisiblePageContent();
        // Pages are compared by reference, so onDrawAfter runs once when a turn or layout settles,
        // not on every frame or during an animation.
        if (!mDrawHelper.isRunning() && page != null && page != mDrawnPage) {
            mDrawnPage = page;
            if (mOnDrawListener != null) {
                mOnDrawListener.onDrawAfter();
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mDrawHelper != null) {
            mDrawHelper.computeScroll();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        }
        // The helper gets the event only when paging is enabled and both a creator and a helper
        // exist. Any event the helper consumes is not a tap.
        boolean handled = mPageEnabled && mPageCreator != null && mDrawHelper != null
                && mDrawHelper.onTouchEvent(this, event);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // A tap is an up event the helper left alone, with less than the touch slop of movement on
        // both axes from the down point.
        if (event.getAction() == MotionEvent.ACTION_UP && !handled
                && Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
            onTap(event.getX(), event.getY());
        }
        // Always returns true, so the view keeps getting the rest of each gesture after the down
        // event.
        return true;
    }

    private void onTap(float x, float y) {
        // Splits the view into thirds. At 1080 × 1920, w is 360 and h is 640, so the centre needs
        // 360 < x < 720 and 640 < y < 1280. A tap at (500, 100) is in the middle column above the
        // centre, so it counts as top, and a tap at x = 360 counts as left.
        float w = getWidth() / 3f;
        float h = getHeight() / 3f;
        if (x > w && x < 2 * w && y > h && y < 2 * h) {
            if (mOnPageCenterListener != null) {
                mOnPageCenterListener.onPageCenter();
            }
        } else if (x <= w) {
            if (mOnPageLeftListener != null) {
                mOnPageLeftListener.onPageLeft();
            }
        } else if (x >= 2 * w) {
            if (mOnPageRightListener != null) {
                mOnPageRightListener.onPageRight();
            }
        } else if (y <= h) {
            if (mOnPageTopListener != null) {
                mOnPageTopListener.onPageTop();
            }
        } else if (mOnPageBottomListener != null) {
            mOnPageBottomListener.onPageBottom();
        }
    }

    /**
     * Turns to the next page, with the mode's animation; does nothing while paging is disabled.
     */
    public void nextPage() {
        // The creator moves its pages first, and the helper animates only when the creator reports
        // a page that exists and is loaded.
        if (mPageEnabled && mPageCreator != null && mDrawHelper != null && isTurned(mPageCreator.onNextPage())) {
            mDrawHelper.nextPage();
        }
    }

    public void prePage() {
        if (mPageEnabled && mPageCreator != null && mDrawHelper != null && isTurned(mPageCreator.onPrePage())) {
            mDrawHelper.prePage();
        }
    }

    private boolean isTurned(PageResult result) {
        return result.isHasNext() && result.isLoaded();
    }

    public void nextChapter() {
        // Chapter moves don't check mPageEnabled, so they still work while paging is disabled.
        if (mPageCreator != null) {
            mPageCreator.onNextChapter();
        }
    }

    public void preChapter() {
        if (mPageCreator != null) {
            mPageCreator.onPreChapter();
        }
    }

    public void selectChapter(int chapterNo) {
        if (mPageCreator != null) {
            mPageCreator.onChapter(chapterNo);
        }
    }

    /**
     * Sets the 0-based page to open when the current chapter is laid out.
     */
    public void setPage(int page) {
        if (mPageCreator != null) {
            mPageCreator.onPage(page);
        }
    }

    /**
     * Loading the current chapter failed.
     */
    public void loadError() {
        if (mPageCreator != null) {
            mPageCreator.loadError();
        }
    }

    /**
     * Disabled, the view turns no page but still reports taps.
     */
    public void setPageEnabled(boolean enabled) {
        mPageEnabled = enabled;
    }

    public void showBottom(boolean show) {
        // Only repainted, not laid out again, because the text area already leaves the footer
        // free.
        mSettings.showBottom = show;
        repaint();
    }

    public void setFontColor(int color) {
        // Colour does not move any text, so a repaint is enough.
        mSettings.fontColor = color;
        repaint();
    }

    /**
     * Paints the pages in this colour instead of the settings' background, e.g. at night.
     */
    public void setReadColor(int color) {
        mSettings.readColor = color;
        repaint();
    }

    public void setReadBackgroundColor(int color) {
        // readColor is cleared so it does not cover the new colour, and the bitmap is cleared
        // because it would be drawn instead of the colour.
        mSettings.readColor = 0;
        mSettings.setBackgroundColor(color);
        mSettings.setBackgroundBitmap(null);
        repaint();
    }

    public void setReadBackgroundBitmap(Bitmap bitmap) {
        // The background colour stays, so it shows again if the bitmap is later set to null.
        mSettings.readColor = 0;
        mSettings.setBackgroundBitmap(bitmap);
        repaint();
    }

    public void setFontSize(int fontSize) {
        // Text size changes line breaks and page counts, so the chapter is laid out again; the
        // other layout setters below work the same way.
        mSettings.fontSize = fontSize;
        relayout();
    }

    public void setLineSpace(int lineSpace) {
        mSettings.lineSpace = lineSpace;
        relayout();
    }

    public void setParagraphSpace(int paragraphSpace) {
        mSettings.paragraphSpace = paragraphSpace;
        relayout();
    }

    public void setHorizontalPadding(int padding) {
        mSettings.horizontalPadding = padding;
        relayout();
    }

    public void setVerticalPadding(int padding) {
        mSettings.verticalPadding = padding;
        relayout();
    }

    /**
     * Sets the paragraph indent.
     */
    public void setTab(String tab) {
        mSettings.tab = tab;
        relayout();
    }

    public void setTypeface(Typeface typeface) {
        mSettings.typeface = typeface;
        relayout();
    }

    public boolean isTraditional() {
        return mSettings.traditional;
    }

    /**
     * Shows the text in traditional Chinese characters (Android 10 and later).
     */
    public void setTraditional(boolean traditional) {
        mSettings.traditional = traditional;
        // The conversion changes the text itself, so it needs a new layout too.
        relayout();
    }

    private void repaint() {
        // Both pages are marked so their next render redraws them; the page objects themselves are
        // unchanged.
        mCurrentPage.mDirty = true;
        mNextPage.mDirty = true;
        invalidate();
    }

    private void relayout() {
        repaint();
        // Before the start there is nothing to lay out, and the first layout will read the new
        // settings.
        if (mStarted) {
            mPageCreator.refresh();
        }
    }

    public void setOnDrawListener(OnDrawListener listener) {
        mOnDrawListener = listener;
    }

    public void setOnPageCenterListener(OnPageCenterListener listener) {
        mOnPageCenterListener = listener;
    }

    public void setOnPageLeftListener(OnPageLeftListener listener) {
        mOnPageLeftListener = listener;
    }

    public void setOnPageRightListener(OnPageRightListener listener) {
        mOnPageRightListener = listener;
    }

    public void setOnPageTopListener(OnPageTopListener listener) {
        mOnPageTopListener = listener;
    }

    public void setOnPageBottomListener(OnPageBottomListener listener) {
        mOnPageBottomListener = listener;
    }

    /**
     * Told once, when the view first has its size, before the book starts loading.
     */
    public interface PageViewListener {
        void onInitialized();
    }

    /**
     * One page of the view: the page shown and its page-sized bitmap, rendered again after
     * either changes.
     */
    public class PageBitmap {
        /**
         * As an inner class, PageBitmap reads the view's settings and invalidates the view.
         */
        private Page mPage;
        private Bitmap mBitmap;
        private boolean mDirty = true;

        public void setPageBean(Page page) {
            mPage = page;
            mDirty = true;
            // postInvalidate can be called from any thread, unlike invalidate.
            postInvalidate();
        }

        public Page getPageBean() {
            return mPage;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        private void setSize(int width, int height) {
            // The old bitmap is replaced, and the new one is marked for a full render.
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mDirty = true;
        }

        /**
         * Draws the background and the page into the bitmap when they changed.
         */
        public void render() {
            // Without a bitmap there is nothing to draw into, and the page stays dirty.
            if (!mDirty || mBitmap == null) {
                return;
            }
            mDirty = false;
            Canvas canvas = new Canvas(mBitmap);
            // Background order is readColor when it is not 0, then the background bitmap stretched
            // to the page, then the background colour.
            if (mSettings.readColor != 0) {
                canvas.drawColor(mSettings.readColor);
            } else if (mSettings.getBackgroundBitmap() != null) {
                canvas.drawBitmap(mSettings.getBackgroundBitmap(), null, new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), null);
            } else {
                canvas.drawColor(mSettings.getBackgroundColor());
            }
            // With no page, only the background is drawn.
            if (mPage != null) {
                PageFactory.getInstance().drawPage(canvas, mPage);
            }
        }
    }
}
