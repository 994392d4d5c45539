/*
 * Holds string names used as keys for cached values: start configuration, API host, login and
 * session data, user info, reading time and days, first-time sign task flags and the bookcase
 * display type.
 */
package com.common.utils.cache;

public class CacheKey {
    public static final String START_CONFIG = "START_CONFIG";
    public static final String API_HOST = "API_HOST";
    /**
     * Unlike most keys here, these four values are camel-case and differ from their constant
     * names; code that looks an entry up uses the string value, not the constant name.
     */
    public static final String LOGIN_RESULT = "loginResult";
    public static final String SESSION_ID = "sessionId";
    public static final String USER_INFO = "userInfo";
    public static final String WIND_USER_ID = "windUserId";

    // 上次进入应用到退出应用的阅读时长
    public static final String KEY_READ_TIME = "KEY_READ_TIME";

    //正在阅读的天数
    public static final String KEY_READ_DAY = "KEY_READ_DAY";

    public static final String SIGN_TASK_FIRST_CHANGE_AVATAR = "SIGN_TASK_FIRST_CHANGE_AVATAR";
    public static final String SIGN_TASK_FIRST_BIND_QQ ="SIGN_TASK_FIRST_BIND_QQ";
    public static final String SIGN_TASK_FIRST_BIND_PHONE = "SIGN_TASK_FIRST_BIND_PHONE";
    public static final String SIGN_TASK_FIRST_DAY_POST = "SIGN_TASK_FIRST_DAY_POST";
    public static final String SIGN_TASK_FIRST_DAY_READ = "SIGN_TASK_FIRST_DAY_READ";
    public static final String SIGN_TASK_FIRST_DAY_REPLY = "SIGN_TASK_FIRST_DAY_REPLY";
    public static final String SIGN_TASK_FIRST_DAY_SHARE = "SIGN_TASK_FIRST_DAY_SHARE";
    public static final String SIGN_TASK_FIRST_RECHARGE = "SIGN_TASK_FIRST_RECHARGE";

    //书柜记录书柜显示的类型
    public static final String BOOKCASE_SHOW_TYPE = "BOOKCASE_SHOW_TYPE";

}
