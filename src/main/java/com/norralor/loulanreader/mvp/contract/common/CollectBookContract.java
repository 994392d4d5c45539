/*
 * collectBook takes a post id; the view gets a bare success callback or an error message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface CollectBookContract {
    interface CollectBookView extends BaseView{
        void collectSuccess();
        void collectError(String message);
    }

    interface ICollectBookPresenter{
        void collectBook(String post_id);
    }
}
