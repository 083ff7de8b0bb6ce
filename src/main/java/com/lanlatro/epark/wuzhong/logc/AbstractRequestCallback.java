/*
 * Sends one request per call to a remote service and turns the reply into a single success or
 * failure report for a RequestCallback. Each onProcess variant formats the parameters through
 * HttpToolEx, posts them, and may parse the text with Gson into the type held in typeToken. It
 * then calls the private notify with a model, a list, a string or an error message. notify calls
 * onResult directly when no Handler exists; otherwise it posts the call to the main looper, so
 * results arrive on the UI thread whenever a Context was supplied.
 */
package com.lanlatro.epark.wuzhong.logc;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.DiscountBaseModel;
import com.lanlatro.epark.wuzhong.model.InvoiceSucc;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.model.json.ANSWERSModel;
import com.lanlatro.epark.wuzhong.model.json.ANS_MSG_HDRModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.google.gson.Gson;
import com.ice.debug.ICELog;
import com.ice.model.ICEParameterModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public abstract class AbstractRequestCallback<T> {
    protected final static String TAG = "AbstractRequestCallback";

    /**
     * Receiver of every outcome. It is read only inside the synchronized onResult and written by
     * the constructor and the synchronized setCallBack, so swapping it never overlaps a delivery
     * that is running.
     */
    private RequestCallback mCallback;

    /**
     * Target type for every Gson parse in this class. It must match the model type each onProcess
     * variant assigns to; a mismatch throws a ClassCastException inside the try, which the generic
     * catch reports as a failure.
     */
    private Type typeToken;

    /**
     * Bound to the main looper when a Context is given. It stays null when the context is null or
     * the Handler could not be created, and then results are delivered on the calling thread.
     */
    protected Handler mHandler;

    /**
     * Holds the application context, not the one passed in, so this object does not keep a
     * shorter-lived context reachable. It is used only to read the timeout string resource.
     */
    public Context mContext;

    /**
     * Both the type and the callback are stored as given. A null context leaves mContext and
     * mHandler null, which later selects the literal timeout text and synchronous delivery.
     */
    public AbstractRequestCallback(Context context, Type typeToken, RequestCallback callback) {
        this.mCallback = callback;
        this.typeToken = typeToken;
        if (context != null) {
            mContext = context.getApplicationContext();
            try {
                // Any exception here is logged, and the object falls back to synchronous delivery
                // instead of failing construction.
                this.mHandler = new Handler(mContext.getMainLooper());
            } catch (Exception e) {
                Log.w(TAG, e.toString());
                mHandler = null;
            }
        }
    }

    /**
     * Handles the envelope format whose reply holds an ANSWERS list: only the first answer is
     * read, and its ANS_MSG_HDR decides the outcome. Each kind of transport or parse failure
     * reports its own fixed message and returns early, so the header checks below run only after a
     * reply was read without an exception.
     */
    public void onProcess(List<ICEParameterModel> parameter, int serviceId) {
        ANS_MSG_HDRModel model = null;
        String json = null;
        String result = null;
        ANSWERSModel api = null;
        try {
            json = HttpToolEx.onRequestFormat(parameter, String.valueOf(serviceId));
            result = HttpToolEx.executePostByClient(json);
            Log.e("gcl", "request=: " + json + " result=: " + result);
            if (!TextUtils.isEmpty(result)) {

                // Malformed JSON, a type that does not match typeToken, or an empty ANSWERS list
                // all throw here or on the next line and end in the generic catch with its third
                // message.
                JsonModel jsonModel = new Gson().fromJson(result, typeToken);
                api = (ANSWERSModel) jsonModel.getANSWERS().get(0);
                model = api.getANS_MSG_HDR();

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("访问服务器失败1!", serviceId);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("访问服务器失败2!", serviceId);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("访问服务器失败3!", serviceId);
            return;
        }

        Log.d(TAG, "jsm onProcess: UrlPath = " + HttpToolEx.getUrlPath() + " serviceId = " + serviceId + " request = " + json + " result = " + result);
        // There are three outcomes: an empty reply leaves model null and gets a header with
        // MSG_CODE -1; a header with, say, MSG_CODE 5 is reported as an error carrying the
        // server's MSG_TEXT; only MSG_CODE 0 is a success.
        if (model == null || model.getMSG_CODE() != 0) {
            // no response header parsed: report a connection timeout
            if (model == null) {
                model = new ANS_MSG_HDRModel();
                model.setMSG_CODE(-1);
                // Reading the resource string needs a Context, so the literal text is used when
                // none was given.
                String errorMsg = (mContext == null) ? "connect time out" : mContext.getResources().getString(R.string.connect_time_out);
                model.setMSG_TEXT(errorMsg);
            }
            this.onrequesterror(model, serviceId);
        } else {
            // api is non-null here because model was read from it. The ANS_COMM_DATA list goes
            // through the onRequestFinish hook before it is delivered.
            this.onrequestfinish(api.getANS_COMM_DATA(), serviceId);
        }
    }

    /**
     * Passes a header-based failure through the overridable onRequestError hook, then reports only
     * the MSG_TEXT of the header the hook returns. The hook must not return null, because
     * getMSG_TEXT is called on its result. Always returns false.
     */
    public boolean onrequesterror(ANS_MSG_HDRModel return_message, int serviceId) {

        Log.i(TAG, "onRequestError api=" + return_message.toString());
        return_message = this.onRequestError(return_message);
        notify(false, return_message.getMSG_TEXT(), serviceId);
        return false;
    }

    /**
     * Success path for list payloads: the list passes through the overridable onRequestFinish
     * hook, and whatever the hook returns is delivered. The list is logged with toString first, so
     * it must not be null.
     */
    protected void onrequestfinish(List list, int serviceId) {
        Log.i(TAG, "onRequestFinish api=" + list.toString());
        list = this.onRequestFinish(list);
        notify(true, list, serviceId);
    }

    /**
     * The parameters are final so the anonymous Runnable can capture them. With a Handler,
     * delivery is deferred to the main looper, and this method returns before the callback runs.
     */
    private void notify(final boolean result, final Object obj, final int serviceId) {
        if (this.mHandler == null) {
            onResult(result, obj, serviceId);
        } else {
            this.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onResult(result, obj, serviceId);
                }
            });
        }
    }

    /**
     * Holding the instance lock keeps delivery and setCallBack from overlapping. When no callback
     * is set, the outcome is logged and dropped.
     */
    private synchronized void onResult(boolean result, Object obj, int serviceId) {
        if (this.mCallback == null) {
            Log.w(TAG, "the callback is null");
            return;
        }

        mCallback.onResult(result, obj, serviceId);
    }

    /**
     * Also changes the receiver for results already posted to the Handler but not yet run, because
     * onResult reads the field only when it executes.
     */
    public synchronized void setCallBack(RequestCallback callBack) {
        this.mCallback = callBack;
    }

    /**
     * Returns the header unchanged by default; a subclass may return a different header, for
     * example one with a rewritten MSG_TEXT, before it is reported.
     */
    public ANS_MSG_HDRModel onRequestError(ANS_MSG_HDRModel api) {
        return api;
    }

    /**
     * Returns the list unchanged by default. Only onrequestfinish(List) calls it, so the
     * model-based success overloads further down bypass it.
     */
    protected List onRequestFinish(List api) {
        return api;
    }

    /**
     * Variant for the second request format: it formats with onRequestFormat1, posts to the given
     * path and delivers the whole parsed model. Because jsonModel is declared as BaseModel, the
     * success call resolves to the onrequestfinish(BaseModel) overload, which skips the
     * onRequestFinish hook.
     */
    public void onProcess1(List<ICEParameterModel> parameter, int serviceId, String path) {
        BaseModel jsonModel = null;
        String json = null;
        String result = null;
        try {
            json = HttpToolEx.onRequestFormat1(parameter, String.valueOf(serviceId));
            result = HttpToolEx.executePostByClient1(json, path);
            Log.e("gcl", "request1111=: " + json + " result=: " + result + " typeToken " + typeToken);
            if (!TextUtils.isEmpty(result)) {
                jsonModel = new Gson().fromJson(result, typeToken);
                Log.e("gcl", "jsonModel=: " + jsonModel.toString());

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        }
        // A null model here means an empty reply; caught exceptions have already been reported.
        if (jsonModel == null) {
            onrequesterror("请求失败，请稍后在试!", serviceId);
            Log.e("gcl", "jsonModel error " + jsonModel);
        } else {
            onrequestfinish(jsonModel, serviceId);
            Log.e("gcl", "jsonModel " + jsonModel);
        }
    }

    /**
     * Works like onProcess1, but success also needs a non-null data section, and only its records
     * are passed on instead of the whole model.
     */
    public void onProcess6(List<ICEParameterModel> parameter, int serviceId, String path) {
        BaseModel jsonModel = null;
        String json = null;
        String result = null;
        try {
            json = HttpToolEx.onRequestFormat1(parameter, String.valueOf(serviceId));
            result = HttpToolEx.executePostByClient1(json, path);
            if (!TextUtils.isEmpty(result)) {
                jsonModel = new Gson().fromJson(result, typeToken);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        }
        if (jsonModel == null || jsonModel.getData() == null) {
            onrequesterror("请求失败，请稍后在试!", serviceId);
        } else {
            // A reply without data is reported as a failure above.
            onrequestfinish(jsonModel.getData().getRecords(), serviceId);
        }
    }

    /**
     * The formatted request is built only for the log line. The body actually posted through
     * executePostByClient2 is the value of the first parameter, so the list needs at least one
     * element; otherwise the index exception is reported as a failure.
     */
    public void onProcess7(List<ICEParameterModel> parameter, int serviceId, String path) {
        BaseModel jsonModel = null;
        String json = null;
        String result = null;
        try {
            json = HttpToolEx.onRequestFormat1(parameter, String.valueOf(serviceId));

            result = HttpToolEx.executePostByClient2(parameter.get(0).getValue(), path);
            Log.e("gcl", "request1111=: " + json + " result=: " + result + " typeToken " + typeToken);
            if (!TextUtils.isEmpty(result)) {
                jsonModel = new Gson().fromJson(result, typeToken);
                Log.e("gcl", "jsonModel=: " + jsonModel.toString());

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        }
        if (jsonModel == null || jsonModel.getData() == null) {
            onrequesterror("请求失败，请稍后在试!", serviceId);
            Log.e("gcl", "jsonModel error " + jsonModel);
        } else {
            // Success carries only the URL string from the data section. It goes straight to
            // notify, with no finish hook in between.
            notify(true, jsonModel.getData().getUrl(), serviceId);
            Log.e("gcl", "jsonModel " + jsonModel);
        }
    }

    /**
     * 获取优惠劵
     */
    public void onProcess4(List<ICEParameterModel> parameter, int serviceId, String path) {
        // The parse target is DiscountBaseModel, so typeToken must describe that class. Success
        // requires a non-null data section and delivers only that section.
        DiscountBaseModel jsonModel = null;
        String json = null;
        String result = null;
        try {
            json = HttpToolEx.onRequestFormat1(parameter, String.valueOf(serviceId));
            result = HttpToolEx.executePostByClient1(json, path);
            Log.e("gcl", "request1111=: " + json + " result=: " + result + " typeToken " + typeToken);
            if (!TextUtils.isEmpty(result)) {
                jsonModel = new Gson().fromJson(result, typeToken);
                Log.e("gcl", "jsonModel=: " + jsonModel.toString());

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        }
        if (jsonModel == null || jsonModel.getData() == null) {
            onrequesterror("请求失败，请稍后在试!", serviceId);
        } else {
            onrequestfinish(jsonModel.getData(), serviceId);
        }
    }

    /**
     * Parses an InvoiceSucc and delivers the whole object through onrequestfinish1. Unlike
     * onProcess6, no inner field is checked, so any non-empty reply that parses counts as success.
     */
    public void onProcess2(List<ICEParameterModel> parameter, int serviceId, String path) {
        InvoiceSucc invoiceSucc = null;
        String json = null;
        String result = null;
        try {
            json = HttpToolEx.onRequestFormat1(parameter, String.valueOf(serviceId));
            result = HttpToolEx.executePostByClient1(json, path);
            Log.e("gcl", "request1111=: " + json + " result=: " + result + " typeToken " + typeToken);
            if (!TextUtils.isEmpty(result)) {
                invoiceSucc = new Gson().fromJson(result, typeToken);
                Log.e("gcl", "jsonModel=: " + invoiceSucc.toString());

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        }
        if (invoiceSucc == null) {
            onrequesterror("请求失败，请稍后在试!", serviceId);
            Log.e("gcl", "jsonModel error " + invoiceSucc);
        } else {
            onrequestfinish1(invoiceSucc, serviceId);
            Log.e("gcl", "jsonModel " + invoiceSucc);
        }
    }

    /**
     * Same flow as onProcess2 with a VerifyCodeModel as the parse target, delivered through
     * onrequestfinish2.
     */
    public void onProcess8(List<ICEParameterModel> parameter, int serviceId, String path) {//    验证码
        VerifyCodeModel invoiceSucc = null;//实体类
        String json = null;
        String result = null;
        try {
            json = HttpToolEx.onRequestFormat1(parameter, String.valueOf(serviceId));
            result = HttpToolEx.executePostByClient1(json, path);
            Log.e("gcl", "request1111=: " + json + " result=: " + result + " typeToken " + typeToken);
            if (!TextUtils.isEmpty(result)) {
                invoiceSucc = new Gson().fromJson(result, typeToken);
                Log.e("gcl", "jsonModel=: " + invoiceSucc.toString());

            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
            return;
        }
        if (invoiceSucc == null) {
            onrequesterror("请求失败，请稍后在试!", serviceId);
            Log.e("gcl", "jsonModel error " + invoiceSucc);
        } else {
            onrequestfinish2(invoiceSucc, serviceId);
            Log.e("gcl", "jsonModel " + invoiceSucc);
        }
    }

    /**
     * No parsing is done: any non-empty reply text is delivered as the success value, and an empty
     * one is a failure. The error branches need no early return because nothing follows the try.
     */
    public void onProcessAli(List<ICEParameterModel> parameter, int serviceId, String url) {//    支付宝支付
        String json;
        String result;
        try {
            json = HttpToolEx.onRequestFormat1(parameter, String.valueOf(serviceId));
            result = HttpToolEx.executePostByClient1(json, url);
            Log.e("gcl", "request=: " + json + " result=: " + result);
            if (!TextUtils.isEmpty(result)) {
                notify(true, result, serviceId);
            } else {
                this.onrequesterror("请求失败，请稍后在试!", serviceId);
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        }
    }

    /**
     * Overload for a caller that has already built the request body. The text is posted as given,
     * with the same handling of empty replies and exceptions.
     */
    public void onProcessAli(int serviceId, String url, String json) {//    支付宝支付
        String result;
        try {
            result = HttpToolEx.executePostByClient1(json, url);
            ICELog.d("xy_tnar", "request=: " + json + " result=: " + result);
            if (!TextUtils.isEmpty(result)) {
                notify(true, result, serviceId);
            } else {
                this.onrequesterror("请求失败，请稍后在试!", serviceId);
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        }
    }

    /**
     * Success delivers a PayWxModel built from the reply by PayWxModel.fromPayReply. A
     * JSONException from that call is reported by the inner catch; any other exception reaches the
     * outer clauses, which report the same message.
     */
    public void onProcessWx(List<ICEParameterModel> parameter, int serviceId, String url) {//    微信支付
        String json;
        String result;

        try {
            json = HttpToolEx.onRequestFormat1(parameter, String.valueOf(serviceId));
            Log.e("gcl", "request=: " + json);
            result = HttpToolEx.executePostByClient1(json, url);
            Log.e("gcl", "request=: " + json + " result=: " + result);
            if (!TextUtils.isEmpty(result)) {
                try {
                    PayWxModel wxModel = PayWxModel.fromPayReply(result);
                    notify(true, wxModel, serviceId);
                } catch (JSONException e) {
                    this.onrequesterror("请求失败，请稍后在试!", serviceId);
                    return;
                }

            } else {
                this.onrequesterror("请求失败，请稍后在试!", serviceId);
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        }
    }

    /**
     * Overload that takes a ready request body; it otherwise follows the parameter-list form step
     * for step.
     */
    public void onProcessWx(int serviceId, String url, String json) {//    微信支付
        String result;

        try {
            Log.e("gcl", "request=: " + json + " url=: " + url);
            result = HttpToolEx.executePostByClient1(json, url);
            Log.e("gcl", "request=: " + json + " result=: " + result);
            if (!TextUtils.isEmpty(result)) {
                try {
                    PayWxModel wxModel = PayWxModel.fromPayReply(result);
                    notify(true, wxModel, serviceId);
                } catch (JSONException e) {
                    this.onrequesterror("请求失败，请稍后在试!", serviceId);
                    return;
                }

            } else {
                this.onrequesterror("请求失败，请稍后在试!", serviceId);
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        } catch (IOException e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
            this.onrequesterror("请求失败，请稍后在试!", serviceId);
        }
    }

    /**
     * Success path for whole models: it logs the model and delivers it unchanged, without calling
     * onRequestFinish. The model must be non-null because toString is called on it.
     */
    protected void onrequestfinish(BaseModel jsonModel, int serviceId) {
        Log.i(TAG, "onRequestFinish api=" + jsonModel.toString());
        notify(true, jsonModel, serviceId);
    }

    /**
     * Logs the invoice result and delivers it unchanged, also bypassing the onRequestFinish hook.
     */
    protected void onrequestfinish1(InvoiceSucc invoiceSucc, int serviceId) {
        Log.i(TAG, "onRequestFinish api=" + invoiceSucc.toString());
        notify(true, invoiceSucc, serviceId);
    }

    /**
     * Logs the verification-code result and delivers it unchanged, without any hook.
     */
    protected void onrequestfinish2(VerifyCodeModel invoiceSucc, int serviceId) {
        Log.i(TAG, "onRequestFinish api=" + invoiceSucc.toString());
        notify(true, invoiceSucc, serviceId);
    }

    /**
     * Reports a plain-text failure: the message itself is the delivered object, and no
     * onRequestError hook is applied, so a subclass that rewrites headers does not affect these
     * messages. Always returns false.
     */
    public boolean onrequesterror(String return_message, int serviceId) {

        Log.i(TAG, "onRequestError api=" + return_message.toString());
        notify(false, return_message, serviceId);
        return false;
    }
}
