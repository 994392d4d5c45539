/*
 * Shows one bookcase source (collections, reading history or cache, chosen by the "from" argument)
 * as a paged list or grid. It loads pages through BookcasePresenter and renders the results into
 * BookcaseAdapter. Loading starts in initData, which runs on every onResume, on pull-to-refresh
 * and after a delete; load-more and the adapter's pager request further pages. The presenter
 * answers through the success and error callbacks, which store mPage and replace the adapter data.
 * Only the collection and history sources issue requests. Events switch the layout, toggle delete
 * mode or refresh the login banner, and mSelect and mSelectAll hold the selection state that the
 * click handlers and delete share.
 */
package com.norralor.loulanreader.ui.bookcase.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.adapter.base.EmptyMultipleDto;
import com.common.base.adapter.base.MultipleDto;
import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.event.Event;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentBookcasePageBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.BookcaseDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.bookcase.BookcaseContract;
import com.norralor.loulanreader.mvp.presetner.bookcase.BookcasePresenter;
import com.norralor.loulanreader.ui.bookcase.adapter.BookcaseAdapter;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.ui.mine.activity.RankActivity;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.GridItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BookCasePageFragment extends BaseMvpFragment<FragmentBookcasePageBinding> implements BookcaseContract.BookcaseView {

    /**
     * Source codes passed as the "from" argument. Only FROM_COLLECT and FROM_HISTORY trigger
     * loads; FROM_CACHE loads nothing here.
     */
    public static final int FROM_COLLECT = 0;
    public static final int FROM_HISTORY = 1;
    public static final int FROM_CACHE = 2;

    public static final String EXTRA_FROM = "from";

    private BookcasePresenter mBookcasePresenter; // 书架Presenter

    private BookcaseAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager;

    private int mFrom; // 0 我的收藏 1 阅读历史 2 缓存
    /**
     * Null means no page has been loaded yet, so getPage falls back to page 1. onRefresh sets it
     * to null to restart at page 1, and a success callback with a null page also resets it.
     */
    private PageDto mPage; // 分页信息

    /**
     * mSelect is toggled only by the BOOKCASE_DELETE event. mSelectAll is the state that
     * selectAllBook flips on each call.
     */
    private boolean mSelect = false; // 是否可以选择，默认不能选择
    private boolean mSelectAll = false; // 是否全选 默认不全选

    /**
     * Builds the fragment with its source stored in the arguments. init reads it back and falls
     * back to FROM_COLLECT when there are no arguments.
     */
    public static BookCasePageFragment getInstance(int from) {
        BookCasePageFragment fragment = new BookCasePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<FragmentBookcasePageBinding> getBindingClass() {
        return FragmentBookcasePageBinding.class;
    }


    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void init() {
        super.init();
        mFrom = getArguments() == null ? FROM_COLLECT : getArguments().getInt(EXTRA_FROM);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mBookcasePresenter = new BookcasePresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcase_page;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.getRoot().setTag(mFrom);
        // RecycleView
        mAdapter = new BookcaseAdapter(mContext, this);
        mBinding.rvList.setAdapter(mAdapter);
        // The manager starts with 3 spans, but switchOrientation below immediately applies the
        // saved layout, defaulting to 2 (list) when nothing is cached.
        mGridLayoutManager = new GridLayoutManager(mContext, 3);
        mBinding.rvList.setLayoutManager(mGridLayoutManager);
        mBinding.rvList.addItemDecoration(new GridItemDecoration().spanCount(3));
        switchOrientation(CacheManager.getInt("BOOKCASE_SHOW_TYPE", 2));
    }

    /**
     * 切换显示的布局格式
     *
     * @param orientation 2 为列表，其他为网格
     */
    private void switchOrientation(int orientation) {
        // The choice is persisted first, so the next initView restores the same layout. For
        // example, orientation 3 gives 3 spans with mSpanSizeLookup, while 2 gives 1 span with the
        // default lookup, where every item takes 1 span.
        CacheManager.putInteger("BOOKCASE_SHOW_TYPE", orientation);
        if (orientation == 2) {
            mGridLayoutManager.setSpanCount(1);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
        } else {
            mGridLayoutManager.setSpanCount(3);
            mGridLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
        }
        // The adapter is told the mode as well and then fully rebound, so each row is drawn again
        // for the new mode.
        mAdapter.setOrientation(orientation);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Used only in grid mode: an item whose view type is Integer.MAX_VALUE spans all 3 columns,
     * and every other item takes one column. It is a field initializer, so it already exists when
     * initView calls switchOrientation.
     */
    GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (mAdapter.getItemViewType(position) == Integer.MAX_VALUE) {
                return 3;
            } else {
                return 1;
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // 获取数据
        if (mFrom == FROM_HISTORY) {
            // getPage(0) reloads the current page when one is known, else page 1. For example,
            // after loading page 2 of 4, this requests page 2 again.
            mBookcasePresenter.getReadHistory(getPage(0), false);
        } else if (mFrom == FROM_COLLECT) {
            mBookcasePresenter.getCollections(getPage(0));
        }
        changeLoginStatus();
    }

    private void changeLoginStatus() {
        if (AccountManager.getInstance().checkLogin()) {
            mBinding.llNotLogin.setVisibility(View.GONE);
        } else {
            mBinding.llNotLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the data and refreshes the login banner, so coming back to this
        // page shows the current state.
        initData();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "BOOKCASE_LIST":
                // Layout and delete events act only while this page is visible and resumed, so a
                // hidden or paused page ignores them.
                if (isVisible() && isResumed()) {
                    switchOrientation(2);
                }
                break;
            case "BOOKCASE_GRID":
                if (isVisible() && isResumed()) {
                    switchOrientation(3);
                }
                break;
            case "BOOKCASE_DELETE":
                if (isVisible() && isResumed()) {
                    // Leaving delete mode sets mSelectAll to true so that selectAllBook flips it
                    // to false. That clears every book's select flag and the select-all button
                    // state.
                    mSelect = !mSelect;
                    if (!mSelect) {
                        mSelectAll = true;
                        selectAllBook();
                    }
                    mAdapter.setSelect(mSelect);
                    mBinding.rlSelect.setVisibility(mSelect ? View.VISIBLE : View.GONE);
                }
                break;
            case "updateUserInfo":
            case "LOGIN_SUCCESS": // 登录状态变化 更新页面
                changeLoginStatus();
                break;
        }
    }

    /**
     * 获取分页数据如果没有便从第一页开始
     */
    private int getPage(int page) {
        // With no page info the result is page 1. Otherwise it is the current page plus the
        // offset, capped at the page count (getTotalPage, at least 1). For example, total 45,
        // pagesize 10, page 3 and offset 0 give min(5, 3) = 3.
        return mPage == null ? 1 : Math.min(Math.max(1, mPage.getTotalPage()), mPage.getPage() + page);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 跳转登录
        mBinding.tvLogin.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                LoginActivity.start(mContext);
            }
        });
        // 刷新和加载更多回调
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                if (CheckUtils.isLastPage(mPage)) {
                    // At the last page, load-more is ended after 1 ms as successful with no more
                    // data, instead of requesting a page past the end.
                    mBinding.refreshLayout.finishLoadMore(1, true, true);
                } else {
                    // Otherwise the next page is requested through getPage(1).
                    if (mFrom == FROM_HISTORY) {
                        mBookcasePresenter.getReadHistory(getPage(1), false);
                    } else if (mFrom == FROM_COLLECT) {
                        mBookcasePresenter.getCollections(getPage(1));
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新
                mPage = null;
                // Clearing mPage first makes getPage(0) inside initData return 1, so a refresh
                // always restarts from the first page.
                initData();
            }
        });
        // 全选
        mBinding.tvSelectAll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                selectAllBook();
            }
        });
        // 删除
        mBinding.tvDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The request goes out with whatever is checked, which may be an empty list. Every
                // source other than FROM_COLLECT, including FROM_CACHE, is deleted as history.
                List<BookcaseDto> bookcaseDtos = getSelectBook();
                if (mFrom == FROM_COLLECT) { // 收藏
                    mBookcasePresenter.deleteBookcase(bookcaseDtos);
                } else { // 历史
                    mBookcasePresenter.deleteHistory(bookcaseDtos);
                }
            }
        });
        // 跳转排行榜
        mAdapter.setOnBookcaseEmptyListener(new BookcaseAdapter.OnBookcaseEmptyListener() {
            @Override
            public void onRank() {
                RankActivity.start(mContext);
            }
        });
        // 书籍阅读
        mAdapter.setOnBookcaseListener(new BookcaseAdapter.OnBookcaseListener() {
            @Override
            public void onRead(BookcaseDto bookcaseDto) {
                OnlineReadActivity.start(mContext, bookcaseDto.getAid(), bookcaseDto.getPathid(),
                        bookcaseDto.getName(), bookcaseDto.getPage());
            }
        });
        // 点击选择书籍
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> list, int position) {
                // In delete mode a tap toggles the book's selection. Otherwise a tap on a book
                // opens the online reader, and a tap on a non-book entry such as the empty
                // placeholder does nothing.
                if (mSelect) {
                    selectBook(list, position);
                } else {
                    Object o = list.get(position);
                    if (o instanceof BookcaseDto) { // 详情
                        BookcaseDto bookcaseDto = (BookcaseDto) o;
                        OnlineReadActivity.start(mContext, bookcaseDto.getAid(), bookcaseDto.getPathid(),
                                bookcaseDto.getName(), bookcaseDto.getPage());
                    }
                }
            }
        });
        // 分页
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            // The adapter's pager supplies absolute page numbers, which are passed straight to the
            // presenter without going through getPage. For FROM_CACHE all three callbacks do
            // nothing.
            @Override
            public void onPre(int page) {
                if (mFrom == FROM_HISTORY) {
                    mBookcasePresenter.getReadHistory(page, false);
                } else if (mFrom == FROM_COLLECT) {
                    mBookcasePresenter.getCollections(page);
                }
            }

            @Override
            public void onNext(int page) {
                if (mFrom == FROM_HISTORY) {
                    mBookcasePresenter.getReadHistory(page, false);
                } else if (mFrom == FROM_COLLECT) {
                    mBookcasePresenter.getCollections(page);
                }
            }

            @Override
            public void onPage(int page) {
                if (mFrom == FROM_HISTORY) {
                    mBookcasePresenter.getReadHistory(page, false);
                } else if (mFrom == FROM_COLLECT) {
                    mBookcasePresenter.getCollections(page);
                }
            }
        });
    }

    @Override
    public void getReadHistorySuccess(List<BookcaseDto> data, PageDto page) {
        // The spinners are stopped before any early return, so a failed or empty load never leaves
        // the refresh or load-more indicator running.
        finishRefreshLoad();
        mPage = page;
        // A null page or list shows the empty placeholder and returns before setPage. mPage is
        // then left null, so the next getPage starts from 1.
        if (mPage == null || data == null) {
            mAdapter.setData(new EmptyMultipleDto(BookcaseAdapter.TYPE_EMPTY), true);
            return;
        }
        List<MultipleDto> list = new ArrayList<>();
        for (BookcaseDto bookcaseDto : data) {
            // Every book gets multiple type BookcaseAdapter.TYPE_DATA before going to the adapter.
            bookcaseDto.setMultipleType(BookcaseAdapter.TYPE_DATA);
            list.add(bookcaseDto);
        }
        mAdapter.setPage(mPage);
        // Only an empty first page shows the empty placeholder. An empty later page still goes
        // through setDataSync with an empty list.
        if (mPage.getPage() == 1 && list.size() <= 0) {
            mAdapter.setData(new EmptyMultipleDto(BookcaseAdapter.TYPE_EMPTY), true);
        } else {
            mAdapter.setDataSync(list, true);
        }
    }

    @Override
    public void getReadHistoryError(String message) {
        finishRefreshLoad();
        showError(message);
        // On error the current list is replaced by the empty placeholder rather than kept.
        mAdapter.setData(new EmptyMultipleDto(BookcaseAdapter.TYPE_EMPTY), true);
    }

    @Override
    public void getCollectionsSuccess(List<BookcaseDto> data, PageDto page) {
        finishRefreshLoad();
        // This is handled the same way as getReadHistorySuccess: mPage takes the response page
        // even when it is null, and a null page or list shows the empty placeholder.
        mPage = page;
        if (mPage == null || data == null) {
            mAdapter.setData(new EmptyMultipleDto(BookcaseAdapter.TYPE_EMPTY), true);
            return;
        }
        List<MultipleDto> list = new ArrayList<>();
        for (BookcaseDto bookcaseDto : data) {
            bookcaseDto.setMultipleType(BookcaseAdapter.TYPE_DATA);
            list.add(bookcaseDto);
        }
        mAdapter.setPage(mPage);
        // 是第一页且没有数据
        if (mPage.getPage() == 1 && list.size() <= 0) {
            mAdapter.setData(new EmptyMultipleDto(BookcaseAdapter.TYPE_EMPTY), true);
        } else { // 其他情况 (第一页有数据) || 第一页以外
            mAdapter.setDataSync(list, true);
        }
    }

    @Override
    public void getCollectionsError(String message) {
        finishRefreshLoad();
        showError(message);
        mAdapter.setData(new EmptyMultipleDto(BookcaseAdapter.TYPE_EMPTY), true);
    }

    /**
     * After a delete, initData reloads the current page via getPage(0), so the remaining books
     * fill the same page number.
     */
    @Override
    public void deleteHistorySuccess() {
        // 删除书架和历史成功后 刷新数据
        initData();
    }

    @Override
    public void deleteHistoryError(String message) {
        showError(message);
    }

    @Override
    public void deleteBookcaseSuccess() {
        // 删除书架和历史成功后 刷新数据
        initData();
    }

    @Override
    public void deleteBookcaseError(String message) {
        showError(message);
    }

    // 终止刷新加载
    private void finishRefreshLoad() {
        // Both are called because the same callbacks answer pull-to-refresh and load-more, and the
        // fragment does not track which one started the request.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
    }

    /**
     * 获取选中的书籍
     */
    private List<BookcaseDto> getSelectBook() {
        // Walks the adapter's list and keeps only the BookcaseDto entries whose select flag is
        // set, skipping the placeholder and any other multiple type.
        List<BookcaseDto> bookcaseDtos = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (!(mAdapter.getData().get(i) instanceof BookcaseDto)) {
                continue;
            }
            BookcaseDto bookcaseDto = (BookcaseDto) mAdapter.getData().get(i);
            if (bookcaseDto.isSelect()) { // 选中的书籍
                bookcaseDtos.add(bookcaseDto);
            }
        }
        return bookcaseDtos;
    }

    /**
     * 全选
     */
    private void selectAllBook() {
        // Each call flips mSelectAll and writes the new value to every book. A first tap therefore
        // checks all books and a second unchecks them all, whatever was picked by hand before.
        mSelectAll = !mSelectAll;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof BookcaseDto) {
                ((BookcaseDto) mAdapter.getData().get(i)).setSelect(mSelectAll);
            }
        }
        mBinding.tvSelectAll.setSelected(mSelectAll);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 单选书籍
     */
    private void selectBook(List<MultipleDto> list, int position) {
        if (!(list.get(position) instanceof BookcaseDto)) {
            return;
        }
        BookcaseDto bookcaseDto = (BookcaseDto) list.get(position);
        bookcaseDto.setSelect(!bookcaseDto.isSelect());
        // Only the tapped row is rebound. Single picks do not change the select-all button state.
        mAdapter.notifyItemChanged(position);
    }
}
