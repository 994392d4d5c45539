/*
 * Builds a tabbed category screen whose tabs and pages come from the locally stored category list
 * in AppConfig, while the category dialog is fed by a forum list the presenter fetches on every
 * resume. selectClassify fills three parallel lists and notifies PageAdapter, which creates a
 * SubClassifyFragment for each tab. TabLayoutMediator labels each tab from the same title list.
 * The title-bar icons open the category dialog, search or publishing, and a pick in the dialog
 * opens NewSectionActivity. The mediator is attached in initView and detached in onDestroy.
 */
package com.norralor.loulanreader.ui.common.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseFragment;
import com.common.base.view.BaseMvpFragment;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppConfig;
import com.norralor.loulanreader.databinding.FragmentClassifyBinding;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.mvp.contract.classify.ClassifyContract;
import com.norralor.loulanreader.mvp.presetner.classify.ClassifyPresenter;
import com.norralor.loulanreader.ui.bookcase.activity.SearchActivity;
import com.norralor.loulanreader.ui.classify.activity.NewSectionActivity;
import com.norralor.loulanreader.ui.classify.fragment.SubClassifyFragment;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.adapter.ClassifyAdapter;
import com.norralor.loulanreader.ui.publish.activity.PublishActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.widget.tablayout.TabLayout;
import com.norralor.loulanreader.widget.tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class ClassifyFragment extends BaseMvpFragment<FragmentClassifyBinding>
        implements ClassifyContract.ClassifyView {

    /**
     * Assigned in createPresenter as the same instance that is added to the base class's presenter
     * list. onResume later uses it to request the forum list.
     */
    private ClassifyPresenter mClassifyPresenter;

    /**
     * Set only by forumSuccess, so it stays null until the first forum response arrives. It is
     * exactly what the category dialog receives.
     */
    private List<SectionDto.ForumdbBean> mClassifies;
    /**
     * mTitles, mFragments and mPageIds are filled together in selectClassify, so index i in each
     * describes the same page. The page count comes from mFragments, tab text and item ids come
     * from mTitles, and each page's fid comes from mPageIds.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> mPageIds = new ArrayList<>();

    private PageAdapter mPageAdapter;
    private TabLayoutMediator mMediator;

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mClassifyPresenter = new ClassifyPresenter(this));
    }

    @Override
    public void forumSuccess(SectionDto sectionDto) {
        mClassifies = sectionDto.getForumdb();
    }

    @Override
    public void forumError(String error) {

    }

    @Override
    protected Class<FragmentClassifyBinding> getBindingClass() {
        return FragmentClassifyBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initView() {
        super.initView();
        // Because the adapter is bound to this fragment, the page fragments it creates are child
        // fragments that follow this fragment's lifecycle.
        mPageAdapter = new PageAdapter(this);
        mBinding.viewPager.setAdapter(mPageAdapter);

        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Each tab label is the title at the same position, passed through
                        // CheckUtils.getHtmlSpan before it is shown.
                        tab.setText(CheckUtils.getHtmlSpan(mTitles.get(position)));
                    }
                });
        mMediator.attach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requested on each resume so that mClassifies holds the latest forum list when the
        // dialog opens; the result comes back through forumSuccess.
        mClassifyPresenter.getForum();
    }

    @Override
    protected void initData() {
        super.initData();
        // Tabs are built from AppConfig data instead of the presenter response, so the pager fills
        // without waiting for the network.
        selectClassify();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initView created the mediator.
        if (mMediator != null) mMediator.detach();
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog receives mClassifies as it is now, which is null if no forum response
                // has arrived yet. A selection is handled by mOnClassifySelectListener.
                DialogManager.showClassifyDialog(getChildFragmentManager(), mClassifies, mOnClassifySelectListener);
            }
        });
        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SearchActivity.start(mContext);
            }
        });
        mBinding.ivPost.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                PublishActivity.start(mContext);
            }
        });
    }

    private void selectClassify() {
        mBinding.tvTitle.setText("分类");
        List<SectionDto.ForumdbBean> sections = AppConfig.getClassifies();
        // All three lists are cleared and refilled in one loop so their lengths stay equal, which
        // getItemCount, getItemId and createFragment rely on. If AppConfig returns an empty list,
        // the pager ends up with zero pages.
        mFragments.clear();
        mPageIds.clear();
        mTitles.clear();
        for (int i = 0; i < sections.size(); i++) {
            mTitles.add(sections.get(i).getName());
            // Page fragments are built up front here; createFragment builds a fresh one for each page.
            mFragments.add(SubClassifyFragment.getInstance(i, sections.get(i).getFid()));
            mPageIds.add(sections.get(i).getFid());
        }
        mPageAdapter.notifyDataSetChanged();
        mBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Only the second-level entry is used. A new ForumdbBean carrying its fid and name is passed
     * to NewSectionActivity, and the parameters one and index are ignored.
     */
    private ClassifyAdapter.OnClassifySelectListener mOnClassifySelectListener = new ClassifyAdapter.OnClassifySelectListener() {
        @Override
        public void onClassify(SectionDto.ForumdbBean one, SectionDto.ForumdbBean two, int index) {
            SectionDto.ForumdbBean section = new SectionDto.ForumdbBean(two.getFid(), two.getName());
            NewSectionActivity.start(mContext, section);
        }
    };

    class PageAdapter extends FragmentStateAdapter {

        /**
         * Holds only the fid hash of the most recently created page.
         */
        private int id;

        public PageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }

        /**
         * Goes together with getItemId: both key pages by the hashCode of their title. If a title
         * changes, its id changes too, so after notifyDataSetChanged FragmentStateAdapter drops
         * the old page fragment and creates a new one.
         */
        @Override
        public boolean containsItem(long itemId) {
            for (String title : mTitles) {
                if (title.hashCode() == itemId) return true;
            }
            return false;
        }

        @Override
        public long getItemId(int position) {
            return mTitles.get(position).hashCode();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Records this page's fid hash before returning a new fragment for it.
            id = mPageIds.get(position).hashCode();
            // The new page gets its position and the fid stored at the same index in mPageIds.
            return SubClassifyFragment.getInstance(position, mPageIds.get(position));
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

}
