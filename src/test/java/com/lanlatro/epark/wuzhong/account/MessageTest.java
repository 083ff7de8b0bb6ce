/*
 * Robolectric tests of the message centre and of session renewal. A helper makes an account that
 * owns one message on the server and logs it in. The message list is then read from the adapter of
 * MessageActivity. The second test expires all sessions on the server first and checks that the
 * list still loads under a new session id.
 */
package com.lanlatro.epark.wuzhong.account;

import static com.lanlatro.epark.wuzhong.account.AccountSteps.WAIT;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.freshMobile;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.logIn;
import static com.lanlatro.epark.wuzhong.account.AccountSteps.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.AppDriver;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ReplacementSetup;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.model.MessageModel;
import com.lanlatro.epark.wuzhong.ui.HomeActivity;
import com.lanlatro.epark.wuzhong.ui.user.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A8 the message centre; and an expired session, which the app renews by logging in again. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends ReplacementSetup {

    /** Logs in a new account that has one message of its own; returns that message's text. */
    private static String loggedInWithAMessage() {
        String mobile = freshMobile();
        server().addUser(mobile, "park2024");
        // After this credit the server holds exactly one message for the account, as the next
        // assertion checks; its content is what the list must show.
        server().credit(mobile, 10);
        List<Map<String, String>> mine = server().rows(mobile, "msg");
        assertEquals(1, mine.size());
        logIn(mobile, "park2024");
        return mine.get(0).get("content");
    }

    /**
     * The contents of the rows the message list holds. They are read from its adapter: the list
     * itself is laid out 0 px high (title_base.xml fills the window), so it draws no rows.
     */
    private static List<String> listed(MessageActivity screen) {
        // The adapter is fetched once and then polled, so the wait ends as soon as the load fills
        // it.
        ListAdapter rows = ((ListView) screen.findViewById(R.id.lstMessage)).getAdapter();
        assertTrue("messages listed; latest toast: " + ShadowToast.getTextOfLatestToast(),
                AppDriver.idleUntil(() -> rows.getCount() > 0, WAIT));
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Every item is cast to MessageModel, so an adapter holding other items fails here.
            out.add(((MessageModel) rows.getItem(i)).getContent());
        }
        return out;
    }

    @Test
    public void messageCentreListsTheServersMessages() {
        String content = loggedInWithAMessage();

        AppDriver.click(AppDriver.start(HomeActivity.class, null), R.id.main_msg_ib);
        // The intent HomeActivity sent is used to start MessageActivity, so the screen sees the
        // extras the home page gave it.
        List<String> shown = listed(AppDriver.start(MessageActivity.class, AccountSteps.opened(MessageActivity.class)));

        assertEquals(content, shown.get(0));
        // The account's own message comes first, and at least one notice follows it.
        assertTrue("the notices follow: " + shown, shown.size() > 1);
    }

    @Test
    public void expiredSessionLogsInAgainAndTheCallStillSucceeds() {
        String content = loggedInWithAMessage();
        // the home tab of the main screen the login opened locates the phone; the renewed login sends that fix
        AppDriver.start(HomeActivity.class, null);
        assertTrue(AppDriver.idleUntil(() -> LocationFunction.getInstance().getLocation() != null, WAIT));
        // Kept so the renewal can be proven by a changed session id at the end.
        String oldSession = Cache.getUser().getSession_id();

        // From here the app's stored session is refused by the server. The list can load only if
        // the app logs in again on its own.
        server().expireSessions();
        List<String> shown = listed(AppDriver.start(MessageActivity.class, null));

        assertEquals(content, shown.get(0));
        assertNotEquals(oldSession, Cache.getUser().getSession_id());
    }
}
