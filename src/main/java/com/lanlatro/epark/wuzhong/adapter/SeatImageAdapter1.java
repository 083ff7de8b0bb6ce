/*
 * Backs an image picker grid for publishing a rental spot. It holds up to MAX_COUNT strings, and
 * DEFAULT_IMAGE_URL marks an empty "+" slot. Tapping a marker slot calls OnImageClickListener with
 * its position. The caller then feeds the chosen images back through a refreshGridData overload,
 * which fills slots and appends a new marker while addImage allows it. The first two slots are
 * labelled and are reset on delete, while later slots are removed. The constructor's list itself
 * is padded and then mutated, so the caller shares every change.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布出租车位界面---阴影图片
 */
public class SeatImageAdapter1 extends BaseAdapter {
    private List<String> models;
    private Context mContext;
    private OnImageClickListener mListener;

    /**
     * The marker is recognised by equals, so a real image stored under this same string would be
     * shown as an add slot.
     */
    public static final String DEFAULT_IMAGE_URL = "default_image_url";
    /**
     * Enforced in addImage, which refuses to add a marker once the list holds six items.
     */
    public static final int MAX_COUNT = 6;

    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(
            R.drawable.park_img_none1).build();


    public SeatImageAdapter1(List<String> models, Context context) {
        this.models = dealInitData(models);
        this.mContext = context;
    }

    public void setmListener(OnImageClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * An empty list gets three markers. Otherwise one marker is appended only if the last item is
     * an image and the size is at most 5. For example, two images give three items, while six
     * images stay at six with no marker.
     */
    private List<String> dealInitData(List<String> models) {
        int tag = models.size();
        if (tag == 0) {
            for (int i=0;i<3;i++) {
                addImage(models);
            }
        } else {
            String lastImgUrl = models.get(tag - 1);
            if (!lastImgUrl.equals(DEFAULT_IMAGE_URL) && tag<=5) {
                addImage(models);
            }
        }
        return models;
    }

    private void addImage(List<String> models) {
        if (models.size() < MAX_COUNT) {
            models.add(DEFAULT_IMAGE_URL);
        }
    }

    /**
     * Targets the last slot, which after padding is normally the "+" marker.
     */
    public void refreshGridData(String url) {
        if (models != null) {
            refreshGridData(models.size() - 1, url);
        }
    }



    public void refreshGridData(int pos, String url) {
        if (models != null) {
            int tag = models.size();
            // When the last slot is filled while below the cap, a fresh marker follows. For
            // example, [a, +] with pos 1 becomes [a, url, +]. At six items, the last slot is
            // simply replaced and no marker is added.
            if (tag < MAX_COUNT && pos == tag - 1) {
                models.set(pos, url); // 这里将点击由“+”号的item变为图片item
                addImage(models); // 这里需要再添加一个“+”号的item
            } else {
                models.set(pos, url); // 其他情况下，替换对应item的url
            }
        }
        notifyDataSetChanged();
    }

    public void refreshGridData(int pos, ArrayList<String> urls){
        if(urls != null && urls.size() > 0){
            // Slots 0 and 1 take only the first URL. Slots 2 to 5 drop the last item, assumed to
            // be the marker, and append every URL, then a marker if under the cap. For example,
            // [a, b, +] with pos 2 and [c, d] gives [a, b, c, d, +]. Any other pos only redraws.
            if(pos<2 && pos>=0) {
                String url = urls.get(0);
                refreshGridData(pos, url);
            }
            else if(pos>=2 && pos<6){
                models.remove(models.size() - 1);
                models.addAll(urls);
                addImage(models);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public String getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.image_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.pubimageunit);
            holder.delete = (ImageButton) convertView.findViewById(R.id.ibt_imgdelete);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_image);
            convertView.setTag(holder);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        setData(holder, position);
        setListener(holder, position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return convertView;
    }

    private void setListener(final ViewHolder holder, final int position) {
        // The slot's value is captured at bind time, so the delete below removes by that value and
        // not by the current position.
        final String model = models.get(position);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labelled first two slots are reset to the marker instead of removed, so
                // later items never shift into them.
                if(position<2) {
                    models.set(position, DEFAULT_IMAGE_URL);
                }
                else {
                    models.remove(model);
                    int lens = models.size();
                    String end = models.get(lens - 1);
                    // The same rule as the other image grid: a marker returns only when the size
                    // is exactly 5 and the last item is an image.
                    if (lens == 5 && !DEFAULT_IMAGE_URL.equals(end)) {
                        models.add(DEFAULT_IMAGE_URL);
                    }
                }
                notifyDataSetChanged();
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only marker slots start a pick; tapping an existing image does nothing.
                if (model.equals(DEFAULT_IMAGE_URL) && mListener != null) {
                    mListener.onImageClick(position);
                }
            }
        });
    }

    private void setData(ViewHolder holder, final int position) {
        final String model = models.get(position);
        // Labels apply to positions 0 and 1 only. Every other position hides the label so recycled
        // views do not carry it over.
        switch (position){
            case 0: holder.desc.setText("产权照片");  holder.desc.setVisibility(View.VISIBLE);   break;
            case 1: holder.desc.setText("车位照片");  holder.desc.setVisibility(View.VISIBLE);   break;
            default:   holder.desc.setVisibility(View.GONE);   break;
        }

        if (model.equals(DEFAULT_IMAGE_URL)) {
            holder.img.setImageResource(R.drawable.imgadd);
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            // Remote image locations are loaded as they are, and anything else is loaded as a
            // local file path.
            if(model.contains("http://images.example/")) {
                ImageLoader.getInstance().displayImage(model, holder.img, options);
            }
            else {
                ImageLoader.getInstance().displayImage("file://" + model, holder.img, options);
            }
        }

    }



    private class ViewHolder {
        private ImageView img;
        private ImageButton delete;
        private TextView desc;

    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

}
