// Stand-in for the iFlytek MSC speech SDK: not rebuilt (a device); synthesis completes silently, recognition returns test-supplied text.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Hears no microphone: a listening session ends on the main looper with the text a test handed
 * to setRecognizedText, as one final dictation result, or else with a "no speech" error.
 */
public class SpeechRecognizer {
    /** Error code reported when no text was handed in. */
    public static final int ERROR_NO_SPEECH = 10118;

    private static volatile String recognizedText;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();
    private Runnable pending;

    /** Test hook: the text every later listening session returns; null means "no speech". */
    public static void setRecognizedText(String text) {
        recognizedText = text;
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.main.post(new Runnable() {
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        // The values are stored but never read, so language, timeouts and result type have no
        // effect in this stub, unlike the SDK, which applies them to the session.
        params.put(key, value);
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        cancel();
        final String text = recognizedText;
        pending = new Runnable() {
            public void run() {
                pending = null;
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                if (text == null) {
                    listener.onError(new SpeechError(ERROR_NO_SPEECH, "no speech"));
                } else {
                    listener.onResult(new RecognizerResult(toResultJson(text)), true);
                }
            }
        };
        main.post(pending);
        // Always returns 0 and never calls onVolumeChanged or onEvent, where the SDK returns an
        // error code when listening cannot start.
        return 0;
    }

    public boolean isListening() {
        return pending != null;
    }

    /** Ends recording; the pending result is still delivered. */
    public void stopListening() {
    }

    /** Drops the session without any further callback. */
    public void cancel() {
        if (pending != null) {
            main.removeCallbacks(pending);
            pending = null;
        }
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private static String toResultJson(String text) {
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject segment = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(segment)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
