/*
 * Shows an online book page by page and lets the reader subscribe to it or download the whole
 * book. A ChapterFactory asks this activity for chapters through loadChapter and
 * loadCacheChapters. Both hand off to ChapterContentPresenter, which answers through the
 * getContent, getCache, getChapter and saveChapter callbacks; these lock or unlock paging and
 * restore or record the reading position. Downloading is a chain: the download button asks
 * DownloadPresenter for a local copy, then checks the book, then fetches a DownloadDto. The
 * DownloadDto goes to the bound DownloadService, whose listener drives a progress dialog and
 * finally opens the book in OfflineReadActivity. The seek bar, catalogue events and loaded
 * chapters are kept in step by mapping 1-based chapter numbers onto 0-based seek bar positions.
 */
package com.norralor.loulanreader.ui.reader.online;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.SeekBar;

import com.cybetix.breader.bean.Chapter;
import com.cybetix.breader.chapter.ChapterFactory;
import com.cybetix.breader.chapter.listener.OnChapterListener;
import com.cybetix.breader.chapter.loader.ChapterLoader;
import com.cybetix.breader.chapter.loader.ChaptersLoader;
import com.cybetix.breader.page.BubblePageCreator;
import com.cybetix.breader.page.listener.PageListener;
import com.cybetix.breader.widget.PageView;
import com.common.base.presenter.BasePresenter;
import com.common.event.Event;
import com.common.event.EventManager;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.liulishuo.okdownload.DownloadTask;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.databinding.ActivityReadBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.entity.CacheOnlineBookEntity;
import com.norralor.loulanreader.model.db.entity.OnlineChapter;
import com.norralor.loulanreader.model.dto.DownloadDto;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.mvp.contract.common.DownloadContract;
import com.norralor.loulanreader.mvp.contract.reader.ChapterContentContract;
import com.norralor.loulanreader.mvp.presetner.common.DownloadPresenter;
import com.norralor.loulanreader.mvp.presetner.reader.ChapterContentPresenter;
import com.norralor.loulanreader.service.DownloadService;
import com.norralor.loulanreader.ui.common.activity.BooksActivity;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.DownloadDialog;
import com.norralor.loulanreader.ui.dialog.UpZipDialog;
import com.norralor.loulanreader.ui.mine.activity.VipActivity;
import com.norralor.loulanreader.ui.reader.ReadActivity;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线读书
 */
