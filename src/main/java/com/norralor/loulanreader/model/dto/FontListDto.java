/*
 * Combines read-only url and size with state the client writes through setters: name, localPath,
 * and the downloaded and used flags, which start false.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Reader font; localPath, downloaded and used are client-side.
 */
public class FontListDto {
    private String name;
    private String url;
    private String size;
    private String localPath;
    private boolean downloaded;
    private boolean used;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * Stored independently of downloaded; nothing here checks that the path exists or that the two
     * agree, so callers must keep them in step.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * used is only a flag here; nothing in this class clears it on other fonts when one is marked.
     */
    public void setUsed(boolean used) {
        this.used = used;
    }
}
