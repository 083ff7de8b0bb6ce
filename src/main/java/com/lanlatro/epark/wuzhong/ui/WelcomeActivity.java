/*
 * Splash screen that shows the logo, starts location and, on each location fix, tries an
 * auto-login with the saved credentials. Without saved credentials, or when the handler receives
 * 0, 1 or 2, a thread waits one second and posts TAG_START_ANIMATION. That message opens
 * GuideActivity once per app version code and NewMainActivity otherwise. The login path runs
 * through handler messages 1002 (cache the user, query personal info), 1003 (query cars) and 3001
 * (store car info, open NewMainActivity). onDestroy nulls the handler so a pending thread posts
 * nothing.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.function.umeng.SingleSignOnFounction;
import com.lanlatro.epark.wuzhong.libs.map.LocateListener;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.push.JPushFunction;
import com.lanlatro.epark.wuzhong.libs.tts.IflytekTTSFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.ice.util.ICEPreferences;

import java.util.List;

/**欢迎页面，进入程序的引导页
 *
 */
public class WelcomeActivity extends BaseActivity {	
	/**
	 * Distinct from the 0, 1, 2, 1002, 1003 and 3001 codes the handler also switches on.
	 */
	private static final int TAG_START_ANIMATION = 100;
	private ImageView mWelcomeIV;
	private int guideVersion;
	/**
	 * Reused by message 1003 to query the logged-in user's cars, with results sent to mHandler.
	 */
	private UserAssetsFunction userAssetsFunction = new UserAssetsFunction(); //获取车辆信息
	private ICEPreferences preferences;

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		initialization();
	}
	
	/** 设置页面的ContentView
	 */
	@Override
	public void setICEContentView(Activity activity){
		this.setLayoutId(R.layout.activity_welcome);
		super.setICEContentView(activity);
	}
	
	@Override
	protected void setContentView() {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}

	@Override
	protected void initView() {
		
	}

	/**
	 * 获取程序页面初始化时，各种对象的实例化
	 */
	private void initialization() {
		findViews() ;		
		initData();
	}
	
	/**
	 * 获取程序页面View的Id
	 */
	private void findViews() {
		mWelcomeIV = (ImageView) findViewById(R.id.welcome_iv);	
		ImageView vIvQQ = (ImageView) findViewById(R.id.vIvQQ);
		mWelcomeIV.setImageResource(R.drawable.about_logo);
		// The badge shows only for the "QQ" channel; for any other channel it is set to GONE so it
		// takes no layout space.
		if("QQ".equals(CommUtils.getUMENG_CHANNEL())){
			vIvQQ.setImageResource(R.drawable.qq_shoufa);
		}else{
			vIvQQ.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		JPushFunction.getInstance().initialization(); // 在Resume中启动JPush
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The listener is set before startLocation so the first fix already reaches autoLogin.
		LocationFunction.getInstance().setLocateListener(mListener); // 设置定位监听器
		preferences = new ICEPreferences();
		SingleSignOnFounction.getInstance().umengRegister(this);
		IflytekTTSFunction.getInstance() ;	
		LocationFunction.getInstance().startLocation(-1, 10);// 启动定位并自动登陆		
	}
	
	private class StartAnimationThread extends Thread
	{
		@Override
		public void run()
		{				
			try {
				// The one-second sleep keeps the splash visible; the null check after it stops a
				// post once onDestroy has cleared mHandler.
				Thread.sleep(1000);
				if(mHandler==null) return ;
				mHandler.sendEmptyMessage(TAG_START_ANIMATION); // 发送消息
			} catch (InterruptedException e) {
				// An interrupted thread posts nothing, so the screen stays until another message
				// arrives.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 定位成功后，自动登录
	 */
	private void autoLogin() {
		preferences = new ICEPreferences();	
		String userName = preferences.getData("tag_login_name", "");
		String password = preferences.getData("tag_login_password", "");
		// Both keys must hold non-empty text; missing keys read as "", which skips login.
		if(!"".equals(userName) && !"".equals(password)){
			final String version = MyApplication.getVersionString();
			// The result comes back through mHandler; the app version and the JPush registration
			// id are sent with the credentials.
			UserBaseFunction.login(userName, password, "", "", 
					"", "", "", "", JPushFunction.getInstance().getRegistrationID(), "53",
					version, mHandler);
		} else{
			// This path creates its own thread, separate from the one held inside mHandler.
			StartAnimationThread saThread = new StartAnimationThread();
			saThread.start(); 
		}

	}
	
	private LocateListener mListener = new LocateListener() {
		@Override
		public void LocationChanged(AMapLocation location) {
			// Runs on every location update the listener receives, not only the first.
			autoLogin();
		}
	};
	
	private Handler mHandler = new Handler() {
		// One thread is shared by cases 0, 1 and 2; the NEW-state check means repeated messages
		// start it at most once, since Thread.start throws when called twice.
		StartAnimationThread saThread = new StartAnimationThread();
		
		@Override
		public void handleMessage(Message msg) {
			Intent intent;
			switch (msg.what) {
			case 0:	
				if (saThread.getState() == Thread.State.NEW) {
					saThread.start();
				} // 启动页动画		
				break;
			case 1:
				// Clearing the saved password makes autoLogin skip login on later launches until
				// credentials are stored again.
				preferences.setData("tag_login_password", "");
				preferences.saveData();
				if (saThread.getState() == Thread.State.NEW) {
					saThread.start();
				} // 启动页动画						
				break;			
			case 2:
				if (saThread.getState() == Thread.State.NEW) {
					saThread.start();
				} // 启动页动画		
				break;	
			case TAG_START_ANIMATION: // 启动动画
				ICEPreferences sharedPreferences =
						new ICEPreferences();
				guideVersion = sharedPreferences.getData("guide_version", -1);
				// Example: with -1 stored on first install, or 12 stored while the version code is
				// 13, the guide opens and 13 is saved; a later launch with 13 stored goes to
				// NewMainActivity.
				if (guideVersion == -1 || guideVersion != MyApplication.getVersionCode())
				{
					sharedPreferences.setData("guide_version", MyApplication.getVersionCode());
					sharedPreferences.saveData();
					intent = new Intent(WelcomeActivity.this, GuideActivity.class);
				}
				else
				{
					intent = new Intent(WelcomeActivity.this, NewMainActivity.class);
				}
				startActivity(intent);
				overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out); // 渐变动画
				// Finishing after the start keeps Back from returning to the splash.
				finish();
				break;
			case 1002: // 自动登录线程信息
				hidePrompt();		
				// The user is cached even when null; personal info is queried only for a non-null
				// user.
				Cache.setUser((UserModel) msg.obj);
				if (Cache.getUser() != null) {
					UserBaseFunction.queryPersonalInfo(Cache.getUser().getMemberId(), mHandler);	
				}	
				// Drops any further 1002 messages still queued, so only this login result is
				// handled.
				removeMessages(1002);
				break;
			case 1003:
				if ((Cache.getUser() != null)) {
					userAssetsFunction.queryCarInfos(Cache.getUser().getMemberId(), mHandler);
				}	
				removeMessages(1003);
				break;
			case 3001:
				List carModels = (List) msg.obj;
				// Car info is stored and NewMainActivity opens directly, without the guide-version
				// check of TAG_START_ANIMATION.
				Tool.setCarInfoShow(carModels);
				intent = new Intent(WelcomeActivity.this, NewMainActivity.class);
				startActivity(intent);
				finish();
				break;
			}
		}
	};
	
	@Override
	protected void onDestroy() {
		// Nulling the handler lets StartAnimationThread's null check stop it from posting after
		// destruction.
		mHandler = null;
		super.onDestroy();
	}

	@Override
	public void onEventMainThread(AllEvents event) {

	}
}
