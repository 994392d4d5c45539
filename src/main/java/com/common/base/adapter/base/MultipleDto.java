/*
 * Abstract base for multi-layout list items: it holds a mutable layout type and leaves getItemId
 * and getContent to subclasses.
 */
package com.common.base.adapter.base;

import com.common.utils.diff.BaseDiffDto;

/**
 * 多布局基类
 */
public abstract class MultipleDto implements BaseDiffDto {

    protected int multipleType;

    public MultipleDto(int multipleType) {
        this.multipleType = multipleType;
    }

    public int getMultipleType() {
        return multipleType;
    }

    public void setMultipleType(int multipleType) {
        this.multipleType = multipleType;
    }
}
