/*
 * Wraps four parking-reservation service calls: booking a space, querying a customer's bookings,
 * cancelling a booking and sending a ground-lock flag. Each method packs its arguments into a list
 * of named string parameters and hands that list to an ICEThreadModel. A listener on the model
 * builds the request with HttpToolEx using that call's service id, posts it, and reports through a
 * Handler. Outcomes arrive only as Message codes on that Handler: 4006 and 4007 carry
 * msgCode/msgText in a Bundle, 12 carries a list of MyReservationModel, 10 carries the raw
 * response text, and network exceptions go through Tool.sendErrorHander. Every method returns 1
 * right after calling startICEThread, so the return value never reflects the server's answer.
 */
package com.lanlatro.epark.wuzhong.function;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanlatro.epark.wuzhong.model.MyReservationModel;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.util.ICEJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

/**
 * 车位预约接口
 */
public class ReservationFunction {

	// 车位预约
	private final static String SERVICE_ID_PARK_APPOINT = "87202001";
	// 查询我的预约车位 
	private final static String SERVICE_ID_PARK_APPOINT_QUERY = "87202002";
	// 取消预约车位
	private final static String SERVICE_ID_PARK_APPOINT_CANCEL = "87202103";
	// 发送地锁标示
	private final static String SERVICE_ID_SEND_LOCK_FLAG = "87202014";
	
