/*
 * A base screen that subclasses extend to get a pull-to-refresh list with swipe menus, plus an
 * optional header search box and an optional "loading more / no more" footer. init() wires the
 * list; subclasses supply the adapter, the title text and the network request through
 * connectToServer. Pulling down resets the paging state and calls connectToServer(0). Reaching the
 * last item moves maxId forward by one page and calls connectToServer(1). Subclasses are expected
 * to call updateUI after a load so the footer shows the right state.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.PullToRefreshSwipeListView;
import com.lanlatro.epark.wuzhong.widget.SwipeMenu;
import com.lanlatro.epark.wuzhong.widget.SwipeMenuCreator;
import com.lanlatro.epark.wuzhong.widget.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

public abstract class ListBaseActivity extends BaseActivity {
	protected BaseTitle mTitle;
	/**
	 * Page size: setPagingType moves maxId forward by this many rows for each load-more.
	 */
	protected static final int MAX_COUNT = 20;// 设置一次请求最大条目
	/**
	 * Paging offset for connectToServer: 0 after a refresh, then 20, 40 and so on for each
	 * load-more.
	 */
	protected int maxId = 0;// 当前分页起始位置
	protected PullToRefreshSwipeListView mListView;
	private SwipeMenuListView mSwipeMenuListView;
	protected EditText vEtSearch;
	private RelativeLayout mTvContainer;
	protected TextView mTextView;
	protected BaseAdapter mAdapter;

	/**
	 * Set to true just before the connectToServer(0) call that a search submission makes, and back
	 * to false when the search box is emptied.
	 */
	protected boolean isSearch = false;// 是否启动了搜索样式

	protected RelativeLayout no_data_container;
	/**
	 * Reset to true on every refresh and passed to Utils.haveMoreData to decide whether load-more
	 * may run.
	 */
	protected boolean haveData = true;// 是否还有更多数据
	/**
	 * Read by both initTitle and init, so it must already hold its final value when initTitle
	 * runs; when false, mTitle is never created.
	 */
	protected boolean mHasTitle = true;// 请求默认有title
	protected boolean mHasHeader = false;// 默认没有HeaderView
	protected boolean mHasFooter = false;// 默认没有FooterView
	private TextView tv_downlist;
	private View vLlLoadingMore;
	private View vLlNoMore;

	// 新的布局
	protected RelativeLayout title_container;
	protected EditText textSearch;
	protected ImageView search_btn;
	protected ImageView default_icon;
	protected TextView tips;

	@Override
	protected void setContentView() {
		// Creates the title bar only when mHasTitle is set, then uses one layout for every
		// subclass.
		initTitle();
		setLayoutId(R.layout.activity_smart_city);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before init, so any fields a subclass sets here are already in place when init
		// reads them.
		parserIntent();
		init();

		// Runs after init, so when mHasHeader is set the header views this may update already
		// exist.
		updateHeaderSearchText();
	}

	/**
	 * Looks up the shared views, attaches the subclass adapter, and installs the refresh,
	 * load-more, header, footer, item-click and swipe-menu listeners.
	 */
	private void init() {
		mListView = (PullToRefreshSwipeListView) findViewById(R.id.vLvShareParking);
		no_data_container = (RelativeLayout) findViewById(R.id.no_data_container);
		textSearch = (EditText) findViewById(R.id.textSearch);
		default_icon = (ImageView) findViewById(R.id.default_icon);
		tips = (TextView) findViewById(R.id.tips);

		if (mHasTitle) {
			mTitle.setInitialization();
			setTitleInfo();
		} else {
			// Without the title bar, the layout's own title container is shown in its place.
			title_container = (RelativeLayout) findViewById(R.id.title_container);
			search_btn = (ImageView) findViewById(R.id.search_btn);
			title_container.setVisibility(View.VISIBLE);

		}
		// The subclass must assign mAdapter here; a null adapter fails at once instead of failing
		// later inside the list.
		getAdapterInstance();
		if (mAdapter == null) {
			throw new IllegalStateException("Adapter must be inited!");
		}
		mListView.setAdapter(mAdapter);
		// 设置刷新监听器
		mListView.setOnRefreshListener(new OnRefreshListener<SwipeMenuListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
				// A refresh always restarts from offset 0 and allows paging again.
				maxId = 0;
				haveData = true;
				connectToServer(0);
			}
		});
		mListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				// No request is made when Utils.haveMoreData says the adapter count, checked
				// against 20 rows and the haveData flag, has no further page.
				if (!Utils.haveMoreData(mAdapter.getCount(), 20, haveData)) {
					return;
				}
				if (mHasFooter) {
					vLlLoadingMore.setVisibility(View.VISIBLE);
					vLlNoMore.setVisibility(View.GONE);
				}
				// The offset is advanced before the request, so connectToServer(1) already sees
				// the next page, for example maxId 20 on the first load-more.
				setPagingType();
				connectToServer(1);
			}
		});
		mSwipeMenuListView = mListView.getRefreshableView();
		if (mHasHeader) {
			// Inflated with the list as parent but not attached, so its layout params are kept; it
			// is then added as a non-selectable header.
			View headerView = LayoutInflater.from(this).inflate(R.layout.layout_gray_search, mSwipeMenuListView, false);
			vEtSearch = (EditText) headerView.findViewById(R.id.vEtSearch);
			mTvContainer = (RelativeLayout) headerView.findViewById(R.id.tvContainer);
			mTextView = (TextView) headerView.findViewById(R.id.center_tv);
			mTvContainer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startAnimation(true);
				}

			});
			vEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					String string = v.getText().toString().trim();
					// Both the keyboard's search action and a hardware Enter key submit; an empty
					// trimmed query is consumed without making a request.
					if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
						if (string == null || "".equals(string)) {
							return true;
						}
						isSearch = true;
						connectToServer(0);
						return true;
					}

					return false;
				}
			});
			vEtSearch.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				// 如果输入为空则恢复原状
				@Override
				public void afterTextChanged(Editable s) {
					// Clearing the box leaves search mode and reloads the first page of the normal
					// list.
					if (TextUtils.isEmpty(vEtSearch.getText().toString())) {
						isSearch = false;
						connectToServer(0);
					}
				}
			});
			mSwipeMenuListView.addHeaderView(headerView, null, false);
		}
		if (mHasFooter) {
			View footerView = LayoutInflater.from(this).inflate(R.layout.loading_more, mSwipeMenuListView, false);
			vLlLoadingMore = footerView.findViewById(R.id.vLlLoadingMore);
			vLlNoMore = footerView.findViewById(R.id.vLlNoMore);
			tv_downlist = (TextView) footerView.findViewById(R.id.tv_downlist);
			// The footer's extra text view stays hidden; only the loading and no-more views are
			// switched.
			tv_downlist.setVisibility(View.GONE);
			mSwipeMenuListView.addFooterView(footerView);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position reaches the subclass hook unchanged, with no adjustment for header
				// rows.
				ListBaseActivity.this.onItemClick(position);
			}
		});

		initSwipListView();
		// 新样式按钮
		findViewById(R.id.finish_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Connects the swipe-menu list to the two overridable hooks: creatSwipeMenu builds each row's
	 * menu and onSwipeMenuClick handles a tap on a menu item.
	 */
	private void initSwipListView() {
		// set creator
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				creatSwipeMenu(menu);
			}
		};
		mSwipeMenuListView.setMenuCreator(creator);
		// step 2. listener item click event
		mSwipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {
				onSwipeMenuClick(position, menu, index);
			}
		});
	}

	/**
	 * Empty by default, so rows get no swipe actions unless a subclass adds items.
	 */
	protected void creatSwipeMenu(SwipeMenu menu) {

	}

	protected void onSwipeMenuClick(int position, SwipeMenu menu, int index) {

	}

	/**
	 * 分页起始位置后移一页
	 */
	protected void setPagingType() {
		// For example, maxId goes from 40 to 60.
		maxId += MAX_COUNT;
	}

	/** 请求数据，flag 0为刷新，1为加载更多 */
	protected abstract void connectToServer(int flag);

	/**
	 * Called only when mHasTitle is set, after mTitle.setInitialization.
	 */
	protected abstract void setTitleInfo();

	protected abstract void getAdapterInstance();

	/**
	 * Hook that runs before the views are wired; empty by default.
	 */
	protected void parserIntent() {
		
	}

	protected void initTitle() {
		if (mHasTitle) {
			mTitle = new BaseTitle(this, true);
		}
	}

	protected void onItemClick(int position) {
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start scrolls back to the top and calls setRefreshing(false), which shows the
		// refreshing state without scrolling the header into view; in this pull-to-refresh library
		// that also fires the refresh listener, so the first page is reloaded.
		mListView.getRefreshableView().setSelection(0);
		mListView.setRefreshing(false);
	}

	@Override
	public void onEventMainThread(AllEvents events) {

	}

	/**
	 * With out true, plays the leave animation on the centre label and hides its container when it
	 * ends; either way it then opens the keyboard for the search box.
	 */
	private void startAnimation(final boolean out) {
		Animation animation;
		if (out)
			animation = AnimationUtils.loadAnimation(this, R.anim.left_out_anim1);
		else
			animation = AnimationUtils.loadAnimation(this, R.anim.left_in_anim1);
		// The container is made visible first so the animation can be seen.
		mTvContainer.setVisibility(View.VISIBLE);
		mTextView.startAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (out)
					mTvContainer.setVisibility(View.GONE);
				showInputWindow(vEtSearch);
			}
		});
	}

	private void showInputWindow(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Requests the keyboard for the field, then also toggles the soft input with forced show,
		// so the keyboard comes up even if the first request is ignored.
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Only changes the footer: when more data may follow, both footer views are hidden; otherwise
	 * the "no more" view is shown.
	 */
	protected void updateUI() {
		if (mHasFooter) {
			if (Utils.haveMoreData(mAdapter.getCount(), 20, haveData)) {
				vLlLoadingMore.setVisibility(View.GONE);
				vLlNoMore.setVisibility(View.GONE);
			} else {
				vLlLoadingMore.setVisibility(View.GONE);
				vLlNoMore.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 更新header中搜索内容显示
	 */
	protected abstract void updateHeaderSearchText();

	/**
	 * 根据分辨率从dp的单位 转成为px
	 */
	protected int dp2px(int dip) {
		// The result is truncated by the int cast: at density 1.5, 3 dp gives 4.5 and returns 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}
}
