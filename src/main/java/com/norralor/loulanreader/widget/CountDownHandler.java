/*
 * Counts down in one-second ticks by posting a delayed message to itself. sendCountDownMessage
 * sets the remaining time and posts a tick. Each handled tick subtracts a second, reports the new
 * time and posts the next tick, until the time reaches zero and onComplete fires.
 */
package com.norralor.loulanreader.widget;

import android.os.Handler;
import android.os.Message;

public class CountDownHandler extends Handler {

    /**
     * 倒计时消息的what
     */
    public static final int HANDLER_CODE_COUNT_DOWN_TIME = 1;

    /**
     * 倒计时监听器
     */
    private OnCountDownListener mCountDownListener;

    /**
     * 剩余时间（毫秒）
     */
    private long mTime;


    public CountDownHandler(OnCountDownListener listener) {
        mCountDownListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);


        //判断是不是我们定时器的消息 1
        if (msg.what == HANDLER_CODE_COUNT_DOWN_TIME) {
            //如果回调是空的，那么就不进行倒计时了
            if (null == mCountDownListener) {
                // Without a listener, all pending messages are dropped, which ends the countdown.
                removeCallbacksAndMessages(null);
                return;
            }
            //判断时间为0的时候
            if (mTime <= 0) {
                //时间到了的话就立马回调到onComplete
                mCountDownListener.onComplete();
                //移除所有消息
                removeCallbacksAndMessages(null);
                return;
            }
            // From 3 seconds, ticks report 2000, 1000 and 0, and onComplete comes on the fourth
            // tick, one second after 0.
            mTime -= 1000;
            //回调到onTimeUpdate
            mCountDownListener.onTimeUpdate(mTime);
            //继续倒计时
            sendCountDownMessage(0);
        }

    }


    /**
     * 发送倒计时消息
     *
     * @param countDownTime 倒计时秒数，为0时沿用剩余时间
     */
    public void sendCountDownMessage(int countDownTime) {
        if (countDownTime != 0) {

            // The multiplication is done in int, so countDownTime must stay below 2147484. A value
            // of 0 keeps the current remaining time.
            mTime = countDownTime * 1000;
        }
        //保证隔了一秒之后再发送，这里用的是Handler自带的延时发送方法sendEmptyMessageDelayed
        sendEmptyMessageDelayed(HANDLER_CODE_COUNT_DOWN_TIME, 1000);

    }

    /**
     * 移除倒计时
     */
    public void removeCountDown() {
        removeMessages(HANDLER_CODE_COUNT_DOWN_TIME);
    }

    /**
     * 移除所有消息
     */
    public void removeAll() {
        removeCallbacksAndMessages(null);
    }


    public interface OnCountDownListener {

        //倒计时时间变更的回调
        void onTimeUpdate(long currentTime);

        //时间到了的回调
        void onComplete();
    }
}
