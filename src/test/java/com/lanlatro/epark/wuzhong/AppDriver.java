package com.lanlatro.epark.wuzhong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanlatro.epark.server.EparkServer;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.model.TopicModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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

    /**
     * Stands the phone at (lat, lng) and lets the app take one fix there, as its screens do on
     * opening; true once the app holds that fix.
     */
    public static boolean locate(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        LocationFunction.getInstance().startLocation(0, 0f, location -> { });
        return idleUntil(() -> LocationFunction.getInstance().getLocation() != null
                && Math.abs(LocationFunction.getInstance().getLocation().getLatitude() - lat) < 1e-6, 5000);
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
    public static Activity follow(long ms) {
        ActivityController<Activity> next = followed(ms);
        return next == null ? null : next.get();
    }

    /** As follow, but the screen's controller (for results and returns); null if none came within ms. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> followed(long ms) {
        Intent intent = nextStarted(ms);
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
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

    /** The 首页 banner whose topic matches, once the banners have loaded; null if none does. */
    public static View banner(Activity home, Predicate<TopicModel> which) {
        ViewPager banners = (ViewPager) home.findViewById(R.id.vprPictureShow);
        if (!idleUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() > 1, 5000)) {
            throw new AssertionError("no banners");
        }
        for (int i = 0; i < banners.getAdapter().getCount(); i++) {
            banners.setCurrentItem(i, false);
            idle(0);
            for (int c = 0; c < banners.getChildCount(); c++) {
                Object topic = banners.getChildAt(c).getTag();
                if (topic instanceof TopicModel && which.test((TopicModel) topic)) {
                    return banners.getChildAt(c);
                }
            }
        }
        return null;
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
        return texts(a.getWindow().getDecorView());
    }

    /** The texts a person sees in a view (a list row, a dialog), one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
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

    /** The models of the markers the map view mapId shows (markers without one, as the centre marker, left out). */
    public static List<Object> onMap(Activity a, int mapId) {
        List<Object> out = new ArrayList<>();
        for (Marker m : ((MapView) a.findViewById(mapId)).getMap().getMapScreenMarkers()) {
            if (m.getObject() != null) {
                out.add(m.getObject());
            }
        }
        return out;
    }

    /** Taps, on the map view mapId, the marker that holds model. */
    public static void tapMarker(Activity a, int mapId, Object model) {
        MapView map = (MapView) a.findViewById(mapId);
        for (Marker m : map.getMap().getMapScreenMarkers()) {
            if (m.getObject() == model) {
                Point p = map.getMap().getProjection().toScreenLocation(m.getPosition());
                long t = SystemClock.uptimeMillis();
                map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 1, 0));
                map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y - 1, 0));
                idle(0);
                return;
            }
        }
        throw new AssertionError("no marker for " + model);
    }
}
