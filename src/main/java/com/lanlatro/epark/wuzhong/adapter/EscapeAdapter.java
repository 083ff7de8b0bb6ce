/*
 * Binds EscapeModel rows that have checkboxes and totals the rows that are checked. Each row shows
 * the park name, the entry time and the amount still owed, which is parkamt minus the parsed
 * tradeamount. Toggling a checkbox writes the flag into that row's model and then notifies the
 * registered OnCheckedListener, so the caller can query getSelectedInfo, getSelectedCount or
 * getSelectedItem again. The check flag lives on the models rather than the views, so a selection
 * survives view recycling, and selectedAll can change every row before one refresh.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.EscapeModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

import java.util.ArrayList;
import java.util.List;

public class EscapeAdapter extends SuperBaseAdapter {
	/**
	 * Adds parkamt minus tradeamount over the checked rows only. For example, parkamt 10 with
	 * tradeamount "3.5" adds 6.5. A tradeamount that fails to parse counts as 0, so the whole
	 * parkamt is added.
	 */
	public String getSelectedInfo() {
		List<EscapeModel> datas = (List<EscapeModel>) getDatas();
		float money = 0;
		int num = 0;
		if (datas != null && datas.size() > 0) {
			for (EscapeModel escapeModel : datas) {
				if (escapeModel.isCheck()) {
					num++;
					String et = escapeModel.getTradeamount();
					float tradeamount = 0;
					try {
						tradeamount = Float.parseFloat(et);
					}catch (Exception e){
						e.printStackTrace();
					}
					money += escapeModel.getParkamt() - tradeamount;
				}
			}
		}
		// When no row is checked, the literal "0.00" is returned and Tool.formatMoneyToString is
		// never called.
		String moneyStr = "0.00";
		if (num > 0) {
			moneyStr = Tool.formatMoneyToString(money);
		}
		return moneyStr;
	}
	public int getSelectedCount(){
		List<EscapeModel> datas = (List<EscapeModel>) getDatas();
		int num=0;
		if (datas != null && datas.size() > 0) {
			for (EscapeModel escapeModel : datas) {
				if (escapeModel.isCheck()) {
					num++;
				}
			}
		}
		return num;
	}
	
	/**
	 * Returns a new list on every call, so the caller can change it without touching the adapter's
	 * data.
	 */
	public ArrayList<EscapeModel> getSelectedItem() {
		ArrayList<EscapeModel> com = new ArrayList<EscapeModel>();
		List<EscapeModel> datas = (List<EscapeModel>) getDatas();
		if (datas != null && datas.size() > 0) {
			for (EscapeModel escapeModel : datas) {
				if (escapeModel.isCheck()) {
					com.add(escapeModel);
				}
			}
		}
		return com;
	}
	
	/**
	 * Sets the flag on every model and then calls notifyDataSetChanged, so the visible checkboxes
	 * redraw from the models.
	 */
	public void selectedAll(boolean b) {
		List<EscapeModel> datas = (List<EscapeModel>) getDatas();
		if (datas != null && datas.size() > 0) {
			for (EscapeModel escapeModel : datas) {
				escapeModel.setCheck(b);
			}
		}
		notifyDataSetChanged();
	}
	
	public interface OnCheckedListener{
		public void onChecked();
	}
	/**
	 * Fires after every checkbox change, including changes caused by setChecked while a row is
	 * bound, so the listener should only recompute totals.
	 */
	public OnCheckedListener mListener;
	public void setmListener(OnCheckedListener mListener) {
		this.mListener = mListener;
	}
	
	@Override
	protected View obtainView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.escape_item, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.state = (CheckBox)convertView.findViewById(R.id.check_all_box);
			holder.parkName = (TextView)convertView.findViewById(R.id.park_name);
			holder.parkIntime = (TextView)convertView.findViewById(R.id.park_intime);
			holder.parkAmt = (TextView)convertView.findViewById(R.id.park_amt);
			
			convertView.setTag(holder);
		}
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		final EscapeModel model = (EscapeModel) getItem(position);
		// The listener is replaced on each bind so that it captures the model at this position. It
		// is attached before setData because setChecked there can fire it; if the order were
		// swapped, a recycled view's old listener would write this row's state into the previous
		// row's model.
		holder.state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				model.setCheck(isChecked);
				if(mListener!=null){
					mListener.onChecked();
				}
			}
		});
		setData(holder,model);
		return convertView;
	}
	/**
	 * Uses the same parkamt minus tradeamount rule as getSelectedInfo, so each row's amount agrees
	 * with the selected total.
	 */
	private void setData(ViewHolder holder, EscapeModel model) {
		holder.state.setChecked(model.isCheck());
		holder.parkName.setText(model.getPark_name());
		String et = model.getTradeamount();
		float tradeamount = 0;
		try {
			tradeamount = Float.parseFloat(et);
		}catch (Exception e){
			e.printStackTrace();
		}
		String sum = Tool.formatMoneyToString(model.getParkamt() - tradeamount);
		holder.parkAmt.setText("-¥" + sum);
		holder.parkIntime.setText(Tool.getDate(model.getIntime(), "yyyy-MM-dd HH:mm:ss"));
	}
	
	private class ViewHolder{
		private TextView parkName;
		private TextView parkAmt;
		private CheckBox state;
		private TextView parkIntime;
	}
}
