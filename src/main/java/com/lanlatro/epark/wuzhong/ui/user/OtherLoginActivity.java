/*
 * Runs a phone-number login that needs an image captcha and an SMS code. Each time the screen
 * resumes, it fetches an encryption session (only when none is cached) and a fresh base64 image
 * captcha, and keeps that captcha's key for a local check of the typed image code. Asking for the
 * SMS code checks the phone number and image code, limits resends of the same number to one per
 * three minutes, starts a 120-second countdown on the button, and stores the server's token data
 * in captchas. Login needs the loaded image and a valid token. A successful login caches the user,
 * saves credentials to preferences and opens the main screen.
 */
package com.lanlatro.epark.wuzhong.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserTransactionFunction;
import com.lanlatro.epark.wuzhong.libs.push.JPushFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.EncrypAlgorithmModel;
import com.lanlatro.epark.wuzhong.model.GraphicVerifyModel;
import com.lanlatro.epark.wuzhong.model.UserLoginModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICEPreferences;
import com.ice.util.ICESystem;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 其他登录发送验证码界面
 */

public class OtherLoginActivity extends BaseActivity implements View.OnFocusChangeListener {
    public static final int TAG_COUNT = 10000;
    private Button btnLogin, btnGetCaptchas;
    private EditText edtPhone, edtCaptchas;
    private String mRegamt;
    private TextView mRefreshRandowCodeButton;
    /**
     * Hash key sent by the server with the current image captcha; checkcertify compares the hashed
     * typed code with it, and each newly loaded image replaces it.
     */
    private String mVerifyKey = "";
    private EditText mVerificationCodeEditText;
    private BaseTitle title;
    private ImageView mVerificationCodeIV, mLoginIV, mVerifyIV;
    private ImageView image3;
    private EditText etInvitationCode;
    private Resources resources;
    /**
     * Data from the latest successful SMS request. It stays null until one succeeds, and both
     * loginToCertify and onLogin refuse to log in while it is null.
     */
    private VerifyCodeModel.DataBean captchas;
    //拦截对于获取验证码过于频繁的操作
    private long mLastClickBtnTime = 0;

