/*
 * Opens ranking screens from bookstore rows and checks their counts, order and forum filter, then
 * adds a ranked book to the bookcase. openFromBookstore launches a fresh MainActivity, waits for
 * the full bookstore, scrolls to the wanted row, taps the given view in it and waits until the
 * RankActivity it starts has written its count. titles and adapter read the ranking list in screen
 * order.
 */
package com.norralor.loulanreader.ui.bookstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.ui.bookstore.adapter.BookStoreAdapter;
import com.norralor.loulanreader.ui.common.activity.LoginActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.mine.activity.RankActivity;
import com.norralor.loulanreader.ui.mine.adapter.RankAdapter;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Rankings, reached from the bookstore, and adding a ranked book to the bookcase.
 */
public class RankTest extends AppTestBase {
    /** Taps the view of the bookstore row at the position and opens the screen it starts. */
    private static RankActivity openFromBookstore(int position, int viewId) {
        MainActivity main = launch(MainActivity.class);
        BookStoreAdapter adapter = BookStoreTest.loadedBookstore(main);
        RecyclerView rv = BookStoreTest.bookstore(main).findViewById(R.id.rvBookstore);
        // Rows lower down are not laid out until scrolled to, and without a view holder there is
        // nothing to click.
        rv.scrollToPosition(position);
        idleUntil("bookstore row", () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        RankActivity rank = (RankActivity) launchNext(main);
        // tvCount is empty until the ranking has loaded, so its first text marks the list as
        // ready.
        idleUntil("ranking", () -> rank.<TextView>findViewById(R.id.tvCount).getText().length() > 0);
        return rank;
    }

    private static List<String> titles(RankActivity rank) {
        List<String> titles = new ArrayList<>();
        // Each ranked row's title is read from its analyse subject.
        for (RankDto dto : adapter(rank).getData()) {
            titles.add(dto.getAnalyse().getSubject());
        }
        return titles;
    }

    private static RankAdapter adapter(RankActivity rank) {
        return (RankAdapter) rank.<RecyclerView>findViewById(R.id.rvRank).getAdapter();
    }

    @Test
    public void rankingFromBookstoreListsAllBooksNewestFirst() {
        RankActivity rank = openFromBookstore(0, R.id.btnRanking);
        // The full ranking counts twelve books, newest first.
        assertEquals("共找到12本书", rank.<TextView>findViewById(R.id.tvCount).getText().toString());
        assertEquals(List.of("九天问道", "第七排座位", "青石巷的雨"), titles(rank).subList(0, 3));
    }

    @Test
    public void moreOfRomanceNewBooksListsThatForumNewestFirst() {
        // the "more" of the romance new-books section (row 4)
        RankActivity rank = openFromBookstore(4, R.id.tvMore);
        // The romance section's more lists only forum 9: five books, the same newest-first order
        // as its row.
        assertEquals("共找到5本书", rank.<TextView>findViewById(R.id.tvCount).getText().toString());
        assertEquals(List.of("第七排座位", "青石巷的雨", "晚风与你", "咖啡馆的第三个冬天", "长安月下"), titles(rank));
    }

    @Test
    public void moreOfDanmeiNewBooksAndOfEveryoneWatchesListTheirOwnBooks() {
        // row 5, the danmei new books: forum 10 only; row 7, what everyone watches: every forum
        RankActivity danmei = openFromBookstore(5, R.id.tvMore);
        // Checking that the list is not empty keeps the loop below from passing with no rows at
        // all.
        assertFalse(adapter(danmei).getData().isEmpty());
        for (RankDto dto : adapter(danmei).getData()) {
            assertEquals("10", standIn.state.bookTopic(dto.getAttachaid()).fid);
        }
        // A second MainActivity is launched for row 7; its more counts all twelve books, so it is
        // not limited to one forum.
        RankActivity everyone = openFromBookstore(7, R.id.tvMore);
        assertEquals("共找到12本书", everyone.<TextView>findViewById(R.id.tvCount).getText().toString());
    }

    @Test
    public void addToBookcaseNeedsLoginThenStoresTheBook() {
        RankActivity rank = openFromBookstore(0, R.id.btnRanking);
        RecyclerView rv = rank.findViewById(R.id.rvRank);
        idleUntil("first row", () -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAddBookcase).performClick();
        // Without a login the add is refused at once, with this toast and a LoginActivity started.
        assertEquals("请登录后操作", lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());

        loginAs("墨香");
        // The one-second idle lets the second tap on the same button past its guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAddBookcase).performClick();
        idleUntil("added", () -> "收藏成功".equals(lastToast()));
        // The bookcase stored for key "3" now holds aid "510", the book of the first ranked row.
        assertTrue(standIn.state.bookcase("3").stream().anyMatch(e -> e.aid.equals("510")));
    }
}
