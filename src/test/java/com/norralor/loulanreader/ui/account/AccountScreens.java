/*
 * Drives the login flow under Robolectric for the account tests. Each test starts with the
 * AccountManager singleton logged out. openLogin then launches MainActivity, taps the Mine tab and
 * its login entry, and returns the LoginActivity that next starts. Typing and reading go through
 * TextViews by id, and every wait uses idleUntil and lastToast from AppTestBase. smsCode reads the
 * code recorded in standIn.state under purpose and mobile, and it locks on that same state object.
 */
package com.norralor.loulanreader.ui.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.fragment.MineFragment;

import org.junit.Before;


/**
 * Steps the account tests share: reaching the login screen from the app's main screen, typing,
 * tapping and waiting for the next screen or an SMS code.
 */
abstract class AccountScreens extends AppTestBase {
    /** AccountManager is a singleton that outlives a test; each test starts logged out. */
    @Before
    public void loggedOut() {
        AccountManager.getInstance().logout();
    }

    /** The main screen, its Mine tab and the tab's login entry, as a logged-out user goes. */
    static LoginActivity openLogin() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.flMine));
        // The login entry belongs to the Mine tab's fragment view, so it is looked up there and
        // not in the activity.
        click(mine(main).findViewById(R.id.tvLogin));
        return (LoginActivity) next(main);
    }

    static View mine(MainActivity main) {
        // Only the activity's top-level fragments are searched. If no MineFragment is attached,
        // AssertionError fails the test at once instead of leaving a null view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }


    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the screen the activity starts, then starts it. Intents with no component (the
     * main screen's permission request) are passed over.
     */
    static Activity next(Activity from) {
        idleUntil("a screen started by " + from, () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            // An intent with no component is taken off the queue so that the next poll peeks at
            // the one behind it. Returning false keeps the wait going.
            if (intent != null && intent.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return intent != null;
        });
        return launchNext(from);
    }

    static void waitToast(String text) {
        idleUntil("toast " + text, () -> text.equals(lastToast()));
    }

    /** Waits for the stand-in to send a code for the purpose to the number, and the screen to say so; returns it. */
    String smsCode(String purpose, String mobile) {
        // The key is purpose and mobile joined by a colon, e.g. "register" and "13800000000" give
        // "register:13800000000".
        String key = purpose + ":" + mobile;
        // Both must hold, so the wait does not end before the screen reports the send.
        // String.valueOf turns a missing toast into "null", so contains never sees a null.
        idleUntil("SMS code " + key, () -> code(key) != null && String.valueOf(lastToast()).contains("请注意查收"));
        return code(key);
    }

    private String code(String key) {
        // Reading under the same lock that guards standIn.state keeps this map read from racing
        // another thread that writes a code.
        synchronized (standIn.state) {
            return standIn.state.smsCodes.get(key);
        }
    }

    static boolean loggedInAs(String uid) {
        // Both checks must pass, so a matching user id without a logged-in state does not count.
        return AccountManager.getInstance().checkLogin() && uid.equals(AccountManager.getInstance().getUserId());
    }
}
