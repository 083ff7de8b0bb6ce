/*
 * Column names for the Message table built in DatabaseHelper.onCreate; every column other than id
 * is declared text, including the read flag and the date.
 */
package com.lanlatro.epark.wuzhong.db;

public class TableMessage {
    public static final String TABLE_NAME = "Message";

    public static final String ID="id";//ID
    public static final String TITLE="message_title";//消息标题
    public static final String CONTENT="message_content";//消息内容
    public static final String TYPE="message_type";//消息类型
    public static final String PHONE="message_phone";//消息关联手机
    public static final String READ="message_read";//消息是否已读
    public static final String DATE="message_date";//消息日期
}
