/*
 * Lists the signed-in member's saved parking lots in a swipe list and lets a swipe action remove
 * one. Each onResume reloads the list through ParkFunctionEx, and the results come back to
 * mHandler as message codes. A removal records the row position in deleteIndex and opens that
 * row's menu. One second later DeleteHandler sends the remove request, and on success mHandler
 * drops the same position from collects. Score-change events update the matching lot in place, so
 * the list stays current between reloads.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.CollectParkListDetailedAdapter;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CollectModel;
import com.lanlatro.epark.wuzhong.model.ParkScoreChangedModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.SwipeMenu;
import com.lanlatro.epark.wuzhong.widget.SwipeMenuCreator;
import com.lanlatro.epark.wuzhong.widget.SwipeMenuItem;
import com.lanlatro.epark.wuzhong.widget.SwipeMenuListView;

import java.util.List;

public class ParkCollectActivity extends BaseActivity {

    private BaseTitle title;
    private RelativeLayout tvParkCollectNone;
    private SwipeMenuListView lvParkCollect;
    private RelativeLayout rltNoNet; //无网络提示

    /**
     * Replaced on every successful load. It is read by the score-event handler, the delete handler
     * and the success branch of mHandler.
     */
    private List<CollectModel> collects; //收藏数据
    private CollectParkListDetailedAdapter collectAdapter;

    /**
     * Holds only the most recent swiped position. Both the delayed remove request and the local
     * removal on success index collects with it.
     */
    private int deleteIndex; //删除的索引
    private ParkFunctionEx parkFunctionEx = new ParkFunctionEx();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dereferences title, which is only assigned in setICEContentView, so that method must
        // already have run.
        initViews();
        initListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //停车场评分变化后，更新收藏列表中对应停车场的评分
    public void onEventMainThread(ParkScoreChangedModel event) {
        // Nothing to update before the first load or when no lots are saved.
        if (collects == null || collects.size() <= 0) return;
        for (CollectModel collect : collects) {
            // Only the first lot whose park code matches is updated, then the loop stops.
            if (collect.getPark().getPark_code().equals(event.getParkCode())) {
                collect.getPark().setScore(event.getParkScore());
                collectAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    @Override
    public void setICEContentView(Activity activity) {
        // The title, layout id and no-network popup layout are all set before the superclass call
        // that builds the content from them.
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_park_collect);
        getLayoutPopupIds().add(R.layout.please_no_net);

        super.setICEContentView(activity);
    }

    private void initViews() {
        title.setInitialization();
        title.getTxtTitle().setText("我的收藏");

        tvParkCollectNone = (RelativeLayout) findViewById(R.id.tvParkCollectNone);
        lvParkCollect = (SwipeMenuListView) findViewById(R.id.lvParkCollect);
        rltNoNet = (RelativeLayout) findViewById(R.id.rltNoNet);

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "cancel collect" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                openItem.setWidth(dp2px(120));
                // set item title
                openItem.setTitle("取消收藏");
                // set item title font color and size
                openItem.setTitleColor(getResources().getColor(R.color.common_white));
                // The swipe menu has a single action, so any menu index passed to the click
                // listener refers to this item.
                openItem.setTitleSize(16);
                // add to menu
                menu.addMenuItem(openItem);

            }
        };
        // set creator
        lvParkCollect.setMenuCreator(creator);
    }

    private void initListeners() {
        lvParkCollect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(ParkCollectActivity.this, ParkInfoActivity.class);
                // The park code and the collect id both come from the clicked row, and the collect
                // flag is always sent as 1.
                i.putExtra(ParkInfoActivity.TAG_PARK_CODE, collectAdapter.getItem(position).getPark().getPark_code());
                i.putExtra(ParkInfoActivity.TAG_PARK_ID, collectAdapter.getItem(position).getCollectId());
                i.putExtra(ParkInfoActivity.TAG_COLLECT, 1);
                startActivity(i);
            }
        });


        // listener menu item click event
        lvParkCollect.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Without a signed-in user the swipe action does nothing, since the remove request
                // needs the member id.
                if (Cache.getUser() == null) return;
                showPrompt("删除中...");
                deleteIndex = position;
                // Keeps the row's menu open while the prompt is shown during the one-second delay.
                lvParkCollect.smoothOpenMenu(deleteIndex);
                // After 1000 ms DeleteHandler sends the remove request; its answer arrives in
                // mHandler.
                DeleteHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from ParkInfoActivity.
        initData();
    }

    private void initData() {
        if (Cache.getUser() == null) return;
        showPrompt("加载中。。。");
        // The result arrives asynchronously in mHandler, where code 9 carries the list and codes
        // 0, 1 and 2 report failures.
        parkFunctionEx.queryParkCollectInfo(Cache.getUser().getMemberId(), 0, 0, 0, 10000, mHandler);
    }

    Handler DeleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Uses the row at deleteIndex in the current collects list, so the list must still
            // hold that row. Success comes back as code 7.
            parkFunctionEx.removeParkCollectInfo(collects.get(deleteIndex).getCollectId(), Cache.getUser().getMemberId(), mHandler);
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:   //停车场收藏查询无网络处理
                    // Codes 0 and 2 both show the no-network panel and clear the prompt. The list
                    // already shown is left as it is.
                    rltNoNet.setVisibility(View.VISIBLE);
                    hidePrompt();
                    break;
                case 2: //停车场收藏请求网络失败处理
                    rltNoNet.setVisibility(View.VISIBLE);
                    hidePrompt();
                    break;
                case 9://停车场收藏查询成功
                    // msg.obj is expected to be a List of CollectModel; a null or empty list shows
                    // the empty view instead.
                    collects = (List<CollectModel>) msg.obj;
                    rltNoNet.setVisibility(View.GONE);
                    // A new adapter is built on each successful load; the empty view is shown
                    // for an empty list and hidden otherwise.
                    if (collects != null && collects.size() > 0) {
                        tvParkCollectNone.setVisibility(View.GONE);
                        collectAdapter = new CollectParkListDetailedAdapter(ParkCollectActivity.this, collects);
                        lvParkCollect.setAdapter(collectAdapter);
                    } else {
                        tvParkCollectNone.setVisibility(View.VISIBLE);
                    }
                    hidePrompt();
                    break;
                case 1: //请求失败
                    // A failed query only shows the empty view when nothing was loaded before, so
                    // earlier results stay visible. msg.obj must be the error text.
                    if (collects == null || collects.size() == 0) { //查询失败
                        tvParkCollectNone.setVisibility(View.VISIBLE);
                    }
                    hidePrompt();
                    String errMsg = (String) msg.obj;
                    Toast.makeText(ParkCollectActivity.this, errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 7: //删除成功
                    // The row is removed locally instead of reloading, and removing the last row
                    // turns on the empty view.
                    collects.remove(deleteIndex);
                    collectAdapter.notifyDataSetChanged();
                    if (collects.size() == 0) {
                        tvParkCollectNone.setVisibility(View.VISIBLE);
                    }
                    hidePrompt();
                    break;
            }
        }
    };

    private int dp2px(int dp) {
        // Multiplies dp by the display density and truncates; for example, 120 dp at density 2.0
        // gives 240 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Left empty; this screen does its setup in onCreate and setICEContentView.
     */
    @Override
    public void onEventMainThread(AllEvents event) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setContentView() {

    }
}
