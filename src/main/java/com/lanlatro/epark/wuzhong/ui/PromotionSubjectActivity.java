/*
 * Shows the list of parking topics. initView shows a loading prompt and asks PromotionFunction for
 * topics with the arguments "1", 0 and 20, with replies going to mHandler. what 45 sorts the list
 * and binds it to the adapter, 1 shows the message as a toast, and 0 and 2 reveal the no-network
 * panel. Every handled reply hides the prompt. Tapping a topic whose ptSpecial is "1" or "3" opens
 * it in HtmlActivity with its title, URL, image and content.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.PromotionAdapter;
import com.lanlatro.epark.wuzhong.function.PromotionFunction;
import com.lanlatro.epark.wuzhong.function.UserFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.PromotionSubject;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.debug.ICELog;

import java.util.Collections;
import java.util.List;

/**
 * 停车专题界面
 */
public class PromotionSubjectActivity extends BaseActivity {
	private ListView promotionList;
	UserModel user = Cache.getUser();
	private PromotionAdapter promotionAdapter;
	private List<PromotionSubject> promotions;
	private UserFunction userFunciton;
	private BaseTitle titleUi;
	@SuppressLint("HandlerLeak")
	private Handler mHandler =new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 45:
			hidePrompt();
			promotions = (List<PromotionSubject>) msg.obj;
			// The sort uses PromotionSubject's own natural ordering.
			Collections.sort(promotions);
			if(promotions !=null) {
				promotionAdapter = new PromotionAdapter(PromotionSubjectActivity.this, promotions);
				promotionList.setAdapter(promotionAdapter);
			}
			break;
			case 1:
				hidePrompt();
				String promptMsg = (String) msg.obj;				
				Toast.makeText(PromotionSubjectActivity.this,promptMsg,Toast.LENGTH_SHORT ).show();
				break;
			case 0:
			// Codes 0 and 2 are handled the same: the no-network panel appears.
			case 2:
				rltNoNet.setVisibility(View.VISIBLE);
				hidePrompt();
				break;
			default:
				break;
			} 
		};
	};
	private RelativeLayout rltNoNet;
	
	private void findViews(){
		titleUi.setInitialization();
		promotionList =(ListView) findViewById(R.id.promotion_list);
		rltNoNet   = (RelativeLayout) findViewById(R.id.rltNoNet);
	}
	private void setOnListener() {
		//点击条目跳转到相应的链接
		promotionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the list stored by case 45; items with any other ptSpecial value ignore
				// the tap.
				if("1".equals(promotions.get(position).getPtSpecial())
						||"3".equals(promotions.get(position).getPtSpecial())){
				ICELog.e("11111111111","]]"+promotions.get(position).getPtUrl());
				Intent it=new Intent(PromotionSubjectActivity.this,HtmlActivity.class);
				it.putExtra("tag_title","停车专题" );
				it.putExtra("tag_url",promotions.get(position).getPtUrl());
				it.putExtra("tag_image_url",promotions.get(position).getPhotoPath());
				it.putExtra("tag_content",promotions.get(position).getPtContent());
				startActivity(it);
				}
			}
		});
	}
	
	@Override
	protected void setContentView() {
		titleUi =new BaseTitle(this, true);
		setLayoutId(R.layout.activity_promotion);
		// Registers the no-network layout so that findViews can find rltNoNet.
		getLayoutPopupIds().add(R.layout.please_no_net);
	}

	@Override
	protected void initView() {
		findViews();
		setOnListener();
		titleUi.getTxtTitle().setText("停车专题");
		userFunciton =new UserFunction();
		showPrompt("加载中...");
		PromotionFunction pFunction=new PromotionFunction();
		// The reply arrives later on mHandler, which also hides the prompt shown above.
		pFunction.parkTopicInfoQuery("1", 0, 20, mHandler);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onEventMainThread(AllEvents event) {

	}

}
