/*
 * Lists the logged-in member's parking cards, with no list header or footer. connectToServer
 * requests the cards from getMemberList and either fills MemberInfoAdapter or shows the
 * empty-state view. The adapter's button callback opens the detail screen or the renewal screen
 * and passes the tapped card under VIP_DETAIL.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.MemberInfoAdapter;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.model.UserModel;

import java.util.List;

public class VipCardActivity extends ListBaseActivity implements MemberInfoAdapter.OnBtnClickListener {
	/**
	 * Intent key shared with VipCarDetailActivity, which reads the card back from it.
	 */
	public static final String VIP_DETAIL ="vip_detail";
	/**
	 * Captured once when the activity is created. connectToServer dereferences it, so this screen
	 * needs a cached login before it opens.
	 */
	private UserModel user = Cache.getUser();
	@Override
	protected void parserIntent() {
		mHasHeader = false;
		mHasFooter = false;
	}

	@Override
	protected void setTitleInfo() {
		mTitle.getTxtTitle().setText("我的月卡");
	}

	@Override
	protected void getAdapterInstance() {
		mAdapter = new MemberInfoAdapter();
		((MemberInfoAdapter) mAdapter).setmListener(this);
	}

	@Override
	protected void connectToServer(int currentPage) {
		showPrompt("");
		UserAssetsFunction.getMemberList(this,user.getMemberId(), "", new RequestCallback() {
			@Override
			public void onResult(boolean isSuccess, Object result, int errorCode) {
                if(VipCardActivity.this == null ){
                    return;
                }
                hidePrompt();
				mListView.onRefreshComplete();
				if (isSuccess) {
					List<MemberCardModel> memberLsit = (List<MemberCardModel>) result;
					if (memberLsit == null || memberLsit.size() == 0) {
                        Toast.makeText(VipCardActivity.this,"暂无购买记录!",Toast.LENGTH_SHORT).show();
                        no_data_container.setVisibility(View.VISIBLE);
                        default_icon.setImageResource(R.drawable.no_band_vipcard);
                        tips.setText("暂无套餐卡");
					} else {
						MemberInfoAdapter adapter = (MemberInfoAdapter) mAdapter;
						adapter.setDatas(memberLsit);
					}
				} else {
					Toast.makeText(VipCardActivity.this,"暂无购买记录!",Toast.LENGTH_SHORT).show();
				}
			}});
	}

	@Override
	public void onBtnClick(int position, boolean isDetail) {
		MemberCardModel memberCardModel = (MemberCardModel) mAdapter.getItem(position);
		Intent intent = null;
		if (isDetail) {
			intent = new Intent(this, VipCarDetailActivity.class);
		} else {
			intent = new Intent(this, RenewActivity.class);
			intent.putExtra("which_child", 0);//跳转到月卡续费界面
		}

		if (null == intent) {
			return;
		}
		intent.putExtra(VIP_DETAIL, memberCardModel);
		startActivity(intent);
	}

	@Override
	protected void updateHeaderSearchText() {
		
	}

}
