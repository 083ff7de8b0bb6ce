/*
 * Exercises seat sharing through its screens under Robolectric against the test server. It covers
 * long-term rental listings (browse, sort, filter, take down, restore, detail, search, wanted ads,
 * publishing with photos), sale listings, the map search, and short-term seats through review,
 * scheduling, renting, complaints and withdrawing income. Each test starts from a fresh signed-in
 * account, and its mobile is put into listing titles so that listed() ignores rows left by other
 * tests. Setup that another device would do goes straight to the server through kesb() with a
 * request code. Screens are reached by pressing the real button and building the activity from the
 * intent it fired.
 */
package com.lanlatro.epark.wuzhong.share;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.awaitToast;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.chooseInSheet;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.coveredBy;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.freshMobile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.kesb;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.logIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.opened;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.press;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.account.AccountSteps;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.model.SellOrBuyInfoModel;
import com.lanlatro.epark.wuzhong.model.ShortShareModel;
import com.lanlatro.epark.wuzhong.ui.MainActivity;
import com.lanlatro.epark.wuzhong.ui.MyWalletActivity;
import com.lanlatro.epark.wuzhong.ui.park.PublishSeatInfoActivity;
import com.lanlatro.epark.wuzhong.ui.park.SeatShareActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.AddCommentActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.MyParkPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.PubInSeatActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.PubSeatImgActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.QueryVillageActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.SearchRentActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.SearchSellOrBuySeatActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.SeatSellFragment;
import com.lanlatro.epark.wuzhong.ui.shareparking.SeatRentalActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.RentalDetailsActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.ViewPagerActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.SeatDownListActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.AuthenFailedActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ParkingReservationActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.PubParkingPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.RentingDetailActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.WaitRentActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShareParkingFragment;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.SharedIncomeActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShortShareParkSearchActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MoreServiceActivity;
import com.amap.api.services.core.LatLonPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** Seat sharing: long-term rentals, my listings, short-term seats (review, schedule, renters, income). */
@RunWith(RobolectricTestRunner.class)
public class SeatShareTest extends ReplacementSetup {
    /**
     * Mobile of the account signed in before each test. It serves as a unique tag in listing
     * titles, as the contact number, and as the source of the short-term seat code.
     */
    private String mobile;

    /** A new account, signed in. */
    @Before
    public void signedIn() {
        mobile = AccountSteps.signedIn();
    }

    /** Publishes a long-term rental listing from the user's other device; its id. */
    private static String publish(String title, String price) throws Exception {
        // The first row kesb returns carries the new listing's id. seat_status 1 is the value the
        // restore test later expects for a listed rental, rental_type 1 sets these apart from
        // wanted ads (type 2), and picture1 and picture2 are the paths the photo viewer test
        // expects.
        return kesb("83900002", "seat_title", title, "seat_price", price, "rental_type", "1", "seat_status", "1",
                "seat_site", "吴中区东吴北路", "seat_area", "吴中万达广场", "seat_desc", "地下一层", "phone_number", "13912345678", "contact_name", "王先生",
                "lat", "31262000", "lng", "120633000", "seat_share_code", "B088", "seat_type", "1",
                "picture1", "app/rent/permit.jpg", "picture2", "app/rent/seat.jpg").get(0).get("id");
    }

    /** The 服务 tab's 车位共享 button opens the seat-sharing hub. */
    private static ActivityController<SeatShareActivity> hub() {
        // setup() takes the service screen through create, start and resume, so its button exists
        // and responds before the press.
        ActivityController<MoreServiceActivity> service = Robolectric.buildActivity(MoreServiceActivity.class).setup();
        press(service.get(), R.id.seat_share1);
        // coveredBy picks up the intent the service screen started for this class, so the hub gets
        // exactly the extras the button sends.
        return Robolectric.buildActivity(SeatShareActivity.class, coveredBy(service, SeatShareActivity.class.getName())).setup();
    }

    /** Taps a tab of the screen's tab bar. */
    private static void tab(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling for zero ms runs whatever the click posted to the main looper before the test
        // reads the screen.
        AppDriver.idle(0);
    }

    /** The titles of the listings the screen's list holds that contain tag, in list order. */
    private static List<String> listed(Activity screen, String tag) {
        return listed((PullToRefreshListView) screen.findViewById(R.id.vLvShareParking), tag);
    }

