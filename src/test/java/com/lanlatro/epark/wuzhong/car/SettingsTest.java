/*
 * Robolectric tests that walk from the 我的 and 首页 tabs and the login screen into settings,
 * feedback, web pages and news, checking both what the screens show and what the replacement
 * server holds. Robolectric only records the intents the app starts, so each step clicks a view
 * and then starts the next screen with the intent that opened(...) returns, through
 * AppDriver.start, which creates, starts and resumes it. Every wait goes through
 * AppDriver.idleUntil with WAIT as its limit, so replies from worker threads reach the main looper
 * before anything is asserted. The web-page tests take the JavaScript bridge from the WebView
 * shadow and call it directly.
 */
package com.lanlatro.epark.wuzhong.car;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.model.ComplaintsModel;
import com.lanlatro.epark.wuzhong.model.NewsModel;
import com.lanlatro.epark.wuzhong.ui.AboutUsActivity;
import com.lanlatro.epark.wuzhong.ui.ContactServiceActivity;
import com.lanlatro.epark.wuzhong.ui.HomeActivity;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.lanlatro.epark.wuzhong.ui.MySettingActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.user.RegisterActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.FeedbackNewActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HistoryRecordActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HtmlTagActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MineActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.QrcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Settings, feedback, web pages and news, from the 我的 and 首页 tabs and the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ReplacementSetup {

    @Test
    public void logOutClosesTheSessionOnTheServer() {
        signedIn();
        // The session id is read before logging out, because afterwards Cache.getUser() is null
        // and the id could no longer be handed to the server.
        String session = Cache.getUser().getSession_id();
        // MineActivity is built only so that clicking its settings row starts MySettingActivity;
        // the controller is not driven any further.
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        AppDriver.click(mine.get(), R.id.my_setting_container);
        MySettingActivity settings = AppDriver.start(MySettingActivity.class, opened(MySettingActivity.class));

        // The log-out row is pressed through CarTest.choose, with 退出 as the choice to make.
        CarTest.choose(settings, R.id.setting_logout, "退出");

        assertTrue(settings.isFinishing());
        assertNull(Cache.getUser());
        // The server's session closes on a worker thread, so this polls for up to WAIT instead of
        // checking once.
        assertTrue("the server closed the session", AppDriver.idleUntil(() -> !server().sessionOpen(session), WAIT));
        // Checked again after the wait, so that a late reply putting a user back in the cache
        // would fail the test.
        assertNull("the user stays signed out", Cache.getUser());
    }

    @Test
    public void feedbackIsSentAndListedInItsHistory() {
        signedIn();
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        AppDriver.click(mine.get(), R.id.my_help_container);
        AppDriver.click(AppDriver.start(ContactServiceActivity.class, opened(ContactServiceActivity.class)), R.id.service_feedback);
        ActivityController<FeedbackNewActivity> screen = CarTest.shown(FeedbackNewActivity.class);
        FeedbackNewActivity feedback = screen.get();

        AppDriver.type(feedback, R.id.feedback_title, "入口指引");
        AppDriver.type(feedback, R.id.feedback_content, "东吴北路入口处缺少指示牌");
        // Sending before a type is chosen must be refused, and pressFor is given the prompt the
        // screen has to show.
        CarTest.pressFor(feedback, R.id.send_btn, "请先选择您问题的类型!");
        CarTest.choose(feedback, R.id.feedback_type_container, "建议");
        AppDriver.click(feedback, R.id.send_btn);
        // The success page is a fragment of the same screen, so the test polls until its view is
        // shown once the server has replied.
        assertTrue("the success page shows", AppDriver.idleUntil(() ->
                feedback.getSupportFragmentManager().findFragmentById(R.id.feedback_succ_fragment).getView().isShown(), WAIT));

        // back on the screen later: its history tab lists what was sent
        screen.pause().stop().restart().start().resume();
        feedback.findViewById(R.id.feedback_history_tab).performClick(); // a radio tab: it checks itself
        // The history list sits in a fragment of this screen, inside a pull-to-refresh wrapper, so
        // refreshableList takes the ListView out of it.
        ListView history = AppDriver.refreshableList(feedback.getSupportFragmentManager()
                .findFragmentById(R.id.feedback_history_fragment).getView().findViewById(R.id.vLvShareParking));
        // Adapter positions count the header rows, so the newest feedback is at
        // getHeaderViewsCount(). The test polls until that item is a ComplaintsModel holding the
        // content typed above.
        assertTrue("history lists the feedback", AppDriver.idleUntil(() -> history.getAdapter().getItem(history.getHeaderViewsCount()) instanceof ComplaintsModel
                && "东吴北路入口处缺少指示牌".equals(((ComplaintsModel) history.getAdapter().getItem(history.getHeaderViewsCount())).getContent()), WAIT));
        // The row view is built straight from the adapter, so its status text can be read without
        // the list being laid out.
        assertEquals("a new feedback is in hand", "处理中", ((TextView) history.getAdapter()
                .getView(history.getHeaderViewsCount(), null, history).findViewById(R.id.feedback_status)).getText().toString());
    }

    @Test
    public void lawPageComesFromTheReplacementAndItsBridgeAsksForALogin() throws Exception {
        // A null intent makes AppDriver.start build a plain intent for LoginActivity.
        LoginActivity login = AppDriver.start(LoginActivity.class, null);
        AppDriver.click(login, R.id.btnFunction);
        RegisterActivity register = AppDriver.start(RegisterActivity.class, opened(RegisterActivity.class));
        // Calling the first ClickableSpan's onClick stands for tapping the link in the register
        // notice.
        TextView announce = (TextView) register.findViewById(R.id.tv_register_announce);
        ((Spanned) announce.getText()).getSpans(0, announce.length(), ClickableSpan.class)[0].onClick(announce);

        HtmlActivity page = AppDriver.start(HtmlActivity.class, opened(HtmlActivity.class));
        WebView web = (WebView) page.findViewById(R.id.wvContent);
        // Under Robolectric the WebView renders nothing, so its shadow's last loaded URL shows
        // which address the screen asked for.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server().getBaseUrl() + "/park_weixin/law.html", url);
        // The same address is fetched over HTTP from the in-process server, which proves the page
        // comes from there and carries the law text.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("法律声明及隐私政策"));
        }

        // The bridge registered as jsCallback is reached by reflection and called with an empty
        // argument. No user is signed in during this test, and the next line expects the login
        // screen to be started.
        Object bridge = shadowOf(web).getJavascriptInterface("jsCallback");
        bridge.getClass().getMethod("getJAVAParamters", String.class).invoke(bridge, "");
        opened(LoginActivity.class);
    }

    @Test
    public void aTopicPageFillsItsLinkWithAUserFieldThroughTheBridge() throws Exception {
        String mobile = signedIn();
        // banner waits for the pages, then steps through them until a TopicModel tag has this
        // title. performClick returns true only if a click listener ran.
        assertTrue(AppDriver.banner(AppDriver.start(HomeActivity.class, null), topic -> "月卡办理指南".equals(topic.getTitle())).performClick());
        HtmlActivity page = AppDriver.start(HtmlActivity.class, opened(HtmlActivity.class));
        // The bridge is cast to its own type so the test can call it as the page would.
        HtmlActivity.CallbackJavascriptInterface bridge = (HtmlActivity.CallbackJavascriptInterface)
                shadowOf((WebView) page.findViewById(R.id.wvContent)).getJavascriptInterface("jsCallback");
        // The link ends in mobile=, so appending the field's value gives the address that is
        // finally opened.
        String link = "http://app-one.example/topic/monthcard.html?mobile=";

        // The JSON asks for the field named mobile, so the confirm dialog should come up holding
        // the signed-in number.
        askFromThePage(bridge, "{\"url\":\"" + link + "\",\"data\":\"mobile\",\"title\":\"确认手机号\",\"version\":\"2.4.0\"}");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(mobile, ((EditText) confirm.findViewById(R.id.edit_msg)).getText().toString());
        confirm.findViewById(R.id.btn_pos).performClick();
        // Confirming starts a screen whose data is the link with the number appended; for a number
        // 13800012345 that is the link followed by 13800012345.
        assertEquals(link + mobile, AppDriver.nextStarted(WAIT).getDataString());

        // a field the app does not hold leaves the box empty
        askFromThePage(bridge, "{\"url\":\"" + link + "\",\"data\":\"email\",\"title\":\"邮箱\",\"version\":\"2.4.0\"}");
        // email is a field the app does not fill, so the same dialog opens with an empty box.
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_msg)).getText().toString());
    }

    /** The page calls the bridge as a WebView does, on a thread of its own; the screen then settles. */
    private static void askFromThePage(HtmlActivity.CallbackJavascriptInterface bridge, String json) throws Exception {
        // thrown carries a failure back to the test thread, because an exception on the other
        // thread would only end that thread.
        Throwable[] thrown = new Throwable[1];
        Thread webView = new Thread(() -> {
            try {
                bridge.getJAVAParamters(json);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        webView.start();
        // join makes sure the bridge call has returned before the looper runs, so whatever it
        // posted to the main thread is already queued.
        webView.join();
        if (thrown[0] != null) {
            throw new AssertionError("the bridge failed on the page's thread", thrown[0]);
        }
        // idle(0) runs the main looper at least once, so a dialog or screen start posted by the
        // bridge happens before the caller asserts.
        AppDriver.idle(0);
    }

    @Test
    public void moreNewsOpensTheArticleOfTheRowTapped() {
        AppDriver.click(AppDriver.start(HomeActivity.class, null), R.id.more_news);
        HistoryRecordActivity news = AppDriver.start(HistoryRecordActivity.class, opened(HistoryRecordActivity.class));
        ListView rows = AppDriver.refreshableList(news.findViewById(R.id.vLvShareParking));
        // Index 1 is the second data row; tapRow adds the header count to it and waits until the
        // list has that many rows.
        AppDriver.tapRow(rows, 1);

        Intent article = opened(HtmlTagActivity.class);
        // The title is read at the same position tapRow clicked, header rows plus one, so it
        // belongs to the row that was tapped.
        String title = ((NewsModel) rows.getAdapter().getItem(rows.getHeaderViewsCount() + 1)).getTitle();
        assertEquals(title, article.getStringExtra(HtmlTagActivity.HTML_TAG_TITLE));
    }

    @Test
    public void theQrCodeInAboutUsGivesTheDownloadPage() throws Exception {
        signedIn();
        AppDriver.click(Robolectric.buildActivity(MineActivity.class).setup().get(), R.id.my_setting_container);
        AppDriver.click(AppDriver.start(MySettingActivity.class, opened(MySettingActivity.class)), R.id.setting_about);
        AppDriver.click(AppDriver.start(AboutUsActivity.class, opened(AboutUsActivity.class)), R.id.about_qrcode);
        QrcodeActivity qr = AppDriver.start(QrcodeActivity.class, opened(QrcodeActivity.class));

        // The QR image is read back as a bitmap from the ImageView's drawable.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.download_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing decodes the pixels. If it finds no code it throws, and that fails the test.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // Only the ending is checked, so the test does not depend on which host the link names.
        assertTrue(text, text.endsWith("/park_weixin/app/goSuitableUrl.do"));
    }
}
