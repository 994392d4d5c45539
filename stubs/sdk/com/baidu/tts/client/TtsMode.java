// Stand-in for the Baidu TTS SDK (not served by Maven Central): synthesis mode.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
