/*
 * Holds one reply's fields as read-only strings, including face and userip. No setter or
 * constructor in this class writes them, so each getter returns null unless the fields are set
 * from outside it.
 */
package com.norralor.loulanreader.model.dto;

/**
 * A reply shown on the book detail page.
 */
public class DataBean {
    private String author;
    private String content;
    private String face;
    private String postdate;
    private String fid;
    private String userip;

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getFace() {
        return face;
    }

    public String getPostdate() {
        return postdate;
    }

    public String getFid() {
        return fid;
    }

    public String getUserip() {
        return userip;
    }
}
