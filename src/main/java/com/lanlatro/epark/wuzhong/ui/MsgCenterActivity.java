/*
 * Shows the message list with an adapter built from the context alone, sets the title text, and
 * installs an item-click listener that does nothing yet.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.MsgCenterAdapter;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 消息中心
 * 
 */
public class MsgCenterActivity extends BaseActivity {
	private ListView mMsgLV;
	private MsgCenterAdapter mAdapter;
	private BaseTitle title;

	@Override
	protected void setContentView() {
		title = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_msg_center);
	}

	@Override
	protected void initView() {
		// The list and its listener are set up before the title bar is initialised and given its
		// text.
		initViews();
		initListener();
		title.setInitialization();
		title.getTxtTitle().setText(R.string.message);
	}

	private void initViews() {
		mMsgLV = (ListView) findViewById(R.id.park_list_lv);
		mAdapter = new MsgCenterAdapter(this);
		mMsgLV.setAdapter(mAdapter);
	}

	private void initListener() {
		mMsgLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				/** 先只写个空点击 */
			}
		});
	}

	@Override
	protected void initData(Bundle bundle) {
	}

	@Override
	public void onEventMainThread(AllEvents events) {
	}
}
