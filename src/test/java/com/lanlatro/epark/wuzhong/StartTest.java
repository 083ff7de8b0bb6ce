/*
 * Three launcher paths, each run against the replacement server: a first run through the guide, a
 * saved login, and a tab switch from the home screen.
 */
package com.lanlatro.epark.wuzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ice.util.ICEPreferences;
import com.lanlatro.epark.server.EparkServer;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.GuideActivity;
import com.lanlatro.epark.wuzhong.ui.HomeActivity;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.ui.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher waits for a location answer, then guides a first run or logs in again. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        AppDriver.server();
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        AppDriver.start(WelcomeActivity.class, null);
        Activity guide = AppDriver.follow(5000);
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vprPictureShow);
        assertEquals(3, pager.getAdapter().getCount());
        View start = guide.findViewById(R.id.btn_start);
        // The start button stays hidden until the last of the three pages, index 2.
        assertFalse(start.getVisibility() == View.VISIBLE);
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        AppDriver.click(guide, R.id.btn_start);
        assertTrue(AppDriver.follow(3000) instanceof NewMainActivity);
        // The guide finishes itself when it opens the main screen.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void savedLoginLogsInAgainAndLoadsTheCars() {
        ICEPreferences prefs = new ICEPreferences();
        prefs.setData("tag_login_name", EparkServer.DEMO_MOBILE);
        // The saved login holds the mobile number and Tool.MD5 of the password, which the launcher
        // logs in with.
        prefs.setData("tag_login_password", Tool.MD5(EparkServer.DEMO_PASSWORD));
        prefs.saveData();
        AppDriver.start(WelcomeActivity.class, null);
        // A longer wait, since login and car loading pass through the server before the main
        // screen opens.
        assertTrue(AppDriver.follow(8000) instanceof NewMainActivity);
        assertNotNull(Cache.getUser().getMemberId());
        assertEquals(EparkServer.DEMO_MOBILE, Cache.getUser().getPhone());
        assertFalse(Cache.getUser().getCars().isEmpty());
    }

    @Test
    public void moreParksOnTheHomeTabSwitchesToTheNearbyTab() {
        // The main screen stays alive while the home screen is started on its own; the click on
        // more_park must still move the main screen's tab from 0 to 1.
        NewMainActivity main = AppDriver.start(NewMainActivity.class, null);
        assertEquals(0, main.getTabHost().getCurrentTab());
        HomeActivity home = AppDriver.start(HomeActivity.class, null);
        AppDriver.click(home, R.id.more_park);
        assertEquals(1, main.getTabHost().getCurrentTab());
    }
}
