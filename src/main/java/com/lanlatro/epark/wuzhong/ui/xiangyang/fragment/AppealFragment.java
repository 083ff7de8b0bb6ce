/*
 * Lets a user appeal a licence plate. The host passes the plate id and type through setData, and
 * the fragment shows them with a colour label. The user enters a name and attaches one driving
 * licence photo, either from the camera or from an album screen. The photo path is kept in datas,
 * which onActivityResult writes and appealCarNo reads; appealCarNo checks the input and sends it
 * with ShareParkingFunction.addReportCarno. feedback is a second route that files a suggestion
 * record through UserBaseFunction.SysAddSuggest, and both routes report success to the host
 * through OnStateChangeListener.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.DiscCache;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.shareparking.PhotoAlbumActivity;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.CarnoInputDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class AppealFragment extends BaseFragment implements View.OnClickListener {

    private BaseActivity mActivity;
    private View mRootView;
    private EditText mUserName;
    private TextView mCarColor;
    private TextView mCarNo;
    private Button mCommitBtn;
    private Button mUploadBtn;
    private ImageView mImg;
    /**
     * Plate number given to setData; shown in mCarNo and sent as the plate by both appeal routes.
     */
    private String mcar_id;
    /**
     * Colour label derived from car_type; setData only computes it when both text views already
     * exist, so before that it stays null.
     */
    private String mcar_color;
    private CarnoInputDialog carnoInputDialog;
    private static final int REQUEST_CODE_BASE = 101;
    /**
     * Raw plate type code from setData, forwarded unchanged to addReportCarno.
     */
    private String car_type;

    /**
     * 申诉回调
     */
    private OnStateChangeListener mListener;

    /**
     * Static, so the path written before the camera starts is still readable in onActivityResult;
     * each capture gets a fresh name.
     */
    private static String CAMERAPICPATH = "";
    private static final int CODE_CAMERA_REQUEST = 0x000000a1;

    /**
     * Paths of the chosen photo; appealCarNo needs at least one entry. Replaced on each successful
     * pick, so it holds either one camera path or the album's list.
     */
    ArrayList<String> datas;
    // 图片载入设置
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

    /**
     * Stores the id and type, but updates the views only once initViewData has bound them. Type 6,
     * for example, gives the green label; any unlisted type falls back to blue.
     */
    public void setData(String car_id,String car_type)
    {
        this.mcar_id = car_id;
        this.car_type = car_type;
        if(mCarColor!=null && mCarNo!=null)
        {
            // 1=蓝牌 6=绿牌 3=黄牌 7=白牌
            mcar_color = "蓝牌";
            if ("1".equals(car_type)) {
                mcar_color = "蓝牌";
            } else if ("6".equals(car_type)) {
                mcar_color = "绿牌";
            } else if ("3".equals(car_type)) {
                mcar_color = "黄牌";
            } else if ("7".equals(car_type)) {
                mcar_color = "白牌";
            }
            mCarNo.setText(mcar_id);
            mCarColor.setText(mcar_color);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host, so the fragment must be attached to a BaseActivity or this throws
        // ClassCastException.
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() ==R.id.upload_driving_license)
        {
            // Camera permission is checked first; without it the code only requests it with
            // request code 6 and shows no dialog, so the user must tap again.
            int cameraPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                int requestCode = 6;
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
            } else {
                // The first sheet item starts camera capture and the second opens the album
                // screen.
                new ActionSheetDialog(mActivity).builder().setTitle(getResources().getString(R.string.pic_source1))
                        .setCancelable(false).setCanceledOnTouchOutside(true)
                        .addSheetItem(getResources().getString(R.string.had_photo1), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        // 拍照后的文件路径
                                        CAMERAPICPATH = DiscCache.getCacheDirectory(mActivity).getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
                                        File file = new File(CAMERAPICPATH);
                                        // 兼容Android 7.0，拍照功能无法读取权限修改
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            // From API 24 a file Uri in EXTRA_OUTPUT raises
                                            // FileUriExposedException, so a FileProvider content
                                            // Uri is passed instead and read access is granted;
                                            // the authority must match a provider declared for the
                                            // app.
                                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),
                                                    "com.lanlatro.epark.wuzhong.fileProvider", file));
                                        } else {
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                        }
                                        // Started from the fragment, so the result arrives in this
                                        // fragment's onActivityResult.
                                        startActivityForResult(intent, CODE_CAMERA_REQUEST);
                                    }
                                }).addSheetItem(getResources().getString(R.string.take_a_photo1), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                openAlbumActivity();
                            }
                        }).show();
            }
        }

    }

    /**
     * 打开相册activity
     */
    private void openAlbumActivity() {
        Intent intent = new Intent(mActivity, PhotoAlbumActivity.class);
        intent.putExtra("SelMaxCount", 1);// 最多选择
        // onActivityResult never tests REQUEST_CODE_BASE; any OK result whose code is not the
        // camera code is treated as an album result.
        startActivityForResult(intent, REQUEST_CODE_BASE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only RESULT_OK is handled; a cancelled capture or pick leaves datas and the image
        // unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == CODE_CAMERA_REQUEST) {
                    ImageLoader.getInstance().displayImage("file://" + CAMERAPICPATH, mImg, options);
                    // The list is reused and cleared, so exactly one camera path is kept.
                    if (datas == null) {
                        datas = new ArrayList<>();
                    } else {
                        datas.clear();
                    }
                    datas.add(CAMERAPICPATH);

                } else {
                    if (data == null || data.getExtras() == null) {
                        return;
                    }
                    // Replaces the list with the album extra; if that key is absent, datas becomes
                    // null and appealCarNo will ask for a photo again.
                    datas = data.getExtras().getStringArrayList("getalbumimages");
                    if (datas != null && datas.size() > 0) {
                        ImageLoader.getInstance().displayImage("file://" + datas.get(0), mImg, options);
                    }
                }
                break;
            default:
                break;
        }

    }

    public void setmListener(OnStateChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Host callback; both routes call it only with true.
     */
    public interface OnStateChangeListener {
        void OnSuccess(boolean isSuccess);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.appeal_car_fragment, container, false);
        // Binds the views right after inflation so later setData calls can update them.
        initViewData();
        return mRootView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initViewData() {
        mCommitBtn = (Button) mRootView.findViewById(R.id.commit_btn);
        mUploadBtn = (Button) mRootView.findViewById(R.id.upload_driving_license);
        mUserName = (EditText) mRootView.findViewById(R.id.user_name);
        mCarColor = (TextView) mRootView.findViewById(R.id.car_color);
        mCarNo = (TextView) mRootView.findViewById(R.id.carno);
        mImg = (ImageView) mRootView.findViewById(R.id.driving_license_img);
        initListener();
        // Shows any plate stored by setData before the view existed.
        mCarNo.setText(mcar_id);
        mCarColor.setText(mcar_color);
    }

    private void initListener() {
        mCommitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appealCarNo();
            }
        });
        mUploadBtn.setOnClickListener(this);
    }

    private void appealCarNo() {
        // Does nothing, without any message, when no user is cached.
        if (Cache.getUser() == null) {
            return;
        }
        UserModel data = Cache.getUser();
        String username = mUserName.getText().toString();
        String errMsg = null;
        if (TextUtils.isEmpty(username)) {
            errMsg = "请先输入姓名";
        } else if (username.length() < 2) {
            errMsg = "姓名必须大于二位";
        }
        // Checked after the name, so the photo message replaces any name error; an empty name and
        // no photo shows only the upload prompt.
        if (datas == null ||datas.size()==0) {
            errMsg = "请先上传行驶证";
        }
        if (!TextUtils.isEmpty(errMsg)) {
            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress prompt stays up until the callback hides it.
        activity.showPrompt("");
        // The literal 1 is passed as is, along with the member id, photo paths and typed name.
        ShareParkingFunction.addReportCarno(activity, mcar_id, car_type, "1", data.getMemberId(), datas, username,
                new RequestCallback() {
                    @Override
                    public void onResult(boolean success, Object object, int errorCode) {
                        // Skips all UI work if the inherited activity reference is null.
                        if (activity == null) return;
                        activity.hidePrompt();
                        if (success) {
                            BaseModel info = (BaseModel) object;
                            if (info != null) {
                                // Only code 200 with message success counts as success and
                                // notifies the host; 500 and 900 get their own toasts, and any
                                // other code shows nothing.
                                if (info.getCode() == 200 && "success".equals(info.getMsg())) {
                                    Toast.makeText(activity, "车牌申诉成功!", Toast.LENGTH_SHORT).show();
                                    if (mListener != null) {
                                        mListener.OnSuccess(true);
                                    }
                                }
                                else if (info.getCode() == 500) {
                                    Toast.makeText(activity, "车牌已经在申诉中！", Toast.LENGTH_SHORT).show();
                                }
                                else if (info.getCode() == 900) {
                                    Toast.makeText(activity, "车牌申诉失败!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // On request failure the result object is shown as text.
                            Toast.makeText(activity, object.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Callback used by feedback: hides the prompt, tells the host on success, or shows a generic
     * retry toast.
     */
    RequestCallback mRequestCallback = new RequestCallback() {
        @Override
        public void onResult(boolean success, Object result, int errorCode) {
            if (activity == null) return;
            mActivity.hidePrompt();
            if (success) {
                if (mListener != null) {
                    mListener.OnSuccess(true);
                }
            } else {
                Toast.makeText(mActivity, "申诉失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Alternative appeal that files a suggestion of type 8; it uses the plate and colour text
     * currently on screen, not the name field or photo.
     */
    public void feedback() {
        UserModel user = Cache.getUser();
        if (user == null) {
            Toast.makeText(getActivity(), "获取用户信息失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = user.getMemberName() + "车牌申诉";
        String contentDesc = user.getMemberName() + "车牌颜色" + mCarColor.getText() + "车牌号" + mCarNo.getText().toString() + "申诉";
        String errMsg = null;
        // Only a missing phone can fail here in practice, since the title and description always
        // include fixed text after the member name.
        if (user == null || TextUtils.isEmpty(user.getPhone())) {
            errMsg = "获取用户信息失败!";
        }
        if (TextUtils.isEmpty(title)) {
            errMsg = "请先填写您问题的主题!";
        }
        if (TextUtils.isEmpty(contentDesc)) {
            errMsg = "请详细描述您的问题!";
        }
        if (TextUtils.isEmpty(contentDesc)) {
            errMsg = "请先选择您问题的类型!";
        }
        if (!TextUtils.isEmpty(errMsg)) {
            Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone number is sent as the contact field.
        String phoneOrEmail = user.getPhone();
        String type = "8"; //8-车牌申诉
        UserBaseFunction.SysAddSuggest(getActivity(), type, contentDesc, phoneOrEmail, mRequestCallback);
        // The prompt is shown after the request is issued; mRequestCallback hides it.
        mActivity.showPrompt("");
    }
}
