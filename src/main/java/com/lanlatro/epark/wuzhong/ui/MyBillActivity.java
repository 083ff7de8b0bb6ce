/*
 * Shows the user's bill records in a sticky-header list, with a footer for loading more.
 * UserFunction.getUserTrace answers through mHandler with a message code; on success the handler
 * appends the returned records to models and refreshes the list. The first request covers
 * beginTime to endTime. Each later page is requested with the number of records already loaded as
 * its offset. isLoading stops duplicate requests while one is pending, and it also stays set once
 * a short page shows there is no more data.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.TraceAdapter;
import com.lanlatro.epark.wuzhong.function.UserFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.Trace;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.stickylistheaders.StickyListHeadersListView;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;

public class MyBillActivity extends BaseActivity implements
		StickyListHeadersListView.OnHeaderClickListener, AdapterView.OnItemClickListener,
		StickyListHeadersListView.OnLoadingMoreLinstener {

	private StickyListHeadersListView slv_myBill;
	/**
	 * Records shown in the list; its size is the offset for the next page and the limit for valid
	 * item clicks.
	 */
	private ArrayList<Trace> models = new ArrayList<Trace>();
	private TraceAdapter adapter;
	/**
	 * Read once when the activity is created; when it is null, initView makes no request.
	 */
	UserModel user = Cache.getUser();
	private LayoutInflater inflater;

	private LinearLayout moredata;
	private TextView more;
	private ProgressBar loading;

	private BaseTitle baseTitle;

	public static final int TAG_GET_USER_BILL = 1;

	private String beginTime = "20100101";
	/**
	 * Fixed when the activity is created, so the range does not move forward while the screen
	 * stays open.
	 */
	private String endTime = Tool.getCurrentDate();
	private boolean isLoading = false;

	private ProgressBar progressBarView;

	private TextView progressBarTextView;

	/**
	 * A reply of exactly this many rows means another page may follow.
	 */
	private int pageSize = 20;

	private static final long DELAYTIME = 1000L;

	public static final int TAG_ERROR = 2;
	public static final int TAG_NONE_NET = 3;
	public static final int TAG_EMPTY = 4;

	public MyBillActivity getInstanse() {
		return new MyBillActivity();
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TAG_GET_USER_BILL:
				hidePrompt();// 隐藏提示
				loadingFinished();
				slv_myBill.setVisibility(View.VISIBLE);
				// Records are appended, not replaced; show() empties the list before the first
				// request.
				ArrayList<Trace> traces = (ArrayList<Trace>) msg.obj;
				setResultSize(traces.size());
				models.addAll(traces);
				slv_myBill.onLoadComplete();
				adapter.notifyDataSetChanged();
				break;
			case TAG_ERROR:
				hidePrompt();
				loadingFinished();
				Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();

				break;
			case TAG_NONE_NET:
				hidePrompt();
				loadingFinished();
				Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.text_service_error),
						Toast.LENGTH_SHORT).show();
				break;
			case TAG_EMPTY:
				// An empty reply only clears the loading state.
				loadingFinished();
				break;

			default:
				break;
			}
		}

	};

	private void setListener() {
		slv_myBill.setOnItemClickListener(this);
		slv_myBill.setOnHeaderClickListener(this);
		slv_myBill.setLoadingMoreListener(this);

	}

	@SuppressLint("CutPasteId")
	private void findViews() {
		baseTitle.setInitialization();

		inflater = LayoutInflater.from(this);
		moredata = (LinearLayout) inflater.inflate(
				R.layout.loadmore_listview_footer, null);
		more = (TextView) moredata.findViewById(R.id.more);
		loading = (ProgressBar) moredata.findViewById(R.id.loading);

		slv_myBill = (StickyListHeadersListView) findViewById(R.id.slv_myBill);
		// These refer to the same footer views as loading and more, so loadingFinished and
		// setResultSize switch the same widgets.
		progressBarView = (ProgressBar) moredata.findViewById(R.id.loading);
		progressBarTextView = (TextView) moredata.findViewById(R.id.more);

		slv_myBill.addFooterView(moredata);

		slv_myBill.setAdapter(adapter);

	}

	@Override
	public void onHeaderClick(StickyListHeadersListView l, View header,
			int itemPosition, long headerId, boolean currentlySticky) {
	}

	private void show() {
		// Starts over: clears the old records, shows the prompt and requests the first page
		// without an offset.
		models.clear();
		showPrompt("加载中...");
		adapter.notifyDataSetChanged();
		UserFunction.getUserTrace(user.getMemberId(), user.getToken(),
				beginTime, endTime, mHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions at or past the record count, such as the footer row, open nothing.
		if (position >= models.size()) {
			return;
		}
		Intent intent = new Intent(MyBillActivity.this,
				BillDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("trace", models.get(position));
		intent.putExtras(bundle);
		startActivity(intent);
	}

	// 监听listview滚动到底的事件
	@Override
	public void OnLoadingMore() {
		// Serves as a loading guard and also as the end-of-data flag, so after a short page any
		// further scroll only shows the toast.
		if (!isLoading) {
			progressBarView.setVisibility(View.VISIBLE);
			progressBarTextView.setVisibility(View.VISIBLE);
			isLoading = true;
			// The request is sent one second after the footer spinner appears.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// 以已加载条数为偏移请求下一页
					UserFunction.getUserTrace(user.getMemberId(),
							user.getToken(), beginTime, endTime,
							models.size(), mHandler);
					// The loading state is cleared when the reply reaches mHandler.
					// setResultSize may then set isLoading again.
				}
			}, DELAYTIME);
		} else {
			Toast.makeText(MyBillActivity.this, "没有更多啦！^_^", Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void loadingFinished() {
		progressBarView.setVisibility(View.INVISIBLE);
		progressBarTextView.setVisibility(View.INVISIBLE);
		isLoading = false;
		adapter.notifyDataSetChanged();
	}

	/**
	 * A negative or short count marks the end of the data. Worked example: a first reply of 20
	 * rows clears isLoading and shows the footer; a next reply of 7 rows sets isLoading and hides
	 * the footer. A count above 20 changes nothing here, so isLoading stays false.
	 */
	public void setResultSize(int resultSize) {
		if (resultSize < 0) {
			loading.setVisibility(View.GONE);
			more.setVisibility(View.GONE);
			isLoading = true;
		} else if (resultSize < pageSize) {
			isLoading = true;
			loading.setVisibility(View.GONE);
			more.setVisibility(View.GONE);
		} else if (resultSize == pageSize) {
			isLoading = false;
			loading.setVisibility(View.VISIBLE);
			more.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void setContentView() {
		baseTitle = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_my_bill);
	}

	@Override
	protected void initView() {
		findViews();
		setListener();
		baseTitle.getTxtTitle().setText("我的账单");
		// Without a cached user the list stays empty and no request is made.
		if (user != null) {
			show();
		}
	}

	@Override
	protected void initData(Bundle bundle) {
	}

	@Override
	public void onEventMainThread(AllEvents events) {
	}

}
