/*
 * A presenter loads themes by page number; its view receives that page's ThemeDto list with a
 * PageDto, or an error message.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ThemeDto;

import java.util.List;

public interface ThemeContract {
    interface ThemeView extends BaseView{
        void getThemeSuccess(List<ThemeDto> themeList, PageDto page);
        void getThemeError(String error);
    }
    interface IThemePresenter{
        void getTheme(int page);
    }
}
