package com.lanlatro.epark.wuzhong.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.RadioAdapter;
import com.lanlatro.epark.wuzhong.adapter.ShortShareRadioAdapter;
import com.lanlatro.epark.wuzhong.model.RadioModel;
import com.lanlatro.epark.wuzhong.widget.MultiDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包优惠券页的状态下拉列表（全部、未使用、已使用、已过期）：挂在 couponContent 上，
 * 由 coupon_radio_state 打开；选中一项回调 onStateChange(false, 文字)，点背景回调 onStateChange(true, null)
 */
public class CouponMultiDrawer implements MultiDrawerLayout.OnBgClickListener {

    private Activity activity;
    private MultiDrawerLayout vMdlContent;
    private List<String> contents;
    /** 标签只建一次，保留上次的选中项 */
    private ArrayList<RadioModel<String>> labels;
    private OnStateChangeListener mListener;

    public CouponMultiDrawer(Activity activity) {
        this.activity = activity;
    }

    public void setmListener(OnStateChangeListener mListener) {
        this.mListener = mListener;
    }

    public void setContent(List<String> strings) {
        this.contents = strings;
        vMdlContent = (MultiDrawerLayout) activity.findViewById(R.id.couponContent);
        vMdlContent.setmListener(this);
        if (contents != null && labels == null) {
            labels = new ArrayList<RadioModel<String>>();
            for (int i = 0; i < contents.size(); i++) {
                labels.add(new RadioModel<String>(i == 0, String.valueOf(i), contents.get(i)));
            }
        }
        vMdlContent.addContentView(R.id.coupon_radio_state, R.layout.content_short_share, new MultiDrawerLayout.OnMdlShowListener() {
            @Override
            public void onMdlShow(int tabId, boolean isOpen) {
            }
        });
        ListView vLvArea = (ListView) vMdlContent.findViewById(R.id.vLvArea);
        vLvArea.setAdapter(new ShortShareRadioAdapter(activity, labels));
        vLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RadioModel<String> model : labels) {
                    model.setSelect(false);
                }
                labels.get(position).setSelect(true);
                ((RadioAdapter) parent.getAdapter()).notifyDataSetChanged();
                vMdlContent.hide();
                if (mListener != null) {
                    mListener.onStateChange(false, labels.get(position).getContent());
                }
            }
        });
    }

    public void clearContent() {
        this.contents = null;
    }

    @Override
    public void onBgClickListener() {
        if (mListener != null) {
            mListener.onStateChange(true, null);
        }
    }
}
