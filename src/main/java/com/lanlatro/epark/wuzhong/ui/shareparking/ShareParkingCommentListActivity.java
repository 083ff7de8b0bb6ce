/*
 * Lists the comments on one rental listing, which arrives as the seatrentalinfo intent extra, in a
 * pull-to-refresh list loaded 20 at a time. Requests go through
 * ShareParkingFunction.QuerySeatRentalComment, and results come back as messages to mHandler: what
 * 4037 carries the comment list, while 0, 1 and 2 report failures. mRefreshType keeps the same
 * idle gate as the share home list. The refresh listener and the handler set it busy and back to
 * 2. initView finds the list first, then initData wires the listeners and starts the first load.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.ShareParkingCommentAdapter;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class ShareParkingCommentListActivity extends BaseActivity {
    /**
     * Page size sent as the count with each comment request.
     */
    private static final int MAXCOUNT = 20;
    private BaseTitle title;
    private PullToRefreshListView vLvShareParking;

    private ShareParkingCommentAdapter mShareParkingCommentAdapter;
    private View vLlLoadingMore;

    /**
     * This default is used only when getIntent() returns null; otherwise initData replaces it with
     * the extra.
     */
    private SeatRentalInfo mSeatRentalInfo = new SeatRentalInfo();

    // 0: 刷新, 1: 加载更多, 2: 空闲
    private int mRefreshType;

    /**
     * Created while the activity is built, so its messages run on the UI thread. Every branch
     * below ends the refresh, returns to idle (2) and hides the loading footer, so a failed load
     * never blocks later ones.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hidePrompt();
            switch (msg.what) {
                // What 0 shows the net_error string and what 2 shows connect_time_out; what 1
                // shows the message string carried in msg.obj.
                case 0:
                    hidePrompt();
                    vLvShareParking.onRefreshComplete();
                    mRefreshType = 2;
                    vLlLoadingMore.setVisibility(View.INVISIBLE);
                    Toast.makeText(ShareParkingCommentListActivity.this, getResources().getString(R.string.net_error), Toast
                            .LENGTH_SHORT).show();
                    break;

                case 1:
                    hidePrompt();
                    vLvShareParking.onRefreshComplete();
                    mRefreshType = 2;
                    vLlLoadingMore.setVisibility(View.INVISIBLE);
                    String errorMsg = (String) msg.obj;
                    Toast.makeText(ShareParkingCommentListActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 2:
                    hidePrompt();
                    vLvShareParking.onRefreshComplete();
                    mRefreshType = 2;
                    vLlLoadingMore.setVisibility(View.INVISIBLE);
                    Toast.makeText(ShareParkingCommentListActivity.this, getResources().getString(R.string.connect_time_out), Toast
                            .LENGTH_SHORT).show();
                    break;
                // 评论列表返回
                case 4037:
                    hidePrompt();
                    vLvShareParking.onRefreshComplete();
                    // An arg1 of 0 replaces the list, and any other value appends, the same split
                    // as type 0 versus 1 in querySeatRentalComment.
                    if (msg.arg1 == 0) {
                        mShareParkingCommentAdapter.setData((List) msg.obj);
                    } else {
                        mShareParkingCommentAdapter.addData((List) msg.obj);
                    }
                    mShareParkingCommentAdapter.notifyDataSetChanged();

                    mRefreshType = 2;
                    vLlLoadingMore.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };


    @Override
    public void setICEContentView(Activity activity) {
        // The title is built before the layout is set and before the base class builds the content
        // view.
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_share_parking_comment_list);
        super.setICEContentView(activity);
    }

    private void initData() {
        // Start idle so that the setRefreshing call at the end of this method is allowed to send
        // the first query.
        mRefreshType = 2;

        title.setInitialization();
        title.getTxtTitle().setText(R.string.all_comment);

        Intent intent = getIntent();
        if (intent != null) {
            mSeatRentalInfo = (SeatRentalInfo) intent.getSerializableExtra("seatrentalinfo");
        }

        mShareParkingCommentAdapter = new ShareParkingCommentAdapter(this);
        final ListView vLvShareParkingView = vLvShareParking.getRefreshableView();
        View vLayView = LayoutInflater.from(this).inflate(R.layout.loading_more, vLvShareParkingView, false);
        vLlLoadingMore = vLayView.findViewById(R.id.vLlLoadingMore);
        // The footer is added before setAdapter, which older ListView versions require.
        vLvShareParkingView.addFooterView(vLayView);
        vLvShareParkingView.setAdapter(mShareParkingCommentAdapter);

        //下拉刷新
        vLvShareParking.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mRefreshType == 2) {
                    querySeatRentalComment();
                }
            }
        });

        //上拉加载更多
        vLvShareParking.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (mRefreshType == 2) {
                    vLlLoadingMore.setVisibility(View.VISIBLE);
                    // The offset is the current comment count, so with 20 loaded the next page
                    // starts at 20 and is appended.
                    querySeatRentalComment(1, String.valueOf(mShareParkingCommentAdapter.getCount()));
                }
            }
        });

        // Enters the refreshing state, which calls the refresh listener above and so loads page
        // zero.
        vLvShareParking.setRefreshing(false);
    }

    private void querySeatRentalComment() {
        querySeatRentalComment(0, "0");
    }

    /**
     * Marks the list busy before sending; type is also passed to the request.
     */
    private void querySeatRentalComment(int type, String startIndex) {
        mRefreshType = type;

        ShareParkingFunction.QuerySeatRentalComment(type, mSeatRentalInfo.getId(), startIndex, String.valueOf(MAXCOUNT), mHandler);
    }

    @Override
    protected void initView() {
        // The list must be found before initData, which sets up its adapter, footer and listeners.
        vLvShareParking = (PullToRefreshListView) findViewById(R.id.vLvShareParking);
        initData();
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void setContentView() {

    }

    @Override
    public void onEventMainThread(AllEvents allEvents) {
    }
}
