/*
 * Collects invoice title details for one order and submits the invoice request. The InvoiceModel
 * arrives in the intent under INVOICE_MODEL, and updateUI shows its order number, amount and item
 * type. The person and company radio buttons call setUI, which hides or shows five company-only
 * rows. The single click handler runs openInvoice: checkParams validates the order and the form,
 * the fields go to ShareParkingFunction.openInvoice, and a reply with code 200 opens
 * AppealActivity and closes this screen.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.InvoiceModel;
import com.lanlatro.epark.wuzhong.model.InvoiceSucc;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 选择发票抬头类型
 */
public class InvoiceMainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener{
    private TextView order_number;
    private TextView order_amt;
    private TextView invoice_name;
    private TextView name;// 发票抬头
    private RadioButton company;// 公司
    private RadioButton person;// 个人
    private EditText company_name; //单位名称
    private EditText invoice_number;// 纳税人识别号
    private EditText commpany_address;// 注册地址
    private EditText phone_number;// 注册电话
    private EditText bank;// 开户银行
    private EditText bank_number;// 银行账号
    private Button open_invoice_btn;// 开具发票
    private BaseTitle mTitle;
    private View line_one;
    private LinearLayout container_one;
    private View line_two;
    private LinearLayout container_two;
    private View line_three;
    private LinearLayout container_three;
    private View line_four;
    private LinearLayout container_four;
    private View line_five;
    private LinearLayout container_five;
    private TextView number_title;// 公司属性时--纳税人识别号

    /**
     * Taken from the intent in initView; updateUI skips the order rows when it is null.
     */
    private InvoiceModel mModel;
    /**
     * Intent extra key under which callers pass the serializable InvoiceModel.
     */
    public static final String INVOICE_MODEL = "invoice_model";
    /**
     * Read once when the activity is created; openInvoice sends its member id.
     */
    UserModel user = Cache.getUser();

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(InvoiceMainActivity.this, true);
        setLayoutId(R.layout.open_invoice_detail_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("申请开票");

        // getSerializableExtra returns null when the extra is missing.
        mModel = (InvoiceModel) getIntent().getSerializableExtra(INVOICE_MODEL);
        order_number = findViewById(R.id.order_number);
        order_amt = findViewById(R.id.order_amt);
        invoice_name = findViewById(R.id.invoice_name);
        name = findViewById(R.id.name);

        company = findViewById(R.id.company);
        person = findViewById(R.id.person);
        company_name = findViewById(R.id.company_name);
        invoice_number = findViewById(R.id.invoice_number);
        commpany_address = findViewById(R.id.commpany_address);
        phone_number = findViewById(R.id.phone_number);
        bank = findViewById(R.id.bank);
        bank_number = findViewById(R.id.bank_number);
        number_title = findViewById(R.id.number_title);
        open_invoice_btn = findViewById(R.id.open_invoice_btn);
        line_one = findViewById(R.id.line_one);
        container_one = findViewById(R.id.container_one);
        line_two = findViewById(R.id.line_two);
        container_two = findViewById(R.id.container_two);
        line_three = findViewById(R.id.line_three);
        container_three = findViewById(R.id.container_three);
        line_four = findViewById(R.id.line_four);
        container_four = findViewById(R.id.container_four);
        line_five = findViewById(R.id.line_five);
        container_five = findViewById(R.id.container_five);

        person.setOnCheckedChangeListener(this);
        company.setOnCheckedChangeListener(this);
        open_invoice_btn.setOnClickListener(this);

        updateUI();
    }

