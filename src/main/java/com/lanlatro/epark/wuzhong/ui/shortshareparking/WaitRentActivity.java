/*
 * Lets the user set, change or withdraw the rental schedule of the shared parking seat passed in
 * through the intent. The intent's tag picks the mode: 0 loads the seat's saved schedule from the
 * server and offers the not-rent action, and 1 starts from the current hour. One
 * DatePickerFragment class serves rent type, start/end time and weekday choice, and reports back
 * through onSelectedListener and onSelectedDay, which write readable text into the TextViews. That
 * text is the only holder of the schedule. On confirm, getShareTime and getDaysInt parse it back
 * into server strings, which go to a publish or a modify call depending on the model's id.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ShortShareInfoModel;
import com.lanlatro.epark.wuzhong.model.ShortShareModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICEDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WaitRentActivity extends BaseActivity implements View.OnClickListener, DatePickerFragment.OnSelectedListener {
    /**
     * Intent extra keys read in setContentView: SEAT_SETING_TAG carries the int mode and
     * SHARE_MODEL the parcelable seat model.
     */
    public static final String SEAT_SETING_TAG = "seat_seting_tag";
    public static final String SHARE_MODEL = "share_model";
    private static final String TAG = "WaitRentActivity";
    /**
     * Last picker shown; the delayed runnable posted for the weekday picker reads this field when
     * it runs, not when it is posted.
     */
    DatePickerFragment fragment;
    private LinearLayout mDaysContainer;
    private TextView mEndTime;
    /**
     * Schedule loaded by queryShortShareInfo; it stays null in mode 1 or when nothing was found,
     * and then getCurrentIndex returns 0 for every index.
     */
    private ShortShareInfoModel mModel;
    private TextView mNoRent;
    private TextView mParkCode;
    private TextView mParkName;
    private TextView mRentStyle;
    private TextView mRentTime;
    /**
     * Comma-separated weekday numbers 1 to 7 built by getDaysInt; an input with no recognised day
     * leaves it unchanged, so it can still hold an older value or null.
     */
    private String mSelectedDays;
    private TextView mStartTime;
    private Button mSureBtn;
    private int mTag;
    private BaseTitle mTitle;
    private ShortShareModel model;
    /**
     * Created during activity construction on the main thread, so runnables posted to it run there
     * and may touch views.
     */
    private Handler mHandler = new Handler();


    @Override
    protected void setContentView() {
        // A missing extra gives -1, which matches neither branch of initViewData, so only name,
        // code and listeners are set up.
        mTag = getIntent().getIntExtra(SEAT_SETING_TAG, -1);
        model = getIntent().getParcelableExtra(SHARE_MODEL);
        // mTitle is created here and used in initView, so this method has to run before initView.
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_wait_rent);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mParkName = (TextView) findViewById(R.id.tv_location);
        mParkCode = (TextView) findViewById(R.id.park_code);
        mRentStyle = (TextView) findViewById(R.id.rent_type);
        mRentTime = (TextView) findViewById(R.id.park_rent_time);
        mStartTime = (TextView) findViewById(R.id.rent_start_time);
        mEndTime = (TextView) findViewById(R.id.rent_end_time);
        mNoRent = (TextView) findViewById(R.id.not_rent);
        mSureBtn = (Button) findViewById(R.id.sure_btn);
        mDaysContainer = (LinearLayout) findViewById(R.id.rent_time_container);
        initViewData();

    }

    private void initViewData() {

        // Mode 0 fetches the saved schedule asynchronously and shows the not-rent action; mode 1
        // hides it and pre-fills only the start time.
        if (mTag == 0) {
            mNoRent.setVisibility(View.VISIBLE);
            mTitle.getTxtTitle().setText("待租用");
            queryShortShareInfo();

        } else if (mTag == 1) {
            mNoRent.setVisibility(View.GONE);
            mTitle.getTxtTitle().setText("车位租用时间");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHss");
            ICEDate date = new ICEDate(formatter.format(new Date()), "yyyyMMddHHss");
            Calendar calendar = date.toCalendar();
            // Only month, day and hour are read back, unpadded: month 3, day 5, hour 14 shows as
            // "3月5日14:00", the shape getShareTime and getCurrentIndex parse.
            String time = calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日" + calendar.get(Calendar.HOUR_OF_DAY) + ":00";
            mStartTime.setText(time);

        }
        // Name and code come from the intent model in both modes.
        mParkName.setText(model.getPark_name());
        mParkCode.setText(model.getSeat_share_code());
        mSureBtn.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mRentStyle.setOnClickListener(this);
        mRentTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mNoRent.setOnClickListener(this);
        // Visibility follows the rent type text shown right now; in mode 0 updateUI calls this
        // again once the query answers.
        showOrHideDaysContainer();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.not_rent:
                notRent();
                break;
            case R.id.sure_btn:
                // An id of "0" routes to the publish call, which sends park and user details; any
                // other id goes to the modify call keyed by that id.
                if ("0".equals(model.getId())) {
                    pubParkShareSeatInfo();
                } else {
                    issueParkShareSeatInfo();
                }
                break;
            case R.id.rent_start_time:
                fragment = new DatePickerFragment();
                // One-time rent opens with tag "1" and three preset indices (day offset, hour,
                // half-hour); repeating uses tag "2" with the first index forced to 0. setWhat(1)
                // makes the callback's `where` select mStartTime.
                if (!getRentStyle()) {
                    fragment.setCurrentItem(getCurrentIndex(mStartTime, 0), getCurrentIndex(mStartTime, 1), getCurrentIndex(mStartTime, 2));
                    fragment.show(getSupportFragmentManager(), String.valueOf(1));
                } else {
                    fragment.setCurrentItem(0, getCurrentIndex(mStartTime, 1), getCurrentIndex(mStartTime, 2));
                    fragment.show(getSupportFragmentManager(), String.valueOf(2));
                }
                fragment.setmListener(this);
                fragment.setWhat(1);
                break;
            // Same as the start time, but setWhat(2) so the result lands in mEndTime.
            case R.id.rent_end_time:
                fragment = new DatePickerFragment();
                if (!getRentStyle()) {
                    fragment.setCurrentItem(getCurrentIndex(mEndTime, 0), getCurrentIndex(mEndTime, 1), getCurrentIndex(mEndTime, 2));
                    fragment.show(getSupportFragmentManager(), String.valueOf(1));
                } else {
                    fragment.setCurrentItem(0, getCurrentIndex(mEndTime, 1), getCurrentIndex(mEndTime, 2));
                    fragment.show(getSupportFragmentManager(), String.valueOf(2));
                }
                fragment.setmListener(this);
                fragment.setWhat(2);
                break;
            // Tag "3" is the rent-type choice; its answer arrives as type 3 in onSelectedListener.
            case R.id.rent_type:
                fragment = new DatePickerFragment();
                fragment.show(getSupportFragmentManager(), String.valueOf(3));
                fragment.setmListener(this);
                break;
            // Tag "4" opens weekday selection, answered through onSelectedDay.
            case R.id.park_rent_time:
                fragment = new DatePickerFragment();
                fragment.show(getSupportFragmentManager(), String.valueOf(4));
                fragment.setmListener(this);
                // Days are pushed 100 ms later rather than right after show(), which only
                // schedules the fragment transaction; the runnable re-reads mRentTime at that
                // moment.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDaysInt(mRentTime.getText().toString());
                        fragment.setDays(mSelectedDays);
                    }
                }, 100);

                break;
        }
    }

    @Override
    public void onSelectedListener(int type, String date, int minute, int second, int where) {

        // Type 1 is a one-time date and time, type 2 a repeating time of day, and type 3 the rent
        // type.
        switch (type) {
            case 1:
                // `minute` is written in the hour position, padded below 10; `second` only picks
                // ":00" (zero) or ":30" (non-zero). Date "3月5日", minute 8, second 1 gives
                // "3月5日08:30".
                TextView textView = null;
                if (where == 1) {
                    textView = mStartTime;
                } else {
                    textView = mEndTime;
                }
                if (second == 0 && minute >= 10) {
                    textView.setText(date + minute + ":" + "00");
                } else if (minute < 10 && second != 0) {
                    textView.setText(date + "0" + minute + ":" + "30");
                } else if (minute < 10 && second == 0) {
                    textView.setText(date + "0" + minute + ":" + "00");
                } else {
                    textView.setText(date + minute + ":" + "30");
                }
                break;
            // Repeating rent shows a bare time of day, e.g. minute 14, second 0 gives "14:00", the
            // form getShareTime expects for this type.
            case 2:
                TextView textView2 = null;
                if (where == 1) {
                    textView2 = mStartTime;
                } else {
                    textView2 = mEndTime;
                }

                if (second == 0 && minute >= 10) {
                    textView2.setText(minute + ":" + "00");
                } else if (minute < 10 && second != 0) {
                    textView2.setText("0" + minute + ":" + "30");
                } else if (minute < 10 && second == 0) {
                    textView2.setText("0" + minute + ":" + "00");
                } else if (minute >= 10 && second != 0) {
                    textView2.setText(minute + ":" + "30");
                } else {
                    textView2.setText(minute + ":" + "00");
                }
                break;

            // A `second` of 0 selects repeating, anything else one-time. Times and days are
            // cleared because their text format differs between the types and getShareTime parses
            // by the current type.
            case 3:
                if (second == 0) {
                    mRentStyle.setText("重复");
                } else {
                    mRentStyle.setText("只租一次");
                }
                mStartTime.setText("");
                mEndTime.setText("");
                mRentTime.setText("");
                mSelectedDays = "";
                showOrHideDaysContainer();

                break;
        }
    }

    /**
     * The displayed label is the only record of rent type; true means repeating.
     */
    private boolean getRentStyle() {
        if (mRentStyle.getText().toString().equals("重复")) {
            return true;
        }
        return false;
    }

    /**
     * Server codes, matching those decoded in updateUI: "2" repeating, "1" one-time.
     */
    private String getRentStyleInt() {
        if (getRentStyle()) {
            return "2";
        } else {
            return "1";
        }
    }

    /**
     * The weekday row is shown only for repeating rent.
     */
    private void showOrHideDaysContainer() {
        if (getRentStyle()) {
            mDaysContainer.setVisibility(View.VISIBLE);
        } else {
            mDaysContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSelectedDay(String days) {
        // An empty selection clears both the label and the day numbers.
        if (TextUtils.isEmpty(days)) {
            mRentTime.setText("");
            mSelectedDays = "";
        } else {
            // The last character is dropped from the label, so "周一,周三," shows as "周一,周三". A
            // one-character string leaves the label as it was but still reaches getDaysInt.
            if (days.length() > 1) {
                mRentTime.setText(days.substring(0, days.length() - 1));
            }
            getDaysInt(days);
        }

    }


    /**
     * Maps weekday names 周一 to 周日 to 1 to 7 in input order, e.g. "周一,周日" gives "1,7"; duplicates
     * are kept, unknown tokens skipped, and a trailing comma adds no empty token.
     */
    private void getDaysInt(String days) {
        String splitStr = ",";
        if (!TextUtils.isEmpty(days)) {
            String[] split = days.split(splitStr);
            StringBuffer sb = new StringBuffer();
            for (String str : split) {
                if (str.equals("周一"))
                    sb.append("1,");

                if (str.equals("周二"))
                    sb.append("2,");

                if (str.equals("周三"))
                    sb.append("3,");

                if (str.equals("周四"))
                    sb.append("4,");

                if (str.equals("周五"))
                    sb.append("5,");

                if (str.equals("周六"))
                    sb.append("6,");

                if (str.equals("周日"))
                    sb.append("7,");

            }
            // Assigns only when at least one day matched, so empty or unrecognised input keeps the
            // previous mSelectedDays.
            if (sb.length() > 1) {
                mSelectedDays = sb.toString().substring(0, sb.toString().length() - 1);
            }

        }
    }

    /**
     * Inverse of getDaysInt for server values, e.g. "2,5" gives "周二,周五"; unknown numbers are
     * dropped.
     */
    private String getDays(String daysArray) {

        // A literal "null" string is treated like an empty value.
        if (TextUtils.isEmpty(daysArray) || daysArray.equals("null")) {
            return "";
        }

        // "0" means every day; it is also what the send paths use for one-time rent.
        if (daysArray.equals("0")) {
            return "周一,周二,周三,周四,周五,周六,周日";
        }

        String[] split = daysArray.split(",");
        StringBuffer sb = new StringBuffer();
        for (String str : split) {
            if (str.equals("1"))
                sb.append("周一,");

            if (str.equals("2"))
                sb.append("周二,");

            if (str.equals("3"))
                sb.append("周三,");

            if (str.equals("4"))
                sb.append("周四,");

            if (str.equals("5"))
                sb.append("周五,");

            if (str.equals("6"))
                sb.append("周六,");

            if (str.equals("7"))
                sb.append("周日,");

        }

        // With nothing recognised this returns "" rather than reaching substring(0, -1), which
        // would throw.
        if (sb.length() < 1) {
            return "";
        }

        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Sends the seat id with code "5". Success needs a non-empty list in the reply, after which
     * the screen closes; a failed request shows the content's text.
     */
    private void notRent() {
        if (model == null) return;

        ShortShareFunction.ModiParkShareSeatInfo(this, model.getId(), "5", new RequestCallback() {

            @Override
            public void onResult(boolean result, Object content, int errCode) {
                if (result) {
                    List<ShortShareModel> model = (List<ShortShareModel>) content;

                    if (model != null && model.size() >= 1) {
                        Toast.makeText(WaitRentActivity.this, "设置不在出租成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(WaitRentActivity.this, "设置不在出租失败", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(WaitRentActivity.this, content.toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    private void issueParkShareSeatInfo() {

        if (model == null) return;

        String id = model.getId();
        String share_type = getRentStyleInt();
        // One-time rent always sends "0" for days. Repeating re-derives the numbers from the
        // label, because updateUI fills the label but never mSelectedDays.
        String share_day_array = "0";

        if (getRentStyle()) {
            getDaysInt(mRentTime.getText().toString());
            share_day_array = mSelectedDays;
        }

        // Both times must be non-empty before any request. Text that getShareTime cannot parse
        // still passes here and is sent as "".
        String startTimeStr = mStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTimeStr)) {
            Toast.makeText(this, "请设置开始时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String start_time = getShareTime(mStartTime.getText().toString());

        String endTimeStr = mEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTimeStr)) {
            Toast.makeText(this, "请设置结束时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String end_time = getShareTime(mEndTime.getText().toString());
        // Modifies the record named by the model id; a non-empty list in the reply counts as
        // success and closes the screen.
        ShortShareFunction.ModifyParkShareSeatInfo(this, id, share_type, share_day_array, start_time, end_time, new RequestCallback() {


            @Override
            public void onResult(boolean result, Object content, int errCode) {

                if (result) {
                    List<ShortShareModel> model = (List<ShortShareModel>) content;

                    if (model != null && model.size() >= 1) {
                        Toast.makeText(WaitRentActivity.this, "设置时间成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(WaitRentActivity.this, "设置时间失败", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(WaitRentActivity.this, content.toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    private void pubParkShareSeatInfo() {

        // Needs the seat model and a cached user; without either it returns with no message.
        if (model == null || Cache.getUser() == null) return;

        String park_code = model.getPark_code();
        String park_name = model.getPark_name();
        String seat_share_code = model.getSeat_share_code();
        // Owner phone and member id come from the cached user, not the intent model.
        String share_tel_no = Cache.getUser().getPhone();
        String share_id = Cache.getUser().getMemberId();
        String share_type = getRentStyleInt();
        String share_day_array = "0";

        if (getRentStyle()) {
            getDaysInt(mRentTime.getText().toString());
            share_day_array = mSelectedDays;
        }

        String startTimeStr = mStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTimeStr)) {
            Toast.makeText(this, "请设置开始时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String start_time = getShareTime(mStartTime.getText().toString());

        String endTimeStr = mEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTimeStr)) {
            Toast.makeText(this, "请设置结束时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String end_time = getShareTime(mEndTime.getText().toString());

        // Publishes a new share record built from the model, the user and the parsed schedule,
        // with the same success rule as the modify call.
        ShortShareFunction.IssueParkShareSeatInfo(this, park_code, park_name, seat_share_code, share_tel_no, share_id, share_type, share_day_array, start_time, end_time, new RequestCallback() {

            @Override
            public void onResult(boolean result, Object content, int errCode) {

                if (result) {
                    List<ShortShareModel> model = (List<ShortShareModel>) content;

                    if (model != null && model.size() >= 1) {
                        Toast.makeText(WaitRentActivity.this, "设置时间成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(WaitRentActivity.this, "设置时间失败", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(WaitRentActivity.this, content.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Turns displayed text into the server form, parsing by the current rent type. Repeating:
     * "08:30" → "0830" + "00" = "083000". One-time: "3月5日14:00" → "3月5日1400"; month 3, day 5 and
     * rest 1400 are formatted to "03051400", then prefixed with the current year and suffixed with
     * "00".
     */
    private String getShareTime(String time) {

        try {
            StringBuffer sb = new StringBuffer(time.replaceAll(":", "").trim());
            String dateStr;
            if (getRentStyle()) {
                dateStr = sb.append("00").toString();
            } else {
                String mdhmStr = String.format(Locale.US, "%02d%02d%04d",
                        Integer.parseInt(sb.substring(0, sb.indexOf("月")).trim()),
                        Integer.parseInt(sb.substring(sb.indexOf("月") + 1, sb.indexOf("日")).trim()),
                        Integer.parseInt(sb.substring(sb.indexOf("日") + 1).trim()));

                // A value wider than its format slot, such as 100 in a %02d field, makes the
                // length odd, and a leading zero is then added.
                if (mdhmStr.length() % 2 != 0) {
                    mdhmStr = "0" + mdhmStr;
                }

                // Only the current year is taken; it is formatted, passed through ICEDate and read
                // back from its calendar.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                ICEDate date = new ICEDate(formatter.format(new Date()), "yyyyMMddHHmm");
                Calendar calendar = date.toCalendar();
                int now_year = calendar.get(Calendar.YEAR);
                dateStr = now_year + mdhmStr + "00";
            }

            return dateStr.trim();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 待租用
     */
    private void queryShortShareInfo() {
        // Looks up by park code and seat share code, with the other arguments fixed as shown.
        if (model == null) return;
        String plot_code = model.getPark_code();
        String seat_share_code = model.getSeat_share_code();

        ShortShareFunction.QryParkShareSeatInfo(this, plot_code, seat_share_code, "", "", "0", "20", new RequestCallback() {

            @Override
            public void onResult(boolean result, Object content, int errCode) {
                if (result) {
                    List<ShortShareInfoModel> models = (List<ShortShareInfoModel>) content;
                    // A null or empty list clears mModel through updateUI(null) but leaves the
                    // views as they are; otherwise only the first record is used. A failed request
                    // leaves mModel untouched.
                    if (models == null) {
                        Toast.makeText(WaitRentActivity.this, "获取短租信息失败", Toast.LENGTH_SHORT).show();
                        updateUI(null);
                    } else if (models.size() == 0) {
                        Toast.makeText(WaitRentActivity.this, "短租信息还未设置", Toast.LENGTH_SHORT).show();
                        updateUI(null);
                    } else {

                        ShortShareInfoModel model = models.get(0);
                        updateUI(model);
                    }
                } else {
                    Toast.makeText(WaitRentActivity.this, content.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stores the record for getCurrentIndex and rewrites the views from it.
     */
    private void updateUI(ShortShareInfoModel model) {

        mModel = model;

        // With null the views keep their layout defaults or previous text.
        if (mModel == null) return;

        //出租类型 1-只租一次 2-重复出租
        if (model.getShare_type().equals("1")) {

            mRentStyle.setText("只租一次");
            String startTime = model.getStart_time();

            // Expects a year-first string: characters 4 to 12 hold month, day, hour and minute, so
            // "03051430" there shows "03月05日14:30". Shorter values fall back to today at 00:00.
            if (startTime.length() >= 12) {
                String start_time_month = startTime.substring(4, 6);
                String start_time_day = startTime.substring(6, 8);
                String start_time_hour = startTime.substring(8, 10);
                String start_time_minute = startTime.substring(10, 12);


                mStartTime.setText(start_time_month + "月" + start_time_day + "日" + start_time_hour + ":" + start_time_minute);
            } else {

                Calendar instance = Calendar.getInstance();
                int listmonth = instance.get(Calendar.MONTH) + 1;
                int listday = instance.get(Calendar.DAY_OF_MONTH);

                mStartTime.setText(listmonth + "月" + listday + "日00:00");
            }

            String endTime = model.getEnd_time();
            if (endTime.length() >= 12) {
                String end_time_month = endTime.substring(4, 6);
                String end_time_day = endTime.substring(6, 8);
                String end_time_hour = endTime.substring(8, 10);
                String end_time_minute = endTime.substring(10, 12);
                mEndTime.setText(end_time_month + "月" + end_time_day + "日" + end_time_hour + ":" + end_time_minute);
            } else {

                Calendar instance = Calendar.getInstance();
                int listmonth = instance.get(Calendar.MONTH) + 1;
                int listday = instance.get(Calendar.DAY_OF_MONTH);

                mEndTime.setText(listmonth + "月" + listday + "日00:00");
            }


        } else if (model.getShare_type().equals("2")) {
            mRentStyle.setText("重复");


            // Day numbers become names through getDays; the confirm path turns this label back
            // into numbers.
            String share_day_array = model.getShare_day_array(); //周几

            String days = getDays(share_day_array);

            mRentTime.setText(days);

            String start_time = model.getStart_time();

            String start_time_hour = "";

            String start_time_minute = "";

            // Decoded by length as HHmmss with leading zeros possibly absent: "143000" → 14:30,
            // "83000" → 8:30, "3000" → 00:30, and "0" or any other length → 00:00.
            if (start_time.length() == 5) {
                start_time_hour = start_time.substring(0, 1);
                start_time_minute = start_time.substring(1, 3);
            } else if (start_time.equals("0")) {
                start_time_hour = "00";
                start_time_minute = "00";
            } else if (start_time.length() == 4) {
                start_time_hour = "00";
                start_time_minute = start_time.substring(0, 2);
            } else if (start_time.length() == 6) {
                start_time_hour = start_time.substring(0, 2);
                start_time_minute = start_time.substring(2, 4);
            } else {
                start_time_hour = "00";
                start_time_minute = "00";
            }


            mStartTime.setText(start_time_hour + ":" + start_time_minute);

            // Only the end time is trimmed before its length checks.
            String end_time = model.getEnd_time().trim();

            String end_time_hour = "";

            String end_time_minute = "";

            if (end_time.length() == 5) {
                end_time_hour = end_time.substring(0, 1);
                end_time_minute = end_time.substring(1, 3);
            } else if (end_time.equals("0")) {
                end_time_hour = "00";
                end_time_minute = "00";
            } else if (end_time.length() == 4) {
                end_time_hour = "00";
                end_time_minute = end_time.substring(0, 2);
            } else if (end_time.length() == 6) {
                end_time_hour = end_time.substring(0, 2);
                end_time_minute = end_time.substring(2, 4);
            } else {
                end_time_hour = "00";
                end_time_minute = "00";
            }
            mEndTime.setText(end_time_hour + ":" + end_time_minute);
        }

        // Runs after either type so the weekday row matches the label just set.
        showOrHideDaysContainer();
    }

    /**
     * Gives preset indices for the picker from the displayed text: `when` 0 is a day offset, 1 the
     * hour, and 2 is 1 for a non-zero minute (":30"), else 0. Returns 0 when nothing was loaded,
     * for text that does not parse, and for `when` 0 in repeating mode.
     */
    private int getCurrentIndex(TextView editText, int when) {

        if (mModel == null) return 0;

        int index = 0;
        String time = editText.getText().toString();
        if (!getRentStyle()) {
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The part between 月 and 日 is compared with today's day of month only: "3月8日14:30"
            // with today the 8th minus 3 gives offset 3, hour 14, minute index 1; a day on or
            // before today gives offset 0.
            if (time.contains("月") && time.contains("日")) {
                String month = time.substring(time.indexOf("月") + 1, time.indexOf("日"));
                String day2 = time.substring(time.indexOf("日") + 1, time.indexOf(":"));
                String min = time.substring(time.indexOf(":") + 1, time.length());
                if (when == 0) {
                    if (Integer.valueOf(month) > day) {
                        return Integer.valueOf(month) - day;
                    } else {
                        return 0;
                    }
                } else if (when == 1) {
                    return Integer.valueOf(day2);
                } else if (when == 2 && Integer.valueOf(min) != 0) {
                    return 1;
                }
            }
        } else {
            // Repeating text must be a bare "HH:mm", e.g. "08:30" gives hour 8 and minute index 1.
            if (time.contains(":") && !time.contains("月") && !time.contains("日")) {
                String[] split = time.split(":");

                if (when == 1) {
                    return Integer.valueOf(split[0]);
                } else if (when == 2 && Integer.valueOf(split[1]) != 0) {
                    return 1;
                }

            }
        }
        return index;
    }

}
