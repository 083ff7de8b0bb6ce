/*
 * Lets the user choose one of the supplied cars and a start date, checks with the server whether
 * that car may buy the given card, and then hands the purchase to an OnSuccessListener. The host
 * must call setData with the car list and card before the fragment resumes. onResume then
 * preselects the first car and shows the current date with the card's period. The car row opens a
 * ConditionFragment list and the date row opens a CustomDatePicker; both write into the shared
 * selectedCar, car_type and start-date text that the pay button later reads through local checks,
 * a network check and the listener.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CanBuyVipModel;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.VipModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.ConditionFragment;
import com.lanlatro.epark.wuzhong.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 购买月卡
 */
public class  CardBuyFragment extends BaseFragment {

    /**
     * 充值回调
     */
    private OnSuccessListener mListener;

    /**
     * Called only after the server answers that the car can buy the card, with the car type as
     * decimal text and the start date as produced by Tool.getDate2 with the pattern yyyyMMdd.
     */
    public interface OnSuccessListener {
        void buyVip(VipModel model, String carid, String cartype, String startdate);
    }

    /**
     * 开始时间选择
     */
    private String mSelectedStartTime;
    /**
     * Built once in initDatePicker. Its range runs from the current minute to January 1 of the
     * year that Tool.getNewEndDate(5, today) falls in.
     */
    private CustomDatePicker mDatePicker;

    /**
     * Set in onAttach. Used for the progress prompt, the toasts and the fragment manager.
     */
    private BaseActivity mActivity;
    private Button mCommitBtn;
    private LinearLayout mStartTimeContainer, mCarIdContainer;

    private TextView mCarId, mStartTime;
    private TextView mVipTips;
    /**
     * Index into mModels of the chosen car. It stays -1 until onResume or a pick from the car list
     * sets it.
     */
    private int selectedCar = -1;
    /**
     * Type of the chosen car, passed to the listener as text.
     */
    private int car_type = -1;

    /**
     * 会员卡信息
     */
    private ArrayList<CarModel> mModels;
    /**
     * Card being bought. While it is null, canBuyVip refuses to proceed and the period text is
     * never filled.
     */
    private VipModel mVipModel;

