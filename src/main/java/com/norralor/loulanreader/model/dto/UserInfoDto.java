/*
 * Profile holder whose server fields are read-only strings, with money and honor kept as text. vip
 * and expireDate have setters because their values are copied in after the profile arrives.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Profile of the logged-in user; vip and expireDate are client-side, copied from UserVipInfoDto.
 */
public class UserInfoDto {
    private String uid;
    private String username;
    private String face;
    private String authmobile;
    private String signature;
    private String money;
    private String honor;
    /**
     * Defaults to false, so a profile that was never updated shows as not VIP.
     */
    private boolean vip;
    private String expireDate;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getFace() {
        return face;
    }

    public String getAuthmobile() {
        return authmobile;
    }

    public String getSignature() {
        return signature;
    }

    public String getMoney() {
        return money;
    }

    public String getHonor() {
        return honor;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getExpireDate() {
        return expireDate;
    }

    /**
     * Stored as the raw string given; no format is applied here, so the display shows whatever
     * text was copied in.
     */
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
