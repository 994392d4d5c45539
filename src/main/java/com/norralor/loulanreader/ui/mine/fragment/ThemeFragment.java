/*
 * Shows a pull-to-refresh list of posts from one of three sources chosen when the fragment is
 * created: the user's topics, replies or collections. getInstance stores the source code in the
 * arguments, and init reads it back into mFrom. loadData then routes every first load, refresh and
 * load-more to the matching presenter. Each presenter answers through its own success or error
 * callback. The success callbacks store the returned page, hand the rows to ThemeAdapter and stop
 * both refresh animations, and tapping a row opens that post's detail by tid.
 */
package com.norralor.loulanreader.ui.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseFragment;
import com.common.base.view.BaseMvpFragment;
import com.common.listener.OnItemClickListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentThemeBinding;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ThemeDto;
import com.norralor.loulanreader.mvp.contract.mine.CollectionContract;
import com.norralor.loulanreader.mvp.contract.mine.ReplyContract;
import com.norralor.loulanreader.mvp.contract.mine.ThemeContract;
import com.norralor.loulanreader.mvp.presetner.mine.CollectionPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.ReplyPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.ThemePresenter;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.mine.adapter.ThemeAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ThemeFragment extends BaseMvpFragment<FragmentThemeBinding> implements ThemeContract.ThemeView, ReplyContract.ReplyView, CollectionContract.CollectionView {
    /**
     * Key under which the source code travels in the arguments bundle.
     */
    private static final String FROM = "FROM";

    /**
     * @param from 数据来源：1 主题，2 回复，其他为收藏
     * @return 返回当前页面的Fragment
     */
    public static BaseFragment getInstance(int from) {
        ThemeFragment fragment = new ThemeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ThemePresenter mThemePresenter;
    private ReplyPresenter mReplyPresenter;
    private CollectionPresenter mCollectionPresenter;

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // All three presenters are created and registered with the base list whatever the source,
        // but loadData only calls the one that matches mFrom.
        presenters.add(mThemePresenter = new ThemePresenter(this));
        presenters.add(mReplyPresenter = new ReplyPresenter(this));
        presenters.add(mCollectionPresenter = new CollectionPresenter(this));
    }

    private ThemeAdapter mAdapter;
    private int mFrom;
    @Override
    protected void init() {
        super.init();
        // Read once and fixed for the fragment's life; falls back to 1 (topics) when the argument
        // is missing.
        mFrom = getArguments().getInt(FROM, 1);
    }

    @Override
    protected Class<FragmentThemeBinding> getBindingClass() {
        return FragmentThemeBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new ThemeAdapter(mContext);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerview.addItemDecoration(new ListDividerDecoration(1.0F, AppUtils.getColor(R.color.colorCCCCCC)));
    }

    /**
     * Paging info from the most recent successful response of whichever source is active;
     * load-more derives its next page number from it.
     */
    private PageDto mPage;
    @Override
    protected void initListener() {
        super.initListener();

        mAdapter.setOnItemClickListener(new OnItemClickListener<ThemeDto>() {
            @Override
            public void onItemClicked(List<ThemeDto> data, int position) {
                PostDetailActivity.start(mContext, data.get(position).getTid());
            }
        });

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last one received, e.g. a last response reporting
                // page 2 leads to loadData(3).
                loadData(CheckUtils.getPage(mPage) + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1.
                loadData(1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(1);
    }

    /**
     * 加载数据
     *
     * @param page 分页
     */
    private void loadData(int page) {
        if (mFrom == 1) {
            mThemePresenter.getTheme(page);
        } else if (mFrom == 2) {
            mReplyPresenter.getReply(page);
        } else {
            // Collections take no page argument, so refresh and load-more both repeat the same
            // request; whether rows replace or append then depends only on the page reported in
            // the response.
            mCollectionPresenter.getCollection();
        }
    }

    @Override
    public void getThemeSuccess(List<ThemeDto> list, PageDto page) {
        mPage = page;
        // The flag is true only when the response reports page 1, which separates a first load or
        // refresh from later pages.
        mAdapter.setData(list, CheckUtils.getPage(page) == 1);
        mBinding.refreshLayout.finishLoadMore();
        // Both animations are stopped because the callback cannot tell whether a refresh or a
        // load-more started the request.
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void getThemeError(String error) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // An error leaves the list and mPage as they were, so the next load-more retries the same
        // page.
        showError(error);
    }

    @Override
    public void getReplySuccess(List<ThemeDto> list, PageDto page) {
        mPage = page;
        mAdapter.setData(list, CheckUtils.getPage(page) == 1);
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void getReplyError(String error) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        showError(error);
    }

    @Override
    public void getCollectionSuccess(List<ThemeDto> list, PageDto page) {
        mPage = page;
        mAdapter.setData(list, CheckUtils.getPage(page) == 1);
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void getCollectionError(String error) {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        showError(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_theme;
    }
}
