/*
 * End-to-end offline scenarios run through real screens under Robolectric. A post's zip attachment
 * is downloaded, unpacked and opened. A recorded TXT is read from My downloads with its chapter
 * list, and a scanned file is imported. Collected books are deleted, and a book read from the
 * bookcase heads the history with its chapter. DownloadService keeps running after a failed job
 * whose listener is gone. Each scenario moves with click, row and fragment from OfflineTestBase
 * and waits with idleUntil. Results are checked against the book table through books() and against
 * standIn.state.
 */
package com.norralor.loulanreader.ui.bookcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.adapter.BaseAdapter;
import com.common.dialog.ConfirmDialog;
import com.cybetix.breader.bean.Page;
import com.cybetix.breader.widget.PageView;
import com.google.gson.Gson;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.dto.BookcaseDto;
import com.norralor.loulanreader.model.dto.DownloadDto;
import com.norralor.loulanreader.service.DownloadService;
import com.norralor.loulanreader.ui.bookcase.fragment.BookCasePageFragment;
import com.norralor.loulanreader.ui.bookcase.fragment.MyDownloadFragment;
import com.norralor.loulanreader.ui.common.activity.MainActivity;
import com.norralor.loulanreader.ui.common.activity.PostDetailActivity;
import com.norralor.loulanreader.ui.common.fragment.BookCaseFragment;
import com.norralor.loulanreader.ui.dialog.BookcaseManageDialog;
import com.norralor.loulanreader.ui.dialog.ScanBookDialog;
import com.norralor.loulanreader.ui.mine.activity.ImportBookActivity;
import com.norralor.loulanreader.ui.reader.fragment.OfflineChapterFragment;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;
import com.norralor.standin.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Downloading and unpacking a book, reading it offline, importing local books, the bookcase and the read history.
 */
public class OfflineJobsTest extends OfflineTestBase {
    @Test
    public void aZipAttachmentIsDownloadedUnpackedAndOpened() throws Exception {
        connectDownloadService();
        loginAs("reader");
        // Post 102 is opened directly through its tid extra. The post's first row holds a book
        // list, and that list's first book is the one downloaded.
        PostDetailActivity detail = launch(PostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("tid", "102"));
        RecyclerView post = detail.findViewById(R.id.rvDetail);
        // The post loads asynchronously, so rows are only looked up once the adapter has items.
        idleUntil("the post", () -> post.getAdapter().getItemCount() > 0);
        click(row(row(post, 0).findViewById(R.id.rvBooks), 0).findViewById(R.id.tvDownload));
        // In this flow, tapping the ConfirmDialog's tvNegative is what goes on to the download and
        // the reader.
        click(fragment(detail.getSupportFragmentManager(), ConfirmDialog.class).getView().findViewById(R.id.tvNegative));
        // This only peeks, so the intent stays queued for getNextStartedActivity below. The wait
        // is for the OfflineReadActivity intent in particular, which follows the download and
        // unpacking.
        idleUntil("the reader opened", () -> {
            Intent next = shadowOf(detail).peekNextStartedActivity();
            return next != null && OfflineReadActivity.class.getName().equals(next.getComponent().getClassName());
        });
        CacheBookEntity book = shadowOf(detail).getNextStartedActivity().getParcelableExtra("book");
        // The archive keeps its own name in the download dir. The unpacked TXT lies under a folder
        // named after the archive, i.e. upZipDir + "/晚风与你.zip/" + file name.
        assertEquals(AppFileConfig.getDownloadDir() + "/晚风与你.zip", book.getZipPath());
        assertTrue(book.getTxtPath().startsWith(AppFileConfig.getUpZipDir() + "/晚风与你.zip/"));
        // The unpacked text must match byte for byte what standIn.state builds for topic 502's
        // book.
        assertEquals(standIn.state.attachText(standIn.state.bookTopic("502").book),
                new String(Files.readAllBytes(new File(book.getTxtPath()).toPath()), StandardCharsets.UTF_8));
        // The stored row must carry the same TXT path, so reopening the book from the database
        // finds the unpacked file.
        assertEquals(book.getTxtPath(), books().load(book.getId()).getTxtPath());
    }

