package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;
import static com.norralor.standin.StandIn.page;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Bookstore home, ranking and search.
 */
final class BookstoreApi {
    private static final List<String> PERIODS = List.of("hitr", "hitz", "hity", "hitn", "hitall");
    private final StandIn mStandIn;
    private final State mState;

    BookstoreApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.on("api/index/showimg/", r -> ok(Dtos.map(mState.banners("index"), b -> Dtos.banner(s, b))));
        s.on("api/paihang/paihang/", this::rank);
        s.on("api/tag/hotkey/", this::hotTags);
        s.on("api/search/ai/", this::recommend);
        s.on("api/search/hotkey/", r -> ok(obj("hotkey", mState.hotkeys())));
        s.on("api/search/search/", this::search);
        s.on("api/paihang/typedb/", r -> ok(rankClassify()));
    }

    /** The forums of the novel library after "0" (all): the rank screen's classification filter. */
    private List<JsonObject> rankClassify() {
        List<JsonObject> list = new ArrayList<>();
        list.add(obj("fid", "0", "name", "全部"));
        for (State.Forum f : mState.groups().get(0).forums) {
            list.add(obj("fid", f.fid, "name", f.name));
        }
        return list;
    }

    /**
     * Threads (books and posts) whose subject or a tag holds the word, ordered by bysort: lastpost
     * (default), replies, hits, postdate, or score (the earlier the word stands in the subject, the
     * better; a match by tag only comes last).
     */
    private StandIn.Reply search(Req r) {
        String word = r.param("word", "").trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            throw new StandIn.Refused("请输入关键词");
        }
        List<State.Topic> list = new ArrayList<>(mState.topics());
        list.removeIf(t -> !t.subject.toLowerCase(Locale.ROOT).contains(word)
                && t.tags.stream().noneMatch(tag -> tag.toLowerCase(Locale.ROOT).contains(word)));
        Comparator<State.Topic> order;
        switch (r.param("bysort", "lastpost")) {
            case "replies":
                order = Comparator.comparingInt(t -> -t.posts.size());
                break;
            case "hits":
                order = Comparator.comparingInt(t -> -t.hits[4]);
                break;
            case "postdate":
                order = Comparator.comparingLong(t -> -t.postdate);
                break;
            case "score":
                order = Comparator.comparingInt(t -> t.subject.toLowerCase(Locale.ROOT).indexOf(word) & Integer.MAX_VALUE);
                break;
            default:
                order = Comparator.comparingLong(t -> -t.lastpost());
                break;
        }
        list.sort(order);
        return page(r, Dtos.map(list, t -> Dtos.thread(mStandIn, t)), 10);
    }

    /**
     * Books of forum ckfid (0 = all), newest first for ckhit=new, else by recommendations
     * (ckbd=1) or by the hits of the period ckhit (hitr day .. hitall); ckimg=1 keeps books with a
     * cover, rand=1 shuffles.
     */
    private StandIn.Reply rank(Req r) {
        String fid = r.param("ckfid", "0");
        String hit = r.param("ckhit", "new");
        int period = Math.max(0, PERIODS.indexOf(hit));
        Comparator<State.Topic> order = "new".equals(hit) ? Comparator.comparingLong(t -> t.postdate)
                : r.intParam("ckbd", 1) == 1 ? Comparator.comparingInt(t -> t.digs)
                : Comparator.comparingInt(t -> t.hits[period]);
        List<State.Topic> list = books();
        list.removeIf(t -> !"0".equals(fid) && !fid.equals(t.fid));
        list.sort(order.reversed());
        if (r.intParam("rand", 0) == 1) {
            Collections.shuffle(list, mState.random);
        }
        return page(r, Dtos.map(list, t -> Dtos.book(mStandIn, t)), 20);
    }

    /** The tags of all threads, most used first; rand=1 shuffles. */
    private StandIn.Reply hotTags(Req r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (State.Topic t : mState.topics()) {
            for (String tag : t.tags) {
                counts.merge(tag, 1, Integer::sum);
            }
        }
        List<String> tags = new ArrayList<>(counts.keySet());
        tags.sort(Comparator.comparing(counts::get).reversed());
        if (r.intParam("rand", 0) == 1) {
            Collections.shuffle(tags, mState.random);
        }
        int size = Math.max(1, r.intParam("limit", 10));
        int from = Math.min(tags.size(), (Math.max(1, r.intParam("page", 1)) - 1) * size);
        return ok(obj("hotkey", tags.subList(from, Math.min(tags.size(), from + size))));
    }

    /** Books most read first, without those already in the signed-in user's bookcase. */
    private StandIn.Reply recommend(Req r) {
        State.User u = r.userOrNull();
        Set<String> mine = new HashSet<>();
        if (u != null) {
            mState.bookcase(u.uid).forEach(e -> mine.add(e.aid));
        }
        List<State.Topic> list = books();
        list.removeIf(t -> mine.contains(t.book.aid));
        list.sort(Comparator.comparingInt((State.Topic t) -> t.hits[4]).reversed());
        return page(r, Dtos.map(list, t -> Dtos.book(mStandIn, t)), 10);
    }

    /** Every book thread (all have a cover, so ckimg=1 keeps them all). */
    private List<State.Topic> books() {
        List<State.Topic> list = new ArrayList<>();
        for (State.Topic t : mState.topics()) {
            if (t.book != null) {
                list.add(t);
            }
        }
        return list;
    }
}
