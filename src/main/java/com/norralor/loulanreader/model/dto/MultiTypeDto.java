package com.norralor.loulanreader.model.dto;

/**
 * A view type with its payload, for the multi-layout adapters.
 */
public class MultiTypeDto {
    private int type;
    private Object data;

    public MultiTypeDto(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
