/*
 * Extends JsonResult with the list's books as its data type, and adds the paging block and the
 * book list header parsed from the same reply. Nothing here can be changed after parsing.
 */
package com.norralor.loulanreader.model.dto;

import com.common.net.JsonResult;

import java.util.List;

/**
 * Bare response of a book list detail: its books in data, the list header in shudan, paging in page.
 */
public class BookListDetailDto extends JsonResult<List<BookListBookDto>> {
    private PageDto page;
    private ShudanBean shudan;

    public PageDto getPage() {
        return page;
    }

    public ShudanBean getShudan() {
        return shudan;
    }

    /**
     * Book list header; uid is the owner, ifcheck "1" means public, postdate is Unix seconds.
     */
    public static class ShudanBean {
        private String uid;
        private String cname;
        private String descx;
        private String ifcheck;
        /**
         * nums is a count held as a string; parse it before any arithmetic.
         */
        private String nums;
        private String attachimg;
        /**
         * Unix seconds held as a string; multiply by 1000 before passing it to Date or other
         * millisecond APIs, so "1600000000" becomes 1600000000000.
         */
        private String postdate;

        public String getUid() {
            return uid;
        }

        public String getCname() {
            return cname;
        }

        public String getDescx() {
            return descx;
        }

        public String getIfcheck() {
            return ifcheck;
        }

        public String getNums() {
            return nums;
        }

        public String getAttachimg() {
            return attachimg;
        }

        public String getPostdate() {
            return postdate;
        }
    }
}
