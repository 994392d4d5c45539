/*
 * Uploads one file and returns the URL the server gives for it. upload builds a signed multipart
 * form in the same way as the book upload, but with api gongdan, action pic_upload and the file
 * part named sltFile. Byte progress comes from the UploadRequestBody observer, and on success only
 * the url from FeedbackUploadDto is passed to the view.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.common.utils.SignUtils;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.FeedbackUploadDto;
import com.norralor.loulanreader.mvp.contract.common.UploadContract;
import com.norralor.loulanreader.utils.upload.FileUploadObserver;
import com.norralor.loulanreader.utils.upload.UploadRequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<UploadContract.UploadView> implements UploadContract.IUploadPresenter {

    public UploadPresenter(UploadContract.UploadView mView) {
        super(mView);
    }

    @Override
    public void upload(String path) {
        File file = new File(path);
        // A missing path is reported to the view with a file-not-found message, and no request is
        // sent.
        if(!file.exists()) {
            mView.uploadError("文件不存在");
            return;
        }

        String fileName = file.getName();

        // The UTF-8 URL-encoded name is used as the part's filename; if encoding throws, the raw
        // name stays.
        try{
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The time is shared by the sign and the time field. The sign is the lowercased MD5 of
        // api, time, a fixed salt and action, joined in that order.
        long time = System.currentTimeMillis();
        String api = "gongdan";
        String action = "pic_upload";
        String sign = SignUtils.md5(api + time + "SIGN_SALT_PLACEHOLDER" + action).toLowerCase();

        // Write failures seen by this observer go to uploadError, just as request failures do.
        UploadRequestBody uploadRequestBody = new UploadRequestBody(file, new FileUploadObserver<RequestBody>() {
            @Override
            protected void onProgress(long progress, long total) {
                if(mView != null) {
                    mView.uploadProgress(progress, total);
                }
            }

            @Override
            protected void onSuccess(RequestBody requestBody) {

            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                if(mView != null) {
                    mView.uploadError(errorMsg);
                }
            }
        });

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountManager.getInstance().getSessionId())
                .addFormDataPart("sltFile", fileName, uploadRequestBody)
                .build();

        getApiService().forumWorkUpload(body).compose(apply())
                .subscribe(new RequestCallBack<FeedbackUploadDto>() {
                    @Override
                    public void onSuccess(FeedbackUploadDto dto, String msg) {
                        if(mView != null) {
                            // Only the url from the response reaches the view.
                            mView.uploadSuccess(dto.getUrl());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(mView != null) {
                            mView.uploadError(msg);
                        }
                    }
                });
    }
}
