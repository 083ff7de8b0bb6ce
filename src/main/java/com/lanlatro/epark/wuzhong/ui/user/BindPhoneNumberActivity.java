/*
 * Lets a user who arrives with a "wxno" intent extra bind a phone number and password, then logs
 * them in and opens MainActivity. Each resume loads a graphic captcha (a base64 image plus a
 * hashed answer key) and, if Cache holds none yet, an encryption session. The SMS button checks
 * the typed captcha against that key locally, starts a 120-second countdown and requests an SMS
 * code; the response it stores in captchas must be present when binding. Binding validates every
 * field, calls bindUserPhoneNumber, then logs in with the returned mobile and password and saves
 * the user in Cache and ICEPreferences. Text watchers recompute both buttons' enabled state on
 * every keystroke.
 */
package com.lanlatro.epark.wuzhong.ui.user;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.lanlatro.epark.wuzhong.model.UserRegisterModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.lanlatro.epark.wuzhong.ui.MainActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICEPreferences;
import com.ice.util.ICESystem;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnFocusChangeListener so one callback can highlight the icon beside whichever of the
 * five input fields holds focus.
 */
public class BindPhoneNumberActivity extends BaseActivity implements View.OnFocusChangeListener {
    private BaseTitle title;
    private Resources resources;
    private LinearLayout mBindLayout;
    private EditText mPhoneName, mRandowCode, mPhoneCode, mPassword, mRepassword;
    private TextView mRefreshCodeImgBtn, mAnnounce;

    private Button mBindPhoneNumberBtn, mGetPhoneCodeBtn;
    private Timer timer;
    private TimerTask timerTask;
    private ImageView mCodeImgView;
    /**
     * Data returned by the SMS request in toGetCertify; bindPhoneNumberToCertify reads its
     * checktoken and datavalid, so binding is refused until an SMS request has succeeded.
     */
    private VerifyCodeModel.DataBean captchas;
    /**
     * Base64 text of the current captcha image, kept so it can be sent to the bind request as
     * imgKey; an empty value makes binding return silently.
     */
    private String mBase64Str;
    private ImageView mBindPhoneIV, mBindRandowCodeIV, mBindVerifyCodeIV, mBindPasswordIV, mBindRepasswordIV;

    /**
     * Hash the server sent with the captcha image; checkcertify compares the hashed typed code to
     * it, and each new image replaces it.
     */
    private String mVerifyKey = "";//图形验证码凭据
    /**
     * Stays null when the intent lacks the "wxno" extra; it is passed unchanged to the bind
     * request as open_id.
     */
    private String mWXNo;

    /**
     * Seconds left on the SMS countdown, shared by startCount, the button-enable checks and the
     * failure paths; any value above 0 keeps the SMS button disabled.
     */
    int count;
    /**
     * Created on the main thread, so countdown ticks posted to it run on the UI thread and may
     * touch views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Time of the last SMS request that passed validation; 0 means none yet, which
     * checkDurationOfClickVerifyCodeBtn treats as allowed.
     */
    private long mLastClickBtnTime = 0;
    /**
     * Number the last SMS was requested for; the 3-minute limit applies only when the same number
     * is entered again.
     */
    private String mLastSendMsgPhoneNumber = null;