public class OnlineReadActivity extends ReadActivity
        implements ChapterLoader<Chapter>, ChaptersLoader<Chapter>, ChapterContentContract.ChapterContentView, DownloadContract.DownloadView {
    //章节
    private List<OnlineChapter> mChapters = new ArrayList<>();

    /**
     * Handles chapter content, the catalogue cache, the reading record and book purchase. It is
     * created in createPresenter, which must run before getBookInfo because that method may
     * already call it.
     */
    private ChapterContentPresenter mChapterContentPresenter;
    private DownloadPresenter mDownloadPresenter;

    /**
     * Page index from the last successful page layout, one less than the index the PageListener
     * reports. It is also passed as lastPage when the page creator is built.
     */
    private int mPage;
    /**
     * Chapter to open, 1-based; it stays 1 unless the intent carries a chapterNo extra.
     */
    private int mChapterNo = 1;
    private String mPathId;

    /**
     * True from the saveChapter request until either save callback arrives, so onBackPressed can
     * keep the user on this screen meanwhile.
     */
    private boolean mSaving;

    private ChapterFactory<Chapter> mChapterFactory;

    /**
     * Set only once the service connection delivers a DownloadBinder, so each use checks it for
     * null.
     */
    private DownloadService mDownloadService;
    /**
     * Created when a download starts and cleared on completion; progress updates are dropped while
     * it is null.
     */
    private DownloadDialog mDownloadDialog;

    /**
     * Opens the reader at chapter 1, because getBookInfo falls back to 1 when no chapterNo extra
     * is present.
     */
    public static void start(Context context, String aid, String pathId, String bookName) {
        Intent intent = new Intent(context, OnlineReadActivity.class);
        intent.putExtra("bookName", bookName);
        intent.putExtra("aid", aid);
        intent.putExtra("pathId", pathId);
        context.startActivity(intent);
    }

    /**
     * Like the other start, but the reader opens at chapterNo, and a value above 1 also makes
     * getBookInfo ask for the saved page.
     */
    public static void start(Context context, String aid, String pathId, String bookName, int chapterNo) {
        Intent intent = new Intent(context, OnlineReadActivity.class);
        intent.putExtra("bookName", bookName);
        intent.putExtra("aid", aid);
        intent.putExtra("pathId", pathId);
        intent.putExtra("chapterNo", chapterNo);
        context.startActivity(intent);
    }

    @Override
    protected void getBookInfo() {
        // Reads back the extras written by start; mAid and mBookName are inherited fields, not
        // declared here.
        mAid = getIntent().getStringExtra("aid");
        mPathId = getIntent().getStringExtra("pathId");
        mBookName = getIntent().getStringExtra("bookName");
        mChapterNo = getIntent().getIntExtra("chapterNo", 1);

        if (CheckUtils.checkEmpty(mAid)) {
            showError("该书籍不可阅读");
            finish();
        }

        // The saved reading record is fetched only when starting past chapter 1. getChapterSuccess
        // then moves the page view to the record's last page, or to page 0 when there is no
        // record.
        if (mChapterNo > 1) {
            mChapterContentPresenter.getChapter(mAid);
        }
        bindService();
    }

    /**
     * The service is started as well as bound, so it keeps running after this activity unbinds in
     * onDestroy; a service that is only bound stops once its last client unbinds.
     */
    private void bindService() {
        Intent intent = new Intent(mContext, DownloadService.class);
        startService(intent);
        bindService(intent, mConn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before unbinding so the service no longer calls back into a
        // destroyed activity.
        if (mDownloadService!=null){
            mDownloadService.removeListener(mDownloadListener);
        }
        if (mConn!=null){
            unbindService(mConn);
            // Nulled after unbinding so a later pass cannot unbind the same connection twice.
            mConn = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.tvTitle.setText(mBookName);
        //初始化章节工厂
        mChapterFactory = new ChapterFactory<>();
        mChapterFactory.setPrepareCount(0);
        mChapterFactory.setCacheEnable(false);
        // Both the cache loader and the chapter loader are this activity, so chapter text and the
        // cached list come through the presenter calls in loadChapter and loadCacheChapters.
        // setLastChapterNo makes the first load start at mChapterNo.
        mChapterFactory.setCacheLoader(this);
        mChapterFactory.setChapterLoader(this);
        mChapterFactory.setLastChapterNo(mChapterNo);

        //初始化分页加载器
        mPageCreator = (BubblePageCreator) new BubblePageCreator.Builder(mBinding.pageView)
                .chapterFactory(mChapterFactory)
                .lastPage(mPage)
                .build();

        //定义分页加载策略
        mBinding.pageView.setPageCreator(mPageCreator);
        mBinding.pageView.setPrepare(true);
    }

    @Override
    protected String getAid() {
        return mAid;
    }

    @Override
    public String getBookName() {
        return mBookName;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each laid-out page is recorded as the reading position; for example, pageIndex 3 stores
        // mPage 2 and sends saveChapter with 2.
        mPageCreator.addPageListener(new PageListener() {
            @Override
            public void onSuccess(List<String> lines, int pageIndex) {
                super.onSuccess(lines, pageIndex);
                //保存阅读记录
                mPage = pageIndex - 1;
                QLog.e("阅读mPage   " + mPage);
                // Set before the save call so onBackPressed refuses to leave until
                // saveChapterSuccess or saveChapterError clears it.
                mSaving = true;
                mChapterContentPresenter.saveChapter(mAid, mPage);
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
            public void onError(String error) {
                super.onError(error);
                showError();
            }
        });

        mBinding.ivDownload.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Starts the download chain: getDownloadBook looks for a local copy, and its
                // success callback continues with checkDownload.
                mDownloadPresenter.getDownloadBook(mAid);
            }
        });

        mBinding.pageView.setPageViewListener(new PageView.PageViewListener() {
            @Override
            public void onInitialized() {

            }
        });

        // Keeps the seek bar on the loaded chapter; for example, chapter 5 sets progress 4. The
        // chapterChanged event carries the 1-based number for other listeners.
        mChapterFactory.addOnChapterListener(new OnChapterListener<Chapter>() {
            @Override
            public void onChapterLoaded(Chapter chapter, boolean isCache) {
                super.onChapterLoaded(chapter, isCache);
                //更新滑动条
                mBinding.seekBar.setProgress(chapter.getChapterNo() - 1);
                //发送事件
                EventManager.post(new Event("chapterChanged", chapter.getChapterNo()));
            }
        });

        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //选择结束
                if (mChapters.size()<=seekBar.getProgress()){
                    return;
                }
                // Progress is an index into the catalogue list, so the check above returns when
                // the catalogue has not arrived or is shorter. With 10 chapters, progress 10 is
                // ignored, while progress 3 opens the chapter number stored in the fourth entry.
                mBinding.pageView.selectChapter(mChapters.get(seekBar.getProgress()).getChapter().getChapterNo());
            }
        });

        mBinding.tvBuyVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                VipActivity.start(mContext);
            }
        });

        mBinding.tvBuyBook.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The purchase uses both the aid and the pathId; a successful purchase resumes in
                // buyBookSuccess.
                mChapterContentPresenter.buyBook(mAid, mPathId);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        super.createPresenter(presenters);
        // Both presenters are added to the list handed in by the base class, next to whatever it
        // added itself.
        mChapterContentPresenter = new ChapterContentPresenter(this);
        presenters.add(mChapterContentPresenter);

        mDownloadPresenter = new DownloadPresenter(this);
        presenters.add(mDownloadPresenter);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if (event.getKey().equals("clickChapter")) {
            //点击了某章节
            OnlineChapter chapter = (OnlineChapter) event.getData();
            mBinding.seekBar.setProgress(mChapters.indexOf(chapter));
            mBinding.pageView.selectChapter(chapter.getChapter().getChapterNo());
            closeChapterPage();
        } else if (event.getKey().equals("loadChapterFinished")) {
            //目录加载完毕
            List<OnlineChapter> list = (List<OnlineChapter>) event.getData();
            if (list != null) {
                // A new catalogue replaces the whole list. The max becomes size minus one so
                // positions map one-to-one onto list indexes; for example, 120 chapters give
                // positions 0 to 119.
                mChapters.clear();
                mChapters.addAll(list);
                mBinding.seekBar.setProgress(mChapterNo - 1);
                mBinding.seekBar.setMax(mChapters.size()-1);
            }
        }
    }


    @Override
    public void loadChapter(boolean isPrepare, boolean isChapter, int chapterNo, ChapterLoader.ChapterResult<Chapter> chapterResult) {
        // Called by the ChapterFactory. chapterResult and the factory's flags are passed to the
        // presenter unchanged, and this view hears back through getContentSuccess or
        // getContentError.
        mChapterContentPresenter.getContent(mAid, mPathId, chapterNo, isPrepare, isChapter, chapterResult);
    }

    @Override
    public void loadCacheChapters(ChaptersLoader.ChaptersResult<Chapter> chaptersResult) {
        mChapterContentPresenter.getCache(mAid, mPathId, chaptersResult);
    }

    @Override
    public void getContentError(String msg) {
        showError(msg);
        mBinding.pageView.loadError();
    }

    @Override
    public void getContentSuccess(OnlineChapter chapter) {
        mLoadFinished = true;
        // A chapter that must be bought is covered by the VIP panel, and paging and the bottom bar
        // are disabled until buyBookSuccess reverses this. The balance shows 0 when AccountManager
        // holds no user info.
        if (chapter.getNeedBuy()) {
            UserInfoDto userInfo = AccountManager.getInstance().getUserInfo();
            mBinding.clVipChapter.setVisibility(View.VISIBLE);
            mBinding.tvVipChapter.setText("本书为VIP章节，订阅本书剩余章节需支付" + chapter.getMoney() + "楼兰币");
            mBinding.tvContent.setText("实付：" + chapter.getMoney() + "楼兰币\n余额：" + (userInfo == null ? "0 " : userInfo.getMoney()) + "楼兰币");
            mBinding.pageView.setPageEnabled(false);
            mBinding.pageView.showBottom(false);
            mPageEnabled = false;
        } else {
            mBinding.clVipChapter.setVisibility(View.GONE);
            mBinding.pageView.setPageEnabled(true);
            mBinding.pageView.showBottom(true);
            mPageEnabled = true;
        }
    }

    @Override
    public void getCacheError(String msg) {

    }

    @Override
    public void getCacheSuccess(List<OnlineChapter> list) {
        // Only a non-empty cached list counts as finished loading; a null or empty list leaves
        // mLoadFinished unchanged.
        if (list != null && list.size() > 0) {
            mLoadFinished = true;
        }

    }

    @Override
    public void getChapterError(String msg) {
    }

    @Override
    public void getChapterSuccess(CacheOnlineBookEntity chapter) {
        // With no stored record, the view is restored to page 0.
        mBinding.pageView.setPage(chapter == null ? 0 : chapter.getLastPage());
    }

    @Override
    public void saveChapterSuccess() {
        mSaving = false;
    }

    @Override
    public void saveChapterError() {
        mSaving = false;
    }

    @Override
    public void onBackPressed() {
        // Leaving while a save is pending is refused with a message; the user must press back
        // again after the save callback.
        if (mSaving) {
            showError("正在保存阅读记录，请稍后");
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void recycle() {

    }

    @Override
    public void buyBookSuccess() {
        // The updateUserInfo event lets other screens refresh the balance. Paging is re-enabled as
        // for a free chapter, and loadChapter fetches the chapter again so its text replaces the
        // locked view.
        showSuccess("订阅成功");
        EventManager.post(new Event("updateUserInfo"));
        mBinding.clVipChapter.setVisibility(View.GONE);
        mBinding.pageView.setPageEnabled(true);
        mBinding.pageView.showBottom(true);
        mPageEnabled = true;
        mChapterFactory.loadChapter();
    }

    @Override
    public void buyBookError(String error) {
        showError(error);
    }

    @Override
    public void checkDownloadSuccess(String url) {
        // Second step of the chain: the checked url becomes a download request, which is answered
        // by downloadSuccess.
        mDownloadPresenter.download(url);
    }

    @Override
    public void checkDownloadError(int code, String message) {
        showError(message);
    }

    @Override
    public void downloadSuccess(DownloadDto dto) {
        // Without a bound service the DownloadDto is dropped and nothing starts.
        if (mDownloadService!=null){
            mDownloadService.start(dto, mDownloadListener);
        }
    }

    @Override
    public void downloadError(int code, String message) {
        showError(message);
    }

    @Override
    public void saveDownloadBookSuccess(DownloadTask task, CacheBookEntity book) {
        // A null book means saving the downloaded book failed.
        if (book == null) {
            showError("下载失败");
            return;
        }
        // Compressed books go through the unzip dialog. An archive that yields several books opens
        // the book list for the downloaded archive; a single book opens directly at chapter 1.
        if (CheckUtils.isCompressionBookByExtension(book.getExtension())) {
            //压缩书籍
            DialogManager.showUpZipDialog(getSupportFragmentManager(), book, AppFileConfig.getUpZipDir(),
                    new UpZipDialog.OnUpZipListener() {
                        @Override
                        public void onSuccess(CacheBookEntity entity, List<CacheBookEntity> books) {
                            if (books.size() > 1) {
                                //打开书籍目录页面
                                BooksActivity.start(mContext, entity.getBookName(), book);
                            } else {
                                //打开书籍
                                OfflineReadActivity.start(mContext, entity, 1);
                            }
                        }
                    });
        } else {
            //打开书籍
            OfflineReadActivity.start(mContext, book, 1);
        }
    }

    @Override
    public void saveDownloadBookError(DownloadTask task, String message) {
        showError(message);
    }

    @Override
    public void getDownloadBookSuccess(CacheBookEntity book) {
        // An existing local copy hides the download button; otherwise the chain continues with
        // checkDownload for this aid.
        if (CheckUtils.checkBookExists(book)) {
            showError("该书籍已经下载");
            mBinding.ivDownload.setVisibility(View.GONE);
        } else {
            //显示下载按钮
            mBinding.ivDownload.setVisibility(View.VISIBLE);
            mDownloadPresenter.checkDownload(mAid);
        }
    }

    @Override
    public void getDownloadBookError(String message) {
        mDownloadPresenter.checkDownload(message);
    }

    /**
     * 下载监听
     */
    private DownloadService.DownloadListener mDownloadListener = new DownloadService.DownloadListener() {
        // Registered with the service through start in downloadSuccess; it is removed on
        // completion, when the dialog is dismissed, and in onDestroy.
        @Override
        public void onStart() {
            super.onStart();
            createDownloadDialog();
        }

        @Override
        public void onError(String message) {
            super.onError(message);
            showError("下载错误" + message);
        }

        @Override
        public void onProgress(double progress) {
            super.onProgress(progress);
            if (mDownloadDialog != null) {
                mDownloadDialog.setProgress(progress);
            }
        }

        @Override
        public void onComplete(CacheBookEntity book) {
            super.onComplete(book);
            if (mDownloadDialog != null) {
                mDownloadDialog.dismiss();
                mDownloadDialog = null;
            }
            // The listener is detached before the book is opened, so no further callbacks from
            // this download reach this screen.
            if (mDownloadService!=null){
                mDownloadService.removeListener(mDownloadListener);
            }
            openOfflineBook(book);

        }
    };

    /**
     * 解压压缩书籍
     */
    private void showUpZipDialog(CacheBookEntity book) {
        // Uses the same branching as the unzip step in saveDownloadBookSuccess: several extracted
        // books open the list, and one opens the reader at chapter 1.
        DialogManager.showUpZipDialog(getSupportFragmentManager(), book,
                AppFileConfig.getUpZipDir(), new UpZipDialog.OnUpZipListener() {
                    @Override
                    public void onSuccess(CacheBookEntity book, List<CacheBookEntity> books) {
                        if (books.size() > 1) {
                            //打开书籍目录页面
                            BooksActivity.start(mContext, book.getBookName(), book);
                        } else {
                            //打开书籍
                            OfflineReadActivity.start(mContext, book, 1);
                        }
                    }
                });
    }

    /**
     * 打开离线书籍
     */
    private void openOfflineBook(CacheBookEntity book) {
        // Chooses between unzipping and direct reading from the extension found in the book name.
        if (CheckUtils.isCompressionBookByExtension(book.getBookName())) {
            //压缩书籍
            showUpZipDialog(book);
        } else {
            //普通书籍
            OfflineReadActivity.start(mContext, book, 1);
        }
    }

    /**
     * 创建下载对话框
     */
    private void createDownloadDialog() {
        mDownloadDialog = DialogManager.showDownloadDialog(getSupportFragmentManager());
        // Closing the dialog, whether by the user or on completion, detaches the listener, so a
        // dismissed dialog receives no more progress.
        mDownloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDownloadService!=null){
                    mDownloadService.removeListener(mDownloadListener);
                }
            }
        });
    }

    @Override
    protected boolean isOnline() {
        return true;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    /**
     * 绑定服务监听
     */
    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a DownloadBinder yields the service; any other binder leaves mDownloadService
            // null, and downloads then do nothing.
            if (service instanceof DownloadService.DownloadBinder) {
                mDownloadService = ((DownloadService.DownloadBinder) service).getName();
            }
            if (mDownloadService!=null){
                // Service notifications are switched off while this screen is bound, since it
                // shows its own progress dialog.
                mDownloadService.setShowNotification(false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
