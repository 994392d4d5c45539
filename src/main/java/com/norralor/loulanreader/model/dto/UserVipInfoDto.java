/*
 * Two read-only strings: isvip must be compared as text, and overtimes is kept unparsed.
 */
package com.norralor.loulanreader.model.dto;

/**
 * VIP state: isvip "1" means VIP, overtimes is the expiry.
 */
public class UserVipInfoDto {
    private String isvip;
    private String overtimes;

    public String getIsvip() {
        return isvip;
    }

    public String getOvertimes() {
        return overtimes;
    }
}
