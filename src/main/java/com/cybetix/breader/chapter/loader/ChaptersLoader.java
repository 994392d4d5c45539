/*
 * Fetches all cached chapters in one call and hands the whole list to ChaptersResult.
 */
package com.cybetix.breader.chapter.loader;

import com.cybetix.breader.bean.IChapter;

import java.util.List;

public interface ChaptersLoader<T extends IChapter> extends Loader<T> {
    /**
     * 获取缓存的所有章节。
     */
    void loadCacheChapters(ChaptersResult<T> result);

    interface ChaptersResult<T> {
        void onResult(List<T> result);
    }
}
