/*
 * Four queries to a backend service. Each runs its HTTP post through ICEThreadModel and sends the
 * outcome to a caller's Handler as a Message. Each method builds a parameter list and creates an
 * ICEThreadModel bound to the handler. It installs a listener whose setRunOperation formats the
 * request with a service ID, posts it, and checks MSG_CODE under ANSWERS[0].ANS_MSG_HDR. When
 * MSG_CODE is "0", the listener turns ANS_COMM_DATA into a list of models and sends it with a
 * method-specific what code. Any other MSG_CODE sends MSG_TEXT through Tool.sendErrorReturnHander,
 * and a caught exception sends its text through Tool.sendErrorHander. Store and stop-topic results
 * are read with ICEJson path lookups, while city and topic-info results are read with org.json.
 */
package com.lanlatro.epark.wuzhong.function;

import android.os.Handler;
import android.os.Message;

import com.lanlatro.epark.wuzhong.model.CityModel;
import com.lanlatro.epark.wuzhong.model.PromotionSubject;
import com.lanlatro.epark.wuzhong.model.StorefrontModel;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.util.ICEJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * parkStoreQuery and stopTopicQuery are instance methods, while queryCityLists and
 * parkTopicInfoQuery are static.
 */
public class PromotionFunction {
	/**
	 * 根据tp_id返回对应的店面信息列表
	 * */
	private static final String SERVICE_ID_PARK_STORE_QUERY = "87106002";
	
	/**
	 * Returns 1 as soon as the thread is started, before any response. The real result reaches the
	 * handler later as what 47 carrying a List<StorefrontModel>, or as an error message.
	 */
	public int parkStoreQuery(String tp_id,int maxid,int maxcount,Handler handler){
		List<ICEParameterModel> requestParameterServiceModels = new ArrayList<ICEParameterModel>();
		ICEParameterModel tpIdModel = new ICEParameterModel("tp_id", tp_id );
		// maxid and maxcount are ints sent as text, so 20 becomes "20".
		ICEParameterModel maxidModel = new ICEParameterModel("maxid", maxid + "" );
		ICEParameterModel maxcountModel = new ICEParameterModel("maxcount", maxcount + "" );
		
		
		requestParameterServiceModels.add(tpIdModel);
		requestParameterServiceModels.add(maxidModel);
		requestParameterServiceModels.add(maxcountModel);
		// 允许自定义线程
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		// 自定义线程监听，可自已实现子线程的功能
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			
			// ICEThreadModel calls this with the parameter list given to startICEThread and the
			// handler, so the request uses exactly the three parameters built above.
			@Override
			public void setRunOperation(List<ICEParameterModel> list,
					Handler handler) {
				// 组装RequestModel参数
				String parameters = HttpToolEx.onRequestFormat(list, SERVICE_ID_PARK_STORE_QUERY);
				// 执行Post请求
				String resultString = "";
				try {
					resultString = HttpToolEx.executePostByClient(parameters);
					ICEJson json = new ICEJson();
					json.parsingJson(resultString);
					// ICEJson returns the code as a string, and only an exact "0" counts as
					// success; every other value goes to the error branch.
					String sign = json.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE");
					if ("0".equals(sign)) {
						List<StorefrontModel> lists = new ArrayList<StorefrontModel>();
						// 返回的店面列表长度
						int data = json.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
						for (int i = 0; i < data; i++) {

							// 连续下标取值，对外方提供的response来进行一对一取值及封装数据
							StorefrontModel storefrontModel = new StorefrontModel();
							// HttpToolEx.getData(i) gives the path prefix of the i-th entry in the
							// response data. Each field is read by adding its key, so every field
							// lookup needs that prefix.
							storefrontModel.setPsId(json.getValue(HttpToolEx.getData(i) + "/id"));
							storefrontModel.setPsTitle(json.getValue(HttpToolEx.getData(i) + "/title"));
							storefrontModel.setContent(json.getValue(HttpToolEx.getData(i) + "/content"));
							storefrontModel.setScore(json.getValueToInt(HttpToolEx.getData(i) + "/score"));
							// The photo path is a fixed host prefix followed by the entry's
							// yun_name, so the model stores a full address and not a bare key.
							storefrontModel.setPhotoPath("http://photos.example/" + json.getValue(HttpToolEx.getData(i) + "/yun_name"));
							storefrontModel.setPsPtid(json.getValue(HttpToolEx.getData(i) + "/pt_id"));
							storefrontModel.setPsUrl(json.getValue(HttpToolEx.getData(i) + "/url"));
							// Coordinates come in scaled by one million. For example, a lat of
							// 31300000 becomes 31.3 after the division.
							storefrontModel.setLat(json.getValueToDouble(HttpToolEx.getData(i) + "/lat")/1000000);
							storefrontModel.setLng(json.getValueToDouble(HttpToolEx.getData(i) + "/lng")/1000000);
							
							lists.add(storefrontModel);
						}
						Message message = new Message();
						// The handler must treat what 47 as a store list and cast obj to
						// List<StorefrontModel>.
						message.what = 47;
						message.obj = lists;
						// Sent only on success. A count of 0 still sends an empty list and not an
						// error.
						handler.sendMessage(message);		

				} else {
					// 异常错误回调信息
					Tool.sendErrorReturnHander(handler,
							json.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
				}

			} catch (ClientProtocolException e) {
				// error
				Tool.sendErrorHander(handler, e.toString());
			} catch (IOException e) {
				// error
				Tool.sendErrorHander(handler, e.toString());
			}

		}
		});
		// 开始线程，传入需要的参数
		threadModel.startICEThread(requestParameterServiceModels);

