/*
 * Pairs the community screen's view callbacks with the requests its presenter must serve. Every
 * view result comes as a success and error pair, and the recommend and new-post successes also
 * carry a PageDto, so those lists can be paged.
 */
package com.norralor.loulanreader.mvp.contract.publish;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;

import java.util.List;

public interface CommunityContract {
    interface CommunityView extends BaseView{

        void getShowImageSuccess(List<ShowImageDto> data);

        void getShowImageError(String msg);

        void getRecommendSuccess(List<BookPostDto> data, PageDto pageInfo);

        void getRecommendError(String msg);

        void getNewPostSuccess(List<BookPostDto> data, PageDto pageInfo);

        void getNewPostError(String msg);
    }

    interface ICommunityPresenter{
        void communicationBanner();
        void getRecommend();
        void getNewPost(int page);
    }
}
