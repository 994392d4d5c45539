/*
 * Stores an image's relative path and absolute URL and returns them through IImageData.
 */
package com.norralor.loulanreader.model.dto;

public class ImageDto implements IImageData {
    /**
     * 相对路径
     */
    private String path;
    /**
     * 绝对路径
     */
    private String url;

    public ImageDto() {
    }

    /**
     * The path-only constructor leaves url null, so getImageUrl returns null.
     */
    public ImageDto(String path) {
        this.path = path;
    }

    public ImageDto(String path, String url) {
        this.path = path;
        this.url = url;
    }

    @Override
    public String getImageUrl() {
        return url;
    }

    @Override
    public String getImagePath() {
        return path;
    }
}
