/*
 * Collects how many periods to renew and passes the member card, with that count stored on it, to
 * an OnRenewListener. The host calls setData with the card before the fragment resumes and sets
 * the listener through setmListener. onResume shows the card's current end date and its type name.
 * The pay button parses the entered count and calls the listener only for a positive whole number.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.MemberCardModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.utils.XyTool;

/**
 * 续费
 */
public class CardRenewFragment extends BaseFragment {
    /**
     * Set in onAttach and used as the context for toasts.
     */
    private BaseActivity mActivity;
    private TextView mOldEndDate;
    /**
     * Its text is parsed as the renewal count when the pay button is pressed.
     */
    private EditText mNewEndDate;
    private TextView mCardType;//卡类型

    private LinearLayout mCardTypeContainer;
    private Button mCommitBtn;//立即支付
    /**
     * 会员卡的详情
     */
    private MemberCardModel mModel;
    /**
     * May stay null, in which case vipRenew does nothing.
     */
    private OnRenewListener mListener;

    public interface OnRenewListener {
        /**
         * Receives the same model object that setData stored, with buy_num already set to the
         * entered count.
         */
        public void onRenew(MemberCardModel model);
    }

    public void setmListener(OnRenewListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) activity;
    }

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.activity_renew, viewGroup, false);
        initViewData(view);
        return view;
    }

    private void initViewData(View view) {
        mOldEndDate = (TextView) view.findViewById(R.id.old_end_date);
        mNewEndDate = (EditText) view.findViewById(R.id.new_end_date);
        mCardType = (TextView) view.findViewById(R.id.card_type);
        mCommitBtn = (Button) view.findViewById(R.id.pay_right_now);
        mCardTypeContainer = (LinearLayout) view.findViewById(R.id.card_type_container);

        mCardTypeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = mNewEndDate.getText().toString();
                // Empty text, text that is not a whole number, and counts of zero or less are
                // rejected. mModel must have been set through setData.
                int num = 0;
                if (!TextUtils.isEmpty(numStr)) {
                    try {
                        num = Integer.parseInt(numStr);
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                }
                if (num > 0) {
                    // Writes the count onto the shared model object, so the caller's own reference
                    // sees it too.
                    mModel.setBuy_num(num);
                    vipRenew();
                } else {
                    Toast.makeText(mActivity, "请先输入续费份数", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    public void setData(MemberCardModel model) {
        mModel = model;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (mModel != null) {
            // The card's end date is reformatted through Tool.getDate1 with the pattern
            // yyyy-MM-dd.
            String endDate = Tool.getDate1(mModel.getEnd_date(), "yyyy-MM-dd");
            mOldEndDate.setText(endDate);
            String memberType = mModel.getCard_type();
            Log.e("gcl", "memberType=: " + memberType);
            // Types outside 1 to 4, including null, become "1", so the parseInt below cannot
            // throw. For example, "7" is shown as type 1.
            if (!"1".equals(memberType) && !"2".equals(memberType) &&
                    !"3".equals(memberType) && !"4".equals(memberType)) {
                memberType = "1";
            }
            int type = Integer.parseInt(memberType);
            // The label text comes from XyTool.getCardType for the checked type.
            mCardType.setText(XyTool.getCardType(true, type, null));
        }
    }

    /**
     * 车辆续费，交给监听者处理
     */
    private void vipRenew() {
        // Only the listener acts on the renewal; without one, pressing pay changes buy_num but
        // nothing else.
        if (mListener != null) {
            mListener.onRenew(mModel);
        }
    }

}
