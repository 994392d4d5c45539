/*
 * Checks text-to-speech in the online reader. The speak service is bound inside the test, and the
 * reader is opened on chapter 1 and put into listening. The spoken text, the page shown and the
 * listening notification are then compared along the way. Ending an utterance through the shadow's
 * progress listener moves the reader to the next page, and exiting stops speech and removes the
 * notification.
 */
package com.norralor.loulanreader.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.cybetix.breader.bean.Page;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.service.SpeakService;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

/**
 * Listening to a chapter, page after page, with the listening notification up meanwhile.
 */
public class ListenTest extends ReaderTestBase {
    /** Lets 100 ms pass and draws the frame the screen would then show. */
    private static boolean nextFrame(View view) {
        // Advances the main looper by 100 ms, then reports whether frame gives a drawn frame, so
        // the wait below retries until one exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return frame(view) != null;
    }

    @Test
    public void readsThePageAloudAndGoesOnToTheNext() {
        Context app = ApplicationProvider.getApplicationContext();
        // A bind to SpeakService is answered with the binder of a service set up here, so the
        // reader talks to a real SpeakService inside the test.
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SpeakService.class), Robolectric.setupService(SpeakService.class).onBind(null));
        loginAs("reader");
        OnlineReadActivity read = openReader("501", 1);
        read.findViewById(R.id.ivSpeak).performClick();
        read.findViewById(R.id.btn_exit_speak).performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        Page first = page(read);
        // The speech is checked against the first page's lines joined with no separator.
        assertEquals(String.join("", first.getContent()), tts.getLastSpokenText());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is up while listening.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        // Reporting the utterance as done stands for the engine finishing the page.
        tts.getUtteranceProgressListener().onDone("UniqueID");
        // The wait needs a new page object whose joined text is also the most recent text spoken.
        idleUntil("the next page read aloud", () -> nextFrame(pageView(read)) && page(read) != first
                && String.join("", page(read).getContent()).equals(tts.getLastSpokenText()));
        read.findViewById(R.id.btn_exit_speak).performClick();
        assertTrue(tts.isStopped());
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }
}
