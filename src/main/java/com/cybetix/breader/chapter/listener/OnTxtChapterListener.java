/*
 * Callback set for chapter parsing: start, progress with the chapter map and the chapter just
 * added, completion with the map, or failure.
 */
package com.cybetix.breader.chapter.listener;

import com.cybetix.breader.bean.TxtChapter;

import java.util.Map;

public interface OnTxtChapterListener {

    void onParseStart();

    void onParseProgress(Map<String, TxtChapter> chaptersMap, TxtChapter lastAddChapter);

    void onParseComplete(Map<String, TxtChapter> chaptersMap);

    void onParseError(Throwable throwable);
}
