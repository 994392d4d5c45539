package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * JSON shapes of the app's DTOs that several API areas send; keys are the DTO field names.
 */
final class Dtos {
    private Dtos() {
    }

    /** A book thread as RankDto and HomePostDto read it (postdate in ms: HotAdapter reads ms). */
    static JsonObject book(StandIn s, State.Topic t) {
        State.Book b = t.book;
        return obj("tid", t.tid, "subject", t.subject, "author", b.writer, "contents", t.content,
                "hits", String.valueOf(t.hits[4]), "attachurl", cover(s, t), "attachaid", b.aid,
                "attachsize", String.valueOf(s.state.attachKb(b)), "type_name", s.state.typeName(t),
                "postdate", String.valueOf(t.postdate * 1000), "analyse", obj("subject", b.title, "author", b.writer),
                "tags", t.tags);
    }

    /** A thread as BookPostDto (and SearchResultDto, ThemeDto) read it; read_img[0] is the cover. */
    static JsonObject thread(StandIn s, State.Topic t) {
        return obj("tid", t.tid, "subject", t.subject, "hits", String.valueOf(t.hits[4]),
                "lastpost", String.valueOf(t.lastpost()), "type_name", s.state.typeName(t),
                "read_img", t.book == null ? Collections.emptyList() : Collections.singletonList(cover(s, t)));
    }

    /** ShowImageDto of a banner. */
    static JsonObject banner(StandIn s, State.Banner b) {
        return obj("tid", b.tid, "name", b.name, "image", s.fileUrl("banner/" + b.tid + ".png"));
    }

    static String cover(StandIn s, State.Topic t) {
        return t.book == null ? "" : s.fileUrl("cover/" + t.tid + ".png");
    }

    static <T> List<JsonObject> map(List<T> items, Function<T, JsonObject> shape) {
        List<JsonObject> list = new ArrayList<>();
        for (T item : items) {
            list.add(shape.apply(item));
        }
        return list;
    }
}
