/*
 * Read-only subject and postdate; postdate stays a string, so callers must parse it before doing
 * time arithmetic.
 */
package com.norralor.loulanreader.model.dto;

/**
 * A submitted feedback ticket; postdate is Unix seconds.
 */
public class FeedbackRecordDto {
    private String subject;
    private String postdate;

    public String getSubject() {
        return subject;
    }

    public String getPostdate() {
        return postdate;
    }
}
