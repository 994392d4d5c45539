/*
 * Lists fonts fetched by FontPresenter and lets the user download one or pick one that is already
 * downloaded. initData asks the presenter for the list, and getFontListSuccess or getFontListError
 * reports back. The adapter's onDownload opens a DownloadDialog that saves the file under the
 * app's "fonts" directory and marks the entry downloaded. onUse stores the entry's local path
 * through ReadConfig.setKeyFontType, returns RESULT_OK and closes the screen.
 */
package com.norralor.loulanreader.ui.reader;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.presenter.BasePresenter;
import com.common.base.view.BaseMvpActivity;
import com.common.utils.AppUtils;
import com.common.utils.file.FileManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.databinding.ActivityFontBinding;
import com.norralor.loulanreader.model.dto.FontListDto;
import com.norralor.loulanreader.mvp.contract.reader.FontContract;
import com.norralor.loulanreader.mvp.presetner.reader.FontPresenter;
import com.norralor.loulanreader.ui.dialog.DialogManager;
import com.norralor.loulanreader.ui.dialog.DownloadDialog;
import com.norralor.loulanreader.ui.reader.adapter.FontAdapter;
import com.norralor.loulanreader.widget.recycler.ListDividerDecoration;

import java.io.File;
import java.util.List;

/**
 * Describe：字体
 */
public class FontActivity extends BaseMvpActivity<ActivityFontBinding> implements FontContract.FontView {
    private FontPresenter mFontPresenter;
    private FontAdapter mAdapter;

    /**
     * Started for a result; the result carries no Intent data, so the caller must re-read
     * ReadConfig.getFontType when it sees RESULT_OK.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FontActivity.class), requestCode);
    }

    @Override
    protected Class<ActivityFontBinding> getBindingClass() {
        return ActivityFontBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenterList) {
        // Assigning inside the add call keeps a field reference for initData while still
        // registering the presenter in the base class's list.
        mPresenterList.add(mFontPresenter = new FontPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("字体");

        // The adapter must be created here, before initListener attaches its listener, or
        // setOnFontListener would hit a null field.
        mAdapter = new FontAdapter(mContext);
        mBinding.rvFonts.setAdapter(mAdapter);
        mBinding.rvFonts.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvFonts.addItemDecoration(new ListDividerDecoration(1.0f, AppUtils.getColor(R.color.colorF5F5F5)));
    }

    @Override
    protected void initData() {
        super.initData();

        mFontPresenter.getFontList();
    }

    @Override
    protected void initListener() {
        super.initListener();

        mAdapter.setOnFontListener(new FontAdapter.OnFontListener() {
            @Override
            public void onDownload(FontListDto fontListDto) {
                // The file name is the font name plus ".ttf", so two entries with the same name
                // share one target file.
                DialogManager.showDownloadDialog(getSupportFragmentManager(), fontListDto.getUrl(),
                        FileManager.getInstance().getFileConfig().getAppFile("fonts"),
                        fontListDto.getName() + ".ttf", false, new DownloadDialog.OnDownloadListener() {
                            @Override
                            public void onCancel(DownloadDialog dialog) {

                            }

                            @Override
                            public void onSuccess(DownloadDialog dialog, File file) {

                            }

                            @Override
                            public void onSuccess(DownloadDialog dialog, String content) {
                                // This success variant treats content as the saved file's path.
                                // Marking the entry downloaded and refreshing the whole list lets
                                // the adapter redraw the row with its new state.
                                fontListDto.setLocalPath(content);
                                fontListDto.setDownloaded(true);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(DownloadDialog dialog, String content) {
                                showError(content);
                            }
                        });
            }

            @Override
            public void onUse(FontListDto fontListDto) {
                // The path stored here is what ReadConfig.getFontType later returns to readers of
                // the setting.
                ReadConfig.setKeyFontType(fontListDto.getLocalPath());
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_font;
    }

    @Override
    public void getFontListSuccess(List<FontListDto> data) {
        // Replaces the adapter's data with the fetched list.
        mAdapter.setData(data);
    }

    @Override
    public void getFontListError(String message) {
        showError(message);
    }
}
