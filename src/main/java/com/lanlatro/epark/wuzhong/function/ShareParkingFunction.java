/*
 * Static helpers that turn screen input into named string parameters and send them to the backend.
 * They cover parking-seat rental and sale listings, seat comments, parking and check-in records,
 * violation reports, news, orders, invoices, discounts and promotions. Most methods build an
 * ICEParameterModel list and wrap it in a BackgroundServices Transaction with a numeric code and
 * an AbstractRequestCallback that holds the Gson reply type and the caller's RequestCallback, then
 * queue it. The Handler-based methods instead post on an ICEThreadModel thread and report through
 * Message codes. Two seat queries share one cancellable transaction stored in Cache under the key
 * "transaction".
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices.Transaction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.logc.UploadFileListener;
import com.lanlatro.epark.wuzhong.model.AttachmentModel;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.CheckInHistory;
import com.lanlatro.epark.wuzhong.model.DataModel;
import com.lanlatro.epark.wuzhong.model.DiscountBaseModel;
import com.lanlatro.epark.wuzhong.model.DiscountModel;
import com.lanlatro.epark.wuzhong.model.InviteFriend;
import com.lanlatro.epark.wuzhong.model.InvoiceSucc;
import com.lanlatro.epark.wuzhong.model.MonthCardOrder;
import com.lanlatro.epark.wuzhong.model.NewsModel;
import com.lanlatro.epark.wuzhong.model.OpenedInvoiceModel;
import com.lanlatro.epark.wuzhong.model.ParamerEx;
import com.lanlatro.epark.wuzhong.model.ParkHistoryModel;
import com.lanlatro.epark.wuzhong.model.ParkingOrderModel;
import com.lanlatro.epark.wuzhong.model.PromotingTopicModel;
import com.lanlatro.epark.wuzhong.model.RangParks;
import com.lanlatro.epark.wuzhong.model.RedPkgModel;
import com.lanlatro.epark.wuzhong.model.RedRainModel;
import com.lanlatro.epark.wuzhong.model.ReportModel;
import com.lanlatro.epark.wuzhong.model.ReturnInfoModel;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.model.SellOrBuyInfoModel;
import com.lanlatro.epark.wuzhong.model.ShareParkingCommentModel;
import com.lanlatro.epark.wuzhong.model.TopicModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.model.json.ANSWERSModel;
import com.lanlatro.epark.wuzhong.model.json.ANS_MSG_HDRModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ice.debug.ICELog;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.util.ICEJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

/**
 * Holds no instance state: every member is static, and the only shared mutable state it touches is
 * the Cache entry keyed "transaction", which the two cacheable queries read, clear and replace.
 */
public class ShareParkingFunction {
	
	private static final boolean DEBUG = false;
	/**
	 * Log tag for the raw request and reply lines printed by the Handler-based methods.
	 */
	private static final String TAG = ShareParkingFunction.class.getSimpleName();
	
	private static final String SERVICE_ID_PUBLISH_SEAT_RENTAL_INFO = "83900002";
	private static final String SERVICE_ID_UPDATE_SEAT_RENTAL_INFO = "83900003";
	
	/**
	 * Service IDs passed to HttpToolEx.onRequestFormat by the Handler-based methods; the
	 * Transaction-based methods pass their numeric codes inline instead.
	 */
	private static final String SERVICE_ID_QUERY_SEAT_RENTAL_COMMENT = "83900008";
	private static final String SERVICE_ID_QUERY_PAYKEE_ACCOUNT = "82202116";
	
	private static final String SERVICE_ID_SUBMIT_SEAT_RENTAL_COMMENT = "83900007";
	private static final String SERVICE_ID_QUERY_TOPIC_INFO = "87106001";
	private static final String SERVICE_ID_QUERY_PROMOTING_TOPIC = "83900006";
	private static final String SERVICE_ID_QUERY_MESSAGE = "87103001";
	
