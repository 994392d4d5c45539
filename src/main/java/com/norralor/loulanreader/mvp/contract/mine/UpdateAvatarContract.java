/*
 * A presenter updates the avatar from a path, and its view receives a URL string or an error.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;

public interface UpdateAvatarContract {
    interface UpdateAvatarView extends BaseView{
        void updateAvatarSuccess(String url);
        void updateAvatarError(String error);
    }
    interface IUpdateAvatarPresenter{
        void updateAvatar(String avatarPath);
    }
}
