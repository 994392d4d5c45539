/*
 * Lets the reply pager row report its three actions to whichever screen owns the paging state.
 */
package com.norralor.loulanreader.constant;

/**
 * Callbacks of the reply pager row: previous page, next page and jump to a typed page. The
 * adapter only forwards the clicks; range checks belong to the listener.
 */
public interface PageListener {
    void onPre();

    void onNext();

    /**
     * @param page the text typed in the page field, as typed; it may be empty
     */
    void onCommit(String page);
}
