/*
 * Fetches one page of themes for the current user. The request carries the user id from
 * AccountManager, the requested page number and a fixed page size. On success both the ThemeDto
 * list and the PageDto go to getThemeSuccess. On failure only the message goes to getThemeError.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ThemeDto;
import com.norralor.loulanreader.model.net.ApiService;
import com.norralor.loulanreader.mvp.contract.mine.ThemeContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemePresenter extends BasePresenter<ThemeContract.ThemeView> implements ThemeContract.IThemePresenter {

    public ThemePresenter(ThemeContract.ThemeView view) {
        super(view);
    }

    @Override
    public void getTheme(int page) {
        Map<String, Object> params = new HashMap<>();
        // The user id is read at call time, so a request made after switching accounts uses the
        // new id.
        params.put("uid", AccountManager.getInstance().getUserId());

        params.put("page", page);
        // The page size is fixed at 20 items per request; callers choose only the page number.
        params.put("limit", 20);
        getApiService(ApiService.class)
                .getTheme(params)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<ThemeDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<ThemeDto> data, PageDto pageDto) {
                        if (mView != null) {
                            // The PageDto is passed through untouched, so any paging decision
                            // rests with the view.
                            mView.getThemeSuccess(data, pageDto);

                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (mView != null) {
                            mView.getThemeError(error);

                        }
                    }
                });
    }
}
