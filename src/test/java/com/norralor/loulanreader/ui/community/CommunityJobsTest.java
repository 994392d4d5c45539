/*
 * Drives the community features end to end under Robolectric: each test opens a screen, mostly by
 * clicks from MainActivity, waits with idleUntil until its list fills, then compares the rows with
 * standIn.state. The publishing tests also check what the clicks added to that state: new topics,
 * their image files and a book's chapters. The private helpers below the tests open the first
 * section, walk the section filter and the publish form, and read list rows as BookPostDto and
 * tids. assertOpensPost checks that a click started PostDetailActivity with the expected tid and
 * that the post loaded.
 */
package com.norralor.loulanreader.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.base.adapter.base.MultipleDto;
import com.common.utils.cache.CacheManager;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.model.db.entity.PostHistoryEntity;
import com.norralor.loulanreader.model.dto.BookPostDto;
import com.norralor.loulanreader.ui.bookstore.activity.HistoryActivity;
import com.norralor.loulanreader.ui.classify.activity.NewSectionActivity;
import com.norralor.loulanreader.ui.classify.fragment.SubClassifyFragment;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.PostBookActivity;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.activity.ThemeActivity;
import com.norralor.loulanreader.ui.common.activity.UploadBookActivity;
import com.norralor.loulanreader.ui.common.fragment.CommunityFragment;
import com.norralor.loulanreader.ui.common.fragment.MineFragment;
import com.norralor.loulanreader.ui.common.fragment.NewClassifyFragment;
import com.norralor.loulanreader.ui.mine.fragment.ThemeFragment;
import com.norralor.loulanreader.ui.publish.activity.PublishActivity;
import com.norralor.standin.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The community jobs, each from the app's main screen, and the rules of publishing.
 */
