/*
 * Sends the app's user-account requests to the back end as static calls, each method assembling
 * one request and delivering its outcome asynchronously. Most methods build an ordered list of
 * ICEParameterModel name/value pairs on the calling thread and start an ICEThreadModel whose
 * listener formats that list with HttpToolEx.onRequestFormat and a service id, posts it with
 * HttpToolEx.executePostByClient, and parses the reply with ICEJson. A reply succeeds only when
 * /ANSWERS/0/ANS_MSG_HDR/MSG_CODE is "0"; result fields are then read under HttpToolEx.getData(0)
 * and sent to the Handler as a Message with a method-specific what code. Other codes go out
 * through Tool.sendErrorReturnHander with MSG_TEXT, and network exceptions through
 * Tool.sendErrorHander. The Context-taking overloads skip the Handler and pass an int service id,
 * the list and an AbstractRequestCallback to BackgroundServices.requestTransaction.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.logc.UploadFileListener;
import com.lanlatro.epark.wuzhong.model.AttachmentModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.lanlatro.epark.wuzhong.tool.BitmapHelper;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.xiangyang.model.PaymentInfoModel;
import com.google.gson.reflect.TypeToken;
import com.ice.debug.ICELog;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.util.ICEJson;
import com.ice.util.ICESystem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

/**
 * 用户基本信息管理类
 */

public class UserBaseFunction {
	
	/**
	 * Service ids select the back-end transaction in HttpToolEx.onRequestFormat. The
	 * BackgroundServices overloads pass the same ids as int literals: 82101015 equals
	 * SERVICE_ID_REQUEST_SECURITY_CODE, 82101007 equals SERVICE_ID_PERSONAL_USER_MODIFY_INFO and
	 * 81706001 equals SERVICE_COMPLAIN_ID. Changing a constant here does not change those
	 * literals, so both places must be edited together.
	 */
	private static final String SERVICE_MESSAGE_LIST               = "87103001"; // 查询消息
	private static final String SERVICE_COMPLAIN_ID                = "81706001";//投诉建议
	private static final String SERVICE_ID_PARK_ORDER_BY_CARID     = "87202011"; //通过车牌查询订单
	private static final String SERVICE_ID_USER_REGISTER            = "82101001"; //用户注册
	private static final String SERVICE_ID_USER_ACTIVATION          = "82101002"; //用户激活
	private static final String SERVICE_ID_USER_LOGIN               = "82101003"; //用户登录
	
	private static final String SERVICE_ID_USER_VERIFICATION_CODE          = "82101062"; //获取图形验证码
	private static final String SERVICE_ID_REQUEST_ENCRYPTION_ALGORITHM_CODE = "82101060"; // 获取加密session
	private static final String SERVICE_ID_BIND_PHONE_NUMBER_CODE            = "82101061"; // 绑定手机号
	
	private static final String SERVICE_ID_PASSWORD_RESET_CODE      = "82101021"; //找回密码
	private static final String SERVICE_ID_PERSONAL_USER_QUERY_INFO = "82101006";//个人用户信息查询
	private static final String SERVICE_ID_PERSONAL_USER_MODIFY_INFO    = "82101007";// 个人用户信息修改
	private static final String SERVICE_ID_COMPANY_USER_QUERY_INFO  = "82101008";//单位用户信息查询
	private static final String SERVICE_ID_COMPANY_USER_MODIFY_INFO     = "82101009";// 单位用户信息修改
	private static final String SERVICE_OUT_LOGIN                  = "82101010";
	private static final String SERVICE_MESSAGE_ID               = "82101012";
	private static final String SERVICE_ID_REQUEST_SECURITY_CODE = "82101015"; //请求验证码
	private static final String SERVICE_ID_VERIFY_SECURITY_CODE = "82101030"; //验证验证码并注册
	private static final String SERVICE_ID_QUERY_BY_WX = "82101035";
	private static final String SERVICE_ID_GET_SECURITY_CODE        = "82101010";//获取验证码
	


    /**
     * 上报推送设备号
     *
     * @param cust_id               用户标识
     * @param push_android_deviceid 设备号，同时作为推送用户号
     * @param handler
     */
    public static void setMessageId(String cust_id, String push_android_deviceid, Handler handler) {
        // Parameters are formatted in the order they are added. The same device id is sent twice,
        // once as push_android_deviceid and once as push_android_userid, so both server fields
        // always get one value.
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel costIdParameterModel = new ICEParameterModel("cust_id", cust_id);
        lists.add(costIdParameterModel);
        ICEParameterModel androidDeviceParameterModel = new ICEParameterModel("push_android_deviceid", push_android_deviceid);
        lists.add(androidDeviceParameterModel);
        ICEParameterModel androidUserParameterModel = new ICEParameterModel("push_android_userid", push_android_deviceid);
        lists.add(androidUserParameterModel);
        // The thread model gets no Handler, and on success the reply is only written to the debug
        // log. The caller gets no message back when the request succeeds.
        ICEThreadModel threadModel = new ICEThreadModel(null);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                // Formatting happens inside the listener, so it runs on the thread that
                // ICEThreadModel starts, using the list that startICEThread hands to the listener.
                String json = HttpToolEx.onRequestFormat(list, SERVICE_MESSAGE_ID);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    Log.d("setMessageId", "jsm json" + json + result);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(lists);
    }


