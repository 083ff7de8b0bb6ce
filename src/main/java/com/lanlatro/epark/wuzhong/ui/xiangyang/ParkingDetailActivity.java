/*
 * Shows one parking session's bill and lets the user go on to pay it. Each onStart (and each
 * refresh tap) runs a chain of requests: assets, then the fee calculation, then the best coupon,
 * then possibly the park's discount. Each step stores its model in a field and starts the next
 * step from its callback. A second request, sent at the same time, fills in the exit time and the
 * duration. The pay button needs the parking, fee and asset models to be set, and passes them on
 * to PayActivity together with the chosen coupon and the discount factor.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.BestCoupon;
import com.lanlatro.epark.wuzhong.model.CalcParkingModel;
import com.lanlatro.epark.wuzhong.model.DiscountModel;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.model.ServerCurrentTime;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.ViewPagerActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

public class ParkingDetailActivity extends BaseActivity implements View.OnClickListener{
	
	private BaseTitle mTitle;
	/**
	 * Intent extra key under which the caller passes the ParkingParkModel that initView reads.
	 */
	public static final String PARKING_MODEL = "parking_model";
	private TextView mParkName, mCarId, mLockImgs, mRefreshBtn, mIntime, mOuttime, mParkTime, mBalance, mCoupons,
			mShoudAmt, mPaidTitle, mPaidValue, mTips;
	private Button mPayBtn;
	private ParkingParkModel mModel;
	private UserModel user;
	/**
	 * First fee-calculation result; stays null until the calc request succeeds, and updateUI, the
	 * pay button and the coupon logic all depend on it.
	 */
	private CalcParkingModel mCalcModell;
	/**
	 * The account asset whose type is 1, taken from the asset list; its fund balance is sent to
	 * the discount request, and the pay button needs it.
	 */
	private AssetsModel mAssetsModel;
	private BestCoupon mBestCoupon;
	/**
	 * Discount factor from the park's discount request (0.8 means 80% of the price); it stays 0
	 * unless that request succeeds, and it is forwarded to PayActivity.
	 */
	private float mDisCount;
	
	
	
	/**
	 * The cached user is read once here; getBalance does nothing while it is null, so no later
	 * request in the chain runs either.
	 */
	public ParkingDetailActivity(){
		super();
		user = Cache.getUser();
	}


	@Override
	protected void setContentView() {
		mTitle = new BaseTitle(this,true);
		setLayoutId(R.layout.parking_detail_activity);
	}

	@Override
	protected void initView() {
		mModel = (ParkingParkModel) this.getIntent().getSerializableExtra(PARKING_MODEL);
		mTitle.setInitialization();
		mTitle.getTxtTitle().setText("缴费账单");
		mParkName = (TextView) findViewById(R.id.park_name);
		mCarId = (TextView) findViewById(R.id.car_id);
		mLockImgs = (TextView) findViewById(R.id.look_for_img);
		mRefreshBtn = (TextView) findViewById(R.id.refresh_btn);
		mIntime=  (TextView) findViewById(R.id.park_intime);
		mOuttime = (TextView) findViewById(R.id.tab1_value);
		mParkTime = (TextView) findViewById(R.id.tab2_value);
		mBalance = (TextView) findViewById(R.id.tab6_value);
		mCoupons = (TextView) findViewById(R.id.tab7_value);
		mShoudAmt = (TextView) findViewById(R.id.tab8_value);
		mPaidTitle = (TextView) findViewById(R.id.tab9);
		mPaidValue = (TextView) findViewById(R.id.tab9_value);
		mPayBtn = (Button) findViewById(R.id.pay_right_now);
		mTips = (TextView) findViewById(R.id.tips);
		
		mPayBtn.setOnClickListener(this);
		mLockImgs.setOnClickListener(this);
		mRefreshBtn.setOnClickListener(this);
		
		// mCalcModell is still null at this point, so this call returns at once; the real fill-in
		// happens after the fee calculation returns.
		updateUI();
	}
	
	private void updateUI(){
		// Both models are needed because the header uses the parking model and the paid-amount row
		// uses the fee result.
		if(mModel == null || mCalcModell == null){
			return;
		}
		mParkName.setText(mModel.getParkname());
		mCarId.setText(mModel.getCar_id());
		mIntime.setText(Tool.getDate(mModel.getIntime(), "yyyy-MM-dd HH:mm:ss")+"入场");
		
		// The already-paid row is shown only for a positive paid amount; it is hidden at zero.
		if(mCalcModell.getPaidamt() > 0){
			mPaidTitle.setVisibility(View.VISIBLE);
			mPaidValue.setVisibility(View.VISIBLE);
			mPaidValue.setText("¥" + mCalcModell.getPaidamt());
		} else {
			mPaidTitle.setVisibility(View.GONE);
			mPaidValue.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData(Bundle bundle) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.look_for_img:
			ArrayList<String> photos = new ArrayList<String>();
			photos.add(mModel.getInphoto());
			startActivity(new Intent(ParkingDetailActivity.this, ViewPagerActivity.class).putExtra("photos_index", 0).putStringArrayListExtra("photos", photos));
			break;
		case R.id.refresh_btn:
			getBalance();
			// The local time is shown right away, and the server-time callback started by
			// getBalance then overwrites it.
			mOuttime.setText(Tool.getCurrentTime());
			mParkTime.setText(Tool.getDueDate(mModel.getIntime(), Tool.getCurrentTime("yyyyMMddHHmmss")));
			break;
		case R.id.pay_right_now:
			// Any of these three is null until the whole request chain has finished, for example
			// when the user taps too early.
			if(mModel == null || mCalcModell == null || mAssetsModel == null){
				Toast.makeText(ParkingDetailActivity.this, "请先刷新界面!", Toast.LENGTH_SHORT).show();
				return;
			}
			// A bill is treated as settled once the paid amount reaches the fee, e.g. parkamt 5
			// and paidamt 5.
			if(mCalcModell.getParkamt() <= mCalcModell.getPaidamt()){
				Toast.makeText(ParkingDetailActivity.this, "您已缴费!", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent  = new Intent(ParkingDetailActivity.this, PayActivity.class);
			intent.putExtra("assets_model", mAssetsModel);
			intent.putExtra("calc_model", mCalcModell);
			intent.putExtra("parking_model", mModel);
			intent.putExtra("best_coupon_model", mBestCoupon);
			intent.putExtra("parking_discount", mDisCount);
			startActivity(intent);
			// This screen closes, so going back from payment does not return to an outdated bill.
			finish();
			break;
		default:
			break;
		}
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		getBalance();
	}
	
	
	/**
	 * Sends two requests at once: the asset list, which continues the fee chain, and the server
	 * time, which sets the exit time and duration. The loading prompt stays up on success and is
	 * hidden later by the fee or coupon callback.
	 */
	private void getBalance(){
		if(user == null){
			return;
		}
		showPrompt("");
		UserAssetsFunction.getAssetsList(this, user.getMemberId(), new RequestCallback() {
			
			@Override
			public void onResult(boolean isSuccess, Object result, int resultCode) {
				if(ParkingDetailActivity.this == null){
					return;
				}
				if(isSuccess){
					List<AssetsModel> mList = (List<AssetsModel>) result;
					if(mList != null && mList.size() > 0){
						updateBalanceUI(mList);
					} else {
						hidePrompt();
						Toast.makeText(ParkingDetailActivity.this, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
					}
				} else {
					hidePrompt();
					Toast.makeText(ParkingDetailActivity.this, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
				}
			}
		});
		UserAssetsFunction.getCurrentTime(this, new RequestCallback() {
			
			@Override
			public void onResult(boolean isSuccess, Object result, int resultCode) {
				if(ParkingDetailActivity.this == null){
					return;
				}
				// If the server time cannot be read, the device clock in yyyyMMddHHmmss form is
				// used instead for the duration.
				if(isSuccess){
					List<ServerCurrentTime> mList = (List<ServerCurrentTime>) result;
					if(mList != null && mList.size() > 0){
						ServerCurrentTime time = mList.get(0);
						if(time != null){
							Log.e("gcl", "service time"+ time.getDate_time());
							mOuttime.setText(Tool.getServiceCurrentTime(time.getDate_time()));
							mParkTime.setText(Tool.getDueDate(mModel.getIntime(), time.getDate_time()));
						} else {
							mOuttime.setText(Tool.getCurrentTime());
							mParkTime.setText(Tool.getDueDate(mModel.getIntime(), Tool.getCurrentTime("yyyyMMddHHmmss")));
						}
					}
				} else {
					mOuttime.setText(Tool.getCurrentTime());
					mParkTime.setText(Tool.getDueDate(mModel.getIntime(), Tool.getCurrentTime("yyyyMMddHHmmss")));
				}
			}
		});
	}
	
	
	/**
	 * Called only from updateBalanceUI, after getBalance has already checked that the user is
	 * non-null.
	 */
	private void getCalcParkingAmt(){
		if(mModel == null){
			return;
		}
		UserAssetsFunction.calcParkingAmt(ParkingDetailActivity.this, user.getMemberId(),
				mModel.getPark_code(), mModel.getRegion_code(), mModel.getIntime(), mModel.getCar_id(),mModel.getCartype(),
				new RequestCallback() {
					
					@Override
					public void onResult(boolean isSuccess, Object result, int resultCode) {
						if(ParkingDetailActivity.this == null){
							return;
						}
						// Closes the prompt opened in getBalance, whether or not the calculation
						// succeeded.
						hidePrompt();
						if(isSuccess){
							List<CalcParkingModel> mList = (List<CalcParkingModel>) result;
							if(mList != null && mList.size() > 0){
								updateParkAmt(mList);
							} else {
								Toast.makeText(ParkingDetailActivity.this, "计算停车费失败!", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(ParkingDetailActivity.this, "计算停车费失败!", Toast.LENGTH_SHORT).show();
						}
					}
		});
	}
	
	
	private void updateParkAmt(List<CalcParkingModel> mList){
		// Only the first result is used. It is stored before updateUI runs, so the header can fill
		// in now.
		mCalcModell = mList.get(0);
		updateUI();
		// Car type 3 owes nothing, so both the coupon and the due amount are zeroed and no coupon
		// lookup runs.
		if(mCalcModell.getCartype() == 3){
			mTips.setText("畅停卡，无需缴费");
			mTips.setTextColor(getResources().getColor(R.color.suggest_first));
			mCoupons.setText("¥0.00");
			mShoudAmt.setText("¥0.00");
		} else {
			mTips.setText("最终缴费请以岗亭收费为准");
			mTips.setTextColor(getResources().getColor(R.color.gray_xiangyang));
			if(mModel != null){
				getBestCoupon();
			} else {
				setCouponUI(null);
			}
		}
	}
	
	private void getBestCoupon(){
		if(mModel == null || mCalcModell == null){
			return;
		}
		// The fee goes as a string after being multiplied by 100, e.g. 12.5 becomes "1250.0".
		UserAssetsFunction.getBestCoupon(this, user.getMemberId(), mModel.getCar_id(),
				mCalcModell.getParkamt() * 100 +"", mCalcModell.getPark_time()+"",
				new RequestCallback() {
					
					@Override
					public void onResult(boolean isSuccess, Object result, int resultCode) {
						if(ParkingDetailActivity.this == null){
							return;
						}
						hidePrompt();
						if(isSuccess){
							List<BestCoupon> mList = (List<BestCoupon>) result;
							if(mList != null && mList.size() > 0){
								setCouponUI(mList.get(0));
							} else {
								setCouponUI(null);
							}
						} else {
							setCouponUI(null);
							Toast.makeText(ParkingDetailActivity.this, "获取最优券失败!", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
	
	
	private void updateBalanceUI(List<AssetsModel> mList){
		// Stays 0 when the list has no type-1 asset, so ¥0 is shown; if there are several, the
		// last one wins.
		float balance = 0;
		if(mList != null){
			for (AssetsModel model : mList) {
				if(model.getAssets_type() == 1){
					balance = model.getFundbal();
					mAssetsModel = model;
				} else if(model.getAssets_type() == 4){
					float amt = model.getFundbal();
				}
			}
			mBalance.setText("¥"+ Tool.formatMoneyToString(balance));
		}
		// The fee calculation runs even when the list was null, which keeps the chain going.
		getCalcParkingAmt();
	}
	
	
	/**
	 * Picks the due amount in three cases. If something was already paid, it shows fee minus paid
	 * (10 − 4 = ¥6) with no coupon. If the coupon has a code and is not worth more than the fee,
	 * it shows fee − coupon − prepaid (10 − 3 − 2 = ¥5). Otherwise it shows fee minus prepaid and
	 * asks for the park discount, which may overwrite that figure.
	 */
	private void setCouponUI(BestCoupon model){
		mBestCoupon = model;
		if(mCalcModell.getPaidamt() > 0){
			float yinghan = mCalcModell.getParkamt()- mCalcModell.getPaidamt();
			mShoudAmt.setText("¥" + Tool.formatMoneyToString(yinghan));
			mCoupons.setText("¥" + "0.00");
		} else if(mBestCoupon != null && !TextUtils.isEmpty(mBestCoupon.getCouponcode())){
			if(model.getCoupons_value() <= mCalcModell.getParkamt()){
				mCoupons.setText("¥" + Tool.formatMoneyToString(model.getCoupons_value()));
				float shifu = mCalcModell.getParkamt() - model.getCoupons_value() - mModel.getPreamt();
				mShoudAmt.setText("¥" + Tool.formatMoneyToString(shifu));
			} else {
				// A coupon worth more than the fee is not applied; the discount path is tried
				// instead.
				getParkingDiscount();
			}
		} else {
			mShoudAmt.setText("¥" + Tool.formatMoneyToString(mCalcModell.getParkamt() - mModel.getPreamt()));
			mCoupons.setText("¥" + "0.00");
			getParkingDiscount();
		}
	}
	
	private void getParkingDiscount(){
		// Without an asset model there is no balance to send, so the undiscounted amount is shown.
		if(mAssetsModel == null){
			mShoudAmt.setText("¥" + Tool.formatMoneyToString(mCalcModell.getParkamt() - mModel.getPreamt()));
			mCoupons.setText("¥" + "0.00");
			return;
		}
		ShareParkingFunction.getParkingDiscount(this, mModel.getPark_code(), mAssetsModel.getFundbal() + "",
				new RequestCallback() {
					
					@Override
					public void onResult(boolean isSuccess, Object result, int resultCode) {
						if(ParkingDetailActivity.this == null){
							return;
						}
						if(isSuccess){
							@SuppressWarnings("rawtypes")
							List mList = (List) result;
							if(mList != null && mList.size() > 0){
								Toast.makeText(ParkingDetailActivity.this, "获取停车折扣成功!", Toast.LENGTH_SHORT).show();
								DiscountModel model = (DiscountModel) mList.get(0);
								// Price before discount is fee minus prepaid; with fee 12, prepaid
								// 2 and zk "0.8", the due amount is ¥8 and the saving ¥2, labelled
								// "(8.0折)".
								float yuanjia = mCalcModell.getParkamt() - mModel.getPreamt();
								float zhekou = 0;
								// A zk that fails to parse leaves the factor at 0.
								try {
									zhekou = Float.parseFloat(model.getZk());
								} catch (Exception e) {
									e.printStackTrace();
								}
								mDisCount = zhekou;
								mShoudAmt.setText("¥" + Tool.formatMoneyToString(yuanjia * mDisCount));
								mCoupons.setText("¥" + Tool.formatMoneyToString(yuanjia - yuanjia * mDisCount) + "(" + mDisCount * 10 + "折)");
								
							}
						} else {
							mShoudAmt.setText("¥" + Tool.formatMoneyToString(mCalcModell.getParkamt() - mModel.getPreamt()));
							mCoupons.setText("¥" + "0.00");
						}
					}
				});
	}
	
}