    public void setmListener(OnSuccessListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) activity;
    }

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_buy_vip, viewGroup, false);
        initViewData(view);
        return view;
    }

    private void initViewData(View view) {
        mCarId = (TextView) view.findViewById(R.id.card_id);
        mStartTime = (TextView) view.findViewById(R.id.start_time);
        mVipTips = (TextView) view.findViewById(R.id.vip_time);
        mCommitBtn = (Button) view.findViewById(R.id.pay_right_now);

        mCarIdContainer = (LinearLayout) view.findViewById(R.id.car_id_container);
        mStartTimeContainer = (LinearLayout) view.findViewById(R.id.start_time_container);

        // This must run before the start-time click handler can be used, because that handler
        // calls mDatePicker. It also writes today's date into mStartTime.
        initDatePicker();//开始时间选择器

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canBuyVip();
            }
        });

        mCarIdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showcarno();
            }
        });

        mStartTimeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker positioned at the date currently shown.
                mDatePicker.show(mStartTime.getText().toString());
            }
        });

    }

    /**
     * 购买之前，先检查能否购买，如果不能购买，弹出提示，不能跳转到下一步
     */
    private void canBuyVip() {
        if (mVipModel == null) {
            Toast.makeText(getActivity(), "缺少参数，无法购买!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mCarId.getText().toString())) {
            Toast.makeText(getActivity(), "请先选择购买会员的车辆!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares the chosen car's numeric type with the card's type parsed from text.
        // selectedCar must index into mModels, and a card type that is not a whole number throws
        // NumberFormatException.
        if (mModels.get(selectedCar).getCar_type() != Integer.parseInt(mVipModel.getCar_type())) {
            Toast.makeText(getActivity(), "您选择的车辆类型与畅停卡类型不一致!", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shows the prompt for the length of the request. The callback hides it on every path that
        // has an activity.
        mActivity.showPrompt("");
        String vipId = mVipModel.getId();
        String carid = mCarId.getText().toString();
        UserAssetsFunction.isCanBuyCarMember(getActivity(), vipId, carid, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object obj, int totalCount) {
                if (mActivity == null) {
                    return;
                }
                mActivity.hidePrompt();
                if (isSuccess) {
                    List<CanBuyVipModel> models = (List<CanBuyVipModel>) obj;
                    if (models != null && models.size() != 0) {
                        CanBuyVipModel model = models.get(0);
                        // Only the first entry of the result list is read. Any value other than
                        // "1", and an empty list, blocks the purchase.
                        if ("1".equals(model.getIsCanBuy())) {//1可以购买，0不能购买
                            buyVip();
                        } else {
                            Toast.makeText(mActivity, "暂时无法购买!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mActivity, "暂时无法购买!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On failure obj is shown as the message text. An empty message shows nothing.
                    if (mActivity != null && !TextUtils.isEmpty(obj.toString())) {
                        Toast.makeText(mActivity, obj.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void buyVip() {
        String carid = mCarId.getText().toString();
        String startdate = mStartTime.getText().toString();
        // Passes the shown date through Tool.getDate2 with the pattern yyyyMMdd before it reaches
        // the listener.
        startdate = Tool.getDate2(startdate, "yyyyMMdd");
        if (mListener != null) {
            mListener.buyVip(mVipModel, carid, "" + car_type, startdate);
        }
    }

    private void initDatePicker() {
        // The picker needs the "yyyy-MM-dd HH:mm" form. Only the part before the space goes into
        // the text view.
        String beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        mStartTime.setText(beginTime.split(" ")[0]);

        String currentDate = Tool.getCurrentDate2("yyyyMMdd");//当前日期

        // Takes the year of Tool.getNewEndDate(5, today) and uses January 1 of that year at
        // midnight as the picker's upper bound.
        String year = Tool.getNewEndDate(5, currentDate);
        year = Tool.getDate2(year, "yyyy");
        String endTime = year + "-01-01 00:00";
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps only the date part of the picked "yyyy-MM-dd HH:mm" value before
                // recomputing the period text.
                mSelectedStartTime = time.split(" ")[0];
                updateTime(mSelectedStartTime);
            }
        }, beginTime, endTime); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mDatePicker.showSpecificTime(false); // 不显示时和分
        mDatePicker.setIsLoop(true); // 允许循环滚动
    }


    /**
     * Only stores the references; no view is refreshed here. onResume shows the data, so this must
     * run before the fragment resumes.
     */
    public void setData(ArrayList<CarModel> models, VipModel vipModel) {
        mModels = models;
        mVipModel = vipModel;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the screen to the first car and the current date, so any car or date
        // picked before a pause is replaced.
        String beginTime = Tool.getCurrentDate1();
        updateUI(beginTime);
    }

    /**
     * Does nothing until setData has supplied a list.
     */
    protected void showcarno() {
        if (mModels == null) {
            return;
        }
        ConditionFragment mCar = new ConditionFragment();
        // The dialog is shown before its items and listener are set.
        mCar.show(mActivity.getSupportFragmentManager(), "CAR");
        mCar.setItems(mModels);
        mCar.setmListener(new ConditionFragment.OnItemClick() {
            @Override
            public void onItemclick(int position) {
                // position is an index into mModels, which is the same list given to the dialog.
                selectedCar = position;
                mCarId.setText(mModels.get(selectedCar).getCar_id());
                car_type = mModels.get(selectedCar).getCar_type();
            }
        });
    }

    /**
     * 过滤掉不相干的车辆信息
     */
    private void dealWithData() {
        // Removes, in place, each car whose type differs from the card's type. It uses the
        // iterator's remove, because removing from the list inside the loop would throw
        // ConcurrentModificationException. mVipModel must be set.
        if (mModels != null && mModels.size() > 0) {
            for (Iterator<CarModel> iter = mModels.iterator(); iter.hasNext(); ) {
                CarModel model = iter.next();
                if (model.getCar_type() != Integer.parseInt(mVipModel.getCar_type())) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * pos is 1-based and counts only the cars left after filtering. For example, pos 1 selects the
     * first car whose type matches the card.
     */
    private void setmCarId(int pos) {
        if (mModels == null) {
            return;
        }
        dealWithData();
        car_type = mModels.get(pos - 1).getCar_type();
        mCarId.setText(mModels.get(pos - 1).getCar_id());
    }

    /**
     * 修改开始时间时
     *
     * @param startdate
     */
    private void updateTime(String startdate) {
        // Does nothing while there are no cars. Otherwise it shows the date and, when a card is
        // set, the period text "type start end".
        if (mModels != null && mModels.size() > 0) {
            mStartTime.setText(startdate);
            if (mVipModel != null) {
                String typename;
                int cardtype;
                try {
                    // A card type that is not a whole number falls back to 1.
                    cardtype = Integer.parseInt(mVipModel.getCard_type());
                } catch (NumberFormatException e) {
                    cardtype = 1;
                    e.printStackTrace();
                }

                // Values 1 to 4 pick the label. Any other number shows the label for 1 but keeps
                // its own value for the end date. For example, 7 is labelled 月卡, yet
                // Tool.getNewEndDate receives 7.
                if (cardtype == 1) {
                    typename = "月卡";
                } else if (cardtype == 2) {
                    typename = "季卡";
                } else if (cardtype == 3) {
                    typename = "半年卡";
                } else if (cardtype == 4) {
                    typename = "年卡";
                } else {
                    typename = "月卡";
                }

                String start = startdate;
                start = Tool.getDate2(start, "yyyyMMdd");

                // The end date comes from Tool.getNewEndDate, given the card type and the start
                // date in yyyyMMdd form.
                String end = Tool.getNewEndDate(cardtype, start);
                String vipTime = typename + "开始时间:" + startdate + "结束时间:" + end;
                mVipTips.setText(vipTime);
            }
        }
    }

    /**
     * Same period text as updateTime. It also selects the first car, setting selectedCar to 0 and
     * car_type from that car.
     */
    private void updateUI(String beginTime) {
        if (mModels != null && mModels.size() > 0) {
            selectedCar = 0;
            mCarId.setText(mModels.get(selectedCar).getCar_id());
            car_type = mModels.get(selectedCar).getCar_type();
            mStartTime.setText(beginTime);
            if (mVipModel != null) {
                String typename;
                int cardtype;
                try {
                    cardtype = Integer.parseInt(mVipModel.getCard_type());
                } catch (NumberFormatException e) {
                    cardtype = 1;
                    e.printStackTrace();
                }

                if (cardtype == 1) {
                    typename = "月卡";
                } else if (cardtype == 2) {
                    typename = "季卡";
                } else if (cardtype == 3) {
                    typename = "半年卡";
                } else if (cardtype == 4) {
                    typename = "年卡";
                } else {
                    typename = "月卡";
                }

                String start = beginTime;
                start = Tool.getDate2(start, "yyyyMMdd");

                String end = Tool.getNewEndDate(cardtype, start);
                String vipTime = typename + "开始时间:" + beginTime + "结束时间:" + end;
                mVipTips.setText(vipTime);
            }
        }
    }


}
