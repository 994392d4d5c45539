/*
 * Read-only chapter data: number, total count, book and chapter names, text and boundary flags.
 */
package com.cybetix.breader.bean;

public interface IChapter {

    int getChapterNo();

    int getChapterCount();

    String getBookName();

    String getChapterName();

    String getContent();

    boolean isBookStart();

    boolean isBookEnd();

}
