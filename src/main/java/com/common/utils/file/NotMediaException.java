/*
 * Checked exception that carries only a message, with no cause.
 */
package com.common.utils.file;

public class NotMediaException extends Exception {

    public NotMediaException(String msg) {
        super(msg);
    }
}
