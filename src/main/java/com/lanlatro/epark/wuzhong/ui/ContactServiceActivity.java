/*
 * Help-center screen that sends four rows to their targets. The phone row calls
 * showCallServiceDialog. Feedback needs a user in Cache, otherwise LoginActivity opens. The guide
 * and help rows open with no check.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.FeedbackNewActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.UseGuideActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 帮助中心 / 联系客服：客服电话、意见反馈、操作指南、使用帮助
 */
public class ContactServiceActivity extends BaseActivity implements View.OnClickListener {

    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
        // The title helper is created here and set up in initView, after the layout id is given.
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_contactservice);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("帮助中心");
        findViewById(R.id.service_phone).setOnClickListener(this);
        findViewById(R.id.service_feedback).setOnClickListener(this);
        findViewById(R.id.service_guide).setOnClickListener(this);
        findViewById(R.id.service_help).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.service_phone:
                showCallServiceDialog();
                break;
            case R.id.service_feedback:
                // With no user the login screen opens instead, and nothing reopens feedback
                // afterwards; the user must tap the row again.
                if (Cache.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, FeedbackNewActivity.class));
                }
                break;
            case R.id.service_guide:
                startActivity(new Intent(this, UseGuideActivity.class));
                break;
            case R.id.service_help:
                startActivity(new Intent(this, UseHelpActivity.class));
                break;
        }
    }
}
