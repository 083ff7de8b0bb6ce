/*
 * Shows the payment-success screen: a titled page whose close button finishes the activity and
 * whose second tip line depends on an integer extra read from the launching intent.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 支付成功。
 */

public class PaySuccActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the integer stored in mTag.
     */
    public static final String TAG = "tag";
    private BaseTitle mTitle;
    private Button mCloseBtn;
    private int mTag = -1;
    private TextView tips2;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.pay_succ_activity);
        // The extra is read before the views exist; -1 is used when the caller passed none.
        mTag = getIntent().getIntExtra(TAG, -1);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("支付成功");

        mCloseBtn = (Button) findViewById(R.id.close_btn);
        tips2 = (TextView) findViewById(R.id.tips2);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any value except 1, including the default -1, shows the leave-within-15-minutes tip;
        // only 1 empties the line.
        if (mTag != 1) {
            tips2.setText("请在15分钟内离场，欢迎再次使用");
        } else {
            tips2.setText("");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
