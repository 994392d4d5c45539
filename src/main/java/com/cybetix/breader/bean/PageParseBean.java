/*
 * Pairs a list of parsed Page objects with two flags describing how that list was produced.
 */
package com.cybetix.breader.bean;

import java.util.List;

public class PageParseBean {

    private boolean isPrepare;//预解析
    private boolean isStart;//首页or末页
    private List<Page> pages;

    /**
     * The pages list is stored by reference, so later changes by the caller show up here.
     */
    public PageParseBean(boolean isPrepare, boolean isStart, List<Page> pages) {
        this.isPrepare = isPrepare;
        this.isStart = isStart;
        this.pages = pages;
    }

    /**
     * This overload leaves isStart at its default of false.
     */
    public PageParseBean(boolean isPrepare, List<Page> pages) {
        this.isPrepare = isPrepare;
        this.pages = pages;
    }

    public boolean isPrepare() {
        return isPrepare;
    }

    public void setPrepare(boolean prepare) {
        isPrepare = prepare;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Page> getPages() {
        return pages;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }
}
