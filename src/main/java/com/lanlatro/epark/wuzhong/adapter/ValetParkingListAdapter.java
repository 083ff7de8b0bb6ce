/*
 * Binds a list of valet-parking site models to rows of a list view, and reuses inflated rows
 * through a ViewHolder kept in each row's tag. getView fills in each row's name, badges, address,
 * formatted distance, fee text and photo. It then re-attaches the confirm click listener so the
 * click reports that row's current position. The host registers a ComfirmInterface through
 * setComfirmInterface, and confirm clicks made while none is set are ignored.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ValetParkingListModel;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ValetParkingListAdapter extends BaseAdapter {

    protected Context mContext;
    private List<ValetParkingListModel> list;
    /**
     * Stays null until setComfirmInterface is called; the click handler checks for null, so rows
     * can be shown before a callback exists.
     */
    private ComfirmInterface comfirmInterface;

    /**
     * Built once per adapter instance and shared by every row's photo load, so getView does not
     * rebuild image options on each bind.
     */
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(
            R.drawable.park_img_none1).build();

    /**
     * The list is held by reference, not copied, so the caller's later changes to it appear once
     * notifyDataSetChanged is called.
     */
    public ValetParkingListAdapter(Context context, List<ValetParkingListModel> list) {
        mContext = context;
        this.list = list;
    }

    public void setComfirmInterface(ComfirmInterface comfirmInterface){
        this.comfirmInterface = comfirmInterface;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ValetParkingListModel getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not stay with an item when the list is reordered
        // or changed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A null view means the list has no row to recycle, so a new row is inflated and its child
        // lookups are cached in the tag; recycled rows reuse that holder.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_valet_parking_list, null);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        ValetParkingListModel data = getItem(position);
        vh.tvSiteName.setText(data.getSite_name());
        // Only the exact string "1" shows the badge and any other value hides it. The flag must be
        // non-null because equals is called on it. Both branches are needed because a recycled row
        // may still show the previous item's badge.
        if (data.getAppointflag().equals("1")) {
            vh.tvAppiontmentFlag.setVisibility(View.VISIBLE);
        } else {
            vh.tvAppiontmentFlag.setVisibility(View.GONE);
        }
        if (data.getPreferflag().equals("1")) {
            vh.tvPreferFlag.setVisibility(View.VISIBLE);
        } else {
            vh.tvPreferFlag.setVisibility(View.GONE);
        }
        vh.tvAddress.setText(data.getAddress());
        // The distance string must parse as a float or parseFloat throws NumberFormatException.
        // Values of 1000 or more are divided down to km: 1534 becomes "1.53km", 850 becomes
        // "850.00m", and 999.999 stays under the threshold and prints as "1000.00m".
        float dis = Float.parseFloat(data.getDistance());
        String sDistance = "";
        if (dis >= 1000) {
            sDistance = String.format("%.2fkm", dis / 1000);
        } else {
            sDistance = String.format("%.2fm", dis);
        }
        vh.tvDistince.setText(sDistance);
        vh.tvConsumption.setText(data.getFeedesc());
        // Rows whose isonline value is not exactly "1" get a disabled confirm view, so the
        // listener attached below does not fire for them.
        if (data.getIsonline().equals("1")){//是否可点击
            vh.tvComfirm.setEnabled(true);
        }else {
            vh.tvComfirm.setEnabled(false);
        }
        // ImageLoader loads the photo asynchronously into the recycled ImageView using the shared
        // options.
        ImageLoader.getInstance().displayImage(
                data.getPhotokey(), vh.ivPhoto, options);
        // The listener is replaced on every bind because a recycled row would otherwise report the
        // position it was first bound to.
        intListeners(vh,position);
        return view;
    }

    private void intListeners(ViewHolder vh, final int position){
        vh.tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (comfirmInterface!=null){
                    comfirmInterface.comfirm(position);
                }
            }
        });
    }

    /**
     * Implemented by the host to react when a row's confirm view is clicked; it receives the
     * adapter position, which the host can pass to getItem.
     */
    public interface ComfirmInterface{
        void comfirm(int position);
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder {
        ImageView ivPhoto;
        TextView tvSiteName;
        TextView tvAppiontmentFlag;
        TextView tvPreferFlag;
        TextView tvAddress;
        TextView tvDistince;
        TextView tvConsumption;
        TextView tvComfirm;

        ViewHolder(View view) {
            ivPhoto = (ImageView)view.findViewById(R.id.ivPhoto);
            tvSiteName = (TextView)view.findViewById(R.id.tvSiteName);
            tvAppiontmentFlag = (TextView) view.findViewById(R.id.tvAppiontmentFlag);
            tvPreferFlag = (TextView) view.findViewById(R.id.tvPreferFlag);
            tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            tvDistince = (TextView) view.findViewById(R.id.tvDistince);
            tvConsumption = (TextView) view.findViewById(R.id.tvConsumption);
            tvComfirm = (TextView)view.findViewById(R.id.tvComfirm);
        }
    }
}
