/*
 * Shows one parking lot's details: a photo carousel, name, score, free spaces, the latest
 * comments, favorite state, day and night fee tables and quoted costs for 1, 3 and 5 hours.
 * onCreate reads the intent extras and requests the lot detail; replies reach mHandler keyed by
 * msg.what, which stores parkModel and starts follow-up queries for favorite state, comments and
 * photos. onResume separately fetches the fee index list, the billing rules and the fee photo
 * through callbacks, and either list arriving calls setParkFeeUI, which renders only once both are
 * non-empty. collectFlag and IndexOfTtsPlay hold the state that decides what the favorite and
 * voice buttons do on each click.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.CommentListAdapter;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSPlayerListener;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.CollectModel;
import com.lanlatro.epark.wuzhong.model.CustIdentityFileModel;
import com.lanlatro.epark.wuzhong.model.ParkBilling;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.ParkScoreChangedModel;
import com.lanlatro.epark.wuzhong.model.Park_FeeIndex;
import com.lanlatro.epark.wuzhong.model.RemarkModel;
import com.lanlatro.epark.wuzhong.model.ServiceApplyModel;
import com.lanlatro.epark.wuzhong.model.SlidingPictureModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.FeeUtil;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.ViewPagerActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ParkingReservationActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.RoundImageView;
import com.ice.util.ICESystem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:停车场详情
 */
public class ParkInfoActivity extends BaseActivity {
    /**
     * Keys of the intent extras read in initData; TAG_PARK_CODE and TAG_PARK_NAME are also reused
     * as keys when starting the correction screen.
     */
    public static String TAG_PARK_CODE = "parkCode";
    public static String TAG_PARK_ID = "parkId";
    public static String TAG_PARK_NAME = "parkName";
    public static String TAG_CUST_ID = "custId";
    public static String TAG_COLLECT = "collect";

    /**
     * 发布评论的请求码
     */
    public static final int REQUEST_CODE_COMMENT_RELEASE = 0;

    // 照片展示
    private ViewPager vprPictureShow; // 图片展示ViewPager
    private RadioGroup lltPictureProgress; // 图片轮播指示标记
    private TextView tvParkInfoName; // 停车场名称
    private RatingBar rbParkInfoScore;
    private TextView tvParkInfoScore; // 分数
    private TextView tvParkInfoAddress; // 地址
    private ImageView ivParkInfoP; // P标志
    private TextView tvParkInfoNum; // 空车位数
    private TextView tvParkInfoNavigation; // 导航标志
    private TextView tvParkInfoStandard;
    private TextView tvParkInfoCard; // 畅停卡标识
    private TextView btnParkInfoBroadcast; // 语音播报标识
    private TextView btnParkInfoComment; // 评论标识
    private ImageView btnParkInfoCollect; // 收藏标识
    private TextView btnParkInfoCorrect; // 纠错标识
    private TextView tvParkInfoMore; // 评论更多标识
    private TextView tvParkInfoCommentNone; // 暂无评论标志
    private TextView tvParkInfoCommentsNum; // 评论数量标志
    private ListView lvParkInfoComments; // 评论列表

    private RelativeLayout rltNoNet; // 无网络显示
    private TextView tvOrder;//预约按钮
    private TextView order_park_seat;//预约车位
    /**
     * Created in initListeners; getPhotos later replaces its pages with the loaded photo URLs.
     */
    private MyViewPagerAdapter mMyViewPagerAdapter;

    /**
     * Shared TTS instance; the status listener registered in initListeners is set on this same
     * object, so its callbacks update this screen's voice button.
     */
    private IflytekTTSFunction tts = IflytekTTSFunction.getInstance();
    /**
     * Last player status reported by the TTS listener. The code treats 1 and 4 as stopped and
     * every other value as playing; starting at 1 means the first click plays.
     */
    private int IndexOfTtsPlay = 1;//播报的状态
    private ParkFunctionEx parkFunction;
    /**
     * Null until the detail reply (msg.what 5) arrives; every click handler that needs the lot
     * checks it first.
     */
    private ParkModel parkModel;
    /**
     * First favorite record from the msg.what 9 reply; deleteCollect prefers its collect id over
     * parkId.
     */
    private CollectModel model;//收藏参数
    /**
     * 0 means not a favorite, 1 means favorite. Seeded from the TAG_COLLECT extra, set to 1 by
     * handler cases 7 and 9 and reset to 0 by a successful deleteCollect.
     */
    private int collectFlag = 0;
    private CommentListAdapter commentListAdapter;
    /**
     * Key for the detail, fee index, billing and fee photo queries; when it is null none of them
     * run.
     */
    private String parkCode;
    /**
     * Fallback id passed to deleteCollect when no favorite record has been loaded into model.
     */
    private String parkId;
    /**
     * Passed along with parkCode on every detail query.
     */
    private String custId;

    /**
     * 用来标记是否评论发布成功（加载后调用查询评论列表接口是异步的，与界面跳转顺序不能保证）
     */
    private boolean commentReleaseSuccess = false;

    /**
     * Left empty; this class supplies its layout id through setICEContentView instead.
     */
    @Override
    protected void setContentView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first: the adapter built in initListeners clears lltPictureProgress
        // in its constructor, and initData sets the favorite icon on btnParkInfoCollect.
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 回到界面时刷新收藏状态及收费信息
        if (Cache.getUser() != null &&
                parkModel != null && collectFlag == 0) {
            // Runs only when logged in, the detail is loaded and the lot is not yet flagged as a
            // favorite, so returning from the login screen picks up the favorite state. The park
            // id must be a numeric string for Integer.parseInt; the reply arrives as msg.what 9.
            parkFunction.queryParkCollectInfo(Cache.getUser().getMemberId(), 0,
                    Integer.parseInt(parkModel.getId()), 0, 1, mHandler);
        }

