/*
 * Adapts a banner picture to IBannerData: getUrl returns image and getTitle returns name, so the
 * banner sees the same values as getImage and getName. tid is read separately to open the thread.
 */
package com.norralor.loulanreader.model.dto;

import com.norralor.loulanreader.widget.banner.IBannerData;

/**
 * Banner picture pointing to a thread.
 */
public class ShowImageDto implements IBannerData {
    private String image;
    private String name;
    private String tid;

    @Override
    public String getUrl() {
        return image;
    }

    @Override
    public String getTitle() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getTid() {
        return tid;
    }
}
