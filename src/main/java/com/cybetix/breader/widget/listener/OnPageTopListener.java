/*
 * Single callback signalling a tap on the page's top area.
 */
package com.cybetix.breader.widget.listener;

public interface OnPageTopListener {
    // 顶部点击
    void onPageTop();
}
