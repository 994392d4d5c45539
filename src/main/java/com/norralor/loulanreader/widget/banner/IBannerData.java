/*
 * Supplies one banner item's image address, read through getUrl, and its title.
 */
package com.norralor.loulanreader.widget.banner;

public interface IBannerData {
    public String getUrl();

    public String getTitle();
}
