/*
 * Keeps the signed-in state in CacheManager under four keys: the whole login result, its session
 * id, its winduid and the user info. saveLogin writes the first three and then posts
 * LOGIN_SUCCESS. saveUserInfo writes the fourth and keeps a copy in memory, and logout clears all
 * four along with that copy. The two login-success methods differ only in which screens they close
 * afterwards. Being signed in depends only on both ids being non-empty, whatever the user info
 * holds.
 */
package com.norralor.loulanreader.model.cache;

import android.app.Activity;
import android.text.TextUtils;

import com.common.event.Event;
import com.common.event.EventKey;
import com.common.event.EventManager;
import com.common.utils.ActivityStack;
import com.common.utils.cache.CacheKey;
import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.model.dto.LoginResultDto;
import com.norralor.loulanreader.model.dto.UserInfoDto;
import com.norralor.loulanreader.ui.common.activity.AccountRegisterActivity;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.PhoneLoginActivity;
import com.norralor.loulanreader.ui.common.activity.PhoneRegisterActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The signed-in account: the session and user id of the login result and the last user info,
 * kept in CacheManager so they survive restarts.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * Screens of the login flow, closed once a login succeeds.
     */
    private static final List<Class<? extends Activity>> LOGIN_SCREENS = Arrays.asList(LoginActivity.class,
            PhoneLoginActivity.class, AccountRegisterActivity.class, PhoneRegisterActivity.class);

    /**
     * Kept in memory so changes made on the returned object (vip, expireDate) are seen by all.
     */
    private UserInfoDto mUserInfo;

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * True while a session id and a user id are stored.
     */
    public boolean checkLogin() {
        return !TextUtils.isEmpty(getSessionId()) && !TextUtils.isEmpty(getUserId());
    }

    /**
     * "" when signed out.
     */
    public String getSessionId() {
        return CacheManager.getString(CacheKey.SESSION_ID);
    }

    /**
     * The login result's winduid; "" when signed out.
     */
    public String getUserId() {
        return CacheManager.getString(CacheKey.WIND_USER_ID);
    }

    /**
     * null until user info has been saved.
     */
    public UserInfoDto getUserInfo() {
        // Read from the cache once and then reused; after logout sets it back to null, the next
        // call reads the cache again.
        if (mUserInfo == null) {
            mUserInfo = CacheManager.getObject(CacheKey.USER_INFO, UserInfoDto.class);
        }
        return mUserInfo;
    }

    public String getUserName() {
        UserInfoDto userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getUsername();
    }

    public boolean isVip() {
        UserInfoDto userInfo = getUserInfo();
        return userInfo != null && userInfo.isVip();
    }

    /**
     * The server's user info has no VIP fields, so those are carried over from the info it
     * replaces.
     */
    public void saveUserInfo(UserInfoDto userInfo) {
        // Example: the cached info has vip true and an expireDate, and fresh info arrives with vip
        // false; it is stored with vip true and the old date. With no old info, or a null
        // argument, nothing is copied, and null is stored as it is.
        UserInfoDto old = getUserInfo();
        if (old != null && userInfo != null) {
            userInfo.setVip(old.isVip());
            userInfo.setExpireDate(old.getExpireDate());
        }
        mUserInfo = userInfo;
        CacheManager.putObject(CacheKey.USER_INFO, userInfo);
    }

    /**
     * Stores the login, posts LOGIN_SUCCESS and closes the login screens, going back to the screen
     * that asked for the login (the main screen when none is left).
     */
    public void loginSuccess(Activity activity, LoginResultDto dto) {
        saveLogin(dto);
        // The calling screen leaves the stack before the loop, so getTopActivity already sees the
        // screen beneath it.
        ActivityStack.removeActivity(activity);
        activity.finish();
        Activity top = ActivityStack.getTopActivity();
        // Closes login-flow screens one at a time from the top and stops at the first other
        // screen. Example: with Main, Detail, Login and PhoneLogin (the caller) open, PhoneLogin
        // and Login close and Detail stays on top. With only Login and the caller open, the stack
        // empties and MainActivity is started.
        while (top != null && LOGIN_SCREENS.contains(top.getClass())) {
            ActivityStack.removeActivity(top);
            top.finish();
            top = ActivityStack.getTopActivity();
        }
        if (top == null) {
            MainActivity.start(activity);
        }
    }

    /**
     * Stores the login, posts LOGIN_SUCCESS and leaves only the main screen open.
     */
    public void loginSuccessToMain(Activity activity, LoginResultDto dto) {
        saveLogin(dto);
        // Closes every screen except MainActivity; start then shows the main screen even when none
        // was open.
        ActivityStack.finishAllActivityExceptClass(MainActivity.class);
        MainActivity.start(activity);
    }

    /**
     * Forgets the session and the user info; callers open the next screen themselves.
     */
    public void logout() {
        // All four keys are cleared together, so checkLogin turns false and getUserInfo finds
        // nothing stored.
        CacheManager.clearForKey(CacheKey.LOGIN_RESULT);
        CacheManager.clearForKey(CacheKey.SESSION_ID);
        CacheManager.clearForKey(CacheKey.WIND_USER_ID);
        CacheManager.clearForKey(CacheKey.USER_INFO);
        mUserInfo = null;
    }

    private void saveLogin(LoginResultDto dto) {
        // Both ids are stored before the event is posted, so a LOGIN_SUCCESS handler that calls
        // checkLogin or getSessionId sees the new session.
        CacheManager.putObject(CacheKey.LOGIN_RESULT, dto);
        CacheManager.putString(CacheKey.SESSION_ID, dto.getSessionid());
        CacheManager.putString(CacheKey.WIND_USER_ID, dto.getWinduid());
        EventManager.post(new Event(EventKey.LOGIN_SUCCESS));
    }
}
