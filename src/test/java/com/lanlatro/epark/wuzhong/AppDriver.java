package com.lanlatro.epark.wuzhong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanlatro.epark.server.EparkServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric the way a person would: starts screens as the app starts
 * them, types, clicks, and runs the main looper while the worker threads talk to the in-process
 * replacement server.
 */
public final class AppDriver {

    private static EparkServer server;

    private AppDriver() {
    }

    /** The replacement server; started once, and named by epark.server before the app starts. */
    public static synchronized EparkServer server() {
        if (server == null) {
            server = EparkServer.start(Integer.getInteger("epark.port", 0));
            System.setProperty("epark.server", server.getBaseUrl());
        }
        return server;
    }

    /** Runs the main looper until cond holds or ms pass; true if it held. */
    public static boolean idleUntil(BooleanSupplier cond, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    public static void idle(long ms) {
        idleUntil(() -> false, ms);
    }

    /** Creates, starts and resumes a screen with the given intent. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent of the next screen the app started, waiting up to ms for it; null if none. */
    public static Intent nextStarted(long ms) {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
        return next[0];
    }

    /** Opens the next screen the app started, as Android would; null if none came within ms. */
    @SuppressWarnings("unchecked")
    public static Activity follow(long ms) {
        Intent intent = nextStarted(ms);
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(c, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps row `index` of a list as a person would: the list counts its header rows in the position. */
    public static void tapRow(ListView list, int index) {
        if (!idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount()
                > index + list.getHeaderViewsCount() + list.getFooterViewsCount(), 5000)) {
            throw new AssertionError("no row " + index + "; latest toast: " + ShadowToast.getTextOfLatestToast());
        }
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        idle(0);
    }

    /** The list inside a pull-to-refresh view. */
    public static ListView refreshableList(View pullToRefresh) {
        return (ListView) ((PullToRefreshBase<?>) pullToRefresh).getRefreshableView();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.performClick()) {
            throw new AssertionError("not clickable: " + a.getResources().getResourceEntryName(id));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen, one a line. */
    public static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
