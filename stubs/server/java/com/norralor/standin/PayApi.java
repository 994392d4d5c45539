package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Recharge, VIP and payment.
 */
final class PayApi
{
    private final State mState;

    PayApi(StandIn s)
    {
        mState = s.state;
        s.on("api/vip/info/", this::vipInfo);
    }

    /** The signed-in user's VIP flag and end date. */
    private StandIn.Reply vipInfo(Req r)
    {
        State.User u = r.user();
        boolean vip = mState.isVip(u);
        return ok(obj("isvip", vip ? "1" : "0",
                "overtimes", vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipUntil * 1000)) : ""));
    }
}
