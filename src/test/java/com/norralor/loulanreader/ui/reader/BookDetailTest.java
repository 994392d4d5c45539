package com.norralor.loulanreader.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.common.activity.BookDetailActivity;
import com.norralor.loulanreader.ui.common.activity.ChaptersActivity;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.adapter.BookDetailAdapter;
import com.norralor.loulanreader.ui.reader.online.OnlineReadActivity;

import org.junit.Test;

/**
 * J14: a book's detail page with its recommendations, its chapter list, and reading from it.
 */
public class BookDetailTest extends AppTestBase {
    @Test
    public void detailListsChaptersAndOpensTheReader() {
        loginAs("reader");
        PostDetailActivity post = launch(PostDetailActivity.class,
                new Intent().setClassName("com.norralor.loulanreader", PostDetailActivity.class.getName()).putExtra("tid", "101"));
        idleUntil("the book's online-read button", () -> post.findViewById(R.id.tvOnlineRead) != null);
        post.findViewById(R.id.tvOnlineRead).performClick();
        BookDetailActivity detail = (BookDetailActivity) launchNext(post);
        RecyclerView rv = detail.findViewById(R.id.rvDetail);
        BookDetailAdapter adapter = (BookDetailAdapter) rv.getAdapter();
        idleUntil("the same-type books", () -> adapter.getData().stream().anyMatch(m -> m.getType() == 262));
        assertTrue(adapter.getData().stream().anyMatch(m -> m.getType() == 260));
        detail.findViewById(R.id.llChapters).performClick();
        ChaptersActivity chapters = (ChaptersActivity) launchNext(detail);
        RecyclerView list = chapters.findViewById(R.id.rvChapter);
        idleUntil("the chapter list", () -> list.getAdapter().getItemCount() == 4);
        detail.findViewById(R.id.tvRead).performClick();
        Activity read = launchNext(detail);
        assertEquals(OnlineReadActivity.class, read.getClass());
    }
}
