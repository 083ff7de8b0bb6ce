/*
 * Shows a bill-error form and, after a successful submit, a success page, both as fragments inside
 * one ViewFlipper. The trace record from the intent's "trace" extra is handed to the form fragment
 * on each resume. The form reports back through OnSuccess and the success page through
 * onCloseBtnClick. mWhich records which page is showing, so the caller gets RESULT_OK only once
 * the success page has been reached.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CommitBillErrorFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CommitSuccFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

public class BillErrorActivity extends BaseActivity implements CommitBillErrorFragment.OnStateChangeListener, CommitSuccFragment.CloseListener {


    CommitBillErrorFragment mCommitFragment;
    CommitSuccFragment mSuccFragment;

    ViewFlipper mViewFlipper;
    BaseTitle baseTitle;

    private TraceEX trace;

    /**
     * 0 while the form is shown, 1 after a successful submit; the back arrow reads it to choose
     * between RESULT_OK and no result.
     */
    private int mWhich = 0;

    @Override
    protected void setContentView() {
        baseTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_bill_error_xy);
    }

    @Override
    protected void initView() {
        trace = (TraceEX) getIntent().getSerializableExtra("trace");
        baseTitle.setInitialization();
        baseTitle.getTxtTitle().setText("账单有误");
        mViewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        mCommitFragment = (CommitBillErrorFragment) getSupportFragmentManager().findFragmentById(R.id.appeal_fragment);
        mSuccFragment = (CommitSuccFragment) getSupportFragmentManager().findFragmentById(R.id.appeal_succ_fragment);

        mCommitFragment.setmListener(this);
        mSuccFragment.setmListener(this);

        baseTitle.getImgReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWhich == 1) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the form is given the trace again whenever the activity returns
        // to the foreground.
        if (mCommitFragment != null) {
            mCommitFragment.setData(trace);
        }
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }


    @Override
    public void OnSuccess(boolean succ) {
        // A false result leaves the form showing and mWhich at 0.
        if (succ) {
            if (mSuccFragment != null) {
                mSuccFragment.setData(2);
            }
            // The in-animation is set before switching so that it applies to this change; child 1
            // of the flipper is the success page.
            mViewFlipper.setInAnimation(BillErrorActivity.this, R.anim.left_in_anim1);
            mViewFlipper.setDisplayedChild(1);
            mWhich = 1;
        }

    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onCloseBtnClick() {
        setResult(RESULT_OK);
        finish();
    }
}
