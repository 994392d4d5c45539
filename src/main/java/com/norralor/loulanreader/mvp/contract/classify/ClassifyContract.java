/*
 * getForum takes no arguments; the view receives the whole SectionDto through forumSuccess or an
 * error message through forumError.
 */
package com.norralor.loulanreader.mvp.contract.classify;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.SectionDto;

public interface ClassifyContract {
    interface ClassifyView extends BaseView{
        void forumSuccess(SectionDto sectionDto);
        void forumError(String error);
    }

    interface IClassifyPresenter{
        void getForum();
    }
}
