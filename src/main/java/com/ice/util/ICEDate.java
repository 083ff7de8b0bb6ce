/*
 * Wraps one moment in time, taken from now, from another Calendar or from a parsed string, and
 * reads it back as a timestamp, as formatted text or as single fields. The Calendar is copied on
 * the way in and on the way out, so callers never share it.
 */
package com.ice.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.ice.debug.ICELog;

/**
 * @describe 日期工具，封装一个时间点
 */
public class ICEDate {

	private Calendar calendar;

	/** 当前时间 */
	public ICEDate() {
		calendar = Calendar.getInstance();
	}

	/** 复制给定时间 */
	public ICEDate(Calendar c) {
		calendar = (Calendar) c.clone();
	}

	/** 按格式解析时间字符串，如 ("20180101120000", "yyyyMMddHHmmss")，无法解析时为当前时间 */
	public ICEDate(String date, String pattern) {
		// Set to now before parsing, so when parsing fails or the input is null the object still
		// holds the current time rather than no value.
		calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
		} catch (ParseException | NullPointerException e) {
			ICELog.e("ICEDate", "无法解析时间: " + date);
		}
	}

	/** 毫秒时间戳 */
	public long getTimestamp() {
		return calendar.getTimeInMillis();
	}

	/** 按格式输出，如 "yyyy-MM-dd HH:mm" */
	public String getDateToFormat(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
	}

	public Calendar toCalendar() {
		return (Calendar) calendar.clone();
	}

	/** 月份，1-12 */
	public int getMonth() {
		// Calendar.MONTH counts from 0, so January's 0 is returned as 1.
		return calendar.get(Calendar.MONTH) + 1;
	}

	/** 月中的日 */
	public int getDayToMonth() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getHour() {
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return calendar.get(Calendar.MINUTE);
	}
}
