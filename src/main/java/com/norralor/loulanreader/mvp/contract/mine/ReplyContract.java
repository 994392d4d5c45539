/*
 * A presenter loads replies by page number; its view receives that page's ThemeDto items with a
 * PageDto, or an error message.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ThemeDto;

import java.util.List;

public interface ReplyContract {
    interface ReplyView extends BaseView{
        void getReplySuccess(List<ThemeDto> reply,PageDto page);
        void getReplyError(String error);
    }
    interface IReplyPresenter{
        void getReply(int page);
    }
}
