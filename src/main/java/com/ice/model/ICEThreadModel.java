/*
 * Runs a caller-supplied operation on a new background thread for each start call, passing it the
 * given parameters and the stored Handler so it can post results back. The listener is read only
 * when the thread runs, so set it before starting; if none is set, the thread does nothing.
 */
package com.ice.model;

import android.os.Handler;

import java.util.List;

/**
 * @describe 在工作线程中执行操作，结果由操作通过 handler 发回 handler 所在的线程
 */
public class ICEThreadModel {

	private Handler handler;
	private ThreadListener threadListener;

	public ICEThreadModel(Handler handler) {
		this.handler = handler;
	}

	public void setThreadListener(ThreadListener threadListener) {
		this.threadListener = threadListener;
	}

	/** 启动工作线程，执行监听中的操作
	 * @param params 请求参数
	 */
	public void startICEThread(final List<ICEParameterModel> params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (threadListener != null) {
					threadListener.setRunOperation(params, handler);
				}
			}
		}).start();
	}

	/** 工作线程中执行的操作 */
	public interface ThreadListener {
		void setRunOperation(List<ICEParameterModel> params, Handler handler);
	}
}
