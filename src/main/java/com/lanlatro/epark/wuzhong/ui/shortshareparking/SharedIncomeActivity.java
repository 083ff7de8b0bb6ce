/*
 * Lets the user withdraw shared-parking income. On start it requests an asset summary, and
 * mHandler receives it as message 1314 to show the total balance and set shareAmount, the most
 * that can be withdrawn. A text watcher on the amount field trims invalid input, caps the amount
 * at shareAmount, and stores in vTvDesc's tag whether the amount exceeds the 5 yuan fee. The
 * payout radio group records a channel code "1", "2" or "3" in its own tag and slides an underline
 * under the choice. The confirm button checks the fields and that tag, then submits the withdrawal
 * and closes the screen on success.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.Mybalance;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICEDate;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * 共享收益
 */

public class SharedIncomeActivity extends BaseActivity {

    private BaseTitle title;
    private TextView vTvShareAmount;
    private EditText vEtMoney;
    private TextView vTvDesc;
    /**
     * Stays 0 until the balance arrives, so any positive amount typed before then exceeds it and
     * is trimmed.
     */
    private float shareAmount;

    @Override
    protected void setContentView() {
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_shared_income);
    }

    @Override
    protected void initView() {
        title.setInitialization();
        title.getTxtTitle().setText(R.string.shared_income);

        vTvShareAmount = (TextView) findViewById(R.id.vTvShareAmount);

        final RadioGroup vRgMode = (RadioGroup) findViewById(R.id.vRgMode);
        final View vIvLineYellow = findViewById(R.id.vIvLineYellow);
        View vTvWithdrawalsRecord = findViewById(R.id.vTvWithdrawalsRecord);
        final EditText vEtName = (EditText) findViewById(R.id.vEtName);
        final EditText vEtAccountNumber = (EditText) findViewById(R.id.vEtAccountNumber);
        vEtMoney = (EditText) findViewById(R.id.vEtMoney);
        vTvDesc = (TextView) findViewById(R.id.vTvDesc);
        Button vBConfirmReservation = (Button) findViewById(R.id.vBConfirmReservation);

        vBConfirmReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = vEtName.getText().toString().trim();
                String number = vEtAccountNumber.getText().toString().trim();
                String money = vEtMoney.getText().toString().trim();

                String ms = null;
                if (TextUtils.isEmpty(name)) {
                    ms = "未填写姓名";
                } else if (TextUtils.isEmpty(number)) {
                    ms = "未填写账号";
                } else if (TextUtils.isEmpty(money)) {
                    ms = "未填写金额";
                } else if (vTvDesc.getTag() == null || !(boolean) vTvDesc.getTag()) {
                    ms = "提现金额必须大于5元";
                }

                if (!TextUtils.isEmpty(ms)) {
                    Toast.makeText(SharedIncomeActivity.this, ms, Toast.LENGTH_SHORT).show();
                    return;
                }

                final String memberId_a = Cache.getUser().getMemberName();
                final String memberId_c = Cache.getUser().getMemberId();
                final String trans_amtStr = vEtMoney.getText().toString().trim();
                // If parsing fails, trans_amt stays 0 and the fee becomes "5"; the unparsed string
                // is still sent.
                float trans_amt = 0;
                try {
                    trans_amt = Float.parseFloat(trans_amtStr);
                } catch (Exception ignored) {
                }

                // fee of 5 below 200, none from 200 up
                final String fee = trans_amt < 200 ? "5" : "0";
                // The channel code set by the check listener, "1", "2" or "3"; it is null if none
                // of those three buttons was checked.
                String trans_type_a = (String) vRgMode.getTag();
                // Name and account are sent together in the remark, for example name A and account
                // 123 give "[A][123]".
                String remark = "[" + name + "][" + number + "]";
                String procDate = new ICEDate().getDateToFormat("yyyyMMddHHmmss");

                showPrompt("");
                ShortShareFunction.AddAssetsWithDrawRecord(SharedIncomeActivity.this, memberId_a, memberId_c, trans_amtStr, fee, trans_type_a, remark,
                        procDate, new RequestCallback() {
                            @Override
                            public void onResult(boolean success, Object data, int tag) {
                                // The prompt is hidden on both paths; on failure the callback
                                // data's text is shown as the error message.
                                hidePrompt();
                                if (success) {
                                    Toast.makeText(SharedIncomeActivity.this, "提现成功", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(SharedIncomeActivity.this, data.toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });

        vRgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the previous tag in place.
                switch (checkedId) {
                    case R.id.vRbAlipay:
                        group.setTag("1");
                        break;
                    case R.id.vRbWeChat:
                        group.setTag("2");
                        break;
                    case R.id.vRbBankCard:
                        group.setTag("3");
                        break;
                }

                // The underline animates over 200 ms from its current translation to the checked
                // button's x position on screen.
                View rbChecked = group.findViewById(checkedId);
                int[] location = new int[2];
                rbChecked.getLocationOnScreen(location);

                ObjectAnimator.ofFloat(vIvLineYellow, "translationX", ViewHelper.getTranslationX(vIvLineYellow),
                        location[0])
                        .setDuration(200)
                        .start();
            }
        });

        // The underline starts far to the left, so the first selection slides it into place.
        ViewHelper.setTranslationX(vIvLineYellow, -500);
        // Posting defers the first check until after layout, so getLocationOnScreen returns real
        // positions for the animation.
        vRgMode.post(new Runnable() {
            @Override
            public void run() {
                vRgMode.check(vRgMode.getChildAt(0).getId());
            }
        });

        vTvWithdrawalsRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SharedIncomeActivity.this, WithdrawalsRecordActivity.class));
            }
        });

        vEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input that does not parse, such as "" or ".", leaves money at 0.
                float money = 0;
                try {
                    money = Float.parseFloat(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String text = s.toString();
                int dotIndexOf = text.indexOf(".");
                // Only the last character is removed. This happens for a leading zero not followed
                // by a dot ("05"), a leading dot, more than two decimals ("1.234" becomes "1.23"),
                // or an amount above shareAmount. With shareAmount 100, typing "1005" is cut back
                // to "100". Changing the Editable here makes Android call this method again, so
                // each remaining violation is trimmed in turn.
                if (!TextUtils.isEmpty(text) &&
                        (
                                (text.charAt(0) == '0' && text.length() > 1 && text.charAt(1) != '.') ||
                                        text.charAt(0) == '.' ||
                                        (dotIndexOf != -1 && s.length() - dotIndexOf > 3)
                        )
                        || money > shareAmount) {
                    s.delete(s.length() - 1, s.length());
                    try {
                        money = Float.parseFloat(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        money = 0;
                    }
                }

                // The net amount after the fee decides both the flag and the message. For 50, s1
                // is 45, so the message shows a 5 yuan fee and 45.00 received. For 200, s1 is 195,
                // so no fee applies and 200.00 is shown, which matches the submit rule of a fee
                // below 200. For 5, s1 is 0, so the flag is false and submitting is blocked.
                float s1 = money - 5;
                vTvDesc.setTag(s1 > 0);

                if (s1 > 0 && s1 < 195) {
                    vTvDesc.setText("本次手续费5元，实际到账金额" + String.format("%.2f", s1) + "元");
                } else if (s1 <= 0) {
                    vTvDesc.setText("提现金额必须大于5元");
                } else if (s1 >= 195) {
                    vTvDesc.setText("本次手续费0元，实际到账金额" + String.format("%.2f", money) + "元");
                }
            }
        });

        showPrompt("");
        // Loads the asset summary for the cached user; the reply arrives at mHandler, and the
        // prompt shown just before is hidden there.
        new UserAssetsFunction().queryAssetsCollect(Cache.getUser().getMemberId(), "", "4", mHandler);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Receives the asset query result; only message 1314 carries a Mybalance to read.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The prompt is hidden for any message, including ones other than 1314.
            hidePrompt();
            if (msg.what == 1314) {
                Mybalance mybalance = (Mybalance) msg.obj;
                float total = 0;
                try {
                    // fundbal is shown as the total; a null model or an unparsable value leaves it
                    // at 0.
                    total = mybalance != null ? Float.parseFloat(mybalance.getFundbal()) : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // fundavl becomes the withdrawal cap used by the amount watcher and shown in
                    // the field's hint.
                    shareAmount = mybalance != null ? Float.parseFloat(mybalance.getFundavl()) : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    shareAmount = 0;
                }
                vTvShareAmount.setText(String.format("%.2f", total));
                vEtMoney.setHint("本次最多可提现" + String.format("%.2f", shareAmount) + "元");

            }
        }
    };

    @Override
    public void onEventMainThread(AllEvents event) {

    }
}
