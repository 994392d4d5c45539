/*
 * Shows one paged list of book lists whose server type is chosen from the integer index passed to
 * getInstance, and lets the user select several entries and delete them. Page requests come from
 * the adapter's page listener, pull-to-refresh and load-more, and each asks BookListPresenter for
 * a page of mType. The results arrive in getBookListSuccess, which stores the returned PageDto in
 * mPage so that getPage can compute the next request. An "EDIT_BOOK_LIST" event calls showEdit.
 * The commit button hands the selected entries to DeleteBookListPresenter, and a successful delete
 * calls showEdit again and reloads from page 1.
 */
package com.norralor.loulanreader.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.event.Event;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentBookListBinding;
import com.norralor.loulanreader.model.dto.BookListDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.mine.BookListContract;
import com.norralor.loulanreader.mvp.contract.mine.DeleteBookListContract;
import com.norralor.loulanreader.mvp.presetner.mine.BookListPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.DeleteBookListPresenter;
import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.ui.mine.activity.BookListDetailActivity;
import com.norralor.loulanreader.ui.mine.adapter.BookListAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 书单列表Fragment
 */
public class BookListFragment extends BaseMvpFragment<FragmentBookListBinding> implements BookListContract.BookListView,
        DeleteBookListContract.DeleteBookListView {

    /**
     * Bundle key under which getInstance stores the index that init reads back.
     */
    private static final String EXTRA_INDEX = "index";
    /**
     * Index values for getInstance; initData maps 0 to 4 onto the type strings "new", "weeklike",
     * "hotlike", "my" and "mylike".
     */
    public static final int EXTRA_NEWEST_POST = 0;
    public static final int EXTRA_WEEK_HOTS = 1;
    public static final int EXTRA_MOST_COLLECT = 2;
    public static final int EXTRA_MY_BOOK_LIST = 3;
    public static final int EXTRA_MY_COLLECTION = 4;

    /**
     * Defaults to 0 when no arguments are set, which selects "new".
     */
    private int mIndex;
    /**
     * Type sent with every list request; it starts as "new" and keeps its previous value when the
     * index matches none of the five cases in initData.
     */
    private String mType = "new";
    private BookListPresenter mBookListPresenter;
    private BookListAdapter mAdapter;
    private DeleteBookListPresenter mDeleteBookListPresenter;
    /**
     * Page info from the last successful load; while it is null, getPage asks for page 1.
     */
    private PageDto mPage;

    public static BookListFragment getInstance(int index) {
        BookListFragment fragment = new BookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenters are kept in fields as well as added to the list, so the listeners and
        // callbacks can call them directly.
        presenters.add(mBookListPresenter = new BookListPresenter(this));
        presenters.add(mDeleteBookListPresenter = new DeleteBookListPresenter(this));
    }

    @Override
    protected void init() {
        super.init();
        mIndex = getArguments() != null ? getArguments().getInt(EXTRA_INDEX, 0) : 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.getRoot().setTag(mIndex);
        mAdapter = new BookListAdapter(mContext, this);
        mBinding.rvBooks.setAdapter(mAdapter);
        mBinding.rvBooks.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvBooks.addItemDecoration(new ListDividerDecoration(1f, AppUtils.getColor(R.color.colorF5F5F5)));
        // Scroll load-more starts disabled; the adapter's page callbacks set in initListener also
        // request pages.
        mBinding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All three page callbacks request whatever page number the adapter passes in, with the
        // current mType.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mBookListPresenter.getBookList(mType, page);
            }

            @Override
            public void onNext(int page) {
                mBookListPresenter.getBookList(mType, page);
            }

            @Override
            public void onPage(int page) {
                mBookListPresenter.getBookList(mType, page);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<BookListDto>() {
            @Override
            public void onItemClicked(List<BookListDto> list, int position) {
                // In selection mode a tap flips the entry's select flag and recounts; otherwise it
                // opens the detail screen for that entry.
                if (mAdapter.isSelect()) {
                    BookListDto dto = list.get(position);
                    dto.setSelect(!dto.isSelect());

                    // Counts selected entries across the whole list for the commit label; with two
                    // of five selected the label reads "选好了（2）".
                    int selectCount = 0;
                    for (BookListDto book : list) {
                        if (book.isSelect()) {
                            selectCount++;
                        }
                        mBinding.tvCommit.setText("选好了（" + selectCount + "）");
                    }
                    mAdapter.notifyItemChanged(position);
                } else {
                    BookListDetailActivity.start(mContext, list.get(position));
                }
            }
        });
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // CheckUtils.isLastPage decides from mPage. On the last page, load-more ends with
                // the no-more-data flag. Otherwise initData requests the page after the stored
                // one.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.refreshLayout.finishLoadMore(1, true, true);
                } else {
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing mPage makes getPage return 1, so a refresh always starts from the first
                // page.
                mPage = null;
                mBookListPresenter.getBookList(mType, getPage());
            }
        });
        mBinding.tvCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Cancel calls setSelect and resets the commit label to its text without a count.
                // It then shows the delete bar only if the adapter still reports selection mode.
                mAdapter.setSelect();
                mBinding.tvCommit.setText("选好了");
                mBinding.clDelete.setVisibility(mAdapter.isSelect() ? View.VISIBLE : View.GONE);
            }
        });
        mBinding.tvCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // If nothing is selected, an empty list is passed to the delete presenter.
                List<BookListDto> selectData = getSelectedData();
                mDeleteBookListPresenter.deleteBookList(selectData);
            }
        });
    }

    /**
     * Collects entries whose select flag is set, in adapter order.
     */
    private List<BookListDto> getSelectedData() {
        List<BookListDto> data = mAdapter.getData();
        List<BookListDto> list = new ArrayList<>();
        for (BookListDto dto : data) {
            if (dto.isSelect()) {
                list.add(dto);
            }
        }
        return list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Maps the index to the server type before every load, then requests the page after mPage,
        // or page 1 when mPage is null.
        switch (mIndex) {
            case EXTRA_NEWEST_POST:
                mType = "new";
                break;
            case EXTRA_WEEK_HOTS:
                mType = "weeklike";
                break;
            case EXTRA_MOST_COLLECT:
                mType = "hotlike";
                break;
            case EXTRA_MY_BOOK_LIST:
                mType = "my";
                break;
            case EXTRA_MY_COLLECTION:
                mType = "mylike";
                break;
            default:
                break;
        }
        mBookListPresenter.getBookList(mType, getPage());
    }

    private int getPage() {
        // For example, a stored page 3 gives 4, and with no stored page the result is 1.
        return mPage != null ? mPage.getPage() + 1 : 1;
    }

    @Override
    protected Class<FragmentBookListBinding> getBindingClass() {
        return FragmentBookListBinding.class;
    }

    @Override
    public void getBookListSuccess(List<BookListDto> list, PageDto page) {
        // The refresh and load-more indicators are stopped first, so they end whether or not the
        // list is usable.
        finishRefresh();
        // A null list counts as a failure and leaves mPage and the adapter untouched.
        if (list == null) {
            showError("获取数据失败");
            return;
        }
        mPage = page;
        mAdapter.setPage(page);
        mAdapter.setDataSync(list);
    }

    private void finishRefresh() {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void getBookListError(String msg) {
        finishRefresh();
        showError(msg);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Events are ignored unless this fragment is attached and visible, so among several
        // instances only the shown one reacts to the edit event.
        if (!isAdded() || !isVisible()) {
            return;
        }
        switch (event.getKey()) {
            case "EDIT_BOOK_LIST":
                showEdit();
                break;
            default:
                break;
        }
    }

    /**
     * Calls setSelect on the adapter, then shows the delete bar only when isSelect reports
     * selection mode.
     */
    private void showEdit() {
        mAdapter.setSelect();
        mBinding.clDelete.setVisibility(mAdapter.isSelect() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteBookListSuccess() {
        showSuccess("删除成功");
        // showEdit is called again here, as the cancel button does, and mPage is cleared so the
        // list reloads from page 1.
        showEdit();
        mPage = null;
        mBookListPresenter.getBookList(mType, getPage());
    }

    @Override
    public void deleteBookListError(String msg) {
        showError(msg);
    }
}
