// Stand-in for the QQ open SDK (not served by Maven Central). No QQ client is involved: login answers
// the listener at once with one QQ user per process: a generated token and, as the graph stand-in
// derives it, openid = upper-case hex MD5(token); a share completes and is kept in lastShare.
// The app then calls https://graph.qq.com itself with that token.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class Tencent {
    /** Lifetime of a generated token in seconds (90 days). */
    private static final long EXPIRES_IN = 7776000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ACCESS_TOKEN = randomHex();
    private static final String OPEN_ID = md5(ACCESS_TOKEN);
    /** Params of the last shareToQQ call, null before. */
    public static volatile Bundle lastShare;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static Tencent createInstance(String appId, Context context, String authority) {
        return new Tencent();
    }

    /**
     * Results are handed to the listener directly by login and shareToQQ, so there is nothing to
     * deliver here.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Always true here, even with no QQ app on the device, unlike the QQ SDK, which checks for the
     * installed client.
     */
    public boolean isQQInstalled(Context context) {
        return true;
    }

    /**
     * No session is kept, so each login call signs in again.
     */
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Completes on the activity's UI thread with {"ret":0,"openid":..,"access_token":..,"expires_in":..}.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", OPEN_ID);
            result.put("access_token", ACCESS_TOKEN);
            result.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
        return 0;
    }

    /**
     * Completes on the activity's UI thread with {"ret":0}.
     */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        lastShare = params;
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomHex() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
