/*
 * Drives chapter-level navigation for the reader. The chapter list sits in a map keyed by chapter
 * number, and one chapter is current. Moving to another chapter either reports it at once when its
 * text is held or asks the chapter loader for it. Set up the loader, page creator and listeners,
 * then call start(); later moves go through the loadChapter overloads, and onCancel or onLoadError
 * roll the current number back. Loader replies may arrive late, so each one checks that its
 * chapter is still the one awaited before it changes state.
 */
package com.cybetix.breader.chapter;

import com.cybetix.breader.bean.IChapter;
import com.cybetix.breader.chapter.listener.OnChapterListener;
import com.cybetix.breader.chapter.loader.ChapterLoader;
import com.cybetix.breader.chapter.loader.ChaptersLoader;
import com.cybetix.breader.page.PageCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a book's chapters by their 1-based number and which one is current. A chapter whose text
 * is not held is requested from the chapter loader; when it arrives, the page creator is told
 * (onChapterInitialized for the first chapter, onCurrentChapterLoaded later). With the cache
 * enabled the chapter list is first taken from the cache loader.
 */
public class ChapterFactory<T extends IChapter> {
    /**
     * A chapter may be present without text; that is how listed but unloaded chapters are told
     * apart.
     */
    protected final Map<Integer, T> mChapters = new HashMap<>();
    /**
     * Returned by getEncoding; nothing in this class changes it.
     */
    protected String mEncoding = "UTF-8";
    protected PageCreator<?> mPageCreator;
    private final List<OnChapterListener<T>> mListeners = new ArrayList<>();
    private ChaptersLoader<T> mCacheLoader;
    private ChapterLoader<T> mChapterLoader;
    private boolean mCacheEnable;
    /**
     * 0 by default, so nothing is requested ahead until setPrepareCount is called.
     */
    private int mPrepareCount;
    /**
     * Chapter 1 is opened first when setLastChapterNo is never called.
     */
    private int mLastChapterNo = 1;
    /**
     * 0 before any chapter has been opened; onChaptersLoaded uses that to fall back to
     * mLastChapterNo.
     */
    private int mCurrentNo;
    /**
     * The chapter that was current before the last move, restored by onCancel.
     */
    private int mCancelNo;
    /**
     * The chapter being requested for the reader, 0 when none.
     */
    private int mLoadingNo;
    /**
     * False until the first chapter's text has reached the page creator; it decides between
     * refresh and onCurrentChapterLoaded.
     */
    private boolean mInitialized;
    /**
     * True only when the last move went backward through a page turn; passed on to
     * onCurrentChapterLoaded.
     */
    private boolean mFromStart;

    /**
     * Number of chapters after the current one to request ahead.
     */
    public void setPrepareCount(int prepareCount) {
        mPrepareCount = prepareCount;
    }

    public void setCacheEnable(boolean cacheEnable) {
        mCacheEnable = cacheEnable;
    }

    public void setCacheLoader(ChaptersLoader<T> cacheLoader) {
        mCacheLoader = cacheLoader;
    }

    public void setChapterLoader(ChapterLoader<T> chapterLoader) {
        mChapterLoader = chapterLoader;
    }

    /**
     * The chapter to open first.
     */
    public void setLastChapterNo(int lastChapterNo) {
        mLastChapterNo = lastChapterNo;
    }

    public void addOnChapterListener(OnChapterListener<T> listener) {
        mListeners.add(listener);
    }

    public void setPageCreator(PageCreator<?> pageCreator) {
        mPageCreator = pageCreator;
    }

    /**
     * Gets the chapter list (from the cache when enabled) and opens the first chapter.
     */
    public void start() {
        // Without the cache the list starts empty, and chapters exist only through the chapter
        // loader's numbering.
        if (mCacheEnable && mCacheLoader != null) {
            mCacheLoader.loadCacheChapters(new ChaptersLoader.ChaptersResult<T>() {
                @Override
                public void onResult(List<T> result) {
                    onChaptersLoaded(result);
                }
            });
        } else {
            onChaptersLoaded(null);
        }
    }

