/*
 * Sends the community features to the server: bound communities, common community phone numbers
 * and property messages, each of which can be queried, added or deleted. Every static method
 * builds an ordered list of name/value parameters and pairs it with one of the service IDs below.
 * It hands the resulting BackgroundServices.Transaction to requestTransaction. The caller's
 * RequestCallback is wrapped in an AbstractRequestCallback that carries the Gson type of the
 * expected JsonModel payload. The class holds no mutable state, so the methods need no particular
 * call order, and results reach the caller only through the callback.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;

import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.BindResult;
import com.lanlatro.epark.wuzhong.model.CommunityPhone;
import com.lanlatro.epark.wuzhong.model.CommunityPropertyInfo;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.google.gson.reflect.TypeToken;
import com.ice.model.ICEParameterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动智慧小区管理
 * 
 */
public class SmartCityFunction {
	
	private static final int SERVICE_ID_COMMUNITY_PARKING_INFO_QUERY=85101901; // 查询绑定的小区信息
	private static final int SERVICE_ID_BIND_COMMUNITY_ADD=85101902; // 绑定小区信息
	private static final int SERVICE_ID_BIND_COMMUNITY_DELETE=85101903; // 解绑小区信息
	/**
	 * This is the ID that queryCommunityCommonPhoneinfo sends when it lists a community's common
	 * phone numbers. No binding method uses it.
	 */
	private static final int SERVICE_ID_BIND_COMMUNITY_QUERY=85101904; // 查询常用小区电话
	private static final int SERVICE_ID_COMMUNITY_PHONE_ADD=85101905; // 增加常用小区电话
	private static final int SERVICE_ID_COMMUNITY_PHONE_DELETE=85101906; // 删除小区电话
	private static final int SERVICE_ID_COMMUNITY_INFO_QUERY=85101908; // 查询小区物业消息
	private static final int SERVICE_ID_COMMUNITY_INFO_ADD=85101909; // 新增小区物业消息
	private static final int SERVICE_ID_COMMUNITY_INFO_DELETE=85101910; // 删除小区物业消息
	

	

