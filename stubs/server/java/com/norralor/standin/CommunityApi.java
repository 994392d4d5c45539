package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;
import static com.norralor.standin.StandIn.page;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Community, forums and threads.
 */
final class CommunityApi
{
    private final StandIn mStandIn;
    private final State mState;

    CommunityApi(StandIn s)
    {
        mStandIn = s;
        mState = s.state;
        s.on("api/search/showimg/", r -> ok(Dtos.map(mState.banners("community"), b -> Dtos.banner(s, b))));
        s.on("api/order/order/", this::order);
        s.on("api/forum/forum/", this::forums);
    }

    /** Threads of forum fid (all when absent), newest first by bysort (lastpost, postdate, replies or hits). */
    private StandIn.Reply order(Req r)
    {
        String fid = r.param("fid", "");
        String by = r.param("bysort", "lastpost");
        Comparator<State.Topic> order = "postdate".equals(by) ? Comparator.comparingLong(t -> t.postdate)
                : "replies".equals(by) ? Comparator.comparingInt(t -> t.posts.size())
                : "hits".equals(by) ? Comparator.comparingInt(t -> t.hits[4])
                : Comparator.comparingLong(State.Topic::lastpost);
        List<State.Topic> list = new ArrayList<>(mState.topics());
        list.removeIf(t -> !fid.isEmpty() && !fid.equals(t.fid));
        list.sort(order.reversed());
        return page(r, Dtos.map(list, t -> Dtos.thread(mStandIn, t)), 10);
    }

    /** SectionDto: the groups, each with its forums and their thread and post counts. */
    private StandIn.Reply forums(Req r)
    {
        List<JsonObject> groups = new ArrayList<>();
        for (State.Forum g : mState.groups())
        {
            List<JsonObject> forums = new ArrayList<>();
            for (State.Forum f : g.forums)
            {
                int topics = 0;
                int article = 0;
                for (State.Topic t : mState.topics())
                {
                    if (t.fid.equals(f.fid))
                    {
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
}
