/*
 * A lazily created singleton that reads and writes login values in a private SharedPreferences
 * file named by TAG. Each setter opens that file through MyApplication.getContext(), writes one
 * key and calls commit(), which writes on the calling thread and ignores the boolean it returns.
 * Getters give a default when a key was never written: 0 for the login tag, "1" for sex and "" for
 * the other strings. The application context must be ready before any call.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;

import com.lanlatro.epark.wuzhong.MyApplication;

public class LoginSPFunction {
	
	/**
	 * Also used as the SharedPreferences file name, so renaming it leaves earlier saved values in
	 * a file nothing reads.
	 */
	private static String TAG = "LoginSPFunction";
	private static LoginSPFunction instance;
	
	private LoginSPFunction() {
	}
	
	/**
	 * The outer null check skips the lock once the instance exists. The inner check, under the
	 * class lock, keeps two racing threads from each creating an instance.
	 */
	public static LoginSPFunction getInstance() {
		if (instance == null) {
			synchronized (LoginSPFunction.class) {
				if (instance == null) {
					instance = new LoginSPFunction();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * 设置登陆方式
	 */
	public void setLoginTag(int loginTag) {
		MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).edit().putInt("loginTag", loginTag).commit();
	}
	/**
	 * 获取登陆方式
	 */
	public int getLoginTag() {
		// Returns 0 until setLoginTag has been called at least once.
		return MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).getInt("loginTag",0);
	}
	
	/** 微信登陆缓存性别*/
	public void setWXSex(String sex) {
		MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).edit().putString("wxSex", sex).commit();
	}
	
	public String getWXSex() {
		// A user with no saved sex reads back as "1", not as an empty string.
		return MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).getString("wxSex", "1");
	}
	
	/** 微信登陆缓存昵称*/
	public void setWXNickName(String nickName) {
		MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).edit().putString("wxNickName", nickName).commit();
	}
	
	public String getWXNickName() {
		return MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).getString("wxNickName", "");
	}
	
	/** 微信登陆缓存openId*/
	public void setWXOpenId(String openId) {
		MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).edit().putString("wxOpenId", openId).commit();
	}
	
	public String getWXOpenId() {
		return MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).getString("wxOpenId", "");
	}
	
	/** 微信登陆缓存头像*/
	public void setWXHeadImgUrl(String headImgUrl) {
		MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).edit().putString("wxHeadImgUrl", headImgUrl).commit();
	}
	
	public String getWXHeadImgUrl() {
		return MyApplication.getContext().getSharedPreferences(TAG,Context.MODE_PRIVATE).getString("wxHeadImgUrl", "");
	}
	
}
