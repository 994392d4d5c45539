/*
 * Read-only cid and name plus a select flag that starts false and changes only through setSelect,
 * so a list can mark its chosen entries.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Feedback category; select is client-side.
 */
public class FeedbackClassifyDto {
    private String cid;
    private String name;
    private boolean select;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
