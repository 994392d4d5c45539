/*
 * Shows one forum section's posts as a paged list that can be re-sorted four ways, fetching each
 * page through SectionListPresenter and rendering it with SectionAdapter. The arguments from
 * getInstance are read in init and the presenter is made in createPresenter. After that, initView,
 * initListener and initData build the list, wire the controls and request page 1. Every request
 * sends the same classify, fid, current sort key and search term, and only the page number
 * changes. Replies arrive in getSectionListSuccess or getSectionListError, which both stop the
 * refresh layout's indicators, and the last PageDto is kept for load-more decisions.
 */
package com.norralor.loulanreader.ui.classify.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.log.QLog;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentSectionBinding;
import com.norralor.loulanreader.model.bean.ForuminfoBean;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.classify.SectionListContract;
import com.norralor.loulanreader.mvp.presetner.classify.SectionListPresenter;
import com.norralor.loulanreader.ui.classify.adapter.SectionAdapter;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SectionFragment extends BaseMvpFragment<FragmentSectionBinding> implements SectionListContract.SectionListView {

    /**
     * These values are sent to the presenter as the sort parameter, and changeSort maps each one
     * to the button it highlights.
     */
    public static final String SORT_REPLY_COUNT = "replies";
    public static final String SORT_LAST_DATE = "postdate";
    public static final String SORT_REPLY = "lastpost";
    public static final String SORT_HITS = "hits";
    public static final String EXTRA_CLASSIFY = "classify";
    public static final String EXTRA_FID = "fid";
    /**
     * The default order decides which button is highlighted first and how the initial page-1
     * request is sorted.
     */
    private String mSort = SORT_REPLY;
    private SectionAdapter mAdapter;
    private int mClassify;
    private String mFid;

    private SectionListPresenter mSectionListPresenter;

    /**
     * The classify int and fid string are stored under EXTRA_CLASSIFY and EXTRA_FID, which are the
     * keys init reads back.
     */
    public static SectionFragment getInstance(int classify, String fid) {
        SectionFragment fragment = new SectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CLASSIFY, classify);
        bundle.putString(EXTRA_FID, fid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<FragmentSectionBinding> getBindingClass() {
        return FragmentSectionBinding.class;
    }

    @Override
    protected void init() {
        super.init();
        // With no arguments, mClassify stays 0 and mFid stays null, and requests still go out with
        // those values.
        if (getArguments() == null) {
            return;
        }

        mClassify = getArguments().getInt(EXTRA_CLASSIFY);
        mFid = getArguments().getString(EXTRA_FID);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mSectionListPresenter = new SectionListPresenter(this);
        presenters.add(mSectionListPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.getRoot().setTag(mClassify);
        QLog.e("Section", "mClassify  " + mClassify);

        mAdapter = new SectionAdapter(mContext, this);
        // Pull-up loading is switched off here, so moving between pages goes through the adapter's
        // OnPageListener.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.rvClassify.setAdapter(mAdapter);
        mBinding.rvClassify.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvClassify.addItemDecoration(new ListDividerDecoration(1f, AppUtils.getColor(R.color.colorE7E7E7)));
        // Brings the button highlights in line with mSort before any data has arrived.
        changeSort(mSort);

        QLog.e("================================================================");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<BookPostDto>() {
            @Override
            public void onItemClicked(List<BookPostDto> dataList, int position) {
                PostDetailActivity.start(mContext, dataList.get(position).getTid());
            }
        });

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no page loaded yet, this asks for page 1. Otherwise it asks for the page
                // after the current one, for example current page 3 gives a request for page 4.
                if (mPage != null) {
                    if (CheckUtils.isLastPage(mPage)) {
                        // On the last page, the SmartRefreshLayout call ends loading after 1 ms,
                        // marked as successful with no more data, and no request is sent.
                        mBinding.refreshLayout.finishLoadMore(1, true, true);
                        return;
                    }
                    mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, mPage.getPage() + 1);
                } else {
                    mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1 and keeps the current sort and classify.
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, 1);
            }
        });

        mBinding.tvReply.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // mSort is set before changeSort and the request, so both use the new key. Because
                // getPage returns 1, a change of order always starts again at the first page.
                mSort = SORT_REPLY;
                changeSort(mSort);
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, getPage());
            }
        });

        mBinding.tvRecommend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSort = SORT_REPLY_COUNT;
                changeSort(mSort);
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, getPage());
            }
        });

        mBinding.tvHot.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSort = SORT_HITS;
                changeSort(mSort);
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, getPage());
            }
        });

        mBinding.tvPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSort = SORT_LAST_DATE;
                changeSort(mSort);
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, getPage());
            }
        });

        // The adapter passes in the target page number, and all three callbacks request that page
        // in the same way.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, page);
            }

            @Override
            public void onNext(int page) {
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, page);
            }

            @Override
            public void onPage(int page) {
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, page);
            }
        });
    }

    /**
     * Exactly one of the four buttons is selected for a known key. An unknown key matches no case
     * and leaves the highlights as they are.
     */
    private void changeSort(String sort) {
        switch (sort) {
            case SORT_REPLY:
                mBinding.tvHot.setSelected(false);
                mBinding.tvReply.setSelected(true);
                mBinding.tvRecommend.setSelected(false);
                mBinding.tvPublish.setSelected(false);
                break;
            case SORT_LAST_DATE:
                mBinding.tvHot.setSelected(false);
                mBinding.tvReply.setSelected(false);
                mBinding.tvRecommend.setSelected(false);
                mBinding.tvPublish.setSelected(true);
                break;
            case SORT_REPLY_COUNT:
                mBinding.tvHot.setSelected(false);
                mBinding.tvReply.setSelected(false);
                mBinding.tvRecommend.setSelected(true);
                mBinding.tvPublish.setSelected(false);
                break;
            case SORT_HITS:
                mBinding.tvHot.setSelected(true);
                mBinding.tvReply.setSelected(false);
                mBinding.tvRecommend.setSelected(false);
                mBinding.tvPublish.setSelected(false);
                break;
        }
    }

    /**
     * Nothing in this class assigns this field, so every request from here sends null as the
     * search term.
     */
    private String search;
    @Override
    protected void initData() {
        super.initData();
        // Runs after createPresenter and initView, so both the presenter and the highlighted sort
        // are ready when the first page is requested.
        mSectionListPresenter.getSectionList(mClassify, mFid, mSort, search, 1);
    }

    /**
     * This is the last page info received, and it stays null until the first successful reply.
     */
    private PageDto mPage;

    @Override
    public void getSectionListSuccess(List<BookPostDto> dataList, PageDto page, ForuminfoBean classifies) {
        finishRefreshLoad();
        this.mPage = page;
        mAdapter.setPage(page);
        if (dataList != null && page != null) {
            mAdapter.setDataSync(dataList, true);
        }
        mBinding.rvClassify.scrollToPosition(0);
    }

    @Override
    public void getSectionListError(String msg) {
        finishRefreshLoad();
    }

    /**
     * Both indicators are finished, because a reply can come from either a refresh or a load-more.
     */
    private void finishRefreshLoad() {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_classify;
    }

    /**
     * This is the page used by sort-button clicks, fixed at 1.
     */
    private int getPage() {
        return 1;
    }
}
