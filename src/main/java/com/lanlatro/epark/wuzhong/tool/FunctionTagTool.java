/*
 * Holds the int tags that label each request, result and failure kind, so that one number can
 * travel with a network reply and a receiver can branch on it. The class has only static final
 * constants, with no methods and no state. Because the values are compile-time constants, Java
 * inlines them into the code that reads them, so changing one means rebuilding those readers. The
 * values are not all unique: a few names share a number, and a branch on such a number matches
 * every name that carries it.
 */
package com.lanlatro.epark.wuzhong.tool;

public class FunctionTagTool {

    /**
     * Tags are grouped by feature rather than by numeric range. Small numbers, four-digit numbers
     * and larger ones sit side by side within a group, so a new tag has to be checked against
     * every existing value, not just its neighbours.
     */
    public static final int TAG_USER_BALANCE = 3;
    /**
     * The general error tags take the lowest values, 1 and 2, while the parse and message errors
     * use the unrelated 102 and 7001.
     */
    public static final int TAG_ERROR = 1;
    public static final int TAG_ACCESS_ERROR = 2;

    public static final int TAG_PARSE_ERROR = 102;
    public static final int TAG_MESSAGE_ERROR = 7001;

    public static final int TAG_GET_GRAPHIC_VERIFICATION_CODE = 1004;
    public static final int TAG_GET_USER_INFO = 1003;
    public static final int TAG_QUERY_REG_PROMOTE_INFO_BY_ACCT = 4028;

    /**
     * Zero belongs to this tag, so an int field that has never been set reads as this tag until it
     * is assigned.
     */
    public static final int TAG_NONE_NET = 0;
    public static final int TAG_LOGIN_CERTIFY = 1001;
    public static final int TAG_USER_LOGIN = 1002;
    public static final int TAG_UPDATE_USER_INFO = 24;
    public static final int TAG_NEWLOGIN = 54;
    public static final int TAG_USER_MESSAGE = 1006;
    public static final int TAG_OUT_LOGIN = 1007;

    public static final int TAG_REGISTER_USER = 9001;
    public static final int TAG_RESET_USER_PASSWORD = 9002;
    public static final int TAG_BIND_USER_PHONE_NUMBER = 9003;

    public static final int TAG_EMPTY = 33;

    /**
     * Success and failure tags for the same query use consecutive numbers, for example 9011 and
     * 9012 for stations and 9013 and 9014 for details.
     */
    public static final int TAG_GET_CHARGING_STATION_SUCCESS = 9011;
    public static final int TAG_GET_CHARGING_STATION_FAILED = 9012;
    public static final int TAG_GET_CHARGING_DETAIL_SUCCESS = 9013;
    public static final int TAG_GET_CHARGING_DETAIL_FAILED = 9014;

    public static final int TAG_GET_COLLECT_LIST = 9;
    public static final int TAG_ADD_CARNO = 30;
    /**
     * This error tag is built by appending a 1 to the success tag, so 30 becomes 301. The same
     * pattern gives 4028 and 40281 further down.
     */
    public static final int TAG_ADD_CARNO_ERROR = 301;
    public static final int NO_NEED_ACCESS_NET = 291;
    public static final int TAG_DELETE_CARNO = 31;
    public static final int TAG_CLEAR_CHACHE = 22;
    public static final int TAG_GET_CAPTCHAS = 37;
    public static final int TAG_GET_ENCRYPTION_ALGORITHM = 38;
    public static final int TAG_UPDATE_VIEW = 40;
    public static final int TAG_COLLECT_PARK = 7;
    public static final int TAG_MODIFY_CARNO = 32;
    public static final int TAG_ADD_PARK_TO_PLACE_ORDER = 4021;
    public static final int TAG_INSERT_ORDER_EVALUATION = 4020;

