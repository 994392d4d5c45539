/*
 * Minimal font-list contract: one presenter request, answered on the view by FontListDto items or
 * an error message.
 */
package com.norralor.loulanreader.mvp.contract.reader;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.FontListDto;

import java.util.List;

public interface FontContract {

    interface FontView extends BaseView{

        void getFontListSuccess(List<FontListDto> data);

        void getFontListError(String msg);

    }

    interface IFontPresenter{

        void getFontList();

    }
}
