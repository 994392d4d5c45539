/*
 * Fetches the current user's collection as a paged list of ThemeDto items and hands the items and
 * their PageDto to the view. The user id is read from AccountManager each time getCollection runs,
 * so the request names whichever account is current at that moment. A failure sends the server's
 * message to the view instead.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ThemeDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.mine.CollectionContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionPresenter extends BasePresenter<CollectionContract.CollectionView>
        implements CollectionContract.ICollectionPresenter {

    public CollectionPresenter(CollectionContract.CollectionView collectionView) {
        super(collectionView);
    }

    @Override
    public void getCollection() {
        Map<String, Object> map = new HashMap<>();
        // No page parameter is sent. The request names only the user, and paging information comes
        // back in the PageDto.
        map.put("uid", AccountManager.getInstance().getUserId());
        // Unlike the other presenters in this package, this one looks up the service by passing
        // ApiService.class explicitly.
        getApiService(ApiService.class).getCollection(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<ThemeDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<ThemeDto> data, PageDto pageDto) {
                        // The paged callback delivers the item list and the PageDto separately,
                        // and both are forwarded unchanged.
                        if (mView != null) {
                            mView.getCollectionSuccess(data, pageDto);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.getCollectionError(msg);
                        }
                    }

                });
    }
}
