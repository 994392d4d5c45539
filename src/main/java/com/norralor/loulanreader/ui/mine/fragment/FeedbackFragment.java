/*
 * Collects a feedback report: one category from a grid loaded by FeedbackPresenter, a title,
 * content, an optional email and an optional picture from the camera or album through Matisse.
 * mImages holds picture paths plus a trailing empty entry shown by the image grid. Tapping the
 * grid opens a dialog, and onActivityResult puts the chosen path into mImages. Submitting
 * validates the fields, shows a loading state and calls upload, which sends the first path through
 * UploadPresenter while more than one entry remains. Each uploadSuccess removes that path, records
 * the URL in mUrl and calls upload again; once only the empty entry is left, commit sends the
 * feedback with mUrl.
 */
package com.norralor.loulanreader.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpFragment;
import com.common.listener.OnItemClickListener;
import com.common.listener.SingleListener;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.FragmentFeedbackBinding;
import com.norralor.loulanreader.model.dto.FeedbackClassifyDto;
import com.norralor.loulanreader.mvp.contract.common.UploadContract;
import com.norralor.loulanreader.mvp.contract.mine.FeedbackContract;
import com.norralor.loulanreader.mvp.presetner.common.UploadPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.FeedbackPresenter;
import com.norralor.loulanreader.ui.common.adapter.ImageAdapter;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.SelectPhotoDialog;
import com.norralor.loulanreader.ui.mine.adapter.FeedbackClassifyAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.MatisseUtils;
import com.norralor.loulanreader.widget.recycler.GridItemDecoration;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BaseMvpFragment<FragmentFeedbackBinding> implements FeedbackContract.FeedbackView,
        UploadContract.UploadView {

    /**
     * Request codes for the album picker and the camera; onActivityResult handles both the same
     * way.
     */
    private static final int REQ_CODE_SELECT_ALBUM = 1;
    private static final int REQ_CODE_TAKE_PHOTO = 2;

    private int mIndex;
    private FeedbackPresenter mFeedbackPresenter;
    private FeedbackClassifyAdapter mAdapter;
    private ImageAdapter mImageAdapter;
    private UploadPresenter mUploadPresenter;
    /**
     * Local picture paths followed by one empty entry. initData adds the empty entry first, and
     * onActivityResult rebuilds the list as one path plus the empty entry.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * URLs of uploaded pictures, appended by uploadSuccess.
     */
    private List<String> mUrls = new ArrayList<>();
    /**
     * URL of the most recent upload, which is sent with the feedback; it is null when nothing has
     * been uploaded since the last successful send.
     */
    private String mUrl;

    public static FeedbackFragment getInstance(int index) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected Class<FragmentFeedbackBinding> getBindingClass() {
        return FragmentFeedbackBinding.class;
    }

    @Override
    protected void init() {
        super.init();
        if (getArguments() != null) {
            // Without arguments, mIndex keeps its default of 0.
            mIndex = getArguments().getInt("index");
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mFeedbackPresenter = new FeedbackPresenter(this));
        presenters.add(mUploadPresenter = new UploadPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.getRoot().setTag(mIndex);
        mAdapter = new FeedbackClassifyAdapter(mContext);
        mBinding.rvFeedbackClassify.setAdapter(mAdapter);
        // Both grids use four columns, and the decoration's span count is set to match.
        mBinding.rvFeedbackClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        GridItemDecoration decoration = new GridItemDecoration();
        decoration.spanCount(4);
        decoration.space(20, 6);
        mBinding.rvFeedbackClassify.addItemDecoration(decoration);

        mImageAdapter = new ImageAdapter(mContext);
        mBinding.rvImages.setAdapter(mImageAdapter);
        mBinding.rvImages.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBinding.rvImages.addItemDecoration(new GridItemDecoration().spanCount(4).space(20, 20));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<FeedbackClassifyDto>() {
            @Override
            public void onItemClicked(List<FeedbackClassifyDto> list, int position) {
                // Single choice: the tapped category toggles and every other one is cleared. At
                // most one stays selected, and tapping the selected one leaves none.
                list.get(position).setSelect(!list.get(position).isSelect());
                for (int i = 0; i < list.size(); i++) {
                    if (position != i) {
                        list.get(i).setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 999, for example "12/999"; nothing here stops
                // input beyond that count.
                mBinding.tvFontCount.setText(s.length() + "/999");
            }
        });
        mBinding.tvCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                String cid = getSelectCid();
                String title = mBinding.etTitle.getText().toString();
                String content = mBinding.etContent.getText().toString();

                // Checks run in the order category, title, content and stop at the first empty
                // one; the email field is not checked.
                if (CheckUtils.checkEmpty(cid)) {
                    showError("请选择反馈类别");
                    return;
                }
                if (CheckUtils.checkEmpty(title)) {
                    showError("请输入标题");
                    return;
                }
                if (CheckUtils.checkEmpty(content)) {
                    showError("请输入内容");
                    return;
                }
                // Loading is shown before the upload chain and is dismissed by the send or upload
                // callbacks.
                showLoading();
                upload();
            }
        });
        mImageAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClicked(List<String> list, int position) {
                // A tap at any position in the image grid opens the camera/album choice.
                DialogManager.showSelectPhotoDialog(getChildFragmentManager(), new SelectPhotoDialog.OnSelectPhotoListener() {
                    @Override
                    public void onPhoto() {
                        MatisseUtils.takePhoto(mActivity, FeedbackFragment.this, REQ_CODE_TAKE_PHOTO);
                    }

                    @Override
                    public void onAlbum() {
                        MatisseUtils.chooseAlbum(FeedbackFragment.this, REQ_CODE_SELECT_ALBUM);
                    }
                });
            }
        });
    }

    /**
     * Reads the fields again at send time and passes mUrl, which is null when no picture was
     * uploaded, plus an empty last argument.
     */
    private void commit() {
        String cid = getSelectCid();
        String title = mBinding.etTitle.getText().toString();
        String content = mBinding.etContent.getText().toString();
        String email = mBinding.etEmail.getText().toString();

        mFeedbackPresenter.sendFeedback(cid, title, content, email, mUrl, "");
    }

    private void upload() {
        // More than one entry means at least one real path sits before the trailing empty entry.
        // For example, [path, ""] uploads path, while [""] goes straight to commit.
        if (mImages.size() > 1) {
            String path = mImages.get(0);
            mUploadPresenter.upload(path);
        } else {
            commit();
        }
    }

    /**
     * Returns the cid of the first selected category, or an empty string when none is selected,
     * which the submit check rejects.
     */
    private String getSelectCid() {
        List<FeedbackClassifyDto> data = mAdapter.getData();
        for (FeedbackClassifyDto dto : data) {
            if (dto.isSelect()) {
                return dto.getCid();
            }
        }
        return "";
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the image list with only the empty entry, so the grid has an item to tap.
        mImages.add("");
        mImageAdapter.setData(mImages);
        // Categories load asynchronously; until getFeedbackClassifySuccess the category grid is
        // empty and submit fails the category check.
        mFeedbackPresenter.getFeedbackClassify();
    }

    @Override
    public void getFeedbackClassifySuccess(List<FeedbackClassifyDto> data) {
        mAdapter.setData(data);
    }

    @Override
    public void getFeedbackClassifyError(String msg) {
        showError(msg);
    }

    @Override
    public void sendFeedbackSuccess() {
        showSuccess("提交成功");
        clearInput();
        mUrl = null;
        // Clears the text fields and the last upload URL; the selected category and image entries stay as they were.
        dismissLoading();
    }

    private void clearInput() {
        mBinding.etTitle.setText("");
        mBinding.etContent.setText("");
        mBinding.etEmail.setText("");
    }

    @Override
    public void sendFeedbackError(String msg) {
        showError(msg);
        dismissLoading();
    }

    @Override
    public void uploadSuccess(String url) {
        // Removing the uploaded path at index 0 shrinks the list, so the next upload call either
        // sends the next path or, with only the empty entry left, commits.
        mUrls.add(url);
        mImages.remove(0);
        mUrl = url;
        upload();
    }

    @Override
    public void uploadProgress(long currentBytes, long totalBytes) {
    }

    @Override
    public void uploadError(String msg) {
        // An upload failure ends the chain without sending feedback, and mImages keeps the paths
        // that were not sent.
        showError(msg);
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQ_CODE_SELECT_ALBUM:
            case REQ_CODE_TAKE_PHOTO:
                List<String> selectPath = Matisse.obtainPathResult(data);
                // An empty selection leaves the current images unchanged.
                if (selectPath.size() <= 0) { // 没有选择图片
                    return;
                }
                String path = selectPath.get(0);
                // Only the first picked path is kept and it replaces every earlier entry, so the
                // grid holds one image, followed by the empty entry that upload() leaves unsent.
                mImages.clear();
                mImages.add(path);
                mImages.add("");
                mImageAdapter.setData(mImages);
                mImageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
