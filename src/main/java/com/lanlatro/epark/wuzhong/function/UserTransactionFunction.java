/*
 * Issues user-account requests: login, graphic and SMS verification codes, profile and WeChat
 * lookups, key retrieval, registration, password reset and phone binding. Each static method
 * assembles named parameters and submits a BackgroundServices.Transaction with a fixed service ID.
 * Passwords are hashed through Tool before they are added, and optional entries are added only
 * when present. The transaction's AbstractRequestCallback carries the expected JsonModel type.
 * login and getGraphicVerificationCode first cancel any transaction stored in Cache under
 * "transaction". The class keeps no state of its own, and shared state lives in Cache and the
 * LocationFunction singleton.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.EncrypAlgorithmModel;
import com.lanlatro.epark.wuzhong.model.GraphicVerifyModel;
import com.lanlatro.epark.wuzhong.model.UserInfoModel;
import com.lanlatro.epark.wuzhong.model.UserLoginModel;
import com.lanlatro.epark.wuzhong.model.UserRegisterModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.model.WXInfoModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.google.gson.reflect.TypeToken;
import com.ice.model.ICEParameterModel;
import com.ice.util.ICESystem;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户模块请求类
 * 
 * 
 */
public class UserTransactionFunction {

	/**
	 * 用户登录
	 * 
	 * @param code
	 *            账号名
	 * @param password
	 *            密码
	 * @param pushId
	 *            推送Id
	 * @param type
	 *            登录方式
	 * @param callback
	 */

