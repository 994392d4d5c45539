/*
 * Unchecked exception for chapter errors; each constructor passes its arguments straight to
 * RuntimeException.
 */
package com.cybetix.breader.exception;

public class ChapterException extends RuntimeException  {
    public ChapterException() {
        super();
    }

    public ChapterException(String message) {
        super(message);
    }

    public ChapterException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChapterException(Throwable cause) {
        super(cause);
    }

    /**
     * Gives callers RuntimeException's control over suppressed exceptions and whether a stack
     * trace is recorded.
     */
    public ChapterException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
