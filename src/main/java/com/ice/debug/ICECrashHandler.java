/*
 * Installs itself as the process-wide default uncaught-exception handler and turns any crash into
 * a text report: localized labels, device and build details, app version, then the full stack
 * trace. It then shows that report in a dialog over the activity given to setUpdateActivity, on a
 * new thread that has its own Looper. The release dialog offers send and exit buttons, and send
 * passes the report to OperationListener.sendDebugInfo. The debug dialog shows the report with an
 * input field whose text goes to onReflectionDebug. init must run for any of this to happen, and
 * the activity and listener are read only at crash and click time, so they can be set in any order
 * before then.
 */
package com.ice.debug;

import android.app.Activity;
import android.graphics.Point;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ice.ICEApplication;
import com.ice.R;
import com.ice.util.ICESystem;
import com.ice.view.ICEMessagebox;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;

public class ICECrashHandler implements UncaughtExceptionHandler {

	// ICE异常新增Log标签
	private static final String TAG = "ICECrashHandler";

	// 系统默认的UncaughtException处理类
	private UncaughtExceptionHandler mDefaultHandler;
	// 单例实例
	private static ICECrashHandler instance;

	/**
	 * Full printed stack trace of the most recent uncaught throwable, replaced on each crash.
	 */
	private String sDebugCrash;
	/**
	 * Stays null until the first crash. The button click handlers read it after uncaughtException
	 * has filled it.
	 */
	private StringBuilder sReportText = null;

	/**
	 * Read only when a dialog button is clicked, so it may be set or replaced after init.
	 */
	private OperationListener operationListener;

	/**
	 * Used both as the inflation context and as the owner of the crash dialog.
	 */
	private Activity updateActivity = null;


	/** 保证只有一个ICECrashHandler实例 */
	private ICECrashHandler() {}

	/** 获取ICECrashHandler实例 ,单例模式 */
	public static ICECrashHandler getInstance() {
		// Created on the first call and returned unchanged by every later call.
		if (instance == null) {
			instance = new ICECrashHandler();
		}
		return instance;
	}

