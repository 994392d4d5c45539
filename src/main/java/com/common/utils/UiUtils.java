/*
 * Converts between dp, sp and pixel units, reads screen size and status bar height, and reads or
 * changes screen brightness for one window or for the whole system. The unit, screen and
 * status-bar methods read one static Context set by init, so init must run before them or they
 * throw a NullPointerException. The brightness methods take their context from AppUtils instead.
 * Brightness values move between the system setting, the platform maximum and a window's 0 to 1
 * scale.
 */
package com.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.common.log.QLog;

public class UiUtils {
    private static Context sContext;
    public static void init(Context context){
        sContext = context;
    }
    /**
     * 将 dip 或 dp 值转换为 px 值。
     */
    public static int dip2px(float dpValue) {
        final float scale = sContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative results: at density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将 dip 或 dp 值转换为 px 值。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将 px 值转换为  dip 或 dp 值。
     */
    public static int px2dip(float pxValue) {
        final float scale = sContext.getResources().getDisplayMetrics().density;
        // Divides instead of multiplying: 100 px at density 3 is 33.33 + 0.5, cast down to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(float pxValue){
        DisplayMetrics metrics = sContext.getResources().getDisplayMetrics();
        // Uses display density, the same factor as px2dip, so for the same input this returns the
        // same value as px2dip.
        float density = metrics.density;
        return (int) (pxValue/density +0.5f);
    }

    public static int sp2px(float spValue){
        DisplayMetrics metrics = sContext.getResources().getDisplayMetrics();
        float density = metrics.density;
        return (int) (spValue * density + 0.5f);
    }
    /*
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the width is reported as 0, so callers must treat 0 as unknown;
        // getScreenHeight does the same.
        if (null == wm) {
            return 0;
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
        if (null == wm) {
            return 0;
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        }
    }
    /**
     * 设置全屏
     */
    protected void setFullScreen(Activity activity, boolean enable) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS are always switched in the same direction, so
        // one call never leaves the two flags mixed.
        if (enable) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Looks up the platform's own status_bar_height dimension by name and converts it to whole
        // pixels.
        int resourceId = sContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return sContext.getResources().getDimensionPixelOffset(resourceId);
    }
    /**
     * 获取系统屏幕亮度，不需要权限
     */
    public static int getScreenBright() {
        int nowBright = 0;
        float offset = 2048.f;
        try {
            // The stored setting is returned as read; if the read throws, the catch leaves the
            // result at 0.
            nowBright = Settings.System.getInt(AppUtils.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            if (nowBright > getBrightnessMax()) {
                offset = (nowBright * 1.0f) / getBrightnessMax();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (offset > -1) {

        } else {

        }
        return nowBright;
    }

    /**
     * 获取系统最大亮度，不需要权限
     */
    public static int getBrightnessMax() {
        try {
            Resources system = Resources.getSystem();
            // Asks the framework for its configured maximum; when the resource id is 0 or the
            // lookup throws, 255 is returned.
            int resId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            return (resId != 0) ? system.getInteger(resId) : 255;
        } catch (Exception ignored) {
        }
        return 255;
    }

    /**
     * 是否自动亮度调节
     */
    public static boolean isAutoBright() {
        boolean flag = false;
        try {
            // Any failure to read the mode leaves the answer false, so an unknown mode is treated
            // as manual.
            int nowbright = Settings.System.getInt(AppUtils.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC == nowbright) {
                flag = true;
            }
        } catch (Exception ignored) {
        }
        return flag;
    }

    /**
     * 设置当前窗口亮度，取值 0-255
     */
    public static void setAppBright(Activity act, int brightness) {
        QLog.e("UIUTILS",""+brightness);
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        // Window brightness is a float from 0 to 1, so the 0-255 value is scaled: 128 becomes
        // about 0.502. Only this activity's window changes, not the system setting.
        lp.screenBrightness = brightness / 255.0f;
        QLog.e("UIUTILS",""+lp.screenBrightness);
        act.getWindow().setAttributes(lp);
    }

    /**
     * 设置自动模式
     */
    public static boolean setAutoBright(boolean auto) {
        // Returns whether the write succeeded; writing system settings needs the write-settings
        // permission.
        return Settings.System.putInt(AppUtils.getContext().getContentResolver(),Settings.System.SCREEN_BRIGHTNESS_MODE,auto ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC:Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

    }

    /**
     * 设置系统亮度，修改前确定是否是手动模式,以及是否有权限
     */
    public static void setSystemBright(int brightness) {
        // Automatic mode is switched off first so the written value takes effect as the manual
        // level.
        if (isAutoBright()) {
            setAutoBright(false);
        }
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(AppUtils.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        // Tells observers of the brightness URI that the value has changed.
        AppUtils.getContext().getContentResolver().notifyChange(uri, null);
    }

    public static int px2sp(float pxValue,float scale){
        // The caller supplies the factor: 42 px with scale 3 gives 14.0 + 0.5, cast to 14.
        return (int) (pxValue / scale +0.5f);
    }

    public static int sp2px(float sp,float scale){
        return (int) (sp *scale +0.5f);
    }


}