    /**
     * 用户退出
     *
     * @param cust_id
     * @param push_android_deviceid
     * @param handler
     */
    public static void outLogin(String cust_id, String push_android_deviceid, Handler handler) {
        // The parameters match setMessageId: the customer id, then the device id sent as both push
        // fields.
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel costIdParameterModel = new ICEParameterModel("cust_id", cust_id);
        lists.add(costIdParameterModel);
        ICEParameterModel androidDeviceParameterModel = new ICEParameterModel("push_android_deviceid", push_android_deviceid);
        lists.add(androidDeviceParameterModel);
        ICEParameterModel androidUserParameterModel = new ICEParameterModel("push_android_userid", push_android_deviceid);
        lists.add(androidUserParameterModel);
        // Message 1007 is sent before the request is even formatted, so the UI gets it on every
        // call, whatever the server later answers. After that, a reply can only add an error
        // message; a successful reply sends nothing more.
        handler.sendEmptyMessage(1007);
        // The request string is built once on the calling thread and captured as final. The
        // listener posts this captured string and never reads its own list argument.
        final String json = HttpToolEx.onRequestFormat(lists, SERVICE_OUT_LOGIN);
        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                try {
                    // When MSG_CODE is "0" nothing is sent. Any other code forwards the server's
                    // MSG_TEXT through Tool.sendErrorReturnHander.
                    String result = HttpToolEx.executePostByClient(json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if (!"0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(lists);
    }

    /**
     * 注册
     */
    public static void register() {
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel iceParameterModel = new ICEParameterModel("cust_type", "6");
        lists.add(iceParameterModel);
        ICEParameterModel iceParameterModelTemp = new ICEParameterModel("name", "13812345678");
        lists.add(iceParameterModelTemp);
        ICEParameterModel iceParameterModelMobile = new ICEParameterModel("reg_from_type", "1");
        lists.add(iceParameterModelMobile);
        ICEParameterModel iceParameterModelReg = new ICEParameterModel("reg_id", "13812345678");
        lists.add(iceParameterModelReg);
        ICEParameterModel iceParameterModelPassword = new ICEParameterModel("trade_pwd", Tool.MD5("123456"));
        lists.add(iceParameterModelPassword);
        ICEParameterModel iceParameterModelOpenAgent = new ICEParameterModel("open_agentid", "0");
        lists.add(iceParameterModelOpenAgent);
        ICEThreadModel threadModel = new ICEThreadModel(null);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_USER_REGISTER);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        // On success this sends the bare message 1006. Failure codes forward
                        // MSG_TEXT, as in the other methods.
                        handler.sendEmptyMessage(1006);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(lists);
    }

    /**
     * 激活
     */
    public static void activation() {
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel iceParameterModel = new ICEParameterModel("cust_id", "6010000060026");
        lists.add(iceParameterModel);
        ICEParameterModel active_codeParameterModel = new ICEParameterModel("active_code", "088442");
        lists.add(active_codeParameterModel);
        ICEThreadModel threadModel = new ICEThreadModel(null);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_USER_ACTIVATION);
                try {
                    // The reply is discarded here. Only network exceptions reach a Handler, and
                    // this thread model was created without one.
                    HttpToolEx.executePostByClient(json);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(lists);
    }

    /**
     * 获取验证码
     *
     * @param handler
     */
    public static void getGraphicVerificationCode(Handler handler) {
        // The list stays empty, so the request carries nothing but the service id.
        ArrayList<ICEParameterModel> listTransactionModel = new ArrayList<ICEParameterModel>();

        ICEThreadModel iceThreadModel = new ICEThreadModel(handler);
        iceThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String httpJsonStr = HttpToolEx.onRequestFormat(list, SERVICE_ID_USER_VERIFICATION_CODE);
                try {
                    String result = HttpToolEx.executePostByClient(httpJsonStr);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);

                    // On success the Base64 text under data/code is decoded, rendered as a Bitmap
                    // and saved to the root of external storage as decode_image.jpeg, before the
                    // message is sent. The order matters: a receiver that opens the file on 1004
                    // finds it already written.
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) { //0表示成功
                    	//获取外置内存卡地址路径
                        String bitmapString = "/decode_image.jpeg";
                        String filePath = Environment.getExternalStorageDirectory().getPath() + bitmapString;

                        // bitmapData keeps the original Base64 text, and it is returned alongside
                        // the file path.
                        String bitmapData = iceJson.getValue(HttpToolEx.getData(0) + "/code");

                        // Base64.DEFAULT accepts padded text with line breaks. Text the decoder
                        // cannot read makes Base64.decode throw IllegalArgumentException, which
                        // none of the catch clauses below handle.
                        byte[] decodeJPG = Base64.decode(bitmapData, Base64.DEFAULT);

                        if (decodeJPG != null) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodeJPG, 0, decodeJPG.length);
                            // 保存图片
                            BitmapHelper.saveBitmap(bitmap, filePath);
                        }
						// msg.obj is "path,base64", for example
						// "/storage/emulated/0/decode_image.jpeg,iVBOR...". Base64 never contains
						// a comma, so a receiver can split at the first comma, as long as the
						// storage path itself has none.
						Message msg = new Message();
						msg.what = 1004;
                        msg.obj = filePath + "," + bitmapData;
                        // The null check lets a caller pass a null Handler and still have the
                        // image saved. The error branch is guarded the same way.
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    } else {
                        if (handler != null) {
                            Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                        }
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        iceThreadModel.startICEThread(listTransactionModel);
    }

