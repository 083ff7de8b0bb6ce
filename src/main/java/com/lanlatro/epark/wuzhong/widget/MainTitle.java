/*
 * Builds the main screen title bar. The constructor registers the title layout; setInitialization,
 * called once that layout is in the window, finds three image buttons in the decor view and
 * attaches click handlers. Taps reach the main screen as empty messages carrying the TAG_ codes on
 * the Handler from setHandler. The user button instead opens LoginActivity when Cache holds no
 * user.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;

/**
 * 查找停车场标题栏(主页)
 */
public class MainTitle {

	private BaseActivity activity;

	private View view;
	private ImageButton btnUserManage, btnAutoCruise, btnMsg;
	/**
	 * 用户管理监听标示
	 */
	public final static int TAG_USER_MANAGE = 10000;
	/**
	 * 自定义巡航标志监听标识
	 */
	public final static int TAG_AUTO_CRUISE = 10001;
	/**
	 * 消息管理 监听标示
	 */
	public final static int TAG_MSG_MANAGER = 10002;

	/**
	 * Must be set before any button is tapped, because every click handler sends to it without a
	 * null check.
	 */
	private Handler mHandler;

	public MainTitle(BaseActivity activity) {
		this.activity = activity;
		this.activity.setLayoutTitleId(R.layout.title_main);

	}

	public void setInitialization() {
		setFindView();
		setListener();
	}

	/**
	 * Handler，传递信息到主页界面
	 * 
	 * @param mHandler Handler
	 */
	public void setHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	private void setFindView() {

		// Searches the whole window, so the title buttons are found wherever the activity placed
		// the title layout.
		this.view = this.activity.getWindow().getDecorView();
		this.btnUserManage = (ImageButton) this.view
				.findViewById(R.id.main_menu_ib);
		this.btnAutoCruise = (ImageButton) this.view
				.findViewById(R.id.main_nav_ib);
		this.btnMsg = (ImageButton) this.view
				.findViewById(R.id.main_msg_ib);
	}

	private void setListener() {

		btnUserManage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Cache.getUser() != null) {
					// 用户管理中心
					mHandler.sendEmptyMessage(TAG_USER_MANAGE);

				} else {
					// 跳转到登录页面
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				}

			}
		});

		btnAutoCruise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 自定义巡航标志 监听
				mHandler.sendEmptyMessage(TAG_AUTO_CRUISE);

			}
		});
		
		btnMsg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				mHandler.sendEmptyMessage(TAG_MSG_MANAGER);
				
			}
		});
	}
}
