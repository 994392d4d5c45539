/*
 * Every test plays one account job as a user would. It starts an activity, fills fields with type,
 * taps with click and takes each screen that opens from next. It waits with idleUntil until the
 * app's AccountManager or StandIn's state shows the outcome. SMS codes come from smsCode only
 * after the screen asked for one to be sent. Results are checked on both sides: what the app holds
 * and what StandIn's state records.
 */
package com.norralor.loulanreader.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.standin.State;

import org.junit.Test;

/**
 * One test a job of the account area, each from the app's main screen through the
 * screens, presenters and NetManager to the backend stand-in.
 */
public class AccountJobsTest extends AccountScreens {
    /** A logged-out user logs in with name and password; the Mine and bookcase tabs show it. */
    @Test
    public void logInWithPassword() {
        MainActivity main = launch(MainActivity.class);
        // The bookcase tab is opened first so its logged-out prompt can be seen, and then checked
        // again after the login from the same view.
        click(main.findViewById(R.id.flBookcase));
        View notLogin = main.findViewById(R.id.llNotLogin);
        assertEquals(View.VISIBLE, notLogin.getVisibility());
        click(main.findViewById(R.id.flMine));
        click(mine(main).findViewById(R.id.tvLogin));
        Activity login = next(main);
        type(login, R.id.etAccount, "reader");
        type(login, R.id.etPassword, "123456");
        click(login.findViewById(R.id.tvLogin));
        // The login finishes asynchronously, so the test waits on the Mine tab's name; uid "1" is
        // the one the tests here expect for seed user reader.
        idleUntil("the Mine tab shows the user", () -> "reader".equals(text(mine(main), R.id.tvUserName)));
        assertTrue(loggedInAs("1"));
        assertTrue(login.isFinishing());
        assertEquals(View.GONE, notLogin.getVisibility());
    }

