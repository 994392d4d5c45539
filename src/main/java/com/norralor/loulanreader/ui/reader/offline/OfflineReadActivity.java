/*
 * Opens a text book already stored on the device and pages through it, saving reading progress as
 * it goes. The static start methods pack the book and a starting chapter number into the intent,
 * and getBookInfo reads them back or closes the screen if the file is missing. initView then
 * builds a chapter factory over the file and a page creator that restores the saved page.
 * initListener hooks both of them, so it needs initRead to have run first. Its listeners save page
 * and chapter progress, store chapters as they are parsed, and keep the seek bar in step.
 */
package com.norralor.loulanreader.ui.reader.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cybetix.breader.bean.TxtChapter;
import com.cybetix.breader.chapter.TxtChapterFactory;
import com.cybetix.breader.chapter.listener.OnChapterListener;
import com.cybetix.breader.chapter.listener.OnTxtChapterListener;
import com.cybetix.breader.chapter.loader.ChaptersLoader;
import com.cybetix.breader.page.BubblePageCreator;
import com.cybetix.breader.page.listener.OfflinePageListener;
import com.cybetix.breader.widget.PageView;
import com.common.base.presenter.BasePresenter;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.entity.OfflineChapter;
import com.norralor.loulanreader.mvp.contract.reader.ChapterContract;
import com.norralor.loulanreader.mvp.presetner.reader.OfflineChapterPresenter;
import com.norralor.loulanreader.ui.dialog.ReaderSettingsDialog;
import com.norralor.loulanreader.ui.reader.ReadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementing ChaptersLoader lets the chapter factory call back into loadCacheChapters, because
 * initRead registers this activity as its cache loader.
 */
public class OfflineReadActivity extends ReadActivity implements ChapterContract.ChapterView, ChaptersLoader<TxtChapter> {

    private CacheBookEntity mBook;
    private OfflineChapterPresenter mOfflineChapterPresenter;
    private TxtChapterFactory mChapterFactory;
    /**
     * Zero-based page within the book, restored from the book on open and updated on each
     * successful page render.
     */
    private int mPage;
    /**
     * Chapter to open at, taken from the intent extra, which defaults to 1.
     */
    private int mChapterNo;

    /**
     * Filled only by the loadChapterFinished event. Its size becomes the seek bar maximum.
     */
    private List<OfflineChapter> mChapters = new ArrayList<>();

    /**
     * Opens the book at chapter 1.
     */
    public static void start(Context mContext, CacheBookEntity book) {
        start(mContext,book, 1);
    }

