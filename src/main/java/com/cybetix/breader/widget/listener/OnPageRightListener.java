/*
 * Single callback signalling a tap on the page's right area.
 */
package com.cybetix.breader.widget.listener;

public interface OnPageRightListener {
    // 右侧点击
    void onPageRight();
}
