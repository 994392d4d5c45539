package com.norralor.loulanreader.ui.bookcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cybetix.breader.bean.Page;
import com.cybetix.breader.widget.PageView;
import com.common.utils.file.FileManager;
import com.common.utils.file.FileMigrate;
import com.norralor.loulanreader.R;
import com.norralor.loulanreader.app.AppFileConfig;
import com.norralor.loulanreader.model.bean.ImportResultBean;
import com.norralor.loulanreader.model.db.DbManager;
import com.norralor.loulanreader.model.db.entity.CacheBookEntity;
import com.norralor.loulanreader.model.db.entity.OfflineChapter;
import com.norralor.loulanreader.model.db.gen.OfflineChapterDao;
import com.norralor.loulanreader.model.dto.FileDto;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.mvp.contract.common.MyDownloadContract;
import com.norralor.loulanreader.mvp.contract.common.UpZipContract;
import com.norralor.loulanreader.mvp.contract.mine.ImportBookContract;
import com.norralor.loulanreader.mvp.presetner.common.UpZipPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.ImportBookPresenter;
import com.norralor.loulanreader.mvp.presetner.mine.MyDownloadPresenter;
import com.norralor.loulanreader.ui.reader.offline.OfflineReadActivity;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Rules of the offline jobs: splitting a TXT into chapters, unpacking each archive kind, what is imported, deleting a
 * download and moving the old folder's files.
 */
public class OfflineRulesTest extends OfflineTestBase {
    /**
     * Holds two titled chapters with full-width indented bodies. It serves as the GBK sample, and
     * as zip entry content whose unpacked text must read back equal to it.
     */
    private static final String TEXT = "第一回 入宫\n　　那年春天，她走进宫门。\n第二回 藏书阁\n　　藏书阁里灯火未熄。\n";

    @Test
    public void txtIsSplitAtTitlesInUtf8AndGbkAndIsOneChapterWithoutTitles() throws Exception {
        File dir = new File(AppFileConfig.getDownloadDir());
        // The UTF-8 book must give exactly these two chapter names, and open checks them both on
        // the first page and in the stored chapter rows.
        open(write(dir, "utf8.txt", "第一章 雨巷\n　　雨下着。\n第二章 旧伞\n　　伞旧了。\n".getBytes(StandardCharsets.UTF_8)),
                "第一章 雨巷", "第二章 旧伞");
        // Another imported book (the same empty aid) gets its own chapters, not the ones stored above.
        open(write(dir, "gbk.txt", TEXT.getBytes(Charset.forName("GBK"))), "第一回 入宫", "第二回 藏书阁");
        // page now holds the GBK book's first visible page, so finding the first chapter's body
        // there shows the bytes were decoded as GBK.
        assertTrue(String.join("", page.getContent()).contains("那年春天，她走进宫门。"));
        // A text with no title lines must come out as a single chapter whose name is the file name
        // without ".txt".
        open(write(dir, "无题.txt", "只有一段话。\n没有标题。\n".getBytes(StandardCharsets.UTF_8)), "无题");
    }

    @Test
    public void zipSevenZAndRarAreUnpackedAndACorruptArchiveIsRefused() throws Exception {
        File dir = new File(AppFileConfig.getDownloadDir());
        // Builds the zip in memory with two entries that hold the same UTF-8 text; these bytes are
        // reused below, cut short, as the corrupt archive.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipArchiveOutputStream zip = new ZipArchiveOutputStream(bytes)) {
            for (String name : new String[] {"上卷.txt", "下卷.txt"}) {
                zip.putArchiveEntry(new ZipArchiveEntry(name));
                zip.write(TEXT.getBytes(StandardCharsets.UTF_8));
                zip.closeArchiveEntry();
            }
        }
        CacheBookEntity zip = record(write(dir, "两卷.zip", bytes.toByteArray()), "zip");
        List<CacheBookEntity> volumes = unpack(zip);
        // The names are sorted before comparing, so the order of the returned rows does not
        // matter.
        assertEquals(Arrays.asList("上卷.txt", "下卷.txt"),
                volumes.stream().map(CacheBookEntity::getBookName).sorted().collect(Collectors.toList()));
        // Each unpacked volume points back to the archive's row through its parent id.
        assertEquals(zip.getId(), volumes.get(0).getParentId());
        assertEquals(TEXT, read(volumes.get(0).getTxtPath()));

