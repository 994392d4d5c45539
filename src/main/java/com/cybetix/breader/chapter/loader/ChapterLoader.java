/*
 * Loads one chapter by number, direction and prefetch flag; ChapterResult receives the chapter
 * with its last and has-next flags, or an error.
 */
package com.cybetix.breader.chapter.loader;

import com.cybetix.breader.bean.IChapter;

public interface ChapterLoader<T extends IChapter> extends Loader<T> {
    /**
     * 根据章节的id加载章节的内容。
     *
     * @param isNext 是否是后面章节
     */
    void loadChapter(boolean isNext, boolean isPrefetch, int chapterNo, ChapterResult<T> result);

    interface ChapterResult<T> {
        void onResult(boolean isLast, boolean hasNext, T result);

        void onError();
    }
}
