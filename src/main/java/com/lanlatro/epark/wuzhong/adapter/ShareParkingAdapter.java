/*
 * Binds shared parking listings to a list, each row showing title, site, monthly price, release
 * time and distance, formatted through CommUtils. Only rows whose rental type is 1 show a picture,
 * and other rows hide the image view. Data comes in through setData and addData, which share one
 * list with the caller, while clear empties that list and refreshes.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * *共享列表综合
 * <p>
 */
public class ShareParkingAdapter extends BaseAdapter {
    private List<SeatRentalInfo> seatRentalInfos;
    private LayoutInflater mInflater;
    private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();


    public ShareParkingAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_share_parking, null);
            holder.vIvImg = (ImageView) convertView.findViewById(R.id.vIvImg);
            holder.vTvTitle = (TextView) convertView.findViewById(R.id.vTvTitle);
            holder.vTvAddr = (TextView) convertView.findViewById(R.id.vTvAddr);
            holder.vTvPrice = (TextView) convertView.findViewById(R.id.vTvPrice);
            holder.vTvDate = (TextView) convertView.findViewById(R.id.vTvDate);
            holder.vTvDistance = (TextView) convertView.findViewById(R.id.vTvDistance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SeatRentalInfo data = seatRentalInfos.get(position);
        // Visibility is set in both branches because a recycled row may arrive with the image
        // hidden or shown from its previous item.
        if (data.getRental_type() != 1) {
            holder.vIvImg.setVisibility(View.GONE);
        } else {
            holder.vIvImg.setVisibility(View.VISIBLE);
            // Takes the first non-empty value of picture1, picture2 and picture3. For example, an
            // empty picture1 with a picture2 of "b.jpg" gives "b.jpg", and when all three are
            // empty picture3 is passed on as it is.
            String imgUrl = !TextUtils.isEmpty(data.getPicture1()) ? data.getPicture1() :
                    (!TextUtils.isEmpty(data.getPicture2()) ? data.getPicture2() : data.getPicture3());
            ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(imgUrl), holder.vIvImg, options);
        }
        holder.vTvTitle.setText(data.getSeat_title());
        holder.vTvAddr.setText(data.getSeat_site());
        // The formatted price is wrapped in HTML that enlarges it and colours it #fc9c15, followed
        // by the per-month unit, and Html.fromHtml turns this into styled text.
        holder.vTvPrice.setText(Html.fromHtml("<big><font color='#fc9c15'>" + CommUtils.getDecimalFormatInteger(data.getSeat_price()) + "</font></big>元/月"));
        holder.vTvDate.setText(CommUtils.smartTimeDisplay(data.getRelease_time()));
        holder.vTvDistance.setText(CommUtils.formatDistance(data.getDistance()));
        return convertView;
    }


    private class ViewHolder {
        ImageView vIvImg;
        TextView vTvTitle;
        TextView vTvAddr;
        TextView vTvPrice;
        TextView vTvDate;
        TextView vTvDistance;
    }


    public void setData(List<SeatRentalInfo> data) {
        this.seatRentalInfos = data;
    }

    public void clear() {
        if (seatRentalInfos != null) {
            seatRentalInfos.clear();
        }
        notifyDataSetChanged();
    }

    public void addData(List<SeatRentalInfo> data) {
        addData(data, false);
    }

    /**
     * If no list is held yet the given one becomes the backing list, and otherwise its items are
     * appended. The view refreshes only when refresh is true, so addData(data) alone leaves the
     * host to notify.
     */
    public void addData(List<SeatRentalInfo> data, boolean refresh) {
        if (seatRentalInfos != null) {
            seatRentalInfos.addAll(data);
        } else {
            setData(data);
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

}
