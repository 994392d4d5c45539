package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Recharge, VIP and payment. Orders are made unpaid and their pay page only shows them; the
 * billing service's answer is State.markPaid, which only tests call. A card code gives its VIP
 * days once.
 */
final class PayApi {
    private final StandIn mStandIn;
    private final State mState;
    private int mSeq;

    PayApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.on("api/vip/info/", this::vipInfo);
        s.on("api/vip/buyinfo/", r -> ok(mState.vipPlans()));
        s.on("api/vip/getorder/", this::vipOrder);
        s.on("api/credit/userpay/", this::recharge);
        s.on("api/vip/getcard/", r -> ok(mState.cardOffers()));
        s.on("api/vip/card/", this::redeem);
        s.on("pay/", this::payPage);
    }

    /** The signed-in user's VIP flag and end date. */
    private StandIn.Reply vipInfo(Req r) {
        State.User u = r.user();
        boolean vip = mState.isVip(u);
        return ok(obj("isvip", vip ? "1" : "0",
                "overtimes", vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil * 1000)) : ""));
    }

    /** An order for the plan whose "time" (days) is buyis. */
    private StandIn.Reply vipOrder(Req r) {
        State.User u = r.user();
        String days = r.param("buyis", "");
        for (JsonElement plan : mState.vipPlans()) {
            if (plan.getAsJsonObject().get("time").getAsString().equals(days)) {
                return order(r, u, "vip", plan.getAsJsonObject().get("price").getAsInt(), Integer.parseInt(days));
            }
        }
        throw new StandIn.Refused("套餐不存在");
    }

    /** An order for "number" yuan of coins. */
    private StandIn.Reply recharge(Req r) {
        State.User u = r.user();
        int amount = r.intParam("number", 0);
        Integer coins = mState.recharge().get(String.valueOf(amount));
        if (coins == null) {
            throw new StandIn.Refused("充值金额有误");
        }
        return order(r, u, "credit", amount, coins);
    }

    private StandIn.Reply order(Req r, State.User u, String kind, int amount, int value) {
        String paytype = r.param("paytype", "");
        if (!paytype.equals("alipay") && !paytype.equals("weixin")) {
            throw new StandIn.Refused("不支持的支付方式");
        }
        State.Order o = new State.Order();
        o.id = String.format("%d%04d", State.now(), ++mSeq);
        o.uid = u.uid;
        o.kind = kind;
        o.paytype = paytype;
        o.amount = amount;
        o.value = value;
        mState.orders().add(o);
        return ok(obj("out_trade_no", o.id, "direct_url", mStandIn.baseUrl() + "pay/?order={orderId}"));
    }

    /** The pay page of an order: what it is and that it waits for payment. */
    private StandIn.Reply payPage(Req r) {
        String body = "<p>订单不存在</p>";
        for (State.Order o : mState.orders()) {
            if (o.id.equals(r.param("order"))) {
                body = "<p>订单号 " + o.id + "</p><p>" + (o.kind.equals("vip") ? "VIP会员 " + o.value + "天" : o.value + "楼兰币")
                        + "</p><p>应付 ￥" + o.amount + "（" + (o.paytype.equals("alipay") ? "支付宝" : "微信") + "）</p><p>"
                        + (o.paid ? "已支付" : "待支付") + "</p>";
            }
        }
        return StandIn.text("text/html; charset=utf-8", "<html><body>" + body + "</body></html>");
    }

    /** Redeems a card code: unused codes of the state only. */
    private StandIn.Reply redeem(Req r) {
        State.User u = r.user();
        State.Card c = mState.card(r.param("cpwd", ""));
        if (c == null) {
            throw new StandIn.Refused("卡密不存在");
        }
        if (c.uid != null) {
            throw new StandIn.Refused("卡密已被使用");
        }
        c.uid = u.uid;
        u.vipUntil = Math.max(State.now(), u.vipUntil) + c.days * 86400L;
        return ok("兑换成功", null);
    }
}
