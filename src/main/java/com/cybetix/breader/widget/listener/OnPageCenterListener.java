/*
 * Single callback signalling a tap on the page's center area.
 */
package com.cybetix.breader.widget.listener;

public interface OnPageCenterListener {
    // 中间点击
    void onPageCenter();
}
