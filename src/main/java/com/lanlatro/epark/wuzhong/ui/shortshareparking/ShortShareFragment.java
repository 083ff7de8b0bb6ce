/*
 * Shows the signed-in member's time-shared parking spaces in a pull-to-refresh list and routes a
 * tap to the screen for that space's status. Data loads on initData, on every pull, and when the
 * host calls onVisibility after the view exists. Each load replaces the adapter contents. The
 * adapter reports taps through onItemListener, which picks the target activity and extras from the
 * seat status string.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.ShortShareAdapter;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.ShortShareModel;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的泊位-分时共享：我的共享车位列表，按状态打开对应页面
 * （1 认证中，2 待设置，3 待租用，4 租用中，5 认证失败）
 */
public class ShortShareFragment extends BaseFragment implements ShortShareAdapter.OnItemClickListener {

    /**
     * Maximum record count passed with every query, as a string.
     */
    private static final String MAX_COUNT = "50";

    private PullToRefreshListView mListView;
    private TextView mNoData;
    private ShortShareAdapter mAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_share, container, false);
        mListView = (PullToRefreshListView) view.findViewById(R.id.vLvShortShare);
        mNoData = (TextView) view.findViewById(R.id.no_data);
        mAdapter = new ShortShareAdapter();
        mAdapter.setmListener(this);
        mListView.setAdapter(mAdapter);
        // Pull from the top only; the list offers no pull-up gesture.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        getData();
    }

    /** 切换到分时共享页时刷新 */
    public void onVisibility() {
        // rootView is null before the view is created, so an early call does nothing instead of
        // touching null views.
        if (rootView != null) {
            getData();
        }
    }

    private void getData() {
        // The refresh spinner is stopped even without a user; otherwise a pull would never finish.
        if (Cache.getUser() == null) {
            mListView.onRefreshComplete();
            return;
        }
        ShortShareFunction.QryShareSeatList(getActivity(), Cache.getUser().getMemberId(), "0", "0", MAX_COUNT,
                new RequestCallback() {
                    @Override
                    public void onResult(boolean success, Object object, int code) {
                        // The fragment's view may be gone when the reply arrives, so nothing is
                        // updated then.
                        if (rootView == null) return;
                        mListView.onRefreshComplete();
                        if (success) {
                            List<ShortShareModel> list = (List<ShortShareModel>) object;
                            // A null list is treated as empty, so the no-data label shows.
                            if (list == null) {
                                list = new ArrayList<ShortShareModel>();
                            }
                            mAdapter.setData(list);
                            mNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if (object != null && getActivity() != null) {
                            Toast.makeText(getActivity(), object.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onItemListener(int position) {
        ShortShareModel model = mAdapter.getItem(position);
        Intent intent = null;
        // Status is compared as a string. An unlisted value leaves intent null, and the tap does
        // nothing.
        String status = model.getSeat_status();
        if ("1".equals(status)) {
            intent = new Intent(getActivity(), AutheningDetailActivity.class);
        } else if ("5".equals(status)) {
            intent = new Intent(getActivity(), AuthenFailedActivity.class);
            // Only the failure screen gets the whole model; the in-review screen gets no extras at
            // all.
            intent.putExtra("share_model", model);
        } else if ("2".equals(status) || "3".equals(status)) {
            // 待设置：设置共享时间（1）；待租用：查看、修改共享时间（0）
            intent = new Intent(getActivity(), WaitRentActivity.class);
            intent.putExtra(WaitRentActivity.SEAT_SETING_TAG, "2".equals(status) ? 1 : 0);
            intent.putExtra(WaitRentActivity.SHARE_MODEL, model);
        } else if ("4".equals(status)) {
            intent = new Intent(getActivity(), RentingDetailActivity.class);
            // The renting screen gets three fields instead of the model: share code, order id
            // under the plain key "id", and park code.
            intent.putExtra(RentingDetailActivity.SHARE_SEAT_CODE, model.getSeat_share_code());
            intent.putExtra("id", model.getOrderid());
            intent.putExtra(RentingDetailActivity.PARK_CODE, model.getPark_code());
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
