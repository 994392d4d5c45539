/*
 * Shows or hides the soft keyboard for a given view, using the InputMethodManager taken from the
 * application context obtained through AppUtils.
 */
package com.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘管理工具类
 */

public class KeyboardSoftUtils
{
    /**
     * 显示软键盘
     */
    public static void showSoftInput(View focusView)
    {
        // Focus is requested before showing because the input method attaches to the focused view.
        focusView.requestFocus();//请求焦点
        InputMethodManager inputMethodManager = (InputMethodManager) AppUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(focusView, 0);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(View focusView)
    {
        focusView.clearFocus();//失去焦点
        InputMethodManager inputMethodManager = (InputMethodManager) AppUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the view, and a view that is not attached to a window gives
        // a null token.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }
}
