/*
 * Loads the sections of the bookstore home page: a banner image list, five ranked post lists from
 * the shared homeRanking endpoint, paged recommendations and a set of hot tags. The five ranking
 * methods differ only in the values they put for ckfid, ckbd, ckhit, limit and, in one case, rand.
 * Each method sends a fresh map through getApiService(), composes apply() and forwards the result
 * to a matching view success or error method, skipping the view when mView is null. Nothing is
 * stored between calls, so the sections can be requested in any order.
 */
package com.norralor.loulanreader.mvp.presetner.bookstore;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.PageRequestCallback;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.HomePostDto;
import com.norralor.loulanreader.model.dto.HomeTagDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;
import com.norralor.loulanreader.mvp.contract.bookstore.BookStoreContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookStorePresenter extends BasePresenter<BookStoreContract.BookStoreView>
        implements BookStoreContract.IBookStorePresenter {


    public BookStorePresenter(BookStoreContract.BookStoreView view) {
        super(view);
    }

    @Override
    public void getShowImage() {
        // The banner request carries an empty map. Its result is a plain list without a PageDto,
        // so it uses RequestCallBack rather than PageRequestCallback.
        HashMap<String, Object> map = new HashMap<>();
        getApiService().showImage(map)
                .compose(apply())
                .subscribe(new RequestCallBack<List<ShowImageDto>>() {
                    @Override
                    public void onSuccess(List<ShowImageDto> data, String msg) {
                        if (mView != null)
                            mView.getShowImageSuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getShowImageError(msg);
                    }
                });
    }

    @Override
    public void getHotPost() {
        Map<String, Object> map = new HashMap<>();
        // ckfid 0, ckbd 4 and ckhit "hitz" with limit 5. It shares ckfid and ckbd with
        // getWeekHotPost but differs in ckhit and limit, and it sends no rand.
        map.put("ckfid", 0);
        map.put("ckbd", 4);
        map.put("ckhit", "hitz");
        map.put("limit", 5);
        map.put("ckimg", 1);
        // Every ranking method calls homeRanking; only the map contents select which list comes
        // back.
        getApiService().homeRanking(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<RankDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<RankDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getHotPostSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getHotPostError(msg);
                    }
                });
    }

    @Override
    public void getWeekHotPost() {
        Map<String, Object> map = new HashMap<>();
        // Uses the same ckfid 0 and ckbd 4 as getHotPost, but with ckhit "hity" and limit 3. It is
        // the only ranking request here that also sends rand 1.
        map.put("ckfid", 0);
        map.put("ckbd", 4);
        map.put("ckhit", "hity");
        map.put("limit", 3);
        map.put("ckimg", 1);
        map.put("rand", 1);
        getApiService().homeRanking(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<RankDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<RankDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getWeekHotPostSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getWeekHotPostError(msg);
                    }
                });
    }

    @Override
    public void getYqNewPost() {
        Map<String, Object> map = new HashMap<>();
        // ckfid 9, ckbd 1 and ckhit "new" with limit 5. getGmNewPost uses the same ckbd and ckhit,
        // so the two lists differ only in ckfid and size.
        map.put("ckfid", 9);
        map.put("ckbd", 1);
        map.put("ckhit", "new");
        map.put("limit", 5);
        map.put("ckimg", 1);
        getApiService().homeRanking(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<RankDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<RankDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getYqNewPostSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getYqNewPostError(msg);
                    }
                });
    }

    @Override
    public void getGmNewPost() {
        Map<String, Object> map = new HashMap<>();
        // ckfid 10 and limit 3 are the only values that separate this request from getYqNewPost,
        // which uses ckfid 9 and limit 5.
        map.put("ckfid", 10);
        map.put("ckbd", 1);
        map.put("ckhit", "new");
        map.put("limit", 3);
        map.put("ckimg", 1);
        getApiService().homeRanking(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<RankDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<RankDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getGmNewPostSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getGmNewPostError(msg);
                    }
                });
    }

    @Override
    public void getEveryoneWatchPost() {
        Map<String, Object> map = new HashMap<>();
        // ckbd 3 sets this list apart. ckfid 0 and ckhit "hity" match getWeekHotPost, but here
        // ckbd is 3 instead of 4, limit is 4 and no rand is sent.
        map.put("ckfid", 0);
        map.put("ckbd", 3);
        map.put("ckhit", "hity");
        map.put("limit", 4);
        map.put("ckimg", 1);
        getApiService().homeRanking(map)
                .compose(apply())
                .subscribe(new PageRequestCallback<List<RankDto>, PageDto>() {
                    @Override
                    public void onSuccess(List<RankDto> data, PageDto pageInfo) {
                        if (mView != null)
                            mView.getEveryoneWatchPostSuccess(data, pageInfo);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.getEveryoneWatchPostError(msg);
                    }
                });
    }

    @Override
    public void getAiRecommend(int rand) {
        // The argument is sent as the page number with a page size of 10, so passing 1, 2, 3 and
        // so on walks through successive pages. BookDetailPresenter's version instead fixes page 1
        // and limit 4.
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 10);
        map.put("page", rand);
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
    public void hotKey() {
        // Requests page 1 of six tags with rand 1 from homeTag. The answer is a single HomeTagDto
        // rather than a list and is passed to the view as is.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 6);
        map.put("rand", 1);
        getApiService().homeTag(map)
                .compose(apply())
                .subscribe(new RequestCallBack<HomeTagDto>() {
                    @Override
                    public void onSuccess(HomeTagDto data, String msg) {
                        if (mView != null)
                            mView.hotKeySuccess(data);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null)
                            mView.hotKeyError(msg);
                    }
                });
    }

}
