/*
 * Wraps the iFlytek speech SDK in a lazily created singleton that holds one speech synthesizer and
 * one speech recognizer, both set up once when the instance is built. Callers register a player
 * listener and a listen listener, then call playerSound to speak text or listenSound to start
 * dictation. SDK callbacks become small integer status codes, sent to whichever listener is set
 * when the callback fires. Recognized text arrives in pieces, is joined in a buffer that each
 * listenSound call resets, and is delivered whole with the last piece. Relase shuts down both
 * engines and clears the singleton.
 */
package com.lanlatro.epark.wuzhong.libs.tts;

import android.os.Bundle;

import com.lanlatro.epark.wuzhong.MyApplication;
import com.ice.util.ICEJson;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * @Description 初始化、TTS播放、取消播放
 */

public class IflytekTTSFunction {
    /**
     * Shared instance; null until the first getInstance call, and null again after Relase.
     */
    private static IflytekTTSFunction iflytekTTSFunction=null;
    private SpeechSynthesizer ssTTS;
    private SpeechRecognizer srTTS;
    private IflytekTTSListenListener listenListener;
    private IflytekTTSPlayerListener playerListener;
    private IflytekTTSFunction(){
        //语音合成类，初始化  可以设置appid 识别
        Init("your_iflytek_appid",false,false);
    }
    public static IflytekTTSFunction
    getInstance(){
        if (iflytekTTSFunction==null){
            iflytekTTSFunction=new IflytekTTSFunction();
        }
        return iflytekTTSFunction;
    }


    /**
     * Collects recognized text across the onResult calls of one listening session.
     */
    private StringBuffer tListen=new StringBuffer();

    /**
     * @param appid
     *      可以自己输入appid
     * @param ISynthInitListener
     *     是否需要监听器
     * @Description 初始化语音合成类和语音识别类，appid
     */
    private void Init(String appid,boolean ISynthInitListener,boolean I识别InitListener){
        // Registers the appid with the SDK before the synthesizer and recognizer below are created
        // from the same application context.
        SpeechUtility.createUtility(MyApplication.getContext(), "appid=" + appid);
        //使用SpeechSynthesizer合成
       ssTTS=SpeechSynthesizer.createSynthesizer(MyApplication.getContext(), ISynthInitListener?null:new InitListener()
        {
            // A true flag passes null as the init listener; a false flag attaches this one, which
            // discards the init result code.
            public void onInit(int code) {
            }
        });
        // 可设置用户选择发音人 女人 xiaoyan

        ssTTS.setParameter("voice_name", "xiaoyan");
        // 设置语速
        ssTTS.setParameter("speed", "50");
        // 设置音量
        ssTTS.setParameter("volume", "100");


        //初始化语音识别类
        srTTS=SpeechRecognizer.createRecognizer(MyApplication.getContext(),I识别InitListener?null:new InitListener(){
            @Override
            public void onInit(int i) {
            }
        });
        // 应用领域听写
        srTTS.setParameter("domain", "iat");
        // 设置语言
        srTTS.setParameter("accent", "mandarin"); // 设置语言区域
        // 识别结果的标点设置
        srTTS.setParameter("asr_ptt", "0");
        // Records and recognizes audio at 16000 Hz.
        srTTS.setParameter("sample_rate", "16000");//设置采样率

    }

    /**
     * Replaces any earlier listener; with null, recognition text is neither buffered nor
     * delivered.
     */
    public void setIflytekTTSListenListener(IflytekTTSListenListener listenListener) {
        this.listenListener = listenListener;
    }

