/*
 * Drives the book-posting screen: it fetches the category list, checks a proposed title, deletes a
 * book, posts a new book with an optional file, and uploads a lone attachment. Each method builds
 * its request, passes it through the base presenter's apply() transformer, and reports to the view
 * through its own success/error callback pair. postBook and upload sign their multipart forms the
 * same way, with a millisecond timestamp, an MD5 signature over that timestamp and the current
 * account's session id. The presenter keeps no request state of its own, so the methods can be
 * called in any order.
 */
package com.norralor.loulanreader.mvp.presetner.common;

import android.text.TextUtils;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.common.utils.SignUtils;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.BookSectionDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.common.PostBookContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostBookPresenter extends BasePresenter<PostBookContract.PostBookView> implements PostBookContract.IPostBookPresenter {
    public PostBookPresenter(PostBookContract.PostBookView view) {
        super(view);
    }

    @Override
    public void getClassify() {
        ApiService apiService = getApiService(ApiService.class);
        // The category request is sent with an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        apiService.getPostClassify(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<BookSectionDto>>() {
                    @Override
                    public void onSuccess(List<BookSectionDto> userStatsDto, String msg) {
                        // Every callback checks mView because the response arrives asynchronously
                        // and the view may already be detached; in that case the result is dropped
                        // silently.
                        if (mView != null) {
                            mView.getClassifySuccess(userStatsDto);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.getClassifyError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void checkBookName(String bookName) {
        // A null or empty title returns before any request is made, so the view gets neither
        // checkBookNameSuccess nor checkBookNameError and must not wait for one.
        if(TextUtils.isEmpty(bookName)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("booksubject", bookName);
        getApiService(ApiService.class)
                .checkBookName(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object userStatsDto, String msg) {
                        if (mView != null) {
                            // Only the server's message string reaches the view; the response body
                            // is ignored.
                            mView.checkBookNameSuccess(msg);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.checkBookNameError(errorMsg);
                        }
                    }
                });

    }

    @Override
    public void deleteBook() {
        // The delete request carries an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        getApiService(ApiService.class)
                .deleteBook(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.deleteBookSuccess(msg);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.deleteBookError(errorMsg);
                        }
                    }
                });
    }

    @Override
    public void postBook(String subject, String user, String state, String tag, String classifyId,
                         String typeId, String needMessage, File file) {
        // One timestamp feeds both the "time" field and the signature, so the two always match;
        // reading the clock twice could give two different values. For time 1234 the signed string
        // is "postnew1234" followed by the fixed suffix.
        long time = System.currentTimeMillis();
        // The digest is lower-cased before it is sent as the "sign" field.
        String sign = SignUtils.md5("postnew" + time + "SIGN_SALT_PLACEHOLDER").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM) //表单类型
                .addFormDataPart("time", time + "")
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountManager.getInstance().getSessionId())
                .addFormDataPart("booksubject", subject)
                .addFormDataPart("bookuser", user)
                .addFormDataPart("bookstate", state);
        // The file is optional: a null file or a path that does not exist sends the form without
        // an attachment_1 part.
        if (file != null && file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/form-data"), file);
            String fileName = file.getName();
            // The name is URL-encoded as UTF-8, so "a b.txt" is sent as "a+b.txt"; if encoding
            // throws, the raw name assigned just above is used instead.
            try {
                fileName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("attachment_1", fileName, fileBody);
        }
        // The category, type, tag and message fields are added only when non-empty, so a blank
        // value is left out of the form rather than sent as an empty string.
        if(!TextUtils.isEmpty(classifyId)){
            builder.addFormDataPart("fid", classifyId);
        }
        if(!TextUtils.isEmpty(typeId)){
            builder.addFormDataPart("typeid", typeId);
        }
        if(!TextUtils.isEmpty(tag)){
            builder.addFormDataPart("booktag", tag);
        }
        if(!TextUtils.isEmpty(needMessage)){
            builder.addFormDataPart("needmessage", needMessage);
        }
        RequestBody requestBody = builder.build();
        getApiService(ApiService.class).postBook(requestBody)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            // Success passes no data or message to the view.
                            mView.postBookNameSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.postBookNameError(errorMsg);
                        }
                    }
                });
    }


    @Override
    public void upload(File file) {
        // A missing file returns with no request and no callback; file must not be null, since
        // exists() is called on it directly.
        if (!file.exists()) {
            return;
        }
        String fileName = file.getName();
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/form-data"), file);
        long time = System.currentTimeMillis();
        // The signature is built exactly as in postBook, with the same "postnew" prefix and
        // suffix.
        String sign = SignUtils.md5("postnew" + time + "SIGN_SALT_PLACEHOLDER").toLowerCase();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM) //表单类型
                .addFormDataPart("time", time + "")
                .addFormDataPart("sign", sign)
                .addFormDataPart("sessionid", AccountManager.getInstance().getSessionId())
                .addFormDataPart("attachment_1", fileName, fileBody);
        RequestBody requestBody = builder.build();

        getApiService(ApiService.class).postAttach(requestBody)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o, String msg) {
                        if (mView != null) {
                            mView.uploadSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.uploadError(errorMsg);
                        }
                    }
                });
    }

}
