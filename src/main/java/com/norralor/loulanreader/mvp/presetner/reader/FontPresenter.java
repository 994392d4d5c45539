/*
 * Builds the font list shown by the reader. The server's list of fonts is checked against .ttf
 * files in the app's "fonts" directory. Each font found on disk is marked downloaded and given its
 * local path, and it is flagged used when that path equals ReadConfig's current font type. A
 * default entry built in the constructor is then put at the front of the list. It stays flagged
 * used unless some downloaded font matched.
 */
package com.norralor.loulanreader.mvp.presetner.reader;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.common.utils.file.FileManager;
import com.norralor.loulanreader.model.dto.FontListDto;
import com.norralor.loulanreader.mvp.contract.reader.FontContract;
import com.norralor.loulanreader.ui.reader.ReadConfig;
import com.norralor.loulanreader.utils.CheckUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class FontPresenter extends BasePresenter<FontContract.FontView> implements FontContract.IFontPresenter {
    /**
     * A single default entry per presenter, created already downloaded and used. The same object
     * is inserted at index 0 on each successful load.
     */
    private FontListDto mDefaultFont;

    public FontPresenter(FontContract.FontView view) {
        super(view);
        mDefaultFont = new FontListDto();
        mDefaultFont.setDownloaded(true);
        mDefaultFont.setName("默认");
        mDefaultFont.setUsed(true);
    }

    @Override
    public void getFontList() {
        HashMap<String, Object> params = new HashMap<>();
        getApiService().getFontList(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<FontListDto>>() {
                    @Override
                    public void onSuccess(List<FontListDto> data, String statusInfo) {
                        boolean used = false;
                        for (FontListDto f : data) {
                            // The expected file is the fonts directory, a separator, the font name
                            // and ".ttf". A font named "Song" is looked for as Song.ttf in that
                            // directory.
                            File file = new File(FileManager.getInstance().getFileConfig().getAppFile("fonts") + File.separator + f.getName() + ".ttf");
                            if (file.exists()) {
                                f.setDownloaded(true);
                                f.setLocalPath(file.getAbsolutePath());
                                // ReadConfig.getFontType() is compared with the absolute local
                                // path, so the config must hold a full file path for a match.
                                f.setUsed(CheckUtils.checkEqual(ReadConfig.getFontType(), f.getLocalPath()));
                                if (!used) {
                                    // used only changes from false to true, so it stays true once
                                    // any downloaded font has matched, whatever later fonts hold.
                                    used = CheckUtils.checkEqual(ReadConfig.getFontType(), f.getLocalPath());
                                }
                            }
                        }
                        // the default font is only marked as used when no downloaded font is selected
                        if (used) {
                            mDefaultFont.setUsed(false);
                        }
                        // Putting the default first shifts every server font down by one index in
                        // the list the view receives.
                        data.add(0, mDefaultFont);
                        if (mView != null)
                            mView.getFontListSuccess(data);
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.getFontListError(info);
                    }
                });
    }


}
