/*
 * Shows one order's bill details, taken from the InvoiceDetail extra that the order list sends
 * under WHICH_MODEL. updateUI fills seven label and value rows according to the order type. Type
 * 1, a parking order, uses six rows and hides the seventh; type 2, a month-card purchase, uses all
 * seven. The apply button builds an InvoiceModel from the same detail, opens the invoice screen
 * with it and closes this screen.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.InvoiceDetail;
import com.lanlatro.epark.wuzhong.model.InvoiceModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 订单详情
 */
public class InvoiceOrderDetailActivity extends BaseActivity {
    private BaseTitle mTitle;

    public static final String WHICH_MODEL = "which_model";

    private InvoiceDetail mModel;

    private RadioButton trade_sucess;


    private LinearLayout layout_first;
    private TextView money;

    private TextView tab1;
    private TextView tab1_value;
    private TextView tab2;
    private TextView tab2_value;
    private TextView tab3;
    private TextView tab3_value;
    private TextView tab4;
    private TextView tab4_value;
    private TextView tab5;
    private TextView tab5_value;
    private TextView tab6;
    private TextView tab6_value;
    private TextView tab7;
    private TextView tab7_value;

    private TextView open_invoice;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_bill_detail);
        // May be null when the extra is missing. Both the button handler and updateUI check for
        // that.
        mModel = (InvoiceDetail) getIntent().getSerializableExtra(WHICH_MODEL);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("账单详情");
        trade_sucess = findViewById(R.id.trade_sucess);
        money = findViewById(R.id.money);
        layout_first = findViewById(R.id.layout_first);
        tab1 = findViewById(R.id.tab1);
        tab1_value = findViewById(R.id.tab1_value);
        tab2 = findViewById(R.id.tab2);
        tab2_value = findViewById(R.id.tab2_value);
        tab3 = findViewById(R.id.tab3);
        tab3_value = findViewById(R.id.tab3_value);
        tab4 = findViewById(R.id.tab4);
        tab4_value = findViewById(R.id.tab4_value);
        tab5 = findViewById(R.id.tab5);
        tab5_value = findViewById(R.id.tab5_value);
        tab6 = findViewById(R.id.tab6);
        tab6_value = findViewById(R.id.tab6_value);
        tab7 = findViewById(R.id.tab7);
        tab7_value = findViewById(R.id.tab7_value);
        open_invoice = findViewById(R.id.open_invoice);
        open_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvoiceOrderDetailActivity.this, InvoiceMainActivity.class);
                InvoiceModel invoiceModel = new InvoiceModel();
                // Does nothing when there is no model, and closes this screen so that going back
                // skips the detail page.
                if (mModel == null) return;
                invoiceModel.setOrderNumber(mModel.getOrderNumber());
                invoiceModel.setTradeAmt(mModel.getTradeAmount());
                // The order type, 1 or 2, is sent as the invoice header type, the same values the
                // list sends from its tag.
                invoiceModel.setTaitouType(""+mModel.getType());
                intent.putExtra("invoice_model", invoiceModel);
                startActivity(intent);
                InvoiceOrderDetailActivity.this.finish();
            }
        });
        updateUI();
    }

    private void updateUI() {
        // Hides the trade-status button and shows the apply button. It then replaces the first
        // block's layout params with full-width, wrap-height ones that have a zero top margin.
        trade_sucess.setVisibility(View.GONE);
        open_invoice.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 0;
        layout_first.setLayoutParams(params);
        layout_first.invalidate();
        // With no model, every row keeps the text set in the layout.
        if (mModel == null) return;
        float amt = 0;
        try {
            // An amount that cannot be parsed leaves amt at 0, so "¥" and the formatted zero are
            // shown. For "12.5", amt is 12.5.
            amt = Float.parseFloat(mModel.getTradeAmount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        money.setText("¥" + Tool.formatMoneyToString(amt));

        // Types other than 1 and 2 leave every row with its layout text.
        if (mModel.getType() == 1) { // 停车订单
            tab1.setText("停车场");
            tab1_value.setText(mModel.getParkName());
            tab2.setText("车牌号");
            tab2_value.setText(mModel.getCar_id());
            tab3.setText("入场时间");
            tab3_value.setText(Tool.getDate(mModel.getInTime(), "yyyy-MM-dd HH:mm:ss"));
            tab4.setText("停车时长");
            tab4_value.setText(Utils.formatTime(mModel.getParkTime()));
            tab5.setText("缴费金额");
            tab5_value.setText("¥" + Tool.formatMoneyToString(amt));
            tab6.setText("交易订单");
            tab6_value.setText(mModel.getOrderNumber());
            tab7.setVisibility(View.GONE);
            tab7_value.setVisibility(View.GONE);
        } else if (mModel.getType() == 2) { // 商品订单
            tab1.setText("商品说明");
            tab1_value.setText("购买套餐卡");
            tab2.setText("月卡类型");
            String cardType = "";
            // Card type codes "1" to "4" map to month, quarter, half-year and year cards. Any
            // other code shows an empty value.
            if("1".equals(mModel.getCardType())){
                cardType = "月卡";
            }else if("2".equals(mModel.getCardType())){
                cardType = "季卡";
            }else if("3".equals(mModel.getCardType())){
                cardType = "半年卡";
            }else if("4".equals(mModel.getCardType())){
                cardType = "年卡";
            }
            tab2_value.setText(cardType);
            tab3.setText("有效期");
            // The validity period is the start and end dates in year/month/day form, joined by a
            // hyphen.
            tab3_value.setText(
                    Tool.getDate1(mModel.getStartDate(), "yyyy/MM/dd") + "-" +
                            Tool.getDate1(mModel.getEndDate(), "yyyy/MM/dd"));
            tab4.setText("交易金额");
            tab4_value.setText("¥" + Tool.formatMoneyToString(amt));
            tab5.setText("使用范围");
            tab5_value.setText(mModel.getParkName());
            tab6.setText("交易时间");
            tab6_value.setText(
                    Tool.getDate(mModel.getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
            tab7.setText("交易单号");
            tab7_value.setText(mModel.getOrderNumber());
        }
    }




}
