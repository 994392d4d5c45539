/*
 * No setter or constructor assigns the three fields, so only a field-matching parser fills them;
 * an absent key leaves its field null.
 */
package com.norralor.loulanreader.model.bean;

/**
 * QQ Graph reply: openid/unionid from oauth2.0/me, nickname from user/get_user_info.
 */
public class QQInfoBean {
    private String openid;
    private String unionid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }
}
