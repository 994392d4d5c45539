/*
 * Describes a chapter of a local text file by its byte range, so its text can be read back on
 * demand. setContent fills content later, and transient keeps the text out of serialization.
 * isBookStart and isBookEnd are derived from the numbers: chapter 1 starts the book, and the
 * chapter whose number equals chapterCount ends it.
 */
package com.cybetix.breader.bean;

/**
 * One chapter of a local text file: its name and the byte range of its text in the file. It is
 * stored in the database as JSON; the text itself is transient and read again from the file.
 */
public class TxtChapter implements IChapter {
    private String bookName;
    private String chapterName;
    private int chapterNo;
    private int chapterCount;
    /**
     * Byte offsets of the chapter text in the file, end exclusive.
     */
    private long start;
    /**
     * end minus start is the chapter's length in bytes; start 100 and end 250 give 150 bytes.
     */
    private long end;
    /**
     * Gson skips transient fields by default, so a chapter read back from the database has null
     * content until setContent runs.
     */
    private transient String content;

    public TxtChapter(String bookName, String chapterName, int chapterNo, long start, long end) {
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.chapterNo = chapterNo;
        this.start = start;
        this.end = end;
    }

    @Override
    public int getChapterNo() {
        return chapterNo;
    }

    @Override
    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    @Override
    public String getBookName() {
        return bookName;
    }

    @Override
    public String getChapterName() {
        return chapterName;
    }

    /**
     * Null until the factory has read the text from the file.
     */
    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    @Override
    public boolean isBookStart() {
        return chapterNo == 1;
    }

    @Override
    public boolean isBookEnd() {
        // chapterCount is 0 until setChapterCount runs, so no chapter numbered 1 or above reports
        // the book's end before then.
        return chapterNo == chapterCount;
    }
}
