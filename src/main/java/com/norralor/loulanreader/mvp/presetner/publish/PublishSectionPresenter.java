/*
 * Fetches two lists of forum sections for the publish screen, a novel classification and a
 * communication classification. Both send an empty parameter map, unwrap only getForumdb() from
 * the returned SectionDto and hand that to the matching view method while the view is attached.
 */
package com.norralor.loulanreader.mvp.presetner.publish;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.SectionDto;
import com.norralor.loulanreader.mvp.contract.publish.PublishSectionContract;

import java.util.HashMap;

public class PublishSectionPresenter extends BasePresenter<PublishSectionContract.PublishSectionView> implements PublishSectionContract.IPublishSectionPresenter {
    public PublishSectionPresenter(PublishSectionContract.PublishSectionView view) {
        super(view);
    }

    @Override
    public void getPublishSection() {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters are needed, and the endpoint alone decides which sections are returned.
        getApiService().forumNovelClassify(params)
                .compose(apply())
                .subscribe(new RequestCallBack<SectionDto>() {
                    @Override
                    public void onSuccess(SectionDto data, String statusInfo) {
                        if (mView != null)
                            mView.getPublishSectionSuccess(data.getForumdb());
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.getPublishSectionError(info);
                    }
                });
    }


    @Override
    public void forumCommunicationClassify() {
        HashMap<String, Object> params = new HashMap<>();
        getApiService().forumCommunicationClassify(params)
                .compose(apply())
                .subscribe(new RequestCallBack<SectionDto>() {
                    @Override
                    public void onSuccess(SectionDto data, String statusInfo) {
                        // The view's success callback is separate from getPublishSection's, so the
                        // two lists can be loaded side by side without mixing up results.
                        if (mView != null)
                            mView.forumCommunicationClassifySuccess(data.getForumdb());
                    }

                    @Override
                    public void onFailure(int statusCode, String info) {
                        if (mView != null)
                            mView.forumCommunicationClassifyError(info);
                    }
                });
    }
}
