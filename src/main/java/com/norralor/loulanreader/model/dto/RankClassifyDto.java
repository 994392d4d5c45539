/*
 * Filter option with a fid, a name and a select flag that lets a list mark the chosen option. The
 * full constructor builds options directly in code.
 */
package com.norralor.loulanreader.model.dto;

/**
 * Rank filter option (category, period or sort); select is client-side.
 */
public class RankClassifyDto {
    private String fid;
    private String name;
    private boolean select;

    /**
     * Needed wherever an instance is created without arguments; it leaves fid and name null and
     * select false.
     */
    public RankClassifyDto() {
    }

    public RankClassifyDto(String fid, String name, boolean select) {
        this.fid = fid;
        this.name = name;
        this.select = select;
    }

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
