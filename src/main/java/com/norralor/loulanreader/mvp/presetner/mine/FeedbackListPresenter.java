/*
 * Loads one page of the user's feedback records. It passes the records and their PageDto to the
 * view, or the error message when the request fails.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.norralor.loulanreader.model.dto.FeedbackRecordDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.mine.FeedbackListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackListPresenter extends BasePresenter<FeedbackListContract.FeedbackListView>
        implements FeedbackListContract.IFeedbackListPresenter {

    public FeedbackListPresenter(FeedbackListContract.FeedbackListView feedbackListView) {
        super(feedbackListView);
    }

    @Override
    public void getFeedbackList(int page) {
        Map<String, Object> map = new HashMap<>();
        // Only the page number is sent. The paged callback returns the items and the PageDto as
        // separate arguments.
        map.put("page", page);

        getApiService().getFeedbackRecord(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<FeedbackRecordDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<FeedbackRecordDto> data, PageDto pageDto) {
                        if (mView != null) {
                            // The records and the paging data are forwarded together, so the view
                            // can tell from the PageDto whether more pages remain.
                            mView.getFeedbackListSuccess(data, pageDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.getFeedbackListError(msg);
                        }
                    }
                });
    }

}
