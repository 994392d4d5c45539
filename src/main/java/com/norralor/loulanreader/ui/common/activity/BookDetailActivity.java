/*
 * Shows one book's detail page. It reads a required aid and an optional tid from the launching
 * intent, loads the book detail and its file list, and fills a multi-type RecyclerView through a
 * chain of requests in which most callbacks start the next one whether they succeeded or failed:
 * detail, replies, AI recommendations, same-author works, same-type works, then a closing
 * statement item. Downloads pass through presenter steps (cached lookup, download check, download
 * info) before a bound DownloadService runs them, and the service's listener drives a progress
 * dialog and then opens the book offline. The fields mBookDetail, mBooks and mDownloadService are
 * shared state filled by callbacks and read by the click handlers. QQ sharing reports back through
 * onActivityResult, and a successful share can finish a daily sign task.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.dialog.ConfirmDialog;
import com.common.listener.SingleListener;
import com.common.utils.cache.CacheManager;
import com.liulishuo.okdownload.DownloadTask;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.databinding.ActivityBookDetailBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.BookDetailDto;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.BookReviewDto;
import com.norralor.loulanreader.model.dto.DataBean;
import com.norralor.loulanreader.model.dto.DownloadDto;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.PostDetailDto;
import com.norralor.loulanreader.model.dto.PostFilesDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.mvp.contract.bookstore.BookDetailContract;
import com.norralor.loulanreader.mvp.contract.bookstore.PostDetailContract;
import com.norralor.loulanreader.mvp.contract.common.CollectBookContract;
import com.norralor.loulanreader.mvp.contract.common.DownloadContract;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;
import com.norralor.loulanreader.mvp.presetner.bookstore.BookDetailPresenter;
import com.norralor.loulanreader.mvp.presetner.bookstore.PostDetailPresenter;
import com.norralor.loulanreader.mvp.presetner.common.CollectBookPresenter;
import com.norralor.loulanreader.mvp.presetner.common.DownloadPresenter;
import com.norralor.loulanreader.mvp.presetner.common.FinishSignTaskPresenter;
import com.norralor.loulanreader.service.DownloadService;
import com.norralor.loulanreader.ui.classify.activity.NewSectionActivity;
import com.norralor.loulanreader.ui.common.adapter.BookDetailAdapter;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.DownloadDialog;
import com.norralor.loulanreader.ui.dialog.ReplyDialog;
import com.norralor.loulanreader.ui.dialog.UpZipDialog;
import com.norralor.loulanreader.ui.mine.activity.RechargeActivity;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.ShareUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

//"书籍详情"页面
public class BookDetailActivity
        extends BaseMvpActivity<ActivityBookDetailBinding>
        implements CollectBookContract.CollectBookView, DownloadContract.DownloadView, BookDetailContract.BookDetailView,
        PostDetailContract.PostDetailView, FinishSignTaskContract.FinishSignTaskView {
    /**
     * Intent extra keys. The aid names the book and is required by init. The tid names the linked
     * thread, which is used for loading and posting reviews.
     */
    private static final String EXTRA_AID = "aid";
    private static final String EXTRA_TID = "tid";

    private String mAid;
    private String mTid;
    private CollectBookPresenter mCollectBookPresenter;
    private BookDetailPresenter mBookDetailPresenter;
    private PostDetailPresenter mPostDetailPresenter;
    private DownloadPresenter mDownloadPresenter;
    private DownloadService mDownloadService; //下载服务
    private DownloadDialog mDownloadDialog; //下载对话框
    /**
     * Connection to DownloadService. Once bound, the service's notification is turned off, so
     * progress reaches the user only through mDownloadDialog on this page.
     */
    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The instanceof check guards the cast. With any other binder, mDownloadService stays
            // null, and downloadSuccess then does nothing.
            if (iBinder instanceof DownloadService.DownloadBinder) {
                mDownloadService = ((DownloadService.DownloadBinder) iBinder).getName();
            }
            if (mDownloadService != null) {
                mDownloadService.setShowNotification(false);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    private FinishSignTaskPresenter mFinishSignTaskPresenter;
    private BookDetailAdapter mAdapter;
    private BookDetailDto mBookDetail;
    /**
     * Passed both to ShareUtils.shareToQQ and to Tencent.onActivityResultData, so the share
     * outcome arrives here through onActivityResult.
     */
    private IUiListener mShareListener = new IUiListener() {
        // 响应操作成功
        @Override
        public void onComplete(Object response) {
            showSuccess("分享成功");
            //领取完成每日完成分享任务中的完成任务
            SignTaskDto signTaskDto = CacheManager.getObject("SIGN_TASK_FIRST_DAY_SHARE", SignTaskDto.class);
            if (signTaskDto.getTask() == 0) {
                mFinishSignTaskPresenter.finishTask(signTaskDto.getId(), "您已完成每日分享任务，请到签到页领取奖励");
            }
        }

        // 响应操作失败
        @Override
        public void onError(UiError uiError) {
            showError(uiError.errorMessage);
        }

        // UiListener的onCancel()，该回调被触发时表示放弃当前操作
        @Override
        public void onCancel() {
            showError("取消分享");
        }
    };
    /**
     * Registered for each download by mDownloadService.start. It is removed on completion, when
     * the dialog is dismissed, and in onDestroy, so it can be removed more than once for the same
     * download.
     */
    private DownloadService.DownloadListener mDownloadListener = new DownloadService.DownloadListener() {
        @Override
        public void onStart() {
            super.onStart();
            // The dialog is created when the download starts, so progress has a target. Progress
            // that arrives while mDownloadDialog is null is dropped by the null check in
            // onProgress.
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
                // Clearing the field stops late onProgress calls from touching a dismissed dialog
                // and lets the next onStart create a fresh one. Dismissing the dialog also fires
                // the dismiss listener set in createDownloadDialog.
                mDownloadDialog = null;
            }
            if (mDownloadService != null) {
                mDownloadService.removeListener(mDownloadListener);
            }
            //阅读
            openOfflineBook(book);
        }
    };
    private List<CacheBookEntity> mBooks = new ArrayList<>();

    /**
     * Chooses the reader from the book name. For example, a name that CheckUtils treats as an
     * archive goes to the unzip dialog, while any other name opens OfflineReadActivity at position
     * 1.
     */
    private void openOfflineBook(CacheBookEntity book) {
        String extension = book.getBookName();
        if (CheckUtils.isCompressionBookByExtension(extension)) { //压缩包
            showUpZipDialog(book);
        } else { //普通的txt、epub
            OfflineReadActivity.start(mContext, book, 1);
        }
    }

    /**
     * The overload without an aid leaves mAid null, so init reports the book as missing and
     * finishes.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BookDetailActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, String aid) {
        Intent starter = new Intent(context, BookDetailActivity.class);
        starter.putExtra(EXTRA_AID, aid);
        context.startActivity(starter);
    }

    public static void start(Context context, String aid, String tid) {
        Intent starter = new Intent(context, BookDetailActivity.class);
        starter.putExtra(EXTRA_AID, aid);
        starter.putExtra(EXTRA_TID, tid);
        context.startActivity(starter);
    }

    @Override
    protected Class<ActivityBookDetailBinding> getBindingClass() {
        return ActivityBookDetailBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mAid = getIntent().getStringExtra(EXTRA_AID);
        mTid = getIntent().getStringExtra(EXTRA_TID);
        // finish() does not return from init, so bindService below still runs for an empty aid,
        // and onDestroy unbinds it.
        if (CheckUtils.checkEmpty(mAid)) {
            showError("书籍不存在");
            finish();
        }
        bindService();
    }

    private void bindService() {
        // Starting the service as well as binding it keeps the service alive after onDestroy
        // unbinds, because Android leaves a started service running until it is stopped.
        Intent intent = new Intent(mContext, DownloadService.class);
        startService(intent);
        bindService(intent, mConn, BIND_AUTO_CREATE);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        //书籍详情
        mBookDetailPresenter = new BookDetailPresenter(this);
        // Each presenter gets this activity as its view, and adding it to the list hands it to the
        // base activity.
        presenters.add(mBookDetailPresenter);
        mCollectBookPresenter = new CollectBookPresenter(this);
        presenters.add(mCollectBookPresenter);
        mDownloadPresenter = new DownloadPresenter(this);
        presenters.add(mDownloadPresenter);
        mPostDetailPresenter = new PostDetailPresenter(this);
        presenters.add(mPostDetailPresenter);
        mFinishSignTaskPresenter = new FinishSignTaskPresenter(this);
        presenters.add(mFinishSignTaskPresenter);
    }


    @Override
    protected void initView() {
        super.initView();
        setTitleText("书籍详情");
        setRightImage(R.drawable.ic_book_detail_share);
        mAdapter = new BookDetailAdapter(mContext);
        mBinding.rvDetail.setAdapter(mAdapter);
        mBinding.rvDetail.setLayoutManager(new LinearLayoutManager(mContext));
    }


    @Override
    protected void onRightImageClicked(View v) {
        super.onRightImageClicked(v);
        // Until getBookDetailSuccess has stored a detail with read data, the share button does
        // nothing.
        if (mBookDetail == null || mBookDetail.getRead() == null) {
            return;
        }
        ShareUtils.shareToQQ(mActivity,
                mBookDetail.getRead().getReadurl(),
                "",
                String.valueOf(CheckUtils.getHtmlSpan(mBookDetail.getRead().getSubject())),
                String.valueOf(CheckUtils.getHtmlSpan(mBookDetail.getRead().getContent())),
                mShareListener);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //加入书架
        mBinding.tvAddBookcase.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the aid from the loaded detail, not mAid. The result arrives in
                // collectSuccess or collectError.
                mCollectBookPresenter.collectBook(mBookDetail.getAid());
            }
        });
        //下载
        mBinding.tvDownload.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // First step of the download flow. getDownloadBook looks up a cached record, and
                // getDownloadBookSuccess or getDownloadBookError decides whether a download is
                // needed.
                if (AccountManager.getInstance().checkLogin()) {
                    if (mBookDetail != null) {
                        mDownloadPresenter.getDownloadBook(mBookDetail.getAid());
                    } else {
                        showError("未找到书籍");
                    }
                } else {
                    showError("您还未登录，请登录后进行操作");
                    LoginActivity.start(mContext);
                }
            }
        });
        //阅读
        mBinding.tvRead.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (AccountManager.getInstance().checkLogin()) {
                    // mBooks is null only after getFilesSuccess received no path list. With more
                    // than one file, for example three, all of them are passed to BooksActivity.
                    // With zero or one file, the book opens online from chapter "0".
                    if (mBooks == null) {
                        showError("打开错误");
                    } else if (mBooks.size() > 1) {
                        if (mBookDetail != null) {
                            BooksActivity.start(mContext, mBookDetail.getRead().getSubject(), mBooks);
                        }
                    } else {
                        OnlineReadActivity.start(mContext, mBookDetail.getAid(), "0", mBookDetail.getRead().getSubject());
                    }
                } else {
                    showError("您还未登录，请登录后进行操作");
                    LoginActivity.start(mContext);
                }
            }
        });
        //书评
        mAdapter.setOnBookReviewListener(new BookDetailAdapter.OnBookReviewListener() {
            @Override
            public void onBookReview() {
                showReplyDialog();
            }
        });
        //全部书评
        mAdapter.setOnReplyListener(new BookDetailAdapter.OnReplyListener() {
            @Override
            public void onLike() {

            }

            @Override
            public void onReply() {
                PostDetailActivity.start(mContext, mTid);
            }
        });
        //目录
        mAdapter.setOnBookListener(new BookDetailAdapter.OnBookListener() {
            @Override
            public void onChapters() {
                ChaptersActivity.start(mContext, mBookDetail.getRead().getSubject(), mBookDetail.getAid());
            }
        });
        //AI推荐
        mAdapter.setOnAiRecommendListener(new BookDetailAdapter.OnAiRecommendListener() {
            @Override
            public void onItemClick(List<HomePostDto> posts, int position) {
                PostDetailActivity.start(mContext, posts.get(position).getTid());
            }

            @Override
            public void onMore() {
                SectionDto.ForumdbBean section = new SectionDto.ForumdbBean();
                // A section object is built locally with a fixed fid and name, instead of being
                // loaded, so the section list page can be opened directly.
                section.setFid("165");
                section.setName("AI推荐");
                NewSectionActivity.start(mContext, section);
            }
        });
        //同类小说
        mAdapter.setOnSameClassifyBookListener(new BookDetailAdapter.OnSameClassifyBookListener() {
            @Override
            public void onItemClick(List<RankDto> posts, int position) {
                PostDetailActivity.start(mContext, posts.get(position).getTid());
            }

            @Override
            public void onChange() {
                // Requests the same-type list again. getSameClassifyPostSuccess then swaps the
                // data into the existing row instead of adding a new one.
                if (mBookDetail == null || mBookDetail.getRead() == null) {
                    return;
                }
                mBookDetailPresenter.getSameClassifyPost(mBookDetail.getRead().getFid(), mBookDetail.getRead().getType());
            }
        });
        //同作者其他小说
        mAdapter.setOnSameAuthorBookListener(new BookDetailAdapter.OnSameAuthorBookListener() {
            @Override
            public void onBook(HomePostDto post) {
                PostDetailActivity.start(mContext, post.getTid());
            }

            @Override
            public void onMore() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before unbinding, so the started service keeps no callback into
        // this destroyed activity. mConn is nulled so it is unbound only once.
        if (mDownloadService != null) {
            mDownloadService.removeListener(mDownloadListener);
        }
        if (mConn != null) {
            unbindService(mConn);
            mConn = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // Two requests run independently. The detail request starts the section chain, and the
        // files request fills mBooks. Loading is dismissed only in getBookDetailSuccess, and
        // getBookDetailError finishes the page.
        showLoading();
        mBookDetailPresenter.getBookDetail(mAid);
        mBookDetailPresenter.getFiles(mAid);
    }


    //收藏书籍成功
    @Override
    public void collectSuccess() {
        showSuccess("加入书架成功！");
        // The button text changes only after the server confirms the collect.
        mBinding.tvAddBookcase.setText("已加入");
    }

    //收藏书籍失败
    @Override
    public void collectError(String error) {
        showError(error);
    }

    @Override
    public void checkDownloadSuccess(String aid) {
        // The book may be downloaded, so the next step asks for download info. It arrives in
        // downloadSuccess or downloadError.
        mDownloadPresenter.download(aid);
    }

    @Override
    public void checkDownloadError(int errorCode, String error) {
        showError(error);
    }

    @Override
    public void downloadSuccess(DownloadDto download) {
        // If the service has not connected yet, the download info is dropped and nothing starts.
        if (mDownloadService != null) {
            mDownloadService.start(download, mDownloadListener);
        }
    }

    @Override
    public void getDownloadBookSuccess(CacheBookEntity book) {
        if (book != null) {
            if (!CheckUtils.checkEmpty(book.getTxtPath())) {
                // For a book with a txt path and no saved position, reading starts at position 1.
                // Otherwise it resumes at the stored chapter, for example 7.
                int lastChapterPosition = book.getLastChapterPosition() == null ? 1 : book.getLastChapterPosition();
                OfflineReadActivity.start(mContext, book, lastChapterPosition);
            } else if (!CheckUtils.checkEmpty(book.getZipPath())) {
                // With no txt path but a zip path, the archive is offered for extraction instead.
                showUpZipDialog(book);
            } else {
                // Neither path is set, so the book counts as not downloaded and the download check
                // starts.
                mDownloadPresenter.checkDownload(book.getAid());
            }
        }
    }

    @Override
    public void getDownloadBookError(String aid) {
        // A failed lookup is treated like a book with no local files and leads to the same
        // download check.
        mDownloadPresenter.checkDownload(aid);
    }

    @Override
    public void downloadError(int errorCode, String error) {
        //余额不足
        DialogManager.showConfirmGoldInadequateDialog(getSupportFragmentManager(), error,
                new ConfirmDialog.OnNegativeClickListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog confirmDialog, View view) {
                        RechargeActivity.start(mContext);
                    }
                });

    }

    @Override
    public void saveDownloadBookSuccess(DownloadTask downloadTask, CacheBookEntity book) {
        if (book == null) {
            showError("下载失败");
            return;
        }
        // Here the archive test uses getExtension(), whereas openOfflineBook tests getBookName().
        String extension = book.getExtension();
        if (CheckUtils.isCompressionBookByExtension(extension)) { //压缩包
            showUpZipDialog(book);
        } else { //普通的txt、epub
            OfflineReadActivity.start(mContext, book, 1);
        }
    }

    @Override
    public void saveDownloadBookError(DownloadTask downloadTask, String error) {
        showError(error);
    }

    //创建下载对话框
    private void createDownloadDialog() {
        mDownloadDialog = DialogManager.showDownloadDialog(getSupportFragmentManager());
        // Dismissing the dialog, whether by the user or by onComplete, detaches the listener.
        // After a user dismissal, later progress and completion are no longer delivered to this
        // page.
        mDownloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mDownloadService != null) {
                    mDownloadService.removeListener(mDownloadListener);
                }
            }
        });
    }

    //预览压缩包
    private void showUpZipDialog(CacheBookEntity book) {
        // Archives are extracted into AppFileConfig.getUpZipDir(). When more than one book is
        // extracted, BooksActivity receives the zip entity to choose from. With one, that zip
        // entity is opened at position 1.
        DialogManager.showUpZipDialog(getSupportFragmentManager(), book, AppFileConfig.getUpZipDir(),
                new UpZipDialog.OnUpZipListener() {
                    @Override
                    public void onSuccess(CacheBookEntity zipBook, List<CacheBookEntity> extractedBooks) {
                        if (extractedBooks.size() > 1) {
                            BooksActivity.start(mContext, zipBook.getBookName(), zipBook);
                        } else {
                            OfflineReadActivity.start(mContext, zipBook, 1);
                        }
                    }
                });
    }

    //显示回复对话框
    private void showReplyDialog() {
        ReplyDialog dialog = new ReplyDialog();
        dialog.setOnReplyListener(new ReplyDialog.OnReplyListener() {
            @Override
            public void onReply(String content) {
                // The review goes to the book's forum fid and the thread mTid with an empty
                // attachment list. replySuccess then reloads the replies.
                mPostDetailPresenter.reply(mBookDetail.getRead().getFid(), mTid, content, new ArrayList<>());
            }
        });
        dialog.show(getSupportFragmentManager(), "reply");
    }

    @Override
    public void getBookDetailSuccess(BookDetailDto bookDetail) {
        dismissLoading();
        if (bookDetail == null) {
            showError("帖子不存在");
            finish();
            return;
        }
        // Stored before the chain continues, because later steps read fid, type and author from it
        // and the click handlers depend on it.
        mBookDetail = bookDetail;
        mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_BOOK_CONTENT, bookDetail));
        // The detail row is added first, and each later section is appended after it as its
        // callback arrives.
        mBookDetailPresenter.forumBookDetailReply(mTid);
    }

    @Override
    public void getBookDetailError(String error) {
        //错误提示信息
        showError(error);
        finish();
    }

    //书籍详情贴子回复成功
    @Override
    public void forumBookDetailReplySuccess(List<DataBean> replies, BookReviewDto.ForuminfoBean forumInfo, PageDto pageDto) {
        // At most three replies are shown. For example, ten replies become the first three,
        // indices 0 to 2.
        if (replies != null && replies.size() > 3) {
            replies = replies.subList(0, 3);
        }
        // After a new review only the shown TYPE_BOOK_REPLY item's data is swapped, as for the TYPE_SAME_CLASSIFY_WORKS section.
        if (swapShown(BookDetailAdapter.TYPE_BOOK_REPLY, replies)) {
            return;
        }
        mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_BOOK_REPLY, replies));
        // Reached only on the first load. A reload after a new review stops at the swap above, so
        // later sections are not requested or appended again.
        mBookDetailPresenter.getAiRecommend(1);
    }

    //书籍详情帖子回复失败
    @Override
    public void forumBookDetailReplyError(String error) {
        // A failed reply load still continues the chain, so the remaining sections appear without
        // a review row.
        mBookDetailPresenter.getAiRecommend(1);
    }

    //书评发表成功：重新加载书评
    @Override
    public void replySuccess() {
        showSuccess("回复成功");
        mBookDetailPresenter.forumBookDetailReply(mTid);
    }

    @Override
    public void replyError(String msg) {
        showError(msg);
    }

    @Override
    public void getPostDetailSuccess(List<PostDetailDto> list, PageDto pages, SectionDto.ForumdbBean forumdbBean) {
    }

    @Override
    public void getPostDetailError(String msg) {
    }

    @Override
    public void getRecommendListSuccess(List<BookPostDto> list) {
    }

    @Override
    public void getRecommendListError(String msg) {
    }

    @Override
    public void buyTopicSuccess() {
    }

    @Override
    public void buyTopicError(String msg) {
    }

    @Override
    public void doLikeSuccess(String msg) {
    }

    @Override
    public void doLikeError(String msg) {
    }

    //获取AI推荐作品成功
    @Override
    public void getAiRecommendSuccess(List<HomePostDto> posts, PageDto pageDto) {
        mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_BOOK_AI_RECOMMEND, posts));
        // The same-author request needs the analysed author. Without it the chain stops here, and
        // no same-type or statement rows are added.
        if (mBookDetail != null && mBookDetail.getAnalyse_read() != null) {
            mBookDetailPresenter.getSameAuthorWorks(mBookDetail.getAnalyse_read().getAuthor());
        }
    }

    //获取AI推荐作品失败
    @Override
    public void getAiRecommendError(String error) {
        if (mBookDetail != null && mBookDetail.getAnalyse_read() != null) {
            mBookDetailPresenter.getSameAuthorWorks(mBookDetail.getAnalyse_read().getAuthor());
        }
    }

    //获取同作者其他作品成功
    @Override
    public void getSameAuthorWorksSuccess(List<HomePostDto> posts, PageDto pageDto) {
        // An empty or null same-author list adds no row, but the chain still continues.
        if (posts != null && posts.size() > 0) {
            mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_SAME_AUTHOR_WORKS, posts));
        }
        // The same-type request needs the fid and type from the read data. Without them the chain
        // stops before the TYPE_STATEMENT item is added.
        if (mBookDetail == null || mBookDetail.getRead() == null) {
            return;
        }
        mBookDetailPresenter.getSameClassifyPost(mBookDetail.getRead().getFid(), mBookDetail.getRead().getType());
    }

    //获取同作者其他作品失败
    @Override
    public void getSameAuthorWorksError(String error) {
        if (mBookDetail == null || mBookDetail.getRead() == null) {
            return;
        }
        mBookDetailPresenter.getSameClassifyPost(mBookDetail.getRead().getFid(), mBookDetail.getRead().getType());
    }

    //获取同类小说成功
    @Override
    public void getSameClassifyPostSuccess(List<RankDto> posts, PageDto pageDto) {
        // This runs both for the first load and for the "change" button. When a TYPE_SAME_CLASSIFY_WORKS item already
        // exists, only its data is swapped and that single row is refreshed. The early return
        // stops a second TYPE_STATEMENT item from being appended on each refresh.
        if (swapShown(BookDetailAdapter.TYPE_SAME_CLASSIFY_WORKS, posts)) {
            return;
        }
        // On the first load the TYPE_SAME_CLASSIFY_WORKS section goes in, followed by the TYPE_STATEMENT item, which closes the
        // chain of section requests.
        mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_SAME_CLASSIFY_WORKS, posts));
        mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_STATEMENT, new Object()));
    }

    /**
     * Swaps the data of the shown item of this type and refreshes that one row; false when no such
     * item is shown.
     */
    private boolean swapShown(int type, Object data) {
        // Scans the rows in order and updates the first one with a matching type. This relies on
        // each section type being added once.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MultiTypeDto multiEntity = mAdapter.getItem(i);
            if (multiEntity.getType() == type) {
                multiEntity.setData(data);
                mAdapter.notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    //获取同类小说失败
    @Override
    public void getSameClassifyPostError(String error) {
        // On failure the same-type row is left out and the closing statement row is appended.
        mAdapter.setData(new MultiTypeDto(BookDetailAdapter.TYPE_STATEMENT, new Object()));
    }

    @Override
    public void getFilesSuccess(PostFilesDto files) {
        // A null path list sets mBooks to null, which the read button reports as an open error.
        // Otherwise each entry becomes a CacheBookEntity carrying its name, path id and this
        // page's aid, appended to the existing list.
        if (files.getPathDb() == null) {
            mBooks = null;
        } else {
            for (PostFilesDto.PathDbBean path : files.getPathDb()) {
                CacheBookEntity book = new CacheBookEntity();
                book.setBookName(path.getName());
                book.setPathId(path.getId());
                book.setAid(mAid);
                mBooks.add(book);
            }
        }
    }

    @Override
    public void getFilesError(String error) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    public void finishTaskSuccess(String message) {
        showSuccess(message);
    }

    @Override
    public void finishTaskError(String message) {
        showError(message);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ分享结果回调
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mShareListener);
        }
        // Called for every request code, so the base class and fragments still receive their
        // results.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
