/*
 * Runs network and upload requests one at a time on a single background HandlerThread. Callers
 * build a Transaction with a numeric code plus parameters, a request string or an attachment, and
 * pass it to requestTransaction, which wraps it in a Message and queues it on the handler. The
 * looper thread then calls doTransaction, which switches on the code to pick a callback method and
 * an endpoint address, or for code 100 starts an OSS upload. The singleton is built when the class
 * loads and its constructor starts the thread, so requests can be queued at once; onDestroy stops
 * the looper.
 */
package com.lanlatro.epark.wuzhong.logc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.io.OSSServices;
import com.lanlatro.epark.wuzhong.model.AttachmentModel;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.ice.model.ICEParameterModel;

import java.util.List;

public class BackgroundServices {

    private final static String TAG = "BackgroundServices";

    /**
     * Background thread whose looper runs every queued transaction; onCreate replaces it only when
     * it is null or no longer alive.
     */
    private HandlerThread mTransactionThread;
    /**
     * Handler bound to that thread's looper; requestTransaction and removeMessages reach it
     * through the singleton.
     */
    private TransactionHandler mTransactionHandler;

    /**
     * Carries one request to the worker thread: what selects the branch in doTransaction, and each
     * constructor fills only the fields its branches read, leaving the rest null.
     */
    public static class Transaction {
        public int what;

        public String request;
        /**
         * Read only by code 100; private, but still reachable from doTransaction because this is a
         * nested class of the same outer class.
         */
        private UploadFileListener listener;
        public AbstractRequestCallback callback;
        public Object object;
        public List<ICEParameterModel> params;

        public Transaction(int what) {
            this.what = what;
        }

        /**
         * Form for requests that send one prebuilt string, which codes 206 and 207 read.
         */
        public Transaction(int what,String request, AbstractRequestCallback callback) {
            this.what = what;
            this.callback = callback;
            this.request = request;
        }

        /**
         * Form for requests that hand a parameter list to the callback.
         */
        public Transaction(int what, List<ICEParameterModel> iceParameterModels, AbstractRequestCallback callback) {
            this.what = what;
            this.params = iceParameterModels;
            this.callback = callback;
        }

        /**
         * Form for an attachment upload: object must be an AttachmentModel, since doTransaction
         * casts it for code 100.
         */
        public Transaction(int what, Object object, UploadFileListener listener) {
            this.what = what;
            this.object = object;
            this.listener = listener;
        }
    }


    /**
     * Bound to the worker looper, so each handleMessage call and every callback it triggers runs
     * off the main thread, one message after another in queue order.
     */
    private class TransactionHandler extends Handler {

