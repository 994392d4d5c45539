/*
 * Holds a list of keyword strings as one typed item of a multi-type list.
 */
package com.norralor.loulanreader.model.dto;

import com.common.base.adapter.base.MultipleDto;

import java.util.List;

public class HomeTagDto extends MultipleDto {

    private List<String> hotkey;

    public HomeTagDto(int type) {
        super(type);
    }

    public List<String> getHotkey() {
        return hotkey;
    }

    public void setHotkey(List<String> hotkey) {
        this.hotkey = hotkey;
    }

    @Override
    public String toString() {
        return "HomeTagDto{" +
                "hotkey=" + hotkey +
                '}';
    }

    /**
     * The id is built only from the type, so type 1 gives "type_1".
     */
    @Override
    public String getItemId() {
        return "type_"+getMultipleType();
    }

    /**
     * Content mirrors toString, which prints the keyword list.
     */
    @Override
    public String getContent() {
        return toString();
    }
}
