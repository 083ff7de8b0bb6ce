/*
 * Holds one public DataListener that setDataListener replaces; this class never calls onDataEnd
 * itself.
 */
package com.ice.util;

/**
 * @describe 线程管理器
 * 
 */
public class ICEThreadManage {
	private static final String TAG = "ICEThreadManage";
	public DataListener mDataListener;

	/**
	 * 注册数据监听器
	 * 
	 * @param dataListener
	 *            数据监听器
	 */
	public void setDataListener(DataListener dataListener) {
		// Passing null clears the listener.
		mDataListener = dataListener;
	}

	/**
	 * @describe 数据监听接口
	 * 
	 */
	public interface DataListener {
		public void onDataEnd(String key, Object obj);
	}
}
