/*
 * Couples a section picker view with its presenter. getPublishSection and
 * forumCommunicationClassify each answer with a list of SectionDto.ForumdbBean entries, and each
 * has its own success and error callback on the view.
 */
package com.norralor.loulanreader.mvp.contract.publish;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.SectionDto;

import java.util.List;

public interface PublishSectionContract {
    interface PublishSectionView extends BaseView {

        void getPublishSectionSuccess(List<SectionDto.ForumdbBean> data);

        void getPublishSectionError(String msg);

        void forumCommunicationClassifySuccess(List<SectionDto.ForumdbBean> data);

        void forumCommunicationClassifyError(String msg);

    }

    interface IPublishSectionPresenter{
        void getPublishSection();
        void forumCommunicationClassify();
    }
}
