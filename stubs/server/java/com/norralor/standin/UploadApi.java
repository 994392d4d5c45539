package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Contributing a novel: a user uploads its file, which waits under the user until it is posted as a
 * book thread (its chapters split at the "第…章" headings) or deleted.
 */
final class UploadApi {
    private static final Pattern HEADING = Pattern.compile("^第[0-9零一二三四五六七八九十百千两]+[章节回].*");
    private static final Pattern WRITER = Pattern.compile("作者[:：]\\s*(\\S+)");

    private final State mState;
    /** Each user's uploaded file waiting to be posted. */
    private final Map<String, Req.Part> mPending = new HashMap<>();

    UploadApi(StandIn s) {
        mState = s.state;
        s.on("api/postnew/attach/", this::attach);
        s.on("api/postnew/analyse/", this::analyse);
        s.on("api/postnew/gettype/", this::types);
        s.on("api/postnew/post/", this::post);
        s.on("api/postnew/attachdel/", this::delete);
    }

    private StandIn.Reply attach(Req r) {
        State.User u = r.user();
        Req.Part file = r.files.get("attach");
        if (file == null || file.data.length == 0) {
            throw new StandIn.Refused("请选择小说文件");
        }
        mPending.put(u.uid, file);
        return ok("上传成功", null);
    }

    /** UploadBookDto of the file name booksubject: the name without extension (the part in 《》 if any), the writer from the file. */
    private StandIn.Reply analyse(Req r) {
        Req.Part file = mPending.get(r.user().uid);
        String name = r.param("booksubject", "");
        name = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        Matcher title = Pattern.compile("《(.+?)》").matcher(name);
        Matcher writer = WRITER.matcher(file == null ? name : new String(file.data, StandardCharsets.UTF_8));
        return ok(obj("subject", title.find() ? title.group(1) : name, "author", writer.find() ? writer.group(1) : ""));
    }

    /** BookSectionDto list: the novel forums with their types. */
    private StandIn.Reply types(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Forum f : mState.groups().get(0).forums) {
            List<JsonObject> types = new ArrayList<>();
            for (int i = 0; i < f.types.size(); i++) {
                types.add(obj("typeid", String.valueOf(i + 1), "typename", f.types.get(i)));
            }
            list.add(obj("fid", f.fid, "name", f.name, "type", types));
        }
        return ok(list);
    }

    /** Posts the user's uploaded file as a book thread in forum fid; attachment_1 is its cover. */
    private StandIn.Reply post(Req r) {
        State.User u = r.user();
        Req.Part file = mPending.get(u.uid);
        if (file == null) {
            throw new StandIn.Refused("请先上传小说文件");
        }
        State.Forum f = mState.forum(r.param("fid", ""));
        if (f == null) {
            throw new StandIn.Refused("请选择版块");
        }
        State.Book b = new State.Book();
        b.title = CommunityApi.text(r.param("booksubject", "").trim(), "书名不能为空");
        b.writer = CommunityApi.text(r.param("bookuser", "").trim(), "作者不能为空");
        b.done = "1".equals(r.param("bookstate"));
        b.aid = CommunityApi.nextId(mState.topics().stream().filter(t -> t.book != null).map(t -> t.book.aid));
        b.chapters = chapters(new String(file.data, StandardCharsets.UTF_8), b.title);
        State.Topic t = new State.Topic();
        t.tid = CommunityApi.nextId(mState.topics().stream().map(x -> x.tid));
        t.fid = f.fid;
        t.uid = u.uid;
        t.type = Math.max(0, Math.min(f.types.size(), r.intParam("typeid", 0)));
        t.subject = "《" + b.title + "》作者：" + b.writer + (b.done ? "（完结）" : "（连载中）");
        t.content = "<p>" + r.param("needmessage", "") + "</p>";
        for (String tag : r.param("booktag", "").split("[\\s,，]+")) {
            if (!tag.isEmpty()) {
                t.tags.add(tag);
            }
        }
        t.book = b;
        t.postdate = State.now();
        Req.Part cover = r.files.get("attachment_1");
        if (cover != null) {
            mState.upload("cover/" + t.tid + ".png", cover.data);
        }
        mState.topics().add(t);
        mPending.remove(u.uid);
        return ok("发布成功", null);
    }

    private StandIn.Reply delete(Req r) {
        if (mPending.remove(r.user().uid) == null) {
            throw new StandIn.Refused("没有待发布的附件");
        }
        return ok("删除成功", null);
    }

    /** The text's chapters, each from a heading line on; all of it as one chapter named title when it has none. */
    private static List<State.Chapter> chapters(String text, String title) {
        List<State.Chapter> list = new ArrayList<>();
        State.Chapter c = new State.Chapter();
        c.title = title;
        c.text = "";
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (HEADING.matcher(line).matches()) {
                c = new State.Chapter();
                c.title = line;
                c.text = "";
                list.add(c);
            } else if (!line.isEmpty()) {
                c.text += "\u3000\u3000" + line + "\n";
            }
        }
        if (list.isEmpty()) {
            list.add(c);
        }
        return list;
    }
}
