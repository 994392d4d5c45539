/*
 * Implements both chapter loader interfaces for Chapter beans and holds an Activity until recycle
 * is called.
 */
package com.cybetix.breader.chapter.loader;

import android.app.Activity;

import com.cybetix.breader.bean.Chapter;

public class DefaultLoader implements ChaptersLoader<Chapter>, ChapterLoader<Chapter> {

    private Activity mActivity;

    public DefaultLoader(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void loadCacheChapters(ChaptersResult<Chapter> result) {
    }

    @Override
    public void loadChapter(boolean isNext, boolean isPrefetch, int chapterNo, ChapterResult<Chapter> result) {

    }

    @Override
    public void recycle() {
        // Dropping the Activity reference keeps the loader from holding it after recycle.
        mActivity = null;
    }
}
