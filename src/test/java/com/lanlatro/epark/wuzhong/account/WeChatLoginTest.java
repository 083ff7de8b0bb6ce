/*
 * A Robolectric test of WeChat login. It sets a WeChat account through UMServiceFactory, so
 * pressing the WeChat button on LoginActivity returns that openid. An unbound openid opens
 * BindPhoneNumberActivity, which registers a phone and password through the usual captcha and SMS
 * steps and then opens the old MainActivity. A second WeChat login with the same account then goes
 * straight to NewMainActivity as the same customer.
 */
package com.lanlatro.epark.wuzhong.account;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitSmsKey;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.captcha;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.freshMobile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.press;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.smsCode;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.ui.MainActivity;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.ui.park.AutoNavigationActivity;
import com.lanlatro.epark.wuzhong.ui.user.BindPhoneNumberActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** A2 log in with WeChat; A3 bind a phone number to a WeChat login not yet bound, then the old home page. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest extends ReplacementSetup {

    @Test
    public void unboundWeChatBindsAPhoneNumberThenLogsInDirectly() {
        String mobile = freshMobile();
        // The openid is built from the fresh mobile, so each run uses an openid the server has not
        // bound yet.
        String openid = "wx-" + mobile;
        Map<String, Object> account = new HashMap<String, Object>();
        account.put("openid", openid);
        account.put("nickname", "微信用户");
        account.put("sex", "1");
        account.put("headimgurl", "");
        // Set before the button is pressed; AccountSteps.reset clears it again.
        UMServiceFactory.setPlatformInfo(SHARE_MEDIA.WEIXIN, account);

        AppDriver.click(AppDriver.start(LoginActivity.class, null), R.id.imgLoginWeiXing);
        Intent toBind = opened(BindPhoneNumberActivity.class);
        // The bind screen receives the openid in the "wxno" extra.
        assertEquals(openid, toBind.getStringExtra("wxno"));
        BindPhoneNumberActivity bind = AppDriver.start(BindPhoneNumberActivity.class, toBind);

        String shown = captcha(bind, R.id.bind_code_img);
        awaitSmsKey();
        AppDriver.type(bind, R.id.et_bind_phone, mobile);
        AppDriver.type(bind, R.id.et_bind_randow_code, shown);
        AppDriver.type(bind, R.id.et_bind_phone_code, smsCode(bind, R.id.bt_get_bind_phone_code, mobile));
        AppDriver.type(bind, R.id.edt_bind_password, "wxpark01");
        AppDriver.type(bind, R.id.edt_bind_repassword, "wxpark01");
        press(bind, R.id.btnBindPhoneNumber);

        // the bind screen opens the old home page, whose auto-cruise button opens auto-cruise
        MainActivity home = AppDriver.start(MainActivity.class, opened(MainActivity.class));
        assertEquals(mobile, Cache.getUser().getPhone());
        AppDriver.click(home, R.id.main_nav_ib);
        opened(AutoNavigationActivity.class);
        // The customer id is kept so the second login can be matched to this account.
        String custId = Cache.getUser().getMemberId();

        // now bound: the next WeChat login goes straight in
        Cache.setUser(null);
        AppDriver.click(AppDriver.start(LoginActivity.class, null), R.id.imgLoginWeiXing);
        opened(NewMainActivity.class);
        assertEquals(custId, Cache.getUser().getMemberId());
    }
}
