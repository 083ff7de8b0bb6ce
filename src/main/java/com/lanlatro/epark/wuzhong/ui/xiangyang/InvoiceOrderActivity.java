/*
 * Lists the member's parking orders or month-card orders, chosen by the WHICH_TAG extra, in a
 * paged pull-to-refresh list whose rows can be ticked for an invoice. Each refresh or load-more
 * calls getData or getMonthCard. Each of these requests one page of MAX_COUNT records for the page
 * number in mCurrent, then either replaces or appends the adapter's rows. The adapter reports each
 * tick through onChecked, which brings the select-all box, the button text and the total in step.
 * The select-all box in turn drives the adapter, and the selectedAll flag keeps the two from
 * undoing each other. Tapping a row opens its detail screen, and the apply button passes the
 * selected order to the invoice screen.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.EscapeAdapter;
import com.lanlatro.epark.wuzhong.adapter.OrderAdapter;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.InvoiceDetail;
import com.lanlatro.epark.wuzhong.model.InvoiceModel;
import com.lanlatro.epark.wuzhong.model.MonthCardOrder;
import com.lanlatro.epark.wuzhong.model.OrderBaseModel;
import com.lanlatro.epark.wuzhong.model.ParkingOrderModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 开发票-账单列表
 */
public class InvoiceOrderActivity extends BaseActivity implements EscapeAdapter.OnCheckedListener, OrderAdapter.OnCheckedListener {
    private RefreshLayout refreshLayout;
    private ListView mListView;
    /**
     * Read once, when the activity instance is created. Both loaders return without sending a
     * request when it is null or its member id is empty.
     */
    UserModel user = Cache.getUser();
    private OrderAdapter mAdapter;
    /**
     * One-based page number sent to the server; reset to 1 on refresh and raised by one for each
     * load-more.
     */
    private int mCurrent = 1;
    /**
     * Page size sent with every request. A first page shorter than this means there is nothing
     * more to load.
     */
    private static final int MAX_COUNT = 20;
    /**
     * 1 selects parking orders and 2 month-card orders. It picks the loader in both refresh
     * listeners and is sent as the invoice header type.
     */
    private int mTag = 1;
    private BaseTitle mTitle;
    private TextView mPayBtn;
    private TextView mTotalMoney;
    private CheckBox mAllBox;
    /**
     * Stays true except between setCheckBoxStatus unticking the box in code and the listener
     * running, so that only an untick by the user clears every row.
     */
    private boolean selectedAll = true;
    public static final String WHICH_TAG = "which_tag";

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.invoice_order_activity);
        // Defaults to 1 when the extra is absent. For any value other than 1 or 2, both refresh
        // listeners do nothing.
        mTag = getIntent().getIntExtra(WHICH_TAG, 1);// 停车订单-1   月卡订单-2
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("选择账单");
        mPayBtn = findViewById(R.id.pay_for_escape);
        mAllBox = findViewById(R.id.check_all_box);
        mTotalMoney = findViewById(R.id.total_money);
        mPayBtn.setText("申请发票");

        // The adapter calls back into onChecked when a row's tick changes.
        mAdapter = new OrderAdapter();
        mAdapter.setmListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mListView = findViewById(R.id.mListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InvoiceOrderActivity.this, InvoiceOrderDetailActivity.class);
                // Copies the fields the detail screen shows into an InvoiceDetail. Parking orders
                // bring the plate, entry time and parking time; month-card orders bring the card
                // type and validity dates. A row of any other type sends an empty detail.
                Object model = mAdapter.getItem(position);
                InvoiceDetail invoiceDetail = new InvoiceDetail();
                if (model instanceof ParkingOrderModel) {
                    ParkingOrderModel parkingOrderModel = (ParkingOrderModel) model;
                    invoiceDetail.setCar_id(parkingOrderModel.getCarId());
                    invoiceDetail.setInTime(parkingOrderModel.getInTime());
                    invoiceDetail.setOrderNumber(parkingOrderModel.getOrderNumber());
                    invoiceDetail.setOrderTime(parkingOrderModel.getOrderTime());
                    invoiceDetail.setParkName(parkingOrderModel.getParkName());
                    invoiceDetail.setParkTime(parkingOrderModel.getParkTime());
                    invoiceDetail.setTradeAmount(parkingOrderModel.getTradeAmount());
                    invoiceDetail.setType(parkingOrderModel.getType());
                } else if (model instanceof MonthCardOrder) {
                    MonthCardOrder monthCardOrder = (MonthCardOrder) model;
                    invoiceDetail.setOrderNumber(monthCardOrder.getOrderNumber());
                    invoiceDetail.setOrderTime(monthCardOrder.getOrderTime());
                    invoiceDetail.setParkName(monthCardOrder.getParkName());
                    invoiceDetail.setCardType(monthCardOrder.getCommtype());
                    invoiceDetail.setStartDate(monthCardOrder.getStartDate());
                    invoiceDetail.setEndDate(monthCardOrder.getEndDate());
                    invoiceDetail.setTradeAmount(monthCardOrder.getTradeAmount());
                    invoiceDetail.setType(monthCardOrder.getType());
                }
                intent.putExtra(InvoiceOrderDetailActivity.WHICH_MODEL, invoiceDetail);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1 and, by passing type 0, replaces the rows
                // rather than appending them.
                mCurrent = 1;
                if (mTag == 1) {
                    getData(0);
                } else if (mTag == 2) {
                    getMonthCard(0);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is raised before the request and lowered again if the load-more
                // fails.
                mCurrent++;
                if (mTag == 1) {
                    getData(1);
                } else if (mTag == 2) {
                    getMonthCard(1);
                }
            }
        });

        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go2OpenInvoice();
            }
        });
        mAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAdapter.selectedAll(true);
                } else {
                    //由于不需要处理回调,只需在手动全选时设为false :否则会重复回调
                    if (selectedAll) {
                        mAdapter.selectedAll(false);
                    }
                }
                setBtnText();
                // Restored after every change, so that the next untick made by the user clears the
                // rows again.
                selectedAll = true;
            }
        });
    }

    private void setCheckBoxStatus() {
        // When the ticked count equals the row count the box is ticked, and this includes an empty
        // list, where both are 0. Otherwise the box is unticked without clearing any rows, because
        // selectedAll is lowered first.
        int ck = mAdapter.getSelectedCount();
        if (ck == mAdapter.getCount()) {
            mAllBox.setChecked(true);
        } else {
            //由于不需要处理回调,只需在手动全不选时设为false :否则会重复回调
            selectedAll = false;
            mAllBox.setChecked(false);
        }
        setBtnText();
    }

    private void setBtnText() {
        String content = "";
        if (mAdapter.getSelectedCount() > 0) {
            content = "申请发票" + " (共 \u00A5 " + mAdapter.getSelectedInfo() + ")";
        } else {
            content = "申请发票";
        }
        Spannable span = new SpannableStringBuilder(content);
        // The first span sets the text up to and including 票, the fourth character, at 20sp. The
        // second sets the rest, the amount part, at 15sp. With nothing selected, the second span
        // covers the empty range from 4 to 4.
        span.setSpan(new AbsoluteSizeSpan(Utils.sp2px(this, 20)), 0, content.indexOf("票") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(Utils.sp2px(this, 15)), content.indexOf("票") + 1, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mPayBtn.setText(span);
        // The total line shows the adapter's selected amount in orange, even when nothing is
        // selected.
        mTotalMoney.setText(Html.fromHtml("共计：" + "<font color=\"" + "#ff9900" + "\">" + "\u00A5 " + mAdapter.getSelectedInfo() + "</font>"));
    }

    //开发票订单
    private void go2OpenInvoice(){
        if(mAdapter.getSelectedCount()<=0){
            Toast.makeText(InvoiceOrderActivity.this,"请先选择开票的订单!",Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(InvoiceOrderActivity.this, InvoiceMainActivity.class);
        // Only the one item that getSelectedItem returns is sent, with its order number and
        // amount. The invoice type is mTag as text, "1" or "2".
        OrderBaseModel orderBaseModel = mAdapter.getSelectedItem();
        InvoiceModel invoiceModel = new InvoiceModel();
        invoiceModel.setOrderNumber(orderBaseModel.getOrderNumber());
        invoiceModel.setTradeAmt(orderBaseModel.getTradeAmount());
        invoiceModel.setTaitouType(""+mTag);
        intent.putExtra("invoice_model", invoiceModel);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts a refresh each time the screen becomes visible, so coming back from the detail or
        // invoice screen reloads the list from page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * A refresh_type of 0 replaces the adapter's rows with the page in mCurrent, and 1 appends
     * that page.
     */
    private void getData(int refresh_type) {
        if (user == null) return;
        String memberId = user.getMemberId();
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        ShareParkingFunction.getParkingOrder(this, memberId, "" + mCurrent, "" + MAX_COUNT, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int requestCode) {
                if (InvoiceOrderActivity.this == null) {
                    return;
                }
                hidePrompt();
                // Both finish calls run on every reply, so whichever of the header or footer
                // started the request stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (!success && refresh_type == 1) {
                    mCurrent--;
                }
                if (success) {
                    BaseModel order = (BaseModel) object;
                    // Rows change only when the reply has code 200 and the message "success". Any
                    // other reply leaves the list as it is and shows no toast.
                    if (order != null && order.getCode() == 200 && "success".equals(order.getMsg())) {
                        List datas = order.getData() == null ? null : order.getData().getRecords();
                        if (refresh_type == 0) {
                            // For example, a first page of 13 records is below 20, so load-more is
                            // switched off; a full page of 20 leaves it on.
                            if (datas == null || datas.size() == 0 || datas.size() < MAX_COUNT) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            mAdapter.setDatas(datas);
                        } else if (1 == refresh_type) {
                            // Load-more only appends. It never switches load-more off, even when
                            // the page is short.
                            mAdapter.addDatas(datas);
                        }
                    }
                } else {
                    Toast.makeText(InvoiceOrderActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Follows the same flow as getData, but requests month-card orders.
     */
    private void getMonthCard(int refresh_type) {
        if (user == null) return;
        String memberId = user.getMemberId();
        if (TextUtils.isEmpty(memberId)) return;

        ShareParkingFunction.getMonthCardOrder(this, memberId, "" + mCurrent, "" + MAX_COUNT, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int requestCode) {
                if (InvoiceOrderActivity.this == null) {
                    return;
                }
                hidePrompt();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (!success && refresh_type == 1) {
                    mCurrent--;
                }
                if (success) {
                    BaseModel order = (BaseModel) object;
                    if (order != null && order.getCode() == 200 && "success".equals(order.getMsg())) {
                        List datas = order.getData() == null ? null : order.getData().getRecords();
                        if (refresh_type == 0) {
                            if (datas == null || datas.size() == 0 || datas.size() < MAX_COUNT) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            mAdapter.setDatas(datas);
                        } else if (1 == refresh_type) {
                            mAdapter.addDatas(datas);
                        }
                    }
                } else {
                    Toast.makeText(InvoiceOrderActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onChecked() {
        // Runs after the adapter reports a tick change, keeping the select-all box, the button and
        // the total in step.
        setCheckBoxStatus();
    }
}
