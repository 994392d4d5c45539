/*
 * Lets the user pick books for a book list, either by keyword search or from the bookcase, and
 * returns the picked books to the caller as an activity result. One of three static starters puts
 * the mode, an optional keyword and an optional list of already chosen books into the intent, and
 * init reads them back. The mode then decides which header views show and which presenter request
 * getData makes. The presenter answers through searchSuccess or searchError, which fill the
 * adapter page by page and re-mark books whose aid matches one in the preselected list. Tapping
 * rows toggles selection, and the commit button returns the selected rows with RESULT_OK.
 */
package com.norralor.loulanreader.ui.bookcase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.KeyboardSoftUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivitySearchResultBinding;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.common.SelectBookListContract;
import com.norralor.loulanreader.mvp.presetner.common.SelectBookListPresenter;
import com.norralor.loulanreader.ui.bookcase.adapter.SelectBookListAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 书单书搜索
 */
public class SelectBookListActivity extends BaseMvpActivity<ActivitySearchResultBinding> implements SelectBookListContract.SelectBookListView {
    /**
     * Current search term; it is sent with every page request and is replaced when a search is
     * submitted from the edit box or the search button.
     */
    private String mKeyword;
    private SelectBookListAdapter mBookListAdapter;
    private SelectBookListPresenter mSearchPresenter;
    /**
     * Paging info from the last successful response; it stays null until the first reply arrives,
     * and while it is null load-more asks for page 1.
     */
    private PageDto mPage;
    private int mFrom;//1：从搜索选择 2：从书架选择
    private final static int FROM_SEARCH = 1;
    private final static int FROM_BOOKCASE = 2;
    /**
     * The same key carries the incoming preselected list and the outgoing result list, so callers
     * read the result with the key they used to send.
     */
    public static final String EXTRA_DATA = "data";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    private static final String EXTRA_KEYWORD = "keyword";
    /*已选书籍*/
    private ArrayList<BookListBookDto> mSelectData;

