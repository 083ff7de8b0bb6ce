/*
 * Shows the details of one parking card passed in the starting intent under
 * VipCardActivity.VIP_DETAIL. initView reads the card, sets the title and then fills the views.
 * findViews turns code fields into labels: the card type picks the background, the name suffix and
 * the fee unit; the car state and car type pick their texts; the dates are formatted as
 * yyyy-MM-dd. With no card in the intent, every detail view keeps its layout default.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

public class VipCarDetailActivity extends BaseActivity {
	private BaseTitle mTitle;
	private MemberCardModel mModel;
	@Override
	protected void setContentView() {
		
		// The title object is created here, but its setInitialization only runs later in initView.
		mTitle = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_vip_car_detail);

	}

	@Override
	protected void initView() {

		mModel = (MemberCardModel)  getIntent().getSerializableExtra(VipCardActivity.VIP_DETAIL);
		
		mTitle.setInitialization();
		mTitle.getTxtTitle().setText("我的月卡");
		findViews();

	}

	private void findViews(){
		ImageView month_card_bg = (ImageView) findViewById(R.id.month_card_iv);
		TextView carType = (TextView) findViewById(R.id.park_card_name);
		
		TextView cardStateTv = (TextView) findViewById(R.id.card_state);
		TextView carIdTv = (TextView) findViewById(R.id.car_id_value);
		
		TextView feesTypeTv = (TextView) findViewById(R.id.fee_tye_value);
		TextView parkNameTv = (TextView) findViewById(R.id.park_name_value);
		TextView startTimeTv = (TextView) findViewById(R.id.start_time_value);
		TextView endTimeTv = (TextView) findViewById(R.id.end_time_value);
		
		TextView carTypeTv = (TextView) findViewById(R.id.car_type_value);

		if (mModel != null) {
			carIdTv.setText(mModel.getCar_id());
			parkNameTv.setText(mModel.getFull_name());
			
			String type = "月卡";
			String priceUnit = "月";
			// A card_type that is null or not a number falls back to 1, so the card is shown as a
			// month card.
			int carType_int = 1;
			try {
				carType_int = Integer.parseInt(mModel.getCard_type());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				carType_int = 1;
			}
			
			if (carType_int == 1) {//普月卡
				month_card_bg.setBackgroundResource(R.drawable.three_month_car_bg);
				type = "月卡";
				priceUnit = "/月";
			} else if (carType_int == 2) {//季卡
				month_card_bg.setBackgroundResource(R.drawable.month_car_bg);
				type = "季卡";
				priceUnit = "/季";
			} else if (carType_int == 3) {//半年卡
				month_card_bg.setBackgroundResource(R.drawable.year_car_bg);
				type = "半年卡";
				priceUnit = "/半年";
			} else if (carType_int == 4) {//年卡
				month_card_bg.setBackgroundResource(R.drawable.year_car_bg);
				type = "年卡";
				priceUnit = "/年";
			} else {
				type = "其它卡";
			}
			
			carType.setText(mModel.getFull_name() + type);
			
			String state = mModel.getCar_state();
			//1使用中2已过期3已暂停
			if("1".equals(state)){
				cardStateTv.setText("使用中");
			}else if("2".equals(state)){
				cardStateTv.setText("已过期");
			}else if("3".equals(state)){
				cardStateTv.setText("已暂停");
			}
			
			String cardType = mModel.getMonth_value()+priceUnit;
			feesTypeTv.setText(cardType);
			
			String startDate = Tool.getDate1(mModel.getStart_date(),"yyyy-MM-dd");
			String endDate = Tool.getDate1(mModel.getEnd_date(),"yyyy-MM-dd");

			startTimeTv.setText(startDate);
			endTimeTv.setText(endDate);
			
			String carType1 = mModel.getCar_type();
			//当前日期晚于到期日时显示已过期
			int current = 0;
			int endDate_int = 0;
			try {
				current = Integer.parseInt(Tool.getCurrentDate());
				endDate_int = Integer.parseInt(mModel.getEnd_date());
			} catch (NumberFormatException e) {
			}
			if (current != 0 && endDate_int != 0) {
				if (current > endDate_int) {
					cardStateTv.setText("已过期");
				}
			}

			// Codes 4, 5 and any unknown codes leave the car type label unchanged.
			if ("1".equals(carType1)) {
				carTypeTv.setText("小型车");
			} else if ("2".equals(carType1)) {
				carTypeTv.setText("中型车");
			} else if ("3".equals(carType1)) {
				carTypeTv.setText("大型车");
			} else if ("6".equals(carType1)) {
				carTypeTv.setText("绿牌车");
			} else if ("7".equals(carType1)) {
				carTypeTv.setText("白牌车");
			}
		}

	}
}
