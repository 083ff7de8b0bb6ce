/*
 * Holds process-wide static debug settings. The debug flag is read by the crash handler and the
 * logger, and a state marker stays null until setState is called. The two check methods use that
 * marker to decide whether an activity may go on or must restart or finish the app.
 */
package com.ice.debug;

import android.app.Activity;
import android.content.Intent;

import com.ice.ICEApplication;

public class ICEDebug {

	private static final String TAG = "ICEDebug";
	// 调试模式
	private static boolean debug = true;
	// 状态标记，若为空则表明未初始化。
	private static String state;
	// 反射调试使用
	private static String reflectClass = "";

	/** 根据参数启动调试模式 */
	public static void init(boolean isDebug) {
		// ICELog copies this flag once, when its class first loads, so the log call below picks up
		// the new value only if ICELog has not been used before.
		debug = isDebug;
		ICELog.i(TAG, "是否启动程序调试：" + debug);
	}

	/** 设置状态标记 */
	public static void setState(String status) {
		state = status;
	}

	/** 判断当前是否处于调试模式 */
	public static boolean isDebug() {
		return debug;
	}

	/** 反射调试输入的类对象字符 */
	public static String getReflectClass() {
		return reflectClass;
	}

	/** 设置反射调试输入的类对象字符 */
	public static void setReflectClass(String className) {
		reflectClass = className;
	}

	/**
	 * 根据状态标记启动活动
	 *
	 * @return 返回false表示活动已经被成功启动，该活动没有更多设置可以执行。 返回true表示满足默认打开Activity条件，需要进行后续步骤。
	 */
	public static boolean checkStatusAndCreat(Activity activity) {
		if (state == null) {
			// Set before relaunching, so a second call in the same process returns true.
			state = "Reset";
			// The intent is null when the package has no launch activity, and the method then
			// returns true with state already set.
			Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
			if (intent != null) {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				ICEApplication.exit();
				return false;
			}
		}
		return true;
	}

	/**
	 * 检查状态标记，判断是否需要自激活
	 *
	 * @return 返回true表示正常启动，可以执行之后的各项操作。返回false表示被自激活，后续操作不可用。
	 */
	public static boolean checkStatus(Activity activity) {
		boolean isOk = true;
		// Unlike checkStatusAndCreat, this leaves state null, so every call made while it is unset
		// finishes the activity.
		if (state == null) {
			activity.finish();
			ICEApplication.exit();
			isOk = false;
		}
		return isOk;
	}
}
