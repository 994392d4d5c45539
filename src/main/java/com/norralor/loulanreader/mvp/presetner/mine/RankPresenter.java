/*
 * Loads ranking data for the view in two independent requests. getRankClassify fetches the list of
 * rank classifications. getRankList fetches one page of ranked entries for the filter values the
 * caller supplies. Both go through the inherited API service and the apply() transformer, and they
 * report to the view only when it is not null.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.RankClassifyDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.mvp.contract.mine.RankContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankPresenter  extends BasePresenter<RankContract.RankView> implements RankContract.IRankPresenter {
    public RankPresenter(RankContract.RankView view) {
        super(view);
    }

    @Override
    public void getRankClassify() {
        HashMap<String,Object> params = new HashMap<>();
        getApiService().rankClassify(params).compose(apply())
                .subscribe(new RequestCallBack<List<RankClassifyDto>>() {
                    @Override
                    public void onSuccess(List<RankClassifyDto> rankClassifyDtos, String msg) {
                        if (mView != null) {
                            mView.getRankClassifySuccess(rankClassifyDtos);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.getRankClassifyError(msg);
                        }
                    }
                });
    }

    @Override
    public void getRankList(String ckfid, String ckhit, String ckbd,int page) {
        // The three ck-prefixed filters and the page are sent exactly as given. The limit is fixed
        // at 20 entries per page, and rand and ckimg are always sent as 0.
        Map<String,Object> params = new HashMap<>();
        params.put("ckfid",ckfid);
        params.put("ckhit",ckhit);
        params.put("ckbd",ckbd);
        params.put("page",page);
        params.put("limit",20);
        params.put("rand",0);
        params.put("ckimg",0);
        getApiService().rank(params).compose(apply())
                .subscribe(new PageRequestCallback<List<RankDto>,PageDto>() {
            @Override
            public void onSuccess(List<RankDto> rankDtos, PageDto pageDto) {
                if (mView != null) {
                    // The PageDto comes from the server's paged response through
                    // PageRequestCallback and is handed to the view unchanged, together with the
                    // list.
                    mView.getRankListSuccess(rankDtos,pageDto);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.getRankListError(msg);
                }
            }
        });
    }
}
