/*
 * Declares access to one image by absolute URL and by relative path.
 */
package com.norralor.loulanreader.model.dto;

public interface IImageData {

    /**
     * 获取绝对路径
     */
    String getImageUrl();

    /**
     * 获取相对路径
     */
    String getImagePath();

}
