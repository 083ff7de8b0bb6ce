/*
 * Lists the logged-in member's account transactions. Each onStart shows a prompt and requests the
 * account capital serial for Cache's user, and reply 1315 replaces the contents of models, which
 * TraceAdapter1 shares. The filter CheckBox only changes its text colour when toggled, and the
 * drawer unchecks it through onStateChange after a type is chosen.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.TraceAdapter1;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.OnStateChangeListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyBillFragment extends BaseFragment implements OnStateChangeListener {
    // 账单类型筛选按钮
    private CheckBox mStateBtn;
    /**
     * Built from the states labels, and it reports selections back through onStateChange.
     */
    private ShortShareLabelMultiDrawer mDrawer;
    private PullToRefreshListView mListView;
    // 账单对象集合
    private ArrayList<TraceEX> models = new ArrayList<TraceEX>();
    // 账单适配器
    private TraceAdapter1 adapter;
    /**
     * Label positions 0 to 4 are fixed by the indexed add calls and handed to the drawer in that
     * order.
     */
    private List<String> states;

    @Override
    public void onStart() {
        super.onStart();
        activity.showPrompt("");
        // This runs on every onStart, so returning from another screen reloads the list.
        UserAssetsFunction.queryAccountCapitalSerial(Cache.getUser().getMemberId(), mHandler);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.short_share_fragment, container, false);
        mStateBtn = (CheckBox) view.findViewById(R.id.radio_state);
        mListView = (PullToRefreshListView) view.findViewById(R.id.vLvShareParking);
        states = new ArrayList<String>();
        states.add(0,"全部");
        states.add(1,"冲值&红包");
        states.add(2,"停车消费");
        states.add(3,"增值服务消费");
        states.add(4,"车位收入");

        mDrawer = new ShortShareLabelMultiDrawer(view, states);
        initViewData();
        return view;
    }

    private void initViewData() {
        mDrawer.setmListener(this);

        mStateBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mStateBtn.setTextColor(activity.getResources().getColor(R.color.renewal_bg));
                } else {
                    mStateBtn.setTextColor(activity.getResources().getColor(R.color.common_black));
                }
            }
        });

        // The adapter keeps this same models list. The handler refills it in place, so
        // notifyDataSetChanged is enough; assigning a new list to models would leave the adapter
        // showing the old one.
        adapter = new TraceAdapter1(activity, models);
        mListView.setAdapter(adapter);

    }

    /**
     * 选择类型后取消筛选按钮的选中状态
     */
    @Override
    public void onStateChange(boolean state, String type) {
        // Neither state nor type is used; choosing a type only closes the filter by unchecking the
        // button.
        mStateBtn.setChecked(false);
    }

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1315://查询账户流水
                    // 隐藏进度提示框
                    activity.hidePrompt();
                    ArrayList<TraceEX> list = new ArrayList<TraceEX>();
                    List<TraceEX> traces = (ArrayList<TraceEX>) msg.obj;
                    // 每次onStart都会重新查询，先清空旧数据
                    models.clear();
                    // The whole reply replaces the old rows. An empty reply therefore leaves the
                    // list empty.
                    models.addAll(traces);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

}
