/*
 * Loads one page of the thread list for a forum section. The request can carry a type filter,
 * search text and a sort order. The paged result is unpacked into separate pieces for the view.
 */
package com.norralor.loulanreader.mvp.presetner.classify;

import android.text.TextUtils;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.BaseRequestCallback;
import com.norralor.loulanreader.model.net.response.SectionResult;
import com.norralor.loulanreader.mvp.contract.classify.SectionListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionListPresenter extends BasePresenter<SectionListContract.SectionListView> implements SectionListContract.ISectionListPresenter {


    public SectionListPresenter(SectionListContract.SectionListView mView) {
        super(mView);
    }

    @Override
    public void getSectionList(int type, String fid, String orderway, String searchStr, int page) {
        Map<String, Object> params = new HashMap<>();
        // A type of 0 means no type filter, so the key is left out of the request entirely rather
        // than sent as 0.
        if (type != 0) {
            params.put("type", type);
        }
        params.put("fid", fid);
        params.put("page", page);
        // Search text is only sent when it is non-null and non-empty, as tested by
        // TextUtils.isEmpty. By contrast, fid, page and orderway are always put in the map, even
        // when their values are null.
        if (!TextUtils.isEmpty(searchStr)) {
            params.put("search", searchStr);
        }
        params.put("orderway", orderway);
        getApiService().getSectionList(params).compose(apply()).subscribe(new BaseRequestCallback<SectionResult>() {
            @Override
            public void onSuccess(SectionResult result, String errorMsg) {
                if (mView != null) {
                    // The view receives the items, the page count and the forum info as separate
                    // arguments taken from the single SectionResult.
                    mView.getSectionListSuccess(result.getData(), result.getPages(), result.getForuminfo());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.getSectionListError(errorMsg);
                }
            }
        });
    }


}
