/*
 * Lists the comments for one site page by page, ten at a time. The site code comes from the
 * intent. initData binds an adapter over the shared comments list and requests the first page with
 * cursor "0". Each result reaches mHandler, which appends it to the list, refreshes the adapter
 * and swaps in the empty-state text if nothing has loaded. Scrolling keeps mLastItemVisible
 * current, and when the list comes to rest at the bottom, the last-item listener asks for the next
 * page while isRequestRunning holds back repeat requests.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SiteCommentAdapter;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ValetParkingSiteCommentModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.park.CommentListActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

public class ValetParkingSiteCommentsActivity extends BaseActivity {
    private BaseTitle titleUi;

    private TextView tvCommentsNone;
    private ListView lvComments;

    /**
     * Written by onScroll and read only when scrolling becomes idle.
     */
    private boolean mLastItemVisible;
    /**
     * Shared by the adapter, which displays it, and by pagination, which appends each page and
     * uses the last entry's id as the next cursor.
     */
    private List<ValetParkingSiteCommentModel> comments = new ArrayList<>();
    private SiteCommentAdapter adapter;
    private String siteCode;
    /**
     * Set when a follow-up page is requested and cleared by every handled result, success or
     * failure.
     */
    private boolean isRequestRunning = false;

    @Override
    public void setICEContentView(Activity activity) {
        titleUi = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_comment_list);
        super.setICEContentView(activity);
    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onEventMainThread(AllEvents events) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        tvCommentsNone = (TextView) findViewById(R.id.tvCommentsNone);
        lvComments = (ListView) findViewById(R.id.lvComments);
    }

    private void initListeners() {
        lvComments.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (mOnLastItemVisibleListener == null) {
                        return;
                    }
                    // The check waits for the idle state, so a fling to the bottom asks for more
                    // once it stops instead of on every scroll callback.
                    if (mLastItemVisible) {
                        mOnLastItemVisibleListener.onLastItemVisible();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Counts as the bottom when the last visible row is the final or second-to-last
                // item. Example: with 20 items and rows 12 to 18 visible, 12 + 7 = 19 >= 20 - 1,
                // so the flag is true. With zero items it is always false.
                if (mOnLastItemVisibleListener != null) {
                    // 判断是否滚动到底部
                    mLastItemVisible =
                            (totalItemCount > 0
                                    && (firstVisibleItem + visibleItemCount >= totalItemCount - 1));
                }
            }
        });
    }

    private void initData() {
        titleUi.setInitialization();
        titleUi.getTxtTitle().setText("评价详情");

        adapter = new SiteCommentAdapter(ValetParkingSiteCommentsActivity.this, comments);
        lvComments.setAdapter(adapter);

        siteCode = getIntent().getStringExtra("site_code");

        showPrompt("加载中...");
        // First page: cursor "0" and page size "10", both passed as strings.
        UserAssetsFunction.querySiteComments(siteCode, "0", "10", mHandler);
    }

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 评价列表查询成功
                case 4014:
                    hidePrompt();
                    isRequestRunning = false;
                    // Pages are appended rather than replacing earlier ones, so the list grows
                    // across requests; the cast expects obj to hold the list for code 4014.
                    comments.addAll((List<ValetParkingSiteCommentModel>) msg.obj);
                    adapter.notifyDataSetChanged();
                    // The empty state appears only when nothing has loaded at all; a later empty
                    // page leaves the existing rows visible.
                    if (comments.size() == 0) {
                        tvCommentsNone.setVisibility(View.VISIBLE);
                        lvComments.setVisibility(View.GONE);
                    }
                    break;
                // 服务端返回的错误信息
                case 1:
                    hidePrompt();
                    isRequestRunning = false;
                    String errorMsg = (String) msg.obj;
                    Toast.makeText(ValetParkingSiteCommentsActivity.this, errorMsg,
                            Toast.LENGTH_SHORT).show();
                    // Failures keep any comments already loaded on screen and fall back to the
                    // empty text only when there are none.
                    if (comments.size() == 0) {
                        tvCommentsNone.setVisibility(View.VISIBLE);
                        lvComments.setVisibility(View.GONE);
                    }
                    break;
                case 0:
                    hidePrompt();
                    isRequestRunning = false;
                    Toast.makeText(ValetParkingSiteCommentsActivity.this,
                            getResources().getString(R.string.text_service_error),
                            Toast.LENGTH_SHORT).show();
                    if (comments.size() == 0) {
                        tvCommentsNone.setVisibility(View.VISIBLE);
                        lvComments.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    hidePrompt();
                    isRequestRunning = false;
                    Toast.makeText(ValetParkingSiteCommentsActivity.this, "网络超时",
                            Toast.LENGTH_SHORT).show();
                    if (comments.size() == 0) {
                        tvCommentsNone.setVisibility(View.VISIBLE);
                        lvComments.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    private CommentListActivity.OnLastItemVisibleListener mOnLastItemVisibleListener = new CommentListActivity.OnLastItemVisibleListener() {
        @Override
        public void onLastItemVisible() {
            if (isRequestRunning)
                return;
            // 每页 10 条，数量为 10 的整数倍时才可能还有下一页
            if (comments.size() % 10 == 0) {
                // Set before the request goes out, so another idle event at the bottom returns
                // early until the handler clears the flag.
                isRequestRunning = true;
                // The next page is keyed by the id of the last loaded comment. Example: after 20
                // comments it asks for 10 after the 20th's id. A short page such as 3 makes the
                // total 23, and 23 % 10 = 3 stops further requests.
                UserAssetsFunction.querySiteComments(siteCode, comments.get(comments.size() - 1).getId(), "10", mHandler);
            }
        }
    };
}
