/*
 * Holds one field with no setter, so only a parser fills it; it is null when the key is absent.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Current API host; api_url is a full base URL ending in "/".
 */
public class ApiHostDto {
    private String api_url;

    public String getApi_url() {
        return api_url;
    }
}
