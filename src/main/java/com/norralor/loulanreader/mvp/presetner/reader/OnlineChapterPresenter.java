/*
 * Fetches a book's chapter list from the API by aid and turns the returned title map into
 * OnlineChapter entries for the view. Each map entry becomes one chapter: its key is parsed as the
 * chapter number and its value is used as the title. The total entry count sets the chapter count,
 * the first and last flags, and the purchase cutoff. On failure the server message goes to the
 * view's error callback.
 */
package com.norralor.loulanreader.mvp.presetner.reader;

import com.cybetix.breader.bean.Chapter;
import com.common.base.presenter.BasePresenter;
import com.common.net.callback.RequestCallBack;
import com.norralor.loulanreader.model.db.entity.OnlineChapter;
import com.norralor.loulanreader.mvp.contract.reader.OnlineChapterContract;
import com.norralor.loulanreader.ui.reader.bean.OnlineChapterBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OnlineChapterPresenter extends BasePresenter<OnlineChapterContract.OnlineChapterView> implements OnlineChapterContract.IOnlineChapterPresenter {

    public OnlineChapterPresenter(OnlineChapterContract.OnlineChapterView mView) {
        super(mView);
    }

    @Override
    public void getChapterList(final String aid) {
        // The request carries the book id as its only parameter, named aid.
        Map<String, Object> params = new HashMap<>();
        params.put("aid", aid);
        getApiService().getBookChapter(params)
                .compose(apply())
                .subscribe(new RequestCallBack<OnlineChapterBean>() {
                    @Override
                    public void onSuccess(OnlineChapterBean result, String digest) {
                        // Entries are visited in the order the returned map gives them, and the
                        // list keeps that order.
                        Set<Map.Entry<String, Object>> entries = result.getTitledb().entrySet();
                        List<OnlineChapter> list = new ArrayList<>();
                        // chapters beyond the first 95% must be bought
                        int bindex = (int) (entries.size() * 0.95f);
                        for (Map.Entry<String, Object> entry : entries) {
                            OnlineChapter onlineChapter = new OnlineChapter();
                            Chapter chapter = new Chapter();
                            chapter.setBookName(result.getNewyuedu());
                            chapter.setChapterName(entry.getValue().toString());
                            // Every chapter gets the same count, the number of entries, which the
                            // end flag below relies on.
                            chapter.setChapterCount(entries.size());
                            try {
                                // A key that is not an integer, such as "abc", falls back to
                                // chapter 0, which is neither book start, book end nor a paid
                                // chapter.
                                chapter.setChapterNo(Integer.parseInt(entry.getKey()));
                            } catch (Exception e) {
                                chapter.setChapterNo(0);
                            }
                            chapter.setBookStart(chapter.getChapterNo() == 1);
                            // With 200 entries, chapter 200 is the end; if the numbering has gaps,
                            // no chapter may match.
                            chapter.setBookEnd(chapter.getChapterNo() == chapter.getChapterCount());
                            onlineChapter.setChapter(chapter);
                            onlineChapter.setAid(aid);
                            onlineChapter.setPathId("0");
                            // For example, 200 entries give bindex 190, so chapters 191 to 200
                            // need buying; 10 entries give 9 (9.5 truncated), so only chapter 10
                            // does.
                            onlineChapter.setNeedBuy(chapter.getChapterNo() > bindex);
                            list.add(onlineChapter);
                        }
                        // The built list is discarded if the view was detached while the request
                        // ran.
                        if (mView != null) {
                            mView.getChapterListSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (mView != null) {
                            mView.getChapterListError(msg);
                        }
                    }
                });
    }
}
