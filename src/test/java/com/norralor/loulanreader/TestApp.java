package com.norralor.loulanreader;

import com.liulishuo.okdownload.OkDownload;
import com.norralor.loulanreader.app.NorraLorApp;

import java.lang.reflect.Field;

/**
 * The app as the tests start it. Robolectric creates a new Application for every test in one class
 * loader, so OkDownload's singleton from the previous test is cleared before the real onCreate.
 */
public class TestApp extends NorraLorApp
{
    @Override
    public void onCreate()
    {
        try
        {
            Field singleton = OkDownload.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
