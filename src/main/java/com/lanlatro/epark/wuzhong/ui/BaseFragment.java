/*
 * Gives fragments a fixed setup order and visibility callbacks. onAttach keeps the host when it is
 * a BaseActivity. onCreate registers on the default EventBus and onDestroy unregisters, so events
 * arrive from creation to destruction even while no view exists. onCreateView builds the view and
 * then runs both initData hooks. A non-null rootView is the signal that setUserVisibleHint may
 * forward visibility changes, and onDestroyView clears it again.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatro.epark.wuzhong.model.AllEvents;

import de.greenrobot.event.EventBus;

/**
 * Fragment 基类：onCreateView 中依次调用 initView()、initData(savedInstanceState)、initData()；
 * 可见性变化时调用 onInitedVisible() / onInvisible()；并在 EventBus 上注册 onEventMainThread。
 */
public abstract class BaseFragment extends Fragment {

    /** 所在的界面 */
    protected BaseActivity activity;
    /** initView 返回的根布局 */
    protected View rootView;
    /** 是否对用户可见 */
    protected boolean isVisible;

    /**
     * Runs first in onCreateView and its return becomes rootView; a null return keeps
     * setUserVisibleHint from ever forwarding visibility.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initData() {
    }

    /**
     * Runs after initView and before the no-argument initData, so both hooks can use rootView.
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /** 界面已建立并对用户可见 */
    protected void onInitedVisible() {
    }

    /** 对用户不可见 */
    protected void onInvisible() {
    }

    /** 界面关闭前询问：返回 true 表示已自行处理，不关闭界面 */
    public boolean isFinish() {
        return false;
    }

    public void onEventMainThread(AllEvents event) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            // Stays null when the host is not a BaseActivity, so subclasses must check it before
            // use.
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = initView(inflater, container, savedInstanceState);
        initData(savedInstanceState);
        initData();
        // Covers a hint set before the view existed: setUserVisibleHint stored it but returned
        // early, so onInitedVisible fires here instead.
        if (getUserVisibleHint()) {
            isVisible = true;
            onInitedVisible();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // 界面建立之前的变化在 onCreateView 中处理
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onInitedVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, hint changes only update isVisible.
        rootView = null;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
