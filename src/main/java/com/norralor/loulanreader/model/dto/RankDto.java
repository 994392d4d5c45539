/*
 * Ranked book row built on MultipleDto. The constructor passes view type 0 to the superclass, and
 * getItemId and getContent override its hooks with tid and a concatenation of display fields.
 */
package com.norralor.loulanreader.model.dto;

import com.common.base.adapter.base.MultipleDto;

/**
 * A ranked book; analyse (may be null) holds the book name read from the file, attachaid is the book id.
 */
public class RankDto extends MultipleDto {
    private String tid;
    private String subject;
    private String author;
    private String contents;
    private String attachurl;
    private String attachaid;
    private String attachsize;
    private String type_name;
    private String postdate;
    private BookDetailDto.AnalyseReadBean analyse;

    public RankDto() {
        // Every RankDto reports the same type 0, so one adapter layout serves all rows.
        super(0);
    }

    @Override
    public String getItemId() {
        return tid;
    }

    @Override
    public String getContent() {
        // Concatenation turns null fields into the text "null": subject "A", author null and the
        // other three "" give "Anull". contents, attachaid and postdate are left out, so changes
        // to them do not alter the result.
        return subject + author + attachurl + attachsize + type_name;
    }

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

    public String getAttachurl() {
        return attachurl;
    }

    public String getAttachaid() {
        return attachaid;
    }

    public String getAttachsize() {
        return attachsize;
    }

    public String getType_name() {
        return type_name;
    }

    public String getPostdate() {
        return postdate;
    }

    public BookDetailDto.AnalyseReadBean getAnalyse() {
        return analyse;
    }
}
