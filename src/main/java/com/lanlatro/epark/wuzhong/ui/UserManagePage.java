/*
 * Builds the slide-out user menu on top of a host activity. setInitialization loads the
 * activity_user_manage layout into a MenuDrawer, looks up its rows, registers this object as the
 * click listener for each row, and fills the avatar and name from the cached user. Taps go through
 * onClick, which opens the matching screen (several of them send users with no cached login to
 * LoginActivity instead) and then closes the drawer. moneyResume refreshes the avatar and name
 * from the cache. The handler reacts to request result codes; for avatar bitmaps under login tag 2
 * it copies the WeChat profile data into the cached user and submits it with modifyPersonalInfo.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.LoginSPFunction;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.function.UserFunction;
import com.lanlatro.epark.wuzhong.model.SlidingPictureModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.BitmapHelper;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.SdCardUtil;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.park.ParkCollectActivity;
import com.lanlatro.epark.wuzhong.ui.park.ParkHistoryActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.MyParkPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.user.MessageActivity;
import com.lanlatro.epark.wuzhong.ui.user.UserInfoActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.CheckInActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.FeedbackNewActivity;
import com.lanlatro.epark.wuzhong.widget.MenuDrawer;

import java.util.List;

public class UserManagePage implements View.OnClickListener {
    /**
     * Host activity; every view lookup, screen start and toast in this class goes through it.
     */
    private BaseActivity activity;
    private UserFunction userFunction;
    /**
     * Drawer holding the activity_user_manage layout; show toggles it and every handled click
     * closes it.
     */
    private MenuDrawer menu;
    // 个人信息
    private RelativeLayout rlUserInfo;
    // 我的卡包
    private LinearLayout rlMyCard;
    // 车辆管理
    private LinearLayout rlCarManage;
    // 我的收藏
    private LinearLayout rlMyCollection;
    // 消息中心
    private LinearLayout rlMsgCenter;
    // 停车历史
    private LinearLayout vLlParkingHistory;
    // 意见反馈
    private LinearLayout llFeedback;
    // 我的设置
    private LinearLayout llSetting;
    // 联系服务
    private Button mContactBtn;
    /**
     * Looked up from R.id.service; onClick handles that id together with the contact button.
     */
    private LinearLayout rlParkingReport;
    // 车位共享
    private LinearLayout rlStopSubject,rlInvoiceApplication;
    /**
     * Looked up from R.id.parking_report; onClick opens ParkingReportActivity for that id.
     */
    private LinearLayout rlService;
    //签到
    private LinearLayout rlCheckIn;



    /**
     * Avatar view; displayImage fills it from a URL, and the handler sets bitmaps on it directly.
     */
    private ImageView imgUserAvatar;
    private TextView mLoginTV;

    public UserManagePage(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run once before show, close or moneyResume, because it creates the drawer and binds the
     * views they use. setPageView runs first because the rows are looked up from the drawer's
     * layout, and listeners can only be attached after setFindView has found the rows.
     */
    public void setInitialization() {
        setPageView();
        setFindView();
        setListener();
        userFunction = new UserFunction();
        setLoginTV();
        // A null URL is passed when no user is cached; what the avatar then shows is left to
        // CommUtils.displayImage.
        if (Cache.getUser() != null) {
            displayImage(Cache.getUser().getPhotoUrl());
        } else {
            displayImage(null);
        }
    }

    /**
     * Picks the label in priority order: a non-empty nickname, then the masked phone, then the
     * unlogin_tip string when no user is cached.
     */
    private void setLoginTV() {
        UserModel mUserModel = Cache.getUser();
        if (mUserModel != null) {
            if (!TextUtils.isEmpty(mUserModel.getMemberNick())) {
                mLoginTV.setText(mUserModel.getMemberNick());
            } else {
                mLoginTV.setText(formatPhone(mUserModel.getPhone()));
            }
        } else {
            mLoginTV.setText(R.string.unlogin_tip);
        }
    }

    /**
     * Masks the middle four digits of an 11-character phone, for example 12345678901 becomes
     * 123****8901. Any other length, or a null or empty phone, gives an empty string, so the label
     * can end up blank.
     */
    private String formatPhone(String phone) {
        String formatPhone = "";
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            formatPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return formatPhone;
    }

    private void setFindView() {
        rlUserInfo = (RelativeLayout) activity.findViewById(R.id.rlUserInfo);

        rlMyCard = (LinearLayout) activity.findViewById(R.id.rlMyCard);
        rlCarManage = (LinearLayout) activity.findViewById(R.id.rlCarManage);
        rlMyCollection = (LinearLayout) activity.findViewById(R.id.rlMyCollection);
        rlMsgCenter = (LinearLayout) activity.findViewById(R.id.rlMsgCenter);
        vLlParkingHistory = (LinearLayout) activity.findViewById(R.id.vLlParkingHistory);
        llFeedback = (LinearLayout) activity.findViewById(R.id.llfeedback);
        llSetting = (LinearLayout) activity.findViewById(R.id.llSetting);
        rlStopSubject = (LinearLayout) activity.findViewById(R.id.vLlMyParking);

        imgUserAvatar = (ImageView) activity.findViewById(R.id.imgUserAvatar);
        mLoginTV = (TextView) activity.findViewById(R.id.login_tv);

        mContactBtn = (Button) activity.findViewById(R.id.contact_btn);
        rlParkingReport = (LinearLayout) activity.findViewById(R.id.service);
        rlService= (LinearLayout) activity.findViewById(R.id.parking_report);
        //签到
        rlCheckIn= (LinearLayout) activity.findViewById(R.id.llCheckInApplication);
    }

    private void setListener() {
        rlUserInfo.setOnClickListener(this);
        rlMyCard.setOnClickListener(this);
        rlCarManage.setOnClickListener(this);
        rlMyCollection.setOnClickListener(this);
        rlMsgCenter.setOnClickListener(this);
        vLlParkingHistory.setOnClickListener(this);
        rlStopSubject.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        mContactBtn.setOnClickListener(this);
        rlParkingReport.setOnClickListener(this);
        rlService.setOnClickListener(this);
        rlCheckIn.setOnClickListener(this);
    }

    /**
     * Creates the drawer on the host and gives it the activity_user_manage layout; setFindView
     * depends on this having run.
     */
    private void setPageView() {
        menu = new MenuDrawer(activity);
        menu.setConfiguration(R.layout.activity_user_manage);
    }

    /**
     * Toggles rather than opens, so calling show while the drawer is already open closes it.
     */
    public void show() {
        menu.toggle();
    }

    public void close() {
        menu.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlUserInfo:
                // 个人信息
                go2Activity(UserInfoActivity.class);
                break;

            case R.id.rlCarManage:
                // 车辆管理
                go2Activity(UserCarManageActivity.class);
                break;
            case R.id.rlMyCollection:
                // 我的收藏
                if (Cache.getUser() != null) {
                    activity.startActivity(new Intent(activity, ParkCollectActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.rlMsgCenter:
                // 消息中心
                go2Activity(MessageActivity.class);
                break;
            case R.id.vLlParkingHistory:
                // 停车历史
             if (Cache.getUser() == null) {
                 Intent intent = new Intent(activity, LoginActivity.class);
                  activity.startActivity(intent);
                 } else {
                     Intent intent = new Intent(activity, ParkHistoryActivity.class);
                    activity.startActivity(intent);
              }
                break;
            // 意见反馈
            case R.id.llfeedback:
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, FeedbackNewActivity.class);
                    activity.startActivity(intent);
                }

                break;
            // 联系服务
            case R.id.contact_btn:
            // contact_btn falls through to this case, so both the button and the service row open
            // ContactServiceActivity.
            case R.id.service:
                Intent intent = new Intent(activity, ContactServiceActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.llSetting:
                Intent settingIntent = new Intent(activity, MySettingActivity.class);
                activity.startActivity(settingIntent);
                break;
            case R.id.vLlMyParking:
                // 车位共享
                Intent intentParkPlace = new Intent(activity, MyParkPlaceActivity.class);
                activity.startActivity(intentParkPlace);
                break;

            // 停车报告
            case R.id.parking_report:
                Intent parkingIntent = new Intent(activity, ParkingReportActivity.class);
                activity.startActivity(parkingIntent);
                break;
            case R.id.llCheckInApplication:
                //签到
               Intent checkInIntent=new Intent(activity,CheckInActivity.class);
                activity.startActivity(checkInIntent);
                break;
            default:
                break;
        }
        menu.close();
    }

    /**
     * Login gate for the user-info, car-manage and message rows. With no cached user it opens
     * LoginActivity and drops the requested class, so the user has to tap again after logging in.
     */
    private void go2Activity(Class activityClazz) {
        if (Cache.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            Intent intent = new Intent(activity, activityClazz);
            activity.startActivity(intent);
        }
    }

    /**
     * Re-reads the cached user so the avatar and label show any login or profile change made on
     * another screen.
     */
    public void moneyResume() {
        updatePhoto();
        setLoginTV();
    }

    private void displayImage(String photoUrl) {
        CommUtils.displayImage(photoUrl, imgUserAvatar);
    }

    /**
     * Prefers the cached user's photo URL. When there is no user or that URL is empty, it falls
     * back to the WeChat head image URL stored by LoginSPFunction, which may itself be empty.
     */
    private void updatePhoto() {
        String url = null;
        if (Cache.getUser() != null) {
            url = Cache.getUser().getPhotoUrl();
        }
        //三方成功登录 头像
        if (TextUtils.isEmpty(url)) {
            url = LoginSPFunction.getInstance().getWXHeadImgUrl();
        }
        displayImage(url);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    break;
                // Expects a Bitmap in msg.obj and ignores anything else. Under login tag 2 the
                // bitmap is stored Base64-encoded as the cached user's photo, together with the
                // WeChat sex and nickname, and then sent through modifyPersonalInfo, whose reply
                // comes back to this same handler.
                case 40:
                    System.out.println("get avarta");
                    Object object = msg.obj;
                    if (object != null && object instanceof Bitmap) {
                        Bitmap bitmap = (Bitmap) object;
                        imgUserAvatar.setImageBitmap(bitmap);
                        //微信登录时，把头像同步到个人信息
                        if (LoginSPFunction.getInstance().getLoginTag() == 2) {
                            Cache.getUser().setPhotoUrl(Tool.bitmapToBase64(bitmap));
                            Cache.getUser().setMemberGender(LoginSPFunction.getInstance().getWXSex());
                            Cache.getUser().setMemberNick(LoginSPFunction.getInstance().getWXNickName());
                            UserBaseFunction.modifyPersonalInfo(Cache.getUser(),mHandler);
                        }
                    }
                    break;

                // Takes the first picture in the list, runs compressBitmap(bm, 60, 60) on it and
                // shows a rounded copy. The cached user gets the compressed bitmap, not the
                // rounded one. Any exception, such as an empty list or an object of the wrong
                // type, is swallowed and stops the remaining steps.
                case 6:// 获取照片成功
                    if (msg.obj != null) {
                        try {
                            @SuppressWarnings("unchecked")
                            List<SlidingPictureModel> slidingPictureModelList = (List<SlidingPictureModel>) msg.obj;
                            Bitmap bm = slidingPictureModelList.get(0)
                                    .getPictureBitmap();
                            Bitmap b = BitmapHelper.compressBitmap(bm, 60, 60);
                            imgUserAvatar.setImageBitmap(SdCardUtil.toRoundCorner(b));
                            if (LoginSPFunction.getInstance().getLoginTag() == 2) {
                                Cache.getUser().setPhotoUrl(Tool.bitmapToBase64(b));
                                Cache.getUser().setMemberGender(LoginSPFunction.getInstance().getWXSex());
                                Cache.getUser().setMemberNick(LoginSPFunction.getInstance().getWXNickName());
                                UserBaseFunction.modifyPersonalInfo(Cache.getUser(), mHandler);
                            }

                        } catch (Exception ignored) {
                        }
                    }
                    break;
                // Only shows a confirmation toast; nothing else on the page changes.
                case 1003:
                    CommUtils.showToast("data commit success");
                    break;
                // Codes 0, 1 and 2 are the same failure codes that ValetParkingFragment uses. 0
                // shows the generic service error, 1 shows the server's text from msg.obj, and 2
                // hides the prompt and reports a timeout.
                case 0:// 客户端请求错误
                    Toast.makeText(activity, MyApplication.getContext().getResources().getString(R.string.text_service_error), Toast.LENGTH_LONG)
                            .show();
                    break;
                case 1:
                    String resultStr = (String) msg.obj;
                    Toast.makeText(activity, resultStr, Toast.LENGTH_LONG).show();
                    break;
                case 2:// 网络超时
                    activity.hidePrompt();
                    CommUtils.showToast(activity,R.string.connect_time_out);
                    break;
            }
        }
    };
}
