/*
 * Shows a list of vehicle-authentication records followed by a footer row that acts as a "车辆认证"
 * button. The footer is a blank AuthentionModel kept as the last list element. getItemViewType
 * treats the last position as the footer, so getView inflates the footer layout there and routes
 * its click to the registered listener. setData, addData and clear each rebuild the list with a
 * fresh blank model at the end and then call notifyDataSetChanged.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AuthentionModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationAdapter extends BaseAdapter {
    /**
     * Used only to resolve the state text colours in the private setData(holder, position).
     */
    private Context mContext;
    /**
     * The last element is the footer placeholder, not a real record.
     */
    private ArrayList<AuthentionModel> models;
    /**
     * Optional; a footer tap does nothing while this is null.
     */
    private OnAuthenBtnClickListener mListener;

    public void setmListener(OnAuthenBtnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnAuthenBtnClickListener {
        void onAuthClick();
    }

    public AuthenticationAdapter(ArrayList<AuthentionModel> models) {
        this.models = models;
    }

    /**
     * Seeds the list with one blank model, so an empty adapter shows just the footer (count 1).
     */
    public AuthenticationAdapter(Context c) {
        mContext = c;
        models = new ArrayList<AuthentionModel>();
        AuthentionModel tempm = new AuthentionModel();
        models.add(tempm);
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public AuthentionModel getItem(int position) {
        return models == null ? null : models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types (0 for record rows, 1 for the footer) so the ListView recycles each layout
        // only into rows of the same kind; the casts to ViewHolder and ViewHolder1 in getView
        // depend on this.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Only the last index is the footer. With 3 elements, positions 0 and 1 return 0 and
        // position 2 returns 1.
        if (position != models.size() - 1) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A view is inflated only when none is recycled; a recycled view already carries the
        // matching holder in its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.car_authen_item, parent, false);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.parkName = (TextView) convertView.findViewById(R.id.parking_name);
                    viewHolder.authenState = (TextView) convertView.findViewById(R.id.authen_state);
                    viewHolder.authenTips = (TextView) convertView.findViewById(R.id.authen_pass_tips);
                    viewHolder.authenTime = (TextView) convertView.findViewById(R.id.authen_time);
                    convertView.setTag(viewHolder);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.authen_footer, parent, false);
                    ViewHolder1 holder = new ViewHolder1();
                    holder.footer = (TextView) convertView.findViewById(R.id.authen_car_footer);
                    convertView.setTag(holder);
                    break;
            }
        }
        switch (type) {
            case 0:
                ViewHolder holder = (ViewHolder) convertView.getTag();
                setData(holder, position);
                break;
            case 1:
                final ViewHolder1 holder1 = (ViewHolder1) convertView.getTag();
                holder1.footer.setText("车辆认证");
                // The listener is re-set on every bind and mListener is read at click time, so
                // calling setmListener after rows are drawn still takes effect.
                holder1.footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null)
                            mListener.onAuthClick();
                    }
                });
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView parkName, authenState, authenTips, authenTime;
    }

    private class ViewHolder1 {
        private TextView footer;
    }

    /**
     * Audit flag "2" means in progress, "3" means failed and shows the remark as a tip, and "1"
     * means passed. Any other value leaves the state text, colour and tip as a recycled row last
     * set them.
     */
    private void setData(ViewHolder holder, int position) {
        AuthentionModel model = models.get(position);
        holder.parkName.setText(model.getPark_name());
        String state = model.getAudit_flag();
        if (state.equals("2")) {
            holder.authenTips.setVisibility(View.GONE);
            holder.authenState.setText("认证中");
            holder.authenState.setTextColor(mContext.getResources().getColor(R.color.renewal_bg));
        } else if (state.equals("3")) {
            holder.authenTips.setVisibility(View.VISIBLE);
            holder.authenState.setText("认证失败");
            holder.authenTips.setText(model.getRemark());
            holder.authenState.setTextColor(mContext.getResources().getColor(R.color.red));//红色
        } else if (state.equals("1")) {
            holder.authenTips.setVisibility(View.GONE);
            holder.authenState.setText("已认证");
            holder.authenState.setTextColor(mContext.getResources().getColor(R.color.renewal1_bg));
        }
        // The date line is written for every state, from create_time as formatted by
        // Tool.getTradeDateyymmdd.
        holder.authenTime.setText("认证日期: " + Tool.getTradeDateyymmdd(model.getCreate_time()));
    }

    /**
     * Copies the given records into the adapter's own list rather than keeping the caller's list,
     * then re-appends the footer placeholder.
     */
    public void setData(List<AuthentionModel> models) {
        this.models.clear();
        this.models.addAll(models);
        AuthentionModel temp1 = new AuthentionModel();
        this.models.add(temp1);// 添加尾部
        notifyDataSetChanged();
    }

    /**
     * Removes the current footer placeholder first so the new records land before it, e.g. [a, b,
     * footer] plus [c] becomes [a, b, c, footer]. The list must not be empty here.
     */
    public void addData(List<AuthentionModel> models) {
        this.models.remove(this.models.size() - 1);
        this.models.addAll(models);
        AuthentionModel temp2 = new AuthentionModel();
        this.models.add(temp2);// 添加尾部
        notifyDataSetChanged();
    }

    /**
     * Leaves only the footer placeholder, giving a count of 1.
     */
    public void clear() {
        this.models.clear();
        AuthentionModel temp1 = new AuthentionModel();
        this.models.add(temp1);// 添加尾部
        notifyDataSetChanged();
    }
}
