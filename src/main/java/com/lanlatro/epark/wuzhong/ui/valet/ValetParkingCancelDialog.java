/*
 * Wraps an Android Dialog that shows a title, a message and two text buttons. builder() inflates
 * the layout, creates the dialog and wires the close button, so it must run before any setter or
 * show; until then those fields are null. Each setter returns this, so calls chain, for example
 * builder().setTitle(...).setMsg(...).show().
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;

public class ValetParkingCancelDialog {

	private Context context;
	private Dialog dialog;

	private FrameLayout lLayout_bg;
	private TextView tvTitle, tvMsg, tvCancel,tvClose;
	private Display display;
	
	/**
	 * The default display is kept so that builder can size the dialog to the screen width.
	 */
	public ValetParkingCancelDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public ValetParkingCancelDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_valet_parking_cancel, null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (FrameLayout) view.findViewById(R.id.lLayout_bg);
		tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		tvMsg = (TextView) view.findViewById(R.id.tvMsg);
		tvCancel = (TextView) view.findViewById(R.id.tvCancel);
		tvClose = (TextView) view.findViewById(R.id.tvClose);

		// The background is then set to 85% of the display width, so on a 1080-pixel-wide screen
		// it is 918 pixels wide, with its height wrapping the content.
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		// 调整dialog背景大小
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
				.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
		
		// The close text only dismisses the dialog and runs no callback.
		tvClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();				
			}
		});

		return this;
	}

	public ValetParkingCancelDialog setTitle(String title) {
		tvTitle.setText(title);
		return this;
	}

	public ValetParkingCancelDialog setMsg(String msg) {
		tvMsg.setText(msg);
		return this;
	}
	
	public ValetParkingCancelDialog setButtonMsg(String msg) {
		tvCancel.setText(msg);
		return this;
	}

	/**
	 * The caller's listener runs first, and the dialog is dismissed after it returns.
	 */
	public ValetParkingCancelDialog setNegativeButton(final android.view.View.OnClickListener listener) {
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Shows the Dialog created by the most recent builder() call.
	 */
	public void show() {
		dialog.show();
	}
	
}
