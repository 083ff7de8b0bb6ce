/*
 * Binds the user's own seat rental listings to a list, one row per SeatRentalInfo with a picture,
 * a title prefixed by its rental type, the release time, a status and two action buttons. A single
 * layoutModel flag switches every row between an active mode, with edit and take-down actions, and
 * a taken-down mode, with only a restore action. Button taps are not handled here. Each tap
 * forwards its row position and EDIT_BUTTON or DOWN_BUTTON to the registered ButtonClickListener,
 * and the host then changes the data, for example through removeItem.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SeatMyPubAdapter extends BaseAdapter {
    /**
     * True shows active listings and false shows taken-down ones. getView reads it on every bind,
     * and setLayoutModel does not refresh, so a change reaches visible rows only after the host
     * refreshes the list.
     */
    private boolean layoutModel = true;
    /**
     * 按钮编号
     * <p>
     * 1 编辑
     * <p>
     * 2 下架/恢复
     */
    public static final int EDIT_BUTTON = 1;
    public static final int DOWN_BUTTON = 2;
    /**
     * Built once from the park_img_none1 drawable and reused for every row image.
     */
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
    private List<SeatRentalInfo> seatRentalInfos;
    private LayoutInflater mInflater;
    private Context mContext;
    private ButtonClickListener mListener;

    /**
     * Receives the row position and either EDIT_BUTTON or DOWN_BUTTON. The same DOWN_BUTTON flag
     * covers both take-down and restore, so the receiver checks isLayoutModel to tell them apart.
     */
    public interface ButtonClickListener {
        void OnButtonClick(int position, int flag);
    }

    public SeatMyPubAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A missing list or an out-of-range position changes nothing, but the list is refreshed in
     * every case.
     */
    public void removeItem(int position) {
        if (seatRentalInfos != null && position >= 0 && position < seatRentalInfos.size()) {
            seatRentalInfos.remove(position);
        }
        notifyDataSetChanged();
    }

    public boolean isLayoutModel() {
        return layoutModel;
    }

    public void setLayoutModel(boolean layoutModel) {
        this.layoutModel = layoutModel;
    }

    public void setListener(ButtonClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        return seatRentalInfos != null ? seatRentalInfos.size() : 0;
    }

    @Override
    public SeatRentalInfo getItem(int position) {
        return seatRentalInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_seat_mypub, parent, false);
            holder.vIvImg = (ImageView) convertView.findViewById(R.id.vIvImg);
            holder.vTvTitle = (TextView) convertView.findViewById(R.id.vTvTitle);
            holder.vTvDate = (TextView) convertView.findViewById(R.id.vTvDate);
            holder.vTvStatus = (TextView) convertView.findViewById(R.id.vTvStatus);
            holder.vBtnEdit = (Button) convertView.findViewById(R.id.bt_edit);
            holder.vBtnDown = (Button) convertView.findViewById(R.id.bt_down);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SeatRentalInfo data = seatRentalInfos.get(position);
        ImageLoader.getInstance().displayImage(data.getPicture1(), holder.vIvImg, options);
        // Rental type 1 picks the first prefix, and any other value, including 0, picks the
        // second.
        String type = data.getRental_type() == 1 ? "【出租】" : "【求租】";
        holder.vTvTitle.setText(type + data.getSeat_title());
        holder.vTvDate.setText("  发布于" + CommUtils.smartTimeDisplay(data.getRelease_time()));
        if (layoutModel) {
            holder.vTvStatus.setText(CommUtils.getSeatStatus(data.getCheck_status()));
            holder.vBtnEdit.setVisibility(View.VISIBLE);
            holder.vBtnDown.setText(mContext.getString(R.string.down));
        } else {
            holder.vTvStatus.setText(mContext.getString(R.string.already_down));
            holder.vBtnEdit.setVisibility(View.GONE);
            holder.vBtnDown.setText(mContext.getString(R.string.restore));
        }
        // Both listeners are reattached on every bind because a recycled row would otherwise
        // report the position it was first bound to.
        holder.vBtnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnButtonClick(position, DOWN_BUTTON);
                }
            }
        });
        holder.vBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnButtonClick(position, EDIT_BUTTON);
                }
            }
        });
        return convertView;
    }


    private class ViewHolder {
        ImageView vIvImg;
        TextView vTvTitle;
        TextView vTvDate;
        TextView vTvStatus;
        Button vBtnEdit;
        Button vBtnDown;
    }

    /**
     * Keeps the caller's list itself and does not refresh. addData appends to this same list, so
     * setData has to be called before addData.
     */
    public void setData(List<SeatRentalInfo> data) {
        this.seatRentalInfos = data;
    }

    public void addData(List<SeatRentalInfo> data) {
        seatRentalInfos.addAll(data);
    }

}
