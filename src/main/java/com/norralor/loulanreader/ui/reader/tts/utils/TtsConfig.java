/*
 * Holds what is needed to start speech synthesis: app id, API key, secret key, a map of synthesis
 * parameters and a listener for synthesizer callbacks. The constructor sets these five values, and
 * each can be replaced later through its setter. The getters return the stored references
 * unchanged, so the params map stays shared with whoever passed it in.
 */
package com.norralor.loulanreader.ui.reader.tts.utils;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

public class TtsConfig {

    /**
     * Mode is not a constructor argument, so it stays MIX unless setTtsMode is called after
     * construction.
     */
    private TtsMode mTtsMode = TtsMode.MIX;
    private String mAppId;
    private String mApiKey;
    private String mSecretKey;
    private Map<String, String> mParams;
    private SpeechSynthesizerListener mListener;

    public TtsConfig(String appId, String apiKey, String secretKey, Map<String, String> params, SpeechSynthesizerListener listener) {
        this.mAppId = appId;
        this.mApiKey = apiKey;
        this.mSecretKey = secretKey;
        this.mParams = params;
        this.mListener = listener;
    }

    public TtsMode getTtsMode() {
        return mTtsMode;
    }

    public void setTtsMode(TtsMode ttsMode) {
        this.mTtsMode = ttsMode;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public void setApiKey(String apiKey) {
        this.mApiKey = apiKey;
    }

    public String getSecretKey() {
        return mSecretKey;
    }

    public void setSecretKey(String secretKey) {
        this.mSecretKey = secretKey;
    }

    public Map<String, String> getParams() {
        return mParams;
    }

    public void setParams(Map<String, String> params) {
        this.mParams = params;
    }

    public SpeechSynthesizerListener getListener() {
        return mListener;
    }

    public void setListener(SpeechSynthesizerListener listener) {
        this.mListener = listener;
    }

}
