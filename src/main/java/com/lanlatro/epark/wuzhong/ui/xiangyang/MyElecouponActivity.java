/*
 * Lists the cached user's coupons by status, one page of MAX_COUNT at a time, with pull-to-refresh
 * and load-more. Each radio button sets mStatus, resets the offset maxId to 0 and requests the
 * first page. Refresh also restarts at 0, and load-more advances maxId by MAX_COUNT before it
 * requests. getCouponLists sends phone, status, offset and page size through CouponFunction. Its
 * callback replaces the adapter data for refresh_type 0 and appends for refresh_type 1. Tapping a
 * row opens CouponsDetailActivity with that CouponModel as an extra.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.CouponFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.CouponsAdapter1;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的电子优惠券
 */
public class MyElecouponActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    private BaseTitle mTitle;
    private RadioButton not_used;
    private RadioButton used;
    private RadioButton overtime;
    private RefreshLayout refreshLayout;

    protected ListView mListView;

    private CouponsAdapter1 mAdapter;
    private RelativeLayout no_data_container;
    /**
     * Offset of the page to request: 0 for the first page, then 20, 40 and so on as load-more
     * runs.
     */
    private int maxId=0;
    /**
     * Page size, and also the threshold that decides whether load-more stays enabled.
     */
    private final int MAX_COUNT = 20;
    /**
     * Starts at 0 and is set to 1 before the first request, when initView checks not_used.
     */
    private int mStatus=0; //1未使用，2已使用，3已过期
    /**
     * Set true on refresh and false when a response holds no rows.
     */
    private boolean haveData = false;

    @Override
    protected void setContentView() {
        // The title helper is created here, before initView calls setInitialization on it.
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.my_elecoupon_xy);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("我的优惠券");
        not_used = findViewById(R.id.not_used);
        used = findViewById(R.id.used);
        overtime = findViewById(R.id.overtime);
        mListView = (ListView) findViewById(R.id.vLvShareParking);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshlayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        no_data_container = (RelativeLayout) findViewById(R.id.no_data_container);

        mAdapter = new CouponsAdapter1();
        mListView.setAdapter(mAdapter);

        // The listeners are attached before setChecked(true) below. Checking not_used therefore
        // fires onCheckedChanged and loads the first page of unused coupons.
        not_used.setOnCheckedChangeListener(this);
        used.setOnCheckedChangeListener(this);
        overtime.setOnCheckedChangeListener(this);

        not_used.setChecked(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from offset 0 and keeps the current status.
                maxId = 0;
                haveData = true;
                getCouponLists(0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The offset advances before the request. With MAX_COUNT 20, the second page asks
                // from 20 and the third from 40.
                maxId = maxId + MAX_COUNT;
                getCouponLists(1);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyElecouponActivity.this,CouponsDetailActivity.class);
                // CouponModel must be Serializable or Parcelable for this putExtra call to
                // compile.
                intent.putExtra("coupons_model", (CouponModel) mAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button just checked and the button just unchecked both fire this method, so each
        // gets its own color.
        if (isChecked)
            buttonView.setTextColor(getResources().getColor(R.color.suggest_first));
        else
            buttonView.setTextColor(getResources().getColor(R.color.suggest_four));

        // Clearing runs for both the unchecked and the checked callbacks, so the list stays empty
        // until the new status's first page arrives.
        mAdapter.clearData();
        no_data_container.setVisibility(View.GONE);
        switch (buttonView.getId()) {
            case R.id.not_used:
                if (isChecked) {

                    mStatus = 1;
                    maxId = 0;
                    getCouponLists(0);
                }
                break;
            case R.id.used:
                if (isChecked) {
                    mStatus = 2;
                    maxId = 0;
                    getCouponLists(0);
                }
                break;
            case R.id.overtime:
                if (isChecked) {

                    mStatus = 3;

                    maxId = 0;
                    getCouponLists(0);
                }
                break;
        }
    }

    private void getCouponLists(final int refresh_type) {

        // Precondition: a user must be cached, because getPhone is called on it directly.
        String phone = Cache.getUser().getPhone();

        showPrompt("");
        // Offset and page size go as strings. For example, maxId 40 becomes "40" and MAX_COUNT
        // becomes "20".
        CouponFunction.getCouponLists(MyElecouponActivity.this, phone, mStatus,maxId+"", MAX_COUNT+"", new RequestCallback() {

            @Override
            public void onResult(boolean success, Object result, int id) {
                if(MyElecouponActivity.this ==null){
                    return;
                }
                hidePrompt();
                if (success) {
                    List<CouponModel> couponModels = (List<CouponModel>) result;

                    // An empty page shows a message. On a refresh the empty-state view appears; on
                    // load-more the footer switches to no-more-data.
                    if (couponModels == null || couponModels.size() == 0) {//没有数据

                        if (refresh_type == 0) {
                            Toast.makeText(MyElecouponActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
                            no_data_container.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(MyElecouponActivity.this,"无更多数据",Toast.LENGTH_SHORT).show();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        haveData = false;
                    }

                    // A refresh replaces the whole list, while load-more appends to it.
                    if (refresh_type == 0) {//刷新
                        refreshLayout.finishRefresh();
                        mAdapter.setDatas(couponModels);
                    } else {//加载更多

                        // A full page of 20 keeps load-more available. For example, 13 rows means
                        // the last page was reached, so the footer stops offering more.
                        if (couponModels != null && couponModels.size() >= MAX_COUNT) {
                            refreshLayout.finishLoadMore(); //默认限定20条数据
                        } else
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        mAdapter.addDatas(couponModels);
                    }

                }else {
                    // On failure the result is shown as text, and both refresh and load-more are
                    // finished so that neither indicator keeps spinning.
                    Toast.makeText(MyElecouponActivity.this,result.toString(),Toast.LENGTH_SHORT).show();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                updateUI();
            }
        });
    }

    /**
     * Called after every response. The body is empty here, so it acts only as a hook that
     * subclasses may override.
     */
    protected void updateUI(){

    }
}
