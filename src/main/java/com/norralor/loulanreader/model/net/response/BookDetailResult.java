/*
 * Extends JsonResult with a list of PostDetailDto as its data type and adds two read-only fields
 * beside it: pages for paging and forumInfo for the thread's forum.
 */
package com.norralor.loulanreader.model.net.response;

import com.common.net.JsonResult;
import com.norralor.loulanreader.model.dto.PageDto;
import com.norralor.loulanreader.model.dto.PostDetailDto;
import com.norralor.loulanreader.model.dto.SectionDto;

import java.util.List;

/**
 * Bare response of a thread page: the posts in data (on page 1 the thread first), paging and the forum.
 */
public class BookDetailResult extends JsonResult<List<PostDetailDto>> {
    private PageDto pages;
    private SectionDto.ForumdbBean forumInfo;

    public PageDto getPages() {
        return pages;
    }

    public SectionDto.ForumdbBean getForumInfo() {
        return forumInfo;
    }
}
