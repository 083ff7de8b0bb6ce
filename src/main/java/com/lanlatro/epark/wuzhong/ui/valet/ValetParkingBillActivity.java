/*
 * Bill screen for already paid valet orders, built on ValetParkingBillBaseActivity; every hook it
 * supplies (layout, views, data, messages, events) has an empty body here.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.os.Bundle;
import android.os.Message;

import com.lanlatro.epark.wuzhong.model.AllEvents;

/**
 * 代客泊车 查看账单（已支付的订单，无支付部分）
 */
public class ValetParkingBillActivity extends ValetParkingBillBaseActivity {

	@Override
	protected void setContentView() {
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initDataForChild() {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	protected void handleMessageForChild(Message msg) {
	}

	@Override
	public void onEventMainThread(AllEvents msg) {
	}
}
