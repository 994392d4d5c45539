package com.norralor.loulanreader.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.dto.DataBean;
import com.norralor.loulanreader.ui.common.activity.BookDetailActivity;
import com.norralor.loulanreader.ui.common.activity.ChaptersActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.adapter.BookDetailAdapter;
import com.norralor.loulanreader.ui.dialog.ReplyDialog;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;

import org.junit.Test;

import java.util.List;

/**
 * A book's detail page with its recommendations, its chapter list, reading from it, and
 * writing a review.
 */
public class BookDetailTest extends AppTestBase {
    /**
     * From the thread with tid 101, the online-read button leads to its book's detail, which then
     * opens its chapter list and the reader.
     */
    @Test
    public void detailListsChaptersAndOpensTheReader() {
        loginAs("reader");
        PostDetailActivity post = launch(PostDetailActivity.class,
                new Intent().setClassName("com.norralor.loulanreader", PostDetailActivity.class.getName()).putExtra("tid", "101"));
        // The button exists only once the thread has loaded, hence the wait for a non-null view.
        idleUntil("the book's online-read button", () -> post.findViewById(R.id.tvOnlineRead) != null);
        post.findViewById(R.id.tvOnlineRead).performClick();
        BookDetailActivity detail = (BookDetailActivity) launchNext(post);
        RecyclerView rv = detail.findViewById(R.id.rvDetail);
        BookDetailAdapter adapter = (BookDetailAdapter) rv.getAdapter();
        // The wait is on the 262 item; the 260 item is then only checked as present.
        idleUntil("the same-type books", () -> adapter.getData().stream().anyMatch(m -> m.getType() == 262));
        assertTrue(adapter.getData().stream().anyMatch(m -> m.getType() == 260));
        detail.findViewById(R.id.llChapters).performClick();
        ChaptersActivity chapters = (ChaptersActivity) launchNext(detail);
        RecyclerView list = chapters.findViewById(R.id.rvChapter);
        idleUntil("the chapter list", () -> list.getAdapter().getItemCount() == 4);
        // The detail screen is still live after the chapters screen was launched, so its read
        // button can be clicked directly.
        detail.findViewById(R.id.tvRead).performClick();
        Activity read = launchNext(detail);
        assertEquals(OnlineReadActivity.class, read.getClass());
    }

    /**
     * A review written from the first row's review button is added as the third review, and the
     * reply link of the reviews row opens the book's thread.
     */
    @Test
    public void aReviewWrittenOnTheDetailPageShowsInItsReviewsAndItsThread() {
        loginAs("reader");
        BookDetailActivity detail = launch(BookDetailActivity.class, new Intent()
                .setClassName("com.norralor.loulanreader", BookDetailActivity.class.getName()).putExtra("aid", "501").putExtra("tid", "101"));
        RecyclerView rv = detail.findViewById(R.id.rvDetail);
        BookDetailAdapter adapter = (BookDetailAdapter) rv.getAdapter();
        idleUntil("the reviews", () -> reviews(adapter) != null && reviews(adapter).size() == 2);
        // Measuring and laying out the list at 600 by 1200 binds view holders; without that,
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 600, 1200);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvBookReview));
        // The dialog is looked up by the tag reply it was shown under.
        ReplyDialog dialog = (ReplyDialog) detail.getSupportFragmentManager().findFragmentByTag("reply");
        ((EditText) dialog.getDialog().findViewById(R.id.etCommend)).setText("文笔细腻，值得一读");
        click(dialog.getDialog().findViewById(R.id.tvCommit));
        idleUntil("the new review", () -> reviews(adapter).size() == 3);
        // The new review is appended at index 2, with the signed-in user as its author.
        assertEquals("文笔细腻，值得一读", reviews(adapter).get(2).getContent());
        assertEquals("reader", reviews(adapter).get(2).getAuthor());
        // A second layout pass rebinds the rows after the list changed, so the 258 row's holder is
        // current.
        rv.layout(0, 0, 600, 1200);
        // The index of the 258 item is looked up instead of assumed, because the order of the
        // adapter's items is not fixed here.
        int row = adapter.getData().indexOf(adapter.getData().stream().filter(m -> m.getType() == 258).findFirst().get());
        click(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.flAllReply).findViewById(R.id.tvReply));
        Activity thread = launchNext(detail);
        assertEquals(PostDetailActivity.class, thread.getClass());
        assertEquals("101", thread.getIntent().getStringExtra("tid"));
    }

    /** Sharing a book from its detail page to QQ completes the day's share task, to be claimed on the sign-in page. */
    @Test
    public void aShareFromTheDetailPageCompletesTheDailyShareTask() {
        loginAs("reader");
        launch(MainActivity.class);
        // The main screen's startup calls are allowed to finish first, so only the detail screen's
        // calls are pending afterwards.
        idleUntilCallsEnd();
        BookDetailActivity detail = launch(BookDetailActivity.class, new Intent()
                .setClassName("com.norralor.loulanreader", BookDetailActivity.class.getName()).putExtra("aid", "501").putExtra("tid", "101"));
        BookDetailAdapter adapter = (BookDetailAdapter) ((RecyclerView) detail.findViewById(R.id.rvDetail)).getAdapter();
        idleUntil("the detail", () -> adapter.getData().stream().anyMatch(m -> m.getType() == 257));
        click(detail.findViewById(R.id.ivRight));
        idleUntil("the task reported", () -> Integer.valueOf(2).equals(standIn.state.user("1").tasks.get(9)));
    }

    /** The reviews the page shows (its 258 item), or null. */
    @SuppressWarnings("unchecked")
    private static List<DataBean> reviews(BookDetailAdapter adapter) {
        // The first 258 item's data is cast to a list of DataBean without a check; if there is no
        // such item, the result is null.
        return adapter.getData().stream().filter(m -> m.getType() == 258).map(m -> (List<DataBean>) m.getData())
                .findFirst().orElse(null);
    }
}
