/*
 * Nothing but a field-matching parser assigns the two fields, hence their snake-case and JSON
 * spelling; an absent key leaves null.
 */
package com.norralor.loulanreader.model.bean;

/**
 * Login result JSON handed back by the QQ SDK.
 */
public class QQLoginResultBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
