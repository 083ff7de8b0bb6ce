/*
 * Collects invoice request details in a form and submits them as one text message through
 * UserBaseFunction.SysAddSuggest. The phone field is prefilled from the cached user. The button
 * handler checks each field in turn, joins them into labelled text and sends it with the phone.
 * The callback then hides the progress prompt and either closes the screen or reports failure.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 发票申请
 */
public class InvoiceApplicationActivity extends BaseActivity implements View.OnClickListener {

    private EditText mInvoiceTitle;
    private EditText mInvoiceNumber;
    private EditText mInvoiceMoney;
    private EditText mInvoiceName;
    private EditText mInvoiceAddress;
    private EditText mPhoneNumberEditText;
    private Button mInvoiceAppButton;
    private BaseTitle titleUi;
    /**
     * Read once when the activity object is created. initView uses it and its phone without
     * checks, so this screen needs a logged-in user with a phone.
     */
    UserModel user = Cache.getUser();

    @Override
    protected void setContentView() {
        titleUi = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_invoice_application);
    }

    private void findViews() {
        mInvoiceTitle = (EditText) findViewById(R.id.invoice_title);
        mInvoiceNumber = (EditText) findViewById(R.id.invoice_number);
        mInvoiceMoney = (EditText) findViewById(R.id.invoice_money);
        mInvoiceName = (EditText) findViewById(R.id.invoice_name);
        mInvoiceAddress = (EditText) findViewById(R.id.invoice_address);
        mPhoneNumberEditText = (EditText) findViewById(R.id.tv_phone_number);
        mInvoiceAppButton = (Button) findViewById(R.id.btn_invoice_application);

    }

    private void setOnListener() {
        mInvoiceAppButton.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        findViews();
        setOnListener();

        titleUi.setInitialization();
        titleUi.getTxtTitle().setText("发票申请");

        //初始化数据
        mPhoneNumberEditText.setText(user.getPhone());
        // Puts the cursor after the prefilled number.
        mPhoneNumberEditText.setSelection(user.getPhone().length());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invoice_application:
                //拿取EditText数据
                String tel = mPhoneNumberEditText.getText().toString();
                String title = mInvoiceTitle.getText().toString();
                String nsrsbm = mInvoiceNumber.getText().toString();
                String sqje = mInvoiceMoney.getText().toString();
                String sjrxm = mInvoiceName.getText().toString();
                String sjrdz = mInvoiceAddress.getText().toString();

                // Fields are checked in this order: phone, title, tax number, amount, name,
                // address. The first empty one shows its toast and stops submission. Only
                // emptiness is checked, so spaces or any amount text pass.
                if (TextUtils.isEmpty(tel)) {
                    Toast.makeText(this, "请输入收件人电话号码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(this, "请先填写发票抬头", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(nsrsbm)) {
                    Toast.makeText(this, "请先填写纳税人识别码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(sqje)) {
                    Toast.makeText(this, "请先填写开票金额", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(sjrxm)) {
                    Toast.makeText(this, "请先填写收件人姓名", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(sjrdz)) {
                    Toast.makeText(this, "请先填写收件人地址", Toast.LENGTH_LONG).show();
                    return;
                }

                // Labels and values are joined with no separator; title A and number B, for
                // example, give the title label, A, the number label and B in one line, and so on.
                String content = new StringBuffer().append("发票抬头：").append(title)
                        .append("纳税人识别码：").append(nsrsbm)
                        .append("申请金额：").append(sqje)
                        .append("收件人姓名：").append(sjrxm)
                        .append("收件人地址：").append(sjrdz).toString();

                // The request is sent with type 7 and the phone as contact. The prompt is shown
                // right after the call, and the callback hides it.
                UserBaseFunction.SysAddSuggest(this, "7", content, tel, mRequestCallback);
                showAutoPrompt("正在提交发票申请...");
                break;
        }
    }

    RequestCallback mRequestCallback = new RequestCallback() {
        @Override
        public void onResult(boolean success, Object result, int totalCount) {
            // Success closes the form; failure keeps the entered values so the user can retry.
            hidePrompt();
            if (success) {
                Toast.makeText(getApplicationContext(), "申请成功,多谢您的配合！", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
