/*
 * Shows the user's feedback records in a pull-to-refresh list loaded page by page through
 * FeedbackListPresenter. The first load and each refresh ask for page 1, and load-more asks for
 * the page after the one stored in mPage. getFeedbackListSuccess stores the returned PageDto and
 * passes the data to the adapter with a flag that is true only for page 1.
 */
package com.norralor.loulanreader.ui.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentFeedbackRecordBinding;
import com.norralor.loulanreader.model.dto.FeedbackRecordDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.mine.FeedbackListContract;
import com.norralor.loulanreader.mvp.presetner.mine.FeedbackListPresenter;
import com.norralor.loulanreader.ui.mine.adapter.FeedbackAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 反馈记录
 */
public class FeedbackRecordFragment extends BaseMvpFragment<FragmentFeedbackRecordBinding> implements FeedbackListContract.FeedbackListView {

    /**
     * Read from the "index" argument and set as the root view's tag; it stays 0 without arguments.
     */
    private int mIndex;
    private FeedbackListPresenter mFeedbackListPresenter;
    private FeedbackAdapter mAdapter;
    /**
     * Page info from the last successful response; it is null before the first one.
     */
    private PageDto mPage;

    public static FeedbackRecordFragment getInstance(int index) {
        FeedbackRecordFragment fragment = new FeedbackRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_record;
    }

    @Override
    protected Class<FragmentFeedbackRecordBinding> getBindingClass() {
        return FragmentFeedbackRecordBinding.class;
    }

    @Override
    protected void init() {
        super.init();
        if (getArguments() != null) {
            mIndex = getArguments().getInt("index");
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFeedbackListPresenter = new FeedbackListPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.getRoot().setTag(mIndex);
        mAdapter = new FeedbackAdapter(mContext);
        mBinding.rvFeedback.setAdapter(mAdapter);
        mBinding.rvFeedback.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the stored one, for example 2 after page 1; with no
                // stored page it asks for page 1.
                mFeedbackListPresenter.getFeedbackList(mPage != null ? mPage.getPage() + 1 : 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mFeedbackListPresenter.getFeedbackList(1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mFeedbackListPresenter.getFeedbackList(1);
    }

    @Override
    public void getFeedbackListSuccess(List<FeedbackRecordDto> data, PageDto page) {
        // Both indicators are stopped, whichever action started the request.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // mPage is stored before the null check, so a null page makes the next load-more ask for
        // page 1 again.
        mPage = page;
        if (page == null || data == null) {
            return;
        }
        // The flag is true only when the server returns page 1, as after the first load or a
        // refresh, and false for later pages.
        if (page.getPage() == 1) {
            mAdapter.setData(data, true);
        } else {
            mAdapter.setData(data, false);
        }
    }

    @Override
    public void getFeedbackListError(String msg) {
        // On error mPage is kept, so the next load-more asks for the same page number again.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        showError(msg);
    }

}
