/*
 * Drives the app under Robolectric through several car flows: binding and unbinding a car, the
 * side menu's car list and detail, a plate appeal, buying and renewing a month card, in-lot
 * authorisation, an illegal-parking report, locking a car and visitor check-in. Each flow is
 * checked on screen and in the per-account rows the test server keeps. A test signs in first and
 * builds its starting screen under an ActivityController. It then follows the app by taking the
 * intent the app started, through opened or coveredBy, and starting that class with it. App work
 * finishes later, so checks poll with AppDriver.idleUntil up to WAIT rather than asserting once.
 */
package com.lanlatro.epark.wuzhong.car;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.chooseInSheet;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.signedIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.account.AccountSteps;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.tool.DiscCache;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.ui.BuyVipActivity;
import com.lanlatro.epark.wuzhong.ui.CarDetailActivity;
import com.lanlatro.epark.wuzhong.ui.MainActivity;
import com.lanlatro.epark.wuzhong.ui.UserCarManageActivity;
import com.lanlatro.epark.wuzhong.ui.CarAuthenticationActivity;
import com.lanlatro.epark.wuzhong.ui.ParkingReportActivity;
import com.lanlatro.epark.wuzhong.ui.RenewActivity;
import com.lanlatro.epark.wuzhong.ui.SearchParkingActivity;
import com.lanlatro.epark.wuzhong.ui.VipCardActivity;
import com.lanlatro.epark.wuzhong.ui.VipParkActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.AppealActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.CheckInActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HistoryRecordActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.LockCarActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MineActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MoreServiceActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.utils.XyTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/** Cars, month cards, the region, and the lists whose rows open them, from the 我的 and 服务 tabs. */
@RunWith(RobolectricTestRunner.class)
public class CarTest extends ReplacementSetup {
    /**
     * Shared by every test in the JVM and seeded at a random point in 0..99999, so plates from one
     * run rarely repeat those a server saw earlier. getAndIncrement keeps concurrent callers from
     * getting the same number.
     */
    private static final AtomicInteger NEXT = new AtomicInteger(new Random().nextInt(100000));

    /** A plate no test has used yet. */
    private static String newPlate() {
        // The modulo wraps the counter back into five digits and %05d zero-pads it. For example,
        // 42 gives 苏E00042, and a seed of 99999 gives 苏E99999 and then 苏E00000.
        return String.format("苏E%05d", NEXT.getAndIncrement() % 100000);
    }

    /** Binds a new blue plate at 我的 → 我的车 (BandCarActivity); returns the plate. */
    private static String bindCar(ActivityController<MineActivity> mine) {
        // The plate is drawn before the bind screen opens, so the caller gets back exactly what
        // was typed and can compare it with the server's car rows.
        String plate = newPlate();
        AppDriver.click(mine.get(), R.id.car_container);
        // opened(BandCarActivity.class) yields the intent MineActivity started, so the bind screen
        // is created with the extras the app gave it.
        BandCarActivity band = AppDriver.start(BandCarActivity.class, opened(BandCarActivity.class));
        AppDriver.type(band, R.id.car_id_ed, plate);
        // Waits for the success toast before returning, so the server already holds the car when
        // the caller reads its rows.
        pressFor(band, R.id.add_btn, "绑定成功！");
        // Pausing and resuming MineActivity replays the return from the bind screen, so whatever
        // the tab reloads on resume reflects the new car.
        mine.pause().resume();
        return plate;
    }

    /** Presses the control `id`; the app answers with the toast. */
    static void pressFor(Activity screen, int id, String toast) {
        // Callers rely on the toast text to tell which branch the app took; for example, the same
        // add_btn gives either a success toast or a refusal.
        AppDriver.click(screen, id);
        awaitToast(toast);
    }

    /** Presses the control `id` and picks `item` of the sheet it opens. */
    static void choose(Activity screen, int id, String item) {
        AppDriver.click(screen, id);
        // The item is matched by its label, so a caller passes the exact text the sheet shows,
        // such as 拍照 or 确定.
        chooseInSheet(item);
    }

