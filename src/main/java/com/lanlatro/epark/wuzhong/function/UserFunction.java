/*
 * Wraps the app's park-service HTTP calls for the current member: login codes, profile, plates,
 * park cards, balance, payments, reservations, space locks, roadside parking, coupons, topics,
 * stores and reviews. Almost every method follows one pattern: it builds an ordered list of
 * ICEParameterModel name/value pairs, creates an ICEThreadModel bound to the caller's Handler, and
 * installs a ThreadListener whose setRunOperation performs the request and turns the reply into a
 * Message. Replies are JSON with a "flag" field, where "0" means success, and a "msg" field
 * holding the server's error text. By convention what 0 means no response at all, what 1 carries
 * the server's msg string, and a method-specific code carries the parsed result. The methods keep
 * no shared state, except that the balance queries write into Cache's current user. QueryMessage
 * is the one exception to the pattern: it goes through BackgroundServices with a RequestCallback
 * instead of a Handler.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.CardPark;
import com.lanlatro.epark.wuzhong.model.MemberModel;
import com.lanlatro.epark.wuzhong.model.MessageModel;
import com.lanlatro.epark.wuzhong.model.MyReservationModel;
import com.lanlatro.epark.wuzhong.model.PayAliModel;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.lanlatro.epark.wuzhong.model.PromotionSubject;
import com.lanlatro.epark.wuzhong.model.RedpacketModel;
import com.lanlatro.epark.wuzhong.model.RemarkModel;
import com.lanlatro.epark.wuzhong.model.ReservationDataModel;
import com.lanlatro.epark.wuzhong.model.ReservationSpacesModel;
import com.lanlatro.epark.wuzhong.model.ReservationTimeModel;
import com.lanlatro.epark.wuzhong.model.ResponseResultList;
import com.lanlatro.epark.wuzhong.model.ReviewModel;
import com.lanlatro.epark.wuzhong.model.RoadsideModel;
import com.lanlatro.epark.wuzhong.model.SlidingPictureModel;
import com.lanlatro.epark.wuzhong.model.StorefrontModel;
import com.lanlatro.epark.wuzhong.model.Trace;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.lanlatro.epark.wuzhong.tool.HttpTool;
import com.lanlatro.xiangyang.model.PaymentInfoModel;
import com.google.gson.reflect.TypeToken;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.network.ICEHttpHelper;
import com.ice.util.ICEJson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance fields, so the instance methods (payments, plates, reservations and so on)
 * share no state between calls. They can be invoked on any instance, including a fresh one per
 * call. Static and instance methods use the same Handler message codes, so one Handler can serve
 * calls made both ways.
 */
public class UserFunction {
    /**
     * Endpoint for requesting a verification code. Only getCaptchesForNewLogin sends to it, as a
     * GET with a mobile number and a fixed type.
     */
    private static final String URL_GET_CERTIFY = "http://api.parkservice.example:8080/park_service/message/send.json";
    /**
     * Shared by loginToCertify and newLogin. Both POST here through HttpTool.callToPost, but they
     * report success with different codes (1001 and 54), so the Handler's code decides which flow
     * handled the reply.
     */
    private static final String URL_LOGIN_CERTIFY = "http://api.parkservice.example:8080/park_service/member/loginMessage.json";

    /**
     * Member-profile endpoint read by getUserInfo through the raw ICEHttpHelper path, which parses
     * the reply into MemberModel.
     */
    private static final String URL_GET_USER_INFO = "http://api.parkservice.example:8080/park_service/member/queryInfo.json";

    private static final String URL_USER_LOGIN = "http://api.parkservice.example:8080/park_service/member/login.json";

