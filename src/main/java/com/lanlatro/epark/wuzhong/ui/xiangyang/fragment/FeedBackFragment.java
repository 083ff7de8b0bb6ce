/*
 * Builds a feedback form with a title, a content field and a type chosen from an action sheet, and
 * submits it for the cached user through UserBaseFunction.SysAddSuggest. Validation in feedback
 * runs before any request is made. The response comes back through mRequestCallback, which hides
 * the loading prompt and then either notifies the OnStateChangeListener or shows a failure toast.
 * The host activity must be a BaseActivity, captured in onAttach, because the prompt is shown and
 * hidden on it.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.utils.XyTool;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;

/**
 * @description：意见反馈
 */

public class FeedBackFragment extends BaseFragment {



    private View mRootView ;
    private OnStateChangeListener mListener ;

    EditText mFeedBackTitle ;
    EditText mFeedBackContent ;
    EditText mFeedBackMail ;
    LinearLayout mFeedBackTypeContainer ;
    TextView mFeedBackType ;
    TextView mCommitBtn;

    private BaseActivity mActivity;

    /**
     * Must run after mRootView is inflated, since every lookup goes through it.
     */
    private void findViews(){
        mFeedBackTitle = (EditText) mRootView.findViewById(R.id.feedback_title) ;
        mFeedBackContent = (EditText) mRootView.findViewById(R.id.feedback_content);
        mFeedBackMail = (EditText) mRootView.findViewById(R.id.feedback_mail);
        mFeedBackTypeContainer = (LinearLayout) mRootView.findViewById(R.id.feedback_type_container);
        mFeedBackType = (TextView) mRootView.findViewById(R.id.feedback_type);
        mCommitBtn = (TextView) mRootView.findViewById(R.id.send_btn);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    public void setmListener(OnStateChangeListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.activity_feedback_xy, container, false);

        initViewData();

        return mRootView;
    }

    private void initViewData() {
        findViews();

        initListener();
    }

    private void initListener() {

        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback() ;
            }
        });

        mFeedBackTypeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProblemDialog() ;
            }
        });
    }

    /**
     * Offers the three entries XyTool.getProblem returns for indexes 1 to 3, and writes the chosen
     * entry's text into mFeedBackType, where feedback reads it back.
     */
    private void showProblemDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                dialog.builder().setTitle("请选择错误问题")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for(int i = 1 ; i<4;i++){
            dialog.addSheetItem(XyTool.getProblem(true,i,null), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mFeedBackType.setText(XyTool.getProblem(true,which,null));
                        }
                    });
        }

        dialog.show();
    }

    /**
     * All four checks run without returning early, so when several fail, the message of the last
     * failing check wins, in priority type, content, title, user. For example, an empty title
     * together with an empty type shows only the type message. Because any failure returns, user
     * is known to be non-null with a phone by the time getPhone is called below.
     */
    public void feedback(){

        UserModel user = Cache.getUser();
        String title = mFeedBackTitle.getText().toString();
        String content = mFeedBackContent.getText().toString();
        String type = mFeedBackType.getText().toString();

        String msg = null;
        if(user == null || TextUtils.isEmpty(user.getPhone())){
            msg = "获取用户信息失败!";
        }
        if(TextUtils.isEmpty(title)){
            msg = "请先填写您问题的主题!";
        }
        if(TextUtils.isEmpty(content)){
            msg = "请详细描述您的问题!";
        }
        if(TextUtils.isEmpty(type)){
            msg = "请先选择您问题的类型!";
        }

        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = user.getPhone();
        // Passes the displayed type text to XyTool.getProblem with the flag false to obtain the
        // value sent as the feedback type.
        String feedbackType = XyTool.getProblem(false,0,type) ;

        // The request is issued before the prompt is shown; mRequestCallback hides the prompt
        // again.
        UserBaseFunction.SysAddSuggest(getActivity(), feedbackType, content, phone, mRequestCallback);
        mActivity.showPrompt("正在提交反馈...");
        return ;
    }

    /**
     * Returns without touching the UI when no activity has been captured. Otherwise the prompt is
     * always hidden before the outcome is reported, and success notifies the listener with true.
     */
    RequestCallback mRequestCallback = new RequestCallback() {
        public void onResult(boolean success, Object result, int type) {
            if(mActivity == null){
                return ;
            }
            mActivity.hidePrompt();
            if(success) {  //反馈成功
                if (mListener!=null){
                    mListener.OnSuccess(true);
                }
            }else{
                Toast.makeText(mActivity,"提交失败，请稍后重试",Toast.LENGTH_SHORT).show();
            }
        };
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }



    public interface OnStateChangeListener{
        void OnSuccess(boolean isError);
    }
}
