/*
 * Two flows share the view: upload takes a File and reports progress, success or error, while
 * analyse takes a path and returns an UploadBookDto or an error message.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.UploadBookDto;

import java.io.File;

public interface UploadBookContract {
    interface UploadBookView extends BaseView{
        void uploadSuccess(File file);
        void uploadError(String error);
        void uploadProgress(long current,long total);

        void analyseSuccess(UploadBookDto uploadBook);
        void analyseError(String error);
    }
    interface IUploadBookPresenter{
        void upload(File file);
        void analyse(String path);
    }
}
