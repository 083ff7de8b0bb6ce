/*
 * Lists parking-space sale and purchase notices, each row showing a picture, a type label, title,
 * contact name and reference price, plus a call button. The adapter itself is the call button's
 * click listener. It stamps each button with its row position as a tag and passes the clicked view
 * on to the Callback, so the host reads the position from the view's tag. The backing list is
 * shared with the caller and grows through addData, which refreshes the list only when asked.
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
import com.lanlatro.epark.wuzhong.model.SellOrBuyInfoModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * * Description:车位出售/求购列表
 * <p>
 */
public class SellListsAdapter extends BaseAdapter implements View.OnClickListener {
    private List<SellOrBuyInfoModel> seatSellInfos;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Null when the adapter is built with the one-argument constructor, in which case onClick does
     * nothing.
     */
    private Callback mCallback ;
    private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

    /**
     *  拨打电话按钮的点击回调
     *  **/
    public interface Callback{
        void click(View v);
    }

    public SellListsAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }
    public SellListsAdapter(Context context,Callback callback) {
        this.mContext = context;
        this.mCallback=callback;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return seatSellInfos != null ? seatSellInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return seatSellInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.seat_sell_item_layout, null);
            holder.vImg = (ImageView) convertView.findViewById(R.id.vSellOrBuyImg);
            holder.vTitle = (TextView) convertView.findViewById(R.id.vTitle);
            holder.vType = (TextView) convertView.findViewById(R.id.vType);
            holder.vName = (TextView) convertView.findViewById(R.id.vName);
            holder.vPrice = (TextView) convertView.findViewById(R.id.vPrice);
            holder.vCallPhone = (Button) convertView.findViewById(R.id.call_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SellOrBuyInfoModel dto = (SellOrBuyInfoModel) getItem(position);
        String imgUrl = dto.getPicture1();
        ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(imgUrl), holder.vImg, options);
        String type = dto.getType();
        // Only type codes "1" and "2" set the label, and for other codes this bind leaves the
        // label text unchanged.
        if ("1".equals(type)) {//出售
            holder.vType.setText("[出售车位]");
        } else if ("2".equals(type)) {//求购
            holder.vType.setText("[求购车位]");
        }

        String title = dto.getTitle();
        holder.vTitle.setText(title);

        String name = dto.getName();
        holder.vName.setText("联系人:" + name);

        String price = dto.getPrice();
        holder.vPrice.setText("参考价格:" + price);

        // The position tag is rewritten on each bind because recycled buttons move between rows.
        // Callback.click receives this button, so v.getTag() yields the row as an Integer.
        holder.vCallPhone.setOnClickListener(this);
        holder.vCallPhone.setTag(position);
        return convertView;

    }


    private class ViewHolder {
        ImageView vImg;
        TextView vTitle;
        TextView vType;
        TextView vName;
        TextView vPrice;
        Button vCallPhone;
    }


    public void setData(List<SellOrBuyInfoModel> data) {
        this.seatSellInfos = data;
    }

    /**
     * Empties the caller's list in place, since setData stores that list itself, and then
     * refreshes.
     */
    public void clear() {
        if (seatSellInfos != null) {
            seatSellInfos.clear();
        }
        notifyDataSetChanged();
    }

    public void addData(List<SellOrBuyInfoModel> data) {
        addData(data, false);
    }

    /**
     * With no list held yet, the given list is adopted directly and later additions go into it.
     * For example, addData(a) then addData(b) leaves a holding its own items followed by b's. With
     * refresh false the host has to call notifyDataSetChanged itself.
     */
    public void addData(List<SellOrBuyInfoModel> data, boolean refresh) {
        if (seatSellInfos != null) {
            seatSellInfos.addAll(data);
        } else {
            setData(data);
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if(mCallback!=null){
            mCallback.click(v);
        }
    }
}
