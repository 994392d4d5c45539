/*
 * Message pairing a string key with an optional data object; the key-only constructor leaves data
 * null, so receivers must check for null.
 */
package com.common.event;

public class Event {

    private String mKey;

    private Object mData;

    public Event(String key,  Object data) {
        mKey = key;
        mData = data;
    }

    public Event(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    /**
     * Used for logging; a null data value prints as "null".
     */
    @Override
    public String toString() {
        return "Event{" +
                "mKey='" + mKey + '\'' +
                ", mData=" + mData +

                '}';
    }
}
