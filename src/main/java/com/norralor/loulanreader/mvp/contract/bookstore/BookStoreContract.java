/*
 * Bookstore home screen contract: the presenter loads several ranking lists, hot keywords,
 * recommendations and the show images, and the view gets each result or error message through the
 * callback pair named after the request.
 */
package com.norralor.loulanreader.mvp.contract.bookstore;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.HomeTagDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;

import java.util.List;

public interface BookStoreContract {

    interface BookStoreView extends BaseView{
        /**
         * The five ranking requests take no arguments and each returns RankDto entries with a
         * PageDto.
         */
        void getHotPostSuccess(List<RankDto> list, PageDto pages);

        void getHotPostError(String error);

        void getWeekHotPostSuccess(List<RankDto> list, PageDto pages);

        void getWeekHotPostError(String error);

        void getYqNewPostSuccess(List<RankDto> list, PageDto pages);

        void getYqNewPostError(String error);

        void getGmNewPostSuccess(List<RankDto> list, PageDto pages);

        void getGmNewPostError(String error);

        void getEveryoneWatchPostSuccess(List<RankDto> list, PageDto pages);

        void getEveryoneWatchPostError(String error);

        /**
         * Hot keywords arrive as a single HomeTagDto, not a list.
         */
        void hotKeySuccess(HomeTagDto homeTagDto);

        void hotKeyError(String error);

        void getAiRecommendSuccess(List<HomePostDto> homePostDtos, PageDto pages);

        void getAiRecommendError(String error);

        /**
         * Show images come as a plain list with no PageDto.
         */
        void getShowImageSuccess(List<ShowImageDto> list);

        void getShowImageError(String error);

    }

    interface IBookStorePresenter{
        void getHotPost();

        void getWeekHotPost();

        void getYqNewPost();

        void getGmNewPost();

        void getEveryoneWatchPost();

        void hotKey();

        /**
         * Only the recommendation request takes a page number; the other requests take no
         * arguments.
         */
        void getAiRecommend(int page);

        void getShowImage();

    }
}