	public static void login(Context context, String code, String password, String pwd, String authcode, String authkey,
			String datavalid, String checktoken, String datas, String pushId, String type, String myCache, RequestCallback callback) {
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		// The last known location is read once, before any parameters are built. If
		// LocationFunction has none, login still proceeds, just without lng and lat.
		AMapLocation location = LocationFunction.getInstance().getLocation();
		ICEParameterModel loginFromType = new ICEParameterModel("login_from_type", type);
		ICEParameterModel usrCode = new ICEParameterModel("usr_code", code);
		ICEParameterModel pwds = new ICEParameterModel("trade_pwd", Tool.encryptionPassword(password));
		// login_ip and devinfos come from the device rather than the caller, so repeated logins
		// from one device send the same devinfos.
		ICEParameterModel loginIp = new ICEParameterModel("login_ip", ICESystem.getLocalIpAddress());
		ICEParameterModel deviceInfo = new ICEParameterModel("devinfos", ICESystem.getImei());
		// Both push entries are built from the same pushId, so they are always kept or dropped
		// together.
		ICEParameterModel push_android_deviceid = new ICEParameterModel("push_android_deviceid", pushId);
		ICEParameterModel push_android_userid = new ICEParameterModel("push_android_userid", pushId);

		// pwd is hashed after a fixed suffix is appended, so the caller passes it in plain form.
		// Changing that suffix changes every hash the server receives.
		ICEParameterModel tradePwd = new ICEParameterModel("trade_pwd", Tool.MD5(pwd + "12345678"));
		ICEParameterModel authcodes = new ICEParameterModel("authcode", authcode);
		ICEParameterModel authkeys = new ICEParameterModel("authkey", authkey);
		ICEParameterModel datavalids = new ICEParameterModel("datavalid", datavalid);
		ICEParameterModel checktokens = new ICEParameterModel("checktoken", checktoken);
		ICEParameterModel datasIps = new ICEParameterModel("datas", datas);
		// The myCache argument is sent to the server as app_ver.
		ICEParameterModel appVer = new ICEParameterModel("app_ver", myCache);

		parameters.add(loginFromType);
		parameters.add(usrCode);
		parameters.add(pwds);
		parameters.add(loginIp);
		parameters.add(deviceInfo);
		// Latitude and longitude are added together or not at all. Each double is turned into a
		// string by concatenation, for example 31.3 becomes "31.3".
		if (location != null) {
			ICEParameterModel longitude = new ICEParameterModel("lng", location.getLongitude() + "");
			ICEParameterModel latitude = new ICEParameterModel("lat", location.getLatitude() + "");
			parameters.add(longitude);
			parameters.add(latitude);
		}
		// The test compares only against "", so any other pushId value is sent.
		if (!"".equals(push_android_deviceid.getValue())) {
			parameters.add(push_android_deviceid);
		}
		if (!"".equals(push_android_userid.getValue())) {
			parameters.add(push_android_userid);
		}
		parameters.add(tradePwd);
		parameters.add(authcodes);
		parameters.add(authkeys);
		parameters.add(datavalids);
		parameters.add(checktokens);
		parameters.add(datasIps);
		parameters.add(appVer);
		
		// Before the new request is sent, the previously cached transaction's callback is set to
		// null and its queued messages are removed from BackgroundServices. The cache slot is then
		// emptied. The new transaction created below is not stored into Cache here.
		BackgroundServices.Transaction transaction = (BackgroundServices.Transaction) Cache.get("transaction", null);
		if (transaction != null) {
			transaction.callback.setCallBack(null);
			BackgroundServices.removeMessages(transaction);
			Cache.put("transaction", null);
		}
		// Service 82101003 expects JsonModel<UserLoginModel>. The anonymous TypeToken subclass
		// keeps that generic type available to Gson at runtime.
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(
				82101003, parameters, new AbstractRequestCallback(context,
						new TypeToken<JsonModel<UserLoginModel>>() {}.getType(), callback) {}));
	}

	/**
	 * 获取图形验证码
	 * 
	 * @param callback
	 */

	public static void getGraphicVerificationCode(Context context, RequestCallback callback) {
		// No parameters are sent, so service ID 82101062 alone identifies the request. Any cached
		// transaction is cleared first, the same way login does it.
		ArrayList<ICEParameterModel> liList = new ArrayList<ICEParameterModel>();
		BackgroundServices.Transaction transaction = (BackgroundServices.Transaction) Cache.get("transaction", null);
		if (transaction != null) {
			transaction.callback.setCallBack(null);
			BackgroundServices.removeMessages(transaction);
			Cache.put("transaction", null);
		}
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(
				82101062, liList, new AbstractRequestCallback(context,
						new TypeToken<JsonModel<GraphicVerifyModel>>() {}.getType(), callback) {}));

	}

	/**
	 * 获取验证码
	 * 
	 * @param mobileNo
	 *            手机号码
	 * @param secData
	 *            私钥
	 * @param type
	 * @param callback
	 */
	public static void requestVerifyCode(Context context, String mobileNo, String secData, String type,
			RequestCallback callback) {
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		// The local names name and sex hold the mobileno and datatype entries respectively.
		ICEParameterModel name = new ICEParameterModel("mobileno", mobileNo);
		ICEParameterModel sex = new ICEParameterModel("datatype", type);
		// The key is the Tool.MD5 hash of mobileNo, secData and a fixed suffix, joined in that
		// order with no separator. The same pieces in another order, or a mobileNo with a stray
		// space, produce a different key.
		ICEParameterModel mobileFly = new ICEParameterModel("key", Tool.MD5(mobileNo + secData
				+ "mobilefly"));
		parameters.add(name);
		parameters.add(sex);
		parameters.add(mobileFly);
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(82101015,
				parameters, new AbstractRequestCallback(context, new TypeToken<JsonModel<VerifyCodeModel>>() {}.getType(),
						callback) {}));
	}

	/**
	 * 查询用户信息
	 * 
	 * @param callback
	 */
	public static void queryPersonalInfo(Context context, String custId, RequestCallback callback) {
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		// The only input is cust_id, and the response is typed JsonModel<UserInfoModel>.
		ICEParameterModel inputCustId = new ICEParameterModel("cust_id", custId);
		parameters.add(inputCustId);
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(
				82101006, parameters, new AbstractRequestCallback(context,
						new TypeToken<JsonModel<UserInfoModel>>() {}.getType(), callback) {}));
	}

	/**
	 * 查询微信用户信息
	 * 
	 * @param callback
	 */
	public static void queryCustIDByWx(Context context, String wxno, RequestCallback callback) {
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		// The only input is wxno, and the response is typed JsonModel<WXInfoModel>.
		ICEParameterModel inputWxno = new ICEParameterModel("wxno", wxno);
		parameters.add(inputWxno);
		BackgroundServices.requestTransaction(context,new BackgroundServices.Transaction(82101035, parameters, 
				new AbstractRequestCallback(context, new TypeToken<JsonModel<WXInfoModel>>() {}.getType(), callback) {}));
	}

	/**
	 * 请求key
	 * 
	 * @param callback
	 */
	public static void requestEncryptionAlgorithm(Context context, RequestCallback callback) {
		// Sends an empty list. Unlike login, it leaves any cached transaction in place.
		ArrayList<ICEParameterModel> liList = new ArrayList<ICEParameterModel>();
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(
				82101060, liList, new AbstractRequestCallback(context,
						new TypeToken<JsonModel<EncrypAlgorithmModel>>() {}.getType(), callback) {}));
	}

	/**
	 * 注册
	 * 
	 * @param mobileno
	 *            手机号
	 * @param datavalid
	 *            验证码有效期
	 * @param checktoken
	 *            验证码校验token
	 * @param pwd
	 *            密码
	 * @param authcode
	 *            私钥加密数据
	 * @param authkey
	 *            私钥取key
	 * @param datas
	 *            加密算法
	 * @param callback
	 */
	public static void registerUser(Context context, String mobileno, String pwd, String authcode, String authkey,
			String datavalid, String checktoken, String datas, String wxno, RequestCallback callback) {
		List<ICEParameterModel> liList = new ArrayList<ICEParameterModel>();
		ICEParameterModel inputMobileno = new ICEParameterModel("mobileno", mobileno);
		ICEParameterModel inputDatavalid = new ICEParameterModel("datavalid", datavalid);
		ICEParameterModel inputChecktoken = new ICEParameterModel("checktoken", checktoken);
		// The password is hashed by Tool.MD5 with no suffix, unlike the trade_pwd built in login,
		// and is still sent under "trade_pwd".
		ICEParameterModel pwds = new ICEParameterModel("trade_pwd", Tool.MD5(pwd));
		ICEParameterModel authcodes = new ICEParameterModel("authcode", authcode);
		ICEParameterModel authkeys = new ICEParameterModel("authkey", authkey);
		ICEParameterModel datass = new ICEParameterModel("datas", datas);
		// open_channel is always the fixed string "3" and cannot be set by the caller.
		ICEParameterModel inout_open_channel = new ICEParameterModel("open_channel", "3");

		liList.add(inputMobileno);
		liList.add(inputDatavalid);
		liList.add(inputChecktoken);
		liList.add(pwds);
		liList.add(authcodes);
		liList.add(authkeys);
		liList.add(datass);
		liList.add(inout_open_channel);
		// wxno is appended only when it is non-null and non-empty. A null or "" sends no wxno key
		// at all, while a value such as "abc" becomes the last entry.
		if (null != wxno && wxno.length() > 0) {
			ICEParameterModel inputWxno = new ICEParameterModel("wxno", wxno);
			liList.add(inputWxno);
		}
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(82101030, liList,
				new AbstractRequestCallback(context, new TypeToken<JsonModel<UserRegisterModel>>() {}.getType(),
						callback) {}));
	}

	/**
	 * 重置密码（忘记密码）
	 * 
	 * @param mobileno
	 *            手机号
	 * @param datavalid
	 *            验证码有效期
	 * @param checktoken
	 *            验证码校验token
	 * @param pwd
	 *            密码
	 * @param authcode
	 *            私钥加密数据
	 * @param authkey
	 *            私钥取key
	 * @param datas
	 *            加密算法
	 * @param callback
	 */
	public static void resetUserPassword(Context context, String mobileno, String pwd, String pwd_type, String authcode,
			String authkey, String datavalid, String checktoken, String datas, String wxno, RequestCallback callback) {
		List<ICEParameterModel> liList = new ArrayList<ICEParameterModel>();
		ICEParameterModel inputMobileno = new ICEParameterModel("mobileno", mobileno);
		ICEParameterModel inputDatavalid = new ICEParameterModel("datavalid", datavalid);
		ICEParameterModel inputChecktoken = new ICEParameterModel("checktoken", checktoken);
		// The hashed password goes under "pwd" here, not "trade_pwd". pwd_type is added after the
		// optional wxno, so it is always the final entry.
		ICEParameterModel pwds = new ICEParameterModel("pwd", Tool.MD5(pwd));
		ICEParameterModel authcodes = new ICEParameterModel("authcode", authcode);
		ICEParameterModel authkeys = new ICEParameterModel("authkey", authkey);
		ICEParameterModel datass = new ICEParameterModel("datas", datas);
		ICEParameterModel pwdType = new ICEParameterModel("pwd_type", pwd_type);
		liList.add(inputMobileno);
		liList.add(inputDatavalid);
		liList.add(inputChecktoken);
		liList.add(pwds);
		liList.add(authcodes);
		liList.add(authkeys);
		liList.add(datass);
		if (null != wxno && wxno.length() > 0) {
			ICEParameterModel inputWxno = new ICEParameterModel("wxno", wxno);
			liList.add(inputWxno);
		}
		liList.add(pwdType);
		// Password reset shares UserRegisterModel as its response type with registration and phone
		// binding.
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(
				82101021, liList, new AbstractRequestCallback(context,
						new TypeToken<JsonModel<UserRegisterModel>>() {}.getType(), callback) {}));
	}

	/**
	 * 绑定手机号
	 */
	public static void bindUserPhoneNumber(Context context, String mobileno, String pwd, String type,
			String authcode, String authkey, String datavalid, String checktoken, String datas, String wxno,
			RequestCallback callback) {
		List<ICEParameterModel> liList = new ArrayList<ICEParameterModel>();
		ICEParameterModel inputMobileno = new ICEParameterModel("mobileno", mobileno);
		ICEParameterModel inputDatavalid = new ICEParameterModel("datavalid", datavalid);
		ICEParameterModel inputChecktoken = new ICEParameterModel("checktoken", checktoken);
		ICEParameterModel pwds = new ICEParameterModel("pwd", Tool.MD5(pwd));
		ICEParameterModel authcodes = new ICEParameterModel("authcode", authcode);
		ICEParameterModel authkeys = new ICEParameterModel("authkey", authkey);
		ICEParameterModel datass = new ICEParameterModel("datas", datas);
		// The type argument is sent as pwd_type. The entries, their order and the wxno rule match
		// resetUserPassword; only service ID 82101061 differs.
		ICEParameterModel pwdType = new ICEParameterModel("pwd_type", type);
		liList.add(inputMobileno);
		liList.add(inputDatavalid);
		liList.add(inputChecktoken);
		liList.add(pwds);
		liList.add(authcodes);
		liList.add(authkeys);
		liList.add(datass);
		if (null != wxno && wxno.length() > 0) {
			ICEParameterModel inputWxno = new ICEParameterModel("wxno", wxno);
			liList.add(inputWxno);
		}
		liList.add(pwdType);
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(
				82101061, liList, new AbstractRequestCallback(context,
						new TypeToken<JsonModel<UserRegisterModel>>() {}.getType(), callback) {}));
	}


}
