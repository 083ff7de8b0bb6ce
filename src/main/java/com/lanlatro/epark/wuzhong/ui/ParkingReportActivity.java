/*
 * Collects and submits a parking-violation report. The park comes from the park search screen
 * through event what 3, the plate from a plate input dialog, the violation type from an action
 * sheet, and one photo from the camera or the album. The photo path lives in datas, the park in
 * mParkMode and the camera file in CAMERAPICPATH. reportParking checks these, uploads the first
 * image, then sends the report with the returned image URL. On success it opens the appeal screen
 * and closes itself. initView also moves function 104 to the end of the stored function ordering.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.OrderByInfo;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.DiscCache;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.shareparking.PhotoAlbumActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.AppealActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HistoryRecordActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.utils.XyTool;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.CarnoInputDialog;
import com.ice.util.ICESystem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 违停举报界面
 */
public class ParkingReportActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Camera request code; onActivityResult treats only this code as a camera result.
	 */
	private static final int CODE_CAMERA_REQUEST = 0xa1;  //拍照请求码
	/**
	 * Album request code; onActivityResult does not compare against it and handles any other
	 * successful result that carries extras.
	 */
	private static final int REQUEST_CODE_BASE = 101;
    /**
    * 使用照相机拍照获取图片
    */
    private static String CAMERAPICPATH="";
    private TextView  mParkName;//停车场名称
    private EditText  mCarId;// 车牌号
    private TextView  mReportType;// 举报类型
    private EditText mRemark;   // 备注
    private ImageView mImageView;   //图片
    private Button    mButton;//提交
    private BaseTitle mTitle;
    
    /**
     * Set only by event what 3; null until a park is chosen, and reportParking refuses to submit
     * while it is null.
     */
    private ParkModel mParkMode;
    /**
     * Rebuilt on every tap of the plate field.
     */
    private CarnoInputDialog carnoInputDialog;
    
    @Override
    protected void setContentView() {
        // The title object is created before the layout id is set; initView then calls
        // setInitialization on it.
        mTitle = new BaseTitle(this,true);
        setLayoutId(R.layout.activity_parking_report);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("违停举报");
        // The title's function button opens the history list with list_type 3.
        mTitle.getBtnFunction().setText("历史记录");
        mTitle.getBtnFunction().setTextColor(getResources().getColor(R.color.suggest_first));
        mTitle.getBtnFunction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParkingReportActivity.this, HistoryRecordActivity.class);
                intent.putExtra("list_type", 3);
                startActivity(intent);
            }
        });

        mParkName   = (TextView)  findViewById(R.id.park_name);
        mCarId      = (EditText)  findViewById(R.id.car_id);
        mReportType = (TextView)  findViewById(R.id.report_type);
        mRemark     = (EditText)  findViewById(R.id.remark);
        mImageView  = (ImageView) findViewById(R.id.img);
        mButton     = (Button)    findViewById(R.id.parking_report_btn);

        mParkName.setOnClickListener(this);
        mCarId.setOnClickListener(this);
        mImageView.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mReportType.setOnClickListener(this);

        // 将本功能排到功能排序的最后
        final int what = 104;

        try {
            // The connection is closed and reopened before it is queried.
            DatabaseImpl.getInstance(ParkingReportActivity.this).close();
            DatabaseImpl.getInstance(ParkingReportActivity.this).open();
            List<OrderByInfo> list = DatabaseImpl.getInstance(ParkingReportActivity.this).queryOrderByInfos();
            // Finds the highest stored orderBy and saves 104 one above it. Example: stored orders
            // 2, 5, 3 give temp 5, so 104 gets 6; an empty table gives 1.
            int temp = 0;
            for (OrderByInfo orderByInfo : list) {
                if (temp < orderByInfo.getOrderBy()) {
                    temp = orderByInfo.getOrderBy();
                }
            }
            temp = temp + 1;
            OrderByInfo info = new OrderByInfo();
            info.setOrderBy(temp);
            info.setFunction(what);
            DatabaseImpl.getInstance(ParkingReportActivity.this).insertOrUpdateOrderByInfo(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    	
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.park_name:
			Intent intent = new Intent(ParkingReportActivity.this, SearchParkingActivity.class);
            // The chosen park comes back through onEventMainThread case 3, not as an activity
            // result.
            intent.putExtra("share_state", "0");
            intent.putExtra("open_flag", "2");
            intent.putExtra("is_support", "0");
			startActivity(intent);
			break;
		case R.id.car_id:
			// Opens the plate dialog prefilled with the current text; its callback writes the
			// result back and puts the caret at the end.
			mCarId.requestFocus();
			carnoInputDialog = new CarnoInputDialog(ParkingReportActivity.this, new CarnoInputDialog.OnCarnoInputListener() {
				
				@Override
				public void back(String string) {
					mCarId.setText(string);
					mCarId.setSelection(mCarId.getText().length());
				}
			}, mCarId.getText().toString());
			carnoInputDialog.builder().show();
			break;
		case R.id.report_type:
			ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
			actionSheetDialog.builder()
                    .setTitle("请选择违停类型")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
			// The second setTitle chain overrides the first, so the sheet ends up cancelable and
			// closes on outside touch.
			actionSheetDialog.setTitle("请选择违停类型")
	        .setCancelable(true)
	        .setCanceledOnTouchOutside(true);
			// i runs from 1 to 4, adding four items; each item's label comes from
			// XyTool.getReportDesc(i). The text shown after a pick uses the which value the sheet
			// passes back, not i.
			int len = 5;
			for (int i = 1; i < len; i++) {
				actionSheetDialog.addSheetItem(XyTool.getReportDesc(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

    				@Override
    				public void onClick(int which) {
    					mReportType.setText(XyTool.getReportDesc(which));
    				}
    			});
				
			}
			
			actionSheetDialog.show();
			break;
		case R.id.img:
			// Without camera permission this asks for it with request code 6 and returns without
			// showing the picker, so the image must be tapped again.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请相机权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 6);
                return;
            }
			 // The first item starts the camera and the second opens the album picker.
			 new ActionSheetDialog(this)
			 .builder()
			 .setTitle(getResources().getString(R.string.pic_source1))
			 .setCancelable(false)
			 .setCanceledOnTouchOutside(true)
			 .addSheetItem(getResources().getString(R.string.had_photo1), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
			 
			 @Override
			 public void onClick(int which) {
			// 调用照相机
				Intent it=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 设置拍照存放目录
				CAMERAPICPATH = DiscCache.getCacheDirectory(ParkingReportActivity.this).getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
				File file=new File(CAMERAPICPATH);
				// From API 24 the camera must get a content URI from the FileProvider with a read
				// grant; older versions take a plain file URI.
				if (Build.VERSION.SDK_INT >= 24) {
					it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					Uri uriForFile = FileProvider.getUriForFile(ParkingReportActivity.this,
							"com.lanlatro.epark.wuzhong.fileProvider",
							file);
					it.putExtra(MediaStore.EXTRA_OUTPUT,uriForFile);
				} else {
					it.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				}
				
				startActivityForResult(it, CODE_CAMERA_REQUEST);
		
			}
			}).addSheetItem(getResources().getString(R.string.take_a_photo1),ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
			 
			 @Override
			 public void onClick(int which) {
				 // 打开相册
					openAlbumActivity();
			 }
			 
			 }).show();
			break;
		case R.id.parking_report_btn:
			reportParking();
			break;
		default:
			break;
		}
	
	}
	
	 /**
	  * Display options with R.drawable.park_img_none1 as the placeholder, used for both camera and
	  * album previews.
	  */
	 DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
	 /**
	  * Paths of the chosen images; only the first is uploaded. It stays null until a picture is
	  * picked.
	  */
	 ArrayList<String> datas;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result leaves the previous picture and datas untouched.
		if (resultCode != RESULT_OK) {

			return;
		}
		if (requestCode == CODE_CAMERA_REQUEST) {
			// 拍照
			ImageLoader.getInstance().displayImage("file://"+CAMERAPICPATH, mImageView, options);
			
			// The list is reused so that it always holds just the newest capture.
			if (datas == null) {
				datas = new ArrayList<String>();
			} else {
				datas.clear();
			}
			datas.add(CAMERAPICPATH);
			
		}else if (data != null && data.getExtras() != null) {
			// datas is replaced by the picker's list. If the key is missing, datas becomes null
			// and the earlier pick is dropped.
			datas = data.getExtras().getStringArrayList("getalbumimages");
			// 选择图库
		
			if (datas == null || datas.size() <=0) {
				return;
			}
			// 加载image
			ImageLoader.getInstance().displayImage("file://"+datas.get(0), mImageView, options);
			
	
		}
		
	}

	private void openAlbumActivity () {
		Intent it = new Intent(this,
				PhotoAlbumActivity.class);
		// Only one photo may be chosen.
		it.putExtra("SelMaxCount", 1);// 设置最大照片选项个数

		startActivityForResult(it, REQUEST_CODE_BASE);
	}
	
	
	
	@Override
	public void onEventMainThread(AllEvents event) {
		switch (event.what) {
		// 选择停车场
		case 3:
			// Event what 3 carries the ParkModel picked on the park search screen.
			mParkMode = (ParkModel) event.obj;
			mParkName.setText(mParkMode.getName());
			break;

		default:
			break;
		}
	}
	
	private void reportParking () {
		// Each failed check overwrites msg, so only the last failure is shown. Example: with no
		// image and no plate, the toast reads "请先输入车牌号".
		String msg = null;
		
		// 检测 
		// 0.图片
		if (datas ==null ||datas.size() ==0) {
			msg = "请先上传图片";
		}
		// 1.登陆
		UserModel userModel = Cache.getUser();
		if (userModel == null) {
			msg = "请先登陆";
		}
		// 2. 停车场
		if (mParkMode == null) {
			msg = "请先选择停车场";
		}
		
	
		// 3.车牌
		if (TextUtils.isEmpty(mCarId.getText().toString())) {
			msg = "请先输入车牌号";
		}
		
		
		if (!TextUtils.isEmpty(msg)) {
			// A duration of 0 equals Toast.LENGTH_SHORT.
			Toast.makeText(this, msg, 0).show();
			return;
		}
		
		// 上传图片
		showPrompt("");
		// This is step one of two: upload the first image. On success the response is the image
		// URL string.
		ShareParkingFunction.uploadImg(this, datas.get(0), new RequestCallback() {
			
			@Override
			public void onResult(boolean isSuccess, Object response, int statusCode) {
				if (ParkingReportActivity.this == null) {
					return;
				}
				if (isSuccess) {
					
					// 提交 数据
					String imgUrl = (String) response;

					Log.e("gcl", "imgurl=: "+imgUrl);
					
					
					// The prompt stays visible until the second request answers.
					parkingReport(imgUrl);
				}else {
					hidePrompt();
					Toast.makeText(ParkingReportActivity.this, "提交失败，请稍后在试", 0).show();
				}
				
			}
		});
		
		
	}
	
	// 违停 上报
	private void parkingReport (String imgUrl) {
		UserModel userModel = Cache.getUser();
		String localIpAddress = ICESystem.getLocalIpAddress();
		// Sends the fixed plate colour "蓝牌车", the plate text, member id, local IP, the report-type
		// label, the park code and name, and the uploaded image URL. The report type is not
		// checked, so it can be empty.
		ShareParkingFunction.addReportParking(ParkingReportActivity.this, "蓝牌车", mCarId.getText().toString(), userModel.getMemberId(), localIpAddress, mReportType.getText().toString(), mParkMode.getPark_code(), mParkMode.getName(), imgUrl, new RequestCallback() {
			
			@Override
			public void onResult(boolean isSuccess, Object response, int statusCode) {
				if (ParkingReportActivity.this == null) {
					return;
				}
				// The prompt is hidden on both outcomes.
				hidePrompt();
				if (isSuccess) {
					BaseModel baseModel = (BaseModel) response;
					
					
					// Success needs both code 200 and msg "success". Any other reply gives no
					// toast and the user stays on this screen.
					if (baseModel != null && baseModel.getCode() == 200 && "success".equals(baseModel.getMsg())) {
						
						// 上报成功
						Toast.makeText(ParkingReportActivity.this, "上报成功!", 0).show();
						gotoSucc();
					}
				}else {
					// On failure the response's text is shown as the error.
					Toast.makeText(ParkingReportActivity.this, response.toString(), 0).show();
				}
				
				
				
				
			}
		});
	}


    private void gotoSucc () {
        Intent intent = new Intent(ParkingReportActivity.this, AppealActivity.class);
        // Opens the appeal screen with fragment_tag 6, then finishes so Back does not return to
        // the filled form.
        intent.putExtra("fragment_tag", 6);
        startActivity(intent);
        finish();
    }
}
