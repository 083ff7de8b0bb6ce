/*
 * Shows the logged-in member's wallet. Each time the screen becomes visible, it fetches the
 * member's asset list, adds the plain balance and the shared-parking income together, and fills
 * three labels. It also wires the menu rows to the recharge, card, refund, bill and coupon
 * screens. The member is taken from Cache once, when the activity is built, and is used for the
 * asset query. The buy-card row reads Cache again at click time and branches on whether the member
 * has registered cars. initView must run before any asset reply arrives, because updateUI writes
 * to the TextViews that initView looks up.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.RenewActivity;
import com.lanlatro.epark.wuzhong.ui.VipCardActivity;
import com.lanlatro.epark.wuzhong.ui.VipParkActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;

import java.util.List;

/**
 * 我的钱包
 */


public class MyNewWalletActivity extends BaseActivity implements View.OnClickListener {
    private TextView mName;
    private TextView mTotalBalance;
    private TextView mBalance;
    private TextView mShareBalance;

    /**
     * Captured when the activity object is built, so the asset query in onStart assumes a member
     * was already logged in by then; a later login is not picked up by this field.
     */
    private UserModel user;

    {
        user = Cache.getUser();
    }

    @Override
    protected void setContentView() {
        setLayoutId(R.layout.my_wallet_xiangyang);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showPrompt("");
        // Runs on every onStart, not just on creation, so balances are fetched again when the user
        // comes back from recharging or refunding. The loading prompt stays up until the callback
        // hides it.
        UserAssetsFunction.getAssetsList(this, user.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int code) {
                if (MyNewWalletActivity.this == null) return;
                hidePrompt();
                if (isSuccess) {
                    List<AssetsModel> list = (List<AssetsModel>) result;
                    // An empty list is treated the same as a failed request, because without at
                    // least one asset there is nothing to show.
                    if (list != null && list.size() > 0) {
                        updateUI(list);
                    } else {
                        Toast.makeText(MyNewWalletActivity.this
                                , "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyNewWalletActivity.this
                            , "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    /**
     * Takes the balance from assets_type 1 and the shared income from assets_type 4, and ignores
     * other types; if a type appears more than once, the last entry wins. Example: entries (type
     * 1, 30.5) and (type 4, 12) give a total of 42.5, a balance of 30.5 and shared income of 12. A
     * type that is missing stays at 0.
     */
    private void updateUI(List<AssetsModel> list) {
        if (list != null) {
            float balance = 0f;
            float shareBalance = 0f;
            for (AssetsModel model : list) {
                if (model.getAssets_type() == 1) {
                    balance = model.getFundbal();
                } else if (model.getAssets_type() == 4) {
                    shareBalance = model.getFundbal();
                }
            }
            mTotalBalance.setText("¥" + Tool.formatMoneyToString(balance + shareBalance));
            mBalance.setText("账户余额\n¥" + Tool.formatMoneyToString(balance));
            mShareBalance.setText("共享收入\n¥" + Tool.formatMoneyToString(shareBalance));
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.ic_back_new).setOnClickListener(this);
        findViewById(R.id.recharge_container).setOnClickListener(this);
        findViewById(R.id.month_card_container).setOnClickListener(this);
        findViewById(R.id.refund_container).setOnClickListener(this);
        findViewById(R.id.my_bill_container).setOnClickListener(this);
        findViewById(R.id.coupons_container).setOnClickListener(this);
        findViewById(R.id.buy_month_card_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again here instead of using the field, so a member who logged in after this
                // screen was built is seen; with no member, the login screen opens instead.
                UserModel user = Cache.getUser();
                if (user == null) {
                    Intent intent = new Intent(MyNewWalletActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showPrompt("");
                    ShareParkingFunction.queryCarInfos(MyNewWalletActivity.this, user.getMemberId(), new RequestCallback() {
                        @Override
                        public void onResult(boolean isSuccess, Object result, int code) {
                            if (MyNewWalletActivity.this == null) return;
                            hidePrompt();
                            if (isSuccess) {
                                List carModels = (List) result;
                                // No registered cars sends the member to RenewActivity with
                                // which_child 2; one or more cars opens VipParkActivity.
                                if (carModels == null || carModels.size() == 0) {
                                    Intent intent = new Intent(MyNewWalletActivity.this, RenewActivity.class);
                                    intent.putExtra("which_child", 2);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(MyNewWalletActivity.this, VipParkActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // On failure the result is shown as text, so the callback needs to
                                // pass a non-null message here.
                                Toast.makeText(MyNewWalletActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        mName = (TextView) findViewById(R.id.my_wallet_xiangyang_name);
        mTotalBalance = (TextView) findViewById(R.id.my_wallet_xiangyang_total_money);
        mBalance = (TextView) findViewById(R.id.balance);
        mShareBalance = (TextView) findViewById(R.id.share_balance);
    }

    @Override
    public void onClick(View v) {
        // Maps each menu row to its screen; the coupon screen is opened with list_type 2, and the
        // back icon just finishes this activity.
        switch (v.getId()) {
            case R.id.buy_month_card_container:
                startActivity(new Intent(this, VipParkActivity.class));
                break;
            case R.id.coupons_container:
                Intent intent = new Intent(this, MyElecouponActivity.class);
                intent.putExtra("list_type", 2);
                startActivity(intent);
                break;
            case R.id.ic_back_new:
                finish();
                break;
            case R.id.month_card_container:
                startActivity(new Intent(this, VipCardActivity.class));
                break;
            case R.id.my_bill_container:
                startActivity(new Intent(this, MyNewBillActivity.class));
                break;
            case R.id.recharge_container:
                startActivity(new Intent(this, NewRechargeActivity.class));
                break;
            case R.id.refund_container:
                startActivity(new Intent(this, RefundActivity.class));
                break;
        }

    }
}
