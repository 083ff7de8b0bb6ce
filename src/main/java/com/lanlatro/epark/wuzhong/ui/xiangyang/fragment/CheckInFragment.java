/*
 * Form for registering a vehicle check-in at a chosen car park. initView inflates the layout,
 * binds the fields and wires the click handlers. The plate field opens a plate input dialog, and
 * the park field opens SearchParkingActivity, whose choice comes back through onEventMainThread as
 * a ParkModel. The date field opens a date picker, and the car type field opens an action sheet of
 * four types. commit validates the fields, maps the type label to a code and sends everything
 * through ShareParkingFunction.reportCheckIn. An accepted reply notifies the listener set through
 * setmListener.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.SearchParkingActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HistoryRecordActivity;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.CarnoInputDialog;
import com.lanlatro.epark.wuzhong.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CheckInFragment extends BaseFragment {
    private TextView mParkCode;
    private TextView mCheckInTime;
    private Button mCommitBtn;
    private TextView check_in_history;
    private TextView mCarType;
    /**
     * Park picked through the event handler. commit reads its park_code, while the visible name
     * lives in mParkCode.
     */
    private ParkModel mParkMode;
    private BaseActivity mActivity;
    private EditText mPhone;
    private EditText mCarId;
    private EditText mMark;

    /**
     * Notified with true only after a check-in the server accepts.
     */
    private AppealFragment.OnStateChangeListener mListener;
    private CustomDatePicker mDatePicker;
    private CarnoInputDialog carnoInputDialog;

    public void setmListener(AppealFragment.OnStateChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_in_fragment, container, false);
        // Views are bound before listeners are attached, so initListener can rely on every field
        // being set.
        initViewData(view);
        initListener();
        return view;
    }

    private void initListener() {
        mCarId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCarId.requestFocus();
                // Prefills the plate dialog with the current text. The callback writes the result
                // back and moves the cursor to the end.
                carnoInputDialog = new CarnoInputDialog(getActivity(), new CarnoInputDialog.OnCarnoInputListener() {
                    @Override
                    public void back(String str) {
                        mCarId.setText(str);
                        mCarId.setSelection(mCarId.getText().length());
                    }
                }, mCarId.getText().toString());
                carnoInputDialog.builder().show();
            }
        });
        mParkCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchPark();
            }
        });
        mCheckInTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at the date currently shown.
                mDatePicker.show(mCheckInTime.getText().toString());
            }
        });
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        check_in_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HistoryRecordActivity.class);
                intent.putExtra("list_type", 7);
                activity.startActivity(intent);
            }
        });

        mCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showcarno();
            }
        });
    }

    private void searchPark() {
        // startActivity is used, so no result is delivered here; the park is set only by the what
        // 3 event below.
        Intent intent = new Intent(getActivity(), SearchParkingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(AllEvents events) {
        if (activity == null) return;
        // Only what 3 is handled, and its obj must be a ParkModel or the cast fails.
        if(events.what==3){//选择停车场
            mParkMode = (ParkModel) events.obj;
            mParkCode.setText(mParkMode.getName());
        }
    }

    private void initViewData(View view) {
        mPhone = (EditText) view.findViewById(R.id.phone);
        check_in_history = (TextView) view.findViewById(R.id.check_in_history);
        mCarId = (EditText) view.findViewById(R.id.car_id);
        mParkCode = (TextView) view.findViewById(R.id.park_name);
        mCheckInTime = (TextView) view.findViewById(R.id.time);
        mMark = (EditText) view.findViewById(R.id.remark);
        mCommitBtn = (Button) view.findViewById(R.id.commit_btn);
        mCarType = (TextView) view.findViewById(R.id.car_type);
        // This text is replaced right afterwards by initDatePicker, which keeps only today's date
        // part.
        mCheckInTime.setText(Tool.getCurrentDate1());
        initDatePicker();
    }

    private void commit() {
        String carno = mCarId.getText().toString();
        String phone = mPhone.getText().toString();
        String parkName = mParkCode.getText().toString();
        String remark = mMark.getText().toString();
        String time = mCheckInTime.getText().toString();
        UserModel user = Cache.getUser();
        // A null userid is sent when no user is cached.
        String userid = user == null ? null : Cache.getUser().getMemberId();
        String has_car = "0";
        String errorMsg = null;

        // Every check runs and each failure overwrites errorMsg, so only the last failing rule is
        // shown. Example: with a valid phone but a bad plate and no car park chosen, the toast
        // asks for the car park.
        if (!Tool.isCarnumberNO(carno)) {
            errorMsg = "请先填写正确的车牌号!";
        }
        if (TextUtils.isEmpty(phone)) {
            errorMsg = "请先填写手机号!";
        }
        if (!Tool.isMobileNO(phone)) {
            errorMsg = "手机号格式不正确!";
        }
        if (TextUtils.isEmpty(parkName)) {
            errorMsg = "请先选择停车场!";
        }

        if (TextUtils.isEmpty(time)) {
            errorMsg = "请先填写来访时间!";
        }
        if (TextUtils.isEmpty(mCarType.getText().toString())) {
            errorMsg = "请先选择车辆类型!";
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            return;
        }

        String carTpye = mCarType.getText().toString();
        // The labels offered by showcarno map to codes 1, 3, 6 and 7; any other text is sent
        // unchanged.
        if ("蓝牌车".equals(carTpye)) {
            carTpye = "1";
        } else if ("黄牌车".equals(carTpye)) {
            carTpye = "3";
        } else if ("新能源".equals(carTpye)) {
            carTpye = "6";
        } else if ("军警车".equals(carTpye)) {
            carTpye = "7";
        }
        String park_code = mParkMode.getPark_code();
        mActivity.showPrompt("");

        ShareParkingFunction.reportCheckIn(getActivity(), carno, phone, parkName, remark, has_car, time, userid, carTpye, park_code, new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object object, int code) {
                // Responses that arrive after detach are ignored.
                if (activity == null) return;
                mActivity.hidePrompt();
                if (flag) {
                    BaseModel bmodel = (BaseModel) object;
                    if (bmodel != null) {
                        // Success needs both code 200 and the msg "success". A null body shows
                        // nothing.
                        if (bmodel.getCode() == 200 && "success".equals(bmodel.getMsg())) {
                            Toast.makeText(getActivity(), "登记成功!", Toast.LENGTH_SHORT).show();
                            gotoSucc();
                        } else {
                            Toast.makeText(getActivity(), bmodel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), object.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void gotoSucc() {
        // Does nothing when no listener was set.
        if (mListener != null) mListener.OnSuccess(true);
    }

    private void initDatePicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = format.format(new Date());
        // Keeps only the yyyy-MM-dd part, overwriting the value set in initViewData.
        mCheckInTime.setText(now.split(" ")[0]);

        // The upper bound is January 1 of the year derived from Tool.getNewEndDate(5, ...) applied
        // to today's yyyyMMdd date; the lower bound is now.
        String end = Tool.getCurrentDate2("yyyyMMdd");
        end = Tool.getNewEndDate(5, end);
        end = Tool.getDate2(end, "yyyy");

        mDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Splitting on the space drops the time, keeping only the date part.
                mCheckInTime.setText(time.split(" ")[0]);
            }
        }, now, end + "-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mDatePicker.showSpecificTime(false); // 不显示时和分
        mDatePicker.setIsLoop(true); // 允许循环滚动
    }

    protected void showcarno() {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(getActivity());
        sheetDialog.builder().setTitle("请选择车辆").setCancelable(false)
                .setCanceledOnTouchOutside(false);

        final String[] names = {
                "蓝牌车", "黄牌车", "新能源", "军警车"};
        for (int i = 0; i < names.length; i++) {
            sheetDialog.addSheetItem(names[i], ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // which is one-based here, so which 1 picks 蓝牌车 and which 4 picks 军警车.
                            mCarType.setText(names[which - 1]);
                        }
                    });
        }
        sheetDialog.show();
    }
}
