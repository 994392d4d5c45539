package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily sign-in and tasks.
 */
final class SignApi
{
    private final State mState;

    SignApi(StandIn s)
    {
        mState = s.state;
        s.on("api/task/list/", this::taskList);
    }

    /** Every task with the signed-in user's status (0 to do without a user). */
    private StandIn.Reply taskList(Req r)
    {
        State.User u = r.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (State.Task t : mState.tasks())
        {
            list.add(obj("id", t.id, "title", t.title, "descrip", t.descrip, "task", u == null ? 0 : u.tasks.getOrDefault(t.id, 0),
                    "affect", t.affect, "reword", t.reword, "ctype", t.ctype, "tasktype", t.tasktype, "taskneed", t.taskneed));
        }
        return ok(list);
    }
}
