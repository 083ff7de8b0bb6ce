/*
 * Collects string keys and the codes exchanged with the server or saved locally, grouped into
 * nested interfaces whose fields are implicitly public, static and final. Some groups use String
 * codes and others use int codes, so the former are compared with equals() and the latter with ==.
 * Several groups reuse a name or value with a different meaning, so a code only has meaning
 * together with its interface.
 */
package com.lanlatro.epark.wuzhong;

public class Constant {
    public static final String PAYKEE_MERID = "870024";

    /**
     * The string, not the constant name, is what data is stored and looked up under: renaming the
     * constant keeps behaviour, but changing its text stops lookups of entries saved under the old
     * text.
     */
    public static final String CAR_ID  = "car_id";
    public static final String DEFAULT_PAGER  = "default_pager";
    public static final String PARKING_NEARBY  = "parking_nearby";
    public static final String PARK_CODE  = "park_code";
    public static final String PARK_APPOINTMENT  = "park_appointment";
    public static final String PARK_MODEL  = "park_model";
    public static final String OPEN_FLAG  = "open_flag";
    public static final String SEAT_SHARE_CODE  = "seat_share_code";
    public static final String REGAMT  = "regamt";


    /**
     * The codes are String digits, not ints, so a number must be turned into text before it is
     * compared.
     */
    public interface ShareType{//1首租  2续租
        String RENT_ONLY_ONCE = "1";
        String REPEAT  = "2";
    }
    public interface OpenFlag{//1 外场 2内场
        String FOREIGN  = "1";
        String NOT_EXTERNAL  = "2";
    }
    /**
     * Unlike the neighbouring groups these are int codes, 0 and 1.
     */
    public interface SearchHistoryType {//0普通停车场 1共享车位
        int AFFORDABLE = 0;
        int SHARE = 1;
    }
    /**
     * Withdrawal states are the strings 1 to 3; any other value matches none of them.
     */
    public interface TradeFlag {//提现状态：1提现处理中  2提现成功  3提现失败
        String PENDING_WITHDRAWALS = "1";
        String WITHDRAW_SUCCESS = "2";
        String WITHDRAW_FAIL = "3";
    }
    public interface TradeType {//付款方式 1 支付宝 2 微信 3银行卡
        String ALIPAY = "1";
        String WECHAT = "2";
        String BANK_CARD = "3";
    }
    /**
     * Order states fill the contiguous range 31 to 36 but are stored as strings, so a numeric
     * range check must parse them first.
     */
    public interface OrderState {
        String RESERVATION_IN = "31";//预约进行中
        String CANCEL_ORDER = "32";//取消预约
        String ADMISSION_IS = "33";//入场中
        String HAS_TIMED = "34";//已完成
        String WE_HAVE_TO_LEAVE = "35";//中途前离中
        String TIMEOUT_NO_ADMISSION = "36";//超时未入场
    }
    /**
     * Only 1 and 3 are defined; no constant here has the value 2.
     */
    public interface TraceType{
        String ORDINARY_CAR = "1";
        String CAR_SHARE = "3";
    }
    public interface PubStyle{//车位编辑状态：1恢复 2编辑
        int RESTORE = 1;
        int EDIT = 2;
    }
    /**停车场二级类型：1路侧2政府机关3个体单位4放行5限时放行
     * 			21商圈 22 景点 23招待所 24 宾馆 25政府机关 26 住宅小区27公共停车场28办公楼
     *            类型1和4编辑-路段
     *            类型2编辑-单位 类型3
     *            类型21编辑-场  类型22编辑- 状态 类型23编辑-场，类型24编辑-场，类型25编辑-单位，类型26编辑-场，类型27编辑-场，类型28编辑-场
     */
    public interface SubParkType {
        /**
         * There are two separate ranges, 1 to 5 and 21 to 28, with nothing from 6 to 20, so a
         * check such as value > 5 selects exactly the second range.
         */
        int TOLL = 1;
        int PARTY_AND_GOVERNMENT_ORGANS = 2;
        int INDIVIDUAL_UNITS = 3;
        int FREE = 4;
        int TIME_FREE = 5;
        int CIRCLE = 21;
        int RESORTS = 22;
        int GUESTHOUSE = 23;
        int HOTELS = 24;
        int GOVERNMENT = 25;
        int COMMUNITY = 26;
        int PARK = 27;
        int OFFICE = 28;
    }
    public interface ParkType  {
        /**
         * ALL is 0 here, as it is in PaymentMethod, BillingMethod and SeatCheckStatus, so 0 stands
         * for every type in each of these groups.
         */
        int ALL = 0;
        int ROAD_INSIDE = 1;
        int ROAD_OUTER = 2;
        int CHARGE_STATION = 3;
    }