        // The stand-in's 7z (made by commons-compress) and rar (its fixture) of two books.
        CacheBookEntity sevenZ = record(write(dir, "咖啡馆的第三个冬天.7z", served("attach/505.7z")), "7z");
        // For the 7z the returned list is empty, and the unpacked text is found through the
        // archive's own row, reloaded from the database.
        assertTrue(unpack(sevenZ).isEmpty());
        assertEquals(standIn.state.attachText(standIn.state.bookTopic("505").book), read(books().load(sevenZ.getId()).getTxtPath()));
        CacheBookEntity rar = record(write(dir, "长安月下.rar", served("attach/504.rar")), "rar");
        assertTrue(unpack(rar).isEmpty());
        assertTrue(read(books().load(rar.getId()).getTxtPath()).contains("第二章 藏书阁"));

        // Only the first 40 bytes of the zip are kept, so unpacking fails, unpack returns null and
        // error carries the message shown to the user.
        CacheBookEntity broken = record(write(dir, "坏的.zip", Arrays.copyOf(bytes.toByteArray(), 40)), "zip");
        unpack(broken);
        assertEquals("压缩文件不存在或已损坏，请检查文件", error);
    }

    @Test
    public void onlyBooksAreImportedAndA7zIsKeptAsAnArchive() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The .7z holds only two bytes, yet it is still imported as one book whose row has a zip
        // path and no txt path; the .jpg is counted as the single failure.
        File sevenZ = write(dir, "书.7z", new byte[] {'7', 'z'});
        File photo = write(dir, "photo.jpg", new byte[] {1, 2, 3});
        // A one-element array lets the anonymous view callback pass the result out to the
        // idleUntil condition.
        ImportResultBean[] result = new ImportResultBean[1];
        new ImportBookPresenter(new ImportBookContract.ImportBookView() {
            public void fileListSuccess(List<FileDto> list) { }

            public void fileListError(String error) { }

            public void importBookSuccess(ImportResultBean bean) { result[0] = bean; }

            public void importBookError(String error) { }
        }).importBook(Arrays.asList(new FileDto(sevenZ, true), new FileDto(photo, true)));
        idleUntil("the import", () -> result[0] != null);
        assertEquals(1, result[0].getSuccessCount());
        assertEquals(1, result[0].getFailureCount());
        CacheBookEntity book = books().loadAll().get(0);
        // Exactly one row exists, so the refused .jpg created none.
        assertEquals(1, books().loadAll().size());
        assertEquals(sevenZ.getAbsolutePath(), book.getZipPath());
        assertNull(book.getTxtPath());
    }

    @Test
    public void deletingADownloadedTxtRemovesItsRowAndFile() throws Exception {
        CacheBookEntity book = record(write(new File(AppFileConfig.getDownloadDir()), "书.txt", TEXT.getBytes(StandardCharsets.UTF_8)), "txt");
        boolean[] deleted = new boolean[1];
        new MyDownloadPresenter(new MyDownloadContract.DownloadView() {
            public void getDownloadListSuccess(List<CacheBookEntity> list, PageDto pages) { }

            public void getDownloadListError(String msg) { }

            public void deleteDownloadBookSuccess() { deleted[0] = true; }

            public void deleteDownloadBookError(String msg) { error = msg; }
        }).deleteDownloadFile(Arrays.asList(book));
        // The wait ends on either callback, so a failure shows up as a non-null error rather than
        // a timeout; error starts null because JUnit makes a fresh instance for each test.
        idleUntil("the deletion", () -> deleted[0] || error != null);
        assertNull(error);
        assertTrue(books().loadAll().isEmpty());
        // The book's text file is removed from disk as well as its row.
        assertFalse(new File(book.getTxtPath()).exists());
    }

    @Test
    public void migrationMovesTheOldFolderFilesIntoTheAppFolders() throws Exception {
        File old = new File(AppFileConfig.getAppRoot(), "Download");
        write(old, "书.zip", new byte[] {1});
        write(new File(old, "字体"), "宋体.ttf", new byte[] {2});
        // The row's zip path points into the old folder, so a successful migration must rewrite
        // it.
        CacheBookEntity book = record(new File(old, "书.zip"), "zip");
        // a file where the archive folder goes fails the copy, so the old folder and paths stay
        File archives = new File(AppFileConfig.getDownloadDir());
        // An empty plain file takes the name of the archive folder, so copying into that folder
        // fails.
        write(archives.getParentFile(), archives.getName(), new byte[0]);
        FileMigrate.getInstance().migrateAndroid10();
        // After the failed run the file stays in the old folder and the row's path is unchanged.
        assertTrue(new File(old, "书.zip").exists());
        assertEquals(new File(old, "书.zip").getAbsolutePath(), books().load(book.getId()).getZipPath());
        // Removing the blocking file lets the second run go through.
        assertTrue(archives.delete());
        FileMigrate.getInstance().migrateAndroid10();
        // The archive folder then holds only the zip, the font from the 字体 subfolder lands in the
        // app's fonts folder, the row's path is rewritten and the old folder is gone.
        assertEquals(Arrays.asList("书.zip"), Arrays.asList(archives.list()));
        assertTrue(new File(FileManager.getInstance().getFileConfig().getAppFile("fonts"), "宋体.ttf").exists());
        assertEquals(new File(archives, "书.zip").getAbsolutePath(), books().load(book.getId()).getZipPath());
        assertFalse(old.exists());
    }

    /**
     * The page last seen by open, which later assertions read.
     */
    private Page page;
    /**
     * The last error reported by unpack's or the delete presenter's callback.
     */
    private String error;

    /** Opens the book in the offline reader, which shows its first page and stores these chapters. */
    private void open(File txt, String... chapters) {
        CacheBookEntity book = record(txt, "txt");
        // Launches the reader at chapter 1, with the book row passed as a Parcelable extra.
        OfflineReadActivity read = launch(OfflineReadActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OfflineReadActivity.class).putExtra("book", (android.os.Parcelable) book).putExtra("chapterNo", 1));
        PageView view = read.findViewById(R.id.pageView);
        // The assignment inside the condition keeps the page that ended the wait.
        idleUntil("the first page of " + txt.getName(), () -> (page = view.getVisiblePageContent()) != null);
        assertEquals(chapters[0], page.getChapterName());
        OfflineChapterDao dao = DbManager.getInstance().getDaoSession().getOfflineChapterDao();
        // Chapters are stored after the first page shows, so this polls until the chapter names
        // stored under this book name equal the expected list in order. Keying by book name keeps
        // the two imported books apart.
        idleUntil("the chapters of " + txt.getName(), () -> OfflineChapter.toTxtChapter(dao.queryBuilder()
                .where(OfflineChapterDao.Properties.BookName.eq(book.getBookName())).list()).stream()
                .map(c -> c.getChapterName()).collect(Collectors.toList()).equals(Arrays.asList(chapters)));
    }

    /** Unpacks the archive as UpZipDialog does; the rows made for its files. */
    private List<CacheBookEntity> unpack(CacheBookEntity archive) {
        @SuppressWarnings("unchecked")
        List<CacheBookEntity>[] result = new List[1];
        // Clearing error first stops an earlier failure from ending this wait at once.
        error = null;
        new UpZipPresenter(new UpZipContract.UpZipView() {
            public void upZipSuccess(CacheBookEntity book, List<CacheBookEntity> books) { result[0] = books; }

            public void upZipProgress(int progress) { }

            public void upZipError(String message) { error = message; }
        }).upZip(archive, AppFileConfig.getUpZipDir());
        // Waits for success or failure; on failure result[0] stays null, and that null is
        // returned.
        idleUntil("unpacking " + archive.getBookName(), () -> result[0] != null || error != null);
        return result[0];
    }

    private byte[] served(String name) throws IOException {
        try (InputStream in = new URL(standIn.fileUrl(name)).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Decodes the file as UTF-8, so it suits only texts that are stored in UTF-8.
     */
    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