    public static final int TAG_CHECK_UPDATE = 23;
    public static final int TAG_GET_ORDER_LIST_INFO_BY_CUST = 1317;
    public static final int TAG_GET_CARNO_LIST = 8;
    public static final int TAG_GET_MY_RESERVATION = 12;
    public static final int TAG_GET_MEMBER_INFO = 17;
    public static final int TAG_GET_PARK_INFO = 5;
    public static final int TAG_GET_PAYMENT_INFO_BY_CARNO = 26;
    public static final int TAG_GET_PAYMENT_ALI = 27;
    public static final int TAG_GET_PAYMENT_WX = 28;
    public static final int TAG_PAY_INFO = 57;
    public static final int TAG_PAY_ROADSIDE = 56;
    public static final int TAG_GET_USER_COUPONS = 18;
    public static final int TAG_GET_PARK_PHOTO = 6;
    public static final int TAG_SPECIAL_TOPIC = 45;
    public static final int TAG_STOREFRONT = 47;
    public static final int TAG_HOME = 46;
    public static final int TAG_REVIEW_LIST = 50;
    public static final int TAG_ADD_REVIEW = 49;
    public static final int TAG_GET_VIP_LIST = 43;
    public static final int TAG_BUY_VIP = 44;
    public static final int TAG_GET_ROADSIDE_MONEY = 55;
    /**
     * The mixed-case suffix is part of the name as it stands, and any reference has to spell it
     * exactly this way.
     */
    public static final int TAG_GET_RESERVATION_Time = 4003;
    public static final int TAG_PARK_RESERVATION = 4006;

    public static final int TAG_QUERY_CUST_BY_WX = 4000;
    public static final int TAG_QUERY_CUST_BY_WX_NO = 4001;
    public static final int TAG_QUERY_CUST_IDENTITY_FILE = 4002;
    public static final int TAG_QUERY_RED_PACKET = 4004;
    public static final int TAG_QUERY_PARK_PRICE = 4005;
    public static final int TAG_QUERY_PARK_REST_TIME = 4010;
    public static final int TAG_CALC_FARKING_FEE = 60;
    public static final int TAG_ROADSIDE_PAY_AUTO = 58;
    public static final int TAG_TERMINATE_ROAD_PARK_OUT = 4011;
    public static final int TAG_BUY_PARKTIME_MINS = 4009;
    public static final int TAG_QUERY_TAKE_PARK_SITE_LIST = 4012;
    public static final int TAG_QUERY_TAKE_PARK_SITE_INFO = 4013;
    public static final int TAG_USE_DUDUCOUPON = 53;
    public static final int TAG_USER_BALANCE_EXTRA = 59;
    public static final int TAG_SEND_LOCK_FLAG = 4007;
    public static final int TAG_CALC_INPARKIN_GFEE = 4008;
    public static final int TAG_QUERY_SITE_COMMENTS = 4014;
    public static final int TAG_QUERY_ORDER_STATUS = 4016;
    public static final int TAG_QUERY_SINGLE_PARKER_BASE_INFO = 4017;
    public static final int TAG_SUBMIT_SEAT_RENTAL_COMMENT = 4036;//提交车位出租评论
    public static final int TAG_QUERY_SEAT_RENTAL_COMMENT = 4037;//查询车位出租评论
    public static final int TAG_PERSONAL_RED_PACKETS = 4029;
    /**
     * 4043 is also the value of TAG_IS_CAN_BUY_VIP, so a branch on 4043 cannot tell the two apart.
     * Each search error here is its info tag plus one: 4043 and 4044, 4045 and 4046.
     */
    public static final int TAG_SEARCH_SEAT_INFO = 4043;
    public static final int TAG_SEARCH_SEAT_ERROR = 4044;
    public static final int TAG_SEARCH_RENT_INFO = 4045;
    public static final int TAG_SEARCH_RENT_ERROR = 4046;

    public static final int TAG_SUBMIT_ORDER_ERROR = 4027;


    public static final int TAG_TAKING_CAR_BY_CUST = 4023;
    public static final int TAG_QUERY_CUST_UNFINISH_ORDER = 4015;
    public static final int TAG_INSERT_PARK_STATUS = 4022;

    public static final int TAG_RED_PACKETS_LOGIN = 4030;
    public static final int TAG_QUERY_SYS_BUSSINESS_EX = 4025;

    public static final int TAG_FUND_BAL_PAYMENT = 4024;

    public static final int TAG_QUERY_CAR_LOACTION_INFO = 4018;
    public static final int TAG_QUERY_ORDER_RECORED_BY_ID = 4019;
    /**
     * 20000 lies outside every other group's range, so it cannot collide with the 4000 or 10000
     * series.
     */
    public static final int TAG_QUERY_ENTRYRECORD = 20000;

    public static final int TAG_QUERY_MESSAGE = 4047;

    public static final int TAG_PARK_TYPE = 10003;
    public static final int TAG_GET_CITY_LISTS = 10004;