    @Override
    protected void setContentView() {
        // The title bar object is created here and configured later in initView through
        // setInitialization.
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_phone_bind_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mWXNo = intent.getStringExtra("wxno");
        }
    }

    @Override
    protected void initView() {
        resources = getResources();
        title.setInitialization();
        title.getTxtTitle().setText("手机号绑定");

        mPhoneName = (EditText) findViewById(R.id.et_bind_phone);
        mRandowCode = (EditText) findViewById(R.id.et_bind_randow_code);
        mCodeImgView = (ImageView) findViewById(R.id.bind_code_img);
        mRefreshCodeImgBtn = (TextView) findViewById(R.id.bind_refresh_randow_code);
        mPhoneCode = (EditText) findViewById(R.id.et_bind_phone_code);
        mGetPhoneCodeBtn = (Button) findViewById(R.id.bt_get_bind_phone_code);
        mPassword = (EditText) findViewById(R.id.edt_bind_password);
        mRepassword = (EditText) findViewById(R.id.edt_bind_repassword);
        mAnnounce = (TextView) findViewById(R.id.tv_bind_announce);

        mBindPhoneNumberBtn = (Button) findViewById(R.id.btnBindPhoneNumber);
        mBindLayout = (LinearLayout) findViewById(R.id.bind_ll);
        mBindPhoneIV = (ImageView) findViewById(R.id.bind_phone_iv);
        mBindRandowCodeIV = (ImageView) findViewById(R.id.bind_randow_code_iv);
        mBindVerifyCodeIV = (ImageView) findViewById(R.id.bind_verify_code_iv);
        mBindPasswordIV = (ImageView) findViewById(R.id.bind_password_iv);
        mBindRepasswordIV = (ImageView) findViewById(R.id.bind_repassword_iv);

        // Every field shares this activity as its focus listener; onFocusChange tells them apart
        // by view id.
        mPhoneName.setOnFocusChangeListener(this);
        mRandowCode.setOnFocusChangeListener(this);
        mPhoneCode.setOnFocusChangeListener(this);
        mPassword.setOnFocusChangeListener(this);
        mRepassword.setOnFocusChangeListener(this);

        // The phone and captcha fields affect both buttons, so their watchers refresh both; the
        // SMS code and password fields only affect the bind button.
        mPhoneName.addTextChangedListener(phone_watch);
        mRandowCode.addTextChangedListener(randcode_edittext_watch);
        mPhoneCode.addTextChangedListener(other_edittext_watch);
        mPassword.addTextChangedListener(other_edittext_watch);
        mRepassword.addTextChangedListener(other_edittext_watch);

        // Runs once with empty fields, so both buttons start disabled until the watchers enable
        // them.
        setAnnounceTextview();
        setButtonBg();
        setVerifyCodeBg();
        // Tapping this layout loads a new captcha image and key, which makes any code typed for
        // the old image fail checkcertify.
        mBindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGraphicVerificationCode();
            }
        });

        //获取验证码
        mGetPhoneCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetCertify();
            }
        });

        //绑定手机号码
        mBindPhoneNumberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the network check happens here; all field checks are inside
                // bindPhoneNumberToCertify.
                if (ICESystem.getNetworkState() == -1) {
                    CommUtils.showToast(R.string.net_error);
                    return;
                }
                bindPhoneNumberToCertify();
            }
        });
    }

    /**
     * 设置协议文本
     */
    private void setAnnounceTextview() {
        SpannableString ss = new SpannableString("请您认真阅读《使用协议,法律声明及隐私政策》。点击注册,表示您已了解并同意该条款全部内容。");
        int idx_ll = 0, idx_lr = 0, length = ss.length();

        // Both brackets occur once in the literal above, so these indices mark the start and end
        // of the agreement title.
        idx_ll = ss.toString().indexOf("《");
        idx_lr = ss.toString().indexOf("》");
        Clickable lll = new Clickable(1);
        // The span end is exclusive, so idx_lr + 1 makes the clickable, colored range include the
        // closing 》.
        ss.setSpan(lll, idx_ll, (idx_lr + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xffed9523), idx_ll, (idx_lr + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), idx_ll, (idx_lr + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAnnounce.setText(ss);
        //取消点击时出现背景灰色
        mAnnounce.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // ClickableSpan.onClick fires only when the TextView has a LinkMovementMethod; without
        // this line the agreement text would not respond to taps.
        mAnnounce.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new captcha is fetched on every resume, so a code typed before leaving the screen no
        // longer matches mVerifyKey on return.
        getGraphicVerificationCode();
        getEncryptionAlgorithm();
    }

    /**
     * 获取图形验证码
     */
    private void getGraphicVerificationCode() {
        if (ICESystem.getNetworkState() == -1) {
            CommUtils.showToast(R.string.net_error);
            return;
        }
        UserTransactionFunction.getGraphicVerificationCode(this, new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object obj, int total) {
                if (flag) {
                    // Only the first list element is used; an empty or null list leaves the
                    // current image and key untouched with no message.
                    List<GraphicVerifyModel> codeList = (List<GraphicVerifyModel>) obj;
                    if (codeList != null && !codeList.isEmpty()) {
                        String imgCode = codeList.get(0).getCode();
                        String verifyKey = codeList.get(0).getKey();
                        // Image and key are replaced together only when both are non-empty, so
                        // mBase64Str and mVerifyKey always come from the same response.
                        if (!TextUtils.isEmpty(imgCode) && !TextUtils.isEmpty(verifyKey)) {
                            byte[] decodeBytes = Base64.decode(imgCode, Base64.DEFAULT);
                            mBase64Str = imgCode;
                            mVerifyKey = verifyKey;
                            // The Base64-decoded bytes are turned into a bitmap for display, while
                            // the original Base64 text is kept in mBase64Str for the bind request.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodeBytes, 0, decodeBytes.length);
                            mCodeImgView.setImageBitmap(bitmap);
                        }
                    }
                } else {
                    Toast.makeText(BindPhoneNumberActivity.this, "获取图形验证码失败!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 获取加密字符串
     */
    private void getEncryptionAlgorithm() {
        if (ICESystem.getNetworkState() == -1) {
            CommUtils.showToast(R.string.net_error);
            return;
        }
        // The session is fetched once and cached process-wide in Cache; later resumes skip the
        // request while a non-empty session is stored.
        if (!TextUtils.isEmpty(Cache.getInstance().getEncryptionAlgorithmSession())) {
            return;
        }
        UserTransactionFunction.requestEncryptionAlgorithm(this, new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object obj, int total) {
                if (flag) {
                    List<EncrypAlgorithmModel> publickey_list = (List<EncrypAlgorithmModel>) obj;
                    if (publickey_list != null && !publickey_list.isEmpty()) {
                        EncrypAlgorithmModel model = publickey_list.get(0);
                        if (model != null) {
                            String session = model.getSession();
                            if (!TextUtils.isEmpty(session)) {
                                // toGetCertify sends this cached session with every SMS request.
                                Cache.getInstance().setEncryptionAlgorithmSession(session);
                            }
                        }
                    }
                } else {
                    Toast.makeText(BindPhoneNumberActivity.this, "获取加密字符串失败!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 绑定手机号码
     */
    private void bindPhoneNumberToCertify() {
        if (ICESystem.getNetworkState() == -1) {
            CommUtils.showToast(R.string.net_error);
            return;
        }
        // Checks run in order (phone format, then the other fields, then a loaded captcha image),
        // and each failing check shows its own toast except the empty-image case.
        if (!check()) {
            return;
        }
        if (!checkBindPhoneNumberCertify()) {
            return;
        }
        if (TextUtils.isEmpty(mBase64Str)) {
            return;
        }
        String strKey = mRandowCode.getText().toString().trim();
        // The loading prompt is shown before the captcha check, so that failure path must call
        // hidePrompt itself.
        showPrompt(getResources().getString(R.string.common_loading));
        // Binding needs a successful SMS response: a null captchas, an empty checktoken or
        // datavalid "0" all stop here.
        if (captchas == null || TextUtils.isEmpty(captchas.getChecktoken())
                || "0".equals(captchas.getDatavalid())) {
            CommUtils.showToast("请先获取有效验证码");
            hidePrompt();
            return;
        }
        String phoneNumber = mPhoneName.getText().toString();
        // The request sends the captcha image's Base64 text as imgKey and the typed captcha text
        // as strKey.
        String imgKey = mBase64Str;
        String dataValid = captchas.getDatavalid();
        String checkT = captchas.getChecktoken();
        String smsValid = mPhoneCode.getText().toString();
        String open_id = mWXNo;
        String type = "1";//密码类型
        String password = mPassword.getText().toString();
        // The bind result is a list whose first UserRegisterModel supplies the mobile and password
        // used to log in straight away.
        UserTransactionFunction.bindUserPhoneNumber(this, phoneNumber, password, type, imgKey,
                strKey, dataValid, checkT, smsValid, open_id, new RequestCallback() {
                    @Override
                    public void onResult(boolean flag, Object obj, int total) {
                        hidePrompt();
                        if (flag) {
                            List<UserRegisterModel> userList = (List<UserRegisterModel>) obj;
                            if (userList != null && !userList.isEmpty()) {
                                UserRegisterModel userModel = userList.get(0);
                                String loginphone = userModel.getMobile();
                                String phone_pwd = userModel.getCust_pwd();
                                //执行登录接口,然后跳转首页面
                                Toast.makeText(getApplicationContext(), "绑定手机号码成功!", Toast.LENGTH_SHORT).show();
                                String versionName = Tool.changeVersionName(MyApplication.getVersionString());
                                // Logs in with the credentials the server just returned; the
                                // positional arguments include the push registration ID and a
                                // version name derived from the app version string.
                                UserTransactionFunction.login(BindPhoneNumberActivity.this, loginphone, "", phone_pwd, "",
                                        "", "", "", "", JPushFunction.getInstance().getRegistrationID(), "53", versionName, new RequestCallback() {
                                            @Override
                                            public void onResult(boolean flag, Object obj, int total) {
                                                hidePrompt();
                                                if (flag) {
                                                    List<UserLoginModel> userList = (List<UserLoginModel>) obj;
                                                    if (userList != null && !userList.isEmpty()) {
                                                        UserLoginModel loginModel = userList.get(0);
                                                        // Copies the login response field by field into a
                                                        // UserModel, the object Cache keeps as the current
                                                        // user.
                                                        UserModel userModel = new UserModel();
                                                        userModel.setPhone(loginModel.getMobile());
                                                        userModel.setMemberGender(loginModel.getGender());
                                                        userModel.setMemberId(loginModel.getCust_id());
                                                        userModel.setMemberName(loginModel.getName());
                                                        userModel.setMemberNick(loginModel.getNikename());
                                                        userModel.setPassword(loginModel.getCust_pwd());
                                                        userModel.setMemberRegionid(loginModel.getRegion_code());
                                                        userModel.setMemberFlag(loginModel.getCust_status());
                                                        userModel.setMemberLevel(loginModel.getCust_level());
                                                        userModel.setMemberLastlogin(loginModel.getLast_datetime());
                                                        userModel.setMemberType(loginModel.getCust_type());
                                                        userModel.setMemberEmail(loginModel.getEmail());
                                                        userModel.setPhotoUrl(loginModel.getPhotokey());
                                                        userModel.setLoginResult(Integer.valueOf(loginModel.getLogin_result()));
                                                        userModel.setLoginTimes(Integer.valueOf(loginModel.getLogin_total_ct()));
                                                        userModel.setSession_id(loginModel.getSession());
                                                        //用户登录成功,记录用户信息
                                                        Cache.setUser(userModel);
                                                        // Credentials are written to preferences only after
                                                        // Cache.setUser has stored a non-null user.
                                                        if (Cache.getUser() != null) {
                                                            //记录登录数据,包括用户名,密码
                                                            ICEPreferences pre = new ICEPreferences();
                                                            // Saved under these keys so later code can read the
                                                            // mobile and password back from ICEPreferences.
                                                            pre.setData("tag_login_name", loginphone);
                                                            pre.setData("tag_login_password", phone_pwd);
                                                            pre.saveData();
                                                        }
                                                        // Opens the main screen and finishes this one only
                                                        // after a successful login; a failed login shows a
                                                        // toast and leaves the user here, already bound.
                                                        intentToMainActivity();
                                                    }
                                                } else {
                                                    Toast.makeText(BindPhoneNumberActivity.this, "登录失败!", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                            }
                        } else {
                            Toast.makeText(BindPhoneNumberActivity.this, "绑定手机号失败!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * 检查距上次获取验证码是否已满3分钟
     **/
    private boolean checkDurationOfClickVerifyCodeBtn() {
        // Example: an SMS sent at t = 0 ms blocks repeats until t = 180000 ms (3 minutes); at t =
        // 150000 ms the difference is under 180000L, so this returns false.
        if (mLastClickBtnTime == 0 || (System.currentTimeMillis() - mLastClickBtnTime) >= 180000L) {
            return true;
        }
        return false;
    }

    /**
     * 验证码申请超过3次
     **/
    private boolean checkVerifyCodeMoreThanThreeTimes(VerifyCodeModel.DataBean codeModel) {
        if (codeModel != null) {
            String dataVaild = codeModel.getDatavalid();
            String checktoken = codeModel.getChecktoken();
            String overTimes = codeModel.getOvertime();
            // Matches only when datavalid and overtime both parse to 0 and checktoken is empty;
            // the caller then shows the limit-reached toast instead of the sent message.
            if (Integer.valueOf(dataVaild) == 0 && TextUtils.isEmpty(checktoken) && Integer.valueOf(overTimes) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断时候可以获取手机验证码
     **/
    private void toGetCertify() {
        if (ICESystem.getNetworkState() == -1) {
            // Resetting count lets the SMS button be enabled again by the next enable check.
            count = 0;
            CommUtils.showToast(R.string.net_error);
            return;
        }
        if (!checkcertify()) {
            count = 0;
            return;
        }
        // Example: after the 120-second countdown the button is enabled again, but a tap at 150 s
        // for the same number lands here and sends nothing; a different number passes because the
        // comparison fails.
        if (checkDurationOfClickVerifyCodeBtn() == false && mPhoneName.getText().toString().trim().equals(mLastSendMsgPhoneNumber)) {
            Toast.makeText(this, "获取验证码较频繁，请稍后再试，或使用密码登录", Toast.LENGTH_LONG).show();
            return;
        }
        // Time and number are recorded before the request, so a send that later fails still starts
        // the 3-minute window.
        mLastClickBtnTime = System.currentTimeMillis();
        mLastSendMsgPhoneNumber = mPhoneName.getText().toString().trim();
        // The countdown starts before the network call, which disables the button at once and
        // prevents a second tap while the request is pending.
        startCount(120);
        ShareParkingFunction.sendsmsCode(this, Cache.getInstance().getEncryptionAlgorithmSession(), mPhoneName.getText().toString().trim(), new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object obj, int total) {
                if (BindPhoneNumberActivity.this == null) {
                    return;
                }
                hidePrompt();
                if (flag) {
                    VerifyCodeModel verifyCodeModel = (VerifyCodeModel) obj;
                    // The stored captchas data is what bindPhoneNumberToCertify later checks and
                    // sends.
                    captchas = verifyCodeModel.getData();
                    if (captchas != null) {
                        if (checkVerifyCodeMoreThanThreeTimes(captchas)) {
                            Toast.makeText(BindPhoneNumberActivity.this, "获取验证码次数已达上限，请使用密码登录!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BindPhoneNumberActivity.this, resources.getString(R.string.certify_info), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With count at 0, the next countdown tick decrements to -1, takes the count
                    // <= 0 branch and does not repost, so the countdown stops within a second.
                    count = 0;
                    mGetPhoneCodeBtn.setText(resources.getString(R.string.login_resend));
                    btnGetCaptchasSetEnabled();
                    String errorMsg = (String) obj;
                    if (!TextUtils.isEmpty(errorMsg)) {
                        Toast.makeText(BindPhoneNumberActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                        // A "session error" reply calls getEncryptionAlgorithm, which only
                        // requests a new session when the cache holds none.
                        if ("session error".equalsIgnoreCase(errorMsg)) {
                            getEncryptionAlgorithm();
                        }
                    }
                    Toast.makeText(BindPhoneNumberActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * check登录信息
     */
    private boolean check() {
        if (!checkPhone()) {
            return false;
        }
        return true;
    }

    /**
     * 验证手机
     */
    private boolean checkPhone() {
        // Checks run in order: empty, Tool.isMobileNO, then exactly 11 characters, each with its
        // own toast; the first failure ends the method.
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            Toast.makeText(getApplication(), "手机号码不能为空", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
            Toast.makeText(getApplication(), "不是有效手机号码", Toast.LENGTH_LONG).show();
            return false;
        }
        if (mPhoneName.getText().toString().length() != 11) {
            Toast.makeText(getApplication(), "手机号码长度不对", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * 验证发送短信条件
     */
    private boolean checkcertify() {
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            Toast.makeText(getApplication(), resources.getString(R.string.login_check_phoneempty), Toast.LENGTH_LONG).show();
            return false;
        }
        if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
            Toast.makeText(getApplication(), resources.getString(R.string.login_check_phonefomat), Toast.LENGTH_LONG).show();
            return false;
        }
        if (mPhoneName.getText().toString().length() != 11) {
            Toast.makeText(getApplication(), resources.getString(R.string.login_check_phoneerror), Toast.LENGTH_LONG).show();
            return false;
        }
        // Beyond the phone checks that checkPhone also makes, sending an SMS needs a correct
        // four-character captcha.
        Editable mRandowCodeEditable = mRandowCode.getText();
        String randomCode = mRandowCodeEditable.toString().trim();
        if (TextUtils.isEmpty(randomCode)) {
            Toast.makeText(getApplication(), "验证码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (randomCode.length() != 4) {
            Toast.makeText(getApplication(), "验证码长度不对!", Toast.LENGTH_LONG).show();
            return false;
        }
        // The trimmed code is hashed with Tool.MD5, a fixed suffix is appended and the result
        // hashed again; only an exact match with the server key passes, so the check needs no
        // network call.
        String md5str = Tool.MD5(Tool.MD5(randomCode) + "mobilefly");
        if (!md5str.equals(mVerifyKey)) {
            Toast.makeText(getApplication(), "验证码不正确!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * 开始计时
     *
     * @param time
     */
    public void startCount(int time) {
        // Setting count above 0 first makes btnGetCaptchasSetEnabled disable the button before the
        // countdown text appears.
        this.count = time;
        btnGetCaptchasSetEnabled();
        mGetPhoneCodeBtn.setText(String.valueOf(count));
        // Ticks run every 1000 ms on mHandler: with time 120 the button shows 120, then 119 after
        // one second, and after 120 ticks count reaches 0 and the resend text appears.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                count--;
                btnGetCaptchasSetEnabled();
                // Once count is 0 or less the runnable is not reposted, which ends the countdown;
                // btnGetCaptchasSetEnabled above has already re-enabled the button if the phone is
                // valid.
                if (count <= 0) {
                    mGetPhoneCodeBtn.setText(resources.getString(R.string.login_resend));
                } else {
                    mGetPhoneCodeBtn.setText(String.valueOf(count));
                    if (mHandler != null) {
                        mHandler.postDelayed(this, 1000);
                    }
                }
            }
        }, 1000);
    }

    public void stopCount() {
        timer.cancel();
        timerTask.cancel();
        btnGetCaptchasSetEnabled();
        mGetPhoneCodeBtn.setText(getResources().getString(R.string.certify));
    }

    /**
     * Phone edits change both whether an SMS may be requested and whether binding is possible, so
     * both buttons are recomputed.
     */
    private TextWatcher phone_watch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            setVerifyCodeBg();
            setButtonBg();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Shared by the SMS code and both password fields, which only affect the bind button.
     */
    private TextWatcher other_edittext_watch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            setButtonBg();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The captcha field is part of both the SMS button rule and the bind button rule, so both are
     * recomputed.
     */
    private TextWatcher randcode_edittext_watch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            setVerifyCodeBg();
            setButtonBg();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 获取验证码按钮显示禁用
     */
    private void btnGetCaptchasSetEnabled() {
        // Used by the countdown; it requires only a valid phone, unlike setVerifyCodeBg, which
        // also needs a four-character captcha, and whichever runs last sets the state.
        mGetPhoneCodeBtn.setEnabled(count <= 0 && checkPhone());
    }

    /**
     * 设置绑定按钮背景
     */
    private void setButtonBg() {
        // Enabling uses only the non-empty checks of checkRegisterButtonClicked; password rules
        // and captcha match are enforced when the button is pressed.
        mBindPhoneNumberBtn.setEnabled(checkRegisterButtonClicked());
    }

    /**
     * 申请验证码按钮显示
     **/
    private void setVerifyCodeBg() {
        // Keystrokes in the phone or captcha field call this, so typing during the countdown
        // cannot enable the button while count is above 0.
        mGetPhoneCodeBtn.setEnabled(count <= 0 && checkVerifyCodePhone());
    }

    /**
     * 修改申请验证码按钮显示
     **/
    private boolean checkVerifyCodePhone() {
        // Same phone checks as checkPhone but silent, since it runs on every keystroke; the
        // captcha need only be four characters here, not correct.
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            return false;
        }
        if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
            return false;
        }
        if (mPhoneName.getText().toString().length() != 11) {
            return false;
        }
        Editable mRandowCodeEditable = mRandowCode.getText();
        String randomCode = mRandowCodeEditable.toString().trim();
        if (TextUtils.isEmpty(randomCode)) {
            return false;
        }
        if (randomCode.length() != 4) {
            return false;
        }
        return true;
    }

    /**
     * 注册按钮是否可以点击
     **/
    private boolean checkRegisterButtonClicked() {
        // Only the phone gets a format check; the other four fields just need to be non-empty for
        // the bind button to enable.
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            return false;
        }
        if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
            return false;
        }
        if (mPhoneName.getText().toString().length() != 11) {
            return false;
        }
        if (mRandowCode.getText() == null || "".equals(mRandowCode.getText().toString())) {
            return false;
        }
        if (mPhoneCode.getText() == null || "".equals(mPhoneCode.getText().toString())) {
            return false;
        }
        if (mPassword.getText() == null || "".equals(mPassword.getText().toString())) {
            return false;
        }
        if (mRepassword.getText() == null || "".equals(mRepassword.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * 绑定手机号码
     */
    private boolean checkBindPhoneNumberCertify() {
        // Runs after check() has validated the phone, so only the remaining fields are checked, in
        // the order they appear on screen.
        if (mRandowCode.getText() == null || "".equals(mRandowCode.getText().toString())) {
            Toast.makeText(getApplication(), "验证码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (mPhoneCode.getText() == null || "".equals(mPhoneCode.getText().toString())) {
            Toast.makeText(getApplication(), "手机验证码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (mPassword.getText() == null || "".equals(mPassword.getText().toString())) {
            Toast.makeText(getApplication(), "密码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        // Both password entries must pass Tool.containNumAndCharacter on their trimmed text before
        // the two are compared for equality.
        if (!Tool.containNumAndCharacter(mPassword.getText().toString().trim())) {
            Toast.makeText(getApplication(), "密码不少于6位包含数字和字母的组合!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (mRepassword.getText() == null || "".equals(mRepassword.getText().toString())) {
            Toast.makeText(getApplication(), "密码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!Tool.containNumAndCharacter(mRepassword.getText().toString().trim())) {
            Toast.makeText(getApplication(), "密码不少于6位包含数字和字母的组合!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!mPassword.getText().toString().equals(mRepassword.getText().toString())) {
            Toast.makeText(getApplication(), "两次输入的密码不同!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * 控制EditText的背景图片
     *
     * @param view:
     * @param hasFocus:true:获得焦点
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Setting the matching icon selected lets its drawable show a focused look; switching
        // focus fires this twice, clearing one icon and selecting the next.
        switch (view.getId()) {
            case R.id.et_bind_phone:
                mBindPhoneIV.setSelected(hasFocus);
                break;
            case R.id.et_bind_randow_code:
                mBindRandowCodeIV.setSelected(hasFocus);
                break;
            case R.id.et_bind_phone_code:
                mBindVerifyCodeIV.setSelected(hasFocus);
                break;
            case R.id.edt_bind_password:
                mBindPasswordIV.setSelected(hasFocus);
                break;
            case R.id.edt_bind_repassword:
                mBindRepasswordIV.setSelected(hasFocus);
                break;
            default:
                break;
        }
    }

    /**
     * 跳入首页面
     **/
    private void intentToMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return to binding.
        finish();
    }

    /**
     * Required by BaseActivity; this screen reacts to no AllEvents.
     */
    @Override
    public void onEventMainThread(AllEvents events) {
    }

    /**
     * Inner class so its onClick can start HtmlActivity with this activity as context; this screen
     * only ever creates it with type 1.
     */
    class Clickable extends ClickableSpan {
        //type=1:使用协议,法律声明及隐私政策;其他:车位分享电子协议
        private int type;

        public Clickable(int type) {
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The color and underline are set after super.updateDrawState, replacing the default
            // link color and underline.
            super.updateDrawState(ds);
            ds.setColor(0xffed9523);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Both branches open HtmlActivity with a "from_login" flag, a title and a page
            // address; only the title and address differ by type.
            if (type == 1) {
                Intent intent = new Intent(BindPhoneNumberActivity.this, HtmlActivity.class);
                intent.putExtra("from_login", true);
                intent.putExtra("tag_title", "法律声明及隐私政策");
                intent.putExtra("tag_url", "https://www.parking-service.example/park_weixin/law.html");
                startActivity(intent);
            } else {
                Intent intent = new Intent(BindPhoneNumberActivity.this, HtmlActivity.class);
                intent.putExtra("from_login", true);
                intent.putExtra("tag_title", "车位分享电子协议");
                intent.putExtra("tag_url", "http://www.share-protocol.example/protocal.html");
                startActivity(intent);
            }
        }
    }

}
