/*
 * A JsonResult typed to a list of BookListDto, which adds only the page block parsed beside it;
 * nothing can be changed after parsing.
 */
package com.norralor.loulanreader.model.dto;

import com.common.net.JsonResult;

import java.util.List;

/**
 * Bare response of a book list page: the lists in data, paging in page.
 */
public class BookListReqposeDto extends JsonResult<List<BookListDto>> {
    private PageDto page;

    public PageDto getPage() {
        return page;
    }
}
