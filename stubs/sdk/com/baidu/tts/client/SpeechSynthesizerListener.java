// Stand-in for the Baidu TTS SDK (not served by Maven Central): the app only passes it around.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
}
