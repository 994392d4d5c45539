/*
 * Builds the classification screen from two grids: a fixed two-column list of novel entries and a
 * three-column list of community entries taken from AppConfig. Clicks are routed by entry: the
 * rank and bookList keywords open their own activities, forum ids open NewSectionActivity, and
 * more shows a loading indicator and asks ClassifyPresenter for the forum list. The presenter
 * answers through forumSuccess or forumError. Both dismiss the indicator, and on success they open
 * ClassifyDialog through DialogManager. A section picked there also ends in NewSectionActivity,
 * through mOnClassifySelectListener.
 */
package com.norralor.loulanreader.ui.common.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.listener.OnItemClickListener;
import com.common.utils.UiUtils;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppConfig;
import com.norralor.loulanreader.databinding.FragmentNewClassifyBinding;
import com.norralor.loulanreader.model.dto.HomeClassifyDto;
import com.norralor.loulanreader.model.dto.NewClassifyDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.mvp.contract.classify.ClassifyContract;
import com.norralor.loulanreader.mvp.presetner.classify.ClassifyPresenter;
import com.norralor.loulanreader.ui.classify.activity.NewSectionActivity;
import com.norralor.loulanreader.ui.common.adapter.NewClassifyAdapter1;
import com.norralor.loulanreader.ui.common.adapter.NewClassifyAdapter2;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.adapter.ClassifyAdapter;
import com.norralor.loulanreader.ui.mine.activity.BookListActivity;
import com.norralor.loulanreader.ui.mine.activity.RankActivity;
import com.norralor.loulanreader.widget.recycler.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the ClassifyView that the presenter reports back to through forumSuccess and
 * forumError.
 */
public class NewClassifyFragment extends BaseMvpFragment<FragmentNewClassifyBinding> implements ClassifyContract.ClassifyView {
    /**
     * Backs the two-column grid of fixed novel entries, whose ids decide which screen a click
     * opens.
     */
    private NewClassifyAdapter1 mNovelClassifyAdapter;
    /**
     * Backs the three-column grid filled from AppConfig's community list.
     */
    private NewClassifyAdapter2 mCommunityClassifyAdapter;

