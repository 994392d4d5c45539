/*
 * Relays results from the WeChat SDK to WeChatReceiver as broadcasts. onCreate and onNewIntent
 * both pass the delivering intent to IWXAPI.handleIntent, which calls onReq or onResp on this
 * activity. onResp picks the login or share action from the response type, fills the shared
 * extras, broadcasts within this package and then closes the activity.
 */
package com.norralor.loulanreader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norralor.loulanreader.wxapi.receiver.WeChatReceiver;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when an existing instance is
        // reused rather than recreated.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent();
        // Limiting the broadcast to this package means only receivers in this app get the result.
        intent.setPackage(getPackageName());
        // An auth response sends errCode plus the authorization code string; any other response
        // type is treated as a share and sends errCode alone.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp respCode = (SendAuth.Resp) resp;
            intent.setAction(WeChatReceiver.ACTION_WE_CHAT_LOGIN);
            intent.putExtra(WeChatReceiver.EXTRA_CODE, resp.errCode);
            intent.putExtra(WeChatReceiver.EXTRA_MESSAGE, respCode.code);
        } else {
            intent.setAction(WeChatReceiver.ACTION_WE_CHAT_SHARE);
            intent.putExtra(WeChatReceiver.EXTRA_CODE, resp.errCode);
        }
        sendBroadcast(intent);
        // The activity only relays the result, so it finishes after every response.
        finish();
    }
}
