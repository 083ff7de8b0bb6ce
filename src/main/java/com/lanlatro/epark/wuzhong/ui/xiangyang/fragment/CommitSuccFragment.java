/*
 * Shows a confirmation screen after a submission, with a heading, an explanation and a close
 * button whose click is forwarded to a CloseListener. The caller chooses the wording by passing
 * one of the Style constants to setData. The text views are assigned only during initView, so
 * setData must be called after the view exists.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;

public class CommitSuccFragment extends BaseFragment implements View.OnClickListener {

    private Button close_btn;
    private TextView tips1,tips2;
    private CloseListener mListener;

    @Override
    protected void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.appeal_succ_fragment, container, false);
        initViewData(rootView);
        return rootView;
    }

    private void initViewData(View rootView) {
        findViews(rootView);
    }

    /**
     * Assigns the views that setData writes to; until this runs, those fields are null.
     */
    private void findViews(View rootView){
        tips1 = (TextView) rootView.findViewById(R.id.tips1);
        tips2 = (TextView) rootView.findViewById(R.id.tips2);
        close_btn = (Button) rootView.findViewById(R.id.close_btn);
        close_btn.setOnClickListener(this);
    }
    /**
     * Each known style sets both texts and labels the button "关闭". An unmatched value, such as 0,
     * leaves the layout's own text in place.
     */
    public void setData(int style){
        switch (style){
            case Style.APPEAL:
                tips1.setText("申请成功");
                tips2.setText("您的申诉申请已提交，我们将在5个工作日内尽快处理，请耐心等待!");
                close_btn.setText("关闭");
                break;
            case Style.BILL_ERROR:
                tips1.setText("提交成功");
                tips2.setText("您的账单有误反馈已提交，我们将立即安排工作人员对您的信息进行核实。如有相应的金额损失，我们将返还给您。");
                close_btn.setText("关闭");
                break;
            case Style.CHECK_IN:
                tips1.setText("登记成功!");
                tips2.setText("您的访客登记已提交，请在来该时间内访问，逾期作废，敬请配合!");
                close_btn.setText("关闭");
                break;
            case Style.FEEDBACK_COMMIT:
                tips1.setText("提交成功");
                tips2.setText("您的意见反馈已提交，我们将在1-2个工作日内尽快处理，请耐心等待，感谢您提出的宝贵建议!");
                close_btn.setText("关闭");
                break;
            case Style.REFUND_COMMIT:
                tips1.setText("提交成功");
                tips2.setText("您的意见反馈已提交，我们将在1-2个工作日尽快处理，请耐心等待，如有相关费用将如数返还!");
                close_btn.setText("关闭");
                break;
            case Style.REPORT_PARKING:
                tips1.setText("提交成功!");
                tips2.setText("您的违停举报已提交，我们将在1-2个工作日内尽快处理，请耐心等待！");
                close_btn.setText("关闭");
                break;
            case Style.OPEN_INVOICE:
                tips1.setText("申请成功!");
                tips2.setText("您的发票申请已提交，请在开票历史中查看开票结果！");
                close_btn.setText("关闭");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener!=null){
            mListener.onCloseBtnClick();
        }
    }

    public interface CloseListener {
        public void onCloseBtnClick();
    }
    public void setmListener(CloseListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Values 1 to 7 accepted by setData, one for each confirmation message.
     */
    public interface Style{
        int APPEAL =1;
        int BILL_ERROR=2;
        int CHECK_IN=3;
        int FEEDBACK_COMMIT=4;
        int REFUND_COMMIT=5;
        int REPORT_PARKING=6;
        int OPEN_INVOICE=7;
    }
}
