/*
 * Tests booking a shared seat under Robolectric against the test server. shared() seeds a
 * neighbour's seat, booker() signs in a renter with money and a car, reserveAt() walks from the
 * park page to the booking screen, and booked() confirms and checks the server row. The seat and
 * car must already exist on the server before reserveAt() opens the page, because the screen loads
 * them when it starts. A refused booking is checked by its toast and by an empty sharebook table
 * for the user.
 */
package com.lanlatro.epark.wuzhong.park;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.account.AccountSteps;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.ui.EntryRecordActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkInfoActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ParkingReservationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Reserving a shared seat from a park's page: an open park, whose in-lot orders then list the car, a closed one with a verified car, and what stops a booking. */
@RunWith(RobolectricTestRunner.class)
public class ReserveTest extends ReplacementSetup {

    /**
     * Formats now plus h hours as a 14-digit yyyyMMddHHmmss stamp. The long literal keeps h *
     * 3600000 from overflowing int, and a negative h gives a past time, as shared() does with -1.
     */
    private static String hoursFromNow(int h) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + h * 3600000L));
    }

    /** A neighbour shares seat `seat` of park `code` from an hour ago until `hours` hours from now. */
    private static void shared(String code, String seat, int hours) {
        // A separate, fresh owner account keeps the shared seat apart from the booker, who signs
        // in afterwards as another user.
        String owner = AccountSteps.freshMobile();
        server().addUser(owner, "park2024");
        // The window opens an hour in the past, so the seat is already available when the booking
        // screen loads. hours decides whether the window still covers the screen's default leave
        // time.
        server().shareSeat(owner, code, seat, hoursFromNow(-1), hoursFromNow(hours));
    }

    /** Signs in a new user with `yuan` in the wallet and the car `plate`; the user's mobile. */
    static String booker(String plate, double yuan) {
        String mobile = AccountSteps.signedIn();
        // A zero amount skips the credit and leaves the empty wallet that the deposit test relies
        // on.
        if (yuan > 0) {
            server().credit(mobile, yuan);
        }
        addCar(plate);
        return mobile;
    }

    /** Adds the car `plate` to the signed-in user, as the car list adds it. */
    static void addCar(String plate) {
        // A one-element array lets the anonymous handler report back to the wait loop below, since
        // a lambda or inner class can only capture effectively final locals.
        boolean[] added = new boolean[1];
        UserAssetsFunction.addCarInfo(Cache.getUser().getMemberId(), plate, "1", "", "", "", "", "", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only a reply whose what is 30 sets the flag. Any other reply leaves it false,
                // and the assert below fails once WAIT runs out.
                added[0] = msg.what == 30;
            }
        });
        assertTrue("car added", AppDriver.idleUntil(() -> added[0], WAIT));
    }

    /** The booking screen of park `name`: its marker on the 附近 tab, its page, 预约; once the car and the seat are shown. */
    private static ParkingReservationActivity reserveAt(String name) {
        ParkInfoActivity park = FindParkTest.parkPage(name).get();
        assertEquals("预约 shown", View.VISIBLE, park.findViewById(R.id.tvOrder).getVisibility());
        AppDriver.click(park, R.id.tvOrder);
        // The click only fires an intent. The screen is built from that intent so it gets the
        // extras the park page passed.
        ParkingReservationActivity r = AppDriver.start(ParkingReservationActivity.class, opened(ParkingReservationActivity.class));
        assertTrue("car shown", AppDriver.idleUntil(() -> r.findViewById(R.id.vTvLicensePlate).getVisibility() == View.VISIBLE, WAIT));
        // Lets work still pending after the plate appears run before the caller reads the screen.
        AppDriver.idle(300);
        return r;
    }

    /** Confirms; the order is placed and the in-lot orders (在场记录) open: their intent. */
    private static Intent booked(ParkingReservationActivity r, String mobile) {
        // The seat is read before confirming so the server row can be matched against the seat the
        // screen offered.
        String seat = text(r, R.id.vTvParkNumber);
        AppDriver.click(r, R.id.vBConfirmReservation);
        Intent records = opened(EntryRecordActivity.class);
        awaitToast("预订车位成功");
        List<Map<String, String>> books = server().rows(mobile, "sharebook");
        assertEquals(1, books.size());
        assertEquals(seat, books.get(0).get("seat_share_code"));
        return records;
    }

    @Test
    public void openParkBooksASharedSeat() {
        shared("WZ0001", "B1-101", 6);
        String mobile = booker("苏E6A101", 50);

        ParkingReservationActivity r = reserveAt("吴中万达广场停车场");
        // The tag stays invisible for this open park. Compare the closed park, where it shows
        // not_external.
        assertEquals(View.INVISIBLE, r.findViewById(R.id.vTvParkTag).getVisibility());
        assertEquals("首30分钟免费，之后每小时5元，每日封顶40元", text(r, R.id.vTvReferencePriceContent));
        assertTrue(text(r, R.id.vTvParkNumber).startsWith("B1-"));
        // With 50 yuan in the wallet the balance warning stays hidden.
        assertEquals(View.INVISIBLE, r.findViewById(R.id.vTvbalanceTips).getVisibility());

        Intent records = booked(r, mobile);

        // the car drives in; the in-lot orders the booking opened list it
        server().enterPark("苏E6A101", "WZ0001", 5);
        // The records screen is built from the intent the booking fired, after the car has entered
        // for five minutes.
        ListView rows = (ListView) AppDriver.start(EntryRecordActivity.class, records).findViewById(R.id.lvEntryRecord);
        assertTrue(AppDriver.idleUntil(() -> rows.getAdapter().getCount() == 1, WAIT));
        String row = AppDriver.texts(rows.getAdapter().getView(0, null, rows));
        assertTrue(row, row.contains("苏E6A101") && row.contains("吴中万达广场停车场"));
    }

    @Test
    public void closedParkBooksOnceTheCarIsVerified() {
        shared("WZ0004", "B1-201", 6);
        String mobile = booker("苏E6A201", 50);
        // applied for, as CarAuthenticationActivity applies; the back office has not approved it yet
        boolean[] applied = new boolean[1];
        // The application is filed but not yet approved. The closed park therefore offers no seat
        // yet, and confirming is refused.
        ShortShareFunction.AddParkInnerCarInfo(RuntimeEnvironment.getApplication(), Cache.getUser().getMemberId(), "WZ0004", mobile,
                "", "吴中商城地下停车场", "苏E6A201", "", "", (ok, data, code) -> applied[0] = ok);
        assertTrue(AppDriver.idleUntil(() -> applied[0], WAIT));

        ParkingReservationActivity r = reserveAt("吴中商城地下停车场");
        assertEquals(r.getString(R.string.not_external), text(r, R.id.vTvParkTag));
        AppDriver.click(r, R.id.vBConfirmReservation);
        awaitToast("请选择车位");
        assertTrue(server().rows(mobile, "sharebook").isEmpty());

        // Once the server approves the car, a fresh booking screen offers a seat and the booking
        // goes through.
        assertTrue(server().approveCarAudit(mobile, "苏E6A201", "WZ0004"));
        booked(reserveAt("吴中商城地下停车场"), mobile);
    }

    @Test
    public void balanceBelowTheDepositStopsTheBooking() {
        shared("WZ0001", "B1-102", 6);
        String mobile = booker("苏E6A102", 0);

        ParkingReservationActivity r = reserveAt("吴中万达广场停车场");
        // With a zero balance the warning appears and names the park's 30-yuan deposit.
        assertTrue(AppDriver.idleUntil(() -> r.findViewById(R.id.vTvbalanceTips).getVisibility() == View.VISIBLE, WAIT));
        assertTrue(text(r, R.id.vTvbalanceTips), text(r, R.id.vTvbalanceTips).contains("30元"));
        AppDriver.click(r, R.id.vBConfirmReservation);
        awaitToast("余额不足");
        assertTrue(server().rows(mobile, "sharebook").isEmpty());
    }

    @Test
    public void leaveTimeOutsideTheSeatsWindowFindsNoSeat() {
        // the default leave time is four hours from now; this seat is shared for two
        shared("WZ0002", "P-301", 2);
        String mobile = booker("苏E6A301", 50);

        ParkingReservationActivity r = reserveAt("东吴北路公共停车场");
        assertEquals("", text(r, R.id.vTvParkNumber));
        AppDriver.click(r, R.id.vBConfirmReservation);
        // Confirming with the empty seat field is refused with this toast, and no booking row is
        // written.
        awaitToast("未填写车位");
        assertTrue(server().rows(mobile, "sharebook").isEmpty());
    }
}
