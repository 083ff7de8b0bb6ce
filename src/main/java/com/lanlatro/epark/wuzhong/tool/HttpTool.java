/*
 * Sends HTTP GET and POST requests through ICEHttpHelper and returns either the raw response body
 * or an ICEJson parsed from it. Every method first asks ICESystem for the network state and
 * returns null when that state is -1. It returns null again when the helper gives back no body, so
 * a caller cannot tell "no network" from "no reply" by the result. The two JSON methods rewrite
 * every null in the body to a quoted dash before parsing. doGet leaves the body untouched.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.text.TextUtils;
import android.util.Log;

import com.ice.model.ICEParameterModel;
import com.ice.network.ICEHttpHelper;
import com.ice.util.ICEJson;
import com.ice.util.ICESystem;

import java.util.List;

public class HttpTool {

    /**
     * Every endpoint below repeats this prefix in full instead of building on the constant, so
     * changing the host or port means editing each string.
     */
    public static final String URL_PATH = "http://www.service-host.example:8080/park_service/";
    public static final String URL_GET_CERTIFY = "http://www.service-host.example:8080/park_service/message/send.json";
    public static final String URL_LOGIN = "http://www.service-host.example:8080/park_service/member/login.json";
    public static final String URL_SET_LOCKED_STATUS = "http://www.service-host.example:8080/park_service/member/switchLock.json";
    public static final String URL_ROADSIDE_PAY = "http://www.service-host.example:8080/park_service/member/buyParkTime.json";
    public static final String URL_ADD_COLLECT = "http://www.service-host.example:8080/park_service/member/addMemberCollect.json";
    public static final String URL_GET_TOP_ALI = "http://www.service-host.example:8080/park_service/order/addAlipayRechargeOrder.json";
    public static final String URL_GET_TOP_WX = "http://www.service-host.example:8080/park_service/orderWx/addWXRechargeOrder.json";
    public static final String URL_GET_PAYMENT_INFO_BY_CARNO = "http://www.service-host.example:8080/park_service/nonMember/queryTraceByCarno.json";
    public static final String URL_BUY_VIP = "http://www.service-host.example:8080/park_service/member/addParkCard.json";
    public static final String URL_NEWLOGIN = "http://www.service-host.example:8080/park_service/member/loginMessage.json";

    /**
     * This endpoint does not share URL_PATH. It uses a different scheme, host and port from the
     * rest.
     */
    public static final String URL_PAYKEE = "https://pay.service-host.example:9445/zbpay/pkaccount/open";
    public static final String URL_GET_PAYMENT_ALI = "http://www.service-host.example:8080/park_service/zpay/alipay.json";
    public static final String URL_GET_PAYMENT_WX = "http://www.service-host.example:8080/park_service/zpay/tenpay.json";
    public static final String URL_GET_VIP_LIST = "http://www.service-host.example:8080/park_service/park/queryParkCardList.json";
    public static final String URL_GET_HOME_LIST = "http://www.service-host.example:8080/park_service/nonMember/queryHomePage.json";
    public static final String URL_USER_FEEDBACK = "http://www.service-host.example:8080/park_service/member/addFeedback.json";
    public static final String URL_ROADSIDE_INFO = "http://www.service-host.example:8080/park_service/member/queryBuyParkInfo.json";
    public static final String URL_ROADSIDE_PAY_AUTO = "http://www.service-host.example:8080/park_service/member/isAutomaticRenew.json";
    public static final String URL_GET_ROADSIDE_MONEY = "http://www.service-host.example:8080/park_service/member/queryMoneyBySeat.json";
    public static final String URL_ADD_CARNO = "http://www.service-host.example:8080/park_service/member/addMemberCarno.json";
    public static final String URL_DELETE_CARNO = "http://www.service-host.example:8080/park_service/member/removeCarno.json";
    public static final String URL_DELETE_COLLECT = "http://www.service-host.example:8080/park_service/member/removeMemberCollect.json";
    public static final String URL_MODIFY_CARNO = "http://www.service-host.example:8080/park_service/member/changeCarno.json";
    public static final String URL_UPDATE_USER_INFO = "http://www.service-host.example:8080/park_service/member/updateMemberInfo.json";
    public static final String URL_GET_MEMBER_INFO = "http://www.service-host.example:8080/park_service/member/queryParkCardList.json";
    public static final String URL_GET_RESERVATION_SPACES = "http://www.service-host.example:8080/park_service/member/getLockList.json";
    public static final String URL_GET_AREA_BY_CITY = "http://www.service-host.example:8080/park_service/park/queryParkByCityNameList.json";
    public static final String URL_GET_CIRCLE_BY_AREA = "http://www.service-host.example:8080/park_service/common/queryBussinessByRegionId.json";


    public static final String URL_GET_COLLECT_LIST = "http://www.service-host.example:8080/park_service/member/queryMemberCollectList.json";
    public static final String URL_GET_PARK_INFO = "http://www.service-host.example:8080/park_service/park/queryParkDetail.json";
    public static final String URL_GET_USER_COUPON = "http://www.service-host.example:8080/park_service/member/queryCouponList.json";
    public static final String URL_GET_BALANCE = "http://www.service-host.example:8080/park_service/member/queryBalance.json";
    public static final String URL_GET_STOREFRONT_LIST = "http://www.service-host.example:8080/park_service/nonMember/queryParkingStore.json";
    public static final String URL_GET_SPECIAL_TOPIC_LIST = "http://www.service-host.example:8080/park_service/nonMember/queryParkingTopic.json";
    public static final String URL_POST_ADDREVIEW = "http://www.service-host.example:8080/park_service/member/addRemark.json";
    public static final String URL_GET_CARNO_LIST = "http://www.service-host.example:8080/park_service/member/queryMemberCarnoList.json";
    public static final String URL_GET_USER_BILL = "http://www.service-host.example:8080/park_service/member/queryMemberTraceList.json";
    public static final String URL_GET_MY_RESERVATION = "http://www.service-host.example:8080/park_service/member/queryAppoinInfo.json";
    public static final String URL_GET_RESERVATION_TIME = "http://www.service-host.example:8080/park_service/member/queryAppointmentList.json";
    public static final String URL_GET_REVIEWLIST = "http://www.service-host.example:8080/park_service/member/queryRemarkList.json";
    public static final String URL_SET_RESERVATION = "http://www.service-host.example:8080/park_service/member/appointLockByAp.json";
    public static final String URL_GET_CAR_PARK_BY_RESERVATION = "http://www.service-host.example:8080/park_service/park/queryAppointParkByLngAndLat.json";


    /**
     * Builds an ICEJson from a GET response. It returns null when the network state is -1 or when
     * the helper returns null.
     */
    public static ICEJson callToGet(String path, List<ICEParameterModel> params) {
        // A state of -1 is treated as no network, and the call returns before any request is made.
        if (ICESystem.getNetworkState() == -1) {
            return null;// 无网络直接返
        }
        // The third argument passed to the helper is 15000 here, while callToPost passes 10000.
        String result = ICEHttpHelper.executeHttpGet(path, params, 15000);
        // Only null is rejected here. An empty body still goes on to parsing, unlike in doGet,
        // which also rejects empty text.
        if (result == null) {
            return null;
        }
        // 替换null
        result = result.replace("null", "\"-\"");
        // A new ICEJson is made on every call. The return of parsingJson is not checked, so the
        // object is returned whatever the parse produced.
        ICEJson ice = new ICEJson();
        ice.parsingJson(result);
        return ice;
    }

    /**
     * Returns the body as raw text, with no null rewriting and no parsing. It returns null when
     * there is no network, and also when the body is null or empty.
     */
    public static String doGet(String path, List<ICEParameterModel> params) {
        if (ICESystem.getNetworkState() == -1) {
            return null;// 无网络直接返
        }
        String result = ICEHttpHelper.executeHttpGet(path, params, 15000);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // The full response body is logged at error level under the tag gcl on every successful
        // call.
        Log.e("gcl", "result=: " + result);
        return result;
    }

    /**
     * 请求网络
     *
     * @param path   地址
     * @param params 参数
     * @return ICEJson
     */
    public static ICEJson callToPost(String path, List<ICEParameterModel> params) {
        if (ICESystem.getNetworkState() == -1) {
            return null;// 无网络直接返
        }
        // 请求网络
        String result = ICEHttpHelper.executeHttpPost(path, params, 10000);
        if (result == null) {
            return null;
        } else {
            // 替换null
            result = result.replace("null", "\"-\"");
            Log.e("gcl", "result=: " + result);
            ICEJson ice = new ICEJson();
            ice.parsingJson(result);
            return ice;
        }
    }
}