    /**
     * 停车场缴费类型： 0全部
     * 1电子支付
     */
    public interface PaymentMethod {
        int ALL = 0;
        int ELECTRONIC_PAYMENT = 1;
    }

    /**
     * 编辑车位信息中 计费方式查询: 0全部
     * 1收费
     */
    public interface BillingMethod {
        int ALL = 0;
        int TOLL = 1;
        int FREE = 2;
    }

    /**
     * 停车场缴费方式： 0全部
     * 1现金缴费
     * 2会员车缴费
     * 3线上缴费
     * 4自助缴费机
     * 5混合支付
     */
    public interface PayFlag {
        /**
         * The codes run from 0 to 7 with no gaps; the 0 entry is named ANY here instead of ALL.
         */
        int ANY = 0;
        int CASH_PAYMENT= 1;
        int MEMBERS_CAR = 2;
        int PAY_ONLINE = 3;
        int SELF_SERVICE_PAYMENT = 4;
        int MIX_PAY = 5;
        int NEAST_VALUE = 6;
        int CITY_CARD= 7;
    }

    /**
     * 车位审核状态 0全部 1未审核 2审核通过     3审核失败
     */
    public interface SeatCheckStatus {
        /**
         * Review states are 1 to 3, with 0 standing for all of them.
         */
        int ALL = 0;
        int NOT_REVIEWED = 1;
        int PASS = 2;
        int FAIL = 3;

    }
    /**
     * 消息推送类型
     */
    public interface MessageType {
        /**
         * Push types are the strings 1 to 7, declared out of numeric order, so match on the string
         * value, never on declaration position.
         */
        String PARKING_IN = "1";
        String PARKING_OUT = "2";
        String PARKING_EASILLY = "5";
        String APPOINTMENT_PARKING = "3";
        String RECHARGE_MONEY = "4";
        String RED_PACKAGE = "6";
        String NO_MONEY = "7";

    }

    /**
     * USER_MODEL and USER_MESSAGE_SESSION are SharedPreferences file names that Cache opens, and
     * USER_MODEL_STRING and USER_MESSAGE_SESSION_KEY are the keys inside those files.
     */
    public interface AppConstant {
        String GUIDE_VERSION = "guide_version";
        String MAPPAY = "mappay";
        String RENT_SEAT_INFO_KEY = "rent_seat_info_key";
        String SHORT_SHARE_INFO_KEY = "short_share_info_key";
        String USER_MODEL = "user_model";
        String USER_MODEL_STRING = "user_model_string";
        String USER_MESSAGE_SESSION = "user_message_session";
        /**
         * This string is the key on disk; changing its spelling makes sessions saved earlier
         * unreadable.
         */
        String USER_MESSAGE_SESSION_KEY = "user_meesage_session_key";
        String URL_IMG_SERVER = "http://img.example/";
        String RESTORE_EDIT_TAG_KEY = "restore_edit_tag_key";
    }

    /**
     * Channel names are compared as exact, case-sensitive strings; constants beginning with a
     * digit carry a leading underscore because a Java identifier cannot start with a digit.
     */
    public interface UmengChannel {
        String OFFICIAL = "Official";
        String LENOVO = "Lenovo";
        String BAIDU = "Baidu";
        String MEIZU = "Meizu";
        String QQ = "QQ";
        String WANDOUJIA = "Wandoujia";
        String OPPO = "OPPO";
        String XIAOMI = "Xiaomi";
        String MOBILEHOME = "mobilehome";
        String GIONEE = "gionee";
        String ESURFING = "esurfing";
        String LETV = "letv";
        String HUAWEI = "Huawei";
        String APPCHINA = "AppChina";
        String SOGOU = "Sogou";
        String NDUO = "Nduo";
        String JIFENG = "Jifeng";
        String ANZHI = "Anzhi";
        String _25PP = "25pp";
        String _91 = "91";
        String CHINAMOBILE = "chinamobile";
        String MUMAYI = "Mumayi";
        String YOUYI = "Youyi";
        String LIQU = "Liqu";
    }

    /**
     * Query codes run from 1 to 5, but the declaration order differs from the numeric order: TIME
     * is 1 and BY_DISTANCE is 2.
     */
    public interface QueryType {
        int BY_DISTANCE = 2;
        int TIME = 1;
        int PRICE_HIGH_TO_LOW = 3;
        int PRICE_LOW_TO_HIGH = 4;
        int BY_USER = 5;
    }

    public interface SeatType {
        int UNDERGROUND_PARKING = 1;
        int GROUND_PARKING = 2;
        int PRIVATE_GARAGE = 3;
    }

    public interface MainCarStatus {
        int ADD_LICENSE_PLATE = 0;
        int DISPLAY_PLATE = 1;
        int LICENSE_PLATE_DETAILS = 2;
        int NO_NETWORK = 3;
    }

