/*
 * Book detail screen contract: the presenter fetches the book by aid, works by the same author,
 * posts in the same category, recommendations, forum replies for a thread and the attached files.
 * The view receives each result through a paired Success or Error callback. Each list result
 * carries a PageDto, while the detail and file lookups return a single object.
 */
package com.norralor.loulanreader.mvp.contract.bookstore;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookDetailDto;
import com.norralor.loulanreader.model.dto.BookReviewDto;
import com.norralor.loulanreader.model.dto.DataBean;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.PostFilesDto;
import com.norralor.loulanreader.model.dto.RankDto;

import java.util.List;

public interface BookDetailContract {

    interface BookDetailView extends BaseView{
        void getBookDetailSuccess(BookDetailDto bookDetailDto);

        void getBookDetailError(String error);

        void getSameAuthorWorksSuccess(List<HomePostDto> list, PageDto pages);

        void getSameAuthorWorksError(String error);

        void getSameClassifyPostSuccess(List<RankDto> list, PageDto pages);

        void getSameClassifyPostError(String error);

        void getAiRecommendSuccess(List<HomePostDto> list, PageDto pages);

        void getAiRecommendError(String error);

        /**
         * Replies arrive as DataBean entries with the forum header type nested in BookReviewDto,
         * not the ForuminfoBean in model.bean, plus the paging info.
         */
        void forumBookDetailReplySuccess(List<DataBean> dataBeans, BookReviewDto.ForuminfoBean foruminfoBean, PageDto pages);

        void forumBookDetailReplyError(String error);

        void getFilesSuccess(PostFilesDto bean);

        void getFilesError(String error);

    }

    interface IBookDetailPresenter{
        void getBookDetail(String aid);

        void getSameAuthorWorks(String author);

        /**
         * Needs both the forum id and the type tag, while the other lookups take a single value.
         */
        void getSameClassifyPost(String fid, String tag);

        /**
         * Recommendations are paged by number, whereas the other lookups are keyed by an id, an
         * author or a thread.
         */
        void getAiRecommend(int page);

        void forumBookDetailReply(String tid);

        void getFiles(String aid);

    }
}
