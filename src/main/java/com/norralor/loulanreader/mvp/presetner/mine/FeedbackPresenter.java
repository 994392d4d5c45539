/*
 * Backs the feedback form. It fetches the list of feedback categories and submits one feedback
 * entry. The two calls are independent. The category passed to sendFeedback is sent as cid, and
 * each call reports its result or the server's message through its own pair of view methods.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.FeedbackClassifyDto;
import com.norralor.loulanreader.mvp.contract.mine.FeedbackContract;
import com.norralor.loulanreader.utils.CheckUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.FeedbackView>
        implements FeedbackContract.IFeedbackPresenter {

    public FeedbackPresenter(FeedbackContract.FeedbackView feedbackView) {
        super(feedbackView);
    }

    @Override
    public void getFeedbackClassify() {
        // The category request takes no parameters, so an empty map is sent.
        HashMap<String, Object> map = new HashMap<>();

        getApiService().getFeedbackClassify(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<FeedbackClassifyDto>>() {
                    @Override
                    public void onSuccess(List<FeedbackClassifyDto> data, String msg) {
                        if (mView != null) {
                            mView.getFeedbackClassifySuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.getFeedbackClassifyError(msg);
                        }
                    }
                });
    }

    @Override
    public void sendFeedback(String classify, String subject, String content, String email, String uploadPic, String qiniuUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", classify);
        map.put("subject", subject);
        map.put("content", content);
        if (!CheckUtils.checkEmpty(email)) {
            map.put("email", email);
        }
        if (!CheckUtils.checkEmpty(uploadPic)) {
            map.put("uploadpic", uploadPic);
        }
        if (!CheckUtils.checkEmpty(qiniuUrl)) {
            map.put("qiniuurl", qiniuUrl);
        }

        getApiService().sendFeedback(map)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.sendFeedbackSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.sendFeedbackError(msg);
                        }
                    }
                });
    }

}
