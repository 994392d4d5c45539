package com.norralor.loulanreader.ui.booklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.adapter.BaseAdapter;
import com.google.android.material.tabs.TabLayout;
import com.norralor.loulanreader.AppTestBase;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.ui.bookcase.activity.SelectBookListActivity;
import com.norralor.loulanreader.model.dto.BookListDetailDto;
import com.norralor.loulanreader.model.dto.BookListDto;
import com.norralor.loulanreader.model.dto.MultiTypeDto;
import com.norralor.loulanreader.ui.bookstore.BookStoreTest;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.mine.activity.BookListActivity;
import com.norralor.loulanreader.ui.mine.activity.BookListDetailActivity;
import com.norralor.loulanreader.ui.mine.activity.CreateBookListActivity;
import com.norralor.loulanreader.ui.mine.fragment.BookListFragment;
import com.norralor.standin.State;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Book lists - browse, view, collect, recommend, share, create with books, edit and delete.
 */
public class BookListTest extends AppTestBase {
    /** Lets the double-tap guard of the app's buttons pass. */
    private static void pause() {
        // idleFor moves Robolectric's main-looper clock forward one second and runs the tasks that
        // fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static BaseAdapter<?> adapter(View root, int id) {
        // The cast assumes each list on these screens uses the app's BaseAdapter.
        return (BaseAdapter<?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** Taps the row at the position of the list. */
    private static void tapRow(View root, int id, int position) {
        RecyclerView rv = root.findViewById(id);
        // Rows are bound only after their data arrives and they are laid out; until then
        // findViewHolderForAdapterPosition returns null.
        idleUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The view of the book list screen's tab, once its lists have loaded. */
    private static View tab(BookListActivity a, int index) {
        // A one-element array lets the polling lambda hand back the view it finds.
        View[] root = new View[1];
        idleUntil("tab " + index, () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // A fragment is matched by the tag on its root view, which must equal the tab's
                // index constant; fragments that have no view yet are skipped.
                if (f instanceof BookListFragment && f.getView() != null && Integer.valueOf(index).equals(f.getView().getTag())) {
                    root[0] = f.getView();
                }
            }
            // At least one row is required, so waiting on a tab whose list stays empty times out.
            return root[0] != null && adapter(root[0], R.id.rvBooks).getItemCount() > 0;
        });
        return root[0];
    }

    private static List<String> names(View tab) {
        List<String> names = new ArrayList<>();
        for (Object dto : adapter(tab, R.id.rvBooks).getData()) {
            // Each adapter item is taken to be a BookListDto, and the names keep the adapter's
            // order.
            names.add(((BookListDto) dto).getCname());
        }
        return names;
    }

    /** Opens the list's detail and waits for its header. */
    private static BookListDetailActivity detail(Activity from) {
        BookListDetailActivity detail = (BookListDetailActivity) launchNext(from);
        // Waits for rows because the detail screen fills its list only after its request returns.
        idleUntil("detail", () -> adapter(detail.getWindow().getDecorView(), R.id.rvBooks).getItemCount() > 0);
        return detail;
    }

    private static String headerName(BookListDetailActivity detail) {
        // Row 0 is a MultiTypeDto header whose data is the list's ShudanBean.
        MultiTypeDto header = (MultiTypeDto) adapter(detail.getWindow().getDecorView(), R.id.rvBooks).getData().get(0);
        return ((BookListDetailDto.ShudanBean) header.getData()).getCname();
    }

    private static void tapAndWaitToast(Activity a, int id, String toast) {
        // The pause comes before the tap so the button's guard lets it through; the toast must
        // match exactly.
        pause();
        a.findViewById(id).performClick();
        idleUntil(toast, () -> toast.equals(lastToast()));
    }

    @Test
    public void browseFromBookstoreThenViewCollectRecommendAndShare() {
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        BookStoreTest.loadedBookstore(main);
        RecyclerView store = BookStoreTest.bookstore(main).findViewById(R.id.rvBookstore);
        // Taps the book-list button in the first bookstore row.
        store.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnBookList).performClick();
        BookListActivity lists = (BookListActivity) launchNext(main);

        View newest = tab(lists, BookListFragment.EXTRA_NEWEST_POST);
        assertEquals(List.of("下雨天的言情书单", "修仙武侠入门"), names(newest));
        tapRow(newest, R.id.rvBooks, 0);
        BookListDetailActivity detail = detail(lists);
        assertEquals("下雨天的言情书单", headerName(detail));
        // Four rows in all, the header included.
        assertEquals(4, adapter(detail.getWindow().getDecorView(), R.id.rvBooks).getItemCount());
        // another user's list: no edit or delete
        assertEquals(View.GONE, detail.findViewById(R.id.ivEdit).getVisibility());

        // The first collect records user "1" among the likes of list "1", and a second collect
        // gets the already-collected toast instead.
        tapAndWaitToast(detail, R.id.flCollect, "收藏成功");
        assertTrue(standIn.state.bookList("1").likes.contains("1"));
        tapAndWaitToast(detail, R.id.flCollect, "已经收藏过了");
        tapAndWaitToast(detail, R.id.flRecommend, "推荐成功");
        tapAndWaitToast(detail, R.id.flShare, "分享成功");
        // The share bundle held in Tencent.lastShare carries the list's name as title and its
        // description as summary.
        assertEquals("下雨天的言情书单", Tencent.lastShare.getString(QQShare.SHARE_TO_QQ_TITLE));
        assertEquals("适合下雨天窝在家里慢慢读的几本言情小说。", Tencent.lastShare.getString(QQShare.SHARE_TO_QQ_SUMMARY));
    }

