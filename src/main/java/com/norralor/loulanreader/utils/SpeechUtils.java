/*
 * Reads text aloud through one Android TextToSpeech engine and keeps the pitch and speech rate in
 * fields so they can be read back. The engine starts asynchronously, so the stored values are
 * applied only in the init callback. ttsDestroy shuts the engine down and must be the last call.
 */
package com.norralor.loulanreader.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.Locale;

public class SpeechUtils {

    /**
     * 女声
     */
    public static final float WOMAN = (float) 1.0;
    /**
     * 男声
     */
    public static final float MAN = (float) 0.2;


    private TextToSpeech textToSpeech;
    /**
     * 音调
     */
    private float mPitch = 1;
    private boolean speaking;
    /**
     * 语速
     */
    private float mSpeed = 0.1f;
    private UtteranceProgressListener mUtteranceProgressListener;

    public SpeechUtils(Context context, UtteranceProgressListener listener) {
        // The application context keeps the engine from holding an Activity. If status is not
        // SUCCESS, nothing is configured and the engine keeps its defaults.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                //支持中文
                textToSpeech.setLanguage(Locale.CHINA);
                //设置音调
                textToSpeech.setPitch(mPitch);
                //设置播放速度
                textToSpeech.setSpeechRate(mSpeed);
            }
        });
        textToSpeech.setOnUtteranceProgressListener(listener);
    }


    public float getPitch() {
        return mPitch;
    }

    public void setSpeed(float speed) {
        Log.e("TAG", "速度：" + speed);
        this.mSpeed = speed;
        textToSpeech.setSpeechRate(speed);
    }

    public float getSpeed() {
        return mSpeed;
    }

    /**
     * 设置音色
     */
    public void setPitch(float pitch) {
        this.mPitch = pitch;
        textToSpeech.setPitch(pitch);
    }

    /**
     * 是否正在朗读
     */
    public boolean isSpeaking() {
        // speakText sets the flag and only ttsStop clears it, so this stays true after an
        // utterance ends on its own until ttsStop runs.
        return textToSpeech.isSpeaking() || speaking;
    }


    /**
     * 开始朗读
     */
    public void speakText(String text) {
        if (textToSpeech != null) {
            speaking = true;
            textToSpeech.stop();
            // stop plus QUEUE_FLUSH drops anything playing or queued. Every utterance carries the
            // same id, so the listener cannot tell utterances apart by id.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "UniqueID");
        }
    }

    /**
     * 停止朗读
     */
    public void ttsStop() {
        speaking = false;
        if (textToSpeech != null)
            textToSpeech.stop();
    }

    /**
     * 销毁
     */
    public void ttsDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

}
