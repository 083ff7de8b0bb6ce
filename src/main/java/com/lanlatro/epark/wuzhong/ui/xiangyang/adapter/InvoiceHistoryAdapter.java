/*
 * Binds issued-invoice records to rows through a ViewHolder. It also owns the two static
 * code-to-text helpers that the invoice detail screen calls. Item and title type are joined on one
 * line, e.g. taitouName "1" and invoiceType "2" give "停车缴费 | 公司".
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.OpenedInvoiceModel;

/**
 * 开票历史：抬头、金额、开票项目（taitouName：1 停车缴费，2 月卡缴费）、抬头类型（1 个人，2 公司）、订单号
 */
public class InvoiceHistoryAdapter extends SuperBaseAdapter<OpenedInvoiceModel> {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_history, parent, false);
            holder = new ViewHolder();
            holder.buyer = (TextView) convertView.findViewById(R.id.invoice_buyer);
            holder.money = (TextView) convertView.findViewById(R.id.invoice_money);
            holder.type = (TextView) convertView.findViewById(R.id.invoice_type);
            holder.order = (TextView) convertView.findViewById(R.id.invoice_order);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OpenedInvoiceModel model = (OpenedInvoiceModel) getItem(position);
        holder.buyer.setText(model.getBuyerName());
        holder.money.setText("¥" + model.getMoney());
        holder.type.setText(getItemName(model.getTaitouName()) + " | " + getTypeName(model.getInvoiceType()));
        holder.order.setText("订单号：" + model.getOrderNumber());
        return convertView;
    }

    /** 开票项目 */
    public static String getItemName(String taitou) {
        // Codes "1" and "2" map to names and any other value is returned unchanged, e.g. "3" stays
        // "3". Null becomes an empty string, so callers can concatenate the result or test it for
        // emptiness without a null check.
        if ("1".equals(taitou)) {
            return "停车缴费";
        } else if ("2".equals(taitou)) {
            return "月卡缴费";
        }
        return taitou == null ? "" : taitou;
    }

    /** 抬头类型 */
    public static String getTypeName(String invoiceType) {
        // Follows the same rule as getItemName: known codes become text, other values pass
        // through, and null becomes an empty string.
        if ("1".equals(invoiceType)) {
            return "个人";
        } else if ("2".equals(invoiceType)) {
            return "公司";
        }
        return invoiceType == null ? "" : invoiceType;
    }

    private class ViewHolder {
        TextView buyer, money, type, order;
    }
}
