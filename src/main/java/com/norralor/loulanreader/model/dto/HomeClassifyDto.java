/*
 * Immutable shortcut entry: the constructor sets an int resId, a title and an int fid, and only
 * getters follow, so entries can be built once and shared.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Fixed category shortcut: icon, title and forum id.
 */
public class HomeClassifyDto {
    private int resId;
    private String title;
    private int fid;

    public HomeClassifyDto(int resId, String title, int fid) {
        this.resId = resId;
        this.title = title;
        this.fid = fid;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getFid() {
        return fid;
    }
}
