/*
 * Lets a logged-in user book a shared parking seat at the park given in the "park_model" extra by
 * choosing a seat, a plate and an expected leaving time. On resume, the balance query answers on
 * mHandler as message 1314, which then asks for the member's cars; the car list handled under 3001
 * fills the plate row. Meanwhile QryParkInnerCarInfo collects audited plates into carVerifieds,
 * and getParkShareSeatInfoEx picks a default seat whose share window covers the chosen time. The
 * confirm button goes, by open_flag and by the plate's verification tag, straight to
 * addParkShareSeatParkingOrder, to registering a typed plate first, or to a dialog offering plate
 * authentication. Views carry state between these steps: vTvTimeSetting's tag holds the time as
 * yyyyMMddHHmm, the balance tip's visibility blocks ordering, and the cells of vLlFillPlates hold
 * a typed plate one character each.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseHelper;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.AuthentionModel;
import com.lanlatro.epark.wuzhong.model.CarAuthentionTag;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.Mybalance;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.Result83601047;
import com.lanlatro.epark.wuzhong.model.Result83601049;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.AccountRechargeActivity;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.CarAuthenticationActivity;
import com.lanlatro.epark.wuzhong.ui.EntryRecordActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.ViewPagerActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.CarnoInputDialog;
import com.ice.util.ICEDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ParkingReservationActivity extends BaseActivity {
	private BaseTitle title;
	private TextView vTvParkNumber,vTvTimeSetting, vTvbalanceTips,vTvLicensePlate;
	private ParkModel park;
	private LinearLayout vLlFillPlates;
	private View vFlSelectLicensePlate;
	/**
	 * Null until QryParkInnerCarInfo answers; after that it is a list of plates whose audit flag
	 * is "1", and the list is empty when the query failed.
	 */
	private List<String> carVerifieds;//认证过的车牌
	/**
	 * Built on the first showTipsDialog4 call and reused on later calls.
	 */
	private Dialog dialog4;
	/**
	 * Verification state of the shown plate: getTag 0 means verified and 1 means not. It is set by
	 * updateCarUI or replaced by event 8, and read by the confirm button.
	 */
	private CarAuthentionTag tag;
	/**
	 * Car chosen through event 8. The authentication dialog prefers it over the first listed car.
	 */
	private CarModel mModel;
	@Override
	protected void setContentView() {
		title = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_parking_reservation);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Falls back to an empty model, so the park getters used later never run on a null park.
		park = (ParkModel) getIntent().getSerializableExtra("park_model");
		if (park == null) {
			park = new ParkModel();
		}
		// Without a user the screen redirects to login and returns before QryParkInnerCarInfo.
		if(Cache.getUser()==null){
			startActivity(new Intent(this,LoginActivity.class));
			finish();
			return;
		}
		QryParkInnerCarInfo();
	}

	@Override
	protected void initView() {
		title.setInitialization();
		title.getTxtTitle().setText(R.string.parking_reservation);
		final ScrollView vSvMain = (ScrollView) findViewById(R.id.vSvMain);
		final TextView vTvParkName = (TextView) findViewById(R.id.vTvParkName);
		final TextView vTvParkTag = (TextView) findViewById(R.id.vTvParkTag);
		final TextView vTvSurplus = (TextView) findViewById(R.id.vTvSurplus);
		final TextView vTvReferencePriceContent = (TextView) findViewById(R.id.vTvReferencePriceContent);
		final TextView vTvParkingAddress = (TextView) findViewById(R.id.vTvParkingAddress);
		final TextView vTvParkAddressName = (TextView) findViewById(R.id.vTvParkAddressName);
		vTvParkNumber = (TextView) findViewById(R.id.vTvParkNumber);
		vTvbalanceTips = (TextView) findViewById(R.id.vTvbalanceTips);
		final View vBConfirmReservation = findViewById(R.id.vBConfirmReservation);
		vTvTimeSetting = (TextView) findViewById(R.id.vTvTimeSetting);
		View vTvLookBit = findViewById(R.id.vTvLookBit);
		View vTvSelectBit = findViewById(R.id.vTvSelectBit);
		vFlSelectLicensePlate = findViewById(R.id.vFlSelectLicensePlate);
		vTvLicensePlate = (TextView) findViewById(R.id.vTvLicensePlate);
		vLlFillPlates = (LinearLayout) findViewById(R.id.vLlFillPlates);
		vLlFillPlates.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog opens with the plate currently typed (getCarNo) and writes its answer
				// back into the cells through setCarNo.
				new CarnoInputDialog(ParkingReservationActivity.this,
						new CarnoInputDialog.OnCarnoInputListener() {
							@Override public void back(String carno) {
								setCarNo(carno);
							}
						},getCarNo()).builder().show();
				// ScrollView clamps the requested offset to its largest scroll, so
				// Integer.MAX_VALUE scrolls to the very bottom.
				vSvMain.smoothScrollTo(0, Integer.MAX_VALUE);
			}
		});
		vTvLookBit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (park != null) {
					showPrompt("");
					// Fetches the park's floor-plan images and opens them in a pager starting at
					// index 0.
					ShortShareFunction.GetParkFloorPlan(ParkingReservationActivity.this, park.getPark_code(), new RequestCallback() {
						@Override
						public void onResult(boolean success, Object result, int recordCount) {
							hidePrompt();
							if (success) {
								List<Result83601049> data = (List<Result83601049>) result;
								ArrayList<String> photos = new ArrayList<String>();
								for (Result83601049 result1 : data) {
									// Entries with an empty URL are dropped, so the pager only
									// gets usable addresses.
									if (!TextUtils.isEmpty(result1.getUrl())) {
										photos.add(result1.getUrl());
									}
								}
								startActivity(
										new Intent(ParkingReservationActivity.this, ViewPagerActivity.class).putExtra("photos_index", 0).putStringArrayListExtra("photos",
												photos));
							} else {
								Toast.makeText(ParkingReservationActivity.this, "获取认证信息失败", Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
			}
		});
		vTvSelectBit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current seat code and the time tag (yyyyMMddHHmm) so the seat list
				// can be matched against the chosen time.
				startActivity(new Intent(ParkingReservationActivity.this, SelectParkingActivity.class).putExtra("park_code", park.getPark_code()).putExtra("seat_share_code", vTvParkNumber.getText().toString())
						.putExtra("park_appointment", (String)vTvTimeSetting.getTag()));
			}
		});
		Calendar calendar=Calendar.getInstance();
		// The default leaving time is four hours ahead. Calendar is lenient by default, so an hour
		// past 23 rolls into the next day: 22:10 becomes 02:10 tomorrow.
		calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 4);
		ICEDate dateTime=new ICEDate(calendar);
		calendar.set(Calendar.MINUTE, 0);
		// The tag keeps the exact minute, while the shown text only rounds. With 14:10 the tag
		// ends in "1410" and the text reads "14:00".
		vTvTimeSetting.setTag(dateTime.getDateToFormat("yyyyMMddHHmm"));
		ICEDate date=new ICEDate();
		// Minutes below 30 show as ":00" and the rest as ":30"; getDay turns the date part into
		// today/tomorrow or "M月d日".
		vTvTimeSetting.setText(getDay(date.getMonth(), date.getDayToMonth(), dateTime.getMonth(), dateTime.getDayToMonth()) + " " + dateTime.getHour() + ":" + (dateTime.getMinute() < 30 ? "00" : "30"));
		vTvTimeSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final TextView showView = (TextView) v;
				String time=(String) showView.getTag();
				// Rebuilds the four-hours-ahead default if no tag has been stored yet.
				if(time==null){
					Calendar calendar=Calendar.getInstance();
					calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 4);
					ICEDate dateTime=new ICEDate(calendar);
					time=dateTime.getDateToFormat("yyyyMMddHHmm");
					showView.setTag(time);
				}
				ICEDate date=new ICEDate();
				ICEDate dateTime=new ICEDate(time,"yyyyMMddHHmm");
				final DatePickerFragment mDatePickerFragment=new DatePickerFragment();
				// Picker positions: a day offset taken as the difference of the day-of-month
				// values, the hour, and 0 for minutes below 30 or 1 otherwise.
				mDatePickerFragment.setCurrentItem(dateTime.getDayToMonth()-date.getDayToMonth(), dateTime.getHour(), dateTime.getMinute()<30?0:1);
				mDatePickerFragment.show(getSupportFragmentManager(), String.valueOf(1));
				mDatePickerFragment.setmListener(new DatePickerFragment.OnSelectedListener() {
					@SuppressLint("DefaultLocale")
					@Override
					public void onSelectedListener(int what, String day, int hourTextIdx, int minuteTextIdx, int quarterPickerMinutes) {
						// The hour index is used as the hour itself, padded to two digits, so 9
						// gives "09". A minute index of 0 gives "00" and any other index gives
						// "30".
						String hourText=String.format("%02d", hourTextIdx);
						String minuteText=minuteTextIdx==0?"00":"30";
						int month,dayToMonth;
						ICEDate date=new ICEDate();
						month=date.getMonth();
						dayToMonth=date.getDayToMonth();
						try {
							// For "3月5日" the last character is cut and the rest is split on 月,
							// giving month 3 and day 5. If the text does not parse, today's month
							// and day are kept.
							String[] time=day.substring(0,day.length()-1).split("月");
							month=Integer.parseInt(time[0]);
							dayToMonth=Integer.parseInt(time[1]);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						String time=getShareTime(day+" "+hourText+":"+minuteText);
						// A time earlier than now is rejected, and both text and tag keep their
						// previous values.
						if(new ICEDate().getTimestamp()>new ICEDate(time,"yyyyMMddHHmm").getTimestamp()){
							Toast.makeText(ParkingReservationActivity.this, "请选择大于当前的时间", Toast.LENGTH_SHORT).show();
							return;
						}
						// Text and tag are updated together, so the text shown and the time later
						// submitted stay the same.
						showView.setText(getDay(date.getMonth(), date.getDayToMonth(), month, dayToMonth)+" "+hourText+":"+minuteText);
						showView.setTag(time);
					}
					
					@Override
					public void onSelectedDay(String days) {
						Log.d("jsm","jsm OnSelectedListener onSelectedDay days = "+days);
					}
				});
				mDatePickerFragment.setWhat(1);
			}
		});

		vTvParkName.setText(park.getName());
		// Flag "1" hides the tag with INVISIBLE, which keeps its space in the layout. Any other
		// value shows the not-external label, and the confirm button branches on the same flag.
		if ("1".equals(park.getOpen_flag())) {
			vTvParkTag.setVisibility(View.INVISIBLE);
		} else {
			vTvParkTag.setText(R.string.not_external);
		}
		// The seat count is formatted by CommUtils and shown in a larger orange font.
		vTvSurplus.setText(Html.fromHtml("剩余" + "   " + "<big><font color='#fc9c15'>" + CommUtils.getDecimalFormatInteger(park.getSeat_count()) + "</font></big>"));
		vTvReferencePriceContent.setText(park.getFee_desc());
		vTvParkingAddress.setText(park.getAddress());
		vTvParkAddressName.setText(park.getRound_desc());
		vBConfirmReservation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("1".equals(park.getOpen_flag())) {
					orderParking();
				} else {
					// For parks not flagged "1", booking needs at least one audited plate. A null
					// list (query not answered yet) or an empty one stops here with a toast.
					if (carVerifieds == null || carVerifieds.size() <= 0) {
						Toast.makeText(ParkingReservationActivity.this, "请选择车位", Toast.LENGTH_LONG).show();
						return;
					}
					// A null tag means no listed car and no event 8, so orderParking takes the
					// typed-plate path.
					if (tag == null) {
						orderParking();
					} else {
						if (tag.getTag() == 0) {//若之前有认证过,则直接下单
							addParkShareSeatParkingOrder();
						} else if (tag.getTag() == 1) {
							showTipsDialog4();
						}
					}
				}
			}
		});
		// Must run after the time tag is set above, because the default seat is matched against
		// that tag.
		getParkShareSeatInfoEx();
	}

	/**
	 * With a listed plate shown, it orders at once only if the plate text is not empty; otherwise
	 * nothing happens. With typed cells it first registers the plate, and message 30 on mHandler
	 * places the order.
	 */
	private void orderParking() {
		if (vTvLicensePlate.getVisibility() == View.VISIBLE) {//有车辆信息的情况
			if (!TextUtils.isEmpty(vTvLicensePlate.getText().toString())) {
				addParkShareSeatParkingOrder();
			} 
		} else {
			String carno = getCarNo();
			showPrompt("加载中...");
			// The result arrives on mHandler. Code 30 continues to the order, and a code without
			// its own case toasts a timeout.
			new UserAssetsFunction().addCarInfo(Cache.getUser().getMemberId(), carno, "1", "", "", "", "", "", mHandler);
		}
	}
	/**
	 * Set by updateCarUI to the member's non-empty car list. While it is non-null, later 3001
	 * messages no longer redraw the plate row.
	 */
	List<CarModel> cars=null;
	/**
	 * Receives the replies of UserAssetsFunction: 30 after a plate is added, 1314 with the
	 * balance, 3001 with the car list. Any other code hides the prompt and toasts a timeout.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 30:
				// Orders with the typed plate, then drops the matching plate from the cached
				// user's cars and from the local CarInfo table.
				addParkShareSeatParkingOrder();
				if (Cache.getUser()!=null&&Cache.getUser().getCars()!=null)
				for (CarModel m : Cache.getUser().getCars()) {
					if (getCarNo().equals(m.getCar_id())) {
						Cache.getUser().getCars().remove(m);
						DatabaseHelper helper=new DatabaseHelper(MyApplication.getContext());
						SQLiteDatabase db=helper.getWritableDatabase();
						db.delete("CarInfo", "carno=?", new String[]{m.getCar_id()});
						db.close();
						helper.close();
						// Leaving right after the removal stops the for-each loop before its
						// iterator sees the changed list, which would throw
						// ConcurrentModificationException.
						break;
					}
				}
				hidePrompt();
				break;
			case 3001://车辆绑定状态>车辆信息
				// Only the first car list fills the UI, so a later reply cannot overwrite a plate
				// chosen since.
				if (cars==null) {
					updateCarUI((List<CarModel>) msg.obj);
				}
				hidePrompt();
				break;
			case 1314:// 查询余额
				Mybalance bean = (Mybalance) msg.obj;
				if (bean != null) {
					String fundavls = bean.getFundavl();
					float fundavl=0;
					float deposit = 0;
					try {
						// Either parse failure leaves the unparsed values at 0. If fundavl fails,
						// deposit is never parsed, so 0 < 0 is false and the tip stays hidden.
						// With "20.5" against a margin of "30" the tip is shown.
						fundavl = Float.parseFloat(fundavls);
						deposit = Float.parseFloat(park.getMargin());
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (fundavl < deposit) {// 钱不够
						// The margin is formatted into the tip, and its last three characters
						// become a red link to the recharge screen.
						SpannableString spanStr=new SpannableString(String.format(getString(R.string.balance_must_be_greater_than_thirty_yuan_tips), park.getMargin()));
						spanStr.setSpan(new Clickable(new View.OnClickListener() {
							@Override public void onClick(View v) {
								startActivity(new Intent(ParkingReservationActivity.this,AccountRechargeActivity.class));
							}
						}),spanStr.length()-3,spanStr.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						vTvbalanceTips.setText(spanStr);
						vTvbalanceTips.setMovementMethod(LinkMovementMethod.getInstance());
						// While this tip is visible, addParkShareSeatParkingOrder refuses to order
						// for low balance.
						vTvbalanceTips.setVisibility(View.VISIBLE);
					} else {
						vTvbalanceTips.setVisibility(View.INVISIBLE);
					}
				} else {
					Toast.makeText(ParkingReservationActivity.this, "暂时无法获得余额，请稍后再试", Toast.LENGTH_LONG).show();
				}
				// Chains the car query on the same handler, so the flow started in onResume ends
				// with the 3001 reply hiding the prompt.
				UserAssetsFunction.queryCarInfos(Cache.getUser().getMemberId(),this);
				break;
			default:
				hidePrompt();
				Toast.makeText(ParkingReservationActivity.this, R.string.connect_time_out, Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	/**
	 * Shows the first car's plate and builds its tag from carVerifieds. An empty or null list
	 * hides the plate and shows the input cells instead, and the selector stops reacting to taps.
	 */
	private void updateCarUI(List<CarModel> list) {
		if (list != null && !list.isEmpty()) {
			if (list.size() > 0) {
				vTvLicensePlate.setText(list.get(0).getCar_id());
				tag = new CarAuthentionTag();
				tag.setModel(list.get(0));
				// If carVerifieds has not arrived yet, the tag is created without setTag, so its
				// value is whatever CarAuthentionTag starts with.
				if (carVerifieds != null) {
					if (carVerifieds.contains(list.get(0).getCar_id())) {//已认证
						tag.setTag(0);
					} else {
						tag.setTag(1);//未认证
					}
				}
				cars=list;
			}
			vTvLicensePlate.setVisibility(View.VISIBLE);
			vLlFillPlates.setVisibility(View.GONE);
			vFlSelectLicensePlate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the vehicle selector with the park, its open flag and the shown plate.
					startActivity(new Intent(ParkingReservationActivity.this, SelectVehicleActivity.class).putExtra("park_code", park.getPark_code()).putExtra("open_flag", park.getOpen_flag())
							.putExtra("car_id", vTvLicensePlate.getText().toString()));
				}
			});
		} else {
			vTvLicensePlate.setVisibility(View.GONE);
			vLlFillPlates.setVisibility(View.VISIBLE);
			vFlSelectLicensePlate.setOnClickListener(null);
		}
	}
	
	/**
	 * Spreads the plate over the cells. The first character goes into child 0, and each further
	 * character goes into the next TextView of child 1. For a 7-character plate, six cells are
	 * filled and any extra cells are cleared; characters beyond the cell count are dropped.
	 */
	private void setCarNo(String carno){
		int length=carno.length();
		LinearLayout input=vLlFillPlates;
		TextView item=(TextView) input.getChildAt(0);
		item.setText(length<1?"":carno.subSequence(0, 1));
		LinearLayout group=(LinearLayout)input.getChildAt(1);
		for(int i=0;i<group.getChildCount();i++){
			item=(TextView) group.getChildAt(i);
			item.setText(length<i+2?"":carno.subSequence(i+1, i+2));
		}
	}
	
	/**
	 * Reads the cells back in the order setCarNo writes them. Empty cells add nothing, so a partly
	 * typed plate comes back shorter.
	 */
	private String getCarNo(){
		String carno="";
		LinearLayout input=vLlFillPlates;
		TextView item=(TextView) input.getChildAt(0);
		carno+=item.getText().toString();
		for(int i=0;i<((LinearLayout)input.getChildAt(1)).getChildCount();i++){
			item=(TextView) ((LinearLayout)input.getChildAt(1)).getChildAt(i);
			carno+=item.getText().toString();
		}
		return carno;
	}
	
	/**
	 * Checks run in order and the first failure wins: seat, plate, time tag, balance tip, time not
	 * in the past, park code. Only then is the order sent.
	 */
	private void addParkShareSeatParkingOrder() {
		if (Cache.getUser() == null) {
			Toast.makeText(ParkingReservationActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
			return;
		}
		if (park == null) {
			Toast.makeText(ParkingReservationActivity.this, "未获取到停车场信息", Toast.LENGTH_SHORT).show();
			return;
		}
		String error = null;
		String car_num = "";
		String seat_code = "";
		if (vTvLicensePlate.getVisibility() == View.VISIBLE) {
			car_num = vTvLicensePlate.getText().toString();
		} else {
			car_num = getCarNo();
		}
		seat_code = vTvParkNumber.getText().toString();
		// Appends seconds, so the yyyyMMddHHmm tag becomes yyyyMMddHHmmss. A null tag would read
		// "null00", but the empty-tag check comes before the timestamp parse.
		String appiont_time = vTvTimeSetting.getTag()+"00";
		String park_code = park.getPark_code();
		if (TextUtils.isEmpty(seat_code)) {
			error = "未填写车位";
		} else if (TextUtils.isEmpty(car_num)) {
			error = "未填写车辆";
		} else if (TextUtils.isEmpty((String)vTvTimeSetting.getTag())) {
			error = "未填写离场时间";
		} else if (vTvbalanceTips.getVisibility() == View.VISIBLE) {
			error = "余额不足";
		} else if (new ICEDate(appiont_time,"yyyyMMddHHmmss").getTimestamp()<=new ICEDate().getTimestamp()) {
			error = "预计出场时间早于当前时间";
		} else if (TextUtils.isEmpty(park_code)) {
			error = "获取停车场代码错误，请稍后在试";
		}
		if (!TextUtils.isEmpty(error)) {
			Toast.makeText(ParkingReservationActivity.this, error, Toast.LENGTH_SHORT).show();
			return;
		}
		showPrompt("正在提交订单");
		// Sends the current moment as the order time and the tag-based time as the expected
		// leaving time.
		ShortShareFunction.AddParkShareSeatParkingOrder(this, Cache.getUser().getPhone(), Cache.getUser().getMemberId(), car_num, seat_code,
 new ICEDate().getDateToFormat("yyyyMMddHHmmss"), appiont_time, park_code, new RequestCallback() {

			@Override
			public void onResult(boolean success, Object result, int recordCount) {
				hidePrompt();
				if (success) {
					// On success it closes the cached nearby screen, opens the entry records and
					// finishes this screen.
					parkingNearbyFinish();
					Intent intent = new Intent(ParkingReservationActivity.this, EntryRecordActivity.class);
					startActivity(intent);
					Toast.makeText(ParkingReservationActivity.this, "预订车位成功", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					// On failure the callback's result is shown as the message text.
					Toast.makeText(ParkingReservationActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * Finishes the screen cached under "parking_nearby", but only if it is a BaseActivity that is
	 * not already finishing.
	 */
	private void parkingNearbyFinish() {
		Object obj = Cache.get("parking_nearby", null);
		if (obj != null) {
			if (obj instanceof BaseActivity) {
				BaseActivity action = (BaseActivity) obj;
				if (!action.isFinishing()) {
					action.finish();
				}
			}
		}
	}

	/**
	 * @param month 当前月份
	 * @param day 当前天
	 * @param monthSet 设置月份
	 * @param daySet 设置天
	 * */
	private String getDay(int month, int day, int monthSet, int daySet) {
		// Compares within the same month only. (3,5,3,5) gives 今天, (3,5,3,6) gives 明天, and
		// (3,31,4,1) gives "4月1日".
		if (month == monthSet && day	== daySet)
			return "今天";
		if (month == monthSet && day == daySet - 1)
			return "明天";
		return monthSet + "月" + daySet + "日";
	}

	@SuppressLint("NewApi")
	private void sendNotification() {
		String parkNumber = vTvParkNumber.getText().toString();
		// 当前Notification的管理器
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// 创建一个PendingIntent，点击Notification后打开EntryRecordActivity
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, EntryRecordActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
		// 通过Notification.Builder来创建通知
		@SuppressWarnings("deprecation")
		Notification notification = new Notification.Builder(this)
				.setContentTitle("通知")// 通知标题
				.setContentText("尊敬的车主，您租用的车位" + parkNumber + "（租用车位号），租用时间即将在半小时后到期。如"
						+ "停车超时，可能会有相应惩罚。请合理安排时间，及时离场。")// 通知内容
				.setSmallIcon(R.drawable.app_logo)// 通知的图标
				.setContentIntent(pendingIntent)// PendingIntent对象
				.build();// 通过builder的build()方法生成Notification对象
		
		notification.defaults = Notification.DEFAULT_SOUND 	| Notification.DEFAULT_VIBRATE;// 适用振动和提示音
		// 点击后自动清除通知
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// 通过Notification的id发送此通知，相当于启动通知
		notificationManager.notify(0, notification);
	}

	@Override
	public void onResume() {
		super.onResume();
		showPrompt("");
		new UserAssetsFunction();
		UserAssetsFunction.queryAssetsCollect(Cache.getUser().getMemberId(), "", "1", mHandler);
	}

	/**
	 * Turns picker text into yyyyMMddHHmm. For example, "3月5日 09:30" has its month and day padded
	 * to two digits and loses ':', 月, 日 and the space, giving "03050930"; the current year is
	 * prepended.
	 */
	private String getShareTime(String t) {
		// The lookbehind pads only a lone digit directly before 月 or 日, so "3月5日" becomes "03月05日"
		// and "12月25日" stays the same.
		StringBuffer datetime=new StringBuffer(t.replaceAll(":", "").trim().replaceAll("(?<!\\d)(\\d)(?=[月日])", "0$1"));
		String time=datetime.deleteCharAt(datetime.indexOf("月")).deleteCharAt(datetime.indexOf("日")).deleteCharAt(datetime.indexOf(" ")).toString().trim();
		SimpleDateFormat yyyy=new SimpleDateFormat("yyyy");
		String currentTime=yyyy.format(new Date());
		// The year prefix comes from the current date, and the result is the 12-digit yyyyMMddHHmm
		// string.
		return (new ICEDate(currentTime, "yyyyMMddHHmm").toCalendar().get(Calendar.YEAR)+time).trim();
	}
	
	@Override
	public void onEventMainThread(AllEvents events) {
		switch(events.what){
		case 7:
			String number=(String) events.obj;
			vTvParkNumber.setText(number);
			break;
		case 8:
			// Replaces the tag from updateCarUI, so this car's getTag now decides the confirm
			// path.
			tag = (CarAuthentionTag) events.obj;
			mModel=tag.getModel();
			vTvLicensePlate.setText(tag.getModel().getCar_id());
			break;
		}
	}

	/*
	 * 显示对话框
	 */
	private void showTipsDialog4() {
		// The dialog is built only once; later calls just show it again.
		if (dialog4 == null) {
			dialog4 = new Dialog(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog4.getWindow().setBackgroundDrawable(new BitmapDrawable());
			final View contentView = inflater.inflate(R.layout.entry_record_dialog4, null);
			contentView.findViewById(R.id.tvTitle).setVisibility(View.GONE);
			TextView vTvContent=(TextView) contentView.findViewById(R.id.tvContent);
			TextView vTvCancelBtn=(TextView) contentView.findViewById(R.id.cancel_btn);
			TextView vTvSureBtn=(TextView) contentView.findViewById(R.id.sure_btn);
			vTvCancelBtn.setText("取消");
			vTvSureBtn.setText("去认证");
			vTvSureBtn.setTextColor(getResources().getColor(R.color.renewal_bg));
			vTvContent.setText(getResources().getString(R.string.authention_tips));
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vTvContent.getLayoutParams();
			// The top margin is set in pixels, 30, because the title view above it is hidden.
			lp.topMargin = 30;
			vTvContent.requestLayout();
			dialog4.setContentView(contentView);
			contentView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Goes to authentication with the car from event 8 if any, else the first
					// listed car; if there is neither, no car is passed.
					dialog4.dismiss();
					Intent intent = new Intent(ParkingReservationActivity.this,CarAuthenticationActivity.class);
					if (mModel!=null) {
						intent.putExtra("CarModel", mModel);
					}else{
						if (cars!=null&&cars.size()>0) {
							CarModel cm = cars.get(0);
							intent.putExtra("CarModel", cm);
						}
					}
					startActivity(intent);
				}
			});
			contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancelling still places the order with the unverified plate.
					dialog4.dismiss();
					addParkShareSeatParkingOrder();
				}
			});
		}
		dialog4.show();
	}
	
	/**
	 * Loads the park's seat shares and shows the seat of the first share, by earliest end time,
	 * whose window contains the chosen time. If none matches, the seat text is left unchanged.
	 */
	private void getParkShareSeatInfoEx(){
		ShortShareFunction.QryParkShareSeatInfoEx(ParkingReservationActivity.this,park.getPark_code(), "0", "100" ,new RequestCallback() {
			@Override
			public void onResult(boolean success, Object result, int recordCount) {
				if (success) {
					List<Result83601047> dates=(List<Result83601047>) result;
					int length = dates.size();
					if(length==0){
						// With no shares, only a toast is shown and the seat stays empty.
						Toast.makeText(ParkingReservationActivity.this, "暂无车位分享信息", Toast.LENGTH_LONG).show();
						return;
					}
					// Sorts by end time, earliest first, so the loop below prefers the share that
					// ends soonest.
					Collections.sort(dates, new Comparator<Result83601047>() {
						@Override
						public int compare(Result83601047 lhs,Result83601047 rhs) {
							 String dateLhs=lhs.getEnd_time();
							 String dateRhs=rhs.getEnd_time();
							 // For share types other than "1", the end time is a time of day:
							 // "93000" becomes today's date plus "093000". Text that does not
							 // parse counts as now.
							 if (!"1".equals(lhs.getShare_type())) {
								 try {
									 dateLhs=new ICEDate().getDateToFormat("yyyyMMdd")+String.format("%06d", Integer.parseInt(lhs.getEnd_time()));
								} catch (Exception e) {
									dateLhs=new ICEDate().getDateToFormat("yyyyMMddHHmmss");
								}
							}
							if (!"1".equals(rhs.getShare_type())) {
								try {
									dateRhs=new ICEDate().getDateToFormat("yyyyMMdd")+String.format("%06d", Integer.parseInt(rhs.getEnd_time()));
								} catch (Exception e) {
									dateRhs=new ICEDate().getDateToFormat("yyyyMMddHHmmss");
								}
							}
							 long lhsMillisecond=new ICEDate(dateLhs,"yyyyMMddHHmmss").getTimestamp();
							 long rhsMillisecond=new ICEDate(dateRhs,"yyyyMMddHHmmss").getTimestamp();
							 if (lhsMillisecond>rhsMillisecond) {
								return 1;
							 } else if (lhsMillisecond<rhsMillisecond) {
								return -1;
							 }
							return 0;
						}
					});
					for(int i=0;i<length;i++){
						Result83601047 item=dates.get(i);
						 String date_end=item.getEnd_time();
						 String date_start=item.getStart_time();
						if (!"1".equals(item.getShare_type())) {
							try {
								date_start=new ICEDate().getDateToFormat("yyyyMMdd")+String.format("%06d", Integer.parseInt(item.getStart_time()));
								date_end=new ICEDate().getDateToFormat("yyyyMMdd")+String.format("%06d", Integer.parseInt(item.getEnd_time()));
							} catch (Exception e) {
								date_start=new ICEDate().getDateToFormat("yyyyMMddHHmmss");
								date_end=new ICEDate().getDateToFormat("yyyyMMddHHmmss");
							}
						}
						// Read inside the loop from the current time tag, so it must already be
						// set when the reply arrives.
						long arrive_time=new ICEDate((String)vTvTimeSetting.getTag(),"yyyyMMddHHmm").getTimestamp();
						long after_time=new ICEDate(date_end,"yyyyMMddHHmmss").getTimestamp();
						long before_time=new ICEDate(date_start,"yyyyMMddHHmmss").getTimestamp();
						// Both ends are inclusive, so a time equal to a share's start or end still
						// matches.
						boolean isBetween=(arrive_time<=after_time&&arrive_time>=before_time);
						if (isBetween) {
							vTvParkNumber.setText(item.getSeat_share_code());
							break;
						}
					}
				}
			}
		});
	}
	
	/**
	 * Fills carVerifieds with the park's audited plates for the logged-in phone. The confirm
	 * button reads this list for parks not flagged "1".
	 */
	private void QryParkInnerCarInfo() {
		if (park == null)
			return;
		String rec_num = "0";
		String page_size = "100";
		String member_id = "";
		String car_id = "";
		String park_code = park.getPark_code();
		// Needs a logged-in user. initData only calls this when a user is logged in.
		String phone = Cache.getUser().getPhone();
		ShortShareFunction.QryParkInnerCarInfo(ParkingReservationActivity.this, car_id, park_code, phone, member_id, rec_num, page_size, new RequestCallback() {
			@Override
			public void onResult(boolean success, Object result, int recordCount) {
				hidePrompt();
				// A fresh list is assigned even on failure, so a failed query leaves an empty
				// list, not null.
				List<String> list = new ArrayList<String>();
				if (success && result != null) {
					List<AuthentionModel> datas = (List<AuthentionModel>) result;
					if (datas != null && datas.size() > 0) {
						for (AuthentionModel model : datas) {
							// Only entries with audit flag "1" count as verified.
							if (model.getAudit_flag().equals("1"))
								list.add(model.getCar_id());
						}
					}
				}
				carVerifieds = list;
			}
		});
	}


	/**
	 * 可点击的基本单元
	 * */
	class Clickable extends ClickableSpan {
		
		/**
		 * Action run when the span is tapped; it may be null.
		 */
		private final View.OnClickListener mListener;  
		
		public Clickable(View.OnClickListener listener) {  
	        mListener = listener;  
	    }  
		
		@Override
		public void updateDrawState(TextPaint ds) {
			// Draws the link red with no underline, overriding the default link look.
			ds.setColor(Color.RED);
			ds.setUnderlineText(false);
		}
		
		@Override
	    public void onClick(View widget) {  
	        // A null listener makes the tap do nothing.
	        if (mListener != null) {
				mListener.onClick(widget);
			}  
	    }   
	}
}
