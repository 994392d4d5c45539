/*
 * Single callback signalling a tap on the page's left area.
 */
package com.cybetix.breader.widget.listener;

public interface OnPageLeftListener {
    // 左侧点击
    void onPageLeft();
}
