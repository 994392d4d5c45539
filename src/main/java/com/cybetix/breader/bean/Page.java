/*
 * Immutable result of laying out a chapter: the lines of one page, plus where the page sits by
 * chapter number and page number within the chapter. The constructor sets all fields once. content
 * is the list passed in, held as given.
 */
package com.cybetix.breader.bean;

import java.util.List;

/**
 * One laid-out page of a chapter. Lines that end a paragraph end with "\n"; the first
 * titleLines lines of a chapter's first page are its title.
 */
public class Page implements IPage {
    private final String chapterName;
    private final int chapterNo;
    private final int pageNum;
    private final int pageCount;
    private final List<String> content;
    /**
     * Count of title lines at the top of content: with 2, content.get(0) and content.get(1) are
     * title and the rest is body text.
     */
    private final int titleLines;

    /**
     * @param pageNum   1-based number of the page in its chapter
     * @param pageCount number of pages of the chapter
     */
    public Page(String chapterName, int chapterNo, int pageNum, int pageCount, List<String> content, int titleLines) {
        this.chapterName = chapterName;
        this.chapterNo = chapterNo;
        this.pageNum = pageNum;
        this.pageCount = pageCount;
        this.content = content;
        this.titleLines = titleLines;
    }

    @Override
    public List<String> getContent() {
        return content;
    }

    @Override
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public String getChapterName() {
        return chapterName;
    }

    @Override
    public int getChapterNo() {
        return chapterNo;
    }

    public int getTitleLines() {
        return titleLines;
    }
}