    /**
     * Created in createPresenter; only the more entry uses it, to fetch the forum list.
     */
    private ClassifyPresenter mClassifyPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_classify;
    }

    @Override
    protected Class<FragmentNewClassifyBinding> getBindingClass() {
        return FragmentNewClassifyBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    protected void initView() {
        // initData and initListener dereference the adapters built here, so this must run before
        // them.
        super.initView();
        mNovelClassifyAdapter = new NewClassifyAdapter1(mContext);
        mBinding.recyclerview1.setAdapter(mNovelClassifyAdapter);
        mBinding.recyclerview1.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The 2dp gaps are converted to pixels for the screen density, and spanCount matches the
        // layout manager's two columns; the second grid below does the same with three.
        mBinding.recyclerview1.addItemDecoration(new GridItemDecoration().spanCount(2).space(UiUtils.dip2px(2), UiUtils.dip2px(2)));

        mCommunityClassifyAdapter = new NewClassifyAdapter2(mContext);
        mBinding.recyclerview2.setAdapter(mCommunityClassifyAdapter);
        mBinding.recyclerview2.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.recyclerview2.addItemDecoration(new GridItemDecoration().spanCount(3).space(UiUtils.dip2px(2), UiUtils.dip2px(2)));

    }

    @Override
    protected void initData() {
        super.initData();
        // Entries are listed in display order. The id is either a forum id passed on to the
        // section screen or one of the keywords rank, bookList or more, which initListener handles
        // separately.
        List<NewClassifyDto> novelClassifies = new ArrayList<>();
        novelClassifies.add(new NewClassifyDto("9", "言情小说", R.drawable.bg_classify_novel1));
        novelClassifies.add(new NewClassifyDto("10", "耽美小说", R.drawable.bg_classify_novel2));
        novelClassifies.add(new NewClassifyDto("8", "同人小说", R.drawable.bg_classify_novel3));
        novelClassifies.add(new NewClassifyDto("7", "玄幻仙侠", R.drawable.bg_classify_novel4));
        novelClassifies.add(new NewClassifyDto("12", "科幻恐怖", R.drawable.bg_classify_novel5));
        novelClassifies.add(new NewClassifyDto("13", "历史军事", R.drawable.bg_classify_novel6));
        novelClassifies.add(new NewClassifyDto("14", "文学名著", R.drawable.bg_classify_novel7));
        novelClassifies.add(new NewClassifyDto("7", "VIP专区", R.drawable.bg_classify_novel8));
        novelClassifies.add(new NewClassifyDto("52", "全集合集", R.drawable.bg_classify_novel9));
        novelClassifies.add(new NewClassifyDto("bookList", "书单推荐", R.drawable.bg_classify_novel10));
        novelClassifies.add(new NewClassifyDto("rank", "小说排行 ", R.drawable.bg_classify_novel11));
        novelClassifies.add(new NewClassifyDto("more", "更多频道", R.drawable.bg_classify_novel12));
        mNovelClassifyAdapter.setData(novelClassifies, true);

        mCommunityClassifyAdapter.setData(AppConfig.getCommunityClassifies());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mNovelClassifyAdapter.setOnItemClickListener(new OnItemClickListener<NewClassifyDto>() {
            @Override
            public void onItemClicked(List<NewClassifyDto> data, int position) {
                // TextUtils.equals also accepts a null id. An entry matching none of the three
                // keywords falls through to the last branch.
                if (TextUtils.equals("rank", data.get(position).getId())) {
                    RankActivity.start(mContext);
                } else if (TextUtils.equals("more", data.get(position).getId())) {
                    // The indicator stays up until forumSuccess or forumError dismisses it.
                    showLoading();
                    mClassifyPresenter.getForum();
                } else if (TextUtils.equals("bookList", data.get(position).getId())) {
                    BookListActivity.start(mContext);
                } else {
                    // Any other id, for example the first entry's 9, is paired with its label and
                    // opened as a section.
                    SectionDto.ForumdbBean type = new SectionDto.ForumdbBean(data.get(position).getId(),
                            data.get(position).getName());
                    NewSectionActivity.start(mContext, type);
                }
            }
        });

        mCommunityClassifyAdapter.setOnItemClickListener(new OnItemClickListener<HomeClassifyDto>() {
            @Override
            public void onItemClicked(List<HomeClassifyDto> data, int position) {
                // Community entries carry their own fid and title, so the section bean is filled
                // through setters, with String.valueOf giving the fid its text form.
                SectionDto.ForumdbBean section = new SectionDto.ForumdbBean();
                section.setFid(String.valueOf(data.get(position).getFid()));
                section.setName(data.get(position).getTitle());
                NewSectionActivity.start(mContext, section);
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mClassifyPresenter = new ClassifyPresenter(this);
        presenters.add(mClassifyPresenter);
    }

    @Override
    public void forumSuccess(SectionDto sectionDto) {
        // Dismisses the indicator shown by the more click, then opens the dialog with the fetched
        // forum groups.
        dismissLoading();
        DialogManager.showClassifyDialog(getChildFragmentManager(), sectionDto.getForumdb(), mOnClassifySelectListener);
    }

    @Override
    public void forumError(String msg) {
        dismissLoading();
        // Closes the indicator and passes the presenter's message to showError.
        showError(msg);
    }

    /**
     * The field initializer runs at construction, so the listener exists before any forum fetch
     * returns. It uses only the chosen section's fid and name and ignores group and position.
     */
    private ClassifyAdapter.OnClassifySelectListener mOnClassifySelectListener = new ClassifyAdapter.OnClassifySelectListener() {
        @Override
        public void onClassify(SectionDto.ForumdbBean group, SectionDto.ForumdbBean section, int position) {
            SectionDto.ForumdbBean typeBean = new SectionDto.ForumdbBean(section.getFid(), section.getName());
            NewSectionActivity.start(mContext, typeBean);
        }
    };

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