    private void updateUI() {
        // The red asterisk, rendered through Html.fromHtml, marks the title as required.
        String name_title = "发票抬头" + "<font color=\"#ff0000\">*</font>";
        name.setText(Html.fromHtml(name_title));
        String number_title = "纳税人识别号" + "<font color=\"#ff0000\">*</font>";
        this.number_title.setText(Html.fromHtml(number_title));
        if (mModel != null) {
            order_number.setText(mModel.getOrderNumber());
            // Stays 0 if the amount string cannot be parsed, so a bad amount is shown as a
            // formatted zero.
            float tradeAmt = 0;
            try {
                tradeAmt = Float.parseFloat(mModel.getTradeAmt());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            order_amt.setText(Tool.formatMoneyToString(tradeAmt) + "元");
            // Any value other than 1 or 2 leaves the item label as the layout set it.
            if ("1".equals(mModel.getTaitouType())) {// 1：停车费，2：购买套餐卡
                invoice_name.setText("停车费");
            } else if ("2".equals(mModel.getTaitouType())) {
                invoice_name.setText("购买套餐卡");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button that becomes checked acts; the unchecking event of the other one is
        // ignored, so each switch calls setUI once.
        switch (buttonView.getId()) {
            case R.id.company:
                if (isChecked)
                    setUI(false);
                break;
            case R.id.person:
                if (isChecked)
                    setUI(true);
                break;
        }
    }

    private void openInvoice() {
        String info = checkParams();
        if (!TextUtils.isEmpty(info)) {
            Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
            return;
        }
        String taitouType = mModel.getTaitouType();// 开票项目类型
        // Person gives 1 and anything else gives 2, so if neither button is checked the request is
        // sent as a company title.
        String invoiceType = "1";// 抬头类型:1-个人，2-公司
        if (person.isChecked()) {
            invoiceType = "1";
        } else {
            invoiceType = "2";
        }
        String orderNumber = mModel.getOrderNumber();
        String tradeAmt = mModel.getTradeAmt();
        // All six fields are read even for a person title, so text left in the hidden company rows
        // is still sent.
        String name1 = company_name.getText().toString();
        String taxId = invoice_number.getText().toString();
        String address = commpany_address.getText().toString();
        String phone = phone_number.getText().toString();
        String bank1 = bank.getText().toString();
        String bankCode = bank_number.getText().toString();
        // The prompt stays up until the callback calls hidePrompt.
        showPrompt("");
        ShareParkingFunction.openInvoice(this, user.getMemberId(), taitouType, orderNumber, tradeAmt, invoiceType, name1, taxId, address
                , phone, bank1, bankCode, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object obj, int CODE) {
                if (InvoiceMainActivity.this == null) return;
                hidePrompt();
                if (isSuccess) {
                    InvoiceSucc invoiceSucc = (InvoiceSucc) obj;
                    if (invoiceSucc == null) return;
                    // Success is judged by code 200 alone; any other code shows the server's
                    // message and keeps the form open.
                    if (invoiceSucc.getCode() == 200) {
                        Toast.makeText(InvoiceMainActivity.this, "开票成功!", Toast.LENGTH_SHORT).show();
                        go2Succ();
                    } else {
                        Toast.makeText(InvoiceMainActivity.this, invoiceSucc.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(InvoiceMainActivity.this, obj.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void go2Succ() {
        Intent i = new Intent(this, AppealActivity.class);
        // AppealActivity receives 7 under fragment_tag, and finish removes this form so Back does
        // not return to it.
        i.putExtra("fragment_tag", 7);
        startActivity(i);
        finish();
    }

    private String checkParams() {
        // An empty result means the input passed; openInvoice checks it with TextUtils.isEmpty.
        String info = "";
        float tradeAmt = 0;
        try {
            tradeAmt = Float.parseFloat(mModel.getTradeAmt());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Order checks run in sequence and only the first failure sets a message.
        if (TextUtils.isEmpty(mModel.getOrderNumber())) {
            info = "开票订单号不能为空!";
        } else if (tradeAmt <= 0) {
            info = "开票金额必须大于0!";
        } else if (TextUtils.isEmpty(mModel.getTaitouType())) {
            info = "抬头参数填写有误!";
        }

        // The title checks run afterwards and overwrite any earlier message: an empty order number
        // plus an empty title shows the title message. If neither button is checked, only the
        // order checks apply.
        if (person.isChecked()) {// 个人
            if (TextUtils.isEmpty(company_name.getText())) {
                info = "发票抬头不能为空!";
            }
        } else if (company.isChecked()) {// 公司
            if (TextUtils.isEmpty(company_name.getText())) {
                info = "发票抬头不能为空!";
            } else if (TextUtils.isEmpty(invoice_number.getText())) {
                info = "纳税人识别号不能为空!";
            }
        }
        return info;
    }

    /**
     * The title label is reset on every switch. isPerson true hides all five company rows; false
     * shows them, and the hint is the same in both cases.
     */
    private void setUI(boolean isPerson) {
        String name_title = "发票抬头" + "<font color=\"#ff0000\">*</font>";
        name.setText(Html.fromHtml(name_title));
        if (isPerson) {
            company_name.setHint("请填写发票抬头");
            line_one.setVisibility(View.GONE);
            container_one.setVisibility(View.GONE);

            line_two.setVisibility(View.GONE);
            container_two.setVisibility(View.GONE);

            line_three.setVisibility(View.GONE);
            container_three.setVisibility(View.GONE);

            line_four.setVisibility(View.GONE);
            container_four.setVisibility(View.GONE);

            line_five.setVisibility(View.GONE);
            container_five.setVisibility(View.GONE);
        } else {
            company_name.setHint("请填写发票抬头");
            line_one.setVisibility(View.VISIBLE);
            container_one.setVisibility(View.VISIBLE);
            line_two.setVisibility(View.VISIBLE);
            container_two.setVisibility(View.VISIBLE);
            line_three.setVisibility(View.VISIBLE);
            container_three.setVisibility(View.VISIBLE);
            line_four.setVisibility(View.VISIBLE);
            container_four.setVisibility(View.VISIBLE);
            line_five.setVisibility(View.VISIBLE);
            container_five.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only open_invoice_btn is registered with this listener, so every click here submits the
        // form.
        openInvoice();
    }
}
