/*
 * Lets the user look up another car's parking session by entering part of its plate, then pick the
 * result from a dialog. Input is checked for 3 to 5 characters before any request is sent. A
 * loading prompt covers the request. An empty result gives a notice, any result list goes to
 * SelectCarDialogFragment, and on failure the result object's text is shown.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.SelectCarDialogFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.List;

public class PayForOtherActivity extends BaseActivity {

	private BaseTitle mTitle;
	private EditText mCarId;
	private Button mSearchBtn;

	@Override
	protected void setContentView() {
		mTitle = new BaseTitle(this, true);
		setLayoutId(R.layout.pay_for_other_activity);
	}

	@Override
	protected void initView() {
		mTitle.setInitialization();
		mTitle.getTxtTitle().setText("代人缴费");
		mCarId = (EditText) findViewById(R.id.car_id);
		mSearchBtn = (Button) findViewById(R.id.search_by_carid);
		mSearchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getParkingInfoByCarId();
			}
		});
	}

	@Override
	protected void initData(Bundle bundle) {

	}

	/**
	 * Rejects empty input and lengths outside 3 to 5: "AB" is refused, while "A1234", five
	 * characters, is sent.
	 */
	private void getParkingInfoByCarId() {
		String carId = mCarId.getText().toString();
		if (TextUtils.isEmpty(carId)) {
			Toast.makeText(PayForOtherActivity.this, "请先输入3-5位车牌号!",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (carId.length() < 3 || carId.length() > 5) {
			Toast.makeText(PayForOtherActivity.this, "请输入3-5位车牌号!",
					Toast.LENGTH_SHORT).show();
			return;
		}
		showPrompt("");
		UserAssetsFunction.queryParkingInfo(this, carId,
				new RequestCallback() {

					@Override
					public void onResult(boolean isSuccess, Object result,
							int resultCode) {
						// The prompt is closed before the result is checked, so it goes away
						// whether the lookup succeeds or fails.
						hidePrompt();
						if (isSuccess) {
							List<ParkingParkModel> mList = (List<ParkingParkModel>) result;
							if (mList == null || mList.size() == 0) {
								Toast.makeText(PayForOtherActivity.this, "暂无停车信息!",
										Toast.LENGTH_SHORT).show();
							} else {
								showCarsDialog(mList);
							}
						} else {
							// On failure the result is read as a message; toString() is called on
							// it without a null check.
							Toast.makeText(PayForOtherActivity.this,
									result.toString(), Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
	}

	/**
	 * Passes the whole result list to the dialog and shows it under the fragment tag "cars".
	 */
	private void showCarsDialog(List<ParkingParkModel> mList) {
		SelectCarDialogFragment fragment = new SelectCarDialogFragment();
		fragment.setData(mList);
		fragment.show(getSupportFragmentManager(), "cars");
	}

}
