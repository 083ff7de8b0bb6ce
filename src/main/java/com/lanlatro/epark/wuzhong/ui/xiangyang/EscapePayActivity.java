/*
 * Lists the member's unpaid parking bills, lets the user tick some or all of them, and hands the
 * ticked bills and the balance account to PayActivity. Bills and balance are fetched again on
 * every onResume, so returning after a payment reloads the list and clears the selection. Every
 * selection change goes through updateTotal: the adapter's checkbox callback, the select-all box
 * and a reload. updateTotal keeps the total, the button count and the select-all box in step.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.EscapeAdapter;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AssetsModel;
import com.lanlatro.epark.wuzhong.model.EscapeModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 欠费补缴：列出未缴清的停车账单（逃逸账单），勾选后去支付（PayActivity pay_style 3），点击看详情
 */
public class EscapePayActivity extends BaseActivity implements EscapeAdapter.OnCheckedListener {

    private BaseTitle mTitle;
    private ListView mListView;
    private TextView mNoData;
    private CheckBox mAllBox;
    private TextView mTotalMoney;
    private TextView mPayBtn;
    private EscapeAdapter mAdapter;
    /** 余额账户（assets_type 1），付款时交给支付页面 */
    private AssetsModel mAssetsModel;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_escape_pay);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("欠费补缴");
        mListView = (ListView) findViewById(R.id.escape_list);
        mNoData = (TextView) findViewById(R.id.no_data);
        mAllBox = (CheckBox) findViewById(R.id.check_all_box);
        mTotalMoney = (TextView) findViewById(R.id.total_money);
        mPayBtn = (TextView) findViewById(R.id.pay_for_escape);

        mAdapter = new EscapeAdapter();
        mAdapter.setmListener(this);
        mListView.setAdapter(mAdapter);
        // A row tap opens that bill's detail. The position goes straight to the adapter because
        // the list has no header or footer.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EscapePayActivity.this, EscapeDetailActivity.class);
                intent.putExtra(EscapeDetailActivity.ESCAPE_DETAIL_MODEL, (EscapeModel) mAdapter.getItem(position));
                startActivity(intent);
            }
        });
        // A click listener rather than a checked-change listener. The setChecked calls in
        // updateTotal and getEscapes therefore never trigger select-all.
        mAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.selectedAll(mAllBox.isChecked());
                updateTotal();
            }
        });
        mPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Runs once on the empty adapter so the total and button text start in their zero state.
        updateTotal();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /** 每次回到本页都重新查询（支付后账单会减少） */
    @Override
    public void onResume() {
        super.onResume();
        UserModel user = Cache.getUser();
        // With no user nothing can be queried, so the screen opens login and closes itself.
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // The two queries run independently. mAssetsModel stays null, or keeps an earlier value,
        // until the balance reply arrives.
        getEscapes(user.getMemberId());
        getBalance(user.getMemberId());
    }

    private void getEscapes(String custId) {
        showPrompt("");
        UserAssetsFunction.queryEscapes(this, custId, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int code) {
                hidePrompt();
                // hidePrompt runs before this check, so the prompt is dismissed even while the
                // activity is finishing.
                if (isFinishing()) return;
                if (success) {
                    List<EscapeModel> list = (List<EscapeModel>) object;
                    mAdapter.setDatas(list);
                    // A null list is handed to the adapter as is, and the no-data label shows.
                    mNoData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(EscapePayActivity.this, String.valueOf(object), Toast.LENGTH_SHORT).show();
                }
                // Selection is cleared after every load, successful or not, so no tick survives a
                // reload.
                mAllBox.setChecked(false);
                updateTotal();
            }
        });
    }

    /** 取余额账户，与账单详情页相同 */
    private void getBalance(String custId) {
        UserAssetsFunction.getAssetsList(this, custId, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int code) {
                // Failure is silent, and any account found earlier is kept.
                if (!success || object == null) return;
                for (AssetsModel model : (List<AssetsModel>) object) {
                    // If several accounts have type 1, the last one in the list wins.
                    if (model.getAssets_type() == 1) {
                        mAssetsModel = model;
                    }
                }
            }
        });
    }

    private void pay() {
        ArrayList<EscapeModel> selected = mAdapter.getSelectedItem();
        // Nothing is sent to PayActivity unless at least one bill is ticked.
        if (selected.isEmpty()) {
            Toast.makeText(this, "请先选择需要补缴的账单!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra(PayActivity.PAY_STYLE, 3);
        intent.putParcelableArrayListExtra(PayActivity.ESCAPE_MODEL, selected);
        // This can be null if the balance query has not returned or has failed.
        intent.putExtra(PayActivity.ASSETS_MODEL, mAssetsModel);
        startActivity(intent);
    }

    private void updateTotal() {
        int count = mAdapter.getSelectedCount();
        mTotalMoney.setText("共计：¥" + mAdapter.getSelectedInfo());
        mPayBtn.setText(count > 0 ? "去补缴(" + count + ")" : "去补缴");
        // Ticked only when the list is not empty and every row is ticked. 3 of 3 ticks it; 2 of 3
        // or 0 of 0 clears it.
        mAllBox.setChecked(count > 0 && count == mAdapter.getCount());
    }

    @Override
    public void onChecked() {
        updateTotal();
    }
}
