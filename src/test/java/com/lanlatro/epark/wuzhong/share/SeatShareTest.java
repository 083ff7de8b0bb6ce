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

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.account.AccountSteps;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.ui.park.SeatShareActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.MyParkPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.SeatDownListActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.PubParkingPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShareParkingFragment;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShortShareParkSearchActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MoreServiceActivity;
import com.amap.api.services.core.LatLonPoint;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/** Seat sharing: long-term rentals, my listings, short-term seats (review, schedule, renters, income). */
@RunWith(RobolectricTestRunner.class)
public class SeatShareTest {
    private String mobile;

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /** A new account, signed in. */
    @Before
    public void signedIn() {
        AccountSteps.reset();
        mobile = freshMobile();
        server().addUser(mobile, "park2024");
        logIn(mobile, "park2024");
    }

    /** Publishes a long-term rental listing from the user's other device; its id. */
    private static String publish(String title, String price) throws Exception {
        return kesb("83900002", "seat_title", title, "seat_price", price, "rental_type", "1", "seat_status", "1",
                "seat_site", "吴中区东吴北路", "phone_number", "13912345678", "contact_name", "王先生",
                "lat", "31262000", "lng", "120633000").get(0).get("id");
    }

    /** The 服务 tab's 车位共享 button opens the seat-sharing hub. */
    private static SeatShareActivity hub() {
        ActivityController<MoreServiceActivity> service = Robolectric.buildActivity(MoreServiceActivity.class).setup();
        press(service.get(), R.id.seat_share1);
        return AppDriver.start(SeatShareActivity.class, coveredBy(service, SeatShareActivity.class.getName()));
    }

    /** Taps a tab of the screen's tab bar. */
    private static void tab(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppDriver.idle(0);
    }

    /** The titles of the listings the screen's list holds that contain tag, in list order. */
    private static List<String> listed(Activity screen, String tag) {
        ListAdapter rows = ((PullToRefreshListView) screen.findViewById(R.id.vLvShareParking)).getRefreshableView().getAdapter();
        List<String> out = new ArrayList<String>();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            if (row instanceof SeatRentalInfo && ((SeatRentalInfo) row).getSeat_title().contains(tag)) {
                out.add(((SeatRentalInfo) row).getSeat_title());
            }
        }
        return out;
    }

    private static void awaitListed(Activity screen, String tag, List<String> titles) {
        AppDriver.idleUntil(() -> titles.equals(listed(screen, tag)), WAIT);
        assertEquals(titles, listed(screen, tag));
    }

    @Test
    public void rentalsSortByPrice() throws Exception {
        publish(mobile + "三百元", "300");
        publish(mobile + "一百元", "100");
        publish(mobile + "二百元", "200");
        SeatShareActivity hub = hub();
        tab(hub, R.id.radio_long_cent);
        awaitListed(hub, mobile, Arrays.asList(mobile + "二百元", mobile + "一百元", mobile + "三百元"));

        AppDriver.click(hub, R.id.vTvLabel3);
        ListView sorts = (ListView) hub.findViewById(R.id.vLvTime);
        sorts.performItemClick(null, 3, 3);

        awaitListed(hub, mobile, Arrays.asList(mobile + "一百元", mobile + "二百元", mobile + "三百元"));
        sorts.performItemClick(null, 2, 2);
        awaitListed(hub, mobile, Arrays.asList(mobile + "三百元", mobile + "二百元", mobile + "一百元"));
    }

    @Test
    public void aListingTakenDownShowsOnlyInTheDelistedList() throws Exception {
        publish(mobile + "留着", "150");
        publish(mobile + "下架", "250");
        ActivityController<MyParkPlaceActivity> mine = Robolectric.buildActivity(MyParkPlaceActivity.class).setup();
        tab(mine.get(), R.id.radio_long_share);
        awaitListed(mine.get(), mobile, Arrays.asList(mobile + "下架", mobile + "留着"));

        ListView rows = ((PullToRefreshListView) mine.get().findViewById(R.id.vLvShareParking)).getRefreshableView();
        assertTrue(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.bt_down).performClick());
        chooseInSheet("确定");
        assertTrue("taken down", AppDriver.idleUntil(() -> server().rows(mobile, "rental").stream()
                .anyMatch(r -> r.get("seat_title").endsWith("下架") && "2".equals(r.get("seat_status"))), WAIT));
        awaitListed(mine.get(), mobile, Arrays.asList(mobile + "留着"));

        AppDriver.click(mine.get(), R.id.tv_downlist);
        SeatDownListActivity down = AppDriver.start(SeatDownListActivity.class, coveredBy(mine, SeatDownListActivity.class.getName()));
        awaitListed(down, mobile, Arrays.asList(mobile + "下架"));
    }

    /** Receives what the search posts to the map, as the map page does. */
    public static class Posted {
        final List<AllEvents> events = new ArrayList<AllEvents>();

        public void onEventMainThread(AllEvents e) {
            events.add(e);
        }
    }

    @Test
    public void searchByPlacePostsTheChosenPark() {
        SeatShareActivity hub = hub();
        // 短租页（地图）的搜索框
        android.support.v4.app.Fragment map = hub.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareParkingFragment).findFirst().get();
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
            assertTrue(found.getAdapter().getView(0, null, found).findViewById(R.id.tvScriptResultName).performClick());
            AppDriver.idle(0);
        } finally {
            EventBus.getDefault().unregister(posted);
        }
        assertTrue(search.isFinishing());
        assertEquals(1, posted.events.size());
        assertEquals(6, posted.events.get(0).what);
        LatLonPoint at = (LatLonPoint) posted.events.get(0).obj;
        assertEquals(park.getLat(), at.getLatitude(), 1e-9);
        assertEquals(park.getLng(), at.getLongitude(), 1e-9);
    }

    @Test
    public void aSeatIsNotSubmittedWithoutPhotos() {
        ActivityController<MyParkPlaceActivity> mine = Robolectric.buildActivity(MyParkPlaceActivity.class).setup();
        AppDriver.click(mine.get(), R.id.vTv_pub);
        PubParkingPlaceActivity form = AppDriver.start(PubParkingPlaceActivity.class, coveredBy(mine, PubParkingPlaceActivity.class.getName()));
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.pub_short_share_fragment).getView()
                .findViewById(R.id.bt_publish).performClick());
        awaitToast("请先选择产权照片");
        assertTrue(server().rows(mobile, "shareseat").isEmpty());
    }
}