    /**
     * initialization runs after super.onCreate because findViews uses title, which only
     * setICEContentView creates.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialization();
    }

    /**
     * 设置布局文件
     */
    @Override
    public void setICEContentView(Activity activity) {
        // The title must exist before findViews calls title.setInitialization and sets the title
        // text and the register button.
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_login_other_layout);
        super.setICEContentView(activity);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setContentView() {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    /**
     * Views are looked up before listeners are attached, because setOnListener dereferences the
     * fields that findViews fills.
     */
    private void initialization() {
        findViews();
        setOnListener();
        Intent intent = getIntent();
        if (intent != null) {
            // mRegamt stays null when the launching intent has no "regamt" extra.
            mRegamt = intent.getStringExtra("regamt");
        }
    }

    private void findViews() {
        resources = getResources();
        title.setInitialization();
        title.getTxtTitle().setText("手机号登录");
        title.getBtnFunction().setText("注册");
        // Opens registration on top of this screen without finishing it, so going back returns
        // here.
        title.getBtnFunction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(OtherLoginActivity.this,
                        RegisterActivity.class);
                startActivity(intent);
            }
        });
        mVerificationCodeEditText = (EditText) findViewById(R.id.et_old_login_randow_code);
        mVerificationCodeImageView = (ImageView) findViewById(R.id.old_login_code_img);
        mRefreshRandowCodeButton = (TextView) findViewById(R.id.old_login_refresh_randow_code);
        mVerificationCodeIV = (ImageView) findViewById(R.id.iv_old_randow_code);
        mOtherLoginLayout = (LinearLayout) findViewById(R.id.other_login_ll);
        edtPhone = (EditText) findViewById(R.id.et_phone);
        edtCaptchas = (EditText) findViewById(R.id.et_captchas);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnGetCaptchas = (Button) findViewById(R.id.bt_get_captchas);
        mLoginIV = (ImageView) findViewById(R.id.login_phone_iv);
        mVerifyIV = (ImageView) findViewById(R.id.login_verify_iv);
        image3 = (ImageView) findViewById(R.id.image3);
        etInvitationCode = (EditText) findViewById(R.id.etInvitationCode);
        // With empty fields both rules fail, so the login and get-code buttons start disabled.
        setLoginBg();
        setVerifyButtonBg();
    }

    private LinearLayout mOtherLoginLayout;
    private ImageView mVerificationCodeImageView;
    /**
     * Preference keys under which a successful login stores the phone text and the password the
     * server returned.
     */
    public static final String TAG_LOGIN_NAME = "tag_login_name";
    public static final String TAG_LOGIN_PASSWORD = "tag_login_password";
    public static final String TAG_HAS_PHOTO = "has_photo";


    private void setOnListener() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A network state of -1 is treated as offline, and login stops with a toast before
                // any check runs.
                if (ICESystem.getNetworkState() == -1) {
                    CommUtils.showToast(R.string.net_error);
                    return;
                }
                loginToCertify();
            }
        });
        btnGetCaptchas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetCertify();

            }
        });

        // Tapping this area loads a new image captcha, which replaces mBase64Str and mVerifyKey,
        // so a code typed for the old image will no longer match.
        mOtherLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGraphicVerificationCode();
            }
        });

        // Watchers re-evaluate button states on every keystroke; the invitation code gets only a
        // focus listener, so it never affects which button is enabled.
        edtPhone.addTextChangedListener(phone_watch);
        edtCaptchas.addTextChangedListener(certify_watch);
        mVerificationCodeEditText.addTextChangedListener(verify_watch);
        edtPhone.setOnFocusChangeListener(this);
        etInvitationCode.setOnFocusChangeListener(this);
        edtCaptchas.setOnFocusChangeListener(this);
        mVerificationCodeEditText.setOnFocusChangeListener(this);
    }

    /**
     * count is shared by the countdown runnable, both enable rules and toGetCertify; the runnable
     * is posted through mHandler and reads count each tick.
     */
    private Handler mHandler = new Handler();
    int count;
    private TimerTask timerTask;
    private Timer timer;

    public static final int TAG_RE_TRY = 10001;
    public static final int TAG_TEMP = TAG_RE_TRY + 1;
    private String mBase64Str;

    /**
     * Counts down one per second on the button. For example, startCount(120) shows 120, then 119
     * one second later, and so on. When count reaches 0 it shows the resend text and stops
     * rescheduling, and the button comes back only if the phone and image code still pass
     * checkVerifyCodePhone.
     */
    public void startCount(int count) {
        this.count = count;
        btnGetCaptchasSetEnabled();
        btnGetCaptchas.setText(String.valueOf(this.count));
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                OtherLoginActivity.this.count--;
                btnGetCaptchasSetEnabled();
                // If a failure has already forced count to 0, the next tick takes it to -1, which
                // also lands here and ends the loop.
                if (OtherLoginActivity.this.count <= 0) {
                    btnGetCaptchas.setText(resources
                            .getString(R.string.login_resend));
                } else {
                    btnGetCaptchas.setText(String.valueOf(OtherLoginActivity.this.count));
                    if (mHandler != null)
                        mHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Enabled only when no countdown is running and the phone plus a 4-character image code pass
     * checkVerifyCodePhone; this is the same rule as setVerifyButtonBg.
     */
    private void btnGetCaptchasSetEnabled() {
        btnGetCaptchas.setEnabled(count <= 0
                && checkVerifyCodePhone() ? true : false);
    }

    private TextWatcher phone_watch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            setVerifyButtonBg();
            setLoginBg();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };
    /**
     * The SMS code field only gates login, so this watcher leaves the get-code button alone.
     */
    private TextWatcher certify_watch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            setLoginBg();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };
    private TextWatcher verify_watch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            setVerifyButtonBg();
            setLoginBg();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };

    /**
     * Re-checks the fields, then sends the phone, empty password fields, the image base64 and
     * typed image code, the SMS token data and typed SMS code, the push registration id, "1" and
     * the app version. It returns quietly when no image captcha has loaded yet.
     */
    private void onLogin() {
        if (!check()) {
            return;
        }
        if (TextUtils.isEmpty(mBase64Str)) {
            return;
        }

        String randowCode = mVerificationCodeEditText.getText().toString()
                .trim();

        showPrompt(getResources().getString(R.string.common_loading));
        if (captchas != null) {
            final String driCode = mBase64Str;
            final String dataValid = captchas.getDatavalid();
            final String checkToken = captchas.getChecktoken();
            String driCodeInput = randowCode;// 图形验证码
            String captchasInput = edtCaptchas.getText().toString().trim();
            String softVersion = Tool
                    .changeVersionName(MyApplication.getVersionString());
            UserTransactionFunction.login(
                    this,
                    edtPhone.getText().toString().trim(),
                    "",
                    "",
                    driCode,
                    driCodeInput,
                    dataValid,
                    checkToken,
                    captchasInput,
                    JPushFunction.getInstance().getRegistrationID(),
                    "1",
                    softVersion,
                    new RequestCallback() {

                        @Override
                        public void onResult(boolean success, Object object,
                                             int dataType) {
                            hidePrompt();
                            // On failure the callback object is the error message string, which is
                            // shown as is.
                            if (!success) {
                                Toast.makeText(OtherLoginActivity.this,
                                        (String) object, Toast.LENGTH_LONG)
                                        .show();
                            } else {
                                // On success the payload is a list, and only its first record is
                                // used; an empty list leaves the user on this screen.
                                List<UserLoginModel> list = (List<UserLoginModel>) object;
                                if (list == null || list.isEmpty()) {
                                    return;
                                }
                                UserLoginModel login = list.get(0);
                                UserModel user = new UserModel();
                                user.setPhone(login.getMobile());
                                // 用户性别
                                user.setMemberGender(login.getGender());
                                // 用户id
                                user.setMemberId(login.getCust_id());
                                // 用户名称
                                user.setMemberName(login.getName());
                                // 昵称
                                user.setMemberNick(login.getNikename());
                                // 用户登录密码
                                user.setPassword(login.getCust_pwd());
                                // 区域id
                                user.setMemberRegionid(login
                                        .getRegion_code());
                                // 用户状态
                                user.setMemberFlag(login.getCust_status());
                                // 用户等级
                                user.setMemberLevel(login.getCust_level());
                                // 上次登录时间
                                user.setMemberLastlogin(login.getLast_datetime());
                                // 用户类型
                                user.setMemberType(login.getCust_type());
                                // 邮箱
                                user.setMemberEmail(login.getEmail());
                                // 头像
                                user.setPhotoUrl(login.getPhotokey());
                                // Login result and login count arrive as strings and are parsed
                                // with Integer.valueOf, so a non-numeric value throws
                                // NumberFormatException here.
                                user.setLoginResult(Integer.valueOf(login.getLogin_result()));
                                user.setLoginTimes(Integer.valueOf(login.getLogin_total_ct()));
                                user.setSession_id(login.getSession());
                                Cache.setUser(user);

                                // 本地存储
                                if (Cache.getUser() != null) {
                                    ICEPreferences prefs = new ICEPreferences();
                                    // Stores the raw phone text, untrimmed, together with the
                                    // password from the server response, not anything the user
                                    // typed.
                                    prefs.setData(TAG_LOGIN_NAME, edtPhone
                                            .getText().toString());
                                    prefs.setData(TAG_LOGIN_PASSWORD, Cache
                                            .getUser().getPassword());
                                    prefs.saveData();

                                }
                                // The main screen replaces this one, so back does not return to
                                // login.
                                intentToMainActivity();
                            }
                        }
                    }
            );
        } else {
            // captchas is null when no SMS request has succeeded since the screen was created.
            CommUtils.showToast("请先获取有效验证码");
            hidePrompt();
        }

    }

    /**
     * 获取图形验证码
     */
    private void getGraphicVerificationCode() {
        // When offline, the previous image and key stay in place.
        if (ICESystem.getNetworkState() == -1) {
            CommUtils.showToast(R.string.net_error);
            return;
        }
        UserTransactionFunction.getGraphicVerificationCode(this, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int dataType) {
                if (!success) {
                    Toast.makeText(OtherLoginActivity.this, "获取图形验证码失败!", Toast.LENGTH_LONG).show();

                } else {
                    List<GraphicVerifyModel> list = (List<GraphicVerifyModel>) object;
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    String base64Str = list.get(0).getCode();
                    String key = list.get(0).getKey();
                    // Both the image data and the key are needed; if either is missing, the old
                    // captcha remains active.
                    if (TextUtils.isEmpty(base64Str) || TextUtils.isEmpty(key)) {
                        return;
                    }
                    // The fields are set only after decoding; invalid base64 makes Base64.decode
                    // throw before the image or key changes. If the bytes are not an image,
                    // decodeByteArray returns null and the view is cleared.
                    byte[] b = Base64.decode(base64Str, Base64.DEFAULT);
                    mBase64Str = base64Str;
                    mVerifyKey = key;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    mVerificationCodeImageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Login goes ahead only when both code fields are non-empty, an image captcha has loaded, and
     * the SMS data has a token with datavalid other than "0".
     */
    private void loginToCertify() {

        if (!checkLoginCertify()) {
            return;
        }
        if (TextUtils.isEmpty(mBase64Str)) {
            return;
        }
        showPrompt(getResources().getString(R.string.common_loading));
        // For example, a response with datavalid "0" or an empty checktoken ends in the toast
        // asking for a valid code.
        if (captchas != null && !TextUtils.isEmpty(captchas.getChecktoken()) && !"0".equals(captchas.getDatavalid())) {
            onLogin();
        } else {
            CommUtils.showToast("请先获取有效验证码");
            hidePrompt();
        }
    }

    /**
     * 判断获取验证码的时间是否为3分钟内
     * 拦截对于获取验证码过于频繁的操作
     *
     * @return 判断结果，true:允许获取验证，false:不允许获取验证
     */
    private boolean checkDurationOfClickVerifyCodeBtn() {
        // For example, a click 100 000 ms after the last recorded one is under 180 000 ms and
        // returns false; toGetCertify blocks only when the phone number is also unchanged.
        return mLastClickBtnTime == 0 || System.currentTimeMillis() - mLastClickBtnTime >= 3 * 60 * 1000;
    }

    /**
     * 验证码访问次数是否超过三次
     *
     * @return 判断结果，true:超过，false:没有超过
     */
    private boolean checkVerifyCodeMoreThanThreeTimes(VerifyCodeModel.DataBean dataBean) {
        //如果DataBean不为空的时候，校验顺序dataValid，checkToken，overtime
        if (dataBean != null) {
            String dataValid = dataBean.getDatavalid();
            String checkToken = dataBean.getChecktoken();
            String overTime = dataBean.getOvertime();
            // Both numeric strings are parsed with Integer.valueOf, so null or non-numeric values
            // throw. The limit counts as reached only when datavalid is 0, there is no token and
            // overtime is 0.
            if (Integer.valueOf(dataValid) == 0 && TextUtils.isEmpty(checkToken) && (Integer.valueOf(overTime) == 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets a different phone number skip the three-minute wait that applies to this one.
     */
    private String mLastSendMsgPhoneNumber = null;

    /**
     * 获取短信验证码
     */
    private void toGetCertify() {
        if (ICESystem.getNetworkState() == -1) {
            count = 0;
            CommUtils.showToast(R.string.net_error);
            return;
        }
        if (!checkcertify()) {
            count = 0;
            return;
        }
        //接口调用的频率控制
        if (!checkDurationOfClickVerifyCodeBtn() && edtPhone.getText().toString().trim().equals(mLastSendMsgPhoneNumber)) {
            Toast.makeText(this, "获取验证码较频繁，请稍后再试，或使用密码登录", Toast.LENGTH_LONG).show();
            return;
        }
        // Time and number are recorded before the request, so even a failed send starts the
        // three-minute window for that number.
        mLastClickBtnTime = System.currentTimeMillis();
        mLastSendMsgPhoneNumber = edtPhone.getText().toString().trim();
        // The countdown starts before the response arrives and disables the button against double
        // taps.
        startCount(120);
        // Uses the session that getEncryptionAlgorithm cached on resume.
        ShareParkingFunction.sendsmsCode(this, Cache.getInstance().getEncryptionAlgorithmSession(), edtPhone.getText().toString().trim(), new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int dataType) {
                if (OtherLoginActivity.this == null) {
                    return;
                }
                hidePrompt();
                if (success) {
                    VerifyCodeModel model = (VerifyCodeModel) object;
                    // Replaces any earlier token data, so login always uses the latest response.
                    captchas = model.getData();
                    if (captchas != null) {
                        if (checkVerifyCodeMoreThanThreeTimes(captchas)) {
                            Toast.makeText(OtherLoginActivity.this, "获取验证码次数已达上限，请使用密码登录!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OtherLoginActivity.this, resources.getString(R.string.certify_info), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Resetting count lets the running countdown end on its next tick, and
                    // re-enables the button at once if the inputs still pass.
                    count = 0;
                    btnGetCaptchas.setText(resources
                            .getString(R.string.login_resend));
                    btnGetCaptchasSetEnabled();
                    String errorMessage = (String) object;
                    if (!TextUtils.isEmpty(errorMessage)) {
                        Toast.makeText(OtherLoginActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                        // On a session error, a new session is requested; getEncryptionAlgorithm
                        // only sends the request when the cached session is empty.
                        if ("session error".equalsIgnoreCase(errorMessage)) {
                            getEncryptionAlgorithm();
                        }
                    }
                    Toast.makeText(OtherLoginActivity.this, errorMessage,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * The same rule as btnGetCaptchasSetEnabled, called from the watchers and findViews.
     */
    private void setVerifyButtonBg() {
        btnGetCaptchas.setEnabled(count <= 0
                && checkVerifyCodePhone() ? true : false);
    }

    /**
     * Login is enabled whenever check passes; the field contents are checked again when the button
     * is pressed.
     */
    private void setLoginBg() {
        btnLogin.setEnabled(check() ? true : false);

    }

    /**
     * 登录界面验证手机号码和验证码
     */
    private boolean checkVerifyCodePhone() {
        // Silent check for the get-code button. For example, an 11-digit number accepted by
        // Tool.isMobileNO plus the image code "a1B2" passes, while a 3-character image code fails.
        // The image code is trimmed before its length is checked.
        if (edtPhone.getText() != null
                && !"".equals(edtPhone.getText().toString())) {
            if (!Tool.isMobileNO(edtPhone.getText().toString())) {
                return false;
            }
            if (edtPhone.getText().toString().length() != 11) {
                return false;
            }

            String randomCode = mVerificationCodeEditText.getText().toString().trim();
            if (TextUtils.isEmpty(randomCode)) {
                return false;
            } else {
                return randomCode.length() == 4 ? true : false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断登录按钮的状态
     */
    private boolean checkPhone() {
        // Silent rule for the login button: the phone must be valid and both code fields
        // non-empty, with no length check on either code.
        if (edtPhone.getText() != null
                && !"".equals(edtPhone.getText().toString())) {
            if (!Tool.isMobileNO(edtPhone.getText().toString())) {
                return false;
            }
            if (edtPhone.getText().toString().length() != 11) {
                return false;
            }
            if (edtCaptchas.getText() == null
                    || "".equals(edtCaptchas.getText().toString())) {
                return false;
            }
            if (mVerificationCodeEditText.getText() == null
                    || "".equals(mVerificationCodeEditText.getText().toString())) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean check() {

        if (!checkPhone()) {
            return false;
        }

        return true;
    }

    /**
     * The same phone and image-code rules as checkVerifyCodePhone, but it shows a toast for the
     * first rule that fails, and it also compares the typed code with the server key.
     */
    private boolean checkcertify() {
        if (edtPhone.getText() != null
                && !"".equals(edtPhone.getText().toString())) {
            if (!Tool.isMobileNO(edtPhone.getText().toString())) {
                Toast.makeText(getApplication(),
                        resources.getString(R.string.login_check_phonefomat),
                        Toast.LENGTH_LONG).show();
                return false;
            }
            if (edtPhone.getText().toString().length() != 11) {
                Toast.makeText(getApplication(),
                        resources.getString(R.string.login_check_phoneerror),
                        Toast.LENGTH_LONG).show();
                return false;
            }

            String imgCode = mVerificationCodeEditText.getText().toString()
                    .trim();
            if (TextUtils.isEmpty(imgCode)) {
                Toast.makeText(getApplication(), "验证码不能为空!", Toast.LENGTH_LONG)
                        .show();
                return false;
            }
            if (imgCode.length() != 4) {
                Toast.makeText(getApplication(), "验证码长度不对!", Toast.LENGTH_LONG)
                        .show();
                return false;
            }

            // The typed code is hashed with MD5, a fixed suffix is appended, and the result is
            // hashed again; equals requires an exact match with mVerifyKey.
            String key = Tool.MD5(Tool.MD5(imgCode) + "mobilefly");
            if (!key.equals(mVerifyKey)) {
                Toast.makeText(getApplication(), "验证码不正确!", Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            Toast.makeText(getApplication(),
                    resources.getString(R.string.login_check_phoneempty),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Checks only that both code fields are non-empty. The text is not trimmed, so a field holding
     * only spaces passes.
     */
    private boolean checkLoginCertify() {
        if (mVerificationCodeEditText.getText() == null
                || "".equals(mVerificationCodeEditText.getText().toString())) {
            Toast.makeText(getApplication(), "验证码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (edtCaptchas.getText() == null
                || "".equals(edtCaptchas.getText().toString())) {
            Toast.makeText(getApplication(), "手机验证码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Highlights the icon next to the focused field; views without a matching id are ignored.
        switch (v.getId()) {
            case R.id.et_phone://手机号
                mLoginIV.setSelected(hasFocus);
                break;
            case R.id.et_old_login_randow_code://图形验证码
                mVerificationCodeIV.setSelected(hasFocus);
                break;
            case R.id.et_captchas://短信验证码
                mVerifyIV.setSelected(hasFocus);
                break;
            case R.id.etInvitationCode://邀请码
                image3.setSelected(hasFocus);
                break;

        }
    }

    /**
     * 获取有效的加密请求会话秘钥成功，会将秘钥存起来，
     * 在发送短信验证码的接口时需要相应秘钥；
     * 读取缓存数据中的encryptionAlgorithmSession
     */
    @Override
    public void onResume() {
        // Runs on every return to the screen, so the image captcha is always replaced and a
        // previously typed image code may stop matching.
        super.onResume();
        getEncryptionAlgorithm();
        getGraphicVerificationCode();
    }

    /**
     * 请求加密会话秘钥
     */
    private void getEncryptionAlgorithm() {
        if (ICESystem.getNetworkState() == -1) {
            CommUtils.showToast(R.string.net_error);
            return;
        }
        // The request is sent only when no session is cached, so a session kept in Cache is
        // reused.
        if (TextUtils.isEmpty(Cache.getInstance().getEncryptionAlgorithmSession())) {
            UserTransactionFunction.requestEncryptionAlgorithm(this, new RequestCallback() {
                @Override
                public void onResult(boolean success, Object object, int dataType) {
                    if (!success) {
                        Toast.makeText(OtherLoginActivity.this, "获取加密字符串失败!", Toast.LENGTH_LONG).show();
                    } else {
                        List<EncrypAlgorithmModel> list = (List<EncrypAlgorithmModel>) object;
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        EncrypAlgorithmModel model = list.get(0);
                        if (model != null) {
                            String session = model.getSession();
                            // An empty session is not stored, so the next call requests one again.
                            if (!TextUtils.isEmpty(session)) {
                                Cache.getInstance().setEncryptionAlgorithmSession(session);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Finishing here removes the login screen from the back stack after a successful login.
     */
    private void intentToMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, NewMainActivity.class);
        startActivity(intent);
        finish();
    }
}
