package com.norralor.standin;

import static com.norralor.standin.StandIn.fail;
import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;
import static com.norralor.standin.StandIn.text;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Accounts and sign-in, and the QQ Graph calls (https://graph.qq.com): any non-empty
 * access_token is taken as valid, with openid = upper-case hex MD5(token) and
 * unionid = "UID_" + upper-case hex MD5("unionid" + token).
 */
final class AccountApi
{
    private final StandIn mStandIn;
    private final State mState;

    AccountApi(StandIn s)
    {
        mStandIn = s;
        mState = s.state;
        s.onHttps("/oauth2.0/me", this::qqMe);
        s.onHttps("/user/get_user_info", this::qqUserInfo);
        s.on("api/login/login/", this::login);
        s.on("api/profile/show/", this::show);
    }

    /** JSONP as QQ sends it; unionid only when asked with unionid=1. */
    private StandIn.Reply qqMe(Req r)
    {
        String token = r.param("access_token", "");
        String body = token.isEmpty()
                ? obj("error", 100016, "error_description", "access token check failed").toString()
                : obj("openid", md5(token), "unionid", "1".equals(r.param("unionid")) ? "UID_" + md5("unionid" + token) : null).toString();
        return text("text/html; charset=utf-8", "callback( " + body + " );\n");
    }

    private StandIn.Reply qqUserInfo(Req r)
    {
        String token = r.param("access_token", "");
        String openid = r.param("openid", "");
        if (token.isEmpty() || !openid.equals(md5(token)))
        {
            return StandIn.json(200, obj("ret", 100030, "msg", "invalid openid or access_token"));
        }
        return StandIn.json(200, obj("ret", 0, "msg", "", "nickname", "QQ用户" + openid.substring(0, 6), "gender", "男"));
    }

    private StandIn.Reply login(Req r)
    {
        State.User u = mState.userByName(r.param("pwuser", ""));
        if (u == null)
        {
            return fail("用户名不存在");
        }
        if (!u.password.equals(r.param("pwpwd")))
        {
            return fail("密码错误");
        }
        return ok("登录成功", obj("sessionid", mState.newSession(u), "winduid", u.uid));
    }

    /** The profile of the user "uid". */
    private StandIn.Reply show(Req r)
    {
        State.User u = mState.user(r.param("uid"));
        if (u == null)
        {
            return fail("用户不存在");
        }
        return ok(obj("uid", u.uid, "username", u.username, "face", mStandIn.fileUrl("face/" + u.uid + ".png"),
                "authmobile", u.authmobile, "signature", u.signature, "money", String.valueOf(u.money),
                "honor", String.valueOf(u.honor)));
    }

    private static String md5(String s)
    {
        try
        {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
