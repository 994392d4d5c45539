/*
 * Turns chapter text from mChapterFactory into Page objects through the shared PageFactory and
 * drives a PageView's two slots during page and chapter navigation. A turn keeps two pages:
 * mCancelPage, the page being left, goes into the current slot, and mVisiblePage, the page being
 * entered, into the next slot, so onCancel can swap back. Parsed pages accumulate in mPages under
 * keys built from chapter name, chapter number and page number, which lets turns inside a chapter
 * find neighbours without reparsing. When a chapter's content is empty, navigation starts
 * mChapterFactory.loadChapter() and onCurrentChapterLoaded places the page later; mLastPage
 * carries a zero-based page index into that next build.
 */
package com.cybetix.breader.page;

import android.text.TextUtils;
import android.util.Log;

import com.cybetix.breader.bean.Page;
import com.cybetix.breader.bean.PageParseBean;
import com.cybetix.breader.bean.PageResult;
import com.cybetix.breader.utils.PageFactory;
import com.cybetix.breader.widget.PageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BubblePageCreator extends PageCreator<Page> {

    private static final String TAG = BubblePageCreator.class.getSimpleName();

    /**
     * Receives parsed page batches: beans marked prepare only add their pages to mPages, others
     * also pick the visible page, the first page when the bean is a start and otherwise the last,
     * and fill the view slots.
     */
    private DisposableObserver<PageParseBean> mDisposableObserver = new DisposableObserver<PageParseBean>() {
        @Override
        public void onNext(PageParseBean bean) {
            if (!bean.isPrepare()) {
                // With nothing shown yet both slots get the same page, since there is no page to
                // turn from.
                if (mVisiblePage == null) {
                    if (bean.isStart()) {
                        mVisiblePage = bean.getPages().get(0);
                    } else {
                        mVisiblePage = bean.getPages().get(bean.getPages().size() - 1);
                    }
                    mPageView.getCurrentPage().setPageBean(mVisiblePage);
                    mPageView.getNextPage().setPageBean(mVisiblePage);
                } else {
                    // With a page already shown, the old page goes to the current slot and the new
                    // one to the next slot, matching the navigation methods.
                    mPageView.getCurrentPage().setPageBean(mVisiblePage);
                    if (bean.isStart()) {
                        mVisiblePage = bean.getPages().get(0);
                    } else {
                        mVisiblePage = bean.getPages().get(bean.getPages().size() - 1);
                    }
                    mPageView.getNextPage().setPageBean(mVisiblePage);
                }
            }
            mPages.putAll(PageFactory.getInstance().convertToMap(bean.getPages()));
        }

        @Override
        public void onError(Throwable e) {
            // Only an error with a non-empty message triggers notifyPage(1); other errors are
            // dropped.
            if (!TextUtils.isEmpty(e.getMessage())) {
                notifyPage(1);
            }
        }

        @Override
        public void onComplete() {

        }
    };

    public BubblePageCreator(PageView pageView) {
        super(pageView);
    }

    /**
     * The encoding reported by mChapterFactory, passed to PageFactory before paging in
     * onChapterInitialized and onCurrentChapterLoaded.
     */
    public String getEncoding() {
        return mChapterFactory.getEncoding();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onChapterInitialized() {
        String content = mChapterFactory.getCurrentContent();
        if(TextUtils.isEmpty(content)){
            notifyPage(1);
        }else{
            List<Page> pages = PageFactory.getInstance()
                    .setEncoding(getEncoding())
                    .createPages(mChapterFactory.getCurrentName(),mChapterFactory.getCurrentChapterNo(), content);
            // If parsing yields no pages, nothing is shown and neither notifyPage(1) nor
            // notifyPage(2) is sent.
            if (pages.size() > 0) {
                int index = mLastPage >= pages.size()?0:mLastPage;
                mVisiblePage = pages.get(index);
                mPageView.getCurrentPage().setPageBean(mVisiblePage);
                mPageView.getNextPage().setPageBean(mVisiblePage);
                mPages.putAll(PageFactory.getInstance().convertToMap(pages));
                if (mVisiblePage != null) {
                    notifyPage(2);
                } else {
                    notifyPage(1);
                }
            }
        }
        // notifyPage(5) is sent on every path, after any notifyPage(1) or notifyPage(2).
        notifyPage(5);
    }

    @Override
    public void onCurrentChapterLoaded(boolean isFromStart) {
        Log.e("PageCreator", "onCurrentChapterLoaded  START  " + Thread.currentThread().getName());

        String content = mChapterFactory.getCurrentContent();
        if(TextUtils.isEmpty(content)){
            notifyPage(1);
        }else{
            List<Page> pages = PageFactory.getInstance()
                    .setEncoding(getEncoding())
                    .createPages(mChapterFactory.getCurrentName(), mChapterFactory.getCurrentChapterNo(), content);
            if (pages.size() > 0) {
                // 从上一页的第一页翻回时，显示本章最后一页
                mCancelPage = mVisiblePage;
                int index = mLastPage >= pages.size()?0:mLastPage;
                // Example: with 8 pages, isFromStart true and the page left being page 1, index 7
                // is shown; otherwise the mLastPage rule applies, which the forward path has set
                // to 0.
                mVisiblePage = pages.get(isFromStart && mCancelPage !=null && mCancelPage.getPageNum() == 1?pages.size()-1:index);
                // The page left stays in the current slot and the new page goes to the next slot.
                mPageView.getCurrentPage().setPageBean(mCancelPage);
                mPageView.getNextPage().setPageBean(mVisiblePage);
                mPages.putAll(PageFactory.getInstance().convertToMap(pages));
                if (mVisiblePage != null) {
                    notifyPage(2);
                } else {
                    notifyPage(1);
                }
            }
        }
        Log.e("PageCreator", "onCurrentChapterLoaded  END  " + Thread.currentThread().getName());
    }

    @Override
    public PageResult onNextPage() {
        Log.e("PageCreator", "onNextPage  START " + Thread.currentThread().getName());

        // No page shown yet, so there is nothing to turn from.
        if (mVisiblePage == null) {
            return mPageResult.set(false, false).setStart(false).setEnd(false);
        }

        // Only the last page of the last chapter ends the book, sending notifyPage(7); earlier
        // pages of that chapter still turn normally.
        if (mChapterFactory.isBookEnd() && mVisiblePage.getPageNum() == mVisiblePage.getPageCount()) {
            notifyPage(7);
            return mPageResult.set(false, false).setStart(false).setEnd(true);
        }

        if (mVisiblePage.getPageCount() ==  mVisiblePage.getPageNum()) {
            //最后一页 加载下一章。
            if (!mChapterFactory.loadChapter(true, true)) {
                // The factory refused the next chapter: the position index is cleared and the
                // current slot goes back to the page saved before.
                mLastPage = 0;
                mPageView.getCurrentPage().setPageBean(mCancelPage);
                return mPageResult.set(false, false).setStart(false).setEnd(false);
            }
            String content = mChapterFactory.getCurrentContent();
            // Empty content here starts a full load and returns without a page; the page is then
            // set by onCurrentChapterLoaded, at the new chapter's first page.
            if(TextUtils.isEmpty(content)) {
                mLastPage = 0;
                mChapterFactory.loadChapter();
                return mPageResult.set(true,false).setStart(false).setEnd(false);
            }

            List<Page> pages = PageFactory.getInstance().createPages(mChapterFactory.getCurrentName(),mChapterFactory.getCurrentChapterNo(), content);
            // Entering a chapter forward lands on its first page; if parsing gives no pages,
            // mVisiblePage and the slots stay as they were.
            if (pages.size() > 0) {
                mCancelPage = mVisiblePage;
                mPageView.getCurrentPage().setPageBean(mCancelPage);
                mVisiblePage = pages.get(0);
                mPageView.getNextPage().setPageBean(mVisiblePage);
                mPages.putAll(PageFactory.getInstance().convertToMap(pages));
            }
        } else {
            //同一章下一页
            String id = PageFactory.getInstance().getKey(mChapterFactory.getCurrentName(),mChapterFactory.getCurrentChapterNo(), mVisiblePage.getPageNum() +1);
            // The key above names the following page of this chapter, e.g. page 3 of 5 looks up
            // page 4; the page left is saved first so onCancel can restore it.
            mCancelPage = mVisiblePage;
            // A page missing from mPages yields null, which leads to the set(true, false) result
            // below with no notifyPage.
            mVisiblePage = mPages.get(id);
            mPageView.getNextPage().setPageBean(mVisiblePage);
            mPageView.getCurrentPage().setPageBean(mCancelPage);
        }

        Log.e("PageCreator", "onNextPage  END " + Thread.currentThread().getName());

        // A non-null target sends notifyPage(2) and returns set(true, true); a null target skips
        // the notification.
        if (mVisiblePage != null) {
            notifyPage(2);
            return mPageResult.set(true, true).setStart(false).setEnd(false);
        }
        else {
            return mPageResult.set(true, false).setStart(false).setEnd(false);
        }
    }

    public boolean isBookStart(){
        // A null page counts as the start; otherwise only page 1 of chapter number 1 does.
        return mVisiblePage == null ||
                (mVisiblePage.getChapterNo() == 1 && mVisiblePage.getPageNum() == 1);
    }

    @Override
    public PageResult onPrePage() {

        Log.e("PageCreator", "onPrePage  START " + Thread.currentThread().getName());

        if (mVisiblePage == null) {
            return mPageResult.set(false, false).setStart(false).setEnd(false);
        }

        // At the book start notifyPage(6) is sent and the result is flagged as start.
        if (isBookStart()) {
            notifyPage(6);
            return mPageResult.set(false, false).setStart(true).setEnd(false);
        }

        if (mVisiblePage.getPageNum() ==  1) {
            //第一 加载上一章。
            if (!mChapterFactory.loadChapter(false, true)) {
                // The previous chapter was refused: the current slot is restored, and unlike
                // onNextPage mLastPage is left unchanged.
                mPageView.getCurrentPage().setPageBean(mCancelPage);
                return mPageResult.set(false, false).setEnd(false);
            }
            String content = mChapterFactory.getCurrentContent();
            // As in onNextPage, the full load is started, but here mLastPage is not cleared first.
            if(TextUtils.isEmpty(content)) {
                mChapterFactory.loadChapter();
                return mPageResult.set(true,false).setStart(false).setEnd(false);
            }

            List<Page> pages = PageFactory.getInstance().createPages(mChapterFactory.getCurrentName(),mChapterFactory.getCurrentChapterNo(), content);
            if (pages.size() > 0) {
                mCancelPage = mVisiblePage;
                mPageView.getCurrentPage().setPageBean(mCancelPage);
                // Going back into a chapter lands on its last page, e.g. 12 pages gives index 11.
                mVisiblePage = pages.get(pages.size() - 1);
                mPageView.getNextPage().setPageBean(mVisiblePage);
                mPages.putAll(PageFactory.getInstance().convertToMap(pages));
            }
        } else {
            //同一章前一页
            String id = PageFactory.getInstance().getKey(mChapterFactory.getCurrentName(),mChapterFactory.getCurrentChapterNo(), mVisiblePage.getPageNum() -1);
            // The key above names the page before, e.g. page 4 looks up page 3; page 1 never
            // reaches here because of the branch above.
            mCancelPage = mVisiblePage;
            mVisiblePage = mPages.get(id);
            mPageView.getNextPage().setPageBean(mVisiblePage);
            mPageView.getCurrentPage().setPageBean(mCancelPage);
        }

        Log.e("PageCreator", "onPrePage  END " + Thread.currentThread().getName());

        if (mVisiblePage != null) {
            notifyPage(2);
            return mPageResult.set(true, true).setStart(false).setEnd(false);
        } else {
            return mPageResult.set(true, false).setStart(false).setEnd(false);
        }
    }

    @Override
    public PageResult onNextChapter() {
        // Clearing mLastPage first means a later onCurrentChapterLoaded starts from index 0;
        // prefetch is off for chapter jumps.
        mLastPage = 0;

        if (!mChapterFactory.loadChapter(true, false)) {
            //最后一章
            return mPageResult.set(false, true).setStart(false).setEnd(false);
        }

        String content = mChapterFactory.getCurrentContent();
        if(TextUtils.isEmpty(content)) {
            mChapterFactory.loadChapter();
            return mPageResult.set(true,false).setStart(false).setEnd(false);
        }
        List<Page> pages = PageFactory.getInstance().createPages(mChapterFactory.getCurrentName(), mChapterFactory.getCurrentChapterNo(), content);
        if (pages.size() > 0) {
            // Chapter jumps don't update mCancelPage, so the current slot gets the page saved by
            // the last page turn and onCancel returns there.
            mPageView.getCurrentPage().setPageBean(mCancelPage);
            mVisiblePage = pages.get(0);
            mPageView.getNextPage().setPageBean(mVisiblePage);
            mPages.putAll(PageFactory.getInstance().convertToMap(pages));
        }

        if (mVisiblePage != null) {
            notifyPage(2);
            return mPageResult.set(true, true).setStart(false).setEnd(false);
        }
        else {
            return mPageResult.set(true, false).setStart(false).setEnd(false);
        }
    }

    @Override
    public PageResult onPreChapter() {
        mLastPage = 0;

        if (!mChapterFactory.loadChapter(false, false)) {
            // A refused previous chapter reports set(false, true) like the last-chapter case, but
            // flagged as start.
            return mPageResult.set(false, true).setStart(true).setEnd(false);
        }

        String content = mChapterFactory.getCurrentContent();
        if(TextUtils.isEmpty(content)) {
            mChapterFactory.loadChapter();
            return mPageResult.set(true,false).setStart(false).setEnd(false);
        }
        List<Page> pages = PageFactory.getInstance().createPages(mChapterFactory.getCurrentName(),mChapterFactory.getCurrentChapterNo(), content);
        if (pages.size() > 0) {
            mPageView.getCurrentPage().setPageBean(mCancelPage);
            // Unlike onPrePage, a chapter jump backwards opens the first page of that chapter.
            mVisiblePage = pages.get(0);
            mPageView.getNextPage().setPageBean(mVisiblePage);
            mPages.putAll(PageFactory.getInstance().convertToMap(pages));
        }

        if (mVisiblePage != null) {
            notifyPage(2);
            return mPageResult.set(true, true).setStart(false).setEnd(false);
        }
        else {
            return mPageResult.set(true, false).setStart(false).setEnd(false);
        }
    }

    @Override
    public PageResult onChapter(int pos) {
        mLastPage = 0;

        if (!mChapterFactory.loadChapter(pos)) {
            mLastPage = 0;
            return mPageResult.set(true, false).setStart(false).setEnd(false);
        }

        String content = mChapterFactory.getCurrentContent();
        if(TextUtils.isEmpty(content)) {
            mChapterFactory.loadChapter();
            return mPageResult.set(true,false).setStart(false).setEnd(false);
        }
        List<Page> pages = PageFactory.getInstance().createPages(mChapterFactory.getCurrentName(),mChapterFactory.getCurrentChapterNo(), content);
        if (pages.size() > 0) {
            mPageView.getCurrentPage().setPageBean(mCancelPage);
            mVisiblePage = pages.get(0);
            mPageView.getNextPage().setPageBean(mVisiblePage);
            mPages.putAll(PageFactory.getInstance().convertToMap(pages));
        }

        if (mVisiblePage != null) {
            notifyPage(2);
            return mPageResult.set(true, true).setStart(false).setEnd(false);
        }
        else {
            return mPageResult.set(true, false).setStart(false).setEnd(false);
        }
    }

    @Override
    public void onPage(int page) {
        this.mLastPage = page;
    }

    private void parsePage(final boolean isStart, final boolean isPrepare, final String chapterName, final int chapterNo, final String chapterContent) {
        // Pages chapterContent into a PageParseBean on an io-scheduler thread and emits an empty
        // string, observed on the Android main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                PageParseBean pageParseBean = new PageParseBean(isPrepare,isStart,null);
                pageParseBean.setPages(PageFactory.getInstance().createPages(chapterName, chapterNo,chapterContent));
                e.onNext("");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String pages) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCancel() {
        super.onCancel();
        Log.e("PageCreator", "onCancel  START " + Thread.currentThread().getName());

        // Both pages are needed; e.g. cancelling from chapter 4 page 1 back to chapter 3 page 9
        // calls mChapterFactory.onCancel() and leaves mLastPage at 8.
        if (mVisiblePage != null && mCancelPage != null) {
            if (mCancelPage.getChapterNo() != mVisiblePage.getChapterNo()) {
                //如果上一次的缓存与这一次的章节不同，则需要取消加载
                mChapterFactory.onCancel();
                mPageView.getCurrentPage().setPageBean(mCancelPage);
                mPageView.getNextPage().setPageBean(mVisiblePage);
                mVisiblePage = mCancelPage;
            } else {
                //如果相同，则只需还原页面
                mPageView.getCurrentPage().setPageBean(mCancelPage);
                mPageView.getNextPage().setPageBean(mVisiblePage);
                mVisiblePage = mCancelPage;
            }
            // The restored page's index becomes mLastPage.
            mLastPage = mVisiblePage.getPageNum() - 1;
        }
    }

    public static class Builder extends PageCreator.Builder<BubblePageCreator,Builder>{

        public Builder(PageView pageView) {
            super(pageView);
        }

        @Override
        protected BubblePageCreator onBuild() {
            return new BubblePageCreator(mPageView);
        }
    }
}
