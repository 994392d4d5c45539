/*
 * Pairs a fixed view type with the item's data, so one adapter can pick a layout for each item
 * from its type alone.
 */
package com.common.base.adapter.base;

/**
 * List item of a multi-layout adapter: a view type and the item's data.
 */
public class MultipleType<T> {
    private final int type;
    private final T data;

    public MultipleType(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
