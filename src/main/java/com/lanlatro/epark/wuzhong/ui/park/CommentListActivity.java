/*
 * Lists the comments for one park, loading them in pages of DEFAULT_REQUEST_NUM and asking for the
 * next page when the list is scrolled to its end. initData reads the park code from the intent and
 * sends the first query. Every reply comes back through mHandler, which appends a non-empty page
 * to the adapter and records the last item's id in maxId. When scrolling stops with the last row
 * visible, mOnLastItemVisibleListener requests the page after maxId, unless a request is running
 * or the last page came back short.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.CommentListAdapter;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.RemarkModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车场评价列表界面
 */
public class CommentListActivity extends BaseActivity {

	/**
	 * Intent extra key that must carry the park code; without it no query is sent.
	 */
	public static final String TAG_PARK_CODE = "parkCode";
	// 每次请求的条数
	private static final int DEFAULT_REQUEST_NUM = 20;

	private RelativeLayout rltNoNet;
	private BaseTitle title;

	// 没有评论时的提示
	private TextView tvCommentsNone;
	// 显示评价的相关列表
	private ListView lvComments;
	// 评价数据的适配器
	private CommentListAdapter commentListAdapter;
	// 传入的停车场编号
	private String parkCode = "";

	// 最大的评论id
	private String maxId = "0";
	// 当前页面概述的数据
	private List<RemarkModel> reviewList = new ArrayList<RemarkModel>();

	ParkFunctionEx ex = new ParkFunctionEx();

	/**
	 * Set only before a load-more request and cleared by every handled message, so at most one
	 * load-more request is out at a time.
	 */
	private boolean isRequestRunning = false;

	/**
	 * True while the last row or the one before it is on screen; updated on every scroll event.
	 */
	private boolean mLastItemVisible;

	public interface OnLastItemVisibleListener {

		/**
		 * Called when the list has reached the last item. So that the user can
		 * load more
		 */
		public void onLastItemVisible();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initListeners();
		initData();
	}

	@Override
	public void setICEContentView(Activity activity) {
		title = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_comment_list);
		getLayoutPopupIds().add(R.layout.please_no_net);
		super.setICEContentView(activity);
	}

	/**
	 * 初始化view
	 */
	private void initViews() {
		title.setInitialization();
		title.getTxtTitle().setText(getResources().getString(R.string.park_details_comments));
		tvCommentsNone = (TextView) findViewById(R.id.tvCommentsNone);
		lvComments = (ListView) findViewById(R.id.lvComments);
		rltNoNet = (RelativeLayout) findViewById(R.id.rltNoNet);
		commentListAdapter = new CommentListAdapter(this);
		commentListAdapter.appendToList(reviewList);
		lvComments.setAdapter(commentListAdapter);
	}

	private void initListeners() {
		lvComments.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {
					if (null != mOnLastItemVisibleListener) {
						if (mLastItemVisible) {
							mOnLastItemVisibleListener.onLastItemVisible();
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (null != mOnLastItemVisibleListener) {
					// Treats the list as at its end once the visible range reaches the
					// second-to-last row. Example: with 20 rows, first 12 and 7 visible, 12 + 7 =
					// 19 >= 19 is true.
					mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
				}
			}
		});
	}

	/**
	 * 获得传入的id，并且拉去相关的数据
	 */
	private void initData() {
		parkCode = getIntent().getStringExtra(TAG_PARK_CODE);

		showPrompt("加载中。。。");

		if (parkCode == null) {
			return;
		}
		ex.queryParkComment("0", parkCode, 0, DEFAULT_REQUEST_NUM, mHandler);
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every reply clears the loading prompt and the running flag, whatever its code.
			hidePrompt();
			isRequestRunning = false;
			switch (msg.what) {
			// Code -1 changes nothing. Codes 0 and 2 show the no-network panel. Code 1 shows the
			// empty view and toasts the text carried in msg.obj.
			case -1:
				break;
			case 0:
				rltNoNet.setVisibility(View.VISIBLE);
				hidePrompt();
				break;
			case 1:
				tvCommentsNone.setVisibility(View.VISIBLE);
				lvComments.setVisibility(View.GONE);
				Toast.makeText(CommentListActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 2:
				rltNoNet.setVisibility(View.VISIBLE);
				hidePrompt();
				break;
			case 50:// 请求成功
				// reviewList is replaced by the latest page only, not the whole list; the length
				// check in onLastItemVisible relies on this.
				reviewList = (List<RemarkModel>) msg.obj;
				if (reviewList != null && reviewList.size() > 0) {
					// maxId becomes the id of the page's last comment and is sent as the starting
					// point of the next request, so it must parse as an int.
					maxId = reviewList.get(reviewList.size() - 1).getId();
					commentListAdapter.appendToList(reviewList);
					tvCommentsNone.setVisibility(View.GONE);
					lvComments.setVisibility(View.VISIBLE);
				} else if (commentListAdapter.getCount() == 0) {
					tvCommentsNone.setVisibility(View.VISIBLE);
					lvComments.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}
	};

	private OnLastItemVisibleListener mOnLastItemVisibleListener = new OnLastItemVisibleListener() {

		@Override
		public void onLastItemVisible() {
			if (isRequestRunning) {
				return;
			}
			int length = reviewList.size();
			// A page shorter than DEFAULT_REQUEST_NUM is taken as the last one. For example, 20
			// comments pass (20 % 20 == 0) and load more, while 13 stop further requests.
			if (length % DEFAULT_REQUEST_NUM != 0) {
				return;
			}
			isRequestRunning = true;

			ex.queryParkComment("0", parkCode, Integer.parseInt(maxId), DEFAULT_REQUEST_NUM, mHandler);
		}
	};

	@Override
	protected void setContentView() {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onEventMainThread(AllEvents event) {

	}

}
