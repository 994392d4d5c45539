/*
 * Holds the same data as BookstorePostDto under its own class, so code can tell this row apart by
 * its type.
 */
package com.norralor.loulanreader.model.dto;

import java.util.List;

/**
 * Related posts row of the post detail page.
 */
public class BookDetailRecommendDto extends BookstorePostDto {
    public BookDetailRecommendDto(List<BookPostDto> bookPosts) {
        super(bookPosts);
    }
}