    public interface SeatStatus {
        int ONLINE = 1;
        int OFF_THE_SHELF = 2;
    }

    /**
     * This group is separate from SeatStatus: OFF_THE_SHELF is 2 there and 5 here, so values from
     * the two groups must not be compared with each other.
     */
    public interface SeatStatus1 {
        int RENT = 1;
        int LEASED = 2;
        int WANTED_IN = 3;
        int WANTED_HAS = 4;
        int OFF_THE_SHELF = 5;
    }

    /**
     * NEARBY is -1 both here and in RentalType, outside the positive codes, while SELL/BUY and
     * RENT/WANTED share the values 1 and 2.
     */
    public interface SOBType {
        int NEARBY = -1;
        int SELL = 1;
        int BUY = 2;
    }

    public interface RentalType {
        int NEARBY = -1;
        int RENT = 1;
        int WANTED = 2;
    }

    /**
     * Paging states: 0 for a first load, 1 for loading more and 2 once everything has arrived.
     */
    public interface RefreshType {
        int INIT_DATA = 0;
        int MORE_DATA = 1;
        int LOAD_COMPLETE = 2;
    }

    //共享停车
    public interface ShareParking {
        /**
         * Keys for passing shared-parking data; RENTALTYPE keeps its mixed-case text, unlike the
         * lowercase keys around it.
         */
        String SEATRENTALINFO = "seatrentalinfo";
        String PHOTOS = "photos";
        String PHOTOS_INDEX = "photos_index";
        String REFRESHTYPE = "refreshtype";
        String TRANSACTION = "transaction";
        String RESULT = "result";
        String RENTALTYPE = "RentalType";
    }

    //WEB方式接口
    public interface ServiceId {

        /**
         * Each service id is named by its own digits after an underscore, since an identifier
         * cannot begin with a digit; keep the name and the value identical.
         */
        int _83900001 = 83900001;//取车位信息dat_dist_seat_info
        int _71180010 = 71180010;//取车位信息app_dist_seat
        int _83100001 = 83100001;//APP共享查询 pc 上查看周围共享
        int _71180005 = 71180005;//APP共享查询
        int _71180051 = 71180051;
        int _71180069 = 71180069;

        int _85101006 = 85101006;//更新app_dist_seat 状态
        int _82202101 = 82202101;//添加车位出租消息app_dist_seat 编辑车位发布
//        APP端发布共享车位(编辑和恢复车位发布)
//        消息主表dat_dist_msg
//        消息子表app_dist_msg
        int _82202015 = 82202015;//查询
        int _82202016 = 82202016;//代租车位
        int _82202018 = 82202018;//APP点击借用，就会调用
        int _82202019 = 82202019;//APP从此车位算起下一个小时的计费
        int _82202025 = 82202025;//编辑车位信息 弹窗停重新计算价格
        int _82202032 = 82202032;//APP添加修改 车位租的多了以后 原先租的天数少了弹窗的时候 短租记录app_early_hire

        int _82202111 = 82202111;//APP添加修改 查看车位是否开放核查取
        int _82202112 = 82202112;//APP添加修改 是否开放核查更新
        int _82202601 = 82202601;//APP添加修改 查看审核进度取

        int _85101801 = 85101801;//运营管理查询租的车位app_seat_rent_info
        int _81001014 = 81001014;//运营调用钱包

        //预定上次用车记录
        int _83601014 = 83601014;//PC查询分时预约
        int _83601024 = 83601024;//添加从起始日到结束日
        int _83601049 = 83601049;//APP预约确认

        int _83601048 = 83601048;//APP入场
        int _87202011 = 87202011;//起始日期固定
        int _83601031 = 83601031;//预约订单查询


        int _82203006 = 82203006;//APP查询最近订单

        int _82101060 = 82101060;//查询车ID
        int _82206012 =82206012;//查询超过一天去了那些地方
        int _82206013 = 82206013;
        int _82101061 =82101061;//添加不能开的车，需车主确认
        int _82101062 =82101062;//删除不能开的车，需车主确认
        //--------------- 车主
        int _82101003 = 82101003;//月卡续费ap端回调函数
        int _87103001 = 87103001;//请求进行月卡续费下单
        int _87202006 = 87202006;//ap端体现查询
        int _87202005 = 87202005;//APP端体现申请
        int _86101007 = 86101007;
        int _86101008 = 86101008;//APP端付款码收款充值回调
        int _87202110 = 87202110;//APP付款码收款
        int _87106001 = 87106001;//APP端扫码月卡缴费下单（支持支付宝和微信状态，金额个人月卡）充值
        int _82101035 = 82101035;//APP端根据车ID查个人月卡到期车辆信息查询
        int _82101030 = 82101030;//APP发现页可办理停车月卡车辆初始化和发现页可办理停车月卡点击查询
        //1.2 :意见反馈
        int _87202013 = 87202013;//APP端的意见反馈处理
        int _82206114 = 82206114; //从快速停车点击后查看活动页面
        int _82206117 = 82206117; //查询公里数赠送活动详细
        int _82206119 = 82206119; //查询活动详情
        int _82206014 = 82206014; //查询快速停车，该用户是否有领取过优惠券
        int _82101006 = 82101006; //查询该账号信息
        int _82101007 = 82101007; //添加绑定手机号
        int _82101015 = 82101015; //1.4 车主信息完善：更新APP用户密码、性别、头像、昵称或unionid(从微信成功获取)，其中之一有值就更新
        int _82101021 = 82101021; //1.4 车主信息完善：绑定用户的车牌
        int _81101002 = 81101002;//Q5 查询大厅信息
        int _81101035 = 81101035;
        int _81706001 = 81706001;
        int _81706002 = 81706002;
        //1.7根据订单ID查看是否缴费了
        int _87401006 = 87401006;//1.7缴费下单
        int _87401005 = 87401005;//1.7单笔订单查询

