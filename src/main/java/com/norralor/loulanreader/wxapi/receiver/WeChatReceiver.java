/*
 * Turns login and share broadcasts from WXEntryActivity into calls on one callback. Each
 * constructor sets only one of mCallBack or mListener, so onReceive, which null-checks both,
 * reaches only the one passed in. The result code picks success, cancel or error; for login,
 * success also carries the authorization code.
 */
package com.norralor.loulanreader.wxapi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norralor.loulanreader.wxapi.callback.LoginCallBack;
import com.norralor.loulanreader.wxapi.callback.ShareListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信广播接收者
 */
public class WeChatReceiver extends BroadcastReceiver {

    /**
     * WXEntryActivity uses these action and extra names when it broadcasts an SDK response.
     */
    public static final String ACTION_WE_CHAT_LOGIN = "action_we_chat_login";
    public static final String ACTION_WE_CHAT_SHARE = "action_we_chat_share";
    public static final String EXTRA_CODE = "extra_code";
    public static final String EXTRA_MESSAGE = "extra_message";

    private Context mContext;
    private ShareListener mListener;
    private LoginCallBack mCallBack;

    public WeChatReceiver(Context context, LoginCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    public WeChatReceiver(Context context, ShareListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing EXTRA_CODE reads as 0; a share broadcast has no EXTRA_MESSAGE, so message is
        // null there.
        int code = intent.getIntExtra(EXTRA_CODE, 0);
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        // Only these three result codes reach a callback; for any other code onReceive returns
        // without a call.
        switch (code) {
            case BaseResp.ErrCode.ERR_OK: // 用户同意
                if (mListener != null) {
                    mListener.onSuccess();
                }
                if (mCallBack != null) {
                    // For login, message is the code taken from SendAuth.Resp in WXEntryActivity.
                    mCallBack.onSuccess(message);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
                if (mListener != null) {
                    mListener.onCancel();
                }
                if (mCallBack != null) {
                    mCallBack.onCancel();
                }
                break;
            // A denied authorization is reported through onError, with no message.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:  // 用户拒绝授权
                if (mListener != null) {
                    mListener.onError();
                }
                if (mCallBack != null) {
                    mCallBack.onError();
                }
                break;
        }
    }
}
