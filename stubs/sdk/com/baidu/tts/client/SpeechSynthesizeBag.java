// Stand-in for the Baidu TTS SDK (not served by Maven Central): one utterance to speak.
package com.baidu.tts.client;

public class SpeechSynthesizeBag {
    private String mText;
    private String mUtteranceId;

    public void setText(String text) {
        mText = text;
    }

    public void setUtteranceId(String utteranceId) {
        mUtteranceId = utteranceId;
    }
}
