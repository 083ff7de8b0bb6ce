/*
 * Runs the home screen: a promotion carousel, a nearby car park count and list, the wallet
 * balance, valet and rented-seat status, and a four-slot card for the user's car. updateData runs
 * on every onResume and on pull-to-refresh. It clears a set of refresh flags and starts requests
 * whose replies return either as mHandler messages or through RequestCallback objects; each reply
 * stores its data, sets its flag and calls onRefreshComplete. Only when every flag for the current
 * login state is set, or an error message forces completion, does the screen hide the prompt,
 * redraw the car card through updateMainCar and end the pull gesture. Location comes from
 * LocationFunction, either a cached fix or a one-shot listener backed by a ten-second fallback,
 * and most taps open other activities, sending users who are not logged in to LoginActivity first.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.CouponFunction;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.function.PromotionFunction;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocateListener;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.EntryRecordCarModel;
import com.lanlatro.epark.wuzhong.model.Mybalance;
import com.lanlatro.epark.wuzhong.model.ParamerEx;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.model.PromotingTopicModel;
import com.lanlatro.epark.wuzhong.model.PromotionSubject;
import com.lanlatro.epark.wuzhong.model.RegPromoteModel;
import com.lanlatro.epark.wuzhong.model.Result83601051;
import com.lanlatro.epark.wuzhong.model.ShortShareModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingUnfinishOrderModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.park.AutoNavigationActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkInfoActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkingNearbyActivity;
import com.lanlatro.epark.wuzhong.ui.park.SeatShareActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.MyParkPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.RentingDetailActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.user.MessageActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.CarSeatActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.InvoiceActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MyNewWalletActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.NewRechargeActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingDetailActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingPayMainActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.TourismActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.ParkAdapterXy;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.WebDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ice.debug.ICELog;
import com.ice.util.ICEDate;
import com.ice.util.ICEPreferences;
import com.ice.util.ICESystem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so setOnListener can register the activity itself for the tiles and
 * title buttons; onClick tells them apart by view id.
 */
public class MainActivity extends BaseActivity implements OnClickListener {
    /**
     * Pull-to-refresh container. Its refresh listener starts updateData, and onRefreshComplete
     * ends the gesture once the data is in.
     */
    private PullToRefreshScrollView mScrollView;

    /**
     * Banner carousel fed by MyViewPagerAdapter. lltPictureProgress holds one radio dot per banner
     * page, and the page change listener keeps the checked dot in step with the page.
     */
    private ViewPager vprPictureShow;
    private RadioGroup lltPictureProgress;

    private ImageButton mMenuIB;
    private ImageButton mMsgIB;
    private ImageButton mNavIB;


    private LinearLayout car_seat_rl_xiangyang;// 车位锁
    private LinearLayout invoice_rl_xiangyang; // 发票
    private LinearLayout tourism_rl_xiangyang; //出行
    private LinearLayout mMyWalletRLXiangYang; //钱包
    private LinearLayout mMyRechargeRLXiangYang; // 充值
    private LinearLayout mMyParkingRLXiangYang;   // 停车

    private ImageView mCommIconIV;
    private TextView mGovIconTV;


    private View mFindCarport1LL;
    private LinearLayout mMyWalletRL;
    private View layoutValetParking;
    private View layoutShareParking;

    private ImageButton mRedpacketIB;
    /**
     * Shows the balance worked out in handler case 1314, or the my_wallet_sub string when nobody
     * is logged in.
     */
    private TextView mWalletBalanceTV;
    /**
     * Countdown labels driven by handler case 100000; showTime writes iTime into tvParkTimeLeft
     * and both are hidden when the count runs out.
     */
    private TextView tvParkTimeLeft, tvTimeLeftTip;

    /**
     * Rented-seat notice strip. initMainMsg starts it hidden, and updateMainMsg shows it, sets its
     * text and replaces its click listener.
     */
    private View vFlMsg;
    private TextView vTvMsg;
    private View vTvClick;

    private MyViewPagerAdapter mMyViewPagerAdapter;
    /**
     * Side menu page. initView creates it, the menu button shows it only for logged-in users, and
     * onResume calls moneyResume on it.
     */
    private UserManagePage userManagePage;
    /**
     * Time of the last back press that only showed the exit hint, in milliseconds. onKeyUp
     * compares against it for the 2.5 s double press; the initial zero makes the first press
     * always show the hint.
     */
    private long firstTime = 0;
    /**
     * Holds the four car card slots and the car data that updateMainCar draws from.
     */
    private ViewHolder mViewHolder;

    private TextView vTvValetParkingSub;
    /**
     * Receives the payable and shared car park count text from queryParksByRegion.
     */
    private TextView vTvParkingNum;

    private ListView mParkList;
    private ParkAdapterXy parkAdapter;


    /**
     * Balances kept by asset type: balance1 holds the reply whose type is "1", balance2 the one
     * whose type is "4". updateData nulls both before querying again, so an old value is never
     * added to a fresh one.
     */
    private Mybalance balance1, balance2;

    /**
     * Remaining time in seconds for the parking countdown. Handler case 100000 lowers it by one
     * per message, and showTime renders it as minutes and seconds.
     */
    private int iTime;

    /**
     * 用户相关接口刷新完成标记
     */
    private boolean refreshBanner = false;
    /**
     * updateData clears each of these flags before starting its request, and that request's reply
     * sets it again. onRefreshComplete needs all seven for a logged-in user, but only
     * refreshBanner and refreshParkingInfos otherwise.
     */
    private boolean refreshBalance = false;
    private boolean refreshEntryRecord = false;
    private boolean refreshCarInfos = false;
    private boolean refreshParkingInfos = false;
    private boolean refreshValetParking = false;
    private boolean refreshQryShareSeatList = false;

    private static final int EVENT_REFRESH_DATA = 999;
    private static final String TAG = "MainActivity";
    private static final String TAG_AUTO_NAV = "tag_auto_nav";

    /*图片加载配置*/
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
    /**
     * Auto-advance for the carousel: it moves to the next banner page every 10 s and wraps at the
     * end. With 3 pages and current item 2, (2 + 1) % 3 = 0 returns to the first page. With a
     * single page it does not move but still posts itself again, so the loop runs until onStop
     * removes it.
     */
    private Runnable runPicture = new Runnable() {
        @Override
        public void run() {
            int num = vprPictureShow.getAdapter().getCount();
            if (num > 1) {
                int index = (vprPictureShow.getCurrentItem() + 1) % num;
                vprPictureShow.setCurrentItem(index, true);
                Log.d(TAG, "jsm runPicture index = " + index);
            }
            vprPictureShow.postDelayed(this, 10000);
        }
    };

    /**
     * Fallback posted by updateData when no location fix exists. After 10 s it stops the location
     * request and marks the parking count as done, so the refresh can finish without a position;
     * the count text and park list are left as they were.
     */
    private Runnable queryParksByRegionRunnable = new Runnable() {
        @Override
        public void run() {
            LocationFunction.getInstance().stopLocation(mLocateListener);
            refreshParkingInfos = true;
            onRefreshComplete();
        }
    };

