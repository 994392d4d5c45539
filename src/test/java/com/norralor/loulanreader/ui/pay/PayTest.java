package com.norralor.loulanreader.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.WebActivity;
import com.norralor.loulanreader.ui.mine.activity.RechargeActivity;
import com.norralor.loulanreader.ui.mine.activity.VipActivity;
import com.norralor.standin.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Recharge and VIP: orders, their pay pages, and what the app shows afterwards.
 */
public class PayTest extends AppTestBase {
    /** The Mine tab's recharge entry orders coins, opens the order's pay page, and shows the balance once paid. */
    @Test
    public void rechargeOpensPayPageAndShowsPaidCoins() {
        MainActivity main = mineTab();
        ActivityController<RechargeActivity> recharge = openFromMineTab(main, R.id.tvRecharge, RechargeActivity.class);
        // Choosing WeChat before ordering is what makes the order's paytype weixin.
        recharge.get().findViewById(R.id.tvPayByWeChat).performClick();
        recharge.get().findViewById(R.id.tvRecharge).performClick();

        State.Order order = payPage(recharge.get());
        // The ordered offer carries amount 10 and value 500. The reader starts with 120 coins, as
        // the unpaid test shows, so paying makes the balance 120 + 500 = 620.
        assertEquals(10, order.amount);
        assertEquals(500, order.value);
        assertEquals("weixin", order.paytype);
        standIn.state.markPaid(order.id);
        // Pausing and then resuming stands for coming back from the pay page; the app's refresh
        // afterwards picks up the paid order.
        recharge.pause().resume();
        TextView gold = main.findViewById(R.id.tvGold);
        idleUntil("new balance", () -> "金币:620".contentEquals(gold.getText()));
    }

    /** The VIP screen lists plans cheapest first, orders one, and the Mine tab shows VIP once paid. */
    @Test
    public void vipOrderPaidShowsVip() {
        MainActivity main = mineTab();
        ActivityController<VipActivity> vip = openFromMineTab(main, R.id.tvVip, VipActivity.class);
        RecyclerView plans = vip.get().findViewById(R.id.rvVip);
        // The three plans must be bound before position 0 is read. The plan at position 0 costs
        // ￥30, and the order's value of 30 below matches it.
        idleUntil("plans", () -> plans.getChildCount() == 3);
        TextView cheapest = plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAmount);
        assertEquals("￥30", cheapest.getText().toString());
        vip.get().findViewById(R.id.tvBuyVip).performClick();

        State.Order order = payPage(vip.get());
        assertEquals("vip", order.kind);
        assertEquals(30, order.value);
        standIn.state.markPaid(order.id);
        vip.pause().resume();
        // The selected state of ivVipIcon is the Mine tab's VIP mark.
        idleUntil("VIP shown", () -> main.findViewById(R.id.ivVipIcon).isSelected());
    }

    /** Coming back from the pay page of an order left unpaid refreshes the user but adds nothing. */
    @Test
    public void orderLeftUnpaidChangesNothing() {
        MainActivity main = mineTab();
        ActivityController<RechargeActivity> recharge = openFromMineTab(main, R.id.tvRecharge, RechargeActivity.class);
        recharge.get().findViewById(R.id.tvRecharge).performClick();
        State.Order order = payPage(recharge.get());

        // The user object is captured so the wait can detect the refresh by reference: a different
        // object means the fetch after resume has come back.
        UserInfoDto before = AccountManager.getInstance().getUserInfo();
        recharge.pause().resume();
        idleUntil("user refreshed", () -> AccountManager.getInstance().getUserInfo() != before);
        assertFalse(order.paid);
        // The balance stays at the starting 120 because the order was never marked paid.
        assertEquals("金币:120", ((TextView) main.findViewById(R.id.tvGold)).getText().toString());
    }

    /** Starts the app signed in and on the Mine tab, once the user's info is shown. */
    private MainActivity mineTab() {
        // Waiting for the name shown makes sure the user info has loaded, so later balance checks
        // start from known values.
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.flMine).performClick();
        TextView name = main.findViewById(R.id.tvUserName);
        idleUntil("user info", () -> "reader".contentEquals(name.getText()));
        return main;
    }

    /**
     * The started intent must name the expected class. The screen is then built from that same
     * intent, so its extras reach it, and setup brings it to resumed.
     */
    private static <T extends Activity> ActivityController<T> openFromMineTab(MainActivity main, int entry, Class<T> type) {
        main.findViewById(entry).performClick();
        Intent next = nextStarted(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Opens the pay page the screen asks for and returns its order, checked unpaid and shown by id. */
    private State.Order payPage(Activity from) {
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] next = new Intent[1];
        // Intents without a component are skipped, so the wait ends only when an explicit screen
        // is started.
        idleUntil("pay page", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        // The order is read at index 0, so each test must have made exactly one order by this
        // point.
        State.Order order = standIn.state.orders().get(0);
        Activity web = Robolectric.buildActivity(WebActivity.class, next[0]).setup().get();
        // The WebView is the first child of the webView container, not the container itself.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webView)).getChildAt(0);
        // The loaded address must end in the id of the order just created, which ties the page to
        // that order.
        assertEquals("http://api-host.example/pay/?order=" + order.id, shadowOf(page).getLastLoadedUrl());
        assertFalse(order.paid);
        return order;
    }
}
