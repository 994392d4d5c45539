package com.norralor.loulanreader.model.dto;

/**
 * Tile of the classify tab; id is a forum id or an action name.
 */
public class NewClassifyDto {
    private String id;
    private String name;
    private int resId;

    public NewClassifyDto(String id, String name, int resId) {
        this.id = id;
        this.name = name;
        this.resId = resId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
