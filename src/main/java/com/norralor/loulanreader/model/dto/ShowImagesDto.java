/*
 * Wraps a list of ShowImageDto as one typed item of a multi-type list, with the id taken from the
 * type and the content from the list.
 */
package com.norralor.loulanreader.model.dto;

import com.common.base.adapter.base.MultipleDto;

import java.util.List;

public class ShowImagesDto extends MultipleDto {

    List<ShowImageDto> mImages;

    /**
     * Leaves mImages null, so getContent throws a NullPointerException until setImages supplies a
     * list.
     */
    public ShowImagesDto(int type) {
        super(type);
    }
    public ShowImagesDto(int type,List<ShowImageDto> images) {
        super(type);
        this.mImages = images;
    }

    public List<ShowImageDto> getImages() {
        return mImages;
    }

    public void setImages(List<ShowImageDto> images) {
        this.mImages = images;
    }
    @Override
    public String toString() {
        return "ShowImagesDto{" +
                "mImages=" + mImages +
                '}';
    }

    /**
     * The id is built from the type alone, so type 4 gives "type_4".
     */
    @Override
    public String getItemId() {
        return "type_"+getMultipleType();
    }

    /**
     * Content is the list's toString, so it changes whenever an image in the list changes.
     */
    @Override
    public String getContent() {
        return mImages.toString();
    }
}
