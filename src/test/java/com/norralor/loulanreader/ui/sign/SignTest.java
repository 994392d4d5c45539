package com.norralor.loulanreader.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.mine.activity.SignActivity;
import com.norralor.standin.State;

import org.junit.Test;

/**
 * Daily sign-in and reward tasks.
 */
public class SignTest extends AppTestBase {
    /** The sign card opens the sign screen; signing and claiming a finished task pay their coins, shown on the Mine tab. */
    @Test
    public void signInAndClaimTaskFromSignCard() {
        loginAs("reader");
        State.User user = standIn.state.userByName("reader");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.flMine).performClick();
        main.findViewById(R.id.cardSign).performClick();
        SignActivity sign = (SignActivity) launchNext(main);
        TextView button = sign.findViewById(R.id.tvSign);
        RecyclerView newer = sign.findViewById(R.id.rvNewerTask);
        // The balance label belongs to MainActivity, which stays alive behind the sign screen, so
        // its change shows that the main screen learned of the new balance.
        TextView gold = main.findViewById(R.id.tvGold);
        // The screen counts as loaded once the button offers signing and all four new-user task
        // rows are laid out; clicking sooner could act on an empty screen.
        idleUntil("sign info and tasks", () -> "立即签到".contentEquals(button.getText()) && newer.getChildCount() == 4);

        button.performClick();
        idleUntil("signed", () -> "查看奖励".contentEquals(button.getText()));
        // The seed data fixes the starting balance, so the amount after one sign-in is exact.
        assertEquals(125, user.money);
        idleUntil("signed balance shown", () -> "金币:125".contentEquals(gold.getText()));

        // The seed's "bind phone" task is finished and waits to be claimed.
        taskButton(newer, 1).performClick();
        // Row 1's button changes to its done text once the claim succeeds, and the balance goes
        // from 125 to 135, which is the task's ten coins.
        idleUntil("claimed", () -> "已完成".contentEquals(taskButton(newer, 1).getText()));
        idleUntil("balance shown", () -> "金币:135".contentEquals(gold.getText()));
    }

    /** A sign-in the server refuses (already signed today elsewhere) shows its message and pays nothing more. */
    @Test
    public void refusedSignInShowsServerMessage() {
        loginAs("reader");
        // This screen loads while today's sign-in is still open, so its button keeps offering to
        // sign after the other screen signs.
        SignActivity stale = launch(SignActivity.class);
        TextView staleButton = stale.findViewById(R.id.tvSign);
        idleUntil("sign info", () -> "立即签到".contentEquals(staleButton.getText()));
        SignActivity other = launch(SignActivity.class);
        TextView otherButton = other.findViewById(R.id.tvSign);
        idleUntil("sign info", () -> "立即签到".contentEquals(otherButton.getText()));
        otherButton.performClick();
        idleUntil("signed", () -> "查看奖励".contentEquals(otherButton.getText()));

        // The stale button still sends a request, and the server's refusal message must arrive as
        // the toast text.
        staleButton.performClick();
        idleUntil("refusal", () -> "今天已经签到过了".equals(lastToast()));
        // The balance stays at the single sign-in's 125, so the refused request paid nothing.
        assertEquals(125, standIn.state.userByName("reader").money);
    }

    /** A daily task still to do sends the user to the bookstore tab. */
    @Test
    public void dailyTaskToDoOpensBookstore() {
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.flMine).performClick();
        main.findViewById(R.id.cardSign).performClick();
        SignActivity sign = (SignActivity) launchNext(main);
        RecyclerView daily = sign.findViewById(R.id.rvDayTask);
        idleUntil("daily tasks", () -> daily.getChildCount() == 4);

        // The first daily row must still be open, showing its to-do text, before it is clicked.
        assertEquals("去完成", taskButton(daily, 0).getText().toString());
        taskButton(daily, 0).performClick();
        idleUntil("bookstore tab", () -> main.findViewById(R.id.flBookStore).isSelected());
        // Leaving for the bookstore must also finish the sign screen, not just stack the main tab
        // above it.
        assertTrue(sign.isFinishing());
    }

    /**
     * The position is an adapter position, and that row must be laid out, or the view holder is
     * null and this throws.
     */
    private static TextView taskButton(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return row.findViewById(R.id.tvComplete);
    }
}
