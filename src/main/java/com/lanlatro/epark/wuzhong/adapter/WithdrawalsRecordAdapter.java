/*
 * Shows withdrawal records whose list is supplied after construction through setData or addData,
 * and may still be null. getCount treats a null list as empty. Each row maps the numeric trade
 * type and trade flag strings to labels, then shows the amount, the account and the reformatted
 * creation time. clear empties the current list and refreshes. addData appends to the list, or
 * adopts the given list when none is held, and refreshes only on request.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.Result83601041;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.ice.util.ICEDate;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class WithdrawalsRecordAdapter extends BaseAdapter {

    /**
     * Null until setData or addData supplies a list, and held by reference, so changes the adapter
     * makes also change the caller's list.
     */
    private List<Result83601041> rets;
    private LayoutInflater mInflater;
    private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();


    public WithdrawalsRecordAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list reports zero rows, so getView is not asked for rows before data arrives.
        return rets != null ? rets.size() : 0;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_withdrawals_record, null);
            holder.vTvTxt1 = (TextView) convertView.findViewById(R.id.vTvTxt1);    //提现类别
            holder.vTvTxt2 = (TextView) convertView.findViewById(R.id.vTvTxt2);	//提现状态
            holder.vTvTxt3 = (TextView) convertView.findViewById(R.id.vTvTxt3);	//提现金额
            holder.vTvTxt4 = (TextView) convertView.findViewById(R.id.vTvTxt4);	//提现账号
            holder.vTvTxt5 = (TextView) convertView.findViewById(R.id.vTvTxt5);	//申请提现时间
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // rets is non-null here because getView is only reached when getCount returned more than
        // zero.
        Result83601041 bean = rets.get(position);
        //trade_type 交易类型（1余额宝，2微信， 3银行卡）
        if ("1".equals(bean.getTrade_type())) {
            holder.vTvTxt1.setText("余额宝");
        } else if ("2".equals(bean.getTrade_type())) {
            holder.vTvTxt1.setText("微信");
        } else if ("3".equals(bean.getTrade_type())) {
            holder.vTvTxt1.setText("银行卡");
        } else {
            // Because each check is written as "1".equals(...), a null or unrecognised trade_type
            // does not throw and shows the unknown label.
            holder.vTvTxt1.setText("未知");
        }
        // trade_flag 交易状态(1待提现，2提现成功，3提现失败)
        if ("1".equals(bean.getTrade_flag())) {
            holder.vTvTxt2.setText("待提现");
        } else if ("2".equals(bean.getTrade_flag())) {
            holder.vTvTxt2.setText("提现成功");
        } else if ("3".equals(bean.getTrade_flag())) {
            holder.vTvTxt2.setText("提现失败");
        } else {
            // Same rule for trade_flag: null or any value outside 1–3 falls back to the unknown
            // label.
            holder.vTvTxt2.setText("未知");
        }
        // Amount and account are shown exactly as received, with no number formatting.
        holder.vTvTxt3.setText(bean.getTrade_amt());
        holder.vTvTxt4.setText(bean.getAccount_info());
        // create_time is read as a 14-digit yyyyMMddHHmmss value and shown with dash and colon
        // separators.
        ICEDate ice = new ICEDate(bean.getCreate_time(), "yyyyMMddHHmmss");
        holder.vTvTxt5.setText(ice.getDateToFormat("yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }

    /**
     * Replaces the list reference without notifying. The caller must call notifyDataSetChanged, or
     * use addData with true, for the view to refresh.
     */
    public void setData(List<Result83601041> rets){
        this.rets = rets;
    }

    /**
     * Empties the held list in place, so the list the caller passed in is emptied too, then
     * refreshes the view.
     */
    public void clear(){
        if (rets!=null){
            rets.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without refreshing, so the caller is expected to call notifyDataSetChanged
     * afterwards.
     */
    public void addData(List<Result83601041> list) {
        addData(list, false);
    }

    /**
     * With no list held, the given list itself becomes the backing list. For example, addData(A)
     * followed by addData(B) leaves A holding A's records followed by B's. Refresh happens only
     * when the flag is true.
     */
    public void addData(List<Result83601041> list, boolean isNotifyDataSetChanged) {
        if (rets != null)
            rets.addAll(list);
        else
            setData(list);
        if (isNotifyDataSetChanged)
            notifyDataSetChanged();
    }

    @Override
    public SeatRentalInfo getItem(int i) {
        return null;
    }

    /**
     * Caches the five row labels, each found once when the row is inflated.
     */
    private class ViewHolder {
        public TextView vTvTxt1, vTvTxt2, vTvTxt3, vTvTxt4, vTvTxt5;
    }
}
