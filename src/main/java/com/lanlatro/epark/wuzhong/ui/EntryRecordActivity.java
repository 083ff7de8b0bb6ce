/*
 * Shows the signed-in user's current in-lot records in a list and handles the actions the list
 * adapter reports back through its listener methods. Records from
 * UserAssetsFunction.queryEntryRecord replace the cars field, which the adapter and the order
 * actions both index by position. Successful cancels, feedback submissions and event 4 each lead
 * to a reload, either directly or once the tips dialog is confirmed. Wrong-record feedback reports
 * back through mHandler's message codes, while can't-park feedback goes through NoParkingFragment,
 * which calls back into onDismiss. The two tips dialogs are built once and reused, so their
 * buttons read fields (isRefresh, car) that are set just before each show.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.navi.model.NaviLatLng;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.EntryRecordAdapter;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.navigation.AmapNavigationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.EntryRecordCarModel;
import com.lanlatro.epark.wuzhong.model.NoParkingBaseModel;
import com.lanlatro.epark.wuzhong.model.Result83601049;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.shareparking.NoParkingFragment;
import com.lanlatro.epark.wuzhong.ui.shareparking.ViewPagerActivity;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICEPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 在场记录页面
 */

public class EntryRecordActivity  extends BaseActivity implements EntryRecordAdapter.OnErrorInfoBtnClickListener,
        NoParkingFragment.OnDismisListener{
	protected static final String TAG = "EntryRecordActivity";
	/**
	 * Starts empty so the adapter built in initView has a list; each successful query replaces it
	 * with the returned list.
	 */
	private List<EntryRecordCarModel> cars=new ArrayList<EntryRecordCarModel>();
	private EntryRecordAdapter recordsAdapter;
	private ListView lvEntryRecord;
	private TextView tvEntryRecordTip;
	private TextView tvEntryRecordNoBindedCar;
	private BaseTitle title;
	private RelativeLayout rltNoNet;
	private TextView mTitle;
	private TextView mContent;
	private Dialog dialog2;
	private boolean isRefresh;
	private Dialog dialog4;
	private String mBalance;
	/**
	 * Row whose error button was tapped last; showProblemDialog's sheet items read it later, at
	 * click time, so it must be set before that sheet opens.
	 */
	private int mClickPosition=-1;
    private LinearLayout mListContainer;
	/**
	 * Set when a feedback submission succeeds (code 4042) so the next successful reload shows the
	 * thanks dialog; cleared once that dialog is shown.
	 */
	private  boolean isSendError=false;

	/**
	 * Receives the results of SubmitParkingProblem, which is given this handler in
	 * showProblemDialog; each branch first hides the loading prompt that showProblemDialog opened.
	 */
	private Handler mHandler=new Handler(){

		public void handleMessage(Message msg) {
			switch (msg.what) {

				// Code 0 means a service error: show the no-network panel and a generic error
				// toast.
				case 0:
					hidePrompt();
                    rltNoNet.setVisibility(View.VISIBLE);
					Toast.makeText(EntryRecordActivity.this, MyApplication.getContext().getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
					break;
				// Code 2 shows the no-network panel without a toast.
				case 2:
					hidePrompt();
                    rltNoNet.setVisibility(View.VISIBLE);
					break;
				// Code 1 carries a message string in obj, shown as a toast next to the
				// no-bound-car tip.
				case 1:
					hidePrompt();
					String info=(String) msg.obj;
					tvEntryRecordNoBindedCar.setVisibility(View.VISIBLE);
					Toast.makeText(EntryRecordActivity.this, info, Toast.LENGTH_SHORT).show();
					break;

				// Feedback was accepted: reload the list, and the reload's callback shows the
				// thanks dialog because of this flag.
				case 4042:
					isSendError=true;
					getLatestEntryRecord();

					break;
			}
		};
	};



	/**
	 * 获取最新的在场记录
	 */
	private void getLatestEntryRecord() {
		// With no logged-in user nothing is requested and the current list and views stay as they
		// are.
		if(Cache.getUser()==null){
			return;
		}
		showPrompt(getString(R.string.common_loading));
		UserAssetsFunction.queryEntryRecord(this, Cache.getUser().getMemberId(),  new RequestCallback() {
			@Override
			public void onResult(boolean success, Object obj, int error) {
				hidePrompt();
				// On failure only the prompt is hidden; the old list stays visible.
				if(success){
					cars = (List<EntryRecordCarModel>) obj;
					// An empty result shows the "no records" tip and hides the list container;
					// otherwise the list is shown and the adapter gets the new list.
					if(cars.size()==0){
						tvEntryRecordTip.setVisibility(View.VISIBLE);
                        mListContainer.setVisibility(View.GONE);
						tvEntryRecordNoBindedCar.setVisibility(View.GONE);
					}else{
						tvEntryRecordTip.setVisibility(View.GONE);
                        mListContainer.setVisibility(View.VISIBLE);
						tvEntryRecordNoBindedCar.setVisibility(View.GONE);
						recordsAdapter.setData(cars);
						recordsAdapter.notifyDataSetChanged();
						//这里判断，用户点击反馈后要弹一个提示dialog
						if(isSendError){
							String content = getResources().getString(R.string.entry_record_dialog2_tips);
							showTipsDialog(getString(R.string.thanks_for_feedback), content, false);
							isSendError=false;
						}

					}
				}
			}
		});
	}


	private void findviews() {
		title.setInitialization();
		title.getTxtTitle().setText(getString(R.string.come_in_record));
		// The balance passed by the caller goes into the adapter's static field, so it is shared
		// by every EntryRecordAdapter; an empty or missing extra leaves the old value.
		mBalance = getIntent().getStringExtra("Balance");
		if(!TextUtils.isEmpty(mBalance)){
			EntryRecordAdapter.mBalance=mBalance;
		}
		lvEntryRecord = (ListView) findViewById(R.id.lvEntryRecord);
		tvEntryRecordTip = (TextView) findViewById(R.id.tvEntryRecordTip);
		tvEntryRecordNoBindedCar = (TextView) findViewById(R.id.tvEntryRecordNoBindedCar);
        rltNoNet = (RelativeLayout) findViewById(R.id.rltNoNet);
        mListContainer = (LinearLayout) findViewById(R.id.list_container);
	}
	
	private void showTipsDialog(String title,String meg,final boolean isRefres){
			// Built once on first use; later calls only swap title, text and the refresh flag.
			if(dialog2==null){
				dialog2=new Dialog(this);
				LayoutInflater inflater=LayoutInflater.from(this);
				dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog2.getWindow().setBackgroundDrawable(new BitmapDrawable());
				View layout=inflater.inflate(R.layout.entry_record_dialog2, null);
				mTitle = (TextView) layout.findViewById(R.id.tvTitle);
				mContent = (TextView) layout.findViewById(R.id.tvContent);
				dialog2.setContentView(layout);
				layout.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						dialog2.dismiss();
						if(isRefresh){
							getLatestEntryRecord();
						}
					}
				});
			}
			// 对话框只创建一次，每次显示时更新确认后是否刷新
			isRefresh=isRefres;
			mTitle.setText(title);
			mContent.setText(meg);
			dialog2.show();
		}
	
	private EntryRecordCarModel car;
	private void showTipsDialog4(int position){
		// Stored in a field because the confirm listener is created once and must cancel the order
		// of the row chosen by the latest call.
		car=null;
		if(cars!=null&&!cars.isEmpty()){
			car=cars.get(position);
		}
		if(dialog4==null){
			dialog4=new Dialog(this);
			LayoutInflater inflater=LayoutInflater.from(this);
			dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog4.getWindow().setBackgroundDrawable(new BitmapDrawable());
			View layout=inflater.inflate(R.layout.entry_record_dialog4, null);
			dialog4.setContentView(layout);
			layout.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// If there was no record to cancel, the confirm button does nothing and the
					// dialog stays open.
					if(car!=null){
					 ShortShareFunction.SetShareSeatParkingOrderCancel(EntryRecordActivity.this, car.getOrderid(), new RequestCallback() {
							
							@Override
							public void onResult(boolean success, Object obj, int error) {
								 // The dialog closes only when the cancel request answers; success
								 // reloads the list, failure shows the text carried in obj.
								 dialog4.dismiss();
								if(success){
									Toast.makeText(EntryRecordActivity.this, "已取消订单!", Toast.LENGTH_SHORT).show();
									getLatestEntryRecord();
								}else{
									Toast.makeText(EntryRecordActivity.this, obj.toString(), Toast.LENGTH_SHORT).show();
								}
							}
						} );
					}
				}
			});
			layout.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog4.dismiss();
				}
			});
		}
		dialog4.show();
	}
	
	@Override
	public void onBtnClick(int position) {
		mClickPosition=position;
		//1.根据返回记录判断是否已经反馈过，如果反馈过这里就不用再请求接口了
        String flag = recordsAdapter.getItem(position).getProblem_flag();
        int problem_flag;
        if (!TextUtils.isEmpty(flag)) {
            problem_flag = Integer.parseInt(flag);
        } else {
            problem_flag = 0;
        }

		if(problem_flag>0){
			showTipsDialog(getString(R.string.info_tips),getString(R.string.already_feedback_tips), false);
		}else{
			showProblemDialog();
		}
	}

    private PopupWindow window ;
    @SuppressLint("NewApi")
    private void showWindow(View parent) {
        // Any open guide popup is closed before a new full-screen one replaces it.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }

        WindowManager wm = getWindowManager();
        Display d = wm.getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        window = new PopupWindow(width, height);
        window.setFocusable(true);
        window.setTouchable(true);

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.entry_record_guide_page,null);
        View know_btn = (View) view.findViewById(R.id.i_know_btn);
        know_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setContentView(view);
        window.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void showPopWindow(View parent){
        // The guide overlay appears only the first time this is called on the device.
        if(isFirst()){
            showWindow(parent);
        }
    }

    /**
     * First call finds no stored value (-1) under the TAG key, saves 1 and returns true; every
     * later call reads 1 and returns false.
     */
    private boolean isFirst(){
        ICEPreferences SP = new ICEPreferences();
        int is_first = SP.getData(TAG, -1);
        if(is_first == -1){
            SP.setData(TAG, 1);
            SP.saveData();
            return true;
        }else {
            return false;
        }
    }


	@Override
	public void onChargeDetailClick(int position) {
		EntryRecordCarModel model=recordsAdapter.getItem(position);
		showTipsDialog(getString(R.string.bill_detail),model.getFeedesc(),false);
	}

	/**
	 * Labels for the problem sheet rows: 0 and 1 have their own text, any other index falls back
	 * to "other problem".
	 */
	private String getProblemByType(int type){
		String result;
		if(type==0){
			result=getString(R.string.is_not_my_car);
		}else if(type==1){
			result=getString(R.string.already_go);
		}else{
			result=getString(R.string.other_problem);
		}
		return result;
	}
	
	
	/**
	 * 显示遇到问题的对话框
	 */
	private void showProblemDialog() {
		// Three rows, matching the three labels of getProblemByType; the tapped row's which value
		// is sent as the problem type text, e.g. 1 becomes "1".
		int len=3;
		ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
		sheetDialog.builder().setTitle(getString(R.string.info_error)).setCancelable(true)
						.setCanceledOnTouchOutside(true);
		for (int i = 0; i < len; i++) {
			int index = i;
			String type=getProblemByType(index);
			sheetDialog.addSheetItem(type,
					ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {

						    //2.提交进出场问题接口
							EntryRecordCarModel model=recordsAdapter.getItem(mClickPosition);
							String id=model.getId();
							String custId=model.getCust_id();
							UserAssetsFunction obj=new UserAssetsFunction();
							obj.SubmitParkingProblem(id,which+"", custId, mHandler);
							showPrompt("");
						}
					});
		}
		sheetDialog.show();
	}
	
	/**
	 * Labels for the four can't-park rows; an index outside 0–3 returns null.
	 */
	private String getCanNotParkingType(int type){
		String result =null ;
		switch (type) {
		case 0:
			result="车位被占";
			break;
		case 1:
			result="未找到此车位";
			break;
		case 2:
			result="联系客服";
			break;
		case 3:
			result="其它原因";
			break;

		}
		return result;
	}
	
	private EntryRecordCarModel model;
	private void showCanNotParkingDialog(int position) {
		// Kept in a field so the sheet items, created here but run later, read the record chosen
		// by the latest call.
		model=null;
		model=recordsAdapter.getItem(position);
		int len=4;
		ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
		sheetDialog.builder().setTitle(getString(R.string.can_not_parking)).setCancelable(true)
						.setCanceledOnTouchOutside(true);
		for (int i = 0; i < len; i++) {
			int index = i;
			String type=getCanNotParkingType(index);
			sheetDialog.addSheetItem(type, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(int which) {
							// A which value of 3 opens the dialer; any other value opens
							// NoParkingFragment tagged with the label one index lower, e.g. 2
							// gives the tag of label 1.
							if(which==3){
								Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"400-0000-000"));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
							}else{
								NoParkingFragment noParkingFragment = new NoParkingFragment();
		                        noParkingFragment.show(getFragmentManager(), getCanNotParkingType(which - 1));
		                        NoParkingBaseModel noParkingBaseModel=new NoParkingBaseModel();
		                        // The fragment gets the record id, park name and park code, and
		                        // reports back through onDismiss because this activity is set as
		                        // its listener.
		                        noParkingBaseModel.setId(model.getId());
		                        noParkingBaseModel.setPark_name(model.getParkname());
		                        noParkingBaseModel.setPark_code(model.getPark_code());
		                        noParkingFragment.setModel(noParkingBaseModel);
		                        noParkingFragment.setmListener(EntryRecordActivity.this);
							}
						}
					});
		}
		sheetDialog.show();
	}
	
	@Override
	public void onEventMainThread(AllEvents event) {
		switch (event.what) {
		// Event 4 reloads the records.
		case 4:
			getLatestEntryRecord();
			break;
			// Event 9 carries the new balance text after a top-up; it replaces the adapter's
			// shared balance and redraws the rows.
			case 9:
                //用户充值成功之后返回余额刷新显示
                String console=(String) event.obj;
                EntryRecordAdapter.mBalance=console;
                recordsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setContentView() {
		// The title bar is created before the layout is set; findviews later calls
		// setInitialization on it.
		title = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_entry_record);
		// Registers the no-network layout as a popup layout of the base activity.
		getLayoutPopupIds().add(R.layout.please_no_net);
	}

	@Override
	protected void initView() {
		findviews();
		// The request is started before the adapter exists, while its success callback calls
		// recordsAdapter; it relies on that callback running after initView has finished.
		getLatestEntryRecord();
		recordsAdapter = new EntryRecordAdapter(this,cars);
		recordsAdapter.setmListener(this);
		lvEntryRecord.setAdapter(recordsAdapter);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	@Override
	public void onDismiss(String reason, String feedesc, String custid,
                          String card_id, String ordercode, String aboardtime, String empcode, String feetyp, String feediffmoney, String parkInfo, NoParkingBaseModel model) {
		if(Cache.getUser()==null){
			return;
		}
		// Sends the can't-park report from NoParkingFragment with the user's email and phone, the
		// current time as year-month-day-hour-minute-second, and the record id from the model.
		showPrompt("正在加载...");
		ShortShareFunction.SysAddSuggest(EntryRecordActivity.this, ordercode, feetyp, Cache.getUser().getMemberEmail(), Cache.getUser().getPhone(), "", "", "", "", Tool.formatToYMDHMS(new Date(System.currentTimeMillis())),
                feediffmoney, parkInfo, model.getId(), "20", aboardtime, new RequestCallback() {

            @Override
            public void onResult(boolean success, Object obj, int error) {
                hidePrompt();
                if (success) {
                    List<String> list = (List<String>) obj;
                    // A successful reply with an empty or null list still counts as a failed
                    // report.
                    if (list == null || list.size() == 0) {
                        Toast.makeText(EntryRecordActivity.this, "反馈失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    } else {
						String content = getResources().getString(R.string.entry_record_dialog2_tips);
						// Passing true makes confirming the thanks dialog reload the list.
						showTipsDialog(getString(R.string.thanks_for_feedback), content, true);

                    }
                } else {
                    Toast.makeText(EntryRecordActivity.this, obj.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });


	}

	@Override
	public void orderBtnClick(int position, int type) {
		EntryRecordCarModel model=null;
		// Model stays null when there are no records, which makes types 0 and 1 do nothing.
		if(cars!=null&&!cars.isEmpty()){
			model=cars.get(position);
		}
		// Type 0 shows the park floor plan, 1 starts navigation, 2 asks to cancel the order, 3
		// opens the can't-park sheet.
		switch (type) {
		case 0:
			if(model!=null){
				showPrompt("");
                ShortShareFunction.GetParkFloorPlan(this, model.getPark_code(), new RequestCallback() {

                    @Override
                    public void onResult(boolean success, Object obj, int error) {
                        hidePrompt();
                        if (success) {
                            List<Result83601049> list = (List<Result83601049>) obj;
                            ArrayList<String> urls = new ArrayList<String>();
                            // Entries with an empty URL are skipped, and the viewer opens on the
                            // first remaining picture.
                            for (Result83601049 picture : list) {
                                if (!TextUtils.isEmpty(picture.getUrl())) {
                                    urls.add(picture.getUrl());
                                }
                            }
                            startActivity(new Intent(EntryRecordActivity.this, ViewPagerActivity.class)
                                    .putExtra("photos_index", 0)
                                    .putStringArrayListExtra("photos", urls));
                        } else {
                            Toast.makeText(EntryRecordActivity.this, "获取认证信息失败", Toast.LENGTH_SHORT).show();
                        }


                    }


                });
			}
			break;
		case 1:
			if(model!=null){
				LocationFunction locationFunction=LocationFunction.getInstance();
				AmapNavigationFunction amapNavigationFunction=AmapNavigationFunction.getInstance();
				// Without a current location, navigation is skipped with no message.
				if(locationFunction.getLocation()==null){
					break;
				}
				NaviLatLng naviFrom=new NaviLatLng(locationFunction.getLocation().getLatitude(), locationFunction.getLocation().getLongitude());
				NaviLatLng naviEnd =null;
				try {
					// Coordinates are stored as integer text in millionths of a degree, e.g.
					// "31300000" / 1000000 gives 31.3; text that does not parse leaves naviEnd
					// null, so no navigation starts.
					float lat = ((float)Integer.parseInt(model.getLat())) / 1000000;
					float lng = ((float)Integer.parseInt(model.getLng())) / 1000000;
					naviEnd=new NaviLatLng(lat, lng);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(naviEnd!=null){
					amapNavigationFunction.startNavigation(naviFrom, naviEnd, this);
				}
			}
			break;

		case 2:
			showTipsDialog4(position);
			break;
			
		case 3:
			showCanNotParkingDialog(position);
			break;
		}
	}
	
}
