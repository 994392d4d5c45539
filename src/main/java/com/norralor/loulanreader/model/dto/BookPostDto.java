/*
 * A thread summary used as a MultipleDto item of type 0, with tid as its item id; only head can be
 * changed after parsing.
 */
package com.norralor.loulanreader.model.dto;

import com.common.base.adapter.base.MultipleDto;

import java.util.List;

/**
 * Thread summary of a forum list; lastpost is Unix seconds, read_img[0] is the cover, head is client-side.
 */
public class BookPostDto extends MultipleDto {
    private String tid;
    private String subject;
    private String hits;
    private String lastpost;
    private String type_name;
    private List<String> read_img;
    private boolean head;

    public BookPostDto() {
        // Always type 0; no constructor takes another type.
        super(0);
    }

    @Override
    public String getItemId() {
        return tid;
    }

    @Override
    public String getContent() {
        // read_img joins through List.toString, for example "[a.jpg, b.jpg]", and null fields
        // become "null". A change in any of these fields, or in head alone, gives a different
        // string.
        return subject + type_name + lastpost + hits + read_img + head;
    }

    public String getTid() {
        return tid;
    }

    public String getSubject() {
        return subject;
    }

    public String getHits() {
        return hits;
    }

    public String getLastpost() {
        return lastpost;
    }

    public String getType_name() {
        return type_name;
    }

    public List<String> getRead_img() {
        return read_img;
    }

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }
}
