/*
 * Resets three library statics by reflection and then runs NorraLorApp's own start-up.
 */
package com.norralor.loulanreader;

import com.common.utils.ToastFactory;
import com.liulishuo.okdownload.OkDownload;
import com.norralor.loulanreader.app.NorraLorApp;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app as the tests start it. Robolectric creates a new Application for every test in one class
 * loader, so OkDownload's singleton, ToastFactory's shared toast (bound to the previous test's
 * application) and EventBus's default bus (holding the previous tests' screens as subscribers) are
 * cleared before the real onCreate.
 */
public class TestApp extends NorraLorApp {
    @Override
    public void onCreate() {
        // A renamed or missing field throws NoSuchFieldException, and the application then fails
        // to start with IllegalStateException.
        try {
            clear(OkDownload.class, "singleton");
            clear(ToastFactory.class, "sToast");
            clear(EventBus.class, "defaultInstance");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Called last, so whatever the real start-up builds belongs to this test's application.
        super.onCreate();
    }

    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // The null target works because each field is static.
        field.set(null, null);
    }
}
