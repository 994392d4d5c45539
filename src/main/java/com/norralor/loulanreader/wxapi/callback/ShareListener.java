/*
 * Callback for a share result, called by WeChatReceiver with no arguments.
 */
package com.norralor.loulanreader.wxapi.callback;

public interface ShareListener {
    void onSuccess();

    void onError();

    void onCancel();
}
