/*
 * Walks from the launcher to a settled screen. After a location is simulated, settle follows each
 * started screen, and a first run is led through the guide. On a tab main screen, each tab's
 * screen is started from the tab host's current spec. The screen kept last is measured and laid
 * out at 1080 by 1920 and drawn into a bitmap, which GraphicsMode NATIVE renders with real pixels.
 */
package com.lanlatro.epark.wuzhong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import android.support.v4.view.ViewPager;

import com.lanlatro.epark.wuzhong.ui.GuideActivity;
import com.lanlatro.epark.wuzhong.ui.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not a test): starts the replacement server, launches the launcher screen under
 * Robolectric with epark.server pointing at it, follows the screens the app opens until one
 * settles, prints its visible texts and saves a PNG of it as target/start-screen.png.
 * Robolectric does not embed the screens of a TabHost, so on the four-tab main screen each
 * tab's screen is opened by itself, as the tab bar selects it; the PNG shows the first tab.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServer() {
        System.out.println("replacement server at " + AppDriver.server().getBaseUrl());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // 手机的位置：吴中区东吴北路一带
        AppDriver.locate(31.2635, 120.6310);
        Activity screen = settle(AppDriver.start(WelcomeActivity.class, null));
        if (screen instanceof GuideActivity) {
            // 第一次运行：引导页翻到最后一页，点“开始”
            System.out.println("=== GuideActivity ===");
            System.out.print(AppDriver.texts(screen));
            ViewPager pager = (ViewPager) screen.findViewById(R.id.vprPictureShow);
            // Jumps to the last guide page, where the start button is shown.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            AppDriver.click(screen, R.id.btn_start);
            screen = settle(screen);
        }
        AppDriver.idle(500);
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        System.out.print(AppDriver.texts(screen));
        if (screen instanceof TabActivity) {
            Activity first = null;
            // The first RadioGroup found depth-first is taken as the tab bar; without one, no tab
            // screens are opened.
            RadioGroup bar = findRadioGroup(screen.getWindow().getDecorView());
            for (int i = 0; bar != null && i < bar.getChildCount(); i++) {
                if (!(bar.getChildAt(i) instanceof RadioButton)) {
                    continue;
                }
                // Checking a button switches the tab bar's tab; the tab host's current spec then
                // names that tab's screen.
                bar.check(bar.getChildAt(i).getId());
                Activity tab = AppDriver.start((Class<? extends Activity>) Class.forName(shadowOf(shadowOf(
                        ((TabActivity) screen).getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName()), null);
                AppDriver.idle(1500);
                System.out.println("=== tab " + ((RadioButton) bar.getChildAt(i)).getText() + ": " + tab.getClass().getSimpleName() + " ===");
                System.out.print(AppDriver.texts(tab));
                // Only the first tab's screen is kept for the picture.
                first = first == null ? tab : first;
            }
            screen = first == null ? screen : first;
        }
        View root = screen.getWindow().getDecorView();
        // Measure and layout at the bitmap's size come first, so that draw paints the views at
        // their places in a 1080 by 1920 frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png.getAbsolutePath());
    }

    /** Follows the screens the app opens until none opens for 3 s. */
    private static Activity settle(Activity screen) {
        // Each follow waits up to 3 s. The first wait that sees no started screen ends the loop,
        // and the last screen reached is returned.
        for (Activity next; (next = AppDriver.follow(3000)) != null; ) {
            screen = next;
        }
        return screen;
    }

    private static RadioGroup findRadioGroup(View v) {
        if (v instanceof RadioGroup) {
            return (RadioGroup) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RadioGroup g = findRadioGroup(((ViewGroup) v).getChildAt(i));
            if (g != null) {
                return g;
            }
        }
        return null;
    }
}
