/*
 * Shows one forum post with its paged replies and lets the user like, collect, share, reply to it
 * and download its attached books for offline reading. init reads the post id and binds
 * DownloadService, and initData asks PostDetailPresenter for page 1. getPostDetailSuccess then
 * builds the adapter rows (post content, reply title, replies, pager) and requests
 * recommendations, which getRecommendListSuccess inserts at index 1. A download runs through a
 * confirm dialog, getDownloadBook, checkDownload, download and DownloadService.start, and
 * mDownloadListener unzips or opens the finished book. The callbacks share mTid, mPage,
 * mPostDetail and mDownloadService.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.dialog.ConfirmDialog;
import com.common.log.QLog;
import com.common.utils.ActivityStack;
import com.common.utils.cache.CacheManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.okdownload.DownloadTask;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.constant.PageListener;
import com.norralor.loulanreader.databinding.ActivityPostDetailBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.entity.PostHistoryEntity;
import com.norralor.loulanreader.model.dto.BookDetailRecommendDto;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.DownloadDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.PostDetailDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.mvp.contract.bookstore.PostDetailContract;
import com.norralor.loulanreader.mvp.contract.common.CollectBookContract;
import com.norralor.loulanreader.mvp.contract.common.DownloadContract;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;
import com.norralor.loulanreader.mvp.presetner.bookstore.PostDetailPresenter;
import com.norralor.loulanreader.mvp.presetner.common.CollectBookPresenter;
import com.norralor.loulanreader.mvp.presetner.common.DownloadPresenter;
import com.norralor.loulanreader.mvp.presetner.common.FinishSignTaskPresenter;
import com.norralor.loulanreader.service.DownloadService;
import com.norralor.loulanreader.ui.classify.activity.NewSectionActivity;
import com.norralor.loulanreader.ui.common.adapter.BookDetailAdapter;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.DownloadDialog;
import com.norralor.loulanreader.ui.dialog.UpZipDialog;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.MatisseUtils;
import com.norralor.loulanreader.utils.ShareUtils;
import com.norralor.loulanreader.widget.ReplyLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

/**
 * Implements one view contract for each of its four presenters, so each presenter reports its
 * results back through the matching callbacks here.
 */
