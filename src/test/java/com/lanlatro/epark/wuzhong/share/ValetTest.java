/*
 * Robolectric tests of valet parking ordered from the nearby screen. Each test starts signed in
 * with a car, located at a fixed spot, with the valet page listing two sites, and then drives the
 * site list, the order's status page and the pay and rating screens. The replacement server both
 * answers the app and moves the order along: valetStep, valetBegan and credit change the server's
 * data, and rows(mobile, "valetorder") reads back what the app sent. After each server change,
 * comeBackUntil pauses and resumes the nearby screen and waits for the bottom button's text. Order
 * statuses are compared as the raw strings the server stores.
 */
package com.lanlatro.epark.wuzhong.share;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.chooseInSheet;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.kesb;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.signedIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.model.ValetParkingListModel;
import com.lanlatro.epark.wuzhong.ui.ValetParkingFragment;
import com.lanlatro.epark.wuzhong.ui.park.ParkingNearbyActivity;
import com.lanlatro.epark.wuzhong.ui.valet.ValetParkingPayActivity;
import com.lanlatro.epark.wuzhong.ui.valet.ValetParkingSiteCommentReleaseActivity;
import com.lanlatro.epark.wuzhong.ui.valet.ValetParkingWhereActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Valet parking from the 附近 tab: order within a site's service range, follow, cancel, pay and rate the order. */
@RunWith(RobolectricTestRunner.class)
public class ValetTest extends ReplacementSetup {
    /** 2.2 km from 万达广场代泊站 (service range 3000 m), 2.7 km from 吴中商城代泊站 (2000 m) */
    private static final double LAT = 31.2440;
    private static final double LNG = 120.6420;

    /**
     * The signed-in account's number. Orders and bills are read from the server under it.
     */
    private String mobile;
    /**
     * The plate is 苏E followed by the mobile from index 6 on; an 11-digit number such as
     * 13800012345 gives 苏E12345.
     */
    private String plate;
    /**
     * The controller is kept so that tests can pause, resume, stop and destroy the nearby screen.
     */
    private ActivityController<ParkingNearbyActivity> nearby;

    /** A new account with a car, signed in at the spot, with the 附近 tab open on its 代客泊车 page of sites. */
    @Before
    public void atTheValetSites() throws Exception {
        mobile = signedIn();
        plate = "苏E" + mobile.substring(6);
        // kesb is given the plate under car_id with car_type 1, so the order sheet has this car to
        // offer.
        kesb("82202020", "car_id", plate, "car_type", "1");
        // The site distances in the comment above rest on this fix, so the test stops here if the
        // app never takes it.
        assertTrue("located", AppDriver.locate(LAT, LNG));
        nearby = Robolectric.buildActivity(ParkingNearbyActivity.class).setup();
        AppDriver.click(nearby.get(), R.id.vFlValetParking);
        // This wait does not fail by itself; the assertEquals after it reports the count actually
        // seen.
        AppDriver.idleUntil(() -> sites() != null && sites().getCount() == 2, WAIT);
        assertEquals(2, sites().getCount());
    }

    /**
     * Returns null while the valet list is not yet in the layout, which lets the callers poll
     * safely before the page appears.
     */
    private ListAdapter sites() {
        ListView list = (ListView) nearby.get().findViewById(R.id.lvValetParking);
        return list == null ? null : list.getAdapter();
    }

    /** Presses 呼叫代泊 on the site's row. */
    private void callValetAt(String siteName) {
        ListView list = (ListView) nearby.get().findViewById(R.id.lvValetParking);
        for (int i = 0; i < sites().getCount(); i++) {
            if (siteName.equals(((ValetParkingListModel) sites().getItem(i)).getSite_name())) {
                // A fresh row view is built from the adapter, so the site does not need to be on
                // screen. performClick must report a listener, or the test fails here.
                assertTrue(sites().getView(i, null, list).findViewById(R.id.tvComfirm).performClick());
                AppDriver.idle(0);
                return;
            }
        }
        // Reached only when no row has that site name.
        throw new AssertionError("no site " + siteName);
    }

