/*
 * Base for page creators that sit between a ChapterFactory and a PageView. The builder links
 * creator and factory to each other. The factory reports text through onChapterInitialized and
 * onCurrentChapterLoaded, and subclasses lay that text out into mPages and set mVisiblePage.
 * Listeners hear the results through notifyPage. refresh and onPage choose, through mLastPage,
 * which page opens on the next layout.
 */
package com.cybetix.breader.page;

import com.cybetix.breader.bean.IPage;
import com.cybetix.breader.bean.PageResult;
import com.cybetix.breader.chapter.ChapterFactory;
import com.cybetix.breader.page.listener.OfflinePageListener;
import com.cybetix.breader.page.listener.PageListener;
import com.cybetix.breader.widget.PageView;
import com.cybetix.breader.widget.listener.OnContentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the chapter factory's text into pages and answers the page view's turn requests by
 * putting the page turned from into the view's current page and the page turned to into its
 * next page. Page events go to the PageListeners through notifyPage.
 */
public abstract class PageCreator<P extends IPage> implements OnContentListener {
    /**
     * Message passed to onError when notifyPage gets code 1.
     */
    private static final String ERROR_NO_CONTENT = "章节内容加载失败";

    protected PageView mPageView;
    protected ChapterFactory<?> mChapterFactory;
    /**
     * Pages laid out so far, by PageFactory key.
     */
    protected Map<String, P> mPages = new HashMap<>();
    /**
     * The page now shown. refresh reads its chapter and page number, and notifyPage code 2 reads
     * its content, so it must be set before that code is sent.
     */
    protected P mVisiblePage;
    /**
     * The page a turn started from, shown again when the turn is cancelled.
     */
    protected P mCancelPage;
    /**
     * 0-based index of the page to open when the current chapter is laid out.
     */
    protected int mLastPage;
    protected PageResult mPageResult = new PageResult();
    private final List<PageListener> mPageListeners = new ArrayList<>();

    public PageCreator(PageView pageView) {
        mPageView = pageView;
    }

    protected abstract void initData();

    /**
     * The chapter factory has the text of the first chapter to show, or failed to get it.
     */
    public abstract void onChapterInitialized();

    /**
     * The text of a chapter the factory moved to without having it has arrived.
     *
     * @param isFromStart the move was a turn back from a chapter's first page
     */
    public abstract void onCurrentChapterLoaded(boolean isFromStart);

    /**
     * Sets the 0-based page to open when the chapter is next laid out.
     */
    public abstract void onPage(int page);

    @Override
    public void onCancel() {
    }

    public void addPageListener(PageListener listener) {
        mPageListeners.add(listener);
    }

    public P getVisiblePage() {
        return mVisiblePage;
    }

    /**
     * Starts loading the book; called by the page view once it has its size.
     */
    public void start() {
        mChapterFactory.start();
    }

    /**
     * Lays the current chapter out again, staying on the visible page's position. Skipped while
     * the factory waits for another chapter's text, which is laid out when it arrives.
     */
    public void refresh() {
        if (mVisiblePage != null) {
            if (mVisiblePage.getChapterNo() != mChapterFactory.getCurrentChapterNo()) {
                return;
            }
            // Converts the 1-based page number to a 0-based index, so visible page 3 gives
            // mLastPage 2. With no visible page yet, the value from the builder or from onPage
            // stays.
            mLastPage = mVisiblePage.getPageNum() - 1;
        }
        // Old pages were laid out for the previous size or settings, so they are dropped before
        // onChapterInitialized lays the chapter out again.
        mPages.clear();
        onChapterInitialized();
    }

    /**
     * Loading the current chapter failed.
     */
    public void loadError() {
        mChapterFactory.onLoadError();
    }

    public void onFileNotFound() {
        // Called by TxtChapterFactory.start when the charset check cannot read the file.
        notifyPage(3);
    }

    /**
     * 1 no text, 2 a page became visible, 3 file not found, 5 first chapter resolved, 6 book
     * start, 7 book end.
     */
    protected void notifyPage(int code) {
        // Listeners get each event in the order they were added. Codes 3 and 5 skip listeners that
        // are not OfflinePageListener, and any other code does nothing.
        for (PageListener listener : mPageListeners) {
            switch (code) {
                case 1:
                    listener.onError(ERROR_NO_CONTENT);
                    break;
                case 2:
                    listener.onSuccess(mVisiblePage.getContent(), mVisiblePage.getPageNum());
                    break;
                case 3:
                    if (listener instanceof OfflinePageListener) {
                        ((OfflinePageListener) listener).onFileNotFound();
                    }
                    break;
                case 5:
                    if (listener instanceof OfflinePageListener) {
                        ((OfflinePageListener) listener).onFinishResolve();
                    }
                    break;
                case 6:
                    listener.onBookStart();
                    break;
                case 7:
                    listener.onBookEnd();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a creator for a page view and joins it to its chapter factory.
     */
    @SuppressWarnings("unchecked")
    public static abstract class Builder<T extends PageCreator, B extends Builder> {
        protected PageView mPageView;
        private ChapterFactory<?> mChapterFactory;
        private int mLastPage;

        public Builder(PageView pageView) {
            mPageView = pageView;
        }

        public B chapterFactory(ChapterFactory<?> chapterFactory) {
            mChapterFactory = chapterFactory;
            // The unchecked cast lets subclass builders chain their own methods after this one.
            return (B) this;
        }

        /**
         * 0-based page of the first chapter to open.
         */
        public B lastPage(int lastPage) {
            // The default of 0 opens the first page.
            mLastPage = lastPage;
            return (B) this;
        }

        protected abstract T onBuild();

        public T build() {
            // The subclass builds the creator from the page view, and the common fields are filled
            // in afterwards, so onBuild must not depend on them.
            T creator = onBuild();
            creator.mChapterFactory = mChapterFactory;
            creator.mLastPage = mLastPage;
            // chapterFactory must have been set, or this throws. The factory gets the creator
            // before initData runs, so initData can rely on both links.
            mChapterFactory.setPageCreator(creator);
            creator.initData();
            return creator;
        }
    }
}
