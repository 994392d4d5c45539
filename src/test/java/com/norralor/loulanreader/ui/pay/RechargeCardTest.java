package com.norralor.loulanreader.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.mine.activity.RechargeCardActivity;

import org.junit.Test;

/**
 * Redeeming a VIP card code.
 */
public class RechargeCardTest extends AppTestBase {
    /** The Mine tab's card entry redeems an unused code, and the Mine tab then shows VIP. */
    @Test
    public void unusedCodeMakesVip() {
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.flMine).performClick();
        TextView name = main.findViewById(R.id.tvUserName);
        idleUntil("user info", () -> "reader".contentEquals(name.getText()));
        main.findViewById(R.id.tvRechargeCard).performClick();
        RechargeCardActivity card = (RechargeCardActivity) launchNext(main);
        TextView month = card.findViewById(R.id.tvMonthPrice);
        // The month price appearing means the card offers have loaded, so the screen is ready for
        // a code.
        idleUntil("card offers", () -> "￥30".contentEquals(month.getText()));

        ((EditText) card.findViewById(R.id.etPassword)).setText(" LLVIP-M-7Q2X9 ");
        card.findViewById(R.id.tvExchange).performClick();
        // The screen finishes itself on success, and that marks the end of the asynchronous
        // redeem.
        idleUntil("redeemed", card::isFinishing);
        assertEquals("兑换成功", lastToast());
        assertEquals("1", standIn.state.card("LLVIP-M-7Q2X9").uid);
        idleUntil("VIP shown", () -> main.findViewById(R.id.ivVipIcon).isSelected());
    }

    /** An empty code is not sent; a used or unknown one is refused with the server's message. */
    @Test
    public void emptyUsedAndUnknownCodesRefused() {
        loginAs("reader");
        RechargeCardActivity card = launch(RechargeCardActivity.class);
        EditText code = card.findViewById(R.id.etPassword);
        // With the field empty, the refusal toast is already present right after the click, so no
        // wait is needed.
        card.findViewById(R.id.tvExchange).performClick();
        assertEquals("请输入卡密", lastToast());

        code.setText("LLVIP-M-USED1");
        card.findViewById(R.id.tvExchange).performClick();
        // Each of these refusals is the toast of the server's reply, so the test waits for it,
        // unlike the empty-code check.
        idleUntil("used code refused", () -> "卡密已被使用".equals(lastToast()));
        code.setText("LLVIP-NO-SUCH");
        card.findViewById(R.id.tvExchange).performClick();
        idleUntil("unknown code refused", () -> "卡密不存在".equals(lastToast()));
        assertFalse(card.isFinishing());
        assertFalse(standIn.state.isVip(standIn.state.userByName("reader")));
    }
}
