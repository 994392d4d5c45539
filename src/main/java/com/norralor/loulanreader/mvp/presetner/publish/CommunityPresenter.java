/*
 * Loads three kinds of data for a community screen: a banner image list, a short list of
 * recommended posts and a paged list of the newest posts. Each method builds its own parameter
 * map, calls the matching API service method, passes the stream through the base presenter's
 * apply() and subscribes with a callback. Each callback forwards to the view only while mView is
 * non-null. The methods share no state beyond the view, so they can be called in any order and
 * more than once.
 */
package com.norralor.loulanreader.mvp.presetner.publish;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;
import com.norralor.loulanreader.mvp.contract.publish.CommunityContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityPresenter extends BasePresenter<CommunityContract.CommunityView> implements CommunityContract.ICommunityPresenter {
    public CommunityPresenter(CommunityContract.CommunityView view) {
        super(view);
    }

    @Override
    public void communicationBanner() {
        HashMap<String, Object> params = new HashMap<>();
        // The map is empty, so the banner request carries no query fields of its own.
        getApiService().communicationBanner(params)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ShowImageDto>>() {
                    @Override
                    public void onSuccess(List<ShowImageDto> data, String statusInfo) {
                        if (mView != null)
                            mView.getShowImageSuccess(data);
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.getShowImageError(info);
                    }
                });
    }

    @Override
    public void getRecommend() {
        Map<String, Object> params = new HashMap<>();
        // Always asks for the first page of three items from forum "165". No page argument is
        // taken, so the caller cannot page through recommendations.
        params.put("limit", 3);
        params.put("page", 1);
        // The forum id is sent as a string, while limit and page are sent as integers.
        params.put("fid", "165");

        getApiService().getBookstoreRecommend(params)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookPostDto>, PageDto>() {

                    @Override
                    public void onSuccess(List<BookPostDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getRecommendSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.getRecommendError(info);
                    }
                });
    }

    @Override
    public void getNewPost(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("bysort", "postdate");
        params.put("limit", 10);
        params.put("page", page);

        getApiService().getBookstoreNewPost(params)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<BookPostDto>, PageDto>() {

                    @Override
                    public void onSuccess(List<BookPostDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getNewPostSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.getNewPostError(info);
                    }
                });
    }
}
