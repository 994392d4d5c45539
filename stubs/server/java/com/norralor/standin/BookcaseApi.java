package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.page;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The signed-in user's bookcase and read history, and deleting from them.
 */
final class BookcaseApi {
    private final StandIn mStandIn;
    private final State mState;

    BookcaseApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.on("api/readatt/shujia/", r -> page(r, Dtos.map(mState.bookcase(r.user().uid), this::entry), 20));
        s.on("api/readatt/my/", this::history);
        s.on("api/readatt/shujiadel/", r -> remove(r, false));
        s.on("api/readatt/del/", r -> remove(r, true));
    }

    /** Deletes the entries "id[]" of the bookcase or the read history. */
    private StandIn.Reply remove(Req r, boolean fromHistory) {
        if (!mState.removeShelves(r.user().uid, r.params("id[]"), fromHistory)) {
            throw new StandIn.Refused("请选择要删除的书籍");
        }
        return StandIn.ok("删除成功", null);
    }

    /** Read history, newest first; buy=1 keeps the books bought. */
    private StandIn.Reply history(Req r) {
        List<State.Shelf> list = mState.history(r.user().uid);
        if (r.intParam("buy", 0) == 1) {
            list.removeIf(e -> !e.bought);
        }
        return page(r, Dtos.map(list, this::entry), 20);
    }

    /** BookcaseDto: nowtitle is the chapter reached, lasttitle the newest chapter. */
    private JsonObject entry(State.Shelf e) {
        State.Topic t = mState.bookTopic(e.aid);
        List<State.Chapter> chapters = t.book.chapters;
        return obj("id", String.valueOf(e.id), "aid", e.aid, "pathid", e.pathid, "name", t.book.title, "page", e.chapter,
                "attachurl", Dtos.cover(mStandIn, t), "nowtitle", chapters.get(Math.min(e.chapter, chapters.size()) - 1).title,
                "lasttitle", chapters.get(chapters.size() - 1).title);
    }
}