    @Test
    public void createWithBooksFromBookcase() {
        loginAs("reader");
        BookListActivity lists = launch(BookListActivity.class);
        lists.findViewById(R.id.ivCreate).performClick();
        CreateBookListActivity create = (CreateBookListActivity) launchNext(lists);

        create.findViewById(R.id.tvAddFromBookcase).performClick();
        // The picker is only recorded as started for result, so the test builds
        // SelectBookListActivity from that intent and later feeds its result back to create.
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(SelectBookListActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(SelectBookListActivity.class, pick.intent).setup().get();
        View selectRoot = select.getWindow().getDecorView();
        // The reader's bookcase is expected to hold two books, and both rows get ticked.
        idleUntil("bookcase books", () -> adapter(selectRoot, R.id.rvSearchResult).getItemCount() == 2);
        tapRow(selectRoot, R.id.rvSearchResult, 0);
        tapRow(selectRoot, R.id.rvSearchResult, 1);
        select.findViewById(R.id.tvCommit).performClick();
        // Passes select's result code and data to create, as if the picker had returned.
        shadowOf(create).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(2, adapter(create.getWindow().getDecorView(), R.id.rvBooks).getItemCount());
        RecyclerView books = create.findViewById(R.id.rvBooks);
        // Scrolling binds the second row, so its reason field can be edited.
        books.scrollToPosition(1);
        idleUntil("the second row", () -> books.findViewHolderForAdapterPosition(1) != null);
        ((EditText) books.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.etReason)).setText("一口气读完");

        ((EditText) create.findViewById(R.id.etName)).setText("周末读完的书");
        ((EditText) create.findViewById(R.id.etDesc)).setText("两本一个周末就能读完的小说。");
        // Choosing private is what later makes made.open false.
        create.findViewById(R.id.tvPrivate).performClick();
        tapAndWaitToast(create, R.id.tvPublish, "创建成功");
        assertTrue(create.isFinishing());
        State.BookList made = standIn.state.bookLists().get(standIn.state.bookLists().size() - 1);
        assertEquals("周末读完的书", made.name);
        assertEquals("1", made.uid);
        assertEquals(List.of("501", "506"), made.aids);
        // reasons line up with aids, and the first book, left without a reason, stores "".
        assertEquals(List.of("", "一口气读完"), made.reasons);
        assertFalse(made.open);
    }

