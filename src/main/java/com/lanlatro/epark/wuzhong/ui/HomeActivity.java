/*
 * Home screen of the parking app, which loads a banner carousel, car parks near the device, the
 * latest news and the user's cars through an embedded fragment. For a cached user it may also show
 * register coupons and a red-packet rain dialog. updateData starts every load; findViews calls it
 * once at setup and pull-to-refresh calls it again. The banner and car loaders set shared flags
 * that onRefreshComplete combines before it hides the loading prompt and closes the refresh
 * header. runPicture advances the carousel on a timer that runs between onStart and onStop.
 * Feature tiles open other screens, most of them only for a cached user, and a broadcast receiver
 * registered in initView keeps the car fragment current.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocateListener;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CouponsModel;
import com.lanlatro.epark.wuzhong.model.GetRedRainTimes;
import com.lanlatro.epark.wuzhong.model.NewsModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.RedPkgModel;
import com.lanlatro.epark.wuzhong.model.RedRainModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.park.ParkInfoActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.user.MessageActivity;
import com.lanlatro.epark.wuzhong.ui.user.UserInfoActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.CarSeatActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.EscapePayActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HistoryRecordActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HtmlTagActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.InvoiceActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MyNewWalletActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.NewRechargeActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingPayMainActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.TourismActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.NewsAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.ParkAdapterXy;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.TopicAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.HomeCarFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.RedPkgRainTipsFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.UserRegisterCouponsFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements OnRefreshStatusListener so the car fragment can report through
 * onRefreshFinishListener that its load has finished.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, HomeCarFragment.OnRefreshStatusListener {

    private ListView mParkList;
    private TextView none_data;
    private ParkAdapterXy parkAdapter;
    private ListView mNewsList;
    private NewsAdapter mNewsAdapter;
    private ImageButton mMenuIB;
    private HomeCarFragment mCarFragment;
    private ImageButton mMsgIB;
    private RadioGroup lltPictureProgress;
    private ViewPager vprPictureShow;
    private TextView mGovIconTV;
    private ImageView mCommIconIV;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast because the current time minus 0 is far above 2500.
     */
    private long firstTime = 0;

    private LinearLayout mMyRechargeRLXiangYang, mMyParkingRLXiangYang, mMyWalletRLXiangYang, invoice_rl_xiangyang;
    /**
     * 旅游出行
     */
    private LinearLayout tourism_rl_xiangyang;

    private RefreshLayout refreshLayout;

    private LinearLayout car_seat_rl_xiangyang,
    escape_for_pay;
    private LinearLayout buy_vips;
    private RedRainModel mRainModel;
    /**
     * Ten seconds between automatic banner page changes. It is also the delay before the first
     * change after onStart or after new banner data arrives.
     */
    private final static int PICTURE_DELAY = 10 * 1000;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Exit needs two back presses within 2.5 s. Example: a press at t=10000 shows the toast
        // and stores 10000. A press at 11500 differs by 1500, which is at most 2500, so the app
        // exits. A press at 13000 instead differs by 3000, so the toast shows again and the stored
        // time resets.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //拦截返回事件
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 1000 * 2.5) {
                Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                MyApplication.exit();
            }
        }
        // Keys other than back, and the exiting back press, reach the base handler.
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The body is empty, so AllEvents delivered to this screen change nothing here.
     */
    @Override
    public void onEventMainThread(AllEvents event) {
    }

    @Override
    public void onDestroy() {

        // The receiver is registered in initView and removed here so it does not outlive the
        // activity.
        if (myNetReceiver != null) {
            unregisterReceiver(myNetReceiver);
        }
        super.onDestroy();
    }

    private TopicAdapter mMyViewPagerAdapter;
    /**
     * Each loader callback sets its refresh flag, and onRefreshComplete clears all three together.
     * isResume is true between onResume and onPause and gates the popup dialogs. isRedPackage
     * gates the red-packet query in updateData.
     */
    private boolean refreshBanner = false, refreshCars = false, refreshParks = false, isResume = false,
            isRedPackage = false;

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    /**
     * Binds views and adapters, attaches item and page listeners, then starts the first load. The
     * layout must already be set, because every lookup here dereferences its result.
     */
    private void findViews() {
        findViewById(R.id.more_park).setOnClickListener(this);
        mParkList = (ListView) findViewById(R.id.list_park);
        none_data = (TextView) findViewById(R.id.none_data);
        parkAdapter = new ParkAdapterXy();
        mParkList.setAdapter(parkAdapter);

        findViewById(R.id.more_news).setOnClickListener(this);
        mNewsList = (ListView) findViewById(R.id.list_news);
        mNewsAdapter = new NewsAdapter();
        mNewsList.setAdapter(mNewsAdapter);

        // The layout must hold a HomeCarFragment with this id, or setmListener fails on null.
        // Registering this activity lets the fragment call onRefreshFinishListener when its cars
        // are loaded.
        mCarFragment = (HomeCarFragment) getSupportFragmentManager().findFragmentById(R.id.cars_frgament);
        mCarFragment.setmListener(this);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        vprPictureShow = (ViewPager) findViewById(R.id.vprPictureShow);
        lltPictureProgress = (RadioGroup) findViewById(R.id.lltPictureProgress);

        mMenuIB = (ImageButton) findViewById(R.id.main_menu_ib);
        mMsgIB = (ImageButton) findViewById(R.id.main_msg_ib);
        mCommIconIV = (ImageView) findViewById(R.id.comm_ver_icon_iv);
        mGovIconTV = (TextView) findViewById(R.id.gov_ver_icon_tv);
        // 隐藏默认标题栏，设置左右两侧按钮
        findViewById(R.id.root_title).setVisibility(View.GONE);
        findViewById(R.id.user_info_icon).setOnClickListener(this);
        findViewById(R.id.about_as_icon).setOnClickListener(this);
        mMyRechargeRLXiangYang = (LinearLayout) findViewById(R.id.my_recharge_rl_xiangyang);

        mMyParkingRLXiangYang = (LinearLayout) findViewById(R.id.my_parking_rl_xiangyang);
        mMyWalletRLXiangYang = (LinearLayout) findViewById(R.id.my_wallet_rl_xiangyang);
        invoice_rl_xiangyang = (LinearLayout) findViewById(R.id.invoice_rl_xiangyang);
        tourism_rl_xiangyang = (LinearLayout) findViewById(R.id.tourism_rl_xiangyang);
        car_seat_rl_xiangyang = (LinearLayout) findViewById(R.id.car_seat_rl_xiangyang);
        escape_for_pay = (LinearLayout) findViewById(R.id.escape_for_pay);
        buy_vips = (LinearLayout) findViewById(R.id.buy_vips);

        // 设置提示信息以及角标状态显示
        mGovIconTV.setVisibility(View.GONE);
        mCommIconIV.setVisibility(View.VISIBLE);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));

        mNewsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Opens the article page with its id, title and input time as extras.
                NewsModel model = (NewsModel) mNewsAdapter.getItem(position);
                Intent it = new Intent(HomeActivity.this, HtmlTagActivity.class);
                it.putExtra("html_tag_data", model.getId());
                it.putExtra("html_tag_title", model.getTitle());
                it.putExtra("html_tag_time", model.getInputtime());
                startActivity(it);
            }
        });

        // The adapter is given the indicator RadioGroup so it can manage one indicator per banner
        // page.
        mMyViewPagerAdapter = new TopicAdapter(this, lltPictureProgress);
        vprPictureShow.setAdapter(mMyViewPagerAdapter);

        vprPictureShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the indicator at the same index as the selected page. The null check
                // covers a page index with no matching indicator child.
                View view = lltPictureProgress.getChildAt(position);
                if (view != null) {
                    lltPictureProgress.check(view.getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mParkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Opens the park detail screen, keyed by the park's id, code and customer id.
                ParkModel model = (ParkModel) parkAdapter.getItem(position);
                Intent it = new Intent(HomeActivity.this, ParkInfoActivity.class);
                it.putExtra(ParkInfoActivity.TAG_PARK_ID, model.getId());
                it.putExtra(ParkInfoActivity.TAG_PARK_CODE, model.getPark_code());
                it.putExtra(ParkInfoActivity.TAG_CUST_ID, model.getCust_id());
                startActivity(it);
            }
        });

        // Triggers the first full load, so the views and adapters above must already exist.
        updateData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Schedules the first carousel step; onStop removes it so the carousel does not run while
        // the screen is hidden.
        vprPictureShow.postDelayed(runPicture, PICTURE_DELAY);
    }

    /**
     * Red-packet dialog held between showRedPkgRain calls. onPause drops the reference, so the
     * next show builds a new dialog.
     */
    private RedPkgRainTipsFragment fragment;

    @Override
    public void onPause() {
        isResume = false;
        if (fragment != null) {
            // 切到后台时释放红包雨弹窗
            fragment = null;
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        vprPictureShow.removeCallbacks(runPicture);
        super.onStop();
    }

    /**
     * Moves one page forward and wraps to the start. Example: with 3 pages and page 2 current,
     * (2+1)%3 gives 0, the first page. With 0 or 1 pages nothing moves, but the task still
     * reschedules itself every 10 s.
     */
    private Runnable runPicture = new Runnable() {

        @Override
        public void run() {
            int count = vprPictureShow.getAdapter().getCount();
            if (count > 1) {
                int i = vprPictureShow.getCurrentItem();
                int index = (i + 1) % count;
                vprPictureShow.setCurrentItem(index, true);
            }
            vprPictureShow.postDelayed(this, PICTURE_DELAY);
        }
    };

    /**
     * Callback for a fresh location fix. Only a fix with both latitude and longitude above 0
     * starts a park query; a fix at 0,0 or with a negative coordinate is ignored.
     */
    private LocateListener mLocateListener = new LocateListener() {

        @Override
        public void LocationChanged(final AMapLocation aMapLocation) {
            // 定位返回值处理
            if (aMapLocation != null) {
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                if (lat > 0 && lng > 0) {
                    // 如果定位成功，查找车位
                    getParksByLocation(lat, lng);
                }
            }
        }
    };

    private List<CouponsModel> mRegisterCoupons;

    /**
     * Starts every home-screen load at once: banner, parks, cars, news and, for a cached user,
     * coupons and possibly red-packet rain. The banner callback and the car fragment callback
     * drive onRefreshComplete, which hides the prompt shown here.
     */
    private void updateData() {
        // Removes any pending carousel step so the timing restarts after new banner data; the
        // success branch below posts it again.
        vprPictureShow.removeCallbacks(runPicture);
        showPrompt("");
        // 获取轮播图
        ShareParkingFunction.QueryTopicInfo(this, "1", "1", "", "", "0", "6",
                new RequestCallback() {

                    @Override
                    public void onResult(boolean isSuccess, Object object, int totle) {
                        if (HomeActivity.this == null)
                            return;
                        // The banner counts as refreshed even on failure, so a failed request
                        // still lets the refresh header close.
                        refreshBanner = true;
                        onRefreshComplete();
                        if (isSuccess) {
                            List list = (List) object;
                            mMyViewPagerAdapter.setData(list);
                            mMyViewPagerAdapter.notifyDataSetChanged();
                            vprPictureShow.postDelayed(runPicture, PICTURE_DELAY);
                        } else {
                            // On failure the carousel is emptied, and runPicture then finds too
                            // few pages to move.
                            mMyViewPagerAdapter.setData(null);
                            mMyViewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                });

        // 获取车位
        AMapLocation location = LocationFunction.getInstance().getLocation();

        // A cached location with positive coordinates is used at once. Otherwise a location
        // request starts, and mLocateListener runs the park query when a usable fix arrives.
        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            if (lat > 0 && lng > 0) {
                getParksByLocation(lat, lng);
            } else {
                LocationFunction.getInstance().startLocation(100, 10f, mLocateListener);
            }
        } else {
            LocationFunction.getInstance().startLocation(100, 10f, mLocateListener);
        }

        //获取车辆列表
        mCarFragment.getData1();

        // 获取最近新闻信息
        ShareParkingFunction.queryNews(this, "8", "1", "3", new RequestCallback() {

            @Override
            public void onResult(boolean isSuccess, Object object, int totle) {
                if (HomeActivity.this == null)
                    return;
                // Success with items sorts them newest first and fills the list. Success with an
                // empty list shows a "no latest news" toast, and failure shows a "failed to get
                // latest news" toast. A duration of 0 equals Toast.LENGTH_SHORT.
                if (isSuccess) {
                    List<NewsModel> ts = (List<NewsModel>) object;
                    if (ts != null && ts.size() > 0) {
                        Collections.sort(ts, new NewsOrder());
                        mNewsAdapter.setDatas(ts);
                    } else if (ts != null && ts.size() == 0) {
                        Toast.makeText(HomeActivity.this, "暂无最新资讯！", 0).show();
                    }
                } else {
                    Toast.makeText(HomeActivity.this, "获取最新资讯失败!", 0).show();
                }
            }
        });

        //查看是否存在红包雨
        if (isRedPackage == true && Cache.getUser() != null) {
            ShareParkingFunction.QueryRedPkgRain(HomeActivity.this, new RequestCallback() {
                @Override
                public void onResult(boolean isSuccess, Object object, int totle) {
                    if (isSuccess) {
                        mRedPkgmodels = (List<RedPkgModel>) object;
                        if (isResume) {
                            showRedPkgRain();
                        }
                    }

                }
            });
        }

        //查找注册优惠劵
        if (Cache.getUser() != null) {
            // Looks up coupons tied to registration for the cached member. On success the dialog
            // is attempted, and showUserRegisterCoupons drops it if the screen is not resumed.
            ParkFunctionEx.queryRegisterGetCoupons(this, Cache.getUser().getMemberId(), new RequestCallback() {
                @Override
                public void onResult(boolean isSuccess, Object object, int totle) {
                    if (isSuccess) {
                        mRegisterCoupons = (List<CouponsModel>) object;
                        showUserRegisterCoupons();
                    }
                }
            });
        }
    }

    /**
     * Red-packet rain records from the last successful query.
     */
    private List<RedPkgModel> mRedPkgmodels;
    /**
     * Number of showRedPkgRain calls during this activity's life; only the first call can show the
     * dialog.
     */
    private int mCount = 0;

    /**
     * 更新数据
     *
     * @param model model
     * @param isPlus isPlus
     * @return 当前记录的次数，出错时为 0
     */
    private int updateDataBase(GetRedRainTimes model, boolean isPlus) {
        // Builds a record for today when none is passed: the date is the current date string
        // parsed to an int, with the cached member id and 0 times. A missing user or an unparsable
        // date throws, and the catch returns 0.
        try {
            if (model == null) {
                GetRedRainTimes redRainTimes = new GetRedRainTimes();
                redRainTimes.setDate(Integer.parseInt(Tool.getCurrentDate()));
                redRainTimes.setCust_id(Cache.getUser().getMemberId());
                redRainTimes.setTimes(0);
                model = redRainTimes;
            }
            // Closes and then reopens the shared database instance before querying the stored
            // record for this date and member.
            DatabaseImpl.getInstance(HomeActivity.this).close();
            DatabaseImpl.getInstance(HomeActivity.this).open();
            model = DatabaseImpl.getInstance(HomeActivity.this).queryRedRainTimes(model);
            // With isPlus the count is raised by one. Example: if the stored record has times 2,
            // the value 3 is written and returned.
            if (isPlus) {
                model.setTimes(model.getTimes() + 1);
            }
            // Passes the record's date to deleteOverTimeRedRainTimes before the record is written
            // back.
            DatabaseImpl.getInstance(HomeActivity.this).deleteOverTimeRedRainTimes(model.getDate() + "");
            DatabaseImpl.getInstance(HomeActivity.this).insertOrUpdateOrderByInfo(model);
            if (model != null) {
                return model.getTimes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The counter rises before any check. Example: on the first call mCount becomes 1 and the
     * dialog can show with the tag "red_pkg_rain1"; on any later call mCount is above 1 and the
     * method returns.
     */
    private void showRedPkgRain() {
        mCount++;
        //红包雨内查看当前用户是否已经领取过；
        updateDataBase(null, false);
        if (mCount > 1 || isResume == false) {
            return;
        }
        if (mRedPkgmodels != null && mRedPkgmodels.size() > 0) {
            // Reuses the held dialog if there is one, and dismisses it if visible before showing
            // it again.
            if (fragment == null) {
                fragment = new RedPkgRainTipsFragment();
            }
            if (fragment.isVisible())
                fragment.dismiss();
            fragment.show(getSupportFragmentManager(), "red_pkg_rain" + mCount);
        }
    }

    /**
     * Shows the coupon dialog only while resumed, building a new dialog with the coupons from the
     * last query each time.
     */
    private void showUserRegisterCoupons() {
        if (isResume == false) {
            return;
        }
        UserRegisterCouponsFragment couponsFragment = new UserRegisterCouponsFragment();
        couponsFragment.setData(mRegisterCoupons);
        couponsFragment.show(getSupportFragmentManager(), "user_register_coupons");
    }

    /**
     * Sends every feature tile to onClick, and reruns the full load through updateData when the
     * user pulls to refresh.
     */
    private void setOnListener() {
        mMenuIB.setOnClickListener(this);
        mMsgIB.setOnClickListener(this);
        mMyRechargeRLXiangYang.setOnClickListener(this);
        mMyParkingRLXiangYang.setOnClickListener(this);
        mMyWalletRLXiangYang.setOnClickListener(this);
        invoice_rl_xiangyang.setOnClickListener(this);
        tourism_rl_xiangyang.setOnClickListener(this);
        car_seat_rl_xiangyang.setOnClickListener(this);
        escape_for_pay.setOnClickListener(this);
        buy_vips.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updateData();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Most entries open their screen only when a user is cached and
        // otherwise open LoginActivity.
        switch (view.getId()) {
            case R.id.buy_vips:
                //包月购买
                UserModel user = Cache.getUser();
                if (user == null) {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                    return;
                }
                showPrompt("");
                ShareParkingFunction.queryCarInfos(this, user.getMemberId(),
                        new RequestCallback() {
                            @Override
                            public void onResult(boolean isSuccess, Object object, int totle) {
                                if (HomeActivity.this == null) return;
                                hidePrompt();
                                if (isSuccess) {
                                    List mList = (List) object;
                                    if (mList == null || mList.size() == 0) {
                                        Intent vips = new Intent(HomeActivity.this, RenewActivity.class);
                                        vips.putExtra("which_child", 2);
                                        startActivity(vips);
                                    } else {

                                        Intent vips = new Intent(HomeActivity.this, VipParkActivity.class);
                                        startActivity(vips);
                                    }

                                } else {
                                    Toast.makeText(HomeActivity.this, object.toString(), 0).show();
                                }
                            }
                        });
                break;
            case R.id.car_seat_rl_xiangyang:
                //车位认购
                if (Cache.getUser() != null) {
                    Intent car_seats = new Intent(this, CarSeatActivity.class);
                    startActivity(car_seats);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }


                break;
            case R.id.escape_for_pay:
                //代缴罚款
                Intent pays = new Intent(this, EscapePayActivity.class);
                startActivity(pays);
                break;
            case R.id.tourism_rl_xiangyang:
                //旅游出行
                if (Cache.getUser() != null) {
                    Intent tourism = new Intent(this, TourismActivity.class);
                    startActivity(tourism);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }


                break;
            case R.id.my_parking_rl_xiangyang:
                if (Cache.getUser() != null) {
                    Intent my_parking = new Intent(this, ParkingPayMainActivity.class);
                    startActivity(my_parking);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }


                break;
            case R.id.my_wallet_rl_xiangyang:
                //新版本我的钱包

                if (Cache.getUser() != null) {
                    Intent wallet = new Intent(this, MyNewWalletActivity.class);
                    startActivity(wallet);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }


                break;
            case R.id.invoice_rl_xiangyang:
                if (Cache.getUser() != null) {
                    //发票
                    Intent invoice = new Intent(this, InvoiceActivity.class);
                    startActivity(invoice);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }


                break;
            case R.id.my_recharge_rl_xiangyang:
                //充值
                if (Cache.getUser() != null) {
                    Intent wallet = new Intent(this, NewRechargeActivity.class);
                    startActivity(wallet);
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }


                break;
            // The user icon and the menu button share one action.
            case R.id.user_info_icon:
            case R.id.main_menu_ib:
                if (Cache.getUser() != null) {
                    startActivity(new Intent(HomeActivity.this, UserInfoActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }
                break;
            case R.id.main_msg_ib:
                if (Cache.getUser() != null) {
                    startActivity(new Intent(HomeActivity.this, MessageActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                }
                break;
            case R.id.about_as_icon:
                // Opens without any login check.
                Intent about_as_icon = new Intent(this, AboutUsActivity.class);
                startActivity(about_as_icon);
                break;
            case R.id.more_park:// 更多停车场
                // Posts an event on the default EventBus instead of opening a screen.
                AllEvents mAllEvents = new AllEvents(10, 2);
                EventBus.getDefault().post(mAllEvents);
                break;
            case R.id.more_news:
                Intent it = new Intent(this, HistoryRecordActivity.class);
                // Opens the history list with list_type 6.
                it.putExtra("list_type", 6);
                startActivity(it);
                break;
            default:
                break;
        }
    }

    @Override
    protected void setContentView() {
        // Gives the base class the title layout and the body layout ids.
        setLayoutTitleId(R.layout.title_main);
        setLayoutId(R.layout.activity_home_new);
    }

    @Override
    protected void initView() {
        // findViews must run before setOnListener, because setOnListener uses the views it binds.
        // The receiver then listens for connectivity changes and for the custom logout action.
        findViews();
        setOnListener();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.out.login.action");
        registerReceiver(myNetReceiver, filter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    private void getParksByLocation(double lat, double lng) {
        // 5000 * 10000 is 50,000,000, which fits in an int.
        int radius = (int) (5000 * 10000);
        ParkFunctionEx.queryParksByRegion(HomeActivity.this, lat, lng,
                radius, "0", 1, "100", "0", new RequestCallback() {

                    @Override
                    public void onResult(boolean isSuccess, Object object, int totle) {
                        if (HomeActivity.this == null)
                            return;

                        // refreshParks is set, but onRefreshComplete decides only on the banner
                        // and car flags, so park loading never holds back the refresh header.
                        refreshParks = true;
                        onRefreshComplete();
                        if (isSuccess) {
                            List<ParkModel> list = (List<ParkModel>) object;
                            // Every returned park is marked with park type 0 before the adapter
                            // gets the list. A non-empty result hides the no-data text; an empty
                            // one leaves its visibility unchanged.
                            for (ParkModel model : list) {
                                model.setParkType(0);
                            }
                            if (list != null && list.size() > 0) {
                                none_data.setVisibility(View.GONE);
                            }
                            parkAdapter.setDatas(list);
                        } else {
                            // On failure the callback object is the message string, shown as a
                            // toast.
                            String msg = (String) object;
                            Toast.makeText(HomeActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The logout action resets the car fragment with status 0. Any other action, such as a
     * connectivity change, makes it reload the main car.
     */
    private BroadcastReceiver myNetReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.out.login.action".equals(action)) {
                // 如果为退出登录，刷新车辆列表
                mCarFragment.setHolderByStatus(0);
            } else {
                // 如果为其他，刷新车辆列表
                mCarFragment.updateMainCar();

            }
        }
    };

    @Override
    public void onRefreshFinishListener() {
        refreshCars = true;
        onRefreshComplete();
    }

    /**
     * With a cached user, both banner and cars must be done; without one, the banner alone is
     * enough. Example: when logged in and the banner finishes first, nothing happens until the car
     * fragment reports. Then all three flags clear, the prompt hides and the refresh header
     * closes.
     */
    private void onRefreshComplete() {
        boolean isLogin = (Cache.getUser() != null);
        boolean isComplete = isLogin && refreshCars && refreshBanner;
        if (!isLogin) {
            isComplete = refreshBanner;
        }
        if (isComplete) {
            refreshParks = false;
            refreshCars = false;
            refreshBanner = false;
            hidePrompt();
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Orders news by numeric input time, newest first. Example: times 200 and 100 compare to -1,
     * so the item with 200 comes first; equal times compare to 0.
     */
    private class NewsOrder implements Comparator<NewsModel> {

        @Override
        public int compare(NewsModel lhs, NewsModel rhs) {
            return lhs.getInputtime() > rhs.getInputtime() ? -1 : lhs.getInputtime() == rhs.getInputtime() ? 0 : 1;
        }

    }

}
