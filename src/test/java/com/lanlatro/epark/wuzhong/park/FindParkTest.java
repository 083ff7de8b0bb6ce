/*
 * Tests the 附近 tab and the screens it opens: the map's type filters and its list, charging
 * stations and their piles, a park's page with comments, favourites, corrections and navigation,
 * text and voice search, auto-cruise, the parking history's payment filter, and the search-history
 * store. Static helpers place the phone at a fixed spot in Wuzhong, open the tab once its markers
 * load, and read the objects behind the markers (shown) or the list rows (listed). Most tests
 * start from nearby or parkPage. Loads that finish later are awaited with AppDriver.idleUntil up
 * to WAIT.
 */
package com.lanlatro.epark.wuzhong.park;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TableLayout;

import com.amap.api.maps.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.amap.api.maps.model.LatLng;
import com.iflytek.cloud.SpeechRecognizer;
import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.account.AccountSteps;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSFunction;
import com.lanlatro.epark.wuzhong.model.AutoNavigationModel;
import com.lanlatro.epark.wuzhong.model.ChargingStation;
import com.lanlatro.epark.wuzhong.model.CollectModel;
import com.lanlatro.epark.wuzhong.model.ParkHistoryModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.SearchHistoryModel;
import com.lanlatro.epark.wuzhong.ui.ChargeDetailActivity;
import com.lanlatro.epark.wuzhong.ui.MainActivity;
import com.lanlatro.epark.wuzhong.ui.park.AMapNavigationActivity;
import com.lanlatro.epark.wuzhong.ui.park.AutoNavigationActivity;
import com.lanlatro.epark.wuzhong.ui.park.CommentReleaseActivity;
import com.lanlatro.epark.wuzhong.ui.park.FindParkByScriptActivity;
import com.lanlatro.epark.wuzhong.ui.park.FindParkByVoiceActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkCollectActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkHistoryActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkInfoActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkInfoCorrectActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkingNearbyActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finding parks from the 附近 tab: the type filters, charging stations, a park's comments and score, auto-cruise. */
@RunWith(RobolectricTestRunner.class)
public class FindParkTest extends ReplacementSetup {

    /** The phone in Wuzhong, by 东吴北路. */
    static void inWuzhong() {
        // Every test that calls this sees the same nearby parks, so counts and names can be
        // asserted exactly.
        AppDriver.locate(31.2635, 120.6310);
    }

    /** The 附近 tab, with the phone in Wuzhong, once its map shows the parks around it. */
    static Activity nearby() {
        inWuzhong();
        Activity tab = AppDriver.start(ParkingNearbyActivity.class, null);
        // More than one marker means the nearby parks have arrived, not just a single point such
        // as the phone's own position.
        assertTrue("parks on the map", AppDriver.idleUntil(() -> shown(tab).size() > 1, WAIT));
        return tab;
    }

    /** The nearby tab with the charging-station filter on, once both stations show. */
    static Activity nearbyStations() {
        Activity tab = nearby();
        // img_filter opens the filter bar so the charge_up switch can be clicked.
        AppDriver.click(tab, R.id.img_filter);
        check(tab, R.id.charge_up);
        // The two expected stations must both show before a caller taps one.
        assertTrue(AppDriver.idleUntil(() -> names(shown(tab)).size() == 2, WAIT));
        return tab;
    }

    static List<Object> shown(Activity tab) {
        // Returns the model objects behind the map's markers: ParkModel for parks, ChargingStation
        // for stations.
        return AppDriver.onMap(tab, R.id.mapFindPark);
    }

