/*
 * Shows one book list and its books as a paged, pull-to-refresh list. The owner can edit or delete
 * the list, and any user can recommend, collect or share it to QQ. The list arrives as a
 * parcelable extra read in init. onResume and the refresh and load-more listener ask
 * BookListDetailPresenter for a page, and getBookListDetailSuccess appends a header row and one
 * row per book to the adapter and keeps the returned page in mPage. DeleteBookListPresenter
 * handles removal, and share results reach mShareListener both from the share call and through
 * onActivityResult.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityBookListDetailBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.model.dto.BookListDetailDto;
import com.norralor.loulanreader.model.dto.BookListDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.mine.BookListDetailContract;
import com.norralor.loulanreader.mvp.contract.mine.DeleteBookListContract;
import com.norralor.loulanreader.mvp.presetner.mine.BookListDetailPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.DeleteBookListPresenter;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.mine.adapter.BookListDetailAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.ShareUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

public class BookListDetailActivity extends BaseMvpActivity<ActivityBookListDetailBinding> implements BookListDetailContract.BookListDetailView, DeleteBookListContract.DeleteBookListView {

    /**
     * Key under which start(Context, BookListDto) stores the list and init reads it back, so both
     * sides must use the same constant.
     */
    private static final String EXTRA_BOOK_LIST = "EXTRA_BOOK_LIST";

    /**
     * Stays null when the screen is opened through start(Context) or the extras lack the list;
     * onResume then requests nothing.
     */
    private BookListDto mBookList;

    private BookListDetailPresenter mBookListDetailPresenter;
    private DeleteBookListPresenter mDeleteBookListPresenter;

    private BookListDetailAdapter mAdapter;

    /**
     * Paging state from the last successful load; null means nothing is loaded yet or a refresh
     * has cleared it. Load more asks for mPage.getPage() + 1, so after page 1 it requests page 2,
     * and with null it asks for page 1.
     */
    private PageDto mPage;

    /**
     * Shared by the share call and the activity-result dispatch; completion, error and cancel each
     * end in a toast, and cancel is logged at error level but shown with showSuccess.
     */
    private IUiListener mShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            showSuccess("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            QLog.e(uiError.errorMessage);
            showError(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            QLog.e("取消分享");
            showSuccess("取消分享");
        }
    };

    /**
     * Puts no extra in the intent, so init leaves mBookList null and the screen loads no data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BookListDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Parcels the list into the intent extras so init can restore it from getIntent().
     */
    public static void start(Context context, BookListDto bookList) {
        Intent intent = new Intent(context, BookListDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_BOOK_LIST, bookList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_list_detail;
    }

    @Override
    protected Class<ActivityBookListDetailBinding> getBindingClass() {
        return ActivityBookListDetailBinding.class;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    /**
     * The custom title bar takes the status bar offset because showTitleBar returns false and no
     * default bar is drawn.
     */
    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    protected void init(Bundle intent) {
        super.init(intent);
        // Reads the launch intent's extras rather than the Bundle parameter, which is the one the
        // base class passes in.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBookList = bundle.getParcelable(EXTRA_BOOK_LIST);
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Assigning inside add keeps a field reference to each presenter while the base class also
        // receives it in its list.
        list.add(mBookListDetailPresenter = new BookListDetailPresenter(this));
        list.add(mDeleteBookListPresenter = new DeleteBookListPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BookListDetailAdapter(mContext);
        mBinding.rvBooks.setAdapter(mAdapter);
        mBinding.rvBooks.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Fetching on every resume picks up changes made in CreateBookListActivity after the user
     * returns; the page number comes from CheckUtils.getPage applied to mPage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mBookList != null) {
            mBookListDetailPresenter.getBookListDetail(mBookList.getCid(), CheckUtils.getPage(mPage));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On the last page, finishLoadMore(0, true, true) ends the load-more animation at
                // once and marks that no more data exists, so no request is sent.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.refreshLayout.finishLoadMore(0, true, true);
                } else {
                    mBookListDetailPresenter.getBookListDetail(mBookList.getCid(),
                            mPage != null ? mPage.getPage() + 1 : 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing mPage first makes CheckUtils.getPage receive null, so the request
                // starts again from its initial page.
                mPage = null;
                mBookListDetailPresenter.getBookListDetail(mBookList.getCid(), CheckUtils.getPage(mPage));
            }
        });
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.ivEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mBookList != null) {
                    CreateBookListActivity.start(mContext, mBookList.getCid());
                }
            }
        });
        mBinding.ivDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mDeleteBookListPresenter.deleteBookList(mBookList.getCid());
            }
        });
        mBinding.flRecommend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBookListDetailPresenter.recommendBookList(mBookList.getCid());
            }
        });
        mBinding.flCollect.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBookListDetailPresenter.collectBookList(mBookList.getCid());
            }
        });
        mBinding.flShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ShareUtils.shareToQQ(mActivity, "", "", String.valueOf(CheckUtils.getHtmlSpan(mBookList.getCname())), String.valueOf(CheckUtils.getHtmlSpan(mBookList.getDescx())), mShareListener);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultiTypeDto>() {
            @Override
            public void onItemClicked(List<MultiTypeDto> objectList, int position) {
                // Only book rows open a post, using the book's tid; the header row holds other
                // data, so tapping it does nothing.
                if (objectList.get(position).getData() instanceof BookListBookDto) {
                    PostDetailActivity.start(mContext, ((BookListBookDto)
                            objectList.get(position).getData()).getTid());
                }
            }
        });
    }

    @Override
    public void getBookListDetailSuccess(BookListDetailDto bookListDetailDto) {
        // Both finish calls come before the null check so the refresh or load-more spinner stops
        // even when the response is empty.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        if (bookListDetailDto == null) {
            showError("获取失败");
            return;
        }
        // mPage is replaced before the book loop because setFirst below reads the page number from
        // it.
        mPage = bookListDetailDto.getPage();
        if (bookListDetailDto.getShudan() != null) {
            // Row type TYPE_INFO is the list header and TYPE_BOOK is a book. The header goes in with the true
            // flag and the books are added after it without that flag.
            mAdapter.setData(new MultiTypeDto(BookListDetailAdapter.TYPE_INFO, bookListDetailDto.getShudan()), true);
            // Edit and delete become visible only when the list's uid matches the signed-in user's
            // id.
            showOperate(CheckUtils.checkEqual(bookListDetailDto.getShudan().getUid(),
                    AccountManager.getInstance().getUserId()));
        }
        if (bookListDetailDto.getData() != null) {
            for (int i = 0; i < bookListDetailDto.getData().size(); i++) {
                BookListBookDto bookListBookDto = bookListDetailDto.getData().get(i);
                // Only the first book of page 1 is flagged: on page 1 index 0 gets true and the
                // rest false, while on page 2 every book gets false.
                bookListBookDto.setFirst(mPage.getPage() == 1 && i == 0);
                mAdapter.setData(new MultiTypeDto(BookListDetailAdapter.TYPE_BOOK, bookListBookDto));
            }
        }
    }

    /**
     * GONE takes the buttons out of the layout instead of leaving blank space.
     */
    private void showOperate(boolean isShow) {
        mBinding.ivEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.ivDelete.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getBookListDetailError(String msg) {
        showError(msg);
    }

    @Override
    public void collectBookListSuccess() {
        showSuccess("收藏成功");
    }

    @Override
    public void collectBookListError(String msg) {
        showError(msg);
    }

    @Override
    public void recommendBookListSuccess() {
        showSuccess("推荐成功");
    }

    @Override
    public void recommendBookListError(String msg) {
        showError(msg);
    }

    @Override
    public void deleteBookListSuccess() {
        showSuccess("删除成功");
        // Closing right after the toast sends the user back, since the shown list no longer
        // exists.
        finish();
    }

    @Override
    public void deleteBookListError(String msg) {
        showError(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 10103: QQ share request code
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mShareListener);
        }
        // The base call runs after the Tencent dispatch so every request code, not just the share
        // one, still reaches BaseMvpActivity.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
