/*
 * Fragment that builds its view from a title, a main and a single prompt layout id, each set
 * through a setter before onCreateView runs. onCreateView calls setICEContentView, which layers
 * the content column, the prompt overlay and, when no application context exists, a notice over
 * the whole view, then runs the ICEDebug check without using its result.
 */
package com.ice.app;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ice.ICEApplication;
import com.ice.R;
import com.ice.debug.ICEDebug;

public class ICEFragment extends Fragment {
	
	/**
	 * -1 in any of these ids means nothing is inflated for that part.
	 */
	private int layoutTitleId;
	private int layoutId;
	private int layoutPromptId;
	
	public ICEFragment(){
		this.layoutTitleId = -1;
		this.layoutId = -1;
		this.layoutPromptId = -1;
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState){
		// The argument is not read; the view is built only from the stored ids and the host
		// activity.
		View layout = setICEContentView(null);
		ICEDebug.checkStatusAndCreat(this.getActivity());
		return layout;
	}

	/** 设置ICE基本空间
	 *  @param layout 父空间
	 */
	public View setICEContentView(View layout) {
		// The host activity from getActivity() is the context for every view created in this
		// method.
		ICEApplication.crashHandler.setUpdateActivity( this.getActivity() );
		
		//----------------现实实际试图层----------------
		// 最底层的布局
		RelativeLayout baseLayout = new RelativeLayout(this.getActivity());
		
		LinearLayout contentLayout = new LinearLayout(this.getActivity());
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout.LayoutParams param = 
				new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.MATCH_PARENT);
		
		// 添加标题
		if(this.layoutTitleId != -1){
			RelativeLayout.LayoutParams title_param = 
					new RelativeLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 
							LinearLayout.LayoutParams.WRAP_CONTENT);
			contentLayout.addView( 
					View.inflate(this.getActivity(), this.layoutTitleId, null), 
					title_param);
		}
		// 添加布局
		if(this.layoutId == -1){
			// 该界面电子提示没有加载界面
			TextView tv = new TextView(this.getActivity());
			tv.setText(getResources().getString(R.string.ice_layout_none));
			contentLayout.addView(tv);
		}else{
			// 该界面电子提示加载界面
			contentLayout.addView(
					View.inflate(this.getActivity(), this.layoutId, null),
					param);
		}
		baseLayout.addView(contentLayout,param);
		// 添加电子提示
		if(this.layoutPromptId != -1){
			View promptLayout = 
					View.inflate( this.getActivity(), this.layoutPromptId, null);
			// The empty click listener makes the prompt clickable, so touches on it do not reach
			// the content under it.
			promptLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			baseLayout.addView(promptLayout, param);
		}

		// 判断加载应用是否非空
		if(ICEApplication.getContext()==null){
			// 未加载应用，则添加提示
			TextView txt = new TextView(this.getActivity() );
			txt.setBackgroundColor(Color.WHITE);
			txt.setGravity(Gravity.CENTER);
			txt.setText(this.getResources()
					.getString(R.string.ice_application_none));
			// Added to the root last, so the notice covers the title, the content and the prompt.
			baseLayout.addView(txt, param);
		}
		return baseLayout;
	}
	
	/** 设置ICEActivity的布局
	 * @param resID	布局控件ID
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
	
	/** 设置电子提示
	 * @param resID 电子提示的id
	 */
	public void setLayoutPromptId( int resID ){
		// Only one prompt id is kept; a second call replaces the first.
		this.layoutPromptId = resID;
	}
}
