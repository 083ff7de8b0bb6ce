/*
 * Lists the user's cars with plate, licence, remark and a plate-colour icon, plus an auto-pay
 * switch when flag is false. Tapping the switch reads its label to decide direction. Turning it on
 * sets status "1" and calls Tool.bandCarInfo. Turning it off is allowed only while more than one
 * car is on; after a confirm dialog it sets status "2" and calls Tool.unbandCarInfo. Both Tool
 * calls get a Handler on the context's main looper.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.OnDeleteListioner;

import java.util.List;

public class CarnoAdapter extends BaseAdapter
{

    private List<CarModel> cars;
    private LayoutInflater mInflater;
    /**
     * When true, the rows are display-only and the switch and its label are hidden.
     */
    private boolean flag;
    private Context context;
    /**
     * Built on the context's main looper and handed to the Tool bind and unbind calls.
     */
    private Handler mHandler;


    public CarnoAdapter(Context context, List<CarModel> cars)
    {
        // The two-argument form shows the switch.
        this(context, cars, false);
    }

    public CarnoAdapter(Context context, List<CarModel> cars, boolean flag)
    {
        this.cars = cars;
        this.flag = flag;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public int getCount()
    {
        // No null guard, so cars must be non-null.
        return cars.size();
    }

    @Override
    public CarModel getItem(int position)
    {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View view = null;
        final ViewHolder vh;
        if (convertView == null)
        {
            convertView = view = mInflater.inflate(R.layout.list_car, null);
            vh = new ViewHolder();
            vh.txtCarno = (TextView) view.findViewById(R.id.txtCarno);
            vh.txtVin = (TextView) view.findViewById(R.id.txtVin);
            vh.txtName = (TextView) view.findViewById(R.id.txtName);
            vh.imgCar = (ImageView) view.findViewById(R.id.imgCar);
            vh.iv_binding = (ImageView) view.findViewById(R.id.iv_binding);
            vh.tv_binding = (TextView) view.findViewById(R.id.tv_binding);
            view.setTag(vh);
        }
        else
        {
            view = convertView;
            vh = (ViewHolder) view.getTag();
        }
        vh.txtCarno.setText(cars.get(position).getCar_id());
        // A "-1" value is shown as "-" for the licence and as empty text for the remark.
        vh.txtVin.setText(("-1".equals(cars.get(position).getDriving_license()) ? "-" : cars.get(position)
                .getDriving_license()));
        vh.txtName.setText("-1".equals(cars.get(position).getCar_remark()) ? "" : cars.get(position).getCar_remark());
        // Only status "1" counts as on; any other value shows the switch off.
        if ("1".equals(cars.get(position).getStatus()))
        {
            vh.iv_binding.setBackgroundResource(R.drawable.switch_on);
            vh.tv_binding.setText("自动支付已开启");
        }
        else
        {
            vh.iv_binding.setBackgroundResource(R.drawable.switch_off);
            vh.tv_binding.setText("自动支付未开启");
        }
        int car_type = cars.get(position).getCar_type();
        // Type 3 gets the yellow plate icon; type 1 and every other value get blue.
        if (1 == car_type)
        {
            vh.imgCar.setImageResource(R.drawable.car_license_blue);
        }
        else if (3 == car_type)
        {
            vh.imgCar.setImageResource(R.drawable.car_license_yellow);
        }
        else
        {
            vh.imgCar.setImageResource(R.drawable.car_license_blue);
        }
        if (!flag)
        {
            // Reattached on each bind, capturing this position and holder. The direction comes
            // from the label text, which the bind above keeps in step with the model status.
            vh.iv_binding.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //点击开启时
                    if ("自动支付未开启".equals(vh.tv_binding.getText()))
                    {
                        // The model and switch are updated at once, without waiting for the result
                        // of bandCarInfo.
                        cars.get(position).setStatus("1");
                        Tool.bandCarInfo(cars.get(position), mHandler);
                        vh.iv_binding.setBackgroundResource(R.drawable.switch_on);
                        vh.tv_binding.setText("自动支付已开启");
                    }
                    else
                    {
                        //点击关闭时
                        int i = 0;
                        // Counts cars currently on, including the tapped one.
                        for (CarModel car : cars)
                        {
                            if ("1".equals(car.getStatus()))
                            {
                                i++;
                            }
                        }
                        // More than one means another car stays on after this one is turned off.
                        // With two cars on, the confirm dialog appears; with only this one on, the
                        // refusal dialog appears.
                        if (i > 1)
                        {

                            new AlertDialog(CarnoAdapter.this.context).builder().setMsg("\n取消绑定之后不能自动支付\n")
                                    .setPositiveButton("确定", new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            // Status "2" marks the car off locally before
                                            // unbandCarInfo runs, and the switch flips
                                            // immediately.
                                            cars.get(position).setStatus("2");
                                            Tool.unbandCarInfo(cars.get(position), mHandler);
                                            vh.iv_binding.setBackgroundResource(R.drawable.switch_off);
                                            vh.tv_binding.setText("自动支付未开启");
                                        }
                                    }).setNegativeButton("取消", new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {


                                }
                            }).show();
                        }
                        else
                        {
                            // Refuses to turn off the last enabled car; the button only closes the
                            // dialog.
                            new AlertDialog(CarnoAdapter.this.context).builder().setMsg("\n请您至少绑定一个车牌\n")
                                    .setNegativeButton("确定!", new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {


                                        }
                                    }).show();
                        }


                    }
                }
            });
        }
        else
        {
            // No listener is attached in this mode, so the row cannot change a binding.
            vh.iv_binding.setVisibility(View.GONE);
            vh.tv_binding.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setOnDeleteListioner(OnDeleteListioner onDeleteListioner)
    {
        this.mOnDeleteListioner = onDeleteListioner;
    }

    private OnDeleteListioner mOnDeleteListioner;

    public static class ViewHolder
    {
        TextView txtCarno;
        TextView txtVin;
        TextView txtName;
        ImageView imgCar;
        ImageView iv_binding;
        TextView tv_binding;
    }
}
