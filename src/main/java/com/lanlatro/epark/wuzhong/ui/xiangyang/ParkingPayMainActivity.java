/*
 * Menu screen with a back button and three entries: pay for your own parking, pay for another car,
 * and pay an unpaid exit. Each entry opens its activity, and every tap then closes this menu.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;

/**
 * 停车缴费
 */
public class ParkingPayMainActivity extends BaseActivity implements View.OnClickListener{

	@Override
	protected void setContentView() {
		setLayoutId(R.layout.parking_pay_main_activity);
	}

	@Override
	protected void initView() {
		// All four views share this activity's onClick, which tells them apart by view id.
		findViewById(R.id.ivback).setOnClickListener(this);
		findViewById(R.id.parking_pay_container).setOnClickListener(this);
		findViewById(R.id.parking_pay_for_other_container).setOnClickListener(this);
		findViewById(R.id.escape_pay_container).setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle bundle) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivback:
			finish();
			break;
		case R.id.parking_pay_container:
			startActivity(new Intent(this, ParkingPayActivity.class));
			break;
		case R.id.parking_pay_for_other_container:
			startActivity(new Intent(this, PayForOtherActivity.class));
			break;
		case R.id.escape_pay_container:
			startActivity(new Intent(this, EscapePayActivity.class));
			break;
		default:
			break;
		}
		// Runs after every branch, so the menu is not left on the back stack; on the back button
		// finish is called a second time.
		finish();
	}

}
