/*
 * Mutable bundle of four boolean flags: has-next, loaded, start and end. The setters set, setStart
 * and setEnd return the same instance, so one object can be filled in a single chained expression
 * or reused.
 */
package com.cybetix.breader.bean;

public class PageResult {

    private boolean mHasNext;
    private boolean mLoaded;
    private boolean isStart;
    private boolean isEnd;

    /**
     * Leaves isStart and isEnd false.
     */
    public PageResult(boolean hasNext, boolean loaded) {
        this.mHasNext = hasNext;
        this.mLoaded = loaded;
    }

    /**
     * Overwrites only has-next and loaded. Start and end keep their earlier values, so a reused
     * instance must reset them itself.
     */
    public PageResult set(boolean hasNext, boolean loaded) {
        this.mHasNext = hasNext;
        this.mLoaded = loaded;
        return this;
    }

    public PageResult setStart(boolean start) {
        isStart = start;
        return this;
    }

    public PageResult setEnd(boolean end) {
        isEnd = end;
        return this;
    }

    /**
     * All four flags start false.
     */
    public PageResult() {
    }

    public boolean isHasNext() {
        return mHasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.mHasNext = hasNext;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void setLoaded(boolean loaded) {
        this.mLoaded = loaded;
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean isEnd() {
        return isEnd;
    }

    @Override
    public String toString() {
        return "PageResult{" +
                "mHasNext=" + mHasNext +
                ", mLoaded=" + mLoaded +
                ", isStart=" + isStart +
                ", isEnd=" + isEnd +
                '}';
    }
}
