/*
 * Read-only subject and author strings; both stay null when nothing sets them.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Title and author the server read from an uploaded book file.
 */
public class UploadBookDto {
    private String subject;
    private String author;

    public String getSubject() {
        return subject;
    }

    public String getAuthor() {
        return author;
    }
}
