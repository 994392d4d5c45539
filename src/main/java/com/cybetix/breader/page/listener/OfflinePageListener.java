package com.cybetix.breader.page.listener;

/**
 * PageListener for books read from a local file.
 */
public abstract class OfflinePageListener extends PageListener {
    /**
     * The book's file is missing.
     */
    public abstract void onFileNotFound();

    /**
     * The first chapter has been laid out, successfully or not.
     */
    public void onFinishResolve() {
    }
}
