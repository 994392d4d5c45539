/*
 * Builds the create and edit requests for a book list from the title, description, review switch
 * and ordered books chosen on screen. Both methods walk the books once: they collect book ids and
 * reasons into two parallel lists and pick the cover image. They then send the plain fields in a
 * map and the two lists as separate arguments. Edit differs only by the cid field naming the list
 * to change and by the view methods it calls back.
 */
package com.norralor.loulanreader.mvp.presetner.mine;

import android.text.TextUtils;

import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.dto.BookListBookDto;
import com.norralor.loulanreader.mvp.contract.mine.CreateBookListContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建 presenter
 */
public class CreateBookListPresenter extends BasePresenter<CreateBookListContract.CreateBookListView>
        implements CreateBookListContract.ICreateBookListPresenter {

    public CreateBookListPresenter(CreateBookListContract.CreateBookListView createBookListView) {
        super(createBookListView);
    }

    @Override
    public void createBookList(String themeTitle, String themeContent, boolean isCheck, List<BookListBookDto> list) {
        // aids[] and reasons[] go out as lists in book order, one reason per book, so the server
        // pairs each reason with its book.
        Map<String, Object> map = new HashMap<>();
        List<String> aids = new ArrayList<>();
        List<String> reasons = new ArrayList<>();
        map.put("typename", themeTitle);
        map.put("typecontent", themeContent);
        String coverImg = "";
        // Every flagged book overwrites coverImg, so the last one in list order wins. For example,
        // books A (cover), B and C (cover) send C's image.
        for (BookListBookDto dao : list) {
            if (dao.isCover()) {
                coverImg = dao.getAttachimg();
            }
            aids.add(dao.getAid());
            // A book without a reason sends an empty one, so three books always give three reasons.
            reasons.add(TextUtils.isEmpty(dao.getReason()) ? "" : dao.getReason());
        }
        // attachimg is left out when no book is flagged, or when the last flagged book has no
        // image. An empty value is never sent.
        if (!TextUtils.isEmpty(coverImg)) {
            map.put("attachimg", coverImg);
        }
        map.put("ifcheck", isCheck ? "1" : "0");

        // The map holds the single-valued fields, while aids and reasons travel as separate lists
        // because each carries one value per book.
        getApiService().createBookList(map, aids, reasons)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.createBookListSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.createBookListError(msg);
                        }
                    }
                });
    }

    @Override
    public void editBookList(String bookListId, String themeTitle, String themeContent, boolean isCheck, List<BookListBookDto> list) {
        // Built as in createBookList. The only extra field is cid, the list being edited.
        Map<String, Object> map = new HashMap<>();
        List<String> aids = new ArrayList<>();
        List<String> reasons = new ArrayList<>();
        map.put("typename", themeTitle);
        map.put("typecontent", themeContent);
        // bookListId is sent as cid, the key the other book-list calls here also use to name a
        // list.
        map.put("cid", bookListId);
        String coverImg = "";
        // The cover rule is the same as in createBookList: the last flagged book decides
        // attachimg.
        for (BookListBookDto dao : list) {
            if (dao.isCover()) {
                coverImg = dao.getAttachimg();
            }
            aids.add(dao.getAid());
            reasons.add(TextUtils.isEmpty(dao.getReason()) ? "" : dao.getReason());
        }
        if (!TextUtils.isEmpty(coverImg)) {
            map.put("attachimg", coverImg);
        }
        map.put("ifcheck", isCheck ? "1" : "0");

        getApiService().editBookList(map, aids, reasons)
                .compose(apply())
                .subscribe(new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.editBookListSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (mView != null) {
                            mView.editBookListError(msg);
                        }
                    }
                });
    }

}