        // The three fee-related requests run on every resume, so the fee tables and the fee photo
        // are reloaded each time the screen comes back.
        if (!TextUtils.isEmpty(parkCode)) {
            ParkFunctionEx.getParkFeeIndexInfo(this, parkCode, new RequestCallback() {
                @Override
                public void onResult(boolean success, Object results, int taskId) {
                    if (success) {
                        // Both this callback and the billing one store into shared fields and call
                        // setParkFeeUI; since that method returns until both lists are non-empty,
                        // whichever arrives second draws the tables.
                        indexs = (List<Park_FeeIndex>) results;
                        if (indexs != null && indexs.size() > 0) {
                            setParkFeeUI();
                        }
                    }
                }
            });
            ParkFunctionEx.getParkBilling(this, parkCode, new RequestCallback() {
                @Override
                public void onResult(boolean success, Object results, int taskId) {
                    if (success) {
                        billings = (List<ParkBilling>) results;
                        if (billings != null && billings.size() > 0) {
                            setParkFeeUI();
                        }
                    }
                }
            });
            ShareParkingFunction.queryParkFeePhoto(this, parkCode, new RequestCallback() {
                @Override
                public void onResult(boolean success, Object results, int taskId) {
                    if (ParkInfoActivity.this == null) return;
                    // Hides any loading prompt whatever the outcome of this request.
                    hidePrompt();
                    if (success) {
                        BaseModel<ServiceApplyModel> resultModel = (BaseModel<ServiceApplyModel>) results;
                        if (resultModel != null) {
                            // The photo is shown only when the server code is 200 and the message
                            // is exactly "success"; otherwise feePhoto keeps its current image.
                            if (resultModel.getCode() == 200 && "success".equals(resultModel.getMsg())) {
                                String url = resultModel.getData().getPhoneUrl();
                                // Uses the activity's options field, not the adapter's options, so
                                // a failed load falls back to the park_img_none1 image configured
                                // there.
                                ImageLoader.getInstance().displayImage(url, feePhoto,
                                        ParkInfoActivity.this.options);
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground resets the voice button to its idle icon and stops speech, so
        // playback does not continue behind another screen.
        if (tts != null) {// 当停止的时候把语音播报的音控件状态改变
            Drawable draw = getResources().getDrawable(R.drawable.ttcxiangqing_voice);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            btnParkInfoBroadcast.setCompoundDrawables(null, draw, null, null);
            tts.stopPlayerSound();
        }

    }

    /**
     * 开始绘制界面.
     *
     * @param mainContentView 父界面
     */
    @Override
    public void setICEContentView(Activity mainContentView) {
        // The layout id and the no-network popup layout are registered before the base class
        // builds the content view.
        setLayoutId(R.layout.activity_park_info);
        getLayoutPopupIds().add(R.layout.please_no_net);
        super.setICEContentView(mainContentView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the comment-release result is handled; any other request code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_COMMENT_RELEASE:
                if (resultCode == RESULT_OK) {
                    // While offline nothing is refreshed, so the new comment and score appear only
                    // after a later reload.
                    if (ICESystem.getNetworkState() == -1) {
                        return;
                    }
                    if (parkModel != null) {
                        // Reloads the first five comments (reply msg.what 50) so the new comment
                        // appears in the list.
                        parkFunction.queryParkComment("0", parkModel.getId(), 0, 5, mHandler);
                        // Set before the detail query so that, whenever its reply reaches case 5,
                        // the handler takes the score-only branch instead of refilling the whole
                        // screen and re-running the follow-up queries.
                        commentReleaseSuccess = true;
                        parkFunction.queryParkDetail(parkCode, custId, 0, 1, mHandler);
                    }
                }
                break;
        }
    }

    // 初始化引用的View
    private void initViews() {
        // Binds every view by id; listeners set later and the handler all assume these fields are
        // non-null.
        vprPictureShow = (ViewPager) findViewById(R.id.vprPictureShow);
        lltPictureProgress = (RadioGroup) findViewById(R.id.lltPictureProgress);
        tvParkInfoName = (TextView) findViewById(R.id.tvParkInfoName);
        rbParkInfoScore = (RatingBar) findViewById(R.id.rbParkInfoScore);
        tvParkInfoScore = (TextView) findViewById(R.id.tvParkInfoScore);
        tvParkInfoAddress = (TextView) findViewById(R.id.tvParkInfoAddress);
        ivParkInfoP = (ImageView) findViewById(R.id.ivParkInfoP);
        tvParkInfoNum = (TextView) findViewById(R.id.tvParkInfoNum);
        tvParkInfoNavigation = (TextView) findViewById(R.id.tvParkInfoNavigation);
        tvParkInfoStandard = (TextView) findViewById(R.id.tvParkInfoStandard);
        tvParkInfoCard = (TextView) findViewById(R.id.tvParkInfoCard);
        btnParkInfoBroadcast = (TextView) findViewById(R.id.btnParkInfoBroadcast);
        btnParkInfoComment = (TextView) findViewById(R.id.btnParkInfoComment);
        btnParkInfoCollect = (ImageView) findViewById(R.id.btnParkInfoCollect);
        btnParkInfoCorrect = (TextView) findViewById(R.id.btnParkInfoCorrect);
        tvParkInfoMore = (TextView) findViewById(R.id.tvParkInfoMore);
        tvParkInfoCommentNone = (TextView) findViewById(R.id.tvParkInfoCommentNone);
        tvParkInfoCommentsNum = (TextView) findViewById(R.id.tvParkInfoCommentsNum);

        order_park_seat = (TextView) findViewById(R.id.order_park_seat);
        lvParkInfoComments = (ListView) findViewById(R.id.lvParkInfoComments);
        rltNoNet = (RelativeLayout) findViewById(R.id.rltNoNet);
        tvOrder = (TextView) findViewById(R.id.tvOrder);

        // 停车场详情界面
        feePhoto = (RoundImageView) findViewById(R.id.ivFeephoto);
        txtName = (TextView) findViewById(R.id.txtName);
        txtParkSeatInfo = (TextView) findViewById(R.id.txtParkSeatInfo);
        address = (TextView) findViewById(R.id.address);
        park_fee_desc = (TextView) findViewById(R.id.park_fee_desc);
        go_to_there = (TextView) findViewById(R.id.go_to_there);
        title_one = (TextView) findViewById(R.id.title_one);
        title_two_value = (TextView) findViewById(R.id.title_two_value);
        title_three_value = (TextView) findViewById(R.id.title_three_value);
        title_four_value = (TextView) findViewById(R.id.title_four_value);
        title_five_value = (TextView) findViewById(R.id.title_five_value);
        fee_times_one = (TextView) findViewById(R.id.fee_times_one);
        fee_times_two = (TextView) findViewById(R.id.fee_times_two);
        fee_times_three = (TextView) findViewById(R.id.fee_times_three);
        fee_times_four = (TextView) findViewById(R.id.fee_times_four);
        fee_times_five = (TextView) findViewById(R.id.fee_times_five);
        fee_times_one_value_small = (TextView) findViewById(R.id
                .fee_times_one_value_small);
        fee_times_two_value_small = (TextView) findViewById(R.id
                .fee_times_two_value_small);
        fee_times_three_value_small = (TextView) findViewById(R.id
                .fee_times_three_value_small);
        fee_times_four_value_small = (TextView) findViewById(R.id
                .fee_times_four_value_small);
        fee_times_five_value_small = (TextView) findViewById(R.id
                .fee_times_five_value_small);
        fee_times_one_value_large = (TextView) findViewById(R.id
                .fee_times_one_value_large);
        fee_times_two_value_large = (TextView) findViewById(R.id
                .fee_times_two_value_large);
        fee_times_three_value_large = (TextView) findViewById(R.id
                .fee_times_three_value_large);
        fee_times_four_value_large = (TextView) findViewById(R.id
                .fee_times_four_value_large);
        fee_times_five_value_large = (TextView) findViewById(R.id
                .fee_times_five_value_large);

        fee_times_one_large = (TextView) findViewById(R.id
                .fee_times_one_large);
        fee_times_two_large = (TextView) findViewById(R.id
                .fee_times_two_large);
        fee_times_three_large = (TextView) findViewById(R.id
                .fee_times_three_large);
        fee_times_four_large = (TextView) findViewById(R.id
                .fee_times_four_large);
        fee_times_five_large = (TextView) findViewById(R.id
                .fee_times_five_large);
        remark = (TextView) findViewById(R.id.remark);

        //返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //去停车场
        go_to_there.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation from this button uses mModel, set by updateUI, while the other
                // navigation button uses parkModel; both refer to the same detail object.
                go2Park();
            }
        });
        // The card entry is hidden, so its click listener in initListeners is not reachable while
        // the view stays gone.
        tvParkInfoCard.setVisibility(View.GONE);

    }
    /**
     * 去停车场
     */
    private void go2Park() {
        // mModel stays null until the detail reply arrives, so clicking early only shows a toast.
        if (mModel == null) {
            Toast.makeText(ParkInfoActivity.this, "缺少停车场参数!", Toast.LENGTH_SHORT).show();
            return;
        }
        //当前位置
        LocationFunction locationFunction = LocationFunction.getInstance();
        // Without a current location fix the click does nothing and shows no message.
        if (locationFunction.getLocation() == null) {
            return;
        }
        // Routes from the current latitude and longitude to the lot's coordinates; the NaviLatLng
        // arguments are latitude first, then longitude.
        AmapNavigationFunction.getInstance().startNavigation(
                new NaviLatLng(locationFunction.getLocation().getLatitude(), locationFunction.getLocation().getLongitude())
                , new NaviLatLng(mModel.getLat(), mModel.getLng()), ParkInfoActivity.this);
    }
    private void initListeners() {
        // Constructing the adapter calls setData(null), which adds one placeholder page and clears
        // the indicator radios, so the pager has content before any photo loads.
        mMyViewPagerAdapter = new MyViewPagerAdapter(this);
        vprPictureShow.setAdapter(mMyViewPagerAdapter);
        // 图片切换时同步指示标记
        vprPictureShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //变换图片时调用
            @Override
            public void onPageSelected(int arg0) {
                // Indicator radios share page indices; with only the placeholder page there are no
                // radios, getChildAt returns null and nothing is checked.
                View radio = lltPictureProgress.getChildAt(arg0);
                if (radio != null) {
                    lltPictureProgress.check(radio.getId());
                }
            }

            //状态改变时时调用
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            //正在滚动过程中调用
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });

        // 导航
        tvParkInfoNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works only after the detail has loaded and a location fix exists; otherwise the
                // click is silently ignored.
                if (parkModel != null) {
                    AmapNavigationFunction navigationFunction = AmapNavigationFunction.getInstance();
                    LocationFunction locationFunction = LocationFunction.getInstance();
                    AMapLocation posNow = locationFunction.getLocation();
                    if (posNow == null) {
                        return;
                    }
                    navigationFunction.startNavigation(
                            new NaviLatLng(posNow.getLatitude(), posNow.getLongitude()),
                            new NaviLatLng(parkModel.getLat(), parkModel.getLng()),
                            ParkInfoActivity.this);
                }
            }
        });
        // 畅停卡标识
        tvParkInfoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card click only sends users who are not logged in to the login screen;
                // logged-in users get no action here.
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(ParkInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // 语音播放标识
        btnParkInfoBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parkModel != null) {
                    playVoice();
                }
            }
        });

        // 预约按钮
        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reservation needs login; the whole parkModel travels as the "park_model" extra,
                // so ParkModel must be storable in an Intent.
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(ParkInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    if (parkModel != null) {
                        Intent intent = new Intent(ParkInfoActivity.this, ParkingReservationActivity
                                .class);
                        intent.putExtra("park_model", parkModel);
                        startActivity(intent);
                    }
                }
            }
        });

        // 评论
        btnParkInfoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(ParkInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    if (parkModel != null) {
                        Intent intent = new Intent(ParkInfoActivity.this, CommentReleaseActivity.class);
                        // The extra named "parkCode" carries the park id, not park_code, matching
                        // the id that tvParkInfoMore passes to the comment list.
                        intent.putExtra("parkCode", parkModel.getId());
                        intent.putExtra("parkName", parkModel.getName());
                        // Started for a result so onActivityResult can refresh comments and the
                        // score after a successful release.
                        startActivityForResult(intent, REQUEST_CODE_COMMENT_RELEASE);
                    }
                }
            }
        });

        // 收藏
        btnParkInfoCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(ParkInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    // Toggle: when not a favorite and the detail is loaded, add it; when already a
                    // favorite, delete it. Offline adds are silently skipped.
                    if (parkModel != null && collectFlag == 0) {
                        if (ICESystem.getNetworkState() == -1) {
                            return;
                        }
                        // The second argument is 1 here, while the favorite-state queries pass 0;
                        // the reply arrives as msg.what 7.
                        parkFunction.collectParkInfo(Cache.getUser().getMemberId(), 1, Integer.parseInt(parkModel.getId()), mHandler);
                    } else if (collectFlag == 1) {
                        deleteCollect();
                    }
                }
            }
        });

        // 纠错
        btnParkInfoCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(ParkInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                } else if (parkModel != null) {
                    Intent intent = new Intent(ParkInfoActivity.this, ParkInfoCorrectActivity.class);
                    // Correction is keyed by park_code, unlike the comment screens, which receive
                    // the park id.
                    intent.putExtra(TAG_PARK_CODE, parkModel.getPark_code());
                    intent.putExtra(TAG_PARK_NAME, parkModel.getName());
                    startActivity(intent);
                }
            }
        });

        // 评论包含多条
        tvParkInfoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParkInfoActivity.this, CommentListActivity.class);
                // Opens the full comment list even before the detail loads, in which case the
                // extra is null.
                intent.putExtra("parkCode", parkModel != null ? parkModel.getId() : null);
                startActivity(intent);
            }
        });
        // 设置语音播报的状态监听
        tts.setIflytekTTSPlayerListener(new IflytekTTSPlayerListener() {

            @Override
            public void playerStatus(int playerStatus) {

                // Stores every reported status so playVoice can decide between starting and
                // stopping; statuses 1 and 4 show the idle icon, all others the playing icon.
                IndexOfTtsPlay = playerStatus;
                if (IndexOfTtsPlay != 1 && IndexOfTtsPlay != 4) {
                    // 播放中
                    Drawable draw = getResources().getDrawable(
                            R.drawable.ttcxiangqing_voice_ing);
                    draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                    btnParkInfoBroadcast.setCompoundDrawables(null, draw, null, null);
                } else {
                    // 播放停止
                    Drawable draw = getResources().getDrawable(
                            R.drawable.ttcxiangqing_voice);
                    draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                    btnParkInfoBroadcast.setCompoundDrawables(null, draw, null, null);
                }
            }
        });

        //预约车位
        order_park_seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the seat-sharing screen without any extras about this lot.
                Intent intent = new Intent(ParkInfoActivity.this, SeatShareActivity
                        .class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the 10-second carousel timer; onStop removes it so no callbacks run while the
        // screen is stopped.
        vprPictureShow.postDelayed(runPicture, 10 * 1000);
    }

    @Override
    protected void onStop() {
        vprPictureShow.removeCallbacks(runPicture);
        super.onStop();
    }

    //轮播图定时切换
    private Runnable runPicture = new Runnable() {

        @Override
        public void run() {

            // The adapter always holds at least one page, because setData adds a placeholder when
            // there are no URLs.
            int count = vprPictureShow.getAdapter().getCount();
            if (count > 1) {
                // Advances and wraps around: with 3 photos and current item 2, (2 + 1) % 3 = 0
                // returns to the first photo.
                int cur = (vprPictureShow.getCurrentItem() + 1) % count;
                vprPictureShow.setCurrentItem(cur, true);
            }

            // Re-posts even when there is one page, so photos loaded later start rotating without
            // restarting the timer.
            vprPictureShow.postDelayed(this, 10 * 1000);
        }
    };

    // 播放语音
    private void playVoice() {

        // Toggle based on the last reported status: when stopped (1 or 4), switch to the playing
        // icon and build the text; otherwise switch to the idle icon, stop speech and return.
        if (IndexOfTtsPlay == 1 || IndexOfTtsPlay == 4) {
            Drawable draw = getResources().getDrawable(R.drawable.ttcxiangqing_voice_ing);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            btnParkInfoBroadcast.setCompoundDrawables(null, draw, null, null);
        } else {
            // 正在播放时点击则停止播放
            Drawable draw = getResources().getDrawable(R.drawable.ttcxiangqing_voice);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            btnParkInfoBroadcast.setCompoundDrawables(null, draw, null, null);
            tts.stopPlayerSound();
            return;
        }

        // The spoken text is assembled piece by piece: lot type (ptype 1 is roadside, any other
        // value indoor), name, distance, free time, free spaces, fee standard and supported
        // services.
        String placesInfo = "";
        if (parkModel.getPtype() == 1) {
            placesInfo = "路边停车场，";
        } else {
            placesInfo = "室内停车场，";
        }
        placesInfo += parkModel.getName() + "。";

        // Distance comes from Tool.getShortDistance with longitude before latitude for both points
        // and 2 as the last argument.
        AMapLocation posNow = LocationFunction.getInstance().getLocation();
        double latiDouble_now = posNow.getLatitude();
        double lontiDouble_now = posNow.getLongitude();
        placesInfo += "距离"
                + Tool.getShortDistance(lontiDouble_now, latiDouble_now,
                parkModel.getLng(), parkModel.getLat(), 2) + ",";

        // Subtype 4 is handled as a free lot: the free-time sentence is skipped and the fee
        // sentence becomes the free wording. A free time or free count of -1 is left out.
        if (parkModel.getSubtype() != 4) {

            if (parkModel.getFreetime() != -1) {
                placesInfo += "免费时长"
                        + parkModel.getFreetime() + "分钟，";
            }
        }
        if (parkModel.getFree_num() != -1) {
            placesInfo += "剩余空车位" + parkModel.getFree_num() + "个，";
        }
        if (parkModel.getSubtype() == 4) {
            placesInfo += "停车场收费标准免费。";
        } else {
            // A fee description of "-" is left out of the spoken text.
            if (!"-".equals(parkModel.getFeedesc())) {
                placesInfo += "停车场收费标准" + parkModel.getFeedesc() + "。";
            }
        }
        // Each supported service adds a leading comma; with both flags "1" the suffix is
        // ",畅停卡,车位预约", and when neither flag is set the services sentence is omitted.
        String other = "";
        if ("1".equals(parkModel.getMembercarflag())) {
            other = "," + "畅停卡";
        }
        if ("1".equals(parkModel.getIslockfix())) {
            other += "," + "车位预约";
        }
        if (!"".equals(other)) {
            placesInfo += "支持服务" + other + "。";
        }
        // Playback status changes come back through the listener set in initListeners, which keeps
        // the icon in step.
        tts.playerSound(placesInfo);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // parkFunction is created before any request; onResume and the handler both depend on it.
        parkFunction = new ParkFunctionEx();
        Intent intent = getIntent();
        parkCode = intent.getStringExtra(TAG_PARK_CODE);
        parkId = intent.getStringExtra(TAG_PARK_ID);
        custId = intent.getStringExtra(TAG_CUST_ID);

        // A caller that already knows the lot is a favorite passes 1, which shows the selected
        // icon immediately and suppresses the favorite-state queries.
        collectFlag = intent.getIntExtra(TAG_COLLECT, 0);
        if (collectFlag == 1) {
            Drawable draw = getResources().getDrawable(R.drawable.ttcxiangqing_collected);
            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
            btnParkInfoCollect.setImageResource(R.drawable.park_info_collect_selected);
        }

        // Without a park code no detail is requested, and onResume skips the fee queries too, so
        // the screen keeps its placeholders.
        if (parkCode == null) {
            return;
        }
        // A network state of -1 is treated as offline: the no-network layout is shown and no
        // request is made.
        if (ICESystem.getNetworkState() == -1) {  // 提示无网络
            rltNoNet.setVisibility(View.VISIBLE);
            return;
        }

        // 获得停车场的详细信息
        showPrompt("加载中。。。");
        parkFunction.queryParkDetail(parkCode, custId, 0, 1, mHandler);
    }

    private void fillNum(ParkModel parkModel) {
        // The icon comes from Tool.getShowTypeResource using type, subtype, free and total spaces;
        // the count's background follows it, using the surplus background only when that icon is
        // the surplus image.
        int resId = Tool.getShowTypeResource(parkModel.getPtype(),
                parkModel.getSubtype(), parkModel.getFree_num(), parkModel.getCapacity_num());
        ivParkInfoP.setBackgroundResource(resId);

        if (R.drawable.icon_map_surplus_img == resId) {
            tvParkInfoNum.setBackgroundResource(R.drawable.icon_map_surplus);
        } else {
            tvParkInfoNum.setBackgroundResource(R.drawable.icon_map_kong);
        }
        // A free count of -1 is shown as "-". Example: free 12 of 80 renders "12/80" with 12
        // colored by Tool.getParkSpacesColor and "/80" in grey, while free -1 renders "-/80".
        String freeNum = (parkModel.getFree_num() == -1) ? "-" : parkModel.getFree_num() + "";
        String countNumer = "<font color=\"" + Tool.getParkSpacesColor(
                parkModel.getFree_num(), parkModel.getCapacity_num()) + "\">" + freeNum + "</font>"
                + "<font color=\"#999999\">" + "/" + parkModel.getCapacity_num() + "</font>";
        tvParkInfoNum.setText(Html.fromHtml(countNumer));
    }

    /**
     * 取消收藏
     */
    private void deleteCollect() {
        // Deleting needs a logged-in user and either a loaded favorite record or a parkId extra;
        // otherwise nothing happens.
        if (Cache.getUser() == null) {
            return;
        }
        if (model == null && parkId == null) {//当收藏的参数都为空的时候
            return;
        }
        showPrompt("");
        // The id sent is the loaded record's collect id when case 9 found one, else the parkId
        // from the intent.
        ParkFunctionEx.deleteCollect(ParkInfoActivity.this, null == model ? parkId : model.getCollectId(),
                Cache.getUser().getMemberId(), new RequestCallback() {
                    @Override
                    public void onResult(boolean success, Object results, int taskId) {
                        hidePrompt();
                        if (success) {
                            Toast.makeText(ParkInfoActivity.this, "取消收藏成功!", Toast.LENGTH_SHORT).show();
                            Drawable draw = getResources().getDrawable(R.drawable.ttcxiangqing_collect);
                            draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                            btnParkInfoCollect.setImageResource(R.drawable.park_info_collect);
                            // Resetting the flag makes the next favorite click add the lot again.
                            collectFlag = 0;
                        } else {
                            Toast.makeText(ParkInfoActivity.this, "取消收藏失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void fillScore(int score) {
        // The rating bar gets the raw score, while the text caps it at 5: a score of 7 shows "5分"
        // and 3 shows "3分".
        rbParkInfoScore.setRating(score);
        String scoreStr = score > 5 ? "5" : score + "";
        tvParkInfoScore.setText(scoreStr + "分");
    }

    /**
     * Receives every ParkFunctionEx reply for this screen on the main thread: 5 detail, 9 favorite
     * state, 50 comments, 7 add-favorite result, 4002 photos, and 0, 1, 2 for network error,
     * server message and timeout.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            hidePrompt();
            switch (msg.what) {

                // 停车场详情
                case 5:
                    // Reached both for the initial load and for the refresh after a comment
                    // release; commentReleaseSuccess decides which branch below runs.
                    parkModel = (ParkModel) msg.obj;
                    if (parkModel != null) {
                        /** 是否显示短租，显示，不显示 */
                        if ("1".equals(parkModel.getShare_state())) {
                            tvOrder.setVisibility(View.VISIBLE);
                        } else {
                            tvOrder.setVisibility(View.GONE);
                        }
                        updateUI(parkModel);
                    }
                    // After a comment release only the score is refreshed and a
                    // ParkScoreChangedModel is posted on EventBus, so subscribers can update this
                    // lot's score without reloading.
                    if (commentReleaseSuccess) {
                        fillScore(parkModel.getScore());
                        EventBus.getDefault().post(new ParkScoreChangedModel(parkModel.getPark_code(), parkModel.getScore()));
                    } else {
                        tvParkInfoName.setText(parkModel.getName());
                        // An address of "-1" is shown as "-".
                        tvParkInfoAddress.setText(("-1".equals(parkModel.getAddress()) ? "-" : parkModel.getAddress()));
                        tvParkInfoStandard.setText(parkModel.getFeedesc());

                        fillNum(parkModel);
                        fillScore(parkModel.getScore());
                        // 获取当前停车场是否收藏
                        if (Cache.getUser() != null && collectFlag == 0) {
                            parkFunction.queryParkCollectInfo(Cache.getUser().getMemberId(), 0,
                                    Integer.parseInt(parkModel.getId()), 0, 1, mHandler);
                        }
                        // Loads the first five comments; the reply arrives as case 50.
                        parkFunction.queryParkComment("0", parkModel.getId(), 0, 5, mHandler);
                        /* 在查询停车场详情后调用查询整片区域接口，获取停车场图片资源 */
                        parkFunction.queryCustIdentityFile(parkModel.getId(), "6", mHandler);
                    }
                    break;

                // 查询收藏信息
                case 9:
                    // Only the first record is kept; an empty or null list leaves the flag and
                    // icon unchanged.
                    hidePrompt();
                    List<CollectModel> models = (List<CollectModel>) msg.obj;
                    if (models != null && models.size() > 0) {
                        model = models.get(0);
                        Drawable draw = getResources().getDrawable(R.drawable.ttcxiangqing_collected);
                        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                        btnParkInfoCollect.setImageResource(R.drawable.park_info_collect_selected);
                        collectFlag = 1;
                    }
                    break;

                // 查询评论列表
                case 50:
                    // With no comments the handler returns early, leaving the "no comment" label
                    // visible and the count unchanged.
                    List<RemarkModel> pageList = (List<RemarkModel>) msg.obj;
                    // 是否有评论，暂无评论与评论图标
                    if (pageList == null || pageList.size() <= 0) {
                        return;
                    } else {
                        tvParkInfoCommentsNum.setText(getResources()
                                .getString(R.string.park_user_comment) + "(" + pageList.get(0).getRemarkTotal() + ")");
                        tvParkInfoCommentNone.setVisibility(View.GONE);
                        // A new adapter replaces the list each time, so a reload after a comment
                        // release shows the fresh page.
                        commentListAdapter = new CommentListAdapter(ParkInfoActivity.this, pageList);
                        lvParkInfoComments.setAdapter(commentListAdapter);
                    }
                    break;

                case 0:
                    hidePrompt();
                    Toast.makeText(ParkInfoActivity.this, getResources()
                                    .getString(R.string.net_error),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    hidePrompt();
                    // For case 1 the server's message text travels in msg.obj and is shown as is.
                    String result = (String) msg.obj;
                    Toast.makeText(ParkInfoActivity.this, result,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    hidePrompt();
                    Toast.makeText(ParkInfoActivity.this, getResources()
                                    .getString(R.string.connect_time_out),
                            Toast.LENGTH_SHORT).show();
                    break;

                // 收藏返回
                case 7:
                    Bundle data = msg.getData();
                    // The result travels in the message Bundle: msg_code "0" means success, and
                    // any other code shows msg_text.
                    if (data.getString("msg_code").equals("0")) {
                        Drawable draw = getResources().getDrawable(R.drawable.ttcxiangqing_collected);
                        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                        btnParkInfoCollect.setImageResource(R.drawable.park_info_collect_selected);
                        collectFlag = 1;
                        Toast.makeText(ParkInfoActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        if (Cache.getUser() != null) {
                            showPrompt("");
                            // Re-queries the favorite state so case 9 loads the new record into
                            // model, giving deleteCollect the collect id it prefers.
                            parkFunction.queryParkCollectInfo(Cache.getUser().getMemberId(), 0,
                                    Integer.parseInt(parkModel.getId()), 0, 1, mHandler);
                        }
                    } else {
                        Toast.makeText(ParkInfoActivity.this, data.getString("msg_text"), Toast.LENGTH_SHORT).show();
                    }
                    break;

                // 照片数据
                case 4002:
                    List<CustIdentityFileModel> sets = (List<CustIdentityFileModel>) msg.obj;
                    // Photos for the carousel, requested right after the detail loaded.
                    getPhotos(sets);
                    break;
            }
        }
    };

    /**
     * 改变图片
     *
     * @param ss 返回轮播图片信息的list
     */
    private void getPhotos(List<CustIdentityFileModel> ss) {
        // A null list leaves the carousel as it is; an empty list resets it to the placeholder
        // page through setData.
        if (ss != null) {
            List<SlidingPictureModel> mSliding = new ArrayList<>();
            ArrayList<String> urls = new ArrayList<>();
            for (CustIdentityFileModel model : ss) {
                // Every file URL is normalised by CommUtils.dealWithImageUrl before being used as
                // a page and passed to the full-screen viewer.
                String url = CommUtils.dealWithImageUrl(model.getFileUrl());
                urls.add(url);
                SlidingPictureModel sliding = new SlidingPictureModel();
                sliding.setPhotoPath(url);
                mSliding.add(sliding);
            }
            // setData rebuilds the page views and indicator radios; notifyDataSetChanged then
            // makes the pager recreate its pages, since getItemPosition returns POSITION_NONE.
            this.mMyViewPagerAdapter.setData(urls);

            mMyViewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新整个界面的数据
     *
     * @param parkModel
     */
    private void updateUI(ParkModel parkModel) {
        // Stores the model for go2Park and fills the card's name, seat counts and address.
        mModel = parkModel;
        txtName.setText(parkModel.getName());
        txtParkSeatInfo.setText(Html.fromHtml("总车位:<font color=\"#007ac8\">" +
                parkModel.getCapacity_num() + "个</font> " +
                "剩余车位:<font color=\"#007ac8\">" + parkModel.getFree_num() + "个"));
        address.setText(parkModel.getAddress());
    }


    private void setParkFeeUI() {
        // Both lists are filled by separate callbacks in onResume; drawing waits until both are
        // non-empty, whichever arrives last.
        if (billings == null || indexs == null || billings.size() <= 0 || indexs.size() <= 0) {
            return;
        }
        // 取最后一个收费索引
        Park_FeeIndex feeIndex = indexs.get(indexs.size() - 1);

        int index = -1;
        for (int i = 0; i < billings.size(); i++) {
            ParkBilling billing = billings.get(i);
            // Each billing's day and night times are rewritten in place through
            // Tool.formatTimeToString before being sliced below.
            billing.setD_begin(Tool.formatTimeToString(billing.getD_begin()));
            billing.setD_end(Tool.formatTimeToString(billing.getD_end()));

            billing.setN_begin(Tool.formatTimeToString(billing.getN_begin()));
            billing.setN_end(Tool.formatTimeToString(billing.getN_end()));


            Log.e("gcl", "d_bgein=: " + billing.getD_begin() + " d_end=: " + billing.getD_end());
            //只取小车停车的收费标准
            if (feeIndex.getId() == billing.getIndex_id() && billing.getCartype() == 1) {

                String begin_d = billing.getD_begin();
                // The formatted times must be at least four characters, hours then minutes: "0730"
                // becomes "07:30".
                String begin_d_h = begin_d.substring(0, 2);
                String begin_d_m = begin_d.substring(2, 4);

                String end_d = billing.getD_end();
                String end_d_h = end_d.substring(0, 2);
                String end_d_m = end_d.substring(2, 4);

                //白天价格
                if (billing.getD_type() == 1) {

                    fee_times_one.setText(begin_d_h + ":" + begin_d_m + "-" + end_d_h + ":" + end_d_m);
                    fee_times_one_value_small.setText(billing.getD_once() + "元/次");
                } else if (billing.getD_type() == 2) {

                    fee_times_one.setText(begin_d_h + ":" + begin_d_m + "-" + end_d_h + ":" + end_d_m);
                    fee_times_one_value_small.setText(billing.getD_price1() + "元/小时");
                } else if (billing.getD_type() == 3) {
                    // Tier lengths are in minutes and labels use integer hours: cycle times 120
                    // and 60 give "2小时以内" and "2-3小时内", while 90 minutes would show as 1 hour.
                    fee_times_one.setText((billing.getD_cycletime1() / 60) + "小时以内");
                    fee_times_one_value_small.setText(billing.getD_price1() + "元/" + billing.getD_unittime1() + "分钟");

                    // A tier row is filled only when its cycle time is positive; rows for missing
                    // tiers keep their previous text.
                    if (billing.getD_cycletime2() > 0) {
                        int start = billing.getD_cycletime1() / 60;
                        int end = (billing.getD_cycletime1() + billing.getD_cycletime2()) / 60;
                        fee_times_two.setText(start + "-" + end + "小时内");
                        fee_times_two_value_small.setText(billing.getD_price2() + "元/" + billing.getD_unittime2() + "分钟");
                    }
                    if (billing.getD_cycletime3() > 0) {
                        int start = (billing.getD_cycletime1() + billing.getD_cycletime2()) / 60;
                        int end = (billing.getD_cycletime1() + billing.getD_cycletime2() + billing
                                .getD_cycletime3()) / 60;
                        fee_times_three.setText(start + "-" + end + "小时内");
                        fee_times_three_value_small.setText(billing.getD_price3() + "元/" + billing.getD_unittime3() + "分钟");

                    }
                    if (billing.getD_cycletime4() > 0) {
                        int start = (billing.getD_cycletime1() + billing.getD_cycletime2
                                () + billing.getD_cycletime3()) / 60;
                        int end = (billing.getD_cycletime1() + billing.getD_cycletime2
                                () + billing.getD_cycletime3() + billing.getD_cycletime4()) /
                                60;
                        fee_times_four.setText(start + "-" + end + "小时内");
                        fee_times_four_value_small.setText(billing.getD_price4() + "元/" + billing.getD_unittime4() + "分钟");
                    }


                    // The day cap row is filled only for a positive cap.
                    if (billing.getD_limit() > 0) {
                        fee_times_five_value_small.setText(billing.getD_limit() + "元");
                    }
                }


                // The night rules mirror the day branch, using the n_ fields and the "large"
                // views.
                String begin_n = billing.getN_begin();
                String begin_n_h = begin_n.substring(0, 2);
                String begin_n_m = begin_n.substring(2, 4);

                String end_n = billing.getN_end();
                String end_n_h = end_n.substring(0, 2);
                String end_n_m = end_n.substring(2, 4);


                //夜间价格
                if (billing.getN_type() == 1) {

                    fee_times_one_large.setText(begin_n_h + ":" + begin_n_m + "-" + end_n_h + ":" + end_n_m);
                    fee_times_one_value_large.setText(billing.getN_once() + "元/次");
                } else if (billing.getN_type() == 2) {

                    fee_times_one_large.setText(begin_n_h + ":" + begin_n_m + "-" + end_n_h + ":" + end_n_m);
                    fee_times_one_value_large.setText(billing.getN_price1() + "元/小时");
                } else if (billing.getN_type() == 3) {
                    fee_times_one_large.setText((billing.getN_cycletime1() / 60) + "小时以内");
                    fee_times_one_value_large.setText(billing.getN_price1() + "元/" + billing.getN_unittime1() + "分钟");

                    if (billing.getN_cycletime2() > 0) {
                        int start = billing.getN_cycletime1() / 60;
                        int end = (billing.getN_cycletime1() + billing.getN_cycletime2()) / 60;
                        fee_times_two_large.setText(start + "-" + end + "小时内");
                        fee_times_two_value_large.setText(billing.getN_price2() + "元/" + billing.getN_unittime2() + "分钟");
                    }
                    if (billing.getN_cycletime3() > 0) {
                        int start = (billing.getN_cycletime1() + billing.getN_cycletime2()) / 60;
                        int end = (billing.getN_cycletime1() + billing.getN_cycletime2() + billing
                                .getN_cycletime3()) / 60;
                        fee_times_three_large.setText(start + "-" + end + "小时内");
                        fee_times_three_value_large.setText(billing.getN_price3() + "元/" + billing.getN_unittime3() + "分钟");

                    }
                    if (billing.getN_cycletime4() > 0) {
                        int start = (billing.getN_cycletime1() + billing.getN_cycletime2
                                () + billing.getN_cycletime3()) / 60;
                        int end = (billing.getN_cycletime1() + billing.getN_cycletime2
                                () + billing.getN_cycletime3() + billing.getN_cycletime4()) /
                                60;
                        fee_times_four_large.setText(start + "-" + end + "小时内");
                        fee_times_four_value_large.setText(billing.getN_price4() + "元/" + billing.getN_unittime4() + "分钟");
                    }
                }


                // The night cap sits outside the n_type check, so it is drawn for any night type
                // when positive.
                if (billing.getN_limit() > 0) {
                    fee_times_five_value_large.setText(billing.getN_limit() + "元");
                }

                // Remembers the matching billing so the summary below uses its free time and total
                // cap.
                index = i;
            }
        }


        Log.e("gcl", "billIndex=: " + index);
        // With no matching small-car billing the summary row keeps its previous values.
        if (index != -1) {
            //赋值
            ParkBilling model_this = billings.get(index);

            StringBuffer sb_desc = new StringBuffer();
            //免费时长
            if (model_this.getFreetime() > 0) {
                sb_desc.append("前" + model_this.getFreetime() + "分钟免费,");
                title_one.setText(model_this.getFreetime() + "分钟");
            } else {
                title_one.setText("0分钟");
                sb_desc.append("无免费时长,");
            }


            // Quotes start now: the current time in yyyyMMddHHmmss, plus 1, 3 and 5 hours through
            // Tool.getNewTime, each costed by FeeUtil.calc against the chosen billing and index,
            // so results depend on the time of day.
            String time = Tool.getCurrentDate2("yyyyMMddHHmmss");
            String endStr_one = Tool.getNewTime(1, time);
            // 1小时费用
            float fee = (float) FeeUtil.calc(model_this, feeIndex, time, endStr_one);
            sb_desc.append("第1小时" + fee + "元,");
            title_two_value.setText("¥" + Tool.formatMoneyToString(fee));

            String endStr_three = Tool.getNewTime(3, time);
            // 3小时费用
            fee = (float) FeeUtil.calc(model_this, feeIndex, time, endStr_three);
            title_three_value.setText("¥" + Tool.formatMoneyToString(fee));

            // 5小时费用
            fee = (float) FeeUtil.calc(model_this, feeIndex, time, Tool.getNewTime(5, time));

            title_four_value.setText("¥" + Tool.formatMoneyToString(fee));

            Log.e("gcl", "endStr_one " + endStr_one + " endStr_three " + endStr_three);
            //封顶费用
            float limit = (float) model_this.getT_limit();
            if (limit < 0) {
                sb_desc.append("无收费上线");
                title_five_value.setText("-");
            } else {
                sb_desc.append("封顶" + limit + "元");
                title_five_value.setText("¥" + Tool.formatMoneyToString(limit));
            }

            park_fee_desc.setText(sb_desc.toString());
            // The text summary is built but the view is hidden, so only the table values are
            // visible.
            park_fee_desc.setVisibility(View.GONE);
        }

    }

    /**
     * 停车计费策略与收费索引
     */
    List<ParkBilling> billings;
    List<Park_FeeIndex> indexs;

    private Park_FeeIndex getSmallCarIndex() {
        if (indexs != null && indexs.size() > 0) {
            for (int j = 0; j < indexs.size(); j++) {
                Park_FeeIndex fee = indexs.get(j);
            }
        }
        return null;
    }

    /**
     * Image options for the fee photo, built with park_img_none1 as the drawable passed to
     * getHttpBuilder.
     */
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
    private RoundImageView feePhoto;
    private TextView txtName;
    private TextView txtParkSeatInfo;
    private TextView address;
    private TextView park_fee_desc;
    private TextView go_to_there;

    private TextView title_one;
    private TextView title_two_value;
    private TextView title_three_value;
    private TextView title_four_value;
    private TextView title_five_value;

    private TextView fee_times_one;
    private TextView fee_times_two;
    private TextView fee_times_three;
    private TextView fee_times_four;
    private TextView fee_times_five;

    private TextView fee_times_one_value_small;
    private TextView fee_times_two_value_small;
    private TextView fee_times_three_value_small;
    private TextView fee_times_four_value_small;
    private TextView fee_times_five_value_small;

    private TextView fee_times_one_value_large;
    private TextView fee_times_two_value_large;
    private TextView fee_times_three_value_large;
    private TextView fee_times_four_value_large;
    private TextView fee_times_five_value_large;

    private TextView fee_times_one_large;
    private TextView fee_times_two_large;
    private TextView fee_times_three_large;
    private TextView fee_times_four_large;
    private TextView fee_times_five_large;
    private TextView remark;
    /**
     * Same detail object as parkModel, stored by updateUI for the go2Park click.
     */
    private ParkModel mModel;

    /**
     * Left empty; views are bound in onCreate through initViews.
     */
    @Override
    protected void initView() {

    }

    /**
     * Left empty; loading starts in onCreate through initData.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * This screen does not react to AllEvents.
     */
    @Override
    public void onEventMainThread(AllEvents event) {

    }

    /**
     * 停车场图片展示ViewPager适配器
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Image options for carousel pages, built with park_info_img_default as the drawable
         * passed to getHttpBuilder.
         */
        private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(
                R.drawable.park_info_img_default).build();
        private Context context;
        private ArrayList<String> mUrls;
        private LayoutInflater mInflater;
        /**
         * One prepared view per page, tagged with its URL; the placeholder page has no tag.
         */
        private List<View> mListViews = new ArrayList<View>();

        public MyViewPagerAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            // Starts with the placeholder page so the pager and the carousel timer have at least
            // one page.
            setData(null);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view but keeps it in mListViews, so instantiateItem can attach it
            // again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = mListViews.get(position);
            Object obj = view.getTag();
            // A null tag marks the placeholder page.
            String topicPicPath = (String) obj;

            ImageView ivImg = (ImageView) view.findViewById(R.id.vIvImg);
            if (topicPicPath != null) {
                ImageLoader.getInstance().displayImage(topicPicPath, ivImg, options);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full-screen viewer at the tapped index with the full URL list.
                        startActivity(new Intent(ParkInfoActivity.this, ViewPagerActivity
                                .class).putExtra("photos_index", position).putStringArrayListExtra(
                                "photos", mUrls));
                    }
                });
            } else {
                // The placeholder page loads a fixed drawable URI through ImageLoader and gets no
                // click handler.
                ImageLoader.getInstance().displayImage("drawable://2131100393",
                        ivImg, options);
            }
            container.addView(view);

            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed forces the pager to recreate all pages after setData
            // replaces the views.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        public void setData(ArrayList<String> urls) {
            // Clears pages and indicator radios together, so their indices stay aligned.
            mListViews.clear();
            lltPictureProgress.removeAllViews();
            this.mUrls = urls;
            // A null or empty list yields one untagged placeholder page and no radios.
            if (urls == null || urls.isEmpty()) {
                View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                mListViews.add(view);
            } else {
                for (String url : urls) {
                    View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                    view.setTag(url);
                    mListViews.add(view);

                    // Inflated against the group for layout parameters but attached explicitly,
                    // one radio per URL.
                    View rbView = mInflater.inflate(R.layout.index_radio, lltPictureProgress, false);
                    lltPictureProgress.addView(rbView);
                }
                // Checks the radio matching the pager's current page; with 3 URLs and current item
                // 0, the first radio is checked.
                View radio = lltPictureProgress.getChildAt(vprPictureShow.getCurrentItem());
                lltPictureProgress.check(radio.getId());
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the views themselves, because instantiateItem returns the view it
            // attached.
            return arg0 == arg1;
        }
    }

}
