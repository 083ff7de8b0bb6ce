/*
 * Robolectric tests of registration and password reset, both reached from LoginActivity. Each goes
 * through image captcha, the SMS key session and an SMS code before submitting. Registration must
 * open the main screen with a cached user that the server also holds. Reset must return to the
 * login screen, where the old password is refused and the new one logs in.
 */
package com.lanlatro.epark.wuzhong.account;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitSmsKey;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.captcha;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.freshMobile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.press;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.serverProfile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.smsCode;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.submitLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.ui.user.FindPasswordActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.user.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A5 register (then auto-login); A6 reset a forgotten password (the old one is then refused). */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetTest extends ReplacementSetup {

    @Test
    public void registerCreatesTheAccountAndLogsIn() throws Exception {
        String mobile = freshMobile();
        // On the login screen btnFunction opens registration.
        AppDriver.click(AppDriver.start(LoginActivity.class, null), R.id.btnFunction);
        RegisterActivity reg = (RegisterActivity) AppDriver.follow(WAIT);

        String shown = captcha(reg, R.id.code_img);
        awaitSmsKey();
        AppDriver.type(reg, R.id.et_register_phone, mobile);
        AppDriver.type(reg, R.id.et_register_randow_code, shown);
        // smsCode runs before the phone-code field is typed. By then the phone and captcha fields
        // it needs are already filled.
        AppDriver.type(reg, R.id.et_register_phone_code, smsCode(reg, R.id.bt_get_phone_code, mobile));
        AppDriver.type(reg, R.id.edt_register_password, "newpark1");
        AppDriver.type(reg, R.id.edt_register_repassword, "newpark1");
        press(reg, R.id.btnRegister);

        opened(NewMainActivity.class);
        assertEquals(mobile, Cache.getUser().getPhone());
        assertFalse(Cache.getUser().getMemberId().isEmpty());
        Map<String, String> held = serverProfile();
        // The server's profile for the app's session must be the same customer the app cached,
        // with the registered mobile.
        assertEquals(Cache.getUser().getMemberId(), held.get("cust_id"));
        assertEquals(mobile, held.get("mobile"));
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        String mobile = freshMobile();
        server().addUser(mobile, "oldpark1");
        // forget_pwd opens the reset screen.
        AppDriver.click(AppDriver.start(LoginActivity.class, null), R.id.forget_pwd);
        FindPasswordActivity find = (FindPasswordActivity) AppDriver.follow(WAIT);

        String shown = captcha(find, R.id.find_pwd_code_img);
        awaitSmsKey();
        AppDriver.type(find, R.id.et_find_pwd_phone, mobile);
        AppDriver.type(find, R.id.et_find_pwd_randow_code, shown);
        AppDriver.type(find, R.id.et_find_pwd_phone_code, smsCode(find, R.id.bt_get_find_pwd_phone_code, mobile));
        AppDriver.type(find, R.id.edt_find_pwd_password, "newpark2");
        AppDriver.type(find, R.id.edt_find_pwd_repassword, "newpark2");
        press(find, R.id.btnFindPWD);

        awaitToast("重置成功!");
        // The reset screen opens LoginActivity; its intent starts the login screen used below.
        Intent back = opened(LoginActivity.class);
        LoginActivity login = AppDriver.start(LoginActivity.class, back);
        // the old password: refused, and the screen says so
        submitLogin(login, mobile, "oldpark1");
        awaitToast("用户名或密码错误");
        assertNull(Cache.getUser());
        // With a wait of 0, this only checks that no screen was started by the refused login.
        assertNull(AppDriver.nextStarted(0));

        // The phone and captcha already typed stay in their fields; only the password is replaced.
        AppDriver.type(login, R.id.et_password, "newpark2");
        press(login, R.id.btnLogin);
        opened(NewMainActivity.class);
        assertEquals(mobile, Cache.getUser().getPhone());
    }
}