    /** Picks the first park of the park picker that `screen`'s park_name opens; `screen` comes back. */
    private static void pickFirstPark(ActivityController<?> screen) {
        AppDriver.click(screen.get(), R.id.park_name);
        // coveredBy takes the intent `screen` itself started for the picker, so the picker knows
        // which screen to answer.
        SearchParkingActivity picker = AppDriver.start(SearchParkingActivity.class,
                AccountSteps.coveredBy(screen, SearchParkingActivity.class.getName()));
        // Row 0 is whichever park the picker lists first; callers read the chosen name back from
        // park_name instead of assuming one.
        AppDriver.tapRow((ListView) picker.findViewById(R.id.lv_vippark), 0);
        // The picker finishes when a row is tapped; restarting and resuming the caller plays its
        // return to the foreground, where it shows the picked park.
        screen.restart().resume();
    }

    /** The screen the app opened next, created and resumed under a controller (for results and returns). */
    static <T extends Activity> ActivityController<T> shown(Class<T> screen) {
        // setup runs the screen through create, start and resume, so it is ready to use. The
        // controller is returned, not the activity, because takePhoto answers through it and tests
        // restart it later.
        return Robolectric.buildActivity(screen, opened(screen)).setup();
    }

    /** The camera `screen` started saves a photo where the app asked and answers OK. */
    private static void takePhoto(ActivityController<?> screen) throws Exception {
        // The camera intent is the one `screen` started, so its EXTRA_OUTPUT names the file the
        // screen will read back.
        Intent camera = AccountSteps.coveredBy(screen, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the file provider's name of a cache file
        // The photo is written to the cache directory under the Uri's last path segment, which is
        // the file the app reads once it gets RESULT_OK.
        try (OutputStream photo = new FileOutputStream(new File(DiscCache.getCacheDirectory(screen.get()), output.getLastPathSegment()))) {
            // A 40×30 bitmap compressed as JPEG at quality 80 is enough for the app to find a real
            // image in the file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, photo);
        }
        // The result carries no data intent, because with EXTRA_OUTPUT set the photo lives in the
        // file, not in the reply.
        AccountSteps.answer(screen, camera, Activity.RESULT_OK, null);
    }

    /** The view of the fragment `id` of a screen. */
    private static View part(FragmentActivity screen, int id) {
        // Precondition: the screen's layout holds a fragment with `id`. Otherwise findFragmentById
        // returns null and this throws NullPointerException.
        return screen.getSupportFragmentManager().findFragmentById(id).getView();
    }

    /**
     * Binds a car, then shows that a four-digit plate is refused and that the expandable list's
     * child control unbinds the bound car, leaving the server with no car rows.
     */
    @Test
    public void aBadPlateIsRefusedAndABoundCarIsUnbound() {
        String mobile = signedIn();
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        String plate = bindCar(mine);
        // The account is new, so its first car row must be the one just bound.
        assertEquals(plate, server().rows(mobile, "car").get(0).get("car_id"));

        AppDriver.click(mine.get(), R.id.car_container);
        BandCarActivity band = AppDriver.start(BandCarActivity.class, opened(BandCarActivity.class));
        // 苏E1234 has one digit fewer than the plates newPlate makes, and the app refuses it with
        // the toast below instead of binding.
        AppDriver.type(band, R.id.car_id_ed, "苏E1234");
        pressFor(band, R.id.add_btn, "请先输入正确的车牌号！");
        ExpandableListView cars = (ExpandableListView) band.findViewById(R.id.my_band_cars);
        // The list fills after the server replies; one group means only the earlier bound car is
        // listed and the bad plate was not added.
        assertTrue("my car listed", AppDriver.idleUntil(() -> cars.getExpandableListAdapter() != null
                && cars.getExpandableListAdapter().getGroupCount() == 1, WAIT));
        // Clicking the group's arrow expands it, which makes the unbind child reachable;
        // performClick returns true only if a listener handled the click.
        assertTrue(cars.getExpandableListAdapter().getGroupView(0, false, null, cars).findViewById(R.id.arrow).performClick());
        assertTrue(cars.isGroupExpanded(0));
        // The child view is built directly from the adapter. Clicking its `child` control sends
        // the unbind, and the server rows then become empty.
        assertTrue(cars.getExpandableListAdapter().getChildView(0, 0, true, null, cars).findViewById(R.id.child).performClick());
        awaitToast("解绑成功！");
        assertTrue(server().rows(mobile, "car").isEmpty());
    }

    /**
     * Seeds two cars on the server before the home screen exists, so the side menu's car list
     * loads both. It then deletes one from its detail page and checks that the server and the
     * refreshed list keep the other.
     */
    @Test
    public void theSideMenusCarManagementListsMyCarsAndACarsDetailDeletesOne() {
        String mobile = signedIn();
        String kept = newPlate();
        String gone = newPlate();
        server().addCar(mobile, kept);
        server().addCar(mobile, gone);
        // The cars are added before setup, so the screen's first load already sees both.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.click(home.get(), R.id.main_menu_ib);
        assertTrue("side menu shown", home.get().findViewById(R.id.rlCarManage).isShown());
        AppDriver.click(home.get(), R.id.rlCarManage);
        ActivityController<UserCarManageActivity> manage = Robolectric.buildActivity(UserCarManageActivity.class,
                AccountSteps.coveredBy(home, UserCarManageActivity.class.getName())).setup();
        ListView cars = (ListView) manage.get().findViewById(R.id.lstCarno);
        assertTrue("both cars listed", AppDriver.idleUntil(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 2, WAIT));
        // The test does not fix the list's order, so the row index of `gone` is looked up: 0 if
        // the first item holds it, otherwise 1.
        int at = gone.equals(((CarModel) cars.getAdapter().getItem(0)).getCar_id()) ? 0 : 1;

        AppDriver.tapRow(cars, at);
        CarDetailActivity detail = AppDriver.start(CarDetailActivity.class,
                AccountSteps.coveredBy(manage, CarDetailActivity.class.getName()));
        assertEquals(gone, text(detail, R.id.car_id_value));
        AppDriver.click(detail, R.id.car_delete_btn);
        // Deleting asks for confirmation in a sheet; picking 确定 sends the delete, and the detail
        // finishes when it is done.
        chooseInSheet("确定");
        assertTrue("detail closed", AppDriver.idleUntil(detail::isFinishing, WAIT));
        List<Map<String, String>> held = server().rows(mobile, "car");
        assertEquals(1, held.size());
        assertEquals(kept, held.get(0).get("car_id"));
        // Back on the list, which asks again; its reply brings a new adapter.
        Object before = cars.getAdapter();
        // Replays the return from the finished detail page, which triggers the list's reload that
        // the next check waits on.
        manage.restart().resume();
        assertTrue("one car left", AppDriver.idleUntil(() -> cars.getAdapter() != before && cars.getAdapter().getCount() == 1
                && kept.equals(((CarModel) cars.getAdapter().getItem(0)).getCar_id()), WAIT));
    }

    /**
     * Tries to bind 苏E12345, a plate another account holds. This makes the app offer an appeal,
     * which must be refused without a licence photo and accepted once a camera photo is attached.
     */
    @Test
    public void appealAPlateAnotherAccountBound() throws Exception {
        signedIn();
        // Granting CAMERA up front lets the 拍照 choice go straight to the camera intent that
        // takePhoto answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        AppDriver.click(mine.get(), R.id.car_container);
        BandCarActivity band = AppDriver.start(BandCarActivity.class, opened(BandCarActivity.class));
        AppDriver.type(band, R.id.car_id_ed, "苏E12345"); // the demo account's car
        // Because the plate is taken, add_btn opens a sheet instead of binding, and 申诉 in that
        // sheet starts AppealActivity.
        choose(band, R.id.add_btn, "申诉");
        ActivityController<AppealActivity> screen = shown(AppealActivity.class);
        AppealActivity appeal = screen.get();
        assertEquals("苏E12345", text(appeal, R.id.carno));
        // The appeal screen fills in the typed plate and, for this plate, 蓝牌 as its colour.
        assertEquals("蓝牌", text(appeal, R.id.car_color));

        AppDriver.type(appeal, R.id.user_name, "张三");
        // Name given but no licence photo: the commit is refused with this toast, which shows the
        // photo check comes after the name.
        pressFor(appeal, R.id.commit_btn, "请先上传行驶证");
        choose(appeal, R.id.upload_driving_license, "拍照");
        takePhoto(screen);
        pressFor(appeal, R.id.commit_btn, "车牌申诉成功!");
    }

    /**
     * Covers the month-card path end to end. The card is bought from the balance, shows in 我的 → my
     * cards, and is renewed through Alipay. The renewal does not extend the card until the payment
     * is confirmed on the server, and it does not touch the balance.
     */
    @Test
    public void buyAMonthCardByBalanceSeeItInMyCardsAndRenewItByAlipay() {
        String mobile = signedIn();
        // A balance of 1000 is enough for the first fee. After buying, 700 remains, so that card
        // costs 300.
        server().credit(mobile, 1000);
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        String plate = bindCar(mine);

        AppDriver.click(mine.get(), R.id.buy_month_card);
        VipParkActivity parks = AppDriver.start(VipParkActivity.class, opened(VipParkActivity.class));
        // Row 0 of the park list opens BuyVipActivity for that park; the next line pins it to
        // 吴中万达广场停车场.
        AppDriver.tapRow(AppDriver.refreshableList(parks.findViewById(R.id.vLvShareParking)), 0);
        BuyVipActivity buy = AppDriver.start(BuyVipActivity.class, opened(BuyVipActivity.class));
        assertEquals("吴中万达广场停车场", text(buy, R.id.txtParkName));
        ListView fees = (ListView) buy.findViewById(R.id.lstVip);
        assertTrue("the park's month cards listed; latest toast: " + ShadowToast.getTextOfLatestToast(),
                AppDriver.idleUntil(() -> fees.getAdapter() != null && fees.getAdapter().getCount() > 0, WAIT));
        // Buys the first fee in the list; the click opens RenewActivity with that card's purchase
        // fragment.
        assertTrue(fees.getAdapter().getView(0, null, fees).findViewById(R.id.btnBuy).performClick());

        RenewActivity renew = AppDriver.start(RenewActivity.class, opened(RenewActivity.class));
        View card = part(renew, R.id.card_buy_fragment);
        // The purchase page fills in the bound car, so the card will belong to that plate.
        assertEquals(plate, ((TextView) card.findViewById(R.id.card_id)).getText().toString());
        assertTrue(card.findViewById(R.id.pay_right_now).performClick());
        View pay = part(renew, R.id.buy_vip);
        assertTrue("balance shown; latest toast: " + ShadowToast.getTextOfLatestToast(), AppDriver.idleUntil(() ->
                pay.isShown() && ((TextView) pay.findViewById(R.id.balance_money)).getText().toString().contains("1000"), WAIT));
        assertTrue(pay.findViewById(R.id.balance_container).performClick());
        awaitToast("购买成功!");

        // 1000 minus the card's 300 gives 700. The delta of 0.001 absorbs floating-point rounding
        // of the balance.
        assertEquals(700, server().balance(mobile), 0.001);
        List<Map<String, String>> cards = server().rows(mobile, "card");
        assertEquals(1, cards.size());
        assertEquals(plate, cards.get(0).get("car_id"));
        // The card row is tied to WZ0001, the park picked above.
        assertEquals("WZ0001", cards.get(0).get("park_code"));

        // Replays the return to MineActivity after the purchase screens, before opening my cards.
        mine.pause().resume();
        AppDriver.click(mine.get(), R.id.my_vip);
        VipCardActivity mineCards = AppDriver.start(VipCardActivity.class, opened(VipCardActivity.class));
        ListView listed = AppDriver.refreshableList(mineCards.findViewById(R.id.vLvShareParking));
        // Items in a refreshable list start after its header views, so the first card is at
        // getHeaderViewsCount(), not at 0.
        assertTrue("my cards list it", AppDriver.idleUntil(() -> listed.getAdapter().getCount() > listed.getHeaderViewsCount()
                && plate.equals(((MemberCardModel) listed.getAdapter().getItem(listed.getHeaderViewsCount())).getCar_id()), WAIT));

        // renew it for two more months through Alipay: the stand-in pays when told to, the platform tells the server
        String end = cards.get(0).get("end_date");
        // The renew control of the listed card opens a new RenewActivity, this time with the
        // renewal fragment.
        assertTrue(listed.getAdapter().getView(listed.getHeaderViewsCount(), null, listed).findViewById(R.id.renew).performClick());
        ActivityController<RenewActivity> again = shown(RenewActivity.class);
        View renewal = part(again.get(), R.id.card_renew_fragment);
        ((EditText) renewal.findViewById(R.id.new_end_date)).setText("2");
        // Renews for the 2 typed into new_end_date; pay_right_now then shows the pay fragment
        // again.
        assertTrue(renewal.findViewById(R.id.pay_right_now).performClick());
        View repay = part(again.get(), R.id.buy_vip);
        assertTrue(AppDriver.idleUntil(repay::isShown, WAIT));
        // Remembered so the wait below can tell a new order from one placed earlier; it may be
        // null if none was placed yet.
        String before = server().lastPayOrder();
        // Makes PayTask report success when the app calls it, so choosing zfb_container goes
        // through the Alipay branch.
        PayTask.setPaid(true);
        assertTrue(repay.findViewById(R.id.zfb_container).performClick());
        assertTrue("order placed", AppDriver.idleUntil(() -> server().lastPayOrder() != null
                && !server().lastPayOrder().equals(before), WAIT));
        // The card's end date is still the one read before, because only the server's payment
        // confirmation extends the card.
        assertEquals("not before the payment arrives", end, server().rows(mobile, "card").get(0).get("end_date"));
        // Confirms the order just placed. The assert fails if the server does not know that order.
        assertTrue(server().confirmPayment(server().lastPayOrder()));
        // back from Alipay once its answer arrived
        assertTrue("the success page shows", AppDriver.idleUntil(() -> again.pause().resume() != null
                && part(again.get(), R.id.buy_card_succ).isShown(), WAIT));
        // end_date strings compare correctly as strings only because they share one fixed-width
        // format; a later date compares greater.
        assertTrue("the card runs longer", server().rows(mobile, "card").get(0).get("end_date").compareTo(end) > 0);
        // Paid through Alipay, so the balance stays at 700.
        assertEquals(700, server().balance(mobile), 0.001);
    }

    /**
     * Starts the in-lot authorisation screen for the bound car and checks the order of its input
     * checks: name first, then park. A park is picked by a name search, and the server's audit row
     * then holds the car and that park's code.
     */
    @Test
    public void inLotAuthorisationPicksTheParkFoundByName() {
        String mobile = signedIn();
        // Places the phone near 东吴北路 so the picker's nearby list has parks to show.
        assertTrue("located", AppDriver.locate(31.2635, 120.6310));
        String plate = bindCar(Robolectric.buildActivity(MineActivity.class).setup());
        // as the car detail (CarDetailActivity.onAuthClick) starts it, with the car of the server's list
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CarAuthenticationActivity.class).putExtra("CarModel",
                new Gson().fromJson(new Gson().toJson(server().rows(mobile, "car").get(0)), CarModel.class));
        ActivityController<CarAuthenticationActivity> screen = Robolectric.buildActivity(CarAuthenticationActivity.class, start).setup();
        CarAuthenticationActivity auth = screen.get();

        // Nothing filled in: the first refusal is about the real name, so the name is checked
        // before the park.
        pressFor(auth, R.id.btnPay, "请填写真实姓名");
        AppDriver.type(auth, R.id.car_id_value, "张三");
        pressFor(auth, R.id.btnPay, "请选择停车场");

        AppDriver.click(auth, R.id.selected_park);
        SearchParkingActivity picker = AppDriver.start(SearchParkingActivity.class,
                AccountSteps.coveredBy(screen, SearchParkingActivity.class.getName()));
        ListView parks = (ListView) picker.findViewById(R.id.lv_vippark);
        // The picker first lists more than three nearby parks. The search below must narrow this
        // list, which shows the search really filters.
        assertTrue("nearby parks listed", AppDriver.idleUntil(() -> parks.getAdapter().getCount() > 3, WAIT));
        EditText search = (EditText) picker.findViewById(R.id.vEtSearch);
        search.setText("东吴北路");
        // Calling onEditorAction with IME_ACTION_SEARCH replays the keyboard's search key, which
        // is how the picker starts a name search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("only the parks found by name; latest toast: " + ShadowToast.getTextOfLatestToast() + "; listed " + listed(parks),
                AppDriver.idleUntil(() -> listed(parks).equals("吴中万达广场停车场,吴中商城地下停车场"), WAIT));
        // Row 1 is 吴中商城地下停车场; tapping it returns the choice and finishes the picker at once.
        AppDriver.tapRow(parks, 1);
        assertTrue(picker.isFinishing());
        screen.restart().resume();
        assertEquals("吴中商城地下停车场", text(auth, R.id.selected_park));

