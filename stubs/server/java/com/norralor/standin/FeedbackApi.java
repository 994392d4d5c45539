package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Feedback tickets (工单): the kinds, sending a ticket, the user's tickets newest first, the upload
 * of a ticket's image, and the Qiniu upload token of the screen-recording report.
 */
final class FeedbackApi {
    private final StandIn mStandIn;
    private final State mState;

    FeedbackApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.on("api/gongdan/cid/", r -> ok(kinds()));
        s.on("api/gongdan/post/", this::send);
        s.on("api/gongdan/my/", this::mine);
        s.on("api/gongdan/pic_upload/", this::picture);
        s.on("api/qiniu/gettoken/", this::qiniuToken);
    }

    private List<JsonObject> kinds() {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, String> e : mState.feedbackKinds.entrySet()) {
            list.add(obj("cid", e.getKey(), "name", e.getValue()));
        }
        return list;
    }

    private StandIn.Reply send(Req r) {
        State.Ticket t = new State.Ticket();
        t.uid = r.user().uid;
        t.cid = r.param("cid", "");
        t.subject = r.param("subject", "").trim();
        t.content = r.param("content", "").trim();
        if (!mState.feedbackKinds.containsKey(t.cid)) {
            throw new StandIn.Refused("请选择反馈类别");
        }
        if (t.subject.isEmpty() || t.content.isEmpty()) {
            throw new StandIn.Refused("标题和内容不能为空");
        }
        t.email = r.param("email");
        t.uploadpic = r.param("uploadpic");
        t.qiniuurl = r.param("qiniuurl");
        t.postdate = State.now();
        mState.tickets.add(t);
        return ok("提交成功", null);
    }

    /** FeedbackRecordDto pages of the user's tickets, newest first. */
    private StandIn.Reply mine(Req r) {
        String uid = r.user().uid;
        List<JsonObject> list = new ArrayList<>();
        for (State.Ticket t : mState.tickets) {
            if (t.uid.equals(uid)) {
                list.add(0, obj("subject", t.subject, "postdate", String.valueOf(t.postdate)));
            }
        }
        return StandIn.page(r, list, 10);
    }

    /** Stores the image of field sltFile and answers its URL. */
    private StandIn.Reply picture(Req r) {
        String uid = r.user().uid;
        Req.Part part = r.files.get("sltFile");
        if (part == null || part.data.length == 0) {
            throw new StandIn.Refused("请选择图片");
        }
        int dot = part.filename.lastIndexOf('.');
        String name = "gongdan/" + uid + "-" + System.nanoTime()
                + (dot < 0 ? ".jpg" : part.filename.substring(dot).toLowerCase());
        return ok(obj("url", mStandIn.fileUrl(mState.upload(name, part.data))));
    }

    /** A Qiniu-style upload token: access key, signature and the Base64 put policy (bucket, deadline). */
    private StandIn.Reply qiniuToken(Req r) {
        String policy = obj("scope", "loulan-video", "deadline", State.now() + 3600, "endUser", r.user().uid).toString();
        String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        // Qiniu's own upload token is the access key, a colon, the URL-safe Base64 HMAC-SHA1 of
        // the encoded put policy under the secret key, a colon, and the encoded policy. Here the
        // middle part is only the hex String.hashCode of the encoded policy, and the access key is
        // fixed. Qiniu itself would therefore refuse this token.
        return ok(obj("token", "standin:" + Integer.toHexString(encoded.hashCode()) + ":" + encoded));
    }
}
