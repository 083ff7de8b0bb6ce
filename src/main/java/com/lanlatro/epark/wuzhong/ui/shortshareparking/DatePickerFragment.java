/*
 * Provides a dialog anchored to the bottom of the screen for picking either a day/hour/minute time
 * or a set of weekdays. The tag used when showing the fragment is parsed in onCreateDialog as a
 * LayoutStyle number, and it decides whether the wheels or the weekday checkboxes are shown.
 * Scrolling a wheel updates the selected day, hour and minute fields. The confirm button passes
 * those values, or the built weekday string, to the listener and then dismisses. setCurrentItem
 * must run before the dialog is created, and setDays after it, because the checkboxes exist only
 * once the view is inflated.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.widget.wheelview.OnWheelScrollListener;
import com.lanlatro.epark.wuzhong.widget.wheelview.WheelView;
import com.lanlatro.epark.wuzhong.widget.wheelview.adapter.WaitRentNumericWheelAdapter;
import com.ice.util.ICEDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener{
	private static final String TAG = "DatePickerFragment";
	private WheelView monthandday;
	private WheelView hour;
	private WheelView min;
	private int hourIndex;
	/**
	 * Starting wheel positions applied in initview; the minute wheel defaults to item 1 and the
	 * others to item 0.
	 */
	private int minuteIndex=1;
	private int monthDayIndex;
	private OnSelectedListener mListener;
	/** 适用于多种情况 **/
	private int what = -1;

	public static interface WhichView {
		public final static int START_TIME = 1;
		public final static int END_TIME = 2;
		public final static int DEFAULT_VIEW = -1;
	}

	/**
	 * 用来标记不同时间选择风格，1日时分，2时分，3分，4星期
	 *
	 */
	public static interface LayoutStyle {
		public final static int DAY_HOUR_MIN_STYLE = 1;
		public final static int HOUR_MIN_STYLE = 2;
		public final static int MIN_STYLE = 3;
		public final static int DATE_STYLE = 4;
	}

	private int mSelectedHour = 0;
	/**
	 * Overwritten in initview with the minute wheel's index, so this 30 is never reported.
	 */
	private int mSelectedMin = 30;
	private int mStyle = 1;
	private String mSelectedDay;

	/**
	 * Comma-terminated weekday labels, built only when confirm is pressed in DATE_STYLE.
	 */
	private String mSelected = null;
	private LinearLayout mDateContainer;
	private CheckBox monday;
	private CheckBox tuesday;
	private CheckBox wednesday;
	private CheckBox thursday;
	private CheckBox friday;
	private CheckBox saturday;
	private CheckBox sunday;

	public void setWhat(int what) {
		this.what = what;
	}

	/**
	 * Checks a box for each comma-separated token from "1" (Monday) to "7" (Sunday); "1,3" checks
	 * Monday and Wednesday. Tokens are not trimmed, so " 2" or "8" are ignored, and boxes are
	 * never unchecked here.
	 */
	public void setDays(String mDays) {
		if(TextUtils.isEmpty(mDays)){
			return;
		}
		String[] days=mDays.split(",");
		for(String day:days){
			if(day.equals("1")){
				monday.setChecked(true);
			}
			if(day.equals("2")){
				tuesday.setChecked(true);
			}
			if(day.equals("3")){
				wednesday.setChecked(true);
			}
			if(day.equals("4")){
				thursday.setChecked(true);
			}
			if(day.equals("5")){
				friday.setChecked(true);
			}
			if(day.equals("6")){
				saturday.setChecked(true);
			}
			if(day.equals("7")){
				sunday.setChecked(true);
			}
		}
	}

	public static interface OnSelectedListener {
		public void onSelectedListener(int style, String date, int hour,
				int min, int what);

		public void onSelectedDay(String selectedDay);
	}

	public void setmListener(OnSelectedListener listener) {
		this.mListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String tag = getTag();
		// initview must run before parserTag, because parserTag changes the visibility of the
		// views that initview looks up.
		Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View pickerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.wheel_date_picker, null);
		initview(pickerView);
		dialog.setContentView(pickerView);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Bottom gravity and full width make the dialog a sheet across the bottom of the screen.
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);
		parserTag(tag);
		return dialog;
	}

	private void initview(View pickerView) {
		mDateContainer=(LinearLayout) pickerView.findViewById(R.id.selected_date_container);
		monday=(CheckBox) pickerView.findViewById(R.id.monday);
		tuesday=(CheckBox) pickerView.findViewById(R.id.tuesday);
		wednesday=(CheckBox) pickerView.findViewById(R.id.wesday);
		thursday=(CheckBox) pickerView.findViewById(R.id.xxday);
		friday=(CheckBox) pickerView.findViewById(R.id.friday);
		saturday=(CheckBox) pickerView.findViewById(R.id.staday);
		sunday=(CheckBox) pickerView.findViewById(R.id.sunday);

		monday.setOnCheckedChangeListener(this);
		tuesday.setOnCheckedChangeListener(this);
		wednesday.setOnCheckedChangeListener(this);
		thursday.setOnCheckedChangeListener(this);
		friday.setOnCheckedChangeListener(this);
		saturday.setOnCheckedChangeListener(this);
		sunday.setOnCheckedChangeListener(this);

		// Builds "now" by formatting the current time as yyyyMMddHHmm and parsing it back with
		// ICEDate, so the calendar keeps minute precision.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
		ICEDate icedate = new ICEDate(format.format(new Date()), "yyyyMMddHHmm");
		final Calendar calendar = icedate.toCalendar();

		TextView cancel = (TextView) pickerView.findViewById(R.id.tv_cancel);
		TextView define = (TextView) pickerView.findViewById(R.id.tv_define);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		define.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every style except DATE_STYLE reports wheel values, even when some wheels are
				// hidden; DATE_STYLE reports only the weekday string.
				if (mStyle != LayoutStyle.DATE_STYLE) {
					if (mListener != null) {
						mListener.onSelectedListener(mStyle, mSelectedDay,
								mSelectedHour, mSelectedMin, what);
					}
				} else {
					buildString();
					if (mListener != null) {
						mListener.onSelectedDay(mSelected);
					}
				}
				dismiss();
			}
		});
		initMonthAndDay(pickerView, calendar);
		initHour(pickerView, calendar);
		initMin(pickerView);
		monthandday.setVisibleItems(3);
		hour.setVisibleItems(3);
		min.setVisibleItems(3);
		monthandday.setCurrentItem(monthDayIndex);
		hour.setCurrentItem(hourIndex);
		min.setCurrentItem(minuteIndex);

		// Recomputed here because the call inside initMonthAndDay ran before setCurrentItem moved
		// the wheel to monthDayIndex.
		getCurrentDay(monthandday, calendar,
				(WaitRentNumericWheelAdapter) monthandday.getViewAdapter());
		// These are wheel item indices; on the hour wheel, which runs from 0 to 23, the index
		// equals the hour.
		mSelectedHour = hour.getCurrentItem();
		mSelectedMin = min.getCurrentItem();
	}

	/**
	 * Sets the day, hour and minute wheel positions; it only takes effect if called before
	 * onCreateDialog, where initview reads them.
	 */
	public void setCurrentItem(int x, int y, int z){
		monthDayIndex=x;
		hourIndex=y;
		minuteIndex=z;
	}

	// 初始化月、日信息
	private void initMonthAndDay(View pickerView, final Calendar calendar) {
		monthandday = (WheelView) pickerView.findViewById(R.id.month_and_day);
		// The day wheel runs from today to the last day of the current month; on the 28th of a
		// 30-day month it offers 28, 29 and 30, cycling.
		final WaitRentNumericWheelAdapter monthDayAdapter = new WaitRentNumericWheelAdapter(
				getActivity(), calendar.get(Calendar.DAY_OF_MONTH),
				calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d");
		monthDayAdapter.setLabel("日");
		monthDayAdapter.setC(calendar);
		monthDayAdapter.setItemResource(R.layout.pickter_time_item);
		monthDayAdapter.setItemTextResource(R.id.txt_value);
		monthandday.setViewAdapter(monthDayAdapter);
		monthandday.setCyclic(true);
		getCurrentDay(monthandday, calendar, monthDayAdapter);
		monthandday.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				getCurrentDay(wheel, calendar, monthDayAdapter);
			}
		});
	}

	/**
	 * Builds a label such as "3月" + item text + "日" for March, since Calendar.MONTH is zero-based
	 * (2 + 1 = 3). The month is always the current one, even for cycled items.
	 */
	private void getCurrentDay(WheelView wv,
			final Calendar calendar, WaitRentNumericWheelAdapter monthDayAdapter) {
		int currentDay = wv.getCurrentItem();
		CharSequence day = monthDayAdapter.getItemText(currentDay);
		mSelectedDay = (calendar.get(Calendar.MONTH) + 1) + "月" + day + "日";
	}

	// 初始化小时信息
	private void initHour(View pickerView, Calendar calendar) {
		hour = (WheelView) pickerView.findViewById(R.id.hour);
		WaitRentNumericWheelAdapter hourAdapter = new WaitRentNumericWheelAdapter(
				getActivity(), 0, 23, "%02d");
		hourAdapter.setLabel("点");
		hourAdapter.setItemResource(R.layout.pickter_time_item);
		hourAdapter.setItemTextResource(R.id.txt_value);
		hour.setViewAdapter(hourAdapter);
		hour.setCyclic(true);
		hour.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				mSelectedHour = wheel.getCurrentItem();
			}
		});
	}

	// 初始化分钟信息
	private void initMin(View pickerView) {
		min = (WheelView) pickerView.findViewById(R.id.min);
		// Range 0 to 30 with setN(30); the item text comes from the adapter, and the fragment
		// stores only the selected index. The wheel is non-cyclic.
		WaitRentNumericWheelAdapter minAdapter = new WaitRentNumericWheelAdapter(
				getActivity(), 0, 30, null);
		minAdapter.setLabel("分");
		minAdapter.setN(30);
		minAdapter.setItemResource(R.layout.pickter_time_item);
		minAdapter.setItemTextResource(R.id.txt_value);
		min.setViewAdapter(minAdapter);
		min.setCyclic(false);
		min.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				getCurrentSelectedMin(wheel);
			}
		});
	}

	private void getCurrentSelectedMin(WheelView wv) {
		mSelectedMin = wv.getCurrentItem();
	}

	private void parserTag(String tag) {
		// The tag must be a numeric string; any value other than 1 to 4 is still stored in mStyle
		// but leaves the layout's default visibility.
		int style = Integer.valueOf(tag);
		mStyle = style;
		switch (style) {
		case LayoutStyle.DAY_HOUR_MIN_STYLE:
			monthandday.setVisibility(View.VISIBLE);
			hour.setVisibility(View.VISIBLE);
			min.setVisibility(View.VISIBLE);
			mDateContainer.setVisibility(View.GONE);
			break;
		case LayoutStyle.HOUR_MIN_STYLE:
			monthandday.setVisibility(View.GONE);
			hour.setVisibility(View.VISIBLE);
			min.setVisibility(View.VISIBLE);
			mDateContainer.setVisibility(View.GONE);
			break;
		case LayoutStyle.MIN_STYLE:
			monthandday.setVisibility(View.GONE);
			hour.setVisibility(View.GONE);
			min.setVisibility(View.VISIBLE);
			mDateContainer.setVisibility(View.GONE);
			WaitRentNumericWheelAdapter adapter = (WaitRentNumericWheelAdapter) min
					.getViewAdapter();
			// MIN_STYLE alone switches the minute adapter's display style.
			adapter.setStyle(true);
			break;
		case LayoutStyle.DATE_STYLE:
			mDateContainer.setVisibility(View.VISIBLE);
			monthandday.setVisibility(View.GONE);
			hour.setVisibility(View.GONE);
			min.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Appends labels in Monday-to-Sunday order with a trailing comma; for example, Monday and
	 * Friday give "周一,周五,", and no selection gives an empty string, not null.
	 */
	private void buildString() {
		mSelected = null;
		StringBuffer sb = new StringBuffer();
		if (monday.isChecked()) {
			sb.append("周一,");
		}
		if (tuesday.isChecked()) {
			sb.append("周二,");
		}
		if (wednesday.isChecked()) {
			sb.append("周三,");
		}
		if (thursday.isChecked()) {
			sb.append("周四,");
		}
		if (friday.isChecked()) {
			sb.append("周五,");
		}
		if (saturday.isChecked()) {
			sb.append("周六,");
		}
		if (sunday.isChecked()) {
			sb.append("周日,");
		}
		mSelected = sb.toString();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			buttonView.setTextColor(getActivity().getResources().getColor(R.color.renewal_bg));
		}else {
			buttonView.setTextColor(getActivity().getResources().getColor(R.color.renewal1_bg));
		}

	}
}
