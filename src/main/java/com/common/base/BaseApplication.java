/*
 * Keeps the running Application in a static field set in onCreate, so getInstance and getContext
 * return null until onCreate has run; getInstance casts to the caller's requested type without
 * checking.
 */
package com.common.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

/**
 * 基础的application
 */
public abstract class BaseApplication extends MultiDexApplication {

    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    // 对象
    public static <T extends Application> T getInstance() {
        return (T) sInstance;
    }

    // 上下文
    public static Context getContext() {
        return sInstance;
    }
}
