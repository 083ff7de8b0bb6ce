/*
 * Entry screen for invoices, routing to the order list for parking or monthly-card payments, the
 * tips page or the history page. It hides the tips block that the shared layout also serves. Each
 * time the screen is created, it records its use in the local ordering table under the next
 * highest sort number.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.model.OrderByInfo;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.List;

/**
 * 开具发票：停车缴费、月卡缴费两类订单，开票说明和开票历史（客服帮助 HelpActivity 用同一布局只显示说明）
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener {

    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.invoice_main_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("开具发票");
        // Hidden here because this screen shows only the entry buttons, not the inline tips.
        findViewById(R.id.tips_container).setVisibility(View.GONE);
        findViewById(R.id.parking_money).setOnClickListener(this);
        findViewById(R.id.month_card).setOnClickListener(this);
        findViewById(R.id.invoice_tips).setOnClickListener(this);
        findViewById(R.id.invoice_his).setOnClickListener(this);
        recordUse();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /** 记入“最近使用”（功能 103），序号为当前最大值加一 */
    private void recordUse() {
        try {
            // open() 每次新建连接，首次使用前不能 close()
            DatabaseImpl.getInstance(this).open();
            List<OrderByInfo> infos = DatabaseImpl.getInstance(this).queryOrderByInfos();
            // Starts at 0, so an empty table yields sort number 1; with stored values 1, 4 and 2
            // the new value is 5.
            int max = 0;
            for (OrderByInfo info : infos) {
                max = Math.max(max, info.getOrderBy());
            }
            OrderByInfo info = new OrderByInfo();
            info.setOrderBy(max + 1);
            info.setFunction(103);
            DatabaseImpl.getInstance(this).insertOrUpdateOrderByInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.parking_money:
                intent = new Intent(this, InvoiceOrderActivity.class);
                // Both payment buttons open the same order list: WHICH_TAG 1 for parking fees, 2
                // for monthly cards.
                intent.putExtra(InvoiceOrderActivity.WHICH_TAG, 1);
                break;
            case R.id.month_card:
                intent = new Intent(this, InvoiceOrderActivity.class);
                intent.putExtra(InvoiceOrderActivity.WHICH_TAG, 2);
                break;
            case R.id.invoice_tips:
                intent = new Intent(this, InvoiceTipsActivity.class);
                break;
            case R.id.invoice_his:
                intent = new Intent(this, InvoiceHistoryActivity.class);
                break;
        }
        // A view id without a case leaves intent null, and nothing starts.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
