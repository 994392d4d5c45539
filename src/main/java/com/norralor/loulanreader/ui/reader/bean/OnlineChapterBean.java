/*
 * Read-only catalogue. titledb's values are typed Object, so callers must cast each title, and its
 * keys are strings, so chapter 10 is looked up as "10".
 */
package com.norralor.loulanreader.ui.reader.bean;

import java.util.Map;

/**
 * Chapter catalogue of an online book from api/readatt/list/. titledb maps chapter numbers
 * ("1".."n") to titles, in server order; newyuedu is the book name.
 */
public class OnlineChapterBean {
    private Map<String, Object> titledb;
    private String newyuedu;

    public Map<String, Object> getTitledb() {
        return titledb;
    }

    public String getNewyuedu() {
        return newyuedu;
    }
}
