/*
 * fileList turns a File into FileDto items, and importBook takes a list of such items; the view
 * receives the listed files or an ImportResultBean, or an error message for either step.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.bean.ImportResultBean;
import com.norralor.loulanreader.model.dto.FileDto;

import java.io.File;
import java.util.List;

public interface ImportBookContract {
    interface ImportBookView extends BaseView{
        void fileListSuccess(List<FileDto> list);
        void fileListError(String error);
        void importBookSuccess(ImportResultBean result);
        void importBookError(String error);
    }
    interface IImportBookPresenter{
        void fileList(File file);
        void importBook(List<FileDto> list);
    }
}
