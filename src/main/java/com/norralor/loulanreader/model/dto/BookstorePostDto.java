/*
 * Holds a list of book post entries behind a getter and setter, and toString prints that list, so
 * a logged instance shows every post it carries.
 */
package com.norralor.loulanreader.model.dto;

import java.util.List;

public class BookstorePostDto {
    private List<BookPostDto> bookPosts;

    public BookstorePostDto(List<BookPostDto> bookPosts) {
        this.bookPosts = bookPosts;
    }

    public List<BookPostDto> getBookPosts() {
        return bookPosts;
    }

    public void setBookPosts(List<BookPostDto> bookPosts) {
        this.bookPosts = bookPosts;
    }

    @Override
    public String toString() {
        return "BookstorePostDto{" +
                "bookPosts=" + bookPosts +
                '}';
    }
}
