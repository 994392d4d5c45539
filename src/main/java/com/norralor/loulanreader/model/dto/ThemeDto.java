package com.norralor.loulanreader.model.dto;

/**
 * A thread of the user's own threads, replies or favourites.
 */
public class ThemeDto extends BookPostDto {
}
