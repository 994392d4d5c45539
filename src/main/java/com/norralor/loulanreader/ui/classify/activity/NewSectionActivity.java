/*
 * Shows one forum section with its categories, hosting a SubClassifyFragment in flContainer, plus
 * a title bar for back, a category picker dialog, search and posting. The section arrives as a
 * Parcelable extra; initData asks SectionPresenter for its categories and ClassifyPresenter for
 * the full forum tree. forumSuccess keeps that tree for the picker and, when no section was
 * passed, selects the first sub-forum of the first forum. Each category response lands in
 * getSectionClassifySuccess, which hands the list to the fragment under mSection's fid.
 */
package com.norralor.loulanreader.ui.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityNewSectionBinding;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.mvp.contract.classify.ClassifyContract;
import com.norralor.loulanreader.mvp.contract.classify.SectionContract;
import com.norralor.loulanreader.mvp.presetner.classify.ClassifyPresenter;
import com.norralor.loulanreader.mvp.presetner.classify.SectionPresenter;
import com.norralor.loulanreader.ui.bookcase.activity.SearchActivity;
import com.norralor.loulanreader.ui.classify.fragment.SubClassifyFragment;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.adapter.ClassifyAdapter;
import com.norralor.loulanreader.ui.publish.activity.PublishActivity;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.List;

public class NewSectionActivity extends BaseMvpActivity<ActivityNewSectionBinding> implements SectionContract.SectionView, ClassifyContract.ClassifyView {

    private static final String EXTRA_DATA = "extra_data";
    private static final String EXTRA_POSITION = "extra_position";

    private SectionPresenter mSectionPresenter;
    private ClassifyPresenter mClassifyPresenter;

    /**
     * Survives recreation by being saved in onSaveInstanceState and looked up again in init under
     * the same key.
     */
    private SubClassifyFragment fragment;
    /**
     * The section currently shown. It stays null until the intent or forumSuccess supplies one,
     * and selectClassify replaces it on each pick.
     */
    private SectionDto.ForumdbBean mSection;
    /**
     * Null until forumSuccess arrives; the picker dialog gets whatever value this holds at click
     * time.
     */
    private List<SectionDto.ForumdbBean> mClassifies;
    /**
     * Falls back to 0 when the intent carries no EXTRA_POSITION.
     */
    private int mPosition;

    /**
     * Opens with no section, leaving forumSuccess to choose one once the forum tree loads.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewSectionActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, SectionDto.ForumdbBean section) {
        Intent starter = new Intent(context, NewSectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, section);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    public static void start(Context context, SectionDto.ForumdbBean section, int position) {
        Intent starter = new Intent(context, NewSectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_DATA, section);
        // putExtras merges the bundle into the intent's extras, so EXTRA_POSITION and EXTRA_DATA
        // end up side by side.
        starter.putExtra(EXTRA_POSITION, position);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected Class<ActivityNewSectionBinding> getBindingClass() {
        return ActivityNewSectionBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // getParcelable yields null when EXTRA_DATA was not sent, leaving mSection null.
        if (getIntent().getExtras() != null) {
            mSection = getIntent().getExtras().getParcelable(EXTRA_DATA);
        }
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

        // After recreation the fragment manager has already restored the fragment. Fetching it by
        // the saved key reuses that instance instead of adding a second copy to flContainer.
        if (savedInstanceState != null) {
            fragment = (SubClassifyFragment) getSupportFragmentManager().getFragment(savedInstanceState, SubClassifyFragment.class.getSimpleName());
        }
        if (fragment == null) {
            // Without a section the fragment starts with an empty fid; the real fid reaches it
            // later through setClassifies.
            fragment = SubClassifyFragment.getInstance(0, mSection == null ? "" : mSection.getFid());
        }
        // commitNow attaches the fragment synchronously, so it is in place as soon as init returns
        // rather than after a later main-thread pass.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, fragment)
                    .commitNow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the reference under the simple class name that init reads back.
        getSupportFragmentManager().putFragment(outState, SubClassifyFragment.class.getSimpleName(), fragment);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The base class receives the list, while the fields keep typed handles that initData and
        // selectClassify call.
        presenters.add(mSectionPresenter = new SectionPresenter(this));
        presenters.add(mClassifyPresenter = new ClassifyPresenter(this));
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        if (mSection != null) {
            mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(mSection.getName()));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.ivClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // If forumSuccess has not yet returned, mClassifies is still null when handed to
                // the dialog.
                DialogManager.showClassifyDialog(getSupportFragmentManager(), mClassifies, mOnClassifySelectListener);
            }
        });
        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                SearchActivity.start(mContext);
            }
        });
        mBinding.ivPost.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                PublishActivity.start(mContext);
            }
        });
    }

    private ClassifyAdapter.OnClassifySelectListener mOnClassifySelectListener = new ClassifyAdapter.OnClassifySelectListener() {
        @Override
        public void onClassify(SectionDto.ForumdbBean section, SectionDto.ForumdbBean classify, int position) {
            selectClassify(classify, position);
        }
    };

    /**
     * mSection is set before the request, so getSectionClassifySuccess keys the returned
     * categories with the newly chosen fid.
     */
    private void selectClassify(SectionDto.ForumdbBean classify, int position) {
        mSection = classify;
        mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(mSection.getName()));
        showLoading();
        mSectionPresenter.getSectionClassify(classify.getFid());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_section;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only a known section can be requested now. Otherwise forumSuccess picks one and triggers
        // the request through selectClassify.
        if (mSection != null) {
            showLoading();
            mSectionPresenter.getSectionClassify(mSection.getFid());
        }
        // The forum tree is fetched in every case, since both the picker and the no-section
        // fallback depend on it.
        mClassifyPresenter.getForum();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    public void getSectionClassifySuccess(List<TypedbBean> classifies) {
        dismissLoading();
        // A null list still dismisses the loading state but leaves the fragment's content
        // unchanged.
        if (classifies != null) {
            fragment.setClassifies(mSection.getFid(), classifies);
        }
    }

    @Override
    public void getSectionClassifyError(String msg) {
        dismissLoading();
        showError(msg);
    }

    @Override
    public void forumSuccess(SectionDto sectionDto) {
        mClassifies = sectionDto.getForumdb();
        // An empty forum list or empty sub-forum list makes get(0) throw, as does a null getFup().
        // The exception is caught and printed, leaving mSection null and no category request sent.
        try {
            // Without a preselected section, open the first sub-forum of the first forum
            if (mSection == null && mClassifies != null) {
                // The assignment sets mSection before the call, and selectClassify sets it again
                // to the same object.
                selectClassify(mSection = mClassifies.get(0).getFup().get(0), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forumError(String msg) {
        showError(msg);
    }
}
