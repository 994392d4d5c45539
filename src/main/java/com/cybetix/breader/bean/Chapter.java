/*
 * Plain data holder for a server chapter: setters or JSON parsing fill every field, and the
 * IChapter getters return them unchanged. Unlike TxtChapter, bookStart and bookEnd are stored
 * flags rather than derived from chapter numbers, so the server's values decide where the book
 * starts and ends. chapterContent is an ordinary field, so it is serialized along with the rest.
 */
package com.cybetix.breader.bean;

/**
 * An online chapter as the server delivers it. It is stored in the database as JSON, text
 * included.
 */
public class Chapter implements IChapter {
    /**
     * chapterNo and chapterCount stay 0 until set; ChapterFactory keys chapters by chapterNo and
     * takes the largest chapterCount as the book's length.
     */
    private int chapterNo;
    private int chapterCount;
    private String bookName;
    private String chapterName;
    private String chapterContent;
    private boolean bookStart;
    private boolean bookEnd;

    @Override
    public int getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(int chapterNo) {
        this.chapterNo = chapterNo;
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

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    @Override
    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * The text set through setChapterContent; null while the chapter has not been loaded.
     */
    @Override
    public String getContent() {
        return chapterContent;
    }

    public void setChapterContent(String chapterContent) {
        this.chapterContent = chapterContent;
    }

    @Override
    public boolean isBookStart() {
        return bookStart;
    }

    public void setBookStart(boolean bookStart) {
        this.bookStart = bookStart;
    }

    @Override
    public boolean isBookEnd() {
        return bookEnd;
    }

    public void setBookEnd(boolean bookEnd) {
        this.bookEnd = bookEnd;
    }
}
