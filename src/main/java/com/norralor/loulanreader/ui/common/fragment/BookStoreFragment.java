/*
 * Builds the book store home page as one RecyclerView of mixed sections that load one after
 * another. Each presenter callback, on success or on error, appends its section if it has one and
 * then starts the next request. This gives a fixed order: show images, hot, week top plus a
 * classify row, Yq new, Gm new, hot keys, everyone-watching, and finally the recommendation feed.
 * Because every error callback still starts the next request, one failed section never stops the
 * chain. Pull-to-refresh restarts the chain through initData, while load-more only asks for
 * further recommendation pages, using mPage to pick the page number. Adapter callbacks send taps
 * to the detail, ranking, section and search screens.
 */
package com.norralor.loulanreader.ui.common.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentBookstoreBinding;
import com.norralor.loulanreader.model.dto.HomeClassifyDto;
import com.norralor.loulanreader.model.dto.HomeHorizontalDto;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.HomeTagDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;
import com.norralor.loulanreader.model.dto.ShowImagesDto;
import com.norralor.loulanreader.mvp.contract.bookstore.BookStoreContract;
import com.norralor.loulanreader.mvp.presetner.bookstore.BookStorePresenter;
import com.norralor.loulanreader.ui.bookcase.activity.SearchActivity;
import com.norralor.loulanreader.ui.bookcase.activity.SearchResultActivity;
import com.norralor.loulanreader.ui.bookstore.adapter.BookStoreAdapter;
import com.norralor.loulanreader.ui.classify.activity.NewSectionActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.mine.activity.BookListActivity;
import com.norralor.loulanreader.ui.mine.activity.RankActivity;
import com.norralor.loulanreader.ui.mine.activity.RechargeActivity;
import com.norralor.loulanreader.ui.mine.activity.SignActivity;
import com.norralor.loulanreader.ui.mine.activity.VipActivity;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * <书城fragment>
 */
public class BookStoreFragment extends BaseMvpFragment<FragmentBookstoreBinding> implements BookStoreContract.BookStoreView {