	/**
	 * 查询绑定的小区信息
	 * @param custId 用户id
	 * @param maxId 请求ID（0初始）
	 * @param maxCount 请求数量（0不计数）（测试暂定）
	 */
	public static void queryBindingCommunityInfo(Context context,String custId,String maxId,String maxCount,RequestCallback callback){
		// The entries go out in insertion order, and the keys are the names the service reads.
		// Renaming a key such as "maxid" changes the request even if the Java parameter keeps its
		// name. maxId and maxCount pass through as strings with no check, so "0" and "20" are sent
		// as exactly "0" and "20".
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("maxid",maxId));
		parameters.add(new ICEParameterModel("maxcount",maxCount));
		// The anonymous TypeToken subclass keeps the full generic type JsonModel<ParkModel>
		// readable by Gson despite erasure. The trailing {} creates an anonymous subclass of
		// AbstractRequestCallback that couples the caller's callback with that response type. The
		// method returns nothing, so a result can arrive only through callback.
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_COMMUNITY_PARKING_INFO_QUERY,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<ParkModel>>(){}.getType(), callback){}));
	}
	
	/**
	 * 绑定小区信息
	 * @param custId 用户id
	 * @param parkCode 小区编号
	 */
	public static void addBindingCommunityInfo(Context context,String custId,String parkCode,RequestCallback callback){
		// Bind and unbind send the same two keys and differ only in service ID. Both expect
		// JsonModel<BindResult>, so one caller-side handler can serve both.
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("park_code",parkCode));
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_BIND_COMMUNITY_ADD,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<BindResult>>(){}.getType(), callback){}));
	}
	
	/**
	 * 解绑小区
	 * @param custId 用户id
	 * @param parkCode 小区编号
	 */
	public static void deleteBindingCommunityInfo(Context context,String custId,String parkCode,RequestCallback callback){
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("park_code",parkCode));
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_BIND_COMMUNITY_DELETE,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<BindResult>>(){}.getType(), callback){}));
	}
	
	/**
	 * 查询小区常用电话
	 * @param custId 用户id
	 * @param parkCode 小区编号
	 * @param phoneName 号码类型（物业/停车场/清洁部等字段）
	 * @param maxId
	 * @param maxCount
	 */
	public static void queryCommunityCommonPhoneinfo(Context context,String custId,String parkCode,String phoneName,String maxId,String maxCount,RequestCallback callback){
		// parkCode and phoneName go out unchanged, with no empty or null filtering. This query is
		// typed JsonModel<CommunityPhone>, while the add and delete phone calls expect the
		// BindResult model.
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("park_code",parkCode));
		parameters.add(new ICEParameterModel("phone_name",phoneName));
		parameters.add(new ICEParameterModel("maxid",maxId));
		parameters.add(new ICEParameterModel("maxcount",maxCount));
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_BIND_COMMUNITY_QUERY,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<CommunityPhone>>(){}.getType(), callback){}));
	}
	
	/**
	 * 增加小区常用电话
	 * @param custId 用户id
	 * @param parkCode 小区编号
	 * @param phone 电话号码
	 * @param name 电话身份
	 */
	public static void addCommunityCommonPhoneinfo(Context context,String custId,String parkCode,String phone,String name,RequestCallback callback){
		// The number is sent under "phone" and its label under "name". Later deletion through
		// deleteCommunityCommonPhoneinfo takes only cust_id and id, so the caller needs that id
		// before it can delete.
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("park_code",parkCode));
		parameters.add(new ICEParameterModel("phone",phone));
		parameters.add(new ICEParameterModel("name",name));
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_COMMUNITY_PHONE_ADD,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<BindResult>>(){}.getType(), callback){}));
	}
	
	/**
	 * 删除小区常用电话
	 * @param custId 用户id
	 * @param id 电话ID
	 */
	public static void deleteCommunityCommonPhoneinfo(Context context,String custId,String id,RequestCallback callback){
		// A phone entry is removed by its id alone, with no park_code, so the id must already
		// identify a single entry.
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("id",id));
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_COMMUNITY_PHONE_DELETE,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<BindResult>>(){}.getType(), callback){}));
	}
	
	/**
	 * 查询物业消息
	 * @param custId 用户id
	 * @param parkCode 小区编号
	 * @param timeBegin 公布开始时间
	 * @param timeEnd 公布结束时间
	 * @param maxId 请求ID（0初始）
	 * @param maxCount 请求数量（0不计）（测试暂定）
	 */
	public static void queryCommunityMessageinfo(Context context,String custId,String parkCode,String timeBegin,String timeEnd,String maxId,String maxCount,RequestCallback callback){
		// time_begin and time_end are passed as strings exactly as given. No format or ordering
		// check happens here, so a begin later than the end reaches the server unchanged.
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("park_code",parkCode));
		parameters.add(new ICEParameterModel("time_begin",timeBegin));
		parameters.add(new ICEParameterModel("time_end",timeEnd));
		parameters.add(new ICEParameterModel("maxid",maxId));
		parameters.add(new ICEParameterModel("maxcount",maxCount));
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_COMMUNITY_INFO_QUERY,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<CommunityPropertyInfo>>(){}.getType(), callback){}));
	}
	
	/**
	 * 新增物业消息
	 * @param custId 用户id
	 * @param parkCode 小区编号
	 * @param url 物业消息url
	 * @param createTime 该消息发布时间
	 */
	public static void addCommunityMessageinfo(Context context,String custId,String parkCode,String url,String createTime,RequestCallback callback){
		// createTime comes from the caller, not from the clock, so the recorded publish time is
		// whatever string is passed in.
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("park_code",parkCode));
		parameters.add(new ICEParameterModel("url",url));
		parameters.add(new ICEParameterModel("create_time",createTime));
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_COMMUNITY_INFO_ADD,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<BindResult>>(){}.getType(), callback){}));
	}
	
	/**
	 * 删除物业消息
	 * @param custId 
	 * @param id 消息主键id
	 */
	public static void addCommunityMessageinfo(Context context,String custId,String id,RequestCallback callback){
		// This overload shares its name with the four-argument add method, and Java picks it by
		// its three-string signature. It sends SERVICE_ID_COMMUNITY_INFO_DELETE with the message
		// id, so a call with exactly custId and id reaches deletion.
		List<ICEParameterModel> parameters = new ArrayList<ICEParameterModel>();
		parameters.add(new ICEParameterModel("cust_id",custId));
		parameters.add(new ICEParameterModel("id",id));
		BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(SERVICE_ID_COMMUNITY_INFO_DELETE,parameters,new AbstractRequestCallback(context,new TypeToken<JsonModel<BindResult>>(){}.getType(), callback){}));
	}
	
}
