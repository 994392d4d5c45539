/*
 * Codes for the default start screen: bookcase 1, bookstore 2.
 */
package com.common.utils.cache;

public class StartConfig {
    public static final int BOOKSTORE = 2;   // 默认跳转到首页
    public static final int BOOKCASE = 1;   // 默认跳转到书架
}
