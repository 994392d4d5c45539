/*
 * Pairs a java.io.File with a selection flag. The file is fixed by the constructor while select
 * can be flipped, so one row object survives toggling in place.
 */
package com.norralor.loulanreader.model.dto;

import java.io.File;

/**
 * A file or folder row of the book import browser.
 */
public class FileDto {
    private File file;
    private boolean select;

    public FileDto(File file, boolean select) {
        this.file = file;
        this.select = select;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
