package com.norralor.loulanreader.model.dto;

/**
 * A search hit: a thread summary.
 */
public class SearchResultDto extends BookPostDto {
}
