/*
 * Single callback, onDrawAfter, signalling that drawing has completed.
 */
package com.cybetix.breader.widget.listener;

public interface OnDrawListener {
    // 绘制完成
    void onDrawAfter();
}