	/**
	 * The caller learns the outcome only from the message with what 4006 sent to handlernew's
	 * side, not from the returned 1.
	 */
	public int appointParkLock(String cust_id, String park_code,String region_code, int locktype, String seat_code, 
			String pretime, String preamt, final Handler handlernew) {
		List<ICEParameterModel> tParameter = new ArrayList<ICEParameterModel>();
		// Appending "" turns each argument into text, so a null cust_id is sent as the string
		// "null" and an int such as locktype 2 becomes "2".
		ICEParameterModel id = new ICEParameterModel("cust_id", cust_id + "");
		
		ICEParameterModel park_id = new ICEParameterModel("park_code",
				park_code + "");
		ICEParameterModel lt = new ICEParameterModel(
				"locktype", locktype + "");
		ICEParameterModel id_c = new ICEParameterModel("seat_code",
				seat_code + "");
		ICEParameterModel pt = new ICEParameterModel(
				"pretime", pretime + "");
		ICEParameterModel pa = new ICEParameterModel(
				"preamt",preamt + "");
		// region_code is passed without the "" append, so a null here stays null instead of
		// becoming "null".
		ICEParameterModel region = new ICEParameterModel(
				"region_code",region_code);

		tParameter.add(id);
		tParameter.add(park_id);
		tParameter.add(lt);
		tParameter.add(id_c);
		tParameter.add(pt);
		tParameter.add(pa);
		tParameter.add(region);

		// The listener below sends its results through the pHandler it is given, not through
		// handlernew directly.
		ICEThreadModel ice_thread = new ICEThreadModel(handlernew);

		ice_thread.setThreadListener(new ICEThreadModel.ThreadListener() {

			@Override
			public void setRunOperation(List<ICEParameterModel> pParameter,
					Handler pHandler) {

				// The parameter list and the booking service id together form the JSON body that
				// executePostByClient posts next.
				String jsonString = HttpToolEx.onRequestFormat(pParameter,
						SERVICE_ID_PARK_APPOINT);
				Log.e("!!!", "车位预约            " + jsonString);
				try {
					String result = HttpToolEx.executePostByClient(jsonString);
					Log.d("!!!", "车位预约            " + result);
					ICEJson json = new ICEJson();
					json.parsingJson(result);

					// This message is sent whatever MSG_CODE says, so a receiver must read msgCode
					// from the Bundle to tell a booked space from a refused one.
					Message msg = new Message();
					msg.what = 4006;
					Bundle data = new Bundle();
					// 返回状态码及描述
					String msgcode = json
							.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE");
					String msgtext = json
							.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT");
					data.putString("msgCode", msgcode);
					data.putString("msgText", msgtext);
					msg.setData(data);
					pHandler.sendMessage(msg);
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(pHandler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(pHandler, e.toString());
				}
			}

		});
		ice_thread.startICEThread(tParameter);
		return 1;
	}
	
	/**
	 * 查询我的预约
	 */
	public static int queryAppointParkLock(String cust_id, String park_code,int locktype, 
			int fixflag, int stime, int etime, int maxid, int maxcount,final Handler handlernew) {
		// Unlike the other calls this one is static, so it can be used without an instance.
		List<ICEParameterModel> tParameter = new ArrayList<ICEParameterModel>();
		ICEParameterModel id = new ICEParameterModel("cust_id", cust_id + "");
		
		// The local names do not match the keys; the keys actually sent are locktype, fixflag,
		// stime, etime, maxid, maxcount, cust_id and park_code, with the ints sent as decimal
		// text.
		ICEParameterModel allReserve = new ICEParameterModel(
				"locktype", locktype + "");
		ICEParameterModel rent_begin_time = new ICEParameterModel(
				"fixflag", fixflag + "");
		ICEParameterModel rent_end_time = new ICEParameterModel("stime",
				stime + "");
		ICEParameterModel id_c = new ICEParameterModel("etime", etime + "");
		ICEParameterModel name = new ICEParameterModel("maxid", maxid + "");
		ICEParameterModel id_h = new ICEParameterModel("maxcount", maxcount
				+ "");
		ICEParameterModel code = new ICEParameterModel("park_code",
				park_code + "");

		tParameter.add(id);
		tParameter.add(allReserve);
		tParameter.add(rent_begin_time);
		tParameter.add(rent_end_time);
		tParameter.add(id_c);
		tParameter.add(name);
		tParameter.add(id_h);
		tParameter.add(code);

		ICEThreadModel ice_thread = new ICEThreadModel(handlernew);

		ice_thread.setThreadListener(new ICEThreadModel.ThreadListener() {
			@Override
			public void setRunOperation(List<ICEParameterModel> pParameter,
					Handler pHandler) {

				String jsonString = HttpToolEx.onRequestFormat(pParameter,
						SERVICE_ID_PARK_APPOINT_QUERY);
				try {
					String result = HttpToolEx.executePostByClient(jsonString);
					Log.d("!!!", "我的预约               " + result);
					ICEJson json = new ICEJson();
					json.parsingJson(result);
					String msgcode = json
							.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE");
					// Only a code of exactly "0" counts as success; comparing from the literal
					// also sends a missing (null) code to the error branch instead of throwing.
					if ("0".equals(msgcode)) {
						List<MyReservationModel> list = new ArrayList<MyReservationModel>();
						// ANS_COMM_DATA is read as a record count; with a count of 0 the loop is
						// skipped and an empty list is still delivered with what 12.
						int size = json
								.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
						for (int i = 0; i < size; i++) {
							// HttpToolEx.getData(i) supplies the path prefix for record i, and
							// each field below is read by appending its key to that prefix.
							String prefix = HttpToolEx.getData(i);
							MyReservationModel latestCollectionInfo = new MyReservationModel();
							latestCollectionInfo.setId(json.getValue(prefix
									+ "/id"));
							latestCollectionInfo.setPreNo(json.getValue(prefix
									+ "/preno"));
							latestCollectionInfo.setCustId(json.getValue(prefix
									+ "/cust_id"));
							latestCollectionInfo.setParkCode(json
									.getValue(prefix + "/park_code"));
							latestCollectionInfo.setParkName(json
									.getValue(prefix + "/park_name"));
							latestCollectionInfo.setLockType(json
									.getValue(prefix + "/locktype"));
							latestCollectionInfo.setSeatCode(json
									.getValue(prefix + "/seat_code"));
							latestCollectionInfo.setSeatNo(json
									.getValue(prefix + "/seat_no"));
							latestCollectionInfo.setPreTime(json
									.getValue(prefix + "/pretime"));
							latestCollectionInfo.setPreTimeLong(json
									.getValue(prefix + "/pretimelong"));
							latestCollectionInfo.setPreAmt(json
									.getValue(prefix + "/preamt"));
							latestCollectionInfo.setLeftTime(json
									.getValue(prefix + "/lefttime"));
							latestCollectionInfo.setFixFlag(json
									.getValue(prefix + "/fixflag"));
							latestCollectionInfo.setLockCode(json
									.getValue(prefix + "/lock_code"));
							latestCollectionInfo.setLockFlag(json
									.getValue(prefix + "/lockflag"));
							latestCollectionInfo.setLockMac(json
									.getValue(prefix + "/lockmac"));
							list.add(latestCollectionInfo);
						}
						// Message 12 carries the whole list in obj, so the receiver gets every
						// record from one request at once.
						Message msg = new Message();
						msg.what = 12;
						msg.obj = list;
						pHandler.sendMessage(msg);
					} else {
						String msgtext = json
								.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT");

						// Server-side refusals go through sendErrorReturnHander with MSG_TEXT,
						// separate from sendErrorHander used below for network exceptions.
						Tool.sendErrorReturnHander(pHandler, msgtext);
					}

				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(pHandler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(pHandler, e.toString());
				}
			}

		});
		ice_thread.startICEThread(tParameter);
		return 1;
	}
	
	/**
	 * 车位预约取消
	 */
	public int appointParkLockCancel(String id, final Handler handlernew) {
		List<ICEParameterModel> tParameter = new ArrayList<ICEParameterModel>();
		// The cancel request sends the given id under the key preno.
		ICEParameterModel park_id = new ICEParameterModel("preno", id + "");

		tParameter.add(park_id);

		ICEThreadModel ice_thread = new ICEThreadModel(handlernew);

		ice_thread.setThreadListener(new ICEThreadModel.ThreadListener() {

			@Override
			public void setRunOperation(List<ICEParameterModel> pParameter,
					Handler pHandler) {
				String jsonString = HttpToolEx.onRequestFormat(pParameter,
						SERVICE_ID_PARK_APPOINT_CANCEL);
				try {
					String result = HttpToolEx.executePostByClient(jsonString);
					// The response is not parsed here: message 10 carries the raw response string
					// in obj, so the receiver must interpret it itself.
					Message msg = new Message();
					msg.what = 10;
					msg.obj = result;
					pHandler.sendMessage(msg);
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(pHandler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(pHandler, e.toString());
				}
			}
		});
		ice_thread.startICEThread(tParameter);
		return 1;
	}
	
	/**
	 * 用户预约后发送地锁标志
	 * @param id 预约id
	 * @param lockcode 地锁号
	 * @param lockflag 地锁标志
	 */
	public int sendLockFlag(String id, String lockcode, String lockflag,
			final Handler handlernew) {
		List<ICEParameterModel> tParameter = new ArrayList<ICEParameterModel>();
		// Here the arguments are passed as given without appending "", so a null id, lockcode or
		// lockflag stays null rather than becoming "null".
		ICEParameterModel import_id = new ICEParameterModel("id", id);

		ICEParameterModel import_state = new ICEParameterModel("lock_code",
				lockcode);
		ICEParameterModel import_lockflag = new ICEParameterModel("lockflag",
				lockflag);
		tParameter.add(import_id);
		tParameter.add(import_state);
		tParameter.add(import_lockflag);

		ICEThreadModel ice_thread = new ICEThreadModel(handlernew);

		ice_thread.setThreadListener(new ICEThreadModel.ThreadListener() {

			@Override
			public void setRunOperation(List<ICEParameterModel> pParameter,
					Handler pHandler) {
				String jsonString = HttpToolEx.onRequestFormat(pParameter,
						SERVICE_ID_SEND_LOCK_FLAG);
				Log.e("!!!", "发送地锁标示            " + jsonString);
				try {
					String result = HttpToolEx.executePostByClient(jsonString);
					Log.d("!!!", "发送地锁标示            " + result);
					ICEJson json = new ICEJson();
					json.parsingJson(result);

					// Message 4007 follows the same pattern as the booking call's 4006: it is sent
					// for any parsed reply, with the status code and text left in the Bundle for
					// the receiver to check.
					Message msg = new Message();
					msg.what = 4007;
					Bundle data = new Bundle();
					// 返回状态码及描述
					String msgcode = json
							.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE");
					String msgtext = json
							.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT");
					data.putString("msgCode", msgcode);
					data.putString("msgText", msgtext);
					msg.setData(data);
					pHandler.sendMessage(msg);
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(pHandler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(pHandler, e.toString());
				}
			}

		});
		ice_thread.startICEThread(tParameter);
		return 1;
	}
}
