/*
 * Hosts the valet-parking tab and lets the server decide which child screen it shows. Each
 * onResume with a cached user shows a loading prompt and asks querySpecifiedCustUnfinishOrder for
 * the member's unfinished order. The reply arrives in mHandler as code 4015 and puts either the
 * order-status fragment (for an open order) or the list fragment into R.id.layoutContent. When the
 * list fragment reports a successful booking through onSuccess, it is removed and the order-status
 * fragment is added with the new order, which is held in unfinishOrderModel.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ValetParkingUnfinishOrderModel;
import com.lanlatro.epark.wuzhong.ui.valet.ValetParkingListFragment;
import com.lanlatro.epark.wuzhong.ui.valet.ValetParkingOrderStatusFragment;

import java.util.List;

public class ValetParkingFragment extends BaseFragment implements ValetParkingListFragment.OnValetParkSuccessListener {
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_valet_parking_main, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (Cache.getUser() != null) {
            activity.showPrompt("加载中...");
            UserAssetsFunction.querySpecifiedCustUnfinishOrder(Cache.getUser().getMemberId(), mHandler);
        }
    }

    @Override
    protected void onInitedVisible() {
        super.onInitedVisible();
        // Passes visibility on to the child fragments; each child must be a BaseFragment, or the
        // cast throws ClassCastException.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                BaseFragment baseFragment = (BaseFragment) fragment;
                baseFragment.onInitedVisible();
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * jumpToOrderStatusFragment also calls removeTimeFragment, so that second call finds
     * layoutContent empty and does nothing.
     */
    private void valetParkSuccess() {
        removeTimeFragment();
        jumpToOrderStatusFragment();
    }

    @SuppressLint("NewApi")
    private void removeTimeFragment() {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        Fragment fragment = fragmentManager.findFragmentById(R.id.layoutContent);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    @SuppressLint("NewApi")
    private void jumpToListFragment() {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        ValetParkingListFragment valetParkingListFragment = new ValetParkingListFragment();
        valetParkingListFragment.setOnSuccessListener(this);
        fragmentTransaction.replace(R.id.layoutContent, valetParkingListFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    //结束当前已存在的fragment，然后跳转，销毁fragment
    @SuppressLint("NewApi")
    private void jumpToOrderStatusFragment() {
        removeTimeFragment();
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        ValetParkingOrderStatusFragment orderStatusFragment = new ValetParkingOrderStatusFragment();
        orderStatusFragment.setUnfinishOrderModel(unfinishOrderModel);
        fragmentTransaction.add(R.id.layoutContent, orderStatusFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Latest unfinished order, set by the 4015 reply or by onSuccess before the order-status
     * fragment is built from it.
     */
    public ValetParkingUnfinishOrderModel unfinishOrderModel;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips replies that arrive after the fragment has been removed or detached.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 4015://请求代客泊车未完成订单详情
                    unfinishOrderModel = (ValetParkingUnfinishOrderModel) msg.obj;
                    // Only an id of exactly "0" means there is no open order and leads to the
                    // list. Any other id, including null or empty, leads to order status: "0" →
                    // list, "" → status, "17" → status.
                    if (TextUtils.isEmpty(unfinishOrderModel.getId()) || !unfinishOrderModel.getId().equals("0")) {//若查询到代客泊车未结束订单
                        jumpToOrderStatusFragment();
                    } else {
                        jumpToListFragment();
                    }
                    break;
                // Each failure code hides the loading prompt that onResume showed before it shows
                // a toast.
                case 0:// 客户端错误
                    activity.hidePrompt();
                    Toast.makeText(activity, getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    activity.hidePrompt();
                    String resultStr = (String) msg.obj;
                    Toast.makeText(activity, resultStr, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    activity.hidePrompt();
                    Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void onSuccess(ValetParkingUnfinishOrderModel valetParkingUnfinishOrderModel) {
        unfinishOrderModel = valetParkingUnfinishOrderModel;
        valetParkSuccess();
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

}
