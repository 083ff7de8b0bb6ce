/*
 * Receives OSS upload results and chains a queue of attachment uploads before one final request.
 * Each success removes the next AttachmentModel from paths and queues it as a code-100 transaction
 * with this same listener. Once paths is empty, a success queues the stored request built from
 * what, params and callback. A failure reports through callback and queues nothing, so the chain
 * stops.
 */
package com.lanlatro.epark.wuzhong.logc;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.lanlatro.epark.wuzhong.model.AttachmentModel;
import com.lanlatro.epark.wuzhong.model.json.ANS_MSG_HDRModel;
import com.ice.model.ICEParameterModel;

import java.util.List;

public class UploadFileListener extends SaveCallback {

    private static final String TAG = UploadFileListener.class.getCanonicalName();

    private int what;
    /**
     * Consumed from the front, so the caller's list shrinks as uploads finish; with two entries,
     * the third success queues the final request.
     */
    private List<AttachmentModel> paths;
    private List<ICEParameterModel> params;
    private AbstractRequestCallback callback;
    private Context context;

    public UploadFileListener(Context context, int what,
                              List<AttachmentModel> paths, List<ICEParameterModel> params, AbstractRequestCallback callback) {
        this.what = what;
        this.paths = paths;
        this.params = params;
        this.callback = callback;
        this.context = context;
    }


    @Override
    public void onSuccess(String s) {
        Log.d(TAG, "jsm OSSServices onSuccess ObjectKey = " + s);
        if (paths.size() > 0) {
            BackgroundServices.Transaction t = new BackgroundServices.Transaction(100, paths.remove(0), this);
            BackgroundServices.requestTransaction(context, t);
        } else {
            BackgroundServices.Transaction t = new BackgroundServices.Transaction(what, params, callback);
            BackgroundServices.requestTransaction(context, t);
        }
    }

    @Override
    public void onFailure(String s, OSSException e) {
        Log.d(TAG, "jsm OSSServices onFailure ObjectKey = " + s + " OSSException = " + e.getMessage());
         ANS_MSG_HDRModel rsp_msg = new ANS_MSG_HDRModel();
         rsp_msg.setMSG_CODE(-100);
         rsp_msg.setMSG_TEXT(s + "上传失败");
         // Reports code 100 and MSG_CODE -100 rather than the stored what, with the object key
         // plus a fixed failure text.
         callback.onrequesterror(rsp_msg,100);
    }

    @Override
    public void onProgress(String s, int i, int i1) {

    }
}
