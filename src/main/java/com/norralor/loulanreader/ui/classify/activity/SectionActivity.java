/*
 * Shows one forum section as swipeable tabbed pages, with a ViewPager2 fed by PageAdapter and a
 * TabLayoutMediator that labels each tab from mTitles. initData starts two requests. If a section
 * was passed in, SectionPresenter loads its type list, and each type becomes a SectionFragment
 * page. ClassifyPresenter loads the forum list, which feeds the classify dialog; when no section
 * was passed, it also fills the pages with the first forum's sub-forums. mTitles, mFragments and
 * mPageIds are shared by both paths and read by position in the adapter, so they must stay
 * index-aligned and be filled before notifyDataSetChanged.
 */
package com.norralor.loulanreader.ui.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseFragment;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivitySectionBinding;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.mvp.contract.classify.ClassifyContract;
import com.norralor.loulanreader.mvp.contract.classify.SectionContract;
import com.norralor.loulanreader.mvp.presetner.classify.ClassifyPresenter;
import com.norralor.loulanreader.mvp.presetner.classify.SectionPresenter;
import com.norralor.loulanreader.ui.bookcase.activity.SearchActivity;
import com.norralor.loulanreader.ui.classify.fragment.SectionFragment;
import com.norralor.loulanreader.ui.classify.fragment.SubClassifyFragment;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.adapter.ClassifyAdapter;
import com.norralor.loulanreader.ui.publish.activity.PublishActivity;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.NumberUtils;
import com.norralor.loulanreader.widget.tablayout.TabLayout;
import com.norralor.loulanreader.widget.tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class SectionActivity extends BaseMvpActivity<ActivitySectionBinding> implements SectionContract.SectionView, ClassifyContract.ClassifyView {
    /**
     * Parallel per-page lists: index i holds the tab title, its fragment and (only on the
     * sub-forum path) its fid.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<Object> mPageIds = new ArrayList<>();
    /**
     * Null until forumSuccess runs, so the classify dialog receives null if opened before the
     * forum list arrives.
     */
    private List<SectionDto.ForumdbBean> mClassifies;
    private PageAdapter mPageAdapter;
    private SectionDto.ForumdbBean mSection; //传过来的对象
    /**
     * Defaults to 0 when the extra is absent, so the first page is shown.
     */
    private int mPosition;//跳转后需要滑动的位置
    private TabLayoutMediator mMediator;
    private SectionPresenter mSectionPresenter;
    private ClassifyPresenter mClassifyPresenter;
    private static final String EXTRA_DATA = "extra_data";
    private static final String EXTRA_POSITION = "extra_position";

    /**
     * Without a section, no title is set and no type request is made, so the tabs come from the
     * first forum in forumSuccess.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SectionActivity.class));
    }

    public static void start(Context context, SectionDto.ForumdbBean type) {
        Intent intent = new Intent(context, SectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The position is the page index selected once the section's type list has loaded.
     */
    public static void start(Context context, SectionDto.ForumdbBean type, int position) {
        Intent intent = new Intent(context, SectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, type);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected Class<ActivitySectionBinding> getBindingClass() {
        return ActivitySectionBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Guards launches from the no-argument start, where the intent carries no extras bundle.
        if (getIntent().getExtras() != null) {
            mSection = getIntent().getExtras().getParcelable(EXTRA_DATA);
        }
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Kept in fields as well so initData can call their request methods directly.
        presenters.add(mSectionPresenter = new SectionPresenter(this));
        presenters.add(mClassifyPresenter = new ClassifyPresenter(this));

    }

    @Override
    protected void initView() {
        super.initView();
        if (mSection != null) {
            mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(mSection.getName()));
        }
        mPageAdapter = new PageAdapter(this);
        mBinding.viewPager.setAdapter(mPageAdapter);
        // Tab text is read from mTitles by position, so titles must be in place before the
        // adapter's count grows.
        mMediator = new TabLayoutMediator(mBinding.tabLayout,mBinding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setText(CheckUtils.getHtmlSpan(mTitles.get(position)));
                    }
                });
        mMediator.attach();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
        mBinding.ivClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Selecting an entry rebuilds all pages through mOnClassifySelectListener.
                DialogManager.showClassifyDialog(getSupportFragmentManager(),mClassifies,mOnClassifySelectListener);
            }
        });
        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SearchActivity.start(mContext);
            }
        });
        //发帖
        mBinding.ivPost.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                PublishActivity.start(mContext);
            }
        });
    }

    /**
     * childClassify is ignored; only the chosen top-level entry and the position to show are used.
     */
    private ClassifyAdapter.OnClassifySelectListener mOnClassifySelectListener = new ClassifyAdapter.OnClassifySelectListener() {
        @Override
        public void onClassify(SectionDto.ForumdbBean itemClassify, SectionDto.ForumdbBean childClassify, int position) {
            selectClassify(itemClassify,position);
        }
    };

    /**
     * Replaces every page with one per entry of itemClassify.getFup(), which must be non-null. For
     * example, 3 sub-forums and position 0 give 3 tabs with the first selected.
     */
    private void selectClassify(SectionDto.ForumdbBean itemClassify, int position){
        mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(itemClassify.getName()));
        List<SectionDto.ForumdbBean> fup = itemClassify.getFup();
        mFragments.clear();
        mPageIds.clear();
        mTitles.clear();
        for (int i = 0; i < fup.size(); i++) {
            mTitles.add(fup.get(i).getName());
            mFragments.add(SubClassifyFragment.getInstance(i, fup.get(i).getFid()));
            mPageIds.add(fup.get(i).getFid());
        }
        mPageAdapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so that position falls within the new item count.
        mBinding.viewPager.setCurrentItem(position);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading indicator wraps only the section request; the forum request runs without it.
        if (mSection != null) {
            showLoading();
            mSectionPresenter.getSectionClassify(mSection.getFid());
        }
        mClassifyPresenter.getForum();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_section;
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (mMediator != null) {
            mMediator.detach();
        }
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }



    /**
     * Serves the fragments already built in mFragments rather than creating new ones per position.
     */
    class PageAdapter extends FragmentStateAdapter {
        private int id;

        public PageAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }

        // 判断是否为当前页面的id
        @Override
        public boolean containsItem(long itemId) {
            // An item id is present when some current page reports it from getItemId. Every
            // other item id is treated as absent.
            for (int i = 0; i < getItemCount(); i++) {
                if (getItemId(i) == itemId) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The id is the title's hash, so a page keeps its identity while its title is unchanged.
         * Replacing the titles yields new ids, which makes FragmentStateAdapter drop the old
         * fragments instead of reusing them.
         */
        @Override
        public long getItemId(int position) {
            return mTitles.get(position).hashCode();
        }

        @Override
        public Fragment createFragment(int position) {
            // mPageIds stays empty on the section path, so it is only read when filled.
            if (mPageIds.size() > 0) {
                id = mPageIds.get(position).hashCode();
            }
            return mFragments.get(position);
        }
    }

    /**
     * 获取分类
     */
    @Override
    public void getSectionClassifySuccess(List<TypedbBean> list) {
        // Appends one SectionFragment per type, converting each type id with NumberUtils.toInt.
        // mSection is non-null here because the request is only sent when it is set.
        dismissLoading();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                TypedbBean bean = list.get(i);
                mTitles.add(bean.getName());
                mFragments.add(SectionFragment.getInstance(NumberUtils.toInt(bean.getId()), mSection.getFid()));
            }
            mPageAdapter.notifyDataSetChanged();
            // Scrolls to the position passed to start, after the pages exist.
            mBinding.viewPager.setCurrentItem(mPosition);
        }
    }

    @Override
    public void getSectionClassifyError(String errorMsg) {
        dismissLoading();
        showError(errorMsg);
    }

    @Override
    public void forumSuccess(SectionDto dto) {
        // Stored for the classify dialog whether or not a section was passed in.
        mClassifies = dto.getForumdb();
        // Only without a passed section, and only when the list has entries, are the tabs built
        // from the first forum at page 0.
        if (mSection == null && mClassifies != null && !mClassifies.isEmpty()){
            selectClassify(mClassifies.get(0),0);
        }
    }

    @Override
    public void forumError(String errorMsg) {
        showError(errorMsg);
    }
}
