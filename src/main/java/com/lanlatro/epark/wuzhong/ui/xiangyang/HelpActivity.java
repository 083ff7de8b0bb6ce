/*
 * Shows a customer-service help screen by reusing the invoice main layout: the title bar is built
 * before the layout is set, then initView titles the screen and hides every section of that layout
 * except the tips container, and no data is loaded.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

public class HelpActivity extends BaseActivity {
    private BaseTitle mTitle;
    private RelativeLayout tips_container;
    private RelativeLayout parking_money;
    private RelativeLayout month_card;
    private RelativeLayout invoice_tips;
    private RelativeLayout invoice_his;
    private View line,line1;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        // The invoice main layout carries parking-fee, month-card and invoice rows besides the
        // tips; initView hides those rows so only the tips remain.
        setLayoutId(R.layout.invoice_main_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("客服帮助");

        tips_container = (RelativeLayout) findViewById(R.id.tips_container);
        parking_money =  (RelativeLayout) findViewById(R.id.parking_money);
        month_card =  (RelativeLayout) findViewById(R.id.month_card);
        invoice_tips = (RelativeLayout) findViewById(R.id.invoice_tips);
        invoice_his = (RelativeLayout) findViewById(R.id.invoice_his);
        line = findViewById(R.id.line);
        line1 = findViewById(R.id.line1);

        // The five rows and both divider lines all come from that layout, so a row added there
        // stays visible unless it is also hidden here.
        tips_container.setVisibility(View.VISIBLE);
        parking_money.setVisibility(View.GONE);
        month_card.setVisibility(View.GONE);
        invoice_tips.setVisibility(View.GONE);
        invoice_his.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle paramBundle) {

    }
}
