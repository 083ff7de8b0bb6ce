/*
 * Pays a valet-parking order through Alipay on top of a base bill activity that supplies the order
 * model, id, payment UI and message handler. Tapping pay opens the payment UI and starts the
 * Alipay flow at once. That flow first fetches the member's asset details (message 3), then
 * submits a fund-balance Alipay payment (reply 27 carries the string handed to paymentUi.payAli),
 * and success (4024) opens the comment screen for the order. An Alipay return closes the activity
 * either way, showing its message on failure.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.AssetModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.PaymentUi;
import com.ice.debug.ICEDebug;

import java.util.Date;

/**
 * 代客泊车 支付
 */
public class ValetParkingPayActivity extends ValetParkingBillBaseActivity {

	private LinearLayout layoutSuccess;
	private RelativeLayout layoutAccountActual;
	private TextView tvPay;
	
	
	@Override
	protected void setContentView() {
	}

	@Override
	protected void initView() {

		
	}

	@Override
	protected void initDataForChild() {
		// Resets the shared payment UI before the listener below is attached.
		paymentUi.setInitialization();
		layoutSuccess=(LinearLayout) findViewById(R.id.layoutSuccess);
		layoutAccountActual=(RelativeLayout) findViewById(R.id.layoutAccountActual);
		tvPay=(TextView) findViewById(R.id.tvPay);
		
		// Only the pay section stays visible; the success, fund-balance and actual-account
		// sections stay hidden.
		layoutSuccess.setVisibility(View.GONE);
		layoutFundBal.setVisibility(View.GONE);
		layoutAccountActual.setVisibility(View.GONE);
		layoutPay.setVisibility(View.VISIBLE);
		
		tvPay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				paymentUi.show();
				// Skips letting the user pick a method: it calls the Alipay branch directly, so
				// the Yj and WeChat callbacks below stay empty.
				paymentUi.mPaymentInfoListener.onPayAli();
			}
		});
		
		paymentUi.setPaymentInfoListener(new PaymentUi.PaymentInfoListener() {
			
			@Override
			public void onPayYj() {
				
			}
			
			@Override
			public void onPayWx() {
				
			}
			
			@Override
			public void onWxError() {
				
			}
			
			@Override
			public void onPayAli() {
				showPrompt("加载中...");
				// Only the memberId argument is filled in; the other positional values are passed
				// through as given, and the reply arrives as message 3 with an AssetModel.
				UserAssetsFunction.queryAssetsDetails(Cache.getUser().getMemberId(), "", "", "", "0", "10", mHandler);
			}
			
			@Override
			public void onAliReturn(boolean success, String msg) {
				hidePrompt();
				if(success){
					finish();
				}else{
					Toast.makeText(ValetParkingPayActivity.this, msg, Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		});
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}

	@Override
	protected void handleMessageForChild(Message msg) {
		switch (msg.what) {
		case 3:
			AssetModel assetModel = (AssetModel) msg.obj;
			
			//提交支付宝支付
			String transAmt = ICEDebug.isDebug() ? "0.01" : model.getChargeAmt();
			Date date = new Date();
			// Sends the asset codes, type "4", the amount, the current time formatted by
			// Tool.formatToYMDHMS and the order serial number; the server reply comes back as 27.
			UserAssetsFunction.fundBalPaymentByAlipay(Cache.getUser().getMemberId(), assetModel.getSecurityAccountCode(), assetModel.getAssetscode(), "4"
					, transAmt, Tool.formatToYMDHMS(date), model.getSerialNo(), mHandler);
			break;
		case 27://调起支付宝支付
			paymentUi.payAli((String) msg.obj);
			break;
		case 4024://支付成功
			hidePrompt();
			Toast.makeText(this, "支付成功", 0).show();
			Intent intent=new Intent(this, ValetParkingSiteCommentReleaseActivity.class);
			// Passes the inherited order id so the comment screen knows which order was paid.
			intent.putExtra("order_id", id);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}



	@Override
	public void onEventMainThread(AllEvents msg) {
	}
}