		// A constant that does not report whether the request or parsing succeeded.
		return 1;
	}
	
	private static final String SERVICE_ID_QUERY_CITIES_QUREY = "85101504";
	/**
	 * Returns 1 right after the thread starts. Cities arrive later as what 10004 carrying a
	 * List<CityModel>.
	 */
	public static int queryCityLists(int maxid,int maxcount,Handler handler){
		List<ICEParameterModel> requestParameterServiceModels = new ArrayList<ICEParameterModel>();
		ICEParameterModel id = new ICEParameterModel("maxid", maxid + "" );
		ICEParameterModel maxcountModel = new ICEParameterModel("maxcount", maxcount + "" );
		
		requestParameterServiceModels.add(id);
		requestParameterServiceModels.add(maxcountModel);
		
		// 允许自定义线程
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		// 自定义线程监听，可自已实现子线程的功能
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			
			@Override
			public void setRunOperation(List<ICEParameterModel> list,
					Handler handler) {
				// 组装RequestModel参数
				String parameters = HttpToolEx.onRequestFormat(list, SERVICE_ID_QUERY_CITIES_QUREY);
				// 执行Post请求
				String resultString = "";
				try {
					resultString = HttpToolEx.executePostByClient(parameters);
					
					// Parses with org.json and uses the first ANSWERS element. A malformed body or
					// a missing key throws JSONException, which the catch below reports through
					// Tool.sendErrorHander.
					JSONObject object = new JSONObject(resultString);
					JSONArray jsonArray = object.getJSONArray("ANSWERS");
					object = (JSONObject) jsonArray.get(0);

					JSONObject jsobj = (JSONObject) object.get("ANS_MSG_HDR");
					// ans_msg_hdr是否正确性
					if (!"0".equals("" + jsobj.getInt("MSG_CODE"))) {
						// error
						Tool.sendErrorReturnHander(handler, jsobj.getString("MSG_TEXT"));
					} else {
						// 正确性
						// 解析body
						JSONArray arrays = object.getJSONArray("ANS_COMM_DATA");
						// The loop count is the real array length, unlike the ICEJson paths, which
						// take the count from a single value lookup.
						int data = arrays.length();
						List<CityModel> lists = new ArrayList<CityModel>();
						for (int i = 0; i < data; i++) {

							JSONObject objectbody = (JSONObject) arrays.get(i);

							CityModel cityModel = new CityModel();
							// The server sends id as a string, and it is turned into an Integer
							// before it is stored.
							cityModel.setId(Integer.valueOf(objectbody.getString("id")));
							cityModel.setCity(objectbody.getString("city"));
							cityModel.setCity_code(objectbody.getString("city_code"));
							cityModel.setCityicon(objectbody.getString("cityicon"));
							cityModel.setProvince(objectbody.getString("province"));
							cityModel.setProvince_code(objectbody.getString("province_code"));
							cityModel.setRow_no(objectbody.getString("row_no"));
							
							lists.add(cityModel);
						}
						Message message = new Message();
						// Uses what 10004, which is not shared with the other queries here.
						message.what = 10004;
						message.obj = lists;
						handler.sendMessage(message);
					}

				} catch (ClientProtocolException e) {
					// error
					Tool.sendErrorHander(handler, e.toString());
				} catch (IOException e) {
					// error
					Tool.sendErrorHander(handler, e.toString());
				} catch (JSONException e) {
					// error
					Tool.sendErrorHander(handler, e.toString());
				}

			}
		});
		// 开始线程，传入需要的参数
		threadModel.startICEThread(requestParameterServiceModels);

		return 1;
	}
	
	private static final String SERVICE_ID_STOP_TOPIC_QUREY = "85405005";
	
	/**
	 * Returns nothing; the result reaches the handler as what 45 with a List<PromotionSubject>.
	 */
	public void stopTopicQuery(String topicstatus,int maxid,int maxcount,Handler handler){
		List<ICEParameterModel> requestParameterServiceModels = new ArrayList<ICEParameterModel>();
		// Despite its name, topicstatusModel carries cust_id, always fixed at "0". The caller's
		// status goes in topicstatus_.
		ICEParameterModel topicstatusModel = new ICEParameterModel("cust_id", "0");
		ICEParameterModel topicstatus_ = new ICEParameterModel("topicstatus", topicstatus );
		ICEParameterModel maxid_ = new ICEParameterModel("maxid", maxid + "" );
		ICEParameterModel maxcount_ = new ICEParameterModel("maxcount", maxcount + "" );
		
		
		requestParameterServiceModels.add(topicstatusModel);
		requestParameterServiceModels.add(topicstatus_);
		requestParameterServiceModels.add(maxid_);
		requestParameterServiceModels.add(maxcount_);
		// 允许自定义线程
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		// 自定义线程监听，可自已实现子线程的功能
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			
			@Override
			public void setRunOperation(List<ICEParameterModel> list,
					Handler handler) {
				// 组装RequestModel参数
				String parameters = HttpToolEx.onRequestFormat(list, SERVICE_ID_STOP_TOPIC_QUREY);
				// 执行Post请求
				String resultString = "";
				try {
					resultString = HttpToolEx.executePostByClient(parameters);
					ICEJson json = new ICEJson();
					json.parsingJson(resultString);
					// Uses the same success check as the store query: only the string "0" counts.
					String sign = json.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE");
					if ("0".equals(sign)) {
						List<PromotionSubject> lists = new ArrayList<PromotionSubject>();
						// 返回的活动列表长度
						int data = json.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
						for (int i = 0; i < data; i++) {

							// 连续下标取值，对外方提供的response来进行一对一取值及封装数据
							PromotionSubject promotionModel = new PromotionSubject();
							promotionModel.setPtId(json.getValue(HttpToolEx.getData(i) + "/id"));
							promotionModel.setPtContent(json.getValue(HttpToolEx.getData(i) + "/content"));
							promotionModel.setPtTitle(json.getValue(HttpToolEx.getData(i) + "/title"));
							promotionModel.setPtSpecial(json.getValue(HttpToolEx.getData(i) + "/special"));
							promotionModel.setPtIsfree(json.getValue(HttpToolEx.getData(i) + "/isfree"));
							promotionModel.setPtUrl(json.getValue(HttpToolEx.getData(i) + "/url"));
							// photokey is stored as received, with no host prefix, unlike the
							// store photo path.
							promotionModel.setPhotoPath(json.getValue(HttpToolEx.getData(i) + "/photokey"));
							
							lists.add(promotionModel);
						}
						Message message = new Message();
						// Shares what 45 with parkTopicInfoQuery, so a handler cannot tell the two
						// results apart by what alone.
						message.what = 45;
						message.obj = lists;
						handler.sendMessage(message);		

				} else {
					// 异常错误回调信息
					Tool.sendErrorReturnHander(handler,
							json.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
				}

			} catch (ClientProtocolException e) {
				// error
				Tool.sendErrorHander(handler, e.toString());
			} catch (IOException e) {
				// error
				Tool.sendErrorHander(handler, e.toString());
			}

		}
		});
		// 开始线程，传入需要的参数
		threadModel.startICEThread(requestParameterServiceModels);
	}
	
	private static final String SERVICE_ID_TOPICINFO_QUERY = "87106001";
	
	/**
	 * 查询优惠活动列表
	 */
	public static int parkTopicInfoQuery(String status,int maxid,int maxcount,Handler handler){
		// Forwards with topictype "0" as the default.
		return parkTopicInfoQuery(status, maxid, maxcount, "0", handler);
	}
	public static int parkTopicInfoQuery(String status,int maxid,int maxcount
			,String topictype,Handler handler){
		List<ICEParameterModel> requestParameterServiceModels = new ArrayList<ICEParameterModel>();
		// status is already a String, so appending "" leaves it as it is, except that a null
		// status is sent as the text "null".
		ICEParameterModel status_ = new ICEParameterModel("status", status + "");
		ICEParameterModel maxid_ = new ICEParameterModel("maxid", maxid + "");
		ICEParameterModel maxcount_ = new ICEParameterModel("maxcount", maxcount + "");
		ICEParameterModel topictype_ = new ICEParameterModel("topictype", topictype );
		
		requestParameterServiceModels.add(status_);
		requestParameterServiceModels.add(maxid_);
		requestParameterServiceModels.add(maxcount_);
		requestParameterServiceModels.add(topictype_);
		// 允许自定义线程
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		// 自定义线程监听，可自已实现子线程的功能
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			
			@Override
			public void setRunOperation(List<ICEParameterModel> list,
					Handler handler) {
				// 组装RequestModel参数
				String parameters = HttpToolEx.onRequestFormat(list, SERVICE_ID_TOPICINFO_QUERY);
				// 执行Post请求
				String resultString = "";
				try {
					resultString = HttpToolEx.executePostByClient(parameters);
					
					JSONObject object = new JSONObject(resultString);
					JSONArray jsonArray = object.getJSONArray("ANSWERS");
					object = (JSONObject) jsonArray.get(0);

					JSONObject jsobj = (JSONObject) object.get("ANS_MSG_HDR");
					// ans_msg_hdr是否正确性
					if (!"0".equals("" + jsobj.getInt("MSG_CODE"))) {
						// error
						Tool.sendErrorReturnHander(handler, jsobj.getString("MSG_TEXT"));
					} else {
						// 正确性
						// 解析body
						JSONArray arrays = object.getJSONArray("ANS_COMM_DATA");
						int data = arrays.length();
						List<PromotionSubject> promotionSubjects = new ArrayList<PromotionSubject>();
						for (int i = 0; i < data; i++) {

							JSONObject objectbody = (JSONObject) arrays.get(i);

							PromotionSubject subject = new PromotionSubject();
							subject.setPtId(objectbody.getString("id"));
							subject.setPtContent(objectbody.getString("content"));
							subject.setPtTitle(objectbody.getString("title"));
							subject.setPtStatus(objectbody.getString("status"));
							subject.setPtSpecial(objectbody.getString("special"));
							subject.setPtIsfree(objectbody.getString("isfree"));
							subject.setPtUrl(objectbody.getString("url"));
							subject.setPhotoPath(objectbody.getString("photokey"));
							// Uses the same million-times scaling as the store query; 120500000
							// becomes 120.5.
							subject.setPtLat(objectbody.getDouble("lat")/1E6);
							subject.setPtLng(objectbody.getDouble("lng")/1E6);
							// add_datetime is kept as the raw server string with no date parsing.
							subject.setDate(objectbody.getString("add_datetime"));
							
							promotionSubjects.add(subject);
						}
						Message message = new Message();
						// The handler gets what 45 with a List<PromotionSubject>, which may be
						// empty when ANS_COMM_DATA has no entries.
						message.what = 45;
						message.obj = promotionSubjects;
						handler.sendMessage(message);
					}

				} catch (ClientProtocolException e) {
					// error
					Tool.sendErrorHander(handler, e.toString());
				} catch (IOException e) {
					// error
					Tool.sendErrorHander(handler, e.toString());
				} catch (JSONException e) {
					// error
					Tool.sendErrorHander(handler, e.toString());
				}

			}
		});
		// 开始线程，传入需要的参数
		threadModel.startICEThread(requestParameterServiceModels);
		
		// A constant that says only that the thread was started.
		return 1;
	}
	
	
	/**
	 * Names the response keys that the parsers above read, though the parsers write the same keys
	 * as string literals.
	 */
	interface JsonKey{
		String ANSWERS = "ANSWERS";
		String ANS_MSG_HDR = "ANS_MSG_HDR";
		String MSG_CODE = "MSG_CODE";
		String ANS_COMM_DATA = "ANS_COMM_DATA";
		String MSG_TEXT = "MSG_TEXT";
	}
}
