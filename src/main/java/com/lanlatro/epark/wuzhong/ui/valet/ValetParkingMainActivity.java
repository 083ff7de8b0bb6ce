/*
 * Hosts a ValetParkingFragment in the fragments container, adding it only when the container is
 * still empty.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.ValetParkingFragment;

@SuppressLint("NewApi")
public class ValetParkingMainActivity extends BaseActivity {
    @Override
    protected void setContentView() {
        setLayoutId(R.layout.activity_share_home_test);
    }

    @Override
    protected void initView() {
        // Created before the check, so when a restored fragment already exists this new instance
        // is simply dropped.
        ValetParkingFragment fragment = new ValetParkingFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fragments) != null) {
            return;
        }
        FragmentTransaction transaction =fragmentManager.beginTransaction();
        // Uses add rather than replace; skipped when a fragment was already restored, such as
        // after the activity is recreated.
        transaction.add(R.id.fragments,fragment);
        // commit schedules the transaction, so the fragment is attached after initView returns,
        // not during it.
        transaction.commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }
}
