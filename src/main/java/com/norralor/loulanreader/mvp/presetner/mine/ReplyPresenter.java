/*
 * Loads one page of ThemeDto entries tied to the current user id and passes the list and its
 * paging info, or the failure message, to the view. The service is obtained by class and cast
 * before the request goes through apply().
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ThemeDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.mine.ReplyContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyPresenter extends BasePresenter<ReplyContract.ReplyView> implements ReplyContract.IReplyPresenter {

    public ReplyPresenter(ReplyContract.ReplyView view) {
        super(view);
    }

    @Override
    public void getReply(int page) {
        Map<String,Object> params = new HashMap<>();
        // The user id is read from AccountManager each time the method is called, and it is sent
        // with the page number and a fixed limit of 20.
        params.put("uid",AccountManager.getInstance().getUserId());
        params.put("page",page);
        params.put("limit",20);
        ApiService apiService = (ApiService) getApiService(ApiService.class);
        apiService.getReply(params).compose(apply())
                .subscribe(new PageRequestCallback<List<ThemeDto>,PageDto>() {
            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.getReplyError(msg);
                }
            }

            @Override
            public void onSuccess(List<ThemeDto> themeList, PageDto pageDto) {
                if (mView != null) {
                    mView.getReplySuccess(themeList, pageDto);
                }
            }
        });
    }
}
