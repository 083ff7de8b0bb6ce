/*
 * Shows the details of an abnormal parking order passed as a Parcelable, along with the member's
 * balance, and offers paying the order or reporting a bill error. initView binds the views and
 * click handlers, then initUI fills the order fields and, when a model is present, calls
 * getBalance. getBalance requests the member's asset list, and updateBalanceUI shows the type-1
 * account's balance and keeps that account in mAssetsMode. The pay button hands the order and
 * mAssetsMode to PayActivity and closes this page. The place title opens BillErrorActivity for
 * this order.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.EscapeModel;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BillErrorActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常订单详情页面
 */
public class EscapeDetailActivity extends BaseActivity {

    public static final String ESCAPE_DETAIL_MODEL = "escape_detail_model";
    private BaseTitle mTitle;
    private EscapeModel mModel;
    private TextView money, park_name, car_id, intime, park_amt, park_time, balance, order_number, park_place_title;
    private Button pay_right_now;

    /**
     * Stays null until updateBalanceUI finds a type-1 account, and is passed to PayActivity as it
     * stands, so a tap before the balance loads sends null.
     */
    private AssetsModel mAssetsMode = null;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_bill_detail_xiangyang);

        // The order is read after the layout id is set; it is null when the extra is absent, and
        // initUI then leaves every field unfilled.
        mModel = getIntent().getParcelableExtra(ESCAPE_DETAIL_MODEL);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("账单详情");
        park_place_title = (TextView) findViewById(R.id.park_place_title);
        money = (TextView) findViewById(R.id.money);
        park_name = (TextView) findViewById(R.id.park_name);
        car_id = (TextView) findViewById(R.id.car_id);
        intime = (TextView) findViewById(R.id.intime);
        park_time = (TextView) findViewById(R.id.park_time);
        park_amt = (TextView) findViewById(R.id.park_amt);
        balance = (TextView) findViewById(R.id.balance);
        order_number = (TextView) findViewById(R.id.order_number);
        pay_right_now = (Button) findViewById(R.id.pay_right_now);
        pay_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EscapeDetailActivity.this, PayActivity.class);
                intent.putExtra("pay_style", 3);
                // PayActivity gets this single order wrapped in a one-element ArrayList under
                // escape_model.
                ArrayList<EscapeModel> array = new ArrayList<EscapeModel>();
                array.add(mModel);
                intent.putExtra("escape_model", array);
                intent.putExtra("assets_model", mAssetsMode);
                startActivity(intent);
                // Finishing removes this page from the back stack, so leaving PayActivity does not
                // return here.
                finish();
            }
        });
        initUI();
        park_place_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent er = new Intent(EscapeDetailActivity.this, BillErrorActivity.class);
                TraceEX traceEX=new TraceEX();
                // The error report names the order by its serial number, with object type "2".
                traceEX.setTrade_obj_id(mModel.getSerialno());
                traceEX.setTrade_obj_type("2");
                er.putExtra("trace", traceEX);
                // Request code 0 is used for the error screen.
                startActivityForResult(er, 0);


            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initUI() {
        if (mModel != null) {
            money.setText("¥" + Tool.formatMoneyToString(mModel.getParkamt()));
            order_number.setText(mModel.getSerialno());

            park_name.setText(mModel.getPark_name());
            car_id.setText(mModel.getCar_id());
            intime.setText(Tool.getDate(mModel.getIntime(), "yyyy-MM-dd HH:mm:ss"));

            // The total amount shows the full parkamt, while park_amt shows parkamt minus preamt;
            // for example, 12.00 with 5.00 already paid shows ¥7.00.
            float t = mModel.getParkamt() - mModel.getPreamt();
            park_amt.setText("¥" + Tool.formatMoneyToString(t));

            // Shows the stay length computed by Tool.getDueDate from the in time to the out time.
            String time = Tool.getDueDate(mModel.getIntime(), mModel.getOuttime());
            park_time.setText(time);

            getBalance();
        }
    }

    private void getBalance() {
        UserModel user = Cache.getUser();
        // With no cached user there is no request, so the balance keeps its layout default and
        // mAssetsMode stays null.
        if(user==null) {
            return;
        }
        String membId = user.getMemberId();
        // The loading prompt opened here is hidden first thing in the callback, whatever the
        // outcome.
        showPrompt("");
        UserAssetsFunction.getAssetsList(EscapeDetailActivity.this, membId, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int requestCode) {
                if (EscapeDetailActivity.this == null) return;
                hidePrompt();
                if (success) {
                    List<AssetsModel> list = (List<AssetsModel>) object;
                    // An empty asset list is treated as a failure and only shows a toast.
                    if (list != null && list.size() > 0) {
                        updateBalanceUI(list);
                    } else {
                        hidePrompt();
                        Toast.makeText(EscapeDetailActivity.this, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hidePrompt();
                    Toast.makeText(EscapeDetailActivity.this, "获取账户资产失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only type-1 entries count. If several match, the last one wins, and if none match the
     * balance shows 0 formatted and mAssetsMode keeps its old value. Types 2 and 1, with a fundbal
     * of 30 on the type-1 entry, show ¥ plus 30 formatted.
     */
    private void updateBalanceUI(List<AssetsModel> list) {
        if (list != null) {
            float fundBalance = 0;
            for (AssetsModel model : list) {
                if (model.getAssets_type() == 1) {//余额账户
                    fundBalance = model.getFundbal();
                    mAssetsMode = model;
                }
            }
            balance.setText("¥" + Tool.formatMoneyToString(fundBalance));
        }
    }

}
