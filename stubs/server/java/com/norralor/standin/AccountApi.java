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
 * unionid = "UID_" + upper-case hex MD5("unionid" + token). An SMS code is accepted once, for the
 * number and purpose it was sent for (State.smsCodes).
 */
final class AccountApi {
    /** The user agreement and privacy policy, sent as HTML. */
    private static final String AGREEMENT = "<html><body><h3>楼兰小说用户服务协议</h3>"
            + "<p>欢迎使用楼兰小说。注册或登录即表示您同意遵守本协议及社区规则，文明发帖，尊重他人著作权。</p>"
            + "<h3>隐私政策</h3><p>我们仅收集提供服务所需的账号、手机号与阅读记录，不会向第三方出售您的个人信息。</p></body></html>";
    private static final String MOBILE = "1\\d{10}";

    private final StandIn mStandIn;
    private final State mState;

    AccountApi(StandIn s) {
        mStandIn = s;
        mState = s.state;
        s.onHttps("/oauth2.0/me", this::qqMe);
        s.onHttps("/user/get_user_info", this::qqUserInfo);
        s.on("api/login/login/", this::login);
        s.on("api/login/quit/", this::quit);
        s.on("api/login/mobile/", this::mobileLogin);
        s.on("api/login/qq/", this::qqLogin);
        s.on("api/register/email/", this::emailRegister);
        s.on("api/register/register/", this::phoneRegister);
        s.on("api/register/qq/", this::qqRegister);
        s.on("api/bind/qq/", this::bindQq);
        s.on("api/sms/phonelogin/", r -> sendCode(r, "login"));
        s.on("api/sms/register/", r -> sendCode(r, "register"));
        s.on("api/sms/password/", r -> sendCode(r, "password"));
        s.on("api/sms/phonechange/", r -> sendCode(r, "bind"));
        s.on("api/getpassword/mobile/", this::resetByCode);
        s.on("api/getpassword/email/", this::resetByEmail);
        s.on("api/profile/show/", this::show);
        s.on("api/profile/edit/", this::edit);
        s.on("api/profile/agreement/", r -> ok(obj("agreement", AGREEMENT)));
    }

    /** JSONP as QQ sends it; unionid only when asked with unionid=1. */
    private StandIn.Reply qqMe(Req r) {
        String token = r.param("access_token", "");
        String body = token.isEmpty()
                ? obj("error", 100016, "error_description", "access token check failed").toString()
                : obj("openid", md5(token), "unionid", "1".equals(r.param("unionid")) ? "UID_" + md5("unionid" + token) : null).toString();
        return text("text/html; charset=utf-8", "callback( " + body + " );\n");
    }

    private StandIn.Reply qqUserInfo(Req r) {
        String token = r.param("access_token", "");
        String openid = r.param("openid", "");
        if (token.isEmpty() || !openid.equals(md5(token))) {
            return StandIn.json(200, obj("ret", 100030, "msg", "invalid openid or access_token"));
        }
        // The reply ignores oauth_consumer_key, which QQ's get_user_info requires. It also gives a
        // fixed gender and a nickname built from the openid, where QQ returns the account's own
        // values.
        return StandIn.json(200, obj("ret", 0, "msg", "", "nickname", "QQ用户" + openid.substring(0, 6), "gender", "男"));
    }

    /** pwuser is a user name, a uid or a bound phone number. */
    private StandIn.Reply login(Req r) {
        String account = r.param("pwuser", "");
        State.User u = mState.userByName(account);
        for (State.User x : mState.users()) {
            if (u == null && !account.isEmpty() && (x.uid.equals(account) || x.authmobile.equals(account))) {
                u = x;
            }
        }
        if (u == null) {
            return fail("用户名不存在");
        }
        if (!u.password.equals(r.param("pwpwd"))) {
            return fail("密码错误");
        }
        return loggedIn(u);
    }

    private StandIn.Reply quit(Req r) {
        mState.endSession(r.param("sessionid"));
        return ok("退出成功", null);
    }

