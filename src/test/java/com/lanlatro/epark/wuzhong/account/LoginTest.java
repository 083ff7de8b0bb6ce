/*
 * Robolectric tests of the two login paths against the replacement server. The first is phone,
 * password and image captcha on LoginActivity. The second is phone, captcha and SMS code on
 * OtherLoginActivity. Each test makes a fresh account, drives the screen with AccountSteps, and
 * then checks the opened screen, the cached user and what the app or server kept.
 */
package com.lanlatro.epark.wuzhong.account;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitSmsKey;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.captcha;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.freshMobile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.press;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.smsCode;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.submitLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ice.util.ICEPreferences;
import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.user.OtherLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1 log in with phone, password and image captcha; A4 log in with phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ReplacementSetup {

    @Test
    public void passwordAndCaptchaLogInOpensMainScreenAndRemembersTheLogin() {
        String mobile = freshMobile();
        // addUser returns the customer id that the cached user must later carry.
        String custId = server().addUser(mobile, "park2024");

        submitLogin(AppDriver.start(LoginActivity.class, null), mobile, "park2024");

        opened(NewMainActivity.class);
        assertEquals(custId, Cache.getUser().getMemberId());
        assertEquals(mobile, Cache.getUser().getPhone());
        ICEPreferences prefs = new ICEPreferences();
        // The login name is kept in ICEPreferences as typed. The password is not kept as typed but
        // as Tool.MD5 of it, which the next line checks.
        assertEquals(mobile, prefs.getData(LoginActivity.TAG_LOGIN_NAME, ""));
        assertEquals(Tool.MD5("park2024"), prefs.getData(LoginActivity.TAG_LOGIN_PASSWORD, ""));
    }

    @Test
    public void wrongCaptchaIsRefusedOnTheScreenWithoutLoggingIn() {
        String mobile = freshMobile();
        server().addUser(mobile, "park2024");
        LoginActivity login = AppDriver.start(LoginActivity.class, null);
        String shown = captcha(login, R.id.login_code_img);
        AppDriver.type(login, R.id.et_phone, mobile);
        AppDriver.type(login, R.id.et_password, "park2024");
        // This always types a code different from the one shown: "1111" if the captcha reads
        // "0000", otherwise "0000".
        AppDriver.type(login, R.id.et_login_randow_code, shown.equals("0000") ? "1111" : "0000");

        press(login, R.id.btnLogin);

        awaitToast("验证码不正确!");
        // the password is right, so a login request would have opened the main screen
        assertNull(AppDriver.nextStarted(1500));
        // The cache stays empty, so nothing of the user was stored either.
        assertNull(Cache.getUser());
    }

    @Test
    public void smsCodeLogInFromOtherLoginOpensMainScreen() {
        String mobile = freshMobile();
        String custId = server().addUser(mobile, "park2024");
        AppDriver.click(AppDriver.start(LoginActivity.class, null), R.id.other_login_text);
        // follow returns the screen the click started, built from its intent.
        OtherLoginActivity other = (OtherLoginActivity) AppDriver.follow(AccountSteps.WAIT);

        // the image captcha loads by itself when the screen shows
        String shown = captcha(other, R.id.old_login_code_img);
        // The SMS request needs this session, so waiting for it must come before smsCode presses
        // the button.
        awaitSmsKey();
        AppDriver.type(other, R.id.et_phone, mobile);
        // The image captcha must be typed before "get code" is pressed; smsCode only presses the
        // button.
        AppDriver.type(other, R.id.et_old_login_randow_code, shown);
        String code = smsCode(other, R.id.bt_get_captchas, mobile);
        AppDriver.type(other, R.id.et_captchas, code);
        press(other, R.id.btnLogin);

        opened(NewMainActivity.class);
        assertEquals(custId, Cache.getUser().getMemberId());
        assertNull("the code is used up", server().lastSmsCode(mobile));
    }
}
