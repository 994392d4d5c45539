/*
 * A section and its book types for the upload form. The section and each of its types carry their
 * own select flag, so they are marked independently, and nothing here clears one flag when another
 * changes.
 */
package com.norralor.loulanreader.model.dto;

import java.util.List;

/**
 * Section of the book upload form with its types; select is client-side.
 */
public class BookSectionDto {
    private String fid;
    private String name;
    /**
     * null when the reply lacks the key; check it before iterating.
     */
    private List<TypeBean> type;
    private boolean select;

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Book type of a section; select is client-side.
     */
    public static class TypeBean {
        private String typeid;
        private String typename;
        private boolean select;

        public String getTypeid() {
            return typeid;
        }

        public String getTypename() {
            return typename;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
