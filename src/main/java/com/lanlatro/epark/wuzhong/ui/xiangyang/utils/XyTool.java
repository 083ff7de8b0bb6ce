/*
 * Maps type codes to display text and back, using arrays whose index is the code. It also looks up
 * transaction names from transaction codes through two parallel arrays.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.utils;

/**
 * 类型代码与显示文字的对照
 */
public class XyTool {

    /** 反馈类型，下标即类型代码 1~3 */
    private static final String[] PROBLEMS = {"", "投诉", "建议", "其他问题"};
    /** 月卡类型，下标即类型代码 1~4 */
    private static final String[] CARD_TYPES = {"", "月卡", "季卡", "半年卡", "年卡"};
    /** 违停举报类型，下标即类型代码 1~4 */
    private static final String[] REPORT_TYPES = {"", "占用消防通道", "占用人行道", "占用他人车位", "其他违停"};

    /** 交易代码与交易名称 */
    private static final String[] GOODS_CODES = {"02050616", "01020101", "02050615", "02050515",
            "02050517", "01010212", "01010216", "02050715", "01020104", "02050516",
            "02050518", "02050519", "02050550", "02070101", "02070100",
            "02050522", "02080101", "02080102", "02050540", "02070211"};
    /**
     * Must stay the same length and order as GOODS_CODES, because entry i of one pairs with entry
     * i of the other. Several names repeat across codes, so a name cannot be turned back into a
     * single code.
     */
    private static final String[] GOODS_NAMES = {"购买会员卡", "会员充值", "购买会员卡", "停车支付",
            "车位预订", "红包领取", "红包领取", "购买园博会门票", "充值赠送", "自助缴费",
            "自助缴费", "停车支付", "代泊停车", "车位分享", "车位分享", "停车支付",
            "中百支付", "中百收款", "内部储值消费", "内部储值充值"};

    /**
     * @param toName true：类型代码 type 转为文字；false：文字 name 转为类型代码
     */
    public static String getProblem(boolean toName, int type, String name) {
        return convert(PROBLEMS, toName, type, name);
    }

    /**
     * @param toName true：类型代码 type 转为文字；false：文字 name 转为类型代码
     */
    public static String getCardType(boolean toName, int type, String name) {
        return convert(CARD_TYPES, toName, type, name);
    }

    public static String getReportDesc(int type) {
        return convert(REPORT_TYPES, true, type, null);
    }

    /** 交易代码对应的交易名称，未知代码返回空串 */
    public static String getGoodsName(String digitalCode) {
        // A linear scan that returns the first match; a null code matches nothing and gives an
        // empty string.
        for (int i = 0; i < GOODS_CODES.length; i++) {
            if (GOODS_CODES[i].equals(digitalCode)) {
                return GOODS_NAMES[i];
            }
        }
        return "";
    }

    private static String convert(String[] names, boolean toName, int type, String name) {
        if (toName) {
            // Valid codes run from 1 to length minus 1, e.g. getCardType(true, 3, null) gives
            // "半年卡", while 0 or 5 give an empty string.
            return type > 0 && type < names.length ? names[type] : "";
        }
        // The reverse lookup starts at 1, so the blank placeholder at index 0 never matches. For
        // example, "季卡" gives "2", and unknown or null text gives an empty string.
        for (int i = 1; i < names.length; i++) {
            if (names[i].equals(name)) {
                return String.valueOf(i);
            }
        }
        return "";
    }
}
