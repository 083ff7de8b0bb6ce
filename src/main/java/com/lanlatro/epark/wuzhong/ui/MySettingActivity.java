/*
 * Settings screen. onResume shows the logout row only while a user is cached. No-password payment
 * needs a login, and About opens directly. Logout first asks for confirmation in an AlertDialog,
 * then runs logout, which clears local state and closes the screen.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.ice.util.ICEPreferences;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.libs.push.JPushFunction;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.NoPwdActivity;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 设置：免密支付、关于我们、退出登录
 */
public class MySettingActivity extends BaseActivity implements View.OnClickListener {

    private BaseTitle mTitle;
    private View mLogout;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_my_setting);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("设置");
        mLogout = findViewById(R.id.setting_logout);
        findViewById(R.id.setting_no_pwd).setOnClickListener(this);
        findViewById(R.id.setting_about).setOnClickListener(this);
        mLogout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked in onResume rather than initView, so coming back from LoginActivity or another
        // screen updates the row.
        mLogout.setVisibility(Cache.getUser() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_no_pwd:
                // Without a user the login screen opens instead; the user must tap the row again
                // after logging in.
                if (Cache.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, NoPwdActivity.class));
                }
                break;
            case R.id.setting_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.setting_logout:
                // Only the positive button does work; the cancel handler is empty.
                new AlertDialog(this).builder()
                        .setTitle("退出登录")
                        .setMsg("确定退出当前账号？")
                        .setPositiveButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logout();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                break;
        }
    }

    /**
     * 通知服务器退出（结果不影响本地退出），清除本地用户和保存的密码，
     * 并发送退出登录广播让首页刷新车辆
     */
    private void logout() {
        // Read before Cache is cleared so the member id can still be sent.
        UserModel user = Cache.getUser();
        if (user != null) {
            // A bare Handler is passed, so any reply reaches its default handleMessage, which does
            // nothing.
            UserBaseFunction.outLogin(user.getMemberId(), JPushFunction.getInstance().getRegistrationID(), new Handler());
        }
        Cache.setUser(null);
        ICEPreferences preferences = new ICEPreferences();
        // Overwrites the stored password with an empty string, and saveData writes it.
        preferences.setData(LoginActivity.TAG_LOGIN_PASSWORD, "");
        preferences.saveData();
        // Sent after Cache is cleared, so receivers already see the logged-out state.
        sendBroadcast(new Intent(Tool.OUT_LOGIN_ACTION));
        finish();
    }
}
