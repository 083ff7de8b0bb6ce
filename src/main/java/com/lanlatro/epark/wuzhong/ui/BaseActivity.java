/*
 * Sets up a lazily built loading overlay that sits over the content root, blocks touches and can
 * hide itself after a timeout. show and hide always do their view work on the main thread. It also
 * offers a dial helper and a confirm-then-dial support dialog.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ice.app.ICEActivity;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;

import de.greenrobot.event.EventBus;

/**
 * 界面基类：onCreate 依次调用 setContentView()（设置布局id、创建标题）、ICEActivity 建立界面、
 * initData(savedInstanceState)、initView()；并在 EventBus 上注册 onEventMainThread。
 */
public abstract class BaseActivity extends ICEActivity {

    /** 客服电话 */
    private static final String SERVICE_PHONE = "000-00000000";

    /** 自动提示的最长显示时间 */
    private static final long AUTO_PROMPT_TIME = 10 * 1000;

    /** 加载提示层，第一次 showPrompt 时创建，盖在整个界面之上 */
    private FrameLayout promptLayout;
    private TextView promptText;

    /**
     * One shared instance is used everywhere, so removeCallbacks can cancel any pending auto-hide
     * before it runs.
     */
    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hidePrompt();
        }
    };

    /** 设置布局id（setLayoutId / setLayoutTitleId）并创建标题，在界面建立之前调用 */
    protected abstract void setContentView();

    /** 界面建立之后查找控件 */
    protected abstract void initView();

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so that the layout id and title exist when ICEActivity
        // builds the screen.
        setContentView();
        super.onCreate(savedInstanceState);
        // Registration happens after the screen is built and is undone in onDestroy; the base
        // onEventMainThread gives every subclass a handler method even without an override.
        EventBus.getDefault().register(this);
        // 先取数据（如 intent 中的参数），界面初始化时要用到，如 ParkingReservationActivity 的 park
        initData(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (promptLayout != null) {
            // Cancels any pending auto-hide so it cannot run against a destroyed activity.
            promptLayout.removeCallbacks(autoHide);
        }
        super.onDestroy();
    }

    /** 事件总线回调，子类按 event.what 处理 */
    public void onEventMainThread(AllEvents event) {
    }

    /** 显示加载提示 */
    public void showPrompt(final String text) {
        // Off the main thread, the call re-posts itself to the UI thread and returns, so all view
        // work below runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPrompt(text);
                }
            });
            return;
        }
        if (promptLayout == null) {
            createPrompt();
        }
        // The overlay is added to the content root on first use and reused afterwards.
        if (promptLayout.getParent() == null) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(promptLayout,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A fresh show cancels an earlier auto-hide timer, so a plain showPrompt stays up until
        // hidePrompt is called.
        promptLayout.removeCallbacks(autoHide);
        promptText.setText(text);
        // Empty or null text shows the spinner alone.
        promptText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        promptLayout.setVisibility(View.VISIBLE);
        // Keeps the overlay above views added to the content root after it.
        promptLayout.bringToFront();
    }

    /** 显示加载提示，超时后自动关闭 */
    public void showAutoPrompt(final String text) {
        showPrompt(text);
        // This is posted because promptLayout exists only once showPrompt has run on the UI
        // thread. From a background thread both runnables are queued in order, so the layout is
        // created first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides after 10,000 ms unless another show or hide cancels the timer first.
                promptLayout.postDelayed(autoHide, AUTO_PROMPT_TIME);
            }
        });
    }

    /** 关闭加载提示 */
    public void hidePrompt() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reuses autoHide, which calls hidePrompt again on the main thread.
            runOnUiThread(autoHide);
            return;
        }
        if (promptLayout != null) {
            promptLayout.removeCallbacks(autoHide);
            // The overlay is hidden but not removed, so the next showPrompt reuses the same views.
            promptLayout.setVisibility(View.GONE);
        }
    }

    /** 创建加载提示层：半透明底 + 转圈 + 文字 */
    private void createPrompt() {
        promptLayout = new FrameLayout(this);
        // 0x33 alpha is about 20% black over the whole screen.
        promptLayout.setBackgroundColor(0x33000000);
        // 提示显示时拦截点击，下层界面不响应
        promptLayout.setClickable(true);

        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // 16dp in pixels; at density 2 this is 32px of padding, with 16px above the text.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(this));
        promptText = new TextView(this);
        promptText.setTextColor(Color.WHITE);
        promptText.setPadding(0, pad / 2, 0, 0);
        box.addView(promptText);
        promptLayout.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** 打开拨号界面 */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** 联系客服：确认框，点“呼叫”后打开拨号界面 */
    public void showCallServiceDialog() {
        // The negative button's listener does nothing itself; "呼叫" dials SERVICE_PHONE through
        // callPhone.
        new AlertDialog(this).builder()
                .setTitle("联系客服")
                .setMsg("确定拨打：" + SERVICE_PHONE + "\n")
                .setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(SERVICE_PHONE);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }
}
