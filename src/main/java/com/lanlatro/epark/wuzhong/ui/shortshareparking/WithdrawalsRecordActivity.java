/*
 * Shows the cached user's withdrawal records in a pull-to-refresh list that loads pages of 20.
 * Pulling down requests offset "0" and replaces the adapter's rows. Reaching the last row requests
 * from the adapter's current count and appends. Both paths share mRefreshType as a guard, so only
 * one request runs at a time, and the request callback always returns it to idle.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.WithdrawalsRecordAdapter;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * Function: 提现记录
 */

public class WithdrawalsRecordActivity extends BaseActivity {
    private BaseTitle title;

    /**
     * Page size, sent as a string in the count argument of every request.
     */
    private static final String MAXCOUNT="20";
    private WithdrawalsRecordAdapter mWithdrawalsRecordAdapter;
    private View vLlLoadingMore;
    private PullToRefreshListView vLvShareParking;
    /**
     * Works as a lock: both listeners start a request only when this is 2, and only the request
     * callback sets it back to 2.
     */
    private int mRefreshType;// 刷新方式：0 刷新，1 加载更多，2 空闲

    @Override
    protected void setContentView() {
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_withdrawals_record);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starting idle lets the first pull or last-item event go through.
        mRefreshType = 2;// 空闲
    }

    @Override
    public void onEventMainThread(AllEvents events) {
    }

    @Override
    protected void initView() {
        title.setInitialization();
        title.getTxtTitle().setText(R.string.withdrawals_record);

        vLvShareParking = (PullToRefreshListView) findViewById(R.id.vLvShareParking);
        ListView vListView = vLvShareParking.getRefreshableView();

        View view = LayoutInflater.from(this).inflate(R.layout.loading_more,
                vListView, false);
        // Footer with the loading-more indicator, shown only while an append request is in flight.
        vLlLoadingMore = (View) view.findViewById(R.id.vLlLoadingMore);
        vListView.addFooterView(view);
        mWithdrawalsRecordAdapter = new WithdrawalsRecordAdapter(this);
        vLvShareParking.setAdapter(mWithdrawalsRecordAdapter);

        vLvShareParking
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        if (mRefreshType == 2) {
                            mRefreshType = 0;
                            // Offset "0" with type 0 makes the callback replace the list instead
                            // of appending to it.
                            querySeatRentalInfo("0");
                        }
                    }
                });
        vLvShareParking
                .setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                    @Override
                    public void onLastItemVisible() {
                        if (mRefreshType == 2) {
                            vLlLoadingMore.setVisibility(View.VISIBLE);
                            mRefreshType = 1;
                            // The number of rows already loaded becomes the next offset; after one
                            // full page of 20, the request asks from "20" and the result is
                            // appended.
                            querySeatRentalInfo(String
                                    .valueOf(mWithdrawalsRecordAdapter
                                            .getCount()));
                        }
                    }
                });
        // The prompt stays up until the first response, because the callback calls hidePrompt.
        showPrompt("");

        // Puts the list into its refreshing state, which fires the refresh listener above and
        // loads the first page without a user gesture.
        vLvShareParking.setRefreshing(false);
    }
    public void onDialClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:400-0000-000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    private void querySeatRentalInfo(String index){
        ShortShareFunction.QryAssetsWithDrawRecord(this, Cache.getUser().getMemberName(),"",index,MAXCOUNT,new RequestCallback() {
            // The start argument is unused; replace versus append is decided by mRefreshType when
            // the response arrives.
            @Override
            public void onResult(boolean isOk, Object obj, int start) {
                if(isOk){
                    List list = (List) obj;
                    if (mRefreshType == 0) {
                        mWithdrawalsRecordAdapter.setData(list);
                    } else {
                        mWithdrawalsRecordAdapter.addData(list);
                    }
                    mWithdrawalsRecordAdapter.notifyDataSetChanged();
                }
                // Runs on success and failure alike, so the spinner stops, the footer hides and
                // the guard returns to idle; without this, no later load could start.
                hidePrompt();
                vLvShareParking.onRefreshComplete();
                mRefreshType = 2;
                vLlLoadingMore.setVisibility(View.INVISIBLE);
            }
        });
    }
}
