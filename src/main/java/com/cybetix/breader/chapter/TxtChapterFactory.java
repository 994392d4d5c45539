/*
 * Splits a local text file into chapters and serves each chapter's text only when asked. start
 * picks the charset from the file's head and then runs the superclass start. When onChaptersLoaded
 * gets no chapters, or onInitData is called, parse runs split on a new thread. split scans the
 * file byte by byte, records each chapter as a byte range, and posts progress, completion and
 * errors to the main thread, where mParsing is cleared. getLoadedChapter later reads a chapter's
 * range with read and decodes it with the same charset.
 */
package com.cybetix.breader.chapter;

import android.os.Handler;
import android.os.Looper;

import com.cybetix.breader.bean.TxtChapter;
import com.cybetix.breader.chapter.listener.OnTxtChapterListener;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Chapters of a local text file in UTF-8 or GBK. The file is split at title lines (such as
 * "第十二章 ..."), on a background thread; text before the first title is a chapter named after
 * the book, and a chapter longer than MAX_CHAPTER_BYTES is cut at a line into parts. A chapter's
 * text is read from the file by its byte range when it is needed.
 */
public class TxtChapterFactory extends ChapterFactory<TxtChapter> {
    private static final Pattern TITLE = Pattern.compile(
            "(第[0-9０-９零〇一二两三四五六七八九十百千万]+[章节回卷集部篇]|序章|序言|楔子|引子|尾声|后记|番外).{0,30}");
    private static final int MAX_CHAPTER_BYTES = 32 * 1024;
    /**
     * Only the first 65536 bytes are checked to choose the charset.
     */
    private static final int DETECT_BYTES = 64 * 1024;

    private final File mFile;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnTxtChapterListener mOnTxtChapterListener;
    /**
     * Stops a second split from starting while one runs; it is cleared only in the posts to the
     * main thread, on error or on completion.
     */
    private boolean mParsing;

    private TxtChapterFactory(File file) {
        mFile = file;
    }

    public void setOnTxtChapterListener(OnTxtChapterListener listener) {
        mOnTxtChapterListener = listener;
    }

    @Override
    public void start() {
        try {
            // A read failure here reports the file as missing and skips super.start, so no chapter
            // loading begins.
            mEncoding = detectEncoding();
        } catch (IOException e) {
            mPageCreator.onFileNotFound();
            return;
        }
        super.start();
    }

    /**
     * Splits the file again, ignoring the cached chapter list, and reopens the current chapter.
     */
    public void onInitData() {
        parse();
    }

    @Override
    protected void onChaptersLoaded(List<TxtChapter> chapters) {
        // A null or empty list starts a split of the file instead of being passed on.
        if (chapters == null || chapters.isEmpty()) {
            parse();
            return;
        }
        // Every chapter carries the total count, set here before the superclass gets the list.
        for (TxtChapter chapter : chapters) {
            chapter.setChapterCount(chapters.size());
        }
        super.onChaptersLoaded(chapters);
    }

    /**
     * Reads the chapter's text from the file when it is not held; only the texts of it and its
     * neighbours are kept.
     */
    @Override
    protected TxtChapter getLoadedChapter(int chapterNo) {
        TxtChapter chapter = mChapters.get(chapterNo);
        if (chapter != null && chapter.getContent() == null) {
            // Drops the text of every chapter more than one number away. Opening chapter 5 keeps
            // 4, 5 and 6 and clears the rest.
            for (TxtChapter other : mChapters.values()) {
                if (Math.abs(other.getChapterNo() - chapterNo) > 1) {
                    other.setContent(null);
                }
            }
            // Runs only when the text is null. A failed read stores an empty string, which is not
            // null, so it is not read again until a move two chapters away clears it.
            chapter.setContent(read(chapter));
        }
        return chapter;
    }

    private String read(TxtChapter chapter) {
        try (RandomAccessFile file = new RandomAccessFile(mFile, "r")) {
            // The range is end minus start bytes. A chapter opened by a title begins just after
            // the title line, so the title is not in its text.
            byte[] bytes = new byte[(int) (chapter.getEnd() - chapter.getStart())];
            file.seek(chapter.getStart());
            file.readFully(bytes);
            // Decoded with the charset detectEncoding chose, the same one split used to find the
            // lines.
            return new String(bytes, mEncoding);
        } catch (IOException e) {
            return "";
        }
    }

