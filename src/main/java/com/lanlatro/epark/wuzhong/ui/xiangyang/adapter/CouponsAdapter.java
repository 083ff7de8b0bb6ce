/*
 * Binds coupons to list rows through a ViewHolder, showing the name, face value, a validity range
 * and the status text the model computes. The row layout is chosen by the constructor. This lets a
 * subclass reuse the same binding with another layout, as long as that layout has the same view
 * ids.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

/**
 * 我的优惠券列表：名称、面值、有效期、状态（与优惠券详情页的判断相同）
 */
public class CouponsAdapter extends SuperBaseAdapter<CouponModel> {

    /**
     * Any layout passed in must contain the four coupons_* ids, or binding fails on a null view.
     */
    private final int layoutId;

    public CouponsAdapter() {
        this(R.layout.item_xy_coupon);
    }

    protected CouponsAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.coupons_name);
            holder.value = (TextView) convertView.findViewById(R.id.coupons_value);
            holder.time = (TextView) convertView.findViewById(R.id.coupons_time);
            holder.status = (TextView) convertView.findViewById(R.id.coupons_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CouponModel model = (CouponModel) getItem(position);
        holder.name.setText(model.getCoupons_name());
        holder.value.setText(getValue(model));
        // Both ends of the range use the same yyyy/MM/dd pattern, taken from gettime and overtime.
        holder.time.setText("有效期:" + Tool.getDate(model.getGettime(), "yyyy/MM/dd") + "-"
                + Tool.getDate(model.getOvertime(), "yyyy/MM/dd"));
        // Only the exact text "可使用" keeps full opacity below; any other status, including an empty
        // one, is drawn at half. Alpha is set on every bind because rows are recycled.
        String status = model.statusText();
        holder.status.setText(status);
        // 不可使用的券置灰
        convertView.setAlpha("可使用".equals(status) ? 1f : 0.5f);
        return convertView;
    }

    /** 面值：-1 表示全免 */
    private String getValue(CouponModel model) {
        // Any negative value, not just -1, counts as full exemption; zero still goes through the
        // money formatter.
        if (model.getCoupons_value() < 0) {
            return "全免";
        }
        return "¥" + Tool.formatMoneyToString(model.getCoupons_value());
    }

    private class ViewHolder {
        TextView name, value, time, status;
    }
}
