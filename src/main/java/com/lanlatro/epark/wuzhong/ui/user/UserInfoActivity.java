/*
 * Shows and edits the signed-in user's profile, kept in the shared UserModel from Cache.getUser().
 * On create it looks up the views, attaches listeners, then queries the server; results arrive as
 * messages on mHandler, which fill the rows. Nickname, identity number and region are edited in
 * child activities and come back through onActivityResult. The avatar goes through a gallery or
 * camera pick, then a crop that starts 100 ms later through mHandler. The finish button checks the
 * fields, writes them into the cached user and sends it with UserBaseFunction.modifyPersonalInfo.
 */
package com.lanlatro.epark.wuzhong.ui.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.SelectLocationModel;
import com.lanlatro.epark.wuzhong.model.SlidingPictureModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DiscCache;
import com.lanlatro.epark.wuzhong.tool.IDCheckUtils;
import com.lanlatro.epark.wuzhong.tool.SdCardUtil;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.ModifyNicknameActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HistoryRecordActivity;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.debug.ICELog;
import com.ice.util.ICESystem;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private BaseTitle title;

    private RelativeLayout mAvatarRL;
    private RelativeLayout mNickNameRL;
    private RelativeLayout mSexRL;
    private RelativeLayout mIdentifyRL;

    private RelativeLayout mPhoneRL;
    private TextView mPhoneTV;
    private ImageView mAvatarIV;
    private TextView mNickNameTV, mSexTV;
    private TextView mIdentifyTV;
    private ActionSheetDialog mChooseSexDialog;
    private ActionSheetDialog mChoosePicDialog;
    private String mCachePhotoUrl;
    private RelativeLayout rltNoNet;
    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and crop results apart.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CROP_REQUEST = 0xa2;
    /**
     * A Handler message code rather than an activity request code; it triggers the delayed start
     * of the crop activity.
     */
    private static final int CODE_DELAY_ACTION = 0xa3;
    /**
     * Public because each value also goes to ModifyNicknameActivity as its "flag" extra, which
     * picks the kind of input to collect.
     */
    public static final int CODE_MODIFY_NICKNAME = 0xa4;
    public static final int CODE_INPUT_INDENTIFY = 0xa5;
    public static final int CODE_INPUT_PHONE = 0xa6;

    /**
     * Output Uri handed to the camera. On versions before N it also serves as the crop source when
     * the camera returns no data Uri.
     */
    private Uri imageUri;
    /**
     * Absolute path of the camera's output file in the disc cache directory. On N and later
     * cropRawPhoto() turns it into a MediaStore content Uri.
     */
    private String imgurl;
    /**
     * Read once when the activity is built; used here only for the member id on the pre-N camera
     * path.
     */
    UserModel user = Cache.getUser();
    boolean has_chahce = false;
    /**
     * Built by one of the cropRawPhoto overloads and launched later by mHandler, so a second crop
     * request made inside the 100 ms delay replaces the first intent.
     */
    private Intent cropIntent;
    private TextView region_name;
    private RelativeLayout rlRegion;
    /**
     * 区域实体
     */
    private SelectLocationModel regionModel;
    public static final int CODE_REGION_LIST = 0xa7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must run before setOnListener and initData, because both dereference the view
        // fields that it assigns.
        initialization();
    }

    @Override
    public void setICEContentView(Activity aty) {
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_userinfo);
        getLayoutPopupIds().add(R.layout.please_no_net);
        super.setICEContentView(aty);
    }

    @Override
    protected void onDestroy() {
        // Clears the SdCardUtil cache before the base class tears the activity down.
        SdCardUtil.clearChache();
        super.onDestroy();
    }

    /**
     * Left empty, like the next two overrides; the screen is built in initialization, called from
     * onCreate.
     */
    @Override
    protected void setContentView() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    private void initialization() {
        findViews();
        setOnListener();
        initData();
    }

    private void findViews() {
        title.setInitialization();
        title.getTxtTitle().setText(R.string.user_info);
        title.getBtnFunction().setVisibility(View.VISIBLE);
        title.getBtnFunction().setText(R.string.finish);

        mAvatarRL = (RelativeLayout) findViewById(R.id.rlAvatar);
        mNickNameRL = (RelativeLayout) findViewById(R.id.rlNickName);
        mSexRL = (RelativeLayout) findViewById(R.id.rlSex);
        mIdentifyRL = (RelativeLayout) findViewById(R.id.rlIdentify);

        mAvatarIV = (ImageView) findViewById(R.id.imgUserAvatar);
        mNickNameTV = (TextView) findViewById(R.id.tvNickName);
        mSexTV = (TextView) findViewById(R.id.tvSex);
        mPhoneTV = (TextView) findViewById(R.id.phone_tv);
        region_name = (TextView) findViewById(R.id.region_name);
        mPhoneRL = (RelativeLayout) findViewById(R.id.rlPhone);
        mIdentifyTV = (TextView) findViewById(R.id.tvIdentify);
        rltNoNet = (RelativeLayout) findViewById(R.id.rltNoNet);
        rlRegion = (RelativeLayout) findViewById(R.id.rlRegion);
    }

    private void setOnListener() {
        mAvatarRL.setOnClickListener(this);
        mNickNameRL.setOnClickListener(this);
        mSexRL.setOnClickListener(this);
        mPhoneRL.setOnClickListener(this);
        mIdentifyRL.setOnClickListener(this);
        rlRegion.setOnClickListener(this);
        title.getBtnFunction().setOnClickListener(this);
    }

    private void initData() {
        // Without a network only the no-network panel is shown, and no query is sent.
        if (ICESystem.getNetworkState() == -1) {// 当前没网络
            rltNoNet.setVisibility(View.VISIBLE);
        } else {
            showPrompt("正在加载...");
            ICELog.d("Test", "UserInfoActivity=: 登录成功返回，去查用户信息");
            // Shows the cached photo at once, before the personal-info query answers; its replies
            // come back as messages on mHandler, whose cases hide the loading prompt.
            CommUtils.displayImage(Cache.getUser().getPhotoUrl(), mAvatarIV);
            UserBaseFunction.queryPersonalInfo(Cache.getUser().getMemberId(), mHandler);
        }
    }

    /**
     * Returns true when the identity field is empty, so the number is optional. A 17-character
     * entry gets a trailing "X" before validation, making 18 characters. Any other length goes to
     * the 18-digit validator unchanged.
     */
    private boolean inputCheck() {
        String idCard = mIdentifyTV.getText().toString();
        if ("".equals(idCard)) {
            return true;
        } else {
            if (idCard.length() == 17) {
                idCard = idCard + "X";
            }
            return IDCheckUtils.isValidate18Idcard(idCard);
        }
    }

    public void updateUser(View view) {
        if (ICESystem.getNetworkState() == -1) {
            CommUtils.showToast(R.string.net_error);
        } else {
            // Submission requires a photo, either newly cropped or already on the account, plus a
            // nickname and a gender. An identity number, if typed, must pass inputCheck.
            if (TextUtils.isEmpty(mCachePhotoUrl) && TextUtils.isEmpty(Cache.getUser().getPhotoUrl())) {
                CommUtils.showToast("请上传头像");
                return;
            }
            if (TextUtils.isEmpty(mNickNameTV.getText().toString().trim())) {
                CommUtils.showToast("请输入昵称");
                return;
            }
            if (TextUtils.isEmpty(mSexTV.getText().toString().trim())) {
                CommUtils.showToast("请选择性别");
                return;
            }
            if (!inputCheck()) {
                CommUtils.showToast("身份证号码不正确");
                return;
            }

            // Only the exact label "男" maps to gender code "1"; any other text, which the sex
            // dialog limits to "女", maps to "2".
            String memberGender = "2";

            if ("男".equals(mSexTV.getText().toString())) {
                memberGender = "1";
            }

            showPrompt("数据提交中...");
            // A newly cropped photo replaces the cached photo URL; otherwise the existing URL is
            // submitted.
            if (!TextUtils.isEmpty(mCachePhotoUrl)) {
                String suf = mCachePhotoUrl;
                Cache.getUser().setPhotoUrl(suf);
            }
            // The map carries only memberPid, so uploadLocalInfo changes only the identity number.
            // Nickname and gender are set directly on the next lines.
            HashMap<String, String> info = new HashMap<String, String>();
            info.put("memberPid", mIdentifyTV.getText().toString());
            uploadLocalInfo(info);
            // The cached user is changed before the request is sent, so a failed request still
            // leaves the edited values in Cache.
            Cache.getUser().setMemberNick(mNickNameTV.getText().toString());
            Cache.getUser().setMemberGender(memberGender);
            // 设置区域变量
            if (regionModel != null) {
                Cache.getUser().setRegion_code(regionModel.getRegion_code());
                Cache.getUser().setRegionname(regionModel.getName());
            }
            // On success this shows a toast and closes the screen. On failure it keeps the screen
            // open with the timeout message, so the user can retry.
            UserBaseFunction.modifyPersonalInfo(this, Cache.getUser(), new RequestCallback() {
                @Override
                public void onResult(boolean success, Object object, int requestCode) {
                    if (UserInfoActivity.this == null) return;
                    hidePrompt();
                    if (success) {
                        Toast.makeText(getApplicationContext(), "信息已成功更新!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        CommUtils.showToast(UserInfoActivity.this, R.string.connect_time_out);
                    }
                }

            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 0:
                rltNoNet.setVisibility(View.VISIBLE);
                hidePrompt();
                break;

            case 2:
                rltNoNet.setVisibility(View.VISIBLE);
                hidePrompt();
                break;

            // The finish button in the title bar; the network check here runs before the one
            // inside updateUser.
            case R.id.btnFunction:
                if (ICESystem.getNetworkState() == -1) {
                    CommUtils.showToast(this, R.string.net_error2);
                } else {
                    updateUser(view);
                }
                break;
            case R.id.rlAvatar:
                // Without camera permission it only asks for it, with request code 6.
                // onRequestPermissionsResult reacts only to a denial, so after a grant the user
                // taps the row again to open the picker.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 6);
                } else {
                    pickPhoto(view);
                }

                break;

            // Passes the current trimmed nickname so the child screen can prefill it; the reply is
            // read under CODE_MODIFY_NICKNAME.
            case R.id.rlNickName: {// 修改昵称
                Intent intent = new Intent(this, ModifyNicknameActivity.class);
                intent.putExtra("flag", CODE_MODIFY_NICKNAME);
                intent.putExtra("nickname", mNickNameTV.getText().toString().trim());
                startActivityForResult(intent, CODE_MODIFY_NICKNAME);
            }
            break;

            // The chosen region returns as a serializable "region_model" extra, read under
            // CODE_REGION_LIST.
            case R.id.rlRegion: {// 选择区域
                Intent intent = new Intent(this, HistoryRecordActivity.class);
                intent.putExtra("list_type", 5);
                startActivityForResult(intent, CODE_REGION_LIST);
            }
            break;
            // Reuses the nickname screen with a different flag; its reply also arrives in the
            // "nickname" extra.
            case R.id.rlIdentify: {// 输入身份证号
                Intent intent = new Intent(this, ModifyNicknameActivity.class);
                intent.putExtra("flag", CODE_INPUT_INDENTIFY);
                startActivityForResult(intent, CODE_INPUT_INDENTIFY);
            }
            break;

            // A pick only changes the label; nothing is saved until the finish button runs
            // updateUser.
            case R.id.rlSex: {
                mChooseSexDialog = new ActionSheetDialog(this).builder().setTitle("请选择性别").setCancelable(false)
                        .setCanceledOnTouchOutside(true)

                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mSexTV.setText("男");
                            }
                        }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mSexTV.setText("女");
                            }
                        });
                mChooseSexDialog.show();

            }
            break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so view updates from query callbacks and the delayed crop start
     * happen there. Each case that ends a request hides the loading prompt.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Starts the cropIntent prepared by cropRawPhoto once its 100 ms delay has passed.
                case CODE_DELAY_ACTION: {// 延迟后启动裁剪
                    startActivityForResult(cropIntent, CODE_CROP_REQUEST);
                }
                    break;
                // Re-enables the edit rows and fills every field from the cached user, which the
                // query has refreshed. Gender "1" shows "男" and anything else shows "女". A
                // nickname that is empty or "-1" is shown as blank.
                case 1003: {// 获取用户数据的回调
                    hidePrompt();
                    mPhoneRL.setClickable(true);
                    mIdentifyRL.setClickable(true);
                    mSexRL.setClickable(true);
                    mNickNameRL.setClickable(true);
                    mPhoneTV.setText(formatPhone(Cache.getUser().getPhone()));
                    CommUtils.displayImage(Cache.getUser().getPhotoUrl(), mAvatarIV);// 显示头像
                    mSexTV.setText(Cache.getUser().getMemberGender().equals("1") ? "男" : "女");
                    String memberNick = Cache.getUser().getMemberNick();
                    mNickNameTV.setText(TextUtils.isEmpty(memberNick)
                            || "-1".equals(memberNick) ? "" : memberNick);
                    region_name.setText(Cache.getUser().getRegionname());
                }
                    break;
                case 24: {// 更新用户数据
                    hidePrompt();
                    Toast.makeText(getApplicationContext(), "信息已成功更新!", Toast.LENGTH_SHORT).show();
                    finish();
                }
                    break;
                // Shows only the first picture's bitmap; an empty list or a null bitmap leaves the
                // current avatar in place.
                case 6: {// 显示查询到的头像图片
                    hidePrompt();
                    List<SlidingPictureModel> pictureList = (List<SlidingPictureModel>) msg.obj;
                    if (pictureList != null && pictureList.size() > 0) {
                        SlidingPictureModel aduit = pictureList.get(0);
                        Bitmap bitmap = aduit.getPictureBitmap();
                        if (bitmap != null) {
                            mAvatarIV.setImageBitmap(bitmap);
                        }
                    }
                }
                break;

                // Cases 0, 1 and 2 report failures: a generic service-error string, the text
                // carried in msg.obj, or the timeout string.
                case 0: {
                    hidePrompt();
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.text_service_error),
                            Toast.LENGTH_SHORT).show();

                }
                    break;
                case 1:
                    hidePrompt();
                    String s = msg.obj.toString();
                    Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT)
                            .show();
                    break;

                case 2:
                    hidePrompt();
                    CommUtils.showToast(UserInfoActivity.this,
                            R.string.connect_time_out);
                    break;
                default:
                    break;

            }

        }
    };

    /**
     * Two-item sheet: the first item opens the gallery and the second opens the camera. Both lead
     * to onActivityResult and then to a crop.
     */
    public void pickPhoto(View view) {
        mChoosePicDialog = new ActionSheetDialog(this)
                .builder()
                .setTitle(getResources().getString(R.string.avatar_source))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.had_photo),
                        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                choseHeadImageFromGallery();
                            }
                        })
                .addSheetItem(getResources().getString(R.string.take_a_photo), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                choseHeadImageFromCamera();
                            }
                        });
        mChoosePicDialog.show();

    }

    protected void choseHeadImageFromGallery() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images in external MediaStore storage; the chosen Uri comes back in
        // the result's data.
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openAlbumIntent, CODE_GALLERY_REQUEST);
    }

    private void choseHeadImageFromCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A millisecond timestamp name gives each capture its own file in the cache directory.
        String filename = System.currentTimeMillis() + ".jpg";
        imgurl = DiscCache.getCacheDirectory(this).getAbsolutePath() + "/" + filename;
        File tempFile = new File(imgurl);
        // 判断当前系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(UserInfoActivity.this, "com.lanlatro.epark.wuzhong.fileProvider", tempFile);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            imageUri = SdCardUtil.getHeadImageUri(user.getMemberId());
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        startActivityForResult(openCameraIntent, CODE_CAMERA_REQUEST);
    }

    /**
     * Crops a gallery image, or a pre-N camera image, to a 1:1 square scaled to 200x200. With
     * "return-data" true the bitmap comes back in the result's "data" extra. The launch is left to
     * mHandler after 100 ms rather than done here.
     */
    public void cropRawPhoto(Uri uri) {
        cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", true);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        mHandler.sendEmptyMessageDelayed(CODE_DELAY_ACTION, 100);
    }

    /**
     * N-and-later camera path: resolves the captured file at imgurl into a MediaStore content Uri
     * for the crop activity. It also passes a content Uri for the temporary photo file as the crop
     * output, with the same 200x200 square settings.
     */
    public void cropRawPhoto() {
        Log.e("gcl", "111111111");
        cropIntent = new Intent("com.android.camera.action.CROP");
        Uri uri = getImageContentUri(this, new File(imgurl));
        cropIntent.setDataAndType(uri, "image/*");

        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 200);
        cropIntent.putExtra("outputY", 200);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", true);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, getImageContentUri(this, new File(CommUtils.getCachePhotoUrlTmp())));
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        Log.e("gcl", "2222222");
        mHandler.sendEmptyMessageDelayed(CODE_DELAY_ACTION, 100);
    }

    /**
     * Copies only the keys that are present and non-null into the cached user, so a missing key
     * keeps the current value.
     */
    protected void uploadLocalInfo(HashMap<String, String> hashMap) {
        String memberName = hashMap.get("memberName");
        String memberNick = hashMap.get("memberNick");
        String memberGender = hashMap.get("memberGender");
        String memberPid = hashMap.get("memberPid");
        if (memberName != null) {
            Cache.getUser().setMemberName(memberName);
        }
        if (memberNick != null) {
            Cache.getUser().setMemberNick(memberNick);
        }
        if (memberGender != null) {
            Cache.getUser().setMemberGender(memberGender);
        }
        if (memberPid != null) {
            Cache.getUser().setMemberPid(memberPid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including a cancelled crop or picker, shows a toast and
        // returns before reaching super.onActivityResult.
        if (resultCode != RESULT_OK) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        }
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                if (data != null) {
                    cropRawPhoto(data.getData());
                }
                break;
            case CODE_CAMERA_REQUEST:
                // The camera result is used only when SdCardUtil reports a card. Before N a data
                // Uri from the camera is preferred, with imageUri as the fallback.
                if (SdCardUtil.hasSdcard()) {
                    // 判断当前系统
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropRawPhoto();
                    } else {
                        if (data != null && data.getData() != null) {
                            cropRawPhoto(data.getData());
                        } else {
                            cropRawPhoto(imageUri);
                        }
                    }
                } else {
                    Toast.makeText(getApplication(), "您的设备不存在sd卡", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case CODE_CROP_REQUEST:
                if (data != null) {
                    has_chahce = true;
                    Bitmap photo = data.getParcelableExtra("data");
                    if (photo != null) {
                        CommUtils.removeCachePhotoUrlTmp();
                        mCachePhotoUrl = CommUtils.getCachePhotoUrlTmp();
                        boolean flag = CommUtils.saveExtractThumbnail(photo,
                                mCachePhotoUrl.substring("file://".length()));
                        if (!flag) {
                            mCachePhotoUrl = null;
                        }
                        CommUtils.displayImage(mCachePhotoUrl, mAvatarIV);
                    } else {
                        CommUtils.showToast("头像编辑失败");
                    }
                }
                break;
            // An empty or missing reply keeps the nickname already shown.
            case CODE_MODIFY_NICKNAME:
                if (data != null) {
                    String nickname = data.getStringExtra("nickname");
                    if (nickname != null && nickname.length() > 0) {
                        mNickNameTV.setText(nickname);
                    }
                }
                break;
            case CODE_INPUT_INDENTIFY:
                if (data != null) {
                    String identify = data.getStringExtra("nickname");
                    if (identify != null && identify.length() > 0) {
                        mIdentifyTV.setText(identify);
                    }
                }
                break;
            // Same handling as the identity reply, but the text goes to the phone row.
            case CODE_INPUT_PHONE:
                if (data != null) {
                    String identify = data.getStringExtra("nickname");
                    if (identify != null && identify.length() > 0) {
                        mPhoneTV.setText(identify);
                    }
                }
                break;
            case CODE_REGION_LIST:
                if (data != null) {
                    regionModel = (SelectLocationModel) data.getSerializableExtra("region_model");
                    if (regionModel != null) {
                        region_name.setText(regionModel.getName());
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Acts only on a denial of request code 6, the camera request from the avatar row. It
        // offers to open the app's settings page, and the cancel button just closes the dialog.
        if (requestCode == 6 && grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog(this).builder()
                    .setCancelable(false)
                    .setMsg("请授予应用权限").setPositiveButton("设置", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startAppSettings(UserInfoActivity.this);
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 将电话号码中间4位变成****
     */
    private String formatPhone(String phone) {
        // Anything other than exactly 11 characters, or an empty value, gives an empty string. For
        // example, "12345678901" keeps "123" and "8901", becoming "123****8901".
        if (TextUtils.isEmpty(phone) || phone.length() != 11) return "";
        String subBefore = phone.substring(0, 3);
        String subAfter = phone.substring(7, 11);
        return subBefore + "****" + subAfter;
    }

    private void startAppSettings(Activity activity) {
        // Opens the system details page for this app's own package, where permissions can be
        // granted by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Empty, so events delivered to this screen are ignored.
     */
    @Override
    public void onEventMainThread(AllEvents event) {

    }
}
