/*
 * Shows one issued invoice record passed in through the intent. The base class first calls
 * setContentView, which reads the record, and then initView, which fills in the amount. It then
 * appends one label and value row per field into a container and skips empty fields. Item and
 * title-type codes are turned into text with the same static helpers that the invoice history list
 * uses.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.OpenedInvoiceModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.InvoiceHistoryAdapter;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 发票详情：开票历史中一条记录（opened_invoice_model）的开票内容
 */
public class InvoiceDetailActivity extends BaseActivity {

    private BaseTitle mTitle;
    private OpenedInvoiceModel mModel;
    private LinearLayout mContainer;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_invoice_detail);
        // The record is read under the key "opened_invoice_model". If the extra is missing, this
        // stays null and initView stops right after setting up the title.
        mModel = (OpenedInvoiceModel) getIntent().getSerializableExtra("opened_invoice_model");
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("发票详情");
        mContainer = (LinearLayout) findViewById(R.id.invoice_detail_container);
        // With no record, the container stays empty and the amount view keeps its layout text.
        // Otherwise the amount is shown as received, e.g. money "12.5" becomes "¥12.5".
        if (mModel == null) {
            return;
        }
        ((TextView) findViewById(R.id.invoice_money)).setText("¥" + mModel.getMoney());
        addRow("开票项目", InvoiceHistoryAdapter.getItemName(mModel.getTaitouName()));
        addRow("抬头类型", InvoiceHistoryAdapter.getTypeName(mModel.getInvoiceType()));
        addRow("发票抬头", mModel.getBuyerName());
        addRow("税号", mModel.getBuyerTaxNo());
        addRow("地址", mModel.getBuyerAddress());
        addRow("电话", mModel.getBuyerPhone());
        addRow("开户银行", mModel.getBuyerBank());
        addRow("银行账号", mModel.getBuyerBankAccount());
        addRow("订单号", mModel.getOrderNumber());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /** 空的项目不显示 */
    private void addRow(String label, String value) {
        // Null or empty values add no row, so a personal invoice without a tax number or bank
        // details gets a shorter list.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The row is inflated against the container so the container's layout params apply, but
        // with attachToRoot false so it can be filled before addView. Rows appear in the order
        // addRow is called.
        View row = LayoutInflater.from(this).inflate(R.layout.item_label_value, mContainer, false);
        ((TextView) row.findViewById(R.id.label)).setText(label);
        ((TextView) row.findViewById(R.id.value)).setText(value);
        mContainer.addView(row);
    }
}