    private void parse() {
        // A call while a split runs returns at once, so onParseStart is told only for a split that
        // actually starts.
        if (mParsing) {
            return;
        }
        mParsing = true;
        if (mOnTxtChapterListener != null) {
            mOnTxtChapterListener.onParseStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    split();
                } catch (final IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mParsing = false;
                            if (mOnTxtChapterListener != null) {
                                mOnTxtChapterListener.onParseError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Runs on the parse thread; the listener calls are posted to the main thread.
     */
    private void split() throws IOException {
        Charset charset = Charset.forName(mEncoding);
        // The book name is the file name without its last extension, so novel.txt gives novel; it
        // names any text before the first title.
        String bookName = mFile.getName().replaceFirst("\\.[^.]*$", "");
        final Map<String, TxtChapter> chapters = new LinkedHashMap<>();
        try (InputStream in = new BufferedInputStream(new FileInputStream(mFile))) {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            // offset is the byte just past the current line, lineStart is where that line began,
            // and start is where the open chapter's text begins.
            long offset = 0;
            long lineStart = 0;
            long start = 0;
            String name = null;
            int part = 1;
            // blank stays true until a non-empty line follows the chapter start. A title with
            // nothing under it, or leading empty lines, therefore makes no chapter.
            boolean blank = true;
            // titled is true when the last non-empty line was a title; empty lines do not reset
            // it.
            boolean titled = false;
            int b = 0;
            while (b != -1) {
                b = in.read();
                // Bytes are collected up to a newline byte. The newline is counted in offset but
                // is not kept in the line.
                if (b != -1 && b != '\n') {
                    line.write(b);
                    continue;
                }
                // At the end of the file there is no newline to count, so offset is just the end
                // of the line.
                offset = lineStart + line.size() + (b == -1 ? 0 : 1);
                // Trims ASCII whitespace (which takes a trailing carriage return), the ideographic
                // space and a leading byte order mark before matching. The byte offsets still
                // count them.
                String text = new String(line.toByteArray(), charset).replaceAll("^[\\s\u3000\uFEFF]+|[\\s\u3000]+$", "");
                line.reset();
                if (TITLE.matcher(text).matches()) {
                    if (!blank) {
                        // The open chapter ends where the title line begins, so its text never
                        // includes the next title.
                        addChapter(chapters, bookName, name == null ? bookName : name, part, start, lineStart);
                    }
                    // A title right after another one (a volume heading) joins it.
                    name = titled ? name + " " + text : text;
                    // A joined title keeps the part counter, and a new title restarts it at 1.
                    part = titled ? part : 1;
                    titled = true;
                    start = offset;
                    blank = true;
                } else if (!text.isEmpty()) {
                    blank = false;
                    titled = false;
                    // Checked after the line is counted, so a part can run past the limit by up to
                    // one line.
                    if (offset - start >= MAX_CHAPTER_BYTES) {
                        addChapter(chapters, bookName, name == null ? bookName : name, part++, start, offset);
                        start = offset;
                        blank = true;
                    }
                }
                lineStart = offset;
            }
            // Text after the last title, or the whole file when no title matches, becomes the last
            // chapter if it has a non-empty line.
            if (!blank) {
                addChapter(chapters, bookName, name == null ? bookName : name, part, start, offset);
            }
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mParsing = false;
                List<TxtChapter> list = new ArrayList<>(chapters.values());
                for (TxtChapter chapter : list) {
                    chapter.setChapterCount(list.size());
                }
                if (mOnTxtChapterListener != null) {
                    mOnTxtChapterListener.onParseComplete(chapters);
                }
                // Calls the superclass directly, because this class's override would start another
                // split when the file yields no chapters.
                TxtChapterFactory.super.onChaptersLoaded(list);
            }
        });
    }

    private void addChapter(final Map<String, TxtChapter> chapters, String bookName, String name, int part, long start, long end) {
        final TxtChapter chapter = new TxtChapter(bookName, part > 1 ? name + " (" + part + ")" : name,
                chapters.size() + 1, start, end);
        chapters.put(String.valueOf(chapter.getChapterNo()), chapter);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnTxtChapterListener != null) {
                    mOnTxtChapterListener.onParseProgress(chapters, chapter);
                }
            }
        });
    }

    /**
     * Throws when the file cannot be read. UTF-8 when the file starts with its byte order mark or its head decodes as UTF-8, else GBK.
     */
    private String detectEncoding() throws IOException {
        byte[] head = new byte[DETECT_BYTES];
        int length = 0;
        try (InputStream in = new FileInputStream(mFile)) {
            int read;
            // Loops because one read may return fewer bytes than asked; it stops at the end of the
            // file or when the buffer is full.
            while (length < head.length && (read = in.read(head, length, head.length - length)) > 0) {
                length += read;
            }
        }
        // End of input is signalled only when the whole file fit in the buffer, so a multi-byte
        // character cut at the 65536-byte boundary is not an error. An empty file counts as UTF-8.
        boolean utf8 = !StandardCharsets.UTF_8.newDecoder()
                .decode(ByteBuffer.wrap(head, 0, length), CharBuffer.allocate(length), length < head.length)
                .isError();
        return utf8 ? "UTF-8" : "GBK";
    }

    /**
     * Builds the factory for one text file.
     */
    public static class Builder {
        private String mPath;

        public Builder file(String path) {
            mPath = path;
            return this;
        }

        /**
         * file must be called first, because the File constructor throws NullPointerException on a
         * null path.
         */
        public TxtChapterFactory build() {
            return new TxtChapterFactory(new File(mPath));
        }
    }
}
