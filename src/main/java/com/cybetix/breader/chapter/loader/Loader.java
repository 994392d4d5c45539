/*
 * Base for loaders: recycle releases whatever the loader holds.
 */
package com.cybetix.breader.chapter.loader;

public interface Loader<T> {
    public void recycle();
}