    //基础定位回调
    private LocateListener mLocateListener = new LocateListener() {
        // Ignores a null fix and any fix with a non-positive latitude or longitude, which the code
        // treats as no position. The first valid fix stops location updates so the query runs
        // once, then loads both the car park count and the park list for that point.
        @Override
        public void LocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null
                    || aMapLocation.getLatitude() <= 0.0
                    || aMapLocation.getLongitude() <= 0.0) {
                return;
            }
            LocationFunction.getInstance().stopLocation(mLocateListener);
            queryParksByRegion(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            //根据经纬度获取停车 场列表
            getParksByLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
    };

    /**
     * Handles replies posted by the function classes, keyed on msg.what. Cases 0, 1 and 2 call
     * onRefreshComplete(true), which finishes the refresh at once whatever flags remain. Each
     * other case stores its data, sets one refresh flag and asks onRefreshComplete(false) whether
     * everything is now in.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onRefreshComplete(true);
                    Toast.makeText(MainActivity.this, MyApplication.getContext().getResources().getString(R.string.text_service_error), Toast.LENGTH_LONG).show();
                    if (msg.arg1 == 46) {
                        mScrollView.onRefreshComplete();
                    }

                    break;
                case 1:
                    onRefreshComplete(true);
                    // Here msg.obj is the error text, and it is shown to the user as it arrives.
                    String errStr = (String) msg.obj;
                    if (msg.arg1 == 46) {
                        mScrollView.onRefreshComplete();
                    }

                    Toast.makeText(MainActivity.this, errStr, Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    onRefreshComplete(true);
                    break;
                case 1314:  //刷新余额
                    // Each balance reply carries one Mybalance, and its asset type decides which
                    // field it fills.
                    Mybalance tbalance = (Mybalance) msg.obj;
                    // A null balance, or one with no asset type, returns before refreshBalance is
                    // set. Completion then depends on the other balance reply or on an error
                    // message.
                    if (tbalance != null && !TextUtils.isEmpty(tbalance.getAssets_type())) {
                        if (tbalance.getAssets_type().equals("1")) {
                            balance1 = tbalance;
                            // The type "1" balance is also posted on EventBus as an AllEvents with
                            // code 9 and the fund balance, for any subscriber to use.
                            AllEvents event = new AllEvents(9, balance1.getFundbal());
                            EventBus.getDefault().post(event);


                        } else if (tbalance.getAssets_type().equals("4")) {
                            balance2 = tbalance;
                        }

                        // Shows the sum once both types have arrived, otherwise whichever has. For
                        // example, fundbal "12.5" and "3" give 15.5, which
                        // Tool.formatMoneyToString formats. Because each reply updates the label,
                        // the first reply shows a partial figure until the second arrives. Both
                        // Float.valueOf calls need fundbal to be numeric text.
                        if (balance2 != null && balance1 != null) {
                            Float v = Float.valueOf(balance1.getFundbal()) + Float.valueOf(balance2.getFundbal());
                            String tMoney = Tool.formatMoneyToString(v);
                            mWalletBalanceTV.setText(Html.fromHtml("<font color='#ffa728'>￥" + tMoney + "</font>"));
                        } else if (balance2 != null && balance1 == null) {
                            String tMoney = Tool.formatMoneyToString(Float.valueOf(balance2.getFundbal()));
                            mWalletBalanceTV.setText(Html.fromHtml("<font color='#ffa728'>￥" + tMoney + "</font>"));
                        } else if (balance1 != null && balance2 == null) {
                            String tMoney = Tool.formatMoneyToString(Float.valueOf(balance1.getFundbal()));
                            mWalletBalanceTV.setText(Html.fromHtml("<font color='#ffa728'>￥" + tMoney + "</font>"));
                        } else {
                            // Reached only when the asset type is neither "1" nor "4" and no
                            // earlier reply has filled either field.
                            Toast.makeText(MainActivity.this, "暂时无法获得余额，请稍后再试", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        return;
                    }
                    refreshBalance = true;
                    onRefreshComplete();
                    break;
                case 45: {
                    // Banner list for the carousel. A null list keeps the current pages but still
                    // marks the banner as refreshed.
                    List<PromotionSubject> promotionSubjectList = (List<PromotionSubject>) msg.obj;
                    if (promotionSubjectList != null) {
                        // setData rebuilds the pages and dots. notifyDataSetChanged then redraws
                        // every page, because getItemPosition returns POSITION_NONE.
                        mMyViewPagerAdapter.setData(promotionSubjectList);
                        mMyViewPagerAdapter.notifyDataSetChanged();
                    }
                    refreshBanner = true;
                    onRefreshComplete();
                }
                break;
                case 3001:
                    List<CarModel> carModels = (List<CarModel>) msg.obj;
                    // Only the first bound car is used. An empty or null list leaves slot 1 with
                    // no car, so updateMainCar falls back to slot 0 (add a car) unless an entry
                    // record exists.
                    CarModel car = null;
                    if (carModels != null && !carModels.isEmpty()) {
                        car = carModels.get(0);
                    }

                    // This only stores the car. The card is redrawn later, by onRefreshComplete,
                    // once every flag is set.
                    mViewHolder.maincar1.car = car;
                    refreshCarInfos = true;
                    onRefreshComplete();
                    break;
                case 4015: {
                    ValetParkingUnfinishOrderModel unfinishOrderModel = (ValetParkingUnfinishOrderModel) msg.obj;

                    // An order id of "0" shows the idle string. Any other id, including an empty
                    // one, shows the highlighted in-progress text.
                    if (!TextUtils.isEmpty(unfinishOrderModel.getId()) && unfinishOrderModel.getId().equals("0")) {
                        vTvValetParkingSub.setText(R.string.parking_good_mood);
                    } else {
                        vTvValetParkingSub.setText(Html.fromHtml("<font color='#ffa728'>" + getString(R.string.generation_poise_in) + "</font>"));
                    }
                    refreshValetParking = true;
                    onRefreshComplete();
                }
                break;
                case 4028: {
                    //注册推广信息回调
                    ICELog.d(TAG, "jsm ojb = " + msg.obj);
                    RegPromoteModel mRegPromoteModel = (RegPromoteModel) msg.obj;
                    // Skipped while the activity is finishing, so no dialog is attached to a
                    // closing window.
                    if (mRegPromoteModel != null && !isFinishing()) {
                        String channel = CommUtils.getUMENG_CHANNEL();
                        String channelsNames = mRegPromoteModel.getChannels();
                        // Channels come as a comma-separated string. The dialog appears only if
                        // one entry equals the app channel from CommUtils, the delete flag is "1",
                        // and the current timestamp lies between the start and end dates read as
                        // yyyyMMdd. For example, channels "a,b" with app channel "b" match on the
                        // second entry.
                        String[] channesArray = channelsNames.split(",");
                        for (String s : channesArray) {
                            if (s.equals(channel)) {
                                //开始时间
                                ICEDate iceSDate = new ICEDate(mRegPromoteModel.getSdate(), "yyyyMMdd");
                                //结束时间
                                ICEDate iceEDate = new ICEDate(mRegPromoteModel.getEdate(), "yyyyMMdd");
                                //现在时间
                                ICEDate iceNDate = new ICEDate();
                                if ("1".equals(mRegPromoteModel.getDelflag()) && iceNDate.getTimestamp() >= iceSDate.getTimestamp() && iceNDate.getTimestamp() <= iceEDate.getTimestamp()) {
                                    new WebDialog(MainActivity.this, mRegPromoteModel).show();
                                    hidePrompt();
                                    // This break leaves only the channel loop; the topic query
                                    // below still runs.
                                    break;
                                }
                            }
                        }

                    }
                    // Runs whether or not the dialog was shown, passing this same handler to
                    // ShareParkingFunction.QueryPromotingTopic.
                    ShareParkingFunction.QueryPromotingTopic(mHandler);
                }
                break;
                case 4040: {
                    // Ends the prompt shown by initView, then opens a WebDialog with the topic URL
                    // for the first channel entry that equals the app channel.
                    hidePrompt();
                    //注册推广成功信息
                    ICELog.d(TAG, "jsm 2 ojb = " + msg.obj);
                    PromotingTopicModel promotingTopicModel = (PromotingTopicModel) msg.obj;
                    if (promotingTopicModel != null && !isFinishing()) {
                        String channel = CommUtils.getUMENG_CHANNEL();
                        String channelsNames = promotingTopicModel.getChannels();
                        String[] channesArray = channelsNames.split(",");
                        for (String s : channesArray) {
                            if (s.equals(channel)) {
                                new WebDialog(MainActivity.this, promotingTopicModel.getUrl()).show();
                                break;
                            }
                        }
                    }
                }
                break;
                case 4041: {
                    hidePrompt();
                }
                break;
                // Goes straight to the topic query without any registration dialog.
                case 40281: {
                    ShareParkingFunction.QueryPromotingTopic(mHandler);
                }
                break;
                case 100000:
                    // One tick of the parking countdown. At zero or below it tells the user, hides
                    // both labels and removes myRunner from the handler; otherwise showTime
                    // redraws the remaining time.
                    iTime--;
                    if (iTime <= 0) {
                        Toast.makeText(MainActivity.this, "停车时长已使用完！", Toast.LENGTH_LONG).show();
                        tvTimeLeftTip.setVisibility(View.GONE);
                        tvParkTimeLeft.setVisibility(View.GONE);
                        mHandler.removeCallbacks(myRunner);
                    } else {
                        showTime();
                    }
                    break;
            }
        }
    };

    /**
     * 网络状态变化及退出登录广播接收器
     */
    private BroadcastReceiver myNetReceiver = new BroadcastReceiver() {

        // The logout action only makes slot 0 visible and leaves the other slots as they are until
        // the next updateMainCar. Any other action registered in initView, which here means
        // connectivity changes, redraws the whole car card so the offline slot can appear or
        // disappear.
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.out.login.action".equals(intent.getAction())) {
                mViewHolder.maincar[0].setVisibility(View.VISIBLE);
            } else {
                showNetTip();
            }

        }
    };


    /**
     * Passes the title and body layout ids to the BaseActivity setters.
     */
    @Override
    protected void setContentView() {
        setLayoutTitleId(R.layout.title_main);
        setLayoutId(R.layout.activity_main);
    }


    /**
     * Wires the views and listeners and builds the side menu, then shows a blank prompt that the
     * refresh or promotion replies later hide. Users who are not logged in also get the
     * registration promotion query, answered through mHandler. The receiver registered here is
     * unregistered in onDestroy, and getParamVersion finally checks for a forced update.
     */
    @Override
    protected void initView() {
        findViews();
        setOnListener();
        userManagePage = new UserManagePage(this);
        userManagePage.setInitialization();
        showPrompt("");
        if (Cache.getUser() == null) {
            UserAssetsFunction.queryRegPromoteInfoByAcct("8010000000001", "3", "0", "1", mHandler);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.out.login.action");
        registerReceiver(myNetReceiver, filter);


        getParamVersion();

    }

    /**
     * 升级 弹窗
     */
    private void showUpgradeDialog() {

        // Builds a dialog from upgrade_dialog_layout, sized to the full display. Its image button
        // opens a download page through an ACTION_VIEW intent. setCancelable(false) means back
        // presses and outside touches do not close it.
        View viewWEB = LayoutInflater.from(this).inflate(R.layout.upgrade_dialog_layout, null);
        final Dialog webDialog = new Dialog(this, R.style.UpgradeDialog);
        final WindowManager windowManager = getWindowManager();
        webDialog.setContentView(viewWEB);
        ImageView upgrade_button = (ImageView) viewWEB.findViewById(R.id.upgrade_button);
        upgrade_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载链接
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.mobilefly.MFPParking&g_f=991653");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        Window window = webDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        wl.height = d.getHeight(); // 高度设置为屏幕高度
        wl.width = d.getWidth();
        window.setAttributes(wl);
        webDialog.show();
        webDialog.setCancelable(false);
    }

    /**
     * Fetches the appVersion parameter group and scans it for the app_Version and
     * app_forced_update entries, matching names case-insensitively; a later duplicate overwrites
     * an earlier one. The upgrade dialog appears only when the forced flag is "1", a version
     * string exists and Tool.compareVersionName returns true for it. A failed request or an empty
     * list does nothing.
     */
    private void getParamVersion() {
        ShareParkingFunction.queryParamerEx(MainActivity.this, "appVersion", "", new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object data, int id) {
                if (flag) {
                    List<ParamerEx> list = (List<ParamerEx>) data;
                    String ver = "";
                    String forcedUpdate = "";
                    if (list != null && list.size() > 0) {
                        for (int i = 0, len = list.size(); i < len; i++) {
                            ParamerEx model = list.get(i);
                            if ("app_Version".equalsIgnoreCase(model.getParam_name_en())) {
                                ver = model.getCval();
                            } else if ("app_forced_update".equalsIgnoreCase(model.getParam_name_en())) {
                                forcedUpdate = model.getCval();
                            }
                        }
                        if ("1".equals(forcedUpdate) && !TextUtils.isEmpty(ver)) {
                            //有版本信息
                            boolean isUpDate = Tool.compareVersionName(ver);
                            if (isUpDate) {
                                showUpgradeDialog();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Back needs two presses within 2.5 s to exit. A press at 0 ms shows the hint and stores the
     * time. A second press at 1800 ms clears the has_photo preference and calls
     * MyApplication.exit, while one at 3000 ms counts as a new first press. Other keys, and the
     * exit path, fall through to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2500) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                ICEPreferences icePreferences = new ICEPreferences();
                icePreferences.setData("has_photo", false);
                icePreferences.saveData();
                MyApplication.exit();

            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Looks up the views, attaches the park list adapter, and builds the car card and the
     * carousel. Order matters here: lltPictureProgress must be assigned before MyViewPagerAdapter
     * is created, because its constructor calls setData, which clears that dot group.
     */
    private void findViews() {
        findViewById(R.id.more_park).setOnClickListener(this);
        mParkList = (ListView) findViewById(R.id.list_park);
        parkAdapter = new ParkAdapterXy();
        mParkList.setAdapter(parkAdapter);
        mScrollView = (PullToRefreshScrollView) findViewById(R.id.refresh_view);
        vprPictureShow = (ViewPager) findViewById(R.id.vprPictureShow);
        lltPictureProgress = (RadioGroup) findViewById(R.id.lltPictureProgress);

        mMenuIB = (ImageButton) findViewById(R.id.main_menu_ib);
        mMsgIB = (ImageButton) findViewById(R.id.main_msg_ib);
        mNavIB = (ImageButton) findViewById(R.id.main_nav_ib);

        mCommIconIV = (ImageView) findViewById(R.id.comm_ver_icon_iv);
        mGovIconTV = (TextView) findViewById(R.id.gov_ver_icon_tv);

        mFindCarport1LL = findViewById(R.id.find_carport1_ll);
        mMyWalletRL = (LinearLayout) findViewById(R.id.my_wallet_rl);
        mMyRechargeRLXiangYang = (LinearLayout) findViewById(R.id.my_recharge_rl_xiangyang);
        mMyParkingRLXiangYang = (LinearLayout) findViewById(R.id.my_parking_rl_xiangyang);
        mMyWalletRLXiangYang = (LinearLayout) findViewById(R.id.my_wallet_rl_xiangyang);
        tourism_rl_xiangyang = (LinearLayout) findViewById(R.id.tourism_rl_xiangyang);
        car_seat_rl_xiangyang = (LinearLayout) findViewById(R.id.car_seat_rl_xiangyang);
        invoice_rl_xiangyang = (LinearLayout) findViewById(R.id.invoice_rl_xiangyang);
        layoutValetParking = findViewById(R.id.layoutValetParking);


        mRedpacketIB = (ImageButton) findViewById(R.id.redpacket_ib);
        mWalletBalanceTV = (TextView) findViewById(R.id.wallet_balance_tv);

        vTvParkingNum = (TextView) findViewById(R.id.vTvParkingNum);
        layoutShareParking = findViewById(R.id.layoutShareParking);

        vTvValetParkingSub = (TextView) findViewById(R.id.vTvValetParkingSub);

        mGovIconTV.setVisibility(View.GONE);
        mCommIconIV.setVisibility(View.VISIBLE);
        View layoutSmartCity_img = findViewById(R.id.layoutSmartCity_img);
        View layoutSmartCity_txt = findViewById(R.id.layoutSmartCity_txt_container);
        // isPaykee is a static field set to true and not reassigned anywhere in this class, so the
        // smart-city image and label are shown.
        if (!isPaykee) {
            layoutSmartCity_img.setVisibility(View.INVISIBLE);
            layoutSmartCity_txt.setVisibility(View.INVISIBLE);
        } else {
            layoutSmartCity_img.setVisibility(View.VISIBLE);
            layoutSmartCity_txt.setVisibility(View.VISIBLE);
        }
        // 主车控件
        initMainCar();
        updateMainCar();

        mMyViewPagerAdapter = new MyViewPagerAdapter(this);
        vprPictureShow.setAdapter(this.mMyViewPagerAdapter);
        vprPictureShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // 底部小点图片
                View view = lltPictureProgress.getChildAt(position);
                if (view != null)
                    lltPictureProgress.check(view.getId());

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });

        initMainMsg();
        mParkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the car park's detail screen with the id, park code and customer id of the
                // tapped item.
                ParkModel value = (ParkModel) parkAdapter.getItem(position);

                Intent intent = new Intent(MainActivity.this, ParkInfoActivity.class);
                intent.putExtra(ParkInfoActivity.TAG_PARK_ID, value.getId());
                intent.putExtra(ParkInfoActivity.TAG_PARK_CODE, value.getPark_code());
                intent.putExtra(ParkInfoActivity.TAG_CUST_ID, value.getCust_id());
                startActivity(intent);
            }
        });
    }

    private void initMainMsg() {
        vFlMsg = findViewById(R.id.vFlMsg);
        vTvMsg = (TextView) findViewById(R.id.vTvMsg);
        vTvClick = findViewById(R.id.vTvClick);
        vFlMsg.setVisibility(View.GONE);
    }

    /**
     * Shows the rented-seat notice for the share list from updateData. A null or empty list hides
     * it. One rental names the seat code and opens RentingDetailActivity with that seat code,
     * order id and park code; several rentals show the count and open MyParkPlaceActivity. The
     * click listener is replaced on every call, so it always matches the current text.
     */
    private void updateMainMsg(List<ShortShareModel> models) {

        if (models == null || models.isEmpty()) {
            vFlMsg.setVisibility(View.GONE);
            return;
        }

        vFlMsg.setVisibility(View.VISIBLE);
        final int size = models.size();
        if (size == 1) {
            final ShortShareModel ssm = models.get(0);
            vTvMsg.setText("您的车位" + ssm.getSeat_share_code() + "已被租用");
            vFlMsg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, RentingDetailActivity.class);
                    intent.putExtra("share_seat_code", ssm.getSeat_share_code());
                    intent.putExtra("id", ssm.getOrderid());
                    intent.putExtra("park_code", ssm.getPark_code());
                    startActivity(intent);
                }
            });
        } else if (size > 1) {
            vTvMsg.setText("您当前有" + size + "个车位被租用");
            vFlMsg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, MyParkPlaceActivity.class);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the carousel 10 s after the screen becomes visible; onStop removes it so it does
        // not run while the screen is hidden.
        vprPictureShow.postDelayed(runPicture, 10000);
    }

    @Override
    protected void onStop() {
        vprPictureShow.removeCallbacks(runPicture);
        super.onStop();
    }

    /**
     * Collects the four card slots in order 0 to 3, which updateMainCar indexes by its mark value,
     * and fills the ViewHolder fields. The add buttons in slots 0 and 1 open BandCarActivity with
     * request code 1 for a logged-in user and LoginActivity otherwise.
     */
    private void initMainCar() {
        View[] maincar = new View[]{findViewById(R.id.main_car0), findViewById(R.id.main_car1), findViewById(R.id.main_car2), findViewById(R.id.main_car3),};
        mViewHolder = new ViewHolder();
        mViewHolder.maincar = maincar;

        maincar[0].setVisibility(View.VISIBLE);
        mViewHolder.maincar0.vBtnAddCar = (Button) maincar[0].findViewById(R.id.vBtnAddCar);
        mViewHolder.maincar0.vBtnAddCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Cache.getUser() != null) {
                    Intent bandCarIntent = new Intent(MainActivity.this, BandCarActivity.class);
                    startActivityForResult(bandCarIntent, 1);
                }else {
                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                }


            }
        });

        mViewHolder.maincar1.vTvLicensePlate = (TextView) maincar[1].findViewById(R.id.vTvLicensePlate);
        mViewHolder.maincar1.vIvAddCar = (ImageView) maincar[1].findViewById(R.id.vIvAddCar);
        mViewHolder.maincar1.vIvAddCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Cache.getUser() != null) {
                    Intent bandCarIntent = new Intent(MainActivity.this, BandCarActivity.class);
                    startActivityForResult(bandCarIntent, 1);
                }else {
                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                }

            }
        });

        mViewHolder.maincar2.vTvLicensePlate = (TextView) maincar[2].findViewById(R.id.vTvLicensePlate);
        mViewHolder.maincar2.vTvParking = (TextView) maincar[2].findViewById(R.id.vTvParking);
        mViewHolder.maincar2.vTvlongCountdown = (TextView) maincar[2].findViewById(R.id.vTvlongCountdown);
        mViewHolder.maincar2.vLlOrdinary = maincar[2].findViewById(R.id.vLlOrdinary);
        mViewHolder.maincar2.vTvChargeAmount = (TextView) maincar[2].findViewById(R.id.vTvChargeAmount);
        mViewHolder.maincar2.vTvDetail = (TextView) maincar[2].findViewById(R.id.vTvDetail);
        mViewHolder.maincar2.vTvDetail2 = (TextView) maincar[2].findViewById(R.id.vTvDetail2);
        mViewHolder.maincar2.vTvNavigation = (TextView) maincar[2].findViewById(R.id.vTvNavigation);
        mViewHolder.maincar2.vLlShared = maincar[2].findViewById(R.id.vLlShared);
        mViewHolder.maincar2.vIvIsShare = maincar[2].findViewById(R.id.vIvIsShare);
        mViewHolder.maincar2.vCouponTxt = (TextView) maincar[2].findViewById(R.id.vCouponTxt);
        // Shared by the amount and both detail texts. It fetches parking info for the current
        // entry-record plate and opens ParkingDetailActivity with the first result. An empty list
        // shows a no-info toast and a failure shows data as text; the prompt shows before the
        // request and is hidden in the callback whatever the result.
        OnClickListener pois = new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Cache.getUser()!=null){
                    // Reads maincar2.car when clicked. A running refresh may have cleared it while
                    // slot 2 still shows, and then the click does nothing.
                    EntryRecordCarModel entryCar = mViewHolder.maincar2.car;
                    if (entryCar == null) {
                        return;
                    }
                    String carno = entryCar.getCar_id();
                    showPrompt("");
                    UserAssetsFunction.queryParkingInfo(MainActivity.this, carno, new RequestCallback() {
                        @Override
                        public void onResult(boolean flag, Object data, int tag) {
                            hidePrompt();
                            if (flag) {
                                List<ParkingParkModel> datas = (List<ParkingParkModel>) data;
                                if (datas == null || datas.size() == 0) {
                                    Toast.makeText(MainActivity.this, "暂无停车信息!", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ParkingParkModel model = datas.get(0);
                                Intent intent = new Intent(MainActivity.this, ParkingDetailActivity.class);
                                intent.putExtra("parking_model", model);
                                startActivity(intent);

                            } else {
                                Toast.makeText(MainActivity.this, data.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else {
                    Intent loginIntent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                }



            }
        };
        mViewHolder.maincar2.vTvChargeAmount.setOnClickListener(pois);
        mViewHolder.maincar2.vTvDetail.setOnClickListener(pois);
        mViewHolder.maincar2.vTvDetail2.setOnClickListener(pois);

        // Uses the NaviLatLng tag that updateMainCar sets for a booked car. With no tag, or no
        // cached location fix, the tap does nothing; otherwise navigation runs from the current
        // fix to the car park.
        mViewHolder.maincar2.vTvNavigation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Object o = view.getTag();
                if (o != null && o instanceof NaviLatLng) {

                    LocationFunction function = LocationFunction.getInstance();
                    AMapLocation location = function.getLocation();
                    if (location == null) {
                        return;
                    }
                    AmapNavigationFunction.getInstance().startNavigation(
                            new NaviLatLng(location.getLatitude(), location.getLongitude()),
                            (NaviLatLng) o,
                            MainActivity.this);
                }
            }
        });

        // Slot 3 holds no data; it only needs to be visible when the device is offline.
        mViewHolder.maincar3.view = maincar[3];
    }

    /**
     * Shows exactly one slot and hides the rest. An offline network state (-1) takes priority and
     * gives slot 3; otherwise an entry record gives slot 2, a bound car gives slot 1, and neither
     * gives slot 0. For example, a logged-in user with a bound car but no entry record sees slot 1
     * with the plate.
     */
    private void updateMainCar() {
        int mark = 0;//主车为空 0, 车牌号 1, 停车信息 2, 未联网 3；

        if (ICESystem.getNetworkState() == -1) {
            mark = 3;
        } else if (mViewHolder.maincar2.car != null) {
            EntryRecordCarModel car = mViewHolder.maincar2.car;
            // tracetype "1" marks the record as shared. Booking and timeout are checked only for
            // records that are not shared, using orderstate "31" and "34".
            boolean isShared = "1".equals(car.getTracetype());
            boolean isAppoint = !isShared && "31".equals(car.getOrderstate());
            boolean isOutTime = !isShared && "34".equals(car.getOrderstate());

            //普通车牌
            mViewHolder.maincar2.vLlOrdinary.setVisibility(isAppoint ? View.GONE : View.VISIBLE);
            //共享车牌
            mViewHolder.maincar2.vLlShared.setVisibility(isAppoint ? View.VISIBLE : View.GONE);
            // The share icon is shown for records whose tracetype is not "1".
            mViewHolder.maincar2.vIvIsShare.setVisibility(isShared ? View.GONE : View.VISIBLE);
            if (car.getSupportOffline() == 1) { //商家是否支持停哪儿
                mViewHolder.maincar2.vCouponTxt.setVisibility(View.GONE);
                mViewHolder.maincar2.vCouponTxt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog offers three buttons. The coupon and no-coupon buttons send
                        // "1" or "0" to CouponFunction.useOfflineCoupon, along with the member id
                        // and the record's serial number; cancel does nothing. Each call shows a
                        // toast with success or the returned error text.
                        new AlertDialog(MainActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("请确认您的商家券有效，否则将无法享受“停哪儿”快速出场服务。")
                                .setPositiveButton("有券", new OnClickListener() {
                                    @Override
                                    public void onClick(View view1) {
                                        String memberId = Cache.getUser().getMemberId();
                                        String carId = mViewHolder.maincar2.car.getSerialno();
                                        CouponFunction.useOfflineCoupon(MainActivity.this, memberId, carId, "1", new RequestCallback() {
                                            @Override
                                            public void onResult(boolean flag, Object data, int tag) {
                                                if (flag) {
                                                    Toast.makeText(MainActivity.this, "提交完成!", Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(MainActivity.this, (String) data, Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("取消", new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                })
                                .setNeutralButton("无券", new OnClickListener() {
                                    @Override
                                    public void onClick(View view1) {
                                        String memberId =  Cache.getUser().getMemberId();
                                        String carId =   mViewHolder.maincar2.car.getSerialno();
                                        CouponFunction.useOfflineCoupon(MainActivity.this, memberId, carId, "0", new RequestCallback() {
                                            @Override
                                            public void onResult(boolean flag, Object data, int tag) {
                                                if (flag) {
                                                    Toast.makeText(MainActivity.this, "提交完成!", Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(MainActivity.this, (String) data, Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                    }
                                })
                                .show();
                    }
                });
            } else {
                mViewHolder.maincar2.vCouponTxt.setVisibility(View.GONE);
            }
            // Fills in the plate, car park name and charge. getParkamt must be numeric text for
            // Float.parseFloat, and the amount is formatted by Tool.formatMoneyToString with 元
            // appended.
            mViewHolder.maincar2.vTvLicensePlate.setText(car.getCar_id());
            mViewHolder.maincar2.vTvParking.setText(car.getParkname());
            String tMoney = Tool.formatMoneyToString(Float.parseFloat(car.getParkamt()));
            mViewHolder.maincar2.vTvChargeAmount.setText(tMoney + "元");
            // The suffixes are appended to text that was just set, and setText runs first on every
            // redraw, so they do not pile up.
            if (isOutTime) {
                mViewHolder.maincar2.vTvLicensePlate.append(Html.fromHtml("&nbsp;&nbsp;<font color='#f24029'><small>已超时，及时离场</small></font>"));
            }
            if (isAppoint) {
                mViewHolder.maincar2.vTvLicensePlate.append(Html.fromHtml("&nbsp;&nbsp;<small>已预订</small>"));
                mViewHolder.maincar2.vTvParking.append(Html.fromHtml("&nbsp;&nbsp;<small>" + car.getSeat_code() + "</small>"));
                // A booked record shows the entry deadline read from in_endtime as yyyyMMddHHmmss,
                // and gets a navigation target.
                ICEDate iceDate = new ICEDate(car.getIn_endtime(), "yyyyMMddHHmmss");
                mViewHolder.maincar2.vTvlongCountdown.setText(iceDate.getDateToFormat("yyyy-MM-dd HH:mm 前入场"));
                NaviLatLng naviLatLng = null;
                try {
                    // Coordinates arrive as integer text scaled by one million, so "31234567"
                    // becomes about 31.234567 degrees. Values that cannot be parsed leave the tag
                    // null, and the navigation tap then does nothing.
                    float lat = Integer.parseInt(car.getLat()) / 1000000f;
                    float lng = Integer.parseInt(car.getLng()) / 1000000f;
                    naviLatLng = new NaviLatLng(lat, lng);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mViewHolder.maincar2.vTvNavigation.setTag(naviLatLng);
            } else {
                // Other records show the elapsed parking time through CommUtils.getTimeDisplay,
                // highlighted in orange.
                CharSequence tCharge = CommUtils.getTimeDisplay(car.getPark_time(), "#ff9232");
                mViewHolder.maincar2.vTvlongCountdown.setText(tCharge);
            }

            mark = 2;
        } else if (mViewHolder.maincar1.car != null) {
            CarModel car = mViewHolder.maincar1.car;
            mViewHolder.maincar1.vTvLicensePlate.setText(car.getCar_id());
            mark = 1;
        }

        // All four slots are hidden before one is shown, so a change of state never leaves two
        // slots visible.
        for (View v : mViewHolder.maincar) {
            v.setVisibility(View.GONE);
        }
        switch (mark) {
            case 0:
                mViewHolder.maincar[0].setVisibility(View.VISIBLE);
                break;
            case 1:
                mViewHolder.maincar[1].setVisibility(View.VISIBLE);
                break;
            case 2:
                mViewHolder.maincar[2].setVisibility(View.VISIBLE);
                break;
            case 3:
                mViewHolder.maincar[3].setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Finishes a refresh only when isTimeout is true or every flag for the current login state is
     * set. Partial results still update their own views, but the car card waits until then. On
     * finishing it hides the prompt, redraws the car card and ends the pull gesture.
     */
    private void onRefreshComplete(boolean isTimeout) {
        if (isTimeout
                || (Cache.getUser() != null
                && refreshBanner
                && refreshCarInfos
                && refreshEntryRecord
                && refreshParkingInfos
                && refreshBalance
                && refreshValetParking
                && refreshQryShareSeatList)
                || (Cache.getUser() == null
                && refreshBanner
                && refreshParkingInfos)
                ) { //刷新完成
            hidePrompt();
            updateMainCar();
            mScrollView.onRefreshComplete();
        }
    }

    /**
     * Called by each reply after it sets its flag; it completes the refresh only if nothing else
     * is outstanding.
     */
    private void onRefreshComplete() {
        onRefreshComplete(false);
    }

    /**
     * Queries the payable and shared car park counts around a point and writes them into
     * vTvParkingNum. Success and failure both set refreshParkingInfos, so the refresh is never
     * held up by this request.
     */
    private void queryParksByRegion(double lat, double lng) {
        ShortShareFunction.QryParkInfoCntOnPayAndShare(MainActivity.this, lat, lng, 1000,
                new RequestCallback() {
                    @Override
                    public void onResult(boolean flag, Object data, int tag) {
                        if (flag) {
                            List<Result83601051> result83601051s = (List<Result83601051>) data;
                            // A successful but empty reply falls back to a default Result83601051,
                            // so the text is still built.
                            Result83601051 model = null;
                            if (result83601051s != null && !result83601051s.isEmpty())
                                model = result83601051s.get(0);
                            else {
                                model = new Result83601051();
                            }

                            // The shared part is left out when its count is "0". For example, pay
                            // count 12 with share "0" shows "可支付 12家", and share "3" adds
                            // "，分时共享3家".
                            vTvParkingNum.setText(Html.fromHtml(
                                    "可支付 <font color='#e08e1c'>" + model.getPay_cnt() + "</font>家"
                                            + ("0".equals(model.getShare_cnt()) ? "" : "，分时共享<font color='#e08e1c'>" + model.getShare_cnt() + "</font>家")
                            ));

                        } else {
                            // On failure the count shows zero, but the flag is still set below so
                            // the refresh can complete.
                            vTvParkingNum.setText(Html.fromHtml(
                                    "可支付 <font color='#e08e1c'>0</font>家"
                            ));
                        }
                        refreshParkingInfos = true;
                        onRefreshComplete();
                    }
                });
    }

    /**
     * Starts a full reload. It clears each refresh flag before starting the request that sets it
     * again, so onRefreshComplete cannot finish on results from an earlier round. The banner and
     * location steps always run; the account requests run only for a logged-in user.
     */
    private void updateData() {
        //更新付费，指定范围内停车场的数量：同时停车场列表

        //首页广告
        refreshBanner = false;
        // refreshBanner is set again only in handler case 45.
        PromotionFunction.parkTopicInfoQuery("1", 0, 6, "1", mHandler);
        PromotionFunction.queryCityLists(0, 20, mHandler);

        refreshParkingInfos = false;
        AMapLocation mapLocation = LocationFunction.getInstance().getLocation();

        // With no usable cached fix, it starts the location listener and posts the 10 s fallback;
        // otherwise it queries the count and the park list straight away.
        if (mapLocation == null || mapLocation.getLatitude() <= 0.0
                || mapLocation.getLongitude() <= 0.0) {
            // removeCallbacks runs first, so refreshes close together leave only one fallback
            // pending.
            vTvParkingNum.removeCallbacks(queryParksByRegionRunnable);
            vTvParkingNum.postDelayed(queryParksByRegionRunnable, 10000);
            LocationFunction.getInstance().startLocation(100, 10, mLocateListener);
        } else {
            queryParksByRegion(mapLocation.getLatitude(), mapLocation.getLongitude());
            //根据经纬度获取停车 场列表
            getParksByLocation(mapLocation.getLatitude(), mapLocation.getLongitude());
        }

        if (Cache.getUser() != null) {
            //余额
            refreshBalance = false;
            // Both balances are cleared so that handler case 1314 adds together only this round's
            // replies.
            balance1 = null;
            balance2 = null;
            UserAssetsFunction.queryAssetsCollect(Cache.getUser().getMemberId(), "0", "1", mHandler);
            UserAssetsFunction.queryAssetsCollect(Cache.getUser().getMemberId() + "", "0", "4", mHandler);
            //入场记录
            refreshEntryRecord = false;
            // Cleared before the request so that a failed or empty reply removes the old record
            // from the card.
            mViewHolder.maincar2.car = null;
            UserAssetsFunction.queryEntryRecord(MainActivity.this, Cache.getUser().getMemberId(), new RequestCallback() {
                @Override
                public void onResult(boolean flag, Object data, int tag) {
                    EntryRecordCarModel tCar1 = null;
                    if (flag) {
                        List<EntryRecordCarModel> entrylist = (List<EntryRecordCarModel>) data;
                        if (entrylist != null && !entrylist.isEmpty()) {
                            // Takes the last element of the list as the current record.
                            tCar1 = (EntryRecordCarModel) entrylist.get(entrylist.size() - 1);
                        }
                        mViewHolder.maincar2.car = tCar1;
                    } else {
                        mViewHolder.maincar2.car = null;
                    }
                    refreshEntryRecord = true;
                    onRefreshComplete();
                }
            });


            //绑定车牌
            refreshCarInfos = false;
            // Cleared here; handler case 3001 fills it again and sets refreshCarInfos.
            mViewHolder.maincar1.car = null;
            UserAssetsFunction.queryCarInfos(Cache.getUser().getMemberId(), mHandler);

            refreshValetParking = false;
            // refreshValetParking is set again in handler case 4015.
            UserAssetsFunction.querySpecifiedCustUnfinishOrder(Cache.getUser().getMemberId(), mHandler);

            refreshQryShareSeatList = false;
            // On failure the list stays null, which hides the rented-seat notice; either way the
            // flag is set.
            ShortShareFunction.QryShareSeatList(MainActivity.this, Cache.getUser().getMemberId(), "4", "0", "20", new RequestCallback() {
                @Override
                public void onResult(boolean flag, Object data, int tag) {

                    List<ShortShareModel> ssmList = null;
                    if (flag) {
                        ssmList = (List<ShortShareModel>) data;
                    }
                    updateMainMsg(ssmList);
                    refreshQryShareSeatList = true;
                    onRefreshComplete();
                }
            });
        } else {
            // Logged out: clears both car slots and resets the labels at once. The card is redrawn
            // here directly, because the logged-out check in onRefreshComplete waits only for the
            // banner and the parking count.
            mViewHolder.maincar1.car = null;
            mViewHolder.maincar2.car = null;
            vTvValetParkingSub.setText(R.string.parking_good_mood);
            mWalletBalanceTV.setText(R.string.my_wallet_sub);
            updateMainCar();
            vFlMsg.setVisibility(View.GONE);
        }

    }

    /**
     * Registers the activity as click listener for every tile and title button, and ties
     * pull-to-refresh to updateData.
     */
    private void setOnListener() {
        // ---- 初始化监听对象------------------------------------
        mMenuIB.setOnClickListener(this);
        mMsgIB.setOnClickListener(this);
        mNavIB.setOnClickListener(this);
        mFindCarport1LL.setOnClickListener(this);
        mMyWalletRL.setOnClickListener(this);
        mMyRechargeRLXiangYang.setOnClickListener(this);
        mMyParkingRLXiangYang.setOnClickListener(this);
        mMyWalletRLXiangYang.setOnClickListener(this);
        invoice_rl_xiangyang.setOnClickListener(this);
        tourism_rl_xiangyang.setOnClickListener(this);
        car_seat_rl_xiangyang.setOnClickListener(this);
        layoutValetParking.setOnClickListener(this);
        mRedpacketIB.setOnClickListener(this);
        findViewById(R.id.layoutSmartCity).setOnClickListener(this);
        layoutShareParking.setOnClickListener(this);

        // ---- 事件-------------------------------------------------
        mScrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                updateData();
            }
        });
    }

    /**
     * Formats iTime seconds as two-digit minutes and seconds. For example, 125 gives 125 / 60 = 2
     * and 125 % 60 = 5, so "02:05", while 45 gives "00:45". Minutes are not capped, so 3725 shows
     * "62:05".
     */
    private void showTime() {
        if (iTime >= 60) {
            String mes = iTime / 60 > 9 ? iTime / 60 + "" : "0" + iTime / 60;
            mes += ":";
            mes = mes + (iTime % 60 > 9 ? iTime % 60 + "" : "0" + iTime % 60);
            tvParkTimeLeft.setText(mes);
        } else {
            tvParkTimeLeft.setText("00:" + (iTime > 9 ? iTime + "" : "0" + iTime));
        }
    }

    /**
     * Routes taps by view id. Most tiles open their screen only for a logged-in user and send
     * others to LoginActivity; nearby parking, share parking and navigation open without login.
     * The valet tile opens ParkingNearbyActivity with default_pager set to 3.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.car_seat_rl_xiangyang:  // 车位锁
                if(Cache.getUser()!=null) {
                    intent = new Intent(this, CarSeatActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
              case R.id.find_carport1_ll:
                intent = new Intent(this, ParkingNearbyActivity.class);
                startActivity(intent);
                break;
            case R.id.invoice_rl_xiangyang:
                if (Cache.getUser() != null) {
                    intent = new Intent(this, InvoiceActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.layoutShareParking:
                intent = new Intent(this, SeatShareActivity.class);
                startActivity(intent);
                break;

            case R.id.layoutValetParking:
                if (Cache.getUser() != null) {
                    intent = new Intent(this, ParkingNearbyActivity.class).putExtra("default_pager",3);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.main_menu_ib:
                if (Cache.getUser() != null) {
                    userManagePage.show();
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.main_msg_ib:
                if (Cache.getUser() != null) {
                    intent = new Intent(this, MessageActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.main_nav_ib:
                intent = new Intent(MainActivity.this, AutoNavigationActivity.class);
                MainActivity.this.startActivity(intent);
                break;
            case R.id.more_park: { // 更多停车场
                // Instead of starting an activity, it posts AllEvents with values 10 and 2 on
                // EventBus for a subscriber to act on.
                AllEvents event = new AllEvents(10, 2);
                EventBus.getDefault().post(event);
            }
            break;
            case R.id.my_parking_rl_xiangyang:
                if (Cache.getUser() != null) {
                    intent = new Intent(this, ParkingPayMainActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_recharge_rl_xiangyang:
                if (Cache.getUser() != null) {
                    intent = new Intent(this, NewRechargeActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_wallet_rl:
                if (Cache.getUser() != null) {
                    intent = new Intent(this, MyWalletActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_wallet_rl_xiangyang:
                if (Cache.getUser() != null) {
                    intent = new Intent(this, MyNewWalletActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tourism_rl_xiangyang:
                if (Cache.getUser() != null) {
                    intent = new Intent(this, TourismActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;

        }
    }



    /**
     * Redraws the car card so the offline slot matches the current network state.
     */
    private void showNetTip() {
        updateMainCar();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in initView.
        if (myNetReceiver != null) {
            unregisterReceiver(myNetReceiver);
        }
        super.onDestroy();
    }

    /**
     * Every return to this screen refreshes the side menu balance and reruns updateData, so all
     * data reloads after each visit to another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        userManagePage.moneyResume();
        updateData();
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }


    private static boolean isPaykee = true;
    /**
     * Groups the views of each car card slot. maincar1.car (the bound car) and maincar2.car (the
     * entry record) are the state that updateMainCar reads, and maincar holds the slot root views
     * indexed 0 to 3.
     */
    private class ViewHolder {
        private MainCar0 maincar0 = new MainCar0();

        private class MainCar0 {
            public Button vBtnAddCar;
        }

        private MainCar1 maincar1 = new MainCar1();

        private class MainCar1 {
            protected CarModel car;
            public TextView vTvLicensePlate;
            public ImageView vIvAddCar;
        }

        private MainCar2 maincar2 = new MainCar2();

        private class MainCar2 {
            protected EntryRecordCarModel car;
            public TextView vTvLicensePlate;
            public TextView vTvParking;
            public TextView vTvlongCountdown;
            View vLlOrdinary;

            public TextView vTvChargeAmount;
            public TextView vTvDetail;
            public TextView vCouponTxt;

            public TextView vTvDetail2;
            View vLlShared;
            View vIvIsShare;

            public TextView vTvNavigation;
        }

        private MainCar3 maincar3 = new MainCar3();

        private class MainCar3 {

            public View view;
        }

        public View[] maincar;
    }

    /**
     * Pages are built ahead of time in setData and kept in mListViews; instantiateItem only fills
     * and attaches them, so each page view is reused rather than inflated per position. Each page
     * carries its PromotionSubject as its view tag.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private Context context;
        private List<View> mListViews = new ArrayList();
        private LayoutInflater mInflater;
        private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

        public MyViewPagerAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            // Starts with one placeholder page, so the pager and runPicture always have at least
            // one item.
            setData(null);
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public Object instantiateItem(ViewGroup container, int position) {
            View view = this.mListViews.get(position);
            PromotionSubject promotionSubject = (PromotionSubject) view.getTag();

            ImageView imageView = (ImageView) view.findViewById(R.id.vIvImg);
            // A page with a subject loads its photo, and a tap opens HtmlActivity only for
            // ptSpecial "1", "3" or "4", using 停车专题 as the title when ptTitle is empty. The
            // placeholder page shows the local default image instead.
            if (promotionSubject != null) {
                ImageLoader.getInstance().displayImage(promotionSubject.getPhotoPath(), imageView, options);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the subject from the tapped view's tag, which is the same object
                        // setData attached.
                        PromotionSubject promotionSubject = (PromotionSubject) v.getTag();
                        if (promotionSubject != null && promotionSubject.getPtSpecial() != null) {
                            String type = promotionSubject.getPtSpecial();
                            if (type.equals("1") || type.equals("3") || type.equals("4")) {
                                Intent intent = new Intent(context, HtmlActivity.class);
                                String title = TextUtils.isEmpty(promotionSubject.getPtTitle()) ? "停车专题" : promotionSubject.getPtTitle();
                                intent.putExtra("tag_title", title);
                                intent.putExtra("tag_url", promotionSubject.getPtUrl());
                                intent.putExtra("tag_image_url", promotionSubject.getPhotoPath());
                                context.startActivity(intent);
                            }

                        }
                    }
                });
            } else {
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.park_img_none1, imageView, options);
            }
            container.addView(view);
            return view;
        }

        public int getCount() {
            return this.mListViews.size();
        }

        public void setData(List<PromotionSubject> promotionSubjects) {
            // Replaces all pages and dots: one page and one dot for each subject, or a single
            // placeholder page with no dots when the list is null or empty.
            mListViews.clear();
            lltPictureProgress.removeAllViews();
            if (promotionSubjects != null && !promotionSubjects.isEmpty()) {

                for (PromotionSubject pt : promotionSubjects) {
                    View view = this.mInflater.inflate(R.layout.item_view_pager_topic, null);
                    view.setTag(pt);
                    this.mListViews.add(view);
                    View v = this.mInflater.inflate(R.layout.index_radio, lltPictureProgress, false);
                    lltPictureProgress.addView(v);
                }

                // Checks the dot at the current pager index. If the new list is shorter than that
                // index, the last dot is checked.
                lltPictureProgress.check(lltPictureProgress.getChildAt(Math.min(vprPictureShow.getCurrentItem(), promotionSubjects.size() - 1)).getId());
            } else {
                View view = this.mInflater.inflate(R.layout.item_view_pager_topic, null);
                this.mListViews.add(view);
            }
        }

        /**
         * Returning POSITION_NONE makes the pager drop and rebuild every page on
         * notifyDataSetChanged, which is needed because setData replaces the page views outright.
         */
        @Override
        public int getItemPosition(Object obj) {
            return POSITION_NONE;
        }

        /**
         * instantiateItem returns the page view itself, so identity is the match.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    /**
     * Runnable that handler case 100000 removes from mHandler once the countdown reaches zero.
     */
    private Runnable myRunner;

    /**
     * 根据经纬度获取停车 场列表
     */
    private void getParksByLocation(double latitude, double longitude) {
        // Loads the park list for a point, sets parkType 0 on each park, and hands the list to
        // ParkAdapterXy; a failure shows the error text. This result sets no refresh flag, so a
        // refresh can complete before the list arrives.
        ParkFunctionEx.queryParksByRegion(this, latitude, longitude, 50000000, "0",
                1, "100", "0", new RequestCallback() {
                    @Override
                    public void onResult(boolean flag, Object data, int id) {
                        if (flag) {
                            List<ParkModel> datas = (List<ParkModel>) data;
                            for (ParkModel model : datas) {
                                model.setParkType(0);
                            }
                            parkAdapter.setDatas(datas);

                        } else {
                            String err = (String) data;
                            Toast.makeText(MainActivity.this, err, Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }


}
