/*
 * Drives the app through Robolectric against the test server: each test seeds accounts, cars and
 * stays through server(), logs in, walks the screens from 首页 by clicking views and following
 * started activities, then checks the amounts shown and the balance, order and coupon rows the
 * server holds. The helpers chain in a fixed order: fromHome or screenFromHome reach the pay hub,
 * tapCar or the search dialog picks a car, bill waits for the loaded ParkingDetailActivity, and
 * payScreen opens PayActivity. Screens that the app only starts by intent are built from that
 * intent with Robolectric.buildActivity. Controllers that are kept are paused and resumed before
 * they are used again.
 */
package com.lanlatro.epark.wuzhong.wallet;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.logIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.account.AccountSteps;
import com.lanlatro.epark.wuzhong.stickylistheaders.StickyListHeadersListView;
import com.lanlatro.epark.wuzhong.ui.BillErrorActivity;
import com.lanlatro.epark.wuzhong.ui.HomeActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.MyBillDetailActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.AppealActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.EscapePayActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.InvoiceActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MineActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MyNewBillActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingDetailActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingPayActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingPayMainActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.PayActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.PayForOtherActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.PaySuccActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.SeatnoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Paying a parking fee from the 首页 tab: own car by balance, with a coupon by balance and by Alipay, for someone else, arrears. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends WalletSteps {

    /** A new account with a balance and a car in 万达广场 for 95 minutes (fee 10 yuan); its mobile. */
    private static String parked(double balance) {
        // Uses park WZ0001 and 95 minutes, which the tests price at 10.00 yuan, so a 50-yuan
        // account ends at 40 after paying.
        return parked(balance, "WZ0001", 95);
    }

    /** A new account with `balance` whose car entered `park` `minutesAgo`. */
    private static String parked(double balance, String park, int minutesAgo) {
        // The car is bound to the new account before it enters the lot, so the stay belongs to
        // that account's car.
        String mobile = account(balance);
        server().addCar(mobile, car(mobile));
        server().enterPark(car(mobile), park, minutesAgo);
        return mobile;
    }

    /** The plate of the account's car. */
    private static String car(String mobile) {
        // Derives the plate from the mobile so a test can rebuild it at any point; for an 11-digit
        // mobile, substring(6) keeps the last five digits, giving 苏E plus five digits.
        return "苏E" + mobile.substring(6);
    }

    /** 首页 → 停车缴费, then the screen `item` opens. */
    private static Activity fromHome(int item) {
        return screenFromHome(item).get();
    }

    /**
     * Returns the controller rather than the activity so a caller can pause and resume the car
     * list and use it again, as aCouponUsedMeanwhileIsRefused does; fromHome just takes get() of
     * it.
     */
    private static ActivityController<Activity> screenFromHome(int item) {
        HomeActivity home = AppDriver.start(HomeActivity.class, null);
        AppDriver.click(home, R.id.my_parking_rl_xiangyang);
        // The home tile must open the pay hub first; item is then a view id clicked on that hub,
        // such as parking_pay_container or parking_pay_for_other_container.
        Activity main = AppDriver.follow(WAIT);
        assertTrue(main instanceof ParkingPayMainActivity);
        AppDriver.click(main, item);
        return AppDriver.followed(WAIT);
    }

    /** The bill of my own car: 首页 → 停车缴费 → 车牌缴费 → the car's row. */
    private static ParkingDetailActivity ownCarBill() {
        // One car listed and row 0, matching the single car that parked() binds.
        return carBill(fromHome(R.id.parking_pay_container), 1, 0);
    }

    /** The bill of the car in row `row` of my `count` cars. */
    private static ParkingDetailActivity carBill(Activity pay, int count, int row) {
        tapCar(pay, count, row);
        return bill();
    }

    /** Taps the car in row `row` of my `count` cars; its bill screen opens next. */
    private static void tapCar(Activity pay, int count, int row) {
        assertTrue(pay instanceof ParkingPayActivity);
        ListView cars = (ListView) pay.findViewById(R.id.my_band_cars);
        // Waits until the list holds exactly count cars so the row index points at a loaded item
        // before the item click fires at that position.
        assertTrue("my cars listed", AppDriver.idleUntil(() -> cars.getAdapter().getCount() == count, WAIT));
        cars.performItemClick(null, row, 0);
    }

    /** Picks the only car the search found in the cars dialog; its bill opens. */
    private static ParkingDetailActivity pickFoundCar() {
        // Exactly one match is required, so a search that found several plates fails here.
        ListView found = carsFound();
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        return bill();
    }

    /** Picks the row showing `plate` among the cars the search found; its bill opens. */
    private static ParkingDetailActivity pickFoundCar(String plate) {
        ListView found = carsFound();
        // Each row is rendered through the adapter with no recycled view, which works even though
        // the dialog's list is not laid out, and its car_id text is compared with the plate.
        for (int row = 0; row < found.getAdapter().getCount(); row++) {
            View shown = found.getAdapter().getView(row, null, found);
            if (plate.equals(((TextView) shown.findViewById(R.id.car_id)).getText().toString())) {
                found.performItemClick(null, row, 0);
                return bill();
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("my car " + plate + " not listed");
        return null;
    }

    private static ListView carsFound() {
        // The search opens its dialog asynchronously, so this waits until the latest dialog exists
        // and is showing before reading cars_list from it.
        assertTrue("cars dialog", AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), WAIT));
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.cars_list);
    }

    /** The bill screen once its fee, balance and coupon are in. */
    private static ParkingDetailActivity bill() {
        Activity next = AppDriver.follow(WAIT);
        assertTrue(next instanceof ParkingDetailActivity);
        // A non-empty tab7_value is what counts as loaded; with a coupon it holds the reduced
        // amount (¥5.00 in withACouponByBalance), so a case that leaves it empty cannot use this
        // helper.
        assertTrue("bill loaded", AppDriver.idleUntil(() -> !text(next, R.id.tab7_value).isEmpty(), WAIT));
        return (ParkingDetailActivity) next;
    }

    private static PayActivity payScreen(ParkingDetailActivity bill) {
        // The bill's pay_right_now opens PayActivity; on that screen a view with the same id
        // confirms the payment, which is why the tests click it again next.
        AppDriver.click(bill, R.id.pay_right_now);
        Activity pay = AppDriver.follow(WAIT);
        assertTrue(pay instanceof PayActivity);
        return (PayActivity) pay;
    }

    private static Map<String, String> order(String mobile) {
        // Takes the first order row for the mobile; forSomeoneElse reads the owner's row, because
        // the order stays with the car's account even when another account pays.
        return server().rows(mobile, "order").get(0);
    }

    private static Map<String, String> coupon(String mobile, String code) {
        // Matches by couponcode; a missing code raises AssertionError, so the test fails instead
        // of reading a null map.
        for (Map<String, String> c : server().rows(mobile, "coupon")) {
            if (code.equals(c.get("couponcode"))) {
                return c;
            }
        }
        throw new AssertionError("no coupon " + code);
    }

    @Test
    public void ownCarByBalanceThenItsBillAndADispute() {
        // 50 yuan in and a 10-yuan fee out: the server balance must then be 40 and the order's
        // paid field 10.00.
        String mobile = parked(50);
        logIn(mobile, PASSWORD);
        ParkingDetailActivity bill = ownCarBill();
        assertEquals("¥10.00", text(bill, R.id.tab8_value));
        PayActivity pay = payScreen(bill);
        assertEquals("¥10.00", text(pay, R.id.pay_money));
        AppDriver.click(pay, R.id.pay_right_now);
        assertTrue(AppDriver.follow(WAIT) instanceof PaySuccActivity);
        assertEquals(40, server().balance(mobile), 0.001);
        assertEquals("10.00", order(mobile).get("paid"));

        // 我的 → 停车账单: the payment is the newest row, an outgoing amount with no dispute yet
        String row = billRow();
        assertTrue(row, row.contains("-10.0元"));
        assertFalse(row, row.contains("账单有误"));
        // Robolectric records the intent that the row tap started without launching it, so the
        // detail screen is built and set up from that intent here.
        Intent one = AccountSteps.opened(MyBillDetailActivity.class);
        ActivityController<MyBillDetailActivity> detail = Robolectric.buildActivity(MyBillDetailActivity.class, one).setup();
        MyBillDetailActivity d = detail.get();
        assertTrue("detail loaded", AppDriver.idleUntil(() -> !text(d, R.id.tab7_value).isEmpty(), WAIT));
        assertEquals("吴中万达广场停车场", text(d, R.id.tab2_value));
        // 95 minutes is 1 hour 35, so only the prefix 1小时3 is checked.
        assertTrue(text(d, R.id.tab3_value), text(d, R.id.tab3_value).startsWith("1小时3"));

        // park_place_title opens the error report; forResult runs BillErrorActivity in the lambda
        // and hands its result back to the detail controller, after which the title is hidden and
        // the newest bill row shows the pending dispute.
        AppDriver.click(d, R.id.park_place_title);
        AccountSteps.forResult(detail, BillErrorActivity.class, e -> {
            AppDriver.click(e, R.id.sp_bill_error);
            AccountSteps.chooseInSheet("收费金额不准确");
            AppDriver.type(e, R.id.et_error_content, "停车不到一小时");
            AppDriver.click(e, R.id.send_btn);
            assertTrue("sent", AppDriver.idleUntil(() -> e.findViewById(R.id.close_btn).isShown(), WAIT));
            AppDriver.click(e, R.id.close_btn);
        });
        assertEquals(View.GONE, d.findViewById(R.id.park_place_title).getVisibility());
        assertTrue(billRow().contains("账单有误反馈处理中"));
    }

    /** 我的 → 停车账单: the texts of the newest row, which is then tapped. */
    private static String billRow() {
        // Each call starts a new MineActivity, so the helper can run again after the dispute to
        // read the updated row.
        MineActivity mine = AppDriver.start(MineActivity.class, null);
        AppDriver.click(mine, R.id.bill_container);
        Activity bills = AppDriver.follow(WAIT);
        assertTrue(bills instanceof MyNewBillActivity);
        ListView rows = ((StickyListHeadersListView) bills.findViewById(R.id.lv_rechargeExpense)).getWrappedList();
        assertTrue("bills listed", AppDriver.idleUntil(() -> rows.getAdapter().getCount() > 1, WAIT));
        // The row is rendered through the adapter with no recycled view. Its texts are read before
        // the tap starts the detail screen, which the caller then builds from the recorded intent.
        String texts = AppDriver.texts(rows.getAdapter().getView(0, null, rows));
        rows.performItemClick(null, 0, 0);
        return texts;
    }

    @Test
    public void myCarInTheLotOnTheHomeTabOpensItsBill() {
        String mobile = parked(20);
        logIn(mobile, PASSWORD);
        // The home pager lists the cars that are in a lot; 停车费：10.00元 appears in it once the fee
        // has been fetched.
        ViewPager cars = (ViewPager) AppDriver.start(HomeActivity.class, null).findViewById(R.id.vprCar);
        assertTrue("my car in the lot", AppDriver.idleUntil(() -> AppDriver.texts(cars).contains("停车费：10.00元"), WAIT));
        // Every pager child that shows this plate is clicked; if none does, bill() fails while
        // waiting for the detail screen.
        for (int i = 0; i < cars.getChildCount(); i++) {
            if (AppDriver.texts(cars.getChildAt(i)).contains(car(mobile))) {
                assertTrue(cars.getChildAt(i).performClick());
            }
        }
        ParkingDetailActivity bill = bill();
        assertEquals("吴中万达广场停车场", text(bill, R.id.park_name));
        assertEquals("¥10.00", text(bill, R.id.tab8_value));
    }

    @Test
    public void withACouponByBalance() {
        // The coupon brings the 10-yuan fee down to 5 on both the bill and the pay screen, so 50
        // becomes 45 and the order records a 5.00 coupon.
        String mobile = parked(50);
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
    @Test
    public void aCouponAboveTheFeeIsKeptAndTheFeePaidByBalance() {
        // Park WZ0002 for 30 minutes gives a 3.00 fee, which is paid in full from 50, leaving 47.
        String mobile = parked(50, "WZ0002", 30);
        String code = server().giveCoupon(mobile);
        logIn(mobile, PASSWORD);
        // bill() is not used here because it waits for tab7_value, which stays empty when the
        // coupon exceeds the fee; the wait below uses tab6_value instead.
        tapCar(fromHome(R.id.parking_pay_container), 1, 0);
        // 优惠券大于停车费：账单不显示优惠，等余额和券的应答到齐
        Activity bill = AppDriver.follow(WAIT);
        assertTrue(AppDriver.idleUntil(() -> !text(bill, R.id.tab6_value).isEmpty(), WAIT));
        // The extra half second lets the outstanding replies land, so the intent that PayActivity
        // receives already carries best_coupon_model.
        AppDriver.idle(500);
        PayActivity pay = payScreen((ParkingDetailActivity) bill);
        assertNotNull("the bill hands on the coupon", pay.getIntent().getSerializableExtra("best_coupon_model"));
        AppDriver.click(pay, R.id.pay_right_now);
        assertTrue(AppDriver.follow(WAIT) instanceof PaySuccActivity);
        assertEquals("the whole fee", 47, server().balance(mobile), 0.001);
        assertEquals("3.00", order(mobile).get("paid"));
        // The coupon must not end in the status that withACouponByBalance sees after a coupon
        // payment.
        assertNotEquals("the coupon is kept", "2", coupon(mobile, code).get("codestatus"));
    }
    @Test
    public void withACouponByAlipay() {
        // With no balance, the payment has to go through Alipay.
        String mobile = parked(0);
        String code = server().giveCoupon(mobile);
        logIn(mobile, PASSWORD);
        PayActivity pay = payScreen(ownCarBill());
        // Switching the method keeps the coupon-reduced amount of 5.00.
        AppDriver.click(pay, R.id.zfb_pay_container);
        assertEquals("¥5.00", text(pay, R.id.pay_money));
        AppDriver.click(pay, R.id.pay_right_now);
        // The app shows 取消支付! and settles nothing itself; the payorder row it sent is checked, and
        // only confirmPayment on the last pay order settles the order and spends the coupon.
        awaitToast("取消支付!");
        Map<String, String> sent = server().rows(mobile, "payorder").get(0);
        assertEquals("the amount shown", "5.00", sent.get("amount"));
        assertEquals(code, sent.get("coupon_code"));
        assertTrue(server().confirmPayment(server().lastPayOrder()));
        assertEquals("2", coupon(mobile, code).get("codestatus"));
        assertEquals("5.00", order(mobile).get("paid"));
        assertEquals("5.00", order(mobile).get("coupon"));
    }

    @Test
    public void byBayNumber() {
        String mobile = parked(30);
        String car = car(mobile);
        logIn(mobile, PASSWORD);
        // The pay hub holds a SeatnoFragment tab, and its view is found among the attached
        // fragments; if the tab is missing, seatTab stays null and the test fails on the next use.
        ParkingPayActivity pay = (ParkingPayActivity) fromHome(R.id.parking_pay_container);
        View seatTab = null;
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (f instanceof SeatnoFragment) {
                seatTab = f.getView();
            }
        }
        ((EditText) seatTab.findViewById(R.id.seat_no_ed)).setText("001" + car.substring(car.length() - 3));
        // The bay number typed is 001 followed by the plate's last three characters; the search
        // dialog may list several cars, so the row is picked by plate.
        assertTrue(seatTab.findViewById(R.id.search_btn).performClick());
        AppDriver.click(payScreen(pickFoundCar(car)), R.id.pay_right_now);
        assertTrue(AppDriver.follow(WAIT) instanceof PaySuccActivity);
        // 30 less the 10-yuan fee.
        assertEquals(20, server().balance(mobile), 0.001);
    }

    @Test
    public void forSomeoneElseByTheLastCharactersOfThePlate() {
        // The owner has no balance; the payer's 30 yuan covers the 10-yuan fee, leaving 20, while
        // the paid order stays on the owner's account.
        String owner = parked(0);
        String car = car(owner);
        String payer = account(30);
        logIn(payer, PASSWORD);
        Activity other = fromHome(R.id.parking_pay_for_other_container);
        assertTrue(other instanceof PayForOtherActivity);
        // Only the plate's last four characters are typed, and the search must return exactly one
        // car.
        AppDriver.type(other, R.id.car_id, car.substring(car.length() - 4));
        AppDriver.click(other, R.id.search_by_carid);
        AppDriver.click(payScreen(pickFoundCar()), R.id.pay_right_now);
        assertTrue(AppDriver.follow(WAIT) instanceof PaySuccActivity);
        assertEquals(20, server().balance(payer), 0.001);
        assertEquals("10.00", order(owner).get("paid"));
    }

    @Test
    public void arrearsOfTwoStaysPaidByBalanceThenOneInvoiceForBoth() {
        String mobile = parked(50);
        String car = car(mobile);
        // The first stay leaves by its order serialno without being paid; enterPark returns the
        // second stay's serial, which leaves at once too, so two stays wait in arrears.
        server().leavePark(server().rows(mobile, "order").get(0).get("serialno"));
        server().leavePark(server().enterPark(car, "WZ0002", 75));
        logIn(mobile, PASSWORD);
        HomeActivity home = AppDriver.start(HomeActivity.class, null);
        AppDriver.click(home, R.id.escape_for_pay);
        Activity arrears = AppDriver.follow(WAIT);
        assertTrue(arrears instanceof EscapePayActivity);
        ListView stays = (ListView) arrears.findViewById(R.id.escape_list);
        assertTrue("two unpaid stays", AppDriver.idleUntil(() -> stays.getAdapter().getCount() == 2, WAIT));
        selectAll(arrears);
        // 万达广场 95 minutes: 10 yuan; 东吴北路 75 minutes: 6 yuan
        assertEquals("共计：¥16.00", text(arrears, R.id.total_money));
        // 10 plus 6 is 16, and 50 less 16 leaves 34.
        AppDriver.click(arrears, R.id.pay_for_escape);
        Activity pay = AppDriver.follow(WAIT);
        assertEquals("¥16.00", text(pay, R.id.pay_money));
        AppDriver.click(pay, R.id.pay_right_now);
        assertTrue(AppDriver.follow(WAIT) instanceof PaySuccActivity);
        assertEquals(34, server().balance(mobile), 0.001);

        // 首页 → 发票 → 停车费: both payments on one invoice
        AppDriver.click(AppDriver.start(HomeActivity.class, null), R.id.invoice_rl_xiangyang);
        // The invoice screen is built from the intent the tile started and kept as a controller,
        // because it is brought back later for the history.
        ActivityController<InvoiceActivity> invoice = Robolectric.buildActivity(InvoiceActivity.class,
                AccountSteps.opened(InvoiceActivity.class)).setup();
        AppDriver.click(invoice.get(), R.id.parking_money);
        Activity orders = AppDriver.follow(WAIT);
        ListView paid = (ListView) orders.findViewById(R.id.mListView);
        assertTrue("two paid orders", AppDriver.idleUntil(() -> paid.getAdapter().getCount() == 2, WAIT));
        // On this screen pay_for_escape requests the invoice, and pressing it before any order is
        // ticked is refused with a toast.
        AppDriver.click(orders, R.id.pay_for_escape);
        awaitToast("请先选择开票的订单!");
        selectAll(orders);
        AppDriver.click(orders, R.id.pay_for_escape);
        Activity form = AppDriver.follow(WAIT);
        assertEquals("16.00元", text(form, R.id.order_amt));
        // The person option is picked first; an empty title is then refused before the name is
        // typed.
        form.findViewById(R.id.person).performClick();
        AppDriver.click(form, R.id.open_invoice_btn);
        awaitToast("发票抬头不能为空!");
        AppDriver.type(form, R.id.company_name, "张三");
        AppDriver.click(form, R.id.open_invoice_btn);
        awaitToast("开票成功!");
        // Issuing the invoice starts AppealActivity, and its started intent is read before the
        // test goes on.
        AccountSteps.opened(AppealActivity.class);

        // 开票历史 → one invoice's detail
        invoice.pause().resume();
        AppDriver.click(invoice.get(), R.id.invoice_his);
        Activity history = AppDriver.follow(WAIT);
        ListView opened = (ListView) history.findViewById(R.id.mListView);
        assertTrue("both orders invoiced", AppDriver.idleUntil(() -> opened.getAdapter().getCount() == 2, WAIT));
        // Row 0's detail must show the typed title and the combined amount of 16.00.
        opened.performItemClick(null, 0, 0);
        String detail = AppDriver.texts(AppDriver.follow(WAIT));
        assertTrue(detail, detail.contains("张三") && detail.contains("¥16.00"));
    }

    /** Ticks 全选 beside the total (the rows hold check boxes of the same id). */
    private static void selectAll(Activity list) {
        // Looks only among the siblings of total_money, because findViewById returns the first
        // view in the tree with that id, which could be a row's box.
        ViewGroup bar = (ViewGroup) list.findViewById(R.id.total_money).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getId() == R.id.check_all_box) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void aCouponUsedMeanwhileIsRefused() {
        String mobile = parked(50);
        String code = server().giveCoupon(mobile);
        // A second car of the same account, in WZ0002 for 75 minutes, gives two bills that can
        // both take the one coupon.
        String second = "苏F" + mobile.substring(6);
        server().addCar(mobile, second);
        server().enterPark(second, "WZ0002", 75);
        logIn(mobile, PASSWORD);
        ActivityController<Activity> cars = screenFromHome(R.id.parking_pay_container);
        // The first car's pay screen is opened and left waiting; the car list is then resumed to
        // open the second car's pay screen.
        PayActivity first = payScreen(carBill(cars.get(), 2, 0));
        cars.pause().resume();
        PayActivity other = payScreen(carBill(cars.get(), 2, 1));
        // Paying the second car spends the coupon, so confirming the first one afterwards is
        // refused with 优惠券不可用 and the balance stays where it was.
        AppDriver.click(other, R.id.pay_right_now);
        assertTrue(AppDriver.follow(WAIT) instanceof PaySuccActivity);
        assertEquals("2", coupon(mobile, code).get("codestatus"));
        double left = server().balance(mobile);
        AppDriver.click(first, R.id.pay_right_now);
        awaitToast("优惠券不可用");
        assertEquals(left, server().balance(mobile), 0.001);
    }
}
