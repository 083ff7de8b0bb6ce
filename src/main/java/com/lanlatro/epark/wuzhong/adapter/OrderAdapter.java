/*
 * Lists orders from SuperBaseAdapter as rows with a checkbox, park name, order time and a negative
 * amount. The checked state lives on each OrderBaseModel. Toggling a checkbox writes the state
 * back to the model and calls OnCheckedListener. The selection helpers scan the same data list:
 * getSelectedCount counts checked rows, getSelectedInfo formats their total, and getSelectedItem
 * builds a new model joining their order numbers and summing their amounts.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.OrderBaseModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

import java.util.List;

public class OrderAdapter extends SuperBaseAdapter {

	@Override
	public void setDatas(List datas) {
		super.setDatas(datas);
	}

	/**
	 * Returns an empty string when nothing is checked. Amounts that fail to parse count as 0, so
	 * checked rows with "12.5" and "abc" give the formatted 12.5 followed by 元.
	 */
	public String getSelectedInfo() {
		String amt = "";
		List<OrderBaseModel> datas = getDatas();
		int sps = 0;
		float amount = 0f;
		if (datas != null && datas.size() > 0) {
			for (OrderBaseModel bean : datas) {
				if (bean.isCheck()) {
					sps++;
					float f = 0f;
					try {
						f = Float.parseFloat(bean.getTradeAmount());
					} catch (Exception e) {

					}
					amount += f;

				}
			}
		}
		if (sps > 0) {
			amt = Tool.formatMoneyToString(amount) + "元";
		}
		return amt;
	}

	/**
	 * Sets every model's flag, then redraws so the checkboxes pick up the change.
	 */
	public void selectedAll(boolean selector) {

		List<OrderBaseModel> datas = getDatas();
		if (datas != null && datas.size() > 0) {
			for (OrderBaseModel bean : datas) {
				bean.setCheck(selector);
			}
		}
		notifyDataSetChanged();
	}

	public int getSelectedCount() {
		List<OrderBaseModel> datas = getDatas();
		int counts = 0;
		if (datas != null && datas.size() > 0) {
			for (OrderBaseModel bean : datas) {
				if (bean.isCheck()) {
					counts++;
				}
			}
		}
		return counts;
	}

	public OrderBaseModel getSelectedItem() {
		int sps = getSelectedCount();
		OrderBaseModel model = new OrderBaseModel();
		StringBuffer sb = new StringBuffer();
		List<OrderBaseModel> datas = getDatas();
		float amount = 0f;
		if (datas != null && datas.size() > 0) {
			for (OrderBaseModel bean : datas) {
				if (bean.isCheck()) {
					// With exactly one selection the number has no separator. With several, every
					// number gets a trailing "/", so A and B give "A/B/".
					if (sps == 1) {
						sb.append(bean.getOrderNumber());
					} else {
						sb.append(bean.getOrderNumber() + "/");
					}

					float f = 0f;
					try {
						f = Float.parseFloat(bean.getTradeAmount());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					amount += f;

				}
			}
		}
		model.setOrderNumber(sb.toString());
		// The sum is written as float text, for example 12.5 becomes "12.5".
		model.setTradeAmount("" + amount);
		return model;
	}

	public OnCheckedListener mListener;

	public void setmListener(OnCheckedListener mListener) {
		this.mListener = mListener;
	}

	@Override
	protected View obtainView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.escape_item, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.state = (CheckBox) convertView
					.findViewById(R.id.check_all_box);
			holder.parkName = (TextView) convertView
					.findViewById(R.id.park_name);
			holder.parkIntime = (TextView) convertView
					.findViewById(R.id.park_intime);
			holder.parkAmt = (TextView) convertView.findViewById(R.id.park_amt);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();

		final OrderBaseModel model = (OrderBaseModel) getItem(position);
		// The new listener must be installed before setData. Otherwise setChecked on a recycled
		// view would run the old listener and write into the previous row's model. Because of this
		// order, binding can call onChecked when the box state changes, but it writes back the
		// same value.
		holder.state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				model.setCheck(isChecked);
				if (mListener != null) {
					mListener.onChecked();
				}

			}
		});
		setData(holder, model);

		return convertView;
	}

	private void setData(ViewHolder holder, OrderBaseModel model) {

		holder.state.setChecked(model.isCheck());
		holder.parkName.setText(model.getParkName());
		holder.parkAmt.setText("-¥"
				+ Tool.formatMoneyToString(Float.parseFloat(model
						.getTradeAmount())));
		holder.parkIntime.setText(Tool.getDate("" + model.getOrderTime(),
				"yyyy-MM-dd HH:mm:ss"));

	}

	private class ViewHolder {
		private TextView parkName;
		private CheckBox state;
		private TextView parkAmt, parkIntime;
	}

	public interface OnCheckedListener {
		public void onChecked();
	}

}