    /**
     * The book travels as a Parcelable under "book", and the chapter number travels as a separate
     * int extra.
     */
    public static void start(Context mContext, CacheBookEntity book, int chapterNo) {
        Intent intent = new Intent(mContext, OfflineReadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("book", book);
        intent.putExtras(bundle);
        intent.putExtra("chapterNo",chapterNo);
        mContext.startActivity(intent);
    }

    @Override
    protected void getBookInfo() {
        mBook = getIntent().getParcelableExtra("book");
        mChapterNo = getIntent().getIntExtra("chapterNo",1);
        // When the book is missing or its text file does not exist, an error is shown, the
        // activity finishes, and mBookName is left unset.
        if(mBook != null && new File(mBook.getTxtPath()).exists()){
            this.mBookName = mBook.getBookName();
        }else {
            showError("该书籍不能阅读");
            finish();
        }
    }

    @Override
    public String getBookName() {
        return mBookName;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.tvTitle.setText(mBookName);
        // Offline reading has no use for the download button.
        mBinding.ivDownload.setVisibility(View.GONE);
        initRead();
    }

    private void initRead() {
        // A book that was never read has no last page, so reading starts at page 0.
        mPage = mBook.getLastPage() == null ? 0 : mBook.getLastPage();
        //创建章节工厂
        mChapterFactory = (TxtChapterFactory) new TxtChapterFactory.Builder()
                .file(mBook.getTxtPath())
                .build();
        // Caching is enabled with this activity as the loader, so the factory fetches chapters
        // through loadCacheChapters instead of only parsing the file.
        mChapterFactory.setCacheEnable(true);
        mChapterFactory.setCacheLoader(this);
        mChapterFactory.setPrepareCount(0);
        // Tells the factory which chapter to open, using the number from the intent.
        mChapterFactory.setLastChapterNo(mChapterNo);
        // 创建页面加载器
        mPageCreator = (BubblePageCreator) new BubblePageCreator.Builder(mBinding.pageView)
                .chapterFactory(mChapterFactory)
                .lastPage(mPage)
                .build();
        mBinding.pageView.setPageCreator(mPageCreator);
        mBinding.pageView.setPrepare(true);
    }

    @Override
    protected String getAid() {
        // Returns an empty id when no book was passed.
        return mBook == null ? "" :  mBook.getAid();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                //设置设置的弹窗显示位置
                int[] locations = new int[2];
                mBinding.ivSettings.getLocationInWindow(locations);
                final ReaderSettingsDialog dialog = new ReaderSettingsDialog();
                // Positions the dialog 10dp below the settings icon: the icon's top y in the
                // window, plus its measured height, plus dip2px(10).
                dialog.setY(locations[1] + mBinding.ivSettings.getMeasuredHeight() + UiUtils.dip2px(10));
                dialog.setOnReaderSettingListener(new ReaderSettingsDialog.OnReaderSettingListener() {
                    @Override
                    public void onRefresh() {
                        // Rebuilds the factory's data after a setting changes in the dialog.
                        mChapterFactory.onInitData();
                    }
                });
                dialog.show(getSupportFragmentManager(), "readerSettings");
            }
        });
        mPageCreator.addPageListener(new OfflinePageListener() {
            @Override
            public void onFileNotFound() {
                showError("文件未找到或已经被删除");
            }

            @Override
            public void onSuccess(List<String> lines, int page) {
                super.onSuccess(lines, page);
                // Converts the page reported here to the zero-based value restored in initRead.
                // For example, page 5 is stored as 4 and passed back to lastPage on the next open.
                mPage = page -1;
                mBook.setLastPage(mPage);
                mOfflineChapterPresenter.saveProgress(mBook);
                showSuccess();
            }

            @Override
            public void onBookStart() {
                super.onBookStart();
                showError("已经是第一页了");
            }

            @Override
            public void onBookEnd() {
                super.onBookEnd();
                showError("已经是最后一页了");
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                showError(message);
                // Calls both overloads: the first shows the message, and the second switches the
                // screen to its error state.
                showError();
            }

            @Override
            public void onFinishResolve() {
                super.onFinishResolve();
            }
        });
        mChapterFactory.addOnChapterListener(new OnChapterListener<TxtChapter>() {
            @Override
            public void onChapterChanged(TxtChapter txtChapter) {
                super.onChapterChanged(txtChapter);
                // The seek bar counts in chapter numbers, as for a clicked chapter.
                mBinding.seekBar.setProgress(txtChapter.getChapterNo());
                mBook.setLastChapterName(txtChapter.getChapterName());
                mBook.setLastChapterPosition(txtChapter.getChapterNo());
                mOfflineChapterPresenter.saveProgress(mBook);
                // Lets other screens, such as a chapter list, follow the current chapter number.
                EventManager.post(new Event("chapterChanged", txtChapter.getChapterNo()));
            }

            @Override
            public void onNotFoundChapter(String tip) {
                super.onNotFoundChapter(tip);
                // Marks loading as finished even though the chapter was missing, then hides the
                // loading indicator.
                mLoadFinished = true;
                showError(tip);
                dismissLoading();
            }
        });
        mChapterFactory.setOnTxtChapterListener(new OnTxtChapterListener() {
            @Override
            public void onParseComplete(Map<String, TxtChapter> mChapters) {
                mLoadFinished = true;
                showSuccess("目录解析完成");
                EventManager.post(new Event("loadFinished"));
                dismissLoading();
            }

            @Override
            public void onParseError(Throwable ex) {
                dismissLoading();
            }

            @Override
            public void onParseStart() {
                showLoading();
                // Deletes the chapters stored for this aid and book name before parsing starts, so
                // the chapters saved one by one in onParseProgress replace the old list instead of
                // adding to it.
                mOfflineChapterPresenter.clearChapters(mBook.getAid(),mBook.getBookName());
            }

            @Override
            public void onParseProgress(Map<String, TxtChapter> chapters, TxtChapter txtChapter) {
                // Saves each chapter as soon as it is parsed. The loading indicator is hidden at
                // the first chapter instead of waiting for the whole parse.
                dismissLoading();
                mOfflineChapterPresenter.saveChapter(mBook.getAid(),mBook.getBookName(),txtChapter);
            }
        });
        //页面监听
        mBinding.pageView.setPageViewListener(new PageView.PageViewListener() {

            @Override
            public void onInitialized() {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected boolean isOnline() {
        return false;
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        super.createPresenter(mPresenters);
        // The presenter is assigned here, and every listener above calls it, so it must exist
        // before any callback fires.
        mPresenters.add(mOfflineChapterPresenter = new OfflineChapterPresenter(this));
    }

    @Override
    public void loadChaptersSuccess(List<OfflineChapter> chapters) {
        if (chapters != null) {
            // One seek bar step per stored chapter, with the bar reset to the first chapter. A
            // null list leaves the bar and the loading indicator unchanged.
            mBinding.seekBar.setMax(chapters.size());
            mBinding.seekBar.setProgress(1);
            dismissLoading();
        }
    }

    @Override
    public void saveChapterSuccess() {
    }

    @Override
    public void saveChapterError(String message) {
        showError(message);
    }

    @Override
    public void loadCacheChapters(ChaptersResult<TxtChapter> result) {
        showLoading();
        // The result object goes to the presenter, which fills it from the stored chapters for
        // this aid and book name.
        mOfflineChapterPresenter.loadChapters(mBook.getAid(),mBook.getBookName(),result);
        // Set as soon as loadChapters returns, not when the presenter delivers its chapters.
        mLoadFinished = true;
    }

    @Override
    public void recycle() {

    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // A chapter picked elsewhere moves the seek bar and the page view to that chapter number,
        // then closes the chapter page.
        if(event.getKey().equals("clickChapter")){
            TxtChapter chapter = (TxtChapter) event.getData();
            mBinding.seekBar.setProgress(chapter.getChapterNo());
            mBinding.pageView.selectChapter(chapter.getChapterNo());
            closeChapterPage();
        }else {
            if(event.getKey().equals("loadChapterFinished")){
                // Unchecked raw list; its items are added to mChapters, so they must be
                // OfflineChapter instances or later reads will fail with a cast error.
                List txtChapters = (List) event.getData();
                if(txtChapters != null){
                    mChapters.clear();
                    mChapters.addAll(txtChapters);
                    mBinding.seekBar.setMax(mChapters.size());
                }
            }
        }

    }
}
