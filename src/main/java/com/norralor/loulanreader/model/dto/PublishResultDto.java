/*
 * Holds only the new thread's tid, as a read-only string.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Id of a newly published thread.
 */
public class PublishResultDto {
    private String tid;

    public String getTid() {
        return tid;
    }
}
