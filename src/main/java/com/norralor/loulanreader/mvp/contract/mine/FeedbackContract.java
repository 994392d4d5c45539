package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.FeedbackClassifyDto;

import java.util.List;

public interface FeedbackContract {
    interface FeedbackView extends BaseView{
        void getFeedbackClassifySuccess(List<FeedbackClassifyDto> list);
        void getFeedbackClassifyError(String error);
        void sendFeedbackSuccess();
        void sendFeedbackError(String error);
    }
    interface IFeedbackPresenter{
        void getFeedbackClassify();
        /**
         * All six arguments are strings, the category id included, so any number formatting
         * happens before the call.
         */
        void sendFeedback(String classify,String subject,String content,String email,String uploadPic,String qiniuUrl);
    }
}
