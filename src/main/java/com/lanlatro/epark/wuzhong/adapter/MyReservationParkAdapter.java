/*
 * Lists the user's reservations. Each row shows the park name, seat number, booked and remaining
 * minutes, the reservation time, the amount, and one lock button. The button's label and
 * visibility depend on the model's lock flag. When the flag is "1", a tap reports the row position
 * to LockedStatusListener at once. For any other flag, the tap first opens a confirmation
 * AlertDialog and reports only after the positive button is pressed.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.MyReservationModel;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;

import java.util.List;

/**
 * 我的预约
 */
public class MyReservationParkAdapter extends BaseAdapter{
	
	private Context context;
	private List<MyReservationModel> myReservationes;
	private LayoutInflater mInflater;
	private LockedStatusListener mLockedStatusListener;
	
	public MyReservationParkAdapter(Context context,List<MyReservationModel> myReservationes){
		this.myReservationes = myReservationes;
		this.context = context;
		mInflater = LayoutInflater.from(context);
		
	}

	

	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null.
		return myReservationes.size();
	}

	@Override
	public MyReservationModel getItem(int position) {
		return myReservationes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MyReservationModel reservation = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.list_my_reservation_ysj, null);
			holder = new ViewHolder();
			holder.tvReservationParkName = (TextView)convertView.findViewById(R.id.tvReservationParkName);
			holder.tvReservationParkNum = (TextView)convertView.findViewById(R.id.tvReservationParkNum);
			holder.tvReservationPreTimeLong = (TextView)convertView.findViewById(R.id.tvReservationPreTimeLong);
			holder.tvReservationLeftTimeValue = (TextView)convertView.findViewById(R.id.tvReservationLeftTimeValue);
			holder.tvReservationPreTime = (TextView)convertView.findViewById(R.id.tvReservationPreTime);
			holder.tvReservationPreAmt = (TextView)convertView.findViewById(R.id.tvReservationPreAmt);
			
			holder.btnReservation = (Button)convertView.findViewById(R.id.btnReservation);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		holder.tvReservationParkName.setText(reservation.getParkName());
		holder.tvReservationParkNum.setText(reservation.getSeatNo()); 
		holder.tvReservationPreTimeLong.setText(reservation.getPreTimeLong()+"分钟");
		holder.tvReservationLeftTimeValue.setText(reservation.getLeftTime()+"分钟");
		holder.tvReservationPreTime.setText(formatPreTime(reservation.getPreTime()));
		// An amount of "5" is shown as "¥ 5元".
		holder.tvReservationPreAmt.setText("¥ "+reservation.getPreAmt()+"元");
		
		// Flag "1" shows the "arrived, lower the lock" label, and "2" shows "left, raise the
		// lock". Any other value hides the button.
		if("1".equals(reservation.getLockFlag())){
			holder.btnReservation.setText("我到了\n放下地锁");
			holder.btnReservation.setVisibility(View.VISIBLE);
		}else if("2".equals(reservation.getLockFlag())){
			holder.btnReservation.setText("我已离开\n抬起地锁");
			holder.btnReservation.setVisibility(View.VISIBLE);
		}else{
			holder.btnReservation.setVisibility(View.GONE);
		}
		
		// The click listener is set again on every bind, so a recycled button reports the position
		// of its current row.
		holder.btnReservation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The flag is read when the tap happens, not when the row was bound.
				if("1".equals(reservation.getLockFlag())){
					if(mLockedStatusListener!=null)
						mLockedStatusListener.onModifyStatus(position);
				}else{
					// The button is hidden for flags other than "1" and "2", so this branch
					// normally runs for flag "2". The position is reported only after
					// confirmation.
					new AlertDialog(context).builder().setTitle("温馨提示")
						.setMsg("请确保您的车辆已离开地锁")
						.setPositiveButton("确定", new View.OnClickListener() {
	
							@Override
							public void onClick(View v) {
								if(mLockedStatusListener!=null)
									mLockedStatusListener.onModifyStatus(position);
							}
						})
						.setNegativeButton("取消", new View.OnClickListener() {	
							@Override
							public void onClick(View v) {
								
							}
						}).show();	
				}
			}
		});

		return convertView;
	}
	
	/**
	 * A 14-character timestamp is split at 4, 6, 8, 10 and 12, so "12345678901234" becomes
	 * "1234-56-78 90:12:34". Any other length is returned unchanged, and a null argument throws.
	 */
	private String formatPreTime(String tmPre){
		
		if(tmPre.length()!=14)
			return tmPre;
		
		String tmNew = tmPre.substring(0, 4)+"-";
		tmNew = tmNew + tmPre.substring(4,6)+"-";
		tmNew = tmNew + tmPre.substring(6,8)+" ";
		tmNew = tmNew + tmPre.substring(8,10)+":";
		tmNew = tmNew + tmPre.substring(10,12)+":";
		tmNew = tmNew + tmPre.substring(12,14);
		
		return tmNew;
	}
	
	public interface LockedStatusListener{
		void onModifyStatus(int position);
	}
	/**
	 * Optional. With no listener set, both tap paths do nothing.
	 */
	public void setLockedStatusListener(LockedStatusListener mLockedStatusListener){
		this.mLockedStatusListener = mLockedStatusListener;
	}
	
	public static class ViewHolder {
		TextView tvReservationParkName;
		TextView tvReservationParkNum;
		TextView tvReservationPreTimeLong;
		TextView tvReservationLeftTimeValue;
		TextView tvReservationPreTime;
		TextView tvReservationPreAmt;
		Button btnReservation;
	}

}
