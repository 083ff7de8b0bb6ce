/*
 * Static helpers that send coupon requests through BackgroundServices, one service code per
 * operation. Each method puts the arguments into a list of name/value ICEParameterModel pairs. It
 * wraps the caller's RequestCallback in an anonymous AbstractRequestCallback, which carries a Gson
 * TypeToken type that sets the shape of the parsed response. It then puts the list, the callback
 * and a numeric service code into a Transaction and passes it to
 * BackgroundServices.requestTransaction. The class keeps no state, so calls do not depend on each
 * other or on their order.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;

import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.model.ReturnInfoModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.google.gson.reflect.TypeToken;
import com.ice.model.ICEParameterModel;

import java.util.ArrayList;
import java.util.List;

/** 优惠券
 * */

public class CouponFunction {
	
	/**
	 * 查询优惠券列表，flag 默认传 "1"
	 */
	public static void getCouponLists(Context context,String phone_number,int status,String maxid,String maxcount,
			RequestCallback callback) {
		// Forwards to the full overload with flag fixed at "1", so callers of this form cannot
		// choose the flag.
		getCouponLists(context, phone_number, status, maxid, maxcount, "1", callback);
	}
	
	
	
	public static void getCouponLists(Context context,String phone_number,int status,String maxid,String maxcount,String flag,
			RequestCallback callback) {
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("phone_number", phone_number));
		// The int status is sent as text, so 2 becomes "2".
		parameters.add(new ICEParameterModel("status", status + ""));
		// delflag is always "1" for list queries, and neither overload lets a caller change it.
		parameters.add(new ICEParameterModel("delflag", "1"));
		parameters.add(new ICEParameterModel("flag", flag)); 
		parameters.add(new ICEParameterModel("maxid", maxid));
		parameters.add(new ICEParameterModel("maxcount", maxcount));
		
		// The empty braces create anonymous subclasses. Gson's TypeToken needs one to keep the
		// generic type, so the response is parsed as JsonModel<CouponModel> and not as a raw type.
		AbstractRequestCallback callbackTemp = new AbstractRequestCallback(context,new TypeToken<JsonModel<CouponModel>>() {}.getType(),callback){};
		// Service code 82206010 is what marks this transaction as the coupon list query; the
		// parameter names alone do not.
		BackgroundServices.Transaction transaction = new BackgroundServices.Transaction(82206010, parameters, callbackTemp);
		BackgroundServices.requestTransaction(context,transaction);
	}
	
	/**转赠优惠券*/
	public static void toGiveCouponSomebody(Context context, String cust_id,
			String phone, String code, RequestCallback callback) {
		List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
		params.add(new ICEParameterModel("cust_id", cust_id));
		params.add(new ICEParameterModel("phone", phone));
		params.add(new ICEParameterModel("code", code));
		// A transfer answers with a plain status result, so the response is parsed as
		// JsonModel<ReturnInfoModel>.
		AbstractRequestCallback callbackTemp = new AbstractRequestCallback(context, new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), callback) {
		};
		BackgroundServices.Transaction transaction = new BackgroundServices.Transaction(82206013,params, callbackTemp);
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**删除优惠券*/
	public static void delCoupon(Context context, String cust_id,
			String phone, String code, RequestCallback callback){
		    List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
	        params.add(new ICEParameterModel("cust_id", cust_id));
	        params.add(new ICEParameterModel("phone", phone));
			params.add(new ICEParameterModel("code", code));
			AbstractRequestCallback callbackTemp = new AbstractRequestCallback(context, new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), callback) {
		};
		// Sends the same three parameters as the transfer; only service code 82206014 tells the
		// server to delete.
		BackgroundServices.Transaction transaction = new BackgroundServices.Transaction(82206014,params, callbackTemp);
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * Sends cust_id, serialno and permission under service code 87202110 and parses the reply as
	 * JsonModel<ReturnInfoModel>.
	 */
	public static void useOfflineCoupon(Context context, String cust_id,
			String serialno, String permission, RequestCallback callback){
		 List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
		 params.add(new ICEParameterModel("cust_id", cust_id));
		 params.add(new ICEParameterModel("serialno", serialno));
		 params.add(new ICEParameterModel("permission", permission));
		 
		 AbstractRequestCallback callbackTemp = new AbstractRequestCallback(context, new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), callback) {
		 };
		 BackgroundServices.Transaction transaction = new BackgroundServices.Transaction(87202110, params, callbackTemp);
		 BackgroundServices.requestTransaction(context, transaction);
	}
	
	
	
}