    /**
     * 用于创建书单
     *
     * @param keyword
     * @param data
     */
    public static void startForResult(Activity activity, String keyword, ArrayList<BookListBookDto> data, int requestCode) {
        // Search mode with books already chosen; the list goes into a Bundle under EXTRA_DATA so
        // init can read it back with getParcelableArrayListExtra.
        Intent intent = new Intent(activity, SelectBookListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_DATA, data);
        intent.putExtras(bundle);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_FROM, FROM_SEARCH);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 用于创建书单
     *
     * @param keyword
     * @param requestCode
     */
    public static void startForResult(Activity activity, String keyword, int requestCode) {
        // Search mode with nothing preselected; mSelectData stays null, so searchSuccess skips the
        // re-marking step.
        Intent intent = new Intent(activity, SelectBookListActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_FROM, FROM_SEARCH);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从书架选择书籍
     *
     * @param data
     * @param requestCode
     */
    public static void startForResult(Activity activity, ArrayList<BookListBookDto> data, int requestCode) {
        // Bookcase mode passes no keyword, so getData sends a null mKeyword to the bookcase
        // request until a search is made.
        Intent intent = new Intent(activity, SelectBookListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_DATA, data);
        intent.putExtras(bundle);
        intent.putExtra(EXTRA_FROM, FROM_BOOKCASE);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Class<ActivitySearchResultBinding> getBindingClass() {
        return ActivitySearchResultBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        // In bookcase mode the base title bar is shown and takes the status-bar offset; in search
        // mode the title bar is hidden, so the custom header's back arrow takes it.
        return mFrom == FROM_BOOKCASE ? super.getStatusBarOffsetView() : mBinding.ivBack;
    }

    @Override
    protected boolean showTitleBar() {
        return mFrom == FROM_BOOKCASE;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleText("选择书籍");
        super.init(savedInstanceState);
        mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        // Falls back to FROM_SEARCH when the intent carries no mode; mSelectData is null when the
        // starter passed no list.
        mFrom = getIntent().getIntExtra(EXTRA_FROM, FROM_SEARCH);
        mSelectData = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
    }

    @Override
    protected void initView() {
        super.initView();
        // The search-result layout is reused here: the sort bar is hidden, the bar with cancel and
        // commit is shown, and the search header parts appear only in search mode.
        mBinding.llSort.setVisibility(View.GONE);
        mBinding.cvSelect.setVisibility(View.VISIBLE);
        mBinding.etSearch.setVisibility(mFrom == FROM_BOOKCASE ? View.GONE : View.VISIBLE);
        mBinding.ivBack.setVisibility(mFrom == FROM_BOOKCASE ? View.GONE : View.VISIBLE);
        mBinding.tvSearch.setVisibility(mFrom == FROM_BOOKCASE ? View.GONE : View.VISIBLE);
        mBinding.ivSearch.setVisibility(mFrom == FROM_BOOKCASE ? View.GONE : View.VISIBLE);
        // Prefills the box with the starting keyword, so the first page loaded through initData
        // matches the text the user sees.
        mBinding.etSearch.setText(mKeyword);
        mBookListAdapter = new SelectBookListAdapter(mContext);
        mBinding.rvSearchResult.setAdapter(mBookListAdapter);
        mBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvSearchResult.addItemDecoration(new ListDividerDecoration(1.0f));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; any other action returns false, so
                // the system's default behaviour still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = mBinding.etSearch.getText().toString();
                    // Empty input shows a prompt and returns without hiding the keyboard; the
                    // previous keyword stays in place.
                    if (CheckUtils.checkEmpty(trim)) {
                        showError("请输入内容");
                        return false;
                    }
                    mKeyword = trim;
                    // A new keyword always restarts from page 1, so searchSuccess takes the
                    // first-page branch.
                    getData(1);
                    KeyboardSoftUtils.hideSoftInput(mBinding.etSearch);
                    return true;
                }
                return false;
            }
        });

        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Unlike the keyboard action, the button does not check the text, so an empty
                // string can be sent as the keyword.
                mKeyword = mBinding.etSearch.getText().toString();
                getData(1);
            }
        });
        mBookListAdapter.setOnItemClickListener(new OnItemClickListener<BookListBookDto>() {
            @Override
            public void onItemClicked(List<BookListBookDto> list, int position) {
                // Toggles the tapped row, then counts the selected rows across the whole list for
                // the commit label; for example, two selected rows give 选好了（2）.
                list.get(position).setSelect(!list.get(position).isSelect());
                int selectCount = 0;
                for (BookListBookDto dto : list) {
                    if (dto.isSelect())
                        selectCount++;
                    mBinding.tvCommit.setText("选好了（" + selectCount + "）");
                }
                // Only the tapped row is redrawn, because the count label is set directly on the
                // button.
                mBookListAdapter.notifyItemChanged(position);
            }
        });

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for page 1 before any page has loaded. On the last page it ends
                // loading with the no-more-data flag set instead of asking for another page.
                if (mPage != null) {
                    if (CheckUtils.isLastPage(mPage)) {
                        mBinding.refreshLayout.finishLoadMore(1, true, true);
                    } else {
                        getData(mPage.getPage() + 1);
                    }
                } else {
                    getData(1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes through initData, which reloads page 1.
                initData();
            }
        });
        mBinding.tvCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.tvCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Only rows now in the adapter are returned, so preselected books that never
                // appeared in a loaded page are not part of the result.
                bundle.putParcelableArrayList(EXTRA_DATA, getSelectedData());
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 已选书籍
     *
     * @return
     */
    private ArrayList<BookListBookDto> getSelectedData() {
        // Builds a new list of the adapter's rows whose select flag is set, kept in adapter order;
        // it is empty when nothing is selected.
        ArrayList<BookListBookDto> data = new ArrayList<>();
        List<BookListBookDto> bookListBookDtos = mBookListAdapter.getData();
        for (BookListBookDto dto : bookListBookDtos) {
            if (dto.isSelect())
                data.add(dto);
        }
        return data;
    }

    /**
     * 获取数据
     */
    private void getData(int page) {
        // The two modes call different presenter requests with the same keyword and page; both
        // answer through searchSuccess or searchError.
        if (mFrom == FROM_BOOKCASE)
            mSearchPresenter.createBookListFromBookcase(mKeyword, page);
        else
            mSearchPresenter.createBookListFromSearchBook(mKeyword, page);
    }

    @Override
    protected void initData() {
        super.initData();
        getData(1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is created and registered here, and it is also kept in mSearchPresenter
        // for getData to use.
        presenters.add(mSearchPresenter = new SelectBookListPresenter(this));
    }

    @Override
    public void searchSuccess(List<BookListBookDto> data, PageDto page) {
        // Both spinners are stopped first, whichever one started the request.
        finishRefreshLoad();
        mPage = page;
        // setData gets true for page 1 and false for later pages; a null page or null data clears
        // the adapter instead.
        if (page != null && data != null) {
            if (page.getPage() == 1) {
                mBookListAdapter.setData(data, true);
            } else {
                mBookListAdapter.setData(data, false);
            }
        } else {
            mBookListAdapter.clear();
        }

        //已选中的数据回显
        if (mSelectData != null && data != null) {
            for (BookListBookDto dto : data) {
                for (BookListBookDto bean : mSelectData) {
                    if (TextUtils.equals(bean.getAid(), dto.getAid())) {
                        dto.setSelect(true);
                    }
                }
            }
            // A full redraw is needed because the flags were set after the data was handed to the
            // adapter.
            mBookListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchError(String message) {
        // Shows the message and stops the spinners; the current list and mPage are kept.
        showError(message);
        finishRefreshLoad();
    }

    private void finishRefreshLoad() {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }
}
