/*
 * Lists posts of one section filtered by sub-category and search text, with four sort orders and
 * page buttons, through SectionListPresenter and SectionAdapter. The section's fid can come from
 * the arguments or later from setClassifies, which also supplies the category list that the filter
 * dialog offers. initData requests data only when fid is already known, and otherwise
 * setClassifies starts the first load. Every request sends the current mClassify, mFid, mSort and
 * mSearch together with a page number. Sort clicks show a loading indicator, and both result
 * callbacks dismiss it.
 */
package com.norralor.loulanreader.ui.classify.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentSubClassifyBinding;
import com.norralor.loulanreader.model.bean.ForuminfoBean;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.classify.SectionListContract;
import com.norralor.loulanreader.mvp.presetner.classify.SectionListPresenter;
import com.norralor.loulanreader.ui.classify.adapter.SectionAdapter;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.ui.dialog.FilterSectionDialog;
import com.norralor.loulanreader.utils.NumberUtils;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.util.List;

public class SubClassifyFragment extends BaseMvpFragment<FragmentSubClassifyBinding> implements SectionListContract.SectionListView {

    public static final String SORT_REPLY_COUNT = "replies";
    public static final String SORT_LAST_DATE = "postdate";
    public static final String SORT_REPLY = "lastpost";
    public static final String SORT_HITS = "hits";
    public static final String EXTRA_CLASSIFY = "classify";
    public static final String EXTRA_FID = "fid";
    /**
     * The default order is highlighted in initView and is used for the first request.
     */
    private String mSort = SORT_REPLY;
    /**
     * The search starts empty rather than null, and the filter dialog and setClassifies reset or
     * replace it.
     */
    private String mSearch = "";
    private SectionAdapter mAdapter;
    /**
     * This is the position passed to getInstance, which is only used as the root view's tag.
     */
    private int mIndex;
    private String mFid;
    private int mClassify;
    /**
     * This stays null until setClassifies runs, and the filter dialog receives whatever it holds
     * at the time of the click.
     */
    private List<TypedbBean> mClassifies;

    private SectionListPresenter mSectionListPresenter;

    /**
     * The arguments are stored under the literal keys "index" and "fid", which are the keys init
     * reads.
     */
    public static SubClassifyFragment getInstance(int index, String fid) {
        SubClassifyFragment fragment = new SubClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("fid", fid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<FragmentSubClassifyBinding> getBindingClass() {
        return FragmentSubClassifyBinding.class;
    }

    @Override
    protected void init() {
        super.init();
        mIndex = getArguments() == null ? 0 : getArguments().getInt("index");
        // When arguments are missing, mFid becomes empty, and initData then skips its request.
        mFid = getArguments() == null ? "" : getArguments().getString("fid");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mSectionListPresenter = new SectionListPresenter(this);
        presenters.add(mSectionListPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.getRoot().setTag(mIndex);

        mAdapter = new SectionAdapter(mContext, this);
        mBinding.rvClassify.setAdapter(mAdapter);
        mBinding.rvClassify.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvClassify.addItemDecoration(new ListDividerDecoration(1f, AppUtils.getColor(R.color.colorE7E7E7)));
        changeSort(mSort);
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

        // The dialog opens pre-selected with the current classify and search text and is placed
        // just below tvSort. Its y value is the button's top in the window plus its measured
        // height, for example 200 + 48 gives 248.
        mBinding.tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterSectionDialog dialog = new FilterSectionDialog();
                dialog.setClassifies(mClassifies);
                dialog.setSelect(mClassify, mSearch);
                int[] location = new int[2];
                mBinding.tvSort.getLocationInWindow(location);
                dialog.setY(location[1] + mBinding.tvSort.getMeasuredHeight());
                dialog.setOnFilterSectionListener(new FilterSectionDialog.OnFilterSectionListener() {
                    @Override
                    public void onSelected(String classify, String search) {
                        // The chosen classify arrives as a string and is converted with
                        // NumberUtils.toInt. Any new filter restarts at page 1 with the current
                        // sort.
                        mClassify = NumberUtils.toInt(classify);
                        mSearch = search;
                        mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, 1);
                    }
                });
                dialog.show(getChildFragmentManager(), "filterSection");
            }
        });

        // The adapter supplies the page number, and all three callbacks fetch that page without
        // showing the loading indicator.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, page);
            }

            @Override
            public void onNext(int page) {
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, page);
            }

            @Override
            public void onPage(int page) {
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, page);
            }
        });

        mBinding.tvReply.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // mSort is updated before changeSort and the request so both use the new key.
                // getPage returns 1, so a change of order restarts at the first page.
                mSort = SORT_REPLY;
                changeSort(mSort);
                showLoading();
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, getPage());
            }
        });

        mBinding.tvRecommend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSort = SORT_REPLY_COUNT;
                changeSort(mSort);
                showLoading();
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, getPage());
            }
        });

        mBinding.tvHot.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSort = SORT_HITS;
                changeSort(mSort);
                showLoading();
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, getPage());
            }
        });

        mBinding.tvPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mSort = SORT_LAST_DATE;
                changeSort(mSort);
                showLoading();
                mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, getPage());
            }
        });
    }

    /**
     * Each button is selected only when its key equals sort, so a null or unknown key clears all
     * four buttons.
     */
    private void changeSort(String sort) {
        mBinding.tvHot.setSelected(SORT_HITS.equals(sort));
        mBinding.tvReply.setSelected(SORT_REPLY.equals(sort));
        mBinding.tvRecommend.setSelected(SORT_REPLY_COUNT.equals(sort));
        mBinding.tvPublish.setSelected(SORT_LAST_DATE.equals(sort));
    }

    @Override
    protected void initData() {
        super.initData();
        // When no fid is known yet, the first load is left to setClassifies.
        if (!TextUtils.isEmpty(mFid)) {
            mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, 1);
        }
    }

    /**
     * This stores the page info from the latest successful reply.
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
     * This only dismisses the loading indicator that sort clicks show. The sort-button and filter
     * paths have no pull-to-refresh state to finish.
     */
    private void finishRefreshLoad() {
        dismissLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_classify;
    }

    private int getPage() {
        return 1;
    }

    /**
     * The given list is kept and changed in place, with an entry whose id is "0" inserted at its
     * head, so passing the same list again adds a second such entry. The filter is reset to
     * classify 0 with empty search, and page 1 is requested. This must run after createPresenter,
     * because it uses mSectionListPresenter.
     */
    public void setClassifies(String fid, List<TypedbBean> classifies) {
        this.mClassifies = classifies;
        mClassifies.add(0, new TypedbBean("0", "全部"));
        mFid = fid;
        mClassify = 0;
        mSearch = "";
        mSectionListPresenter.getSectionList(mClassify, mFid, mSort, mSearch, 1);
    }
}
