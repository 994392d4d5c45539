/*
 * A presenter loads feedback records by page number; its view receives that page's
 * FeedbackRecordDto list with a PageDto, or an error message.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.FeedbackRecordDto;
import com.norralor.loulanreader.model.dto.PageDto;

import java.util.List;

public interface FeedbackListContract {
    interface FeedbackListView extends BaseView{
        void getFeedbackListSuccess(List<FeedbackRecordDto> list,PageDto page);
        void getFeedbackListError(String error);
    }
    interface IFeedbackListPresenter{
        void getFeedbackList(int page);
    }
}
