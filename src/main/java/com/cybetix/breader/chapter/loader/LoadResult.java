/*
 * Callback receiving either a keyed map of chapters or a single chapter.
 */
package com.cybetix.breader.chapter.loader;

import com.cybetix.breader.bean.IChapter;

import java.util.Map;

public interface LoadResult<T extends IChapter> {

    void onResult(Map<String, T> chaptersMap);

    void onResult(T pre);
}
