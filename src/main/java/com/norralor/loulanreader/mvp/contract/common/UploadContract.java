/*
 * A presenter uploads an image by path; its view receives progress as current and total, then a
 * URL string or an error.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;

public interface UploadContract {
    interface UploadView extends BaseView{
        void uploadSuccess(String url);
        void uploadError(String error);
        void uploadProgress(long current,long total);
    }
    interface IUploadPresenter{
        void upload(String imagePath);
    }
}
