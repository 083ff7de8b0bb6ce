/*
 * Wraps the server calls for balances, cars, parking fees, monthly cards and valet orders; each
 * builds its parameter list with params and uses one of two delivery paths. The Handler path runs
 * on a new ICEThreadModel thread: it formats the request with HttpToolEx.onRequestFormat, posts
 * it, parses the reply with the shared GSON into the given JsonModel type, checks the first
 * answer's header and hands the answer's data rows to a Reply that builds the Message. The
 * callback path passes either the numeric service id or a payment code, the parameters and a parse
 * type to BackgroundServices. The static GSON is the only shared state.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetModel;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.BestCoupon;
import com.lanlatro.epark.wuzhong.model.BillDetails;
import com.lanlatro.epark.wuzhong.model.BindResult;
import com.lanlatro.epark.wuzhong.model.BuyMemberModel;
import com.lanlatro.epark.wuzhong.model.CalcParkingModel;
import com.lanlatro.epark.wuzhong.model.CanBuyVipModel;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.EntryRecordCarModel;
import com.lanlatro.epark.wuzhong.model.EscapeModel;
import com.lanlatro.epark.wuzhong.model.IsBind;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.model.MemberInfoModel;
import com.lanlatro.epark.wuzhong.model.Mybalance;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.model.PayWxModel;
import com.lanlatro.epark.wuzhong.model.RechargeDetails;
import com.lanlatro.epark.wuzhong.model.RedTrace;
import com.lanlatro.epark.wuzhong.model.RegPromoteModel;
import com.lanlatro.epark.wuzhong.model.ReturnInfoModel;
import com.lanlatro.epark.wuzhong.model.ServerCurrentTime;
import com.lanlatro.epark.wuzhong.model.SubmitParkingProblemModel;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.model.ValetParkingCarLoactionInfoModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingDetailModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingListModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingOrderRecordModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingOrderStatusModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingParkerInfoModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingSiteCommentModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingUnfinishOrderModel;
import com.lanlatro.epark.wuzhong.model.VipModel;
import com.lanlatro.epark.wuzhong.model.json.ALI_PAY_MODEL;
import com.lanlatro.epark.wuzhong.model.json.ANSWERSModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.lanlatro.epark.wuzhong.tool.Tool;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户资产、车辆、停车缴费、月卡及代客泊车请求类
 * Handler 方式：0 无数据或应答无法解析，1 服务器提示(MSG_TEXT)，2 网络异常，其余为各接口的成功码。
 */
public class UserAssetsFunction {

    /** 资产汇总查询(余额) */
    private static final String SERVICE_ID_QUERY_ASSETS_COLLECT = "82204001";
    /** 内部储值资产查询 */
    private static final String SERVICE_ID_QUERY_STORED_VALUE_ASSETS = "82204002";
    /** 客户资产账户查询 */
    private static final String SERVICE_ID_QUERY_ASSETS = "82204003";
    /** 账户资金流水查询 */
    private static final String SERVICE_ID_QUERY_CAPITAL_SERIAL = "82204004";
    /** 充值记录详情查询 */
    private static final String SERVICE_ID_QUERY_RECHARGE_RECORD = "82204005";
    /** 账户充值（支付平台回调执行） */
    private static final String SERVICE_ID_RECHARGE = "82204006";
    /** 账单有误提交 */
    private static final String SERVICE_ID_SUBMIT_BILL_ERROR = "82204007";
    /** 未领取红包查询 */
    private static final String SERVICE_ID_QUERY_NOT_REDPACKETS = "82203007";
    /** 红包活动查询 */
    private static final String SERVICE_ID_QUERY_REDPACKET = "82203008";
    /** 查询车辆信息（与 ShareParkingFunction.queryCarInfos 同一接口） */
    private static final String SERVICE_ID_QUERY_CARS = "82202019";
    /** 添加车辆 */
    private static final String SERVICE_ID_ADD_CAR = "82202020";
    /** 删除车辆（解绑） */
    private static final String SERVICE_ID_DELETE_CAR = "82202021";
    /** 查询车辆绑定状态 */
    private static final String SERVICE_ID_IS_CAR_BIND = "82202022";
    /** 绑定车辆 */
    private static final String SERVICE_ID_BIND_CAR = "82202023";
    /** 车辆锁定/解锁 */
    private static final String SERVICE_ID_LOCK_CAR = "82202024";
    /** 查询最优优惠券 */
    private static final String SERVICE_ID_BEST_COUPON = "82206015";
    /** 注册推广信息查询 */
    private static final String SERVICE_ID_REG_PROMOTE = "82206016";
    /** 查询服务器时间 */
    private static final String SERVICE_ID_CURRENT_TIME = "81001015";
    /** 在场记录查询 */
    private static final String SERVICE_ID_ENTRY_RECORD = "87202015";
    /** 车牌停车信息查询 */
    private static final String SERVICE_ID_PARKING_INFO = "87202016";
    /** 逃逸账单查询 */
    private static final String SERVICE_ID_QUERY_ESCAPE = "87202017";
    /** 停车费计算 */
    private static final String SERVICE_ID_CALC_PARKING_AMT = "87202018";
    /** 逃逸账单余额补缴 */
    private static final String SERVICE_ID_PAY_ESCAPE_BY_BALANCE = "87202019";
    /** 泊位号停车信息查询 */
    private static final String SERVICE_ID_PARKING_INFO_BY_SEAT = "87202020";
    /** 进出场问题反馈（Constant.ServiceId：APP端的意见反馈处理） */
    private static final String SERVICE_ID_PARKING_PROBLEM = "87202013";
    /** 余额缴费下单（Constant.ServiceId：缴费下单） */
    private static final String SERVICE_ID_PAY_PARKING_BY_BALANCE = "87401006";
    /** 单笔订单查询（Constant.ServiceId：单笔订单查询） */
    private static final String SERVICE_ID_QUERY_ORDER = "87401005";
    /** 月卡收费规则查询 */
    private static final String SERVICE_ID_FEES_ROLE = "86101009";
    /** 我的月卡列表 */
    private static final String SERVICE_ID_MEMBER_LIST = "86101010";
    /** 会员卡信息查询 */
    private static final String SERVICE_ID_MEMBER_INFO = "86101011";
    /** 是否可购买月卡 */
    private static final String SERVICE_ID_CAN_BUY_MEMBER = "86101012";
    /** 余额购买/续费月卡 */
    private static final String SERVICE_ID_CARD_RENEW = "86101013";
    /** 购买车辆会员 */
    private static final String SERVICE_ID_BUY_CAR_MEMBER = "86101014";
    /** 代泊站点列表 */
    private static final String SERVICE_ID_VALET_SITE_LIST = "85601001";
    /** 代泊站点详情 */
    private static final String SERVICE_ID_VALET_SITE_INFO = "85601002";
    /** 代泊站点评论 */
    private static final String SERVICE_ID_VALET_SITE_COMMENTS = "85601003";
    /** 代泊下单 */
    private static final String SERVICE_ID_VALET_PLACE_ORDER = "85601004";
    /** 未完成代泊订单 */
    private static final String SERVICE_ID_VALET_UNFINISH_ORDER = "85601005";
    /** 代泊订单状态 */
    private static final String SERVICE_ID_VALET_ORDER_STATUS = "85601006";
    /** 更新代泊订单状态（取消） */
    private static final String SERVICE_ID_VALET_SET_STATUS = "85601007";
    /** 车主请求取车 */
    private static final String SERVICE_ID_VALET_TAKING_CAR = "85601008";
    /** 代泊车辆停放信息 */
    private static final String SERVICE_ID_VALET_CAR_LOCATION = "85601009";
    /** 泊车员信息 */
    private static final String SERVICE_ID_VALET_PARKER_INFO = "85601010";
    /** 代泊订单记录 */
    private static final String SERVICE_ID_VALET_ORDER_RECORD = "85601011";
    /** 代泊订单评价 */
    private static final String SERVICE_ID_VALET_EVALUATION = "85601012";
    /** 代泊费支付（余额不足时返回支付宝订单） */
    private static final String SERVICE_ID_VALET_PAY = "85601013";

