/*
 * A bookcase or history entry used as a MultipleDto item of type 0, with id, not aid, as its item
 * id; only select can be changed after parsing.
 */
package com.norralor.loulanreader.model.dto;

import com.common.base.adapter.base.MultipleDto;

/**
 * A book of the online bookcase or read history; page is the chapter to resume at, select is client-side.
 */
public class BookcaseDto extends MultipleDto {
    private String id;
    private String aid;
    private String pathid;
    private String name;
    private String attachurl;
    private String nowtitle;
    private String lasttitle;
    /**
     * An int, so it is 0, not null, until it is set, and a missing value then looks the same as
     * chapter 0.
     */
    private int page;
    private boolean select;

    public BookcaseDto() {
        super(0);
    }

    @Override
    public String getItemId() {
        return id;
    }

    @Override
    public String getContent() {
        // Leaves out id, aid, pathid and page, so a change in the resume page alone gives the same
        // string; select is included.
        return name + attachurl + nowtitle + lasttitle + select;
    }

    public String getId() {
        return id;
    }

    public String getAid() {
        return aid;
    }

    public String getPathid() {
        return pathid;
    }

    public String getName() {
        return name;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public String getNowtitle() {
        return nowtitle;
    }

    public String getLasttitle() {
        return lasttitle;
    }

    public int getPage() {
        return page;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
