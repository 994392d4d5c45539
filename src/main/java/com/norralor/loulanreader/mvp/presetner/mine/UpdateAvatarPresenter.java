/*
 * Uploads a local image file as the user's avatar in a signed multipart form request. updateAvatar
 * checks that the file exists, then builds a form with a timestamp, an MD5 signature, the session
 * id, a face type and the file part. It sends the form and on success hands the original local
 * path back to the view.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.common.utils.SignUtils;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.mvp.contract.mine.UpdateAvatarContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateAvatarPresenter extends BasePresenter<UpdateAvatarContract.UpdateAvatarView>
        implements UpdateAvatarContract.IUpdateAvatarPresenter {

    public UpdateAvatarPresenter(UpdateAvatarContract.UpdateAvatarView view) {
        super(view);
    }


    @Override
    public void updateAvatar(String path) {
        File file = new File(path);
        // A missing file reports an error at once and makes no network request.
        if (!file.exists()) {
            mView.updateAvatarError("文件不存在");
            return;
        }
        String name = file.getName();
        try {
            // The file name is URL-encoded as UTF-8 before it becomes the upload part's filename;
            // if encoding throws, the raw name from getName is kept.
            name = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/form-data"), file);
        // One clock read feeds both the "time" field and the signature; reading it twice could
        // give a sign that does not match the sent time.
        long timeInMillis = System.currentTimeMillis();
        // The signature is the lowercased MD5 of the literal "profile", the millisecond timestamp
        // and a fixed suffix, joined in that order.
        String sign = SignUtils.md5("profile" + timeInMillis + "YOUR_SIGN_SALT").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("time", String.valueOf(timeInMillis))
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountManager.getInstance().getSessionId())
                .addFormDataPart("facetype", "3")
                .addFormDataPart("upload", name, requestBody);

        getApiService()
                .updateAvatar(builder.build())
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        if (mView != null) {
                            // path is the method argument, so the view gets the local file path it
                            // asked to upload, not anything from the response.
                            mView.updateAvatarSuccess(path);
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (mView != null) {
                            mView.updateAvatarError(error);
                        }
                    }
                });
    }
}
