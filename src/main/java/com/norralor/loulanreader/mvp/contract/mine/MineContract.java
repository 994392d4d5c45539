/*
 * A presenter reads and clears the cache; reading reports a string on success, and its error
 * callback takes no message.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;

public interface MineContract {
    interface MineView extends BaseView{
        void getCacheSuccess(String cacheInfo);
        void getCacheError();
        void clearCacheSuccess();
        void clearCacheError(String error);
    }
    interface IMinePresenter{
        void getCache();
        void clearCache();
    }
}