    private BookStoreAdapter mAdapter;
    private BookStorePresenter mBookStorePresenter;
    /**
     * Paging info from the latest recommendation response. It is null until the first response
     * arrives, and in that case load-more asks for page 1.
     */
    private PageDto mPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookstore;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new BookStoreAdapter(mContext);
        mBinding.rvBookstore.setAdapter(mAdapter);
        mBinding.rvBookstore.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPage != null) {
                    // Asks for the page after the stored one; for example, a stored page of 2
                    // requests page 3.
                    mBookStorePresenter.getAiRecommend(mPage.getPage() + 1);
                } else {
                    mBookStorePresenter.getAiRecommend(1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SearchActivity.start(mContext);
            }
        });

        // Both shortcuts switch MainActivity's bottom tabs by index (2 here, 4 below), so the host
        // must be a MainActivity.
        mBinding.tvClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ((MainActivity) getActivity()).switchFragment(2);
            }
        });

        mBinding.ivPersonal.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ((MainActivity) getActivity()).switchFragment(4);
            }
        });

        mAdapter.setOnFunListener(new BookStoreAdapter.OnFunListener() {
            @Override
            public void onPostClicked(ShowImageDto showImageDto) {
                PostDetailActivity.start(mContext, showImageDto.getTid());
            }

            @Override
            public void onSign() {
                SignActivity.start(mContext);
            }

            @Override
            public void onRanking() {
                RankActivity.start(mContext);
            }

            @Override
            public void onRecharge() {
                RechargeActivity.start(mContext);
            }

            @Override
            public void onVip() {
                VipActivity.start(mContext);
            }

            @Override
            public void onBookList() {
                BookListActivity.start(mContext);
            }
        });

        mAdapter.setOnBigPostListener(new BookStoreAdapter.OnBigPostListener() {
            @Override
            public void onBigPost(RankDto rankDto) {
                PostDetailActivity.start(mContext, rankDto.getTid());
            }

            @Override
            public void onMore(int type) {
                startRanking(type);

            }
        });

        mAdapter.setOnClassifyListener(new FlowAdapter.OnItemClickListener<HomeClassifyDto>() {
            @Override
            public void onItemClicked(List<HomeClassifyDto> data, int position) {
                // Builds a minimal ForumdbBean that holds only the fid (converted to a string) and
                // the title of the tapped classify entry, which is all NewSectionActivity is
                // given.
                SectionDto.ForumdbBean forumdbBean = new SectionDto.ForumdbBean();
                forumdbBean.setFid(String.valueOf(data.get(position).getFid()));
                forumdbBean.setName(data.get(position).getTitle());
                NewSectionActivity.start(mContext, forumdbBean);
            }
        });

        mAdapter.setOnTagListener(new FlowAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClicked(List<String> data, int position) {
                SearchResultActivity.start(mContext, data.get(position));
            }
        });

        mAdapter.setOnClassifyItemListener(new OnItemClickListener<RankDto>() {
            @Override
            public void onItemClicked(List<RankDto> data, int position) {
                PostDetailActivity.start(mContext, data.get(position).getTid());
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<MultiTypeDto>() {
            @Override
            public void onItemClicked(List<MultiTypeDto> data, int position) {
                // Only items whose payload is a HomePostDto respond to taps; other row types fall
                // through and do nothing.
                if (data.get(position).getData() instanceof HomePostDto) {
                    PostDetailActivity.start(mContext, ((HomePostDto) data.get(position).getData()).getTid());
                }
            }
        });
    }

    /**
     * <开始排行>
     *
     * @param previousPage 书城模块类型
     */
    private void startRanking(int previousPage) {
        // The defaults are id 0, date "hity" and listType 1, and each known section overrides only
        // some of them. For example, TYPE_NEW_YQ keeps listType 1 but sets id 9 and date "new",
        // while TYPE_EVERYONE_IS_WATCH keeps id 0 and "hity" and changes only listType to 3.
        int id = 0;
        String date = "hity";
        int listType = 1;
        switch (previousPage) {
            case BookStoreAdapter.TYPE_HOT:
                date = "hitz";
                listType = 4;
                break;
            case BookStoreAdapter.TYPE_NEW_YQ:
                id = 9;
                date = "new";
                break;
            case BookStoreAdapter.TYPE_WEEK_TOP:
                listType = 4;
                date = "hity";
                break;
            case BookStoreAdapter.TYPE_NEW_GM:
                id = 10;
                date = "new";
                break;
            case BookStoreAdapter.TYPE_EVERYONE_IS_WATCH:
                listType = 3;
                break;
            default:
                // Any other type clears date to an empty string and sets listType to 0, keeping id
                // 0.
                date = "";
                listType = 0;
                break;
        }
        RankActivity.start(mContext, id, date, listType);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Registers the presenter with the base class and also keeps a reference, because every
        // callback below calls it to continue the chain.
        presenters.add(mBookStorePresenter = new BookStorePresenter(this));
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.llTitleBar;
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // Load-more stays disabled until finishRefreshLoad runs at the end of the chain, so paging
        // can't begin while the sections are still arriving.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBookStorePresenter.getShowImage();
    }

    @Override
    protected Class<FragmentBookstoreBinding> getBindingClass() {
        return FragmentBookstoreBinding.class;
    }

    @Override
    public void getShowImageSuccess(List<ShowImageDto> showImageDtos) {
        dismissLoading();
        // The adapter is cleared only here, in the first step of each chain, on success or on
        // error. That is what lets a refresh replace all sections instead of appending duplicates
        // after the old ones.
        mAdapter.clear();
        mAdapter.setData(new MultiTypeDto(BookStoreAdapter.TYPE_FUN, new ShowImagesDto(0, showImageDtos)));
        mBookStorePresenter.getHotPost();
    }

    @Override
    public void getShowImageError(String error) {
        dismissLoading();
        mAdapter.clear();
        mBookStorePresenter.getHotPost();
    }

    @Override
    public void getHotPostSuccess(List<RankDto> list, PageDto pageDto) {
        setClassifyData(list, BookStoreAdapter.TYPE_HOT);
        mBookStorePresenter.getWeekHotPost();
    }

    @Override
    public void getHotPostError(String error) {
        mBookStorePresenter.getWeekHotPost();
    }

    @Override
    public void getWeekHotPostSuccess(List<RankDto> list, PageDto pageDto) {
        setClassifyData(list, BookStoreAdapter.TYPE_WEEK_TOP);
        // This step adds two rows from the same list: the horizontal week-top section and a
        // TYPE_CLASSIFY row.
        mAdapter.setData(new MultiTypeDto(BookStoreAdapter.TYPE_CLASSIFY, list));
        mBookStorePresenter.getYqNewPost();
    }

    @Override
    public void getWeekHotPostError(String error) {
        mBookStorePresenter.getYqNewPost();
    }

    @Override
    public void getYqNewPostSuccess(List<RankDto> list, PageDto pageDto) {
        setClassifyData(list, BookStoreAdapter.TYPE_NEW_YQ);
        mBookStorePresenter.getGmNewPost();
    }

    @Override
    public void getYqNewPostError(String error) {
        mBookStorePresenter.getGmNewPost();
    }

    @Override
    public void getGmNewPostSuccess(List<RankDto> list, PageDto pageDto) {
        setClassifyData(list, BookStoreAdapter.TYPE_NEW_GM);
        mBookStorePresenter.hotKey();
    }

    @Override
    public void getGmNewPostError(String error) {
        mBookStorePresenter.hotKey();
    }

    @Override
    public void getEveryoneWatchPostSuccess(List<RankDto> list, PageDto pageDto) {
        setClassifyData(list, BookStoreAdapter.TYPE_EVERYONE_IS_WATCH);
        // Ends the section chain by asking for the first recommendation page, whatever mPage
        // currently holds.
        mBookStorePresenter.getAiRecommend(1);
    }

    @Override
    public void getEveryoneWatchPostError(String error) {
        mBookStorePresenter.getAiRecommend(1);
    }

    /**
     * A null or empty list adds nothing. With more than three posts, the first becomes the big
     * post and the rest fill the row, so 5 posts give 1 big post plus 4. With 1 to 3 posts, all go
     * into the row and no big post is set.
     */
    private void setClassifyData(List<RankDto> list, int multiType) {
        if (list != null && list.size() > 0) {
            HomeHorizontalDto homeHorizontalDto = new HomeHorizontalDto(0);
            if (list.size() > 3) {
                homeHorizontalDto.setBigPost(list.get(0));
                homeHorizontalDto.setPosts(list.subList(1, list.size()));
            } else {
                homeHorizontalDto.setPosts(list);
            }
            mAdapter.setData(new MultiTypeDto(multiType, homeHorizontalDto));
        }
    }

    /**
     * Stops both the refresh and load-more indicators and enables load-more; it runs after the
     * recommendation request whether that request succeeded or failed.
     */
    private void finishRefreshLoad() {
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void getAiRecommendSuccess(List<HomePostDto> list, PageDto pageDto) {
        finishRefreshLoad();
        mPage = pageDto;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    list.get(i).setHead(true);
                } else {
                    list.get(i).setHead(false);
                }
                mAdapter.setData(new MultiTypeDto(BookStoreAdapter.TYPE_POST, list.get(i)));
            }
        }
        mBinding.refreshLayout.setNoMoreData(true);
    }

    @Override
    public void getAiRecommendError(String error) {
        mBinding.refreshLayout.setNoMoreData(true);
        finishRefreshLoad();
    }

    @Override
    public void hotKeySuccess(HomeTagDto homeTagDto) {
        // The tag row is added only when the hot-key list is present and non-empty; the chain
        // continues either way.
        if (homeTagDto != null && homeTagDto.getHotkey() != null && homeTagDto.getHotkey().size() > 0) {
            mAdapter.setData(new MultiTypeDto(BookStoreAdapter.TYPE_TAG, homeTagDto));
        }
        mBookStorePresenter.getEveryoneWatchPost();
    }

    @Override
    public void hotKeyError(String error) {
        mBookStorePresenter.getEveryoneWatchPost();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
