package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;
import static com.norralor.standin.StandIn.page;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Community, forums and threads: reading, liking, replying, publishing, buying a paid thread,
 * collecting its book and the user's own thread, reply and favourite lists.
 */
final class CommunityApi {
    /** Entries of a thread page, the thread itself counting as the first. */
    private static final int PAGE_SIZE = 20;

    private final StandIn mStandIn;
    private final State mState;

    CommunityApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.on("api/search/showimg/", r -> ok(Dtos.map(mState.banners("community"), b -> Dtos.banner(s, b))));
        s.on("api/order/order/", this::order);
        s.on("api/forum/forum/", this::forums);
        s.on("api/forum/xiaoshuo/", r -> ok(obj("forumdb", Dtos.map(mState.groups().get(0).forums,
                f -> obj("fid", f.fid, "name", f.name)))));
        s.on("api/thread/typedb/", this::types);
        s.on("api/thread/thread/", this::threads);
        s.on("api/read/read/", this::read);
        s.on("api/read/related/", this::related);
        s.on("api/read/post/", this::replies);
        s.on("api/read/dig/", this::dig);
        s.on("api/post/reply/", this::reply);
        s.on("api/post/new/", this::publish);
        s.on("api/job/buytopic/", this::buy);
        s.on("api/readatt/shujiaadd/", this::collect);
        s.on("api/profile/thread/", r -> mine(r, t -> r.param("uid", "").equals(t.uid)));
        s.on("api/profile/post/", r -> mine(r, t -> t.posts.stream().anyMatch(p -> r.param("uid", "").equals(p.uid))));
        s.on("api/profile/favor/", this::favourites);
    }

    /** Threads of forum fid (all when absent), newest first by bysort (lastpost, postdate, replies or hits). */
    private StandIn.Reply order(Req r) {
        return page(r, Dtos.map(sorted(r.param("fid", ""), r.param("bysort", "lastpost")), t -> Dtos.thread(mStandIn, t)), 10);
    }

    private List<State.Topic> sorted(String fid, String by) {
        Comparator<State.Topic> order = "postdate".equals(by) ? Comparator.comparingLong(t -> t.postdate)
                : "replies".equals(by) ? Comparator.comparingInt(t -> t.posts.size())
                : "hits".equals(by) ? Comparator.comparingInt(t -> t.hits[4])
                : Comparator.comparingLong(State.Topic::lastpost);
        List<State.Topic> list = new ArrayList<>(mState.topics());
        list.removeIf(t -> !fid.isEmpty() && !fid.equals(t.fid));
        list.sort(order.reversed());
        return list;
    }

    /** SectionDto: the groups, each with its forums and their thread and post counts. */
    private StandIn.Reply forums(Req r) {
        List<JsonObject> groups = new ArrayList<>();
        for (State.Forum g : mState.groups()) {
            List<JsonObject> forums = new ArrayList<>();
            for (State.Forum f : g.forums) {
                int topics = 0;
                int article = 0;
                for (State.Topic t : mState.topics()) {
                    if (t.fid.equals(f.fid)) {
                        topics++;
                        article += 1 + t.posts.size();
                    }
                }
                forums.add(obj("fid", f.fid, "name", f.name, "logo", mStandIn.fileUrl("logo/" + f.fid + ".png"),
                        "descrip", f.descrip, "topics", String.valueOf(topics), "article", String.valueOf(article)));
            }
            groups.add(obj("fid", g.fid, "name", g.name, "logo", "", "descrip", g.descrip, "fup", forums));
        }
        return ok(obj("forumdb", groups));
    }

    /** TypedbBean list of forum fid: type n is named types[n - 1]. */
    private StandIn.Reply types(Req r) {
        State.Forum f = forum(r.param("fid"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < f.types.size(); i++) {
            list.add(obj("id", String.valueOf(i + 1), "name", f.types.get(i)));
        }
        return ok(list);
    }

    /** SectionResult: threads of forum fid sorted by orderway, of type "type" and posted within "search" days when given. */
    private StandIn.Reply threads(Req r) {
        String fid = forum(r.param("fid")).fid;
        int type = r.intParam("type", 0);
        int days = r.intParam("search", 0);
        List<State.Topic> list = sorted(fid, r.param("orderway", "lastpost"));
        list.removeIf(t -> type != 0 && t.type != type || days > 0 && t.postdate < State.now() - days * 86400L);
        return page(r, Dtos.map(list, t -> Dtos.thread(mStandIn, t)), PAGE_SIZE);
    }

    /**
     * BookDetailResult: the thread then its replies, PAGE_SIZE a page; a paid thread shows its content
     * and attachment only to its author and buyers, and asks the others for its price in needcredit.
     */
    private StandIn.Reply read(Req r) {
        State.Topic t = topic(r);
        State.User u = r.userOrNull();
        int page = Math.max(1, r.intParam("page", 1));
        if (page == 1) {
            for (int i = 0; i < t.hits.length; i++) {
                t.hits[i]++;
            }
        }
        boolean locked = t.price > 0 && (u == null || !u.uid.equals(t.uid) && !t.buyers.contains(u.uid));
        List<JsonObject> attach = new ArrayList<>();
        if (t.book != null && !locked) {
            attach.add(obj("aid", t.book.aid, "name", t.book.title + ".txt", "size", String.valueOf(mState.attachKb(t.book)),
                    "hits", String.valueOf(t.hits[4]), "pay", "0"));
        }
        boolean favors = u != null && t.book != null
                && mState.bookcase(u.uid).stream().anyMatch(e -> e.aid.equals(t.book.aid));
        List<JsonObject> items = new ArrayList<>();
        items.add(entry(t, t.uid, "0", locked ? "<p>本帖需支付" + t.price + "楼兰币后查看</p>" : t.content, t.postdate,
                Collections.emptyList(), "subject", t.subject, "hits", String.valueOf(t.hits[4]),
                "replies", String.valueOf(t.posts.size()), "readurl", mStandIn.baseUrl() + "read.php?tid=" + t.tid,
                "tags", t.tags, "downattach", attach, "dig", u != null && t.diggers.contains(u.uid) ? "1" : "0",
                "favors", favors ? "1" : "0", "needcredit", obj("creditvalue", String.valueOf(locked ? t.price : 0))));
        for (int i = 0; i < t.posts.size(); i++) {
            State.Post p = t.posts.get(i);
            items.add(entry(t, p.uid, String.valueOf(i + 1), p.content, p.postdate,
                    p.pics.stream().map(mStandIn::fileUrl).collect(Collectors.toList())));
        }
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        JsonObject o = StandIn.envelope(StandIn.OK, "", new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
        o.add("pages", obj("total", String.valueOf(items.size()), "pagesize", String.valueOf(PAGE_SIZE), "page", String.valueOf(page)));
        State.Forum f = mState.forum(t.fid);
        o.add("forumInfo", obj("fid", f.fid, "name", f.name));
        return StandIn.json(200, o);
    }

    /** A PostDetailDto with the fields a reply and the thread share, and the more key, value pairs. */
    private JsonObject entry(State.Topic t, String uid, String pid, String content, long postdate, List<?> pics, Object... more) {
        JsonObject o = obj("tid", t.tid, "fid", t.fid, "pid", pid, "author", mState.user(uid).username,
                "face", mStandIn.fileUrl("face/" + uid + ".png"), "content", content, "postdate", String.valueOf(postdate), "pic", pics);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** BookReviewDto: the thread's replies, oldest first, "limit" a page. */
    private StandIn.Reply replies(Req r) {
        State.Topic t = topic(r);
        return page(r, Dtos.map(t.posts, p -> obj("author", mState.user(p.uid).username, "content", p.content,
                "face", mStandIn.fileUrl("face/" + p.uid + ".png"), "postdate", String.valueOf(p.postdate))), PAGE_SIZE);
    }

    /** Up to 8 other threads of the same forum, most read first. */
    private StandIn.Reply related(Req r) {
        State.Topic t = topic(r);
        List<State.Topic> list = sorted(t.fid, "hits");
        list.remove(t);
        return ok(Dtos.map(list.subList(0, Math.min(8, list.size())), x -> Dtos.thread(mStandIn, x)));
    }

    /** Recommends the thread once per user. */
    private StandIn.Reply dig(Req r) {
        State.User u = r.user();
        State.Topic t = topic(r);
        if (!t.diggers.add(u.uid)) {
            throw new StandIn.Refused("您已经推荐过了");
        }
        t.digs++;
        return ok("推荐成功", null);
    }

    /** Adds a reply with the uploaded images (attachment_N). */
    private StandIn.Reply reply(Req r) {
        State.User u = r.user();
        State.Topic t = topic(r);
        State.Post p = new State.Post();
        p.uid = u.uid;
        p.content = text(r.param("atc_content", "").trim(), "回复内容不能为空");
        p.postdate = State.now();
        p.pics = store(r, "pic/" + t.tid + "-" + (t.posts.size() + 1) + "-");
        t.posts.add(p);
        return ok("回复成功", null);
    }

    /** Publishes a thread in forum fid of type p_type; uploaded images go at the end of the content. PublishResultDto. */
    private StandIn.Reply publish(Req r) {
        State.User u = r.user();
        State.Forum f = forum(r.param("fid"));
        State.Topic t = new State.Topic();
        t.subject = text(r.param("atc_title", "").trim(), "标题不能为空");
        StringBuilder content = new StringBuilder("<p>").append(text(r.param("atc_content", "").trim(), "内容不能为空")).append("</p>");
        t.tid = nextId(mState.topics().stream().map(x -> x.tid));
        t.fid = f.fid;
        t.uid = u.uid;
        t.type = Math.max(0, Math.min(f.types.size(), r.intParam("p_type", 0)));
        t.postdate = State.now();
        for (String pic : store(r, "pic/" + t.tid + "-0-")) {
            content.append("<p><img src=\"").append(mStandIn.fileUrl(pic)).append("\"/></p>");
        }
        t.content = content.toString();
        mState.topics().add(t);
        return ok("发帖成功", obj("tid", t.tid));
    }

    /** Buys a paid thread: its price in coins leaves the user's balance, refused when that is short. */
    private StandIn.Reply buy(Req r) {
        State.User u = r.user();
        State.Topic t = topic(r);
        if (t.price <= 0 || u.uid.equals(t.uid) || t.buyers.contains(u.uid)) {
            return ok("您已购买过本帖", null);
        }
        if (u.money < t.price) {
            throw new StandIn.Refused("楼兰币不足，需要" + t.price + "楼兰币，当前余额" + u.money);
        }
        u.money -= t.price;
        t.buyers.add(u.uid);
        return ok("购买成功", null);
    }

    /** Puts the book aid in the user's bookcase. */
    private StandIn.Reply collect(Req r) {
        State.User u = r.user();
        String aid = r.param("aid", "");
        if (mState.bookTopic(aid) == null) {
            throw new StandIn.Refused("书籍不存在");
        }
        if (!mState.addToBookcase(u.uid, aid)) {
            throw new StandIn.Refused("已在书架中");
        }
        return ok("收藏成功", null);
    }

    /** ThemeDto pages of the threads that pass the test, newest activity first. */
    private StandIn.Reply mine(Req r, Predicate<State.Topic> test) {
        List<State.Topic> list = sorted("", "lastpost");
        list.removeIf(test.negate());
        return page(r, Dtos.map(list, t -> Dtos.thread(mStandIn, t)), PAGE_SIZE);
    }

    /** The threads whose books are in the bookcase of user uid, newest first. */
    private StandIn.Reply favourites(Req r) {
        List<State.Topic> list = new ArrayList<>();
        for (State.Shelf e : mState.bookcase(r.param("uid", ""))) {
            list.add(mState.bookTopic(e.aid));
        }
        return page(r, Dtos.map(list, t -> Dtos.thread(mStandIn, t)), PAGE_SIZE);
    }

    /** Stores the request's files as name prefix + index + their extension; returns the stored names. */
    private List<String> store(Req r, String prefix) {
        List<String> names = new ArrayList<>();
        for (Req.Part part : r.files.values()) {
            String file = URLDecoder.decode(part.filename, StandardCharsets.UTF_8);
            names.add(mState.upload(prefix + names.size() + file.substring(Math.max(0, file.lastIndexOf('.'))), part.data));
        }
        return names;
    }

    private State.Topic topic(Req r) {
        State.Topic t = mState.topic(r.param("tid", ""));
        if (t == null) {
            throw new StandIn.Refused("帖子不存在");
        }
        return t;
    }

    private State.Forum forum(String fid) {
        State.Forum f = mState.forum(fid);
        if (f == null) {
            throw new StandIn.Refused("版块不存在");
        }
        return f;
    }

    /** The text, refused with the message when it is empty. */
    static String text(String text, String emptyMessage) {
        if (text.isEmpty()) {
            throw new StandIn.Refused(emptyMessage);
        }
        return text;
    }

    /** One more than the largest of the numeric ids. */
    static String nextId(Stream<String> ids) {
        return String.valueOf(ids.mapToInt(Integer::parseInt).max().orElse(0) + 1);
    }
}