    /**
     * Takes the chapter list (null when there is none) and opens the current chapter, or the
     * last read one before any was opened.
     */
    protected void onChaptersLoaded(List<T> chapters) {
        // Clearing first means a reload drops every chapter and text held before.
        mChapters.clear();
        if (chapters != null) {
            for (T chapter : chapters) {
                // A later entry with the same number replaces an earlier one.
                mChapters.put(chapter.getChapterNo(), chapter);
            }
        }
        // Reset so that the chapter opened next triggers a refresh of the page creator, not
        // onCurrentChapterLoaded.
        mInitialized = false;
        // A current chapter from before a reload wins over the stored last one, so reloading the
        // list keeps the reader's place.
        int chapterNo = mCurrentNo > 0 ? mCurrentNo : mLastChapterNo;
        // With an empty list and no chapter loader nothing exists, so listeners get the not-found
        // message and no chapter opens.
        if (!exists(chapterNo)) {
            notifyNotFound(chapterNo);
            return;
        }
        mCurrentNo = chapterNo;
        // The cancel target equals the current chapter, so an onCancel right after start does
        // nothing.
        mCancelNo = chapterNo;
        open();
    }

    /**
     * Returns the chapter when its text is held, else null.
     */
    protected T getLoadedChapter(int chapterNo) {
        T chapter = mChapters.get(chapterNo);
        // A listed chapter with null content counts as not loaded, so callers request it.
        return chapter != null && chapter.getContent() != null ? chapter : null;
    }

    public String getEncoding() {
        return mEncoding;
    }

    /**
     * The current chapter's text, "" while it is not held.
     */
    public String getCurrentContent() {
        T chapter = getLoadedChapter(mCurrentNo);
        return chapter == null ? "" : chapter.getContent();
    }

    public String getCurrentName() {
        T chapter = mChapters.get(mCurrentNo);
        return chapter == null ? "" : chapter.getChapterName();
    }

    public int getCurrentChapterNo() {
        return mCurrentNo;
    }

    public boolean isBookEnd() {
        int count = getChapterCount();
        // A count of 0 means the length is unknown, which is never the end; with a count of 20,
        // chapter 20 or higher is the end.
        return count > 0 && mCurrentNo >= count;
    }

    /**
     * Moves to the next or previous chapter.
     *
     * @param fromPageTurn the move comes from turning past a chapter's edge page
     * @return false when there is no such chapter
     */
    public boolean loadChapter(boolean isNext, boolean fromPageTurn) {
        // fromStart is true only for a backward move from a page turn: at chapter 5,
        // loadChapter(false, true) moves to 4 with true, while a forward move passes false.
        return moveTo(mCurrentNo + (isNext ? 1 : -1), !isNext && fromPageTurn);
    }

    /**
     * Moves to the chapter with this number.
     *
     * @return false when the book has no such chapter
     */
    public boolean loadChapter(int chapterNo) {
        // Unlike the relative overload, a missing chapter here also sends listeners the not-found
        // message.
        if (!exists(chapterNo)) {
            notifyNotFound(chapterNo);
            return false;
        }
        return moveTo(chapterNo, false);
    }

    /**
     * Requests the current chapter's text when it is not held and not already requested.
     */
    public void loadChapter() {
        // request ignores a number that is already pending, so repeated calls send one request.
        if (getLoadedChapter(mCurrentNo) == null) {
            request(mCurrentNo);
        }
    }

    /**
     * Goes back to the chapter that was current before the last move.
     */
    public void onCancel() {
        // There is nothing to undo when no move has happened since the last cancel point.
        if (mCancelNo == mCurrentNo) {
            return;
        }
        mCurrentNo = mCancelNo;
        // Clearing it makes a late reply for the abandoned chapter skip onLoadError and not become
        // current; its text is still stored when it arrives.
        mLoadingNo = 0;
        T chapter = getLoadedChapter(mCurrentNo);
        // When the old chapter's text is not held, listeners are not told; only the number rolls
        // back.
        if (chapter != null) {
            notifyChapter(chapter, true);
        }
    }

    /**
     * The pending request for the current chapter failed: the reader is told there is no text
     * and the factory goes back to the chapter it came from.
     */
    public void onLoadError() {
        // 0 means nothing is pending, so an error arriving after onCancel or after a finished load
        // is ignored.
        if (mLoadingNo == 0) {
            return;
        }
        mLoadingNo = 0;
        // Once initialized, onCurrentChapterLoaded runs while mCurrentNo still names the failed
        // chapter, and only afterwards does the number go back. Before initialization only a
        // refresh runs, and the number is kept.
        if (mInitialized) {
            mPageCreator.onCurrentChapterLoaded(mFromStart);
            mCurrentNo = mCancelNo;
        } else {
            mPageCreator.refresh();
        }
    }

    /**
     * A failed exists check returns before anything changes; otherwise the old current number
     * becomes the cancel target before the switch.
     */
    private boolean moveTo(int chapterNo, boolean fromStart) {
        if (!exists(chapterNo)) {
            return false;
        }
        mCancelNo = mCurrentNo;
        mCurrentNo = chapterNo;
        mFromStart = fromStart;
        open();
        return true;
    }

