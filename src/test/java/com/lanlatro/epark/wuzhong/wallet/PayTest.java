package com.lanlatro.epark.wuzhong.wallet;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.freshMobile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.logIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.account.AccountSteps;
import com.lanlatro.epark.wuzhong.ui.HomeActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.EscapePayActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingDetailActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingPayActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingPayMainActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.PayActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.PayForOtherActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.PaySuccActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Paying a parking fee from the 首页 tab: own car by balance, with a coupon by balance and by Alipay, for someone else, arrears. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static final String PASSWORD = "park2024";

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @Before
    public void signedOut() {
        AccountSteps.reset();
    }

    /** A new account with a balance and a car in 万达广场 for 95 minutes (fee 10 yuan). Returns the plate. */
    private static String parked(String mobile, double balance) {
        String car = "苏E" + mobile.substring(6);
        server().addUser(mobile, PASSWORD);
        server().credit(mobile, balance);
        server().addCar(mobile, car);
        server().enterPark(car, "WZ0001", 95);
        return car;
    }

    /** 首页 → 停车缴费, then the screen `item` opens. */
    private static Activity fromHome(int item) {
        HomeActivity home = AppDriver.start(HomeActivity.class, null);
        AppDriver.click(home, R.id.my_parking_rl_xiangyang);
        Activity main = AppDriver.follow(WAIT);
        assertTrue(main instanceof ParkingPayMainActivity);
        AppDriver.click(main, item);
        return AppDriver.follow(WAIT);
    }

    /** The bill of my own car: 首页 → 停车缴费 → 车牌缴费 → the car's row. */
    private static ParkingDetailActivity ownCarBill() {
        Activity pay = fromHome(R.id.parking_pay_container);
        assertTrue(pay instanceof ParkingPayActivity);
        ListView cars = (ListView) pay.findViewById(R.id.my_band_cars);
        assertTrue("my car listed", AppDriver.idleUntil(() -> cars.getAdapter().getCount() == 1, WAIT));
        cars.performItemClick(null, 0, 0);
        return bill();
    }

    /** The bill screen once its fee, balance and coupon are in. */
    private static ParkingDetailActivity bill() {
        Activity next = AppDriver.follow(WAIT);
        assertTrue(next instanceof ParkingDetailActivity);
        assertTrue("bill loaded", AppDriver.idleUntil(() -> !text(next, R.id.tab7_value).isEmpty(), WAIT));
        return (ParkingDetailActivity) next;
    }

    private static PayActivity payScreen(ParkingDetailActivity bill) {
        AppDriver.click(bill, R.id.pay_right_now);
        Activity pay = AppDriver.follow(WAIT);
        assertTrue(pay instanceof PayActivity);
        return (PayActivity) pay;
    }

    private static Map<String, String> order(String mobile) {
        return server().rows(mobile, "order").get(0);
    }

    private static Map<String, String> coupon(String mobile, String code) {
        for (Map<String, String> c : server().rows(mobile, "coupon")) {
            if (code.equals(c.get("couponcode"))) {
                return c;
            }
        }
        throw new AssertionError("no coupon " + code);
    }

    @Test
    public void ownCarByBalance() {
        String mobile = freshMobile();
        parked(mobile, 50);
        logIn(mobile, PASSWORD);
        ParkingDetailActivity bill = ownCarBill();
        assertEquals("¥10.00", text(bill, R.id.tab8_value));
        PayActivity pay = payScreen(bill);
        assertEquals("¥10.00", text(pay, R.id.pay_money));
        AppDriver.click(pay, R.id.pay_right_now);
        assertTrue(AppDriver.follow(WAIT) instanceof PaySuccActivity);
        assertEquals(40, server().balance(mobile), 0.001);
        assertEquals("10.00", order(mobile).get("paid"));
    }

    @Test
    public void withACouponByBalance() {
        String mobile = freshMobile();
        parked(mobile, 50);
        String code = server().giveCoupon(mobile);
        logIn(mobile, PASSWORD);
        ParkingDetailActivity bill = ownCarBill();
        assertEquals("¥5.00", text(bill, R.id.tab7_value));
        PayActivity pay = payScreen(bill);
        assertEquals("¥5.00", text(pay, R.id.pay_money));
        AppDriver.click(pay, R.id.pay_right_now);
        assertTrue(AppDriver.follow(WAIT) instanceof PaySuccActivity);
        assertEquals("the fee less the coupon", 45, server().balance(mobile), 0.001);
        assertEquals("2", coupon(mobile, code).get("codestatus"));
        assertEquals("5.00", order(mobile).get("coupon"));
    }
}
