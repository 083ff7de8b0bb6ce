/*
 * Robolectric tests of the wallet screens reached from the 我的 and 首页 tabs, plus one test of the
 * local database upgrade. Accounts are made with account(balance) and PASSWORD and are logged in
 * with logIn. Balances, payments and coupons are set and read on the replacement server, so each
 * test checks that a screen's action reached the server. The next screen after a click is opened
 * either with AppDriver.follow, which builds it from the intent the app started, or with
 * AccountSteps.opened.
 */
package com.lanlatro.epark.wuzhong.wallet;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.chooseInSheet;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.logIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.account.AccountSteps;
import com.lanlatro.epark.wuzhong.db.DatabaseHelper;
import com.lanlatro.epark.wuzhong.db.DatabaseTables;
import com.lanlatro.epark.wuzhong.model.ComplaintsModel;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.ui.HomeActivity;
import com.lanlatro.epark.wuzhong.ui.MainActivity;
import com.lanlatro.epark.wuzhong.ui.MyWalletActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.GetCouponsActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HistoryRecordActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MineActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MyNewWalletActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.NewRechargeActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.RefundActivity;
import com.lanlatro.epark.wuzhong.widget.animlist.PullToRefreshAnimatedExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The wallet from the 我的 and 首页 tabs: balance and recharge, refund and its history, giving a coupon away, the red-packet rain. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends WalletSteps {

    /** A new account with `balance` yuan, logged in; its mobile. */
    private static String loggedIn(double balance) {
        // The account is made first and only then logged in, so the balance is on the server
        // before any screen reads it.
        String mobile = account(balance);
        logIn(mobile, PASSWORD);
        return mobile;
    }

    /** 我的 → 我的钱包, showing the balance. */
    private static ActivityController<MyNewWalletActivity> wallet(String balance) {
        // A null intent makes AppDriver.start build a plain intent for MineActivity.
        MineActivity mine = AppDriver.start(MineActivity.class, null);
        AppDriver.click(mine, R.id.my_wallet_container);
        // Built as a controller rather than a bare activity, so a test can pause and resume the
        // wallet to make it reload.
        ActivityController<MyNewWalletActivity> wallet = Robolectric.buildActivity(MyNewWalletActivity.class,
                AccountSteps.opened(MyNewWalletActivity.class)).setup();
        // The label and the amount share one text view. For 20 yuan the test waits for 账户余额, a
        // line break and ¥20.00, so callers pass the amount already formatted with two decimals.
        assertTrue("balance shown", AppDriver.idleUntil(() -> ("账户余额\n¥" + balance).equals(text(wallet.get(), R.id.balance)), WAIT));
        return wallet;
    }

    @Test
    public void balanceAndRechargeByAlipay() {
        String mobile = loggedIn(20);
        AppDriver.click(wallet("20.00").get(), R.id.recharge_container);
        Activity recharge = AppDriver.follow(WAIT);
        assertTrue(recharge instanceof NewRechargeActivity);
        AppDriver.click(recharge, R.id.zfb_pay_container);
        AppDriver.click(recharge, R.id.pay_right_now);
        // With no amount chosen, paying is refused with a prompt.
        awaitToast("请输入充值金额");
        AppDriver.click(recharge, R.id.money_50);
        AppDriver.click(recharge, R.id.pay_right_now);
        // The app reports the payment as cancelled, and the balance must stay unchanged until the
        // server confirms the order.
        awaitToast("取消支付!");
        assertEquals("unpaid until the platform says so", 20, server().balance(mobile), 0.001);
        // Confirming the last pay order credits the 50 chosen, so 20 + 50 = 70.
        assertTrue(server().confirmPayment(server().lastPayOrder()));
        assertEquals(70, server().balance(mobile), 0.001);
    }

    @Test
    public void refundRequestThenItsHistory() {
        loggedIn(20);
        ActivityController<MyNewWalletActivity> wallet = wallet("20.00");
        AppDriver.click(wallet.get(), R.id.refund_container);
        Activity refund = AppDriver.follow(WAIT);
        assertTrue(refund instanceof RefundActivity);
        AppDriver.type(refund, R.id.refund_amount, "10");
        AppDriver.type(refund, R.id.refund_desc, "重复缴了停车费");
        // Sending without a reason is refused even when the amount and description are filled in.
        AppDriver.click(refund, R.id.send_btn);
        awaitToast("请先选择退款原因!");
        AppDriver.click(refund, R.id.refund_reason);
        chooseInSheet("重复扣费");
        AppDriver.click(refund, R.id.send_btn);
        // The test takes btnFunction going GONE as the sign that the request was sent.
        assertTrue("sent", AppDriver.idleUntil(() -> refund.findViewById(R.id.btnFunction).getVisibility() == View.GONE, WAIT));

        // back in the wallet, 退款 → 历史记录 lists the request
        wallet.pause().resume();
        AppDriver.click(wallet.get(), R.id.refund_container);
        Activity again = AppDriver.follow(WAIT);
        // On the refund screen, btnFunction opens the history.
        AppDriver.click(again, R.id.btnFunction);
        Activity history = AppDriver.follow(WAIT);
        assertTrue(history instanceof HistoryRecordActivity);
        ListView list = AppDriver.refreshableList(history.findViewById(R.id.vLvShareParking));
        // The history loads from the server, so the test polls until a refund row is there.
        assertTrue("refund listed", AppDriver.idleUntil(() -> refundRow(list) != null, WAIT));
        assertTrue(refundRow(list), refundRow(list).contains("退款处理中"));
    }

    /** The texts of the first refund row of the list, null while there is none. */
    private static String refundRow(ListView list) {
        // The adapter may still be null while the screen loads, and the loop then returns null.
        ListAdapter rows = list.getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            // Only a ComplaintsModel item counts as a refund row, so other items in the list are
            // skipped.
            if (rows.getItem(i) instanceof ComplaintsModel) {
                // The row's view is built fresh and flattened into its visible texts, one per
                // line.
                return AppDriver.texts(rows.getView(i, null, list));
            }
        }
        return null;
    }

    @Test
    public void giveACouponAway() {
        String mobile = loggedIn(0);
        // The server gives the coupon and returns its code, which is later found in the friend's
        // account.
        String code = server().giveCoupon(mobile);
        // The friend's account exists on the server but is not logged in.
        String friend = account(0);
        MainActivity main = AppDriver.start(MainActivity.class, null);
        AppDriver.click(main, R.id.my_wallet_rl);
        Activity wallet = AppDriver.follow(WAIT);
        assertTrue(wallet instanceof MyWalletActivity);
        PullToRefreshAnimatedExpandableListView coupons = (PullToRefreshAnimatedExpandableListView) wallet
                .findViewById(R.id.coupon_pull_refresh_expandable_list);
        // The same adapter object is polled, so the count reflects each reload of the list.
        ExpandableListAdapter rows = coupons.getRefreshableView().getExpandableListAdapter();
        assertTrue("my coupon listed", AppDriver.idleUntil(() -> rows.getGroupCount() == 1, WAIT));

        // The only group's view is built from the adapter, so its button can be read and clicked
        // without layout.
        View row = rows.getGroupView(0, false, null, coupons.getRefreshableView());
        assertEquals("转赠", ((TextView) row.findViewById(R.id.coupon_action_btn)).getText().toString());
        assertTrue(row.findViewById(R.id.llDelete).performClick());
        // The first 转赠 opens a dialog for the friend's number, and the second confirms it.
        chooseInSheet("转赠");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_msg)).setText(friend);
        chooseInSheet("转赠");
        awaitToast("转赠成功!");
        assertTrue("the list no longer holds it", AppDriver.idleUntil(() -> rows.getGroupCount() == 0, WAIT));
        // The server now lists exactly one coupon for the friend, with the same code.
        List<Map<String, String>> theirs = server().rows(friend, "coupon");
        assertEquals(1, theirs.size());
        assertEquals(code, theirs.get(0).get("couponcode"));

        // the friend finds it in 我的 → 电子券
        AccountSteps.reset();
        // Once the first user's state has been reset, the friend logs in on the same app.
        logIn(friend, PASSWORD);
        AppDriver.click(AppDriver.start(MineActivity.class, null), R.id.my_elecoupons);
        Activity mine = AppDriver.follow(WAIT);
        ListView unused = (ListView) mine.findViewById(R.id.vLvShareParking);
        // A count of exactly 1 means the friend holds only the coupon that was given.
        assertTrue("the coupon received", AppDriver.idleUntil(() -> unused.getAdapter().getCount() == 1, WAIT));
        assertEquals(code, ((CouponModel) unused.getAdapter().getItem(0)).getCouponcode());
    }

    @Test
    public void redPacketRainFromTheBanner() {
        String mobile = loggedIn(0);
        // The rain banner is found by its topic's URL ending in /lottery rather than by its title.
        View rain = AppDriver.banner(AppDriver.start(HomeActivity.class, null), topic -> topic.getUrl().endsWith("/lottery"));
        // A null banner is checked first, so the failure is reported as no banner rather than as
        // an exception.
        assertTrue("a red-packet rain banner", rain != null && rain.performClick());
        Activity coupons = AppDriver.follow(WAIT);
        assertTrue(coupons instanceof GetCouponsActivity);
        AppDriver.click(coupons, R.id.get_coupons_btn);
        // The prize dialog's visible texts must contain ¥5, and the test polls until that dialog
        // appears.
        assertTrue("coupon won", AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("¥5"), WAIT));
        // The win is recorded as one coupon on the server.
        assertEquals(1, server().rows(mobile, "coupon").size());
    }

    @Test
    public void aDatabaseKeptFromVersionOneGetsTheRedRainCountOnUpgrade() {
        // The database file is made by hand with only two tables, as an install from version one
        // would have left it.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("xyparking.db", Context.MODE_PRIVATE, null);
        old.execSQL(DatabaseTables.SEARCHHISTORY.getCreateSQL());
        old.execSQL(DatabaseTables.ORDERBY.getCreateSQL());
        // Version 1 makes the helper see an older database and run its upgrade when it opens it.
        old.setVersion(1);
        old.close();

        // getWritableDatabase opens the file and runs the upgrade from version 1.
        SQLiteDatabase upgraded = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // queryNumEntries throws if the table is missing, so a count of 0 shows the upgrade
        // created it, empty.
        assertEquals(0, DatabaseUtils.queryNumEntries(upgraded, DatabaseTables.TABLE_GET_RED_RAIN_TIMES));
    }
}
