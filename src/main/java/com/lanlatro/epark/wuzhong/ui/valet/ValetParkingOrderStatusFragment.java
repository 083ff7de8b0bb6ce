/*
 * Shows the live status of one valet-parking order and drives the next step from whatever status
 * the server reports. The order passed to setUnfinishOrderModel supplies the header (site name,
 * fee, photo) and the order id. Every status query result arrives in mHandler, which replaces the
 * list, redraws the bottom button and title button from the first entry, and then runs the
 * wait-timeout state machine. A second handler fires a re-check five minutes after initData; if no
 * valet has taken the order by then, the user can keep waiting or cancel. Cancelling ends in code
 * 4022, which finishes the host activity.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.ValetParkingOrderStatusAdapter;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.OnTitleModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingOrderStatusModel;
import com.lanlatro.epark.wuzhong.model.ValetParkingUnfinishOrderModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.network.ICEHttpHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 代客泊车 ：订单状态
 */
@SuppressLint("NewApi")
public class ValetParkingOrderStatusFragment extends BaseFragment {
	private ImageView ivPhoto;
	private TextView tvSiteName;
	private TextView tvConsumption;
	
	/**
	 * Order status codes; the server sends each status as a string, which is parsed with
	 * Integer.parseInt and matched against these values.
	 */
	public static final int ORDER_STATUS_ORDERED = 1;//已经预订，还没提交请求 
	public static final int ORDER_STATUS_DISPATCH_ING = 2;//代客幸幸苦苦的接活 
	public static final int ORDER_STATUS_METTING_CAR = 3;//代客要见面 
	public static final int ORDER_STATUS_PARKING_ING = 4;//代客停车 
	public static final int ORDER_STATUS_PARKING_ED = 5;//代客停车完毕 
	public static final int ORDER_STATUS_DROP_OFF_ORDERED = 6;//已经预订取车，还没提交请求 
	public static final int ORDER_STATUS_DROP_OFF_DISPATCH_ING = 7;//代客忙碌的接活 
	public static final int ORDER_STATUS_DROP_OFF_ING = 8;//代客还车
	public static final int ORDER_STATUS_UN_PAY = 9;//未支付 
	public static final int ORDER_STATUS_PAYED = 10;//已支付 
	public static final int ORDER_STATUS_COMMENTED = 11;//已评价
	public static final int ORDER_STATUS_SHARED = 12;//已分享
	public static final int ORDER_STATUS_CANCELED = 13;//已取消
	public static final int ORDER_STATUS_ERROR = 14;//订单状态错误  

	private LinearLayout layoutBottom;
	private TextView tvOperation;
	
	private PullToRefreshScrollView refreshView;
	private ListView lvOrderStatus;
	private ValetParkingOrderStatusAdapter adapter;
	/**
	 * Status entries from the last query; refreshUI, btnClickListener and showCancelDialog read
	 * only element 0 as the current status, while the adapter shows them all.
	 */
	private List<ValetParkingOrderStatusModel> models=new ArrayList<ValetParkingOrderStatusModel>();
	private ValetParkingUnfinishOrderModel unfinishOrderModel;
	
