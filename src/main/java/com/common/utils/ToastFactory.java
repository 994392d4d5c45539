/*
 * Shows messages through one shared Toast, created lazily from the application context and reused
 * by later calls. Each show posts ToastRunnable to a main-looper Handler to cancel the toast after
 * 3000 ms. showWarpToast and showCustomToast first remove any pending cancel, so only the latest
 * message's timer runs. showSystemToast also centers the toast, offset down by twice the status
 * bar height, and that gravity stays on the shared toast for later calls.
 */
package com.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 可设置吐司样式的Toast工厂类
 */

public class ToastFactory
{
    private static Toast sToast;
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private static ToastRunnable mToastRunnable = new ToastRunnable();

    /**
     * 显示包装过的Toast
     *
     * @param msg show Toast message
     */
    public static void showWarpToast(String msg)
    {
        if (sToast == null)
        {
            sToast = Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else
        {
            // The toast currently on screen is cancelled before the new text is set.
            sToast.cancel();
            sToast.setText(msg);
        }
        // Removing the pending cancel before posting again means a message shown 2 s after another
        // still gets its full 3 s.
        mHandler.removeCallbacks(mToastRunnable);
        mHandler.postDelayed(mToastRunnable, 3000);
        sToast.show();

    }


    /**
     * 显示可定制吐司
     * Show custom Toast.
     *
     * @param msg show Toast message
     */
    public static void showCustomToast(String msg)
    {
        if (sToast == null)
        {
            sToast = Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else
        {
            sToast.setText(msg);
        }

        mHandler.removeCallbacks(mToastRunnable);
        mHandler.postDelayed(mToastRunnable, 3000);

        sToast.show();
    }

    /**
     * 显示原生吐司
     *
     * @param msg show Toast message
     */
    public static void showSystemToast(String msg)
    {
        if (sToast == null)
        {
            sToast = Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_LONG);
        } else
        {
            sToast.setText(msg);
        }

        sToast.setGravity(Gravity.CENTER, 0, UiUtils.getStatusBarHeight() * 2);
        mHandler.postDelayed(mToastRunnable, 3000);
        sToast.show();
    }

    private static class ToastRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // This runs on the main thread through mHandler, and sToast is not null here because
            // every post happens after the toast is created.
            sToast.cancel();
        }
    }
}