    /** Log in with the phone number and the SMS code the stand-in sent to it. */
    @Test
    public void logInWithSmsCode() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvPhone));
        Activity phone = next(login);
        type(phone, R.id.etPhone, "13800000001");
        click(phone.findViewById(R.id.tvSendCode));
        // The code is fetched after tvSendCode, for the "login" purpose and this number.
        type(phone, R.id.etCode, smsCode("login", "13800000001"));
        click(phone.findViewById(R.id.tvLogin));
        idleUntil("logged in", () -> loggedInAs("1"));
    }

    /** A new QQ user binds an account, and from then on QQ logs in to that account. */
    @Test
    public void logInWithQq() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvQQ));
        Activity bind = next(login);
        // The bind screen arrives with a nickname already filled in, starting with the string
        // checked here.
        assertTrue(text(bind.getWindow().getDecorView(), R.id.etNickName).startsWith("QQ用户"));
        type(bind, R.id.etNickName, "企鹅读者");
        type(bind, R.id.etPassword, "qq1234");
        click(bind.findViewById(R.id.tvBind));
        // A new user's uid is unknown beforehand, so the test waits on checkLogin and then looks
        // the uid up by name.
        idleUntil("logged in", () -> AccountManager.getInstance().checkLogin());
        String uid = standIn.state.userByName("企鹅读者").uid;
        assertTrue(loggedInAs(uid));

        // After logging out, a second QQ login must land on the same uid, which shows the binding
        // was stored.
        AccountManager.getInstance().logout();
        click(launch(LoginActivity.class).findViewById(R.id.tvQQ));
        idleUntil("logged in again with QQ", () -> loggedInAs(uid));
    }

    /** Register with name, password and e-mail; that account is the one logged in, and logs in again. */
    @Test
    public void registerWithEmail() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvRegister));
        Activity register = next(login);
        type(register, R.id.etAccount, "新读者");
        type(register, R.id.etPassword, "abc123");
        type(register, R.id.etPassword2, "abc123");
        type(register, R.id.etEmail, "new@example.com");
        click(register.findViewById(R.id.tvRegister));
        idleUntil("logged in", () -> AccountManager.getInstance().checkLogin());
        String uid = standIn.state.userByName("新读者").uid;
        assertTrue(loggedInAs(uid));

        // Logging out and in again by password shows the registered password was stored.
        AccountManager.getInstance().logout();
        Activity again = launch(LoginActivity.class);
        type(again, R.id.etAccount, "新读者");
        type(again, R.id.etPassword, "abc123");
        click(again.findViewById(R.id.tvLogin));
        idleUntil("logged in with the new account", () -> loggedInAs(uid));
    }

    /** Register with a phone number, password and SMS code. */
    @Test
    public void registerWithPhone() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvRegister));
        Activity register = next(login);
        click(register.findViewById(R.id.tvPhoneRegister));
        Activity phone = next(register);
        type(phone, R.id.etPhone, "13900000009");
        click(phone.findViewById(R.id.tvSendCode));
        type(phone, R.id.etCode, smsCode("register", "13900000009"));
        type(phone, R.id.etPassword, "pass99");
        click(phone.findViewById(R.id.tvRegister));
        idleUntil("logged in", () -> AccountManager.getInstance().checkLogin());
        // Registering by phone makes the number the username, which is how the user is found here.
        State.User u = standIn.state.userByName("13900000009");
        assertEquals("13900000009", u.authmobile);
        assertTrue(loggedInAs(u.uid));
    }

    /** A forgotten password is reset by SMS code, and the new one logs in. */
    @Test
    public void resetForgottenPasswordBySms() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvForgetPassword));
        Activity forget = next(login);
        type(forget, R.id.etPhone, "13800000001");
        click(forget.findViewById(R.id.tvSendCode));
        type(forget, R.id.etCode, smsCode("password", "13800000001"));
        click(forget.findViewById(R.id.tvNext));
        Activity forget2 = next(forget);
        type(forget2, R.id.etNewPassword, "newpass");
        type(forget2, R.id.etNewPassword2, "newpass");
        click(forget2.findViewById(R.id.tvCommit));
        // Committing the new password opens the login screen, which is then used straight away.
        Activity again = next(forget2);
        assertTrue(again instanceof LoginActivity);
        type(again, R.id.etAccount, "13800000001");
        type(again, R.id.etPassword, "newpass");
        click(again.findViewById(R.id.tvLogin));
        idleUntil("logged in with the new password", () -> loggedInAs("1"));
    }

    /** The agreement link on the login screen shows the server's agreement page. */
    @Test
    public void readAgreement() {
        LoginActivity login = openLogin();
        TextView protocol = login.findViewById(R.id.tvProtocol);
        Spanned spans = (Spanned) protocol.getText();
        // The agreement link is a span inside the text, not a view of its own, so its first
        // ClickableSpan is clicked directly.
        spans.getSpans(0, spans.length(), ClickableSpan.class)[0].onClick(protocol);
        Activity web = next(login);
        // The webView id names a container; the WebView is its first child.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.webView)).getChildAt(0);
        // The page reaches the WebView as data with a base URL, so its text can be searched
        // directly.
        assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
    }

    /** The Mine tab's account entry leads to the nickname editor; the new name reaches the server and the app. */
    @Test
    public void changeNickname() {
        // Logged in before MainActivity starts, so the Mine tab opens with the user already known.
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.flMine));
        click(mine(main).findViewById(R.id.tvAccount));
        Activity account = next(main);
        // The account screen fills in the nickname after its own request, so the test waits before
        // tapping.
        idleUntil("the account shows the user", () -> "reader".equals(text(account.getWindow().getDecorView(), R.id.tvNickName)));
        click(account.findViewById(R.id.llNickName));
        Activity edit = next(account);
        type(edit, R.id.etInput, "书友甲");
        click(edit.findViewById(R.id.tvRight));
        // The new name must show through a loaded user info, not just any cached name.
        idleUntil("the app has the new name", () -> AccountManager.getInstance().getUserInfo() != null
                && "书友甲".equals(AccountManager.getInstance().getUserName()));
        // User "1" is reader on StandIn's side, so the rename reached the server.
        assertEquals("书友甲", standIn.state.user("1").username);
        assertTrue(edit.isFinishing());
    }
}
