/*
 * Runs a voice search for a place and hands its coordinate back to the app. Once the screen is
 * created, listening starts after a one-second delay through the iFlytek wrapper. Its status
 * callbacks drive the prompt text, the microphone button and two ring animations. Recognized text
 * becomes an AMap input-tip query scoped to the current city, and the first tip's name is
 * geocoded. The coordinate is then posted on EventBus before the activity closes. The index field
 * mirrors the latest listen status and decides whether a button tap starts or stops listening; a
 * two-second timer sets volumeTime, which limits how often the volume ring may be hidden.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSListenListener;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音找车位
 */
public class FindParkByVoiceActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    /**
     * 城市参数Tag
     */
    public static final String VOICE_CITY_TAG = "voice_city";

    /**
     * Default city, replaced in initViews by the city of the last known location; the same value
     * scopes both the input-tip query and the geocode query.
     */
    private String city = "武汉";
    private ImageView ivVoiceBack, btnVoice, ivVoiceBg, ivVoiceVolume;
    private Animation operatingAnim, volumeAnim;
    private TextView tvVoicePrompt, tvSearchRunning;

    /**
     * index is the last status code passed to listenStatus, or -1 when the screen is ready to
     * start listening; volumeIndex is the 0 to 6 loudness bucket that startVolumeAnim computes.
     */
    private int index, volumeIndex;
    private IflytekTTSFunction iflytekTTSFunction;

    //编码
    private GeocodeSearch geocoderSearch;

    //编码坐标
    private LatLonPoint latLonPoint;

    @Override
    protected void setContentView() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 2s定时器是否已触发，触发后才允许隐藏音量动画
     */
    private boolean volumeTime;

    /**
     * 延时开启语音输入
     */
    private Handler handler = new Handler();

    /**
     * Runs once, one second after onCreate, to begin the first listening session without a tap.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reset to -1 so that a tap before the first status callback falls into the start
            // branch of the button's switch.
            index = -1;
            if (iflytekTTSFunction == null)
                iflytekTTSFunction = IflytekTTSFunction.getInstance();
            if (iflytekTTSFunction != null)
                iflytekTTSFunction.listenSound(0);
        }
    };

    /**
     * 定时器
     */
    private final Timer timer = new Timer();

    /**
     * The task runs on the Timer's own thread, so it only sends a message; handler2 then writes
     * volumeTime on the main thread, where startVolumeAnim reads it.
     */
    private TimerTask task;

    /**
     * 定时器
     */
    Handler handler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Each tick allows exactly one hide of the volume ring. startVolumeAnim clears the
            // flag when it hides the ring, so a zero reading between ticks leaves the ring
            // showing.
            volumeTime = true;
            super.handleMessage(msg);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews must run before initListeners, because the listeners dereference the views and
        // iflytekTTSFunction that initViews assigns.
        initViews();

        initListeners();

        // Listening starts one second after creation rather than immediately.
        handler.postDelayed(runnable, 1000);

        /**
         * 每2秒标记一次volumeTime值
         */
        task = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler2.sendMessage(message);
            }
        };
        // The first run is after 2000 ms and then it repeats every 2000 ms. The timer is
        // cancelled in onDestroy.
        timer.schedule(task, 2000, 2000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listening stops whenever the screen leaves the foreground.
        if (iflytekTTSFunction != null)
            iflytekTTSFunction.stopListenSound();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer ends the two-second ticks, so handler2 gets no further messages.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void setICEContentView(Activity cont) {
        // The layout id is set before the base call so that it is in place when the base
        // implementation runs.
        setLayoutId(R.layout.activity_find_park_by_voice);

        super.setICEContentView(cont);
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    @Override
    protected void initView() {

    }

    private void initViews() {
        // Overwrites the default city with the located one, so searches are limited to where the
        // user is.
        city = LocationFunction.getInstance().getLocation().getCity();

        ivVoiceBack = (ImageView) findViewById(R.id.ivVoiceBack);
        tvVoicePrompt = (TextView) findViewById(R.id.tvVoicePrompt);
        btnVoice = (ImageView) findViewById(R.id.btnVoice);
        ivVoiceBg = (ImageView) findViewById(R.id.ivVoiceBg);
        ivVoiceVolume = (ImageView) findViewById(R.id.ivVoiceVolume);
        tvSearchRunning = (TextView) findViewById(R.id.tvSearchRunning);

        iflytekTTSFunction = IflytekTTSFunction.getInstance();

        //实例化
        geocoderSearch = new GeocodeSearch(this);
        // Geocode results come back through onGeocodeSearched on this activity.
        geocoderSearch.setOnGeocodeSearchListener(this);

        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.voice_diffuse);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        // The button stays disabled until status 0 reports that the microphone is open. The two
        // rings stay hidden until then.
        btnVoice.setClickable(false);
        ivVoiceBg.setVisibility(View.GONE);
        ivVoiceVolume.setVisibility(View.GONE);
    }

    private void initListeners() {
        ivVoiceBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iflytekTTSFunction.setIflytekTTSListenListener(new IflytekTTSListenListener() {
            @Override
            public void listenStatus(int stauts) {
                // The status is stored first so that the button handler and onVolumeChanged always
                // see the newest value.
                index = stauts;
                switch (stauts) {
                    // Microphone open: the button is enabled with the start icon and the diffuse
                    // ring begins pulsing.
                    case 0:// 话筒打开，提示用户进行语音输入
                        tvSearchRunning.setVisibility(View.GONE);
                        tvVoicePrompt.setText("请说话。。。");
                        btnVoice.setClickable(true);
                        btnVoice.setImageResource(R.drawable.voice_start);

                        ivVoiceBg.startAnimation(operatingAnim);
                        ivVoiceBg.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 1, 2 and 4 share this recognizing state: the button is disabled and
                    // both rings are hidden.
                    case 1:// 语音识别中刷新界面
                        startVolumeAnim(0);
                        btnVoice.setClickable(false);
                        tvVoicePrompt.setText("正在识别。。。");

                        ivVoiceBg.setVisibility(View.GONE);
                        ivVoiceBg.clearAnimation();

                        ivVoiceVolume.setVisibility(View.GONE);
                        ivVoiceVolume.clearAnimation();
                        break;
                    case 2:// 语音识别中刷新界面
                        startVolumeAnim(0);
                        btnVoice.setClickable(false);
                        tvVoicePrompt.setText("正在识别。。。");

                        ivVoiceBg.setVisibility(View.GONE);
                        ivVoiceBg.clearAnimation();

                        ivVoiceVolume.setVisibility(View.GONE);
                        ivVoiceVolume.clearAnimation();
                        break;
                    case 4:// 语音识别中刷新界面
                        startVolumeAnim(0);
                        btnVoice.setClickable(false);
                        tvVoicePrompt.setText("正在识别。。。");

                        ivVoiceBg.setVisibility(View.GONE);
                        ivVoiceBg.clearAnimation();

                        ivVoiceVolume.setVisibility(View.GONE);
                        ivVoiceVolume.clearAnimation();
                        break;
                    // No speech detected: the button is re-enabled with the stop icon so that a
                    // tap (index 5) restarts listening.
                    case 5: //没说话
                        startVolumeAnim(0);

                        btnVoice.setClickable(true);
                        tvVoicePrompt.setText("您好像没有说话。。。");
                        btnVoice.setImageResource(R.drawable.voice_stop);

                        ivVoiceBg.setVisibility(View.GONE);
                        ivVoiceBg.clearAnimation();

                        ivVoiceVolume.setVisibility(View.GONE);
                        ivVoiceVolume.clearAnimation();
                        break;
                    // Any other status, including 3, shows the same no-speech UI. Because index
                    // keeps that value, a tap then stops listening instead of starting it.
                    default:
                        // startVolumeAnim(0) hides the ring only when volumeTime is set; the
                        // explicit GONE below hides it either way.
                        startVolumeAnim(0);

                        btnVoice.setClickable(true);
                        tvVoicePrompt.setText("您好像没有说话。。。");
                        btnVoice.setImageResource(R.drawable.voice_stop);

                        ivVoiceBg.setVisibility(View.GONE);
                        ivVoiceBg.clearAnimation();

                        ivVoiceVolume.setVisibility(View.GONE);
                        ivVoiceVolume.clearAnimation();
                        break;
                }
            }

            @Override
            public void listenResult(String result) {
                tvSearchRunning.setVisibility(View.VISIBLE);
                tvVoicePrompt.setText(result);
                btnVoice.setImageResource(R.drawable.voice_stop);
                ivVoiceBg.setVisibility(View.GONE);
                ivVoiceBg.clearAnimation();
                // Returning index to -1 makes the next tap restart listening, because the button
                // switch maps -1 to listenSound(0).
                index = -1;

                // The whole recognized sentence becomes the keyword for the place search.
                searchArea(result);
            }

            @Override
            public void onVolumeChanged(int volume) {
                // Loudness drives the ring only while the microphone is open (status 0); any other
                // status passes 0, which can only hide the ring.
                if (index == 0) {
                    startVolumeAnim(volume);
                } else {
                    startVolumeAnim(0);
                }
            }
        });

        btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iflytekTTSFunction == null)
                    iflytekTTSFunction = IflytekTTSFunction.getInstance();

                // Only -1 and 5 start a new listening session. Every other value, including
                // unlisted codes such as 3, stops the current one.
                switch (index) {
                    case -1:// 准备开启语音输入
                        iflytekTTSFunction.listenSound(0);
                        break;
                    case 5: //没说话
                        iflytekTTSFunction.listenSound(0);
                        break;
                    case 0:// 提示用户进行语音输入
                        iflytekTTSFunction.stopListenSound();
                        break;
                    case 1:// 语音识别中刷新界面
                        iflytekTTSFunction.stopListenSound();
                        break;
                    case 2:// 语音识别中刷新界面
                        iflytekTTSFunction.stopListenSound();
                        break;
                    case 4:// 语音识别中刷新界面
                        iflytekTTSFunction.stopListenSound();
                        break;
                    default:
                        iflytekTTSFunction.stopListenSound();
                        break;
                }
            }
        });

    }

    /**
     * 开始话筒动画
     */
    private void startVolumeAnim(int volume) {

        // Buckets of five: volume 12 fails the first three tests and matches 10 < 12 <= 15, giving
        // bucket 3 and voice_volume_third. Anything above 25, and any negative value, lands in
        // bucket 6.
        if (volume == 0) {
            volumeIndex = 0;
        } else if (volume > 0 && volume <= 5) {
            volumeIndex = 1;
        } else if (volume > 5 && volume <= 10) {
            volumeIndex = 2;
        } else if (volume > 10 && volume <= 15) {
            volumeIndex = 3;
        } else if (volume > 15 && volume <= 20) {
            volumeIndex = 4;
        } else if (volume > 20 && volume <= 25) {
            volumeIndex = 5;
        } else {
            volumeIndex = 6;
        }
        switch (volumeIndex) {
            case 0:// 停止动画
                // Zero volume hides the ring only once the two-second tick has fired; between
                // ticks the ring keeps its last animation.
                if (volumeTime) {
                    volumeTime = false;
                    ivVoiceVolume.setVisibility(View.GONE);
                    ivVoiceVolume.clearAnimation();
                }
                break;
            case 1:// 第一阶动画
                // Every nonzero reading reloads and restarts the animation, even when the bucket
                // matches the previous one.
                ivVoiceVolume.clearAnimation();
                volumeAnim = AnimationUtils.loadAnimation(this, R.anim.voice_volume_first);
                LinearInterpolator lin = new LinearInterpolator();
                volumeAnim.setInterpolator(lin);
                ivVoiceVolume.startAnimation(volumeAnim);
                ivVoiceVolume.setVisibility(View.VISIBLE);
                break;
            case 2:// 第二阶动画
                ivVoiceVolume.clearAnimation();
                volumeAnim = AnimationUtils.loadAnimation(this, R.anim.voice_volume_second);
                lin = new LinearInterpolator();
                volumeAnim.setInterpolator(lin);
                ivVoiceVolume.startAnimation(volumeAnim);
                ivVoiceVolume.setVisibility(View.VISIBLE);
                break;
            case 3:// 第三阶动画
                ivVoiceVolume.clearAnimation();
                volumeAnim = AnimationUtils.loadAnimation(this, R.anim.voice_volume_third);
                lin = new LinearInterpolator();
                volumeAnim.setInterpolator(lin);
                ivVoiceVolume.startAnimation(volumeAnim);
                ivVoiceVolume.setVisibility(View.VISIBLE);
                break;
            case 4:// 第四阶动画
                ivVoiceVolume.clearAnimation();
                volumeAnim = AnimationUtils.loadAnimation(this, R.anim.voice_volume_fourth);
                lin = new LinearInterpolator();
                volumeAnim.setInterpolator(lin);
                ivVoiceVolume.startAnimation(volumeAnim);
                ivVoiceVolume.setVisibility(View.VISIBLE);
                break;
            case 5:// 第五阶动画
                ivVoiceVolume.clearAnimation();
                volumeAnim = AnimationUtils.loadAnimation(this, R.anim.voice_volume_fifth);
                lin = new LinearInterpolator();
                volumeAnim.setInterpolator(lin);
                ivVoiceVolume.startAnimation(volumeAnim);
                ivVoiceVolume.setVisibility(View.VISIBLE);
                break;
            default:// 第六阶动画
                ivVoiceVolume.clearAnimation();
                volumeAnim = AnimationUtils.loadAnimation(this, R.anim.voice_volume_sixth);
                lin = new LinearInterpolator();
                volumeAnim.setInterpolator(lin);
                ivVoiceVolume.startAnimation(volumeAnim);
                ivVoiceVolume.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 传入关键字开始搜索地点
     *
     * @param keywords 识别出的语音文字
     */
    private void searchArea(String keywords) {
        // The tip callback either passes the first tip on to geocoding or restores the idle state
        // with a "no matching place" toast.
        Inputtips inputTips = new Inputtips(this, new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> data, int code) {
                // 1000 is treated as success; any other code takes the same path as an empty
                // result.
                if (code == 1000) {
                    if (data.size() > 0) {
                        // Only the first tip's name is geocoded. The search indicator stays
                        // visible until onGeocodeSearched handles the result.
                        searchCoordinate(data.get(0).getName());

                    } else {
                        // On failure the indicator is hidden and the button re-enabled so that the
                        // user can try again.
                        tvSearchRunning.setVisibility(View.GONE);
                        btnVoice.setClickable(true);
                        Toast.makeText(FindParkByVoiceActivity.this, "未找到匹配地点", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tvSearchRunning.setVisibility(View.GONE);
                    btnVoice.setClickable(true);
                    Toast.makeText(FindParkByVoiceActivity.this, "未找到匹配地点", Toast.LENGTH_SHORT).show();
                }
            }
        });

        try {
            // The recognized text and the current city form the query. An AMapException is only
            // printed here, and no toast is shown on that path.
            inputTips.requestInputtips(keywords, city);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 名称查询坐标
     *
     * @param address address
     */
    private void searchCoordinate(String address) {
        // The geocode uses the same city as the tip search, and the result arrives asynchronously
        // in onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(address, city);
        geocoderSearch.getFromLocationNameAsyn(query);
    }


    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
        if (code == 1000) {
            // A null result, a null list and an empty list all lead to the failure branch;
            // otherwise the first address is used.
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);

                latLonPoint = address.getLatLonPoint();

                // Event type 5 carries the coordinate to EventBus subscribers, and the screen then
                // closes.
                EventBus.getDefault().post(new AllEvents(5, latLonPoint));

                finish();
            } else {
                btnVoice.setClickable(true);
                tvSearchRunning.setVisibility(View.GONE);
                Toast.makeText(FindParkByVoiceActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-success code restores the idle state just as an empty result does: the button
            // is re-enabled, the indicator hidden, and a "location failed" toast shown.
            btnVoice.setClickable(true);
            tvSearchRunning.setVisibility(View.GONE);
            Toast.makeText(FindParkByVoiceActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {

    }
}
