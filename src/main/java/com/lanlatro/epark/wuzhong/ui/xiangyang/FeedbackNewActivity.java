/*
 * Hosts the feedback form and the feedback history as children of one ViewFlipper, switched by a
 * radio-group tab bar, with a third child for the success message. Both fragments are found in the
 * layout and get this activity as their listener. A successful submit from the form hides the tabs
 * and flips to the success child, whose close button finishes the activity.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CommitSuccFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.FeedBackFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 意见反馈：提交反馈（FeedBackFragment）和我的反馈（FeedBackHistoryFragment）两页，提交成功后显示结果页
 */
public class FeedbackNewActivity extends BaseActivity implements FeedBackFragment.OnStateChangeListener,
        CommitSuccFragment.CloseListener, RadioGroup.OnCheckedChangeListener {

    private BaseTitle mTitle;
    private RadioGroup mTabs;
    /** 子页面：0 提交反馈，1 我的反馈，2 提交成功 */
    private ViewFlipper mFlipper;
    private CommitSuccFragment mSuccFragment;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_feedback_new);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("意见反馈");
        mTabs = (RadioGroup) findViewById(R.id.feedback_tabs);
        mFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        // Both fragments are declared in the layout, so they exist once it has been inflated by
        // setLayoutId.
        FeedBackFragment feedBackFragment = (FeedBackFragment) getSupportFragmentManager().findFragmentById(R.id.feedback_fragment);
        mSuccFragment = (CommitSuccFragment) getSupportFragmentManager().findFragmentById(R.id.feedback_succ_fragment);
        feedBackFragment.setmListener(this);
        mSuccFragment.setmListener(this);
        mTabs.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the history tab shows the form, child 0.
        mFlipper.setDisplayedChild(checkedId == R.id.feedback_history_tab ? 1 : 0);
    }

    @Override
    public void OnSuccess(boolean isSuccess) {
        // A false result leaves the form in place so the user can submit again.
        if (isSuccess) {
            mSuccFragment.setData(CommitSuccFragment.Style.FEEDBACK_COMMIT);
            // Tabs are hidden so the user cannot switch back to the form or history after a
            // successful submit.
            mTabs.setVisibility(View.GONE);
            // The in-animation is set just before this flip, so tab switches before it change
            // pages without it.
            mFlipper.setInAnimation(this, R.anim.left_in_anim1);
            mFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public void onCloseBtnClick() {
        finish();
    }
}
