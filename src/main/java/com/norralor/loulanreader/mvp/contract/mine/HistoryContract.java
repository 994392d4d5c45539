/*
 * A presenter loads PostHistoryEntity records, deletes one, or clears them all; the view has
 * success and error callbacks for each action, and delete and clear report success with a message.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.db.entity.PostHistoryEntity;

import java.util.List;

public interface HistoryContract {
    interface HistoryView extends BaseView{
        void getHistorySuccess(List<PostHistoryEntity> history);
        void getHistoryError(String error);
        void deleteSuccess(String msg);
        void deleteError(String error);
        void clearSuccess(String msg);
        void clearError(String error);
    }
    interface IHistoryPresenter{
        void getHistory();
        void delete(PostHistoryEntity history);
        void clear();
    }
}
