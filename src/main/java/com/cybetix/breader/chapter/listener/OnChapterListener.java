package com.cybetix.breader.chapter.listener;

import com.cybetix.breader.bean.IChapter;

/**
 * Chapter events of a ChapterFactory; override the ones wanted. Called on the main thread.
 */
public class OnChapterListener<T extends IChapter> {
    /**
     * The current chapter changed (a turn, a jump, or a cancelled turn going back).
     */
    public void onChapterChanged(T chapter) {
    }

    /**
     * The current chapter's text is at hand; isCache is true when it was already held, false
     * when it has just been loaded.
     */
    public void onChapterLoaded(T chapter, boolean isCache) {
    }

    /**
     * A requested chapter does not exist in the book.
     */
    public void onNotFoundChapter(String tip) {
    }
}
