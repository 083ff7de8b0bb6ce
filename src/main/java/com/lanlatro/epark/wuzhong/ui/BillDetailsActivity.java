/*
 * Shows the details of one transaction record, which arrives as a serialized TraceEX under the
 * "trace" extra. The trace's trade_obj_type selects one of two queries. Type 1 asks
 * UserAssetsFunction for a recharge record and type 2 asks for an order; any other type shows a
 * dialog that closes the screen. Replies arrive on mHandler, which keeps the first returned record
 * in rechargeDetails or billDetails. show() or updateData() then set the amount, the status and
 * the report button. setDetails() rebuilds the label/value rows in ll_mother through addItem.
 * Reporting goes through BillErrorActivity, and a RESULT_OK sets isOver. The enter/exit link opens
 * EnterExitActivity with the order's times and photos.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.BillDetails;
import com.lanlatro.epark.wuzhong.model.RechargeDetails;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICESystem;

import java.util.ArrayList;

public class BillDetailsActivity extends BaseActivity {
    protected static final String TAG = "BillDetailsActivity";

    /**
     * Events delivered to this screen are ignored; its data comes only through mHandler.
     */
    @Override
    public void onEventMainThread(AllEvents allEvents) {

    }

    private TextView tv_billPrice, tv_billState, tv_billType, tv_enter_exit;
    private ImageView iv_billTypeIcon, iv_over;
    private LayoutInflater inflater;
    private TableLayout ll_mother;
    private TraceEX trace;
    private BillDetails billDetails;
    private RechargeDetails rechargeDetails;
    private BaseTitle baseTitle;
    private boolean isOver;
    int flag = 0; //详情类型：1 充值记录，2 订单

    @Override
    protected void setContentView() {
        // The title helper is created here, before the layout is set, and initView calls
        // setInitialization on it before any of its views are used.
        baseTitle = new BaseTitle(BillDetailsActivity.this, true);
        setLayoutId(R.layout.activity_bill_details);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(BillDetailsActivity.this);
    }

    @Override
    protected void initView() {
        baseTitle.setInitialization();

        tv_billType = (TextView) findViewById(R.id.tv_billType);
        tv_billPrice = (TextView) findViewById(R.id.tv_billPrice);
        tv_billState = (TextView) findViewById(R.id.tv_billState);
        // The caller must put a TraceEX under "trace". If it is absent, trace is null and the next
        // line throws.
        trace = (TraceEX) getIntent().getSerializableExtra("trace");
        trade_obj_type = trace.getTrade_obj_type();
        cust_id = trace.getCust_id();
        trade_obj_id = trace.getTrade_obj_id();
        iv_billTypeIcon = (ImageView) findViewById(R.id.iv_billTypeIcon);
        ll_mother = (TableLayout) findViewById(R.id.ll_mother);
        tv_enter_exit = (TextView) findViewById(R.id.tv_enter_exit_icon);
        iv_over = (ImageView) findViewById(R.id.iv_over);

        // flag is still 0 at this point, so this call only clears ll_mother. The rows appear once
        // a query reply reaches mHandler.
        setDetails();

        baseTitle.getTxtTitle().setText("订单详情");

        // The report button starts hidden and disabled. show() and updateData() later switch its
        // enabled state and colour according to the problem flag and isOver.
        final Button b = baseTitle.getBtnFunction();
        b.setText("账单有误");
        b.setEnabled(false);
        b.setVisibility(View.GONE);
        b.setTextColor(getResources().getColor(R.color.renewal1_bg));
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillDetailsActivity.this, BillErrorActivity.class);
                intent.putExtra("trace", trace);
                startActivityForResult(intent, 0);
            }
        });
        // trade_obj_type must be a numeric string, or parseInt throws. Only 1 and 2 start a query,
        // and the "加载中" prompt stays up until mHandler hides it.
        if (Integer.parseInt(trade_obj_type) == 1) {

            flag = 1;
            tv_enter_exit.setVisibility(View.GONE);
            showPrompt("加载中");
            UserAssetsFunction.quireRechargeRecord(cust_id, trade_obj_id, mHandler);

        } else if (Integer.parseInt(trade_obj_type) == 2) {

            flag = 2;
            showPrompt("加载中");
            UserAssetsFunction.queryOrderListInfoByCust(cust_id, trade_obj_id,mHandler);

        } else {

            new AlertDialog(this).builder().setMsg("服务器返回数据错误，无法请求详情")
                    .setNegativeButton("确定", new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
        }
        tv_enter_exit.setOnClickListener(new OtherOnClickListener());
    }

    /**
     * These are copied from the trace in initView. onStart parses trade_obj_type, so it relies on
     * initView having filled them first.
     */
    private String cust_id, trade_obj_type, trade_obj_id;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK marks the bill as reported, and the request code is not checked. isOver
        // then stops show() and updateData() from re-enabling the button in their isOver-guarded
        // branches.
        if(resultCode == Activity.RESULT_OK){
            isOver = true;
            iv_over.setVisibility(View.VISIBLE);
            baseTitle.getBtnFunction().setTextColor(getResources().getColor(R.color.renewal1_bg));
            baseTitle.getBtnFunction().setEnabled(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The query runs again on every start, for example when returning from BillErrorActivity,
        // so the problem flag is refreshed. On first launch both initView and this method send it,
        // which is why every reply rebuilds the rows from a cleared ll_mother. Unknown types do
        // nothing here.
        if (Integer.parseInt(trade_obj_type) == 1) {

            flag = 1;
            tv_enter_exit.setVisibility(View.GONE);
            showPrompt("加载中");
            UserAssetsFunction.quireRechargeRecord(cust_id, trade_obj_id, mHandler);

        } else if (Integer.parseInt(trade_obj_type) == 2) {

            flag = 2;
            showPrompt("加载中");
            UserAssetsFunction.queryOrderListInfoByCust(cust_id, trade_obj_id,mHandler);

        }
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reply to the order query. A null or empty list leaves billDetails unchanged
                // (null at first), and setDetails then skips every row that needs it.
                case 1317:

                    hidePrompt();
                    ArrayList<BillDetails> billList = (ArrayList<BillDetails>) msg.obj;

                    if (billList != null && !billList.isEmpty()) {
                        billDetails = billList.get(0);
                    }
                    show();

                    break;
                // Reply to the recharge query, carrying a list of RechargeDetails. Only the first
                // record is kept.
                case 1316:

                    Log.d(TAG, "CODE=22222222: " + trace.getDigital_code());
                    hidePrompt();
                    ArrayList<RechargeDetails> array = (ArrayList<RechargeDetails>) msg.obj;
                    if (array.size() > 0) {
                        rechargeDetails = array.get(0);
                        // The two codes that setDetails' table names 红包领取 get a short view:
                        // balance, claim time, and the amount with a leading plus. For example
                        // "5.00" becomes "+5.00", while "+5.00" is left unchanged. show() is
                        // skipped, so no recharge rows are added.
                        if (trace.getDigital_code().equals("01010212") || trace.getDigital_code().equals("01010216")) {
                            if (ll_mother != null)
                                ll_mother.removeAllViews();
                            addItem("余额", trace.getEnd_bal());
                            addItem("领取时间", Tool.getTradeDate(trace.getTrans_datetime()));

                            //红包领取
                            iv_billTypeIcon.setBackgroundResource(R.drawable.red_packet_icon);
                            tv_billType.setText("红包领取");
                            String priceTemp = trace.getTrade_amt();
                            if (!priceTemp.startsWith("+")) {
                                priceTemp = "+" + priceTemp;
                            }
                            tv_billPrice.setText(priceTemp);
                            updateData();
                        } else {
                            show();
                        }
                    } else {
                        // An empty reply builds the view from the trace alone. rechargeDetails
                        // keeps its earlier value, so on a first load updateData sees no problem
                        // flag.
                        Log.d(TAG, "CODE=111111111: " + array.size());
                        if (ll_mother != null)
                            ll_mother.removeAllViews();
                        addItem("余额", trace.getEnd_bal());
                        addItem("领取时间", Tool.getTradeDate(trace.getTrans_datetime()));


                        // Only "02070211" and the red-packet fallback get a plus prefix. The
                        // "02050540" amount is shown exactly as received.
                        if ("02050540".equals(trace.getDigital_code())) {
                            iv_billTypeIcon.setBackgroundResource(R.drawable.tingche);
                            tv_billType.setText("内部储值消费");
                            String priceTemp = trace.getTrade_amt();
                            tv_billPrice.setText(priceTemp);
                        } else if ("02070211".equals(trace.getDigital_code())) {
                            iv_billTypeIcon.setBackgroundResource(R.drawable.hychongzhi);
                            tv_billType.setText("内部储值充值");
                            String priceTemp = trace.getTrade_amt();

                            if (!priceTemp.startsWith("+")) {
                                priceTemp = "+" + priceTemp;
                            }
                            tv_billPrice.setText(priceTemp);
                        } else {
                            //红包领取
                            iv_billTypeIcon.setBackgroundResource(R.drawable.red_packet_icon);
                            tv_billType.setText("红包领取");
                            String priceTemp = trace.getTrade_amt();
                            if (!priceTemp.startsWith("+")) {
                                priceTemp = "+" + priceTemp;
                            }
                            tv_billPrice.setText(priceTemp);
                        }

                        updateData();
                    }

                    break;

                // Codes 1 and 2 both end the wait and show a connection-timeout toast. Nothing is
                // retried.
                case 1:
                    hidePrompt();
                    Toast.makeText(BillDetailsActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    hidePrompt();
                    Toast.makeText(BillDetailsActivity.this, "连接超时", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void show() {
        // The red-packet codes hide the button. For any other code, the button is re-enabled only
        // while the bill has not been reported from this screen.
        if (trace.getDigital_code().equals("01010212") || trace.getDigital_code().equals("01010216")) {
            baseTitle.getBtnFunction().setVisibility(View.GONE);
        } else {
            if (!isOver) {
                iv_over.setVisibility(View.GONE);
                baseTitle.getBtnFunction().setTextColor(getResources().getColor(R.color.renewal_bg));
                baseTitle.getBtnFunction().setEnabled(true);
            }
        }
        // flag comes from the trace type. Type 2 keeps the title that setDetails picks from its
        // code table.
        if (flag == 1) {
            tv_billType.setText("会员充值");
            iv_billTypeIcon.setBackgroundResource(R.drawable.hychongzhi);
        } else if (flag == 2) {
            iv_billTypeIcon.setBackgroundResource(R.drawable.tingche);
        }
        String priceTemp = trace.getTrade_amt();
        // The amount must parse as a double. A positive value gets a plus, so "12.5" becomes
        // "+12.5". Zero and negative values such as "-3" stay as they are.
        if (Double.parseDouble(priceTemp) > 0.0) {
            priceTemp = "+" + trace.getTrade_amt();
        }
        tv_billPrice.setText(priceTemp);
        tv_billState.setText("交易成功");
        setDetails();

        // If both records are set, rechargeDetails wins because it is read second. For example,
        // order "0" and recharge "2" give isProblem 2, which shows the marker and disables the
        // button. This check sets the button from the problem value whatever isOver is.
        if (billDetails != null || rechargeDetails != null) {
            String problem = null;
            if (billDetails != null) {
                problem = billDetails.getProblem();
            }
            if (rechargeDetails != null) {
                problem = rechargeDetails.getProblem();
            }
            // An empty or null problem counts as 0. Otherwise it must be an integer string; "1"
            // gives 1, which means reported.
            int isProblem = TextUtils.isEmpty(problem) ? 0 : Integer.parseInt(problem);
            if (isProblem > 0) {
                iv_over.setVisibility(View.VISIBLE);
                baseTitle.getBtnFunction().setTextColor(getResources().getColor(R.color.renewal1_bg));
                baseTitle.getBtnFunction().setEnabled(false);
            } else {
                iv_over.setVisibility(View.GONE);
                baseTitle.getBtnFunction().setTextColor(getResources().getColor(R.color.renewal_bg));
                baseTitle.getBtnFunction().setEnabled(true);
            }
        }
    }

    private void setDetails() {

        if (ll_mother != null)
            ll_mother.removeAllViews();

        // The recharge rows read rechargeDetails, so flag 1 must only reach here after the
        // recharge reply has stored a record.
        if (flag == 1) {
            addItem("交易内容", "会员充值");
            addItem("交易时间", Tool.getTradeDate(rechargeDetails.getOrder_datetime()));

            // Payment methods 1 to 4 each add one row, and any other number adds none. A
            // non-numeric value throws.
            switch (Integer.parseInt(rechargeDetails.getPayment_method())) {
                case 1:
                    addItem("充值方式", "支付宝充值");
                    break;
                case 2:
                    addItem("充值方式", "微信充值");
                    break;
                case 3:
                    addItem("充值方式", "银联充值");
                    break;
                case 4:
                    addItem("充值方式", "网银充值");
                    break;
            }

        } else if (flag == 2) {

            // These are parallel arrays of 15 entries each, and position i of one names position i
            // of the other. The first loop indexes both by custTypeName.length, so they must stay
            // the same length.
            String[] custDigitalCode = {"02050616", "01020101", "02050615", "02050515", "02050517", "01010212", "01010216", "02050715", "01020104", "02050516", "02050518", "02050522", "02050519", "02050540", "02070211"};
            String[] custTypeName = {"购买会员卡", "会员充值", "购买会员卡", "停车支付", "车位预订", "红包领取", "红包领取", "购买园博会门票", "充值赠送", "自助缴费", "自助缴费", "停车支付","停车支付","内部储值消费","内部储值充值"};
            int index = 0;
            // There is no break, so the last match wins. A code that is not in the table leaves
            // index 0, and the title becomes 购买会员卡.
            for (int i = 0; i < custTypeName.length; i++) {
                if (trace.getDigital_code().equals(custDigitalCode[i])) {
                    index = i;
                }

            }
            tv_billType.setText(custTypeName[index]);

            int custDigitalCodeIndex = 0;
            for (int i = 0; i < custDigitalCode.length; i++) {
                if (custDigitalCode[i].equals(trace.getDigital_code())) {
                    custDigitalCodeIndex = i;
                    break;
                }
            }

            // The switch uses the table position, not the code. For example "02050519" sits at
            // position 12 and falls into the parking group. Unmatched codes, again via position 0,
            // get the membership-card rows.
            switch (custDigitalCodeIndex) {
                case 0:
                case 2:


                    if (billDetails != null)
                        addItem("停车场", billDetails.getCust_name());

                    if (billDetails != null)
                        addItem("车牌号", billDetails.getUsingobj());

                    // "02050550" is not in the table, so it only arrives here through the default
                    // position 0. For that code the 会员类型 row is left out.
                    if (!trace.getDigital_code().equals("02050550")) {

                        if (billDetails != null)
                            addItem("会员类型", billDetails.getCommname());

                    }

                    addItem("余额", trace.getEnd_bal());
                    if (billDetails != null)
                        addItem("交易订单", billDetails.getOrder_number());
                    addItem("创建时间", Tool.getTradeDate(trace.getTrans_datetime()));

                    break;
                case 1:
                case 8:
                case 14:
                    iv_billTypeIcon.setBackgroundResource(R.drawable.hychongzhi);


                    String[] tradeTypeName = {"支付宝支付 ", "微信支付 ", "银联支付 ", "网上银行支付 ", "内部转账"};

                    int payIndex = 0;
                    // "02070211" sits at position 14 and shares this case, but it has no
                    // payment-method row.
                    if (!"02070211".equals(trace.getDigital_code())) {
                        // The tradetype from the trace is 1-based (1 = Alipay). Values 1 to 5
                        // map to the five names. Any other value throws before the row is added.
                        payIndex = Integer.parseInt(trace.getTradetype()) - 1;
                        addItem("支付方式", tradeTypeName[payIndex]);
                    }


                    addItem("余额", trace.getEnd_bal());
                    if (billDetails != null)
                        addItem("交易订单", billDetails.getOrder_number());
                    addItem("创建时间", Tool.getTradeDate(trace.getTrans_datetime()));
                    break;
                case 3:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:


                    // Only the parking group shows the enter/exit link. A non-empty trace parking
                    // name adds the coupon and parking rows; otherwise a 交易内容 row with 停车支付
                    // replaces them.
                    tv_enter_exit.setVisibility(View.VISIBLE);
                    if (trace.getCust_name()!=null && !"".equals(trace.getCust_name())) {
                        if (billDetails != null)
                            addItem("优惠", billDetails.getEleccouponAmt());
                        addItem("停车场", trace.getCust_name());
                    }else{
                        addItem("交易内容", custTypeName[3]);
                    }
                    if (billDetails != null)
                        addItem("车牌号", billDetails.getUsingobj());
                    addItem("入场时间", Tool.getTradeDate(trace.getSendtime()));
                    // The parking duration is computed by Tool.getDueDate from the trace's send
                    // and receive times.
                    addItem("停车时长", Tool.getDueDate(trace.getSendtime(), trace.getRecvtime()));
                    addItem("余额", trace.getEnd_bal());
                    if (billDetails != null)
                        addItem("交易订单", billDetails.getOrder_number());
                    addItem("创建时间", Tool.getTradeDate(trace.getTrans_datetime()));
                    break;
                // Position 4 holds the reservation rows, all taken from billDetails except the
                // balance and creation time.
                case 4:

                    iv_billTypeIcon.setBackgroundResource(R.drawable.yuyue);
                    if (billDetails != null)
                        addItem("停车场", billDetails.getCust_name());
                    if (billDetails != null)
                        addItem("预约车位", billDetails.getCommprovider());
                    if (billDetails != null)
                        addItem("预约时长", Tool.getDueDate(billDetails.getSendtime(), billDetails.getRecvtime()));
                    addItem("余额", trace.getEnd_bal());
                    if (billDetails != null)
                        addItem("交易订单", billDetails.getOrder_number());
                    addItem("创建时间", Tool.getTradeDate(trace.getTrans_datetime()));
                    break;
                case 5:
                case 6:

                    iv_billTypeIcon.setBackgroundResource(R.drawable.red_packet_icon);


                    addItem("余额", trace.getEnd_bal());
                    addItem("创建时间", Tool.getTradeDate(trace.getTrans_datetime()));


                    break;
                // Position 7 shows ticket purchase rows. The entry date is read from the order's
                // description field.
                case 7:
                    if (billDetails != null)
                        addItem("购买人", billDetails.getRecvname());
                    if (billDetails != null)
                        addItem("联系电话", billDetails.getRecvmobile());
                    if (billDetails != null)
                        addItem("购买数量", billDetails.getTradenumber());
                    addItem("余额", trace.getEnd_bal());
                    if (billDetails != null)
                        addItem("入园时间", billDetails.getDescription());
                    if (billDetails != null)
                        addItem("交易订单", billDetails.getOrder_number());
                    addItem("创建时间", Tool.getTradeDate(trace.getTrans_datetime()));

                    break;
                default:
                    break;
            }

            // This runs after the switch so that "02050550", which was matched as position 0
            // above, ends with its own icon and title.
            if (trace.getDigital_code().equals("02050550")) {
                iv_billTypeIcon.setBackgroundResource(R.drawable.main_valet);
                tv_billType.setText("代泊停车");
            }

        }
    }

    private void addItem(String title, String message) {
        // The row is inflated against ll_mother without being attached, so it gets TableLayout
        // params, and then it is added explicitly.
        View view = inflater.inflate(R.layout.bill_details_item, ll_mother, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_itemName);
        TextView tv_message = (TextView) view.findViewById(R.id.tv_itemValue);
        tv_title.setText(title);
        tv_message.setText(message);
        ll_mother.addView(view);

        //分割线
        TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, 1);
        lp.topMargin = ICESystem.onLengthDpToPx(BillDetailsActivity.this, 10);
        lp.leftMargin = ICESystem.onLengthDpToPx(BillDetailsActivity.this, 10);
        View line = new View(this);
        line.setBackgroundColor(Color.parseColor("#f2f2f2"));
        ll_mother.addView(line, lp);
    }

    private void updateData() {
        tv_billState.setText("交易成功");
        String problem = null;
        if (rechargeDetails != null) {
            problem = rechargeDetails.getProblem();
        }
        // Only rechargeDetails is consulted here. billDetails has no effect on this screen state.
        int isProblem = TextUtils.isEmpty(problem) ? 0 : Integer.parseInt(problem);
        if (isProblem > 0) {
            iv_over.setVisibility(View.VISIBLE);
            baseTitle.getBtnFunction().setTextColor(getResources().getColor(R.color.renewal1_bg));
            baseTitle.getBtnFunction().setEnabled(false);
        } else {
            iv_over.setVisibility(View.GONE);
            baseTitle.getBtnFunction().setTextColor(getResources().getColor(R.color.renewal_bg));
            baseTitle.getBtnFunction().setEnabled(true);
        }

        // This block runs after the problem check. When the bill has not been reported from this
        // screen and the problem flag is not set, it hides the marker and re-enables the button.
        // Red-packet codes hide the button entirely.
        if (trace.getDigital_code().equals("01010212") || trace.getDigital_code().equals("01010216")) {
            baseTitle.getBtnFunction().setVisibility(View.GONE);
        } else {
            if (!isOver && isProblem <= 0) {
                iv_over.setVisibility(View.GONE);
                baseTitle.getBtnFunction().setTextColor(getResources().getColor(R.color.renewal_bg));
                baseTitle.getBtnFunction().setEnabled(true);
            }
        }
    }

    private String type[] = {"停车", "购买红包", "派发优惠券", "购买点卡", "购买次卡", "购买商品", "购买服务"},
            state[] = {"待确认", "确认", "待支付", "支付成功", "取消", "待退款", "退款成功", "失败", "待发货", "已发货", "待收货", "已收货", "交易完成"};

    private class OtherOnClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_enter_exit_icon:

                    // Without a loaded order the tap does nothing. This happens, for example,
                    // after an empty order reply.
                    if(billDetails==null) {
                        return;
                    }

                    Intent intent = new Intent(BillDetailsActivity.this, EnterExitActivity.class);
                    // The "endtime" extra carries getRecvtime and the "recvtime" extra carries
                    // getSendtime. EnterExitActivity reads them under these keys together with the
                    // two photo values.
                    intent.putExtra("endtime", billDetails.getRecvtime());
                    intent.putExtra("recvtime", billDetails.getSendtime());
                    intent.putExtra("inphoto", billDetails.getInphoto());
                    intent.putExtra("outphoto", billDetails.getOutphoto());
                    BillDetailsActivity.this.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
