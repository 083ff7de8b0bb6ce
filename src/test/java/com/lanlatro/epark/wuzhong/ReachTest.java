/*
 * Each test starts signed in with the phone placed at the same spot. It seeds the replacement
 * server through the app's own functions, using succeeds for callback calls and reply for handler
 * calls, then drives the screens and waits for rows or texts. Screens that a click starts are
 * opened by hand from the intent that opened returns, and lists are read through their adapters.
 * The name-ascending order fixed on the class decides which tests run last.
 */
package com.lanlatro.epark.wuzhong;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.freshMobile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.signedIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.ui.park.ParkingNearbyActivity;
import com.lanlatro.epark.wuzhong.ui.park.SeatShareActivity;
import com.lanlatro.epark.wuzhong.ui.valet.ValetParkingBillActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.CheckInActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MoreServiceActivity;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Screens and pages reached from the tabs: the 附近 pages, the 出售 market, 车辆登记, the
 * valet bill. The two tests that open the 附近 screen run last: its pages keep working in the
 * background (map, location), and a log-in in a test after them at times never went out.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReachTest extends ReplacementSetup {

    @Before
    public void signedInInWuzhong() {
        AppDriver.locate(31.2635, 120.6310);
        signedIn();
    }

    /** Waits until the list (or the list inside a pull-to-refresh view) holds rows of its own; returns it. */
    private static ListView listed(Activity a, int id) {
        ListView[] list = new ListView[1];
        assertTrue(a.getResources().getResourceEntryName(id) + " lists rows; latest toast: " + ShadowToast.getTextOfLatestToast(),
                AppDriver.idleUntil(() -> {
                    // The view is looked up again on each pass; a pull-to-refresh view is read
                    // through its inner list.
                    View v = a.findViewById(id);
                    list[0] = v instanceof PullToRefreshBase ? AppDriver.refreshableList(v) : (ListView) v;
                    // Header and footer rows are not counted, so a list showing only those keeps
                    // waiting.
                    return list[0] != null && list[0].getAdapter() != null
                            && list[0].getAdapter().getCount() > list[0].getHeaderViewsCount() + list[0].getFooterViewsCount();
                }, WAIT));
        return list[0];
    }

    /** Runs a call of the app's functions that answers a RequestCallback; it must succeed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void succeeds(Consumer<RequestCallback> call) {
        Object[] got = new Object[1];
        // The raw callback records "ok" on success and the result text otherwise, so a failure
        // shows that result in the assert.
        call.accept((ok, result, what) -> got[0] = (Boolean) ok ? "ok" : String.valueOf(result));
        assertTrue("answered", AppDriver.idleUntil(() -> got[0] != null, WAIT));
        assertEquals("ok", got[0]);
    }

    @Test
    public void tabNearbyShowsSharedLongTermAndValetPages() {
        ParkingNearbyActivity nearby = AppDriver.start(ParkingNearbyActivity.class, null);
        // another user offers a seat for long-term rent nearby
        succeeds(cb -> ShareParkingFunction.InsertSeatRentalInfo(nearby, Cache.getUser().getMemberId(), "1", "1",
                "120631000", "31263500", "1", "地下一层", "东吴北路长租车位", "东吴北路", "300", "13900000000", "王先生", "12",
                "", new ArrayList<String>(), cb));

        // Each click switches the page, and the listed call after it waits for that page's rows.
        AppDriver.click(nearby, R.id.vRlShareParking);
        listed(nearby, R.id.vLvSharedPark);
        AppDriver.click(nearby, R.id.vFlCarLengthBit);
        listed(nearby, R.id.vLvShareParking);
        AppDriver.click(nearby, R.id.vFlValetParking);
        listed(nearby, R.id.lvValetParking);
    }

    @Test
    public void sellTabShowsTheMarket() {
        MoreServiceActivity service = AppDriver.start(MoreServiceActivity.class, null);
        succeeds(cb -> ShareParkingFunction.addParkSeatShareSaleInfo(service, Cache.getUser().getMemberId(), "吴中花园车位",
                "李女士", "13900000001", "150000", 1, 30, "31263500", "120631000", "吴中花园", 0, new ArrayList<String>(),
                "产权车位", cb));
        AppDriver.click(service, R.id.seat_share1);
        SeatShareActivity share = AppDriver.start(SeatShareActivity.class, opened(SeatShareActivity.class));

        // Nothing is idled here; the wait inside listed runs the looper that loads the sell list.
        share.findViewById(R.id.radio_sell).performClick();

        listed(share, R.id.ParkingSellLists);
    }

    @Test
    public void serviceTabCheckInOpensTheVisitorCheckIn() {
        AppDriver.click(AppDriver.start(MoreServiceActivity.class, null), R.id.check_in);

        AppDriver.start(CheckInActivity.class, opened(CheckInActivity.class));
    }

    /** Calls a function of the app with a handler on the main thread; the reply message of kind `what`. */
    private static Message reply(int what, Consumer<Handler> call) {
        Message[] got = new Message[1];
        call.accept(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles the message once handleMessage returns.
                got[0] = Message.obtain(msg);
            }
        });
        assertTrue("reply " + what, AppDriver.idleUntil(() -> got[0] != null, WAIT));
        // The message kept is the last one delivered before the wait ended, and its what must
        // match.
        assertEquals("reply", what, got[0].what);
        return got[0];
    }

    @Test
    public void valetOrderPaidShowsItsBill() {
        String custId = Cache.getUser().getMemberId();
        // Takes freshMobile() from index 6 on; an 11-digit number gives its last five digits, so
        // the plate changes along with the number.
        String plate = "苏E" + freshMobile().substring(6);
        reply(30, h -> UserAssetsFunction.addCarInfo(custId, plate, "02", "", "", "", "", "", h));
        // The order reply's obj is the order id, which the server step below moves on.
        String id = (String) reply(4021, h -> UserAssetsFunction.addParkToPlaceOrder(custId, "V001", plate, h)).obj;

        ParkingNearbyActivity nearby = AppDriver.start(ParkingNearbyActivity.class, null);
        AppDriver.click(nearby, R.id.vFlValetParking);
        ListView steps = listed(nearby, R.id.lvOrderStatus);
        // no valet has taken the order yet: the header offers to cancel it
        assertEquals("取消订单", text(nearby, R.id.btnFunction3));
        assertTrue(nearby.findViewById(R.id.btnFunction3).isShown());
        // Moves the order to status 10 on the server; setRefreshing then makes the list load
        // again.
        server().valetStep(id, "10");
        ((PullToRefreshBase<?>) nearby.findViewById(R.id.refresh_view)).setRefreshing();
        // the list sits in a scroll view and draws no rows here: the row is the adapter's own view
        View[] row = new View[1];
        // getView with a null convertView builds a new row on each pass, so the wait sees the
        // newest data.
        assertTrue("status 10 listed first", AppDriver.idleUntil(() -> "查看账单".equals(((TextView) (row[0] =
                steps.getAdapter().getView(0, null, steps)).findViewById(R.id.tvButton)).getText().toString()), WAIT));
        assertTrue(row[0].findViewById(R.id.tvButton).performClick());

        ValetParkingBillActivity bill = AppDriver.start(ValetParkingBillActivity.class, opened(ValetParkingBillActivity.class));
        // The amount must read like 12.50元: digits, a point and two decimals.
        assertTrue("bill shown", AppDriver.idleUntil(() -> text(bill, R.id.tvParkAmt).matches("\\d+\\.\\d\\d元"), WAIT));
        // The pay section must be hidden on this bill.
        assertEquals(View.GONE, bill.findViewById(R.id.layoutPay).getVisibility());
    }
}
