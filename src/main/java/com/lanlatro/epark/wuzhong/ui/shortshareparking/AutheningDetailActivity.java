/*
 * Shows a fixed "authentication in progress" screen; its only action is the phone container, which
 * opens the dialer with a preset number.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 审核中页面
 */
public class AutheningDetailActivity extends BaseActivity {

    private BaseTitle mTitle;
    private LinearLayout makePhone;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_authening);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("认证中");
        makePhone = (LinearLayout) findViewById(R.id.phone_container);
        makePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only pre-fills the dialer, so the user still confirms the call and
                // no call permission is needed.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:400-000-0000"));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

}
