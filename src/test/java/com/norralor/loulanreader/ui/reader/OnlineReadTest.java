package com.norralor.loulanreader.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.breader.bean.Page;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.ui.common.activity.BookDetailActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;

import org.junit.Test;

/**
 * Reading a book online page by page and chapter to chapter, in every turn mode, with its
 * chapter list; and the VIP chapters kept from a reader who is not VIP until bought with coins.
 */
public class OnlineReadTest extends ReaderTestBase {
    /**
     * Opens the reader from the book's detail, turns one page in each mode, then jumps to a
     * chapter with the chapter list.
     */
    @Test
    public void turnsPagesInEveryModeAndPicksChaptersFromTheList() {
        loginAs("reader");
        BookDetailActivity detail = launch(BookDetailActivity.class,
                new Intent().setClassName("com.norralor.loulanreader", BookDetailActivity.class.getName()).putExtra("aid", "501"));
        RecyclerView rv = detail.findViewById(R.id.rvDetail);
        idleUntil("the detail", () -> rv.getAdapter().getItemCount() > 0);
        detail.findViewById(R.id.tvRead).performClick();
        OnlineReadActivity read = (OnlineReadActivity) launchNext(detail);
        idleUntil("the first page", () -> page(read) != null);
        assertEquals("第一章 雨巷", page(read).getContent().get(0).trim());
        int[] modes = {R.id.tvNormal, R.id.tvHorizontalMove, R.id.tvHorizontalCover, R.id.tvVerticalMove, R.id.tvSimulation};
        for (int mode : modes) {
            read.findViewById(mode).performClick();
            Page before = page(read);
            // Only the vertical mode needs a vertical swipe; the others take a horizontal one.
            swipeNext(read, mode == R.id.tvVerticalMove);
            idleUntil("a turn", () -> page(read) != before);
            // A turn from the last page moves to page 1 of the next chapter. For example, page 3
            // of 3 in chapter 1 becomes page 1 of chapter 2, while page 2 of 3 becomes page 3 of
            // the same chapter.
            boolean lastPage = before.getPageNum() == before.getPageCount();
            assertEquals(lastPage ? 1 : before.getPageNum() + 1, page(read).getPageNum());
            assertEquals(before.getChapterNo() + (lastPage ? 1 : 0), page(read).getChapterNo());
        }

        read.findViewById(R.id.tvChapter).performClick();
        RecyclerView list = read.findViewById(R.id.rvChapter);
        idleUntil("the chapter list", () -> list.getAdapter().getItemCount() == 4);
        // Measuring and laying out the list binds the holder at position 1 so it can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil("chapter 2", () -> page(read).getChapterNo() == 2);
        SeekBar seekBar = read.findViewById(R.id.seekBar);
        // The seek bar's stop-tracking callback is fired by hand, and the reader must stay in
        // chapter 2.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(2, page(read).getChapterNo());
    }

    @Test
    public void aVipChapterIsKeptFromAReaderWhoIsNotVipUntilBoughtWithCoins() {
        loginAs("reader");
        // Ten coins are below the chapter's price, so the first buy is refused.
        standIn.state.user("1").money = 10;
        launch(MainActivity.class);
        OnlineReadActivity read = openReader("501", 3);
        read.findViewById(R.id.tvHorizontalMove).performClick();
        // Swipes to the last page of chapter 3, the chapter before the locked one.
        while (page(read).getPageNum() < page(read).getPageCount()) {
            swipeNext(read, false);
        }
        Page last = page(read);
        swipeNext(read, false);
        idleUntil("the VIP panel", () -> read.findViewById(R.id.clVipChapter).getVisibility() == View.VISIBLE);
        // The turn into the locked chapter shows the panel and keeps the same page object current;
        // a second swipe changes nothing either.
        assertSame(last, page(read));
        swipeNext(read, false);
        assertSame(last, page(read));
        // No text of chapter 4 was stored in the local online chapter table while it stayed
        // locked.
        assertEquals(0, DbManager.getInstance().getDaoSession().getOnlineChapterDao().queryBuilder().list().stream()
                .filter(c -> c.getChapter().getChapterNo() == 4).count());
        read.findViewById(R.id.tvBuyBook).performClick();
        // The refusal quotes a price of 20 against the balance of 10.
        idleUntil("the refusal", () -> "楼兰币不足，需要20楼兰币，当前余额10".equals(lastToast()));

        standIn.state.user("1").money = 120;
        click(read.findViewById(R.id.tvBuyBook));
        idleUntil("chapter 4's text", () -> page(read).getChapterNo() == 4);
        assertEquals(standIn.state.bookTopic("501").book.chapters.get(3).title, page(read).getContent().get(0).trim());
        assertEquals(View.GONE, read.findViewById(R.id.clVipChapter).getVisibility());
        assertEquals(100, standIn.state.user("1").money);
        idleUntil("the app's balance", () -> "100".equals(AccountManager.getInstance().getUserInfo().getMoney()));
    }

    /** A book already downloaded is not downloaded again: the reader says so and hides its download button. */
    @Test
    public void aBookAlreadyDownloadedIsNotDownloadedAgain() {
        connectDownloadService();
        loginAs("reader");
        OnlineReadActivity read = openReader("501", 1);
        click(read.findViewById(R.id.ivDownload));
        // peekNextStartedActivity leaves the intent queued; the first download ends by starting
        // the offline reader.
        idleUntil("the offline reader", () -> {
            Intent next = shadowOf(read).peekNextStartedActivity();
            return next != null && OfflineReadActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // A second click on the book, which is now stored, gets a toast and hides the button.
        click(read.findViewById(R.id.ivDownload));
        idleUntil("the download button hidden", () -> read.findViewById(R.id.ivDownload).getVisibility() == View.GONE);
        assertEquals("该书籍已经下载", lastToast());
    }
}
