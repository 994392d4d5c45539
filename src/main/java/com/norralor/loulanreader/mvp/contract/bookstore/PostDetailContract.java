package com.norralor.loulanreader.mvp.contract.bookstore;

import com.common.base.view.BaseView;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.PostDetailDto;
import com.norralor.loulanreader.model.dto.SectionDto;

import java.util.List;

public interface PostDetailContract {
    interface PostDetailView extends BaseView{
        /**
         * Along with a page of posts, the view also gets the forum record from SectionDto.
         */
        void getPostDetailSuccess(List<PostDetailDto> list, PageDto pages, SectionDto.ForumdbBean forumdbBean);
        void getPostDetailError(String msg);

        void getRecommendListSuccess(List<BookPostDto> list);
        void getRecommendListError(String msg);

        void buyTopicSuccess();
        void buyTopicError(String msg);

        void doLikeSuccess(String msg);
        void doLikeError(String msg);

        void replySuccess();
        void replyError(String msg);
    }

    interface IPostDetailPresenter{
        void getPostDetail(String tid, int page);
        void getRecommendList(String tid);
        /**
         * Both the topic id and the post id are passed as strings.
         */
        void buyTopic(String tid,String pid);
        void doLike(String tid);
        /**
         * fid, tid and the file paths go along with the content. replySuccess carries no data.
         */
        void reply(String fid,String tid,String content,List<String> filePath);

    }
}
