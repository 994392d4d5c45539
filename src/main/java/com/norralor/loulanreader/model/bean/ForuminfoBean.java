package com.norralor.loulanreader.model.bean;

/**
 * Forum header (foruminfo) sent with a section thread list. Nothing reads its members.
 */
public class ForuminfoBean {
}
