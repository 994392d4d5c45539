/*
 * A presenter scans starting from a File; its view is handed a File as progress, then told of
 * success or an error.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;

import java.io.File;

public interface ScanBookContract {
    interface ScanBookView extends BaseView{
        void scanBooksSuccess();
        void scanBooksError(String error);
        void scanBooksProcess(File process);
    }
    interface IScanBookPresenter{
        void scanBooks(File file);
    }
}