    private StandIn.Reply mobileLogin(Req r) {
        String mobile = r.param("mobile", "");
        State.User u = byMobile(mobile);
        if (u == null) {
            return fail("该手机号未注册");
        }
        useCode("login", mobile, r.param("code"));
        return loggedIn(u);
    }

    /** A QQ account bound to a user logs in; otherwise openid and unionid come back for binding. */
    private StandIn.Reply qqLogin(Req r) {
        String openid = r.param("openid", "");
        String unionid = r.param("unionid", "");
        if (openid.isEmpty() || unionid.isEmpty()) {
            return fail("QQ授权失败");
        }
        State.User u = byUnionid(unionid);
        return u != null ? loggedIn(u) : ok(obj("openid", openid, "unionid", unionid));
    }

    private StandIn.Reply emailRegister(Req r) {
        String name = r.param("regname", "");
        String password = r.param("regpwd", "");
        String email = r.param("regemail", "");
        checkNew(name, password);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("邮箱格式不正确");
        }
        State.User u = addUser(name, password);
        u.email = email;
        return loggedIn(u);
    }

    private StandIn.Reply phoneRegister(Req r) {
        String name = r.param("regname", "");
        String password = r.param("regpwd", "");
        String mobile = r.param("mobile", "");
        checkNew(name, password);
        if (byMobile(mobile) != null) {
            return fail("该手机号已被使用");
        }
        useCode("register", mobile, r.param("code"));
        State.User u = addUser(name, password);
        u.authmobile = mobile;
        return loggedIn(u);
    }

    /** Binds the QQ account to the named user, who is made when the name is new. */
    private StandIn.Reply qqRegister(Req r) {
        String name = r.param("regname", "");
        String password = r.param("regpwd", "");
        String unionid = r.param("unionid", "");
        if (r.param("openid", "").isEmpty() || unionid.isEmpty()) {
            return fail("QQ授权失败");
        }
        if (byUnionid(unionid) != null) {
            return fail("该QQ已绑定其他账号");
        }
        State.User u = mState.userByName(name);
        if (u == null) {
            checkNew(name, password);
            u = addUser(name, password);
        } else if (!u.password.equals(password)) {
            return fail("用户名已存在或密码错误");
        }
        u.unionid = unionid;
        return loggedIn(u);
    }

    private StandIn.Reply bindQq(Req r) {
        State.User u = r.user();
        String unionid = r.param("unionid", "");
        if (r.param("openid", "").isEmpty() || unionid.isEmpty()) {
            return fail("QQ授权失败");
        }
        State.User other = byUnionid(unionid);
        if (other != null && other != u) {
            return fail("该QQ已绑定其他账号");
        }
        u.unionid = unionid;
        return ok("绑定成功", null);
    }

    /** Sends a code for login or password (a known number), register or bind (a new number). */
    private StandIn.Reply sendCode(Req r, String purpose) {
        if ("bind".equals(purpose)) {
            r.user();
        }
        String mobile = r.param("mobile", "");
        if (!mobile.matches(MOBILE)) {
            return fail("请输入正确的手机号");
        }
        boolean known = byMobile(mobile) != null;
        if (known != ("login".equals(purpose) || "password".equals(purpose))) {
            return fail(known ? "该手机号已被使用" : "该手机号未注册");
        }
        // The code is only stored in State.smsCodes under "purpose:mobile". Unlike a real SMS
        // service, nothing is sent to the phone.
        mState.smsCodes.put(purpose + ":" + mobile, String.valueOf(100000 + mState.random.nextInt(900000)));
        return ok("验证码已发送", null);
    }

    private StandIn.Reply resetByCode(Req r) {
        String mobile = r.param("mobile", "");
        String password = r.param("propwd", "");
        State.User u = byMobile(mobile);
        if (u == null) {
            return fail("该手机号未注册");
        }
        checkPassword(password, r.param("check_pwd"));
        useCode("password", mobile, r.param("code"));
        u.password = password;
        return ok("密码已重置", obj());
    }

    /** A real server mails a reset link; the account and its e-mail must match. */
    private StandIn.Reply resetByEmail(Req r) {
        State.User u = mState.userByName(r.param("pwuser", ""));
        if (u == null) {
            return fail("用户名不存在");
        }
        if (u.email.isEmpty() || !u.email.equalsIgnoreCase(r.param("email", ""))) {
            return fail("账号与邮箱不匹配");
        }
        return ok("重置密码邮件已发送", null);
    }

    /** One change a request: avatar (multipart "upload"), password, name, phone (code when given) or signature. */
    private StandIn.Reply edit(Req r) {
        State.User u = r.user();
        Req.Part face = r.files.get("upload");
        if (face != null) {
            mState.upload("face/" + u.uid + ".png", face.data);
            return ok("头像已更新", null);
        }
        String oldpwd = r.param("oldpwd");
        if (oldpwd != null) {
            if (!u.password.equals(oldpwd)) {
                return fail("原密码错误");
            }
            checkPassword(r.param("propwd", ""), r.param("check_pwd"));
            u.password = r.param("propwd");
            return ok("密码已修改", null);
        }
        String name = r.param("username");
        if (name != null) {
            State.User other = mState.userByName(name);
            if (name.isEmpty() || other != null && other != u) {
                return fail(name.isEmpty() ? "用户名不能为空" : "用户名已存在");
            }
            u.username = name;
        }
        String mobile = r.param("authmobile");
        if (mobile != null) {
            State.User other = byMobile(mobile);
            if (!mobile.matches(MOBILE) || other != null && other != u) {
                return fail(other == null ? "请输入正确的手机号" : "该手机号已被使用");
            }
            if (r.param("code") != null) {
                useCode("bind", mobile, r.param("code"));
            }
            u.authmobile = mobile;
        }
        if (r.param("prosign") != null) {
            u.signature = r.param("prosign");
        }
        return ok("修改成功", null);
    }

    private StandIn.Reply loggedIn(State.User u) {
        return ok("登录成功", obj("sessionid", mState.newSession(u), "winduid", u.uid));
    }

    private void checkNew(String name, String password) {
        if (name.isEmpty() || mState.userByName(name) != null) {
            throw new StandIn.Refused(name.isEmpty() ? "用户名不能为空" : "用户名已存在");
        }
        checkPassword(password, password);
    }

    private static void checkPassword(String password, String again) {
        if (password.isEmpty() || !password.equals(again)) {
            throw new StandIn.Refused(password.isEmpty() ? "密码不能为空" : "两次输入的密码不一致");
        }
    }

    /** Uses up the code sent for the purpose to the number; any other code is refused. */
    private void useCode(String purpose, String mobile, String code) {
        if (code == null || !code.equals(mState.smsCodes.get(purpose + ":" + mobile))) {
            throw new StandIn.Refused("验证码错误");
        }
        mState.smsCodes.remove(purpose + ":" + mobile);
    }

    private State.User addUser(String name, String password) {
        int uid = 0;
        for (State.User x : mState.users()) {
            uid = Math.max(uid, Integer.parseInt(x.uid));
        }
        State.User u = new State.User();
        u.uid = String.valueOf(uid + 1);
        u.username = name;
        u.password = password;
        mState.users().add(u);
        return u;
    }

    private State.User byMobile(String mobile) {
        for (State.User u : mState.users()) {
            if (!mobile.isEmpty() && mobile.equals(u.authmobile)) {
                return u;
            }
        }
        return null;
    }

    private State.User byUnionid(String unionid) {
        for (State.User u : mState.users()) {
            if (unionid.equals(u.unionid)) {
                return u;
            }
        }
        return null;
    }

    /** The profile of the user "uid". */
    private StandIn.Reply show(Req r) {
        State.User u = mState.user(r.param("uid"));
        if (u == null) {
            return fail("用户不存在");
        }
        return ok(obj("uid", u.uid, "username", u.username, "face", mStandIn.fileUrl("face/" + u.uid + ".png"),
                "authmobile", u.authmobile, "signature", u.signature, "money", String.valueOf(u.money),
                "honor", String.valueOf(u.honor)));
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
