// Stand-in for the iFlytek MSC speech SDK: not rebuilt (a device); synthesis completes silently, recognition returns test-supplied text.
package com.iflytek.cloud;

/** Holds the dictation JSON ({"ws":[{"cw":[{"w":text}]}],...}) of one result. */
public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
