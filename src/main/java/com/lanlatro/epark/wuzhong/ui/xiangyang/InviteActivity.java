/*
 * Lets a signed-in member share an invite link carrying their member id, and lists the phone
 * numbers already registered through their invites. The list is fetched once in initData and
 * stored in mMobiles, which the ArrayAdapter wraps directly. Clearing and refilling that list,
 * then notifying the adapter, refreshes the view. The share helper is a single shared instance,
 * released in onDestroy.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.share.ShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.InviteFriend;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友：分享带本人 cust_id 的邀请链接，下方列出已通过邀请注册的手机号
 */
public class InviteActivity extends BaseActivity {

    /** 邀请页（首页专题中的邀请链接），inviteCustid 为邀请人 */
    private static final String INVITE_URL = "http://app-one.example/invite?inviteCustid=";

    private BaseTitle mTitle;
    private TextView mCount;
    private ArrayAdapter<String> mAdapter;
    /**
     * Backing list of the adapter. It must be changed in place, because the adapter holds this
     * same list object.
     */
    private final List<String> mMobiles = new ArrayList<String>();

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_invite);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("邀请好友");
        mCount = (TextView) findViewById(R.id.invite_count);
        ListView listView = (ListView) findViewById(R.id.invite_list);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mMobiles);
        listView.setAdapter(mAdapter);
        // Login is checked at tap time rather than when the screen opens, so the button works
        // whatever state the screen started in.
        findViewById(R.id.invite_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserModel user = Cache.getUser();
                if (user == null) {
                    startActivity(new Intent(InviteActivity.this, LoginActivity.class));
                    return;
                }
                // The shared link is the fixed invite prefix followed directly by the member id.
                ShareFunction.getInstance().showShareDialog(InviteActivity.this, "邀请好友注册领停车券",
                        INVITE_URL + user.getMemberId(), null, "注册即送停车优惠券，快来一起停车吧！");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        UserModel user = Cache.getUser();
        // With no user no list is loaded, and the count text keeps its layout default.
        if (user == null) {
            return;
        }
        showPrompt("");
        ShareParkingFunction.GetinviteFriends(this, user.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int code) {
                hidePrompt();
                if (isFinishing()) return;
                if (success) {
                    // Cleared before refilling so a repeated load does not duplicate numbers.
                    mMobiles.clear();
                    // One row per friend, showing only the invited mobile number.
                    for (InviteFriend friend : (List<InviteFriend>) object) {
                        mMobiles.add(friend.getInvitationedMobile());
                    }
                    mAdapter.notifyDataSetChanged();
                    // The count comes from the rows just added; for example, 3 friends give "已邀请 3
                    // 位好友".
                    mCount.setText("已邀请 " + mMobiles.size() + " 位好友");
                } else if (object != null) {
                    Toast.makeText(InviteActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The shared helper is released before super.onDestroy, while the activity is still alive.
        ShareFunction.getInstance().onDestroy();
        super.onDestroy();
    }
}
