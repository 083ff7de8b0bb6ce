package com.ice.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ice.ICEApplication;

/**
 * @describe 保存应用全局数据类
 * 
 */
public class ICEPreferences {
	// 存放参数的数据库
	private SharedPreferences preferences;
	// 编辑参数
	private SharedPreferences.Editor editor = null;

	/**
	 * 初始化,使用前必须初始化
	 */
	public ICEPreferences() {
		// Needs ICEApplication.getContext() to be set before construction. All instances share the
		// private "app_info" file.
		preferences = ICEApplication.getContext().getSharedPreferences(
				"app_info", Context.MODE_PRIVATE);
	}

	/**
	 * 保存数据到文件中，不保存无法不效
	 */
	public void saveData() {
		// Nothing is stored until commit. Calling this before any setData throws
		// NullPointerException, because the editor is created lazily.
		editor.commit();
	}

	/**
	 * 保存字符串到文件中 ，若无更新，直接赋值
	 * 
	 * @param name
	 *            要保存的名称
	 * @param value
	 *            要保存的值
	 */
	public void setData(String name, String value) {
		// A single editor is reused, so several setData calls are batched into one commit.
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.putString(name, value);
	}

	/**
	 * 保存布尔值到文件中，若无更新，直接赋值
	 * 
	 * @param name
	 *            要保存的名称
	 * @param value
	 *            要保存的值
	 */
	public void setData(String name, boolean value) {
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.putBoolean(name, value);
	}

	/**
	 * 
	 * 保存浮点数到文件中，若无更新，直接赋值
	 * 
	 * @param name
	 *            要保存的名称
	 * @param value
	 *            要保存的值
	 */
	public void setData(String name, float value) {
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.putFloat(name, value);
	}

	/**
	 * 保存int数到文件中，若无更新，直接赋值
	 * 
	 * @param name
	 *            要保存的名称
	 * @param value
	 *            要保存的值
	 */
	public void setData(String name, int value) {
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.putInt(name, value);
	}

	/**
	 * 保存long数到文件中，若无更新，直接赋值
	 * 
	 * @param name
	 *            要保存的名称
	 * @param value
	 *            要保存的值
	 */
	public void setData(String name, long value) {
		if (editor == null) {
			editor = preferences.edit();
		}
		editor.putLong(name, value);
	}

	/**
	 * 获取布尔值
	 * 
	 * @param key
	 *            数据名
	 * @param defaultValue
	 *            默认值
	 * @return 返回数据
	 */
	public boolean getData(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	/**
	 * 获取浮点数
	 * 
	 * @param key
	 *            数据名
	 * @param defaultValue
	 *            默认值
	 * @return 返回数据
	 */
	public float getData(String key, float defaultValue) {
		return preferences.getFloat(key, defaultValue);
	}

	/**
	 * 获取int
	 * 
	 * @param key
	 *            数据名
	 * @param defaultValue
	 *            默认值
	 * @return 返回数据
	 */
	public int getData(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	/**
	 * 获取long
	 * 
	 * @param key
	 *            数据名
	 * @param defaultValue
	 *            默认值
	 * @return 返回数据
	 */
	public long getData(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	/**
	 * 获取String
	 * 
	 * @param key
	 *            数据名
	 * @param defaultValue
	 *            默认值
	 * @return 返回数据
	 */
	public String getData(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
}
