/*
 * getSectionClassify takes a forum id, and the view receives the TypedbBean entries for that forum
 * or an error message.
 */
package com.norralor.loulanreader.mvp.contract.classify;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.bean.TypedbBean;

import java.util.List;

public interface SectionContract {
    interface SectionView extends BaseView{
        void getSectionClassifySuccess(List<TypedbBean> list);
        void getSectionClassifyError(String error);
    }

    interface ISectionPresenter{
        void getSectionClassify(String fid);
    }
}