    public void setIflytekTTSPlayerListener(IflytekTTSPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * @param sound
     *      需要播放的语音文字
     * @Description 播放语音文字
     */
    public void playerSound(String sound){
        // With no extra params, the recognizer keeps whatever parameters it already has.
        playerSound(sound,null);
    }
    public void playerSound(String sound, String RECORDER_PARAMS){
        if (RECORDER_PARAMS!=null){
            // These params go to the recognizer srTTS, not the synthesizer, and stay set for later
            // listening sessions.
            srTTS.setParameter("params", RECORDER_PARAMS);
        }

        // 播放状态：0开始 1完成 2暂停 3继续 4停止
        ssTTS.startSpeaking(sound,new SynthesizerListener(){
            @Override
            public void onSpeakBegin() {
                if (playerListener!=null){
                    playerListener.playerStatus(0);
                }
            }

            @Override
            public void onSpeakPaused() {
                if (playerListener!=null){
                    playerListener.playerStatus(2);
                }
            }

            @Override
            public void onSpeakResumed() {
                if (playerListener!=null){
                    playerListener.playerStatus(3);
                }
            }

            @Override
            public void onSpeakProgress(int i, int i1, int i2) {

            }

            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Reports 1 whether speechError is null or not.
                if (playerListener!=null){
                    playerListener.playerStatus(1);
                }

            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        });

    }
    // 语言：0普通话 1繁体中文 2英语
    public void  listenSound(int Language){
        // Any other value leaves the language parameter as it was before.
        switch (Language){
            case 0:
            srTTS.setParameter("language", "zh_cn");
                break;
            case 1:
                srTTS.setParameter("language", "zh_tw");
                break;
            case 2:
                srTTS.setParameter("language", "en_us");
                break;
        }

        // A new buffer keeps text from the previous session out of this one.
        tListen=new StringBuffer();
        // 识别状态：0开始 1结束 2完成 3取消 4停止 5出错
        srTTS.startListening(new RecognizerListener(){
            @Override
            public void onBeginOfSpeech() {
                if (listenListener!=null){
                    listenListener.listenStatus(0);
                }
            }

            @Override
            public void onEndOfSpeech() {
                if (listenListener!=null){
                    listenListener.listenStatus(1);
                }
            }
            // Only status 5 is sent; the SpeechError details are dropped.
            public void onError(SpeechError speechError) {
                if (listenListener!=null){
                    listenListener.listenStatus(5);
                }
            }
            public void onEvent(int i, int i1, int i2, String s) {

            }

            public void onVolumeChanged(int i) {//获取语音的声音大小 用于指示该语音的大小
                if (listenListener!=null){
                    listenListener.onVolumeChanged(i);
                }
            }

            @Override
            public void onVolumeChanged(int i, byte[] bs) {

            }
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                if (listenListener!=null){
                    ICEJson json=new ICEJson();
                    json.parsingJson(recognizerResult.getResultString());
                    // The value at /ws, read as an int, is used as the number of word segments.
                    int len=json.getValueToInt("/ws");
                    StringBuffer str = new StringBuffer();
                    for (int i = 0; i < len; i++) {
                        // Takes the first candidate word of each segment; for example, segments
                        // whose first candidates are 你 and 好 add 你好.
                        str.append(json.getValue("/ws/" + i + "/cw/0/w"));
                    }
                    // Partial results add up here until the final one arrives.
                    tListen.append(str.toString());
                    // When b is true this is the last result, so status 2 is sent, followed by the
                    // full session text.
                    if (b){
                        listenListener.listenStatus(2);
                        listenListener.listenResult(tListen.toString());
                    }
                }
            }


            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    /**
     * @Description 停止正在播放的语音文字
     */
    public void stopPlayerSound(){
        // Status 4 is sent only if something was speaking; called while idle, this does nothing.
        if (ssTTS!=null&&ssTTS.isSpeaking()){
            ssTTS.stopSpeaking();
            if (playerListener!=null){
                playerListener.playerStatus(4);
            }
        }
    }
    public void stopListenSound(){
        // Reports 4 for a stop; cancelListenSound reports 3 instead, and neither does anything
        // when not listening.
        if (srTTS.isListening()){
            srTTS.stopListening();
            if (listenListener!=null){
                listenListener.listenStatus(4);
            }
        }
    }
    public void cancelListenSound(){
        if (srTTS.isListening()){
            srTTS.cancel();
            if (listenListener!=null){
                listenListener.listenStatus(3);
            }
        }
    }


    /**
     * Destroys the synthesizer and the recognizer and clears the singleton, so the next
     * getInstance call builds a new instance.
     */
    public void Relase(){
        // Stop and cancel run before destroy, so listeners still get 4 and 3 for any active
        // sessions.
        stopPlayerSound();
        cancelListenSound();
        ssTTS.destroy();
        srTTS.destroy();
        // The next getInstance call builds a fresh instance and runs Init again.
        iflytekTTSFunction=null;
    }

}
