/*
 * Handles the two book-upload requests of ApiService, which share no state. analyse sends an id
 * and returns an UploadBookDto. upload posts a file as a signed multipart form. Byte progress
 * comes from an UploadRequestBody observer while the body is written, and the request's own
 * callback reports the final outcome. Each result reaches the view only when mView is not null.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.common.utils.SignUtils;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.UploadBookDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.common.UploadBookContract;
import com.norralor.loulanreader.utils.upload.FileUploadObserver;
import com.norralor.loulanreader.utils.upload.UploadRequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadBookPresenter extends BasePresenter<UploadBookContract.UploadBookView> implements UploadBookContract.IUploadBookPresenter {

    public UploadBookPresenter(UploadBookContract.UploadBookView mView) {
        super(mView);
    }

    @Override
    public void analyse(String id) {
        Map<String, Object> params = new HashMap<>();
        // The caller's id is sent under the key booksubject and is the only parameter of the
        // request.
        params.put("booksubject", id);
        ((ApiService) getApiService(ApiService.class))
                .analyse(params).compose(apply()).subscribe(new RequestCallBack<UploadBookDto>() {
            @Override
            public void onSuccess(UploadBookDto dto, String msg) {
                if (mView != null) {
                    mView.analyseSuccess(dto);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.analyseError(msg);
                }
            }
        });
    }

    @Override
    public void upload(File file) {
        // A missing file makes the method return with no request and no view callback.
        if(!file.exists()) {
            return;
        }

        String fileName = file.getName();

        // The name is URL-encoded as UTF-8 for the form part's filename; for example, a space
        // becomes "+". If encoding throws, the raw name is kept.
        try{
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The same time value goes into both the signature and the time field, so the two must
        // stay in step. The sign is the lowercased MD5 of the api name, the time, a fixed salt and
        // the action, joined in that order.
        long time = System.currentTimeMillis();
        String api = "postnew";
        String action = "attach";
        String sign = SignUtils.md5(api + time + "SIGN_SALT_PLACEHOLDER" + action).toLowerCase();

        // This observer only reports progress and write failures. Overall success comes from the
        // request callback below, so an error can reach the view from either path.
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

        // The form carries time, sign, the current session id and the file under the part name
        // attach.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountManager.getInstance().getSessionId())
                .addFormDataPart("attach", fileName, uploadRequestBody);

        ((ApiService) getApiService(ApiService.class))
                .postAttach(builder.build())
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    // The response body is ignored, and the view gets back the file that was
                    // uploaded.
                    @Override
                    public void onSuccess(Object obj, String msg) {
                        if(mView != null) {
                            mView.uploadSuccess(file);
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
