/*
 * Fetches the forum section structure for the classify screen. getForum sends an empty parameter
 * map to the forum endpoint and passes the resulting SectionDto, or the server error message, to
 * the view.
 */
package com.norralor.loulanreader.mvp.presetner.classify;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.mvp.contract.classify.ClassifyContract;

import java.util.HashMap;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.ClassifyView> implements ClassifyContract.IClassifyPresenter {


    public ClassifyPresenter(ClassifyContract.ClassifyView mView) {
        super(mView);
    }

    @Override
    public void getForum() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The result is a single SectionDto rather than a list, and it goes to the view unchanged.
        getApiService().forum(hashMap).compose(apply()).subscribe(new RequestCallBack<SectionDto>() {
            @Override
            public void onSuccess(SectionDto result, String errorMsg) {
                // Once the view reference is null, a late response is dropped instead of being
                // delivered.
                if (mView != null) {
                    mView.forumSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.forumError(errorMsg);
                }
            }
        });
    }


}
