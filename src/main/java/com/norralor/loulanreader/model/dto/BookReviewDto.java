/*
 * A JsonResult whose data is the list of DataBean replies, with the forum header and paging parsed
 * from the keys foruminfo and pages. The nested ForuminfoBean is its own class, distinct from the
 * one in model.bean.
 */
package com.norralor.loulanreader.model.dto;

import com.common.net.JsonResult;

import java.util.List;

/**
 * Bare response of the replies of a book thread: replies in data, forum header and paging alongside.
 */
public class BookReviewDto extends JsonResult<List<DataBean>> {
    private ForuminfoBean foruminfo;
    private PageDto pages;

    public ForuminfoBean getForuminfo() {
        return foruminfo;
    }

    public PageDto getPages() {
        return pages;
    }

    /**
     * Forum header of the replies. Nothing reads its members.
     */
    public static class ForuminfoBean {
    }
}
