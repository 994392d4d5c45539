/*
 * Shares links to WeChat chats, WeChat Moments, WeChat mini programs and QQ through the vendor
 * SDKs. Two static handles are set by initQQ and initWeChat, and each share call uses one of them,
 * so the matching init must run first or the call meets a null handle. Each WeChat call wraps the
 * link in a media object, sets fixed title and description text, and attaches a thumbnail decoded
 * from a drawable. It then sends a request tagged with a time-based transaction string. sendReq
 * does not wait for the user, and no method here reports the share result.
 */
package com.norralor.loulanreader.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.common.log.QLog;
import com.norralor.loulanreader.R;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 分享相关工具类
 */
public class ShareUtils {

    /**
     * Set by initQQ; shareToQQ needs it non-null.
     */
    private static Tencent mTencent;
    /**
     * Set by initWeChat, which also returns it to the caller; every WeChat share needs it
     * non-null.
     */
    private static IWXAPI mIWXAPI;

    public static void shareToWeChat(Context context, String webUrl){
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "网页标题 ";
        msg.description = "网页描述";

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_qq);
        // The drawable is decoded to a Bitmap and converted to the byte array the message carries
        // as its thumbnail.
        msg.thumbData = BitmapUtil.bmpToByteArray(bmp,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends to a chat; shareToWeChatMoment is identical except that it uses
        // WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);
    }

    public static void shareToWeChatMoment(Context context,String url){
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "网页标题 ";
        msg.description = "网页描述";

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_qq);
        msg.thumbData = BitmapUtil.bmpToByteArray(bmp,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        mIWXAPI.sendReq(req);
    }

    public static void shareMiniProgramToWwChat(Context context,String url,int... icon){
        QLog.e("分享的链接"+url);
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = url;
        miniProgramObject.miniprogramType = 2;//小程序版本类型
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        // The same url serves as the mini-program page path and as the web page shown by clients
        // that cannot open mini programs.
        miniProgramObject.path = url;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = "快马送";
        msg.description = "快马送";

        int resId;
        // Only the first icon argument is used; with none, the default drawable becomes the
        // thumbnail.
        if(icon!=null && icon.length>0){
            resId = icon[0];
        }else {
            resId = R.drawable.ic_qq;
        }

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
        msg.thumbData = BitmapUtil.bmpToByteArray(bmp,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);
    }

    public static void shareMiniProgramToWeChatMoment(Context context,String url){
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = url;
        miniProgramObject.miniprogramType = 1;//小程序版本类型
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObject.path = url;

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);

        msg.title = "网页标题 ";
        msg.description = "网页描述";

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_qq);
        msg.thumbData = BitmapUtil.bmpToByteArray(bmp,true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        mIWXAPI.sendReq(req);
    }

    public static void shareToQQ(Activity activity,String jumpUrl, String imgUrl, String title, String content,IUiListener listener){
        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE,title);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,jumpUrl);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY,content);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL,imgUrl);
        //选填
        params.putString("cflag","其他");
        // SHARE_TO_QQ_TYPE_DEFAULT is the image-and-text share, which uses the title, target url,
        // summary and image url set above. listener receives completion, error or cancel.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        mTencent.shareToQQ(activity,params,listener);
    }

    /**
     * 一般放在Application中调用
     */
    public static void initQQ(Context context,String appId){
        mTencent = Tencent.createInstance(appId,context);
    }

    /**
     * 一般放在Application中调用
     */
    public static IWXAPI initWeChat(Context context, String appId){
        // The true argument asks the SDK to check the app signature. registerApp then registers
        // appId with WeChat so later sendReq calls are accepted.
        mIWXAPI = WXAPIFactory.createWXAPI(context,appId,true);
        mIWXAPI.registerApp(appId);
        return mIWXAPI;
    }

    private static String buildTransaction(final String type) {
        // Appends the current milliseconds to the type, for example "webpage" followed by the
        // millis, so requests made in different milliseconds get distinct ids. A null type yields
        // the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
