/*
 * Collects a billing-error report for one TraceEX record. The user picks a problem from an action
 * sheet and types details, and the send button submits both through UserAssetsFunction, with
 * mHandler receiving the reply. The chosen problem is kept only as the text of mErrorInfo, and
 * getProblemType maps that text back to a numeric code, so the labels in getProblemByType and
 * getProblemType must stay identical. setData must supply a record before sending. The host must
 * be a BaseActivity because its loading prompt is shown here and hidden by mHandler, which reports
 * success to the registered OnStateChangeListener.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;

public class CommitBillErrorFragment extends BaseFragment implements View.OnClickListener {

    private TextView mErrorInfo;
    private ImageView mDown;
    private EditText mErrorTxt;
    private TextView mSendBtn;
    private View mRootView;

    private OnStateChangeListener mListener;
    private BaseActivity mActivity;

    public void setData(TraceEX trace) {
        this.trace = trace;
    }

    private TraceEX trace;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is a BaseActivity; mActivity is later
        // needed for showPrompt and hidePrompt.
        mActivity = (BaseActivity) activity;

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sp_bill_error:
                showProblemDialog();
                break;
            case R.id.send_btn:
                sendBillErrorInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in order: a missing record silently aborts, then a missing problem choice or an
     * empty description shows a toast and aborts. The prompt is shown only after every check
     * passes, so each submission relies on mHandler to hide it again.
     */
    private void sendBillErrorInfo() {
        if (trace==null){
            return;
        }
        String type = trace.getTrade_obj_type();
        String id = trace.getTrade_obj_id();
        String errorType =getProblemType();
        if(errorType.equals("0")){
            Toast.makeText(mActivity,"请选择错误问题",Toast.LENGTH_SHORT).show();
            return;
        }
        String txt = mErrorTxt.getText().toString();
        if (TextUtils.isEmpty(txt)){
            Toast.makeText(getActivity(),"请填写具体错误信息",Toast.LENGTH_SHORT).show();
            return;
        }
        mActivity.showPrompt("加载中...");
        txt = CommUtils.filteringText(txt);
        UserAssetsFunction.submitErrorInfo(type,id,errorType,txt,mHandler);
    }

    private void showProblemDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder().setTitle("请选择错误问题")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Adds the five labels for indexes 0 to 4; getProblemByType returns null for any other
        // index.
        for(int i = 0 ; i<5;i++){
            dialog.addSheetItem(getProblemByType(i), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mErrorInfo.setText(getProblemByType(which-1));
                        }
                    });
        }

        dialog.show();

    }

    private String getProblemByType(int i){
        if (i==0){
            return "入场时间不对";
        }
        if (i==1){
            return "出场时间不对";
        }
        if (i==2){
            return "收费金额不准确";
        }
        if (i==3){
            return "重复扣费";
        }
        if (i==4){
            return "其它错误";
        }
        return null;
    }

    /**
     * Returns the 1-based code of the displayed label; for example "重复扣费" (index 3 in
     * getProblemByType) gives "4". Any text that matches no label, such as the field's initial
     * text, gives "0", which sendBillErrorInfo treats as no choice made.
     */
    private String getProblemType(){
        String type = "0";
        String str = mErrorInfo.getText().toString();
        if ("入场时间不对".equals(str)) {
                type= "1";
            } else if ("出场时间不对".equals(str)) {
                type= "2";
            } else if ("收费金额不准确".equals(str)) {
                type= "3";
            } else if ("重复扣费".equals(str)) {
                type="4";
            }else  if ("其它错误".equals(str)) {
                type="5";
            }

        return type;
    }

    public void setmListener(OnStateChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.activity_bill_error, container, false);
        initViewData();
        return mRootView;
    }

    private void initViewData() {
        findViews();
        initListener();
    }

    private void findViews() {
        mErrorInfo= (TextView) mRootView.findViewById(R.id.sp_bill_error);
        mDown = (ImageView) mRootView.findViewById(R.id.iv_down);
        mErrorTxt = (EditText) mRootView.findViewById(R.id.et_error_content);
        mSendBtn = (TextView) mRootView.findViewById(R.id.send_btn);
        mErrorInfo.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
    }

    private void initListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment. Every message first hides the prompt shown by sendBillErrorInfo.
     * The what values 1 and 2 both show the same timeout toast, and 4027 reports success to the
     * listener when one is set.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mActivity.hidePrompt();
            switch (msg.what) {
                case 1:
                    Toast.makeText(mActivity, "连接超时", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(mActivity, "连接超时", Toast.LENGTH_SHORT).show();
                    break;
                case 4027:
                    if (mListener!=null){
                        mListener.OnSuccess(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Receives the success notification from mHandler; this fragment always passes true.
     */
    public interface OnStateChangeListener{
        void OnSuccess(boolean isError);
    }
}
