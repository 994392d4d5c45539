/*
 * Drives a forum post detail screen. Each public method builds request parameters, calls one
 * endpoint through getApiService() with the shared apply() transformer, and reports success or the
 * server error message back to the view. The calls are independent and share no state apart from
 * the view reference, which every callback checks for null before use. Most requests send plain
 * key-value maps, but reply builds a signed multipart form so it can carry file attachments
 * alongside the text.
 */
package com.norralor.loulanreader.mvp.presetner.bookstore;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.BaseRequestCallback;
import com.common.net.callback.RequestCallBack;
import com.common.utils.SignUtils;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.net.response.BookDetailResult;
import com.norralor.loulanreader.mvp.contract.bookstore.PostDetailContract;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostDetailPresenter extends BasePresenter<PostDetailContract.PostDetailView> implements PostDetailContract.IPostDetailPresenter {


    public PostDetailPresenter(PostDetailContract.PostDetailView mView) {
        super(mView);
    }

    @Override
    public void getPostDetail(String tid, int page) {
        // page selects which page of the thread to fetch, and both tid and page are sent exactly
        // as given.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("page", page);
        getApiService().forumPostDetail(params).compose(apply())
                .subscribe(new BaseRequestCallback<BookDetailResult>() {
                    @Override
                    public void onSuccess(BookDetailResult result, String errorMsg) {
                        if (mView != null) {
                            // The wrapper result is unpacked into its data, its page count and its
                            // forum info, which the view takes as three separate arguments.
                            mView.getPostDetailSuccess(result.getData(), result.getPages(), result.getForumInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.getPostDetailError(errorMsg);
                        }
                    }

                });
    }

    @Override
    public void doLike(String tid) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        getApiService().doLike(params).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String errorMsg) {
                if (mView != null) {
                    // The server result is ignored here; the view always gets the same fixed
                    // success message instead of anything from the response.
                    mView.doLikeSuccess("点赞成功");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.doLikeError(errorMsg);
                }
            }
        });
    }

    @Override
    public void reply(String fid, String tid, String content, List<String> filePath) {
        // One timestamp is reused for both the signature input and the time form field, so the
        // value that is signed is the value that is sent.
        long time = System.currentTimeMillis();
        // The signature is the MD5 of the literal "post", the timestamp, a fixed string and the
        // literal "reply", joined in that order. Changing the order or any piece changes the
        // signature.
        String sign = SignUtils.md5("post" + time + "YOUR_SIGN_SECRET" + "reply");
        // The digest is lowercased before it is sent, whatever case SignUtils.md5 returns.
        String signReal = sign.toLowerCase();
        // The form is multipart/form-data. atc_convert is always "1", and the session id is read
        // from the account cache at the moment the request is built.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fid", fid)
                .addFormDataPart("tid", tid)
                .addFormDataPart("atc_content", content)
                .addFormDataPart("atc_convert", "1")
                .addFormDataPart("time", String.valueOf(time))
                .addFormDataPart("sign", signReal)
                .addFormDataPart("sessionid", AccountManager.getInstance().getSessionId());
        // filePath must be non-null; an empty list sends a form with text fields only. Each part
        // is named by the loop index, not by a count of attached files. For example, if the second
        // of three paths is missing, the parts are attachment_0 and attachment_2.
        for (int i = 0; i < filePath.size(); i++) {
            String path = filePath.get(i);
            File file = new File(path);
            // Paths that do not point to an existing file are skipped without failing the request.
            if (file.exists()) {
                String fileName = file.getName();
                try {
                    // The part's file name is URL-encoded as UTF-8. Every JVM supports UTF-8, so
                    // the fallback to the raw name set above is not expected to run.
                    fileName = URLEncoder.encode(file.getName(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The file's contents become the part body under a fixed media type, whatever kind
                // of file it is.
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/form-data"), file);
                builder.addFormDataPart("attachment_" + i, fileName, fileBody);
            }
        }
        getApiService().reply(builder.build()).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String errorMsg) {
                if (mView != null) {
                    mView.replySuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.replyError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getRecommendList(String tid) {
        // Fetches posts related to tid, and the view receives the list exactly as returned.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        getApiService().postRelated(params).compose(apply()).subscribe(new RequestCallBack<List<BookPostDto>>() {
            @Override
            public void onSuccess(List<BookPostDto> result, String errorMsg) {
                if (mView != null) {
                    mView.getRecommendListSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.getRecommendListError(errorMsg);
                }
            }
        });
    }

    @Override
    public void buyTopic(String tid, String pid) {
        // pid is sent together with tid. On success the view is only told that the purchase went
        // through, with no response data.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", tid);
        params.put("pid", pid);
        getApiService().buyTopic(params).compose(apply()).subscribe(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object result, String errorMsg) {
                if (mView != null) {
                    mView.buyTopicSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.buyTopicError(errorMsg);
                }
            }
        });
    }


}
