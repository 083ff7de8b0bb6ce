/*
 * Shows site comments as list rows, each with a masked plate number plus brand, the comment time
 * without seconds, the comment text and a photo loaded through CommUtils. Rows are recycled
 * through a ViewHolder kept in the view tag. The list passed in is held by reference, not copied.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ValetParkingSiteCommentModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.ice.util.ICEDate;

import java.util.List;

//站点评论 adapter
public class SiteCommentAdapter extends BaseAdapter {


    protected Context mContext;
    /**
     * Must not be null: getCount and getItem read it directly.
     */
    private List<ValetParkingSiteCommentModel>  list;


    public SiteCommentAdapter(Context mContext, List<ValetParkingSiteCommentModel> datas) {
        this.mContext = mContext;
        this.list = datas;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ValetParkingSiteCommentModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            // Inflated with a null parent, so the layout root's own layout_width and layout_height
            // attributes are not applied.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_site_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        ValetParkingSiteCommentModel item = getItem(position);
        holder.tvCar.setText(formatCarIdAndBrand(item.getCarId(), item.getCarBrand()));

        // 发布时间
        ICEDate dateTime = new ICEDate(item.getCommentTime(), "yyyyMMddHHmmss");
        // The raw time is parsed as a 14-digit yyyyMMddHHmmss value and shown as yyyy-MM-dd HH:mm,
        // dropping the seconds.
        String dt2str = dateTime.getDateToFormat("yyyy-MM-dd HH:mm");
        holder.tvTime.setText(dt2str);


        holder.tvContent.setText(item.getContent());

        //加载图片
        CommUtils.displayImage(item.getPhotoKey(), holder.ivPhoto,R.drawable.site_comment_photo, String.format("cacheComment%s",item.getId()));

        return convertView;
    }

    /**
     * Masks a plate of four or more characters to its first three characters, then "***", then its
     * last character. For example, "ABC1234" becomes "ABC***4". Shorter plates are shown in full,
     * and an empty plate yields "". A non-empty brand is appended after two spaces, so an empty
     * plate with a brand gives a string starting with two spaces.
     */
    private String formatCarIdAndBrand(String carId, String brand) {
        String tmpCarId = "";
        if(!TextUtils.isEmpty(carId)){
            if (carId.length() >= 4) {
                tmpCarId = "" + carId.substring(0, 3);
                tmpCarId += "***";
                tmpCarId += carId.substring(carId.length() - 1);
            } else {
                tmpCarId = carId;
            }
        }

        if(!TextUtils.isEmpty(brand)) {
            tmpCarId += "  " + brand;
        }
        return tmpCarId;
    }



    /**
     * Holds the four child views found once at inflation, so recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView ivPhoto;
        TextView tvCar,tvContent,tvTime;
        ViewHolder(View v) {
            ivPhoto = v.findViewById(R.id.ivPhoto);
            tvCar=v.findViewById(R.id.tvCar);
            tvTime=v.findViewById(R.id.tvTime);
            tvContent=v.findViewById(R.id.tvContent);
        }
    }

}
