/*
 * Callback through which IflytekTTSFunction reports playback status codes 0 to 4.
 */
package com.lanlatro.epark.wuzhong.libs.tts;

/**
 * @Description Iflytek语音播放的监听回调接口
 */

public interface IflytekTTSPlayerListener {
    void playerStatus(int ISpeechStatus);
}
