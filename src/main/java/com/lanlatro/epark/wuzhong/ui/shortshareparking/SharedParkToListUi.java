/*
 * Shows nearby shared-parking lots as a list inside a given root layout. setInitialization must
 * run first: it inflates the list with a loading-more footer and attaches the adapter and click
 * handling. show, hide, setData and setLoadingMoreVisibility all work on the views it creates.
 * Tapping a lot opens the reservation screen with that lot, or the login screen if nobody is
 * signed in.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.ParkAdapter;
import com.lanlatro.epark.wuzhong.model.BaseParkModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkToListUi;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;

import java.util.List;

/**
 * 共享停车的列表方式：列出附近有共享车位的停车场，点一项去预约（需登录），与地图上点停车场卡片相同
 */
public class SharedParkToListUi extends ParkToListUi {

    /** 查询半径，与找停车场的默认距离相同 */
    private static final int DEFAULT_DISTANCE = 50000000;

    /**
     * Host activity, used to inflate layouts and to start the login and reservation screens.
     */
    private BaseActivity activity;
    private View root;
    private View vListContainer;
    private View vLlLoadingMore;
    private ParkAdapter parkAdapter;

    /**
     * @param root 列表所在的布局（ViewStub 展开后的布局），列表加在其中
     */
    public SharedParkToListUi(BaseActivity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    @Override
    public void setInitialization() {
        // Inflated with attachToRoot false and then added explicitly; root must be a ViewGroup for
        // both casts.
        vListContainer = LayoutInflater.from(activity).inflate(R.layout.shared_park_list, (ViewGroup) root, false);
        ((ViewGroup) root).addView(vListContainer);
        ListView listView = (ListView) vListContainer.findViewById(R.id.vLvSharedPark);
        // The footer counts as a list row, so a click can report a position one past the adapter's
        // items.
        View footer = LayoutInflater.from(activity).inflate(R.layout.loading_more, listView, false);
        vLlLoadingMore = footer.findViewById(R.id.vLlLoadingMore);
        listView.addFooterView(footer);
        parkAdapter = new ParkAdapter(activity, null);
        listView.setAdapter(parkAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores footer clicks (position equal to the adapter count) and any item that is
                // not a ParkModel.
                if (position >= parkAdapter.getCount() || !(parkAdapter.getItem(position) instanceof ParkModel)) {
                    return;
                }
                if (Cache.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    return;
                }
                activity.startActivity(new Intent(activity, ParkingReservationActivity.class)
                        .putExtra("park_model", (ParkModel) parkAdapter.getItem(position)));
            }
        });
        // Inherited field from ParkToListUi; this list always sets it to 2 once its views exist.
        mRefreshType = 2;
    }

    /** 每次给出的都是当前全部结果，复制替换 */
    @Override
    public void setData(List<BaseParkModel> datas) {
        parkAdapter.addData(datas);
        parkAdapter.notifyDataSetChanged();
    }

    @Override
    public void addData(List<BaseParkModel> datas) {
        // Loading more takes the same path as a full update: both go through setData.
        setData(datas);
    }

    @Override
    public void show() {
        vListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        vListContainer.setVisibility(View.GONE);
    }

    @Override
    public int getDistance() {
        // Same fixed value on every call; nothing in this list changes it.
        return DEFAULT_DISTANCE;
    }

    @Override
    public void setLoadingMoreVisibility(boolean visibility) {
        // INVISIBLE rather than GONE keeps the footer's height, so rows do not shift when loading
        // ends.
        vLlLoadingMore.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }
}