        public TransactionHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message queued by requestTransaction carries a Transaction in obj; the
            // message's own what is always 0 and is not used here.
            Transaction t = (Transaction) msg.obj;
            doTransaction(t);
        }
    }

    /**
     * Created eagerly at class load, which also starts the worker thread through the constructor.
     */
    private static BackgroundServices mInstance = new BackgroundServices();

    public static BackgroundServices getInstance() {
        return mInstance;
    }

    private BackgroundServices() {
        onCreate();
    }

    /**
     * Starts the worker thread and its handler unless one is already alive, so a repeated call
     * keeps the existing queue.
     */
    public void onCreate() {

        if (mTransactionThread == null || !mTransactionThread.isAlive()) {
            mTransactionThread = new HandlerThread("sender thread", Process.THREAD_PRIORITY_BACKGROUND);
            mTransactionThread.start();
            // HandlerThread.getLooper waits until the started thread has prepared its looper, so
            // the handler can be built right after start.
            mTransactionHandler = new TransactionHandler(mTransactionThread.getLooper());
        }

    }

    /**
     * Looper.quit drops messages still waiting, so queued transactions that have not started never
     * run; getInstance returns null afterwards.
     */
    public void onDestroy() {
        mTransactionThread.getLooper().quit();
        mTransactionThread = null;
        mInstance = null;
    }

    /**
     * Dispatches one transaction on the worker thread. Most codes build an address from
     * HttpToolEx.getsJavaBase or getsPayBase plus a path, or pass a fixed address through
     * MyApplication.server. They then call the callback method that matches the code, passing
     * params, the code and that address.
     */
    private void doTransaction(Transaction t) {
        Log.i(TAG, "doTransaction what=" + t.what);

        switch (t.what) {
            case 199:
                t.callback.onProcessAli(t.params, t.what, MyApplication.server("https://pay.example/mpay/api/wap/abcPay/14"));
                break;
            case 200:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "tParkPeccancyRecords/insert");
                break;
            case 201:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "tParkPeccancyRecords/query");
                break;
            case 202:
                t.callback.onProcessWx(t.params, t.what, HttpToolEx.getsPayBase() + "WeiXinAppService/WeiXinAppParkingPay");
                break;
            case 203:
                t.callback.onProcessAli(t.params, t.what, HttpToolEx.getsPayBase() + "AlipayService/AlipayParkingApp");
                break;
            case 204:
                t.callback.onProcessWx(t.params, t.what, HttpToolEx.getsPayBase() + "WeiXinAppService/WeiXinEscapeRepay");
                break;
            case 205:
                t.callback.onProcessAli(t.params, t.what, HttpToolEx.getsPayBase() + "AlipayService/AlipayEscapeRepay");
                break;
            case 206:
                // Argument order differs here: code first, then address, then the raw request
                // string instead of a parameter list; 207 follows the same pattern.
                t.callback.onProcessAli(t.what, HttpToolEx.getsPayBase() + "AlipayService/AlipayApp", t.request);
                break;
            case 207:
                t.callback.onProcessWx(t.what, HttpToolEx.getsPayBase() + "WeiXinAppService/WeiXinAppPay", t.request);
                break;
            case 208:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "tParkVisitHistory/insert");
                break;
            case 209:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "tAcctCarFeedback/insert");
                break;
            case 210://VIP微信支付
                t.callback.onProcessWx(t.params, t.what, HttpToolEx.getsPayBase() + "WeiXinAppService/WeiXinVIPAppPay");
                break;
            case 211://Vip支付宝支付
                t.callback.onProcessAli(t.params, t.what, HttpToolEx.getsPayBase() + "AlipayService/AlipayVIPAppPay");
                break;
            case 212:
                t.callback.onProcess6(t.params, t.what, MyApplication.server("http://203.0.113.10:8888/jbrArticle/queryByCatid"));
                break;
            case 213:
                t.callback.onProcess1(t.params, t.what, MyApplication.server("http://203.0.113.10:8888/jbrArticle/getDetailById"));
                break;
            case 214:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "tParkVisitHistory/query");
                break;
            case 215:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "tParkFeephone/queryByParkCode");
                break;
                 //电子发票申请
            case 216:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "invoiceHangTian/queryTCFForOpen");
                break;

            case 217:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "invoiceHangTian/queryYKForOpen");
                break;

            case 218:
                t.callback.onProcess2(t.params, t.what, HttpToolEx.getsJavaBase() + "invoiceHangTian/open");
                break;

            case 219:
                t.callback.onProcess1(t.params, t.what, HttpToolEx.getsJavaBase() + "invoiceHangTian/queryOpened");
                break;
            case 220:
                t.callback.onProcess4(t.params, t.what, HttpToolEx.getsJavaBase() + "tParkActivityDiscount/getMemberDiscountByYuE");
                break;
            case 221:
                t.callback.onProcess4(t.params, t.what, HttpToolEx.getsJavaBase() + "registeredForCoupon/getInviteDetailByInviteCustid");
                break;
            case 222:
                t.callback.onProcess7(t.params, t.what, HttpToolEx.getsJavaBase() + "oosFile/uploadFileToOos");
                break;
            // Uses object and listener instead of callback; the listener receives the upload
            // outcome.
            case 100:
                // upload one attachment to OSS
                AttachmentModel uploadAttachment = (AttachmentModel) t.object;
                OSSServices.getInstance().
                        resumableUpload(uploadAttachment.url, uploadAttachment.path, t.listener);
                break;
            case 223:
                t.callback.onProcess8(t.params, t.what, HttpToolEx.getsJavaBase() + "telecomMas/sendSmsCode");
                break;
            // Any code not listed above goes to the generic onProcess with params and code but no
            // address.
            default:
                t.callback.onProcess(t.params, t.what);
                break;

        }
    }

    /**
     * Queues t behind any pending transactions and returns at once; the work runs later on the
     * worker thread. context is not used. Message.obtain takes a pooled message instead of
     * allocating one.
     */
    public static void requestTransaction(Context context, Transaction t) {

        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = t;
        mInstance.mTransactionHandler.sendMessage(msg);
    }


    /**
     * Cancels t only while it is still waiting; a transaction the handler has already picked up
     * runs to the end. The match uses message code 0, the only code requestTransaction sends, and
     * compares obj by reference, so the same Transaction instance must be passed in.
     */
    public static void removeMessages(Transaction t) {
        if (mInstance.mTransactionHandler.hasMessages(0, t)) {
            mInstance.mTransactionHandler.removeMessages(0, t);
        }
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return -1;
    }
}
