/*
 * Contract for an online chapter list keyed by tid: its single request reports either
 * OnlineChapter entries or an error message to the view.
 */
package com.norralor.loulanreader.mvp.contract.reader;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.db.entity.OnlineChapter;

import java.util.List;

public interface OnlineChapterContract {

    interface OnlineChapterView extends BaseView{

        void getChapterListSuccess(List<OnlineChapter> data);

        void getChapterListError(String msg);
    }

    interface IOnlineChapterPresenter{
        void getChapterList(String tid);
    }
}