        //订单部分支付
        int _87401009 = 87401009;//订单部分支付

        //1.15月卡充值查询历史消费记录(含罚金)和月卡默认车辆信息
        int _82206010 = 82206010;

        int _87104002 = 87104002;//APP分时预约申请
        int _87104001 = 87104001;//ＡＰP分时预约添加

        int _85101004 = 85101004;
        int _85101005 = 85101005;
        int _85101010 = 85101010;


        /**
         * 10.10. APP获取停车推荐车位
         */
        int _83601011 = 83601011;
        int _83601021 = 83601021;
        int _83601033 = 83601033;
        int _83601036 = 83601036;
        int _83601041 = 83601041;
        int _83601043 = 83601043;
        int _83601046 = 83601046;
        int _83601047 = 83601047;
        int _83601051 = 83601051;
        int _83601052 = 83601052;
        int _83601053 = 83601053;
        int _83601054 = 83601054;
        int _83601055 = 83601055;
        int _83601061 = 83601061;
        int _83601062 = 83601062;
        int _83900002 = 83900002;
        int _83900003 = 83900003;
        int _83900004 = 83900004;
        int _83900005 = 83900005;

        /**
         * The event codes, 100 and 199 to 223, lie far below the eight-digit service ids, so the
         * two kinds cannot clash in one int field.
         */
        int EVENT_REQUEST_UPLOAD_FILE = 100;
        int EVENT_REQUEST_PARKING_PAY_BANK = 199;//银联支付
        int EVENT_REQUEST_REPORT_PARKING = 200;//上报停车
        int EVENT_REQUEST_REPORT_PARKING_HISTORY = 201;//获取上报停车的历史记录
        int EVENT_REQUEST_PARKING_PAY_WEIXIN = 202;//微信支付
        int EVENT_REQUEST_PARKING_PAY_ALI = 203;//阿里支付
        int EVENT_REQUEST_ESCAPE_PAY_WEIXIN = 204;//逃逸缴费-微信
        int EVENT_REQUEST_ESCAPE_PAY_ALI = 205;//逃逸缴费-ali支付
        int EVENT_REQUEST_RECHARGE_PAY_ALI = 206; //个人月卡充值 -阿里
        int EVENT_REQUEST_RECHARGE_PAY_WX = 207; //个人月卡充值 -微信
        int EVENT_REQUEST_REPORT_CHECK_iN = 208; //上报核查入场记录
        int EVENT_REQUEST_CAR_ID_REPORT = 209;
        int EVENT_REQUEST_MONTH_CARD_WX = 210;
        int EVENT_REQUEST_MONTH_CARD_ALI = 211;
        int EVENT_REQUEST_QUERY_NEWS = 212;
        int EVENT_REQUEST_QUERY_NEWS_DETAIL = 213; //查询消息详情
        int EVENT_REQUEST_REPORT_CHECK_iN_HISTORY = 214;//上报核查入场历史记录
        int EVENT_REQUEST_GET_PARKFEE_PHOTO = 215; //获取停车单入场照片
        int EVENT_REQUEST_GET_PARKING_ORDER = 216;//停车缴费
        int EVENT_REQUEST_GET_MONTHCARD_ORDER = 217;//月卡缴费
        int EVENT_REQUEST_OPEN_INVOICE = 218;//开具发票
        int EVENT_REQUEST_OPENED_INVOICE_HISTORY = 219;//开票记录
        int EVENT_REQUEST_GET_PARKING_DISCOUNT = 220;//结算清单获取停车优惠
        int EVENT_REQUEST_GET_INVITE_FRIENDS = 221; //邀请好友

        int EVENT_REQUEST_UPLOAD_IMAGE = 222; //上传图片

        int URL_REPORT_SENDSMSCODE = 223; //发送验证码
    }
}
