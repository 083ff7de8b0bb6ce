/*
 * Starts background HTTP POST requests for an Alipay order and for H5 authorization. Each method
 * builds a list of named parameters and gives an ICEThreadModel a listener whose setRunOperation
 * performs the post through HttpTool. It then starts the thread with that list. h5auth reports the
 * response code back to the supplied Handler as a Message. The class has no fields, so any
 * instance behaves the same.
 */
package com.lanlatro.epark.wuzhong.function;

import android.os.Handler;
import android.os.Message;

import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.tool.HttpTool;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.util.ICEJson;
import com.ice.util.ICESystem;

import java.util.ArrayList;
import java.util.List;

public class TransactionFunction {

	/**
	 * 获取支付宝
	 * 
	 * @param orderName
	 *            订单名
	 * @param orderDescribe
	 *            订单描述
	 * @param totalFee
	 *            订单金额（元）
	 * @param lbmParam
	 * @param lbmCode
	 * @param handler
	 */
	public void getAlipayOrder(String orderName, String orderDescribe,
			float totalFee, String lbmParam, String lbmCode, Handler handler) {
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		ICEParameterModel orderNameModel = new ICEParameterModel("order_name",
				orderName);
		ICEParameterModel orderDescModel = new ICEParameterModel(
				"order_describe", orderDescribe);
		// Joining a float with "" uses Float.toString. So 12.5f is sent as "12.5", 10f as "10.0",
		// and 0.1f as "0.1".
		ICEParameterModel totalFeeModel = new ICEParameterModel("total_fee",
				totalFee + "");
		ICEParameterModel lbmParamModel = new ICEParameterModel("lbm_param",
				lbmParam);
		ICEParameterModel lbmCodeModel = new ICEParameterModel("lbm_code",
				lbmCode);
		// Every order request carries the device IMEI taken from ICESystem rather than from the
		// caller.
		ICEParameterModel imeiModel = new ICEParameterModel("imei",
				ICESystem.getImei());
		parameters.add(orderNameModel);
		parameters.add(orderDescModel);
		parameters.add(totalFeeModel);
		parameters.add(lbmParamModel);
		parameters.add(lbmCodeModel);
		parameters.add(imeiModel);
		// The listener must be set before startICEThread, because it supplies the operation the
		// thread runs.
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			@Override
			public void setRunOperation(List<ICEParameterModel> parameters,
					Handler handler) {
				String url = "http://203.0.113.1:9098/ParkTransportServer/Park/AlipayService/AlipayApp";
				HttpTool.callToPost(url, parameters);
			}
		});
		threadModel.startICEThread(parameters);
	}

	public void paymentWxpay(String orderName, String orderDescribe,
			float totalFee, String lbmParam, String lbmCode) {
	}

	public void h5auth(String custId, Handler handler) {
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		// custId travels under the generic key "data" rather than "cust_id".
		ICEParameterModel model = new ICEParameterModel("data", custId);
		parameters.add(model);
		ICEThreadModel keyResource = new ICEThreadModel(handler);
		keyResource.setThreadListener(new ICEThreadModel.ThreadListener() {

			@Override
			public void setRunOperation(List<ICEParameterModel> parameters,
					Handler handler) {
				String url = MyApplication.server("http://203.0.113.2:8088/h5/auth");
				ICEJson json = HttpTool.callToPost(url, parameters);
				// Message.obtain reuses a message from Android's pool. The receiving Handler must
				// match what = 28004, and obj carries the value read at path "/code" of the
				// response.
				Message message = Message.obtain();
				message.what = 28004;
				message.obj = json.getValue("/code");
				handler.sendMessage(message);
			}
		});
		keyResource.startICEThread(parameters);
	}
}
