/*
 * Checks the framework helpers the app's jobs build on. ICEJson is fed one nested answer and read
 * by slash paths, where each segment is an object key or an array index. ICEDate is parsed, read
 * and formatted. ICEThreadModel runs a listener on a worker thread and must deliver its message
 * through the given handler on the main thread.
 */
package com.ice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.util.ICEDate;
import com.ice.util.ICEJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The framework rules the jobs rest on: JSON paths, dates, and the worker thread's hand-back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ICEFrameworkTest {

    @Test
    public void jsonPathsIndexArraysAndKeysAndCountArrays() {
        ICEJson json = new ICEJson();
        json.parsingJson("{\"ANSWERS\":[{\"ANS_MSG_HDR\":{\"MSG_CODE\":\"0\"},"
                + "\"ANS_COMM_DATA\":[{\"name\":\"a\",\"fee\":2.5},{\"name\":\"b\"}]}],\"result\":{\"n\":3}}");
        assertEquals("0", json.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"));
        assertEquals("b", json.getValue("/ANSWERS/0/ANS_COMM_DATA/1/name"));
        // Asked for an int at a path that ends on an array, getValueToInt gives the array's
        // length, here two entries.
        assertEquals(2, json.getValueToInt("/ANSWERS/0/ANS_COMM_DATA"));
        assertEquals(2.5, json.getValueToDouble("/ANSWERS/0/ANS_COMM_DATA/0/fee"), 0);
        assertEquals(3, json.getValueToInt("/result/n"));
        // A path that ends on an object returns that object as compact JSON text.
        assertEquals("{\"n\":3}", json.getValue("/result"));
        // missing values: null strings and zero numbers, also on a missing array
        assertNull(json.getValue("/ANSWERS/0/ANS_COMM_DATA/5/name"));
        assertNull(json.getValue("/ANSWERS/x"));
        assertEquals(0, json.getValueToInt("/nothing"));
        // Parsing null drops the earlier document: every path, even one that held an array, now
        // reads as missing.
        json.parsingJson(null);
        assertNull(json.getValue("/flag"));
        assertEquals(0, json.getValueToInt("/ANSWERS/0/ANS_COMM_DATA"));
    }

    @Test
    public void dateParsesAndFormats() {
        ICEDate date = new ICEDate("20180305143009", "yyyyMMddHHmmss");
        assertEquals(3, date.getMonth());
        assertEquals(5, date.getDayToMonth());
        assertEquals(14, date.getHour());
        assertEquals(30, date.getMinute());
        assertEquals("2018-03-05 14:30", date.getDateToFormat("yyyy-MM-dd HH:mm"));
        ICEDate later = new ICEDate("201803051431", "yyyyMMddHHmm");
        // 14:31:00 minus 14:30:09 is 51 seconds; a format without seconds reads them as zero.
        assertEquals(51 * 1000L, later.getTimestamp() - date.getTimestamp());
        // A round trip through Calendar keeps the timestamp.
        assertEquals(date.getTimestamp(), new ICEDate(date.toCalendar()).getTimestamp());
    }

    @Test
    public void threadResultReachesTheHandlersThread() throws Exception {
        final Thread[] worker = new Thread[1];
        final Thread[] receiver = new Thread[1];
        final CountDownLatch sent = new CountDownLatch(1);
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                receiver[0] = Thread.currentThread();
                assertEquals("rowcount=1", msg.obj);
            }
        };
        ICEThreadModel model = new ICEThreadModel(handler);
        model.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler h) {
                worker[0] = Thread.currentThread();
                // The message carries what 1 and the text "rowcount=1", built from the first
                // parameter's name and value.
                h.sendMessage(h.obtainMessage(1, params.get(0).getName() + "=" + params.get(0).getValue()));
                sent.countDown();
            }
        });
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        params.add(new ICEParameterModel("rowcount", Integer.valueOf(1)));
        model.startICEThread(params);
        // Waits for the worker to post; the message then sits in the main queue until the looper
        // is run.
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        // Delivers the queued message, so handleMessage records its thread and checks the text at
        // this point.
        ShadowLooper.idleMainLooper();
        assertTrue(worker[0] != Looper.getMainLooper().getThread());
        assertSame(Looper.getMainLooper().getThread(), receiver[0]);
    }
}
