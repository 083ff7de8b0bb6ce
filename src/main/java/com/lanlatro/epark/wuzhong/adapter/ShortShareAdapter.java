/*
 * Lists the user's short-term shared parking spaces, each row showing a park name, share code,
 * photo, a status text and an action text whose wording and colour depend on the seat status code.
 * getState turns a status code into its display name and getStateInt maps a display name back to
 * its code, so a status filter can use the same names. The default constructor starts with an
 * empty list that setData replaces and addData extends, and both refresh the view. A tap anywhere
 * on a row reports its position to OnItemClickListener.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ShortShareModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.widget.RoundImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShortShareAdapter extends BaseAdapter {

    private List<ShortShareModel> models;

    public interface OnItemClickListener {
        void onItemListener(int position);
    }

    private OnItemClickListener mListener;

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

    /**
     * The list created here belongs to the adapter, and setData copies the given items into it, so
     * later changes to the caller's list do not show up. With the list-taking constructor, setData
     * and addData clear and fill the caller's own list instead.
     */
    public ShortShareAdapter() {
        models = new ArrayList<ShortShareModel>();
    }

    public void setData(List<ShortShareModel> data) {
        models.clear();
        models.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<ShortShareModel> data) {
        models.addAll(data);
        notifyDataSetChanged();
    }

    public ShortShareAdapter(List<ShortShareModel> models) {
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public ShortShareModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the parent's context and attachToRoot false, so the row keeps its XML
            // layout parameters and is added to the list by the ListView alone.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.short_share_item, parent, false);
            holder = new ViewHolder();
            holder.img = (RoundImageView) convertView.findViewById(R.id.vIvImg);
            holder.parkName = (TextView) convertView.findViewById(R.id.park_name);
            holder.parkCode = (TextView) convertView.findViewById(R.id.park_code);
            holder.timeBtn = (TextView) convertView.findViewById(R.id.time_btn);
            holder.state = (TextView) convertView.findViewById(R.id.state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShortShareModel model = models.get(position);
        // Reset to the normal colour first because status 3 switches it to wait_rent_color, and a
        // recycled row would otherwise keep that colour.
        holder.state.setTextColor(parent.getContext().getResources().getColor(R.color.wait_rent_normal_color));
        holder.parkName.setText(model.getPark_name());
        holder.parkCode.setText(model.getSeat_share_code());
        String state = model.getSeat_status();
        // Statuses 5, 1 and 4 put the status name in the action text and hide the separate status
        // view. Statuses 2 and 3 keep the status view visible and show an action label instead,
        // with 3 also recolouring the status. For example, status "3" gives the modify-time label
        // in renewal_bg and the status name in wait_rent_color.
        if (state.equals("5")) {//认证失败
            holder.timeBtn.setTextColor(parent.getContext().getResources().getColor(R.color.common_red));
            holder.timeBtn.setText(getState(model.getSeat_status()));
            holder.state.setVisibility(View.GONE);

        } else if (state.equals("1")) {//认证中
            holder.timeBtn.setTextColor(parent.getContext().getResources().getColor(R.color.renewal_bg));
            holder.timeBtn.setText(getState(model.getSeat_status()));
            holder.state.setVisibility(View.GONE);

        } else if (state.equals("4")) {//租用中
            holder.timeBtn.setTextColor(parent.getContext().getResources().getColor(R.color.renewal1_bg));
            holder.timeBtn.setText(getState(model.getSeat_status()));
            holder.state.setVisibility(View.GONE);
        } else {
            holder.timeBtn.setTextColor(parent.getContext().getResources().getColor(R.color.renewal_bg));
            if (state.equals("2")) {//待设置
                holder.timeBtn.setText("设置共享时间");
            } else if (state.equals("3")) {//待租用
                holder.timeBtn.setText("修改共享时间");
                holder.state.setTextColor(parent.getContext().getResources().getColor(R.color.wait_rent_color));
            }
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText(getState(model.getSeat_status()));
        }
        holder.state.setText(getState(model.getSeat_status()));
        String imgUrl = model.getPhotokey();
        ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(imgUrl), holder.img, options);
        // A new listener is set on each bind so that a recycled row reports its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemListener(position);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView parkName;
        TextView parkCode;
        TextView timeBtn;
        RoundImageView img;
        TextView state;
    }

    /**
     * 获取车位状态名称
     */
    public static String getState(String state) {
        // Codes other than "1" to "5" give an empty string.
        String stateS = "";
        if (state.equals("1")) {//认证中
            stateS = "认证中";
        } else if (state.equals("2")) {//待设置
            stateS = "待设置";
        } else if (state.equals("3")) {//待租用
            stateS = "待租用";
        } else if (state.equals("4")) {//租用中
            stateS = "租用中";
        } else if (state.equals("5")) {//认证失败
            stateS = "认证失败";
        }
        return stateS;
    }

    /**
     * 由状态名称获取车位状态编码
     */
    public static String getStateInt(String state) {

        // Works as the reverse of getState. The all label and any unknown name both give "0".
        String stateInt = "0";
        if (state.equals("全部")) {
            stateInt = "0";
        } else if (state.equals("认证中")) {
            stateInt = "1";
        } else if (state.equals("待设置")) {
            stateInt = "2";
        } else if (state.equals("待租用")) {
            stateInt = "3";
        } else if (state.equals("租用中")) {
            stateInt = "4";
        } else if (state.equals("认证失败")) {
            stateInt = "5";
        }
        return stateInt;
    }
}
