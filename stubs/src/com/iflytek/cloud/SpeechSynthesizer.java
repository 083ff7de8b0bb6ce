// Stand-in for the iFlytek MSC speech SDK: not rebuilt (a device); synthesis completes silently, recognition returns test-supplied text.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Speaks nothing: startSpeaking reports begin and completion later on the main looper. */
public class SpeechSynthesizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();
    private Runnable pending;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.main.post(new Runnable() {
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /**
     * The text is ignored and no speak or buffer progress is reported, where the SDK reports both
     * while it speaks.
     */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        pending = new Runnable() {
            public void run() {
                pending = null;
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onCompleted(null);
                }
            }
        };
        main.post(pending);
        return 0;
    }

    public boolean isSpeaking() {
        return pending != null;
    }

    public void stopSpeaking() {
        if (pending != null) {
            main.removeCallbacks(pending);
            pending = null;
        }
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
