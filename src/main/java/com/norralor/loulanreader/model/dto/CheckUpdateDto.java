/*
 * Exposes the newest version's fields read-only; no setter or constructor writes them here, so
 * every getter returns null unless something outside this class sets the fields.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Newest app version: version name, apk URL, size and HTML change log.
 */
public class CheckUpdateDto {
    private String version;
    private String downapk;
    private String size;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getDownapk() {
        return downapk;
    }

    public String getSize() {
        return size;
    }

    public String getContent() {
        return content;
    }
}
