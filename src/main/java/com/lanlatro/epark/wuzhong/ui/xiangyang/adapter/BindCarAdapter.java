/*
 * Backs an expandable list of bound cars, where each car is a group with exactly one child row. A
 * group row shows the plate, a car-type icon and an arrow for its expanded state. Tapping the
 * arrow does not toggle the group itself; it asks the registered ExpandListener to expand or
 * collapse it. The child row's tap is forwarded as onChildClick, and isMyCar lets callers test
 * whether a plate and type pair is already in the list.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CarModel;

import java.util.List;

public class BindCarAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list is kept by reference, so the caller's changes appear once the list view is
     * refreshed.
     */
    private List<CarModel> cars;
    private ExpandListener mListener;

    public BindCarAdapter(List<CarModel> list) {
        this.cars = list;
    }

    public void setmListener(ExpandListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getGroupCount() {
        return cars.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every car has exactly one child: the row whose tap is forwarded through onChildClick.
        return 1;
    }

    @Override
    public CarModel getGroup(int groupPosition) {
        return cars.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no child data object, because the child row needs only its positions.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder ;

        // A new row is inflated only when nothing is recycled; otherwise the holder stored in the
        // tag supplies the subviews.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bind_car_group,
                    parent, false);
            holder = new GroupViewHolder();

            holder.mCarId = (TextView) convertView.findViewById(R.id.car_id);
            holder.mCarColor = (ImageView) convertView.findViewById(R.id.car_color);
            holder.mArrow = (ImageView) convertView.findViewById(R.id.arrow);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        CarModel carModel = cars.get(groupPosition);
        holder.mCarId.setText(carModel.getCar_id());
        int type = carModel.getCar_type();
        // Types 1, 6, 3 and 7 map to the blue, green, orange and white car drawables.
        if(type==1){
            holder.mCarColor.setBackgroundResource(R.drawable.ic_blue_car);
        }else if(type==6){
            holder.mCarColor.setBackgroundResource(R.drawable.ic_green_car);
        }else if(type==3){
            holder.mCarColor.setBackgroundResource(R.drawable.ic_orange_car);
        }else if(type==7){
            holder.mCarColor.setBackgroundResource(R.drawable.ic_white_car);
        }
        // The arrow points up when the group is expanded and down when it is collapsed.
        if (isExpanded) {
            holder.mArrow.setBackgroundResource(R.drawable.ic_top_arrow);
        } else {
            holder.mArrow.setBackgroundResource(R.drawable.ic_bottom_arrwo);
        }

        // The listener is rebuilt on every bind, because a recycled row would otherwise report an
        // old position. For example, a collapsed group at position 2 reports onExpand(true, 2),
        // asking for the opposite of its current state.
        holder.mArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onExpand(!isExpanded, groupPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bind_car_child,
                    parent, false);

            holder = new ChildViewHolder();
            holder.mUnBind = (TextView) convertView.findViewById(R.id.child);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Rebound each time for the same reason as the group arrow. Since each group has only one
        // child, childPosition is always 0.
        holder.mUnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChildClick(groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns false, so the list itself never handles child clicks; only the row's own
        // listener does.
        return false;
    }

    /**
     * Returns true only when one car matches both the plate text (compared with equals, so
     * case-sensitive) and the type. A null or empty list returns false.
     */
    public boolean isMyCar(String carId, int carType) {
        if (cars != null && cars.size() > 0) {
            for (CarModel model : cars) {
                if ((model.getCar_id()).equals(carId)&&model.getCar_type()==carType) {
                    return true;
                }
            }
        }

        return false;
    }

    private class GroupViewHolder {
        private TextView mCarId;
        private ImageView mCarColor;
        private ImageView mArrow;
    }

    private class ChildViewHolder {
        private TextView mUnBind;
    }

    /**
     * Implemented by the screen that owns the list. It performs the actual expand or collapse and
     * handles the child row's action.
     */
    public interface ExpandListener {
        void onExpand(boolean expand, int position);

        void onChildClick(int position, int childPosition);
    }

}
