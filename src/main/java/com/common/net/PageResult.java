/*
 * Adds a paging object to JsonResult's envelope; Gson fills it from the "pages" key.
 */
package com.common.net;

/**
 * Envelope of a paged list: the list in data and the paging info in "pages".
 */
public class PageResult<T, P> extends JsonResult<T> {
    protected P pages;

    public P getPages() {
        return pages;
    }
}