        // With name and park given, the submit succeeds. The audit row's WZ0004 is the code of the
        // park picked at row 1.
        pressFor(auth, R.id.btnPay, "已提交认证");
        Map<String, String> audit = server().rows(mobile, "audit").get(0);
        assertEquals(plate, audit.get("car_id"));
        assertEquals("WZ0004", audit.get("park_code"));
    }

    /** The names a park list shows, in order. */
    private static String listed(ListView parks) {
        // Counts only data rows: it starts after the header views and stops before the footer
        // views. For example, with one header, two parks and one footer, the adapter count is 4,
        // so i runs over 1 and 2, giving "A,B".
        StringBuilder names = new StringBuilder();
        for (int i = parks.getHeaderViewsCount(); i < parks.getAdapter().getCount() - parks.getFooterViewsCount(); i++) {
            names.append(names.length() > 0 ? "," : "").append(((ParkModel) parks.getAdapter().getItem(i)).getName());
        }
        return names.toString();
    }

    /**
     * Files an illegal-parking report with a plate, a park, a type and a camera photo, after
     * checking that a missing plate is refused. It then opens the report history from the same
     * screen and waits for the plate and park to appear.
     */
    @Test
    public void reportIllegalParkingWithACameraPhotoAndSeeItsHistory() throws Exception {
        signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // MoreServiceActivity is started with no intent; its parking_report entry opens the report
        // screen that shown builds.
        AppDriver.click(AppDriver.start(MoreServiceActivity.class, null), R.id.parking_report);
        ActivityController<ParkingReportActivity> screen = shown(ParkingReportActivity.class);
        ParkingReportActivity report = screen.get();
        // Nothing filled in: the first refusal asks for the plate.
        pressFor(report, R.id.parking_report_btn, "请先输入车牌号");

        pickFirstPark(screen);
        AppDriver.type(report, R.id.car_id, "苏E88888");
        // The report type is picked by the label XyTool gives for 2, so the test follows whatever
        // label the app shows for that type.
        choose(report, R.id.report_type, XyTool.getReportDesc(2));

        // the sheet's 拍照 opens the camera, which saves its photo where the app asked
        choose(report, R.id.img, "拍照");
        takePhoto(screen);

        pressFor(report, R.id.parking_report_btn, "上报成功!");
        opened(AppealActivity.class);
        // The park name is read from the screen after the report, because pickFirstPark took
        // whichever park was listed first.
        String park = text(report, R.id.park_name);

        // Replays the return to the report screen before opening its history through btnFunction.
        screen.restart().resume();
        AppDriver.click(report, R.id.btnFunction);
        HistoryRecordActivity history = AppDriver.start(HistoryRecordActivity.class, opened(HistoryRecordActivity.class));
        assertTrue("the report is listed", AppDriver.idleUntil(() ->
                AppDriver.texts(history).contains("苏E88888") && AppDriver.texts(history).contains(park), WAIT));
    }

    /**
     * Parks a bound car on the server, then toggles its lock on LockCarActivity twice. The car
     * row's lock_state goes from 1 back to 0.
     */
    @Test
    public void lockAndUnlockAParkedCar() {
        String mobile = signedIn();
        String plate = bindCar(Robolectric.buildActivity(MineActivity.class).setup());
        // The car must be in a park on the server, or LockCarActivity would have no parked car to
        // list.
        server().enterPark(plate, "WZ0001", 30);
        AppDriver.click(AppDriver.start(MoreServiceActivity.class, null), R.id.lock_car1);
        LockCarActivity lock = AppDriver.start(LockCarActivity.class, opened(LockCarActivity.class));
        ListView cars = (ListView) lock.findViewById(R.id.parking_car_list);
        // The list has footer views, so they are subtracted to count only the parked car's row.
        assertTrue("the parked car listed; latest toast: " + ShadowToast.getTextOfLatestToast(), AppDriver.idleUntil(() -> cars.getAdapter().getCount() - cars.getFooterViewsCount() == 1, WAIT));
        // The row view is built once and reused; both clicks go to this same lock_box.
        View row = cars.getAdapter().getView(0, null, cars);
        assertEquals(plate, ((TextView) row.findViewById(R.id.car_id)).getText().toString());

        row.findViewById(R.id.lock_box).performClick();
        awaitToast("操作成功!");
        assertEquals("1", server().rows(mobile, "car").get(0).get("lock_state"));
        // Both toggles show the same toast text. Clearing the recorded toasts makes the second
        // wait depend on a toast from the second click.
        ShadowToast.reset();
        row.findViewById(R.id.lock_box).performClick();
        awaitToast("操作成功!");
        // The second click turns the lock off again, so the toggle works both ways.
        assertEquals("0", server().rows(mobile, "car").get(0).get("lock_state"));
    }

    /**
     * Registers a visitor car and checks that a missing park is refused. Plate, phone and plate
     * type alone are not enough. The entry then appears in the check-in history.
     */
    @Test
    public void visitorCheckInAndItsHistory() {
        signedIn();
        AppDriver.click(AppDriver.start(MoreServiceActivity.class, null), R.id.not_pwd_pay1);
        ActivityController<CheckInActivity> screen = shown(CheckInActivity.class);
        CheckInActivity checkIn = screen.get();
        AppDriver.type(checkIn, R.id.car_id, "苏E66666");
        AppDriver.type(checkIn, R.id.phone, "13912345678");
        choose(checkIn, R.id.car_type, "蓝牌车");
        // Plate, phone and type are given, so the refusal shows the park is checked after them.
        pressFor(checkIn, R.id.commit_btn, "请先选择停车场!");

        pickFirstPark(screen);
        String park = text(checkIn, R.id.park_name);
        pressFor(checkIn, R.id.commit_btn, "登记成功!");

        // Replays the return to the check-in screen after the picker and the submit.
        screen.pause().resume();
        AppDriver.click(checkIn, R.id.check_in_history);
        HistoryRecordActivity history = AppDriver.start(HistoryRecordActivity.class, opened(HistoryRecordActivity.class));
        assertTrue("the check-in is listed", AppDriver.idleUntil(() ->
                AppDriver.texts(history).contains("苏E66666") && AppDriver.texts(history).contains(park), WAIT));
    }
}
