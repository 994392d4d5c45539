/*
 * Holds one read-only url string; getUrl returns null until it is set.
 */
package com.norralor.loulanreader.model.dto;

/**
 * URL of an uploaded feedback picture.
 */
public class FeedbackUploadDto {
    private String url;

    public String getUrl() {
        return url;
    }
}
