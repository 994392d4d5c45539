/*
 * Placeholder multi-layout item that carries only a layout type; its diff id is "type_" plus that
 * type, so type 3 gives "type_3".
 */
package com.common.base.adapter.base;

public class EmptyMultipleDto extends MultipleDto {

    public EmptyMultipleDto(int multipleType) {
        super(multipleType);
    }

    @Override
    public String getItemId() {
        // 以布局类型作为唯一标识
        return "type_" + getMultipleType();
    }

    @Override
    public String getContent() {
        return this.toString();
    }

}
