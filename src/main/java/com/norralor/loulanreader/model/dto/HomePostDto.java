/*
 * Holds one recommended thread as strings, plus an analyse object of type
 * BookDetailDto.AnalyseReadBean and a tags list. Only tags and head can be changed after the
 * object exists; every other field keeps the value it arrived with.
 */
package com.norralor.loulanreader.model.dto;

import java.util.List;

/**
 * A recommended book thread; analyse (may be null) holds the book name read from the file, head is client-side.
 */
public class HomePostDto {
    private String tid;
    private String subject;
    private String author;
    private String contents;
    private String hits;
    private String attachurl;
    private String attachsize;
    private String type_name;
    private BookDetailDto.AnalyseReadBean analyse;
    private List<String> tags;
    private boolean head;

    public String getTid() {
        return tid;
    }

    public String getSubject() {
        return subject;
    }

    public String getAuthor() {
        return author;
    }

    public String getContents() {
        return contents;
    }

    public String getHits() {
        return hits;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public String getAttachsize() {
        return attachsize;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * Returns the stored object, which may be null, so callers must check it before reading the
     * book name.
     */
    public BookDetailDto.AnalyseReadBean getAnalyse() {
        return analyse;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the reference passed in without copying it, so later changes to that list show
     * through getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isHead() {
        return head;
    }

    /**
     * head starts false and is written only by this setter.
     */
    public void setHead(boolean head) {
        this.head = head;
    }
}
