/*
 * Shows the cached member's account transactions as a paged, sticky-header list, fetched through
 * UserAssetsFunction 20 rows at a time. A request with maxid "0" is a first page and replaces the
 * adapter data. Scrolling to the end triggers load-more, which waits one second and then requests
 * from the id of the last item in models and appends. isLoading stops overlapping load-more
 * requests and is cleared in loadingFinished when any response returns. Tapping a row opens
 * MyBillDetailActivity with the TraceEX as a serializable extra.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.TraceAdapter2;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.stickylistheaders.StickyListHeadersListView;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.MyBillDetailActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;

/**
 * 我的新账单界面
 */
public class MyNewBillActivity extends BaseActivity {
    /**
     * Delay before a load-more request is sent: 1 * 1000 ms, or one second.
     */
    private static final long DELAYTIME = 1 * 1000;
    private BaseTitle mTitle;
    private StickyListHeadersListView lv_rechargeExpense;
    private LinearLayout moredata;
    private TextView progressBarTextView;
    private ProgressBar progressBarView;
    private RelativeLayout tv_tv2;

    private TraceAdapter2 adapter;
    private ArrayList<TraceEX> models = new ArrayList<TraceEX>();
    /**
     * Sent as rangeType in every request; nothing in this class changes it from "0".
     */
    private String resultInt = "0";
    /**
     * Read once, when the activity object is constructed. A login that happens later does not
     * update this field.
     */
    private UserModel user = Cache.getUser();
    private boolean isLoading = false;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.my_accrelv);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
    @Override
    public void onResume() {
        super.onResume();
        QueryAccountCapitalSerial("0");
    }
    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("我的账单");
        lv_rechargeExpense = (StickyListHeadersListView) findViewById(R.id.lv_rechargeExpense);
        tv_tv2 = (RelativeLayout) findViewById(R.id.tv_tv2);
        // Footer holding a progress bar and text. It is shown while a load-more is pending and
        // hidden when the response callback runs.
        moredata = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.loadmore_listview_footer, null);
        adapter = new TraceAdapter2(this, models);

        progressBarView = (ProgressBar) moredata.findViewById(R.id.loading);
        progressBarTextView = (TextView) moredata.findViewById(R.id.more);
        lv_rechargeExpense.addFooterView(moredata);
        lv_rechargeExpense.setAdapter(adapter);
        initListener();
        initViewData();
    }

    private void initListener() {
        lv_rechargeExpense.setLoadingMoreListener(new StickyListHeadersListView.OnLoadingMoreLinstener() {

            @Override
            public void OnLoadingMore() {
                // isLoading blocks repeated load-more triggers until loadingFinished runs. That
                // happens when the request returns.
                if (!isLoading) {
                    progressBarView.setVisibility(View.VISIBLE);
                    progressBarTextView.setVisibility(View.VISIBLE);
                    isLoading = true;
                    // Handler() binds to the looper of the thread running this listener, so run()
                    // executes on that thread after DELAYTIME.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Continues after the last loaded entry: if models holds items, the id
                            // of its last item becomes maxid. If models is empty, "0" is sent, and
                            // the callback then treats the response as a first page and replaces
                            // the list.
                            QueryAccountCapitalSerial(models != null && !models.isEmpty() ? models.get(models.size() - 1).getId() : "0");
                        }
                    }, DELAYTIME);
                }
            }

        });

        lv_rechargeExpense.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts list rows only. A tap on the footer view is beyond models and
                // is ignored.
                if(models==null||models.isEmpty()||position>=models.size())return;
                TraceEX model = models.get(position);
                Intent intent = new Intent(MyNewBillActivity.this, MyBillDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("trace", model);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    private void initViewData() {
        QueryAccountCapitalSerial("0");
    }

    private void QueryAccountCapitalSerial(String maxid) {
        // Without a cached member id, a toast is shown and no request is sent.
        if(user==null||TextUtils.isEmpty(user.getMemberId())){
            Toast.makeText(this, "获取用户信息失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        String memberId = user.getMemberId();
        // The query window runs from a fixed start to the current time, both formatted as
        // yyyyMMddHHmmss.
        String startTime = "20121212121212";
        String endTime = Tool.getCurrentTime("yyyyMMddHHmmss");
        String rangeType = resultInt;
        // Page size, sent as a string.
        String queryTiems = "20";
        showPrompt("");
        UserAssetsFunction.QueryAccountCapitalSerial(this, memberId, null, null, null, null, null, startTime, endTime, rangeType, maxid, queryTiems, new RequestCallback() {


            @Override
            public void onResult(boolean success, Object result, int id) {
                if(MyNewBillActivity.this ==null){
                    return;
                }
                hidePrompt();
                // The footer indicators are hidden after success and failure alike.
                // loadingFinished hides them again and also clears isLoading.
                progressBarView.setVisibility(View.INVISIBLE);
                progressBarTextView.setVisibility(View.INVISIBLE);
                if (success) {
                    @SuppressWarnings("all")
                    ArrayList<TraceEX> list = (ArrayList<TraceEX>) result;
                    // maxid "0" marks a first page, whose data replaces the list. Any other maxid
                    // appends its rows.
                    if ("0".equals(maxid)) {
                        list = dealWithData(list);
                        adapter.setData(list);
                        // Only a non-null list of size 0 shows the no-data view; a null list skips
                        // it.
                        if (list != null && list.size() == 0) {
                            //无数据显示
                            tv_tv2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.addData(list);
                    }
                }
                loadingFinished();
            }
        });
    }

    /**
     * Resets the footer and the loading flag and redraws the list. Each response, successful or
     * not, calls this once.
     */
    public void loadingFinished() {
        progressBarView.setVisibility(View.INVISIBLE);
        progressBarTextView.setVisibility(View.INVISIBLE);
        isLoading = false;
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns the same list it receives; null and empty lists pass straight through.
     */
    private ArrayList<TraceEX> dealWithData(ArrayList<TraceEX> list) {
        if (list != null && list.size() > 0) {

            for (TraceEX model : list) {

            }
        }
        return list;
    }
}
