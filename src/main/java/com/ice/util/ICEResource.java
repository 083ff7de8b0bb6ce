package com.ice.util;

import android.content.Context;

/**
 * 用于获取资源路径工具类
 * 
 * 
 */
public class ICEResource {

	/**
	 * 获取layout
	 * 
	 * @param activity
	 *            上下文
	 * @param paramString
	 *            资源名
	 * @return 资源id
	 */
	public static int getLayoutId(Context activity, String paramString) {
		// getIdentifier returns 0 when no resource has that name and type, so callers must check
		// for 0 before using the id.
		return activity.getResources().getIdentifier(paramString, "layout",
				activity.getPackageName());
	}

	/**
	 * 获取string
	 * 
	 * @param activity
	 *            上下文
	 * @param paramString
	 *            资源名
	 * @return 资源id
	 */
	public static int getStringId(Context activity, String paramString) {
		return activity.getResources().getIdentifier(paramString, "string",
				activity.getPackageName());
	}

	/**
	 * 获取图片 资源
	 * 
	 * @param activity
	 *            上下文
	 * @param paramString
	 *            资源名
	 * @return 资源id
	 */
	public static int getDrawableId(Context activity, String paramString) {
		return activity.getResources().getIdentifier(paramString, "drawable",
				activity.getPackageName());
	}

	/**
	 * 获取anim动画
	 * 
	 * @param activity
	 *            上下文
	 * @param paramString
	 *            资源名
	 * @return 资源id
	 */
	public static int getAnimId(Context activity, String paramString) {
		return activity.getResources().getIdentifier(paramString, "anim",
				activity.getPackageName());
	}

	/**
	 * 获取风格
	 * 
	 * @param activity
	 *            上下文
	 * @param paramString
	 *            资源名
	 * @return 资源id
	 */
	public static int getStyleId(Context activity, String paramString) {
		return activity.getResources().getIdentifier(paramString, "style",
				activity.getPackageName());
	}

	/**
	 * 
	 * 获取id资源
	 * 
	 * @param activity
	 *            上下文
	 * @param paramString
	 *            资源名
	 * @return 资源id
	 */
	public static int getId(Context activity, String paramString) {
		return activity.getResources().getIdentifier(paramString, "id",
				activity.getPackageName());
	}

	/**
	 * 获取颜色资源
	 * 
	 * @param activity
	 *            上下文
	 * @param paramString
	 *            资源名
	 * @return 资源id
	 */
	public static int getColorId(Context activity, String paramString) {
		return activity.getResources().getIdentifier(paramString, "color",
				activity.getPackageName());
	}
}