	/**
	 * 停车位交易信息查询
	 * @param cacheTransaction
	 * @param context
	 * @param type 1可租10可售
	 * @param key
	 * @param maxid
	 * @param maxcount
	 * @param lat
	 * @param lng
	 * @param orderby 1按距离2按最新3按销售最多
	 * @param callback
	 */
	public static void queryParkSeatSellOrBuyInfo(boolean cacheTransaction, final Context context,int type,String key,String maxid,String maxcount,String lat,String lng,int orderby,final RequestCallback callback){
		// Every value goes out as a string; int arguments are turned into text by concatenating
		// them with an empty string, so a type of 10 becomes "10".
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("type",""+type));
		mList.add(new ICEParameterModel("key",key));
		mList.add(new ICEParameterModel("maxid", maxid));
		mList.add(new ICEParameterModel("maxcount", maxcount));
		// When either coordinate is empty, both are replaced from LocationFunction and scaled to
		// integer micro-degrees, with the cast truncating: 31.23045678 becomes 31230456. If no
		// location is available, both are sent as they were passed, possibly empty.
		if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
			AMapLocation location = LocationFunction.getInstance().getLocation();
			if (null != location) {
				lat = String.valueOf((int) (location.getLatitude() * 1E6));
				lng = String.valueOf((int) (location.getLongitude() * 1E6));
			}
		}
		mList.add(new ICEParameterModel("lat",lat));
		mList.add(new ICEParameterModel("lng",lng));
		mList.add(new ICEParameterModel("orderby",""+orderby));
		
		// 取消上一次缓存的查询请求
		Transaction transaction = (Transaction) Cache.get("transaction", null);
		// Any query cached earlier, by this method or by QuerySeatRentalInfo under the same key,
		// is cancelled even when this call does not cache. Its callback is set to null so a late
		// reply reaches no listener, its pending messages are removed, and the entry is cleared.
		if (null != transaction) {
			transaction.callback.setCallBack(null);
			BackgroundServices.removeMessages(transaction);
			Cache.put("transaction", null);
		}
		
		// Code 83601062; the reply is parsed as JsonModel<SellOrBuyInfoModel>. The anonymous
		// TypeToken subclass lets Gson keep the generic argument at runtime.
		transaction = new Transaction(83601062, mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<SellOrBuyInfoModel>>(){}.getType(),callback) {});
		// Only a cached transaction can be cancelled by a later query; an uncached one is never
		// reached by the cancel step above.
		if (cacheTransaction) {
			Cache.put("transaction", transaction);
		}
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	
	/**
	 * 新增停车位交易信息
	 * @param cust_id 户主id
	 * @param title 标题
	 * @param name 联系人
	 * @param phone 联系电话
	 * @param price 价格
	 * @param type 发布类型1可出租10可自买
	 * @param validityday 有效期
	 * @param lat 车位所在坐标
	 * @param lng 车位所在坐标
	 * @param address 车位地址
	 * @param sex 0女1男
	 * @param pictures 图片路径
	 * @param descs 描述
	 */
	public static void addParkSeatShareSaleInfo(final Context context,String cust_id,String title,String name,String phone,String price,int type,int validityday,String lat,String lng,String address,int sex,ArrayList<String> pictures,String descs,final RequestCallback callback){
		Transaction transaction = null;
		List<AttachmentModel> attachments = new ArrayList<AttachmentModel>();
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("cust_id",cust_id));
		mList.add(new ICEParameterModel("title",title));
		mList.add(new ICEParameterModel("name",name));
		mList.add(new ICEParameterModel("phone",phone));
		mList.add(new ICEParameterModel("price",price));
		mList.add(new ICEParameterModel("type",""+type));
		mList.add(new ICEParameterModel("validityday",""+validityday));
		// Unlike the two query methods, lat and lng are sent exactly as given, with no fallback to
		// the current location.
		mList.add(new ICEParameterModel("lat", lat));
		mList.add(new ICEParameterModel("lng", lng));
		mList.add(new ICEParameterModel("address",address));
		mList.add(new ICEParameterModel("sex", "" + sex));
		mList.add(new ICEParameterModel("descs",descs));
		
		// pictures must be non-null. Exactly six parameters, picture1 to picture6, are always
		// added: with two paths, picture1 and picture2 come from Utils.getPhotoUrl and picture3 to
		// picture6 are empty strings. Any path after the sixth is ignored.
		int size = pictures.size();
		for (int i = 0; i <6; i++) {
			mList.add(new ICEParameterModel("picture"+(i+1), i<size? Utils.getPhotoUrl(attachments,pictures.get(i)):""));
		}
		
		// 有本地图片时先上传图片，再提交数据
		if (attachments.isEmpty()) {
			// With no attachments collected, the form goes straight out as code 83601061, and the
			// reply is parsed as JsonModel<ReturnInfoModel>.
			transaction = new Transaction(83601061,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<ReturnInfoModel>>(){}.getType(),callback) {});
		} else {
			// The first attachment is removed and sent as a code-100 transaction. The remaining
			// attachments, the target code 83601061 and the full parameter list are handed to
			// UploadFileListener. The callback here is typed JsonModel<Object>, so the parsed
			// reply type differs depending on whether photos produced attachments.
			transaction = new Transaction(100, attachments.remove(0),
					new UploadFileListener(context, 83601061, attachments, 
							mList, new AbstractRequestCallback(context,
									new TypeToken<JsonModel<Object>>() {
							}.getType(),
									callback) {
							}));	
		}	
		BackgroundServices.requestTransaction(context, transaction);
	}	
	
	/**
	 * 查询车位分享信息
	 * @param rentalType 出租类型1/2
	 * @param seatStatus 状态查询 1/2/3
	 * @param queryType null/1/2/3
	 * @param custId
	 * @param keyWord
	 * @param priceMax
	 * @param priceMin
	 * @param lng
	 * @param lat
	 * @param maxid
	 * @param maxcount
	 * @param requestCallback
	 */
	public static void QuerySeatRentalInfo(final Context context,
			String rentalType,
			String seatStatus,
			String queryType,
			String custId,
			String keyWord,
			String priceMax,
			String priceMin,
			String lng, 
			String lat,
			String maxid,
			String maxcount,
			RequestCallback requestCallback){
		// Convenience overload that never caches its transaction; it still cancels any query that
		// is already cached.
		QuerySeatRentalInfo(false, context, rentalType, seatStatus, queryType, custId, keyWord, priceMax, priceMin, lng, lat, maxid, maxcount, requestCallback);
	}
	
	/**
	 * 查询车位分享信息
	 * @param cacheTransaction
	 * @param rentalType 出租类型1/2
	 * @param seatStatus 状态查询 1/2/3
	 * @param queryType null/1/2/3
	 * @param custId
	 * @param keyWord
	 * @param priceMax
	 * @param priceMin
	 * @param lng
	 * @param lat
	 * @param maxid
	 * @param maxcount
	 * @param requestCallback
	 */
	public static void QuerySeatRentalInfo(boolean cacheTransaction, final Context context,
			String rentalType,
			String seatStatus,
			String queryType,
			String custId,
			String keyWord,
			String priceMax,
			String priceMin,
			String lng, 
			String lat,
			String maxid,
			String maxcount,
			RequestCallback requestCallback){

		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		// Same location fallback and micro-degree scaling as queryParkSeatSellOrBuyInfo. In this
		// method's signature lng comes before lat, so callers must pass them in that order.
		if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
			AMapLocation location = LocationFunction.getInstance().getLocation();
			if (null != location) {
				lat = String.valueOf((int) (location.getLatitude() * 1E6));
				lng = String.valueOf((int) (location.getLongitude() * 1E6));
			}
		}

		ICEParameterModel rentalTypeParameterModel = new ICEParameterModel("rental_type", rentalType);
		ICEParameterModel seatStatusParameterModel = new ICEParameterModel("seat_status", seatStatus);
		ICEParameterModel queryTypeParameterModel = new ICEParameterModel("query_type", queryType);
		ICEParameterModel custIdParameterModel = new ICEParameterModel("cust_id", custId);
		ICEParameterModel keyWordParameterModel = new ICEParameterModel("key_word", keyWord);
		ICEParameterModel priceMaxParameterModel = new ICEParameterModel("price_max", priceMax);
		ICEParameterModel priceMinParameterModel = new ICEParameterModel("price_min", priceMin);
		ICEParameterModel lngParameterModel = new ICEParameterModel("lng", lng);
		ICEParameterModel latParameterModel = new ICEParameterModel("lat", lat);
		ICEParameterModel maxidParameterModel = new ICEParameterModel("maxid", maxid);
		ICEParameterModel maxcountParameterModel = new ICEParameterModel("maxcount", maxcount);
		// All eleven filters are added even when they are empty or null; no blank value is
		// skipped.
		mList.add(rentalTypeParameterModel);
		mList.add(seatStatusParameterModel);
		mList.add(queryTypeParameterModel);
		mList.add(custIdParameterModel);
		mList.add(keyWordParameterModel);
		mList.add(priceMaxParameterModel);
		mList.add(priceMinParameterModel);
		mList.add(lngParameterModel);
		mList.add(latParameterModel);
		mList.add(maxidParameterModel);
		mList.add(maxcountParameterModel);
	
		// 取消上一次缓存的查询请求
		Transaction transaction = (Transaction) Cache.get("transaction", null);
		// Shares the "transaction" cache key with queryParkSeatSellOrBuyInfo, so a call here also
		// cancels a pending cached sell/buy query, and the reverse.
		if (null != transaction) {
			transaction.callback.setCallBack(null);
			BackgroundServices.removeMessages(transaction);
			Cache.put("transaction", null);
		}
		
		// Code 83900001; the reply is parsed as JsonModel<SeatRentalInfo>.
		transaction = new Transaction(83900001, mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<SeatRentalInfo>>(){}.getType(),requestCallback) {});
		if (cacheTransaction) {
			Cache.put("transaction", transaction);
		}
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * Publishes a new seat-rental listing under code 83900002. It uses the same six-slot picture
	 * handling and upload-first branch as addParkSeatShareSaleInfo. pictures must be non-null, and
	 * lat and lng are sent as given, with no location fallback.
	 */
	public static void InsertSeatRentalInfo(Context context,
			String custId,
			String rentalType,
			String seatStatus,
			String lng, 
			String lat,
			String seatType,
			String seatDesc,
			String seatTitle,
			String seatSite,
			String seatPrice,
			String phoneNumber,
			String contactName,
			String seatArea,
			String seatShareCode,
			ArrayList<String> pictures,
			RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		List<AttachmentModel> attachments = new ArrayList<AttachmentModel>();
		mList.add(new ICEParameterModel("cust_id", custId));
		mList.add(new ICEParameterModel("rental_type", rentalType));
		mList.add(new ICEParameterModel("seat_status", seatStatus));
		mList.add(new ICEParameterModel("lng", lng));
		mList.add(new ICEParameterModel("lat", lat));
		mList.add(new ICEParameterModel("seat_type", seatType));
		mList.add(new ICEParameterModel("seat_desc", seatDesc));
		mList.add(new ICEParameterModel("seat_title", seatTitle));
		mList.add(new ICEParameterModel("seat_site", seatSite));
		mList.add(new ICEParameterModel("seat_price", seatPrice));
		mList.add(new ICEParameterModel("phone_number", phoneNumber));
		mList.add(new ICEParameterModel("contact_name", contactName));
		mList.add(new ICEParameterModel("seat_area", seatArea));
		mList.add(new ICEParameterModel("seat_share_code", seatShareCode));
	
		// Always exactly six picture parameters; any slot beyond the number of given paths is an
		// empty string.
		int size = pictures.size();
		for (int i = 0; i <6; i++) {
			mList.add(new ICEParameterModel("picture"+(i+1), i<size? Utils.getPhotoUrl(attachments,pictures.get(i)):""));
		}

		Transaction transaction;
		if (attachments.isEmpty()) {
			// On this direct path the callback parses JsonModel<SeatRentalInfo>; on the upload
			// path below it parses JsonModel<Object>.
			transaction = new Transaction(83900002,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<SeatRentalInfo>>(){}.getType(),requestCallback) {});
		} else {
			transaction = new Transaction(100, attachments.remove(0),
					new UploadFileListener(context, 83900002, attachments, 
							mList, new AbstractRequestCallback(context,
									new TypeToken<JsonModel<Object>>() {
							}.getType(),
									requestCallback) {
							}));	
		}	
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * 更新车位分享信息
	 * @param id
	 * @param nodeId
	 * @param custId
	 * @param rentalType 出租类型1/2
	 * @param seatStatus 状态查询 1/2/3
	 * @param lng
	 * @param lat
	 * @param seatType 资源类型
	 * @param seatDesc 描述
	 * @param seatTitle 标题
	 * @param seatSite 车位地址
	 * @param seatPrice 车位价格
	 * @param phoneNumber
	 * @param contactName
	 * @param seatArea
	 * @param seatShareCode
	 * @param pictures 图片地址(6张)
	 * @param requestCallback
	 */
	public static void UpdateSeatRentalInfoById(Context context,
			String id,
			String nodeId,
			String custId,
			String rentalType,
			String seatStatus,
			String lng, 
			String lat,
			String seatType,
			String seatDesc,
			String seatTitle,
			String seatSite,
			String seatPrice,
			String phoneNumber,
			String contactName,
			String seatArea,
			String seatShareCode,
			List<String> pictures,
			RequestCallback requestCallback){
		// Sends the same fields as InsertSeatRentalInfo with id and node_id added at the front,
		// under code 83900003.
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		List<AttachmentModel> attachments = new ArrayList<AttachmentModel>();
		ICEParameterModel idParameterModel = new ICEParameterModel("id", id);
		ICEParameterModel node_idParameterModel = new ICEParameterModel("node_id", nodeId);
		ICEParameterModel cust_idParameterModel = new ICEParameterModel("cust_id", custId);
		ICEParameterModel rental_typeParameterModel = new ICEParameterModel("rental_type", rentalType);
		ICEParameterModel seat_statusParameterModel = new ICEParameterModel("seat_status", seatStatus);
		ICEParameterModel lngParameterModel = new ICEParameterModel("lng", lng);
		ICEParameterModel latParameterModel = new ICEParameterModel("lat", lat);
		ICEParameterModel seat_typeParameterModel = new ICEParameterModel("seat_type", seatType);
		ICEParameterModel seat_descParameterModel = new ICEParameterModel("seat_desc", seatDesc);
		ICEParameterModel seat_titleParameterModel = new ICEParameterModel("seat_title", seatTitle);
		ICEParameterModel seat_siteParameterModel = new ICEParameterModel("seat_site", seatSite);
		ICEParameterModel seat_priceParameterModel = new ICEParameterModel("seat_price", seatPrice);
		ICEParameterModel phone_numberParameterModel = new ICEParameterModel("phone_number", phoneNumber);
		ICEParameterModel contact_nameParameterModel = new ICEParameterModel("contact_name", contactName);
		ICEParameterModel seat_areaParameterModel = new ICEParameterModel("seat_area", seatArea);
		ICEParameterModel seat_share_codeParameterModel = new ICEParameterModel("seat_share_code", seatShareCode);
		
		mList.add(idParameterModel);
		mList.add(node_idParameterModel);
		mList.add(cust_idParameterModel);
		mList.add(rental_typeParameterModel);
		mList.add(seat_statusParameterModel);
		mList.add(lngParameterModel);
		mList.add(latParameterModel);
		mList.add(seat_typeParameterModel);
		mList.add(seat_descParameterModel);
		mList.add(seat_titleParameterModel);
		mList.add(seat_siteParameterModel);
		mList.add(seat_priceParameterModel);
		mList.add(phone_numberParameterModel);
		mList.add(contact_nameParameterModel);
		mList.add(seat_areaParameterModel);
		mList.add(seat_share_codeParameterModel);

		// pictures is declared as a List here rather than an ArrayList, but it must still be
		// non-null. Only entries that Utils.getPhotoUrl adds to attachments make the code-100
		// upload run first.
		int size = pictures.size();
		for (int i = 0; i <6; i++) {
			mList.add(new ICEParameterModel("picture"+(i+1), i<size? Utils.getPhotoUrl(attachments,pictures.get(i)):""));
		}
		
		Transaction transaction;
		if (attachments.isEmpty()) {
			// Without attachments the reply is parsed as JsonModel<SeatRentalInfo>; with
			// attachments the callback is typed JsonModel<Object>.
			transaction = new Transaction(83900003,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<SeatRentalInfo>>(){}.getType(),requestCallback) {});
		} else {
			transaction = new Transaction(100, attachments.remove(0),
					new UploadFileListener(context, 83900003, attachments, 
							mList, new AbstractRequestCallback(context,
									new TypeToken<JsonModel<Object>>() {
							}.getType(),
									requestCallback) {
							}));	
		}	
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * 查询客户停车记录
	 * @param cust_id
	 * @param car_id
	 * @param stime
	 * @param etime
	 * @param pay_flag
	 * @param maxid
	 * @param maxcount
	 * @param requestCallback
	 */
	public static void queryParkHistory(Context context,String cust_id, String car_id, String stime, String etime, String pay_flag, String maxid, String maxcount, RequestCallback requestCallback){
		// A one-shot query under code 83900005 with no caching or cancelling, so overlapping
		// history requests each deliver to their own callback.
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		ICEParameterModel cust_idParameterModel = new ICEParameterModel("cust_id", cust_id);
		ICEParameterModel car_idParameterModel = new ICEParameterModel("car_id", car_id);
		ICEParameterModel pay_flagParameterModel = new ICEParameterModel("pay_flag", pay_flag);
		ICEParameterModel stimeParameterModel = new ICEParameterModel("stime", stime);
		ICEParameterModel etimeParameterModel = new ICEParameterModel("etime", etime);
		ICEParameterModel maxidParameterModel = new ICEParameterModel("maxid", maxid);
		ICEParameterModel maxcountParameterModel = new ICEParameterModel("maxcount", maxcount);
		mList.add(cust_idParameterModel);
		mList.add(car_idParameterModel);
		mList.add(pay_flagParameterModel);
		mList.add(stimeParameterModel);
		mList.add(etimeParameterModel);
		mList.add(maxidParameterModel);
		mList.add(maxcountParameterModel);
		Transaction transaction = new Transaction(83900005,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<ParkHistoryModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * Handler-based: the HTTP post runs on the thread started by ICEThreadModel, and results come
	 * back as Messages to the given handler rather than through a RequestCallback.
	 */
	public static void queryPaykeeAccountInfo(String merId, String usrMp, Handler handler){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("merId", merId));
		mList.add(new ICEParameterModel("usrMp", usrMp));
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			@Override
			public void setRunOperation(List<ICEParameterModel> models, Handler myHandler) {
				// Wraps the parameter list in a request addressed to service ID 82202116.
				String requestData = HttpToolEx.onRequestFormat(models, SERVICE_ID_QUERY_PAYKEE_ACCOUNT);
				try {
					String result = HttpToolEx.executePostByClient(requestData);
					ICELog.d(TAG, "jsm request = " + requestData + " result = " + result);
					// A null body is reported through sendErrorReturnHander, while the network
					// exceptions caught below go through sendErrorHander. The handler can
					// therefore receive either kind of failure message.
					if (null == result) {
						Tool.sendErrorReturnHander(myHandler, "空指针错误");
					} else {
						ICEJson json = new ICEJson();
						json.parsingJson(result);
						// Success means MSG_CODE "0" in the first answer header. Only then is
						// cust_state read under the path prefix that HttpToolEx.getData(0)
						// returns, and sent as a String with what 8088. Any other code forwards
						// the header's MSG_TEXT instead.
						if ("0".equals(json.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
							String custState = json.getValue(HttpToolEx.getData(0) + "/cust_state");
							Message msg = new Message();
							msg.what = 8088;
							msg.obj = custState;
							myHandler.sendMessage(msg);
						} else {
							Tool.sendErrorReturnHander(myHandler, json.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
						}
					}
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(myHandler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(myHandler, e.toString());
				}
			}
		});
		threadModel.startICEThread(mList);
	}
	
	/**
	 * Always sends maxid "0" and maxcount "20", so callers cannot page through results with this
	 * method; the reply is JsonModel<CarModel> under code 82202019.
	 */
	public static void queryCarInfos(Context context, String cust_id, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		ICEParameterModel cust_idParameterModel = new ICEParameterModel("cust_id", cust_id);
		ICEParameterModel maxidParameterModel = new ICEParameterModel("maxid", "0");
		ICEParameterModel maxcountParameterModel = new ICEParameterModel("maxcount", "20");
		mList.add(cust_idParameterModel);
		mList.add(maxidParameterModel);
		mList.add(maxcountParameterModel);
		// Each 8-digit code in this class parses into a JsonModel, while the three-digit codes
		// parse into BaseModel, DiscountBaseModel or a bare model. When changing a code, keep its
		// TypeToken in step with it.
		Transaction transaction = new Transaction(82202019,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<CarModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * Same fixed window as queryCarInfos, but with maxcount "100"; only the two lookup keys come
	 * from the caller.
	 */
	public static void queryParamerEx(Context context, String param_code, String param_name_en, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		ICEParameterModel param_codeParameterModel = new ICEParameterModel("param_code", param_code);
		ICEParameterModel param_name_enParameterModel = new ICEParameterModel("param_name_en", param_name_en);
		ICEParameterModel maxidParameterModel = new ICEParameterModel("maxid", "0");
		ICEParameterModel maxcountParameterModel = new ICEParameterModel("maxcount", "100");
		mList.add(param_codeParameterModel);
		mList.add(param_name_enParameterModel);
		mList.add(maxidParameterModel);
		mList.add(maxcountParameterModel);
		Transaction transaction = new Transaction(81001014,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<ParamerEx>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * Posts a score and text for order_id. On success the handler gets what 4036 with the first
	 * ShareParkingCommentModel of the reply, or null when the data list is null or empty.
	 */
	public static void SubmitSeatRentalComment(String cust_id, String order_id, String score, String content, Handler handler){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("cust_id", cust_id));
		mList.add(new ICEParameterModel("order_id", order_id));
		mList.add(new ICEParameterModel("score", score));
		mList.add(new ICEParameterModel("content", content));
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			@Override
			public void setRunOperation(List<ICEParameterModel> models, Handler myHandler) {
				String requestData = HttpToolEx.onRequestFormat(models, SERVICE_ID_SUBMIT_SEAT_RENTAL_COMMENT);
				try {
					String result = HttpToolEx.executePostByClient(requestData);
					ICELog.d(TAG, "jsm request = " + requestData + " result = " + result);
					// The response must parse and contain at least one ANSWERS entry, since get(0)
					// is applied directly. A reply that fails there is caught below and reported
					// as an error.
					ANSWERSModel model = (ANSWERSModel) ((JsonModel) new Gson().fromJson(result, new TypeToken<JsonModel<ShareParkingCommentModel>>(){}.getType())).getANSWERS().get(0);
					ANS_MSG_HDRModel srHead = model.getANS_MSG_HDR();
					// A missing header counts as failure: what 1 then carries MSG_TEXT, or null
					// when the header is absent.
					if (null != srHead && 0 == srHead.getMSG_CODE()) {
						Message msg = new Message();
						msg.what = 4036;
						msg.obj = null != model.getANS_COMM_DATA() && !model.getANS_COMM_DATA().isEmpty()
								? (ShareParkingCommentModel) model.getANS_COMM_DATA().get(0) : null;
						myHandler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = 1;
						msg.obj = null != srHead ? srHead.getMSG_TEXT() : null;
						myHandler.sendMessage(msg);
					}
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(myHandler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(myHandler, e.toString());
				} catch (RuntimeException e) {
					Tool.sendErrorHander(myHandler, e.toString());
				}
			}
		});
		threadModel.startICEThread(mList);
	}
	
	public static void QuerySeatRentalComment(String order_id, String maxid, String maxcount, Handler handler){
		// Defaults refresh_type to 0.
		QuerySeatRentalComment(0, order_id, maxid, maxcount, handler);
	}
	
	/**
	 * refresh_type is never sent to the server. It is declared final so the listener can capture
	 * it and echo it back in msg.arg1, which lets the receiver match a reply to the kind of load
	 * it started.
	 */
	public static void QuerySeatRentalComment(final int refresh_type, String order_id, String maxid, String maxcount, Handler handler){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("order_id", order_id));
		mList.add(new ICEParameterModel("maxid", maxid));
		mList.add(new ICEParameterModel("maxcount", maxcount));
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			@Override
			public void setRunOperation(List<ICEParameterModel> models, Handler myHandler) {
				String requestData = HttpToolEx.onRequestFormat(models, SERVICE_ID_QUERY_SEAT_RENTAL_COMMENT);
				try {
					String result = HttpToolEx.executePostByClient(requestData);
					ICELog.d(TAG, "jsm request = " + requestData + " result = " + result);
					// Parses the same way as SubmitSeatRentalComment: an empty or malformed reply
					// throws, and the RuntimeException handler below reports it.
					ANSWERSModel model = (ANSWERSModel) ((JsonModel) new Gson().fromJson(result, new TypeToken<JsonModel<ShareParkingCommentModel>>(){}.getType())).getANSWERS().get(0);
					ANS_MSG_HDRModel srHead = model.getANS_MSG_HDR();
					if (null != srHead && 0 == srHead.getMSG_CODE()) {
						Message msg = new Message();
						msg.what = 4037;
						// The whole data list is passed, possibly null or empty, unlike the single
						// model sent by SubmitSeatRentalComment. arg1 carries the refresh_type
						// given by the caller.
						msg.obj = model.getANS_COMM_DATA();
						msg.arg1 = refresh_type;
						myHandler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = 1;
						msg.obj = null != srHead ? srHead.getMSG_TEXT() : null;
						myHandler.sendMessage(msg);
					}
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(myHandler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(myHandler, e.toString());
				} catch (RuntimeException e) {
					Tool.sendErrorHander(myHandler, e.toString());
				}
			}
		});
		threadModel.startICEThread(mList);
	}
	
	/**
	 * Code 87106001 is written inline here, and the reply parses into JsonModel<TopicModel>. All
	 * six filters are sent as given, including the maxid/maxcount paging pair.
	 */
	public static void QueryTopicInfo(Context context, String status, String topictype, String id, String cust_id, String maxid, String maxcount, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("status", status));
		mList.add(new ICEParameterModel("topictype", topictype));
		mList.add(new ICEParameterModel("id", id));
		mList.add(new ICEParameterModel("cust_id", cust_id));
		mList.add(new ICEParameterModel("maxid", maxid));
		mList.add(new ICEParameterModel("maxcount", maxcount));
		Transaction transaction = new Transaction(87106001,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<TopicModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * Sends no caller input: status "1", type "3" and default "1" are fixed, and the reply parses
	 * into JsonModel<RedPkgModel>.
	 */
	public static void QueryRedPkgRain(Context context, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("status", "1"));
		mList.add(new ICEParameterModel("type", "3"));
		mList.add(new ICEParameterModel("default", "1"));
		Transaction transaction = new Transaction(82203006,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<RedPkgModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void GetinviteFriends(Context context, String inviteCustid, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("inviteCustid", inviteCustid));
		// Code 221 parses into the DiscountBaseModel envelope rather than BaseModel, with
		// InviteFriend rows.
		Transaction transaction = new Transaction(221,mList,new AbstractRequestCallback(context,new TypeToken<DiscountBaseModel<InviteFriend>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void getRedPkgRain(Context context, String mobile, String cust_id, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		// num is always "1"; only the mobile and cust_id values come from the caller.
		mList.add(new ICEParameterModel("num", "1"));
		mList.add(new ICEParameterModel("mobile", mobile));
		mList.add(new ICEParameterModel("cust_id", cust_id));
		Transaction transaction = new Transaction(82206117,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<RedRainModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * Sends an empty parameter list; onRequestFormat still wraps it with service ID 83900006.
	 */
	public static void QueryPromotingTopic(Handler handler){
		ArrayList<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			@Override
			public void setRunOperation(List<ICEParameterModel> models, Handler myHandler) {
				String requestData = HttpToolEx.onRequestFormat(models, SERVICE_ID_QUERY_PROMOTING_TOPIC);
				try {
					String result = HttpToolEx.executePostByClient(requestData);
					ICELog.d(TAG, "jsm request = " + requestData + " result = " + result);
					ANSWERSModel model = (ANSWERSModel) ((JsonModel) new Gson().fromJson(result, new TypeToken<JsonModel<PromotingTopicModel>>(){}.getType())).getANSWERS().get(0);
					ANS_MSG_HDRModel srHead = model.getANS_MSG_HDR();
					// On success the handler gets what 4040 with the first PromotingTopicModel, or
					// null when the data list is null or empty.
					if (null != srHead && 0 == srHead.getMSG_CODE()) {
						Message msg = new Message();
						msg.what = 4040;
						msg.obj = null != model.getANS_COMM_DATA() && !model.getANS_COMM_DATA().isEmpty()
								? (PromotingTopicModel) model.getANS_COMM_DATA().get(0) : null;
						myHandler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = 4041;
						msg.obj = srHead.getMSG_TEXT();
						myHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = 4041;
					myHandler.sendMessage(msg);
				}
			}
		});
		threadModel.startICEThread(mList);
	}
	
	public static void addReportParking(Context context, String carColor, String carId, String cusId, String cusMacAddress, String desc, String parkCode, String parkName, String imgList, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		new ArrayList<AttachmentModel>();
		// peccancyOrigin is fixed at "3", and peccancyTime is the device clock in epoch
		// milliseconds, so the report is stamped when it is sent rather than from caller input.
		mList.add(new ICEParameterModel("peccancyOrigin", "3"));
		mList.add(new ICEParameterModel("peccancyTime", "" + System.currentTimeMillis()));
		mList.add(new ICEParameterModel("carColor", carColor));
		mList.add(new ICEParameterModel("carId", carId));
		mList.add(new ICEParameterModel("cusId", cusId));
		mList.add(new ICEParameterModel("cusMacAddress", cusMacAddress));
		mList.add(new ICEParameterModel("desc", desc));
		mList.add(new ICEParameterModel("parkName", parkName));
		mList.add(new ICEParameterModel("parkCode", parkCode));
		// imgList is forwarded as a single string exactly as given; this method has no attachment
		// upload step, and the report goes out under code 200.
		mList.add(new ICEParameterModel("imgList", imgList));
		Transaction transaction = new Transaction(200,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<DataModel<Object>>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void addReportCarno(Context context, String carId, String carType, String checkOperator, String checkRemark, String checkStatus, String checkTime, String custId, ArrayList<String> pictures, String feedbackTime, String id, String name, String nodeId, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		List<AttachmentModel> attachments = new ArrayList<AttachmentModel>();
		mList.add(new ICEParameterModel("carId", carId));
		mList.add(new ICEParameterModel("checkTime", checkTime));
		mList.add(new ICEParameterModel("carType", carType));
		mList.add(new ICEParameterModel("checkOperator", checkOperator));
		mList.add(new ICEParameterModel("checkRemark", checkRemark));
		mList.add(new ICEParameterModel("checkStatus", checkStatus));
		mList.add(new ICEParameterModel("custId", custId));
		mList.add(new ICEParameterModel("feedbackTime", feedbackTime));
		mList.add(new ICEParameterModel("id", id));
		mList.add(new ICEParameterModel("name", name));
		mList.add(new ICEParameterModel("nodeId", nodeId));
		// pictures may be null here. Only the first path is used, as evidenceUrl, and the
		// parameter is left out entirely when pictures is null or empty.
		if (null != pictures && pictures.size() > 0) {
			mList.add(new ICEParameterModel("evidenceUrl", Utils.getPhotoUrl(attachments, pictures.get(0))));
		}
		
		Transaction transaction;
		// With nothing to upload, the report goes straight out as code 209. Both branches type the
		// callback as BaseModel<Object>, so the reply type does not depend on whether a photo was
		// attached.
		if (attachments.isEmpty()) {
			transaction = new Transaction(209,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<Object>>(){}.getType(),requestCallback) {});
		} else {
			// At most one attachment can exist, so the list handed to UploadFileListener is empty
			// after this remove(0); target code 209 travels with it.
			transaction = new Transaction(100, attachments.remove(0),
					new UploadFileListener(context, 209, attachments, 
							mList, new AbstractRequestCallback(context,
									new TypeToken<BaseModel<Object>>() {
							}.getType(),
									requestCallback) {
							}));	
		}
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void addReportCarno(Context context, String carId, String carType, String checkStatus, String custId, ArrayList<String> pictures, String name, RequestCallback requestCallback){
		// Fills checkOperator and checkRemark with empty strings, checkTime with "0", and id and
		// nodeId with empty strings. feedbackTime is the current time as a 14-digit yyyyMMddHHmmss
		// string. Arguments are positional, so their order must match the full overload.
		addReportCarno(context, carId, carType, "", "", checkStatus, "0", custId, pictures, Tool.getCurrentTime("yyyyMMddHHmmss"), "", name, "", requestCallback);
	}
	
	/**
	 * Paged by current and size rather than the maxid/maxcount pair used by the 8-digit codes; the
	 * reply parses into BaseModel<ReportModel> under code 201.
	 */
	public static void queryReportRecord(Context context, String startTime, String carId, String cusId, String current, String endTime, String size, String parkName, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("startTime", startTime));
		mList.add(new ICEParameterModel("carId", carId));
		mList.add(new ICEParameterModel("cusId", cusId));
		mList.add(new ICEParameterModel("current", current));
		mList.add(new ICEParameterModel("endTime", endTime));
		mList.add(new ICEParameterModel("parkName", parkName));
		mList.add(new ICEParameterModel("size", size));
		Transaction transaction = new Transaction(201,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<ReportModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void queryNews(Context context, String catid, String current, String size, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("catid", catid));
		mList.add(new ICEParameterModel("current", current));
		mList.add(new ICEParameterModel("size", size));
		// Code 212 returns a page of BaseModel<NewsModel>; the detail call below uses the same
		// reply type with code 213.
		Transaction transaction = new Transaction(212,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<NewsModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void queryNewsDetail(Context context, String id, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("id", id));
		Transaction transaction = new Transaction(213,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<NewsModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * The keys are camelCase except car_type, which is snake_case. The key string is what is sent,
	 * so renaming it changes the request.
	 */
	public static void reportCheckIn(Context context, String carId, String mobile, String parkName, String remarks, String visitState, String visitTime, String custId, String carType, String parkCode, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("carId", carId));
		mList.add(new ICEParameterModel("mobile", mobile));
		mList.add(new ICEParameterModel("parkName", parkName));
		mList.add(new ICEParameterModel("remarks", remarks));
		mList.add(new ICEParameterModel("visitState", visitState));
		mList.add(new ICEParameterModel("parkCode", parkCode));
		mList.add(new ICEParameterModel("visitTime", visitTime));
		mList.add(new ICEParameterModel("custId", custId));
		mList.add(new ICEParameterModel("car_type", carType));
		Transaction transaction = new Transaction(208,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<Object>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * Same current/custId/size shape as the order-history calls, here with code 214 and
	 * CheckInHistory rows.
	 */
	public static void getCheckInHistory(Context context, String custId, String current, String size, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("current", current));
		mList.add(new ICEParameterModel("custId", custId));
		mList.add(new ICEParameterModel("size", size));
		Transaction transaction = new Transaction(214,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<CheckInHistory>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void getCouponParks(Context context, String coupon_id, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("coupon_id", coupon_id));
		// An 8-digit code, so the reply is JsonModel<RangParks> rather than a BaseModel.
		Transaction transaction = new Transaction(82206114,mList,new AbstractRequestCallback(context,new TypeToken<JsonModel<RangParks>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void queryParkFeePhoto(Context context, String parkCode, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("parkCode", parkCode));
		// The reply body is typed BaseModel<String>, so the data arrives as plain strings.
		Transaction transaction = new Transaction(215,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<String>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void getParkingOrder(Context context, String custId, String current, String size, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("current", current));
		mList.add(new ICEParameterModel("custId", custId));
		mList.add(new ICEParameterModel("size", size));
		// Code 216 with ParkingOrderModel rows; getMonthCardOrder below sends the same three
		// parameters under code 217.
		Transaction transaction = new Transaction(216,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<ParkingOrderModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void getMonthCardOrder(Context context, String custId, String current, String size, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("current", current));
		mList.add(new ICEParameterModel("custId", custId));
		mList.add(new ICEParameterModel("size", size));
		// Same parameters as getParkingOrder but code 217, with rows parsed as MonthCardOrder.
		Transaction transaction = new Transaction(217,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<MonthCardOrder>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	/**
	 * All eleven invoice fields are sent as given, and the reply is parsed straight into
	 * InvoiceSucc with no BaseModel envelope.
	 */
	public static void openInvoice(Context context, String custId, String taitouName, String orderNumber, String money, String invoiceType, String buyerName, String buyerTaxNo, String buyerAddress, String buyerPhone, String buyerBank, String buyerBankAccount, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("orderNumber", orderNumber));
		mList.add(new ICEParameterModel("money", money));
		mList.add(new ICEParameterModel("invoiceType", invoiceType));
		mList.add(new ICEParameterModel("buyerName", buyerName));
		mList.add(new ICEParameterModel("buyerTaxNo", buyerTaxNo));
		mList.add(new ICEParameterModel("buyerAddress", buyerAddress));
		mList.add(new ICEParameterModel("buyerPhone", buyerPhone));
		mList.add(new ICEParameterModel("buyerBank", buyerBank));
		mList.add(new ICEParameterModel("buyerBankAccount", buyerBankAccount));
		mList.add(new ICEParameterModel("custId", custId));
		mList.add(new ICEParameterModel("taitouName", taitouName));
		Transaction transaction = new Transaction(218,mList,new AbstractRequestCallback(context,new TypeToken<InvoiceSucc>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void getInvoiceHistory(Context context, String custId, String current, String size, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("current", current));
		mList.add(new ICEParameterModel("custId", custId));
		mList.add(new ICEParameterModel("size", size));
		// Code 219, paged by current and size, with OpenedInvoiceModel rows.
		Transaction transaction = new Transaction(219,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<OpenedInvoiceModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void getParkingDiscount(Context context, String parkCode, String yue, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("parkCode", parkCode));
		mList.add(new ICEParameterModel("yue", yue));
		// Code 220 uses the DiscountBaseModel envelope, as code 221 does; parkCode and yue are
		// sent unchanged.
		Transaction transaction = new Transaction(220,mList,new AbstractRequestCallback(context,new TypeToken<DiscountBaseModel<DiscountModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void uploadImg(Context context, String imgurl, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("imgurl", imgurl));
		// Sends only an image URL string under code 222. There is no code-100 file upload here,
		// and the reply type is BaseModel<NewsModel>.
		Transaction transaction = new Transaction(222,mList,new AbstractRequestCallback(context,new TypeToken<BaseModel<NewsModel>>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
	
	public static void sendsmsCode(Context context, String key, String mobileNo, RequestCallback requestCallback){
		List<ICEParameterModel> mList = new ArrayList<ICEParameterModel>();
		mList.add(new ICEParameterModel("key", key));
		mList.add(new ICEParameterModel("mobileNo", mobileNo));
		// Code 223; the reply is parsed directly into VerifyCodeModel, with no envelope type
		// around it.
		Transaction transaction = new Transaction(223,mList,new AbstractRequestCallback(context,new TypeToken<VerifyCodeModel>(){}.getType(),requestCallback) {});
		BackgroundServices.requestTransaction(context, transaction);
	}
}