	/**
	 * 进行异常捕获的初始化
	 */
	public void init() {
		// 获取系统默认的UncaughtException处理器
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 设置发生异常时的操作回调
	 * @param operationListener
	 */
	public void setOperationListener(OperationListener operationListener){
		this.operationListener = operationListener;
	}

	
	/**
	 * 设置发生Crash后用于弹出对话框的Activity
	 * @param activity
	 */
	public void setUpdateActivity(Activity activity) {
		updateActivity = activity;
	}

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// 将exception信息写入至sDebugCrash
		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		// printStackTrace also writes any cause chain, so the captured text holds every nested
		// cause.
		ex.printStackTrace(printWriter);
		sDebugCrash = result.toString();

		sReportText = new StringBuilder();

		// Each report line is a localized label followed by its value and a CRLF line break.
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_log)).append("\r\n");
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_info_device)).append("\r\n");
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_model))
				.append(android.os.Build.MODEL).append("\r\n");
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_device))
				.append(android.os.Build.DEVICE).append("\r\n");
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_product))
				.append(android.os.Build.PRODUCT).append("\r\n");
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_manufacturer))
				.append(android.os.Build.MANUFACTURER).append("\r\n");
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_version))
				.append(android.os.Build.VERSION.RELEASE).append("\r\n");
		// With version string 1.2 and version code 12, this line reads the label followed by
		// 1.2(12).
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_code_version))
				.append(ICEApplication.getVersionString()).append("(")
				.append(ICEApplication.getVersionCode()).append(")").append("\r\n");
		sReportText.append(ICEApplication.getContext().getResources().getString(R.string.ice_debug_info_crash)).append("\r\n");
		sReportText.append(sDebugCrash);

		// The release dialog needs debug off and a previously installed default handler, so a
		// non-debug process with no earlier handler still gets the debug dialog.
		if (!ICEDebug.isDebug() && mDefaultHandler != null) {
			// 程序处于release版本
			Log.e(TAG, sReportText.toString());
			// 显示对话框
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The crashing thread is not reused; the dialog is built on this fresh thread,
					// which needs its own Looper before any view or dialog work.
					Looper.prepare(); // 此处启动新线程与激活的Activity不在同一个线程，需要重新实例化Looper
					if (updateActivity == null) {
						ICEApplication.exit();
					}
					String message;
					View view = LayoutInflater.from(updateActivity).inflate(R.layout.ice_framework_crash_official, null);
					onOfficialOperation(view);
					message = ICEApplication.getContext().getResources().getString(R.string.ice_app_crash);
					ICEMessagebox.showViewBox(updateActivity, message, view);
					try {
						Looper.getMainLooper();
						// loop blocks here and dispatches the dialog's messages. If a
						// RuntimeException escapes, it is logged and the loop is entered again
						// below.
						Looper.loop();
					} catch (RuntimeException e) {
						ICELog.e(TAG, e.toString());
					}
					Looper.loop();// 因为不在同一个线程，需要定义一个循环执行dialog
				}
			}).start();
		} else {
			// 程序处于debug版本
			ICELog.e(TAG, sReportText.toString());
			new Thread(new Runnable() {

				@Override
				public void run() {
					Looper.prepare(); // 此处启动新线程与激活的Activity不在同一个线程，需要重新实例化Looper
					if (updateActivity == null) {
						ICEApplication.exit();
					}
					// Only the y value of the returned Point is used, as the basis for the dialog
					// content height.
					Point point = ICESystem.getScreenOrientation(updateActivity.getResources()
							.getConfiguration().orientation);
					RelativeLayout layout = new RelativeLayout(updateActivity);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, (int) (point.y * 0.8));
					layout.addView(
							LayoutInflater.from(updateActivity).inflate(R.layout.ice_framework_crash_debug, null),
							params);
					// findViewById searches descendants, so the buttons and fields inside the
					// inflated child are found through the wrapper layout.
					onDebugOperation(layout);

					ICEMessagebox.showViewBox(updateActivity, ICEApplication.getContext().getResources()
							.getString(R.string.ice_app_crash), layout);
					try {
						Looper.getMainLooper();
						Looper.loop();// 因为不在同一个线程，需要定义一个循环执行dialog
					} catch (RuntimeException e) {
						ICELog.e(TAG, e.toString());
					}
					Looper.loop();// 因为不在同一个线程，需要定义一个循环执行dialog
				}
			}).start();
		}
	}

	/**
	 * 调试版本下的操作
	 * @param v
	 */
	private void onDebugOperation(View v) {
		// The field's text is read when the button is clicked, not now, so it holds whatever the
		// user typed.
		final EditText edtException = (EditText) v.findViewById(R.id.edtException);
		((TextView) v.findViewById(R.id.txtExceptionInfo)).setText(sReportText);
		// 绑定调试事件
		((Button) v.findViewById(R.id.btnExceptionDebug)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (operationListener == null) {
					ICEApplication.exit();
				}
				// The String returned by onReflectionDebug is not used here.
				operationListener.onReflectionDebug(edtException.getText().toString());
			}
		});
		// 绑定退出事件
		((Button) v.findViewById(R.id.btnExceptionExit)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ICEApplication.exit();
			}
		});
	}

	/**
	 * 正式版本下的操作
	 * @param v
	 */
	private void onOfficialOperation(View v) {
		// 绑定发送日志事件
		((Button) v.findViewById(R.id.btnExceptionSend)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (operationListener == null) {
					ICEApplication.exit();
				}
				// Sends the whole report built in uncaughtException, including the device lines
				// and the stack trace.
				operationListener.sendDebugInfo(sReportText.toString());
			}
		});
		// 绑定退出事件
		((Button) v.findViewById(R.id.btnExceptionExit)).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ICEApplication.exit();
			}
		});
	}

	/**
	 * 发生异常时调用的方法。
	 */
	public interface OperationListener {
		/**
		 * 正式发行版本Crash之发送错误日志
		 */
		public void sendDebugInfo(String info);

		/**
		 * Debug版本Crash之反射调试
		 */
		public String onReflectionDebug(String param);
	}
}
