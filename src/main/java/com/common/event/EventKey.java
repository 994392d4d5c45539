/*
 * String constants used as Event keys. The value, not the constant name, is what an Event carries
 * as its key, and the values mix styles: some equal the name, such as LOGOUT, while others differ,
 * such as SHOW_BOOKCASE with "showBookcase" and MY_DOWNLOAD with "my_download".
 */
package com.common.event;

public class EventKey {
    public static final String LOGIN_SUCCESS="LOGIN_SUCCESS";
    public static final String LOGOUT="LOGOUT";
    public static final String PAY_SUCCESS="PAY_SUCCESS";
    public static final String SHOW_BOOKSTORE="SHOW_BOOKSTORE";
    /**
     * Any code that builds or matches this key as a literal string has to use "showBookcase".
     */
    public static final String SHOW_BOOKCASE="showBookcase";
    public static final String BOOKCASE_GRID="BOOKCASE_GRID";
    public static final String BOOKCASE_LIST="BOOKCASE_LIST";
    public static final String BOOKCASE_DELETE="BOOKCASE_DELETE";
    public static final String EDIT_BOOK_LIST="EDIT_BOOK_LIST";
    public static final String CHAPTER_CHANGED="chapterChanged";
    public static final String LOAD_CHAPTER_FINISHED="loadChapterFinished";
    public static final String LOAD_FINISHED="loadFinished";
    public static final String CLICK_CHAPTER="clickChapter";
    public static final String UPDATE_TASK="UPDATE_TASK";
    public static final String MY_DOWNLOAD="my_download";
    public static final String UPDATE_USER_INFO="updateUserInfo";
    public static final String UPDATE_USER_INFO_SUCCESS="updateUserInfoSuccess";
    public static final String UPDATE_USER_VIP_INFO="updateUserVipInfo";
}
