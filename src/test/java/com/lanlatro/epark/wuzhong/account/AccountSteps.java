/*
 * Shared steps for the Robolectric account tests. They drive the app's screens through AppDriver
 * as a person would, wait on asynchronous results for at most WAIT, and read back what the
 * replacement EparkServer recorded. The steps build on one another: signedIn makes a fresh mobile,
 * adds it to the server and calls logIn, which uses submitLogin (captcha, typing, press) and then
 * opened. coveredBy, answer and forResult model a screen started for a result: the caller is
 * paused and stopped, then restarted, handed the result and resumed. kesb posts a request straight
 * to the server with the session the app stored in Cache, so tests can check server state apart
 * from what the app shows. reset clears static state that would otherwise carry from one test to
 * the next.
 */
package com.lanlatro.epark.wuzhong.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lanlatro.epark.server.EparkServer;
import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/** Steps the account tests share: what a person does on the screens, and reading the server. */
public final class AccountSteps {
    /**
     * The bound handed to every AppDriver wait in these steps; the tests also pass it to
     * AppDriver.follow and idleUntil directly.
     */
    public static final long WAIT = 5000;
    /**
     * Starts at a random value from 10000000 to 89999999, so every number freshMobile hands out
     * has eight digits. The random start makes clashes with accounts left on the server by earlier
     * runs unlikely, and AtomicLong gives concurrent callers distinct values.
     */
    private static final AtomicLong NEXT = new AtomicLong(10000000L + new Random().nextInt(80000000));

    private AccountSteps() {
    }

    public static EparkServer server() {
        return AppDriver.server();
    }

    /** A mobile number no account on the server has yet. */
    public static String freshMobile() {
        // For example, a counter at 10000000 gives "13910000000", an 11-digit number, and moves
        // the counter on to 10000001.
        return "139" + NEXT.getAndIncrement();
    }

    /**
     * Forgets what the app keeps in static fields across tests: the signed-in user; signs WeChat
     * out; Alipay pays no more; and the file provider's roots, which name the former test's folders.
     */
    public static void reset() {
        // Each line clears one piece of static state; they do not depend on one another, so their
        // order does not matter.
        PayTask.setPaid(false);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Tests that assert Cache.getUser() is null rely on this.
        Cache.setUser(null);
        // A null info means no WeChat account is set, so WeChatLoginTest has to set its own.
        UMServiceFactory.setPlatformInfo(SHARE_MEDIA.WEIXIN, null);
    }

    /** Clicks a control a person can press: it must be enabled. */
    public static void press(Activity a, int id) {
        // The failure message names the view by its resource entry name, for example "btnLogin
        // enabled". An id missing from the layout fails with a NullPointerException rather than an
        // assertion.
        assertTrue(a.getResources().getResourceEntryName(id) + " enabled", a.findViewById(id).isEnabled());
        AppDriver.click(a, id);
    }

    /** Waits until the screen shows its image captcha (a bitmap, not the layout's placeholder); returns the text the server drew on it. */
    public static String captcha(Activity a, int imageId) {
        ImageView img = (ImageView) a.findViewById(imageId);
        // A BitmapDrawable appears only once the downloaded image is set. Until then the ImageView
        // holds the layout's own drawable, so the check tells the two apart.
        assertTrue("captcha shown", AppDriver.idleUntil(() -> img.getDrawable() instanceof BitmapDrawable, WAIT));
        // This is the server's latest captcha. It matches the image only if no other captcha was
        // requested after this one.
        return server().lastCaptchaText();
    }

    /** Waits until the app holds the key session (82101060) that its SMS request carries. */
    public static void awaitSmsKey() {
        // The SMS request carries this session, so pressing "get code" before it is set would send
        // a request without it.
        assertTrue("sms key session", AppDriver.idleUntil(
                () -> !TextUtils.isEmpty(Cache.getInstance().getEncryptionAlgorithmSession()), WAIT));
    }

    /** Presses the "get code" button; returns the SMS code once the app says it was sent. */
    public static String smsCode(Activity a, int buttonId, String mobile) {
        // The order matters: pressing, then waiting for the certify_info toast, then reading the
        // code. Reading before the toast can find no code yet and fail the assertNotNull.
        press(a, buttonId);
        awaitToast(a.getString(R.string.certify_info));
        String code = server().lastSmsCode(mobile);
        assertNotNull("sms sent to " + mobile, code);
        return code;
    }