	/**
	 * Must be called before initData and loadOrderStatus run, because both read this model without
	 * a null check.
	 */
	public void setUnfinishOrderModel(ValetParkingUnfinishOrderModel unfinishOrderModel) {
		this.unfinishOrderModel = unfinishOrderModel;
	}
	
	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView=inflater.inflate(R.layout.activity_valet_parking_order_status, container, false);
		initViews(contentView);
		// Set once the view exists so that the base class can treat this fragment as built.
		isVisible=true;
		return contentView;
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-queries on every resume, so returning from pay, comment or call screens shows the
		// newest status.
		loadOrderStatus();
	}

	@Override
	public void onDestroy() {
		// Drops any pending five-minute timeout so it cannot call loadOrderStatus after the
		// fragment is destroyed.
		handler.removeMessages(102);
		super.onDestroy();
	}
	
	private void initViews(View contentView) {
		ivPhoto=(ImageView) contentView.findViewById(R.id.ivPhoto);
		tvSiteName=(TextView) contentView.findViewById(R.id.tvSiteName);
		tvConsumption=(TextView) contentView.findViewById(R.id.tvConsumption);
		
		layoutBottom=(LinearLayout) contentView.findViewById(R.id.layoutBottom);
		tvOperation=(TextView) contentView.findViewById(R.id.tvOperation);
		
		refreshView=(PullToRefreshScrollView) contentView.findViewById(R.id.refresh_view);
		lvOrderStatus=(ListView) contentView.findViewById(R.id.lvOrderStatus);
		
	}
	
	private void initListeners() {
		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				loadOrderStatus();
			}
		});
		
		// Row taps open a detail screen only for the meeting, returning, parked and paid statuses;
		// other statuses do nothing.
		adapter.setInfoInterface(new ValetParkingOrderStatusAdapter.InfoInterface() {
			
			@Override
			public void info(int position) {
				ValetParkingOrderStatusModel model=models.get(position);
				switch (Integer.parseInt(model.getOrderStatus())) {
				case ORDER_STATUS_METTING_CAR:
					Intent intent=new Intent(activity, ValetParkingGetterActivity.class);
					intent.putExtra("cust_id", model.getGetterCustId());
					startActivity(intent);
					break;
				case ORDER_STATUS_DROP_OFF_ING:
					intent=new Intent(activity, ValetParkingGetterActivity.class);
					intent.putExtra("cust_id", model.getReturnerCustId());
					startActivity(intent);
					break;
				case ORDER_STATUS_PARKING_ED:
					intent=new Intent(activity, ValetParkingWhereActivity.class);
					// The parked-location and bill screens get the id of the whole order, not of
					// the tapped row.
					intent.putExtra("order_id", unfinishOrderModel.getId());
					startActivity(intent);
					break;
				case ORDER_STATUS_PAYED:
					intent=new Intent(activity, ValetParkingBillActivity.class);
					intent.putExtra("id", unfinishOrderModel.getId());
					startActivity(intent);
					break;
				}
			}
		});
	}
	
	@Override
	protected void initData() {
		// The adapter must exist before initListeners runs, because initListeners registers the
		// row callback on it.
		adapter=new ValetParkingOrderStatusAdapter(activity, models);
		lvOrderStatus.setAdapter(adapter);
		
		tvSiteName.setText(unfinishOrderModel.getSiteName());
		tvConsumption.setText(unfinishOrderModel.getFeeDesc());
		// A bitmap cached by an earlier download is reused; otherwise a placeholder is shown until
		// getFrontCover's result arrives.
		if(unfinishOrderModel.getPhotoBit()==null){
			ivPhoto.setImageResource(R.drawable.park_img_none1);
			getFrontCover(unfinishOrderModel.getPhotokey(), ivPhoto);
		}else{
			ivPhoto.setImageBitmap(unfinishOrderModel.getPhotoBit());
		}

		//5分钟后检查是否已有代泊员接单
		activity.showPrompt("加载中");
		// 1000*60*5 = 300000 ms, so the re-check arrives five minutes later as message 102 on
		// handler; the prompt shown just above is hidden by the first status reply in
		// showCancelDialog.
		handler.sendEmptyMessageDelayed(102,1000*60*5);
		//初始化点击事件
		initListeners();
	}
	
	/**
	 * 获取停车场车位信息发布者缩略图
	 * @param photokey 图片key
	 */
	private void getFrontCover(String photokey, ImageView imageView) {
		List<ICEParameterModel> parameterModels = new ArrayList<ICEParameterModel>();
		ICEParameterModel parameterModelUrl =new ICEParameterModel("url", photokey);
		ICEParameterModel parameterModelImgView =new ICEParameterModel("view", imageView);
		
		parameterModels.add(parameterModelUrl);
		parameterModels.add(parameterModelImgView);
		
		ICEThreadModel threadModel = new ICEThreadModel(mHandler);
		threadModel.setThreadListener(new ICEThreadModel.ThreadListener() {

			@Override
			public void setRunOperation(List<ICEParameterModel> parameterModels,
					Handler handler) {
				Bitmap bitmap = null;
				ICEParameterModel parameterModelUrl = parameterModels.get(0);
				String urlStr = (String) parameterModelUrl.getValue();
				// Runs off the UI thread; waits up to 5000 ms, and bitmap may stay null on
				// failure.
				bitmap = ICEHttpHelper.executeGetImage(urlStr, 5000);
				
				FrontCover frontCover = new FrontCover();
				frontCover.bit = bitmap;
				
				ICEParameterModel parameterModelImgView = parameterModels.get(1);
				ImageView imgView = (ImageView) parameterModelImgView.getObjValue();
				frontCover.imgView = imgView;
				// Caches the result, even when it is null, on the order model so a later initData
				// can skip the download.
				unfinishOrderModel.setPhotoBit(bitmap);
				Message msgBitmap = new Message();
				msgBitmap.what = 10111;
				msgBitmap.obj = frontCover;
				// The image is applied on the handler's thread in case 10111, because views must
				// not be touched from this worker.
				handler.sendMessage(msgBitmap);
			}
		});

		threadModel.startICEThread(parameterModels);
	}
	/**
	 * Carries the downloaded bitmap and its target view together in one Message.obj.
	 */
	public class FrontCover {

		Bitmap bit;
		ImageView imgView;

	}

	private void loadOrderStatus() {
		// The reply comes back to mHandler as 4016 on success, or as 0, 1 or 2 on failure.
		UserAssetsFunction.queryOrderStatus(unfinishOrderModel.getId(), mHandler);
	}


	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message code after the customer's pick-up request from takingCar succeeds; the
			// status is reloaded to show the new state.
			case 4023://取车
				Toast.makeText(activity, "消息发送成功", Toast.LENGTH_SHORT).show();
				loadOrderStatus(); 
				break;
			case 4016://查询订单状态
				refreshView.onRefreshComplete();
				models.clear();
				// Replaces the list instead of appending, so repeated refreshes never duplicate
				// entries.
				models.addAll((List<ValetParkingOrderStatusModel>) msg.obj);
				adapter.notifyDataSetChanged();
				refreshUI();
				// Must run after the list is refilled, because the timeout logic decides from
				// models.size().
				showCancelDialog();
				break;
			case 4022:
				activity.hidePrompt();
				Toast.makeText(activity, "成功取消订单", Toast.LENGTH_SHORT).show();
				activity.finish();
				break;
			case 10111:
				// The bitmap is applied only when the download produced one; a failed download
				// keeps the placeholder.
				FrontCover frontCover = (ValetParkingOrderStatusFragment.FrontCover) msg.obj;
				if (frontCover.bit != null) {
					frontCover.imgView.setImageBitmap(frontCover.bit);
				}
				break;
			// Codes 2, 1 and 0 are timeout, a server message carried in msg.obj, and a generic
			// service error; each code stops the pull-to-refresh spinner.
			case 2:
				refreshView.onRefreshComplete();
				Toast.makeText(activity, "网络超时", Toast.LENGTH_SHORT).show();
				activity.hidePrompt();
				break;
			case 1:
				activity.hidePrompt();
				refreshView.onRefreshComplete();
				String info=(String)msg.obj;
				Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
				break;
			case 0:
				activity.hidePrompt();
				refreshView.onRefreshComplete();
				Toast.makeText(activity, getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT)
						.show();
				break;
				
			default:
				break;
			}
		}
	};

	private View.OnClickListener btnClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// Acts on the current status in entry 0; with an empty list this get would throw, but
			// the button is only wired after refreshUI has seen at least one entry.
			ValetParkingOrderStatusModel model=models.get(0);
			switch (Integer.parseInt(model.getOrderStatus())) {
			case ORDER_STATUS_METTING_CAR:
				//要见面
				contactParker(model.getGetterPhone());
				break;
				
			case ORDER_STATUS_PARKING_ED:
			case ORDER_STATUS_PARKING_ING:
				//停车 or 停车完毕
				takingCar();
				break;
			case ORDER_STATUS_UN_PAY:
				//去支付
				Intent intent=new Intent(activity,ValetParkingPayActivity.class);
				intent.putExtra("id", unfinishOrderModel.getId());
				startActivity(intent);
				break;
			case ORDER_STATUS_PAYED:
				//去评价
				intent=new Intent(activity, ValetParkingSiteCommentReleaseActivity.class);
				intent.putExtra("order_id", unfinishOrderModel.getId());
				startActivity(intent);
				break;
			case ORDER_STATUS_DROP_OFF_ING:
				//代客还车
				contactParker(model.getReturnerPhone());
				break;
				
			default:
				break;
			}
		}
	};
	
	private View.OnClickListener cacelOrderClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the negative button is wired; it sends the cancel request, whose success
			// arrives as 4022.
			new ValetParkingCancelDialog(activity).builder().setNegativeButton(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.showPrompt("加载中...");
					UserAssetsFunction.insertParkStatus(unfinishOrderModel.getId(), "11", mHandler);
				}
			}).show();
		}
	};

	/**
	 * 当前刷新Fragment是否显示进Title的取消订单按钮
	 */
	private boolean titleshow;

	/**
	 * 在BaseActivity中显示取消订单，取消订单ClickListener
	 */
	private void postEventTitleFun(){
		titleshow=true;
		postEventTitleFun("取消订单",0,cacelOrderClickListener);
	}

	private void postEventTitleFunHide(){
		titleshow=false;
		postEventTitleFun("",0,null);
	}
	private void postEventTitleFun(Object data,Object type,View.OnClickListener onClickListener){
		// Event type 1 carries an OnTitleModel through EventBus; the host activity is expected to
		// use it to set or clear its title button.
		EventBus.getDefault().post(new AllEvents(1,new OnTitleModel(data,type,onClickListener)));
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Log.d("jsm","jsm setUserVisibleHint isVisibleToUser = "+isVisibleToUser);
	}

	@Override
	protected void onInitedVisible() {
		super.onInitedVisible();
		// When the fragment becomes visible again, the last title state is re-posted so the host
		// title matches this order.
		if (titleshow){
			postEventTitleFun();
		}else {
			postEventTitleFunHide();
		}
	}

	/**
	 * 根据状态更新ui
	 */
	private void refreshUI(){
		// An empty reply leaves the previous UI untouched.
		if(models.size()<=0){
			return;
		}

		// Example: status "5" (parked) shows "我要取车" and hides the title cancel button, while "1"
		// or "2" hide the bottom bar and show cancel.
		switch (Integer.parseInt(models.get(0).getOrderStatus())) {
		case ORDER_STATUS_ORDERED:
			layoutBottom.setVisibility(View.GONE);
			postEventTitleFun();
			break;
		case ORDER_STATUS_DISPATCH_ING:
			layoutBottom.setVisibility(View.GONE);
			postEventTitleFun();
			break;
		case ORDER_STATUS_METTING_CAR:
			layoutBottom.setVisibility(View.VISIBLE);
			tvOperation.setText("联系代泊员");
			tvOperation.setOnClickListener(btnClickListener);
			postEventTitleFun();
			break;
		case ORDER_STATUS_PARKING_ING:
		case ORDER_STATUS_PARKING_ED:
			layoutBottom.setVisibility(View.VISIBLE);
			tvOperation.setText("我要取车");
			tvOperation.setOnClickListener(btnClickListener);
			postEventTitleFunHide();
			break;
		case ORDER_STATUS_DROP_OFF_ORDERED:
		case ORDER_STATUS_DROP_OFF_DISPATCH_ING:
		case ORDER_STATUS_COMMENTED:
			layoutBottom.setVisibility(View.GONE);
			postEventTitleFunHide();
			break;
		case ORDER_STATUS_DROP_OFF_ING:
			layoutBottom.setVisibility(View.VISIBLE);
			tvOperation.setText("联系代泊员");
			tvOperation.setOnClickListener(btnClickListener);
			postEventTitleFunHide();
			break;
		case ORDER_STATUS_UN_PAY:
			layoutBottom.setVisibility(View.VISIBLE);
			tvOperation.setText("去支付");
			tvOperation.setOnClickListener(btnClickListener);
			postEventTitleFunHide();
			break;
		case ORDER_STATUS_PAYED:
			layoutBottom.setVisibility(View.VISIBLE);
			tvOperation.setText("评价");
			tvOperation.setOnClickListener(btnClickListener);
			postEventTitleFunHide();
			break;
		case ORDER_STATUS_CANCELED:
			layoutBottom.setVisibility(View.GONE);
			postEventTitleFunHide();
			break;

		// Statuses 12, 14 and any unknown value leave the current UI as it was.
		default:

			break;
		}
	}
	
	/**
	 * 联系代泊员
	 */
	private void contactParker(final String phone){
		// Asks before dialling; the call itself goes through the host BaseActivity.
		new AlertDialog(activity).builder()
		.setTitle("联系代泊员")
		.setMsg("确定拨打："+phone)
		.setPositiveButton("呼叫", new View.OnClickListener() {
			public void onClick(View v) {
				((BaseActivity)getActivity()).callPhone(phone);
			}
		}).setNegativeButton("取消", new View.OnClickListener() {
			public void onClick(View v) {
			}
		}).show();
	}
	
	/**
	 * 客户要取车
	 */
	private void takingCar(){
		new AlertDialog(activity).builder()
		.setMsg("您要取车吗？")
		.setPositiveButton("取车", new View.OnClickListener() {
			public void onClick(View v) {
				activity.showPrompt("加载中...");
				// Success comes back as 4023, which reloads the status.
				UserAssetsFunction.takingCarbyCust(unfinishOrderModel.getId(), mHandler);
			}
		}).setNegativeButton("取消", new View.OnClickListener() {
			public void onClick(View v) {
			}
		}).show();
	}

	/**
	 * 0为已有代泊员接单，1为等待接单，2为等待超时后检查，3为客户取消订单
	 */
	private int cancelFlag = 1;

	@Override
	public void onEventMainThread(AllEvents msg) {

	}
	/**
	 * 根据接单情况处理等待超时提示
	 */
	private void showCancelDialog(){

		if (activity==null || activity.isFinishing()){
			return;
		}
		// cancelFlag 1 is the normal state: it hides the loading prompt and, once more than one
		// status entry exists (treated here as a valet having accepted), stops the timer for good
		// by moving to 0.
		if (cancelFlag==1){
			activity.hidePrompt();
			if (models.size()>1){
				cancelFlag = 0;
				handler.removeMessages(102);
			}
		}else if (cancelFlag==2){
			activity.hidePrompt();
			if (models.size()>1){
				cancelFlag = 0;
				handler.removeMessages(102);
			}else {
				// Goes back to 1 before the dialog so the next timer tick starts a fresh cycle;
				// "继续等待" and dismissing the dialog each schedule that tick again five minutes
				// ahead.
				cancelFlag = 1;
				handler.removeMessages(102);
				new AlertDialog(activity).builder()
						.setTitle("提示")
						.setMsg("代泊员都在繁忙工作，请继续等待或取消订单")
						.setPositiveButton("继续等待", new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								handler.sendEmptyMessageDelayed(102,1000*60*5);
							}
						}).setNegativeButton("取消订单", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Cancelling first re-queries the status so the flag-3 branch can see
						// whether a valet accepted at the last moment.
						cancelFlag = 3;
						loadOrderStatus();
					}
				}).setCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						handler.sendEmptyMessageDelayed(102,1000*60*5);
					}
				}).show();
			}
		}else if (cancelFlag == 3){
			// Flag 3 cancels only if still unaccepted; the cancel request sends status "11" and
			// its success (4022) finishes the activity.
			if (models.size()>1){
				cancelFlag = 0;
				handler.removeMessages(102);
			}else {
				activity.showPrompt("加载中...");
				UserAssetsFunction.insertParkStatus(unfinishOrderModel.getId(), "11", mHandler);
			}
		} else {
			activity.hidePrompt();
		}
	}

	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The five-minute tick moves the state to 2 and reloads, and showCancelDialog handles
			// the result.
			if (msg.what == 102){
				cancelFlag = 2;
				loadOrderStatus();
			}
		}
	};
}
