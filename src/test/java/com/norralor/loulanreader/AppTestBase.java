/*
 * Before each test it drops the cached user and starts a fresh StandIn. After each test it waits
 * for the app's network calls to go quiet and only then stops StandIn. The helpers drive
 * Robolectric's paused main looper: idleUntil alternates looper runs, condition checks and real
 * sleeps, so work on other threads can post back. The rest act as a user or the system would:
 * clicking, starting activities, answering permission requests and binding DownloadService.
 * loginAs writes the two cache entries that the app reads as a logged-in user.
 */
package com.norralor.loulanreader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.common.net.NetManager;
import com.common.utils.cache.CacheKey;
import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.service.DownloadService;
import com.norralor.standin.StandIn;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app against the backend stand-in: a fresh stand-in per test, and
 * helpers to let the main looper and the network work until something shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        // The account singleton outlives a test in Robolectric's class loader: drop its cached user.
        com.norralor.loulanreader.model.cache.AccountManager.getInstance().logout();
        standIn = StandIn.start();
    }

    @After
    public void stopStandIn() {
        // The app's calls still under way end within the test, so that none of their answers
        // reaches the main looper while the next test has no application yet.
        idleUntilCallsEnd();
        // Stopped only after idleUntilCallsEnd, so no pending call meets a closed server.
        standIn.stop();
    }

    /**
     * Runs the main looper until none of the app's calls has been under way for 100 ms, so that a
     * screen that loads twice has shown its last answer.
     */
    protected static void idleUntilCallsEnd() {
        Dispatcher calls;
        try {
            // Reaches NetManager's private static sClient by name, so renaming that field makes
            // every teardown fail with IllegalStateException.
            Field client = NetManager.class.getDeclaredField("sClient");
            client.setAccessible(true);
            calls = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        int[] quiet = {0};
        // quiet counts consecutive checks that find no running or queued call, and any busy check
        // resets it to 0; the sixth quiet check in a row ends the wait, after five 20 ms sleeps,
        // about 100 ms. The one-element array lets the lambda change the count.
        idleUntil("the app's calls", () -> (calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) > 5);
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, since idle() does not move the looper clock.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // On the paused looper this runs only the tasks already due; the sleep below gives
            // other threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition met on the last round still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps the view after a second has passed, as SingleListener takes one tap in 500 ms. */
    protected static void click(View view) {
        // idleFor moves the looper clock, not the wall clock, so the second costs no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Runs whatever the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity through its whole creation and shows it. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * The next app screen asked for, skipping the system's (permission requests) asked for
     * meanwhile; fails when there is none.
     */
    protected static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertTrue("no activity started from " + from, next != null);
        return next;
    }

    /** Starts the activity that the given one asked for, failing when it asked for none. */
    protected static Activity launchNext(Activity from) {
        Intent next = nextStarted(from);
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the activity's latest permission request as a user granting all of it. */
    protected static void grantAskedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue("no permission asked by " + activity, asked != null);
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, and 0 is PERMISSION_GRANTED, so every permission is reported
        // granted; the shadow grant above comes first so permission checks inside the callback
        // already pass.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /** Lets the app's screens bind DownloadService: Robolectric connects a bound service only to a binder it is given. */
    protected static void connectDownloadService() {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // The binder from the service's own onBind is registered for DownloadService's component,
        // so a later bindService there connects to it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), service.onBind(null));
    }

    /** The text of the latest toast, or null. */
    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs the app in as a seed user, as a finished login leaves it (session and user id stored). */
    protected void loginAs(String username) {
        com.norralor.standin.State.User user = standIn.state.userByName(username);
        // newSession registers a session for the user in StandIn's state; the id it returns is
        // stored where HeaderInterceptor reads sessionid for form posts.
        CacheManager.putString(CacheKey.SESSION_ID, standIn.state.newSession(user));
        CacheManager.putString(CacheKey.WIND_USER_ID, user.uid);
    }
}
