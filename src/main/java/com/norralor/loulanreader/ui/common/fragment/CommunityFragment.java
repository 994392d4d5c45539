/*
 * Builds the community feed as one multi-type RecyclerView driven by a chain of sequential
 * requests. Loading the banner leads to loading the recommended posts, which leads to loading the
 * newest posts. Each callback appends its section to CommunityAdapter with setDataSync before
 * starting the next request, so rows appear in the order head, recommend, classify, posts. The
 * adapter's pager and click callbacks either request another page of posts or start the matching
 * activity. The mPage field carries pagination state between post responses, and getPage reads it.
 */
package com.norralor.loulanreader.ui.common.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.adapter.base.EmptyMultipleDto;
import com.common.base.adapter.base.MultipleDto;
import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.AppUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentCommunityBinding;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.CommunityRecommendDto;
import com.norralor.loulanreader.model.dto.HomeClassifyDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;
import com.norralor.loulanreader.model.dto.ShowImagesDto;
import com.norralor.loulanreader.mvp.contract.publish.CommunityContract;
import com.norralor.loulanreader.mvp.presetner.publish.CommunityPresenter;
import com.norralor.loulanreader.ui.bookcase.activity.SearchActivity;
import com.norralor.loulanreader.ui.classify.activity.NewSectionActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.adapter.CommunityAdapter;
import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.ui.mine.activity.BookListActivity;
import com.norralor.loulanreader.ui.mine.activity.RankActivity;
import com.norralor.loulanreader.ui.mine.activity.RechargeActivity;
import com.norralor.loulanreader.ui.mine.activity.SignActivity;
import com.norralor.loulanreader.ui.mine.activity.VipActivity;
import com.norralor.loulanreader.widget.banner.BannerView;
import com.norralor.loulanreader.widget.flowview.FlowAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 */
public class CommunityFragment extends BaseMvpFragment<FragmentCommunityBinding>
        implements CommunityContract.CommunityView {

    private CommunityPresenter mCommunityPresenter;

    /**
     * Set only in getShowImageSuccess and read by the banner click listener. While it is null, for
     * example after a failed banner request, banner taps do nothing.
     */
    private List<ShowImageDto> mBannerDatas;

    private CommunityAdapter mAdapter;

    /**
     * Updated by each getNewPostSuccess. initData resets it to null so that a reload asks getPage
     * for page 1.
     */
    private PageDto mPage;

    @Override
    protected Class<FragmentCommunityBinding> getBindingClass() {
        return FragmentCommunityBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.llTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new CommunityAdapter(mContext, this);
        mBinding.rvList.setAdapter(mAdapter);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvList.addItemDecoration(new ListDividerDecoration(0.5f, AppUtils.getColor(R.color.colorE7E7E7)));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SearchActivity.start(mContext);
            }
        });
        mBinding.tvClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                NewSectionActivity.start(mContext);
            }
        });
        // The host activity must be MainActivity, otherwise this cast throws ClassCastException.
        // The tap switches the host to its fragment at index 4.
        mBinding.ivPersonal.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ((MainActivity) getActivity()).switchFragment(4);
            }
        });
        // All three pager callbacks request new posts for the page number the adapter hands over.
        // The answer comes back through getNewPostSuccess, which replaces only the post rows.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mCommunityPresenter.getNewPost(page);
            }

            @Override
            public void onNext(int page) {
                mCommunityPresenter.getNewPost(page);
            }

            @Override
            public void onPage(int page) {
                mCommunityPresenter.getNewPost(page);
            }
        });
        mAdapter.setOnClassifyListener(new FlowAdapter.OnItemClickListener<HomeClassifyDto>() {
            @Override
            public void onItemClicked(List<HomeClassifyDto> data, int position) {
                // The category chip is converted into the ForumdbBean that
                // NewSectionActivity.start expects: its numeric fid becomes a string and its title
                // becomes the name.
                SectionDto.ForumdbBean section = new SectionDto.ForumdbBean();
                section.setFid(String.valueOf(data.get(position).getFid()));
                section.setName(data.get(position).getTitle());
                NewSectionActivity.start(mContext, section);
            }
        });
        mAdapter.setOnRecommendItemListener(new OnItemClickListener<BookPostDto>() {
            @Override
            public void onItemClicked(List<BookPostDto> data, int position) {
                PostDetailActivity.start(mContext, data.get(position).getTid());
            }
        });
        mAdapter.setBannerListener(new BannerView.OnBannerListener() {
            @Override
            public void onItemClicked(int position) {
                if (mBannerDatas != null) {
                    PostDetailActivity.start(mContext, mBannerDatas.get(position).getTid());
                }
            }
        });
        mAdapter.setOnHeadListener(new CommunityAdapter.OnHeadListener() {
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
        mAdapter.setOnPostListener(new CommunityAdapter.OnPostListener() {
            @Override
            public void onPost(int category) {

            }

            @Override
            public void onMore(CommunityRecommendDto dto) {

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> data, int position) {
                // The list mixes row types, so only BookPostDto rows open a post detail; head,
                // recommend and classify rows are ignored here.
                if (data.get(position) instanceof BookPostDto) {
                    PostDetailActivity.start(mContext, ((BookPostDto) data.get(position)).getTid());
                }
            }
        });
    }

    /**
     * Returns 1 before any post response. After one, it returns the next page, capped at total /
     * pagesize using integer division. Example: total 100 and pagesize 20 give 5. On page 2 it
     * returns min(5, 3) = 3, and on page 5 it returns min(5, 6) = 5.
     */
    private int getPage() {
        return mPage != null ? Math.min(mPage.getTotal() / mPage.getPagesize(), mPage.getPage() + 1) : 1;
    }

    @Override
    protected void initData() {
        super.initData();
        // Resetting mPage before starting the request chain makes the post request at the end of
        // the chain ask for page 1.
        mPage = null;
        showLoading();
        mCommunityPresenter.communicationBanner();
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mCommunityPresenter = new CommunityPresenter(this));
    }

    @Override
    public void getShowImageSuccess(List<ShowImageDto> showImageDtos) {
        // The loading indicator closes on the first response of the chain. Clearing the adapter
        // drops earlier rows so a reload rebuilds every section from the top.
        dismissLoading();
        mAdapter.clear();
        mBannerDatas = showImageDtos;
        mAdapter.setDataSync(new ShowImagesDto(CommunityAdapter.TYPE_HEAD, showImageDtos));
        mCommunityPresenter.getRecommend();
    }

    @Override
    public void getShowImageError(String error) {
        // On banner failure the list is still cleared and the chain goes on to recommendations,
        // but no head row is added at this step.
        dismissLoading();
        mAdapter.clear();
        mCommunityPresenter.getRecommend();
    }

    @Override
    public void getRecommendSuccess(List<BookPostDto> postDtos, PageDto pageDto) {
        // Appended after the head row; the classify entry added next has no data of its own.
        mAdapter.setDataSync(new CommunityRecommendDto(CommunityAdapter.TYPE_RECOMMEND, postDtos));
        // The CommunityAdapter.TYPE_CLASSIFY empty entry is added before the new-post request goes out.
        mAdapter.setDataSync(new EmptyMultipleDto(CommunityAdapter.TYPE_CLASSIFY));
        mCommunityPresenter.getNewPost(getPage());
    }

    @Override
    public void getRecommendError(String error) {
        // Without recommendations, an empty head entry and an empty classify entry are appended
        // instead, and the chain still goes on to the newest posts.
        mAdapter.setDataSync(
                new EmptyMultipleDto(CommunityAdapter.TYPE_HEAD));
        mAdapter.setDataSync(new EmptyMultipleDto(CommunityAdapter.TYPE_CLASSIFY));
        mCommunityPresenter.getNewPost(getPage());
    }

    @Override
    public void getNewPostSuccess(List<BookPostDto> postDtos, PageDto pageDto) {
        // The page is stored even when the list is empty. Rows are replaced only when there is at
        // least one post, and only the first post of page 1 is flagged as head.
        mPage = pageDto;
        if (postDtos != null && postDtos.size() > 0) {
            mAdapter.setPage(mPage);
            for (int i = 0; i < postDtos.size(); i++) {
                if (mPage != null && mPage.getPage() == 1 && i == 0) {
                    postDtos.get(0).setHead(true);
                }
                postDtos.get(i).setMultipleType(CommunityAdapter.TYPE_POST);
            }
            // The adapter gets a copy of the list, with every row tagged CommunityAdapter.TYPE_POST.
            mAdapter.refresh(new ArrayList<>(postDtos), CommunityAdapter.TYPE_POST);
        }
    }

    @Override
    public void getNewPostError(String error) {

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
