/*
 * Shows the visitor registration screen, where a ViewFlipper switches from the check-in form
 * fragment to the commit-success fragment. mTitle is built in setContentView and used in initView,
 * so setContentView must run first. initView makes this activity the listener of both fragments,
 * then stores one new OrderByInfo row whose orderBy is one above the highest stored value.
 * OnSuccess(true) fills the success fragment and slides to it, and that fragment's close button
 * finishes the activity.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.widget.ViewFlipper;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.model.OrderByInfo;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.AppealFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CheckInFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.CommitSuccFragment;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.List;

public class CheckInActivity extends BaseActivity implements AppealFragment.OnStateChangeListener, CommitSuccFragment.CloseListener {

    private BaseTitle mTitle;
    private ViewFlipper mFlipper;
    /**
     * Both fragments come from the layout by id and are not created here, so the layout must
     * declare check_in_fragment and check_succ_fragment.
     */
    private CheckInFragment mCheckFragment;
    private CommitSuccFragment mSuccFragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void setContentView() {
        mTitle = new BaseTitle(this,true);
        setLayoutId(R.layout.check_in_activity);
    }

    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("访客登记");
        mFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        mCheckFragment = (CheckInFragment) getSupportFragmentManager().findFragmentById(R.id.check_in_fragment);
        mSuccFragment = (CommitSuccFragment) getSupportFragmentManager().findFragmentById(R.id.check_succ_fragment);

        mCheckFragment.setmListener(this);
        mSuccFragment.setmListener(this);

        // Any exception from the database steps is caught and printed, so the screen still opens
        // without the new row.
        try {
            DatabaseImpl.getInstance(this).close();
            DatabaseImpl.getInstance(this).open();
            List<OrderByInfo> orderByInfos;
            orderByInfos = DatabaseImpl.getInstance(this).queryOrderByInfos();
            // Starting at 0 means an empty table, or one holding only values of 0 or below, gives
            // the new row orderBy 1; stored values 3, 7 and 5 give 8.
            int maxOrderBY = 0;
            for(int i = 0; i < orderByInfos.size(); ++i) {
                if (maxOrderBY < orderByInfos.get(i).getOrderBy()) {
                    //将maxOrderBY赋值为数据库中最大的orderBy，方便后面添加进数据库
                    maxOrderBY = orderByInfos.get(i).getOrderBy();
                }
            }
            ++maxOrderBY;
            OrderByInfo orderByInfo = new OrderByInfo();
            orderByInfo.setOrderBy(maxOrderBY);
            orderByInfo.setFunction(100);
            DatabaseImpl.getInstance(CheckInActivity.this).insertOrUpdateOrderByInfo(orderByInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Only a true argument acts; false leaves the form as the displayed child.
     */
    @Override
    public void OnSuccess(boolean newListener) {
        if (newListener) {
            if (mSuccFragment != null) {
                mSuccFragment.setData(3);
            }
            // The in-animation is set before the child switch so that the move to the success page
            // (child 1) is animated.
            mFlipper.setInAnimation(this, R.anim.left_in_anim1);
            mFlipper.setDisplayedChild(1);
        }
    }



    @Override
    public void onCloseBtnClick() {
        finish();
    }
}
