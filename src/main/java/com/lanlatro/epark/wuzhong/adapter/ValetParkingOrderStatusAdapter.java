/*
 * Renders an order's status history as a vertical timeline, with each row showing a formatted
 * time, a description and an optional action label. getView binds each row, then fillStatus
 * chooses the label from the numeric status. fillDivider hides the connector above the first row
 * and below the last, and marks the first row's icon yellow. The first row's time also gets a
 * distinct color, and clicks on a row's action label are forwarded to the registered InfoInterface
 * with that row's position.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ValetParkingOrderStatusModel;
import com.ice.util.ICEDate;

import java.util.List;

public class ValetParkingOrderStatusAdapter extends BaseAdapter {
    protected Context mContext;
    private List<ValetParkingOrderStatusModel> list;
    /**
     * Optional callback for the action label; clicks made while it is null do nothing.
     */
    private InfoInterface infoInterface;

    public ValetParkingOrderStatusAdapter(Context context, List<ValetParkingOrderStatusModel> list) {
        mContext = context;
        this.list = list;
    }

    public void setInfoInterface(InfoInterface infoInterface){
        this.infoInterface = infoInterface;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ValetParkingOrderStatusModel getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // Reuses the recycled row's cached holder when one is passed in, and otherwise inflates
        // and tags a new row.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_valet_parking_order_status, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        ValetParkingOrderStatusModel data = getItem(position);
        // Row 0 gets the highlight color. Every other row is explicitly reset to black, because a
        // recycled row may previously have been row 0.
        if (position==0){
            vh.tvTime.setTextColor(Color.parseColor("#ff9d03"));
        }else {
            vh.tvTime.setTextColor(Color.parseColor("#000000"));
        }
        // occurTime is read as a compact 14-digit timestamp in the pattern yyyyMMddHHmmss and
        // shown again with dash and colon separators.
        ICEDate ice = new ICEDate(data.getOccurTime(), "yyyyMMddHHmmss");
        vh.tvTime.setText(ice.getDateToFormat("yyyy-MM-dd HH:mm:ss"));
        vh.tvContent.setText(data.getOrderDes());
        // fillStatus runs on every bind, so a recycled row never keeps the previous item's label
        // or visibility.
        fillStatus(vh.tvButton, data.getOrderStatus());
        fillDivider(vh,position);
        intListeners(vh,position);
        return view;
    }

    /**
     * Sets the two connector views and the dot icon from the row's place in the list. INVISIBLE
     * rather than GONE keeps their space, so the icons line up down the column. With 3 rows: row 0
     * hides divider1 and shows a yellow dot, row 1 shows both dividers with a grey dot, and row 2
     * hides divider2 with a grey dot.
     */
    private void fillDivider(ViewHolder vh,int position){
        int count=getCount();
        // An empty list has no rows to decorate, so the method returns early.
        if (count==0){
            return;
        }
        // A single row is both first and last, so both connectors are hidden and it keeps the
        // yellow dot of the first row.
        if (count==1){
            vh.tvDivider1.setVisibility(View.INVISIBLE);
            vh.tvDivider2.setVisibility(View.INVISIBLE);
            vh.ivIcon.setImageResource(R.drawable.round_yellow);
            return;
        }
        if (position==0){
            vh.tvDivider1.setVisibility(View.INVISIBLE);
            vh.tvDivider2.setVisibility(View.VISIBLE);
            vh.ivIcon.setImageResource(R.drawable.round_yellow);
        }
        else if (position==count - 1){
            vh.tvDivider1.setVisibility(View.VISIBLE);
            vh.tvDivider2.setVisibility(View.INVISIBLE);
            vh.ivIcon.setImageResource(R.drawable.round_grey);
        }
        else {
            vh.tvDivider1.setVisibility(View.VISIBLE);
            vh.tvDivider2.setVisibility(View.VISIBLE);
            vh.ivIcon.setImageResource(R.drawable.round_grey);
        }
    }

    /**
     * The status string must be a decimal integer, or parseInt throws NumberFormatException.
     * Statuses 3 and 8 show the same valet-info label, 5 shows a parking-info label and 10 shows a
     * view-bill label. Every other value, listed or not, hides the view. Each case sets visibility
     * explicitly because the TextView comes from a recycled row.
     */
    private void fillStatus(TextView tv,String OrderStatus){
        switch (Integer.parseInt(OrderStatus)) {
            case 1:
                tv.setVisibility(View.GONE);
                break;
            case 2:
                tv.setVisibility(View.GONE);
                break;
            case 3:
                tv.setVisibility(View.VISIBLE);
                tv.setText("代泊员信息");
                break;
            case 4:
                tv.setVisibility(View.GONE);
                break;
            case 5:
                tv.setVisibility(View.VISIBLE);
                tv.setText("停放信息");
                break;
            case 6:
                tv.setVisibility(View.GONE);
                break;
            case 7:
                tv.setVisibility(View.GONE);
                break;
            case 8:
                tv.setVisibility(View.VISIBLE);
                tv.setText("代泊员信息");
                break;
            case 9:
                tv.setVisibility(View.GONE);
                break;
            case 10:
                tv.setVisibility(View.VISIBLE);
                tv.setText("查看账单");
                break;
            default:
                tv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebound on every getView so the click reports the current position. The host decides what to
     * show, presumably by reading that item's status.
     */
    private void intListeners(ViewHolder vh,final int position){
        vh.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoInterface!=null){
                    infoInterface.info(position);
                }
            }
        });
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    class ViewHolder {
        TextView tvTime;
        TextView tvButton;
        TextView tvContent;
        TextView tvDivider1;
        ImageView ivIcon;
        TextView tvDivider2;
        ViewHolder(View view) {
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvButton = (TextView)view.findViewById(R.id.tvButton);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            tvDivider1 = (TextView) view.findViewById(R.id.tvDivider1);
            ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            tvDivider2 = (TextView) view.findViewById(R.id.tvDivider2);
        }
    }

    /**
     * Receives the position of the row whose action label was clicked.
     */
    public interface InfoInterface{
        void info(int position);
    }
}
