/*
 * Callback for a WeChat login result; onSuccess receives the authorization code.
 */
package com.norralor.loulanreader.wxapi.callback;

public interface LoginCallBack {
    void onSuccess(String code);

    void onError();

    void onCancel();
}
