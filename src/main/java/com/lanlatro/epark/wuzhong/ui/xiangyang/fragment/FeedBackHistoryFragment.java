/*
 * Shows the current user's ComplaintsModel records for one check status as a paged pull-to-refresh
 * list. A pull-down and each onStart reset the offset maxId to 0 and reload the first page, while
 * a pull-up advances maxId by MAX_COUNT and appends the next page. Every load goes through
 * getData, which calls ShortShareFunction.SysQuerySuggest with the status, the user's phone, the
 * offset and the page size. Its callback fills the adapter, filters rows through dealWithData and
 * sets the footer and pull mode from Utils.haveMoreData. maxId and haveData are shared between the
 * refresh listener, getData and that callback.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.ComplaintsModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.FeedBacNewkAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Iterator;
import java.util.List;

public class FeedBackHistoryFragment extends BaseFragment {

    private View mRootView;
    /**
     * Row offset sent as start_id. It grows by MAX_COUNT per pull-up and is rolled back when a
     * load-more fails. For example, it is 100 after two pull-ups; if a third fails, it goes from
     * 150 back to 100.
     */
    private int maxId = 0;
    private static final int MAX_COUNT = 50;
    private PullToRefreshListView mListView;
    private FeedBacNewkAdapter mAdapter;
    private BaseActivity mActivity;
    private View vLlLoadingMore;
    private View vLlNoMore;
    private TextView tv_downlist;
    /**
     * Cleared when a load-more returns an empty list and set again by a successful first-page
     * load. It is passed to Utils.haveMoreData together with the adapter count.
     */
    private boolean haveData = true;
    private int check_status = 0;

    /**
     * Acts only when the status actually changes. Once the view exists (mAdapter is set), it
     * empties the list and reloads from offset 0. Before that, only the field changes, and the
     * load in onStart uses it.
     */
    public void setCheckStatus(int check_status) {
        if (this.check_status != check_status) {
            this.check_status = check_status;
            maxId = 0;
            if (mAdapter != null) {
                mAdapter.clearData();
                getData(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = (BaseActivity) activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, it scrolls to the top and reloads the first page.
        mListView.getRefreshableView().setSelection(0);
        mListView.setRefreshing(false);
        maxId = 0;
        getData(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.activity_seat_downlist, container, false);
        initViewData();
        return mRootView;
    }

    private void initViewData() {
        mListView = (PullToRefreshListView) mRootView.findViewById(R.id.vLvShareParking);
        mAdapter = new FeedBacNewkAdapter();

        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                maxId = 0;

                getData(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // A request is made only when more data may exist. The footer then shows the
                // loading indicator until the callback hides it again.
                boolean moreData = Utils.haveMoreData(mAdapter.getCount(), MAX_COUNT, haveData);
                if (moreData) {
                    vLlLoadingMore.setVisibility(View.VISIBLE);
                    vLlNoMore.setVisibility(View.GONE);
                    maxId += MAX_COUNT;
                    getData(1);
                }
            }
        });

        ListView mListViewActual = mListView.getRefreshableView();
        // The footer holds the loading-more and no-more indicators, which the callback toggles.
        // tv_downlist stays hidden.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.loading_more, mListViewActual, false);
        vLlLoadingMore = inflate.findViewById(R.id.vLlLoadingMore);
        vLlNoMore = inflate.findViewById(R.id.vLlNoMore);
        tv_downlist = (TextView) inflate.findViewById(R.id.tv_downlist);
        tv_downlist.setVisibility(View.GONE);
        mListViewActual.addFooterView(inflate);
    }

    /**
     * refresh_type 加载的类型 0-代表下拉 1-上拉
     */

    private void getData(final int refresh_type) {
        // For a first-page load, the old rows are dropped before the request, so the list is empty
        // while it waits.
        if (refresh_type == 0 && mAdapter != null) {
            mAdapter.clearData();
        }
        mActivity.showPrompt("");
        String check = check_status + "";
        String edate = Tool.getCurrentDate3();
        String account = Cache.getUser().getPhone();
        String start_id = maxId + "";
        String limit_id = "" + MAX_COUNT;
        // The end date is the current date from Tool.getCurrentDate3. The status, phone, offset
        // and page size are sent as strings.
        ShortShareFunction.SysQuerySuggest(mActivity, "0", "0", "0", "20150101000000", edate, "0", "0", "", "", check, account, "0", start_id, limit_id, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int errCode) {
                //判断Activity是否已经退出
                if (activity == null) {
                    return;
                }
                mListView.onRefreshComplete();
                mActivity.hidePrompt();
                if (success) {
                    List<ComplaintsModel> list = (List<ComplaintsModel>) object;
                    if (list != null) {
                        // A first-page result replaces all rows and re-enables paging. A load-more
                        // result is appended, and an empty page marks the end.
                        if (refresh_type == 0) {
                            mAdapter.setDatas(dealWithData(list));
                            haveData = true;
                        } else if (refresh_type == 1) {
                            if (list.size() == 0) {
                                haveData = false;
                            }
                            mAdapter.addDatas(dealWithData(list));
                        }
                    } else {
                        if (refresh_type == 0)
                            Toast.makeText(mActivity, "暂时还没有投诉记录", Toast.LENGTH_SHORT).show();
                        mAdapter.clearData();
                    }
                } else {
                    if (refresh_type == 0)
                        Toast.makeText(mActivity, "暂时还没有投诉记录", Toast.LENGTH_SHORT).show();
                    // A failed load-more undoes its offset increase, so the next pull-up asks for
                    // the same page again.
                    if (refresh_type == 0)
                        mAdapter.clearData();
                    else
                        maxId -= MAX_COUNT;
                }


                // When more data may exist, Mode.BOTH keeps pull-up enabled. Otherwise the no-more
                // footer is shown and only pull-down stays active.
                boolean moreData = Utils.haveMoreData(mAdapter.getCount(), MAX_COUNT, haveData);
                if (moreData) {
                    vLlLoadingMore.setVisibility(View.GONE);
                    vLlNoMore.setVisibility(View.GONE);
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    vLlLoadingMore.setVisibility(View.GONE);
                    vLlNoMore.setVisibility(View.VISIBLE);
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        });
    }

    /**
     * Filters the given list in place and returns that same list. Status 4 keeps only rows whose
     * check status is 4; any other status removes those rows. An empty or null list is returned
     * unchanged.
     */
    private List<ComplaintsModel> dealWithData(List<ComplaintsModel> list) {
        if (list != null && list.size() > 0) {
            if (check_status == 4) {
                Iterator<ComplaintsModel> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ComplaintsModel next = iterator.next();
                    if (next.getCheck_status() != 4)
                        iterator.remove();
                }
            } else {
                Iterator<ComplaintsModel> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ComplaintsModel next = iterator.next();
                    if (next.getCheck_status() == 4)
                        iterator.remove();
                }
            }
        }
        return list;
    }
}
