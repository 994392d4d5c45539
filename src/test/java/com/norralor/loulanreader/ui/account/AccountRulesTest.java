package com.norralor.loulanreader.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.dto.SignTaskDto;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.widget.spannable.SpanTextView;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The rules and error paths of the account jobs: the screens' own field checks and the server's
 * refusals (wrong password, wrong SMS code, taken names), shown to the user as given.
 */
public class AccountRulesTest extends AccountScreens {
    @Test
    public void loginNeedsBothFieldsAndTheRightPassword() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvLogin));
        waitToast("请输入正确的账号/ID/手机号");
        type(login, R.id.etAccount, "reader");
        click(login.findViewById(R.id.tvLogin));
        waitToast("请输入密码");
        type(login, R.id.etPassword, "654321");
        click(login.findViewById(R.id.tvLogin));
        waitToast("密码错误");
        assertFalse(AccountManager.getInstance().checkLogin());
    }

    /** The login's protocol line takes each span once, on the text as set, in the link colour when it has none. */
    @Test
    public void protocolSpansApplyOnceToTheTextAsSet() {
        SpanTextView view = new SpanTextView(openLogin());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28);
        view.setText("协议");
        view.setSpan(new SpanTextView.Span("《").setTextSize(42));
        view.setSpan(new SpanTextView.Span(R.drawable.ic_login_home).setIndex(1));
        view.setSpan(new SpanTextView.Span().setStart(0).setEnd(2).setClickable(true).setIndex(2));
        Spanned text = (Spanned) view.getText();
        assertEquals("image《协议", text.toString());
        RelativeSizeSpan[] sizes = text.getSpans(5, 6, RelativeSizeSpan.class);
        assertEquals(1, sizes.length);
        assertEquals(1.5f, sizes[0].getSizeChange(), 0);
        assertTrue(text.getSpans(0, 5, ImageSpan.class)[0].getDrawable().getBounds().width() > 0);
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals(6, text.getSpanStart(link));
        TextPaint paint = new TextPaint();
        paint.linkColor = Color.BLUE;
        link.updateDrawState(paint);
        assertEquals(Color.BLUE, paint.getColor());
    }

    @Test
    public void registrationChecksItsFields() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvRegister));
        Activity register = next(login);
        click(register.findViewById(R.id.tvRegister));
        waitToast("请输入账号");
        type(register, R.id.etAccount, "reader");
        type(register, R.id.etPassword, "abc123");
        click(register.findViewById(R.id.tvRegister));
        waitToast("请输入邮箱");
        type(register, R.id.etEmail, "reader2@example.com");
        type(register, R.id.etPassword2, "abc124");
        click(register.findViewById(R.id.tvRegister));
        waitToast("两次输入的密码不一致");
        type(register, R.id.etPassword2, "abc123");
        click(register.findViewById(R.id.tvRegister));
        waitToast("用户名已存在");
        type(register, R.id.etAccount, "reader2");
        type(register, R.id.etEmail, "reader2");
        click(register.findViewById(R.id.tvRegister));
        waitToast("邮箱格式不正确");
        assertFalse(AccountManager.getInstance().checkLogin());
    }

    /** A code is sent only to a registered number for login, and only the code sent is taken. */
    @Test
    public void smsLoginTakesOnlyTheCodeSent() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvPhone));
        Activity phone = next(login);
        type(phone, R.id.etPhone, "13811112222");
        click(phone.findViewById(R.id.tvSendCode));
        waitToast("该手机号未注册");
        type(phone, R.id.etPhone, "13800000001");
        click(phone.findViewById(R.id.tvSendCode));
        String code = smsCode("login", "13800000001");
        click(phone.findViewById(R.id.tvLogin));
        waitToast("请输入验证码");
        type(phone, R.id.etCode, code.equals("111111") ? "222222" : "111111");
        click(phone.findViewById(R.id.tvLogin));
        waitToast("验证码错误");
        assertFalse(AccountManager.getInstance().checkLogin());
    }

    /** Step 2 of the SMS reset needs matching passwords and the code sent; the e-mail route needs the account's e-mail. */
    @Test
    public void forgottenPasswordRules() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tvForgetPassword));
        Activity forget = next(login);
        type(forget, R.id.etPhone, "13800000001");
        click(forget.findViewById(R.id.tvSendCode));
        smsCode("password", "13800000001");
        type(forget, R.id.etCode, "000000");
        click(forget.findViewById(R.id.tvNext));
        Activity forget2 = next(forget);
        type(forget2, R.id.etNewPassword, "newpass");
        type(forget2, R.id.etNewPassword2, "newpas");
        click(forget2.findViewById(R.id.tvCommit));
        waitToast("两次输入的密码不一致");
        type(forget2, R.id.etNewPassword2, "newpass");
        click(forget2.findViewById(R.id.tvCommit));
        waitToast("验证码错误");
        assertEquals("123456", standIn.state.user("1").password);

        click(forget.findViewById(R.id.tvSwitch));
        type(forget, R.id.etAccount, "reader");
        type(forget, R.id.etEmail, "other@example.com");
        click(forget.findViewById(R.id.tvNext));
        waitToast("账号与邮箱不匹配");
        type(forget, R.id.etEmail, "reader@example.com");
        click(forget.findViewById(R.id.tvNext));
        assertTrue(next(forget) instanceof LoginActivity);
    }

    /** Account screen, change password: the old one must be right and the new ones match; then the user logs in again. */
    @Test
    public void changePassword() {
        Activity account = openAccount();
        click(account.findViewById(R.id.llResetPassword));
        Activity reset = next(account);
        type(reset, R.id.etOldPassword, "000000");
        type(reset, R.id.etNewPassword, "secret1");
        type(reset, R.id.etRepeatPassword, "secret2");
        click(reset.findViewById(R.id.tvCommit));
        waitToast("原密码错误");
        type(reset, R.id.etOldPassword, "123456");
        click(reset.findViewById(R.id.tvCommit));
        waitToast("两次输入的密码不一致");
        type(reset, R.id.etRepeatPassword, "secret1");
        click(reset.findViewById(R.id.tvCommit));
        assertTrue(next(reset) instanceof LoginActivity);
        assertEquals("secret1", standIn.state.user("1").password);
        assertFalse(AccountManager.getInstance().checkLogin());
    }

    /**
     * Account screen, bind phone: a wrong code is refused, the code sent binds the number, which the screen then shows;
     * the first bind makes the bind-phone task claimable.
     */
    @Test
    public void bindPhone() {
        standIn.state.user("1").tasks.remove(2);
        Activity account = openAccount();
        click(account.findViewById(R.id.llBindPhone));
        Activity bind = next(account);
        type(bind, R.id.etPhone, "13700000007");
        click(bind.findViewById(R.id.tvSendCode));
        String code = smsCode("bind", "13700000007");
        type(bind, R.id.etCode, code.equals("111111") ? "222222" : "111111");
        click(bind.findViewById(R.id.tvBind));
        waitToast("验证码错误");
        type(bind, R.id.etCode, code);
        click(bind.findViewById(R.id.tvBind));
        waitToast("您已完成首次绑定手机任务，请到签到页领取奖励");
        assertEquals("13700000007", standIn.state.user("1").authmobile);
        assertEquals(Integer.valueOf(2), standIn.state.user("1").tasks.get(2));
        idleUntil("the account shows the number", () -> "13700000007".equals(text(account.getWindow().getDecorView(), R.id.tvPhone)));
    }

    /** Account screen, bind QQ: the QQ account then logs in to this user. */
    @Test
    public void bindQqThenLogInWithIt() {
        Activity account = openAccount();
        click(account.findViewById(R.id.llBindQQ));
        waitToast("绑定成功，下次可以用qq登录哦");
        AccountManager.getInstance().logout();
        click(launch(LoginActivity.class).findViewById(R.id.tvQQ));
        idleUntil("logged in with QQ", () -> loggedInAs("1"));
    }

    /**
     * Account screen, avatar: the picture picked from the album is uploaded and served as the user's face; the
     * first change finishes the avatar task, which is then no longer cached as open.
     */
    @Test
    public void changeAvatar() throws IOException {
        FragmentActivity account = (FragmentActivity) openAccount();
        click(account.findViewById(R.id.ivAvatar));
        DialogFragment dialog = (DialogFragment) account.getSupportFragmentManager().findFragmentByTag("photo");
        click(dialog.getDialog().findViewById(R.id.tvAlbum));
        Intent pick;
        do {
            pick = shadowOf(account).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(pick.getAction()));
        byte[] picture = "a small picture".getBytes(StandardCharsets.UTF_8);
        File file = new File(account.getCacheDir(), "face.png");
        Files.write(file.toPath(), picture);
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idleUntil("the new face served", () -> {
            synchronized (standIn.state) {
                return Arrays.equals(picture, standIn.state.file("face/1.png"));
            }
        });
        waitToast("您已完成首次更新头像任务，请到签到页领取奖励");
        assertNull(CacheManager.getObject("SIGN_TASK_FIRST_CHANGE_AVATAR", SignTaskDto.class));
    }

    /** Account screen, log out: the app forgets the session and shows the login screen. */
    @Test
    public void logOut() {
        Activity account = openAccount();
        click(account.findViewById(R.id.tvLogout));
        assertTrue(next(account) instanceof LoginActivity);
        assertFalse(AccountManager.getInstance().checkLogin());
    }

    /** Logged in as "reader": the Mine tab's account entry. */
    private Activity openAccount() {
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.flMine));
        click(mine(main).findViewById(R.id.tvAccount));
        return next(main);
    }
}
