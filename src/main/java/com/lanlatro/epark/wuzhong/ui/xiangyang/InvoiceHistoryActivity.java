/*
 * Shows the member's invoice history as a paged list with pull-to-refresh and load-more. Each
 * onStart triggers autoRefresh, whose refresh listener resets the page counter to 1 and calls
 * getData(0), while load-more advances the counter and calls getData(1). getData sends the cached
 * member id, page number and page size to ShareParkingFunction.getInvoiceHistory. Its callback
 * ends both refresh indicators, replaces or appends the adapter rows, and steps the page back when
 * a load-more fails. Tapping a row opens InvoiceDetailActivity with that row's OpenedInvoiceModel.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.OpenedInvoiceModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.InvoiceHistoryAdapter;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class InvoiceHistoryActivity extends BaseActivity {
    private RefreshLayout refreshLayout;
    private ListView mListView;
    private BaseTitle mTitle;
    private LinearLayout check_all_container;
    private TextView mPayBtn;
    private InvoiceHistoryAdapter mAdapter;
    /**
     * 1-based page number sent to the server; load-more raises it before the request and the
     * failure paths lower it again, so the next load-more asks for the same page.
     */
    private int mCurrent = 1;
    /**
     * Page size sent with every request; a first page shorter than this means there are no further
     * pages.
     */
    private static final int MAX_COUNT = 20;
    /**
     * Read once when the activity is created; getData sends nothing if it is null or has no member
     * id.
     */
    UserModel user = Cache.getUser();

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(InvoiceHistoryActivity.this, true);
        setLayoutId(R.layout.invoice_order_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("开票历史");
        mPayBtn = findViewById(R.id.pay_for_escape);
        check_all_container  = findViewById(R.id.check_all_container);

        // The shared layout's pay button and select-all bar are hidden because this screen only
        // lists invoices.
        mPayBtn.setVisibility(View.GONE);
        check_all_container.setVisibility(View.GONE);

        mAdapter = new InvoiceHistoryAdapter();
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mListView = findViewById(R.id.mListView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are OpenedInvoiceModel objects, so the row is passed as-is
                // to the detail screen.
                OpenedInvoiceModel model = (OpenedInvoiceModel) mAdapter.getItem(position);
                Intent i = new Intent(InvoiceHistoryActivity.this, InvoiceDetailActivity.class);
                i.putExtra("opened_invoice_model", model);
                startActivity(i);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrent = 1;
                getData(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCurrent += 1;
                getData(1);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing here reloads page 1 every time the screen becomes visible again, for example
        // on returning from the detail screen.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void getData(final int refresh_type) {
        // Without a cached user or member id the method returns before any request is made.
        if (user == null) return;
        String member_id = user.getMemberId();
        if (TextUtils.isEmpty(member_id)) return;
        // Page and size are sent as strings, e.g. "1" and "20" for the first page.
        ShareParkingFunction.getInvoiceHistory(this, member_id, mCurrent + "", MAX_COUNT + "", new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object obj, int CODE) {
                if (InvoiceHistoryActivity.this == null) return;
                hidePrompt();
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (isSuccess) {
                    BaseModel baseModel = (BaseModel) obj;
                    if (baseModel == null) return;
                    // Only code 200 with the message "success" counts as data; any other reply
                    // leaves the list unchanged.
                    if (baseModel.getCode() == 200 && "success".equals(baseModel.getMsg())) {
                        List<OpenedInvoiceModel> list = null;
                        if (baseModel.getData() == null) {
                            list = null;
                        } else {
                            list = baseModel.getData().getRecords();
                        }
                        if (refresh_type == 0) {
                            // A first page of 7 records (below 20), an empty page or no data marks
                            // the footer as having no more data.
                            if (list == null || list.size() == 0 || list.size() < MAX_COUNT) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Replaces all rows, with null when the reply carried no data.
                            mAdapter.setDatas(list);
                        } else if (1 == refresh_type) {
                            // Appends the next page to the rows already shown.
                            mAdapter.addDatas(list);
                        }
                    } else if (1 == refresh_type) {
                        // A rejected load-more steps the page back so a later load-more retries
                        // it.
                        mCurrent -= 1;
                    }
                } else {
                    if (1 == refresh_type) mCurrent -= 1;
                    // On failure obj is shown as message text.
                    Toast.makeText(InvoiceHistoryActivity.this, obj.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
