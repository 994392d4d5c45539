package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;
import static com.norralor.standin.StandIn.page;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A book's detail, chapter list and chapter text, the books like it, and the reader's fonts.
 * A chapter after the first 95% of a book (the chapters the app labels "vip") is given only to a
 * VIP user or one who bought them with coins; others get its price and no text. A signed-in
 * user's read history and bookcase entry take the chapter asked for.
 */
final class ReaderApi {
    /** The fonts offered, served from the machine's own font files. */
    private static final File FONT_DIR = new File("/usr/share/fonts/truetype/dejavu");
    private static final List<String> FONTS = List.of("DejaVuSans", "DejaVuSerif");
    private static final int PRICE = 20;
    private final StandIn mStandIn;
    private final State mState;

    ReaderApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.on("api/readatt/list/", this::detail);
        s.on("api/readatt/pathdb/", r -> ok(obj("pathDb", List.of(obj("id", "1", "name", book(r).title + ".txt")))));
        s.on("api/readatt/view/", this::view);
        s.on("api/readatt/buy/", this::buy);
        s.on("api/readatt/font/", this::fonts);
        s.on("api/author/author/", this::sameAuthor);
        s.on("api/paihang/type/", this::sameType);
        for (String name : FONTS) {
            s.on("files/font/" + name + ".ttf", r -> font(name));
        }
    }

    private State.Topic topic(Req r) {
        State.Topic t = mState.bookTopic(r.param("aid", ""));
        if (t == null) {
            throw new StandIn.Refused("书籍不存在");
        }
        return t;
    }

    private State.Book book(Req r) {
        return topic(r).book;
    }

    /** BookDetailDto and OnlineChapterBean in one: titledb numbers the chapters from 1. */
    private StandIn.Reply detail(Req r) {
        State.Topic t = topic(r);
        State.Book b = t.book;
        JsonObject titles = new JsonObject();
        for (int i = 0; i < b.chapters.size(); i++) {
            titles.addProperty(String.valueOf(i + 1), b.chapters.get(i).title);
        }
        return ok(obj("aid", b.aid, "bookImg", Dtos.cover(mStandIn, t), "size", String.valueOf(mState.attachKb(b)),
                "newyuedu", b.title, "titledb", titles, "analyse_read", obj("subject", b.title, "author", b.writer),
                "read", obj("subject", t.subject, "content", t.content, "readurl", mStandIn.baseUrl() + "read/" + t.tid,
                        "typename", mState.typeName(t), "hits", String.valueOf(t.hits[4]),
                        "replies", String.valueOf(t.posts.size()), "tags", t.tags, "fid", t.fid,
                        "type", String.valueOf(t.type))));
    }

    /** ChapterContentDto of chapter "page"; buy is "1" and the text empty for a VIP chapter a non-VIP asks for. */
    private StandIn.Reply view(Req r) {
        State.Book b = book(r);
        int no = r.intParam("page", 1);
        if (no < 1 || no > b.chapters.size()) {
            throw new StandIn.Refused("章节不存在");
        }
        State.Chapter c = b.chapters.get(no - 1);
        State.User u = r.userOrNull();
        boolean locked = no > (int) (b.chapters.size() * 0.95f) && (u == null || !mState.isVip(u) && !b.buyers.contains(u.uid));
        String text = mState.chapterText(c);
        if (u != null) {
            mState.recordRead(u.uid, b.aid, no);
        }
        return ok(obj("aid", b.aid, "page", String.valueOf(no), "count_part", String.valueOf(b.chapters.size()),
                "readinfo", c.title, "newyuedu", b.title, "content", locked ? "" : text,
                "words", String.valueOf(text.length()), "buy", locked ? "1" : "0", "money", locked ? String.valueOf(PRICE) : "0",
                "dingou", "0"));
    }

    /** Buys the book's VIP chapters: the price in coins leaves the user's balance, refused when that is short. */
    private StandIn.Reply buy(Req r) {
        State.User u = r.user();
        State.Book b = book(r);
        if (b.buyers.contains(u.uid)) {
            return ok("您已订阅本书", null);
        }
        if (u.money < PRICE) {
            throw new StandIn.Refused("楼兰币不足，需要" + PRICE + "楼兰币，当前余额" + u.money);
        }
        u.money -= PRICE;
        b.buyers.add(u.uid);
        return ok("订阅成功", null);
    }

    private StandIn.Reply fonts(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String name : FONTS) {
            File f = new File(FONT_DIR, name + ".ttf");
            if (f.isFile()) {
                list.add(obj("name", name, "url", mStandIn.fileUrl("font/" + name + ".ttf"),
                        "size", String.valueOf(f.length())));
            }
        }
        return ok(list);
    }

    private StandIn.Reply font(String name) throws IOException {
        File f = new File(FONT_DIR, name + ".ttf");
        return f.isFile() ? new StandIn.Reply(200, "font/ttf", Files.readAllBytes(f.toPath()))
                : new StandIn.Reply(404, "text/plain", new byte[0]);
    }

    /** Book threads by the writer "author", as HomePostDto; rand=1 shuffles. */
    private StandIn.Reply sameAuthor(Req r) {
        String writer = r.param("author", "");
        List<State.Topic> list = books(t -> writer.equals(t.book.writer));
        if (r.intParam("rand", 0) == 1) {
            Collections.shuffle(list, mState.random);
        }
        return page(r, Dtos.map(list, t -> Dtos.book(mStandIn, t)), 10);
    }

    /** Book threads of forum fid and type filter type, most read first; rand=1 shuffles. */
    private StandIn.Reply sameType(Req r) {
        String fid = r.param("fid", "");
        int type = r.intParam("type", 0);
        List<State.Topic> list = books(t -> fid.equals(t.fid) && (type == 0 || type == t.type));
        list.sort((a, b) -> b.hits[4] - a.hits[4]);
        if (r.intParam("rand", 0) == 1) {
            Collections.shuffle(list, mState.random);
        }
        return page(r, Dtos.map(list, t -> Dtos.book(mStandIn, t)), 10);
    }

    private List<State.Topic> books(java.util.function.Predicate<State.Topic> keep) {
        List<State.Topic> list = new ArrayList<>();
        for (State.Topic t : mState.topics()) {
            if (t.book != null && keep.test(t)) {
                list.add(t);
            }
        }
        return list;
    }
}
