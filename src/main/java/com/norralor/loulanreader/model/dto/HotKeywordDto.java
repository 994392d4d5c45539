/*
 * Plain holder for a list of keyword strings, with no item type or id, unlike HomeTagDto.
 */
package com.norralor.loulanreader.model.dto;

import java.util.List;

/**
 * 标签dto
 */
public class HotKeywordDto {
    private List<String> hotkey;

    public List<String> getHotkey() {
        return hotkey;
    }

    public void setHotkey(List<String> hotkey) {
        this.hotkey = hotkey;
    }
}