public class CommunityJobsTest extends CommunityTestBase {
    /**
     * The eight-byte PNG file signature; the image test writes these bytes as rain.png and picks
     * that file.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    @Test
    public void aSectionListsItsThreadsAndOpensOne() {
        MainActivity main = launch(MainActivity.class);
        NewSectionActivity section = openRomance(main);
        RecyclerView list = threads(section);
        idleUntil("threads", () -> !rows(list).isEmpty());
        // The expected list is fid 9's topics with the latest lastpost first; comparing whole
        // lists checks both which threads show and their order, so expected.get(0) is the thread
        // in the clicked row 0.
        List<String> expected = standIn.state.topics().stream().filter(t -> t.fid.equals("9"))
                .sorted(Comparator.comparingLong(State.Topic::lastpost).reversed()).map(t -> t.tid).collect(Collectors.toList());
        assertEquals(expected, tids(CommunityJobsTest.<BookPostDto>rows(list)));
        clickRow(list, 0);
        assertOpensPost(section, expected.get(0));
    }

    @Test
    public void theSectionFilterKeepsTheThreadsOfThePeriod() {
        NewSectionActivity section = openRomance(launch(MainActivity.class));
        RecyclerView list = threads(section);
        // Waiting for all five threads before filtering makes the later count of four come from
        // the filter, not from a list that is still loading.
        idleUntil("threads", () -> rows(list).size() == 5);
        // Type at position 0 and period at position 1, which the next comment and the wait message
        // take as one week.
        filter(section, 0, 1);
        // 长安月下 was posted 200 hours ago
        idleUntil("a week's threads", () -> rows(list).size() == 4);
        // The tids are sorted because this test checks only which threads remain, not their order;
        // 200 hours is more than 7 × 24 = 168, so that one thread falls outside the week.
        assertEquals(List.of("101", "102", "103", "105"), sorted(tids(rows(list))));
    }

    @Test
    public void anotherSectionPickedOpensWithAllTypesAndNoPeriod() {
        NewSectionActivity section = openRomance(launch(MainActivity.class));
        RecyclerView list = threads(section);
        filter(section, 3, 1);
        // Only 103 is left once type position 3 and a week's period both apply.
        idleUntil("青春校园 of a week", () -> tids(rows(list)).equals(List.of("103")));
        click(section.findViewById(R.id.ivClassify));
        idleUntil("sections", () -> dialogList(section) != null && !rows(dialogList(section)).isEmpty());
        // 历史军事: its one thread, 300 hours old, of its type 2
        clickRow(row(dialogList(section), 0).findViewById(R.id.recyclerview), 5);
        idleUntil("历史军事's threads", () -> tids(rows(list)).equals(List.of("112")));
    }

    /** A section's screen turned (recreated) shows the same threads again. */
    @Test
    public void aSectionShowsItsThreadsAgainAfterItsScreenIsRecreated() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.flClassify));
        clickRow(fragment(main, NewClassifyFragment.class).getView().findViewById(R.id.recyclerview1), 0);
        // The screen is built from the intent MainActivity started and held in an
        // ActivityController, so recreate() can be called on it below.
        ActivityController<NewSectionActivity> screen = Robolectric.buildActivity(NewSectionActivity.class, nextStarted(main)).setup();
        idleUntil("threads", () -> !rows(threads(screen.get())).isEmpty());
        // The tids are captured before recreating, to compare with what the new instance shows.
        List<String> shown = tids(CommunityJobsTest.<BookPostDto>rows(threads(screen.get())));
        screen.recreate();
        // screen.get() is read again because recreate() replaces the activity; the list taken
        // before belongs to the destroyed instance.
        RecyclerView list = threads(screen.get());
        idleUntil("the same threads", () -> tids(CommunityJobsTest.<BookPostDto>rows(list)).equals(shown));
    }

    @Test
    public void theCommunityHallListsTheNewestPostsAndOpensOne() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.flCommunity));
        RecyclerView list = fragment(main, CommunityFragment.class).getView().findViewById(R.id.rvList);
        idleUntil("new posts", () -> !posts(list).isEmpty());
        // The hall is checked by postdate, unlike a section, whose order follows lastpost.
        State.Topic newest = standIn.state.topics().stream().max(Comparator.comparingLong(t -> t.postdate)).get();
        assertEquals(newest.tid, posts(list).get(0).getTid());
        // The hall's rows also hold non-post rows, so the adapter position to click is the first
        // post's index in the full row list, not 0.
        clickRow(list, rows(list).indexOf(posts(list).get(0)));
        assertOpensPost(main, newest.tid);
    }

    /** A hall with one banner keeps it in view while the banner plays. */
    @Test
    public void aSingleBannerStaysInViewAsItPlays() {
        // Clearing the sublist from index 1 removes every banner but the first from the underlying
        // list.
        standIn.state.banners("community").subList(1, standIn.state.banners("community").size()).clear();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.flCommunity));
        RecyclerView list = fragment(main, CommunityFragment.class).getView().findViewById(R.id.rvList);
        idleUntil("the banner", () -> list.findViewById(R.id.view_pager) != null
                && ((ViewPager) list.findViewById(R.id.view_pager)).getChildCount() > 0);
        ViewPager pager = list.findViewById(R.id.view_pager);
        // Seven seconds of main-looper time pass so that any timed banner play runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // A width above zero shows the pager was laid out; without it, scrollX and the first
        // page's left could both be 0 and match trivially.
        assertTrue(pager.getWidth() > 0);
        // The scroll still equals the first page's left edge, so the single banner did not slide
        // away.
        assertEquals(pager.getScrollX(), pager.getChildAt(0).getLeft());
    }

    @Test
    public void aPostWithTextAndAnImageIsPublishedAndListed() throws Exception {
        // Logged in before MainActivity starts.
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ivPost));
        PublishActivity publish = (PublishActivity) launchNext(main);
        fill(publish, "雨天书单", "推荐几本下雨天读的书");
        // Clicking the first slot of the image grid starts a pick; pick answers it with the file
        // written from PNG.
        clickRow(publish.findViewById(R.id.rvImages), 0);
        pick(publish, file(publish, "rain.png", PNG));
        click(publish.findViewById(R.id.tvPublish));
        idleUntil("published", publish::isFinishing);
        // The newest topic is read from the end of the list, where the added one is expected.
        State.Topic t = standIn.state.topics().get(standIn.state.topics().size() - 1);
        assertEquals("雨天书单", t.subject);
        // fid 9 comes from fill picking the first section.
        assertEquals("9", t.fid);
        assertTrue(t.content.contains("推荐几本下雨天读的书") && t.content.contains("<img"));
        // The uploaded image is stored as pic/<tid>-0-0.png.
        assertTrue(standIn.state.file("pic/" + t.tid + "-0-0.png") != null);
        assertOpensPost(publish, t.tid);
    }

    @Test
    public void anEmptyPostIsNotSentAndPublishingWithoutACachedTaskStillOpensThePost() {
        loginAs("reader");
        PublishActivity publish = launch(PublishActivity.class);
        // The count taken before sending shows whether any topic was added.
        int topics = standIn.state.topics().size();
        fill(publish, "只有标题", "");
        click(publish.findViewById(R.id.tvPublish));
        assertEquals("请输入内容", lastToast());
        assertEquals(topics, standIn.state.topics().size());

        // The daily-post task is cached by MainActivity; opened on its own, the screen has none.
        CacheManager.clearForKey("SIGN_TASK_FIRST_DAY_POST");
        ((EditText) publish.findViewById(R.id.etContent)).setText("正文");
        // With the task's cache key cleared, sending still has to finish the screen and open the
        // post.
        click(publish.findViewById(R.id.tvPublish));
        idleUntil("published", publish::isFinishing);
        // Index topics is the first topic added after the count taken above.
        assertOpensPost(publish, standIn.state.topics().get(topics).tid);
    }

    /** Another section picked after a type drops the type, so the post asks for one of the new section's. */
    @Test
    public void anotherSectionPickedDropsTheTypeOfTheFirst() {
        loginAs("reader");
        PublishActivity publish = launch(PublishActivity.class);
        int topics = standIn.state.topics().size();
        fill(publish, "换个板块", "正文");
        click(publish.findViewById(R.id.tvSelectSection));
        idleUntil("sections", () -> dialogList(publish) != null);
        // Row 1 is another section than the one fill picked at row 0.
        clickRow(dialogList(publish), 1);
        click(publish.findViewById(R.id.tvPublish));
        assertEquals("请选择分类", lastToast());
        // The type label is back to its placeholder text, so the earlier type was dropped.
        assertEquals("选择分类", ((TextView) publish.findViewById(R.id.tvSelectClassify)).getText().toString());
        // Waiting for pending calls to end makes the count below catch any post sent late.
        idleUntilCallsEnd();
        assertEquals(topics, standIn.state.topics().size());
    }

    @Test
    public void anUploadedNovelIsPostedAsABookWithItsChapters() throws Exception {
        loginAs("reader");
        // Storage read and write permissions are granted up front, before the upload screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ivTransport));
        UploadBookActivity upload = (UploadBookActivity) launchNext(main);
        click(upload.findViewById(R.id.ivUpload));
        // A title line, an author line and two chapter headings, each followed by one line of
        // text.
        String novel = "山间小记\n作者：阿木\n\n第一章 上山\n清晨出发。\n第二章 下山\n傍晚回家。\n";
        pick(upload, file(upload, "山间小记.txt", novel.getBytes(StandardCharsets.UTF_8)));
        // The upload screen finishes once the file has been analysed and has started
        // PostBookActivity.
        idleUntil("analysed", upload::isFinishing);
        PostBookActivity post = (PostBookActivity) launchNext(upload);
        // The author is taken from the novel's 作者 line.
        assertEquals("阿木", ((EditText) post.findViewById(R.id.etAuthor)).getText().toString());
        RecyclerView sections = post.findViewById(R.id.recyclerview);
        idleUntil("sections", () -> !rows(sections).isEmpty());
        clickRow(sections, 0);
        // Section row 0, then row 1 of the second list; the topic's type is checked below as 2.
        clickRow(post.findViewById(R.id.recyclerview2), 1);
        ((EditText) post.findViewById(R.id.etDesc)).setText("一次短途旅行。");
        click(post.findViewById(R.id.tvCommit));
        idleUntil("posted", post::isFinishing);
        State.Topic t = standIn.state.topics().get(standIn.state.topics().size() - 1);
        assertEquals("山间小记", t.book.title);
        assertEquals("9", t.fid);
        assertEquals(2, t.type);
        assertEquals(List.of("第一章 上山", "第二章 下山"), t.book.chapters.stream().map(c -> c.title).collect(Collectors.toList()));
        // Chapter two's stored text is its line alone, without the heading, indented by two
        // ideographic spaces (U+3000) and ending in a newline.
        assertEquals("\u3000\u3000傍晚回家。\n", standIn.state.chapterText(t.book.chapters.get(1)));
    }

    @Test
    public void myThreadsRepliesAndFavouritesAreListed() {
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        // The tvTheme entry of the mine tab opens ThemeActivity.
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.tvTheme));
        ThemeActivity theme = (ThemeActivity) launchNext(main);
        List<ThemeFragment> tabs = theme.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThemeFragment).map(f -> (ThemeFragment) f).collect(Collectors.toList());
        // Three ThemeFragment tabs: the test name's threads, replies and favourites, in
        // fragment-manager order.
        assertEquals(3, tabs.size());
        // Each tab's list is awaited in turn before its tids are read, so lists.get(i) matches tab
        // i.
        List<List<String>> lists = tabs.stream().map(f -> {
            RecyclerView list = f.getView().findViewById(R.id.recyclerview);
            idleUntil("a list", () -> !rows(list).isEmpty());
            return tids(CommunityJobsTest.<BookPostDto>rows(list));
        }).collect(Collectors.toList());
        // Sorted, because only which threads are listed is checked.
        assertEquals(List.of("203", "207", "210"), sorted(lists.get(0)));
        assertEquals(List.of("101", "104", "201", "208"), sorted(lists.get(1)));
        assertEquals(List.of("101", "106"), sorted(lists.get(2)));
    }

    @Test
    public void recentlyViewedPostsAreListedAndReopened() {
        // Opening post 102 directly by its tid extra is the view that should appear in the
        // history.
        PostDetailActivity detail = launch(PostDetailActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("tid", "102"));
        // Waiting for the post to load before leaving the detail screen.
        idleUntil("post shown", () -> rows(detail.findViewById(R.id.rvDetail)).size() > 1);
        MainActivity main = launch(MainActivity.class);
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.tvHistory));
        HistoryActivity history = (HistoryActivity) launchNext(main);
        RecyclerView list = history.findViewById(R.id.rvHistory);
        idleUntil("history", () -> !rows(list).isEmpty());
        // The one post viewed is the first history row.
        assertEquals("102", ((PostHistoryEntity) rows(list).get(0)).getTid());
        clickRow(list, 0);
        assertOpensPost(history, "102");
    }

    /** Opens the first novel section, 言情小说, from the classify tab. */
    private static NewSectionActivity openRomance(MainActivity main) {
        // The classify tab, then the first row of its section list.
        click(main.findViewById(R.id.flClassify));
        clickRow(fragment(main, NewClassifyFragment.class).getView().findViewById(R.id.recyclerview1), 0);
        return (NewSectionActivity) launchNext(main);
    }

    private static RecyclerView threads(NewSectionActivity section) {
        // The threads list lives in the SubClassifyFragment of the section screen.
        return fragment(section, SubClassifyFragment.class).getView().findViewById(R.id.rvClassify);
    }

    /** Picks the type and the period at the positions in the section's filter and confirms. */
    private static void filter(NewSectionActivity section, int type, int period) {
        SubClassifyFragment threads = fragment(section, SubClassifyFragment.class);
        // the screen's loading shows until the section's types have come
        idleUntil("types", () -> section.getSupportFragmentManager().findFragmentByTag("loading") == null);
        click(threads.getView().findViewById(R.id.tvSort));
        // The filter dialog is found by the tag filterSection in the threads fragment's own child
        // fragment manager.
        View dialog = ((DialogFragment) threads.getChildFragmentManager().findFragmentByTag("filterSection")).getView();
        // type and period are row positions in the dialog's two lists, not ids.
        clickRow(dialog.findViewById(R.id.rvClassify), type);
        clickRow(dialog.findViewById(R.id.rvTime), period);
        click(dialog.findViewById(R.id.tvConfirm));
    }

    /** Picks the first novel section, its first type, and types the title and content. */
    private static void fill(PublishActivity publish, String title, String content) {
        click(publish.findViewById(R.id.tvSelectSection));
        idleUntil("sections", () -> dialogList(publish) != null);
        // Section row 0, then type row 0; each picker is a dialog found by dialogList.
        clickRow(dialogList(publish), 0);
        click(publish.findViewById(R.id.tvSelectClassify));
        idleUntil("types", () -> dialogList(publish) != null);
        clickRow(dialogList(publish), 0);
        ((EditText) publish.findViewById(R.id.etTitle)).setText(title);
        ((EditText) publish.findViewById(R.id.etContent)).setText(content);
    }

    /** The list of the dialog showing now, or null. */
    private static RecyclerView dialogList(Activity activity) {
        // The first DialogFragment that is added and has a view; its rvList is returned, or null
        // when no such dialog is showing.
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && f.isAdded() && f.getView() != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.rvList)).findFirst().orElse(null);
    }

    private static List<BookPostDto> posts(RecyclerView list) {
        // rows(list) is read as MultipleDto, so non-post rows such as banners are filtered out
        // before the cast.
        List<MultipleDto> rows = rows(list);
        return rows.stream().filter(r -> r instanceof BookPostDto).map(r -> (BookPostDto) r).collect(Collectors.toList());
    }

    private static List<String> tids(List<? extends BookPostDto> rows) {
        // The tid of each row, keeping the row order.
        return rows.stream().map(BookPostDto::getTid).collect(Collectors.toList());
    }

    private static List<String> sorted(List<String> list) {
        // Natural String order, so "99" would sort after "101"; the tids compared here all have
        // three digits, so it matches numeric order.
        return list.stream().sorted().collect(Collectors.toList());
    }

    /** The screen started the post's detail, which shows it. */
    private static void assertOpensPost(Activity from, String tid) {
        // launchNext gives the activity the from screen started; the cast fails if it is not a
        // post detail.
        PostDetailActivity detail = (PostDetailActivity) launchNext(from);
        assertEquals(tid, detail.getIntent().getStringExtra("tid"));
        // More than one row in rvDetail is taken as the sign that the post loaded.
        idleUntil("post " + tid, () -> rows(detail.findViewById(R.id.rvDetail)).size() > 1);
    }
}