    /**
     * 获取验证码
     *
     * @param mobile 手机号码
     * @param mHandler Handler
     * */
    public static void getCaptchesForNewLogin(String mobile, final Handler mHandler) {
        // Request carries the mobile number and a constant type of "1". The server reads the pair
        // by name, so the order of the two adds does not change the query's meaning.
        List<ICEParameterModel> params = new ArrayList<>();
        ICEParameterModel mobileParam = new ICEParameterModel("mobile", mobile);
        ICEParameterModel type = new ICEParameterModel("type","1");
        params.add(mobileParam);
        params.add(type);

        // The ICEThreadModel is bound to the caller's Handler. The listener below receives a
        // handler argument and posts its outcome there, so the caller learns the result only
        // through Message codes, never through a return value.
        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> params,
                                        Handler handler) {

                // Unlike most methods here, this one calls ICEHttpHelper directly and gets the raw
                // body as a String. A null body is the no-response case and is reported as empty
                // message 0 before any parsing is attempted.
                String result = ICEHttpHelper.executeHttpGet(URL_GET_CERTIFY,
                        params, 5000);
                if (result == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(result);
                // A fresh Message has what 0 and no obj. If JSON.parseObject yields null, this
                // empty message is still sent below, so the caller sees the same code 0 it gets
                // for a network failure.
                Message msg = new Message();
                if (jsonObject != null) {
                    // flag "0" reports success as code 37 with no payload. Any other flag reports
                    // code 1 with the server's msg text, so the Handler can show the reason
                    // directly.
                    if ("0".equals(jsonObject.getString("flag"))) {
                        msg.what = 37;
                    } else {
                        msg.what = 1;
                        msg.obj = jsonObject.getString("msg");
                    }
                }
                handler.sendMessage(msg);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 获得车主优惠卡列表
     *
     * @param userId 用户ID
     * @param token
     * @param carNo 车牌号
     * @param mHandler
     * */
    public static void getMemberInfo(String userId, String token, String carNo, Handler mHandler) {
        // Convenience overload that asks for the first page: start "0", count "20" and flag "0",
        // all as strings because every request value is sent as text.
        getMemberInfo(userId, token, carNo,"0","20","0", mHandler);
    }

    /**
     * 获得车主优惠卡列表
     *
     * @param userId 用户ID
     * @param token
     * @param carNo
     * @param start 从第几条记录开始显示
     * @param count 每页显示条数
     * @param flag 状态
     */
    private static void getMemberInfo(String userId, String token, String carNo, String start,String count,String flag,final Handler mHandler) {
        // Single-plate query: the six parameters go out in the order userid, token, carno, start,
        // count, flag. The list is final and captured by startICEThread at the end.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);

        ICEParameterModel tokenParam = new ICEParameterModel("token", token);

        ICEParameterModel carnoParam = new ICEParameterModel("carno", carNo);

        ICEParameterModel startParam = new ICEParameterModel("start", start);

        ICEParameterModel countParam = new ICEParameterModel("count", count);

        ICEParameterModel flagParam = new ICEParameterModel("flag", flag);

        params.add(userParam);
        params.add(tokenParam);
        params.add(carnoParam);
        params.add(startParam);
        params.add(countParam);
        params.add(flagParam);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // The park-card list endpoint is local to the listener. The multi-plate overload
                // below uses the same endpoint, so both variants return the same server shape.
                final String URL_QUERY_PARK_CARD_LIST = "http://api.parkservice.example:8080/park_service/member/queryParkCardList.json";
                String result = ICEHttpHelper.executeHttpGet(URL_QUERY_PARK_CARD_LIST, params, 5000);
                if (result == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // The whole body is bound to ResponseResultList, and its flag and msg fields are
                // read directly. On success the entire ResponseResultList object, not just its
                // card array, becomes obj of code 17.
                ResponseResultList mtResResultList= JSON.parseObject(result, ResponseResultList.class);
                Message msg = new Message();
                // Code 17 is also used by the list-of-cars overload, but that one sends a
                // List<CardPark>. A Handler receiving 17 must know which overload it called before
                // casting obj.
                if("0".equals(mtResResultList.flag)) {
                    msg.what=17;
                    msg.obj=mtResResultList;
                }else{
                    msg.what=1;
                    msg.obj=mtResResultList.msg;
                }
                handler.sendMessage(msg);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 获取用户优惠卡信息
     *
     * @param userId 用户ID
     * @param token
     * @param carList 车辆列表
     * @param mHandler 回调
     * */
    public static void getMemberInfo(String userId, String token, final List<CarModel> carList, Handler mHandler) {
        // Same default paging as the single-plate overload: start "0", count "20", flag "0". Those
        // values are applied to every plate in carList.
        getMemberInfo(userId, token, carList, "0", "20", "0", mHandler);
    }

    /**
     * 获取用户优惠卡信息
     * @param userId 用户ID
     * @param token
     * @param carList 车辆列表
     * @param page 起始条目
     * @param pageNum 每页多少条
     * @param mHandler 回调
     * */
    private static void getMemberInfo(String userId, String token, final List<CarModel> carList, String page, String pageNum, String flag, final Handler mHandler) {
        // Collects cards from every plate's reply into one list. It is final so the anonymous
        // listener can add to it, and it is only read once the loop has finished.
        final List<CardPark> cardParks = new ArrayList<CardPark>();
        // Holds exactly five fixed entries at indices 0 to 4: userid, token, start, count and
        // flag. The per-car loop relies on that count when it swaps the plate entry at index 5.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);

        ICEParameterModel tokenParam = new ICEParameterModel("token", token);

        ICEParameterModel startParam = new ICEParameterModel("start", page);

        ICEParameterModel countParam = new ICEParameterModel("count", pageNum);

        ICEParameterModel flagParam = new ICEParameterModel("flag", flag);

        params.add(userParam);
        params.add(tokenParam);
        params.add(startParam);
        params.add(countParam);
        params.add(flagParam);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_PARK_CARD_LIST = "http://api.parkservice.example:8080/park_service/member/queryParkCardList.json";
                // no_id stays true until any plate gets a non-null response. hint keeps the last
                // server error text. Together with cardParks they pick the final message after the
                // loop.
                boolean no_id = true;
                String hint = null;
                // Sends one request per car, one after another, in carList order. An empty carList
                // skips the loop entirely, leaving no_id true, and the method then reports code 0.
                for (CarModel car : carList) {
                    ICEParameterModel carnoParam = new ICEParameterModel("carno", car.getCar_id());
                    // 每辆车替换上一次请求的车牌参数
                    if (params.size() > 5) {
                        // Index 5 is the plate slot after the five fixed entries. For the first
                        // car the size is 5, so nothing is removed and the plate is appended. For
                        // each later car the size is 6, so the previous plate is dropped and the
                        // new one takes index 5.
                        params.remove(5);
                    }
                    params.add(carnoParam);

                    // A null reply for one plate is skipped with continue. no_id is left
                    // untouched, so a batch where every request fails still ends as code 0 rather
                    // than as an empty result.
                    String result = ICEHttpHelper.executeHttpGet(URL_QUERY_PARK_CARD_LIST, params, 5000);
                    if (result == null) {
                        continue;
                    }
                    JSONObject jsonObject = JSON.parseObject(result);
                    if ("0".equals(jsonObject.getString("flag"))) {
                        JSONObject jsons = jsonObject.getJSONObject("result");
                        // The result's cardparks array is re-serialised and bound to CardPark[]. A
                        // null or empty array adds nothing but still counts as a response, because
                        // no_id is cleared below.
                        CardPark[] cps = JSON.parseObject(jsons.getJSONArray("cardparks").toJSONString(), CardPark[].class);
                        if (cps != null && cps.length > 0) {
                            cardParks.addAll(Arrays.asList(cps));
                        }
                    } else {
                        // Each error reply overwrites hint, so when several plates fail, only the
                        // last plate's server message reaches the Handler.
                        hint = jsonObject.getString("msg");
                    }
                    no_id = false;
                }
                // Any cards at all win. For example, with plate A giving 2 cards and plate B an
                // error, the Handler gets 17 with 2 cards. With no cards: all requests null gives
                // 0, all replies successful but empty gives 33, and any error reply gives 1 with
                // the last hint.
                if (cardParks.size() > 0) {
                    handler.obtainMessage(17, cardParks).sendToTarget();
                } else if (no_id) {
                    handler.sendEmptyMessage(0);
                } else if (hint == null) {
                    handler.sendEmptyMessage(33);
                } else {
                    handler.obtainMessage(1, hint).sendToTarget();
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**微信*/
    public void getPayWx(String userId, String token, String buyMoney, String parkInfo,
    Handler mHandler){
        // WeChat recharge order for a member: parkInfo is sent as productName and buyMoney as
        // amount, alongside userid and token.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel amountParam=new ICEParameterModel("amount", buyMoney);
        ICEParameterModel productNameParam=new ICEParameterModel("productName", parkInfo);

        params.add(userParam);
        params.add(tokenParam);
        params.add(amountParam);
        params.add(productNameParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_ADD_WX_RECHARGE_ORDER2="http://api.parkservice.example:8080/park_service/orderWx/addWXRechargeOrder.json";
                // HttpTool.callToGet returns an ICEJson that is read with slash-separated paths
                // such as "/flag". A null ICEJson is treated as no response and reported as code
                // 0.
                ICEJson iceJson=HttpTool.callToGet(URL_ADD_WX_RECHARGE_ORDER2,params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // On flag "0" every field of /result is copied into PayWxModel as a string, and
                // the model is sent as code 28. The values are not checked here, so a missing key
                // is passed on as whatever getValue returns for it.
                if("0".equals(iceJson.getValue("/flag"))){
                    PayWxModel payWx=new PayWxModel();
                    payWx.setAppId(iceJson.getValue("/result/appId"));
                    payWx.setPrepayId(iceJson.getValue("/result/prepayId"));
                    payWx.setNonceStr(iceJson.getValue("/result/nonceStr"));
                    payWx.setTimeStamp(iceJson.getValue("/result/timeStamp"));
                    payWx.setPartnerId(iceJson.getValue("/result/partnerId"));
                    // The reply key is package, which cannot be a Java identifier, so the value is
                    // stored through setPackages.
                    payWx.setPackages(iceJson.getValue("/result/package"));
                    payWx.setSign(iceJson.getValue("/result/sign"));
                    payWx.setOutTradeNo(iceJson.getValue("/result/outTradeNo"));
                    Message msg=new Message();
                    msg.what=28;
                    msg.obj=payWx;
                    handler.sendMessage(msg);
                }else{
                    // Server rejection: code 1 carries the /msg text, the same error contract used
                    // by every other Handler method here.
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }


    /**
     * 购买优惠活动卡
     * @param userId
     * @param token
     * @param carNo 车牌
     * @param parkId 停车场ID
     * @param num 购买数量
     * @param pcId 优惠卡ID
     * @param money 总钱数
     * @param mHandler
     */
    public void buyVip(String userId, String token, String carNo, String parkId, String num,String pcId, String money,
                                      Handler mHandler) {
        // Buys park cards for a plate at a park. num and total are passed through as strings
        // exactly as given, so the caller is responsible for formatting the amount the server
        // expects.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel carnoParam=new ICEParameterModel("carno",carNo); //车牌号
        ICEParameterModel parkidParam=new ICEParameterModel("parkid",parkId); //停车场ID
        ICEParameterModel numParam=new ICEParameterModel("num",num); //购买数量
        ICEParameterModel pcidParam=new ICEParameterModel("pcid",pcId); //优惠卡ID
        ICEParameterModel totalParam=new ICEParameterModel("total",money); //总钱数

        params.add(userParam);
        params.add(tokenParam);
        params.add(carnoParam);
        params.add(parkidParam);
        params.add(numParam);
        params.add(pcidParam);
        params.add(totalParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_ADD_PARK_CARD="http://api.parkservice.example:8080/park_service/member/addParkCard.json";
                ICEJson iceJson=HttpTool.callToGet(URL_ADD_PARK_CARD,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){

                    // Success is code 44 with no payload. The caller has to refresh any card list
                    // itself, for example through getMemberInfo, to see the new card.
                    handler.sendEmptyMessage(44);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    public void loginToCertify(String phone,String checkNo,
                               Handler mHandler){
        // Verification-code login sends phone and checkNo. The keys differ from the mobile key
        // used when requesting the code, so the two calls cannot share one parameter list.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel phoneParam=new ICEParameterModel("phone",phone);

        ICEParameterModel checkNoParam=new ICEParameterModel("checkNo",checkNo);

        params.add(phoneParam);
        params.add(checkNoParam);

        ICEThreadModel ICEThreadModel =new ICEThreadModel(mHandler);

        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
               // This is a POST, not a GET, through HttpTool.callToPost. newLogin sends to the
               // same endpoint the same way.
               ICEJson iceJson=HttpTool.callToPost(URL_LOGIN_CERTIFY,params);
               if(iceJson==null) {
                   handler.sendEmptyMessage(0);
                   return;
               }
               if("0".equals(iceJson.getValue("/flag"))){
                   Message msg=new Message();
                   // Success hands the raw /result value to the Handler as code 1001. The caller
                   // parses it, since no model is built here.
                   msg.what=1001;
                   msg.obj=iceJson.getValue("/result");
                   handler.sendMessage(msg);
               }else{
                   Message msg=new Message();
                   msg.what=1;
                   msg.obj=iceJson.getValue("/msg");
                   handler.sendMessage(msg);
               }
            }
        });
        ICEThreadModel.startICEThread(params);
    }
    /**
     * 查询余额
     * @param userId
     * @param token
     * @param mHandler 回调
     */
    public void getBalance(String userId, String token, final Handler mHandler) {
        // Balance query for the member identified by userid and token. The result is written into
        // the cached user rather than carried by a message.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        params.add(userParam);
        params.add(tokenParam);
        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_BALANCE="http://api.parkservice.example:8080/park_service/member/queryBalance.json";
                ICEJson iceJson=HttpTool.callToGet(URL_BALANCE,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // The balance is stored only when Cache holds a user. With no cached user a
                    // successful reply changes nothing, yet code 3 is still sent below.
                    if(Cache.getUser()!=null) {
                        float balance = iceJson.getValueToFloat("/result/balance");
                        Cache.getUser().setMemberBalance(balance);
                    }
                }else{
                    // A server error sends code 1 with the msg text. Code 3 then follows it, so
                    // the Handler sees two messages for one failed call.
                    Message message=new Message();
                    message.what=1;
                    message.obj=iceJson.getValue("/msg");
                    handler.sendMessage(message);
                }
                // Sent for every non-null reply, success or error. A Handler should treat 3 as
                // finished and read the new value from Cache.getUser(), not from this message.
                handler.sendEmptyMessage(3);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 获取用户踪迹
     *
     * @param userId 用户ID
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * */
    public static void getUserTrace(String userId, String token, String beginTime, String endTime, final Handler mHandler) {
        // Starts the trace listing at record 0. The int start of the full overload is turned into
        // text when the request is built.
        getUserTrace(userId, token, beginTime, endTime, 0, mHandler);
    }

    /**
     * 获取用户踪迹
     * @param userId 用户ID
     * @param start 起始条目
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * */
    public static void getUserTrace(String userId, String token, String beginTime, String endTime, int start, final Handler mHandler) {
        // Returned list of traces. It is filled only on a successful, non-empty reply and is
        // handed over whole as obj of code 1.
        final ArrayList<Trace> traceList = new ArrayList<Trace>();
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userIdParam = new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token",token);
        ICEParameterModel beginTimeParam = new ICEParameterModel("beginTime", beginTime);

        ICEParameterModel endTimeParam = new ICEParameterModel("endTime", endTime);

        // The start index is sent under the key start; start + "" turns, for example, 20 into
        // "20".
        ICEParameterModel countParam = new ICEParameterModel("start", start + "");

        params.add(userIdParam);
        params.add(tokenParam);
        params.add(beginTimeParam);
        params.add(endTimeParam);
        params.add(countParam);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> params,
                                        Handler handler) {
                // Unlike every other address here, this one is passed through MyApplication.server
                // before use. The request therefore goes to whatever that call returns.
                final String URL_QUERY_MEMBER_TRACE_LIST = MyApplication.server("http://api.parkservice.example:8080/park_service/member/queryMemberTraceList.json");
                String result = ICEHttpHelper.executeHttpGet(URL_QUERY_MEMBER_TRACE_LIST, params, 5000);
                if (result == null) {
                    // This method uses its own codes: 2 for no response, 1 for a trace list, 4 for
                    // an empty list and 3 for a server error. Here 1 means success, unlike the
                    // error meaning of 1 everywhere else in the class.
                    handler.sendEmptyMessage(2);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(result);

                // Success needs both a parsed object and flag "0". A null parse falls through to
                // the else branch together with genuine server errors.
                if (jsonObject != null && "0".equals(jsonObject.getString("flag"))) {
                    JSONObject jsons = jsonObject.getJSONObject("result");
                    Trace[] cardParks = JSON.parseObject(jsons.getJSONArray("traces").toJSONString(), Trace[].class);
                    if (cardParks != null && cardParks.length > 0) {
                        traceList.addAll(Arrays.asList(cardParks));
                        // obtainMessage(1, traceList) carries the populated ArrayList<Trace>.
                        // Callers must not read code 1 from this method as an error string.
                        handler.obtainMessage(1, traceList).sendToTarget();
                    } else {
                        // A successful reply with a null or zero-length traces array is reported
                        // as code 4 with no payload, distinct from a server error.
                        handler.sendEmptyMessage(4);
                    }
                } else {
                    // Server errors use code 3 with the msg text, which differs from the code-1
                    // error convention of the other methods.
                    handler.obtainMessage(3, jsonObject.getString("msg")).sendToTarget();
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**支付宝充值*/
    public void getPayAli(String userId, String token, String buyMoney,
    Handler mHandler){
        // Alipay recharge order for a logged-in member. It sends amount, userid and token, and a
        // fixed productName constant rather than a caller-supplied one.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel amountParam=new ICEParameterModel("amount", buyMoney);
        ICEParameterModel productNameParam=new ICEParameterModel("productName", "\u5145\u503c");

        params.add(userParam);
        params.add(tokenParam);
        params.add(amountParam);
        params.add(productNameParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // The order endpoint's /result holds the fields the Alipay flow needs. They are
                // copied one by one into PayAliModel below.
                final String URL_ADD_ALI_RECHARGE_ORDER="http://api.parkservice.example:8080/park_service/order/addAlipayRechargeOrder.json";
                ICEJson iceJson=HttpTool.callToGet(URL_ADD_ALI_RECHARGE_ORDER,params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // Success is code 27 carrying PayAliModel. The shorter getPayAli overload uses the
                // same code, so the Handler cannot tell from the code alone which endpoint
                // answered.
                if("0".equals(iceJson.getValue("/flag"))){
                    PayAliModel payAli=new PayAliModel();
                    payAli.setPublicKey(iceJson.getValue("/result/publicKey"));//公钥
                    payAli.setPrivateKey(iceJson.getValue("/result/privateKey"));//私钥
                    payAli.setSubject(iceJson.getValue("/result/subject"));//商品名称
                    payAli.setPartner(iceJson.getValue("/result/partner"));//商家号
                    payAli.setSeller(iceJson.getValue("/result/seller"));//卖家支付宝账号
                    payAli.setNotifyUrl(iceJson.getValue("/result/notifyUrl"));//通知地址
                    payAli.setOutTradeNo(iceJson.getValue("/result/outTradeNo"));//交易号
                    Message msg=new Message();
                    msg.what=27;
                    msg.obj=payAli;
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @param token
     * @param mHandler 回调
     * */
    public static void getUserInfo(String userId, String token, final Handler mHandler) {
        // Reads the member profile with userid and token over the raw ICEHttpHelper path, which
        // returns a String rather than an ICEJson.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam = new ICEParameterModel("token", token);
        params.add(userParam);
        params.add(tokenParam);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String result = ICEHttpHelper.executeHttpGet(URL_GET_USER_INFO, params, 5000);
                if (result == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(result);
                // On flag "0" the nested result.member object is re-serialised and bound to
                // MemberModel, then sent as code 1003. Any other flag sends code 1 with the msg
                // text.
                if ("0".equals(jsonObject.getString("flag"))) {
                    JSONObject jsons = jsonObject.getJSONObject("result");
                    MemberModel member = JSON.parseObject(jsons.getJSONObject("member").toJSONString(), MemberModel.class);
                    handler.obtainMessage(1003, member).sendToTarget();
                } else {
                    handler.obtainMessage(1, jsonObject.getString("msg")).sendToTarget();
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 添加车牌
     * @param userId
     * @param token
     * @param carNo 车牌号
     * @param carVin 车架号
     * @param carRemarkname 备注名
     * @param mHandler
     */
    public void addCarno(String userId, String token, String carNo, String carVin, String carRemarkname,
                         Handler mHandler) {
        // Adds a plate for the member together with its VIN and a display remark. All five values
        // go out as plain strings, including empty ones.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel carnoParam=new ICEParameterModel("carno", carNo);
        ICEParameterModel carVinParam=new ICEParameterModel("carVin", carVin);
        ICEParameterModel carRemarkParam=new ICEParameterModel("carRemarkname", carRemarkname);

        params.add(userParam);
        params.add(tokenParam);
        params.add(carnoParam);
        params.add(carVinParam);
        params.add(carRemarkParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_ADD_MEMBER_CARNO="http://api.parkservice.example:8080/park_service/member/addMemberCarno.json";
                ICEJson iceJson=HttpTool.callToGet(URL_ADD_MEMBER_CARNO,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // Success is code 30 with no payload. The caller re-reads the plate list
                    // through getCarnoList to see the change.
                    handler.sendEmptyMessage(30);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 修改车牌
     * @param userId
     * @param token
     * @param carNo 车牌号
     * @param mHandler
     */
    public void modifyCarno(String userId, String token, String carNo, Handler mHandler) {
        // Sends only userid, token and carno to the change-plate endpoint. No old-plate parameter
        // is sent here.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel carnoParam=new ICEParameterModel("carno", carNo);

        params.add(userParam);
        params.add(tokenParam);
        params.add(carnoParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_CHANGE_CARNO="http://api.parkservice.example:8080/park_service/member/changeCarno.json";
                ICEJson iceJson=HttpTool.callToGet(URL_CHANGE_CARNO,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // Success is code 32 with no payload. Errors follow the common code-1 path.
                    handler.sendEmptyMessage(32);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 查询车牌列表
     * @param userId
     * @param token
     * @param mHandler
     */
    public void getCarnoList(String userId, String token, Handler mHandler) {
        // Lists the member's registered plates. The reply array is walked by index.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);

        params.add(userParam);
        params.add(tokenParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_MEMBER_CARNO_LIST="http://api.parkservice.example:8080/park_service/member/queryMemberCarnoList.json";
                ICEJson iceJson=HttpTool.callToGet(URL_QUERY_MEMBER_CARNO_LIST,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // carList stays null when the reply has no plates. Code 8 is then sent with a
                    // null obj rather than an empty list, so the Handler must check for null.
                    List<CarModel> carList=null;
                    // getValueToInt on the array path is used as its element count. For example,
                    // with 3 plates the loop reads indices 0, 1 and 2 under /result/carnos/.
                    int len=iceJson.getValueToInt("/result/carnos");
                    for(int i=0;i<len;i++){
                        if(carList==null){
                            carList=new ArrayList<CarModel>();
                        }
                        CarModel car=new CarModel();
                        // Server field names map onto CarModel as follows: mcCarno to car_id,
                        // mcVin to driving_license, mcRemarkname to car_remark, and mcId to carId.
                        // getMemberInfo(list) later sends getCar_id() as carno.
                        car.setCar_id(iceJson.getValue("/result/carnos/"+i+"/mcCarno"));
                        car.setDriving_license(iceJson.getValue("/result/carnos/"+i+"/mcVin"));
                        car.setCar_remark(iceJson.getValue("/result/carnos/"+i+"/mcRemarkname"));
                        car.setCarId(iceJson.getValue("/result/carnos/"+i+"/mcId"));
                        carList.add(car);
                    }
                    Message msg=new Message();
                    // Code 8 carries the List<CarModel>, or null when there were no plates.
                    msg.what=8;
                    msg.obj=carList;
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 删除车牌
     * @param userId
     * @param token
     * @param carNo 车牌号
     * @param mHandler
     */
    public void deleteCarno(String userId, String token, String carNo, Handler mHandler) {
        // Removes the plate given in carNo for the member. Success is code 31 with no payload.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel carnoParam=new ICEParameterModel("carno", carNo);

        params.add(userParam);
        params.add(tokenParam);
        params.add(carnoParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_REMOVE_CARNO="http://api.parkservice.example:8080/park_service/member/removeCarno.json";
                ICEJson iceJson=HttpTool.callToGet(URL_REMOVE_CARNO,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    handler.sendEmptyMessage(31);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 根据车牌查询停车缴费信息
     * @param carNo 车牌号
     * @param mHandler
     */
    public void getPaymentInfoByCarno(String carNo, Handler mHandler) {
        // Fee lookup by plate alone: no userid or token is sent, so it works for visitors who are
        // not logged in.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel carnoParam=new ICEParameterModel("carno", carNo);
        params.add(carnoParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_TRACE_BY_CARNO="http://api.parkservice.example:8080/park_service/nonMember/queryTraceByCarno.json";
                ICEJson iceJson=HttpTool.callToGet(URL_QUERY_TRACE_BY_CARNO,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    PaymentInfoModel payment=null;
                    // A traceCarno of "-1" means no parking record. No model is built in that
                    // case, and code 26 is sent with a null obj.
                    if(!"-1".equals(iceJson.getValue("/result/trace/traceCarno"))){
                        payment=new PaymentInfoModel();
                        payment.setTraceCarno(iceJson.getValue("/result/trace/traceCarno"));
                        payment.setTraceParkbegin(iceJson.getValue("/result/trace/traceParkbegin"));
                        payment.setTraceParkend(iceJson.getValue("/result/trace/traceParkend"));
                        // The amounts are read as floats and the parking time as an int. Every
                        // other trace field is kept as a string.
                        payment.setTraceParkamt(iceJson.getValueToFloat("/result/trace/traceParkamt"));
                        payment.setTraceAmt(iceJson.getValueToFloat("/result/trace/traceAmt"));
                        payment.setTraceParkname(iceJson.getValue("/result/trace/traceParkname"));
                        payment.setTraceParktime(iceJson.getValueToInt("/result/trace/traceParktime"));
                        payment.setTracePoscode(iceJson.getValue("/result/trace/tracePoscode"));
                        payment.setTraceDevicecode(iceJson.getValue("/result/trace/traceDevicecode"));
                        payment.setTracePostrace(iceJson.getValue("/result/trace/tracePostrace"));
                        payment.setTraceIndex2(iceJson.getValue("/result/trace/traceIndex2"));
                        payment.setTracePark(iceJson.getValue("/result/trace/tracePark"));
                        payment.setTraceAoperno(iceJson.getValue("/result/trace/traceAoperno"));
                        payment.setTracePosbatch(iceJson.getValue("/result/trace/tracePosbatch"));
                    }
                    Message msg=new Message();
                    // Code 26 carries either the filled PaymentInfoModel or null. A Handler must
                    // treat null as no current parking session.
                    msg.what=26;
                    msg.obj=payment;
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 获取首页滑动图片列表
     * @param mHandler
     */
    public void getHomeList(Handler mHandler) {
        // Home-page slide pictures need no parameters, so startICEThread is given null at the end,
        // and the listener's params argument is passed as-is to callToGet.
        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_HOME_PAGE="http://api.parkservice.example:8080/park_service/nonMember/queryHomePage.json";
                ICEJson iceJson=HttpTool.callToGet(URL_QUERY_HOME_PAGE,params);
                if(iceJson==null){
                    Message msg=new Message();
                    msg.what=0;
                    // Every failure message from this method sets arg1 to 46, the same number as
                    // its success code. A Handler shared with other requests can then tell that
                    // this particular request failed.
                    msg.arg1=46;
                    handler.sendMessage(msg);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    List<SlidingPictureModel> pictureList=null;
                    // Uses the same count-then-index reading as the other list methods.
                    // pictureList remains null when homePage is empty.
                    int len=iceJson.getValueToInt("/result/homePage");
                    for(int i=0;i<len;i++){
                        if(pictureList==null){
                            pictureList=new ArrayList<SlidingPictureModel>();
                        }
                        SlidingPictureModel picture=new SlidingPictureModel();
                        // photoPath is nested one level deeper, under each entry's photo object,
                        // while the other fields sit directly on the entry.
                        picture.setPhotoPath(iceJson.getValue("/result/homePage/"+i+"/photo/photoPath"));
                        picture.setPtId(iceJson.getValue("/result/homePage/"+i+"/ptId"));
                        picture.setPtSpecial(iceJson.getValue("/result/homePage/"+i+"/ptSpecial"));
                        picture.setPtUrl(iceJson.getValue("/result/homePage/"+i+"/ptUrl"));
                        picture.setPtIsfree(iceJson.getValue("/result/homePage/"+i+"/ptIsfree"));
                        pictureList.add(picture);
                    }
                    Message msg=new Message();
                    // Code 46 carries the List<SlidingPictureModel>, which may be null.
                    msg.what=46;
                    msg.obj=pictureList;
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    // The error message keeps the usual code 1 and msg text, and adds arg1 46 to
                    // mark its origin.
                    msg.arg1=46;
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(null);
    }

    /**
     * 根据车位查询路边停车费用
     * @param userId
     * @param token
     * @param seatCode 车位编号
     * @param parkTime 停车时长
     * @param mHandler
     */
    public void getRoadsideMoney(String userId, String token, String seatCode, String parkTime,
                                 Handler mHandler) {
        // Asks the fee for a roadside seat and a parking duration, both passed through as strings.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel seatCodeParam=new ICEParameterModel("seatCode", seatCode);
        ICEParameterModel parkTimeParam=new ICEParameterModel("parkTime", parkTime);

        params.add(userParam);
        params.add(tokenParam);
        params.add(seatCodeParam);
        params.add(parkTimeParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_MONEY_BY_SEAT="http://api.parkservice.example:8080/park_service/member/queryMoneyBySeat.json";
                ICEJson iceJson=HttpTool.callToGet(URL_QUERY_MONEY_BY_SEAT,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    Message msg=new Message();
                    msg.what=55;
                    // Success sends code 55 carrying the raw /result value, unparsed. Code 3 then
                    // follows it, as it does after an error.
                    msg.obj=iceJson.getValue("/result");
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
                // Code 3 follows every non-null reply, after either 55 or 1, as a completion
                // signal.
                handler.sendEmptyMessage(3);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 验证码登录
     * @param params 登录参数
     * @param mHandler
     */
    public void newLogin(List<ICEParameterModel> params, Handler mHandler) {
        // Verification-code login with a parameter list the caller builds. Its order and keys are
        // whatever the caller supplies.
        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // POSTs to the same endpoint as loginToCertify, but reports success as code 54
                // with the raw /result value.
                ICEJson iceJson=HttpTool.callToPost(URL_LOGIN_CERTIFY,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    Message msg=new Message();
                    msg.what=54;
                    msg.obj=iceJson.getValue("/result");
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 组装非空的用户信息参数
     *
     * @param userId 用户ID
     * @param memberName 真实姓名
     * @param memberNick 昵称
     * @param memberPid 身份证号码
     * @param memberGender 性别
     * */

    private static HashMap<String, String> getParams(String userId, String token, String memberName, String memberNick, String memberGender, String memberPid) {
        // Adds a field only when it is not the empty string. For example, a memberNick of ""
        // leaves memberNick out, so updateUserInfo sends just the changed fields. A null value is
        // not equal to "", so it is stored as a null mapping.
        HashMap<String, String> nameValues = new HashMap<String, String>();
        if (!"".equals(userId)) {
            nameValues.put("userid", userId);
        }
        if (!"".equals(token)) {
            nameValues.put("token", token);
        }
        if (!"".equals(memberName)) {
            nameValues.put("memberName", memberName);
        }
        if (!"".equals(memberNick)) {
            nameValues.put("memberNick", memberNick);
        }
        if (!"".equals(memberGender)) {
            nameValues.put("memberGender", memberGender);
        }
        if (!"".equals(memberPid)) {
            nameValues.put("memberPid", memberPid);
        }
        return nameValues;
    }

    /**
     * 修改用户信息
     *
     * @param userId 用户ID
     * @param token
     * @param memberName 真实姓名
     * @param memberNick 昵称
     * @param memberPid 身份证
     * @param memberGender 性别
     * @param mHandler 回调
     * */
    public static void updateUserInfo(String userId, String token, String memberName, String memberNick, String memberGender, String memberPid, final Handler mHandler) {
        // tempParams is kept final because the same map is returned to the Handler on success,
        // telling the caller exactly which fields were sent.
        final HashMap<String, String> tempParams = getParams(userId, token, memberName, memberNick, memberGender, memberPid);
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        // HashMap iteration order is unspecified, so the request parameters come out in no fixed
        // order. The server has to read them by name.
        for (Map.Entry<String, String> map : tempParams.entrySet()) {
            ICEParameterModel paramsModel = new ICEParameterModel(map.getKey(), map.getValue());
            params.add(paramsModel);
        }

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {

                // Uses the raw ICEHttpHelper path with the address written inline, not through a
                // constant.
                String result = ICEHttpHelper.executeHttpGet("http://api.parkservice.example:8080/park_service/member/updateMemberInfo.json", params, 5000);
                if (result == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(result);

                Message msg = new Message();
                // If parsing yields null, the Message is sent untouched with its default what of
                // 0, the same code used for no response.
                if (jsonObject != null) {
                    if ("0".equals(jsonObject.getString("flag"))) {
                        msg.what = 24;
                        // Code 24 returns the map of submitted fields, not a server echo. The
                        // caller can apply those values to its local profile.
                        msg.obj = tempParams;
                    } else {
                        msg.what = 1;
                        msg.obj = jsonObject.getString("msg");
                    }
                }
                handler.sendMessage(msg);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**获取停车专题列表*/
    public void getSpecialTopicList(Handler mHandler){
        // Parking topic list, requested without parameters; startICEThread is given null below.
        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_PARKING_TOPIC="http://api.parkservice.example:8080/park_service/nonMember/queryParkingTopic.json";
                ICEJson iceJson=HttpTool.callToGet(URL_QUERY_PARKING_TOPIC,params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                if ("0".equals(iceJson.getValue("/flag"))) {
                    List<PromotionSubject> subjectList=null;
                    // The topic count is read from the array path. subjectList stays null when the
                    // count is zero.
                    int len=iceJson.getValueToInt("/result/parkingTopic");
                    for (int i = 0; i < len; ++i) {
                        if (subjectList == null) {
                            subjectList = new ArrayList<PromotionSubject>();
                        }
                        PromotionSubject subject = new PromotionSubject();
                        subject.setPhotoPath(iceJson.getValue("/result/parkingTopic/" + i + "/photo/photoPath"));
                        subject.setPtContent(iceJson.getValue("/result/parkingTopic/" + i + "/ptContent"));
                        subject.setPtId(iceJson.getValue("/result/parkingTopic/" + i + "/ptId"));
                        subject.setPtSpecial(iceJson.getValue("/result/parkingTopic/" + i + "/ptSpecial"));
                        subject.setPtStatus(iceJson.getValue("/result/parkingTopic/" + i + "/ptStatus"));
                        subject.setPtTitle(iceJson.getValue("/result/parkingTopic/" + i + "/ptTitle"));
                        subject.setPtUrl(iceJson.getValue("/result/parkingTopic/" + i + "/ptUrl"));
                        // The server's ptAddtime is stored with setDate, and the photo path again
                        // comes from the nested photo object.
                        subject.setDate(iceJson.getValue("/result/parkingTopic/" + i + "/ptAddtime"));
                        subject.setPtIsfree(iceJson.getValue("/result/parkingTopic/" + i + "/ptIsfree"));
                        subjectList.add(subject);
                    }
                    Message msg = new Message();
                    // Code 45 carries the List<PromotionSubject>, which may be null.
                    msg.what = 45;
                    msg.obj = subjectList;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }

            }
        });
        ICEThreadModel.startICEThread(null);
    }

    /**
     * 根据专题ID查询商家
     *
     * @param ptId 专题ID
     * @param mHandler
     * */
    public void getStorefrontList(String ptId, Handler mHandler) {
        // Stores belonging to one topic, selected by ptId alone with no member identity.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel paramsModel = new ICEParameterModel("ptId", ptId);
        params.add(paramsModel);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_PARKING_STORE="http://api.parkservice.example:8080/park_service/nonMember/queryParkingStore.json";
                ICEJson icejson = HttpTool.callToGet(URL_QUERY_PARKING_STORE, params);
                if (icejson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                if ("0".equals(icejson.getValue("/flag"))) {
                    List<StorefrontModel> storeFrontList = null;
                    int num = icejson.getValueToInt("/result/parkingStore");
                    for(int i = 0; i < num; i++){
                        if (storeFrontList == null) {
                            storeFrontList = new ArrayList<StorefrontModel>();
                        }
                        StorefrontModel model = new StorefrontModel();
                        // psRemark is stored as the model's content, and the photo path comes from
                        // each store's nested photo object.
                        model.setContent(icejson.getValue("/result/parkingStore/" + i + "/psRemark"));
                        model.setPhotoPath(icejson.getValue("/result/parkingStore/" + i + "/photo/photoPath"));
                        model.setPsAddtime(icejson.getValue("/result/parkingStore/" + i + "/psAddtime"));
                        model.setPsId(icejson.getValue("/result/parkingStore/" + i + "/psId"));
                        model.setPsPtid(icejson.getValue("/result/parkingStore/" + i + "/psPtid"));
                        model.setPsTitle(icejson.getValue("/result/parkingStore/" + i + "/psTitle"));
                        model.setPsUrl(icejson.getValue("/result/parkingStore/" + i + "/psUrl"));
                        // The score is read as an int, and latitude and longitude as doubles, so
                        // map code gets numbers rather than strings.
                        model.setScore(icejson.getValueToInt("/result/parkingStore/" + i + "/psScore"));
                        model.setLat(icejson.getValueToDouble("/result/parkingStore/" + i + "/psLat"));
                        model.setLng(icejson.getValueToDouble("/result/parkingStore/" + i + "/psLng"));
                        storeFrontList.add(model);
                    }

                    Message msg=new Message();
                    // Code 47 carries the List<StorefrontModel>, which may be null.
                    msg.what=47;
                    msg.obj=storeFrontList;
                    handler.sendMessage(msg);
                }else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = icejson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 查询停车场预约时段和车位锁列表
     *
     * @param userId 用户ID
     * @param token
     * @param parkId 停车场ID
     * @param mHandler 回调
     */
    public void getReservationData(String userId, String token, String parkId, Handler mHandler) {
        // The same five parameters serve two requests: reservation periods, then space locks. The
        // fixed count "500" with start "0" fetches a single large first page.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam = new ICEParameterModel("token", token);
        ICEParameterModel parkIdParam = new ICEParameterModel("parkId", parkId);
        ICEParameterModel countParam = new ICEParameterModel("count", "500");
        ICEParameterModel startParam = new ICEParameterModel("start", "0");

        params.add(userParam);
        params.add(tokenParam);
        params.add(parkIdParam);
        params.add(countParam);
        params.add(startParam);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Built up across both requests. Whichever part fails to load is simply left unset
                // on the model.
                ReservationDataModel reservation = new ReservationDataModel();
                final String URL_QUERY_APPOINTMENT_LIST = "http://api.parkservice.example:8080/park_service/member/queryAppointmentList.json";
                // The first request fetches the bookable time periods and their prices.
                ICEJson iceJson = HttpTool.callToGet(URL_QUERY_APPOINTMENT_LIST, params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // A non-"0" flag here sends no error message. Execution goes straight on to the
                // lock request, and times is left unset on the model.
                if ("0".equals(iceJson.getValue("/flag"))) {
                    List<ReservationTimeModel> times = null;
                    int len = iceJson.getValueToInt("/result/appointList");
                    if (len > 0) {
                        times = new ArrayList<ReservationTimeModel>();
                        for (int i = 0; i < len; i++) {
                            ReservationTimeModel time = new ReservationTimeModel();
                            time.setAppointId(iceJson.getValue("/result/appointList/" + i + "/appointId"));
                            time.setAppointTime(iceJson.getValue("/result/appointList/" + i + "/appointTime"));
                            time.setAppointPrice(iceJson.getValue("/result/appointList/" + i + "/appointPrice"));
                            times.add(time);
                        }
                    }
                    // times is null when the list was empty, so the caller must handle a null list
                    // as well as missing data.
                    reservation.setTimes(times);
                }
                final String URL_GET_LOCK_LIST = "http://api.parkservice.example:8080/park_service/member/getLockList.json";
                // The same params list is reused unchanged for the lock list. Nothing is added to
                // or removed from it between the two calls.
                ICEJson lockJson = HttpTool.callToGet(URL_GET_LOCK_LIST, params);
                if (lockJson == null) {
                    // A null lock reply aborts with code 0 even though the periods may have
                    // loaded. In that case the partly filled model is never delivered.
                    handler.sendEmptyMessage(0);
                    return;
                }
                if ("0".equals(lockJson.getValue("/flag"))) {
                    List<ReservationSpacesModel> spaces = null;
                    int len = lockJson.getValueToInt("/result/lockList");
                    if (len > 0) {
                        spaces = new ArrayList<ReservationSpacesModel>();
                        for (int i = 0; i < len; i++) {
                            ReservationSpacesModel space = new ReservationSpacesModel();
                            space.setLockFlag(lockJson.getValue("/result/lockList/" + i + "/lockFlag"));
                            space.setLockId(lockJson.getValue("/result/lockList/" + i + "/lockId"));
                            space.setLockUtime(lockJson.getValue("/result/lockList/" + i + "/lockUtime"));
                            space.setLockCode(lockJson.getValue("/result/lockList/" + i + "/lockCode"));
                            space.setLockStatus(lockJson.getValue("/result/lockList/" + i + "/lockStatus"));
                            space.setLockParkcode(lockJson.getValue("/result/lockList/" + i + "/lockParkcode"));
                            space.setLockSeatcode(lockJson.getValue("/result/lockList/" + i + "/lockSeatcode"));
                            space.setLockNo(lockJson.getValue("/result/lockList/" + i + "/lockNo"));
                            spaces.add(space);
                        }
                    }
                    // The lock list is stored through the setter named setSpacees, and stays null
                    // when the list is empty.
                    reservation.setSpacees(spaces);
                }
                Message msg = new Message();
                // Code 11 is sent whenever both requests returned something. Server-side errors
                // never appear as code 1 here; they only leave fields unset.
                msg.what = 11;
                msg.obj = reservation;
                handler.sendMessage(msg);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 锁车位
     *
     * @param userId 用户ID
     * @param token
     * @param lockAp 预约信息
     * @param appointPrice 预约金额
     * @param appointPretimeParam 停车时长
     * @param mHandler 回调
     */
    public void setReservationPark(String userId, String token, String lockAp, float appointPrice,int appointPretimeParam,
                                   Handler mHandler) {
        // Books a space: lockAp carries the booking data, and the price and duration are converted
        // to text.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token",token);
        ICEParameterModel lockApParam=new ICEParameterModel("lockAp",lockAp); //预约信息
        // The cast to int drops the fraction before the price is turned into text. For example,
        // 12.9f is sent as "12" and 0.5f as "0".
        ICEParameterModel appointPriceParam=new ICEParameterModel("appointPrice",(int)appointPrice+""); //预约金额
        // The duration int is sent as decimal text, so 60 becomes "60".
        ICEParameterModel appointPretimeP=new ICEParameterModel("appointPretime",appointPretimeParam+""); //停车时长

        params.add(userParam);
        params.add(tokenParam);
        params.add(lockApParam);
        params.add(appointPriceParam);
        params.add(appointPretimeP);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_APPOIN_LOCK_BY_AP ="http://api.parkservice.example:8080/park_service/member/appointLockByAp.json";
                ICEJson iceJson = HttpTool.callToGet(URL_APPOIN_LOCK_BY_AP,params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){

                    // Success is code 13 with no payload. The caller refreshes bookings itself,
                    // for example through getMyReservation.
                    handler.sendEmptyMessage(13);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }


    /**
     * 增加收藏
     * @param userId 用户ID
     * @param parkId 停车场ID
     * @param mHandler Handler
     */
    public void addCollect(String userId, String token, String parkId,
                                          Handler mHandler) {
        // Adds a park to the member's favourites by parkid.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();

        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel parkidParam=new ICEParameterModel("parkid", parkId);

        params.add(userParam);
        params.add(tokenParam);
        params.add(parkidParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_ADD_MEMBER_COLLECT="http://api.parkservice.example:8080/park_service/member/addMemberCollect.json";
                ICEJson iceJson=HttpTool.callToGet(URL_ADD_MEMBER_COLLECT,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // Code 7 is the success code for both adding and removing a favourite, so the
                    // caller has to remember which operation it started.
                    handler.sendEmptyMessage(7);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 删除收藏
     * @param userId 用户ID
     * @param parkId 停车场ID
     * @param mHandler Handler
     */
    public void deleteCollect(String userId, String token, String parkId,
                                          Handler mHandler) {
        // Removes a park from favourites, using the same three keys as addCollect.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();

        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);
        ICEParameterModel parkidParam=new ICEParameterModel("parkid", parkId);

        params.add(userParam);
        params.add(tokenParam);
        params.add(parkidParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_REMOVE_MEMBER_COLLECT="http://api.parkservice.example:8080/park_service/member/removeMemberCollect.json";
                ICEJson iceJson=HttpTool.callToGet(URL_REMOVE_MEMBER_COLLECT,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // The same code 7 as addCollect, with no payload.
                    handler.sendEmptyMessage(7);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 获取用户红包信息
     *
     * @param userId 用户ID
     * */
    public static void getUserCoupons(String userId, String token,
                                         final Handler mHandler){
        // Lists coupons for the member through the raw ICEHttpHelper path, parsing the reply with
        // fastjson.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ArrayList<RedpacketModel> redpacketList=new ArrayList<RedpacketModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid",userId);
		// Despite its variable name, carNoParam carries the token under the key token.
		ICEParameterModel carNoParam=new ICEParameterModel("token", token);
        // cdFlag is always sent as "0"; callers have no way to ask for another value.
        ICEParameterModel cdFlagParam=new ICEParameterModel("cdFlag","0");

        params.add(userParam);
		params.add(carNoParam);
        params.add(cdFlagParam);

        ICEThreadModel ICEThreadModel =new ICEThreadModel(mHandler);

        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_COUPON_LIST="http://api.parkservice.example:8080/park_service/member/queryCouponList.json";
                String result=ICEHttpHelper.executeHttpGet(URL_QUERY_COUPON_LIST,params, 5000);
                if (result == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
				
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject != null) {
                    if ("0".equals(jsonObject.getString("flag"))) {
                    	JSONObject jsons = jsonObject.getJSONObject("result");
		                // The cdList array inside result is re-serialised and bound straight to
		                // RedpacketModel[].
		                RedpacketModel[] rps = JSON.parseObject(jsons.getJSONArray("cdList").toJSONString(), RedpacketModel[].class);
		                if (rps != null && rps.length > 0) {
		                	redpacketList.addAll(Arrays.asList(rps));
		                	// Code 18 carries the filled list. A successful but empty cdList gives
		                	// code 33, the same empty code the card query uses.
		                	handler.obtainMessage(18,redpacketList).sendToTarget();
		                } else {
		                    handler.sendEmptyMessage(33);
		                }
                    } else {
                    	handler.obtainMessage(1, jsonObject.getString("msg")).sendToTarget();
                    }
                } else {
                	// This method reports a null parse as code 102, while its sibling methods use
                	// 0.
                	handler.sendEmptyMessage(102);
                }
				
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**支付宝充值*/
    public void getPayAli(String buyMoney,
                          Handler mHandler){
        // Short Alipay overload: it sends only amt, with no userid or token, to a different
        // payment endpoint.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();

        ICEParameterModel amountParam=new ICEParameterModel("amt", buyMoney);

        params.add(amountParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_PAY_ALI="http://api.parkservice.example:8080/park_service/zpay/alipay.json";
                ICEJson iceJson=HttpTool.callToGet(URL_PAY_ALI,params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // Copies the same /result fields as the member overload and reuses code 27, so a
                // single Handler path can serve both overloads.
                if("0".equals(iceJson.getValue("/flag"))){
                    PayAliModel payAli=new PayAliModel();
                    payAli.setPublicKey(iceJson.getValue("/result/publicKey"));//公钥
                    payAli.setPrivateKey(iceJson.getValue("/result/privateKey"));//私钥
                    payAli.setSubject(iceJson.getValue("/result/subject"));//商品名称
                    payAli.setPartner(iceJson.getValue("/result/partner"));//商家号
                    payAli.setSeller(iceJson.getValue("/result/seller"));//卖家支付宝账号
                    payAli.setNotifyUrl(iceJson.getValue("/result/notifyUrl"));//通知地址
                    payAli.setOutTradeNo(iceJson.getValue("/result/outTradeNo"));//交易号
                    Message msg=new Message();
                    msg.what=27;
                    msg.obj=payAli;
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**微信*/
    public void getPayWx(String buyMoney, String productName,
                         Handler mHandler){
        // Short WeChat overload: it sends only amt and a caller-chosen productName, with no member
        // identity.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();

        ICEParameterModel amountParam=new ICEParameterModel("amt", buyMoney);
        ICEParameterModel productNameParam=new ICEParameterModel("productName", productName);

        params.add(amountParam);
        params.add(productNameParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_PAY_WX="http://api.parkservice.example:8080/park_service/zpay/tenpay.json";
                ICEJson iceJson=HttpTool.callToGet(URL_PAY_WX,params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // Fills PayWxModel from the same /result keys as the member overload and reports
                // it with the same code 28.
                if("0".equals(iceJson.getValue("/flag"))){
                    PayWxModel payWx=new PayWxModel();
                    payWx.setAppId(iceJson.getValue("/result/appId"));
                    payWx.setPrepayId(iceJson.getValue("/result/prepayId"));
                    payWx.setNonceStr(iceJson.getValue("/result/nonceStr"));
                    payWx.setTimeStamp(iceJson.getValue("/result/timeStamp"));
                    payWx.setPartnerId(iceJson.getValue("/result/partnerId"));
                    payWx.setPackages(iceJson.getValue("/result/package"));
                    payWx.setSign(iceJson.getValue("/result/sign"));
                    payWx.setOutTradeNo(iceJson.getValue("/result/outTradeNo"));
                    Message msg=new Message();
                    msg.what=28;
                    msg.obj=payWx;
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 查询路边停车信息
     * @param userId 用户ID
     * @param token
     * @param memberPhone 手机号码
     * @param mHandler Handler
     */
    public void getRoadsideInfomation(String userId, String token, String memberPhone,
                                      Handler mHandler) {
        // Roadside purchase status, looked up by userid, token and memberPhone.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam = new ICEParameterModel("token",token);
        ICEParameterModel memberPhoneParam=new ICEParameterModel("memberPhone",memberPhone); //手机号
        params.add(userParam);
        params.add(tokenParam);
        params.add(memberPhoneParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_BUY_PARKINFO="http://api.parkservice.example:8080/park_service/member/queryBuyParkInfo.json";
                ICEJson iceJson=HttpTool.callToGet(URL_QUERY_BUY_PARKINFO,params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    RoadsideModel roadside=null;
                    // A buyRenew of "-1" means no current purchase. In that case no model is
                    // built, and code 57 carries null.
                    if(!"-1".equals(iceJson.getValue("/result/buyRenew"))) {
                        roadside=new RoadsideModel();
                        roadside.setAuto(iceJson.getValue("/result/buyRenew"));
                        roadside.setCarno(iceJson.getValue("/result/buyCarno"));
                        // The money is read as a float, and the bought time and the remaining time
                        // as ints. The seat code is stored with setNo and the renew flag with
                        // setAuto.
                        roadside.setMoney(iceJson.getValueToFloat("/result/buyMoney"));
                        roadside.setNo(iceJson.getValue("/result/buySeatcode"));
                        roadside.setSumTime(iceJson.getValueToInt("/result/buyParktime"));
                        roadside.setTime(iceJson.getValueToInt("/result/remainTime"));
                    }
                    Message msg=new Message();
                    msg.what=57;
                    msg.obj=roadside;
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
                // Code 3 follows every non-null reply, after either 57 or 1.
                handler.sendEmptyMessage(3);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 查询路边停车信息
     *
     * @param userId         用户ID
     * @param token
     * @param memberPhone 手机号码
     * @param mHandler    Handler
     */
    public void getRoadsideInfo(String userId, String token, String memberPhone,
                                Handler mHandler) {
        // Sends the same request, parses it the same way and uses the same codes (57 then 3) as
        // getRoadsideInfomation. Either method can be called.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam = new ICEParameterModel("token", token);
        ICEParameterModel memberPhoneParam = new ICEParameterModel("memberPhone", memberPhone); //手机号
        params.add(userParam);
        params.add(tokenParam);
        params.add(memberPhoneParam);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_BUY_PARKINFO = "http://api.parkservice.example:8080/park_service/member/queryBuyParkInfo.json";
                ICEJson iceJson = HttpTool.callToGet(URL_QUERY_BUY_PARKINFO, params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                if ("0".equals(iceJson.getValue("/flag"))) {
                    RoadsideModel roadside = null;
                    // A buyRenew of "-1" leaves roadside null, so code 57 then means there is no
                    // active purchase.
                    if (!"-1".equals(iceJson.getValue("/result/buyRenew"))) {
                        roadside = new RoadsideModel();
                        roadside.setAuto(iceJson.getValue("/result/buyRenew"));
                        roadside.setCarno(iceJson.getValue("/result/buyCarno"));
                        roadside.setMoney(iceJson.getValueToFloat("/result/buyMoney"));
                        roadside.setNo(iceJson.getValue("/result/buySeatcode"));
                        roadside.setSumTime(iceJson.getValueToInt("/result/buyParktime"));
                        roadside.setTime(iceJson.getValueToInt("/result/remainTime"));
                    }
                    Message msg = new Message();
                    msg.what = 57;
                    msg.obj = roadside;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
                // Code 3 is sent after every non-null reply here as well.
                handler.sendEmptyMessage(3);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 查询我的预约
     * @param userId
     * @param token
     * @param mHandler
     */
    public void getMyReservation(String userId, String token, Handler mHandler) {
        // Lists the member's current bookings.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam = new ICEParameterModel("token", token);
        params.add(userParam);
        params.add(tokenParam);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_APPOIN_INFO = "http://api.parkservice.example:8080/park_service/member/queryAppoinInfo.json";
                ICEJson iceJson = HttpTool.callToGet(URL_QUERY_APPOIN_INFO, params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                if ("0".equals(iceJson.getValue("/flag"))) {
                    List<MyReservationModel> reservationList = null;
                    // The booking count comes from the array path. reservationList stays null when
                    // it is zero.
                    int len = iceJson.getValueToInt("/result/lockFixList");
                    if (len > 0) {
                        reservationList = new ArrayList<MyReservationModel>();
                        for (int i = 0; i < len; i++) {
                            MyReservationModel reservation = new MyReservationModel();
                            reservation.setPhotoPath(iceJson.getValue("/result/lockFixList/" + i + "/photo/photoPath"));
                            reservation.setParkName(iceJson.getValue("/result/lockFixList/" + i + "/parkName"));
                            reservation.setFixLockcode(iceJson.getValue("/result/lockFixList/" + i + "/fixLockcode"));
                            // The prepaid amount is a float and the remaining time an int. The
                            // photo comes from each entry's nested photo object.
                            reservation.setFixPreamt(iceJson.getValueToFloat("/result/lockFixList/" + i + "/fixPreamt"));
                            reservation.setFixRemainingtime(iceJson.getValueToInt("/result/lockFixList/" + i + "/fixRemainingtime"));
                            reservation.setLockFlag(iceJson.getValue("/result/lockFixList/" + i + "/lockFlag"));
                            reservationList.add(reservation);
                        }
                    }
                    Message msg = new Message();
                    // Code 12 carries the List<MyReservationModel>, or null when there are no
                    // bookings.
                    msg.what = 12;
                    msg.obj = reservationList;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 切换车位锁状态
     * @param userId
     * @param token
     * @param lockFlag 锁状态
     * @param lockCode 车位锁编号
     * @param mHandler
     */
    public void setLockedStatus(String userId, String token, String lockFlag, String lockCode, Handler mHandler) {
        // Sends lockFlag and lockCode as the third and fourth parameters. The listener relies on
        // that position when it reads the reply.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam = new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam = new ICEParameterModel("token", token);
        ICEParameterModel lockFlagParam = new ICEParameterModel("lockFlag", lockFlag);
        ICEParameterModel lockCodeParam = new ICEParameterModel("lockCode", lockCode);
        params.add(userParam);
        params.add(tokenParam);
        params.add(lockFlagParam);
        params.add(lockCodeParam);

        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_SWITCH_LOCK = "http://api.parkservice.example:8080/park_service/member/switchLock.json";
                ICEJson iceJson = HttpTool.callToGet(URL_SWITCH_LOCK, params);
                if (iceJson == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // params.get(2) is the lockFlag entry only because it was the third one added
                // above, so reordering the adds changes which value is tested. For example,
                // lockFlag "0" returns /result/userAmt, while "1" returns "".
                if ("0".equals(iceJson.getValue("/flag"))) {
                    // lockFlag 为 "0" 时返回扣费金额
                    String userAmt = "0".equals(params.get(2).getValue()) ? iceJson.getValue("/result/userAmt") : "";
                    Message msg = new Message();
                    msg.what = 16;
                    // Code 16 always carries a String: the charged amount when lockFlag was "0",
                    // otherwise "".
                    msg.obj = userAmt;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 路边停车余额支付
     * @param userId
     * @param token
     * @param carNo 车牌号
     * @param money 钱数
     * @param phoneNum
     * @param renew
     * @param mHandler
     */
    public void payRoadsideMoney(String userId, String token, String carNo, String money,String phoneNum,String seatCode,
                                                 String parkTime,String renew, Handler mHandler) {
        // This endpoint uses the keys carNo and phone, while other calls here use carno and
        // memberPhone. Copying parameters between methods means renaming the keys too.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token",token);
        ICEParameterModel carnoParam=new ICEParameterModel("carNo",carNo); //车牌号
        ICEParameterModel buyMoneyParam=new ICEParameterModel("buyMoney",money); //钱数
        ICEParameterModel memberPhoneParam=new ICEParameterModel("phone",phoneNum); //手机号
        ICEParameterModel seatCodeParam=new ICEParameterModel("seatCode",seatCode);
        ICEParameterModel parkTimeParam=new ICEParameterModel("parkTime",parkTime);
        ICEParameterModel isRenewParam=new ICEParameterModel("isRenew",renew);

        params.add(userParam);
        params.add(tokenParam);
        params.add(carnoParam);
        params.add(buyMoneyParam);
        params.add(memberPhoneParam);
        params.add(seatCodeParam);
        params.add(parkTimeParam);
        params.add(isRenewParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_BUY_PARK_TIME="http://api.parkservice.example:8080/park_service/member/buyParkTime.json";
                ICEJson iceJson=HttpTool.callToGet(URL_BUY_PARK_TIME,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // Success is code 56 with no payload. No completion code 3 follows here,
                    // unlike the roadside query methods.
                    handler.sendEmptyMessage(56);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 路边自动续费
     * @param userId
     * @param token
     * @param carno 车牌号
     * @param phone 手机号
     * @param isRenew 是否续费
     * @param mHandler
     */
    public void payRoadsideAuto(String userId, String token, String carno, String phone,String isRenew,
                                Handler mHandler) {
        // Turns roadside auto-renewal on or off with isRenew. Here the phone is sent as
        // memberPhone and the plate as carNo.
        final List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token",token);
        ICEParameterModel carNoParam=new ICEParameterModel("carNo",carno); //车牌号
        ICEParameterModel memberPhoneP=new ICEParameterModel("memberPhone",phone); //手机号
        ICEParameterModel isRenewParam=new ICEParameterModel("isRenew",isRenew);

        params.add(userParam);
        params.add(tokenParam);
        params.add(carNoParam);
        params.add(memberPhoneP);
        params.add(isRenewParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_IS_AUTOMATIC_RENEW="http://api.parkservice.example:8080/park_service/member/isAutomaticRenew.json";
                ICEJson iceJson=HttpTool.callToGet(URL_IS_AUTOMATIC_RENEW,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // Success is code 58. Code 3 is then sent after either outcome.
                    handler.sendEmptyMessage(58);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
                handler.sendEmptyMessage(3);
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * 路边余额查询
     * @param userId
     * @param token
     * @param mHandler
     */
    public void getBalanceExtra(String userId, String token, Handler mHandler) {
        // Same balance request as getBalance, but it finishes with code 59 instead of 3. A screen
        // can therefore tell which refresh finished.
        final List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("userid", userId);
        ICEParameterModel tokenParam=new ICEParameterModel("token", token);

        params.add(userParam);
        params.add(tokenParam);

        ICEThreadModel ICEThreadModel=new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_BALANCE="http://api.parkservice.example:8080/park_service/member/queryBalance.json";
                ICEJson iceJson=HttpTool.callToGet(URL_BALANCE,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // On success the balance is written straight into Cache.getUser(), and no
                    // message carries the value itself.
                    float balance=iceJson.getValueToFloat("/result/balance");
                    Cache.getUser().setMemberBalance(balance);
                }else{
                    Message messgae=new Message();
                    messgae.what=1;
                    messgae.obj=iceJson.getValue("/msg");
                    handler.sendMessage(messgae);
                }
                // Code 59 is sent after every non-null reply, including after the code-1 error.
                handler.sendEmptyMessage(59);
            }
        });
        ICEThreadModel.startICEThread(params);
    }
/**
 * 商家评论
 * @param params
 * @param mHandler
 */
public static void addReview(final List<ICEParameterModel> params,final Handler mHandler){
    // Posts a store review with a parameter list the caller supplies. The method adds nothing to
    // it.
    ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
    ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
        @Override
        public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
            final String URL_ADD_REMARK="http://api.parkservice.example:8080/park_service/member/addRemark.json";
            // This is one of the POST calls, like the login methods. The review endpoint is not
            // called with GET here.
            ICEJson iceJson=HttpTool.callToPost(URL_ADD_REMARK,params);
            if(iceJson==null){
                handler.sendEmptyMessage(0);
                return;
            }
            if("0".equals(iceJson.getValue("/flag"))){
                Message msg=new Message();
                // Success is code 49 with no obj.
                msg.what=49;
                handler.sendMessage(msg);
            }else{
                Message msg=new Message();
                msg.what=1;
                msg.obj=iceJson.getValue("/msg");
                handler.sendMessage(msg);
            }
        }
    });
    ICEThreadModel.startICEThread(params);
}
    /**
     * 商家评论数据
     * @param params
     * @param mHandler
     * */
    public static void getReviewList(final List<ICEParameterModel> params,final Handler mHandler){
        // Loads a store's three aggregate scores, its status and its individual remarks, using
        // parameters the caller supplies.
        ICEThreadModel ICEThreadModel = new ICEThreadModel(mHandler);
        ICEThreadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                final String URL_QUERY_REMARKLIST="http://api.parkservice.example:8080/park_service/member/queryRemarkList.json";
                ICEJson iceJson=HttpTool.callToGet(URL_QUERY_REMARKLIST,params);
                if(iceJson==null){
                    handler.sendEmptyMessage(0);
                    return;
                }
                if("0".equals(iceJson.getValue("/flag"))){
                    // The three aggregate scores are floats, and the status is kept as a string.
                    ReviewModel review=new ReviewModel();
                    review.setScore1(iceJson.getValueToFloat("/result/score1"));
                    review.setScore2(iceJson.getValueToFloat("/result/score2"));
                    review.setScore3(iceJson.getValueToFloat("/result/score3"));
                    review.setStatus(iceJson.getValue("/result/status"));
                    // A list is always created, but it is attached only when remarks is non-empty.
                    // With no remarks the ReviewModel keeps whatever remarks value it starts with.
                    List<RemarkModel> remarks=new ArrayList<RemarkModel>();

                    int len=iceJson.getValueToInt("/result/remarks");
                    if(len>0){
                        for(int i=0;i<len;i++){
                            RemarkModel rm=new RemarkModel();
                            // Author details sit in each remark's nested member object. memberNick
                            // is stored as the remark's member name, next to memberPhone.
                            rm.setMemberPhone(iceJson.getValue("/result/remarks/"+i+"/member/memberPhone"));
                            rm.setRemarkContent(iceJson.getValue("/result/remarks/"+i+"/remarkContent"));
                            // The per-remark scores are ints, while the aggregates above are
                            // floats. remarkTotal stays a string.
                            rm.setRemarkScore1(iceJson.getValueToInt("/result/remarks/"+i+"/remarkScore1"));
                            rm.setRemarkScore2(iceJson.getValueToInt("/result/remarks/"+i+"/remarkScore2"));
                            rm.setRemarkScore3(iceJson.getValueToInt("/result/remarks/"+i+"/remarkScore3"));
                            rm.setRemarkTime(iceJson.getValue("/result/remarks/"+i+"/remarkTime"));
                            rm.setMemberName(iceJson.getValue("/result/remarks/"+i+"/member/memberNick"));
                            rm.setRemarkTotal(iceJson.getValue("/result/remarks/"+i+"/remarkTotal"));
                            remarks.add(rm);
                        }
                        review.setRemarks(remarks);
                    }
                    Message msg=new Message();
                    // Code 50 carries the filled ReviewModel.
                    msg.what=50;
                    msg.obj=review;
                    handler.sendMessage(msg);
                }else{
                    Message msg=new Message();
                    msg.what=1;
                    msg.obj=iceJson.getValue("/msg");
                    handler.sendMessage(msg);
                }
            }
        });
        ICEThreadModel.startICEThread(params);
    }

    /**
     * Message query that does not use a Handler. It builds cust_id, maxid and maxcount, and hands
     * the request to BackgroundServices, which reports through the given RequestCallback.
     */
    public static void QueryMessage(Context context, String cust_id, String maxid, String maxcount, RequestCallback callback) {
        List<ICEParameterModel> paramaters = new ArrayList<ICEParameterModel>();
        ICEParameterModel userParam=new ICEParameterModel("cust_id", cust_id);
        ICEParameterModel loginNameParam=new ICEParameterModel("maxid", maxid);
        ICEParameterModel passwordParam=new ICEParameterModel("maxcount", maxcount);
        paramaters.add(userParam);
        paramaters.add(loginNameParam);
        paramaters.add(passwordParam);

        // The empty anonymous TypeToken subclass lets Gson keep the generic type
        // JsonModel<MessageModel> at runtime, so the reply can be bound to it.
        Type type = new TypeToken<JsonModel<MessageModel>>() {
        }.getType();
        // The transaction number, the parameters and the callback are packed into one Transaction.
        // The empty braces create an anonymous subclass of AbstractRequestCallback that carries
        // the context, the reply type and the caller's callback.
        BackgroundServices.Transaction transaction = new BackgroundServices.Transaction(87103001, paramaters, new AbstractRequestCallback(context, type, callback) {
        });
        // Submits the transaction with the same context. Any result arrives through callback, not
        // through a Message.
        BackgroundServices.requestTransaction(context, transaction);
    }


}
