/*
 * Binds a grid of image slots for publishing a parking spot, on top of CommonAdapter. Each item is
 * either an image location or the marker "addimage", which stands for an empty add slot. The first
 * three slots are fixed and labelled, and deleting one resets it to the marker. Deleting a later
 * slot removes it and may append a new add slot. All changes go straight into the base class's
 * mDatas list.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.widget.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 车位发布图片选择列表显示  adapter
 */
public class SeatImageAdapter extends CommonAdapter<String> {

    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(
            R.drawable.park_img_none1).build();
    public SeatImageAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, final String item,final int position) {

        TextView textView = (TextView)viewHolder.getView(R.id.tv_image);
        // Only positions 0 to 2 get a label. Later positions hide the text so a recycled view does
        // not keep an old label.
        if(position < 3) {
            textView.setVisibility(View.VISIBLE);
            switch (position){
                case 0: textView.setText("车位图片");   break;
                case 1: textView.setText("小区图片");   break;
                case 2: textView.setText("入口图片");   break;
            }
        }
        else
            textView.setVisibility(View.GONE);

        if(item.equals("addimage")){
            viewHolder.setImageResource(R.id.pubimageunit,R.drawable.imgadd);
            viewHolder.getView(R.id.ibt_imgdelete).setVisibility(View.GONE);
        }
        else{
            viewHolder.getView(R.id.ibt_imgdelete).setVisibility(View.VISIBLE);
            // Items containing the remote image prefix are loaded as they are. Anything else is
            // treated as a local path and prefixed with the file scheme.
            if(item.contains("http://images.example/")) {
                ImageLoader.getInstance().displayImage(item, (ImageView)viewHolder.getView(R.id.pubimageunit), options);
            }else{
                ImageLoader.getInstance().displayImage("file://" + item, (ImageView)viewHolder.getView(R.id.pubimageunit), options);
            }

            ((ImageButton) viewHolder.getView(R.id.ibt_imgdelete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fixed slots keep their position, so their labels stay aligned with their
                    // content.
                    if(position<3) {
                        mDatas.set(position, "addimage");
                    }
                    else {
                        // Removes by value, so if two slots hold the same string, the earlier one
                        // is removed.
                        mDatas.remove(item);
                        int lens = mDatas.size();
                        String end=mDatas.get(lens-1);
                        // The add slot comes back only when the size drops to exactly 5 and the
                        // last item is a real image. For example, six filled slots minus one gives
                        // five images, so the marker is appended and the grid is six again.
                        if( lens==5 && !"addimage".equals(end)){
                            mDatas.add("addimage");
                        }
                    }
                    notifyDataSetChanged();
                }
            });

        }
    }
}
