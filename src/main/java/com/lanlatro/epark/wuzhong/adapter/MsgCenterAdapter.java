/*
 * Binds a list of MsgModel items into list rows that show a name, a detail line and an image. When
 * a row's model has no cached bitmap, the row gets a placeholder and a background download starts
 * through ICEThreadModel. The worker wraps the result in a FrontCover and posts it to mHandler.
 * The handler stores the bitmap on the model, and sets it on the ImageView only if that view's tag
 * still points to the same model. That tag check matters because the ListView recycles row views,
 * so a download can finish after its view has been reused for another row.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.MsgModel;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.network.ICEHttpHelper;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterAdapter extends BaseAdapter{
	
    private List<MsgModel> msgList;
    
    private Context context;

	public MsgCenterAdapter(Context context){
		this.context = context;
	}
	
	public MsgCenterAdapter(List<MsgModel> msgList,Context context){
		this.msgList = msgList;
		this.context = context;
	}
	
	/**
	 * Replaces the backing list with the given reference and redraws. A null list makes getCount
	 * return 0.
	 */
	public void setParks(List<MsgModel> msgList){
		this.msgList = msgList;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return msgList==null?0:msgList.size();
	}

	@Override
	public Object getItem(int position) {
		return msgList!=null?msgList.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_center, null);
			holder = new ViewHolder();
			holder.mParkIconIV = (ImageView) convertView.findViewById(R.id.msg_icon_iv);
			holder.mParkNameTV = (TextView) convertView.findViewById(R.id.msg_name_tv);
			holder.mParkAddrTV = (TextView) convertView.findViewById(R.id.msg_detail_tv);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		MsgModel msg = msgList.get(position);
		
		holder.mParkNameTV.setText(msg.getMsgName());
		holder.mParkAddrTV.setText(msg.getMsgDetail());
		// The image view is tagged with the model now shown, so mHandler can ignore a bitmap that
		// arrives after this view was rebound to a different row.
		holder.mParkIconIV.setTag(msg);
		// The placeholder is set first so a recycled view never keeps the previous row's picture
		// while the download runs. While the bitmap stays null, each bind of this row starts
		// another download.
		if(msg.getPhotoBit()==null){
			holder.mParkIconIV.setImageResource(R.drawable.icon_park_photo);
			getFrontCover(position,msg.getPhotoPath(),holder.mParkIconIV);
		}else{
			holder.mParkIconIV.setImageBitmap(msg.getPhotoBit());
		}
		
		
		return convertView;
	}

    class ViewHolder{
    	ImageView mParkIconIV;
    	TextView mParkNameTV;
    	TextView mParkAddrTV;
    }
	
	/**
	 * 异步下载封面图片并缓存到消息对象
	 * */
	private void getFrontCover(final int pos,final String url,final ImageView photoIv) {
		
		// The worker reads these parameters back by index: 0 is the position, 1 the URL and 2 the
		// ImageView. Keep this order when adding entries.
		List<ICEParameterModel> mParamModelList = new ArrayList<ICEParameterModel>();
		ICEParameterModel paramModel1 = new ICEParameterModel("position", pos+"");
		ICEParameterModel paramModel2 = new ICEParameterModel("url", url);
		ICEParameterModel paramModel3 = new ICEParameterModel("view", photoIv);
		mParamModelList.add(paramModel1);
		mParamModelList.add(paramModel2);
		mParamModelList.add(paramModel3);

		ICEThreadModel mThreadModel = new ICEThreadModel(mHandler);
		// The model is captured when the download starts, so the result is stored on the model
		// that was at pos at that moment, even if the list is replaced later.
		final MsgModel model = msgList.get(pos);

		mThreadModel
				.setThreadListener(new ICEThreadModel.ThreadListener() {
					@Override
					public void setRunOperation(List<ICEParameterModel> mParamModelList,
							Handler handler) {

						String url = mParamModelList.get(1).getValue();
						
						Bitmap bit = ICEHttpHelper.executeGetImage(url, 5000);
						
						FrontCover f = new FrontCover();
						f.bit = bit;
						f.imgView = (ImageView)mParamModelList.get(2).getObjValue();
						f.model = model;
						
						// The handler stores the bitmap on the model, so the next
						// getView shows it directly.

						Message msg = new Message();
						msg.what = 0;
						msg.obj = f;
						handler.sendMessage(msg);
					}
				});

		mThreadModel.startICEThread(mParamModelList);

	}

	public class FrontCover {		
		Bitmap bit;
		ImageView imgView;
		MsgModel model;
	}
	
	/**
	 * A Handler built with no arguments uses the looper of the thread that constructs the adapter,
	 * so the ImageView updates in handleMessage run on that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				FrontCover f = (FrontCover)msg.obj;
				// The bitmap is stored even when it is null, so a failed download leaves the model
				// without a photo and the next getView tries again.
				f.model.setPhotoBit(f.bit);
				// Identity comparison with the tag set in getView. If the view now shows another
				// model, only the model is updated.
				if(f.bit!=null && f.imgView.getTag()==f.model){		
					f.imgView.setImageBitmap(f.bit);
				}
				break;

			default:
				break;
			}
		};
	};
	
}
