package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.FeedbackNewActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.UseGuideActivity;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 帮助中心 / 联系客服：客服电话、意见反馈、操作指南、使用帮助
 */
public class ContactServiceActivity extends BaseActivity implements View.OnClickListener {

    /** 客服电话（与“我的”页面相同） */
    private static final String SERVICE_PHONE = "000-00000000";

    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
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
        switch (v.getId()) {
            case R.id.service_phone:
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
                break;
            case R.id.service_feedback:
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