    /**
     * Tells about the current chapter when its text is held, else requests it.
     */
    private void open() {
        T chapter = getLoadedChapter(mCurrentNo);
        if (chapter == null) {
            request(mCurrentNo);
        } else {
            // isCache true marks text that was already held, so once initialized the page creator
            // is not told of a load.
            onChapterReady(chapter, true);
        }
    }

    private void onChapterReady(T chapter, boolean isCache) {
        // Listeners hear of the chapter before the page creator acts.
        notifyChapter(chapter, isCache);
        if (!mInitialized) {
            mInitialized = true;
            // The first chapter, whether held or freshly loaded, always goes through refresh.
            mPageCreator.refresh();
        } else if (!isCache) {
            mPageCreator.onCurrentChapterLoaded(mFromStart);
        }
        // With a prepare count of 2 at chapter 5, chapters 6 and 7 are requested when they exist
        // and have no text. The results are only stored; they notify no one, and errors are
        // dropped.
        for (int i = 1; i <= mPrepareCount && mChapterLoader != null; i++) {
            final int chapterNo = mCurrentNo + i;
            if (exists(chapterNo) && getLoadedChapter(chapterNo) == null) {
                mChapterLoader.loadChapter(true, true, chapterNo, new ChapterLoader.ChapterResult<T>() {
                    @Override
                    public void onResult(boolean isLast, boolean hasNext, T result) {
                        if (result != null) {
                            // Stored under the requested number, not under result.getChapterNo().
                            mChapters.put(chapterNo, result);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }
    }

    private void request(final int chapterNo) {
        // A second request for the pending number is dropped. A request for another number
        // replaces mLoadingNo, so only the newest one can still reach onLoadError.
        if (mChapterLoader == null || mLoadingNo == chapterNo) {
            return;
        }
        mLoadingNo = chapterNo;
        // The first argument is true when the chapter lies after the cancel target: a move from 5
        // to 6 passes true, and a move from 5 to 4 passes false.
        mChapterLoader.loadChapter(chapterNo > mCancelNo, false, chapterNo, new ChapterLoader.ChapterResult<T>() {
            @Override
            public void onResult(boolean isLast, boolean hasNext, T result) {
                // A null result is handled like a failed load.
                if (result == null) {
                    onError();
                    return;
                }
                // Stored even when the reader has moved on, so the text is ready if that chapter
                // is opened again.
                mChapters.put(chapterNo, result);
                // Cleared only when no newer request has replaced it.
                if (mLoadingNo == chapterNo) {
                    mLoadingNo = 0;
                }
                // Only a reply for the chapter that is still current reaches listeners and the
                // page creator.
                if (chapterNo == mCurrentNo) {
                    onChapterReady(result, false);
                }
            }

            @Override
            public void onError() {
                // Errors from superseded requests are ignored.
                if (mLoadingNo == chapterNo) {
                    onLoadError();
                }
            }
        });
    }

    /**
     * A chapter exists when it is in the list, or, with a chapter loader, when its number is
     * within the chapter count known so far.
     */
    private boolean exists(int chapterNo) {
        int count = getChapterCount();
        // With a loader and a known count of 30, chapter 30 exists and 31 does not. With count 0,
        // every number from 1 up exists, so forward moves keep requesting until a stored chapter
        // carries a count.
        return mChapters.containsKey(chapterNo)
                || (mChapterLoader != null && chapterNo >= 1 && (count == 0 || chapterNo <= count));
    }

    private int getChapterCount() {
        // Starts from the number of listed chapters and takes the largest chapterCount any of them
        // reports; 3 listed chapters that report 120 give 120.
        int count = mChapters.size();
        for (T chapter : mChapters.values()) {
            count = Math.max(count, chapter.getChapterCount());
        }
        return count;
    }

    private void notifyChapter(T chapter, boolean isCache) {
        for (OnChapterListener<T> listener : mListeners) {
            // Each listener gets both calls for every report, onChapterChanged first.
            listener.onChapterChanged(chapter);
            listener.onChapterLoaded(chapter, isCache);
        }
    }

    private void notifyNotFound(int chapterNo) {
        for (OnChapterListener<T> listener : mListeners) {
            // The message carries the requested number, so a request for chapter 7 reports 7.
            listener.onNotFoundChapter("没有找到第" + chapterNo + "章");
        }
    }
}
