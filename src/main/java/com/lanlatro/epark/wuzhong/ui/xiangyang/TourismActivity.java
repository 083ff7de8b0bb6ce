/*
 * Shows the tourism annual card page as a placeholder: it loads the generic in-development layout,
 * sets the title, and makes the no_data view visible.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.view.View;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 旅游年卡。
 */

public class TourismActivity extends BaseActivity {

    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.developing_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("旅游年卡");

        // The shared layout's no_data view is shown explicitly, so this page displays it whatever
        // its default visibility is.
        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
