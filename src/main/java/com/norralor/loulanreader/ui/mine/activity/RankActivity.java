/*
 * Shows a paged ranking list of books filtered by three single-choice groups: categories fetched
 * from the server, a 推荐/点击 operation pair and a time range (新书, 日榜 through 总榜). initData builds
 * the two local groups from the launch extras and asks the presenter for categories.
 * getRankClassifySuccess then preselects a category and makes the first page request. Filter taps,
 * pull-to-refresh, load-more and the adapter's page buttons all request data through getRankList,
 * and getRankListSuccess stores the returned page for later paging decisions. A slide animation
 * moves the sort panel and the list together, and whether mAnimator is null decides if a menu tap
 * opens or closes the panel.
 */
package com.norralor.loulanreader.ui.mine.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityRankBinding;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.RankClassifyDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.mvp.contract.common.CollectBookContract;
import com.norralor.loulanreader.mvp.contract.mine.RankContract;
import com.norralor.loulanreader.mvp.presetner.common.CollectBookPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.RankPresenter;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.ui.dialog.adapter.RankSortAdapter;
import com.norralor.loulanreader.ui.mine.adapter.RankAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 排行榜
 */
public class RankActivity extends BaseMvpActivity<ActivityRankBinding> implements RankContract.RankView,
        CollectBookContract.CollectBookView {
    /**
     * Intent extra keys read back in initData: EXTRA_FID preselects a category, EXTRA_HIT a time
     * range id and EXTRA_BD an operation id.
     */
    private static final String EXTRA_FID = "EXTRA_FID";
    private static final String EXTRA_HIT = "EXTRA_HIT";
    private static final String EXTRA_BD = "EXTRA_BD";
    private RankPresenter mRankPresenter;
    private RankAdapter mAdapter;
    private RankSortAdapter mClassifyAdapter;
    private RankSortAdapter mOperateAdapter;
    private RankSortAdapter mTimeAdapter;
    /**
     * The menu click handler reads non-null as "panel open"; showSortDialog sets it and
     * hideSortDialog's update listener clears it.
     */
    private ObjectAnimator mAnimator;
    /**
     * Last page info from the server; null means nothing loaded yet or a reset after a refresh or
     * filter change, which makes load-more start again from page 1.
     */
    private PageDto mPage;
    private CollectBookPresenter mCollectBookPresenter;
    /**
     * Category id from the launch intent, compared as a string against each category's fid once
     * categories arrive.
     */
    private int mFid;
    private String mHit;
    /**
     * Operation id from the launch intent, -1 when the extra is absent.
     */
    private int mBd;

    /**
     * 启动
     *
     * @param c 上下文
     */
    public static void start(Context c) {
        c.startActivity(new Intent(c, RankActivity.class));
    }

    /**
     * 启动
     *
     * @param c 上下文
     */
    public static void start(Context c, int fid, String hit, int bd) {
        // Opens the ranking with preset filters: fid picks the category, hit the time range id
        // (for example "hitz" for 周榜) and bd the operation (1 推荐, 2 点击).
        Intent intent = new Intent(c, RankActivity.class);
        intent.putExtra(EXTRA_FID, fid);
        intent.putExtra(EXTRA_HIT, hit);
        intent.putExtra(EXTRA_BD, bd);
        c.startActivity(intent);
    }

    @Override
    protected Class<ActivityRankBinding> getBindingClass() {
        return ActivityRankBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTitleText("排行榜");
        setRightImage(R.drawable.ic_huishouye);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Both presenters call back into this activity, which implements both view contracts.
        presenters.add(mRankPresenter = new RankPresenter(this));
        presenters.add(mCollectBookPresenter = new CollectBookPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        // Load-more is switched off here, so paging is driven mainly by the adapter's page
        // callbacks below.
        mBinding.refreshLayout.setEnableLoadMore(false);

        setRightImage(R.drawable.ic_heidufanhui);
        mAdapter = new RankAdapter(mContext, this);
        mBinding.rvRank.setAdapter(mAdapter);
        mBinding.rvRank.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvRank.addItemDecoration(new ListDividerDecoration(0.5f, AppUtils.getColor(R.color.colorE4E4E4)));

        mClassifyAdapter = new RankSortAdapter(mContext);
        mBinding.fvClassify.setAdapter(mClassifyAdapter);

        mOperateAdapter = new RankSortAdapter(mContext);
        mBinding.fvOperate.setAdapter(mOperateAdapter);

        mTimeAdapter = new RankSortAdapter(mContext);
        mBinding.fvTime.setAdapter(mTimeAdapter);

        setRightImage(R.drawable.ic_huishouye);
    }

    @Override
    protected void onRightImageClicked(View view) {
        super.onRightImageClicked(view);
        // The right-hand title icon closes this screen.
        finish();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //显示排序条件
        mBinding.ivMenu.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The same icon toggles the panel: it opens when no animator exists and closes
                // otherwise.
                if (mAnimator == null) {
                    showSortDialog();
                } else {
                    hideSortDialog();
                }
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // the list does not close the sort panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.rvRank.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    hideSortDialog();
                }
            });
        }

        // Previous, next and direct page jumps all reload the given index; only index 1 shows the
        // loading dialog.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int index) {
                getRankList(index);
            }

            @Override
            public void onNext(int index) {
                getRankList(index);
            }

            @Override
            public void onPage(int index) {
                getRankList(index);
            }
        });

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page yet loads page 1; on the last page finishLoadMore(1, true, true) ends
                // loading and marks that there is no more data; otherwise the next page is asked
                // for, e.g. page 3 leads to page 4.
                if (mPage == null) {
                    getRankList(1);
                } else if (CheckUtils.isLastPage(mPage)) {
                    mBinding.refreshLayout.finishLoadMore(1, true, true);
                } else {
                    getRankList(mPage.getPage() + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing mPage first makes a later load-more start from page 1 again.
                mPage = null;
                getRankList(1);
            }
        });

        mClassifyAdapter.setOnItemClickListener(new FlowAdapter.OnItemClickListener<RankClassifyDto>() {
            @Override
            public void onItemClicked(List<RankClassifyDto> list, int position) {
                // Every item is cleared first, so the toggle below always turns the tapped item on
                // and the group stays single-choice.
                for (RankClassifyDto rankClassifyDto : list) {
                    rankClassifyDto.setSelect(false);
                }
                list.get(position).setSelect(!list.get(position).isSelect());
                mClassifyAdapter.notifyChanged();
                // The filter changed, so paging restarts from page 1 and the panel closes.
                mPage = null;
                getRankList(1);

                hideSortDialog();
            }
        });

        mOperateAdapter.setOnItemClickListener(new FlowAdapter.OnItemClickListener<RankClassifyDto>() {
            @Override
            public void onItemClicked(List<RankClassifyDto> list, int position) {
                // Same single-choice rule; the chosen id "1" or "2" is sent as the operation
                // filter.
                for (RankClassifyDto rankClassifyDto : list) {
                    rankClassifyDto.setSelect(false);
                }
                list.get(position).setSelect(!list.get(position).isSelect());
                mOperateAdapter.notifyChanged();
                mPage = null;
                getRankList(1);

                hideSortDialog();
            }
        });

        mTimeAdapter.setOnItemClickListener(new FlowAdapter.OnItemClickListener<RankClassifyDto>() {
            @Override
            public void onItemClicked(List<RankClassifyDto> list, int position) {
                // Same single-choice rule for the time range; the chosen id such as "hitr" is sent
                // as the time filter.
                for (RankClassifyDto rankClassifyDto : list) {
                    rankClassifyDto.setSelect(false);
                }
                list.get(position).setSelect(!list.get(position).isSelect());
                mTimeAdapter.notifyChanged();
                mPage = null;
                getRankList(1);

                hideSortDialog();
            }
        });
        //跳转至帖子详情
        mAdapter.setOnItemClickListener(new OnItemClickListener<RankDto>() {
            @Override
            public void onItemClicked(List<RankDto> dataList, int Position) {
                // A row tap opens that post's detail screen by its tid.
                PostDetailActivity.start(mContext, dataList.get(Position).getTid());
            }
        });
        mAdapter.setOnRankListener(new RankAdapter.OnRankListener() {
            @Override
            public void onRead(RankDto dto) {

            }

            @Override
            public void onAddBookcase(RankDto dto) {
                // Adding to the bookcase needs a logged-in account; otherwise an error is shown
                // and the login screen opens, and the add is not repeated afterwards.
                if (AccountManager.getInstance().checkLogin()) {
                    mCollectBookPresenter.collectBook(dto.getAttachaid());
                } else {
                    showError("请登录后操作");
                    LoginActivity.start(mContext);
                }

            }
        });
    }

    /**
     * 隐藏排序条件
     */
    private void hideSortDialog() {
        // Nothing to hide when the panel is closed.
        if (mAnimator == null) {
            return;
        }
        mAnimator.cancel();
        // Slides from the open offset back to 0; the offset is the panel height minus the count
        // bar height, e.g. a 400 px panel and a 60 px bar move by 340 px.
        mAnimator = ObjectAnimator.ofFloat(mBinding.llSort, "translationY"
                , new float[]{mBinding.llSort.getMeasuredHeight() - mBinding.tvCount.getMeasuredHeight(), 0});
        mAnimator.setDuration(300);
        mAnimator.start();
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.llSort.setTranslationY((Float) animation.getAnimatedValue());
                // The list moves by the same amount so it stays just below the panel.
                mBinding.rvRank.setTranslationY((Float) animation.getAnimatedValue());

                mAnimator = null;
            }
        });
    }

    /**
     * 显示排序条件
     */
    private void showSortDialog() {
        // Opens the panel by sliding it and the list from 0 down to the same offset hideSortDialog
        // returns from.
        mAnimator = ObjectAnimator.ofFloat(mBinding.llSort, "translationY"
                , new float[]{0, mBinding.llSort.getMeasuredHeight() - mBinding.tvCount.getMeasuredHeight()});
        mAnimator.setDuration(300);
        mAnimator.start();
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mBinding.llSort.setTranslationY((Float) animation.getAnimatedValue());
                mBinding.rvRank.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extras fall back to fid 0, a null hit and bd -1.
        mFid = getIntent().getIntExtra(EXTRA_FID, 0);
        mHit = getIntent().getStringExtra(EXTRA_HIT);
        mBd = getIntent().getIntExtra(EXTRA_BD, -1);
        List<RankClassifyDto> operateList = new ArrayList<>();
        // A bd of 0 or less, or 1, selects 推荐 and 2 selects 点击; any other value selects neither,
        // and getRankList then falls back to the first id "1".
        operateList.add(new RankClassifyDto("1", "推荐", mBd <= 0 || mBd == 1));
        operateList.add(new RankClassifyDto("2", "点击", mBd == 2));
        mOperateAdapter.setData(operateList);

        List<RankClassifyDto> timeList = new ArrayList<>();
        // An empty or null hit selects 新书; an unknown hit selects nothing, and getRankList falls
        // back to "new".
        timeList.add(new RankClassifyDto("new", "新书", TextUtils.isEmpty(mHit) || TextUtils.equals(mHit, "new")));
        timeList.add(new RankClassifyDto("hitr", "日榜", TextUtils.equals(mHit, "hitr")));
        timeList.add(new RankClassifyDto("hitz", "周榜", TextUtils.equals(mHit, "hitz")));
        timeList.add(new RankClassifyDto("hity", "月榜", TextUtils.equals(mHit, "hity")));
        timeList.add(new RankClassifyDto("hitn", "年榜", TextUtils.equals(mHit, "hitn")));
        timeList.add(new RankClassifyDto("hitall", "总榜", TextUtils.equals(mHit, "hitall")));
        mTimeAdapter.setData(timeList);

        // Categories arrive asynchronously, and the first ranking request is made only in
        // getRankClassifySuccess.
        mRankPresenter.getRankClassify();
    }

    /**
     * 获取排行榜列表
     */
    private void getRankList(int index) {
        // For each group the id is the fid of the last selected item, or the first item's fid when
        // none is selected; an empty group leaves "".
        String classifyFid = "";
        List<RankClassifyDto> classifyDtoS = mClassifyAdapter.getData();
        if (classifyDtoS.size() > 0) {
            classifyFid = classifyDtoS.get(0).getFid();
            for (RankClassifyDto rankClassifyDto : classifyDtoS) {
                if (rankClassifyDto.isSelect()) {
                    classifyFid = rankClassifyDto.getFid();
                }
            }
        }
        String timeFid = "";
        List<RankClassifyDto> timeDtoS = mTimeAdapter.getData();
        if (timeDtoS.size() > 0) {
            timeFid = timeDtoS.get(0).getFid();
            for (RankClassifyDto rankClassifyDto : timeDtoS) {
                if (rankClassifyDto.isSelect()) {
                    timeFid = rankClassifyDto.getFid();
                }
            }
        }
        String operateFid = "";
        List<RankClassifyDto> operateDtoS = mOperateAdapter.getData();
        if (operateDtoS.size() > 0) {
            operateFid = operateDtoS.get(0).getFid();
            for (RankClassifyDto rankClassifyDto : operateDtoS) {
                if (rankClassifyDto.isSelect()) {
                    operateFid = rankClassifyDto.getFid();
                }
            }
        }

        // Any missing id, for example before categories have loaded, stops the request and shows a
        // prompt.
        if (CheckUtils.checkEmpty(classifyFid)
                || CheckUtils.checkEmpty(timeFid)
                || CheckUtils.checkEmpty(operateFid)) {
            showError("请选择筛选条件");
            return;
        }

        // Later pages skip the loading dialog.
        if (index == 1) {
            showLoading();
        }
        mRankPresenter.getRankList(classifyFid, timeFid, operateFid, index);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Stops a running panel animation when the screen is released.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public void getRankClassifySuccess(List<RankClassifyDto> dataList) {
        // Marks each category whose fid equals mFid as text, e.g. mFid 12 matches "12"; with the
        // default 0 and no "0" fid, the first category is chosen instead.
        if (dataList != null && dataList.size() > 0) {
            boolean haveFid = false;
            for (RankClassifyDto dto : dataList) {
                if (TextUtils.equals(mFid + "", dto.getFid())) {
                    dto.setSelect(true);
                    haveFid = true;
                }
            }
            //没有选中时，默认选中第一个
            if (!haveFid) {
                dataList.get(0).setSelect(true);
            }
        }
        // With an empty list getRankList finds no category id and shows 请选择筛选条件 instead of
        // requesting.
        mClassifyAdapter.setData(dataList);

        getRankList(1);
    }

    /**
     * A failed category load is ignored, so no ranking request is made.
     */
    @Override
    public void getRankClassifyError(String errorMsg) {

    }

    @Override
    public void getRankListSuccess(List<RankDto> dataList, PageDto pageDto) {
        // Both indicators and the loading dialog end first, and the page is stored even when null,
        // which resets paging.
        dismissLoading();
        finishRefreshLoad();
        mPage = pageDto;
        // A missing page or list clears the rows and shows a count of 0.
        if (pageDto == null || dataList == null) {
            mBinding.tvCount.setText("共找到0本书");
            mAdapter.clear();
        } else {
            // Hands this page's rows and page info to the adapter for its page buttons, shows the
            // total, then returns the view to the top.
            mAdapter.setDataSync(dataList, true);
            mBinding.tvCount.setText("共找到" + mPage.getTotal() + "本书");
            mAdapter.setPage(mPage);
            scrollToTop();
        }
    }

    /**
     * Scrolls the list to its first row and, when the app bar is collapsed (non-zero offset),
     * resets the offset and expands it with animation so the header shows again.
     */
    private void scrollToTop() {
        mBinding.rvRank.scrollToPosition(0);
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                mBinding.appBarLayout.setExpanded(true, true);
            }
        }
    }

    @Override
    public void getRankListError(String errorMsg) {
        dismissLoading();
        finishRefreshLoad();
    }

    private void finishRefreshLoad() {
        // Both are ended because a result may answer either a refresh or a load-more.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void collectSuccess() {
        showSuccess("收藏成功");
    }

    @Override
    public void collectError(String error) {
        showError(error);
    }
}
