/*
 * Shows a screen with a single bind-car button and forwards each tap to the host through
 * NotifyActivityListener; the fragment starts nothing itself. If no listener has been set, a tap
 * does nothing.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;

public class NoBandCarFragment extends BaseFragment {
    private Button mNoCarBtn;

    public interface NotifyActivityListener {
        void notifyActivity();
    }

    NotifyActivityListener mListener;

    /**
     * Can be called before or after the view exists, because the click handler reads the field
     * only when a tap happens.
     */
    public void setmListener(NotifyActivityListener listener) {
        this.mListener = listener;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_no_band_car, container, false);
        initViewData(rootView);
        return rootView;
    }

    private void initViewData(View rootView) {
        mNoCarBtn = (Button) rootView.findViewById(R.id.band_car_btn);
        mNoCarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.notifyActivity();
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
