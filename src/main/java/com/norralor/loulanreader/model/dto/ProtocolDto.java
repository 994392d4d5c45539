/*
 * Holds the agreement string read-only; it is null until set from outside this class.
 */
package com.norralor.loulanreader.model.dto;

/**
 * User agreement link.
 */
public class ProtocolDto {
    private String agreement;

    public String getAgreement() {
        return agreement;
    }
}
