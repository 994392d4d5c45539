package com.norralor.loulanreader.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cybetix.breader.bean.Page;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;
import com.norralor.standin.State;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the reader rests on: pagination, the ends of a chapter and of the book, a cancelled
 * turn.
 */
public class PageTurnTest extends ReaderTestBase {
    /** The pages of the current chapter, turned through from the first. */
    private static List<Page> chapterPages(OnlineReadActivity read) {
        // Starts from whatever page is current and swipes until the page number equals the count,
        // so the list covers the whole chapter only if called on page 1.
        List<Page> pages = new ArrayList<>();
        pages.add(page(read));
        while (page(read).getPageNum() < page(read).getPageCount()) {
            swipeNext(read, false);
            pages.add(page(read));
        }
        return pages;
    }

    /** The text of pages without the title, indents and line breaks. */
    private static String text(List<Page> pages) {
        StringBuilder sb = new StringBuilder();
        for (Page p : pages) {
            List<String> lines = p.getContent();
            // The first getTitleLines lines of each page are skipped, so the title is not counted
            // as body text.
            for (String line : lines.subList(p.getTitleLines(), lines.size())) {
                sb.append(line);
            }
        }
        // Removing all whitespace and the full-width space U+3000 makes texts comparable however
        // their lines were broken or indented.
        return sb.toString().replaceAll("[\\s\u3000]", "");
    }

    @Test
    public void aChapterIsLaidOutInOrderAndAgainWithALargerFont() {
        loginAs("reader");
        OnlineReadActivity read = openReader("501", 1);
        read.findViewById(R.id.tvHorizontalMove).performClick();
        State.Chapter chapter = standIn.state.bookTopic("501").book.chapters.get(0);
        String expected = standIn.state.chapterText(chapter).replaceAll("[\\s\u3000]", "");
        List<Page> pages = chapterPages(read);
        assertTrue(pages.size() > 1);
        for (int i = 0; i < pages.size(); i++) {
            assertEquals(i + 1, pages.get(i).getPageNum());
            assertEquals(pages.size(), pages.get(i).getPageCount());
        }
        assertEquals(chapter.title, pages.get(0).getContent().get(0).trim());
        assertEquals(expected, text(pages));

        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            read.findViewById(R.id.tvAddFontSize).performClick();
        }
        // After the font grows, the page number still equals the old page count, the last page the
        // reader was on.
        assertEquals(pages.size(), page(read).getPageNum());
        // Returning to chapter 1 and walking it again gives more pages at the larger font, but the
        // text must still match exactly.
        pageView(read).selectChapter(1);
        List<Page> larger = chapterPages(read);
        assertTrue(larger.size() > pages.size());
        assertEquals(expected, text(larger));
    }

    @Test
    public void turningPastTheEndsMovesChaptersAndStopsAtTheBookEnd() {
        loginAs("reader");
        // User 1 is made VIP with setVip so that book 502's chapters open without the VIP panel.
        standIn.state.setVip("1", 30);
        OnlineReadActivity read = openReader("502", 2);
        read.findViewById(R.id.tvHorizontalMove).performClick();
        // Going back from the first page of chapter 2 lands on the last page of chapter 1.
        pageView(read).prePage();
        idleUntil("chapter 1", () -> page(read).getChapterNo() == 1);
        assertEquals(page(read).getPageCount(), page(read).getPageNum());

        pageView(read).selectChapter(3);
        idleUntil("chapter 3", () -> page(read).getChapterNo() == 3);
        // Walks to the last page of chapter 3, the end of book 502.
        chapterPages(read);
        Page last = page(read);
        swipeNext(read, false);
        assertSame(last, page(read));
        // The swipe past the book's end leaves the same page object current and only shows a
        // toast.
        assertEquals("已经是最后一页了", lastToast());
    }

    @Test
    public void aCancelledTurnStaysOnItsPageAndChapter() {
        loginAs("reader");
        OnlineReadActivity read = openReader("501", 2);
        for (int mode : new int[] {R.id.tvHorizontalMove, R.id.tvSimulation}) {
            read.findViewById(mode).performClick();
            pageView(read).selectChapter(1);
            idleUntil("chapter 1", () -> page(read).getChapterNo() == 1);
            Page first = page(read);
            // A drag with these fractions ends without a turn, and the same page object stays
            // current.
            drag(pageView(read), false, 0.8f, 0.3f, 0.85f);
            assertSame(first, page(read));
            List<Page> pages = chapterPages(read);
            Page last = pages.get(pages.size() - 1);
            drag(pageView(read), false, 0.8f, 0.3f, 0.85f);
            // A second of idle lets any turn animation finish before checking that the cancelled
            // drag left the last page in place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertSame(last, page(read));
            // A real swipe from the last page then crosses to page 1 of chapter 2.
            swipeNext(read, false);
            assertEquals(2, page(read).getChapterNo());
            assertEquals(1, page(read).getPageNum());
        }
    }
}