    @Test
    public void emptyNameOrShortIntroductionIsRefused() {
        loginAs("reader");
        CreateBookListActivity create = launch(CreateBookListActivity.class);
        // The count is taken first to prove that neither refused attempt adds a list.
        int before = standIn.state.bookLists().size();
        ((EditText) create.findViewById(R.id.etDesc)).setText("两本一个周末就能读完的小说。");
        // With the name empty, the name check answers even though the introduction is long enough.
        tapAndWaitToast(create, R.id.tvPublish, "请输入书单名称");

        ((EditText) create.findViewById(R.id.etName)).setText("周末读完的书");
        ((EditText) create.findViewById(R.id.etDesc)).setText("一二三四五六七八九十");
        // An introduction of exactly ten characters is refused with this message, and the screen
        // stays open.
        tapAndWaitToast(create, R.id.tvPublish, "书单介绍最低10个字");
        assertFalse(create.isFinishing());
        assertEquals(before, standIn.state.bookLists().size());
    }

    @Test
    public void ownerEditsThenDeletesOwnList() {
        loginAs("reader");
        BookListActivity lists = launch(BookListActivity.class);
        pause();
        ((TabLayout) lists.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Tab index 2 is My lists, where the reader owns a single list.
        View mine = tab(lists, BookListFragment.EXTRA_MY_BOOK_LIST);
        assertEquals(List.of("我的私藏"), names(mine));
        tapRow(mine, R.id.rvBooks, 0);
        BookListDetailActivity detail = detail(lists);
        // On the owner's own list the edit button is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivEdit).getVisibility());

        detail.findViewById(R.id.ivEdit).performClick();
        CreateBookListActivity edit = (CreateBookListActivity) launchNext(detail);
        EditText name = edit.findViewById(R.id.etName);
        // The edit screen fills its fields after loading, so the test waits for the old name.
        idleUntil("filled in", () -> "我的私藏".contentEquals(name.getText()));
        // The private option arrives selected, matching the list's stored setting.
        assertTrue(edit.findViewById(R.id.tvPrivate).isSelected());
        name.setText("校园小说私藏");
        tapAndWaitToast(edit, R.id.tvPublish, "编辑成功");
        assertEquals("校园小说私藏", standIn.state.bookList("3").name);
        // Renaming leaves the list's books unchanged.
        assertEquals(List.of("503"), standIn.state.bookList("3").aids);

        // The detail screen under the edit screen is still open and deletes the list.
        tapAndWaitToast(detail, R.id.ivDelete, "删除成功");
        assertTrue(detail.isFinishing());
        assertNull(standIn.state.bookList("3"));
    }

    @Test
    public void ownerSelectsTwoListsAndDeletesThemFromMyLists() {
        loginAs("reader");
        // A second list owned by user "1" is put straight into the state before launch, so My
        // lists loads two rows.
        State.BookList second = new State.BookList();
        second.cid = "4";
        second.uid = "1";
        second.name = "周末读完的书";
        second.descx = "两本一个周末就能读完的小说。";
        standIn.state.bookLists().add(second);
        BookListActivity lists = launch(BookListActivity.class);
        pause();
        ((TabLayout) lists.findViewById(R.id.tabLayout)).getTabAt(2).select();
        View mine = tab(lists, BookListFragment.EXTRA_MY_BOOK_LIST);
        assertEquals(2, adapter(mine, R.id.rvBooks).getItemCount());

        // The edit button on the list screen switches My lists into selection mode with a delete
        // bar.
        lists.findViewById(R.id.ivEdit).performClick();
        idleUntil("delete bar", () -> mine.findViewById(R.id.clDelete).getVisibility() == View.VISIBLE);
        tapRow(mine, R.id.rvBooks, 0);
        tapRow(mine, R.id.rvBooks, 1);
        // The commit button shows how many lists are selected.
        assertEquals("选好了（2）", ((TextView) mine.findViewById(R.id.tvCommit)).getText().toString());
        pause();
        mine.findViewById(R.id.tvCommit).performClick();
        // Both selected lists are deleted with one request.
        idleUntil("删除成功", () -> "删除成功".equals(lastToast()));
        assertNull(standIn.state.bookList("3"));
        assertNull(standIn.state.bookList("4"));
    }
}
