/*
 * Single callback signalling a tap on the page's bottom area.
 */
package com.cybetix.breader.widget.listener;

public interface OnPageBottomListener {
    // 底部点击
    void onPageBottom();
}
