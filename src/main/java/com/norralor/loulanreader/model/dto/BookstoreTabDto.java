package com.norralor.loulanreader.model.dto;

/**
 * Custom bookstore tab. Nothing reads its members.
 */
public class BookstoreTabDto {
}
