/*
 * Holds the single string field ck with a getter and setter.
 */
package com.norralor.loulanreader.model.dto;

public class PayResultDto {

    private String ck;

    public String getCk() {
        return ck;
    }

    public void setCk(String ck) {
        this.ck = ck;
    }
}
