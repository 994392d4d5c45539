/*
 * Finds the bookstore tab of MainActivity, waits until its multi-type list has fully loaded, and
 * checks the kinds and contents of its rows. bookstore and loadedBookstore are public static so
 * other tests reuse them as their starting point; loadedBookstore relies on the recommended-books
 * row arriving last.
 */
package com.norralor.loulanreader.ui.bookstore;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.dto.HomeHorizontalDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.model.dto.RankDto;
import com.norralor.loulanreader.model.dto.ShowImageDto;
import com.norralor.loulanreader.model.dto.ShowImagesDto;
import com.norralor.loulanreader.ui.bookstore.adapter.BookStoreAdapter;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.fragment.BookStoreFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookstore tab, the app's first screen.
 */
public class BookStoreTest extends AppTestBase {
    /** The bookstore tab's view in a started MainActivity. */
    public static View bookstore(MainActivity main) {
        // Scans the fragments attached to the main screen and returns the view of the first
        // BookStoreFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookStoreFragment) {
                return f.getView();
            }
        }
        // Reaching here means no BookStoreFragment is attached, which fails the calling test.
        throw new AssertionError("no bookstore tab");
    }

    /** Starts the app on the bookstore tab and waits until its last part, the recommended books, shows. */
    public static BookStoreAdapter loadedBookstore(MainActivity main) {
        RecyclerView rv = bookstore(main).findViewById(R.id.rvBookstore);
        BookStoreAdapter adapter = (BookStoreAdapter) rv.getAdapter();
        // Loading counts as done once any row has TYPE_POST, the type of the recommended books.
        idleUntil("recommended books", () -> types(adapter).contains(BookStoreAdapter.TYPE_POST));
        return adapter;
    }

    private static List<Integer> types(BookStoreAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        // Row types are read in adapter order, so the list mirrors the screen top to bottom.
        for (MultiTypeDto dto : adapter.getData()) {
            types.add(dto.getType());
        }
        return types;
    }

    @Test
    public void homeShowsBannerSectionsTagsAndRecommendations() {
        BookStoreAdapter adapter = loadedBookstore(launch(MainActivity.class));

        List<Integer> types = types(adapter);
        // The first eight rows must come in exactly this order of types.
        assertEquals(List.of(1, 4, 8, 3, 6, 16, 9, 17), types.subList(0, 8));
        // Ten more rows follow the fixed eight, so the list holds eighteen in total.
        assertEquals(10, types.size() - 8);
        List<String> banners = new ArrayList<>();
        // Row 0 carries a ShowImagesDto, whose images give the banner names in order.
        for (ShowImageDto image : ((ShowImagesDto) adapter.getData().get(0).getData()).getImages()) {
            banners.add(image.getName());
        }
        assertEquals(List.of("长安月下 · 编辑推荐", "晚风与你 · 本周热读", "九天问道 · 新书上架"), banners);
        // The romance section: the newest of forum 9 large, the next four beside it.
        HomeHorizontalDto romance = (HomeHorizontalDto) adapter.getData().get(4).getData();
        // The large post of row 4 is the newest thread of forum "9".
        assertEquals("第七排座位", romance.getBigPost().getAnalyse().getSubject());
        assertEquals(4, romance.getPosts().size());
        for (RankDto post : romance.getPosts()) {
            // Each of the four smaller posts maps, through its attachaid, to a topic in forum "9".
            assertEquals("9", standIn.state.bookTopic(post.getAttachaid()).fid);
        }
    }
}
