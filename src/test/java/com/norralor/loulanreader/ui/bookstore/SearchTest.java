/*
 * Drives the search screens: hot keywords, a keyword or a bookstore tag leading to results, the
 * search history kept locally, the refusal of an empty keyword and paging through results. search
 * types a keyword, waits past the button guard, taps search and returns the results screen once it
 * has rows; subjects and tapNext read and page its list. SearchHistoryEntity rows written by
 * earlier searches are what a later SearchActivity lists.
 */
package com.norralor.loulanreader.ui.bookstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.adapter.BaseAdapter;
import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.db.entity.SearchHistoryEntity;
import com.norralor.loulanreader.model.dto.HomeTagDto;
import com.norralor.loulanreader.model.dto.SearchResultDto;
import com.norralor.loulanreader.ui.bookcase.activity.SearchActivity;
import com.norralor.loulanreader.ui.bookcase.activity.SearchResultActivity;
import com.norralor.loulanreader.ui.common.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Search with hot keywords and the local search history; the results page by page.
 */
public class SearchTest extends AppTestBase {
    /**
     * Looks the list up through the activity and casts its adapter to BaseAdapter for getData and
     * getItemCount.
     */
    private static BaseAdapter<?> adapter(Activity a, int id) {
        return (BaseAdapter<?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    /** Types the keyword into the search screen, taps search and opens the results. */
    private static SearchResultActivity search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.etSearch)).setText(keyword);
        // past the double-tap guard of the search button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search.findViewById(R.id.tvSearch).performClick();
        // A results screen is only returned once its list has at least one row, so a search with
        // no hits would never come back from this helper.
        SearchResultActivity result = (SearchResultActivity) launchNext(search);
        idleUntil("results", () -> adapter(result, R.id.rvSearchResult).getItemCount() > 0);
        return result;
    }

    private static List<String> subjects(SearchResultActivity result) {
        List<String> subjects = new ArrayList<>();
        // Rows of rvSearchResult are SearchResultDto; only their subjects are compared.
        for (Object dto : adapter(result, R.id.rvSearchResult).getData()) {
            subjects.add(((SearchResultDto) dto).getSubject());
        }
        return subjects;
    }

    @Test
    public void searchFromBookstoreFindsBooksAndPosts() {
        MainActivity main = launch(MainActivity.class);
        BookStoreTest.bookstore(main).findViewById(R.id.tvSearch).performClick();
        SearchActivity search = (SearchActivity) launchNext(main);
        // The search screen is ready once its six hot keywords are shown.
        idleUntil("hot keywords", () -> adapter(search, R.id.rvHotSearch).getItemCount() == 6);

        SearchResultActivity result = search(search, "长安月下");
        // Two hits, in this order, for the keyword; subjects holding it elsewhere than at the
        // start are found too.
        assertEquals(List.of("浅谈《长安月下》的人物塑造", "《长安月下》作者：沈清（完结）"), subjects(result));
    }

    @Test
    public void aHomeTagFindsEveryThreadCarryingIt() {
        MainActivity main = launch(MainActivity.class);
        // Row 6 of the bookstore is the tag row; its first hot key is the tag the first chip
        // shows.
        String tag = ((HomeTagDto) BookStoreTest.loadedBookstore(main).getData().get(6).getData()).getHotkey().get(0);
        RecyclerView rv = BookStoreTest.bookstore(main).findViewById(R.id.rvBookstore);
        // The tag row must be scrolled into view before its chip can be tapped.
        rv.scrollToPosition(6);
        idleUntil("tags", () -> rv.findViewHolderForAdapterPosition(6) != null);
        ((ViewGroup) rv.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.fvClassify)).getChildAt(0).performClick();
        SearchResultActivity result = (SearchResultActivity) launchNext(main);
        idleUntil("results", () -> adapter(result, R.id.rvSearchResult).getItemCount() > 0);
        // the tags shown are picked at random; none stands in the subject of every thread carrying it
        List<String> tids = new ArrayList<>();
        // Thread ids, not subjects, are compared, since a tag need not appear in a thread's
        // subject.
        for (Object dto : adapter(result, R.id.rvSearchResult).getData()) {
            tids.add(((SearchResultDto) dto).getTid());
        }
        // Every topic in the state carrying the tag must be among the results; the tag is the
        // assertion message, so a failure names it.
        assertTrue(tag, tids.containsAll(standIn.state.topics().stream().filter(t -> t.tags.contains(tag)).map(t -> t.tid).collect(Collectors.toList())));
    }

    @Test
    public void searchHistoryIsSavedListedAndCleared() {
        SearchActivity search = launch(SearchActivity.class);
        // Searching the same keyword twice checks that the history keeps it once.
        search(search, "修仙");
        search(search, "江湖");
        search(search, "修仙");

        // A second SearchActivity reads the history back from local storage.
        SearchActivity again = launch(SearchActivity.class);
        BaseAdapter<?> history = adapter(again, R.id.rvSearchHistory);
        idleUntil("history", () -> history.getItemCount() == 2);
        List<String> keywords = new ArrayList<>();
        for (Object entity : history.getData()) {
            keywords.add(((SearchHistoryEntity) entity).getKeyword());
        }
        // The repeated keyword counts once and comes after 江湖, ordered by its later search.
        assertEquals(List.of("江湖", "修仙"), keywords);

        again.findViewById(R.id.ivClearHistory).performClick();
        // Clearing empties the history list on the screen.
        idleUntil("history cleared", () -> history.getItemCount() == 0);
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchActivity search = launch(SearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("");
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入内容", lastToast());
        // An empty keyword leaves the user on the search screen: no result screen is started.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void resultsPageToTheEnd() {
        // Every book's subject names its writer ("作者"): 12 books, pages of 10.
        SearchResultActivity result = search(launch(SearchActivity.class), "作者");
        // The first page holds ten of the twelve matches.
        assertEquals(10, subjects(result).size());

        RecyclerView rv = result.findViewById(R.id.rvSearchResult);
        tapNext(rv);
        // Page 2 holds the remaining two: 12 − 10.
        idleUntil("page 2", () -> subjects(result).size() == 2);
        tapNext(rv);
        // A third tap finds no further page; the toast shows and the list keeps its two rows.
        assertEquals("已经到最后一页了", lastToast());
        assertEquals(2, subjects(result).size());
    }

    /** Taps "next page" in the pager row under the list. */
    private static void tapNext(RecyclerView rv) {
        // The pager is the last row of the list, so the list is scrolled to it first.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idleUntil("pager row", () -> rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1) != null);
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.tvNext).performClick();
    }
}
