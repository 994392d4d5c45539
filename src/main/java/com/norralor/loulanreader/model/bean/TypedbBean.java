/*
 * An id and name pair. The no-argument constructor leaves both null for parsing, the two-argument
 * one builds local entries, and neither value can change afterwards.
 */
package com.norralor.loulanreader.model.bean;

/**
 * Thread type of a forum section (api/thread/typedb/); also a local filter option.
 */
public class TypedbBean {
    private String id;
    private String name;

    public TypedbBean() {
    }

    public TypedbBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