    /** 图片字段(Bitmap)是本地缓存，不参与解析 */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Compares the declared type exactly, so only fields typed Bitmap are skipped, both
            // when fromJson parses replies below and when toJson builds the order in recharge.
            return f.getDeclaredClass() == Bitmap.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No class is excluded as a whole; filtering is done per field only.
            return false;
        }
    }).create();

    // ---------------------------------------------------------------- 资产

    /** 资产汇总，what 1314，obj 为 Mybalance（无数据为 null） */
    public static void queryAssetsCollect(String cust_id, String assets_code, String assets_type, Handler handler) {
        // With first(1314, false), an empty data list still sends 1314, with obj null, instead of
        // 0, so the receiver must check obj.
        request(SERVICE_ID_QUERY_ASSETS_COLLECT, params("cust_id", cust_id, "assets_code", assets_code, "assets_type", assets_type),
                new TypeToken<JsonModel<Mybalance>>() {}.getType(), first(1314, false), handler);
    }

    /** 内部储值余额，what 5022，obj 为 Mybalance（fundbal 为 "-1" 表示没有） */
    public static void queryInternalStoredValueAssets(String cust_id, Handler handler) {
        // Same rule as queryAssetsCollect: no rows give 5022 with a null obj.
        request(SERVICE_ID_QUERY_STORED_VALUE_ASSETS, params("cust_id", cust_id),
                new TypeToken<JsonModel<Mybalance>>() {}.getType(), first(5022, false), handler);
    }

    /** 资产账户，what 3，obj 为第一条 AssetModel */
    public static void queryAssetsDetails(String cust_id, String security_account_code, String assets_code, String assets_type,
                                          String maxid, String maxcount, Handler handler) {
        // With first(3, true), no rows make the Reply return null and the Handler gets 0; with
        // several rows only the first is delivered.
        request(SERVICE_ID_QUERY_ASSETS, params("cust_id", cust_id, "security_account_code", security_account_code,
                "assets_code", assets_code, "assets_type", assets_type, "maxid", maxid, "maxcount", maxcount),
                new TypeToken<JsonModel<AssetModel>>() {}.getType(), first(3, true), handler);
    }

    /** 全部资产账户，结果为 List<AssetsModel> */
    public static void getAssetsList(Context context, String cust_id, RequestCallback callback) {
        // The paging values are fixed at maxid "0" and maxcount "10"; this callback path hands the
        // parse type to AbstractRequestCallback instead of using a Reply.
        request(context, SERVICE_ID_QUERY_ASSETS, params("cust_id", cust_id, "maxid", "0", "maxcount", "10"),
                new TypeToken<JsonModel<AssetsModel>>() {}.getType(), callback);
    }

    /** 账户资金流水，结果为 List<TraceEX>；值为 null 的条件不发送 */
    public static void QueryAccountCapitalSerial(Context context, String cust_id, String security_account_code, String assets_code,
                                                 String assets_type, String digital_code, String trade_obj_type, String start_time,
                                                 String end_time, String query_type, String maxid, String maxcount, RequestCallback callback) {
        // Every argument goes through params, so a null such as start_time is left out of the
        // request entirely, while an empty string is still sent.
        request(context, SERVICE_ID_QUERY_CAPITAL_SERIAL, params("cust_id", cust_id, "security_account_code", security_account_code,
                "assets_code", assets_code, "assets_type", assets_type, "digital_code", digital_code, "trade_obj_type", trade_obj_type,
                "start_time", start_time, "end_time", end_time, "query_type", query_type, "maxid", maxid, "maxcount", maxcount),
                new TypeToken<JsonModel<TraceEX>>() {}.getType(), callback);
    }

    /** 账户资金流水（第一页全部类型），what 1315，obj 为 ArrayList<TraceEX> */
    public static void queryAccountCapitalSerial(String cust_id, Handler handler) {
        // Fixed at query_type "0", maxid "0" and maxcount "100"; list(1315) means that no records
        // arrive as 1315 with an empty ArrayList, not as 0.
        request(SERVICE_ID_QUERY_CAPITAL_SERIAL, params("cust_id", cust_id, "query_type", "0", "maxid", "0", "maxcount", "100"),
                new TypeToken<JsonModel<TraceEX>>() {}.getType(), list(1315), handler);
    }

    /** 充值记录详情，what 1316，obj 为 ArrayList<RechargeDetails> */
    public static void quireRechargeRecord(String cust_id, String trade_obj_id, Handler handler) {
        request(SERVICE_ID_QUERY_RECHARGE_RECORD, params("cust_id", cust_id, "trade_obj_id", trade_obj_id),
                new TypeToken<JsonModel<RechargeDetails>>() {}.getType(), list(1316), handler);
    }

    /** 订单详情，what 1317，obj 为 ArrayList<BillDetails> */
    public static void queryOrderListInfoByCust(String cust_id, String trade_obj_id, Handler handler) {
        // Uses the single-order service id with trade_obj_id; like the other list replies, it
        // sends 1317 with an empty list when nothing matches.
        request(SERVICE_ID_QUERY_ORDER, params("cust_id", cust_id, "trade_obj_id", trade_obj_id),
                new TypeToken<JsonModel<BillDetails>>() {}.getType(), list(1317), handler);
    }

    /** 账单有误，what 4027 */
    public static void submitErrorInfo(String trade_obj_type, String trade_obj_id, String problem, String problemDesc, Handler handler) {
        // empty(4027) ignores any data rows, so success depends only on a zero MSG_CODE in the
        // reply header; no cust_id is sent.
        request(SERVICE_ID_SUBMIT_BILL_ERROR, params("trade_obj_type", trade_obj_type, "trade_obj_id", trade_obj_id,
                "problem", problem, "problemDesc", problemDesc),
                new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), empty(4027), handler);
    }

    /** 未领取红包，what 1322，obj 为 ArrayList<RedTrace> */
    public static void queryCustNotRedpackets(String cust_id, Handler handler) {
        // list(1322): no packets arrive as 1322 with an empty list.
        request(SERVICE_ID_QUERY_NOT_REDPACKETS, params("cust_id", cust_id),
                new TypeToken<JsonModel<RedTrace>>() {}.getType(), list(1322), handler);
    }

    /** 红包活动，what 4004，obj 为 ArrayList<RedTrace> */
    public static void queryRedPacket(String cust_id, String assets_type, Handler handler) {
        request(SERVICE_ID_QUERY_REDPACKET, params("cust_id", cust_id, "assets_type", assets_type),
                new TypeToken<JsonModel<RedTrace>>() {}.getType(), list(4004), handler);
    }

    /**
     * 组装充值请求：支付平台订单(ALI_PAY_MODEL)，lbm_param 为支付成功后执行的充值请求报文。
     * 缺少用户、账户或金额时返回 null。
     */
    public static String recharge(String cust_id, String security_account_code, String assets_code, String payment_method,
                                  String password, String amount, String transtime, String transtate, String endtime,
                                  String description, String imei) {
        // Only these three arguments are required, and null or empty in any of them returns null.
        // Other null arguments are dropped by params, so a null password sends no money_password.
        if (TextUtils.isEmpty(cust_id) || TextUtils.isEmpty(security_account_code) || TextUtils.isEmpty(amount)) {
            return null;
        }
        ALI_PAY_MODEL order = new ALI_PAY_MODEL();
        order.setOrder_name(description);
        order.setOrder_describe(description);
        order.setTotal_fee(amount);
        order.setLbm_code("client_order_sync");
        order.setImei(imei);
        // The recharge request is formatted in advance by the same onRequestFormat used for kesb
        // calls and stored as a string inside the order. The names differ from the arguments:
        // password goes out as money_password, amount as transamount and assets_code as
        // asset_code.
        order.setLbm_param(HttpToolEx.onRequestFormat(params("cust_id", cust_id,
                "security_account_code", security_account_code, "payment_method", payment_method,
                "money_password", password, "transamount", amount, "transtime", transtime, "transtate", transtate,
                "endtime", endtime, "description", description, "asset_code", assets_code), SERVICE_ID_RECHARGE));
        // Serialized with the shared GSON, so any Bitmap-typed field in the order is left out of
        // the JSON.
        return GSON.toJson(order);
    }

    /**
     * 充值：payment_method "1" 支付宝(what 27，obj 为订单串)，"2" 微信(what 28，obj 为 PayWxModel)
     */
    public static void recharge(String cust_id, String security_account_code, String assets_code, final String payment_method,
                                String password, String amount, String transtime, String transtate, String endtime,
                                String description, String imei, Handler handler) {
        // The order is built on the caller's thread; when it is null, the 0 message is sent at
        // once and no thread starts.
        final String json = recharge(cust_id, security_account_code, assets_code, payment_method, password, amount,
                transtime, transtate, endtime, description, imei);
        if (json == null) {
            handler.sendEmptyMessage(0);
            return;
        }
        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                // Only "1" selects the Alipay path; any other value, including null or "3", takes
                // the WeChat path.
                boolean ali = "1".equals(payment_method);
                try {
                    // Posts the ready JSON with executePostByClient1 to the payment base address
                    // plus a path chosen by payment method, instead of going through
                    // onRequestFormat like the kesb requests.
                    String result = HttpToolEx.executePostByClient1(json, HttpToolEx.getsPayBase()
                            + (ali ? "AlipayService/AlipayApp" : "WeiXinAppService/WeiXinAppPay"));
                    // A null or empty reply counts as no data.
                    if (TextUtils.isEmpty(result)) {
                        handler.sendEmptyMessage(0);
                        return;
                    }
                    Message msg = new Message();
                    if (ali) {
                        msg.what = 27;
                        msg.obj = result;
                    } else {
                        // The reply text is turned into a PayWxModel only on this path; the Alipay
                        // path passes the raw text on.
                        PayWxModel wxModel = PayWxModel.fromPayReply(result);
                        msg.what = 28;
                        msg.obj = wxModel;
                    }
                    handler.sendMessage(msg);
                } catch (org.json.JSONException e) {
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        // The list is empty because the operation uses the captured json, not its list argument.
        threadModel.startICEThread(new ArrayList<ICEParameterModel>());
    }

    /** 提交充值订单到支付平台：payFlag 1 支付宝(206，结果为订单串)，2 微信(207，结果为 PayWxModel) */
    public static void rechargePay(Context context, String json, int payFlag, RequestCallback callback) {
        // payFlag 1 maps to 206 and every other value to 207; this Transaction carries the JSON
        // string itself rather than a parameter list.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(payFlag == 1 ? 206 : 207, json,
                new AbstractRequestCallback(context, PayWxModel.class, callback) {}));
    }

    // ---------------------------------------------------------------- 车辆

    /** 我的车辆，what 3001，obj 为 ArrayList<CarModel>（无数据为空列表） */
    public static void queryCarInfos(String cust_id, Handler handler) {
        // Paging is fixed at maxid "0" and maxcount "20", and list(3001) means no cars arrive as
        // an empty list.
        request(SERVICE_ID_QUERY_CARS, params("cust_id", cust_id, "maxid", "0", "maxcount", "20"),
                new TypeToken<JsonModel<CarModel>>() {}.getType(), list(3001), handler);
    }

    /** 添加车辆，what 30 */
    public static void addCarInfo(String cust_id, String car_id, String car_type, String driving_license, String car_brand,
                                  String car_model, String car_color, String car_remark, Handler handler) {
        request(SERVICE_ID_ADD_CAR, params("cust_id", cust_id, "car_id", car_id, "car_type", car_type,
                "driving_license", driving_license, "car_brand", car_brand, "car_model", car_model, "car_color", car_color,
                "car_remark", car_remark), new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), empty(30), handler);
    }

    /** 删除车辆，what 31 */
    public static void deleteCarInfo(String cust_id, String car_id, Handler handler) {
        // This Handler overload ignores the returned BindResult rows and only signals 31; the
        // callback overload below delivers them.
        request(SERVICE_ID_DELETE_CAR, params("cust_id", cust_id, "car_id", car_id),
                new TypeToken<JsonModel<BindResult>>() {}.getType(), empty(31), handler);
    }

    /** 解绑车辆，成功时结果为非空 List<BindResult> */
    public static void deleteCarInfo(Context context, String cust_id, String car_id, RequestCallback callback) {
        request(context, SERVICE_ID_DELETE_CAR, params("cust_id", cust_id, "car_id", car_id),
                new TypeToken<JsonModel<BindResult>>() {}.getType(), callback);
    }

    /** 车辆绑定状态，结果为 List<IsBind> */
    public static void isCarBind(Context context, String car_id, String car_type, String cust_id, RequestCallback callback) {
        // The result is parsed with the IsBind type by AbstractRequestCallback; this method only
        // builds the parameters.
        request(context, SERVICE_ID_IS_CAR_BIND, params("car_id", car_id, "car_type", car_type, "cust_id", cust_id),
                new TypeToken<JsonModel<IsBind>>() {}.getType(), callback);
    }

    /** 绑定车辆，成功时结果为非空 List<BindResult> */
    public static void bindCar(Context context, String cust_id, String car_id, String car_type, RequestCallback callback) {
        request(context, SERVICE_ID_BIND_CAR, params("cust_id", cust_id, "car_id", car_id, "car_type", car_type),
                new TypeToken<JsonModel<BindResult>>() {}.getType(), callback);
    }

    /** 锁车 lock_state "1"，解锁 "0" */
    public static void lockCar(Context context, String cust_id, String lock_state, String car_id, String car_type,
                               RequestCallback callback) {
        // lock_state is forwarded unchecked, and a null one is left out of the request.
        request(context, SERVICE_ID_LOCK_CAR, params("cust_id", cust_id, "lock_state", lock_state, "car_id", car_id,
                "car_type", car_type), new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), callback);
    }

    // ---------------------------------------------------------------- 停车缴费

    /** 在场记录，结果为 List<EntryRecordCarModel> */
    public static void queryEntryRecord(Context context, String cust_id, RequestCallback callback) {
        request(context, SERVICE_ID_ENTRY_RECORD, params("cust_id", cust_id),
                new TypeToken<JsonModel<EntryRecordCarModel>>() {}.getType(), callback);
    }

    /** 按车牌查询停车信息，结果为 List<ParkingParkModel> */
    public static void queryParkingInfo(Context context, String car_id, RequestCallback callback) {
        request(context, SERVICE_ID_PARKING_INFO, params("car_id", car_id),
                new TypeToken<JsonModel<ParkingParkModel>>() {}.getType(), callback);
    }

    /** 按泊位号查询停车信息，结果为 List<ParkingParkModel> */
    public static void queryParkingInfoBySeat(Context context, String seat_code, RequestCallback callback) {
        request(context, SERVICE_ID_PARKING_INFO_BY_SEAT, params("seat_code", seat_code),
                new TypeToken<JsonModel<ParkingParkModel>>() {}.getType(), callback);
    }

    /** 逃逸账单，结果为 List<EscapeModel> */
    public static void queryEscapes(Context context, String cust_id, RequestCallback callback) {
        request(context, SERVICE_ID_QUERY_ESCAPE, params("cust_id", cust_id),
                new TypeToken<JsonModel<EscapeModel>>() {}.getType(), callback);
    }

    /** 服务器时间，结果为 List<ServerCurrentTime>（date_time 为 yyyyMMddHHmmss） */
    public static void getCurrentTime(Context context, RequestCallback callback) {
        // params() with no arguments yields an empty parameter list.
        request(context, SERVICE_ID_CURRENT_TIME, params(),
                new TypeToken<JsonModel<ServerCurrentTime>>() {}.getType(), callback);
    }

    /** 停车费计算，结果为 List<CalcParkingModel> */
    public static void calcParkingAmt(Context context, String cust_id, String park_code, String region_code, String intime,
                                      String car_id, String cartype, RequestCallback callback) {
        request(context, SERVICE_ID_CALC_PARKING_AMT, params("cust_id", cust_id, "park_code", park_code,
                "region_code", region_code, "intime", intime, "car_id", car_id, "cartype", cartype),
                new TypeToken<JsonModel<CalcParkingModel>>() {}.getType(), callback);
    }

    /** 最优优惠券（parkamt 单位为分，park_time 为分钟），结果为 List<BestCoupon> */
    public static void getBestCoupon(Context context, String cust_id, String car_id, String parkamt, String park_time,
                                     RequestCallback callback) {
        request(context, SERVICE_ID_BEST_COUPON, params("cust_id", cust_id, "car_id", car_id, "parkamt", parkamt,
                "park_time", park_time), new TypeToken<JsonModel<BestCoupon>>() {}.getType(), callback);
    }

    /** 余额缴纳停车费（同时使用优惠券），成功时结果须为非空列表 */
    public static void payForParkingByBalance(Context context, String cust_id, String serialno, String transamt,
                                              String payment_method, String paid_flag, String coupon_value, String coupon_code,
                                              String discount_amt, RequestCallback callback) {
        // The paid flag, coupon and discount values are passed through as strings, and any null
        // one is omitted.
        request(context, SERVICE_ID_PAY_PARKING_BY_BALANCE, params("cust_id", cust_id, "serialno", serialno,
                "transamt", transamt, "payment_method", payment_method, "paid_flag", paid_flag, "coupon_value", coupon_value,
                "coupon_code", coupon_code, "discount_amt", discount_amt),
                new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), callback);
    }

    /** 余额补缴逃逸账单，infos 为 "serialno,park_code,parkamt,chargeamt,inbatch,car_id,intime,outtime,region_code,tradeamount|..." */
    public static void payForEscapeByBalanceNew(Context context, String cust_id, String infos, String total_cnt, String transamt,
                                                RequestCallback callback) {
        // infos is sent as one string in the layout given above; nothing here checks it against
        // total_cnt or transamt.
        request(context, SERVICE_ID_PAY_ESCAPE_BY_BALANCE, params("cust_id", cust_id, "infos", infos,
                "total_cnt", total_cnt, "transamt", transamt),
                new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), callback);
    }

    /** 支付宝缴停车费：payStyle 3 为逃逸账单(205)，否则停车费(203)；结果为订单串 */
    public static void getParkingPayAli(Context context, List<ICEParameterModel> params, int payStyle, RequestCallback callback) {
        // Only payStyle 3 picks 205; 1, 2 or any other value picks 203.
        pay(context, payStyle == 3 ? 205 : 203, params, callback);
    }

    /** 微信缴停车费：payStyle 3 为逃逸账单(204)，否则停车费(202)；结果为 PayWxModel */
    public static void getParkingPayWeixin(Context context, List<ICEParameterModel> params, int payStyle, RequestCallback callback) {
        // Same choice as the Alipay call: 3 gives 204 and anything else gives 202.
        pay(context, payStyle == 3 ? 204 : 202, params, callback);
    }

    /** 农行缴停车费(199)，结果为含 token 的 JSON 文本 */
    public static void getParkingPayBank(Context context, List<ICEParameterModel> params, int payStyle, RequestCallback callback) {
        // payStyle is not used here, so the code is always 199.
        pay(context, 199, params, callback);
    }

    /** 进出场问题反馈，what 4042，obj 为 SubmitParkingProblemModel */
    public static void SubmitParkingProblem(String id, String problem_type, String cust_id, Handler handler) {
        // With first(4042, false), no rows still send 4042, with obj null.
        request(SERVICE_ID_PARKING_PROBLEM, params("id", id, "problem_type", problem_type, "cust_id", cust_id),
                new TypeToken<JsonModel<SubmitParkingProblemModel>>() {}.getType(), first(4042, false), handler);
    }

    // ---------------------------------------------------------------- 月卡

    /** 停车场月卡收费规则，what 1320，obj 为 ArrayList<VipModel> */
    public static void queryFeesRoleInfo(String park_id, String maxid, String maxcount, Handler handler) {
        // list(1320): an empty rule list still arrives with 1320.
        request(SERVICE_ID_FEES_ROLE, params("park_id", park_id, "maxid", maxid, "maxcount", maxcount),
                new TypeToken<JsonModel<VipModel>>() {}.getType(), list(1320), handler);
    }

    /** 我的月卡，结果为 List<MemberCardModel> */
    public static void getMemberList(Context context, String cust_id, String car_id, RequestCallback callback) {
        request(context, SERVICE_ID_MEMBER_LIST, params("cust_id", cust_id, "car_id", car_id),
                new TypeToken<JsonModel<MemberCardModel>>() {}.getType(), callback);
    }

    /** 会员卡信息，what 1318，obj 为 ArrayList<MemberInfoModel> */
    public static void queryMemberInfo(String cust_id, String car_id, Handler handler) {
        request(SERVICE_ID_MEMBER_INFO, params("cust_id", cust_id, "car_id", car_id),
                new TypeToken<JsonModel<MemberInfoModel>>() {}.getType(), list(1318), handler);
    }

    /** 是否可购买月卡，what 4043，obj 为 CanBuyVipModel（IsCanBuy "1" 可以） */
    public static void isCanBuyCarMember(String feesrole_id, String car_id, Handler handler) {
        // This Handler overload keeps only the first row and sends 4043 with a null obj when there
        // are none; the Context overload below returns the whole list.
        request(SERVICE_ID_CAN_BUY_MEMBER, params("feesrole_id", feesrole_id, "car_id", car_id),
                new TypeToken<JsonModel<CanBuyVipModel>>() {}.getType(), first(4043, false), handler);
    }

    /** 是否可购买月卡，结果为 List<CanBuyVipModel> */
    public static void isCanBuyCarMember(Context context, String feesrole_id, String car_id, RequestCallback callback) {
        request(context, SERVICE_ID_CAN_BUY_MEMBER, params("feesrole_id", feesrole_id, "car_id", car_id),
                new TypeToken<JsonModel<CanBuyVipModel>>() {}.getType(), callback);
    }

    /** 余额购买(buy_num "1")或续费月卡，成功时结果为非空 List<BuyMemberModel>（end_date） */
    public static void cardRenew(Context context, String cust_id, String car_id, String feesrole_id, String bank_id, String amount,
                                 String payment_method, String start_date, String buy_num, RequestCallback callback) {
        // buy_num, start_date and payment_method are forwarded as given, and a null one is left
        // out.
        request(context, SERVICE_ID_CARD_RENEW, params("cust_id", cust_id, "car_id", car_id, "feesrole_id", feesrole_id,
                "bank_id", bank_id, "amount", amount, "payment_method", payment_method, "start_date", start_date,
                "buy_num", buy_num), new TypeToken<JsonModel<BuyMemberModel>>() {}.getType(), callback);
    }

    /** 购买车辆会员，what 1321 */
    public static void rechargeCarMemberInfo(String cust_id, String car_id, String feesrole_id, String amount, String buy_num,
                                             Handler handler) {
        // With empty(1321), only the success code is sent, whatever rows come back.
        request(SERVICE_ID_BUY_CAR_MEMBER, params("cust_id", cust_id, "car_id", car_id, "feesrole_id", feesrole_id,
                "amount", amount, "buy_num", buy_num), new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(),
                empty(1321), handler);
    }

    /** 月卡在线支付：payType 2 微信(210，结果为 PayWxModel)，3 支付宝(211，结果为订单串) */
    public static void getMonthCardPayElec(Context context, List<ICEParameterModel> params, int payType, RequestCallback callback) {
        // Only payType 2 picks 210; every other value, not just 3, picks 211.
        pay(context, payType == 2 ? 210 : 211, params, callback);
    }

    /** 注册推广信息，what 4028，obj 为 RegPromoteModel（无数据为 null） */
    public static void queryRegPromoteInfoByAcct(String cust_id, String promotetype, String maxid, String maxcount, Handler handler) {
        // With first(4028, false), no promotion rows give 4028 with a null obj.
        request(SERVICE_ID_REG_PROMOTE, params("cust_id", cust_id, "promotetype", promotetype, "maxid", maxid,
                "maxcount", maxcount), new TypeToken<JsonModel<RegPromoteModel>>() {}.getType(), first(4028, false), handler);
    }

    // ---------------------------------------------------------------- 代客泊车

    /** 附近代泊站点（lng/lat 为度×1e6），结果为 List<ValetParkingListModel> */
    public static void queryTakeParkSiteList(Context context, String radius, String lng, String lat, String orderby,
                                             String maxid, String maxcount, RequestCallback callback) {
        // lng and lat go out as the caller's strings; no scaling to the degree×1e6 form happens
        // here.
        request(context, SERVICE_ID_VALET_SITE_LIST, params("radius", radius, "lng", lng, "lat", lat, "orderby", orderby,
                "maxid", maxid, "maxcount", maxcount), new TypeToken<JsonModel<ValetParkingListModel>>() {}.getType(), callback);
    }

    /** 站点详情，what 4013，obj 为 ValetParkingDetailModel */
    public static void queryTakeParkSiteInfo(String site_code, Handler handler) {
        // With first(4013, true), a site with no rows produces the 0 message.
        request(SERVICE_ID_VALET_SITE_INFO, params("site_code", site_code),
                new TypeToken<JsonModel<ValetParkingDetailModel>>() {}.getType(), first(4013, true), handler);
    }

    /** 站点评论，what 4014，obj 为 ArrayList<ValetParkingSiteCommentModel> */
    public static void querySiteComments(String site_code, String maxid, String maxcount, Handler handler) {
        // list(4014): a site with no comments still sends 4014 with an empty list.
        request(SERVICE_ID_VALET_SITE_COMMENTS, params("site_code", site_code, "maxid", maxid, "maxcount", maxcount),
                new TypeToken<JsonModel<ValetParkingSiteCommentModel>>() {}.getType(), list(4014), handler);
    }

    /** 代泊下单，what 4021，obj 为新订单 id */
    public static void addParkToPlaceOrder(String cust_id, String site_code, String car_id, Handler handler) {
        // Parsed as plain maps because only the new id is needed from the reply.
        request(SERVICE_ID_VALET_PLACE_ORDER, params("cust_id", cust_id, "site_code", site_code, "car_id", car_id),
                new TypeToken<JsonModel<Map<String, Object>>>() {}.getType(), new Reply() {
                    @Override
                    Message toMessage(ArrayList<Object> rows) {
                        // Takes "id" from the first row; empty rows or a missing id make toMessage
                        // return null, which becomes the 0 message, and String.valueOf turns any
                        // present value into text.
                        Object id = rows.isEmpty() ? null : ((Map<?, ?>) rows.get(0)).get("id");
                        return id == null ? null : message(4021, String.valueOf(id));
                    }
                }, handler);
    }

    /** 未完成的代泊订单，what 4015，obj 为 ValetParkingUnfinishOrderModel（无订单时 id 为 "0"） */
    public static void querySpecifiedCustUnfinishOrder(String cust_id, Handler handler) {
        request(SERVICE_ID_VALET_UNFINISH_ORDER, params("cust_id", cust_id),
                new TypeToken<JsonModel<ValetParkingUnfinishOrderModel>>() {}.getType(), new Reply() {
                    @Override
                    Message toMessage(ArrayList<Object> rows) {
                        // An empty result still counts as success here: instead of 0, the Handler
                        // gets 4015 with a placeholder whose id is "0", so receivers must test the
                        // id.
                        if (!rows.isEmpty()) {
                            return message(4015, rows.get(0));
                        }
                        ValetParkingUnfinishOrderModel none = new ValetParkingUnfinishOrderModel();
                        none.setId("0");
                        return message(4015, none);
                    }
                }, handler);
    }

    /** 订单状态，what 4016，obj 为 ArrayList<ValetParkingOrderStatusModel> */
    public static void queryOrderStatus(String id, Handler handler) {
        request(SERVICE_ID_VALET_ORDER_STATUS, params("id", id),
                new TypeToken<JsonModel<ValetParkingOrderStatusModel>>() {}.getType(), list(4016), handler);
    }

    /** 更新订单状态（"11" 取消），what 4022 */
    public static void insertParkStatus(String id, String status, Handler handler) {
        // status is forwarded as given, and empty(4022) ignores any reply rows.
        request(SERVICE_ID_VALET_SET_STATUS, params("id", id, "status", status),
                new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), empty(4022), handler);
    }

    /** 请求取车，what 4023 */
    public static void takingCarbyCust(String id, Handler handler) {
        request(SERVICE_ID_VALET_TAKING_CAR, params("id", id),
                new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), empty(4023), handler);
    }

    /** 车辆停放信息，what 4018，obj 为 ValetParkingCarLoactionInfoModel */
    public static void queryCarLoactionInfo(String id, Handler handler) {
        // first(..., true) here and in the next two queries means an empty reply becomes 0 rather
        // than a null obj.
        request(SERVICE_ID_VALET_CAR_LOCATION, params("id", id),
                new TypeToken<JsonModel<ValetParkingCarLoactionInfoModel>>() {}.getType(), first(4018, true), handler);
    }

    /** 泊车员信息，what 4017，obj 为 ValetParkingParkerInfoModel */
    public static void querySignleParkerBaseInfo(String cust_id, Handler handler) {
        request(SERVICE_ID_VALET_PARKER_INFO, params("cust_id", cust_id),
                new TypeToken<JsonModel<ValetParkingParkerInfoModel>>() {}.getType(), first(4017, true), handler);
    }

    /** 订单记录，what 4019，obj 为 ValetParkingOrderRecordModel */
    public static void queryOrderRecordById(String id, Handler handler) {
        request(SERVICE_ID_VALET_ORDER_RECORD, params("id", id),
                new TypeToken<JsonModel<ValetParkingOrderRecordModel>>() {}.getType(), first(4019, true), handler);
    }

    /** 订单评价，what 4020 */
    public static void insertOrderEvaluation(String id, String score, String content, Handler handler) {
        request(SERVICE_ID_VALET_EVALUATION, params("id", id, "score", score, "content", content),
                new TypeToken<JsonModel<ReturnInfoModel>>() {}.getType(), empty(4020), handler);
    }

    /**
     * 代泊费支付：余额已付清时 what 4024；需要支付宝支付时应答带 orderinfo，what 27，obj 为订单串
     */
    public static void fundBalPaymentByAlipay(String cust_id, String security_account_code, String asset_code,
                                              String payment_method, String transamount, String transtime, String serialno,
                                              Handler handler) {
        // Only the orderinfo value in the first row decides the outcome, so the reply is parsed as
        // maps.
        request(SERVICE_ID_VALET_PAY, params("cust_id", cust_id, "security_account_code", security_account_code,
                "asset_code", asset_code, "payment_method", payment_method, "transamount", transamount,
                "transtime", transtime, "serialno", serialno),
                new TypeToken<JsonModel<Map<String, Object>>>() {}.getType(), new Reply() {
                    @Override
                    Message toMessage(ArrayList<Object> rows) {
                        Object info = rows.isEmpty() ? null : ((Map<?, ?>) rows.get(0)).get("orderinfo");
                        // A missing, null or empty orderinfo, and also an empty reply, gives 4024
                        // with a null obj; any other value, e.g. "abc", is sent as 27 with obj
                        // "abc", the same code recharge uses for its Alipay reply.
                        return info == null || "".equals(info) ? message(4024, null) : message(27, String.valueOf(info));
                    }
                }, handler);
    }

    // ---------------------------------------------------------------- 请求工具

    /** 名称、值依次成对，值为 null 的参数不发送 */
    private static List<ICEParameterModel> params(String... nameValues) {
        // Reads names and values in pairs and keeps their order; a trailing name without a value
        // is dropped, so params("a", "1", "b") gives only a=1.
        List<ICEParameterModel> list = new ArrayList<ICEParameterModel>();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            if (nameValues[i + 1] != null) {
                list.add(new ICEParameterModel(nameValues[i], nameValues[i + 1]));
            }
        }
        return list;
    }

    /** 回调方式：kesb 接口，成功时结果为应答数据列表，失败时为提示文字 */
    private static void request(Context context, String serviceId, List<ICEParameterModel> params, Type type,
                                RequestCallback callback) {
        // The service id string becomes the Transaction's int code; every id here is eight digits,
        // well inside int range.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(Integer.parseInt(serviceId), params,
                new AbstractRequestCallback(context, type, callback) {}));
    }

    /** 回调方式：支付平台接口（地址由 BackgroundServices 按 what 决定） */
    private static void pay(Context context, int what, List<ICEParameterModel> params, RequestCallback callback) {
        // Every payment call shares PayWxModel.class as the parse type; only the what code differs
        // between the methods.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(what, params,
                new AbstractRequestCallback(context, PayWxModel.class, callback) {}));
    }

    /** 由应答数据生成发给 Handler 的消息；返回 null 时发送 0（无数据） */
    private static abstract class Reply {
        /**
         * Runs on the worker thread with the answer's data rows, which are never null but may be
         * empty.
         */
        abstract Message toMessage(ArrayList<Object> rows);
    }

    private static Message message(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        return msg;
    }

    /** obj 为整个列表 */
    private static Reply list(final int what) {
        return new Reply() {
            @Override
            Message toMessage(ArrayList<Object> rows) {
                // Sends the rows as they are, so an empty reply still arrives with the success
                // code.
                return message(what, rows);
            }
        };
    }

    /** obj 为第一条；required 时无数据发送 0，否则 obj 为 null */
    private static Reply first(final int what, final boolean required) {
        return new Reply() {
            @Override
            Message toMessage(ArrayList<Object> rows) {
                // With rows [a, b], obj is a and b is dropped; with no rows, required=true returns
                // null (the 0 message) and required=false sends what with obj null.
                return rows.isEmpty() ? (required ? null : message(what, null)) : message(what, rows.get(0));
            }
        };
    }

    /** 只发送成功码 */
    private static Reply empty(final int what) {
        return new Reply() {
            @Override
            Message toMessage(ArrayList<Object> rows) {
                // Ignores the rows entirely, since reaching this point already means MSG_CODE was
                // 0.
                return message(what, null);
            }
        };
    }

    /** Handler 方式：在工作线程请求 kesb 接口，按 reply 发送结果 */
    private static void request(final String serviceId, List<ICEParameterModel> params, final Type type, final Reply reply,
                                Handler handler) {
        // Each call starts its own thread; nothing limits how many run at once or the order in
        // which their replies arrive.
        ICEThreadModel threadModel = new ICEThreadModel(handler);
        threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> list, Handler handler) {
                String result;
                try {
                    // The listener's list is the params passed to startICEThread below, formatted
                    // together with the service id and then posted.
                    result = HttpToolEx.executePostByClient(HttpToolEx.onRequestFormat(list, serviceId));
                } catch (Exception e) {
                    // Any send failure passes the exception text to Tool.sendErrorHander and
                    // returns before parsing.
                    Tool.sendErrorHander(handler, e.toString());
                    return;
                }
                ANSWERSModel<?> answer = null;
                try {
                    // Gson returns null for a null result and throws a RuntimeException for
                    // malformed text, and both lead to the 0 message. Only the first ANSWERS entry
                    // is examined.
                    JsonModel<?> json = GSON.fromJson(result, type);
                    answer = json == null || json.getANSWERS() == null || json.getANSWERS().isEmpty() ? null : json.getANSWERS().get(0);
                } catch (RuntimeException e) {
                    answer = null;
                }
                // A reply without a header cannot be judged, so it is also sent as 0.
                if (answer == null || answer.getANS_MSG_HDR() == null) {
                    handler.sendEmptyMessage(0);
                } else if (answer.getANS_MSG_HDR().getMSG_CODE() != 0) {
                    // A non-zero MSG_CODE forwards the server's MSG_TEXT through
                    // Tool.sendErrorReturnHander, and no Reply runs.
                    Tool.sendErrorReturnHander(handler, answer.getANS_MSG_HDR().getMSG_TEXT());
                } else {
                    // Data rows are copied into a fresh list, so the Reply gets an empty list, not
                    // null, when ANS_COMM_DATA is missing.
                    ArrayList<Object> rows = new ArrayList<Object>();
                    if (answer.getANS_COMM_DATA() != null) {
                        rows.addAll(answer.getANS_COMM_DATA());
                    }
                    Message msg = reply.toMessage(rows);
                    if (msg == null) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendMessage(msg);
                    }
                }
            }
        });
        // The parameter list is handed to the thread unchanged and comes back as the listener's
        // list argument.
        threadModel.startICEThread(params);
    }
}
