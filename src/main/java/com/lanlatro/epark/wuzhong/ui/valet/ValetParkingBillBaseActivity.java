/*
 * Shows the bill of one valet parking order. This abstract activity reads a record id from the
 * launching intent, asks UserAssetsFunction for that record on every resume, and fills the bill
 * fields when the answer comes back through mHandler. Subclasses add their own setup in
 * initDataForChild and handle any message code the base handler does not know in
 * handleMessageForChild. setICEContentView creates the title and payment views, and they must
 * exist before onCreate reaches initData.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.ValetParkingOrderRecordModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.PaymentUi;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICEDate;

public abstract class ValetParkingBillBaseActivity extends BaseActivity {

	//标题栏
	private BaseTitle titleUi;
	
	//底层页
	protected PaymentUi paymentUi;

	private TextView tvStartTime;			//开始时间
	private TextView tvEndTime;				//结束时间
	private TextView tvTotalTime;			//停放时间
	private TextView tvParkFee;				//停车收费
	private TextView tvParkAmt;				//复核金额
	private TextView tvPreferAmt;			//优惠金额
	private TextView tvChargeAmt;			//充值金额（实际支付金额）
	private TextView tvAccountActualType;
	private TextView tvAccountActual;		//账户实付
	protected LinearLayout layoutPay;		//付款方式布局
	private TextView tvFundBal;	
	protected RelativeLayout layoutFundBal;	
	
	protected ValetParkingOrderRecordModel model;
	
	protected String id;		//记录ID

	/**
	 * Codes 0, 1 and 2 close the loading prompt and show a toast; code 1 takes its text from the
	 * String in msg.obj. Code 4019 expects a ValetParkingOrderRecordModel in msg.obj, stores it in
	 * model and redraws the bill. Every other code goes to the subclass.
	 */
	protected Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				hidePrompt();
				Toast.makeText(ValetParkingBillBaseActivity.this,
						getResources().getString(R.string.text_service_error),
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				hidePrompt();
				String msgStr = (String) msg.obj;
				Toast.makeText(ValetParkingBillBaseActivity.this, msgStr,
						Toast.LENGTH_SHORT).show();
				break;
			case 2:
				hidePrompt();
				Toast.makeText(ValetParkingBillBaseActivity.this, "网络超时",
						Toast.LENGTH_SHORT).show();
				break;
			case 4019:
				//订单记录查询成功
				hidePrompt();
				model = (ValetParkingOrderRecordModel) msg.obj;
				fillBillData();
				break;
			default:
				handleMessageForChild(msg);
				break;
			}
		}
	};

	@Override
	public void setICEContentView(Activity act) {
		// titleUi and paymentUi are created here, ahead of onCreate, because initData calls
		// setInitialization on both.
		titleUi = new BaseTitle(this, true);
		paymentUi = new PaymentUi(this);
		setLayoutId(R.layout.activity_valet_parking_bill);
		super.setICEContentView(act);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
		initData();
		initListeners();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// This runs on every resume, so the bill reloads each time the screen comes back to the
		// front; id was already set by initData during onCreate.
		UserAssetsFunction.queryOrderRecordById(id, mHandler);
	}
	
	private void initViews() {
		tvStartTime = (TextView) findViewById(R.id.tvStartTime);				//开始时间
		tvEndTime = (TextView) findViewById(R.id.tvEndTime);					//结束时间
		tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);				//停放时间
		tvParkFee = (TextView) findViewById(R.id.tvParkFee);					//停车收费
		tvParkAmt = (TextView) findViewById(R.id.tvParkAmt);					//复核金额
		tvPreferAmt = (TextView) findViewById(R.id.tvPreferAmt);				//优惠金额
		tvChargeAmt = (TextView) findViewById(R.id.tvChargeAmt);				//充值金额（实际支付金额）
		tvAccountActualType = (TextView) findViewById(R.id.tvAccountActualType);//账户实付金额付款方式（文字+图标）
		tvAccountActual = (TextView) findViewById(R.id.tvAccountActual);		//账户实付
		
		layoutPay = (LinearLayout) findViewById(R.id.layoutPay);				//付款方式布局
		layoutFundBal = (RelativeLayout) findViewById(R.id.layoutFundBal);		//账户余额布局
		tvFundBal = (TextView) findViewById(R.id.tvFundBal);					//账户余额
		
		//默认隐藏账户余额和付款方式布局
		layoutFundBal.setVisibility(View.GONE);
		// Both layouts are protected, so subclasses decide whether to show them.
		layoutPay.setVisibility(View.GONE);
	}
	
	private void initData() {
		titleUi.setInitialization();
		titleUi.getTxtTitle().setText("账单明细");
		
		paymentUi.setInitialization();
		
		// This runs before id is read from the intent, so subclass setup here still sees id as
		// null on first creation.
		initDataForChild();
		
		id = getIntent().getStringExtra("id");
		
		// The prompt stays up until mHandler gets code 0, 1, 2 or 4019; codes passed on to the
		// subclass do not close it here.
		showPrompt("加载中...");
	}
	
	/**
	 * 填充支付方式
	 */
	private void fillPayMode(String payMode) {
		if (TextUtils.isEmpty(payMode)) {
			return;
		}

		// Codes 1 to 4 each set a label and an icon; any other number leaves the view unchanged,
		// and a non-numeric string makes parseInt throw NumberFormatException.
		switch (Integer.parseInt(payMode)) {
		
		case 1:
			tvAccountActualType.setText("现金支付：");
			Drawable xj = getResources().getDrawable(R.drawable.valet_xianjin);
			// setCompoundDrawables draws each drawable at its own bounds, so the bounds are set to
			// the minimum size first; without them the icon would have no size.
			xj.setBounds(0, 0, xj.getMinimumWidth(), xj.getMinimumHeight());
			tvAccountActualType.setCompoundDrawables(xj, null, null, null);
			break;
		case 2:
			tvAccountActualType.setText("余额支付：");
			Drawable yu = getResources().getDrawable(R.drawable.valet_yu);
			yu.setBounds(0, 0, yu.getMinimumWidth(), yu.getMinimumHeight());
			tvAccountActualType.setCompoundDrawables(yu, null, null, null);
			break;
		case 3:
			tvAccountActualType.setText("微信支付：");
			Drawable weixin = getResources().getDrawable(R.drawable.valet_weixin);
			weixin.setBounds(0, 0, weixin.getMinimumWidth(), weixin.getMinimumHeight());
			tvAccountActualType.setCompoundDrawables(weixin, null, null, null);
			break;
		case 4:
			tvAccountActualType.setText("支付宝支付：");
			Drawable alipay = getResources().getDrawable(R.drawable.valet_alipay);
			alipay.setBounds(0, 0, alipay.getMinimumWidth(), alipay.getMinimumHeight());
			tvAccountActualType.setCompoundDrawables(alipay, null, null, null);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 秒转换标准时间（HH:mm:ss）
	 */
	private String secondToHour(int second){
		// Example: 3725 seconds gives h = 1, y = 125, m = 2, s = 5, so "01:02:05". Hours are not
		// capped, so 360000 seconds gives "100:00:00". Zero or negative input returns all zeros.
		if (second>0) {
			int h = second/3600;
			int y = second-(h*3600);
			int m = y/60;
			int s = y-(m*60);
			
			String time=h>=10?h+"":"0"+h;
			time+=":";
			time+=m>=10?m+"":"0"+m;
			time+=":";
			time+=s>=10?s+"":"0"+s;
			return time;
		}else {
			return "00:00:00";
		}

	}
	
	/**
	 * 填充账单数据
	 */
	private void fillBillData() {		
		
		//开始时间
		ICEDate sTime = new ICEDate(model.getParkerSTime(), "yyyyMMddHHmmss");
		// Start and end are parsed from a 14-digit timestamp and shown only to the minute, so
		// seconds are dropped.
		tvStartTime.setText(sTime.getDateToFormat("yyyy-MM-dd HH:mm"));
		//结束时间
		ICEDate eTime = new ICEDate(model.getParkerETime(), "yyyyMMddHHmmss");
		tvEndTime.setText(eTime.getDateToFormat("yyyy-MM-dd HH:mm"));
		//停放时间（单位秒）
		String parkTime = model.getParkTime();
		// An empty value becomes "0" because parseInt would throw on an empty string.
		if (TextUtils.isEmpty(parkTime)) {
			parkTime = "0";
		}
		tvTotalTime.setText(secondToHour(Integer.parseInt(parkTime)));
		//停车收费
		tvParkFee.setText(model.getParkFee()+"元");
		//复核金额
		tvParkAmt.setText(model.getParkAmt()+"元");
		//优惠金额
		tvPreferAmt.setText("-"+model.getPreferAmt()+"元");
		//充值金额（实际支付金额）
		tvChargeAmt.setText(model.getChargeAmt()+"元");		
		
		//付款方式
		fillPayMode(model.getPayMode());
		//账户实付支付金额
		tvAccountActual.setText(model.getChargeAmt()+"元");
		//账户余额
		tvFundBal.setText(model.getFundBal()+"元");
	}

	private void initListeners() {

	}

	/**
	 * Called once from initData, after the title and payment views are initialized and before id
	 * is read.
	 */
	protected abstract void initDataForChild();

	/**
	 * Receives every message whose what is not 0, 1, 2 or 4019.
	 */
	protected abstract void handleMessageForChild(Message msg);

}