    /** The parks and stations the tab's list (shown by the title's list button) holds. */
    static List<Object> listed(Activity tab) {
        ListView list = ((PullToRefreshListView) tab.findViewById(R.id.lstCarPark)).getRefreshableView();
        // The list wraps its rows in a HeaderViewListAdapter. Reading the wrapped adapter skips
        // header and footer views, so indices start at the first park.
        Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            out.add(rows.getItem(i));
        }
        return out;
    }

    /** The page of park name, opened from its marker's panel on the 附近 tab, once it has loaded. */
    static ActivityController<ParkInfoActivity> parkPage(String name) {
        Activity tab = nearby();
        // Tapping the marker opens the park's panel, and llParkInfo on that panel starts the park
        // page.
        tap(tab, name);
        AppDriver.click(tab, R.id.llParkInfo);
        ActivityController<ParkInfoActivity> page = Robolectric.buildActivity(ParkInfoActivity.class,
                AccountSteps.opened(ParkInfoActivity.class)).setup();
        // The page fills in the name only after its data loads. Waiting for the exact name also
        // proves the right park was opened.
        assertTrue("page loaded", AppDriver.idleUntil(() -> name.equals(text(page.get(), R.id.tvParkInfoName)), WAIT));
        return page;
    }

    /** The map of the 附近 tab is centred on (lat, lng). */
    static boolean centredOn(Activity tab, double lat, double lng) {
        LatLng at = ((MapView) tab.findViewById(R.id.mapFindPark)).getMap().getCameraPosition().target;
        // The map centre must lie within 0.0005 degrees of the point on each axis, which is about
        // 55 m of latitude.
        return Math.abs(at.latitude - lat) < 0.0005 && Math.abs(at.longitude - lng) < 0.0005;
    }

    /** Checks a filter of the map's filter bar. */
    static void check(Activity tab, int filter) {
        ((CompoundButton) tab.findViewById(filter)).performClick();
        // idle(0) runs the tasks the click queued, so the map and list reflect the new filter
        // before the caller reads them.
        AppDriver.idle(0);
    }

    /** Zooms in, as a person does where markers crowd, and taps the marker of the park or station named name. */
    static void tap(Activity tab, String name) {
        // Three zoom-ins, each followed by 350 ms of idling, spread out crowded markers before the
        // tap.
        for (int i = 0; i < 3; i++) {
            AppDriver.click(tab, R.id.ivMapFangDa);
            AppDriver.idle(350);
        }
        for (Object o : shown(tab)) {
            // Parks are matched by getName and stations by getPileName; any marker that is not a
            // ParkModel is taken to be a ChargingStation.
            if (name.equals(o instanceof ParkModel ? ((ParkModel) o).getName() : ((ChargingStation) o).getPileName())) {
                AppDriver.tapMarker(tab, R.id.mapFindPark, o);
                return;
            }
        }
        // Fails the test with the missing name instead of tapping nothing.
        throw new AssertionError("no " + name + " on the map");
    }

    private static List<String> names(List<Object> shown) {
        List<String> out = new ArrayList<>();
        for (Object o : shown) {
            // Parks carry their type after a slash, so the filter tests can tell kinds apart. For
            // example, 吴中万达广场停车场 with type 2 gives "吴中万达广场停车场/2", while stations give only their
            // pile name.
            out.add(o instanceof ParkModel ? ((ParkModel) o).getName() + "/" + ((ParkModel) o).getPtype()
                    : ((ChargingStation) o).getPileName());
        }
        return out;
    }

    /**
     * Shows that the park filter leaves six type-2 lots on the map and in the list alike, and that
     * the road-side filter leaves only the single type-1 berth.
     */
    @Test
    public void parkAndRoadSideFiltersKeepTheirKind() {
        Activity tab = nearby();
        AppDriver.click(tab, R.id.img_filter);

        check(tab, R.id.park);
        List<String> lots = names(shown(tab));
        assertTrue(lots.toString(), lots.contains("吴中万达广场停车场/2") && lots.contains("东吴北路公共停车场/2"));
        assertEquals(lots.toString(), 6, lots.size());

        // Lists are compared with names, so both the order and the types must match between the
        // map and the list.
        assertEquals("the list shows what the map shows", lots, names(listed(tab)));

        check(tab, R.id.road_park);
        assertEquals("[宝带东路路边停车泊位/1]", names(shown(tab)).toString());
        assertEquals("[宝带东路路边停车泊位/1]", names(listed(tab)).toString());
    }

    /**
     * Taps a station's marker, checks its pile count on the panel and on the detail page, and
     * starts navigation from the detail page.
     */
    @Test
    public void chargingStationShowsItsPilesAndNavigates() {
        Activity tab = nearbyStations();
        assertEquals("[万达广场充电站, 吴中汽车站充电站]", names(shown(tab)).toString());

        tap(tab, "万达广场充电站");
        assertEquals("万达广场充电站", text(tab, R.id.txtParkName1));
        // The panel reports 3 piles, and the detail table below must agree with it.
        assertEquals("3个", text(tab, R.id.charge_num));
        AppDriver.click(tab, R.id.charge_detail);
        ChargeDetailActivity detail = AppDriver.start(ChargeDetailActivity.class, AccountSteps.opened(ChargeDetailActivity.class));
        TableLayout piles = (TableLayout) detail.findViewById(R.id.ll_mother);
        assertTrue(AppDriver.idleUntil(() -> piles.getChildCount() == 6, WAIT)); // a row and a divider each
        assertEquals("共3个充电桩", text(detail, R.id.charge_num));

        AppDriver.click(detail, R.id.navagation);
        // Following the navagation click, the app starts AMapNavigationActivity.
        AccountSteps.opened(AMapNavigationActivity.class);
    }

    /**
     * A station panel opened earlier must not open a station's detail once a park has been tapped.
     * The charge_detail click then starts no screen at all.
     */
    @Test
    public void theStationPanelLeftOpenAfterAParkIsTappedOpensNothing() {
        Activity tab = nearbyStations();
        tap(tab, "万达广场充电站");
        check(tab, R.id.park);
        tap(tab, "吴中万达广场停车场");
        AppDriver.click(tab, R.id.charge_detail);
        // nextStarted(0) gives no intent, so no screen was started by the click.
        assertNull(AppDriver.nextStarted(0));
    }

    /**
     * Adds one comment with a 2-star price rating to a park that starts at 5分. The comment count
     * becomes (1), and the shown score becomes 2分.
     */
    @Test
    public void commentCountsAndItsRatingBecomesTheScore() {
        AccountSteps.signedIn();
        ActivityController<ParkInfoActivity> info = parkPage("木渎古镇游客停车场");
        ParkInfoActivity park = info.get();
        assertEquals("5分", text(park, R.id.tvParkInfoScore));

        AppDriver.click(park, R.id.btnParkInfoComment);
        // forResult runs the comment screen inside the block and passes its result back to the
        // park page. The page then reloads its comments and score.
        AccountSteps.forResult(info, CommentReleaseActivity.class, c -> {
            ((RatingBar) c.findViewById(R.id.rbScorePrice)).setRating(2);
            AppDriver.type(c, R.id.etCommentContent, "收费偏贵");
            AccountSteps.press(c, R.id.btnCommentRelease);
            assertTrue(AppDriver.idleUntil(c::isFinishing, WAIT));
        });

        // The label is built from the app's own string resource plus "(1)", so it follows whatever
        // text the resource holds.
        String count = park.getString(R.string.park_user_comment) + "(1)";
        assertTrue(AppDriver.idleUntil(() -> count.equals(text(park, R.id.tvParkInfoCommentsNum)), WAIT));
        assertEquals("2分", text(park, R.id.tvParkInfoScore));
    }

    /**
     * Opens auto-cruise from the old home page. It checks that the gallery lists six parks within
     * reach, nearest first, and waits for the speech listener to report 0.
     */
    @Test
    public void autoCruiseListsParksWithinOneKmAndReadsTheNearest() {
        List<Integer> spoken = new ArrayList<>();
        inWuzhong();
        // the old home page (opened by the WeChat binding) opens auto-cruise with its main_nav_ib
        AppDriver.click(AppDriver.start(MainActivity.class, null), R.id.main_nav_ib);
        AutoNavigationActivity cruise = AppDriver.start(AutoNavigationActivity.class, AccountSteps.opened(AutoNavigationActivity.class));
        // The listener is set before imgHelpAutoNavOk is clicked, so any speech the click sets off
        // is recorded in `spoken`.
        IflytekTTSFunction.getInstance().setIflytekTTSPlayerListener(spoken::add);
        AppDriver.click(cruise, R.id.imgHelpAutoNavOk);

        Adapter parks = ((Gallery) cruise.findViewById(R.id.grid)).getAdapter();
        // The txtLoad text becomes the failure message, so a stuck load shows the screen's own
        // status.
        assertTrue(text(cruise, R.id.txtLoad), AppDriver.idleUntil(() -> parks.getCount() > 0, WAIT));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < parks.getCount(); i++) {
            shown.add(((AutoNavigationModel) parks.getItem(i)).getParkName());
        }
        assertEquals(shown.toString(), "吴中万达广场停车场", shown.get(0));
        assertEquals(shown.toString(), 6, shown.size()); // 木渎 lies 11 km away
        assertTrue(AppDriver.idleUntil(() -> spoken.contains(0), WAIT));
    }

    /** The cars of the records the history lists. */
    private static String listed(ParkHistoryActivity history) {
        // Reads the adapter as the list returns it, without skipping header views, so this assumes
        // the list has none.
        Adapter rows = ((ListView) history.findViewById(R.id.vLvShareParking)).getAdapter();
        List<String> cars = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            cars.add(((ParkHistoryModel) rows.getItem(i)).getCar_id());
        }
        return cars.toString();
    }

    /** Picks item pos of the history's payment drop-down; the history then lists the records of cars. */
    private static void paidBy(ParkHistoryActivity history, int pos, String cars) {
        AppDriver.click(history, R.id.vTvLabel2);
        ((ListView) history.findViewById(R.id.vLvPrice)).performItemClick(null, pos, pos);
        assertTrue(listed(history), AppDriver.idleUntil(() -> cars.equals(listed(history)), WAIT));
    }

    /**
     * Creates one stay paid online from the balance and one short stay with nothing to pay. The
     * history's online filter must then keep only the first car and the cash filter only the
     * second.
     */
    @Test
    public void historyFiltersByPaymentMethod() {
        ReserveTest.booker("苏E7B001", 100);
        ReserveTest.addCar("苏E7B002");
        // The string returned by enterPark is what the balance payment and leavePark refer to.
        String online = AccountSteps.server().enterPark("苏E7B001", "WZ0005", 120);
        // A one-element array lets the callback lambda set a flag that the wait below can read,
        // since local variables captured by a lambda must be effectively final.
        boolean[] paid = new boolean[1];
        // two hours at 2 yuan an hour, paid from the balance as the pay screen pays
        UserAssetsFunction.payForParkingByBalance(RuntimeEnvironment.getApplication(), Cache.getUser().getMemberId(), online,
                "4.00", "4", "0", "0", "", "0.00", (ok, data, code) -> paid[0] = ok);
        assertTrue(AppDriver.idleUntil(() -> paid[0], WAIT));
        AccountSteps.server().leavePark(online);
        // within the free quarter hour, nothing to pay in the app
        AccountSteps.server().leavePark(AccountSteps.server().enterPark("苏E7B002", "WZ0005", 5));

        MineActivity mine = AppDriver.start(MineActivity.class, null);
        AppDriver.click(mine, R.id.my_parking_line_container);
        ParkHistoryActivity history = AppDriver.start(ParkHistoryActivity.class, AccountSteps.opened(ParkHistoryActivity.class));

        // Waits until the second car's record is listed, so both records are in before a filter is
        // picked.
        assertTrue(listed(history), AppDriver.idleUntil(() -> listed(history).contains("苏E7B002"), WAIT));
        paidBy(history, 2, "[苏E7B001]"); // 在线
        paidBy(history, 1, "[苏E7B002]"); // 现金
    }

    /**
     * Shows that a blank keyword keeps the search screen open, while 木渎 closes it and centres the
     * 附近 map on that match.
     */
    @Test
    public void textSearchCentresTheMapOnItsOnlyMatch() {
        Activity tab = nearby();
        AppDriver.click(tab, R.id.textSearch);
        FindParkByScriptActivity search = AppDriver.start(FindParkByScriptActivity.class, AccountSteps.opened(FindParkByScriptActivity.class));
        EditText keyword = (EditText) search.findViewById(R.id.keyWord);

        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 300 ms of idling gives a search time to run, so a screen still open afterwards shows
        // that the blank keyword was ignored.
        AppDriver.idle(300);
        assertFalse("a blank keyword searches nothing", search.isFinishing());

        keyword.setText("木渎");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppDriver.idleUntil(search::isFinishing, WAIT));
        // The map is centred on 31.262, 120.514 within the 0.0005 tolerance of centredOn.
        assertTrue(AppDriver.idleUntil(() -> centredOn(tab, 31.262, 120.514), WAIT));
    }

    /**
     * Shows that with no recognised text the voice screen asks again. Once the recogniser returns
     * 吴中汽车站, the screen closes and the map centres on that place.
     */
    @Test
    public void voiceSearchCentresTheMapOnTheSpokenPlace() {
        Activity tab = nearby();
        // The recogniser's text is static, so it is cleared first in case an earlier test left
        // some behind.
        SpeechRecognizer.setRecognizedText(null);
        AppDriver.click(tab, R.id.imgSpeech);
        FindParkByVoiceActivity voice = AppDriver.start(FindParkByVoiceActivity.class, AccountSteps.opened(FindParkByVoiceActivity.class));
        assertTrue(AppDriver.idleUntil(() -> "您好像没有说话。。。".equals(text(voice, R.id.tvVoicePrompt)), WAIT));

        SpeechRecognizer.setRecognizedText("吴中汽车站");
        try {
            AppDriver.click(voice, R.id.btnVoice);
            assertTrue(AppDriver.idleUntil(voice::isFinishing, WAIT));
        } finally {
            // Cleared in finally, so a failure here cannot leave recognised text for later tests.
            SpeechRecognizer.setRecognizedText(null);
        }
        assertTrue(AppDriver.idleUntil(() -> centredOn(tab, 31.256, 120.631), WAIT));
    }

    /**
     * Adds a park to favourites from its page and checks that my favourites lists exactly that
     * park.
     */
    @Test
    public void favouriteParkShowsInMyFavourites() {
        AccountSteps.signedIn();
        ParkInfoActivity park = parkPage("宝带西路公共停车场").get();
        AppDriver.click(park, R.id.btnParkInfoCollect);
        AccountSteps.awaitToast("收藏成功");

        MineActivity mine = AppDriver.start(MineActivity.class, null);
        AppDriver.click(mine, R.id.my_store_container);
        ParkCollectActivity mineList = AppDriver.start(ParkCollectActivity.class, AccountSteps.opened(ParkCollectActivity.class));
        Adapter rows = ((ListView) mineList.findViewById(R.id.lvParkCollect)).getAdapter();
        // The adapter may not exist yet when polling starts, hence the null check before the
        // count.
        assertTrue(AppDriver.idleUntil(() -> rows != null && rows.getCount() == 1, WAIT));
        assertEquals("宝带西路公共停车场", ((CollectModel) rows.getItem(0)).getPark().getName());
    }

    /**
     * Sends a correction from the park page and checks that the server stores exactly that text as
     * the account's one feedback row.
     */
    @Test
    public void wrongInfoReportReachesTheServer() {
        String mobile = AccountSteps.signedIn();
        ParkInfoActivity park = parkPage("宝带西路公共停车场").get();
        AppDriver.click(park, R.id.btnParkInfoCorrect);
        ParkInfoCorrectActivity correct = AppDriver.start(ParkInfoCorrectActivity.class, AccountSteps.opened(ParkInfoCorrectActivity.class));
        AppDriver.type(correct, R.id.et_parkfeedback, "入口已改到宝带西路北侧");
        AccountSteps.press(correct, R.id.bt_parkfd_commit);
        AccountSteps.awaitToast("谢谢您的反馈,我们会认真采纳");
        List<Map<String, String>> sent = AccountSteps.server().rows(mobile, "feedback");
        assertEquals(1, sent.size());
        assertEquals("入口已改到宝带西路北侧", sent.get(0).get("content"));
    }

    /**
     * The go_to_there button on a park page starts AMapNavigationActivity without signing in.
     */
    @Test
    public void navigationStartsFromTheParkPage() {
        ParkInfoActivity park = parkPage("宝带西路公共停车场").get();
        AppDriver.click(park, R.id.go_to_there);
        AccountSteps.opened(AMapNavigationActivity.class);
    }

    /**
     * Writes three searches to the local database, then calls deleteSearchHistory("M1", 1). Each
     * (user, type) pair still returns one row afterwards, so the call leaves the other user's and
     * the other type's searches in place.
     */
    @Test
    public void trimmingOnesSharedParkSearchesKeepsOtherSearches() {
        DatabaseImpl db = DatabaseImpl.getInstance(RuntimeEnvironment.getApplication());
        // The database must be opened before any insert or query.
        db.open();
        db.insertOrUpdateSearchHistory(search("M1", 0));
        db.insertOrUpdateSearchHistory(search("M1", 1));
        db.insertOrUpdateSearchHistory(search("M2", 1));
        db.deleteSearchHistory("M1", 1);
        assertEquals(1, db.querySearchHistorys("M1", 0).size());
        assertEquals(1, db.querySearchHistorys("M1", 1).size());
        assertEquals(1, db.querySearchHistorys("M2", 1).size());
    }

    private static SearchHistoryModel search(String user, int type) {
        // Every search shares the same area, so only the user and type tell the rows apart.
        SearchHistoryModel model = new SearchHistoryModel();
        model.setUserID(user);
        model.setArea("吴中万达广场");
        model.setType(type);
        return model;
    }
}
