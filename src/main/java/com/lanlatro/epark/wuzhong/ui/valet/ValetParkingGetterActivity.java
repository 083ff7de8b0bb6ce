/*
 * Shows the profile of one valet driver picked by the "cust_id" Intent extra and lets the user
 * call that driver. initData requests the driver's info; the 4017 reply fills the text views,
 * masks the ID number and either shows the cached photo bitmap or starts a background download.
 * The download thread stores the bitmap on the model and posts it back as message 10111 together
 * with its target ImageView. Tapping the phone number opens a confirm dialog that calls the number
 * from the loaded model.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ValetParkingParkerInfoModel;
import com.lanlatro.epark.wuzhong.tool.SdCardUtil;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.network.ICEHttpHelper;

import java.util.ArrayList;
import java.util.List;

public class ValetParkingGetterActivity extends BaseActivity {
	private BaseTitle titleUi;

	private ImageView ivPhoto;
	private TextView tvName;
	private TextView tvIdCode;
	private TextView tvDrivingYears;
	private TextView tvOrderNum;
	private TextView tvCellphone;

	/**
	 * Driver id read from the launching Intent; it is the only input of the info request.
	 */
	private String custId;
	/**
	 * Set by the 4017 reply; the phone click handler and the photo download thread both read it.
	 */
	private ValetParkingParkerInfoModel model;

	/**
	 * Bundles a downloaded bitmap with the view it belongs to so one Message can carry both from
	 * the worker thread to mHandler.
	 */
	public class FrontCover {
		Bitmap bit;
		ImageView imgView;
	}

	@Override
	protected void setContentView() {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	public void setICEContentView(Activity activity) {
		this.titleUi = new BaseTitle(this, true);

		this.setLayoutId(R.layout.activity_valet_parking_getter);
		super.setICEContentView(activity);
	}

	@Override
	protected void initView() {
	}

	@Override
	public void onEventMainThread(AllEvents event) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
		initData();
		initListeners();
	}

	private void initViews() {
		ivPhoto = (ImageView) findViewById(R.id.ivPhoto);
		tvName = (TextView) findViewById(R.id.tvName);
		tvIdCode = (TextView) findViewById(R.id.tvIdCode);
		tvDrivingYears = (TextView) findViewById(R.id.tvDrivingYears);
		tvOrderNum = (TextView) findViewById(R.id.tvOrderNum);
		tvCellphone = (TextView) findViewById(R.id.tvCellphone);
	}

	private void initListeners() {
		tvCellphone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads model, so it depends on the 4017 reply having arrived.
				new AlertDialog(ValetParkingGetterActivity.this).builder().setTitle("联系代泊员").setMsg("确定拨打：" + model.getCellPhone()).setPositiveButton("呼叫", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						callPhone(model.getCellPhone());
					}
				}).setNegativeButton("取消", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				}).show();
			}
		});
	}

	private void initData() {
		titleUi.setInitialization();
		titleUi.getTxtTitle().setText("代泊员信息");

		Intent it = getIntent();
		// Passed unchecked to the info request.
		custId = it.getStringExtra("cust_id");

		showPrompt("加载中");
		UserAssetsFunction.querySignleParkerBaseInfo(custId, mHandler);
	}

	/**
	 * Besides the shared failure codes 0, 1 and 2, handles the driver info (4017) and the finished
	 * photo download (10111).
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				hidePrompt();
				Toast.makeText(ValetParkingGetterActivity.this, getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
				break;
			case 1:
				hidePrompt();
				String strMsg = (String) msg.obj;
				Toast.makeText(ValetParkingGetterActivity.this, strMsg, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				hidePrompt();
				Toast.makeText(ValetParkingGetterActivity.this, "网络超时", Toast.LENGTH_SHORT).show();
				break;
			case 4017:
				hidePrompt();
				model = (ValetParkingParkerInfoModel) msg.obj;

				tvName.setText(model.getParkerName());
				tvIdCode.setText(fillIdCode(model.getIdCode()));
				tvDrivingYears.setText(model.getDrivingYears());
				tvOrderNum.setText(model.getOrderNum());
				tvCellphone.setEnabled(true);

				// A bitmap already stored on the model is reused; otherwise a placeholder is shown
				// while the photo downloads.
				if (model.getPhotoBit() == null) {
					ivPhoto.setImageResource(R.drawable.site_comment_photo);
					getFrontCover(model.getPhotoKey(), ivPhoto);
				} else {
					ivPhoto.setImageBitmap(SdCardUtil.toRoundCorner(model.getPhotoBit()));
				}
				break;
			case 10111:
				// A null bitmap means the download produced nothing, so the placeholder stays.
				FrontCover front = (FrontCover) msg.obj;
				if (front.bit != null) {
					front.imgView.setImageBitmap(SdCardUtil.toRoundCorner(front.bit));
				}
				break;
			}
		};
	};

	private void getFrontCover(String url_str, ImageView imgView) {
		// The worker reads these parameters by position, so the URL must stay at index 0 and the
		// view at index 1.
		List<ICEParameterModel> par = new ArrayList<ICEParameterModel>();
		ICEParameterModel cpm1 = new ICEParameterModel("url", url_str);
		ICEParameterModel cpm2 = new ICEParameterModel("view", imgView);
		par.add(cpm1);
		par.add(cpm2);

		ICEThreadModel threadModel = new ICEThreadModel(mHandler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			@Override
			public void setRunOperation(List<ICEParameterModel> cpmList, Handler handler) {
				// Runs on the thread started by startICEThread, with 5000 passed as the timeout
				// argument; the result may be null.
				Bitmap bit = ICEHttpHelper.executeGetImage(cpmList.get(0).getValue(), 5000);
				FrontCover front = new FrontCover();
				front.bit = bit;
				front.imgView = (ImageView) cpmList.get(1).getObjValue();

				// Caches the bitmap on the model so a later 4017 handling of this model skips the
				// download.
				model.setPhotoBit(bit);

				Message msg = new Message();
				msg.what = 10111;
				msg.obj = front;

				handler.sendMessage(msg);
			}
		});
		threadModel.startICEThread(par);
	}

	/**
	 * Masks the middle of an ID: null or empty and strings of six characters or fewer come back
	 * unchanged.
	 */
	private String fillIdCode(String orgIdCode) {
		if (TextUtils.isEmpty(orgIdCode)) {
			return orgIdCode;
		}

		// Longer values keep the first six and last four characters with eight asterisks between
		// them, e.g. "ABCDEFGHIJKLMNOPQR" becomes "ABCDEF********OPQR".
		if (orgIdCode.length() > 6) {
			String firstPart = orgIdCode.substring(0, 6);
			firstPart += "********";
			firstPart += orgIdCode.substring(orgIdCode.length() - 4);
			return firstPart;
		}

		return orgIdCode;
	}
}