    @Test
    public void aDownloadedTxtIsReadOfflineWithItsChapterList() throws Exception {
        State.Book b = standIn.state.bookTopic("501").book;
        // The TXT is written and recorded directly, as a finished download would be, so this test
        // needs no network.
        File txt = write(new File(AppFileConfig.getDownloadDir()), "青石巷的雨.txt",
                standIn.state.attachText(b).getBytes(StandardCharsets.UTF_8));
        record(txt, "txt");
        MainActivity main = launch(MainActivity.class);
        MyDownloadFragment downloads = downloads(main);
        RecyclerView list = downloads.getView().findViewById(R.id.rvList);
        idleUntil("the download listed", () -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        OfflineReadActivity read = (OfflineReadActivity) launchNext(main);
        idleUntil("the first page", () -> page(read) != null);
        // The title and writer before the first chapter title make a chapter named after the book.
        assertEquals("青石巷的雨", page(read).getChapterName());

        RecyclerView toc = fragment(read.getSupportFragmentManager(), OfflineChapterFragment.class).getView()
                .findViewById(R.id.rvChapter);
        idleUntil("the chapter list", () -> toc.getAdapter().getItemCount() == b.chapters.size() + 1);
        click(row(toc, 3));
        idleUntil("chapter 3", () -> b.chapters.get(2).title.equals(page(read).getChapterName()));
    }

    @Test
    public void aBookFoundByScanningIsImportedIntoMyDownloads() throws Exception {
        loginAs("reader");
        // The scan is expected to list just this one file, which the count of 1 below checks.
        write(new File(Environment.getExternalStorageDirectory(), "小说"), "江湖夜雨.txt",
                "第一章 客栈\n\n　　夜雨。\n".getBytes(StandardCharsets.UTF_8));
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.flBookcase));
        click(fragment(main.getSupportFragmentManager(), BookCaseFragment.class).getView().findViewById(R.id.tvImport));
        ImportBookActivity importer = (ImportBookActivity) launchNext(main);
        // tvRight starts the scan. ScanBookDialog is shown while it runs, so the dialog's removal
        // marks the end.
        click(importer.findViewById(R.id.tvRight));
        idleUntil("the scan ended", () -> importer.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ScanBookDialog));
        RecyclerView found = importer.findViewById(R.id.rvList);
        assertEquals(1, found.getAdapter().getItemCount());
        click(row(found, 0));
        click(importer.findViewById(R.id.tvImport));
        // The import reports its result in a ConfirmDialog, and that dialog's tvNegative closes
        // the importer.
        idleUntil("the result", () -> importer.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ConfirmDialog));
        click(fragment(importer.getSupportFragmentManager(), ConfirmDialog.class).getView().findViewById(R.id.tvNegative));
        assertTrue(importer.isFinishing());

        ViewPager2 pages = fragment(main.getSupportFragmentManager(), BookCaseFragment.class).getView().findViewById(R.id.viewPager);
        // After the import, the bookcase pager switches on its own to page 2, the My downloads
        // page that downloads() also selects.
        idleUntil("my downloads shown", () -> pages.getCurrentItem() == 2);
        // The imported row is stored under the file's name with its extension.
        assertEquals("江湖夜雨.txt", books().loadAll().get(0).getBookName());
    }

    @Test
    public void aCollectedBookIsListedAndDeletedFromTheBookcase() {
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.flBookcase));
        BookCaseFragment bookcase = fragment(main.getSupportFragmentManager(), BookCaseFragment.class);
        RecyclerView list = fragment(bookcase.getChildFragmentManager(), BookCasePageFragment.class).getView()
                .findViewById(R.id.rvList);
        // Only BookcaseDto items are counted, so any other item kinds in the adapter do not affect
        // the total.
        idleUntil("the collected books", () -> collected(list) == 2);
        // The page loads on creation and again on resume: rows selected before the second answer are replaced.
        idleUntilCallsEnd();

        // Manage opens BookcaseManageDialog, whose edit entry puts the list into selection mode
        // before a row is tapped.
        click(bookcase.getView().findViewById(R.id.tvManage));
        BookcaseManageDialog manage = fragment(bookcase.getChildFragmentManager(), BookcaseManageDialog.class);
        click(manage.getDialog().findViewById(R.id.tvEditBookcase));
        click(row(list, 0));
        // The delete button is found from the list's grandparent view, not from the fragment root.
        click(((View) list.getParent().getParent()).findViewById(R.id.tvDelete));
        idleUntil("one book left", () -> collected(list) == 1);
        // The server side, standIn.state's bookcase under "1", must also be down to one book,
        // which shows the deletion was sent.
        assertEquals(1, standIn.state.bookcase("1").size());
    }

    @Test
    public void aBookReadFromTheBookcaseIsFirstInTheHistoryAndKeepsItsChapter() {
        loginAs("reader");
        MainActivity main = launch(MainActivity.class);
        RecyclerView shelf = bookcasePage(main, 0);
        idleUntil("the collected books", () -> collected(shelf) == 2);
        List<?> rows = ((BaseAdapter<?>) shelf.getAdapter()).getData();
        // The row is picked by aid 506 and not by position, so the test does not depend on the
        // order of the two books.
        click(row(shelf, rows.indexOf(books(shelf).stream().filter(b -> b.getAid().equals("506")).findFirst().get())));
        PageView view = launchNext(main).findViewById(R.id.pageView);
        idleUntil("the first page", () -> view.getVisiblePageContent() != null);
        // Chapter numbers start at 1 here, so chapter 2 is chapters.get(1), whose title is checked
        // in the history below.
        view.selectChapter(2);
        idleUntil("chapter 2", () -> view.getVisiblePageContent().getChapterNo() == 2);

        // A second MainActivity loads the bookcase again, so it shows what the reading saved.
        MainActivity again = launch(MainActivity.class);
        RecyclerView history = bookcasePage(again, 1);
        String title = standIn.state.bookTopic("506").book.chapters.get(1).title;
        // The wait ends only when the history's first entry is book 506 and its nowtitle is
        // chapter 2's title.
        idleUntil("the book first in the history", () -> !books(history).isEmpty()
                && books(history).get(0).getAid().equals("506") && title.equals(books(history).get(0).getNowtitle()));
        RecyclerView shelfAgain = bookcasePage(again, 0);
        // On the collected entry, getPage holds the chapter number the reader stopped at.
        idleUntil("its bookcase entry at chapter 2", () -> books(shelfAgain).stream().anyMatch(b -> b.getAid().equals("506") && b.getPage() == 2));
    }

    /** A download that fails after its screen has gone does not keep the next book from downloading. */
    @Test
    public void aFailedDownloadWhoseListenerWasRemovedLetsTheNextOneRun() {
        // The service is built and created directly, without binding, so start and removeListener
        // can be called on the instance.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Both jobs share this JSON. Only the name and the attachurl, filled by String.format,
        // differ.
        String dto = "{\"aid\":\"502\",\"name\":\"%s\",\"attachurl\":\"%s\",\"fileext\":\"zip\",\"filesize\":\"1\"}";
        DownloadService.DownloadListener gone = new DownloadService.DownloadListener() {};
        // attach/none.zip is expected to fail, and its listener is removed right after starting,
        // before that failure can be reported.
        service.start(new Gson().fromJson(String.format(dto, "缺失.zip", standIn.fileUrl("attach/none.zip")), DownloadDto.class), gone);
        service.removeListener(gone);
        // The one-element array lets the anonymous listener store the file from its callback.
        File[] done = {null};
        service.start(new Gson().fromJson(String.format(dto, "晚风与你.zip", standIn.fileUrl("attach/502.zip")), DownloadDto.class),
                new DownloadService.DownloadListener() {
                    @Override
                    public void onComplete(File file) {
                        done[0] = file;
                    }
                });
        // The test passes only if the second job completes. A service stuck on the failed job
        // would never reach it.
        idleUntil("the second download", () -> done[0] != null);
    }

    private static List<BookcaseDto> books(RecyclerView list) {
        // Keeps only the book rows, in adapter order, so index 0 is the first book shown.
        return ((BaseAdapter<?>) list.getAdapter()).getData().stream().filter(d -> d instanceof BookcaseDto)
                .map(d -> (BookcaseDto) d).collect(Collectors.toList());
    }

    /** The list of the bookcase tab's page: 0 collected, 1 read history. */
    private static RecyclerView bookcasePage(MainActivity main, int page) {
        click(main.findViewById(R.id.flBookcase));
        BookCaseFragment bookcase = fragment(main.getSupportFragmentManager(), BookCaseFragment.class);
        ((ViewPager2) bookcase.getView().findViewById(R.id.viewPager)).setCurrentItem(page, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return bookcase.getChildFragmentManager().findFragmentByTag("f" + page).getView().findViewById(R.id.rvList);
    }

    private static int collected(RecyclerView list) {
        // The same BookcaseDto filter as books(), but only counted, so it serves as a cheap poll
        // in idleUntil.
        return (int) ((BaseAdapter<?>) list.getAdapter()).getData().stream().filter(d -> d instanceof BookcaseDto).count();
    }

    private static MyDownloadFragment downloads(MainActivity main) {
        click(main.findViewById(R.id.flBookcase));
        BookCaseFragment bookcase = fragment(main.getSupportFragmentManager(), BookCaseFragment.class);
        ((ViewPager2) bookcase.getView().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment(bookcase.getChildFragmentManager(), MyDownloadFragment.class);
    }

    private static Page page(OfflineReadActivity read) {
        // This stays null until the reader has laid out its first page, which is why callers wait
        // on it.
        return ((PageView) read.findViewById(R.id.pageView)).getVisiblePageContent();
    }
}
