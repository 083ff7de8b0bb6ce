/*
 * Renders BaseParkModel items as park rows showing a photo, name, address, a free-over-total space
 * count and a type icon. obtainView inflates list_park_community and stores a CommunityViewHolder
 * in the tag only for a fresh row. setViewData then fills that holder from the item at the given
 * position, and findView does the one-time view lookups. The datas list and the image options are
 * inherited rather than declared here.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.BaseParkModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommunityAdapter extends SuperBaseAdapter<BaseParkModel> {
	public CommunityAdapter(List<BaseParkModel> datas) {
		this.datas = datas;
	}

	public CommunityAdapter() {
		
	}

	@Override
	protected View obtainView(int i, View baseView, ViewGroup viewGroup) {
		if (null == baseView) {
			// Passing the parent with attachToRoot false applies the parent's layout params but
			// leaves attaching the row to the list.
			baseView = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.list_park_community, viewGroup, false);
			CommunityViewHolder partCarDetailViewHolder = new CommunityViewHolder();
			findView(partCarDetailViewHolder, baseView);
			baseView.setTag(partCarDetailViewHolder);
		}
		// Runs for new and recycled rows alike, so every field is rewritten each time.
		setViewData((ViewHolder) baseView.getTag(), i);
		return baseView;
	}

	private void setViewData(ViewHolder viewHolder, int position) {
		CommunityViewHolder holder = (CommunityViewHolder) viewHolder;
		// Each item must actually be a ParkModel, or this cast throws a ClassCastException.
		ParkModel model = (ParkModel) datas.get(position);


		String photokey = model.getPhotokey();
		ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(photokey), holder.icon, options);

		holder.desc.setText(model.getName());
		holder.address.setText("地址: " + model.getAddress());
		// A free count of -1 is shown as a dash.
		String free = model.getFree_num() == -1 ? "-" : model.getFree_num()+"";
		// For 12 free spaces out of 50 the text reads 12/50, with 12 in the color
		// Tool.getParkSpacesColor picks and /50 in gray.
		holder.numSpaces.setText(Html.fromHtml("<font color=\"" + Tool.getParkSpacesColor(model.getFree_num(), model.getCapacity_num()) + "\">" + free + "</font>" +
				"<font color=\"#999999\">/" + model.getCapacity_num() + "</font>"));

		int showTypeResource = Tool.getShowTypeResource(model.getPtype(), model.getSubtype(), model.getFree_num(), model.getCapacity_num());
		holder.numSpaceImg.setBackgroundResource(showTypeResource);
		// The count's background follows the type icon: the surplus icon gets the matching surplus
		// background, and every other icon gets icon_map_kong.
		if (R.drawable.icon_map_surplus_img == showTypeResource) {
			holder.numSpaces.setBackgroundResource(R.drawable.icon_map_surplus);
		} else {
			holder.numSpaces.setBackgroundResource(R.drawable.icon_map_kong);
		}
	}

	private void findView(ViewHolder viewHolder, View view) {
		CommunityViewHolder holder = (CommunityViewHolder) viewHolder;
		holder.icon = (SelectableRoundedImageView) view
				.findViewById(R.id.imgParkPhoto);
		holder.desc = (TextView) view.findViewById(R.id.txtName);
		holder.numSpaces = (TextView) view.findViewById(R.id.txtParkSpaces);
		holder.address = (TextView) view.findViewById(R.id.txtAddress);
		holder.numSpaceImg = (ImageView) view.findViewById(R.id.imgParkIcon);
	}

	private class CommunityViewHolder extends ViewHolder {
		private TextView numSpaces;
		private TextView address;
		private ImageView numSpaceImg;
	}
}