    /**
     * 登录
     *
     * @param cust_id               用户编号
     * @param password              用户密码
     * @param checkseed             验证码种子
     * @param authcode              验证码
     * @param authkey               验证key
     * @param datavalid             数据有效位
     * @param checktoken            token
     * @param datas                 加密参数
     * @param push_android_deviceid
     * @param login_from_type
     * @param handler
     */
    public static void login(String cust_id, String password, String checkseed, String authcode, String authkey, String datavalid, String checktoken, String datas, String push_android_deviceid, String login_from_type, String appVersion, Handler handler) {
        // The location is whatever LocationFunction last holds. It may be null, for example before
        // the first fix, and then lng and lat are simply left out of the request.
        LocationFunction mLocationFunction = LocationFunction.getInstance();
        AMapLocation location = mLocationFunction.getLocation();
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel loginFromTypeModelParameterModel = new ICEParameterModel("login_from_type", login_from_type);
        lists.add(loginFromTypeModelParameterModel);
        ICEParameterModel usr_codeParameterModel = new ICEParameterModel("usr_code", cust_id);
        lists.add(usr_codeParameterModel);
        // The password is transformed by Tool.encryptionPassword before it goes into the list.
        // Callers must pass the value the user typed, not an already processed one.
        ICEParameterModel payParameterModel = new ICEParameterModel("trade_pwd", Tool.encryptionPassword(password));
        lists.add(payParameterModel);
        ICEParameterModel login_ipParameterModel = new ICEParameterModel("login_ip", ICESystem.getLocalIpAddress());
        lists.add(login_ipParameterModel);
        ICEParameterModel devinfosParameterModel = new ICEParameterModel("devinfos", ICESystem.getImei());
        lists.add(devinfosParameterModel);
        // Longitude and latitude are turned into strings by concatenating with "". A value of
        // 120.5 is therefore sent as the text "120.5".
        if (location != null) {

            // 经度
            ICEParameterModel longitudeParameterModel = new ICEParameterModel("lng", "" + location.getLongitude());
            lists.add(longitudeParameterModel);

            // 纬度
            ICEParameterModel latitudeParameterModel = new ICEParameterModel("lat", "" + location.getLatitude());
            lists.add(latitudeParameterModel);
        }
        ICEParameterModel secuirtyParametermodel = new ICEParameterModel("trade_pwd", Tool.MD5(checkseed + "12345678"));
        ICEParameterModel authcodeParameterModel = new ICEParameterModel("authcode", authcode);
        ICEParameterModel authkeyParameterModel = new ICEParameterModel("authkey", authkey);
        ICEParameterModel datavalidModel = new ICEParameterModel("datavalid", datavalid);
        ICEParameterModel checktokenModel = new ICEParameterModel("checktoken", checktoken);
        ICEParameterModel datasModel = new ICEParameterModel("datas", datas);
        // app_ver is the caller's version string after Tool.changeVersionName, not the raw
        // appVersion argument.
        ICEParameterModel appVerModel = new ICEParameterModel("app_ver", Tool.changeVersionName(appVersion));
        ICEParameterModel androidDeviceParameterModel = new ICEParameterModel("push_android_deviceid", push_android_deviceid);
        // Each push field is dropped only when its value equals the empty string exactly. Any
        // other value returned by getValue is kept.
        if (!"".equals(androidDeviceParameterModel.getValue())) {
            lists.add(androidDeviceParameterModel);
        }
        ICEParameterModel androidUserParameterModel = new ICEParameterModel("push_android_userid", push_android_deviceid);
        if (!"".equals(androidUserParameterModel.getValue())) {
            lists.add(androidUserParameterModel);
        }
        // The code, key, token and data parameters are added after the optional push fields. They
        // therefore sit at the end of the formatted request, behind any location and push entries.
        lists.add(secuirtyParametermodel);
        lists.add(authcodeParameterModel);
        lists.add(authkeyParameterModel);
        lists.add(datavalidModel);
        lists.add(checktokenModel);
        lists.add(datasModel);
        lists.add(appVerModel);
        ICEThreadModel iceThreadModel = new ICEThreadModel(handler);
        iceThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_USER_LOGIN);
                try {
                    String result = HttpToolEx.executePostByClient(json);

                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        // Every field of the new UserModel comes from data row 0 of the reply.
                        // login_result and login_total_ct are read as ints through getValueToInt;
                        // all other fields are kept as strings, including the session token.
                        UserModel userModel = new UserModel();
                        userModel.setPhone(iceJson.getValue(HttpToolEx.getData(0) + "/mobile"));
                        userModel.setMemberGender(iceJson.getValue(HttpToolEx.getData(0) + "/gender"));
                        userModel.setMemberId(iceJson.getValue(HttpToolEx.getData(0) + "/cust_id"));
                        userModel.setMemberName(iceJson.getValue(HttpToolEx.getData(0) + "/name"));
                        userModel.setMemberNick(iceJson.getValue(HttpToolEx.getData(0) + "/nikename"));
                        userModel.setPassword(iceJson.getValue(HttpToolEx.getData(0) + "/cust_pwd"));
                        userModel.setMemberRegionid(iceJson.getValue(HttpToolEx.getData(0) + "/region_code"));
                        userModel.setMemberFlag(iceJson.getValue(HttpToolEx.getData(0) + "/cust_status"));
                        userModel.setMemberLevel(iceJson.getValue(HttpToolEx.getData(0) + "/cust_level"));
                        userModel.setMemberLastlogin(iceJson.getValue(HttpToolEx.getData(0) + "/last_datetime"));
                        userModel.setMemberType(iceJson.getValue(HttpToolEx.getData(0) + "/cust_type"));
                        userModel.setMemberEmail(iceJson.getValue(HttpToolEx.getData(0) + "/email"));
                        userModel.setLoginResult(iceJson.getValueToInt(HttpToolEx.getData(0) + "/login_result"));
                        userModel.setLoginTimes(iceJson.getValueToInt(HttpToolEx.getData(0) + "/login_total_ct"));
                        userModel.setSession_id(iceJson.getValue(HttpToolEx.getData(0) + "/session"));
                        // The filled UserModel is sent as message 1002. This method only builds
                        // and returns the model; it is not stored in Cache here.
                        Message msg = new Message();
                        msg.what = 1002;
                        msg.obj = userModel;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    } else {
                        if (handler != null) {
                            Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                        }
                    }

                } catch (ClientProtocolException e) {
                    // Unlike most methods here, login checks the Handler for null on every path. A
                    // caller can fire it without a listener and no NullPointerException follows.
                    if (handler != null) {
                        Tool.sendErrorHander(handler, e.toString());
                    }
                } catch (IOException e) {
                    if (handler != null) {
                        Tool.sendErrorHander(handler, e.toString());
                    }
                }
            }
        });
        iceThreadModel.startICEThread(lists);
    }


    /**
     * 发送短信验证码
     *
     * @param phoneNumber
     * @param datatype
     * @param checkseed
     * @param handler
     */
    public static void requestVerifyCode(String phoneNumber, String datatype, String checkseed, Handler handler) {

        // mobileno, datatype and key are sent in that order. datatype is passed through unchanged
        // and is not checked here.
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel idIDString = new ICEParameterModel("mobileno", phoneNumber);
        lists.add(idIDString);
        ICEParameterModel sourceParameterModel = new ICEParameterModel("datatype", datatype);
        lists.add(sourceParameterModel);

        // The key is the MD5 of the phone number, the checkseed and a fixed suffix, concatenated
        // in that order. If any part differs from what the server expects, the reply is an error
        // code rather than a verification code.
        ICEParameterModel keyParameterModel = new ICEParameterModel("key", Tool.MD5(phoneNumber + checkseed + "mobilefly"));
        lists.add(keyParameterModel);

        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_REQUEST_SECURITY_CODE);
                // The complete request JSON, including the key, is written to the error log on
                // every call.
                ICELog.e("jsm", "===" + json);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {

                        // Only checktoken, datavalid, overtime and rands are copied into the
                        // model's data object. The caller later passes checktoken and datavalid
                        // into login, registration, binding and reset.
                        VerifyCodeModel verifyCodeModel = new VerifyCodeModel();
                        verifyCodeModel.getData().setChecktoken(iceJson.getValue(HttpToolEx.getData(0) + "/checktoken"));
                        verifyCodeModel.getData().setDatavalid(iceJson.getValue(HttpToolEx.getData(0) + "/datavalid"));
                        verifyCodeModel.getData().setOvertime(iceJson.getValue(HttpToolEx.getData(0) + "/overtime"));
                        verifyCodeModel.getData().setRands(iceJson.getValue(HttpToolEx.getData(0) + "/rands"));
                        Message msg = new Message();
                        // The model is sent as message 37. There is no null check on the Handler
                        // in this branch.
                        msg.what = 37;
                        msg.obj = verifyCodeModel;
                        handler.sendMessage(msg);
                    } else {
                        // This is the only Handler method that forwards both MSG_TEXT and MSG_CODE
                        // through sendErrorReturnHanderEx. Callers can therefore act on the
                        // numeric error code and not just the text.
                        Tool.sendErrorReturnHanderEx(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"), iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(lists);
    }


    /**
     * This overload takes checkseed before datatype, the reverse of the Handler version. A caller
     * switching between the two must swap those arguments, or the key and datatype will be wrong.
     */
    public static void requestVerifyCode(Context context, String phoneNumber 
    		, String checkseed, String datatype, final RequestCallback callback) {

        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel idIDString = new ICEParameterModel("mobileno", phoneNumber);
        lists.add(idIDString);
        ICEParameterModel sourceParameterModel = new ICEParameterModel("datatype", datatype);
        lists.add(sourceParameterModel);

        ICEParameterModel keyParameterModel = new ICEParameterModel("key", Tool.MD5(phoneNumber + checkseed + "mobilefly"));
        lists.add(keyParameterModel);
        
        // The anonymous TypeToken subclass preserves the generic type JsonModel<VerifyCodeModel>
        // at runtime, so AbstractRequestCallback can deserialise the reply into that type. The
        // empty braces on AbstractRequestCallback create an anonymous subclass as well.
        BackgroundServices.requestTransaction(context, 
        		new BackgroundServices.Transaction(82101015, lists, 
        				new AbstractRequestCallback(context, new TypeToken<JsonModel<VerifyCodeModel>>(){}.getType(), callback) {}));
    }

    /**
     * 请求加密算法session
     *
     * @param handler
     */
    public static void requestEncryptionAlgorithm(Handler handler) {
        // No parameters are added; the request is identified only by its service id.
        ArrayList<ICEParameterModel> listTransactionModel = new ArrayList<ICEParameterModel>();

        ICEThreadModel iceThreadModel = new ICEThreadModel(handler);
        iceThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String httpJsonStr = HttpToolEx.onRequestFormat(list, SERVICE_ID_REQUEST_ENCRYPTION_ALGORITHM_CODE);
                ICELog.e("jsm", "===" + httpJsonStr);

                try {
                    String result = HttpToolEx.executePostByClient(httpJsonStr);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);

                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) { //0表示成功
                        // The session is stored in the shared Cache singleton before message 38 is
                        // sent. Code that handles 38 can therefore read it from either the message
                        // or Cache.
                        String session = iceJson.getValue(HttpToolEx.getData(0) + "/session");

                        // If a successful reply carries an empty or missing session, neither a
                        // success nor an error message is sent. A caller that waits for a reply
                        // gets nothing in that case.
                        if (!TextUtils.isEmpty(session)) {

                            Cache.getInstance().setEncryptionAlgorithmSession(session);

                            Message msg = new Message();
                            msg.what = 38;
                            msg.obj = session;
                            handler.sendMessage(msg);
                        }


                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        iceThreadModel.startICEThread(listTransactionModel);
    }


    /**
     * 验证验证码
     *
     * @param phone_no   用户手机号
     * @param datavalid  数据有效位置
     * @param checktoken 根据token判定是否查询
     * @param datas      加密参数替代密码
     */
    public static void checkVerifyCodeAndRegister(String phone_no, String datavalid, String checktoken, String datas, String wxno, Handler handler) {
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel phone_noModel = new ICEParameterModel("mobileno", phone_no);
        lists.add(phone_noModel);

        ICEParameterModel datavalidModel = new ICEParameterModel("datavalid", datavalid);
        lists.add(datavalidModel);

        ICEParameterModel checktokenModel = new ICEParameterModel("checktoken", checktoken);
        lists.add(checktokenModel);

        ICEParameterModel datasModel = new ICEParameterModel("datas", datas);
        lists.add(datasModel);

        // wxno is optional and is added only when it is non-null and non-empty. The request then
        // has four or five parameters.
        if (wxno != null && wxno.length() > 0) {
            ICEParameterModel wxnoModel = new ICEParameterModel("wxno", wxno);
            lists.add(wxnoModel);
        }

        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_VERIFY_SECURITY_CODE);
                try {
                    String result = HttpToolEx.executePostByClient(json);
					ICEJson iceJson = new ICEJson();
					iceJson.parsingJson(result);
					if("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))){
                        // The pwd field from data row 0 is sent as message 1001, with no further
                        // checks or processing.
                        String pwd = iceJson.getValue(HttpToolEx.getData(0) + "/pwd");

						Message msg = new Message();
						msg.what = 1001;
						msg.obj = pwd;
						handler.sendMessage(msg);
					} else{
						Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
					}

                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(lists);
    }

    /**
     * 绑定手机号
     *
     * @param mobileno  用户手机号
     * @param pwd       用户提交的密码，由多因子算法加密所得
     * @param pwd_type  由动态算法(1)，拟磁条算法(2)，验证正确
     * @param authcode  验证码
     * @param authkey   authcode加密key
     * @param datavalid 数据有效位置
     * @param checktoken
     * @param datas
     */
    public static void bindUserPhoneNumber(String mobileno, String pwd, String pwd_type, String authcode, String authkey, String datavalid, String checktoken, String datas, String wxno, Handler handler) {
        // mobileno, datavalid and checktoken come first, matching the fields that
        // requestVerifyCode returned earlier in the flow.
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel mobileModel = new ICEParameterModel("mobileno", mobileno);
        lists.add(mobileModel);

        ICEParameterModel datavalid_modelModel = new ICEParameterModel("datavalid", datavalid);
        lists.add(datavalid_modelModel);

        ICEParameterModel checktoken_modelModel = new ICEParameterModel("checktoken", checktoken);
        lists.add(checktoken_modelModel);

        // pwd is hashed with Tool.MD5 here, so callers pass the raw value. Hashing it beforehand
        // would produce a hash of a hash.
        ICEParameterModel pwd_modelModel = new ICEParameterModel("pwd", Tool.MD5(pwd));
        lists.add(pwd_modelModel);

        ICEParameterModel authcodeModel = new ICEParameterModel("authcode", authcode);
        lists.add(authcodeModel);

        ICEParameterModel authkeyModel = new ICEParameterModel("authkey", authkey);
        lists.add(authkeyModel);

        ICEParameterModel datas_modelModel = new ICEParameterModel("datas", datas);
        lists.add(datas_modelModel);

        if (wxno != null && wxno.length() > 0) {
            ICEParameterModel wxnoModel = new ICEParameterModel("wxno", wxno);
            lists.add(wxnoModel);
        }

        // pwd_type is always appended last, after the optional wxno.
        ICEParameterModel pwd_type_modelModel = new ICEParameterModel("pwd_type", pwd_type);
        lists.add(pwd_type_modelModel);

        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_BIND_PHONE_NUMBER_CODE);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {

                        // cust_pwd and mobile are joined with a comma and sent as 9003, for
                        // example "abc123,13900000000". A receiver splitting at the comma needs
                        // cust_pwd to contain no comma.
                        String pwd = iceJson.getValue(HttpToolEx.getData(0) + "/cust_pwd");
                        String mobile = iceJson.getValue(HttpToolEx.getData(0) + "/mobile");

                        Message msg = new Message();
                        msg.what = 9003;
                        msg.obj = pwd + "," + mobile;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }

                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(lists);
    }

    /**
     * 重置密码
     *
     * @param mobileno  用户手机号
     * @param pwd       用户提交的密码，由多因子算法加密所得
     * @param pwd_type  由动态算法(1)，拟磁条算法(2)，验证正确
     * @param authcode  验证码
     * @param authkey   authcode加密key
     * @param datavalid 数据有效位置
     * @param checktoken
     * @param datas
     */
    public static void resetUserPassword(String mobileno, String pwd, String pwd_type, String authcode, String authkey, String datavalid, String checktoken, String datas, String wxno, Handler handler) {
        // This method sends the same parameter set, in the same order, as bindUserPhoneNumber.
        // Only the service id and the reply handling differ.
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel mobileModel = new ICEParameterModel("mobileno", mobileno);
        lists.add(mobileModel);

        ICEParameterModel datavalid_modelModel = new ICEParameterModel("datavalid", datavalid);
        lists.add(datavalid_modelModel);

        ICEParameterModel checktoken_modelModel = new ICEParameterModel("checktoken", checktoken);
        lists.add(checktoken_modelModel);

        ICEParameterModel pwd_modelModel = new ICEParameterModel("pwd", Tool.MD5(pwd));
        lists.add(pwd_modelModel);

        ICEParameterModel authcodeModel = new ICEParameterModel("authcode", authcode);
        lists.add(authcodeModel);

        ICEParameterModel authkeyModel = new ICEParameterModel("authkey", authkey);
        lists.add(authkeyModel);

        ICEParameterModel datas_modelModel = new ICEParameterModel("datas", datas);
        lists.add(datas_modelModel);

        if (wxno != null && wxno.length() > 0) {
            ICEParameterModel wxnoModel = new ICEParameterModel("wxno", wxno);
            lists.add(wxnoModel);
        }

        ICEParameterModel pwd_type_modelModel = new ICEParameterModel("pwd_type", pwd_type);
        lists.add(pwd_type_modelModel);

        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_PASSWORD_RESET_CODE);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        // Success is signalled by an empty message 9002, and the reply body is not
                        // read.
                        Message msg = new Message();
                        msg.what = 9002;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }

                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(lists);
    }

    /**
     * registerUser sends the hashed password under the name trade_pwd, not pwd. It posts to
     * SERVICE_ID_VERIFY_SECURITY_CODE, the same service as checkVerifyCodeAndRegister.
     */
    public static void registerUser(String mobileno, String pwd, String authcode, String authkey, String datavalid, String checktoken, String datas, String wxno, Handler handler) {
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel mobileModel = new ICEParameterModel("mobileno", mobileno);
        lists.add(mobileModel);

        ICEParameterModel datavalid_modelModel = new ICEParameterModel("datavalid", datavalid);
        lists.add(datavalid_modelModel);

        ICEParameterModel checktoken_modelModel = new ICEParameterModel("checktoken", checktoken);
        lists.add(checktoken_modelModel);

        // Tool.MD5 hashes the caller's raw password here, so it must not be hashed beforehand.
        ICEParameterModel pwd_modelModel = new ICEParameterModel("trade_pwd", Tool.MD5(pwd));
        lists.add(pwd_modelModel);

        ICEParameterModel authcodeModel = new ICEParameterModel("authcode", authcode);
        lists.add(authcodeModel);

        ICEParameterModel authkeyModel = new ICEParameterModel("authkey", authkey);
        lists.add(authkeyModel);

        ICEParameterModel datas_modelModel = new ICEParameterModel("datas", datas);
        lists.add(datas_modelModel);
		
		if (wxno != null && wxno.length() > 0) {
			ICEParameterModel wxnoModel = new ICEParameterModel("wxno", wxno);
			lists.add(wxnoModel);
		}
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			
			@Override
			public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
				String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_VERIFY_SECURITY_CODE);
				try {
					String result = HttpToolEx.executePostByClient(json);
					ICEJson iceJson = new ICEJson();
					iceJson.parsingJson(result);
					if("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))){
						String pwd = iceJson.getValue(HttpToolEx.getData(0) + "/pwd");
                        // already_reg is passed to the Handler unchanged as message 9001, so the
                        // receiver has to interpret its string value.
                        String already_reg = iceJson.getValue(HttpToolEx.getData(0) + "/already_reg");

						Message msg = new Message();
						msg.what = 9001;
						msg.obj = already_reg;
						handler.sendMessage(msg);
					} else{
						Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
					}

				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(handler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(handler, e.toString());
				}
			}
		});
		threadModel.startICEThread(lists);
	}

    /**
     * 个人用户信息查询
     * cust_id 用户编号
     */
    public static void queryPersonalInfo(String cust_id, Handler handler) {
        List<ICEParameterModel> list = new ArrayList<ICEParameterModel>();
        ICEParameterModel getInParas = new ICEParameterModel("cust_id", cust_id);
        list.add(getInParas);
        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String httpJsonString = HttpToolEx.onRequestFormat(list, SERVICE_ID_PERSONAL_USER_QUERY_INFO);
                try {
                    String result = HttpToolEx.executePostByClient(httpJsonString);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    // The reply is merged into the user held by Cache.getUser(), changing that
                    // shared object in place. If no user is cached, even a "0" reply goes to the
                    // error branch and sends whatever MSG_TEXT the server returned.
                    UserModel userModel = Cache.getUser();
                    // The full reply is written to the error log, including the profile fields.
                    Log.e("gcl", "personal info " + result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE")) && userModel != null) {
                        userModel.setMemberName(iceJson.getValue(HttpToolEx.getData(0) + "/name"));
                        userModel.setMemberNick(iceJson.getValue(HttpToolEx.getData(0) + "/nikename"));
                        userModel.setMemberGender(iceJson.getValue(HttpToolEx.getData(0) + "/gender"));
                        userModel.setPhotoUrl(iceJson.getValue(HttpToolEx.getData(0) + "/photokey"));
                        userModel.setRegionname(iceJson.getValue(HttpToolEx.getData(0) + "/region_name"));

                        // Message 1003 carries a null obj. Receivers must read the updated values
                        // from Cache.getUser() rather than from the message.
                        Message msg = new Message();
                        msg.what = 1003;
                        msg.obj = null;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    } else {
                        if (handler != null) {
                            Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                        }
                    }
                } catch (ClientProtocolException e) {
                    if (handler != null) {
                        Tool.sendErrorHander(handler, e.toString());
                    }
                } catch (IOException e) {
                    if (handler != null) {
                        Tool.sendErrorHander(handler, e.toString());
                    }
                }
            }
        });
        threadModel.startICEThread(list);
    }

    /**
     * 个人用户信息修改
     *
     * @param userModel
     */
    public static void modifyPersonalInfo(UserModel userModel, Handler handler) {
        // The profile update is assembled from userModel. birthday, education, nationality,
        // property and region_code are sent as constant literals rather than read from the model.
        List<ICEParameterModel> list = new ArrayList<ICEParameterModel>();
        ICEParameterModel cust_idP = new ICEParameterModel("cust_id", userModel.getMemberId());

        ICEParameterModel nameP = new ICEParameterModel("name", userModel.getMemberName());
        ICEParameterModel nameNick = new ICEParameterModel("nikename", userModel.getMemberNick());

        ICEParameterModel nikeModel = new ICEParameterModel("birthday", "19700101");

        ICEParameterModel sex = new ICEParameterModel("gender", userModel.getMemberGender());

        ICEParameterModel libTongue = new ICEParameterModel("education", "1");

        ICEParameterModel country = new ICEParameterModel("nationality", "汉");

        ICEParameterModel assets = new ICEParameterModel("property", "1");
        ICEParameterModel photokey = new ICEParameterModel("photokey", userModel.getPhotoUrl());
        ICEParameterModel region_code = new ICEParameterModel("region_code", "未知");

        // A parameter is dropped only when its value equals "" exactly. Other values, whatever
        // getValue returns for them, are sent.
        if (!"".equals(cust_idP.getValue()))
            list.add(cust_idP);
        if (!"".equals(nameP.getValue()))
            list.add(nameP);
        if (!"".equals(nameNick.getValue()))
            list.add(nameNick);
        if (!"".equals(nikeModel.getValue()))
            list.add(nikeModel);
        if (!"".equals(sex.getValue()))
            list.add(sex);
        if (!"".equals(libTongue.getValue()))
            list.add(libTongue);
        if (!"".equals(country.getValue()))
            list.add(country);
        if (!"".equals(assets.getValue()))
            list.add(assets);
        if (!"".equals(photokey.getValue()))
            list.add(photokey);
        if (!"".equals(region_code.getValue()))
            list.add(region_code);
        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String httpJsonString = HttpToolEx.onRequestFormat(list, SERVICE_ID_PERSONAL_USER_MODIFY_INFO);
                try {
                    String result = HttpToolEx.executePostByClient(httpJsonString);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        // Success sends the empty message 24. The cached user is not touched here;
                        // the caller already holds the edited userModel.
                        handler.sendEmptyMessage(24);

                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        threadModel.startICEThread(list);
    }

    /**
     * This overload routes through BackgroundServices and can upload a photo first. Unlike the
     * Handler version, it reads region_code from the model and may add pid.
     */
    public static void modifyPersonalInfo(Context context, UserModel userModel, final RequestCallback callback) {
        List<AttachmentModel> attachments = new ArrayList<AttachmentModel>();
    	List<ICEParameterModel> list = new ArrayList<ICEParameterModel>();
        ICEParameterModel cust_idP = new ICEParameterModel("cust_id", userModel.getMemberId());

        ICEParameterModel nameP = new ICEParameterModel("name", userModel.getMemberName());
        ICEParameterModel nameNick = new ICEParameterModel("nikename", userModel.getMemberNick());

        ICEParameterModel nikeModel = new ICEParameterModel("birthday", "19700101");

        ICEParameterModel sex = new ICEParameterModel("gender", userModel.getMemberGender());

        ICEParameterModel libTongue = new ICEParameterModel("education", "1");

        ICEParameterModel country = new ICEParameterModel("nationality", "汉");

        ICEParameterModel assets = new ICEParameterModel("property", "1");
        // 需要上传的图片加入attachments
        ICEParameterModel photokey = new ICEParameterModel("photokey", Utils.getPhotoUrl(attachments, userModel.getPhotoUrl()));
        ICEParameterModel region_code = new ICEParameterModel("region_code", userModel.getRegion_code());

        if (!"".equals(cust_idP.getValue()))
            list.add(cust_idP);
        if (!"".equals(nameP.getValue()))
            list.add(nameP);
        if (!"".equals(nameNick.getValue()))
            list.add(nameNick);
        if (!"".equals(nikeModel.getValue()))
            list.add(nikeModel);
        if (!"".equals(sex.getValue()))
            list.add(sex);
        if (!"".equals(libTongue.getValue()))
            list.add(libTongue);
        if (!"".equals(country.getValue()))
            list.add(country);
        if (!"".equals(assets.getValue()))
            list.add(assets);
        if (!"".equals(photokey.getValue()))
            list.add(photokey);
        if (!"".equals(region_code.getValue()))
            list.add(region_code);
        // pid is added only when TextUtils.isEmpty is false, which skips both null and "". The
        // other fields are checked only against "".
        if (!TextUtils.isEmpty(userModel.getMemberPid()))
            list.add(new ICEParameterModel("pid", userModel.getMemberPid()));
        
        // With no attachments, the update goes out as transaction 82101007. Otherwise transaction
        // 100 uploads the first attachment, taken by remove(0), and UploadFileListener carries the
        // remaining attachments, the parameter list and the callback so 82101007 can follow.
        // Removing the first item before the listener is built keeps it from being uploaded twice.
        BackgroundServices.requestTransaction(context, 
        		attachments.isEmpty() ? new BackgroundServices.Transaction(82101007, list, 
        				new AbstractRequestCallback(context, new TypeToken<JsonModel<Object>>(){}.getType(), callback) {}) : 
        				new BackgroundServices.Transaction(100, attachments.remove(0), 
        						new UploadFileListener(context, 82101007, 
        								attachments, list, 
        		    					new AbstractRequestCallback(context, new TypeToken<JsonModel<Object>>(){}.getType(), callback) {})));
    }

	/**
	 * 单位用户信息查询
	 * cust_id 用户编号
	 */
	public static void queryCompanyInfo(String cust_id, Handler handler) {
		List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
		ICEParameterModel getInParas = new ICEParameterModel("cust_id", cust_id);
		lists.add(getInParas);
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			
			@Override
			public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
				String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_COMPANY_USER_QUERY_INFO);
				try {
					// The reply is discarded, and only network exceptions reach the Handler.
					HttpToolEx.executePostByClient(json);
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(handler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(handler, e.toString());
				}
			}
		});
		threadModel.startICEThread(lists);
	}

	/**
	 * 获取验证码
	 * active_id 用户Id
	 */
	public static void getSecurityCode(String active_type, String active_item, String active_id, Handler handler) {

		// active_type, active_item and active_id are sent in that order, as given.
		List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
		ICEParameterModel active_typemodel = new ICEParameterModel("active_type", active_type);
		lists.add(active_typemodel);
		ICEParameterModel active_itemModel = new ICEParameterModel("active_item", active_item);
		lists.add(active_itemModel);
		ICEParameterModel active_idModel = new ICEParameterModel("active_id", active_id);
		lists.add(active_idModel);
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			
			@Override
			public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
				String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_GET_SECURITY_CODE);
				try {
					// The reply is neither parsed nor forwarded, so the Handler hears nothing when
					// this succeeds.
					HttpToolEx.executePostByClient(json);
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(handler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(handler, e.toString());
				}
			}
		});
		threadModel.startICEThread(lists);
	}

	/**
	 * 个人用户绑定
	 * @param cust_id 用户编号
	 * @param region_code 区域编码
	 * @param push_android_deviceid 设备号
	 * @param push_android_userid 推送用户号
	 */
	public static void updatePersonalRegionCode(String cust_id, String region_code, String push_android_deviceid, String push_android_userid, Handler handler) {
		// The customer id, region code and both push ids are sent, each added even when null or
		// empty.
		List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
		ICEParameterModel costIdParameterModel= new ICEParameterModel("cust_id", cust_id);
		lists.add(costIdParameterModel);
		ICEParameterModel regionCodeModel = new ICEParameterModel("region_code", region_code);
		lists.add(regionCodeModel);
		ICEParameterModel androidDeviceParameterModel = new ICEParameterModel("push_android_deviceid", push_android_deviceid);
		lists.add(androidDeviceParameterModel);
		ICEParameterModel androidUserParameterModel = new ICEParameterModel("push_android_userid", push_android_userid);
		lists.add(androidUserParameterModel);
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			
			@Override
			public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
				String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_GET_SECURITY_CODE);
				try {
					// The reply is not examined, and only network failures are reported.
					HttpToolEx.executePostByClient(json);
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(handler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(handler, e.toString());
				}
			}
		});
		threadModel.startICEThread(lists);
	}

	
	/**
	 * 通过车牌号查询在场订单接口
	 * @param carId 车牌号码
	 */
	public static void queryParkingOrderBycarid(String carId,Handler handler) {
		List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
		ICEParameterModel iceParameterModel = new ICEParameterModel("car_id", carId);
		lists.add(iceParameterModel);
		ICEThreadModel threadModel = new ICEThreadModel(handler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
			@Override
			public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
				// The plate number is the only input, sent as car_id.
				String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_PARK_ORDER_BY_CARID);
				try {
					String result = HttpToolEx.executePostByClient(json);
					ICEJson iceJson =new ICEJson();
					iceJson.parsingJson(result);
					if("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))){
						// Every field of the PaymentInfoModel comes from data row 0. parkamt and
						// chargeamt are read as floats, parktime as an int, and the rest as
						// strings.
						PaymentInfoModel paymentInfoModel = new PaymentInfoModel();
						paymentInfoModel.setTraceCarno(iceJson.getValue(HttpToolEx.getData(0) + "/car_id"));// 车牌号码
						paymentInfoModel.setTraceParkbegin(iceJson.getValue(HttpToolEx.getData(0) + "/intime"));// 入场时间
						paymentInfoModel.setTraceParkamt(iceJson.getValueToFloat(HttpToolEx.getData(0) + "/parkamt"));// 预算
						paymentInfoModel.setTraceAmt(iceJson.getValueToFloat(HttpToolEx.getData(0) + "/chargeamt"));// 实收费用
						paymentInfoModel.setTraceParkname(iceJson.getValue(HttpToolEx.getData(0) + "/parkname"));// 场内名称
						paymentInfoModel.setTraceParktime(iceJson.getValueToInt(HttpToolEx.getData(0) + "/parktime"));// 停车时长
						paymentInfoModel.setTracePostrace(iceJson.getValue(HttpToolEx.getData(0) + "/serialno"));// 过车流水号
						paymentInfoModel.setTraceIndex2(iceJson.getValue(HttpToolEx.getData(0) + "/id"));// id
						paymentInfoModel.setTracePark(iceJson.getValue(HttpToolEx.getData(0) + "/park_code"));// 场内编号
						paymentInfoModel.setPhoto(iceJson.getValue(HttpToolEx.getData(0) + "/inphoto"));//主图
						paymentInfoModel.setSmallPhoto(iceJson.getValue(HttpToolEx.getData(0) + "/insmallphoto"));//小图
						paymentInfoModel.setRegionCode(iceJson.getValue(HttpToolEx.getData(0) + "/region_code"));//停车区域
						paymentInfoModel.setCarType(iceJson.getValue(HttpToolEx.getData(0) + "/cartype"));//车种类型
						Message msg = new Message();
						// The filled model is sent as message 26, with no null check on the
						// Handler.
						msg.what = 26;
						msg.obj = paymentInfoModel;
						handler.sendMessage(msg);
					} else{
						Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
					}
				} catch (ClientProtocolException e) {
					Tool.sendErrorHander(handler, e.toString());
				} catch (IOException e) {
					Tool.sendErrorHander(handler, e.toString());
				}
			}
		});
		threadModel.startICEThread(lists);
	}

	/**
	 * The short form passes null for park_name and park_code, and the next overload fills in the
	 * device and app details.
	 */
	public static void SysAddSuggest(Context context, String feed_type, String feed_content, String cust_phone,
			RequestCallback callback){
		SysAddSuggest(context, feed_type, feed_content, cust_phone, null, null, callback);
	}
	
	public static void SysAddSuggest(Context context, String feed_type, String feed_content, String cust_phone,
			String park_name, String park_code, RequestCallback callback){
		// feed_contact becomes "" and app_type "1". The remaining values are the app version name,
		// Build.MODEL, Build.VERSION.RELEASE and Tool.getCurrentDate3(); the last arrives as
		// device_code and is sent as last_datetime.
		SysAddSuggest(context, feed_type, feed_content, "", cust_phone, 
				"1", CommUtils.getAppVersionName(), Build.MODEL, Build.VERSION.RELEASE, 
				Tool.getCurrentDate3(), park_name, park_code, callback);
	}

	public static void SysAddSuggest(Context context, String feed_type, String feed_content, String feed_contact, 
			String cust_phone, String app_type, String app_ver, String device_type, String os_type, 
			String device_code, String park_name, String park_code, final RequestCallback callback) {
		List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
		// Field names on the wire differ from the parameter names: feed_contact goes as email,
		// app_type as devtype, device_type as model, os_type as osmodel and device_code as
		// last_datetime. Every parameter is added, even when null.
		ICEParameterModel feedTypeParameterModel = new ICEParameterModel("type", feed_type);
		lists.add(feedTypeParameterModel);
		ICEParameterModel feedContentParameterModel = new ICEParameterModel("content", feed_content);
		lists.add(feedContentParameterModel);
		ICEParameterModel feedContactParameterModel = new ICEParameterModel("email", feed_contact);
		lists.add(feedContactParameterModel);
		ICEParameterModel phoneParameterModel = new ICEParameterModel("phone", cust_phone);
		lists.add(phoneParameterModel);
		ICEParameterModel appTypeParameterModel = new ICEParameterModel("devtype", app_type);
		lists.add(appTypeParameterModel);
		ICEParameterModel appVerParameterModel = new ICEParameterModel("appversion", app_ver);
		lists.add(appVerParameterModel);
		ICEParameterModel deviceTypeParameterModel = new ICEParameterModel("model", device_type);
		lists.add(deviceTypeParameterModel);
		ICEParameterModel osTypeParameterModel = new ICEParameterModel("osmodel", os_type);
		lists.add(osTypeParameterModel);
		ICEParameterModel deviceCodeParameterModel = new ICEParameterModel("last_datetime", device_code);
		lists.add(deviceCodeParameterModel);
		ICEParameterModel parkNameParameterModel = new ICEParameterModel("park_name", park_name);
		lists.add(parkNameParameterModel);
		ICEParameterModel parkCodeParameterModel = new ICEParameterModel("park_code", park_code);
		lists.add(parkCodeParameterModel);

		// The int 81706001 equals SERVICE_COMPLAIN_ID. The reply is deserialised as
		// JsonModel<Object> and passed to the callback.
		BackgroundServices.requestTransaction(context, 
				new BackgroundServices.Transaction(81706001, lists, 
						new AbstractRequestCallback(context, new TypeToken<JsonModel<Object>>(){}.getType(), callback) {}));
	}

    /**
     * wxno is captured by the listener, so the failure message can return the value that was
     * queried.
     */
    public static void queryCustIDByWx(String wxno, Handler handler) {
        List<ICEParameterModel> lists = new ArrayList<ICEParameterModel>();
        ICEParameterModel wxnoParameterModel = new ICEParameterModel("wxno", wxno);
        lists.add(wxnoParameterModel);
        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String json = HttpToolEx.onRequestFormat(list, SERVICE_ID_QUERY_BY_WX);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    ICEJson iceJson =new ICEJson();
                    iceJson.parsingJson(result);
                    if("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))){

                        // On success, trade_pwd, mobile and cust_id go in a Bundle set with
                        // setData as message 4000. Receivers must read msg.getData(), not msg.obj.
                        Message msg = new Message();
                        msg.what = 4000;
                        Bundle bundle = new Bundle();
                        bundle.putString("trade_pwd", iceJson.getValue(HttpToolEx.getData(0) + "/trade_pwd"));
                        bundle.putString("mobile", iceJson.getValue(HttpToolEx.getData(0) + "/mobile"));
                        bundle.putString("cust_id", iceJson.getValue(HttpToolEx.getData(0) + "/cust_id"));
                        msg.setData(bundle);

                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    } else{
                        // Any non-zero MSG_CODE gives 4001 with the queried wxno as obj, not the
                        // server's MSG_TEXT. Callers cannot tell one server error code from
                        // another.
                        Message msg = new Message();
                        msg.obj = wxno;
                        msg.what = 4001;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }
                } catch (ClientProtocolException e) {
                    // Network failures still go through Tool.sendErrorHander, guarded against a
                    // null Handler as in the success and failure branches.
                    if (handler != null) {
                        Tool.sendErrorHander(handler,e.toString());
                    }
                } catch (IOException e) {
                    if (handler != null) {
                        Tool.sendErrorHander(handler,e.toString());
                    }
                }
            }
        });
        threadModel.startICEThread(lists);
	}
}