    private static List<String> listed(PullToRefreshListView list, String tag) {
        // Reads the inner ListView's adapter, which also holds header and footer rows that the
        // instanceof check skips. Before the first load the adapter is null, and the loop then
        // yields an empty list.
        ListAdapter rows = list.getRefreshableView().getAdapter();
        List<String> out = new ArrayList<String>();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            // Only SeatRentalInfo rows whose title contains tag count, so listings from other
            // tests or accounts never disturb the order being checked.
            if (row instanceof SeatRentalInfo && ((SeatRentalInfo) row).getSeat_title().contains(tag)) {
                out.add(((SeatRentalInfo) row).getSeat_title());
            }
        }
        return out;
    }

    private static void awaitListed(Activity screen, String tag, List<String> titles) {
        // The wait's own result is not checked. If the lists never match, the assert below fails
        // and prints both the expected and the actual titles.
        AppDriver.idleUntil(() -> titles.equals(listed(screen, tag)), WAIT);
        assertEquals(titles, listed(screen, tag));
    }

    @Test
    public void rentalsAreBrowsedSortedAndFiltered() throws Exception {
        publish(mobile + "三百元", "300");
        publish(mobile + "一百元", "100");
        publish(mobile + "六百元", "600");
        SeatShareActivity hub = hub().get();
        tab(hub, R.id.radio_long_cent);
        // The listings were published at 300, 100, then 600, and they show newest first: 600, 100,
        // 300.
        awaitListed(hub, mobile, Arrays.asList(mobile + "六百元", mobile + "一百元", mobile + "三百元"));

        AppDriver.click(hub, R.id.vTvLabel3);
        ListView sorts = (ListView) hub.findViewById(R.id.vLvTime);
        // Sort row 3 orders by price ascending (100, 300, 600) and row 2 descending (600, 300,
        // 100). The null view is enough because only the position and id are passed on.
        sorts.performItemClick(null, 3, 3);
        awaitListed(hub, mobile, Arrays.asList(mobile + "一百元", mobile + "三百元", mobile + "六百元"));
        sorts.performItemClick(null, 2, 2);
        awaitListed(hub, mobile, Arrays.asList(mobile + "六百元", mobile + "三百元", mobile + "一百元"));

        // 价格：499元以下
        AppDriver.click(hub, R.id.vTvLabel2);
        ((ListView) hub.findViewById(R.id.vLvPrice)).performItemClick(null, 1, 1);
        // The price filter applies to the descending list: 600 drops out, and 300 then 100 keep
        // their order.
        awaitListed(hub, mobile, Arrays.asList(mobile + "三百元", mobile + "一百元"));
    }

    @Test
    public void aListingTakenDownShowsOnlyInTheDelistedList() throws Exception {
        publish(mobile + "留着", "150");
        publish(mobile + "下架", "250");
        ActivityController<MyParkPlaceActivity> mine = mySeats();
        tab(mine.get(), R.id.radio_long_share);
        // The listing to take down was published last, so it comes first.
        awaitListed(mine.get(), mobile, Arrays.asList(mobile + "下架", mobile + "留着"));

        ListView rows = ((PullToRefreshListView) mine.get().findViewById(R.id.vLvShareParking)).getRefreshableView();
        // getHeaderViewsCount() is the adapter position of the first data row, here the newest
        // listing. getView builds a fresh row, and its button is clicked directly.
        assertTrue(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.bt_down).performClick());
        chooseInSheet("确定");
        // On the server, seat_status 2 is the mark of a taken-down listing that this wait looks
        // for.
        assertTrue("taken down", AppDriver.idleUntil(() -> server().rows(mobile, "rental").stream()
                .anyMatch(r -> r.get("seat_title").endsWith("下架") && "2".equals(r.get("seat_status"))), WAIT));
        awaitListed(mine.get(), mobile, Arrays.asList(mobile + "留着"));

        AppDriver.click(mine.get(), R.id.tv_downlist);
        ActivityController<SeatDownListActivity> down = Robolectric.buildActivity(SeatDownListActivity.class,
                coveredBy(mine, SeatDownListActivity.class.getName())).setup();
        // The delisted screen holds only the taken-down listing, while the kept one stays on the
        // active list.
        awaitListed(down.get(), mobile, Arrays.asList(mobile + "下架"));

        // 恢复：在发布页确认后重新上架
        ListView delisted = ((PullToRefreshListView) down.get().findViewById(R.id.vLvShareParking)).getRefreshableView();
        // On the delisted list the same bt_down button leads to the publish form, and re-listing
        // only happens once that form is saved.
        assertTrue(delisted.getAdapter().getView(delisted.getHeaderViewsCount(), null, delisted).findViewById(R.id.bt_down).performClick());
        // Inside the callback the form's publish button is pressed. The form must then finish, and
        // if it does not, the latest toast text is shown in the failure.
        AccountSteps.forResult(down, PubParkingPlaceActivity.class, form -> {
            assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.pub_long_share_fragment).getView()
                    .findViewById(R.id.bt_publish).performClick());
            assertTrue("saved; toast " + ShadowToast.getTextOfLatestToast(), AppDriver.idleUntil(form::isFinishing, WAIT));
        });
        // allMatch over every rental row of the account: both listings are back at status 1.
        assertTrue("restored", server().rows(mobile, "rental").stream().allMatch(r -> "1".equals(r.get("seat_status"))));
        awaitListed(down.get(), mobile, new ArrayList<String>());
    }

    @Test
    public void aRentalsDetailCallsCommentsAndShowsPhotos() throws Exception {
        publish(mobile + "详情车位", "180");
        SeatShareActivity hub = hub().get();
        tab(hub, R.id.radio_long_cent);
        awaitListed(hub, mobile, Arrays.asList(mobile + "详情车位"));
        ListView rows = ((PullToRefreshListView) hub.findViewById(R.id.vLvShareParking)).getRefreshableView();
        // Clicks every row with the exact title. Only one was published, so exactly one detail
        // screen is started.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object row = rows.getAdapter().getItem(i);
            if (row instanceof SeatRentalInfo && ((SeatRentalInfo) row).getSeat_title().equals(mobile + "详情车位")) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        }
        ActivityController<RentalDetailsActivity> detail = Robolectric.buildActivity(RentalDetailsActivity.class,
                AppDriver.nextStarted(WAIT)).setup();
        assertEquals(mobile + "详情车位", AccountSteps.text(detail.get(), R.id.vTvSeatTitle));

        AppDriver.click(detail.get(), R.id.vFlLoginCall);
        chooseInSheet("拨打");
        // The sheet's dial choice starts ACTION_DIAL with the listing's phone_number as a tel:
        // URI.
        assertEquals("tel:13912345678", coveredBy(detail, Intent.ACTION_DIAL).getDataString());
        // restart().resume() returns the detail screen to the foreground after the dialer, so
        // later clicks reach a resumed screen.
        detail.restart().resume();

        AppDriver.click(detail.get(), R.id.vFlWriteComment);
        // The comment form is run inside the callback, and its result is handed back to the detail
        // screen, which then reloads its comments.
        AccountSteps.forResult(detail, AddCommentActivity.class, add -> {
            AppDriver.type(add, R.id.etCommentContent, "位置好找，车位宽敞");
            AppDriver.click(add, R.id.btnCommentRelease);
            assertTrue(AppDriver.idleUntil(add::isFinishing, WAIT));
        });
        LinearLayout comments = (LinearLayout) detail.get().findViewById(R.id.vLlCommentList);
        // find returns null until a view with the comment text exists in the list.
        assertTrue("comment shown", AppDriver.idleUntil(() -> AccountSteps.find(comments, "位置好找，车位宽敞") != null, WAIT));

        ViewPager photos = (ViewPager) detail.get().findViewById(R.id.vprPictureShow);
        // Tapping the first pager page opens the viewer with all the listing's photo paths, in
        // picture1 then picture2 order.
        assertTrue(photos.getChildAt(0).performClick());
        Intent viewer = opened(ViewPagerActivity.class);
        assertEquals(Arrays.asList("app/rent/permit.jpg", "app/rent/seat.jpg"), viewer.getStringArrayListExtra("photos"));
        // Starting the viewer checks that it can be created from that intent.
        AppDriver.start(ViewPagerActivity.class, viewer);
    }

    @Test
    public void aKeywordFindsTheListingsThatHoldIt() throws Exception {
        publish(mobile + "东吴北路车位", "300");
        publish(mobile + "宝带路车位", "200");
        ActivityController<SeatShareActivity> hub = hub();
        tab(hub.get(), R.id.radio_long_cent);
        AppDriver.click(hub.get(), R.id.vTvSearch);
        SearchRentActivity search = AppDriver.start(SearchRentActivity.class, coveredBy(hub, SearchRentActivity.class.getName()));
        AppDriver.type(search, R.id.keyWord, mobile + "宝带");
        PullToRefreshListView found = (PullToRefreshListView) search.findViewById(R.id.lv_myRedpacket);
        // The wait stops at the first non-empty result, and the equality below then rules out the
        // other listing that holds the same mobile.
        AppDriver.idleUntil(() -> !listed(found, mobile).isEmpty(), WAIT);
        assertEquals(Arrays.asList(mobile + "宝带路车位"), listed(found, mobile));
    }

    @Test
    public void aWantedAdIsPublishedAndListed() {
        ActivityController<SeatShareActivity> hub = hub();
        tab(hub.get(), R.id.radio_long_cent);
        AppDriver.click(hub.get(), R.id.vTvWanted);
        ActivityController<SeatRentalActivity> wanted = Robolectric.buildActivity(SeatRentalActivity.class,
                coveredBy(hub, SeatRentalActivity.class.getName())).setup();
        AppDriver.click(wanted.get(), R.id.btnFunction);
        ActivityController<PubInSeatActivity> ad = Robolectric.buildActivity(PubInSeatActivity.class,
                coveredBy(wanted, PubInSeatActivity.class.getName())).setup();
        AppDriver.type(ad.get(), R.id.edt_title, mobile + "求租长桥车位");
        AppDriver.click(ad.get(), R.id.tv_location);
        // After the pick, the form shows a location ending with the village name.
        pickVillage(ad, "长桥新村");
        assertTrue(AccountSteps.text(ad.get(), R.id.tv_location), AccountSteps.text(ad.get(), R.id.tv_location).endsWith("长桥新村"));
        AppDriver.type(ad.get(), R.id.edt_rent, "300");
        AppDriver.type(ad.get(), R.id.edt_contact, "李女士");
        AppDriver.click(ad.get(), R.id.bt_publish);
        assertTrue("published; toast " + ShadowToast.getTextOfLatestToast(), AppDriver.idleUntil(ad.get()::isFinishing, WAIT));
        // A wanted ad is stored as rental_type 2, unlike the rental listings published above with
        // type 1.
        assertTrue(server().rows(mobile, "rental").stream().anyMatch(r -> "2".equals(r.get("rental_type"))
                && (mobile + "求租长桥车位").equals(r.get("seat_title"))));

        // 求租列表里能看到
        hub.restart().resume();
        AppDriver.click(hub.get(), R.id.vTvWanted);
        SeatRentalActivity again = AppDriver.start(SeatRentalActivity.class, coveredBy(hub, SeatRentalActivity.class.getName()));
        awaitListed(again, mobile, Arrays.asList(mobile + "求租长桥车位"));
    }

    /** In the village search that `from` opened, picks the first village the keyword finds. */
    private static void pickVillage(ActivityController<?> from, String keyword) {
        // Builds the village search from the intent the caller's screen fired, types the keyword,
        // and takes the first result row.
        QueryVillageActivity village = AppDriver.start(QueryVillageActivity.class, coveredBy(from, QueryVillageActivity.class.getName()));
        AppDriver.type(village, R.id.keyWord, keyword);
        ListView places = ((PullToRefreshListView) village.findViewById(R.id.search_result)).getRefreshableView();
        AppDriver.tapRow(places, 0);
        // Restarting and resuming the opener returns it to the foreground, so the caller reads it
        // after the pick.
        from.restart().resume();
    }

    @Test
    public void aLongTermListingIsPublishedWithItsPhotos() throws Exception {
        ActivityController<MyParkPlaceActivity> mine = mySeats();
        tab(mine.get(), R.id.radio_long_share);
        AppDriver.click(mine.get(), R.id.vTv_pub);
        ActivityController<PubParkingPlaceActivity> form = Robolectric.buildActivity(PubParkingPlaceActivity.class,
                coveredBy(mine, PubParkingPlaceActivity.class.getName())).setup();
        // The fields live in the long-share fragment, so they are reached through its view. Their
        // text is set directly rather than typed.
        View page = form.get().getSupportFragmentManager().findFragmentById(R.id.pub_long_share_fragment).getView();
        ((TextView) page.findViewById(R.id.edt_title)).setText(mobile + "出租宝带新村车位");
        ((TextView) page.findViewById(R.id.edt_rent)).setText("450");
        ((TextView) page.findViewById(R.id.park_code)).setText("C018");
        ((TextView) page.findViewById(R.id.edt_contact)).setText("王先生");
        ((TextView) page.findViewById(R.id.edt_phone)).setText(mobile);
        ((TextView) page.findViewById(R.id.et_seatdesc)).setText("地下一层，靠近出口");
        page.findViewById(R.id.rdb_under).performClick();
        assertTrue(page.findViewById(R.id.tv_location).performClick());
        pickVillage(form, "宝带新村");

        assertTrue(page.findViewById(R.id.img_seatpubout).performClick());
        // The photo button has fired an intent for the photo screen, and photographTwo fills that
        // screen and returns its result to this form.
        photographTwo(form);

        assertTrue(page.findViewById(R.id.bt_publish).performClick());
        assertTrue("published; toast " + ShadowToast.getTextOfLatestToast(), AppDriver.idleUntil(form.get()::isFinishing, WAIT));
        // The account is fresh, so its only rental row is this listing.
        Map<String, String> held = server().rows(mobile, "rental").get(0);
        assertEquals(mobile + "出租宝带新村车位", held.get("seat_title"));
        assertTrue(held.get("seat_site"), held.get("seat_site").endsWith("宝带新村"));
        // Both picture fields are non-empty only if the two photos went through with the listing.
        assertTrue(held.get("picture1") + " " + held.get("picture2"), !held.get("picture1").isEmpty() && !held.get("picture2").isEmpty());
    }

    /** In the photo screen that `form` opened, takes the property and the seat photo with the camera and hands them back. */
    private static void photographTwo(ActivityController<?> form) throws Exception {
        // Granting CAMERA lets a tap on a photo cell go on to the capture intent instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent pick = coveredBy(form, PubSeatImgActivity.class.getName());
        ActivityController<PubSeatImgActivity> photos = Robolectric.buildActivity(PubSeatImgActivity.class, pick).setup();
        GridView grid = (GridView) photos.get().findViewById(R.id.gview);
        // Cell 0 and cell 1 take the two photos, and each cell goes through the sheet, the camera
        // and the result in turn.
        for (int cell = 0; cell < 2; cell++) {
            assertTrue(grid.getAdapter().getView(cell, null, grid).findViewById(R.id.pubimageunit).performClick());
            // Picks the sheet item by the app's own string resource, so the match follows the
            // app's text.
            chooseInSheet(photos.get().getString(R.string.had_photo1));
            // 相机把照片写到 App 指定的文件
            Intent camera = coveredBy(photos, MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT holds the file the app asked the camera to write.
            Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // A small file is written at that path, so the app finds a photo file there once the
            // result arrives.
            Files.write(new File(shot.getPath()).toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            // RESULT_OK with no data, because the photo is in the output file rather than in the
            // result intent.
            AccountSteps.answer(photos, camera, Activity.RESULT_OK, null);
        }
        // btnFunction confirms the photos, and the screen must finish so that it has a result to
        // return.
        AppDriver.click(photos.get(), R.id.btnFunction);
        assertTrue(photos.get().isFinishing());
        // Passes the photo screen's result code and intent back to the form as the answer to its
        // pick request.
        AccountSteps.answer(form, pick, shadowOf(photos.get()).getResultCode(), shadowOf(photos.get()).getResultIntent());
    }

    @Test
    public void aSeatIsPublishedForSaleAndFoundInTheMarketSearch() throws Exception {
        ActivityController<SeatShareActivity> hub = hub();
        tab(hub.get(), R.id.radio_sell);
        // The sale page is a fragment of the hub, found by type among the hub's fragments.
        View market = hub.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SeatSellFragment).findFirst().get().getView();
        assertTrue(market.findViewById(R.id.tv_sell).performClick());
        ActivityController<PublishSeatInfoActivity> form = Robolectric.buildActivity(PublishSeatInfoActivity.class,
                coveredBy(hub, PublishSeatInfoActivity.class.getName())).setup();
        // The mobile in the address is what the keyword search later matches.
        AppDriver.type(form.get(), R.id.edt_address, "宝带西路" + mobile + "号");
        AppDriver.click(form.get(), R.id.query_community_layout);
        pickVillage(form, "宝带新村");
        AppDriver.type(form.get(), R.id.edt_realname, "王先生");
        form.get().findViewById(R.id.rdb_man).performClick();
        AppDriver.type(form.get(), R.id.edt_phone, mobile);
        AppDriver.type(form.get(), R.id.edt_ref_price, "150000");
        form.get().findViewById(R.id.rdb_one_month).performClick();
        AppDriver.type(form.get(), R.id.et_seat_info_desc, "产权车位，地下一层");
        AppDriver.click(form.get(), R.id.img_seatsellpubout);
        photographTwo(form);
        AppDriver.click(form.get(), R.id.bt_publish_info);
        assertTrue("published; toast " + ShadowToast.getTextOfLatestToast(), AppDriver.idleUntil(form.get()::isFinishing, WAIT));

        // 出售页的搜索按关键词找到它
        hub.restart().resume();
        assertTrue(market.findViewById(R.id.vTvSearch).performClick());
        SearchSellOrBuySeatActivity search = AppDriver.start(SearchSellOrBuySeatActivity.class,
                coveredBy(hub, SearchSellOrBuySeatActivity.class.getName()));
        AppDriver.type(search, R.id.sob_keyWord, mobile);
        // The search results are paged, and the first page of the pager holds the list that is
        // checked.
        ListView sold = ((PullToRefreshListView) ((ViewPager) search.findViewById(R.id.sob_seat_viewpager)).getChildAt(0)
                .findViewById(R.id.lv_sob_list)).getRefreshableView();
        // Counts only data rows, with headers and footers removed, so the wait ends once at least
        // one match exists.
        assertTrue("found", AppDriver.idleUntil(() -> sold.getAdapter().getCount() > sold.getHeaderViewsCount() + sold.getFooterViewsCount(), WAIT));
        assertEquals(1, sold.getAdapter().getCount() - sold.getHeaderViewsCount() - sold.getFooterViewsCount());
        SellOrBuyInfoModel found = (SellOrBuyInfoModel) sold.getItemAtPosition(sold.getHeaderViewsCount());
        // The listing is matched by the seller's mobile, with type 1.
        assertEquals(Arrays.asList(mobile, "1"), Arrays.asList(found.getMobile(), found.getType()));
        assertTrue(found.getTitle() + " " + found.getPicture1(), found.getTitle().endsWith("宝带新村") && !found.getPicture1().isEmpty());
    }

    /** Receives what the search posts to the map, as the map page does. */
    public static class Posted {
        final List<AllEvents> events = new ArrayList<AllEvents>();

        /**
         * EventBus finds this method by its name and calls it on the main thread for each
         * AllEvents posted while the object is registered.
         */
        public void onEventMainThread(AllEvents e) {
            events.add(e);
        }
    }

    @Test
    public void searchByPlacePostsTheChosenPark() {
        SeatShareActivity hub = hub().get();
        // 短租页（地图）的搜索框
        android.support.v4.app.Fragment map = hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareParkingFragment).findFirst().get();
        // The search box is located by its hint text, and its parent view is the one that takes
        // the click.
        assertTrue(((View) AccountSteps.find(map.getView(), "搜索共享车位").getParent()).performClick());
        ShortShareParkSearchActivity search = AppDriver.start(ShortShareParkSearchActivity.class, opened(ShortShareParkSearchActivity.class));
        AppDriver.type(search, R.id.keyWord, "万达");
        ListView found = (ListView) search.findViewById(R.id.vLvSearch);
        assertTrue("parks found", AppDriver.idleUntil(() -> found.isShown() && found.getAdapter().getCount() > 0, WAIT));
        ParkModel park = (ParkModel) found.getAdapter().getItem(0);
        assertEquals("吴中万达广场停车场", park.getName());

        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        try {
            // Clicking the result's name posts the event and finishes the search screen, and the
            // idle lets the post be delivered.
            assertTrue(found.getAdapter().getView(0, null, found).findViewById(R.id.tvScriptResultName).performClick());
            AppDriver.idle(0);
        } finally {
            // Unregistering in finally keeps later tests from feeding events into this object even
            // when the click fails.
            EventBus.getDefault().unregister(posted);
        }
        assertTrue(search.isFinishing());
        assertEquals(1, posted.events.size());
        // Exactly one event is posted, with what 6 and the park's coordinates in obj.
        assertEquals(6, posted.events.get(0).what);
        LatLonPoint at = (LatLonPoint) posted.events.get(0).obj;
        // Coordinates are compared with a 1e-9 tolerance because they are doubles.
        assertEquals(park.getLat(), at.getLatitude(), 1e-9);
        assertEquals(park.getLng(), at.getLongitude(), 1e-9);
    }

    @Test
    public void aSeatIsNotSubmittedWithoutPhotos() {
        ActivityController<MyParkPlaceActivity> mine = mySeats();
        AppDriver.click(mine.get(), R.id.vTv_pub);
        PubParkingPlaceActivity form = AppDriver.start(PubParkingPlaceActivity.class, coveredBy(mine, PubParkingPlaceActivity.class.getName()));
        // Publishing the short-share form with nothing filled in is refused at the photo check,
        // and no shareseat row is written.
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.pub_short_share_fragment).getView()
                .findViewById(R.id.bt_publish).performClick());
        awaitToast("请先选择产权照片");
        assertTrue(server().rows(mobile, "shareseat").isEmpty());
    }

    // ---------------------------------------------------------------- 分时共享车位

    /** Registers a seat at 吴中万达广场停车场 from the user's other device; its seat code. */
    private String registeredSeat() throws Exception {
        // The seat code is A followed by the mobile from index 7, which is the last four
        // characters of an 11-digit mobile, so the code can be rebuilt from the account.
        String seat = "A" + mobile.substring(7);
        kesb("83601011", "park_code", "WZ0001", "seat_share_code", seat, "cust_name", "王先生", "mobile", mobile,
                "seat_type", "1", "description", "B1层电梯口", "url1", "app/seat/permit.jpg", "url2", "app/seat/seat.jpg");
        return seat;
    }

    /** My seats, on the short-term page: the old home page's menu button, then the side menu's 车位共享. */
    private static ActivityController<MyParkPlaceActivity> mySeats() {
        // The old home page reaches my seats through its menu button and then the side menu entry.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.click(home.get(), R.id.main_menu_ib);
        AppDriver.click(home.get(), R.id.vLlMyParking);
        return Robolectric.buildActivity(MyParkPlaceActivity.class, coveredBy(home, MyParkPlaceActivity.class.getName())).setup();
    }

    /** Pulls the seat list and taps the seat's row once it shows status; the screen the row opens. */
    private static Intent tapSeat(ActivityController<MyParkPlaceActivity> mine, String seat, String status) {
        PullToRefreshListView list = (PullToRefreshListView) mine.get().findViewById(R.id.vLvShortShare);
        ListView rows = list.getRefreshableView();
        int[] at = {-1};
        // setRefreshing(false) starts a refresh without scrolling the list, so the adapter reloads
        // the seats from the server.
        list.setRefreshing(false);
        // Waits for the seat's row to carry the wanted status. The tests use 5 after rejection, 1
        // after resubmitting, 2 once approved or stopped, 3 once scheduled, and 4 while rented.
        assertTrue("seat " + seat + " at status " + status, AppDriver.idleUntil(() -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                Object row = rows.getAdapter().getItem(i);
                if (row instanceof ShortShareModel && seat.equals(((ShortShareModel) row).getSeat_share_code())
                        && status.equals(((ShortShareModel) row).getSeat_status())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, WAIT));
        // The row view itself is clicked, and the screen it opens depends on the status.
        assertTrue(rows.getAdapter().getView(at[0], null, rows).performClick());
        // Returns the intent the click started, so each caller builds the screen its status leads
        // to.
        return AppDriver.nextStarted(WAIT);
    }

    @Test
    public void aRejectedSeatIsResubmitted() throws Exception {
        String seat = registeredSeat();
        // Rejects the seat with a reason, which the failure screen then shows.
        server().auditSeat("WZ0001", seat, false, "产权照片不清晰");
        ActivityController<MyParkPlaceActivity> mine = mySeats();
        ActivityController<AuthenFailedActivity> failed = Robolectric.buildActivity(AuthenFailedActivity.class,
                tapSeat(mine, seat, "5")).setup();
        assertTrue(AppDriver.idleUntil(() -> "产权照片不清晰".equals(AccountSteps.text(failed.get(), R.id.auth_ing_tips2)), WAIT));

        AppDriver.click(failed.get(), R.id.refresh_authen_btn);
        PubParkingPlaceActivity form = AppDriver.start(PubParkingPlaceActivity.class,
                coveredBy(failed, PubParkingPlaceActivity.class.getName()));
        View page = form.getSupportFragmentManager().findFragmentById(R.id.pub_short_share_fragment).getView();
        // The resubmit form opens with the seat code already filled in.
        assertEquals(seat, ((TextView) page.findViewById(R.id.park_code)).getText().toString());
        ((TextView) page.findViewById(R.id.et_seatdesc)).setText("B1层电梯口，已换清晰照片");
        assertTrue(page.findViewById(R.id.bt_publish).performClick());
        awaitToast("重新认证信息成功");

        Map<String, String> held = server().rows(mobile, "shareseat").get(0);
        // After resubmission audit_flag is back to 0, and the list shows the seat at status 1.
        assertEquals("0", held.get("audit_flag"));
        assertEquals("B1层电梯口，已换清晰照片", held.get("description"));
        mine.restart().resume();
        tapSeat(mine, seat, "1");
    }

    /** Sets the times as the time picker writes them. */
    private static void times(Activity screen, String start, String end) {
        ((TextView) screen.findViewById(R.id.rent_start_time)).setText(start);
        ((TextView) screen.findViewById(R.id.rent_end_time)).setText(end);
    }

    @Test
    public void aSeatsScheduleIsSetChangedAndStopped() throws Exception {
        String seat = registeredSeat();
        server().auditSeat("WZ0001", seat, true, "");
        ActivityController<MyParkPlaceActivity> mine = mySeats();

        WaitRentActivity set = AppDriver.start(WaitRentActivity.class, tapSeat(mine, seat, "2"));
        // Confirming without times is refused, and this toast names the missing end time.
        AppDriver.click(set, R.id.sure_btn);
        awaitToast("请设置结束时间");
        times(set, "12月20日09:00", "12月20日18:00");
        AppDriver.click(set, R.id.sure_btn);
        awaitToast("设置时间成功");
        List<Map<String, String>> held = server().rows(mobile, "schedule");
        assertEquals(1, held.size());
        // The stored end time ends with the month, day, hour, minute and second digits of the
        // picked end, so an 18:00 end ends in 180000.
        assertTrue(held.get(0).get("end_time"), held.get(0).get("end_time").endsWith("1220180000"));

        mine.restart().resume();
        WaitRentActivity change = AppDriver.start(WaitRentActivity.class, tapSeat(mine, seat, "3"));
        assertTrue(AppDriver.idleUntil(() -> "12月20日09:00".equals(AccountSteps.text(change, R.id.rent_start_time)), WAIT));
        ((TextView) change.findViewById(R.id.rent_end_time)).setText("12月20日20:00");
        // Clears the toast from the first save, so the wait below can only be met by a new success
        // toast.
        ShadowToast.reset();
        AppDriver.click(change, R.id.sure_btn);
        awaitToast("设置时间成功");
        held = server().rows(mobile, "schedule");
        // Changing the times updates the one schedule row rather than adding a second.
        assertEquals(1, held.size());
        assertTrue(held.get(0).get("end_time"), held.get(0).get("end_time").endsWith("1220200000"));

        mine.restart().resume();
        WaitRentActivity stop = AppDriver.start(WaitRentActivity.class, tapSeat(mine, seat, "3"));
        AppDriver.click(stop, R.id.not_rent);
        awaitToast("设置不在出租成功");
        // Stopping sets share_state to 5, and the seat returns to status 2.
        assertEquals("5", server().rows(mobile, "schedule").get(0).get("share_state"));
        mine.restart().resume();
        tapSeat(mine, seat, "2");
    }

    @Test
    public void aScheduleTakesAnHourWrittenWithoutALeadingZero() throws Exception {
        String seat = registeredSeat();
        server().auditSeat("WZ0001", seat, true, "");
        WaitRentActivity set = AppDriver.start(WaitRentActivity.class, tapSeat(mySeats(), seat, "2"));
        times(set, "12月25日9:00", "12月25日18:00");
        AppDriver.click(set, R.id.sure_btn);
        awaitToast("设置时间成功");
        String start = server().rows(mobile, "schedule").get(0).get("start_time");
        // The hour typed without a leading zero is stored padded, as 09.
        assertTrue(start, start.endsWith("1225090000"));
    }

    /** The user's seat, approved and shared at any time, from the user's other device. */
    private static void shared(String seat) throws Exception {
        // Approves the seat, then shares it with share_type 1 and a start and end that bracket the
        // test run.
        server().auditSeat("WZ0001", seat, true, "");
        kesb("83601031", "park_code", "WZ0001", "park_name", "吴中万达广场停车场", "seat_share_code", seat,
                "share_type", "1", "share_day_array", "0", "start_time", "20240101000000", "end_time", "20991231000000");
    }

    /** Signs in a new account with a car; its mobile and plate. */
    private static String[] renter() throws Exception {
        String renter = freshMobile();
        // The plate is 苏E followed by the mobile from index 6, so each renter's car differs with
        // its mobile.
        String plate = "苏E" + renter.substring(6);
        server().addUser(renter, "park2024");
        server().credit(renter, 50); // 万达 takes a 30-yuan deposit
        // Drops the current session, so the following login and car registration belong to the
        // renter.
        AccountSteps.reset();
        logIn(renter, "park2024");
        kesb("82202020", "car_id", plate, "car_type", "1");
        return new String[] {renter, plate};
    }

    /**
     * The user's seat, approved and shared, booked by another account whose car has parked
     * there for 95 minutes and paid 10 yuan; the renter's mobile. The user is signed in again
     * at the end.
     */
    private String rentedSeat(String seat) throws Exception {
        shared(seat);
        String[] renter = renter();
        // The renter books the seat with a far leave time and a zero trade amount.
        kesb("83601036", "car_id", renter[1], "park_code", "WZ0001", "seat_share_code", seat,
                "leave_time", "20991231000000", "trade_amount", "0");
        // 停 95 分钟，停车费 10 元，以余额缴清
        String serial = server().enterPark(renter[1], "WZ0001", 95);
        // A second credit tops up the balance before the 10-yuan fee is paid from it.
        server().credit(renter[0], 50);
        kesb("87401006", "serialno", serial, "transamt", "10", "coupon_code", "", "coupon_value", "0");
        // Signs the seat owner back in, so the caller continues as the owner.
        AccountSteps.reset();
        logIn(mobile, "park2024");
        return renter[0];
    }

    @Test
    public void anotherAccountBooksTheSharedSeat() throws Exception {
        shared(registeredSeat());
        String[] renter = renter();
        // Sets a device location before the hub opens. The list below is then waited on until park
        // WZ0001 appears.
        assertTrue("located", AppDriver.locate(31.2635, 120.6310));
        SeatShareActivity hub = hub().get();
        ListView parks = (ListView) hub.findViewById(R.id.vLvSharedPark);
        int[] at = {-1};
        assertTrue("shared parks listed", AppDriver.idleUntil(() -> {
            for (int i = 0; i < parks.getAdapter().getCount(); i++) {
                if (parks.getAdapter().getItem(i) instanceof ParkModel
                        && "WZ0001".equals(((ParkModel) parks.getAdapter().getItem(i)).getPark_code())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }, WAIT));
        // Clicking the park row opens the booking screen, built from the intent it fired.
        parks.performItemClick(null, at[0], at[0]);
        ParkingReservationActivity book = AppDriver.start(ParkingReservationActivity.class, opened(ParkingReservationActivity.class));
        assertTrue("seat and car chosen", AppDriver.idleUntil(() -> !AccountSteps.text(book, R.id.vTvParkNumber).isEmpty()
                && renter[1].equals(AccountSteps.text(book, R.id.vTvLicensePlate)), WAIT));
        String seat = AccountSteps.text(book, R.id.vTvParkNumber);

        AppDriver.click(book, R.id.vBConfirmReservation);
        awaitToast("预订车位成功");
        List<Map<String, String>> booked = server().rows(renter[0], "sharebook");
        assertEquals(1, booked.size());
        // The booking row holds the offered seat, the renter's car and state 1.
        assertEquals(Arrays.asList(seat, renter[1], "1"),
                Arrays.asList(booked.get(0).get("seat_share_code"), booked.get(0).get("car_id"), booked.get(0).get("state")));
    }

    @Test
    public void theOwnerSeesWhoRentsTheSeatAndComplains() throws Exception {
        String seat = registeredSeat();
        String renter = rentedSeat(seat);
        ActivityController<MyParkPlaceActivity> mine = mySeats();
        // Status 4 opens the renting detail for the seat the renter booked.
        RentingDetailActivity renting = AppDriver.start(RentingDetailActivity.class, tapSeat(mine, seat, "4"));
        assertTrue(AppDriver.idleUntil(() -> "吴中万达广场停车场".equals(AccountSteps.text(renting, R.id.park_name_value)), WAIT));

        AppDriver.click(renting, R.id.take_phone);
        Intent dial = AppDriver.nextStarted(WAIT);
        // The call button dials the renter's mobile.
        assertEquals("tel:" + renter, dial.getDataString());

        AppDriver.click(renting, R.id.vtv_evi);
        Dialog complaint = ShadowDialog.getLatestDialog();
        assertTrue(complaint.findViewById(R.id.pubimageunit).performClick());
        // 相机把照片写到 App 指定的文件，并回报拍摄成功
        Intent camera = AppDriver.nextStarted(WAIT);
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(photo.getPath()).toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The camera result goes to the renting screen, which hosts the complaint dialog.
        shadowOf(renting).receiveResult(camera, Activity.RESULT_OK, null);
        ((TextView) complaint.findViewById(R.id.no_parking_question)).setText("超过预约时间两小时仍未离开");
        assertTrue(complaint.findViewById(R.id.sure_btn).performClick());
        awaitToast("反馈成功");
        // 投诉（type 1）、车场、取证说明
        Map<String, String> held = server().rows(mobile, "feedback").get(0);
        assertEquals(Arrays.asList("1", "WZ0001", "超过预约时间两小时仍未离开"),
                Arrays.asList(held.get("type"), held.get("park_code"), held.get("content")));
    }

    @Test
    public void sharedIncomeIsWithdrawnUpToTheBalance() throws Exception {
        rentedSeat(registeredSeat());
        // 旧首页（绑定手机号后打开）的钱包
        AppDriver.click(AppDriver.start(MainActivity.class, null), R.id.my_wallet_rl);
        MyWalletActivity wallet = AppDriver.start(MyWalletActivity.class, opened(MyWalletActivity.class));
        AppDriver.click(wallet, R.id.myShareBalance_container);
        SharedIncomeActivity income = AppDriver.start(SharedIncomeActivity.class, opened(SharedIncomeActivity.class));
        // The 10 yuan the renter paid shows as the share income, formatted to two decimals.
        assertTrue(AppDriver.idleUntil(() -> "10.00".equals(AccountSteps.text(income, R.id.vTvShareAmount)), WAIT));

        // 超过可提现金额的一位输入不被接受
        AppDriver.type(income, R.id.vEtMoney, "20");
        // 20 exceeds the 10.00 available, so only its first digit remains.
        assertEquals("2", AccountSteps.text(income, R.id.vEtMoney));
        AppDriver.type(income, R.id.vEtMoney, "8");
        // Withdrawing 8 carries a 5-yuan fee, so 8 − 5 leaves 3.00 received.
        assertEquals("本次手续费5元，实际到账金额3.00元", AccountSteps.text(income, R.id.vTvDesc));
        AppDriver.type(income, R.id.vEtName, "王先生");
        AppDriver.type(income, R.id.vEtAccountNumber, "6222020000000000");
        AppDriver.click(income, R.id.vBConfirmReservation);
        awaitToast("提现成功");

        Map<String, String> held = server().rows(mobile, "withdraw").get(0);
        // The server stores the amount withdrawn with two decimals, so the 8 entered is kept as
        // 8.00.
        assertEquals("8.00", held.get("trade_amt"));
        assertTrue(held.get("account_info"), held.get("account_info").contains("6222020000000000"));
    }
}
