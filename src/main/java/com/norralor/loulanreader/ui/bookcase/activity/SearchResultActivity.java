/*
 * Runs a keyword search through SearchResultPresenter and shows paged results, with five sort
 * orders picked by tabs. Keyword, sort and the last page info are kept in mKeyword, mSort and
 * mPage; every request passes the first two and a page number. A new keyword or sort clears the
 * adapter and asks for page 1, while the adapter's page buttons and the refresh layout's load-more
 * ask for other pages. The presenter answers through searchSuccess, which stores the page info
 * that the next load-more reads, or through searchError; both stop the refresh layout's
 * indicators.
 */
package com.norralor.loulanreader.ui.bookcase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.SearchResultDto;
import com.norralor.loulanreader.mvp.contract.common.SearchResultContract;
import com.norralor.loulanreader.mvp.presetner.common.SearchResultPresenter;
import com.norralor.loulanreader.ui.bookcase.adapter.SearchResultAdapter;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchResultActivity extends BaseMvpActivity<ActivitySearchResultBinding> implements SearchResultContract.SearchResultView{

    private static final String EXTRA_KEYWORD = "keyword";
    /**
     * These values are sent to the presenter as the sort parameter; changeSort maps each one to
     * its tab.
     */
    private static final String SORT_HITS = "hits";             // 热度
    private static final String SORT_LAST_POST = "lastpost";    // 回复时间
    private static final String SORT_REPLIES = "replies";       // 热门回复
    private static final String SORT_POST_DATE = "postdate";    // 发表时间
    private static final String SORT_SCORE = "score";           // 相关性

    private String mKeyword;
    /**
     * Starts as reply time, which initData highlights before the first request.
     */
    private String mSort = SORT_LAST_POST;
    /**
     * Page info from the latest successful response; it is null until then or when a response
     * carries none, and while null, load-more asks for page 1.
     */
    private PageDto mPage;
    private SearchResultAdapter mAdapter;
    private SearchResultPresenter mSearchPresenter;

    /**
     * Without the extra, mKeyword stays null and is passed on as null to the adapter and to the
     * first search.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected Class<ActivitySearchResultBinding> getBindingClass() {
        return ActivitySearchResultBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.ivBack;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.etSearch.setText(mKeyword);
        mAdapter = new SearchResultAdapter(mContext , this);
        mBinding.rvSearchResult.setAdapter(mAdapter);
        mAdapter.setKeyword(mKeyword);
        mBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvSearchResult.addItemDecoration(new ListDividerDecoration(1f));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field shows an error and leaves the event unconsumed. Otherwise the
                // list is cleared before asking for page 1, so old results are not shown while the
                // request runs, and the keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = mBinding.etSearch.getText().toString();
                    if (CheckUtils.checkEmpty(keyword)){
                        showError("请输入内容");
                        return false;
                    }
                    mKeyword = keyword;
                    mAdapter.clear();
                    mSearchPresenter.search(mKeyword , mSort , 1);
                    KeyboardSoftUtils.hideSoftInput(mBinding.etSearch);
                    return true;
                }
                return false;
            }
        });
        // 退出
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Takes the field text as it is and asks for page 1 with the current sort.
                mKeyword = mBinding.etSearch.getText().toString();
                mSearchPresenter.search(mKeyword , mSort , 1);
            }
        });
        // 切页监听
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mSearchPresenter.search(mKeyword ,mSort , page);
            }

            @Override
            public void onNext(int page) {
                mSearchPresenter.search(mKeyword , mSort , page);
            }

            @Override
            public void onPage(int page) {
                mSearchPresenter.search(mKeyword ,mSort , page);
            }
        });
        // 结果项点击
        mAdapter.setOnItemClickListener(new OnItemClickListener<SearchResultDto>() {
            @Override
            public void onItemClicked(List<SearchResultDto> list, int position) {
                // Opens the post for the tid of the tapped result.
                PostDetailActivity.start(mContext , list.get(position).getTid());
            }
        });
        // 刷新
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without page info, page 1 is requested. On the last page, as
                // CheckUtils.isLastPage reports it, the layout finishes after 1 ms as successful
                // with no more data. Otherwise the page after the stored one is requested; for
                // example, stored page 2 asks for page 3.
                if (mPage != null) {
                    if (CheckUtils.isLastPage(mPage)) {
                        // 加载完毕
                        mBinding.refreshLayout.finishLoadMore(1, true, true);
                    } else {
                        mSearchPresenter.search(mKeyword, mSort, mPage.getPage() + 1);
                    }
                } else {
                    mSearchPresenter.search(mKeyword , mSort , 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down refresh reruns initData, so the current sort tab is highlighted
                // again and page 1 is reloaded with the same keyword.
                initData();
            }
        });
        // 相关性
        mBinding.tvAbout.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Each sort tab takes the same steps: store the sort, highlight its tab, clear the
                // list and request page 1.
                mSort = SORT_SCORE;
                changeSort(mSort);
                mAdapter.clear();
                mSearchPresenter.search(mKeyword , mSort , 1);
            }
        });
        // 时间倒序
        mBinding.tvReply.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mSort = SORT_LAST_POST;
                changeSort(mSort);
                mAdapter.clear();
                mSearchPresenter.search(mKeyword , mSort , 1);
            }
        });
        // 热门回复
        mBinding.tvRecommend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mSort = SORT_REPLIES;
                changeSort(mSort);
                mAdapter.clear();
                mSearchPresenter.search(mKeyword , mSort , 1);
            }
        });
        // 发表时间
        mBinding.tvPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mSort = SORT_POST_DATE;
                changeSort(mSort);
                mAdapter.clear();
                mSearchPresenter.search(mKeyword , mSort , 1);
            }
        });
        // 热度
        mBinding.tvHot.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mSort = SORT_HITS;
                changeSort(mSort);
                mAdapter.clear();
                mSearchPresenter.search(mKeyword , mSort , 1);
            }
        });
    }

    /**
     * Marks the tab whose constant equals sort and unmarks the other four; a value that matches
     * none leaves all five unmarked.
     */
    private void changeSort(String sort){
        mBinding.tvHot.setSelected(SORT_HITS.equals(sort));
        mBinding.tvReply.setSelected(SORT_LAST_POST.equals(sort));
        mBinding.tvRecommend.setSelected(SORT_REPLIES.equals(sort));
        mBinding.tvPublish.setSelected(SORT_POST_DATE.equals(sort));
        mBinding.tvAbout.setSelected(SORT_SCORE.equals(sort));
    }

    @Override
    protected void initData() {
        // Also called from onRefresh, so it re-applies the tab highlight before each page 1
        // reload.
        super.initData();
        changeSort(mSort);
        mSearchPresenter.search(mKeyword , mSort , 1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // The presenter is stored while being registered; every search call in the listeners and
        // initData goes through mSearchPresenter.
        mPresenters.add(mSearchPresenter = new SearchResultPresenter(this));
    }

    /**
     * The parameter shadows the field, hence this.mPage. The indicators stop first in both
     * branches. A null page clears the list and makes the next load-more ask for page 1; otherwise
     * data goes to the adapter and the list scrolls back to the top.
     */
    @Override
    public void searchSuccess(List<SearchResultDto> data, PageDto mPage) {
        finishRefreshLoad();
        this.mPage = mPage;
        mAdapter.setPage(this.mPage);
        if (this.mPage == null) {
            mAdapter.clear();
        } else {
            mAdapter.setDataSync(data, true);
            // 列表滚动到首位
            mBinding.rvSearchResult.scrollToPosition(0);
        }
    }

    /**
     * The presenter's message is not shown; any failure gets the same fixed text, and the list is
     * emptied while mPage keeps its last value.
     */
    @Override
    public void searchError(String message) {
        showError("没有搜到内容哦");
        mAdapter.clear();
        finishRefreshLoad();
    }

    /**
     * Both are stopped because one response may answer either a pull-down refresh or a load-more,
     * and nothing records which of the two started it.
     */
    private void finishRefreshLoad(){
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }
}
