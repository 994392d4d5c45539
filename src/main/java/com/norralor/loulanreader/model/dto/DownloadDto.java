/*
 * Carries one book file's download fields as read-only strings, except aid, which has a setter.
 * That lets the caller attach the id it requested after the other fields are filled.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Download descriptor of a book file; aid is filled in by the client from the request.
 */
public class DownloadDto {
    private String aid;
    private String name;
    private String attachurl;
    private String fileext;
    private String filesize;

    public String getAid() {
        return aid;
    }

    /**
     * Overwrites any aid already stored; passing null clears it.
     */
    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public String getAttachurl() {
        return attachurl;
    }

    public String getFileext() {
        return fileext;
    }

    public String getFilesize() {
        return filesize;
    }
}
