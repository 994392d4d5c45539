/*
 * Fetches the type categories defined for one forum section. getSectionClassify sends the section
 * fid and returns the list of TypedbBean entries, or the server error message, to the view.
 */
package com.norralor.loulanreader.mvp.presetner.classify;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.bean.TypedbBean;
import com.norralor.loulanreader.mvp.contract.classify.SectionContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionPresenter extends BasePresenter<SectionContract.SectionView> implements SectionContract.ISectionPresenter {


    public SectionPresenter(SectionContract.SectionView mView) {
        super(mView);
    }

    @Override
    public void getSectionClassify(String fid) {
        Map<String, Object> params = new HashMap<>();
        // fid is the only parameter, and it is sent as given, including when it is null.
        params.put("fid", fid);
        getApiService().getSectionClassify(params).compose(apply()).subscribe(new RequestCallBack<List<TypedbBean>>() {
            @Override
            public void onSuccess(List<TypedbBean> result, String errorMsg) {
                // The list is passed through unchanged, and nothing reaches the view once its
                // reference is null.
                if (mView != null) {
                    mView.getSectionClassifySuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.getSectionClassifyError(errorMsg);
                }
            }
        });
    }


}
