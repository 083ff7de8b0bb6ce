/*
 * Shows the user's message list in a pull-to-refresh list with paged loading. Creating the screen
 * builds the title, looks up the views and attaches refresh and load-more listeners. Each onStart
 * triggers an automatic refresh, which fetches the first page. Scrolling to the end fetches the
 * next page, using the last loaded message's id as the cursor. The query callback fills the
 * adapter, ends the refresh or load animation, and toggles an empty-state layout.
 */
package com.lanlatro.epark.wuzhong.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.MessageAdapter;
import com.lanlatro.epark.wuzhong.function.UserFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @describe: 消息中心
 */
public class MessageActivity extends BaseActivity {
	protected static final String TAG = "MessageActivity";
	private RelativeLayout rrlMessageNone;
	private RefreshLayout refreshLayout;
	private ListView mListView;
	// UI
	private MessageAdapter messageAdapter;// 数据源适配器
	// 刷新
	private int mRefreshType = 2;
	// 分页相关
	private final String MAX_COUNT = "10";
	/**
	 * Holds "0" for the first page; after a load-more it holds the id of the last message already
	 * shown.
	 */
	private String mCurrentPage = "0";
	private BaseTitle title;

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void setContentView() {

	}

	@Override
	public void onEventMainThread(AllEvents event) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// title is created in setICEContentView, so initialization and findViews depend on that
		// having run before this point.
		initialization();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setICEContentView(Activity act) {
		title = new BaseTitle(this,true);
		setLayoutId(R.layout.activity_message_list);
		getLayoutPopupIds().add(R.layout.message_none);
		super.setICEContentView(act);
	}

	/* （非 Javadoc）
	 *<p>Title:initialization</p>
	 *<p>Description:初始化</p>
    */
	private void initialization() {
		findViews();
		setOnListener();
		title.getTxtTitle().setText("消息中心");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Because this runs on every onStart, returning to the screen reloads the list from page
		// "0" through the refresh listener.
		refreshLayout.autoRefresh();

	}

	/* （非 Javadoc）
	 *<p>Title:findViews</p>
	 *<p>Description:初始化控件</p>
    */
	private void findViews() {
		title.setInitialization();// 获得标题
		// 未找到消息
		rrlMessageNone = (RelativeLayout) findViewById(R.id.rrlMessageNone);

		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);// 刷新控件
		refreshLayout.setRefreshHeader(new ClassicsHeader(this));// 下拉刷新控件
		refreshLayout.setRefreshFooter(new ClassicsFooter(this));// 上拉加载的内容

		// 消息列表显示
		mListView = (ListView) findViewById(R.id.lstMessage);
		messageAdapter = new MessageAdapter(this);
		mListView.setAdapter(messageAdapter);
	}

	/* （非 Javadoc）
	 *<p>Title:setOnListener</p>
	 *<p>Description:设置刷新与加载监听</p>
    */
	private void setOnListener() {
		// 刷新加载工具
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				// mRefreshType starts at 2 and the callbacks only ever set it back to 2, so this
				// check passes on each refresh.
				if (mRefreshType == 2) {
					mCurrentPage = "0";
					getMessage(0);
				}
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				if (mRefreshType == 2) {
					// With no items there is no last id to use as the cursor, and getItem(-1)
					// would fail, so the load is closed at once.
					if (messageAdapter.getCount() == 0) {
						refreshLayout.finishLoadMore();
						return;
					}
					// 以最后一条消息的id作为下一页的起点
					mCurrentPage = messageAdapter.getItem(messageAdapter.getCount() - 1).getId();
					getMessage(1);
				}

			}
		});

	}

	/* （非 Javadoc）
	 *<p>Title:getMessage</p>
	 *<p>Description:查询消息</p>
	 *@param refreshType
    */
	private void getMessage(final int refreshType) {
		// The prompt is hidden first thing in the callback, on both the success and the failure
		// path.
		showPrompt("");
		UserFunction.QueryMessage(this, Cache.getUser().getMemberId(), mCurrentPage, MAX_COUNT, new RequestCallback() {
			@Override
			public void onResult(boolean success, Object obj, int arg2) {
				hidePrompt();
				//加载完毕
				if (success) {
					List messageList = (List) obj;
					// A refresh (type 0) shows the empty layout when nothing came back; a
					// load-more leaves the current list and layout as they are.
					if (refreshType == 0) {
						//是否有消息数据显示没有消息布局
						if (messageList == null || messageList.size() <= 0) rrlMessageNone.setVisibility(View.VISIBLE);
						//结束下拉加载
						refreshLayout.finishRefresh();
					} else {
						// With MAX_COUNT "10", a page of 7 means no more data and stops further
						// loading; a full page of 10, or a null list, only ends this load.
						if (messageList != null && messageList.size() < Integer.parseInt(MAX_COUNT))
							refreshLayout.finishLoadMoreWithNoMoreData();
						else refreshLayout.finishLoadMore();
					}
					//展示UI
					if (messageList != null && messageList.size() > 0) {
						//隐藏没有消息布局
						rrlMessageNone.setVisibility(View.GONE);
						//更新数据源
						messageAdapter.addData(refreshType, messageList);
					}
					mRefreshType = 2;
				} else {
					// On failure obj is expected to be the error text, and both animations are
					// ended because either kind of request may have started them.
					String msg = (String) obj;
					Toast.makeText(MessageActivity.this, msg, Toast.LENGTH_SHORT).show();
					mRefreshType = 2;
					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore();
				}

			}
		});
	}


}
