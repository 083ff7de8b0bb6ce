/*
 * Base FragmentActivity that builds its screen from layout resource ids and registers itself in
 * the application-wide list from ICEApplication.getListActivitys(). onCreate calls
 * setICEContentView, which stacks an optional title, the main layout, popup overlays, prompt
 * overlays and a notice when no application context exists, so the ids must be set before
 * super.onCreate runs. Each instance records its list position in index, and onDestroy lowers the
 * indexes of later entries so index keeps matching the list position. The run flag lets one
 * startActivity or startActivityForResult through until onResume or restore sets it again.
 */
package com.ice.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ice.ICEApplication;
import com.ice.R;
import com.ice.debug.ICEDebug;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class ICEActivity extends FragmentActivity implements ICEActivityManage {
	
	/** log的标签	 */
	private static final String TAG = "ICEActivity";
	
	/** isRun 是否可以运行的标志；false标识已经存在子Activity了，反之则没有		
	 *  index 是此Activity在List中的位置	
	 */
	private boolean run = false;
	/**
	 * Position of this activity in the shared list; stays -1 if onCreate returns early after the
	 * ICEDebug check, since registration is then skipped.
	 */
	private int index = -1;
	
	/**
	 * -1 means no resource id has been set; setICEContentView checks this value for the title and
	 * the main layout.
	 */
	private int layoutTitleId = -1;
	private int layoutId = -1;
	/**
	 * Prompt overlays are added last to the root layout, so they sit above the title, the main
	 * layout and the popups.
	 */
	private List<Integer> layoutPromptIds = new ArrayList<Integer>();
	
	/**
	 * Popup overlays are stacked inside the main layout's container, above the main layout but
	 * below the prompts.
	 */
	private List<Integer> layoutPopupIds = new ArrayList<Integer>();
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, which setICEContentView calls on the next line.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setICEContentView(ICEActivity.this);
		if(!ICEDebug.checkStatusAndCreat(ICEActivity.this))
			return;
		
		// 记录此Activity的位置
		this.run = true;
		// The size before the add is the slot the add fills, e.g. a list holding two activities
		// gives index 2.
		this.index = ICEApplication.getListActivitys().size();
		ICEApplication.getListActivitys().add(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 重新设置为运行状态
		this.run = true;
		// Puts this instance back into its recorded slot in the shared list.
		ICEApplication.getListActivitys().set(this.index, this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 移除此Activity
		ICEApplication.getListActivitys().remove(this.index);
		// 移动该Activity后的所有Activity的index
		int i = this.index;
		// remove(int) drops the slot by position and shifts later entries down one place, so each
		// later index is lowered to match, e.g. removing slot 1 from [A, B, C] leaves C at slot 1
		// with its index changed from 2 to 1. Every list entry must implement ICEActivityManage
		// for these casts.
		while( i < ICEApplication.getListActivitys().size()){
			int index = ((ICEActivityManage) ICEApplication.getListActivitys().get(i)).getIndex();
			((ICEActivityManage) ICEApplication.getListActivitys().get(i)).setIndex( index - 1 );
			i++;
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// 设置为非运行状态
		this.run = false;
	}
	
	/** 设置ICE基本空间
	 *  @param activity 界面Activity
	 */
	public void setICEContentView(final Activity activity) {
		// 判断崩溃是否启用
		if(ICEApplication.crashHandler != null){
			// Tells the crash handler which activity is on screen; without a handler only a toast
			// is shown and the view is still built.
			ICEApplication.crashHandler.setUpdateActivity( activity );
		}else{
			Toast.makeText(activity, 
					this.getResources().getString( R.string.ice_application_crash), 
					Toast.LENGTH_SHORT)
					.show();
		}
		
		//----------------现实实际试图层----------------
		// 最底层的布局
		RelativeLayout baseLayout = new RelativeLayout(activity);
		
		LinearLayout contentLayout = new LinearLayout(activity);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout.LayoutParams param = 
				new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT
				);
		
		// 设置标题
		if(this.layoutTitleId != -1){
			// 添加标题，判断是否绑定标题
			RelativeLayout.LayoutParams title_param = 
					new RelativeLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
			// Added first with wrap-content height, so the title keeps its own size at the top of
			// the vertical column.
			contentLayout.addView( 
					View.inflate(activity, this.layoutTitleId, null), 
					title_param);
		}
		// 设置布局
		if(this.layoutId == -1){
			// 该界面电子提示没有加载界面
			TextView tv = new TextView(activity);
			// Placeholder text when setLayoutId was never called.
			tv.setText(this.getResources().getString(R.string.ice_layout_none));
			contentLayout.addView(tv);
		}else{
			RelativeLayout layout = new RelativeLayout(activity);
			
			layout.addView( View.inflate(activity, this.layoutId, null), param);
			
			if(this.layoutPopupIds!= null){
				RelativeLayout.LayoutParams popup_param = 
						new RelativeLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, 
								LinearLayout.LayoutParams.MATCH_PARENT);
				for(int i = 0;i<layoutPopupIds.size();i++){
					View view = View.inflate(activity, layoutPopupIds.get(i), null);
					// The empty click listener makes the overlay clickable, so it takes touches
					// instead of passing them to the main layout under it.
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
					layout.addView( view, popup_param);
				}		
				
			}
			contentLayout.addView(layout, param);
		}
		
		baseLayout.addView(contentLayout);
		
		// 添加电子提示
		if(this.layoutPromptIds!= null){
			RelativeLayout.LayoutParams p = 
					new RelativeLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 
							LinearLayout.LayoutParams.MATCH_PARENT);
			for(int i = 0;i<layoutPromptIds.size();i++){
				View view = View.inflate(activity, layoutPromptIds.get(i), null);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				// Added to the root after the content column, so each prompt covers the whole
				// screen, with the same empty listener absorbing touches.
				baseLayout.addView( view, p);
			}
			
		}
		
		// 判断加载应用是否非空
		if(ICEApplication.getContext()==null){
			// 未加载应用，则添加提示
			TextView txt = new TextView(activity);
			txt.setBackgroundColor(Color.WHITE);
			txt.setGravity(Gravity.CENTER);
			txt.setText(this.getResources()
					.getString(R.string.ice_application_none));
			// Here the notice is appended to the content column below the main layout, not over
			// the whole screen.
			contentLayout.addView(txt, param);
		}
		//----------------现实实际试图层----------------

		this.setContentView(baseLayout);
	}
	
	/** 读取运行状态
	 * @return 返回是否能运行
	 */
	public boolean isRun() {
		return run;
	}
	
	/** 获取index，即该Activity在列表中的位置
	 * @return 返回index
	 */
	public int getIndex() {
		return index;
	}
	
	/** 设置index
	 * @param index	索引
	 */
	public void setIndex(int index) {
		this.index = index; 
	}
	
	/** 恢复状态，被设置为可以运行状态 */
	public void restore() {
		this.run = true;
		ICEApplication.getListActivitys().set(this.index, this);
	}
	
	/** 关闭操作 */
	public void close() {
		this.finish();
	}
	
	
	/** 设置ICEActivity的布局
	 *  @param resID	布局的资源id
	 */
	public void setLayoutId( int resID ){
		this.layoutId = resID;
	}
	
	/** 设置ICEActivity头布局
	 * @param resID 头布局的资源id
	 */
	public void setLayoutTitleId( int resID ){
		this.layoutTitleId = resID;
	}
	
	/** 获取电子提示列表
	 * @return 返回电子提示的列表
	 */
	public List<Integer> getLayoutPromptIds(){
		// Returns the live list; ids added to it take effect only when setICEContentView runs,
		// i.e. during onCreate.
		return this.layoutPromptIds;
	}

	/** 获取弹窗,如对话框
	 * @return 返回弹窗布局id的列表
	 */
	public List<Integer> getLayoutPopupIds() {
		return this.layoutPopupIds;
	}

	/** 启动Activity
	 * @param intent	启动的intent
	 */
	@SuppressWarnings("deprecation")
	public void startActivity(Intent intent){
		if(this.run){
			super.startActivity(intent);
			// Clearing run after a launch makes later calls do nothing until onResume or restore
			// sets it true, e.g. a double tap starts only one activity.
			this.run = false;
		}
	}

	/** 启动Activity
	 * @param intent	启动的intent
	 * @param requestCode	请求码
	 */
	@SuppressWarnings("deprecation")
	public void startActivityForResult( Intent intent, int requestCode){
		if(this.run){
			// Same guard as startActivity, with run cleared before the launch instead of after.
			this.run = false;
			super.startActivityForResult(intent, requestCode);
		}
	}
}
