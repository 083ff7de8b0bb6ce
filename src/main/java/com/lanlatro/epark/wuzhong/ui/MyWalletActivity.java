/*
 * Shows the user's wallet: a balance header above a three-page pager of coupons, bill records and
 * member cards, with a sliding underline under the tab row. initView builds the pages, wires the
 * listeners and calls show() to start the first queries. Results arrive two ways: as messages to
 * mHandler, keyed by code, or through RequestCallback callbacks that fill the adapters directly.
 * The flags array makes the bill and member-card pages query once, on first selection. The filter
 * drawers report choices to onStateChange, which turns the label into a status code and reloads
 * the list of the page shown.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.CouponAdapter;
import com.lanlatro.epark.wuzhong.adapter.MyPagerAdapter;
import com.lanlatro.epark.wuzhong.adapter.TraceAdapter1;
import com.lanlatro.epark.wuzhong.adapter.VipCardAdapter;
import com.lanlatro.epark.wuzhong.function.CouponFunction;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.model.MemberInfoModel;
import com.lanlatro.epark.wuzhong.model.Mybalance;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.stickylistheaders.StickyListHeadersListView;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.park.ParkInfoActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.MyBillDetailActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.SharedIncomeActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShortShareLabelMultiDrawer;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BanSlideViewPager;
import com.lanlatro.epark.wuzhong.widget.ExpansionFrame;
import com.lanlatro.epark.wuzhong.widget.MultiDrawerLayout;
import com.lanlatro.epark.wuzhong.widget.ShareParkingTitle;
import com.lanlatro.epark.wuzhong.widget.animlist.AnimatedExpandableListView;
import com.lanlatro.epark.wuzhong.widget.animlist.PullToRefreshAnimatedExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnStateChangeListener so that both filter drawers (bill types and coupon states)
 * report selections back through onStateChange.
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener, OnStateChangeListener {

	private TextView tv_myBalance, tv_coupon, tv_accountRecharge, tv_rechargeExpense, tv_vipcard, tv_buyvipcard,
			mMoney;
	private TextView mShareMoney;
	private ImageView iv_walletchange;
	private ListView lv_myWalletVip;
	private StickyListHeadersListView lv_rechargeExpense;
	private BanSlideViewPager vp_wallet;
	private View view2;
	private View view3;
	private View view4;
	/**
	 * Captured once when the activity is built; every asset, bill and member query uses its member
	 * id.
	 */
	private UserModel user = Cache.getUser();
	private TraceAdapter1 adapter;
	private VipCardAdapter adapter3;
	private LayoutInflater inflater;
	/**
	 * Index of the page shown (0 coupons, 1 bills, 2 member cards). It is the start point of the
	 * underline animation and decides which list onStateChange reloads.
	 */
	private int currIndex = 0;// 当前页卡编号
	/**
	 * Indexed like the pages. Entries 1 and 2 start false, trigger one query when their page is
	 * first selected, and then stay true. Entry 0 is never read, because the coupon page reloads
	 * on every selection.
	 */
	private boolean[] flags = { true, false, false };// 作用:防止重复加载
	/**
	 * Page count. Tab width is screenW / size, so on a 1080 px screen each page moves the
	 * underline by 360 px.
	 */
	private int size = 3;
	private int bmpW;
	private int screenW;// 屏幕的宽度
	/**
	 * Left padding that centres the underline bitmap within the first tab. It is computed once in
	 * initView.
	 */
	private int initOffset;// 中间滑动条自身偏移位置
	private ArrayList<TraceEX> models = new ArrayList<TraceEX>();
	private ArrayList<MemberInfoModel> memberInfoModels = new ArrayList<MemberInfoModel>();
	private ProgressBar progressBarView;
	private TextView progressBarTextView;
	private boolean isLoading = false;
	/**
	 * Page size that setResultSize compares against: a result exactly this long keeps load-more
	 * enabled, and a shorter one disables it.
	 */
	private int pageSize = 1000;
	private LinearLayout moredata;
	private TextView more;
	private ProgressBar loading;
	/**
	 * balance1 and balance2 hold asset records of type "1" and "4" from message 1314. mybalance4
	 * holds the internal stored-value record from message 5022.
	 */
	private Mybalance balance1, balance2, balance3, mybalance4;
	public static final int TAG_NONE_NET = 3;
	public static final int TAG_EMPTY = 4;
	/**
	 * Delay in milliseconds between reaching the list end and sending the next bill query.
	 */
	private static final long DELAYTIME = 1000L;
	private LinearLayout mShareMoneyContainer;
	private ShareParkingTitle mTitle = null;

		/**
		 * Built with the looper of the thread that creates the activity. UserAssetsFunction posts
		 * its results here, keyed by msg.what, so views are touched from that thread.
		 */
		@SuppressLint("HandlerLeak")
		private Handler mHandler = new Handler() { // handle
			@Override
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
					case 1:
						hidePrompt();
						Toast.makeText(MyWalletActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
						break;
					case 2:
						hidePrompt();
						Toast.makeText(MyWalletActivity.this, "网络连接超时", Toast.LENGTH_SHORT).show();
						break;
					// 资产余额查询结果
					case 1314:
						hidePrompt();
	
						Mybalance tempMybalance = (Mybalance) msg.obj;
						if (tempMybalance != null
								&& "1".equals(tempMybalance.getAssets_type())) {
							balance1 = tempMybalance;
						} else if (tempMybalance != null
								&& "4".equals(tempMybalance.getAssets_type())) {
							balance2 = tempMybalance;
						}
						
						// The label prefers the internal stored-value balance unless its fundbal
						// is "-1". Otherwise it falls back to the type "1" balance when one has
						// arrived.
						if (mybalance4 != null) {
							if (!"-1".equals(mybalance4.getFundbal())) {
								tv_myBalance.setText("内部储值余额： " + mybalance4.getFundbal());
							} else if (balance1 != null) {
								tv_myBalance.setText("余额： " + balance1.getFundbal());
							}
						} else if (balance1 != null) {
							tv_myBalance.setText("余额： " + balance1.getFundbal());
						}
						// The large money figure shows balance1 alone until a type "4" record
						// exists. After that it shows the sum, e.g. "12.50" + "3.00" gives 15.5f,
						// which is passed on as "15.5".
						if (balance1 != null) {
							if (balance2 == null) {
								setMoney(balance1.getFundbal());
							}
						}
						if (balance2 != null) {
							if (balance1 != null) {
								mShareMoney.setText("共享收入: " + balance2.getFundbal());
								float b = Float.valueOf(balance1.getFundbal());
								float c = Float.valueOf(balance2.getFundbal());
								setMoney(String.valueOf(b + c));
							}
						}
						break;
					// 账单流水结果
					case 1315:
						hidePrompt();
						ArrayList<TraceEX> tempList = new ArrayList<TraceEX>();
						tempList = (ArrayList<TraceEX>) msg.obj;
						ArrayList<TraceEX> models2 = new ArrayList<TraceEX>();
						models2 = judgeList(tempList);
						if (models2.size() == 0) {
							view2.findViewById(R.id.tv_tv2).setVisibility(View.VISIBLE);
							return;
						}
						// setResultSize runs before the append, so the load-more state follows the
						// size of this batch and not the running total.
						setResultSize(models2.size());
						models.addAll(models2);
						isLoading = false;
						adapter.notifyDataSetChanged();
						break;
					// 会员卡信息结果
					case 1318:
						hidePrompt();
						memberInfoModels.clear();
						ArrayList<MemberInfoModel> models3 = (ArrayList<MemberInfoModel>) msg.obj;
						ArrayList<MemberInfoModel> models4 = judgeList2(models3);
						if (models4.size() == 0) {
							view3.findViewById(R.id.tv_tv3).setVisibility(View.VISIBLE);
							return;
						}
						memberInfoModels.addAll(models4);
						adapter3.notifyDataSetChanged();
						break;
					// Needs no data, only closes the loading prompt.
					case 1322:
						hidePrompt();
						break;
					// 重新查询红包与资产
					case 1325:
						UserAssetsFunction.queryCustNotRedpackets(user.getMemberId(), mHandler);
						UserAssetsFunction.queryAssetsCollect(user.getMemberId() + "", "0", "0", mHandler);
						break;
					// 内部储值余额结果
					case 5022:
						hidePrompt();
						mybalance4 = (Mybalance) msg.obj;
						if (mybalance4 != null) {
							if (!"-1".equals(mybalance4.getFundbal())) {
								tv_myBalance.setText("内部储值余额： " + mybalance4.getFundbal());
							}
						}
						break;
					default:
						break;
				}
			};
	
			/**
			 * 去除已过期的会员卡
			 * 
			 * @param list
			 * @return
			 */
			private ArrayList<MemberInfoModel> judgeList2(ArrayList<MemberInfoModel> list) {
				boolean delete;
				for (int i = 0; i < list.size(); i++) {
					delete = Integer.parseInt(list.get(i).getEnd_date()) < Integer.parseInt(Tool.getCurrentDate());
					if (delete) {
						// Stepping i back re-checks index i, which now holds the element that
						// followed the removed one. For [expired, valid], i=0 removes, i becomes
						// -1 then 0, and the valid card is checked.
						list.remove(i);
						i--;
					}
				}
				return list;
			}
	};

	/**
	 * Runs on every return to the screen. Clearing balance1 and balance2 keeps stale values out of
	 * the sum the 1314 branch computes when fresh records arrive.
	 */
	@Override
	public void onResume() {
		super.onResume();
		balance1 = null;
		balance2 = null;
		// Asks for the type "1" asset and the internal stored value. The type "4" asset is only
		// requested later, from qryShareSeatList, once share seats are found.
		UserAssetsFunction.queryAssetsCollect(user.getMemberId() + "", "0", "1", mHandler);
		UserAssetsFunction.queryInternalStoredValueAssets(user.getMemberId() + "", mHandler);
		qryShareSeatList(0);
	}

	/**
	 * Queries the first 20 share seats from offset "0". pageNum is not passed on. When at least
	 * one seat comes back, it also requests the type "4" asset, whose result reaches the 1314
	 * branch as balance2 and adds shared income to the total.
	 */
	private void qryShareSeatList(int pageNum) {
		ShortShareFunction.QryShareSeatList(this, Cache.getUser().getMemberId(), "0", "0", "20",
				new RequestCallback() {
					@Override
					public void onResult(boolean isSucceed, Object obj, int resulrCode) {
						if (isSucceed) {
							List<?> shares = (List<?>) obj;
							if (shares != null && shares.size() != 0) {
								mShareMoneyContainer.setVisibility(View.VISIBLE);
								UserAssetsFunction.queryAssetsCollect(user.getMemberId() + "", "0", "4", mHandler);
							} else {
								mShareMoneyContainer.setVisibility(View.VISIBLE);
							}
						} else {
							mShareMoneyContainer.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	/**
	 * 切换到会员卡页
	 */
	private void setItem() {
		vp_wallet.setCurrentItem(2);
		// Target and start offsets in pixels. From page 0 on a 1080 px screen the underline slides
		// from 0 to 720.
		int one = screenW / size * 2; // 目标页卡偏移量
		int currentItem = screenW / size * currIndex;
		// Updated only after the start offset is computed from the old index.
		currIndex = 2;
		Animation animation = new TranslateAnimation(currentItem, one, 0, 0);
		resettvdraw();
		animation.setFillAfter(true);// true:图片停在动画结束位置
		animation.setDuration(300);
		iv_walletchange.startAnimation(animation);
		tv_vipcard.setTextColor(Color.rgb(246, 156, 39));

		if (!flags[2]) {
			showPrompt("");
			UserAssetsFunction.queryMemberInfo(user.getMemberId(), "", mHandler);
			flags[2] = !flags[2];
		}

	}

	/**
	 * The adapter is given memberInfoModels, the list the 1318 branch clears and refills before
	 * calling notifyDataSetChanged.
	 */
	private void initPagerItem3(View view3) {
		lv_myWalletVip = (ListView) view3.findViewById(R.id.lv_myWalletVip);
		adapter3 = new VipCardAdapter(memberInfoModels, this);
		lv_myWalletVip.setAdapter(adapter3);

	}
	
	/**
	 * Sets up the pull-to-refresh coupon list. Pulling the header reloads from offset "0", and
	 * reaching the last item appends from the current group count. Both paths run only while
	 * mRefreshType is REFRESH_IDLE, so a new request is skipped until the previous callback resets
	 * it. It also keeps one group expanded at a time, opens park info on child tap and offers a
	 * transfer on long press.
	 */
	private void initCouponLayout(View view) {
		// Starts idle so the first pull or scroll is allowed to fetch.
		mRefreshType = REFRESH_IDLE;
		mCouponPullToRefreshAnimatedExpandableListView = (PullToRefreshAnimatedExpandableListView) view
				.findViewById(R.id.coupon_pull_refresh_expandable_list);
		
		mCouponAdapter = new CouponAdapter(this, mCouponPullToRefreshAnimatedExpandableListView, mCouponLists);
		
		mListView = mCouponPullToRefreshAnimatedExpandableListView
				.getRefreshableView();
		mListView.setGroupIndicator(null);

		mCouponPullToRefreshAnimatedExpandableListView
				.setOnScrollListener(new MyScrollListener());

		ListView actualListView = mCouponPullToRefreshAnimatedExpandableListView
				.getRefreshableView();

		// 获取自定义底部可以加载更多VIEW
		View loadingLayout = inflater.inflate(R.layout.loading_more,
				actualListView, false);
		mCouponLoadingMore = loadingLayout
				.findViewById(R.id.vLlLoadingMore);
		// 添加自定义底部加载更多VIEW
		actualListView.addFooterView(loadingLayout);

		mListView.setAdapter(mCouponAdapter);

		mCouponPullToRefreshAnimatedExpandableListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<AnimatedExpandableListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<AnimatedExpandableListView> refreshView) {
						if (REFRESH_IDLE == mRefreshType) {
							getCouponLists();
						}

					}
				});

		mCouponPullToRefreshAnimatedExpandableListView
		.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				if (REFRESH_IDLE == mRefreshType) {
					mCouponLoadingMore.setVisibility(View.VISIBLE);
					// The start offset is the number of groups already loaded: with 20 coupons
					// shown, the next request starts at "20".
					getCouponLists(REFRESH_FROM_FOOT, String.valueOf(mCouponAdapter.getGroupCount()));
					
				}
			}
		});

		// Set a listener to be invoked when a group is expanded
		mListView
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						// Collapses every group except the one just opened, so at most one coupon
						// is expanded.
						for (int m = 0; m < mCouponAdapter.getGroupCount(); m++) {
							if (groupPosition != m) {
								mListView.collapseGroup(m);
							}
						}

					}
				});

		mListView
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Returning true consumes the tap, so tapping a group header does not
						// toggle it.
						return true;
					}
				});

		mListView
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						JSONObject model = (JSONObject) mCouponAdapter.getChild(
								groupPosition, childPosition);
						// If the child has no park_code, the exception is printed and the park
						// page still opens with an empty code.
						String parkCode = "";
						try {
							model.getString("id");
							parkCode = model.getString("park_code");

						} catch (Exception e) {
							e.printStackTrace();
						}

						Intent intent = new Intent(MyWalletActivity.this,
								ParkInfoActivity.class);
						intent.putExtra(ParkInfoActivity.TAG_PARK_CODE,
								parkCode);
						startActivity(intent);

						return true;
					}
				});
		
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The flat list position is turned into its group index, so expanded children and
				// headers do not shift it.
				CouponModel model = (CouponModel) mCouponAdapter.getGroup(ExpandableListView.getPackedPositionGroup(mListView.getExpandableListPosition(position)));
				showGivenDialog(model);
				// Returning false leaves the long press unconsumed after the dialog is shown.
				return false;
			}
		});

	}

	/**
	 * Offers a transfer only for a coupon whose codestatus is not 2 and whose couponstatus is 3;
	 * any other coupon, or null, returns without a dialog. The message is a type phrase (prefix
	 * chosen by platform level "1" or not) followed by a condition phrase. Example: level "1",
	 * type 1, value 5, condition 2 with "30" gives "停哪儿5元券,停车满30元可用". Unknown type or condition
	 * codes add nothing for that part.
	 */
	public void showGivenDialog(final CouponModel model) {
		if (null == model) {
			return;
		}
		final String title = model.getCoupons_name();
		int conditionT = model.getConditions_type();
		String value = model.getConditions_value();
		String platformLeve = model.getPlatformlevel();
		final String code = model.getCouponcode();
		int couponState = model.getCouponstatus();
		if (2 == model.getCodestatus() || couponState != 3) {
			return;
		}
		StringBuffer msg = new StringBuffer();
		int typePosition = model.getCoupons_type(); // 优惠券类型：1、优惠劵，2、打折卷，4全免卷
		String parkTicket = model.getCoupons_value() + "";
		if ("1".equals(platformLeve)) {
			if (1 == typePosition) {
				msg.append("停哪儿" + parkTicket + "元券,");
			} else if (2 == typePosition) {
				msg.append("停哪儿" + parkTicket + "折券,");
			} else if (4 == typePosition) {
				msg.append("停哪儿全免券,");
			}
		} else {
			if (1 == typePosition) {
				msg.append("停车场" + parkTicket + "元券,");
			} else if (2 == typePosition) {
				msg.append("停车场" + parkTicket + "折券,");
			} else if (4 == typePosition) {
				msg.append("停车场全免券,");
			}
		}
		if (1 == conditionT) {
			msg.append("无消费限制");
		} else if (2 == conditionT) {
			msg.append("停车满" + value + "元可用");
		} else if (3 == conditionT) {
			msg.append("停车满" + value + "分钟可用");
		}

		// The positive button passes the coupon code on, and the negative button's handler does
		// nothing.
		new AlertDialog(MyWalletActivity.this)
		.builder()
				.setTitle(title + "转赠").setMsg(msg.toString())
				.setPositiveButton("转赠", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						toGivenCouponPage(code);
					}
				}).setNegativeButton("取消", new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				}).show();
	}
	
	/**
	 * An empty code returns at once; otherwise the coupon list's adapter asks for the receiver's phone.
	 */
	public void toGivenCouponPage(String couponId) {
		if (TextUtils.isEmpty(couponId)) {
			return;
		}
		mCouponAdapter.toGivenCouponPage(couponId);
	}

	/**
	 * Builds the bill list with a footer that holds a progress bar and a text.
	 * progressBarView/loading and progressBarTextView/more are two names for the same two views,
	 * so setResultSize and the load-more code act on the same footer.
	 */
	@SuppressLint("CutPasteId")
	private void initPagerItem2(View view2) {
		lv_rechargeExpense = (StickyListHeadersListView) view2.findViewById(R.id.lv_rechargeExpense);

		moredata = (LinearLayout) inflater.inflate(R.layout.loadmore_listview_footer, null);
		more = (TextView) moredata.findViewById(R.id.more);
		loading = (ProgressBar) moredata.findViewById(R.id.loading);
		adapter = new TraceAdapter1(MyWalletActivity.this, models);
		progressBarView = (ProgressBar) moredata.findViewById(R.id.loading);
		progressBarTextView = (TextView) moredata.findViewById(R.id.more);
		// The footer is added before setAdapter so it is part of the list from the start.
		lv_rechargeExpense.addFooterView(moredata);
		lv_rechargeExpense.setAdapter(adapter);
	}

	/**
	 * Hides both pages' filter buttons and drawers and empties the drawers. The page switch that
	 * follows shows only the set for the new page.
	 */
	public void clearAllDatas() {
		mDrawer.clearContent();
		mCouponDrawer.clearContent();
		mStateBtn.setVisibility(View.GONE);
		mCouponStateBtn.setVisibility(View.GONE);
		mCouponContent.setVisibility(View.GONE);
		vMdlContent.setVisibility(View.GONE);
	}

	/**
	 * Wires the tab clicks, list item clicks, page changes and bill load-more. It must run after
	 * initView has found every view it uses.
	 */
	private void initListener() {
		mShareMoneyContainer.setOnClickListener(this);
		tv_accountRecharge.setOnClickListener(this);
		tv_rechargeExpense.setOnClickListener(this);
		tv_coupon.setOnClickListener(this);
		tv_vipcard.setOnClickListener(this);
		tv_buyvipcard.setOnClickListener(this);

		lv_rechargeExpense.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// While the expansion frame is being dragged, taps on bills are ignored.
				if (vEfConnect.isMove()) {
					return;
				}
				// Positions past the loaded records, such as the footer row, open nothing.
				if (models == null || position >= models.size()) {
					return;
				}
				TraceEX trace = models.get(position);
				Intent intent;
				// These four digital codes open MyBillDetailActivity, and every other record opens
				// BillDetailsActivity. The record travels as a Serializable extra under "trace".
				if (trace.getDigital_code().equals("02070101") || // 月卡充值
						trace.getDigital_code().equals("02070100") || // 年卡充值
						"02080101".equals(trace.getDigital_code()) || 
						"02080102".equals(trace.getDigital_code()) )	 {
					intent = new Intent(MyWalletActivity.this, MyBillDetailActivity.class);
				} else {
					intent = new Intent(MyWalletActivity.this, BillDetailsActivity.class);
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable("trace", trace);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

		lv_myWalletVip.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MyWalletActivity.this, VipCardActivity.class);
				Bundle bundle = new Bundle();
				String parkCode = memberInfoModels.get(position).getPark_code();
				bundle.putCharSequence("park_code", memberInfoModels.get(position).getPark_code());
				bundle.putCharSequence("owner_cust_id", memberInfoModels.get(position).getCust_id());
				bundle.putCharSequence("car_id", memberInfoModels.get(position).getCar_id());
				bundle.putCharSequence("park_name", memberInfoModels.get(position).getPark_name());
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});

		// Slides the underline from the old page's tab to the new one, then sets up the page.
		// Coupons reload on each visit. Bills and member cards query only on their first visit,
		// gated by flags.
		vp_wallet.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				int one = screenW / size * arg0; // 目标页卡偏移量
				int currentItem = screenW / size * currIndex;
				currIndex = arg0;
				Animation animation = new TranslateAnimation(currentItem, one, 0, 0);
				resettvdraw();
				animation.setFillAfter(true);// true:图片停在动画结束位置
				animation.setDuration(300);
				iv_walletchange.startAnimation(animation);
				switch (arg0) {
				case 0:
					initCouponView(arg0);
					break;
				case 1:
					clearAllDatas();
					mStateBtn.setVisibility(View.VISIBLE);
					vMdlContent.setVisibility(View.VISIBLE);
					// The bill page fills its drawer with the five bill-type labels and enables
					// its frame. The title's return button closes the drawer instead of leaving
					// the screen.
					mDrawer.setContent(states);
					vEfConnect.setScrollable(true);
					tv_rechargeExpense.setTextColor(Color.rgb(246, 156, 39));
					mTitle.setInitialization();
					mTitle.getTxtTitle().setText("账单");

					mTitle.getImgReturn().setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mStateBtn.setChecked(false);
							vMdlContent.hide();
							vEfConnect.toggle();
						}
					});

					if (!flags[arg0]) {
						showPrompt("");
						QueryAccountCapitalSerial("0");
						flags[arg0] = !flags[arg0];
					}
					break;
				case 2:
					// The member-card page has no filter, so both expansion frames are made
					// non-scrollable.
					vEfConnect.setScrollable(false);
					mCouponFrame.setScrollable(false);
					tv_vipcard.setTextColor(Color.rgb(246, 156, 39));
					if (!flags[arg0]) {
						showPrompt("");
						UserAssetsFunction.queryMemberInfo(user.getMemberId(), "", mHandler);
						flags[arg0] = !flags[arg0];
					}
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		lv_rechargeExpense.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {

			@Override
			public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
					boolean currentlySticky) {

			}
		});
		lv_rechargeExpense.setLongClickable(true);

		// 加载更多监听，加载更多
		lv_rechargeExpense.setLoadingMoreListener(new StickyListHeadersListView.OnLoadingMoreLinstener() {
			@Override
			public void OnLoadingMore() {
				if (!isLoading) {
					progressBarView.setVisibility(View.VISIBLE);
					progressBarTextView.setVisibility(View.VISIBLE);
					isLoading = true;
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							QueryAccountCapitalSerial(
									(models != null && !models.isEmpty()) ? models.get(models.size() - 1).getId() : "0");
						}
					}, DELAYTIME);
				}
			}

		});
	}

	/**
	 * Shows the coupon page's filter button and drawer, sets the title and reloads coupons from
	 * offset "0" using the current status filter.
	 */
	public void initCouponView(int arg0) {
		clearAllDatas();
		mCouponContent.setVisibility(View.VISIBLE);
		mCouponStateBtn.setVisibility(View.VISIBLE);
		mCouponDrawer.setContent(mCouponStates);
		mCouponFrame.setScrollable(true);
		tv_coupon.setTextColor(Color.rgb(246, 156, 39));
		mTitle.setInitialization();
		mTitle.getTxtTitle().setText("优惠券");
		
		mTitle.getImgReturn().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCouponStateBtn.setChecked(false);
				mCouponContent.hide();
				mCouponFrame.toggle();
			}
		});
		showPrompt("");
		getCouponLists();
		
	}

	/**
	 * 账单加载更多完成后的处理
	 */
	public void loadingFinished() {
		progressBarView.setVisibility(View.INVISIBLE);
		progressBarTextView.setVisibility(View.INVISIBLE);
		isLoading = false;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Tab clicks recolour and switch the page. When the page actually changes, onPageSelected runs
	 * and repeats the colouring along with the page's loading.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_accountRecharge:
			startActivity(new Intent(MyWalletActivity.this, AccountRechargeActivity.class));

			break;
		case R.id.tv_rechargeExpense:
			resettvdraw();
			tv_rechargeExpense.setTextColor(Color.rgb(246, 156, 39));
			vp_wallet.setCurrentItem(1);
			break;
		case R.id.tv_coupon:
			resettvdraw();
			tv_coupon.setTextColor(Color.rgb(246, 156, 39));
			vp_wallet.setCurrentItem(0);
			break;
		case R.id.myShareBalance_container:
			startActivity(new Intent(MyWalletActivity.this, SharedIncomeActivity.class));
			break;
		case R.id.tv_vipcard:
			resettvdraw();
			tv_vipcard.setTextColor(Color.rgb(246, 156, 39));
			vp_wallet.setCurrentItem(2);
			break;
		case R.id.tv_buyvipcard:
			startActivity(new Intent(MyWalletActivity.this, VipParkActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * 还原底部颜色
	 */
	private void resettvdraw() {
		tv_rechargeExpense.setTextColor(Color.rgb(85, 85, 85));
		tv_vipcard.setTextColor(Color.rgb(85, 85, 85));
		tv_coupon.setTextColor(Color.rgb(85, 85, 85));
	}

	// 用户资产接口查询
	private void show() {
		models.clear();
		showPrompt("加载中...");
		adapter.notifyDataSetChanged();
		mCouponAdapter.notifyDataSetChanged();
		UserAssetsFunction.queryAssetsCollect(user.getMemberId() + "", "0", "0", mHandler);
		if (currIndex == 0) {
			initCouponView(0);
		}
	}

	/**
	 * 根据结果的长度判断是否才是加载更多
	 * 
	 * @param resultSize
	 *            结果集合的长度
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

	/**
	 * 过滤需要显示的数据
	 * 
	 * @param models
	 * @return
	 */
	protected ArrayList<TraceEX> judgeList(ArrayList<TraceEX> models) {
		boolean delete;
		String[] types = { "02050616", "01020101", "02050615", "02050515", "02050517", "01010212", "01010216",
				"02050715", "01020104", "02050516", "02050518", "02050519", "02050550" };
		int mark;
		for (int i = 0; i < models.size(); i++) {
			mark = 0;
			for (int j = 0; j < types.length; j++) {
				if (types[j].equals(models.get(i).getDigital_code())) {
					mark++;
				}
			}
			delete = mark == 0;
			if (delete) {
				models.remove(i);
				i--;
			}
		}
		return models;
	}

	@Override
	protected void setContentView() {
		setLayoutId(R.layout.activity_my_wallet);
	}

	/**
	 * Shows an amount as the formatted number followed by "元" in two text styles. An empty string
	 * returns at once. A non-numeric string makes Float.valueOf throw NumberFormatException. If
	 * the formatter returns "15.50", the number style covers characters 0–5 and the unit style
	 * covers 5–6.
	 */
	private void setMoney(String money) {
		if (TextUtils.isEmpty(money)) {
			return;
		}
		float temp = Float.valueOf(money);
		String m = Tool.formatMoneyToString(temp);
		SpannableString span = new SpannableString(m + "元");
		// 设置字体大小
		TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(
				MyWalletActivity.this, R.style.style_money);
		TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(
				MyWalletActivity.this, R.style.style_money_yuan);
		span.setSpan(textAppearanceSpan, 0, m.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(textAppearanceSpan2, m.length(), m.length() + 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mMoney.setText(span, TextView.BufferType.SPANNABLE);
	}

	/**
	 * Sets up the bill page's filter. Dragging the expansion frame disables pager swipes, and they
	 * come back on start, or on stop once the frame is no longer moving. The labels' order matches
	 * the codes 0–4 that getStateInt returns.
	 */
	public void initAccountView() {
		vEfConnect = (ExpansionFrame) findViewById(R.id.vEfConnect);
		vEfConnect.setOnMoveListener(new ExpansionFrame.OnMoveListener() {

			@Override
			public void onStop() {
				if (!vEfConnect.isMove()) {
					vp_wallet.setScrollable(true);
				}
			}

			@Override
			public void onMove() {
				vp_wallet.setScrollable(false);
			}

			@Override
			public void onStart() {
				vp_wallet.setScrollable(true);
			}
		});
		mStateBtn = (CheckBox) findViewById(R.id.radio_state);
		states = new ArrayList<String>();
		states.add(0, "全部");
		states.add(1, "充值&红包");
		states.add(2, "停车消费");
		states.add(3, "增值服务消费");
		states.add(4, "车位收入");
		
		mDrawer = new ShortShareLabelMultiDrawer(this);
		mDrawer.setmListener(this);
		mStateBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mStateBtn.setTextColor(getResources().getColor(R.color.renewal_bg));
				} else {
					mStateBtn.setTextColor(getResources().getColor(R.color.common_black));
				}
			}
		});
		// Starts non-scrollable, and selecting the bill page turns it on.
		vEfConnect.setScrollable(false);
	}

	/**
	 * Sets up the coupon page's filter frame, its four state labels (mapped by getCouponStatus)
	 * and the drawer. It then slides the underline from the current tab back to the first one.
	 */
	public void initCouponView() {
		mCouponFrame = (ExpansionFrame) findViewById(R.id.vEfConnect);
		mCouponFrame.setOnMoveListener(new ExpansionFrame.OnMoveListener() {
			
			@Override
			public void onStop() {
				if (!mCouponFrame.isMove()) {
					vp_wallet.setScrollable(true);
				}
			}
			
			@Override
			public void onMove() {
				vp_wallet.setScrollable(false);
			}
			
			@Override
			public void onStart() {
				vp_wallet.setScrollable(true);
			}
		});
		mCouponStateBtn = (CheckBox) findViewById(R.id.coupon_radio_state);
		mCouponStates = new ArrayList<String>();
		mCouponStates.add(0, "全部");
		mCouponStates.add(1, "未使用");
		mCouponStates.add(2, "已使用");
		mCouponStates.add(3, "已过期");
		
		
		mCouponDrawer = new CouponMultiDrawer(this);
		mCouponDrawer.setmListener(this);
		mCouponStateBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCouponStateBtn.setTextColor(getResources().getColor(R.color.renewal_bg));
				} else {
					mCouponStateBtn.setTextColor(getResources().getColor(R.color.common_black));
				}
			}
		});
		
		// Start offset of the current tab, e.g. 0 when currIndex is 0, so the animation ends at
		// offset 0.
		int one = screenW / size * currIndex;
		Animation animation = new TranslateAnimation(one, 0, 0, 0);
		animation.setFillAfter(true);// true:图片停在动画结束位置
		animation.setDuration(300);
		iv_walletchange.startAnimation(animation);
		mCouponFrame.setScrollable(true);
		
	}

	@Override
	protected void initView() {
		ShareParkingTitle mShortShareTitle = new ShareParkingTitle(this, R.id.vITitle, true);
		mShortShareTitle.setInitialization();
		mShortShareTitle.getTxtTitle().setText("我的钱包");
		mTitle = new ShareParkingTitle(this, R.id.title, true);
		vMdlContent = (MultiDrawerLayout) findViewById(R.id.vMdlContent);
		mCouponContent = (MultiDrawerLayout) findViewById(R.id.couponContent);
		mShareMoney = (TextView) findViewById(R.id.tv_myShareBalance);
		mMoney = (TextView) findViewById(R.id.my_money);
		mShareMoneyContainer = (LinearLayout) findViewById(R.id.myShareBalance_container);

		tv_myBalance = (TextView) findViewById(R.id.tv_myBalance);

		tv_accountRecharge = (TextView) findViewById(R.id.tv_accountRecharge);
		tv_buyvipcard = (TextView) findViewById(R.id.tv_buyvipcard);
		tv_coupon = (TextView) findViewById(R.id.tv_coupon);
		tv_rechargeExpense = (TextView) findViewById(R.id.tv_rechargeExpense);
		tv_vipcard = (TextView) findViewById(R.id.tv_vipcard);
		iv_walletchange = (ImageView) findViewById(R.id.iv_walletchange);
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.line_yellow).getWidth();
		Matrix matrix = new Matrix();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenW = dm.widthPixels;
		// Centres the underline inside one tab, e.g. (1080 / 3 − 120) / 2 = 120 px for a 120 px
		// bitmap.
		initOffset = (screenW / size - bmpW) / 2;
		matrix.postTranslate(initOffset, 0);
		iv_walletchange.setImageMatrix(matrix);

		inflater = LayoutInflater.from(this);
		vp_wallet = (BanSlideViewPager) findViewById(R.id.vp_wallet);
		vp_wallet.setScrollable(true);
		
		initCouponView();
		initAccountView();
		// Each page's empty-state label starts hidden, and the query callbacks show it when
		// nothing comes back.
		view2 = inflater.inflate(R.layout.my_accrelv, null);
		view2.findViewById(R.id.tv_tv2).setVisibility(View.GONE);
		initPagerItem2(view2);

		view3 = inflater.inflate(R.layout.vp_viplist, null);
		view3.findViewById(R.id.tv_tv3).setVisibility(View.GONE);
		initPagerItem3(view3);
		
		view4 = inflater.inflate(R.layout.coupon_layout, null);
		view4.findViewById(R.id.coupon_no_data).setVisibility(View.GONE);
		initCouponLayout(view4);

		// Page order fixes the indexes used everywhere else: 0 coupons, 1 bills, 2 member cards.
		List<View> list = new ArrayList<View>();
		list.add(view4);
		list.add(view2);
		list.add(view3);

		MyPagerAdapter adapter = new MyPagerAdapter(list);
		vp_wallet.setAdapter(adapter);
		// The extra value "1" opens the member-card page, index 2. Any other value stays on the
		// coupon page.
		String posString = getIntent().getStringExtra("position");
		if ("1".equals(posString)) {
			setItem();
		}

		initListener();

		show();
	}

	/**
	 * 获取优惠券列表
	 */
	private void getCouponLists() {
		getCouponLists(REFRESH_FROM_HEADER, "0");
	}

	/**
	 * 获取优惠券列表
	 * 
	 * @param headerType 刷新表示
	 * @param start 开始分页
	 */
	private void getCouponLists(final int headerType, String start) {
		mRefreshType = headerType;
		CouponFunction.getCouponLists(MyWalletActivity.this, Cache
				.getUser().getPhone(), Integer.valueOf(mCouponStatus), start, "20", new RequestCallback() {
			
			@Override
			public void onResult(boolean isSucceed, Object obj, int resulrCode) {
				hidePrompt();
				progressBarView.setVisibility(View.INVISIBLE);
				progressBarTextView.setVisibility(View.INVISIBLE);
				if (isSucceed) {
					ArrayList<CouponModel> coupons = (ArrayList<CouponModel>) obj;
					if (coupons != null) {
						ArrayList<CouponModel> mCouponData = new ArrayList<CouponModel>();
						for (CouponModel couponModel : coupons) {
							mCouponData.add(couponModel);
						}
						if (mRefreshType == REFRESH_FROM_HEADER) {
							if (mCouponData.isEmpty()) {
								view4.findViewById(R.id.coupon_no_data).setVisibility(View.VISIBLE);
								
							} else {
								view4.findViewById(R.id.coupon_no_data).setVisibility(View.GONE);
							}
							// Only a header refresh decides the empty label, so an empty appended
							// page leaves the coupons already shown.
							mCouponAdapter.setData(mCouponData);
						}else {
							mCouponAdapter.addData(mCouponData);
						}
						mCouponAdapter.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(MyWalletActivity.this, (String) obj,
							Toast.LENGTH_LONG).show();
				}
				mCouponPullToRefreshAnimatedExpandableListView.onRefreshComplete();
				mRefreshType = REFRESH_IDLE;
				mCouponLoadingMore.setVisibility(View.INVISIBLE);
			}
		});
	}

	
	private CouponAdapter mCouponAdapter;
	/**
	 * 刷新表示
	 */
	private int mRefreshType;
	/**
	 * 从头部进行刷新
	 */
	private static final int REFRESH_FROM_HEADER = 0;
	/**
	 * 从底部刷新
	 */
	private static final int REFRESH_FROM_FOOT = 1;
	/**
	 * 当前没有进行中的刷新
	 */
	private static final int REFRESH_IDLE = 2;
	/**
	 * Handed to CouponAdapter when the coupon list is built.
	 */
	private ArrayList<CouponModel> mCouponLists = new ArrayList<CouponModel>();
	ArrayList<CouponModel> mModelLists = new ArrayList<CouponModel>();
	private MultiDrawerLayout vMdlContent;
	private CheckBox mStateBtn;
	private List<String> states;
	private ShortShareLabelMultiDrawer mDrawer;
	private ExpansionFrame vEfConnect;
	private PullToRefreshAnimatedExpandableListView mCouponPullToRefreshAnimatedExpandableListView;
	private AnimatedExpandableListView mListView;
	private View mCouponLoadingMore;
	private CouponMultiDrawer mCouponDrawer;
	private List<String> mCouponStates;

	
	
	private ExpansionFrame mCouponFrame;

	private CheckBox mCouponStateBtn;

	private MultiDrawerLayout mCouponContent;
	
	/**
	 * 查询账户资金流水
	 * 
	 * @param queryId
	 */
	private void QueryAccountCapitalSerial(final String queryId) {
		UserAssetsFunction.QueryAccountCapitalSerial(this, user.getMemberId(),
				null, null, null, null, null, "20121212121212", Tool
						.getCurrentTime("yyyyMMddHHmmss"), resultInt,
				queryId, "20", new RequestCallback() {

					@Override
					public void onResult(boolean isSucceed, Object obj, int resulrCode) {

						hidePrompt();
						progressBarView.setVisibility(View.INVISIBLE);
						progressBarTextView.setVisibility(View.INVISIBLE);
						if (isSucceed) {
							ArrayList<TraceEX> traces = (ArrayList<TraceEX>) obj;
							if ("0".equals(queryId)) {
								adapter.setData(traces);
							} else {
								adapter.addData(traces);
							}
						}
						// Runs when the request answers, so a further load-more waits for this page.
						loadingFinished();
					}
				});
	}

	/**
	 * Clears focus from the focused view as soon as the coupon list starts a touch scroll.
	 */
	protected class MyScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
				View currentFocus = getCurrentFocus();
				if (currentFocus != null) {
					currentFocus.clearFocus();
				}
			}
			
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

	}
	
	/**
	 * Current filter codes, written by getStateInt and getCouponStatus and read by the bill and
	 * coupon queries. Both start at "0".
	 */
	private String resultInt = "0";
	private String mCouponStatus = "0";
	/**
	 * isDismiss false means the user picked a label. The label's code is stored and the list of
	 * the current page reloads from its first page. The member-card page ignores picks. Both
	 * checkboxes are unchecked afterwards, whichever page is shown.
	 */
	@Override
	public void onStateChange(boolean isDismiss, String origin) {
		if (!isDismiss) {
			if (currIndex == 0) {
				showPrompt("");
				mCouponStatus = getCouponStatus(origin);
				getCouponLists();
				if (origin.equals("全部")) {
					mCouponStateBtn.setText("全部");
				}else {
					mCouponStateBtn.setText(origin);
				}
			}else if (currIndex == 1) {
				showPrompt("");
				resultInt = getStateInt(origin);
				QueryAccountCapitalSerial("0");
				if (origin.equals("全部")) {
					mStateBtn.setText("全部");
				}else {
					mStateBtn.setText(origin);
				}
			}
		}
		mStateBtn.setChecked(false);
		mCouponStateBtn.setChecked(false);
	}

	/**
	 * 设置状态int
	 * 
	 * @param origin
	 * @return
	 */
	private String getStateInt(String origin) {
		if (origin.equals("全部")) {
			resultInt = "0";
		} else if (origin.equals("充值&红包")) {
			resultInt = "1";
		} else if (origin.equals("停车消费")) {
			resultInt = "2";
		} else if (origin.equals("增值服务消费")) {
			resultInt = "3";
		}else if (origin.equals("车位收入")) {
			resultInt = "4";
		}
		return resultInt;
	}
	
	/**
	 * Maps a coupon-state label to its code, with "已过期" giving "5", and stores it in
	 * mCouponStatus. An unknown label keeps the previous code, which getCouponLists then parses
	 * with Integer.valueOf.
	 */
	private String getCouponStatus(String origin) {
		if (origin.equals("全部")) {
			mCouponStatus = "0";
		}else if (origin.equals("未使用")) {
			mCouponStatus = "1";
		}else if (origin.equals("已使用")) {
			mCouponStatus = "2";
		}else if (origin.equals("已过期")) {
			mCouponStatus = "5";
		}
		return mCouponStatus;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onEventMainThread(AllEvents event) {
	}

}
