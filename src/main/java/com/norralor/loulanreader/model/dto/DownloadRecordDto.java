/*
 * Read-only pair of a name and a timestamp, kept as an unparsed string.
 */
package com.norralor.loulanreader.model.dto;

/**
 * A download history row.
 */
public class DownloadRecordDto {
    private String name;
    private String timestamp;

    public String getName() {
        return name;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
