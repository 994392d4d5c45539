/*
 * Two callbacks for turning to the previous or next page.
 */
package com.cybetix.breader.widget.listener;

public interface OnPageListener {
    // 上一页
    void onPrePage();

    // 下一页
    void onNextPage();
}
