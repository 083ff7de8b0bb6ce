/*
 * Shows the recharge-success screen and fetches the logged-in member's asset list to display the
 * cash balance. initView ends by calling getBalance. getBalance shows a prompt and calls the asset
 * service with the cached member id. When the callback returns, it hides the prompt and either
 * hands a non-empty list to updateBalanceUI or shows a failure toast.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.List;

/**
 * 充值成功，显示账户余额。需要登录。
 */

public class RechargeSuccActivity extends BaseActivity {

    private BaseTitle mTitle;
    private TextView mBalance;
    private TextView mCloseBtn;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.recharge_succ_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("充值成功");

        mBalance = (TextView) findViewById(R.id.balance);
        mCloseBtn = (TextView) findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after the views are bound, because the callback writes into mBalance.
        getBalance();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 获取账户余额信息
     */
    private void getBalance() {
        UserModel user = Cache.getUser();
        // With no cached user, no request is sent and the balance text stays as the layout defines
        // it.
        if (user == null) {
            return;
        }
        showPrompt("");
        UserAssetsFunction.getAssetsList(this, user.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean result, Object data, int code) {
                // The prompt is hidden first, on every outcome, so a failed request never leaves
                // it on screen.
                hidePrompt();
                if (result) {
                    // On success, the callback's data is cast to a list of AssetsModel without a
                    // check.
                    List<AssetsModel> list = (List<AssetsModel>) data;
                    // A successful reply with a null or empty list gets the same toast as a failed
                    // request.
                    if (list != null && list.size() > 0) {
                        updateBalanceUI(list);
                    } else {
                        Toast.makeText(RechargeSuccActivity.this, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RechargeSuccActivity.this, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 刷新界面
     */
    private void updateBalanceUI(List<AssetsModel> list) {
        if (list != null) {
            // Starts at 0, so the text shows a zero balance when no cash account (type 1) is in
            // the list.
            float balance = 0;

            for (AssetsModel tmp : list) {
                if (tmp.getAssets_type() == 1) {//现金账户
                    // If several type 1 entries exist, the last one in list order sets the
                    // balance.
                    balance = tmp.getFundbal();
                } else if (tmp.getAssets_type() == 4) {//津贴账户
                    tmp.getFundbal();
                }
            }
            mBalance.setText("账户余额:" + Tool.formatMoneyToString(balance) + "元");
        }
    }
}
