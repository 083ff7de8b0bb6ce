/*
 * Lists parking lots with photo, name and address, and marks at most one row as selected by its
 * position. Data comes in through a constructor, addData to append, or setData to replace. Each of
 * these changes the held list in place and redraws. setCurrentSelected moves the mark, and the
 * default of -1 shows no mark.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * description: <搜索附近结果数据适配器/>
 *
 */
public class SearchParkingAdapter extends BaseAdapter {
    private List<ParkModel> models;
    /**
     * Compared against the row position only, so after setData the mark stays on the same index
     * even if the lot there has changed.
     */
    private int currentSelected = -1;


    /**
     * One set of image options per adapter, shared by the image loads of every row.
     */
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(
           R.drawable.park_img_none1).build();

    public SearchParkingAdapter() {
        models = new ArrayList<  ParkModel>();
    }

    /**
     * Keeps the caller's list, so addData and setData change that list as well; a null list would
     * fail in getCount.
     */
    public SearchParkingAdapter(List<ParkModel> models) {
        this.models = models;
    }

    public void addData(List<ParkModel> parkLists) {
        this.models.addAll(parkLists);
        notifyDataSetChanged();
    }

    public void setData(List<ParkModel> parkLists) {
        this.models.clear();
        this.models.addAll(parkLists);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public ParkModel getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_parking_item, viewGroup, false);
            ViewHolder holder = new ViewHolder();
            holder.parkIcon = (SelectableRoundedImageView) view.findViewById(R.id.imgParkPhoto);
            holder.parkName = (TextView) view.findViewById(R.id.park_name);
            holder.parkAddress = (TextView) view.findViewById(R.id.park_address);
            holder.selected = (ImageView) view.findViewById(R.id.selected_tag);
            view.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        ParkModel model = models.get(i);
        holder.parkName.setText(model.getName());
        holder.parkAddress.setText(model.getAddress());
        // The stored photo key goes through CommUtils.dealWithImageUrl before it is handed to the
        // loader.
        ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(model.getPhotokey()), holder.parkIcon, options);
        // Both branches set visibility because a recycled row keeps whatever visibility it had for
        // its previous position.
        if (i == currentSelected) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }
        return view;
    }

    private class  ViewHolder {
        SelectableRoundedImageView parkIcon;//车场图标
        TextView parkName;//车场名
        TextView parkAddress;//车场地址
        ImageView selected;//选中标记
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so the previously marked row goes through
     * the GONE branch and loses its mark.
     */
    public void setCurrentSelected(int position) {
        currentSelected = position;
        notifyDataSetChanged();
    }

}
