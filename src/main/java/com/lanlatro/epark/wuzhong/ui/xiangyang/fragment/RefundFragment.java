/*
 * Collects a refund request and sends it as a feedback entry of type "9". The user picks a reason
 * from a fixed action sheet and enters an amount and a description. commit then validates them,
 * joins them into one text and submits it with the cached user's phone. A loading prompt covers
 * the request; on success the registered listener is told, and on failure a toast is shown.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;

/**
 * 退款申请：选择原因，填写金额和说明，作为意见反馈（类型 9 退款申请）提交，成功后通知界面
 */
public class RefundFragment extends BaseFragment {

    /** 意见反馈类型：9-退款申请 */
    public static final String FEEDBACK_TYPE_REFUND = "9";
    /**
     * Order matters: sheet positions index straight into this array, so adding or reordering
     * reasons changes what each sheet entry selects.
     */
    private static final String[] REASONS = {"重复扣费", "多扣费用", "未停车被扣费", "其它原因"};

    private TextView mReason;
    private EditText mAmount;
    private EditText mDesc;
    /**
     * This listener is optional; if it is unset, a successful submit only hides the prompt.
     */
    private OnStateChangeListener mListener;

    public void setmListener(OnStateChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund, container, false);
        mReason = (TextView) view.findViewById(R.id.refund_reason);
        mAmount = (EditText) view.findViewById(R.id.refund_amount);
        mDesc = (EditText) view.findViewById(R.id.refund_desc);
        mReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog();
            }
        });
        view.findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        return view;
    }

    private void showReasonDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder()
                .setTitle("请选择退款原因")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Adds one sheet item per reason, in array order, so sheet item n corresponds to REASONS[n
        // - 1].
        for (String reason : REASONS) {
            // Each item's listener receives the clicked position rather than its own reason, so
            // the text comes from indexing REASONS, e.g. the first item selects "重复扣费".
            dialog.addSheetItem(reason, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // which 从 1 开始
                    mReason.setText(REASONS[which - 1]);
                }
            });
        }
        dialog.show();
    }

    private void commit() {
        UserModel user = Cache.getUser();
        // The reason is taken from the label's current text, which is the value the sheet writes.
        String reason = mReason.getText().toString();
        String amount = mAmount.getText().toString().trim();
        // The description is trimmed and passed through CommUtils.filteringText before the
        // emptiness check, so if the filter returns an empty string, the description counts as
        // missing.
        String desc = CommUtils.filteringText(mDesc.getText().toString().trim());
        String msg = null;
        // Checks run in this order and only the first failing one is reported, e.g. with no reason
        // and no amount, the user sees only the reason message.
        if (user == null || TextUtils.isEmpty(user.getPhone())) {
            msg = "获取用户信息失败!";
        } else if (TextUtils.isEmpty(reason)) {
            msg = "请先选择退款原因!";
        } else if (TextUtils.isEmpty(amount)) {
            msg = "请填写退款金额!";
        } else if (TextUtils.isEmpty(desc)) {
            msg = "请填写退款说明!";
        }
        if (msg != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: reason 重复扣费, amount 5 and description abc give "退款原因：重复扣费；退款金额：5元；说明：abc".
        String content = "退款原因：" + reason + "；退款金额：" + amount + "元；说明：" + desc;
        activity.showPrompt("正在提交...");
        // user is non-null here because validation returns early whenever it is null or has no
        // phone.
        UserBaseFunction.SysAddSuggest(getActivity(), FEEDBACK_TYPE_REFUND, content, user.getPhone(), new RequestCallback() {
            @Override
            public void onResult(boolean success, Object result, int code) {
                // Returns before touching the prompt or toasts when the base class's activity
                // reference is null.
                if (activity == null) return;
                activity.hidePrompt();
                if (success) {
                    if (mListener != null) {
                        // Always passes true; failures never reach the listener and are reported
                        // only by a toast.
                        mListener.OnSuccess(true);
                    }
                } else {
                    Toast.makeText(activity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public interface OnStateChangeListener {
        void OnSuccess(boolean state);
    }
}