    public static final int TAG_QUERY_PARKING_HISTORY = 4034;
    /**
     * Like the search pairs, this error tag is its query tag plus one: 4034 and 4035.
     */
    public static final int TAG_QUERY_PAKING_HISTORY_ERROR = 4035;

    /**
     * 9999997 is the largest tag in the class, well above every request number.
     */
    public static final int TAG_WXALI_SUCCESS = 9999997;

    //微卡相关接口
    public static final int TAG_GET_QUIRE_ASSETS_COLLECT = 1314;
    /**
     * This group runs from 1314 to 1325. The gap at 1317 is taken by
     * TAG_GET_ORDER_LIST_INFO_BY_CUST near the top, so a new tag in this range must not reuse
     * 1317.
     */
    public static final int TAG_GET_USER_BILL = 1315;
    public static final int TAG_GET_RECHARGE_RECORD = 1316;
    public static final int TAG_GET_QUERY_MEMBER_INFO = 1318;
    public static final int TAG_GET_QUERY_VIP_PARK = 1319;
    public static final int TAG_GET_QUERY_FEES_ROLE_INFO = 1320;
    public static final int TAG_RECHARGE_CAR_MEMBER_INFO = 1321;
    public static final int TAG_GET_QUERY_CUST_HIS_REDPACKETS = 1322;
    public static final int TAG_GET_QUERY_CUST_NOT_REDPACKETS = 1323;
    public static final int TAG_GET_QUERY_CAR_MEMBER_AMOUNTINFO = 1324;
    public static final int TAG_GET_RED = 1325;

    //区域场地相关
    public static final int TAG_QUERY_CARNO = 3001;
    /**
     * The values in this group are mixed, from 10 up to 28001, so the group heading says nothing
     * about which numbers are free.
     */
    public static final int TAG_GET_CAR_PARK_BY_COORDINATE = 2000;
    public static final int TAG_GET_CAR_PARK_BY_RESERVATION = 10;
    public static final int TAG_GET_RESERVATION_DATA = 11;
    public static final int TAG_SET_RESERVATION = 13;
    public static final int TAG_SET_LOCKED_STATUS = 16;
    public static final int TAG_GET_PAYMENT_PARKING_WX = 28000;
    public static final int TAG_GET_PAYMENT_PARKING_ALI = 28001;

    /**
     * The parking success tags share their numbers with the recharge success tags just below,
     * 28002 and 28003. A receiver comparing against either name gets the same match.
     */
    public static final int TAG_PARKING_SUCC_ALI = 28002;
    public static final int TAG_PARKING_SUCC_WX = 28003;
    public static final int TAG_RECHARGE_SUCC_ALI = 28002;
    public static final int TAG_RECHARGE_SUCC_WX = 28003;

    public static final int TAG_H5_AUTH = 28004;


    /**
     * Created and opened use the consecutive values 8088 and 8089.
     */
    public static final int TAG_THE_PAYKEE_ACCOUNT_CREATED_SUCCESS = 8088;
    public static final int TAG_THE_PAYKEE_ACCOUNT_OPEN_SUCCESS = 8089;

    public static final int TAG_PUBLISH_SEAT_RENTAL_INFO = 4032;

    public static final int TAG_PARK_QUERY_PARKING_INFO_BY_NAME = 4026;
    public static final int TAG_GET_RED_TRACE = 520;
    public static final int TAG_GET_PAYMENT_YJ = 5127;
    public static final int TAG_GET_QUIRE_ISV_ASSETS_COLLECT = 5022;
    /**
     * This value is shared with TAG_SEARCH_SEAT_INFO.
     */
    public static final int TAG_IS_CAN_BUY_VIP = 4043;

    /**
     * Here the error tag is the query tag plus one, 4041 against 4040, the same pairing the search
     * and history tags use.
     */
    public static final int TAG_QUERY_PROMOTING_TOPIC_ERROR = 4041;
    public static final int TAG_QUERY_PROMOTING_TOPIC = 4040;
    public static final int TAG_SUBMIT_PARKING_PROBLEM = 4042;
    /**
     * Formed the same way as 301 from 30: the 4028 query tag with a 1 appended gives 40281.
     */
    public static final int TAG_QUERY_REG_PROMOTE_INFO_BY_ACCT_ERROR = 40281;//推广拉新信息查询错误

}
