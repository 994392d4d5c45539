/*
 * Download flow contract: the presenter requests a download by url, checks a book id, saves an
 * okdownload task with its book entity and looks up a stored book by post id. Each request is
 * answered by its own view callback pair.
 */
package com.norralor.loulanreader.mvp.contract.common;

import com.common.base.view.BaseView;
import com.liulishuo.okdownload.DownloadTask;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.DownloadDto;

public interface DownloadContract {
    interface DownloadView extends BaseView{
        void downloadSuccess(DownloadDto downloadDto);
        /**
         * Download and check errors carry an int code besides the message, unlike the save and
         * lookup errors.
         */
        void downloadError(int code, String msg);

        void checkDownloadSuccess(String msg);
        void checkDownloadError(int code, String msg);

        /**
         * Both save callbacks carry the DownloadTask back, so the view knows which task the result
         * belongs to.
         */
        void saveDownloadBookSuccess(DownloadTask task, CacheBookEntity bookEntity);
        void saveDownloadBookError(DownloadTask task, String msg);

        void getDownloadBookSuccess(CacheBookEntity cacheBookEntity);
        void getDownloadBookError(String msg);

    }
    interface IDownloadPresenter{
        void download(String url);

        void saveDownloadBook(DownloadTask task, CacheBookEntity bookEntity);

        void checkDownload(String bookId);

        void getDownloadBook(String post_id);
    }
}
