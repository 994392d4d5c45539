/*
 * Read-only page data: content strings, page count and number, and owning chapter.
 */
package com.cybetix.breader.bean;

import java.util.List;

public interface IPage {

    List<String> getContent();

    int getPageCount();

    int getPageNum();

    String getChapterName();

    int getChapterNo();

}
