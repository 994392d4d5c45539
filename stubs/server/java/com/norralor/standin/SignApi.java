package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Daily sign-in and tasks. A sign-in gives the reward of its day in the streak (day 8 starts a
 * new week) once a day; a reported task becomes claimable and a claim adds its reward once, daily
 * tasks once a day.
 */
final class SignApi {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final State mState;

    SignApi(StandIn s) {
        mState = s.state;
        s.on("api/qiandao/my/", this::signInfo);
        s.on("api/qiandao/qiandao/", this::sign);
        s.on("api/task/list/", this::taskList);
        s.on("api/task/update/", this::taskDone);
        s.on("api/task/finish/", this::taskClaim);
    }

    /** The streak ("0" to "7"), the week's rewards and the days signed. */
    private StandIn.Reply signInfo(Req r) {
        State.User u = r.user();
        return ok(obj("keep_day", String.valueOf(weekDay(streak(u))), "jiangli", mState.jiangli(), "qd_day", u.signs));
    }

    private StandIn.Reply sign(Req r) {
        State.User u = r.user();
        if (u.signs.contains(State.today())) {
            throw new StandIn.Refused("今天已经签到过了");
        }
        u.signs.add(State.today());
        u.money += Integer.parseInt(mState.jiangli().get(weekDay(streak(u)) - 1).replaceAll("\\D", ""));
        return ok("签到成功", null);
    }

    /** Days signed in a row up to today, or up to yesterday when today is not signed yet. */
    private static int streak(State.User u) {
        LocalDate day = LocalDate.now();
        if (!u.signs.contains(day.format(DAY))) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (u.signs.contains(day.format(DAY))) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** Day 1 to 7 of the streak's week; 0 for no streak. */
    private static int weekDay(int streak) {
        return streak == 0 ? 0 : (streak - 1) % 7 + 1;
    }

    /** Every task with the signed-in user's status (0 to do without a user). */
    private StandIn.Reply taskList(Req r) {
        State.User u = r.userOrNull();
        List<JsonObject> list = new ArrayList<>();
        for (State.Task t : mState.tasks()) {
            list.add(obj("id", t.id, "title", t.title, "descrip", t.descrip, "task", u == null ? 0 : mState.taskStatus(u, t),
                    "affect", t.affect, "reword", t.reword, "ctype", t.ctype, "tasktype", t.tasktype, "taskneed", t.taskneed));
        }
        return ok(list);
    }

    /** The app reports a task done: it becomes claimable. */
    private StandIn.Reply taskDone(Req r) {
        State.User u = r.user();
        State.Task t = task(r);
        if (mState.taskStatus(u, t) != 0) {
            throw new StandIn.Refused("任务已完成");
        }
        mState.setTaskStatus(u, t, 2);
        return ok(null);
    }

    /** Claims a finished task's reward. */
    private StandIn.Reply taskClaim(Req r) {
        State.User u = r.user();
        State.Task t = task(r);
        int status = mState.taskStatus(u, t);
        if (status != 2) {
            throw new StandIn.Refused(status == 0 ? "任务还未完成" : "奖励已领取");
        }
        mState.setTaskStatus(u, t, 1);
        u.money += t.reword;
        return ok("领取成功", null);
    }

    private State.Task task(Req r) {
        for (State.Task t : mState.tasks()) {
            if (t.id == r.intParam("id", -1)) {
                return t;
            }
        }
        throw new StandIn.Refused("任务不存在");
    }
}
