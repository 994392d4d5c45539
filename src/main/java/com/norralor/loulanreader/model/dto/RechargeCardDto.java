/*
 * Read-only offer with price, times and url, all strings; any sorting or arithmetic on price must
 * parse it first.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Recharge card offer bought on an outside shop page.
 */
public class RechargeCardDto {
    private String price;
    private String times;
    private String url;

    public String getPrice() {
        return price;
    }

    public String getTimes() {
        return times;
    }

    public String getUrl() {
        return url;
    }
}
