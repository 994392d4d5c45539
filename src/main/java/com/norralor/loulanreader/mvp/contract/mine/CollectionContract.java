/*
 * A presenter loads the collection with no arguments; its view receives a list of ThemeDto
 * together with a PageDto, or an error message.
 */
package com.norralor.loulanreader.mvp.contract.mine;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ThemeDto;

import java.util.List;

public interface CollectionContract {
    interface CollectionView extends BaseView{
        void getCollectionSuccess(List<ThemeDto> themeList,PageDto page);
        void getCollectionError(String error);
    }
    interface ICollectionPresenter{
        void getCollection();
    }
}
