/*
 * Lets the user compose a new post: pick a section and a classification from drop-down dialogs
 * anchored to their pickers, type a title and body, optionally attach an album image, and submit.
 * Section and classification lists load lazily. Each show method requests its list when it is
 * missing, and the presenter's success callback stores the list and calls the show method again.
 * Picking a different section clears the chosen classification. After a successful post, a cached
 * daily sign task may be reported through FinishSignTaskPresenter before the screen closes and the
 * new post opens.
 */
package com.norralor.loulanreader.ui.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityPublishBinding;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.model.dto.PublishResultDto;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.mvp.contract.classify.SectionContract;
import com.norralor.loulanreader.mvp.contract.common.FinishSignTaskContract;
import com.norralor.loulanreader.mvp.contract.publish.PublishContract;
import com.norralor.loulanreader.mvp.contract.publish.PublishSectionContract;
import com.norralor.loulanreader.mvp.presetner.classify.SectionPresenter;
import com.norralor.loulanreader.mvp.presetner.common.FinishSignTaskPresenter;
import com.norralor.loulanreader.mvp.presetner.publish.PublishPresenter;
import com.norralor.loulanreader.mvp.presetner.publish.PublishSectionPresenter;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.adapter.ImageAdapter;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.MatisseUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class PublishActivity extends BaseMvpActivity<ActivityPublishBinding> implements PublishContract.PublishView, PublishSectionContract.PublishSectionView, SectionContract.SectionView, FinishSignTaskContract.FinishSignTaskView {
    public static void start(Context context) {
        context.startActivity(new Intent(context, PublishActivity.class));
    }

    private PublishPresenter mPublishPresenter;
    private PublishSectionPresenter mPublishSectionPresenter;
    private SectionPresenter mSectionPresenter;
    private FinishSignTaskPresenter mFinishSignTaskPresenter;

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mPublishPresenter = new PublishPresenter(this));
        presenters.add(mPublishSectionPresenter = new PublishSectionPresenter(this));
        presenters.add(mSectionPresenter = new SectionPresenter(this));
        presenters.add(mFinishSignTaskPresenter = new FinishSignTaskPresenter(this));
    }

    private ImageAdapter mImageAdapter;

    @Override
    protected Class<ActivityPublishBinding> getBindingClass() {
        return ActivityPublishBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("发帖");

        mImageAdapter = new ImageAdapter(mContext);
        mBinding.rvImages.setAdapter(mImageAdapter);
        mBinding.rvImages.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Seeds the grid with one empty path; the click handler below opens the album only for an
        // item whose path is empty, so this entry acts as the add-image slot.
        mImageAdapter.setData("", true);
    }

    /**
     * Request code matched in onActivityResult to recognise the album picker's result.
     */
    private static final int REQUEST_CODE_ALBUM = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the grid unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data != null) {
            if (requestCode == REQUEST_CODE_ALBUM) {
                List<String> result = Matisse.obtainPathResult(data);
                if (result.size() > 0) {
                    // Only the first returned path is used and handed to the adapter with index 0;
                    // an empty result changes nothing.
                    String cameraPath = result.get(0);
                    mImageAdapter.setData(cameraPath, 0);
                }
            }
        }
    }

    /**
     * Checks section, classification, title and body in that order and reports only the first one
     * that fails CheckUtils.checkEmpty, so the user fixes one field at a time.
     */
    private boolean checkInput() {
        String title = mBinding.etTitle.getText().toString();
        String content = mBinding.etContent.getText().toString();

        if (CheckUtils.checkEmpty(mSectionId)) {
            showError("请选择板块");
            return false;
        }
        if (CheckUtils.checkEmpty(mClassifyId)) {
            showError("请选择分类");
            return false;
        }
        if (CheckUtils.checkEmpty(title)) {
            showError("请输入标题");
            return false;
        }

        if (CheckUtils.checkEmpty(content)) {
            showError("请输入内容");
            return false;
        }
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvPublish.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                //最简单检测
                if (!checkInput()) {
                    return;
                }

                // With no entries in the adapter the plain post call is used, otherwise its paths
                // go up with postWithFile; title and body are read again from the fields rather
                // than taken from checkInput.
                List<String> files = mImageAdapter.getData();
                if (files.size() <= 0) {
                    mPublishPresenter.post(mSectionId, mClassifyId, mBinding.etTitle.getText().toString(), mBinding.etContent.getText().toString());
                } else {
                    mPublishPresenter.postWithFile(mSectionId, mClassifyId, mBinding.etTitle.getText().toString(), mBinding.etContent.getText().toString(), files);
                }
            }
        });

        mBinding.tvSelectSection.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showSectionDialog();
            }
        });
        mBinding.tvSelectClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showClassifyDialog();
            }
        });

        mImageAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClicked(List<String> data, int position) {
                if (TextUtils.isEmpty(data.get(position))) {
                    //进入相册
                    MatisseUtils.chooseOneAlbum(mActivity, REQUEST_CODE_ALBUM);
                }
            }
        });
    }

    /**
     * Tid of the just-created post, held across the sign-task request so finishTaskSuccess can
     * open it.
     */
    private String mTid;

    @Override
    public void postSuccess(PublishResultDto result) {
        SignTaskDto task = CacheManager.getObject("SIGN_TASK_FIRST_DAY_POST", SignTaskDto.class);
        // When the cached task's getTask() is 0, the activity stays open. The post is opened only
        // after the task request answers, in finishTaskSuccess or finishTaskError. The task list
        // may not be cached yet.
        if (task != null && task.getTask() == 0) {
            mTid = result.getTid();
            mFinishSignTaskPresenter.finishTask(task.getId(), "发帖成功,您已完成每天发帖任务，请到签到页领取");
        } else {
            // Direct path, taken when nothing is cached or getTask() is not 0: confirm, open the
            // new post and close this screen.
            showSuccess("发帖成功");
            PostDetailActivity.start(mContext, result.getTid());
            finish();
        }
    }

    @Override
    public void postError(String error) {
        showError(error);
    }

    private List<SectionDto.ForumdbBean> mSections;

    @Override
    public void getPublishSectionSuccess(List<SectionDto.ForumdbBean> results) {
        // Caching the list lets later taps on the section picker open the dialog without a new
        // request; the dialog is shown straight away for the tap that caused the fetch.
        mSections = results;
        showSectionDialog();
    }

    @Override
    public void getPublishSectionError(String error) {
        showError(error);
    }

    @Override
    public void forumCommunicationClassifySuccess(List<SectionDto.ForumdbBean> results) {
        // SectionPresenter's section-list callback fills the same cache and opens the same dialog.
        mSections = results;
        showSectionDialog();
    }

    private void showSectionDialog() {
        // First use: fetch the list instead of showing; the success callback calls back into this
        // method.
        if (mSections == null) {
            mPublishSectionPresenter.getPublishSection();
            return;
        }
        // The dialog sits directly under the picker and is as wide as it, e.g. a picker whose top
        // is at screen y 300 with height 48 places the dialog at y 348.
        int width = mBinding.tvSelectSection.getMeasuredWidth();
        int[] location = new int[2];
        mBinding.tvSelectSection.getLocationOnScreen(location);
        DialogManager.showSelectSectionDialog(getSupportFragmentManager(), width, location[0], location[1] + mBinding.tvSelectSection.getMeasuredHeight() , mSections, new OnItemClickListener<SectionDto.ForumdbBean>() {
            @Override
            public void onItemClicked(List<SectionDto.ForumdbBean> data, int position) {
                // A different section clears the classification list and choice, because
                // classifications are fetched per section id; picking the same section again keeps
                // them.
                if (!TextUtils.equals(mSectionId, data.get(position).getFid())) {
                    mClassifies = null;
                    mClassifyId = null;
                    mBinding.tvSelectClassify.setText("选择分类");
                }
                mBinding.tvSelectSection.setText(CheckUtils.getHtmlSpan(data.get(position).getName()));

                mSectionId = data.get(position).getFid();
            }
        });
    }

    private List<TypedbBean> mClassifies;

    private void showClassifyDialog() {
        // Both the section list and a chosen section id are required, since the classification
        // request takes that id.
        if (mSections == null || CheckUtils.checkEmpty(mSectionId)) {
            showError("请先选择板块");
            return;
        }
        // mClassifies is null until fetched for the current section and is reset on every section
        // change, so a switch forces a new fetch.
        if (mClassifies == null) {
            mSectionPresenter.getSectionClassify(mSectionId);
            return;
        }

        int width = mBinding.tvSelectClassify.getMeasuredWidth();
        int[] location = new int[2];
        mBinding.tvSelectClassify.getLocationOnScreen(location);
        DialogManager.showSelectClassifyDialog(getSupportFragmentManager(), width, location[0], location[1] + mBinding.tvSelectClassify.getMeasuredHeight(), mClassifies, new OnItemClickListener<TypedbBean>() {
            @Override
            public void onItemClicked(List<TypedbBean> data, int position) {
                mBinding.tvSelectClassify.setText(CheckUtils.getHtmlSpan(data.get(position).getName()));
                // Only the classification id is kept for posting; the label is the item name
                // passed through CheckUtils.getHtmlSpan.
                mClassifyId = data.get(position).getId();
            }
        });
    }

    private String mSectionId;
    private String mClassifyId;

    @Override
    public void forumCommunicationClassifyError(String error) {
        showError(error);
    }

    @Override
    public void getSectionClassifySuccess(List<TypedbBean> results) {
        mClassifies = results;
        showClassifyDialog();
    }

    @Override
    public void getSectionClassifyError(String error) {
        showError(error);
    }

    @Override
    public void finishTaskSuccess(String message) {
        //发帖成功
        showSuccess(message);
        // Opens the post and closes only when postSuccess saved a tid; otherwise the screen stays
        // open after the message.
        if (!TextUtils.isEmpty(mTid)) {
            PostDetailActivity.start(mContext, mTid);
            finish();
        }
    }

    @Override
    public void finishTaskError(String error) {
        //发帖成功
        showSuccess("发帖成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }
}
