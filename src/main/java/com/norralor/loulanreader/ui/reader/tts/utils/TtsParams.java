/*
 * Builds the key/value map handed to the speech synthesizer from three static settings (voice
 * type, speaker, speed) plus fixed volume, pitch and mix mode. getParams reads the static fields
 * at call time, so a change made through setSpeed only affects maps built afterwards. When an
 * OfflineResource for the voice can be created, its text and model file names are added to the
 * map; otherwise those two keys are left out.
 */
package com.norralor.loulanreader.ui.reader.tts.utils;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TtsParams {

    /**
     * These static fields are shared by every instance and every caller; mOfflineVoice is passed
     * to OfflineResource as the voice type.
     */
    public static String mOfflineVoice = "F";
    public static int mSpeaker = 0;
    public static int mSpeed = 5;

    /**
     * Writes the shared static speed rather than any per-instance state, and returns this so calls
     * can be chained.
     */
    public TtsParams setSpeed(int speed) {
        TtsParams.mSpeed = speed;
        return this;
    }

    public static Map<String, String> getParams(Context mContext) {
        Map<String, String> params = new HashMap<String, String>();

        // 发声人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, String.valueOf(mSpeaker));

        // 声音大小
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 语速
        params.put(SpeechSynthesizer.PARAM_SPEED, String.valueOf(mSpeed));
        // 语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        // 合成模式
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // 离线资源文件
        OfflineResource offlineResource = createOfflineResource(mContext, mOfflineVoice);

        // createOfflineResource returns null when the OfflineResource constructor throws
        // IOException, and in that case the offline model keys are simply absent.
        if (offlineResource != null) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        }

        return params;

    }

    public static OfflineResource createOfflineResource(Context mContext, String voiceType) {

        OfflineResource offlineResource = null;
        // An IOException is printed and swallowed, so the caller gets null instead of an
        // exception.
        try {
            offlineResource = new OfflineResource(mContext, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offlineResource;

    }
}
