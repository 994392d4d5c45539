/*
 * Form for uploading a novel: the user picks a cover from the album, chooses a section and a
 * category from two lists, and fills in title, author, status, tags and description before
 * submitting. initData asks PostBookPresenter for sections. Clicking a section loads its types
 * into the second list, and each list keeps one selected item through isSelect flags that getFid
 * and getClassifyId read at submit time. A picked cover is compressed with Luban into an app
 * folder and kept in mCoverFile for the post. Successful posting or deleting finishes the screen.
 */
package com.norralor.loulanreader.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.listener.OnItemClickListener;
import com.common.utils.file.FileManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityPostBookBinding;
import com.norralor.loulanreader.model.dto.BookSectionDto;
import com.norralor.loulanreader.mvp.contract.common.PostBookContract;
import com.norralor.loulanreader.mvp.presetner.common.PostBookPresenter;
import com.norralor.loulanreader.ui.common.adapter.BookClassifyAdapter;
import com.norralor.loulanreader.ui.common.adapter.BookSectionAdapter;
import com.norralor.loulanreader.utils.MatisseUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description: 小说上传页面
 */
public class PostBookActivity extends BaseMvpActivity<ActivityPostBookBinding> implements PostBookContract.PostBookView {
    /**
     * Request code handed to MatisseUtils for the album picker and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_ALBUM = 1;
    private PostBookPresenter mPostBookPresenter;
    private BookSectionAdapter mSectionAdapter;
    private BookClassifyAdapter mClassifyAdapter;
    /**
     * Filled from the "subject" extra in init and shown as both the file name and the default book
     * title.
     */
    private String path;
    private String author;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, PostBookActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Stores path under the "subject" key, the key init reads, together with the author.
     */
    public static void start(Context context, String path, String author) {
        Intent intent = new Intent(context, PostBookActivity.class);
        intent.putExtra("subject", path);
        intent.putExtra("author", author);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        path = getIntent().getStringExtra("subject");
        author = getIntent().getStringExtra("author");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mPostBookPresenter = new PostBookPresenter(this));
    }

    @Override
    protected Class<ActivityPostBookBinding> getBindingClass() {
        return ActivityPostBookBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("小说上传");
        mSectionAdapter = new BookSectionAdapter(mContext);
        mBinding.recyclerview.setAdapter(mSectionAdapter);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        mClassifyAdapter = new BookClassifyAdapter(mContext);
        mBinding.recyclerview2.setAdapter(mClassifyAdapter);
        mBinding.recyclerview2.setLayoutManager(new LinearLayoutManager(mContext));
        // The book block starts visible, with the passed name in the file label and title field
        // and the passed author in the author field.
        mBinding.llBook.setVisibility(View.VISIBLE);
        mBinding.tvFileName.setText(path);
        mBinding.etAuthor.setText(author);
        mBinding.etBookName.setText(path);

    }

    @Override
    protected void initData() {
        super.initData();
        // Sections must be loaded before a choice is possible; getClassifySuccess fills the first
        // list.
        mPostBookPresenter.getClassify();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying data is handled, so a cancelled picker changes
        // nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_ALBUM) {
                List<String> list = Matisse.obtainPathResult(data);
                // Only the first returned path is used, and an empty result is ignored.
                if (list.size() > 0) {
                    String s = list.get(0);
                    // The loading indicator is dismissed in onSuccess or onError.
                    showLoading();
                    saveFileAndCompressPic(mContext, new File(s), new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            dismissLoading();
                            // The compressed file, not the original, is kept for submission; if no
                            // cover is ever picked, mCoverFile stays null and null goes to
                            // postBook.
                            mCoverFile = file;
                            Glide.with(mActivity).load(file).into(mBinding.ivCover);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            showError("图片压缩失败");
                        }
                    });
                }


            }
        }


    }

    /**
     * Target folder for compressed images, resolved once when the class is initialized, via
     * FileManager's app file config under "LuBan".
     */
    private static String sTargetPath = FileManager.getInstance().getFileConfig().getAppFile("LuBan");

    public static void saveFileAndCompressPic(Context context, File picFile, OnCompressListener cb) {
        // Luban compresses in the background and reports through cb; ignoreBy(100) is a size
        // threshold in KB below which images are not compressed.
        Luban.with(context)
                .load(picFile)                     // 传人要压缩的图片
                .ignoreBy(100)                 // 忽略不压缩图片的大小
                .setTargetDir(sTargetPath)        // 设置压缩后文件存储位置
                .setCompressListener(cb)            // 设置回调
                .launch();
    }

    private File mCoverFile;

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatisseUtils.chooseOneAlbum(mActivity, REQUEST_CODE_ALBUM);
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The block is hidden and the label cleared right away, before the presenter
                // reports whether the delete succeeded.
                mBinding.llBook.setVisibility(View.GONE);
                mBinding.tvFileName.setText("");
                mPostBookPresenter.deleteBook();
            }
        });

        mSectionAdapter.setOnItemClickListener(new OnItemClickListener<BookSectionDto>() {
            @Override
            public void onItemClicked(List<BookSectionDto> list, int position) {
                // Replaces the second list with the clicked section's types and shows it, then
                // clears every section flag and sets only the clicked one so getFid finds a single
                // selection.
                mClassifyAdapter.setData(list.get(position).getType(), true);
                mBinding.recyclerview2.setVisibility(View.VISIBLE);
                for (BookSectionDto bookSectionDto : list) {
                    bookSectionDto.setSelect(false);
                }
                list.get(position).setSelect(true);
                mSectionAdapter.notifyDataSetChanged();
            }
        });

        mClassifyAdapter.setOnItemClickListener(new OnItemClickListener<BookSectionDto.TypeBean>() {
            @Override
            public void onItemClicked(List<BookSectionDto.TypeBean> list, int position) {
                // Same single-selection pattern for types: clear all flags, mark the clicked item,
                // redraw.
                for (BookSectionDto.TypeBean bookSectionDto : list) {
                    bookSectionDto.setSelect(false);
                }
                list.get(position).setSelect(true);
                mClassifyAdapter.notifyDataSetChanged();
            }
        });

        mBinding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run as name, author, description, then section, stopping at the first
                // failure; tags and category are optional, and an unselected category sends an
                // empty id.
                String headName = mBinding.etBookName.getText().toString();
                if (TextUtils.isEmpty(headName)) {
                    showError("请输入书名");
                    return;
                }
                String author = mBinding.etAuthor.getText().toString();
                if (TextUtils.isEmpty(author)) {
                    showError("请输入作者");
                    return;
                }
                // Status is "1" when the finished radio button is checked and "0" otherwise.
                String full = "0";
                if (mBinding.rbFinished.isChecked()) {
                    full = "1";
                }
                String desc = mBinding.etDesc.getText().toString();
                if (TextUtils.isEmpty(desc)) {
                    showError("请输入简介");
                    return;
                }

                String label = mBinding.etTag.getText().toString();

                String fid = getFid();
                if (TextUtils.isEmpty(fid)) {
                    showError("请选择版块");
                    return;
                }

                mPostBookPresenter.postBook(headName, author, full, label, fid, getClassifyId(), desc, mCoverFile);

            }
        });

    }

    private String getFid() {
        // Returns the fid of the first selected section, or an empty string when none is selected,
        // which the submit handler treats as missing.
        for (BookSectionDto bookSectionDto : mSectionAdapter.getData()) {
            if (bookSectionDto.isSelect()) {
                return bookSectionDto.getFid();
            }
        }
        return "";
    }

    private String getClassifyId() {
        // Returns the first selected type id or an empty string; only the types currently loaded
        // into the second list are scanned.
        for (BookSectionDto.TypeBean bookSectionDto : mClassifyAdapter.getData()) {
            if (bookSectionDto.isSelect()) {
                return bookSectionDto.getTypeid();
            }
        }
        return "";
    }

    @Override
    public void uploadSuccess() {

    }

    @Override
    public void uploadError(String msg) {

    }

    @Override
    public void getClassifySuccess(List<BookSectionDto> dtoList) {
        mSectionAdapter.setData(dtoList, true);

    }

    @Override
    public void getClassifyError(String msg) {
        showError(msg);
    }

    @Override
    public void checkBookNameSuccess(String msg) {
        showSuccess(msg);
    }

    @Override
    public void checkBookNameError(String msg) {
        showError(msg);
    }

    @Override
    public void postBookNameSuccess() {
        showSuccess("发布成功");
        // The form closes once posting succeeds.
        finish();
    }

    @Override
    public void postBookNameError(String msg) {
        showError(msg);
    }

    @Override
    public void deleteBookSuccess(String msg) {
        showSuccess(msg);
        // Deletion success also closes the screen; the book block was already hidden when delete
        // was pressed.
        finish();
    }

    @Override
    public void deleteBookError(String msg) {
        showError(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_book;
    }
}
