/*
 * Callback through which IflytekTTSFunction reports recognition status, volume and final text.
 */
package com.lanlatro.epark.wuzhong.libs.tts;

/**
 * @Description Iflytek语音识别的监听回调接口
 */

public interface IflytekTTSListenListener {
    void listenStatus(int ISpeechStatus);
    void onVolumeChanged(int volume);
    void listenResult(String result);
}
