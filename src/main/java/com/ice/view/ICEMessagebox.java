package com.ice.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * 消息盒类
 * 
 */
public class ICEMessagebox {
	/**
	 * 显示消息框
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param title
	 *            标题
	 * @param message
	 *            消息内容
	 * @param sure
	 *            确定
	 * @return 返回消息框
	 */
	public static Dialog showMessagebox(Context activity, String title,
			String message, String sure) {
		// Not cancelable, so only the button closes it. The empty listener works because
		// AlertDialog dismisses itself after any button click.
		Dialog dialog = new AlertDialog.Builder(activity).setTitle(title)
				.setCancelable(false).setMessage(message)
				.setPositiveButton(sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 显示消息框
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param message
	 *            消息内容
	 * @param sure
	 *            确定
	 * @return 返回消息框
	 */
	public static Dialog showMessagebox(Context activity, String message,
			String sure) {
		Dialog dialog = new AlertDialog.Builder(activity).setMessage(message)
				.setCancelable(false)
				.setPositiveButton(sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 显示消息框
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param title
	 *            标题
	 * @param message
	 *            消息内容
	 * @param sure
	 *            确定
	 * @param listener
	 *            确定监听
	 * @return 返回消息框
	 */
	public static Dialog showMessagebox(Context activity, String title,
			String message, String sure, DialogInterface.OnClickListener listener) {
		Dialog dialog = new AlertDialog.Builder(activity).setTitle(title)
				.setCancelable(false).setMessage(message)
				.setPositiveButton(sure, listener).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 显示消息框
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param title
	 *            标题
	 * @param message
	 *            消息内容
	 * @param sure
	 *            确定
	 * @param listener
	 *            确定监听
	 * @param cancel
	 *            取消
	 * @return 返回消息框
	 */
	public static Dialog showMessagebox(Context activity, String title,
			String message, String sure, DialogInterface.OnClickListener listener,
			String cancel) {
		// The cancel button has an empty listener, so it only dismisses the dialog.
		Dialog dialog = new AlertDialog.Builder(activity).setTitle(title)
				.setMessage(message).setCancelable(false)
				.setPositiveButton(sure, listener)
				.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 显示消息框
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param title
	 *            标题
	 * @param message
	 *            消息内容
	 * @param sure
	 *            确定
	 * @param sureListener
	 *            确定监听
	 * @param cancel
	 *            取消
	 * @param cancelListener
	 *            取消监听
	 * @return 返回消息框
	 */
	public static Dialog showMessagebox(Context activity, String title,
			String message, String sure,
			DialogInterface.OnClickListener sureListener, String cancel,
			DialogInterface.OnClickListener cancelListener) {
		Dialog dialog = new AlertDialog.Builder(activity).setTitle(title)
				.setMessage(message).setCancelable(false)
				.setPositiveButton(sure, sureListener)
				.setNegativeButton(cancel, cancelListener).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 显示消息框
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param message
	 *            消息内容
	 * @param sure
	 *            确定
	 * @param listener
	 *            确定监听
	 * @param cancel
	 *            取消
	 * @return 返回消息框
	 */
	public static Dialog showMessagebox(Context activity, String message,
			String sure, DialogInterface.OnClickListener listener, String cancel) {
		Dialog dialog = new AlertDialog.Builder(activity).setMessage(message)
				.setCancelable(false).setPositiveButton(sure, listener)
				.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 显示消息框
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param message
	 *            消息内容
	 * @param sure
	 *            确定
	 * @param listener
	 *            确定监听
	 * @return 返回消息框
	 */
	public static Dialog showMessagebox(Context activity, String message,
			String sure, DialogInterface.OnClickListener listener) {
		Dialog dialog = new AlertDialog.Builder(activity).setMessage(message)
				.setCancelable(false).setPositiveButton(sure, listener).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 显示输入框
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param set
	 *            提示信息
	 * @param text
	 *            要显示的text
	 * @param sure
	 *            确定
	 * @param listener
	 *            确定监听
	 * @return 返回消息框
	 */
	public static Dialog showInputBox(Context activity, String set,
			EditText text, String sure, DialogInterface.OnClickListener listener) {
		// This is the only dialog here that stays cancelable with back. The EditText must not
		// already have a parent, or setView fails when the dialog is shown.
		Dialog dialog = new AlertDialog.Builder(activity).setMessage(set).setView(text)
				.setPositiveButton(sure, listener).create();
		dialog.show();
		return dialog;
	}

	/**
	 * 显示组件
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param title
	 *            标题
	 * @param view
	 *            要显示的View
	 * @return 返回消息框
	 */
	public static Dialog showViewBox(Context activity, String title, View view) {
		// This dialog has no buttons and cannot be cancelled, so the caller must keep the returned
		// dialog and dismiss it. Exceptions from show are swallowed, for example when the activity
		// has already finished.
		Dialog dialog = new AlertDialog.Builder(activity).setMessage(title)
				.setCancelable(false).setView(view).create();
		try {
			dialog.show();
		} catch (Exception e) {
		}
		return dialog;
	}

	/**
	 * 显示组件
	 * 
	 * @param activity
	 *            当前调用的activity
	 * @param title
	 *            标题
	 * @param view
	 *            要显示的View
	 * @param height
	 *            要显示的View的高度
	 * @return 返回消息框
	 */
	public static Dialog showViewBox(Context activity, String title,
			View view, int height) {
		Dialog mDialog = new AlertDialog.Builder(activity).setMessage(title)
				.setCancelable(false).setView(view).create();
		// The height is set on the window before show, and it is in pixels.
		WindowManager.LayoutParams params = mDialog.getWindow()
				.getAttributes();
		params.height = height;
		mDialog.getWindow().setAttributes(params);
		mDialog.show();
		return mDialog;
	}
}
