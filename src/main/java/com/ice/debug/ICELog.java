package com.ice.debug;

import android.util.Log;

public final class ICELog {

	private static String TAG = "ICEDebug";
	// 是否输出日志
	private static boolean mDebug = ICEDebug.isDebug();

	/**
	 * The Log Level:e
	 *
	 * @param tag
	 * @param msg
	 */
	public static void e(String tag, String msg) {
		// The two-argument forms log under the fixed tag "ICEDebug", with the caller's tag in
		// brackets ahead of the message.
		if (mDebug)
			Log.e(TAG, "[" + tag + "]" + msg);
	}

	/**
	 * The Log Level:e
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void e(String tag, String msg, Throwable tr) {
		// The forms that take a Throwable pass the caller's tag straight to Log rather than the
		// fixed tag.
		if (mDebug)
			Log.e(tag, msg, tr);
	}

	/**
	 * The Log Level:w
	 *
	 * @param tag
	 * @param msg
	 */
	public static void w(String tag, String msg) {
		if (mDebug)
			Log.w(TAG, "[" + tag + "]" + msg);
	}

	/**
	 * The Log Level:w
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void w(String tag, String msg, Throwable tr) {
		if (mDebug)
			Log.w(tag, msg, tr);
	}

	/**
	 * The Log Level:d
	 *
	 * @param tag
	 * @param msg
	 */
	public static void d(String tag, String msg) {
		if (mDebug)
			Log.d(TAG, "[" + tag + "]" + msg);
	}

	/**
	 * The Log Level:d
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void d(String tag, String msg, Throwable tr) {
		if (mDebug)
			Log.d(tag, msg, tr);
	}

	/**
	 * The Log Level:v
	 *
	 * @param tag
	 * @param msg
	 */
	public static void v(String tag, String msg) {
		if (mDebug)
			Log.v(TAG, "[" + tag + "]" + msg);
	}

	/**
	 * The Log Level:v
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void v(String tag, String msg, Throwable tr) {
		if (mDebug)
			Log.v(tag, msg, tr);
	}

	/**
	 * The Log Level:i
	 *
	 * @param tag
	 * @param msg
	 */
	public static void i(String tag, String msg) {
		if (mDebug)
			Log.i(TAG, "[" + tag + "]" + msg);
	}

	/**
	 * The Log Level:i
	 *
	 * @param tag
	 * @param msg
	 * @param tr
	 */
	public static void i(String tag, String msg, Throwable tr) {
		if (mDebug)
			Log.i(tag, msg, tr);
	}
}
