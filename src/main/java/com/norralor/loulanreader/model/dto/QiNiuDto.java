/*
 * Holds one read-only token string for an upload request.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Qiniu upload token.
 */
public class QiNiuDto {
    private String token;

    public String getToken() {
        return token;
    }
}
