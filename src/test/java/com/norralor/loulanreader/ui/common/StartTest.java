/*
 * Checks the app's start from its launcher: host discovery through standIn, the splash handing
 * over to the main screen, banners reaching the bookstore, and the service starting once
 * permissions are granted. A second test stops standIn to show the splash staying put with an
 * error toast. shows walks a view tree to find a visible TextView with given text.
 */
package com.norralor.loulanreader.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.service.NorraLorService;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.WelcomeActivity;
import com.norralor.loulanreader.ui.bookstore.adapter.SearchRecommendAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the launcher discovers the API host and opens the main screen on its bookstore tab.
 */
public class StartTest extends AppTestBase {
    /**
     * The stand-in hands out the app's own API host, so the splash goes to the main screen, whose
     * bookstore tab shows the stand-in's banners; granting the permissions it asks for starts
     * NorraLorService.
     */
    @Test
    public void launcherOpensBookstoreFromStandIn() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // The splash goes on only after discovery answers, so the wait ends once it has started
        // its next activity.
        idleUntil("the splash to go on", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertTrue(welcome.isFinishing());
        MainActivity main = (MainActivity) launchNext(welcome);
        View store = main.findViewById(R.id.rvBookstore);
        List<String> banners = new ArrayList<>();
        // Banner names are read from state key "index", the same set the bookstore is expected to
        // show.
        standIn.state.banners("index").forEach(b -> banners.add(b.name));
        // The first banner's name visible anywhere under rvBookstore marks the bookstore as
        // loaded.
        idleUntil("the first banner", () -> shows(store, banners.get(0)));
        List<String> strip = new ArrayList<>();
        ((SearchRecommendAdapter) ((RecyclerView) store.findViewById(R.id.rvSearchRecommend)).getAdapter()).getData()
                .forEach(b -> strip.add(b.getName()));
        // The recommend strip lists the same banners in the same order.
        assertEquals(banners, strip);
        // Granting what the main screen asked for is what starts NorraLorService.
        grantAskedPermissions(main);
        assertEquals(NorraLorService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /** Host discovery failing (no server answers): the splash stays, with the error in a toast. */
    @Test
    public void discoveryFailureStaysOnSplash() {
        // With standIn stopped no request gets an answer, so discovery fails.
        standIn.stop();
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        idleUntil("the error toast", () -> lastToast() != null);
        assertEquals("请求失败", lastToast());
        assertFalse(welcome.isFinishing());
        // Failing discovery starts no further activity.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    /** True when a shown view under root displays the text. */
    private static boolean shows(View root, String text) {
        // A hidden view hides its whole subtree, so the search stops there.
        if (!root.isShown()) {
            return false;
        }
        // contentEquals compares the text as a CharSequence, so styled text with spans still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        // Children are searched depth-first, and the first match ends the search.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
