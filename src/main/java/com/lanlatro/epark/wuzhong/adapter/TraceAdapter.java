/*
 * Binds trade records into rows showing the digest name, formatted trade time, signed amount and
 * an icon chosen by asset type. It also supplies StickyListHeaders with month headers. getHeaderId
 * leaves grouping to Tool.getMonthHeadPosition, and getHeaderView builds a grey TextView that
 * reads "本月" when the item's month number equals the current one and otherwise shows that month
 * value.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.TraceEX;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.lanlatro.epark.wuzhong.tool.Tool;

import java.util.ArrayList;

/**
 * Trade history list with sticky month headers. A header id is the position of the first item in
 * its run of items with the same month.
 */
public class TraceAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Must not be null; every adapter method indexes into it directly.
     */
    private ArrayList<TraceEX> infos;
    private LayoutInflater mInflater;
    private Context context;

    public TraceAdapter(Context context, ArrayList<TraceEX> infos) {
        this.infos = infos;
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TraceEX ex = infos.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row root's XML layout parameters are not
            // applied.
            convertView = mInflater.inflate(R.layout.item_trace2, null);
            holder = new ViewHolder();
            holder.tv_park_name = convertView.findViewById(R.id.tv_park_name);
            holder.tv_parking_in = convertView.findViewById(R.id.tv_parking_in);
            holder.tv_parking_price = convertView.findViewById(R.id.tv_parking_price);
            holder.tv_parking_du_date = convertView.findViewById(R.id.tv_parking_du_date);
            holder.iv_traceimage = convertView.findViewById(R.id.iv_traceimage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All field setting lives in show, so recycled and new rows are bound the same way.
        show(holder, ex);
        return convertView;
    }


    /**
     * Parses assets_type and trade_amt from strings, so a non-numeric value throws
     * NumberFormatException during the bind. A positive amount gets a leading "+", so "12.50"
     * shows as "+12.50". Zero and negative amounts are shown exactly as given, e.g. "-3.00".
     */
    private void show(final ViewHolder holder, TraceEX ex) {
        holder.tv_parking_in.setText(Tool.getTradeDate(ex.getTrans_datetime()));
        int assets_type = Integer.parseInt(ex.getAssets_type());
        double trade_amt = Double.parseDouble(ex.getTrade_amt());
        if (trade_amt > 0) {
            holder.tv_parking_price.setText("+" + ex.getTrade_amt());
        } else {
            holder.tv_parking_price.setText(ex.getTrade_amt());
        }
        // The due-date view is hidden on every bind.
        holder.tv_parking_du_date.setVisibility(View.GONE);
        holder.tv_park_name.setText(ex.getDigest_name());

        // Only the listed types have an icon; any other type clears the recycled row's icon.
        switch (assets_type) {
            case 1:
                holder.iv_traceimage.setBackgroundResource(R.drawable.hychongzhi);
                break;
            case 2:
                holder.iv_traceimage.setBackgroundResource(R.drawable.hychongzhi);
                break;
            case 3:
                holder.iv_traceimage.setBackgroundResource(R.drawable.hychongzhi);
                break;
            case 11:
                holder.iv_traceimage.setBackgroundResource(R.drawable.red_packet_icon);
                break;
            case 13:
                holder.iv_traceimage.setBackgroundResource(R.drawable.app_logo);
                break;
            case 14:
                holder.iv_traceimage.setBackgroundResource(R.drawable.app_logo);
                break;
            case 15:
                holder.iv_traceimage.setBackgroundResource(R.drawable.app_logo);
                break;
            case 16:
                holder.iv_traceimage.setBackgroundResource(R.drawable.app_logo);
                break;
            case 21:
                //预约
                holder.iv_traceimage.setBackgroundResource(R.drawable.yuyue);
                break;
            default:
                holder.iv_traceimage.setBackgroundResource(0);
                break;
        }
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        String month;
        // Reads the item at the position passed in.
        final TraceEX ex = (TraceEX) infos.get(position);
        // A new TextView is created on every call; convertView is never reused.
        TextView textView = new TextView(context);
        textView.setBackgroundColor(Color.rgb(233, 233, 233));
        textView.setTextColor(Color.rgb(136, 136, 136));
        textView.setTextSize(15);
        textView.setWidth(200);
        // Both month numbers come from Tool.getMonth, one for the current time and one for the
        // item's trade time. Only these two numbers are compared.
        String dateNow = Tool.getCurrentTime("yyyyMMddHHmmss");
        int currentMonth = Integer.valueOf(Tool.getMonth(dateNow));
        int month1 = Integer.valueOf(Tool.getMonth(ex.getTrans_datetime()));
        Log.d("======", "currentMonth=: " + currentMonth + " month=: " + month1);
        if (currentMonth == month1) {
            month = "     本月";
            textView.setText(month);
        } else {
            month = "    " + Tool.getMonth(ex.getTrans_datetime());
            textView.setText(month);
        }

        return textView;
    }

    @Override
    public long getHeaderId(int position) {
        return Tool.getMonthHeadPosition(infos, position);
    }

    /**
     * Holds the row's child views, found once at inflation so show can bind recycled rows.
     */
    public static class ViewHolder {
        TextView tv_park_name;
        TextView tv_parking_price;
        TextView tv_parking_in;
        TextView tv_parking_du_date;
        ImageView iv_traceimage;
    }


}
