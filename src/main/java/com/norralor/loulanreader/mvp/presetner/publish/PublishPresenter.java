/*
 * Publishes a forum post in one of two forms, and both send their result to the view's postSuccess
 * or postError. post sends only the form fields as a plain parameter map. postWithFile builds a
 * multipart form itself, adding a timestamp, an MD5 signature derived from that timestamp, the
 * current session id and one part per existing attachment file. The two methods share no state and
 * may be called independently.
 */
package com.norralor.loulanreader.mvp.presetner.publish;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.common.utils.SignUtils;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.PublishResultDto;
import com.norralor.loulanreader.mvp.contract.publish.PublishContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PublishPresenter extends BasePresenter<PublishContract.PublishView> implements PublishContract.IPublishPresenter {

    public PublishPresenter(PublishContract.PublishView view) {
        super(view);
    }

    @Override
    public void post(String fid, String pType, String title, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("fid", fid);
        params.put("atc_title", title);
        params.put("atc_content", content);
        // atc_convert is fixed at 1 here and in the multipart form, so both paths ask the server
        // for the same conversion of the content.
        params.put("atc_convert", 1);
        params.put("p_type", pType);

        getApiService().post(params)
                .compose(apply())
                .subscribe(new RequestCallBack<PublishResultDto>() {
                    @Override
                    public void onSuccess(PublishResultDto data, String statusInfo) {
                        if (mView != null)
                            mView.postSuccess(data);
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.postError(info);
                    }
                });
    }

    @Override
    public void postWithFile(String fid, String pType, String title, String content, List<String> files) {

        // The one timestamp feeds both the signature and the "time" field. The server can then
        // recompute the hash from the sent time, which would fail if the clock were read twice.
        long currentTimeMillis = System.currentTimeMillis();

        // request signature: md5 of action name, timestamp and shared secret
        String str = "post" + currentTimeMillis+ "SIGN_SECRET_PLACEHOLDER";
        // The hash input is "post", then the decimal milliseconds, then the secret, with no
        // separators. For time 1000 it is "post1000" followed by the secret. The hex digest is
        // lowercased before sending.
        String sign = SignUtils.md5(str).toLowerCase();


        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("time", String.valueOf(currentTimeMillis));
        multipartBuilder.addFormDataPart("sign", sign);
        multipartBuilder.addFormDataPart("atc_title", title);
        multipartBuilder.addFormDataPart("atc_content", content);
        multipartBuilder.addFormDataPart("atc_convert", "1");
        multipartBuilder.addFormDataPart("fid", fid);
        multipartBuilder.addFormDataPart("p_type", pType);
        // The session id is read from the account singleton when the form is built, not when the
        // presenter is created.
        multipartBuilder.addFormDataPart("sessionid", AccountManager.getInstance().getSessionId());


        // i is the position in the input list, not a count of added parts, so skipped files leave
        // gaps. If files[1] is missing, the parts are attachment_0 and attachment_2.
        for (int i = 0; i < files.size(); i++) {
            String pathname = files.get(i);
            File file = new File(pathname);
            // Paths that do not exist are silently left out, and no error reaches the view.
            if (file.exists()) {
                String fileName = file.getName();
                try {
                    // Encoding the name keeps non-ASCII file names intact in the part header. If
                    // encoding throws, the raw name from the line above is used instead. UTF-8 is
                    // a charset every Java platform must support.
                    fileName = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Every attachment goes out with the generic octet-stream type, whatever its
                // extension.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                multipartBuilder.addFormDataPart("attachment_" + i, fileName, requestBody);
            }
        }
        MultipartBody multipartBody = multipartBuilder.build();

        // This is the overload of post that takes the whole multipart body, in place of the map
        // used by the plain post method.
        getApiService().post(multipartBody)
                .compose(apply())
                .subscribe(new RequestCallBack<PublishResultDto>() {
                    @Override
                    public void onSuccess(PublishResultDto data, String statusInfo) {
                        if (mView != null)
                            mView.postSuccess(data);
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.postError(info);
                    }
                });

    }
}
