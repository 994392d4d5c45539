/*
 * Drives the online reader through its settings panel in one test with native graphics, so drawn
 * pixels carry real colours. The checks cover font size and line spacing, background and theme
 * colours, Traditional Chinese text, volume-key paging and choosing a downloaded font. Each change
 * is read back through the PageView's settings, the visible page's lines, or the colour of a
 * freshly drawn frame, using the ReaderTestBase helpers. The steps share one reader activity and
 * run in order, so each check sees the state the earlier steps left. At the end a new FontActivity
 * is opened to show that the chosen font is still marked in use.
 */
package com.norralor.loulanreader.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.breader.bean.Page;
import com.cybetix.breader.widget.PageView;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The reader's settings change how the page is laid out and drawn, and a font downloaded
 * from the font list becomes the page's font.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderSettingsTest extends ReaderTestBase {
    /** The colour of the page's top left corner as drawn now. */
    private static int corner(PageView view) {
        // The frame is drawn anew on every call, so the colour follows the latest setting even if
        // nothing asked the view to redraw.
        return frame(view).getPixel(1, 1);
    }

    private static void click(Activity a, int id) {
        // Runs 600 ms of main-looper time before clicking, so work the previous step posted with a
        // delay up to that long has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        a.findViewById(id).performClick();
    }

    @Test
    public void settingsChangeThePageAndADownloadedFontIsUsed() {
        loginAs("reader");
        OnlineReadActivity read = openReader("501", 1);
        PageView view = pageView(read);
        // The size and line count are taken before any change, so the checks below compare against
        // the reader's starting layout.
        int size = view.getSettings().getFontSize();
        int lines = page(read).getContent().size();
        click(read, R.id.tvAddFontSize);
        click(read, R.id.tvAddLineSpace);
        assertTrue(view.getSettings().getFontSize() > size);
        // A bigger font and wider spacing leave room for fewer lines, so the visible page must
        // hold fewer of them than before.
        assertTrue(page(read).getContent().size() < lines);

        click(read, R.id.viewBg2);
        assertEquals(ContextCompat.getColor(read, R.color.colorF6DAE8), corner(view));
        // The theme toggle paints the page black, and a second toggle restores the chosen
        // background, so the background choice survives the theme switch.
        click(read, R.id.tvTheme);
        assertEquals(Color.BLACK, corner(view));
        click(read, R.id.tvTheme);
        assertEquals(ContextCompat.getColor(read, R.color.colorF6DAE8), corner(view));

        click(read, R.id.tvTraditionalChinese);
        // The lines are joined first because the phrase could be split across two of them.
        assertTrue(String.join("", page(read).getContent()).contains("霧氣還"));

        // Once volume-key paging is turned on, one volume-down press must advance the page number
        // by exactly one.
        click(read, R.id.tvVolume);
        Page before = page(read);
        read.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(before.getPageNum() + 1, page(read).getPageNum());

        click(read, R.id.tvFont);
        Activity fonts = launchNext(read);
        RecyclerView list = fonts.findViewById(R.id.rvFonts);
        idleUntil("the fonts", () -> list.getAdapter().getItemCount() == 3);
        // The list is measured and laid out by hand, because findViewHolderForAdapterPosition
        // gives null for rows that have not been laid out.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDownload).performClick();
        idleUntil("the download", () -> {
            // The layout is redone on every poll so that row 1 is rebound after the download
            // changes its state.
            list.layout(0, 0, 600, 1200);
            return list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvUsed).isShown();
        });
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvUsed).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(fonts).getResultCode());
        // The font path kept in ReadConfig must name a non-empty file once a font is chosen.
        assertTrue(new File(ReadConfig.getFontType()).length() > 0);
        android.graphics.Typeface typeface = view.getSettings().getTypeface();
        // The result is handed back by hand for the request the reader started, because the font
        // screen's result does not reach the reader until this is done.
        shadowOf(read).receiveResult(shadowOf(read).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertNotSame(typeface, view.getSettings().getTypeface());

        RecyclerView again = launch(FontActivity.class).findViewById(R.id.rvFonts);
        idleUntil("the fonts again", () -> again.getAdapter().getItemCount() == 3);
        again.measure(0, 0);
        again.layout(0, 0, 600, 1200);
        // A fresh font screen still labels row 1 as in use, so the choice was stored and not only
        // kept in memory.
        assertEquals("正在使用", ((TextView) again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvUsed)).getText().toString());
    }
}
