/*
 * Base class with empty callbacks, so a listener overrides only the events it needs;
 * PageCreator.notifyPage calls them on every added listener.
 */
package com.cybetix.breader.page.listener;

import java.util.List;

/**
 * Page events of a PageCreator; override the ones wanted.
 */
public class PageListener {
    /**
     * A page became visible.
     *
     * @param lines   its text lines
     * @param pageNum its 1-based number in the chapter
     */
    public void onSuccess(List<String> lines, int pageNum) {
    }

    /**
     * The current chapter has no text to show.
     */
    public void onError(String message) {
    }

    public void onBookStart() {
    }

    public void onBookEnd() {
    }
}
