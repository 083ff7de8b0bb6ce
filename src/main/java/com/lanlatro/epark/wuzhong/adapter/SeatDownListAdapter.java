/*
 * Lists a user's delisted parking spot posts. Each row shows a picture, a title prefixed by rental
 * type, a relative release time and an edit button. Edit opens one of two edit screens chosen by
 * rental type. It casts the context to SeatDownListActivity to start that screen for a result, so
 * the adapter must be created with that activity. setData replaces the list without notifying, so
 * the caller must call notifyDataSetChanged afterwards.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.shareparking.PubInSeatEditActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.PubOutSeatEditActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.SeatDownListActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Description:车位下架列表
 */
public class SeatDownListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<SeatRentalInfo> seatRentalInfos;
    private class ViewHolder {
        ImageView vIvImg;
        TextView vTvTitle;
        TextView vTvDate;
        Button vBtnDown;
        Button vBtnEdit;
        Button vBtnShare;
    }
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

    public SeatDownListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list stays null until setData runs, so the list shows nothing rather than failing.
        return seatRentalInfos != null ? seatRentalInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return seatRentalInfos.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent.
            convertView = mInflater.inflate(R.layout.item_seat_downlist, null);
            holder.vIvImg = (ImageView) convertView .findViewById(R.id.vIvImg);
            holder.vTvTitle = (TextView) convertView .findViewById(R.id.vTvTitle);
            holder.vTvDate = (TextView) convertView .findViewById(R.id.vTvDate);
            holder.vBtnEdit = (Button) convertView.findViewById(R.id.bt_edit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 每次绑定都重设，避免复用的行编辑到旧位置的车位
        holder.vBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeatEdit(pos);
            }
        });

        // pos is final so the edit listener above can capture it. The row data is read after the
        // listener is set, but both use the same position.
        SeatRentalInfo model= seatRentalInfos.get(pos);
        ImageLoader.getInstance().displayImage(model.getPicture1(), holder.vIvImg, options);
        // Type 1 shows the rent-out label and any other value shows the seeking label. SeatEdit
        // acts only on 1 and 2, so tapping edit does nothing for any other type.
        String rtype = model.getRental_type()==1?"【出租】":"【求租】";
        holder.vTvTitle.setText(rtype + model.getSeat_title());
        // The release time is turned into display text by CommUtils.smartTimeDisplay and placed
        // after a fixed prefix.
        holder.vTvDate.setText("  发布于" + CommUtils.smartTimeDisplay(model.getRelease_time()));
        return convertView;
    }
    /**
     * Reads the list at click time, not at bind time. If setData has swapped lists since the row
     * was bound, the position indexes the new list.
     */
    private void SeatEdit(int position) {
        SeatRentalInfo seatInfo = seatRentalInfos.get(position);
        Intent intent;
        if (seatInfo.getRental_type() == 1) {//1出租
            intent = new Intent(mContext, PubOutSeatEditActivity.class);
            // Both branches send the same restore tag of 1 and the same info extra, and use
            // request code 1. The result handler therefore cannot tell the two screens apart by
            // request code alone.
            intent.putExtra("restore_edit_tag_key", 1);
            intent.putExtra("rent_seat_info_key", seatInfo);
            ((SeatDownListActivity) mContext).startActivityForResult(intent, 1);
        } else if (seatInfo.getRental_type() == 2) {//2求租
            intent = new Intent(mContext, PubInSeatEditActivity.class);
            intent.putExtra("restore_edit_tag_key", 1);
            intent.putExtra("rent_seat_info_key", seatInfo);
            ((SeatDownListActivity) mContext).startActivityForResult(intent, 1);
        }
    }

    /**
     * Stores the reference without redrawing; see the overview for the notify requirement.
     */
    public void setData(List<SeatRentalInfo> seatRentalInfos) {
        this.seatRentalInfos = seatRentalInfos;
    }


}