    private Map<String, String> order() {
        List<Map<String, String>> orders = server().rows(mobile, "valetorder");
        // Exactly one order is allowed, so a duplicate order sent by the app fails here.
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    /** Orders at 万达广场代泊站 with the account's car; the screen turns to the order's status. */
    private String ordered() {
        callValetAt("万达广场代泊站");
        chooseInSheet(plate);
        awaitToast("下单成功");
        // The id is the server's own, and the tests use it to push this order along.
        return order().get("id");
    }

    /** The user comes back to the 附近 screen, which reloads the order; waits for the bottom button's text. */
    private void comeBackUntil(String operation) {
        nearby.pause().resume();
        // The button is null or hidden until the reloaded status page is built, so the test polls
        // for it to be shown with the expected text.
        assertTrue("bottom button " + operation, AppDriver.idleUntil(() -> {
            TextView op = (TextView) nearby.get().findViewById(R.id.tvOperation);
            return op != null && op.isShown() && operation.equals(op.getText().toString());
        }, WAIT));
    }

    @Test
    public void ordersOnlyWithinTheSitesServiceRange() {
        // This site serves 2000 m and is 2.7 km away, so instead of an order the app offers
        // navigation in a dialog.
        callValetAt("吴中商城代泊站");
        Dialog tooFar = ShadowDialog.getLatestDialog();
        assertTrue("navigation offered", tooFar != null && tooFar.isShowing());
        assertEquals("导航提示", ((TextView) tooFar.findViewById(R.id.tvTitle)).getText().toString());
        tooFar.dismiss();
        // Declining the navigation leaves no order on the server.
        assertTrue(server().rows(mobile, "valetorder").isEmpty());

        // 万达广场代泊站 serves 3000 m and is 2.2 km away, so the order goes through.
        String id = ordered();

        assertEquals("V001", order().get("site_code"));
        assertEquals(plate, order().get("car_id"));
        assertTrue("status page", AppDriver.idleUntil(() -> nearby.get().findViewById(R.id.lvOrderStatus) != null, WAIT));
        // The app's order is stored on the server with status 1.
        assertEquals("1", server().rows(mobile, "valetorder").get(0).get("status"));
        assertTrue(id.length() > 0);
    }

    @Test
    public void followPayAndRateAnOrder() throws Exception {
        String id = ordered();

        server().valetStep(id, "2");
        server().valetStep(id, "3");
        // After the server moves the order on twice, the screen only shows it once it reloads.
        comeBackUntil("联系代泊员");
        AppDriver.click(nearby.get(), R.id.tvOperation);
        chooseInSheet("呼叫");
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        Intent dial = AppDriver.nextStarted(WAIT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());

        server().valetStep(id, "4");
        server().valetStep(id, "5");
        comeBackUntil("我要取车");
        ListView steps = (ListView) nearby.get().findViewById(R.id.lvOrderStatus);
        // The first status row's button opens the screen showing where the car was parked.
        View where = steps.getAdapter().getView(0, null, steps).findViewById(R.id.tvButton);
        assertTrue(where.performClick());
        ValetParkingWhereActivity car = AppDriver.start(ValetParkingWhereActivity.class, opened(ValetParkingWhereActivity.class));
        assertTrue(AppDriver.idleUntil(() -> "吴中万达广场停车场".equals(text(car, R.id.tvParkName)), WAIT));
        // The nearby screen is still alive underneath, so its bottom button is clicked directly.
        AppDriver.click(nearby.get(), R.id.tvOperation);
        chooseInSheet("取车");
        awaitToast("消息发送成功");
        // Asking for the car is sent to the server, which then records status 6.
        assertEquals("6", order().get("status"));

        // 95 minutes after the start is 1 h 35 min 0 s, which the pay screen shows as 01:35:00.
        server().valetBegan(id, 95);
        server().valetStep(id, "8");
        server().valetStep(id, "9");
        comeBackUntil("去支付");
        AppDriver.click(nearby.get(), R.id.tvOperation);
        ValetParkingPayActivity pay = AppDriver.start(ValetParkingPayActivity.class, opened(ValetParkingPayActivity.class));
        // 停放 95 分钟，按秒显示
        assertTrue("stay shown: " + text(pay, R.id.tvTotalTime),
                AppDriver.idleUntil(() -> "01:35:00".equals(text(pay, R.id.tvTotalTime)), WAIT));
        // Crediting 100 lets the balance payment succeed.
        server().credit(mobile, 100);
        AppDriver.click(pay, R.id.tvPay);
        awaitToast("支付成功");
        // A successful payment goes straight on to the rating screen.
        opened(ValetParkingSiteCommentReleaseActivity.class);
        assertEquals("10", order().get("status"));
        // 账单的付款方式：余额支付
        assertEquals("2", kesb("85601011", "id", id).get(0).get("payMode"));

        // 已支付未评价：订单页仍在，按钮是“评价”
        comeBackUntil("评价");
        AppDriver.click(nearby.get(), R.id.tvOperation);
        ValetParkingSiteCommentReleaseActivity rate = AppDriver.start(ValetParkingSiteCommentReleaseActivity.class,
                opened(ValetParkingSiteCommentReleaseActivity.class));
        ((RatingBar) rate.findViewById(R.id.rbValetScore)).setRating(5);
        AppDriver.type(rate, R.id.etContent, "代泊员准时，车停得好");
        // The score of 5 and the text are sent together, and the order reaches status 11.
        AppDriver.click(rate, R.id.tvRelease);
        awaitToast("评价成功");
        assertEquals("11", order().get("status"));
    }

    @Test
    public void anOrderIsCancelledFromTheHeader() {
        ordered();

        // The header's third button appears only once the order exists, so the test polls for it.
        assertTrue("header button", AppDriver.idleUntil(() -> nearby.get().findViewById(R.id.btnFunction3).isShown(), WAIT));
        assertEquals("取消订单", text(nearby.get(), R.id.btnFunction3));
        AppDriver.click(nearby.get(), R.id.btnFunction3);
        chooseInSheet("取消订单");
        awaitToast("成功取消订单");
        assertEquals("13", order().get("status"));
        // Cancelling leaves the order at status 13 and closes the nearby screen.
        assertTrue(nearby.get().isFinishing());
    }

    @Test
    public void anOrderNoValetTookIsCancelledAfterFiveMinutes() {
        ordered();

        // Advancing the looper's clock by five minutes runs the app's delayed check without real
        // waiting. The app then offers cancelling in a sheet, which the next line answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        chooseInSheet("取消订单");
        awaitToast("成功取消订单");
        assertEquals("13", order().get("status"));
        assertTrue(nearby.get().isFinishing());
    }

    /** The page the valet tab holds: the list of sites or the order's status. */
    private Fragment valetPage() {
        // The valet tab is found by type among the screen's fragments, whatever its place.
        for (Fragment tab : nearby.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof ValetParkingFragment) {
                // The page inside the tab is a child fragment in layoutContent. It is replaced
                // when the order reloads, so its identity shows whether the page changed.
                return tab.getChildFragmentManager().findFragmentById(R.id.layoutContent);
            }
        }
        // Null while the valet tab fragment has not been added.
        return null;
    }

    @Test
    public void anOrderReloadAnsweredAfterTheUserLeftBreaksNothing() {
        ordered();
        assertTrue("status page", AppDriver.idleUntil(() -> nearby.get().findViewById(R.id.lvOrderStatus) != null, WAIT));
        // Kept to compare by identity with whatever the reload puts in its place.
        Fragment shown = valetPage();

        // the phone goes to its home screen while the order reloads: the reply still turns the page
        nearby.pause().resume().pause().stop();
        // The reply arrives while the screen is stopped, and a different fragment object shows it
        // replaced the page all the same.
        assertTrue("a new status page", AppDriver.idleUntil(() -> valetPage() != shown, WAIT));
        // Brought back to the front, the screen still shows the status list.
        nearby.restart().start().resume();
        assertTrue(AppDriver.idleUntil(() -> nearby.get().findViewById(R.id.lvOrderStatus) != null, WAIT));

        // the screen is closed while the order reloads: its reply is dropped
        nearby.pause().resume().pause().stop().destroy();
        // The looper runs for about a second so the reply to the destroyed screen is handled. The
        // test passes as long as nothing throws.
        AppDriver.idle(1000);
    }
}
