/*
 * Gson fills these fields by reflection from the reply body, so their names must match the JSON
 * keys; there are no setters.
 */
package com.common.net;

/**
 * The server's reply envelope {"errorCode", "message", "data"}. NetManager.isSuccess tells
 * whether errorCode means success.
 */
public class JsonResult<T> {
    protected int errorCode;
    protected String message;
    protected T data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
