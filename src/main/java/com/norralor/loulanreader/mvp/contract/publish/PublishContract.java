/*
 * Defines the contract for publishing a post: the presenter can post text only, or text plus a
 * list of files. Both methods report through the single postSuccess and postError pair.
 */
package com.norralor.loulanreader.mvp.contract.publish;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.PublishResultDto;

import java.util.List;

public interface PublishContract {
    interface PublishView extends BaseView{

        void postSuccess(PublishResultDto data);

        void postError(String msg);
    }

    interface IPublishPresenter{
        void post(String fid,String pType,String title,String content);
        void postWithFile(String fid,String pType,String title,String content,List<String> files);
    }
}
