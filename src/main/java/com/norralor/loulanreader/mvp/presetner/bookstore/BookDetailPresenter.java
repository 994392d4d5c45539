/*
 * Loads the data a book detail screen shows: the detail with its chapter titles, a reply preview,
 * recommendations, other works by the same author, popular posts of the same category and attached
 * files. Each method sends a fresh parameter map through getApiService(), composes apply(), and
 * passes the result to one view success or error method. No state is kept between calls, so the
 * requests can be issued in any order.
 */
package com.norralor.loulanreader.mvp.presetner.bookstore;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.BaseRequestCallback;
import com.common.net.callback.PageRequestCallback;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.BookDetailDto;
import com.norralor.loulanreader.model.dto.BookReviewDto;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.PostFilesDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.mvp.contract.bookstore.BookDetailContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookDetailPresenter extends BasePresenter<BookDetailContract.BookDetailView>
        implements BookDetailContract.IBookDetailPresenter {

    public BookDetailPresenter(BookDetailContract.BookDetailView view) {
        super(view);
    }


    @Override
    public void getBookDetail(String aid) {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        getApiService().forumBookDetail(map)
                .compose(apply())
                .subscribe(new RequestCallBack<BookDetailDto>() {
                    @Override
                    public void onSuccess(BookDetailDto data, String msg) {
                        // Flattens the titledb map into the chapters list. Each value is cast to
                        // String and added in the map's iteration order, which depends on the map
                        // type the response produces. For example, entries "1" to "Prologue" and
                        // "2" to "Chapter One", in that order, give [Prologue, Chapter One].
                        // titledb must be non-null and every value must be a String, or the loop
                        // throws.
                        Map<String, Object> datas = data.getTitledb();

                        List<String> chapters = new ArrayList<>();
                        for (Map.Entry<String, Object> entry : datas.entrySet()) {
                            chapters.add((String) entry.getValue());
                        }
                        // The list is set on the same DTO before it is handed over, so the view
                        // receives data with chapters already filled in.
                        data.setChapters(chapters);
                        mView.getBookDetailSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mView.getBookDetailError(msg);
                    }
                });
    }

    @Override
    public void forumBookDetailReply(String tid) {
        Map<String, Object> map = new HashMap<>();
        // The tid is sent under the key "tid" for replies. Page 1, limit 3 and "ASC" ask for only
        // the first three replies in ascending order, as a short preview.
        map.put("tid", tid);
        map.put("page", 1);
        map.put("limit", 3);
        map.put("asc", "ASC");
        getApiService().forumBookDetailReply(map)
                .compose(apply())
                .subscribe(new BaseRequestCallback<BookReviewDto>() {
                    @Override
                    public void onSuccess(BookReviewDto data, String msg) {
                        mView.forumBookDetailReplySuccess(data.getData(), data.getForuminfo(), data.getPages());
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        mView.forumBookDetailReplyError(msg);
                    }
                });
    }

    @Override
    public void getAiRecommend(int rand) {
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 4);
        map.put("page", 1);
        map.put("ckimg", 1);
        getApiService().getAiRecommend(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<HomePostDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<HomePostDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getAiRecommendSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getAiRecommendError(msg);
                    }
                });
    }

    @Override
    public void getSameAuthorWorks(String author) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("ckimg", 1);
        map.put("rand", 1);
        map.put("author", author);
        getApiService().getSameAuthorWorks(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<HomePostDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<HomePostDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getSameAuthorWorksSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getSameAuthorWorksError(msg);
                    }
                });
    }

    @Override
    public void getSameClassifyPost(String fid, String tag) {
        Map<String, Object> map = new HashMap<>();
        map.put("fid", fid);
        map.put("type", tag);
        map.put("ckhit", "hitall");
        map.put("rand", "1");
        map.put("page", 1);
        map.put("limit", 3);
        map.put("ckimg", 1);
        map.put("orderway", "hits");
        getApiService().detailClassifyWorks(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<RankDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<RankDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getSameClassifyPostSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getSameClassifyPostError(msg);
                    }
                });
    }

    @Override
    public void getFiles(String aid) {
        Map<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        getApiService().getPostFiles(map)
                .compose(apply())
                .subscribe(new RequestCallBack<PostFilesDto>() {
                    @Override
                    public void onSuccess(PostFilesDto data, String msg) {
                        if (mView != null)
                            getView().getFilesSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getFilesError(msg);
                    }
                });
    }
}
