/*
 * A plain pair of mutable counters with no rule tying them together; both stay 0 until set.
 */
package com.norralor.loulanreader.model.bean;

/**
 * Counts of the files one book import added and failed to add.
 */
public class ImportResultBean {
    private int successCount;
    private int failureCount;

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }
}