public class PostDetailActivity extends BaseMvpActivity<ActivityPostDetailBinding> implements PostDetailContract.PostDetailView,
        CollectBookContract.CollectBookView, DownloadContract.DownloadView, FinishSignTaskContract.FinishSignTaskView {

    /**
     * Holds the multi-type rows (post, reply title, replies, pager, recommendations) built in
     * getPostDetailSuccess and getRecommendListSuccess.
     */
    private BookDetailAdapter mAdapter;
    /**
     * The four presenter fields are assigned in createPresenter and stay null until then.
     */
    private PostDetailPresenter mBookDetailPresenter;
    private CollectBookPresenter mCollectBookPresenter;
    private DownloadPresenter mDownloadPresenter;
    private FinishSignTaskPresenter mFinishSignTaskPresenter;

    /**
     * Intent extra key for the post id; init reads it back into mTid.
     */
    private static final String EXTRA_TID = "tid";
    /**
     * Both request codes go to the same image branch in onActivityResult; only REQUEST_CODE_ALBUM
     * is passed when picking.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_ALBUM = 2;

    /**
     * Post id sent with every getPostDetail call; init finishes the activity when it is empty.
     */
    private String mTid;
    /**
     * Paging info from the last response; null before the first load or after getPage(true) resets
     * it, and the pager callbacks do nothing while it is null.
     */
    private PageDto mPage;
    /**
     * The post itself, taken from item 0 of a page-1 response; it stays null until then, which is
     * why most handlers check it first.
     */
    private PostDetailDto mPostDetail;

    /**
     * Puts no tid extra on the intent, so init reads a null mTid.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PostDetailActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, String tid) {
        Intent starter = new Intent(context, PostDetailActivity.class);
        starter.putExtra(EXTRA_TID, tid);
        context.startActivity(starter);
    }

    @Override
    protected Class<ActivityPostDetailBinding> getBindingClass() {
        return ActivityPostDetailBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Dark status bar icons, keyboard handling and a top margin for the status-bar offset
        // view; the status bar is hidden as well when hideStatusBar allows it.
        ImmersionBar immersionBar = ImmersionBar.with(this).reset().fullScreen(false).keyboardEnable(true).statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        immersionBar.init();
        setTitleText("帖子详情");
        mTid = getIntent().getStringExtra(EXTRA_TID);
        // An empty id shows an error and closes the page.
        if (CheckUtils.checkEmpty(mTid)) {
            showError("帖子不存在");
            finish();
        }
        // Binding during init gives the connection time to set mDownloadService before any
        // download result arrives.
        bindService();
    }

    private void bindService() {
        Intent intent = new Intent(this, DownloadService.class);
        // Started as well as bound, so the service's lifetime is not tied only to this activity's
        // binding.
        startService(intent);
        bindService(intent, mConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Set in onServiceConnected; while it is null, downloadSuccess starts nothing and onDestroy
     * skips removing the listener.
     */
    private DownloadService mDownloadService;

    /**
     * Nulled in onDestroy after unbinding, so unbindService runs at most once.
     */
    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            QLog.e("DownloadService", "onServiceConnected");
            // The binder is cast only after the type check; getName hands back the service
            // instance.
            if (service instanceof DownloadService.DownloadBinder) {
                mDownloadService = ((DownloadService.DownloadBinder) service).getName();
            }
            if (mDownloadService != null) {
                // Turns the service's notification flag off while bound; progress is shown in this
                // activity's DownloadDialog through mDownloadListener instead.
                mDownloadService.setShowNotification(false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            QLog.e("DownloadService", "onServiceDisconnected");
        }
    };


    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each assignment sits inside add, so the field and the base class's list hold the same
        // presenter instance.
        presenters.add(mBookDetailPresenter = new PostDetailPresenter(this));
        presenters.add(mCollectBookPresenter = new CollectBookPresenter(this));
        presenters.add(mDownloadPresenter = new DownloadPresenter(this));
        presenters.add(mFinishSignTaskPresenter = new FinishSignTaskPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BookDetailAdapter(mContext);
        mBinding.rvDetail.setAdapter(mAdapter);
        mBinding.rvDetail.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more is turned off, so replies are paged through the adapter's pager row rather
        // than by pulling up.
        mBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page, finishLoadMore(1, true, true) ends the gesture after 1 ms as a
                // success with no more data. Otherwise the next page comes from getPage(false).
                if (mPage != null) {
                    if (CheckUtils.isLastPage(mPage)) {
                        mBinding.refreshLayout.finishLoadMore(1, true, true);
                    } else {
                        mBookDetailPresenter.getPostDetail(mTid, getPage(false));
                    }
                } else {
                    mBookDetailPresenter.getPostDetail(mTid, getPage(false));
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads page 1 without clearing mPage; the response replaces
                // it.
                if (!CheckUtils.checkEmpty(mTid)) {
                    mBookDetailPresenter.getPostDetail(mTid, 1);
                }
            }
        });

        mBinding.clBottom.setOnReplyListener(new ReplyLayout.OnReplyListener() {
            @Override
            public void onShare() {
                if (mPostDetail != null) {
                    // Shares the read URL with an empty image argument, and the subject and
                    // content turned into plain strings through getHtmlSpan. The outcome reaches
                    // mShareListener, also through onActivityResult.
                    ShareUtils.shareToQQ(mActivity, mPostDetail.getReadurl(), "", String.valueOf(CheckUtils.getHtmlSpan(mPostDetail.getSubject())), String.valueOf(CheckUtils.getHtmlSpan(mPostDetail.getContent())), mShareListener);
                }
            }

            @Override
            public void onCollect() {
                if (mPostDetail != null) {
                    // Only the first attachment's aid is collected; a post without attachments
                    // ignores the tap.
                    if (mPostDetail.getDownattach() != null && mPostDetail.getDownattach().size() > 0) {
                        if (AccountManager.getInstance().checkLogin()) {
                            mCollectBookPresenter.collectBook(mPostDetail.getDownattach().get(0).getAid());
                        } else {
                            showError("您还未登录，请登录后进行操作");
                            LoginActivity.start(mContext);
                        }
                    }
                }
            }

            @Override
            public void onLike() {
                if (mPostDetail != null) {
                    if (AccountManager.getInstance().checkLogin()) {
                        mBookDetailPresenter.doLike(mPostDetail.getTid());
                    } else {
                        showError("您还未登录，请登录后进行操作");
                        LoginActivity.start(mContext);
                    }
                }
            }

            @Override
            public void onHome() {
                // Returns to MainActivity by finishing every other activity on the stack.
                ActivityStack.finishAllActivityExceptClass(MainActivity.class);
            }

            @Override
            public void onSelectImages() {
                // The picked image comes back in onActivityResult under REQUEST_CODE_ALBUM.
                MatisseUtils.chooseOneAlbum(mActivity, REQUEST_CODE_ALBUM);
            }

            @Override
            public void onCommit(String content, List<String> images) {
                if (mPostDetail == null) {
                    return;
                }
                if (AccountManager.getInstance().checkLogin()) {
                    // The reply uses the loaded post's fid and tid; replySuccess then reloads from
                    // page 1.
                    mBookDetailPresenter.reply(mPostDetail.getFid(), mPostDetail.getTid(), content, images);
                } else {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                }
            }
        });

        mBinding.rvDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list folds the reply panel away; returning false leaves the
                // touch for the RecyclerView to scroll.
                if (mBinding.clBottom.isShow()) {
                    mBinding.clBottom.showReplyLayout(false);
                }
                return false;
            }
        });

        mAdapter.setOnPostRecommendListener(new BookDetailAdapter.OnPostRecommendListener() {
            @Override
            public void onItemClicked(List<BookPostDto> data, int position) {
                // Opens a new instance of this activity for the recommended post's tid.
                start(mContext, data.get(position).getTid());
            }
        });

        mAdapter.setPageListener(new PageListener() {
            @Override
            public void onPre() {
                if (mPage != null) {
                    // Page 1 gives max(0, 0) = 0, so it reports that this is the first page; page
                    // 3 requests page 2.
                    int p = Math.max(mPage.getPage() - 1, 0);
                    if (p == 0) {
                        showError("已经是第一页了");
                        return;
                    }
                    mBookDetailPresenter.getPostDetail(mTid, p);
                }
            }

            @Override
            public void onNext() {
                // isLastPage is checked before mPage, so the page number is only read after the
                // null check.
                if (CheckUtils.isLastPage(mPage)) {
                    showError("已经是最后一页了");
                } else {
                    if (mPage != null) {
                        mBookDetailPresenter.getPostDetail(mTid, mPage.getPage() + 1);
                    }
                }
            }

            @Override
            public void onCommit(String p) {
                if (mPage != null) {
                    // The typed page is written into mPage first, so the last-page check and the
                    // request both use the typed number.
                    mPage.setPage(p + "");
                }
                if (CheckUtils.isLastPage(mPage)) {
                    showError("已经是最后一页了");
                } else {
                    if (mPage != null) {
                        mBookDetailPresenter.getPostDetail(mTid, mPage.getPage());
                    }
                }
            }
        });

        mAdapter.setOnMoreListener(new BookDetailAdapter.OnMoreListener() {
            @Override
            public void onMore() {
                // Builds a section bean from the forum info that getPostDetailSuccess attached to
                // the post, then opens that section.
                SectionDto.ForumdbBean forumdbBean = new SectionDto.ForumdbBean();
                forumdbBean.setFid(mPostDetail.getForumInfo().getFid());
                forumdbBean.setName(mPostDetail.getForumInfo().getName());
                NewSectionActivity.start(mContext, forumdbBean);
            }
        });

        mAdapter.setOnPostListener(new BookDetailAdapter.OnPostListener() {
            @Override
            public void onAvatar() {

            }

            @Override
            public void onOnlineRead(PostDetailDto.DownattachBean downAttach) {
                // Opens the online reader with the attachment's aid and the post's tid.
                BookDetailActivity.start(mContext, downAttach.getAid(), mPostDetail.getTid());
            }

            @Override
            public void onAddBookcase(PostDetailDto.DownattachBean downAttach) {
                if (AccountManager.getInstance().checkLogin()) {
                    mCollectBookPresenter.collectBook(downAttach.getAid());
                } else {
                    showError("您还未登录，请登录后进行操作");
                    LoginActivity.start(mContext);
                }
            }

            @Override
            public void onDownload(PostDetailDto.DownattachBean downAttach) {
                if (AccountManager.getInstance().checkLogin()) {
                    // Shows the attachment's price in a confirm dialog. Confirming calls
                    // getDownloadBook, which looks for a local copy first; the result goes to
                    // getDownloadBookSuccess or getDownloadBookError.
                    DialogManager.showConfirmDownloadDialog(getSupportFragmentManager(), downAttach.getPay(), new ConfirmDialog.OnNegativeClickListener() {
                        @Override
                        public void onNegativeClick(ConfirmDialog dialog, View v) {
                            mDownloadPresenter.getDownloadBook(downAttach.getAid());
                        }
                    });
                } else {
                    showError("您还未登录，请登录后下载书籍");
                    LoginActivity.start(mContext);
                }
            }

            @Override
            public void onLike() {
                if (AccountManager.getInstance().checkLogin()) {
                    mBookDetailPresenter.doLike(mPostDetail.getTid());
                } else {
                    showError("您还未登录，请登录后进行操作");
                    LoginActivity.start(mContext);
                }
            }

            @Override
            public void onSection(SectionDto.ForumdbBean sectionDto) {
                NewSectionActivity.start(mContext, sectionDto);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled picks and results without data are ignored.
        if (resultCode != -1 || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
            case REQUEST_CODE_ALBUM:
                List<String> pathList = Matisse.obtainPathResult(data);
                // Only the first picked path goes into the reply panel.
                if (pathList.size() > 0) {
                    mBinding.clBottom.setImage(pathList.get(0));
                }
                break;
            default:
                // QQ share result
                if (requestCode == 10103) {
                    // Hands the QQ result to mShareListener, which shows the outcome and may
                    // complete the daily share task.
                    Tencent.onActivityResultData(requestCode, resultCode, data, mShareListener);
                }
                break;
        }
    }

    /**
     * Set when a download starts and cleared in onComplete; onProgress updates it only while it is
     * visible.
     */
    private DownloadDialog mDownloadDialog;

    private void showDownloadDialog() {
        mDownloadDialog = DialogManager.showDownloadDialog(getSupportFragmentManager());
    }

    private void showUpZipDialog(CacheBookEntity cacheBookEntity) {
        // Unpacks into AppFileConfig.getUpZipDir(). More than one extracted book opens a book
        // list; a single book opens at chapter 1.
        DialogManager.showUpZipDialog(getSupportFragmentManager(), cacheBookEntity, AppFileConfig.getUpZipDir(), new UpZipDialog.OnUpZipListener() {
            @Override
            public void onSuccess(CacheBookEntity cacheBookEntity, List<CacheBookEntity> entities) {
                if (entities.size() > 1) {
                    BooksActivity.start(mContext, cacheBookEntity.getBookName(), cacheBookEntity);
                } else {
                    OfflineReadActivity.start(mContext, cacheBookEntity, 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // The first load resets paging, so page 1 is requested.
        mBookDetailPresenter.getPostDetail(mTid, getPage(true));
    }

    /**
     * Gives the page for the next load-more. isReset drops the saved paging and yields 1.
     * Otherwise it is capped by the page count, getTotalPage; for example total 45,
     * pagesize 20, current page 2 gives min(3, 3) = 3.
     */
    private int getPage(boolean isReset) {
        if (isReset) {
            mPage = null;
        }
        if (mPage != null) {
            return Math.min(mPage.getTotalPage(), mPage.getPage() + 1);
        }
        return 1;
    }

    @Override
    public void getPostDetailSuccess(List<PostDetailDto> data, PageDto page, SectionDto.ForumdbBean forumdbBean) {
        // Both refresh and load-more are ended on every response, whichever one triggered it.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        dismissLoading();
        mPage = page;
        // A missing page or data list is treated as a post that does not exist, and the activity
        // closes.
        if (mPage == null || data == null) {
            showError("帖子不存在");
            finish();
            return;
        }
        // On page 1, item 0 is the post and the rest are replies; later pages hold only replies.
        if (mPage.getPage() == 1) {
            if (data.size() > 0) {
                mPostDetail = data.get(0);
                if (mPostDetail == null) {
                    showError("帖子不存在");
                    finish();
                    return;
                }
                // The "1" flags for dig and favors set the bottom bar's like and collect state.
                mBinding.clBottom.setPostData("1".equals(mPostDetail.getDig()), "1".equals(mPostDetail.getFavors()));
                mPostDetail.setForumInfo(forumdbBean);
                mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_POST_CONTENT, mPostDetail), mPage.getPage() == 1);
                // The total minus one leaves out the post itself: a total of 21 shows 20 replies.
                mAdapter.setTotalReplyCount((mPage.getTotal() - 1) + "");
            }
            // With no replies, the title row is flagged false and one reply row with null data is
            // added.
            if (data.size() <= 1) {
                mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_POST_REPLY_TITLE, false));
                mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_POST_REPLY, null));
            } else {
                mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_POST_REPLY_TITLE, true));
                for (int i = 1; i < data.size(); i++) {
                    mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_POST_REPLY, data.get(i)));
                }
                //添加分页
                mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_PAGE, null));
                // The pager row was appended last, so notifying the final position refreshes it
                // after setPage.
                mAdapter.setPage(mPage);
                mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
            }
            if (mPostDetail != null) {
                // Recommendations are requested only on page 1 and are placed at index 1 when they
                // arrive.
                mBookDetailPresenter.getRecommendList(mPostDetail.getTid());
            }
        } else {
            // For later pages the old replies are cleared, and each new reply goes in at
            // getItemCount() - 1, just before the final row. Replies keep their order and the
            // pager stays last.
            mAdapter.clearReply();
            for (int i = 0; i < data.size(); i++) {
                mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_POST_REPLY, data.get(i)), mAdapter.getItemCount() - 1);
            }
            mAdapter.setPage(mPage);
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
            // Jumps back to adapter position 2 after the replies are swapped.
            mBinding.rvDetail.scrollToPosition(2);
        }
        // Reached with a null post only when page 1 never yielded one.
        if (mPostDetail == null) {
            return;
        }
        // History is written on every successful load; insertOrReplace overwrites a row with the
        // same key.
        saveHistory();
        if (mPostDetail.getNeedcredit() != null) {
            // Any credit value other than "0" asks the user to buy the post. Confirming calls
            // buyTopic with tid and pid, and buyTopicSuccess reloads page 1.
            if (!CheckUtils.checkEqual(mPostDetail.getNeedcredit().getCreditvalue(), "0")) {
                DialogManager.showBuyPostDialog(getSupportFragmentManager(), mPostDetail.getNeedcredit().getCreditvalue(), new ConfirmDialog.OnNegativeClickListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {
                        mBookDetailPresenter.buyTopic(mPostDetail.getTid(), mPostDetail.getPid());
                    }
                });
            }
        }
    }

    private void saveHistory() {
        PostHistoryEntity postHistoryEntity = new PostHistoryEntity();
        // The aid comes from the first attachment and is left unset when there is none.
        if (mPostDetail.getDownattach() != null && mPostDetail.getDownattach().size() > 0) {
            postHistoryEntity.setAid(mPostDetail.getDownattach().get(0).getAid());
        }
        postHistoryEntity.setName(mPostDetail.getSubject());
        postHistoryEntity.setIsInBookcase("1".equals(mPostDetail.getFavors()));
        postHistoryEntity.setTid(mPostDetail.getTid());
        DbManager.getInstance().getDaoSession().getPostHistoryEntityDao().insertOrReplace(postHistoryEntity);
    }

    @Override
    public void getPostDetailError(String message) {
        // Every load error closes the page, including errors from paging.
        showError(message);
        finish();
    }

    @Override
    public void doLikeSuccess(String message) {
        showSuccess(message);
        // The like is marked locally, with no reload.
        mPostDetail.setDig("1");
        mBinding.clBottom.setLike("1".equals(mPostDetail.getDig()));
    }

    @Override
    public void doLikeError(String message) {
        showError(message);
    }

    @Override
    public void replySuccess() {
        showLoading();
        showSuccess("回复成功");
        mBinding.clBottom.showReplyLayout(false);
        // Resets paging and reloads from page 1 so the new reply shows up.
        mBookDetailPresenter.getPostDetail(mTid, getPage(true));
        // If the cached daily-reply task still has task 0, it is reported as done with a message
        // for the user.
        SignTaskDto signTaskDto = CacheManager.getObject("SIGN_TASK_FIRST_DAY_REPLY", SignTaskDto.class);
        if (signTaskDto != null) {
            if (signTaskDto.getTask() == 0) {
                mFinishSignTaskPresenter.finishTask(signTaskDto.getId(), "已完成每日回帖任务，请到签到页领取奖励");
            }
        }

    }

    @Override
    public void replyError(String message) {
        showError(message);
    }

    @Override
    public void collectSuccess() {
        showSuccess("收藏成功");
        // The collected state is set locally, with no reload.
        mPostDetail.setFavors("1");
        mBinding.clBottom.setCollect("1".equals(mPostDetail.getFavors()));
    }

    @Override
    public void collectError(String message) {
        showError(message);
    }

    @Override
    public void checkDownloadSuccess(String aid) {
        // checkDownloadSuccess leads to download, whose downloadSuccess hands the result to the
        // service.
        mDownloadPresenter.download(aid);
    }

    @Override
    public void checkDownloadError(int code, String message) {
        showError(message);
    }

    @Override
    public void downloadSuccess(DownloadDto dto) {
        // If the service has not connected yet, the download result is dropped.
        if (mDownloadService != null) {
            mDownloadService.start(dto, mDownloadListener);
        }
    }

    @Override
    public void downloadError(int code, String message) {
        showError(message);
    }

    @Override
    public void saveDownloadBookSuccess(DownloadTask task, CacheBookEntity cacheBookEntity) {
        if (cacheBookEntity == null) {
            showError("下载失败");
            return;
        }
        // Compressed books, detected by extension, go through the unzip dialog; others open at
        // chapter 1.
        if (CheckUtils.isCompressionBookByExtension(cacheBookEntity.getExtension())) {
            showUpZipDialog(cacheBookEntity);
        } else {
            OfflineReadActivity.start(mContext, cacheBookEntity, 1);
        }
    }

    @Override
    public void saveDownloadBookError(DownloadTask task, String message) {
        showError(message);
    }

    @Override
    public void getDownloadBookSuccess(CacheBookEntity cacheBookEntity) {
        // A null entity does nothing. An existing txt file opens at its saved chapter (1 when none
        // is saved), an existing zip is unpacked, and anything else is checked for download again.
        if (cacheBookEntity != null) {
            if (!CheckUtils.checkEmpty(cacheBookEntity.getTxtPath())) {
                File txtFile = new File(cacheBookEntity.getTxtPath());
                if (txtFile.exists()) {
                    OfflineReadActivity.start(mContext, cacheBookEntity, cacheBookEntity.getLastChapterPosition() == null ? 1 : cacheBookEntity.getLastChapterPosition().intValue());
                } else {
                    mDownloadPresenter.checkDownload(cacheBookEntity.getAid());
                }
            } else if (!CheckUtils.checkEmpty(cacheBookEntity.getZipPath())) {
                File cacheFile = new File(cacheBookEntity.getZipPath());
                if (cacheFile.exists()) {
                    showUpZipDialog(cacheBookEntity);
                } else {
                    mDownloadPresenter.checkDownload(cacheBookEntity.getAid());
                }
            } else {
                mDownloadPresenter.checkDownload(cacheBookEntity.getAid());
            }
        }
    }

    @Override
    public void getDownloadBookError(String aid) {
        // With no local record for the aid, the server download check starts.
        mDownloadPresenter.checkDownload(aid);
    }

    @Override
    public void getRecommendListSuccess(List<BookPostDto> data) {
        List<MultiTypeDto> adapterData = mAdapter.getData();
        // Only the first 5 recommendations are kept; for example, 8 results show 5. They go right
        // after the post at index 1 when the list has more than one item, and are appended at the
        // end otherwise.
        // subList is a view over data, so data must not be changed structurally afterwards.
        MultiTypeDto recommend = new MultiTypeDto(BookDetailAdapter.TYPE_POST_RECOMMEND,
                new BookDetailRecommendDto(data.size() > 5 ? data.subList(0, 5) : data));
        // The recommendations are added directly to the adapter's list, so the whole list is
        // refreshed afterwards.
        if (adapterData.size() > 1) {
            adapterData.add(1, recommend);
        } else {
            adapterData.add(recommend);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendListError(String message) {
        showError(message);
    }

    @Override
    public void buyTopicSuccess() {
        // After buying, page 1 is reloaded so the paid content appears; mPage is not reset.
        mBookDetailPresenter.getPostDetail(mTid, 1);
    }

    @Override
    public void buyTopicError(String message) {
        showError(message);
    }

    @Override
    public void finishTaskSuccess(String message) {
        showSuccess(message);
    }

    @Override
    public void finishTaskError(String message) {
        showError(message);
    }

    /**
     * Registered through mDownloadService.start and removed on completion or in onDestroy.
     */
    private DownloadService.DownloadListener mDownloadListener = new DownloadService.DownloadListener() {
        @Override
        public void onStart() {
            super.onStart();
            // Each download start creates a new progress dialog and replaces the mDownloadDialog
            // reference.
            showDownloadDialog();
        }

        @Override
        public void onProgress(double progress) {
            super.onProgress(progress);
            if (mDownloadDialog != null && mDownloadDialog.isVisible()) {
                mDownloadDialog.setProgress(progress);
            }
        }

        @Override
        public void onError(String message) {
            super.onError(message);
            showError("下载错误" + message);
        }

        @Override
        public void onComplete(CacheBookEntity cacheBookEntity) {
            super.onComplete(cacheBookEntity);
            // The dialog is dismissed only if it is still attached, then dropped, so later
            // progress calls skip it.
            if (mDownloadDialog != null && mDownloadDialog.isAdded()) {
                mDownloadDialog.dismiss();
                mDownloadDialog = null;
            }
            if (mDownloadService != null) {
                mDownloadService.removeListener(mDownloadListener);
            }
            // Zip paths go through the unzip dialog; both other branches open the book at chapter
            // 1.
            if (CheckUtils.isCompressionBook(cacheBookEntity.getZipPath())) {
                showUpZipDialog(cacheBookEntity);
            } else if (CheckUtils.isTxtBook(cacheBookEntity.getTxtPath())) {
                OfflineReadActivity.start(mContext, cacheBookEntity, 1);
            } else {
                OfflineReadActivity.start(mContext, cacheBookEntity, 1);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail;
    }

    /**
     * Receives QQ share results, both directly and through onActivityResult.
     */
    private IUiListener mShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            showSuccess("分享成功");
            SignTaskDto signTaskDto = CacheManager.getObject("SIGN_TASK_FIRST_DAY_SHARE", SignTaskDto.class);
            // A successful share completes the daily share task only when the cached task still
            // has task 0.
            if (signTaskDto != null && signTaskDto.getTask() == 0) {
                mFinishSignTaskPresenter.finishTask(signTaskDto.getId(), "您已完成每日分享任务，请到签到页领取奖励");
            }
        }

        @Override
        public void onError(UiError e) {
            showError(e.errorMessage);
        }

        @Override
        public void onCancel() {
            showError("取消分享");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the service from calling back into this finished activity.
        if (mDownloadService != null) {
            mDownloadService.removeListener(mDownloadListener);
        }
        if (mConn != null) {
            unbindService(mConn);
            mConn = null;
        }
    }
}
