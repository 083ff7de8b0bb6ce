/*
 * Shows a list of TraceEX transaction records, one row per record, under sticky month headers.
 * getView reuses row layouts through ViewHolder and fills them in show, which formats the time,
 * signs the amount and picks an icon from assets_type. getHeaderId groups rows through
 * Tool.getMonthHeadPosition, and getHeaderView labels each group with its month, or 本月 when it is
 * the current month.
 */
package com.lanlatro.epark.wuzhong.db;

import android.content.Context;
import android.graphics.Color;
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
 * Headers group rows by the month of trans_datetime. Each header takes its month from the row at
 * the position it is asked for.
 */
public class TraceAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * The list is held by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    private ArrayList<TraceEX> infos;
    private Context context;
    private LayoutInflater mInflater;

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
        // The position doubles as the id, so an id does not follow its record when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final TraceEX trace = infos.get( position );
        ViewHolder holder;
        // Only a freshly inflated row looks up its views; recycled rows read them back from the
        // tag, so the layout ids are resolved once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate( R.layout.item_trace2, null );

            holder = new ViewHolder();
            holder.tv_park_name = (TextView) convertView.findViewById( R.id.tv_park_name );
            holder.tv_parking_in = (TextView) convertView.findViewById( R.id.tv_parking_in );
            holder.tv_parking_price = (TextView) convertView.findViewById( R.id.tv_parking_price );
            holder.tv_parking_du_date = (TextView) convertView.findViewById( R.id.tv_parking_du_date );
            holder.iv_traceimage = (ImageView) convertView.findViewById(R.id.iv_traceimage);
            convertView.setTag( holder );
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        show( holder, trace );
        return convertView;
    }

    private void show(ViewHolder holder, TraceEX trace) {
        holder.tv_parking_in.setText( Tool.getTradeDate(trace.getTrans_datetime()) );
        // assets_type and trade_amt are parsed as numbers on every bind, so a non-numeric value
        // throws here.
        int assets_type = Integer.parseInt(trace.getAssets_type());
        // Positive amounts get a plus sign, so "12.50" shows as "+12.50"; zero and negative
        // amounts are shown unchanged.
        if (Double.parseDouble(trace.getTrade_amt()) > 0) {
            holder.tv_parking_price.setText( "+" + trace.getTrade_amt() );
        } else {
            holder.tv_parking_price.setText( trace.getTrade_amt() );
        }

        holder.tv_parking_du_date.setVisibility(View.GONE);
        holder.tv_park_name.setText(trace.getDigest_name());

        // Icon by assets_type: 11 gives the red packet, 1 to 3 the recharge icon, 13 to 16 the app
        // logo and 21 the yuyue drawable; any other value clears the background so a recycled row
        // keeps no earlier icon.
        switch (assets_type) {
            case 11:
                holder.iv_traceimage.setBackgroundResource(R.drawable.red_packet_icon);
                break;
            case 1:
                holder.iv_traceimage.setBackgroundResource(R.drawable.hychongzhi);
                break;
            case 2:
                holder.iv_traceimage.setBackgroundResource(R.drawable.hychongzhi);
                break;
            case 3:
                holder.iv_traceimage.setBackgroundResource(R.drawable.hychongzhi);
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
                holder.iv_traceimage.setBackgroundResource(R.drawable.yuyue);
                break;
            default:
                holder.iv_traceimage.setBackgroundResource(0);
                break;
        }
    }

    /**
     * 设置列表的标题
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Reads the row at the position passed in, which shares its month with its group.
        TraceEX trace = infos.get( position );

        // A new TextView is built on every call and convertView is not reused.
        TextView textView = new TextView( context );
        //设置标题背景色
        textView.setBackgroundColor( Color.rgb(233, 233, 233));
        //设置标题字体色
        textView.setTextColor( Color.rgb(136, 136, 136) );
        //设置标题字体大小
        textView.setTextSize( 15 );
        //设置标题长度
        textView.setWidth( 200 );
        //设置标题内容
        String currentTime = Tool.getCurrentTime("yyyyMMddHHmmss");
        String beforetime = trace.getTrans_datetime();
        // The current time is formatted as yyyyMMddHHmmss before Tool.getMonth, so its month
        // string can be compared with the month of the row's trans_datetime.
        String currentMonth = Tool.getMonth(currentTime);
        String beforeMonth = Tool.getMonth(beforetime);
        if (currentMonth.equals(beforeMonth)) {
            textView.setText( "     本月" );
        } else {
            textView.setText( "    " + Tool.getMonth( trace.getTrans_datetime() ) );
        }
        return textView;
    }

    /**
     * 设置列表的标题id
     */
    @Override
    public long getHeaderId(int position) {
        // The sticky-header list puts rows with equal ids under one header, so this value has to
        // be the same for every row of one month.
        return Tool.getMonthHeadPosition(infos, position);
    }

    /**
     * Caches a row's child views; getView stores it as the row view's tag.
     */
    public static class ViewHolder {
        TextView tv_park_name;
        TextView tv_parking_in;
        //            金额信息
        TextView tv_parking_price;
        TextView tv_parking_du_date;
        ImageView iv_traceimage;
    }
}
