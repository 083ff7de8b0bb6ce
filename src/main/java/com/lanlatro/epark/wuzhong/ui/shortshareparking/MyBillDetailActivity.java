/*
 * Shows the details of one account transaction, passed in as a serialized TraceEX under the
 * "trace" extra. setContentView reads that extra before initView runs, and initView uses the
 * trace's object type to start either a recharge-record query or an order-info query. Both queries
 * reply to mHandler, which takes the first list element and fills the screen through
 * updateRechargeUi or updateUI. The bottom button opens BillErrorActivity with the same trace, and
 * an OK result from it hides the button and shows the billOver image.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.BillDetails;
import com.lanlatro.epark.wuzhong.model.RechargeDetails;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BillErrorActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.utils.XyTool;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;

public class MyBillDetailActivity extends BaseActivity {
    private BaseTitle mTitle;

    private TextView mCar;
    private LinearLayout mParkNameContainer;
    private LinearLayout mParkTimeContainer;
    private LinearLayout mCouponsContainer;
    private TextView mParkName;
    private TextView mParkCode;
    private TextView mEntryTime;
    private TextView mExitTime;
    private TextView mParkingTime;
    private TextView mBillCode;
    private TextView commitBtn;
    private LinearLayout mFirstLayout;
    private TraceEX trace;
    private ImageView billOver;
    private TextView billMoney;//交易金额

    @Override
    protected void setContentView() {
        // Read here so that initView, which runs later, has it. It is null when the extra is
        // missing, and initView then only shows a toast.
        trace = (TraceEX) getIntent().getSerializableExtra("trace");
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_bill_detail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Stays null until a 1317 reply brings a non-empty list. The handler checks it afterwards to
     * decide whether to show the failure toast.
     */
    BillDetails billDetails = null;
    private RechargeDetails rechargeDetails;
    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("订单详情");
        mParkNameContainer = (LinearLayout) findViewById(R.id.park_name_container);
        mParkTimeContainer = (LinearLayout) findViewById(R.id.park_time_container);//停车时间
        mCouponsContainer = (LinearLayout) findViewById(R.id.coupons_container);//电子优惠券
        billOver = (ImageView) findViewById(R.id.iv_over);
        commitBtn = (TextView) findViewById(R.id.park_place_title);
        mFirstLayout = (LinearLayout) findViewById(R.id.layout_first);

        billMoney = (TextView) findViewById(R.id.money);// 金额
        mCar = (TextView) findViewById(R.id.tab1_value);
        mParkCode = (TextView) findViewById(R.id.tab2_value);
        mEntryTime = (TextView) findViewById(R.id.tab3_value);
        mExitTime = (TextView) findViewById(R.id.tab4_value);
        mParkingTime = (TextView) findViewById(R.id.tab5_value);
        mParkName = (TextView) findViewById(R.id.tab6_value);
        mBillCode = (TextView) findViewById(R.id.tab7_value);
        if(trace!=null){
            String trade_obj_type=trace.getTrade_obj_type();
            String cust_id = trace.getCust_id();
            String trade_obj_id=trace.getTrade_obj_id();
            // Only the value 1 takes the recharge path. Every other number, for example 2, goes to
            // the consumption query.
            int i = Integer.parseInt(trade_obj_type);//1:充值订单，其他:消费订单
            if(i==1) {//充值订单
                showPrompt("加载中");
                // The reply comes back to mHandler as message 1316, carrying an ArrayList of
                // RechargeDetails.
                UserAssetsFunction.quireRechargeRecord(cust_id,trade_obj_id, mHandler);
            } else{//消费订单
                showPrompt("加载中");
                // The first argument is passed empty and the lookup goes by trade_obj_id alone.
                // The reply comes back as message 1317.
                UserAssetsFunction.queryOrderListInfoByCust("", trace.getTrade_obj_id(), mHandler);
            }
        }else{
            Toast.makeText(MyBillDetailActivity.this, "无法获取账单信息", Toast.LENGTH_SHORT).show();
        }
        commitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBillDetailActivity.this, BillErrorActivity.class);// 账单申诉页面
                intent.putExtra("trace", trace);
                // Request code 0 is not checked in onActivityResult, so only the result code
                // matters.
                startActivityForResult(intent, 0);
            }
        });

    }

    /**
     * Fills the screen for a recharge. It hides the park-name, park-time and coupon rows and
     * reuses the remaining rows for the product name, the formatted order time and the order
     * number.
     */
    private void updateRechargeUi() {
        if(rechargeDetails==null ) return;
        // This text is overwritten a few lines below by the trade amount.
        billMoney.setText("交易成功");
        mParkNameContainer.setVisibility(View.GONE);
        mParkTimeContainer.setVisibility(View.GONE);
        mCouponsContainer.setVisibility(View.GONE);
        float transamt = 0;
        try {
            transamt = Float.parseFloat(rechargeDetails.getTransamt());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
         String money= transamt >= 0.0f ? "¥" + transamt : "-¥" + (-transamt);
        // The amount shown comes from the trace, not from the fetched record, so "50" from
        // getTrade_amt displays as "50元".
        billMoney.setText(trace.getTrade_amt()+"元");
        mCar.setText(XyTool.getGoodsName(trace.getDigital_code()));
        mParkName.setText(Tool.getTradeDate(rechargeDetails.getOrder_datetime()));
        // The order number is the order datetime and the record id joined with no separator, so id
        // "15" is appended directly after the datetime text.
        mBillCode.setText(rechargeDetails.getOrder_datetime()+rechargeDetails.getId());
        mParkingTime.setText(trace.getTrade_amt()+"元");
    }

    /**
     * Sets the amount label from the trace's trade amount. It reads billDetails, so it may only be
     * called after the 1317 reply has assigned that field, as updateUI does.
     */
    private void setTransAmt() {

        float tradeamount = 0;
        try {
            tradeamount = Float.parseFloat(billDetails.getTradeamount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String msg = tradeamount >= 0.0f ? "¥" + tradeamount : "-¥" + (-tradeamount);

        billMoney.setText(trace.getTrade_amt()+"元");
    }



    /**
     * Created with the no-argument constructor while the activity is built, so messages are
     * handled on the main thread and can touch views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1316://查询充值记录
                    hidePrompt();
                    ArrayList<RechargeDetails> list = (ArrayList<RechargeDetails>) msg.obj;
                    // A null or empty list only hides the prompt. The screen stays unfilled and no
                    // message is shown.
                    if (list != null && !list.isEmpty()) {
                        rechargeDetails=list.get(0);
                        updateRechargeUi();
                    }
                    break;
                case 1317:
                    hidePrompt();
                    ArrayList<BillDetails> ticketlist = (ArrayList<BillDetails>) msg.obj;
                    if (ticketlist != null && !ticketlist.isEmpty()) {
                        billDetails = ticketlist.get(0);
                        updateUI(billDetails);
                    }
                    // This is also reached when the reply list was null or empty, which produces
                    // the failure toast.
                    if (null == billDetails) {
                        Toast.makeText(MyBillDetailActivity.this, "获取订单详情失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Chooses the product label and the appeal-button state from the trace's digital code and
     * back_flag, then fills the shared rows from d. Code 02070100 only sets the label and leaves
     * the badge and button as the layout defines them.
     */
    private void updateUI(BillDetails d) {
        setTransAmt();
        String svr_code = trace.getDigital_code();
        if ("02070100".equals(svr_code)) {
            mCar.setText("车位共享");
        } else if ("02070101".equals(svr_code)) {
            // For this code, back_flag 2 shows the "over" image, 3 shows "already_over", and any
            // other value hides the badge and offers the appeal button.
            int back_flag = trace.getBack_flag();
            if (back_flag == 2) {
                billOver.setVisibility(View.VISIBLE);
                commitBtn.setVisibility(View.GONE);
                billOver.setImageResource(R.drawable.over);
            } else if (back_flag == 3) {
                billOver.setVisibility(View.VISIBLE);
                commitBtn.setVisibility(View.GONE);
                billOver.setImageResource(R.drawable.already_over);
            } else {
                billOver.setVisibility(View.GONE);
                commitBtn.setVisibility(View.VISIBLE);
            }
            mCar.setText("车位租用");
        } else {
            mCar.setText(XyTool.getGoodsName(trace.getDigital_code()));
            int back_flag = trace.getBack_flag();
            if (back_flag == 2) {
                billOver.setVisibility(View.VISIBLE);
                commitBtn.setVisibility(View.GONE);
                billOver.setImageResource(R.drawable.over);
            } else if (back_flag == 3||back_flag==0) {
                billOver.setVisibility(View.VISIBLE);
                commitBtn.setVisibility(View.GONE);
                billOver.setImageResource(R.drawable.already_over);
            }
            else {
                billOver.setVisibility(View.GONE);
                commitBtn.setVisibility(View.VISIBLE);
            }
            // These two codes hide the appeal button whatever back_flag decided above.
            if("02050616".equals(trace.getDigital_code()) || "02050615".equals(trace.getDigital_code())){
                commitBtn.setVisibility(View.GONE);
            }
        }
        // The customer name on the trace takes priority, and the fetched detail's name is used
        // only when the trace's name is empty.
        if (!TextUtils.isEmpty(trace.getCust_name())) {
            mParkCode.setText(trace.getCust_name());
        } else {
            mParkCode.setText(d.getCust_name());
        }
        // The displayed duration is computed by Tool from the send and receive times.
        mEntryTime.setText(Tool.getDueDate(d.getSendtime(), d.getRecvtime()));
        // The coupon amount is shown in the exit-time row with a ¥ prefix.
        mExitTime.setText("¥" + d.getEleccouponAmt());
        mParkingTime.setText(trace.getTrade_amt() + "元");
        mParkName.setText(Tool.getTradeDate(d.getOrdertime()));
        mBillCode.setText(d.getOrder_number());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Any OK result marks the bill as appealed: the badge becomes visible and the button is
        // hidden. The badge image itself is not changed, so it keeps whatever drawable it already
        // had.
        if (resultCode == RESULT_OK) {
            billOver.setVisibility(View.VISIBLE);
            commitBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

}
