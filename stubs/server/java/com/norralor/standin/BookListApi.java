package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;
import static com.norralor.standin.StandIn.page;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Book lists (shudan): browse, show, create, edit, delete, collect and recommend, and the books a
 * list can take (the user's bookcase, or a search of the library). The list and show replies are
 * bare, with their paging under "page".
 */
final class BookListApi {
    private static final int PAGE_SIZE = 10;
    private final StandIn mStandIn;
    private final State mState;

    BookListApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.on("api/shudan/list/", this::list);
        s.on("api/shudan/show/", this::show);
        s.on("api/shudan/add/", r -> save(r, null));
        s.on("api/shudan/edit/", r -> save(r, owned(r, r.param("cid"))));
        s.on("api/shudan/del/", this::delete);
        s.on("api/shudan/like/", r -> mark(r, true));
        s.on("api/shudan/dig/", r -> mark(r, false));
        s.on("api/shudan/shujia/", r -> page(r, Dtos.map(mState.bookcase(r.user().uid), e -> book(e.aid, "")), PAGE_SIZE));
        s.on("api/shudan/shuku/", this::library);
    }

    /** type new (newest), hotlike (most collected), my (the user's own) or mylike (collected by the user). */
    private StandIn.Reply list(Req r) {
        String type = r.param("type", "new");
        String uid = "my".equals(type) || "mylike".equals(type) ? r.user().uid : null;
        List<State.BookList> list = new ArrayList<>();
        for (State.BookList b : mState.bookLists()) {
            boolean keep = "my".equals(type) ? b.uid.equals(uid)
                    : "mylike".equals(type) ? b.likes.contains(uid) && visible(b, uid) : b.open;
            if (keep) {
                list.add(b);
            }
        }
        list.sort("hotlike".equals(type) ? Comparator.comparingInt((State.BookList b) -> -b.likes.size())
                : Comparator.comparingLong((State.BookList b) -> -b.postdate));
        List<JsonObject> items = Dtos.map(list, b -> obj("cid", b.cid, "cname", b.name, "descx", b.descx,
                "nums", String.valueOf(b.aids.size()), "attachimg", cover(b)));
        return bare(r, items, null);
    }

    /** The list's header ("shudan") and one page of its books. */
    private StandIn.Reply show(Req r) {
        State.User u = r.userOrNull();
        State.BookList b = mState.bookList(r.param("cid", ""));
        if (b == null || !visible(b, u == null ? null : u.uid)) {
            throw new StandIn.Refused("书单不存在");
        }
        List<JsonObject> books = new ArrayList<>();
        for (int i = 0; i < b.aids.size(); i++) {
            books.add(book(b.aids.get(i), b.reasons.get(i)));
        }
        return bare(r, books, obj("uid", b.uid, "cname", b.name, "descx", b.descx, "ifcheck", b.open ? "1" : "0",
                "nums", String.valueOf(b.aids.size()), "attachimg", cover(b), "postdate", String.valueOf(b.postdate)));
    }

    /**
     * Creates a list (b null) or rewrites b from typename, typecontent, aids[], reasons[] (the
     * non-empty ones, given to the books in order), attachimg and ifcheck.
     */
    private StandIn.Reply save(Req r, State.BookList b) {
        State.User u = r.user();
        String name = r.param("typename", "").trim();
        if (name.isEmpty()) {
            throw new StandIn.Refused("请输入书单名称");
        }
        List<String> aids = new ArrayList<>();
        for (String aid : r.params("aids[]")) {
            if (mState.bookTopic(aid) == null) {
                throw new StandIn.Refused("书籍不存在");
            }
            if (!aids.contains(aid)) {
                aids.add(aid);
            }
        }
        if (b == null) {
            b = new State.BookList();
            b.cid = String.valueOf(mState.bookLists().stream().mapToInt(x -> Integer.parseInt(x.cid)).max().orElse(0) + 1);
            b.uid = u.uid;
            b.postdate = State.now();
            mState.bookLists().add(b);
        }
        b.name = name;
        b.descx = r.param("typecontent", "");
        b.open = "1".equals(r.param("ifcheck"));
        b.cover = r.param("attachimg", "");
        b.aids = aids;
        b.reasons = new ArrayList<>();
        List<String> reasons = r.params("reasons[]");
        for (int i = 0; i < aids.size(); i++) {
            b.reasons.add(i < reasons.size() ? reasons.get(i) : "");
        }
        return ok(null);
    }

    /** Deletes the lists cids[], all of which must be the user's. */
    private StandIn.Reply delete(Req r) {
        List<State.BookList> lists = new ArrayList<>();
        for (String cid : r.params("cids[]")) {
            lists.add(owned(r, cid));
        }
        if (lists.isEmpty()) {
            throw new StandIn.Refused("请选择书单");
        }
        mState.bookLists().removeAll(lists);
        return ok(null);
    }

    /** Collects (like) or recommends the list cid once per user. */
    private StandIn.Reply mark(Req r, boolean like) {
        State.User u = r.user();
        State.BookList b = mState.bookList(r.param("cid", ""));
        if (b == null || !visible(b, u.uid)) {
            throw new StandIn.Refused("书单不存在");
        }
        if (!(like ? b.likes : b.digs).add(u.uid)) {
            throw new StandIn.Refused(like ? "已经收藏过了" : "已经推荐过了");
        }
        return ok(null);
    }

    /** Books whose title or writer holds the word. */
    private StandIn.Reply library(Req r) {
        String word = r.param("word", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> items = new ArrayList<>();
        for (State.Topic t : mState.topics()) {
            if (t.book != null && (t.book.title + t.book.writer).toLowerCase(Locale.ROOT).contains(word)) {
                items.add(book(t.book.aid, ""));
            }
        }
        return page(r, items, PAGE_SIZE);
    }

    /** The user's own list cid; refused when it is missing or another's. */
    private State.BookList owned(Req r, String cid) {
        State.BookList b = mState.bookList(String.valueOf(cid));
        if (b == null || !b.uid.equals(r.user().uid)) {
            throw new StandIn.Refused("无权操作此书单");
        }
        return b;
    }

    private static boolean visible(State.BookList b, String uid) {
        return b.open || b.uid.equals(uid);
    }

    private String cover(State.BookList b) {
        return !b.cover.isEmpty() ? b.cover : b.aids.isEmpty() ? "" : Dtos.cover(mStandIn, mState.bookTopic(b.aids.get(0)));
    }

    /** BookListBookDto of the novel aid. */
    private JsonObject book(String aid, String reason) {
        State.Topic t = mState.bookTopic(aid);
        String cover = Dtos.cover(mStandIn, t);
        return obj("aid", aid, "tid", t.tid, "name", t.book.title, "subject", t.subject, "content", t.content,
                "contents", t.content, "attachurl", cover, "attachimg", cover, "reason", reason,
                "analyse", obj("subject", t.book.title, "author", t.book.writer));
    }

    /** A bare reply: the envelope, one page of items, its paging under "page", and "shudan" when given. */
    private static StandIn.Reply bare(Req r, List<JsonObject> items, JsonObject shudan) {
        int page = Math.max(1, r.intParam("page", 1));
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        JsonObject o = StandIn.envelope(StandIn.OK, "", new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
        o.add("page", obj("total", String.valueOf(items.size()), "pagesize", String.valueOf(PAGE_SIZE),
                "page", String.valueOf(page)));
        o.add("shudan", shudan);
        return StandIn.json(200, o);
    }
}
