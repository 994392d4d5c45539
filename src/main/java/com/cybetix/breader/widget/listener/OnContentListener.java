/*
 * Callbacks that return a PageResult for moving by page or chapter, or jumping to a chapter, plus
 * a cancel notice.
 */
package com.cybetix.breader.widget.listener;

import com.cybetix.breader.bean.PageResult;

public interface OnContentListener {
    // 上一章
    PageResult onPreChapter();

    // 切换章节
    PageResult onChapter(int position);

    // 下一页
    PageResult onNextPage();

    // 上一页
    PageResult onPrePage();

    // 下一章
    PageResult onNextChapter();

    // 监听取消
    void onCancel();
}