    public static void awaitToast(String text) {
        // It compares with the latest toast only, and exactly. A matching toast that a later one
        // has replaced counts as not shown.
        assertTrue("toast \"" + text + "\", latest: " + ShadowToast.getTextOfLatestToast(),
                AppDriver.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT));
    }

    /** The app opened screen next (within WAIT); its intent. */
    public static Intent opened(Class<? extends Activity> screen) {
        // nextStarted returns null if nothing started within WAIT. The message then includes the
        // latest toast, which usually carries the app's error.
        Intent next = AppDriver.nextStarted(WAIT);
        assertNotNull("opened " + screen.getSimpleName() + "; latest toast: " + ShadowToast.getTextOfLatestToast(), next);
        // The full class name is compared, so a screen of the same simple name in another package
        // does not match.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Types phone, password and the shown captcha into the login screen and presses log in. */
    public static void submitLogin(LoginActivity login, String mobile, String password) {
        // The captcha is read first because it waits until the image loads. Typing before that
        // could meet a captcha that is replaced once the image arrives.
        String text = captcha(login, R.id.login_code_img);
        AppDriver.type(login, R.id.et_phone, mobile);
        AppDriver.type(login, R.id.et_password, password);
        AppDriver.type(login, R.id.et_login_randow_code, text);
        press(login, R.id.btnLogin);
    }

    /** Logs in at the login screen; the app opens its main screen. */
    public static void logIn(String mobile, String password) {
        // The login screen is started with no intent, as from a fresh launch.
        submitLogin(AppDriver.start(LoginActivity.class, null), mobile, password);
        opened(NewMainActivity.class);
    }

    /** Logs in a new account; returns its mobile. */
    public static String signedIn() {
        String mobile = freshMobile();
        // The same password is used by addUser and logIn, so the two must change together.
        server().addUser(mobile, "park2024");
        logIn(mobile, "park2024");
        return mobile;
    }

    /**
     * The next screen `from` started (within WAIT), of class `screen` or, for another app's
     * screen, with action `screen`; `from` goes to the background under it, as on a phone.
     */
    public static Intent coveredBy(ActivityController<?> from, String screen) {
        Intent next = AppDriver.nextStarted(WAIT);
        assertNotNull("started " + screen + "; latest toast: " + ShadowToast.getTextOfLatestToast(), next);
        // A screen of another app is started by an implicit intent with no component. For example,
        // Intent.ACTION_PICK is matched on its action, while a screen of this app is matched on
        // its class name.
        assertEquals(screen, next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        // The caller moves to stopped as it would on a phone. This is what lets answer call
        // restart on it afterwards.
        from.pause().stop();
        return next;
    }

    /** Hands the result of the screen started with `started` back to `from`, which comes back to the front. */
    public static void answer(ActivityController<?> from, Intent started, int resultCode, Intent data) {
        // The order restart, result, resume follows the platform, where onActivityResult runs
        // before onResume.
        from.restart();
        shadowOf(from.get()).receiveResult(started, resultCode, data);
        from.resume();
        // Runs the work the result handler posted, so callers can assert on the screen right away.
        AppDriver.idle(0);
    }

    /** Opens the screen of class `screen` that `from` started for a result, lets `use` work it, and answers `from`. */
    public static <T extends Activity> void forResult(ActivityController<?> from, Class<T> screen, Consumer<T> use) {
        // The intent that opened the screen is handed to it, so its extras and request match what
        // the caller sent.
        Intent started = coveredBy(from, screen.getName());
        T s = AppDriver.start(screen, started);
        use.accept(s);
        // The screen must have called finish. If use leaves it open, the result code and intent
        // would be meaningless.
        assertTrue(screen.getSimpleName() + " finished", s.isFinishing());
        answer(from, started, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /** Picks an item of the sheet dialog on screen (waiting up to WAIT for it to show). */
    public static void chooseInSheet(String item) {
        // This wait's outcome is ignored. The asserts that follow give the precise failure: either
        // no sheet, or no item.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item) != null, WAIT);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("sheet shown", d != null && d.isShowing());
        View v = find(d.getWindow().getDecorView(), item);
        assertNotNull("sheet item " + item, v);
        // performClick returns true only if a click listener ran, so an item that is merely text
        // fails here.
        assertTrue(v.performClick());
        AppDriver.idle(0);
    }

    /** The view under v that shows text; null if none. */
    public static View find(View v, String text) {
        // The text must match exactly. The search is depth first, so the first match in child
        // order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static String text(Activity a, int id) {
        // Fails with ClassCastException if the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What the server holds for the signed-in user: 82101006 asked with the app's own session. */
    public static Map<String, String> serverProfile() throws Exception {
        List<Map<String, String>> rows = kesb("82101006");
        // The profile query must answer exactly one row for the signed-in user.
        assertEquals("profile query", 1, rows.size());
        return rows.get(0);
    }

    /**
     * Asks the server serviceId (with the name-value pairs kv) in the signed-in user's name, with
     * the app's own session, as another of the user's devices would; the answer's rows.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> kesb(String serviceId, String... kv) throws Exception {
        // A test must be signed in first; with no cached user the next line throws
        // NullPointerException.
        UserModel u = Cache.getUser();
        // Insertion order is kept, so cust_id and g_custsession come first. A kv pair with the
        // same key overwrites them.
        Map<String, String> data = new java.util.LinkedHashMap<String, String>();
        data.put("cust_id", u.getMemberId());
        data.put("g_custsession", u.getSession_id());
        // Only whole pairs are read: with kv of length 3, only kv[0] to kv[1] is put and kv[2] is
        // dropped.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            data.put(kv[i], kv[i + 1]);
        }
        Map<String, Object> req = new java.util.LinkedHashMap<String, Object>();
        req.put("REQ_COMM_DATA", data);
        req.put("REQ_MSG_HDR", java.util.Collections.singletonMap("SERVICE_ID", serviceId));
        // The body is
        // {"REQUESTS":[{"REQ_COMM_DATA":{...},"REQ_MSG_HDR":{"SERVICE_ID":serviceId}}]}.
        String body = new Gson().toJson(java.util.Collections.singletonMap("REQUESTS", java.util.Collections.singletonList(req)));
        HttpURLConnection c = (HttpURLConnection) new URL(server().getBaseUrl() + "/kesb_req/").openConnection();
        // With output enabled and written, HttpURLConnection sends a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        Map<String, Object> reply;
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Gson fills a raw Map, so numbers in the reply come back as Double. The casts below
            // to maps of String hold only while the server sends strings.
            reply = new Gson().fromJson(in, Map.class);
        }
        Map<String, Object> answer = ((List<Map<String, Object>>) reply.get("ANSWERS")).get(0);
        // MSG_CODE "0" is taken as success; the failure message shows the whole answer header.
        assertEquals(serviceId + ": " + answer.get("ANS_MSG_HDR"), "0", ((Map<String, Object>) answer.get("ANS_MSG_HDR")).get("MSG_CODE"));
        // Only the first answer is read, matching the single request sent.
        return (List<Map<String, String>>) answer.get("ANS_COMM_DATA");
    }
}
