/*
 * Builds a full-screen overlay on top of the activity's content frame, holding a panel inflated
 * from a layout and pinned to the left at 80% of the screen width. setConfiguration must run
 * before toggle or close do anything, because both check overlay for null; calling it again
 * removes the previous overlay first. toggle shows the overlay and slides the panel in. close is
 * reached from toggle or from a tap on the dimmed area, and hides the overlay at once with no
 * animation. Open state is read from the overlay's visibility rather than kept in a field.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 侧边菜单：盖在界面上、从左侧滑出的面板，点击面板外的暗色区域关闭。
 * setConfiguration 之后，菜单中的控件可通过 activity.findViewById 取得。
 */
public class MenuDrawer {

    /**
     * Slide-in duration in milliseconds, used only when opening.
     */
    private static final int ANIM_TIME = 250;

    private final Activity activity;
    /** 整个遮罩层（含菜单面板） */
    private FrameLayout overlay;
    private View menuView;

    public MenuDrawer(Activity activity) {
        this.activity = activity;
    }

    /** 设置菜单布局，加到界面最上层（初始关闭） */
    public void setConfiguration(int layoutId) {
        // The activity's content frame; adding the overlay last puts it above everything the
        // activity has placed there.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (overlay != null) {
            content.removeView(overlay);
        }
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x80000000);
        // Starts hidden, so isOpen reports closed until toggle runs.
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Inflating with overlay as parent but attachToRoot false lets the layout root's params
        // resolve; the panel is then added below with explicit params.
        menuView = LayoutInflater.from(activity).inflate(layoutId, overlay, false);
        // 菜单面板自己消费点击，不会关闭菜单
        menuView.setClickable(true);
        // Panel width is 80% of the screen's pixel width, e.g. a 1080 px screen gives 864 px.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        overlay.addView(menuView, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean isOpen() {
        return overlay != null && overlay.getVisibility() == View.VISIBLE;
    }

    /** 打开或关闭 */
    public void toggle() {
        if (isOpen()) {
            close();
        } else if (overlay != null) {
            // Raising the overlay keeps it above views added to the content frame after
            // setConfiguration.
            overlay.bringToFront();
            overlay.setVisibility(View.VISIBLE);
            // The panel starts its own width off to the left and slides to 0, e.g. from -864 px to
            // 0 over ANIM_TIME.
            TranslateAnimation in = new TranslateAnimation(-menuView.getLayoutParams().width, 0, 0, 0);
            in.setDuration(ANIM_TIME);
            menuView.startAnimation(in);
        }
    }

    public void close() {
        if (isOpen()) {
            overlay.setVisibility(View.GONE);
        }
    }
}
