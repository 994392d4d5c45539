/*
 * Holds paging data as strings from a response and serves it as ints to MultiplePageAdapter
 * through IPage. The page count is derived from the total and the page size on first request and
 * then cached.
 */
package com.norralor.loulanreader.model.dto;

import com.norralor.loulanreader.ui.common.adapter.MultiplePageAdapter;
import com.norralor.loulanreader.utils.CheckUtils;
import com.norralor.loulanreader.utils.NumberUtils;

/**
 * 分页实体类
 */
public class PageDto implements MultiplePageAdapter.IPage {

    private   String total;
    private   String pagesize;
    private   String page;
    /**
     * A value of -1 marks the page count as not yet computed, and getTotalPage fills it in once.
     */
    private   int totalPage = -1;

    public PageDto(){

    }
    public PageDto(String pagesize,String inPage){
        this.total = total;
        this.pagesize = pagesize;
        this.page = inPage;
    }

    public PageDto(String total, String pageSize, String inPage){
        this.total = total;
        this.pagesize = pageSize;
        this.page = inPage;
    }

    public int getTotal() {
        return CheckUtils.parseInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPagesize() {
        return CheckUtils.parseInt(pagesize);
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    @Override
    public int getTotalPage() {
        // The count is computed only on the first call, so later calls to setTotal or setPagesize
        // do not change the cached value.
        if (totalPage < 0) {
            if (getPagesize() != 0) {
                totalPage = getTotal() / getPagesize();
                // This rounds up. A total of 25 with a page size of 10 gives 25/10 = 2, and the
                // remainder of 5 adds one page, giving 3.
                totalPage = getTotal() % getPagesize() == 0 ? totalPage : totalPage + 1;
            } else {
                // A page size of 0 gives 0 pages and avoids dividing by zero.
                totalPage = 0;
            }
        }
        return totalPage;
    }

    @Override
    public int getPageSize() {
        // getPageSize parses with NumberUtils.toInt, while getPagesize, which getTotalPage uses,
        // parses with CheckUtils.parseInt.
        return NumberUtils.toInt(pagesize);
    }

    @Override
    public int getPage() {
        return CheckUtils.parseInt(page);
    }


    @Override
    public int getTotalSize() {
        return NumberUtils.toInt(total);
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public String toString() {
        return "PageDto{" +
                "total='" + total + '\'' +
                ", pagesize='" + pagesize + '\'' +
                ", page='" + page + '\'' +
                '}';
    }
}
