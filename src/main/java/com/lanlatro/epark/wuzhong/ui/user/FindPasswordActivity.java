/*
 * Runs a password-reset screen: the user enters a phone number, a four-character image code, an
 * SMS code and a new password twice, and the server is asked to reset the password before the
 * login screen opens. Each resume fetches a fresh image code (a Base64 image plus a key) and, when
 * the cache holds none, an encryption session used for the SMS request. Text watchers re-run the
 * field checks on every keystroke to enable or disable the reset and send-code buttons. A Handler
 * countdown keeps send-code disabled for 120 seconds. The reset needs the image, its key and the
 * token from a successful SMS send, all kept in fields shared between callbacks.
 */
package com.lanlatro.epark.wuzhong.ui.user;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserTransactionFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.EncrypAlgorithmModel;
import com.lanlatro.epark.wuzhong.model.GraphicVerifyModel;
import com.lanlatro.epark.wuzhong.model.UserRegisterModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICESystem;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FindPasswordActivity extends BaseActivity implements View.OnFocusChangeListener {

    private EditText mPhoneName;
    private EditText mRandowCode;
    private ImageView mCodeImgView;
    private TextView mRefreshCodeImgBtn;
    private EditText mPhoneCode;
    private Button mGetPhoneCodeBtn;
    private EditText mPassword, mRepassword;
    private LinearLayout mFindPWDLayout;
    private Button mFindPWDBtn;
    private TextView mAnnounce;
    /**
     * Key from the last image-code response that had both a code and a key; checkResetCertify
     * compares the hashed typed code against it.
     */
    private String mVerifyKey = "";
    private BaseTitle title;
    /**
     * Created with the activity, so countdown ticks run on the main thread and may touch views
     * directly.
     */
    private Handler mHandler = new Handler();
    private Resources resources;
    /**
     * Seconds left in the send-code countdown; the send button can only be enabled while this is
     * zero or below, and failures force it to 0.
     */
    int count;
    /**
     * Zero means no SMS was sent yet; together with mLastSendMsgPhoneNumber it blocks resends to
     * the same number within three minutes.
     */
    private long mLastClickBtnTime = 0;
    private String mLastSendMsgPhoneNumber = null;
    /**
     * Data from the last SMS response; the reset request needs a non-empty checktoken and a
     * datavalid other than "0" from it.
     */
    private VerifyCodeModel.DataBean captchas;
    /**
     * Raw Base64 of the image currently shown; it is sent back with the reset, and the reset click
     * returns without feedback while it is null or empty.
     */
    private String mBase64Str;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Icons whose selected state follows the focus of the matching input, set in onFocusChange.
     */
    private ImageView mFPPhoneIV, mFPRandowCodeIV, mFPVerifyCodeIV, mFPPasswordIV, mFPRepasswordIV;

    /**
     * Creates the title helper that initView configures later, and names the layout to inflate.
     */
    @Override
    protected void setContentView(){
        title = new BaseTitle(this, true);

        setLayoutId(R.layout.activity_find_pwd_layout);
    }

    @Override
    protected void initView() {
        resources = getResources();
        title.setInitialization();
        title.getTxtTitle().setText("忘记密码");
        mPhoneName = (EditText) findViewById(R.id.et_find_pwd_phone);
        mRandowCode = (EditText) findViewById(R.id.et_find_pwd_randow_code);
        mCodeImgView = (ImageView) findViewById(R.id.find_pwd_code_img);
        mRefreshCodeImgBtn = (TextView) findViewById(R.id.find_pwd_refresh_randow_code);
        mPhoneCode = (EditText) findViewById(R.id.et_find_pwd_phone_code);
        mGetPhoneCodeBtn = (Button) findViewById(R.id.bt_get_find_pwd_phone_code);
        mFindPWDLayout = (LinearLayout) findViewById(R.id.find_pwd_ll);
        mPassword = (EditText) findViewById(R.id.edt_find_pwd_password);
        mRepassword = (EditText) findViewById(R.id.edt_find_pwd_repassword);
        mAnnounce = (TextView) findViewById(R.id.tv_find_pwd_announce);
        mFindPWDBtn = (Button) findViewById(R.id.btnFindPWD);
        
        mFPPhoneIV = (ImageView) findViewById(R.id.fp_phone_iv);
        mFPRandowCodeIV = (ImageView) findViewById(R.id.fp_randow_code_iv);
        mFPVerifyCodeIV = (ImageView) findViewById(R.id.fp_verify_code_iv);
        mFPPasswordIV = (ImageView) findViewById(R.id.fp_password_iv);
        mFPRepasswordIV = (ImageView) findViewById(R.id.fp_repassword_iv);

        // All five inputs share this activity as focus listener; onFocusChange tells them apart by
        // view id.
        mPhoneName.setOnFocusChangeListener(this);
        mRandowCode.setOnFocusChangeListener(this);
        mPhoneCode.setOnFocusChangeListener(this);
        mPassword.setOnFocusChangeListener(this);
        mRepassword.setOnFocusChangeListener(this);
        
        // Phone and image-code edits refresh both buttons; the other three fields only affect the
        // reset button, because sending an SMS depends on the phone number alone.
        mPhoneName.addTextChangedListener(phone_watch);
        mRandowCode.addTextChangedListener(randcode_edittext_watch);
        mPhoneCode.addTextChangedListener(other_edittext_watch);
        mPassword.addTextChangedListener(other_edittext_watch);
        mRepassword.addTextChangedListener(other_edittext_watch);
        // Runs once with empty fields, so both buttons start disabled: the phone checks fail on
        // empty text and count is still 0.
        setAnnounceTextview();
        setButtonBg();
        setVerifyCodeBg();
        mFindPWDBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A network state of -1 is handled as no connection, and the click stops at the
                // toast.
                if (ICESystem.getNetworkState()==-1) {
                    CommUtils.showToast(R.string.net_error);
                }else{
                    FindPasswordToCertify();
                }
            }
        });
        mGetPhoneCodeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toGetCertify();
            }
        });

        // A tap on this layout requests a new image code, which replaces the image, its key and
        // mBase64Str together.
        mFindPWDLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGraphicVerificationCode();
            }
        });
    }

    /**
     * Colors and links the text between the book-title brackets; end + 1 is needed because span
     * ends are exclusive, so the closing bracket is included.
     */
    private void setAnnounceTextview() {
        String announce = "请您认真阅读《使用协议,法律声明及隐私政策》。点击注册,表示您已了解并同意该条款全部内容。";
        SpannableString spanableInfo = new SpannableString(announce);
        int start = spanableInfo.toString().indexOf("《");
        int end = spanableInfo.toString().indexOf("》");
        spanableInfo.length();
        spanableInfo.setSpan(new Clickable(1), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(0xffed9523), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new BackgroundColorSpan(0), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAnnounce.setText(spanableInfo);
        // A transparent highlight hides the background LinkMovementMethod would draw while the
        // link is pressed.
        mAnnounce.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Without this movement method, taps on the ClickableSpan are never delivered.
        mAnnounce.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Runs each time the screen returns to the front, so any image code shown before is replaced
     * and a code typed against the old image will no longer match the key.
     */
    @Override
    public void onResume() {
        super.onResume();
        getGraphicVerificationCode();
        getEncryptionAlgorithm();
    }

    /**
     * Uses only the first list element; when its code or key is empty the old image and key stay
     * in place and nothing is shown to the user.
     */
    private void getGraphicVerificationCode() {
        if (ICESystem.getNetworkState()==-1) {
            CommUtils.showToast(R.string.net_error);
        }else{
            UserTransactionFunction.getGraphicVerificationCode(this, new RequestCallback() {
                @Override
                public void onResult(boolean isSuccess, Object result, int errorCode) {
                    if (isSuccess) {
                        @SuppressWarnings("unchecked")
                        List<GraphicVerifyModel> datas = (List<GraphicVerifyModel>) result;
                        if (datas != null && !datas.isEmpty()) {
                            String base64Code = datas.get(0).getCode();
                            String verifyKey = datas.get(0).getKey();
                            if (!TextUtils.isEmpty(base64Code) && !TextUtils.isEmpty(verifyKey)) {
                                byte[] decodedString = Base64.decode(base64Code, Base64.DEFAULT);
                                // The Base64 text and the key are stored together so the image
                                // sent with the reset is the one the key was checked against.
                                mBase64Str = base64Code;
                                mVerifyKey = verifyKey;
                                // decodeByteArray returns null for bytes that are not an image,
                                // and setting a null bitmap clears the view.
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                mCodeImgView.setImageBitmap(decodedByte);
                            }
                        }
                    } else {
                        Toast.makeText(FindPasswordActivity.this, "获取图形验证码失败!", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
    }

    /**
     * The session lives in the Cache singleton, so a value fetched on another screen is reused and
     * no request is made.
     */
    private void getEncryptionAlgorithm() {
        if (ICESystem.getNetworkState()==-1) {
            CommUtils.showToast(R.string.net_error);
        }else{
            if (TextUtils.isEmpty(Cache.getInstance().getEncryptionAlgorithmSession())) {
                UserTransactionFunction.requestEncryptionAlgorithm(this, new RequestCallback() {
                    @Override
                    public void onResult(boolean isSuccess, Object result, int errorCode) {
                        if (isSuccess) {
                            @SuppressWarnings("unchecked")
                            List<EncrypAlgorithmModel> datas = (List<EncrypAlgorithmModel>) result;
                            if (datas != null && !datas.isEmpty()) {
                                EncrypAlgorithmModel model = datas.get(0);
                                if (model != null) {
                                    String session = model.getSession();
                                    // An empty session is not stored, leaving the cache empty so
                                    // the next resume asks again.
                                    if (!TextUtils.isEmpty(session)) {
                                        Cache.getInstance().setEncryptionAlgorithmSession(session);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(FindPasswordActivity.this, "获取加密字符串失败!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * True when nothing was sent yet or at least 180000 ms (3 * 60 * 1000) have passed; a click
     * 120000 ms after the last send returns false.
     */
    private boolean checkDurationOfClickVerifyCodeBtn() {
        if (mLastClickBtnTime == 0 || (System.currentTimeMillis() - mLastClickBtnTime) >= 3 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * True only when datavalid and overtime both parse to 0 and checktoken is empty, the
     * combination this screen reports as the send limit being reached; a null model gives false.
     */
    private boolean checkVerifyCodeMoreThanThreeTimes(VerifyCodeModel.DataBean model) {
        if (model != null) {
            String datavalid = model.getDatavalid();
            String checktoken = model.getChecktoken();
            String overtime = model.getOvertime();
            if (Integer.valueOf(datavalid) == 0 && TextUtils.isEmpty(checktoken) && Integer.valueOf(overtime) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in order: network, phone format, then the throttle; the throttle applies only
     * when the trimmed number equals the last one sent to, so a different number is sent at once.
     */
    private void toGetCertify() {
    	if(ICESystem.getNetworkState()==-1){
    		count=0;
            CommUtils.showToast(R.string.net_error);
            return;
        }
        if(!checkcertify()){
        	count=0;
        	return;
        }
        if (!checkDurationOfClickVerifyCodeBtn() && mPhoneName.getText().toString().trim().equals(mLastSendMsgPhoneNumber)) {
            Toast.makeText(this, "获取验证码较频繁，请稍后再试，或使用密码登录", Toast.LENGTH_LONG).show();
            return ;
        }
        // Time and number are recorded before the request, so even if it fails, a retry for the
        // same number stays blocked for three minutes.
        mLastClickBtnTime = System.currentTimeMillis();
        mLastSendMsgPhoneNumber = mPhoneName.getText().toString().trim();
        // Disables the button and starts the 120-second countdown before any reply arrives.
        startCount(120);
        // Sends with whatever session the cache holds at this moment.
        ShareParkingFunction.sendsmsCode(FindPasswordActivity.this,Cache.getInstance().getEncryptionAlgorithmSession(), mPhoneName.getText().toString().trim(),
				new RequestCallback() {
					@Override
					public void onResult(boolean isSuccess, Object result, int errcode) {
						if (FindPasswordActivity.this == null) return;
                        hidePrompt();
                        if (isSuccess) {
                            VerifyCodeModel data = (VerifyCodeModel) result;
                            // Replaced on every successful reply, including the limit case, whose
                            // empty checktoken then makes the reset click ask for a valid code.
                            captchas = data.getData();
                            if (captchas != null) {
                                if (checkVerifyCodeMoreThanThreeTimes(captchas)) {
                                    Toast.makeText(FindPasswordActivity.this, "获取验证码次数已达上限，请使用密码登录!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(FindPasswordActivity.this, resources.getString(R.string.certify_info), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                        	// Setting count to 0 ends the pending countdown: its next tick drops
                        	// count to -1, shows the resend text and does not post again.
                        	count=0;
                        	mGetPhoneCodeBtn.setText(resources.getString(R.string.login_resend));
                    		btnGetCaptchasSetEnabled();
							String error = (String) result;
							if (!TextUtils.isEmpty(error)) {
                                Toast.makeText(FindPasswordActivity.this, error, Toast.LENGTH_LONG).show();
								// The error text is compared ignoring case.
								if ("session error".equalsIgnoreCase(error)) {
									getEncryptionAlgorithm();
								}
							}
                            Toast.makeText(FindPasswordActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
					}
                });
        
    }

    /**
     * Only the phone number is validated here; the other fields are checked by checkResetCertify.
     */
    private boolean check() {

        if (!checkPhone()) {
            return false;
        }

        return true;
    }

    /**
     * Three stages, each with its own toast: empty, rejected by Tool.isMobileNO, then length not
     * 11. btnGetCaptchasSetEnabled calls it, so each countdown tick re-runs these checks and a
     * failing one shows its toast again.
     */
    private boolean checkPhone() {
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            Toast.makeText(getApplication(), "手机号码不能为空", Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
                Toast.makeText(getApplication(), "不是有效手机号码", Toast.LENGTH_LONG).show();
                return false;
            } else {
                if (mPhoneName.getText().toString().length() != 11) {
                    Toast.makeText(getApplication(), "手机号码长度不对", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same three checks as checkPhone, with messages taken from string resources; toGetCertify
     * relies on it before any request is sent.
     */
    private boolean checkcertify() {
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            Toast.makeText(getApplication(), resources.getString(R.string.login_check_phoneempty), Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
            	Toast.makeText(getApplication(), resources.getString(R.string.login_check_phonefomat), Toast.LENGTH_LONG).show();
                return false;
            } else {
                if (mPhoneName.getText().toString().length() != 11) {
    				Toast.makeText(getApplication(), resources.getString(R.string.login_check_phoneerror), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sets count and the button text, then posts a tick every 1000 ms; from 120, the 120th tick
     * brings count to 0, shows the resend text and re-enables the button if the phone is valid.
     */
    public void startCount(int preCount) {
    	count=preCount;
    	btnGetCaptchasSetEnabled();
    	mGetPhoneCodeBtn.setText(String.valueOf(count));
    	mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				count--;
				btnGetCaptchasSetEnabled();
				if(count<=0){
					mGetPhoneCodeBtn.setText(resources.getString(R.string.login_resend));
				}else{
					mGetPhoneCodeBtn.setText(String.valueOf(count));
					if (mHandler != null) {
						// The runnable re-posts itself only while count is above zero, which is
						// what ends the loop.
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
     * Enabled only after the countdown and with a valid phone; unlike setVerifyCodeBg it uses the
     * toasting checkPhone.
     */
    private void btnGetCaptchasSetEnabled(){
    	mGetPhoneCodeBtn.setEnabled(count<=0&&checkPhone());
    }
    
    /**
     * Order matters: network, phone, field contents and the image-code key are checked before the
     * loading prompt is shown, so the early returns need no hidePrompt.
     */
    private void FindPasswordToCertify() {
        if(ICESystem.getNetworkState()==-1){
            CommUtils.showToast(R.string.net_error);
            return;
        }
        if (!check()) return;
        if (!checkResetCertify()) return;
        // With no image loaded the click ends here without a toast.
        if (TextUtils.isEmpty(mBase64Str)) return;
        String userInputRandowCode = mRandowCode.getText().toString().trim();
        showPrompt(getResources().getString(R.string.common_loading));

        // An SMS must have been requested first; datavalid is compared as the string "0" here,
        // while checkVerifyCodeMoreThanThreeTimes parses it as a number.
        if (captchas == null || TextUtils.isEmpty(captchas.getChecktoken()) || "0".equals(captchas.getDatavalid())) {
            CommUtils.showToast("请先获取有效验证码");
            hidePrompt();
            return;
        }

        String phoneNum = mPhoneName.getText().toString();
        String base64Str = mBase64Str;
        String verifyCodeValid = captchas.getDatavalid();
        String checkToken = captchas.getChecktoken();
        String certify = mPhoneCode.getText().toString();
        // The reset is sent with an empty random password and the typed password in plain text,
        // not trimmed.
        String randomPwd = "";
        String userPwd = mPassword.getText().toString();
        UserTransactionFunction.resetUserPassword(FindPasswordActivity.this, phoneNum, userPwd, "1", base64Str, userInputRandowCode, verifyCodeValid, checkToken, certify, randomPwd, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int errorCode) {
                FindPasswordActivity.this.hidePrompt();
                if (isSuccess) {
                    @SuppressWarnings("unchecked")
                    List<UserRegisterModel> datas = (List<UserRegisterModel>) result;
                    if (datas != null && !datas.isEmpty()) {
                        UserRegisterModel model = datas.get(0);
                        model.getCust_id();
                        // On success the login screen opens and this one finishes; a success with
                        // an empty list only hides the prompt and keeps the screen open.
                        Toast.makeText(FindPasswordActivity.this.getApplicationContext(), "重置成功!", Toast.LENGTH_SHORT).show();
                        Intent intent_login = new Intent();
                        intent_login.setClass(FindPasswordActivity.this, LoginActivity.class);
                        startActivity(intent_login);
                        FindPasswordActivity.this.finish();
                    }
                } else {
                    Toast.makeText(FindPasswordActivity.this, "找回密码失败!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * SMS code and both password fields only decide whether the reset button is enabled.
     */
    private TextWatcher other_edittext_watch = new TextWatcher() {


        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        	setButtonBg();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    /**
     * Enabling depends only on the fields being filled and the phone format; password rules and
     * the image-code match are checked on click.
     */
    private void setButtonBg() {

        mFindPWDBtn.setEnabled(checkRegisterButtonClicked());
    }

    /**
     * Silent counterpart of btnGetCaptchasSetEnabled, safe to call on every keystroke because it
     * never shows a toast.
     */
    private void setVerifyCodeBg() {

        mGetPhoneCodeBtn.setEnabled(count <= 0 && checkVerifyCodePhone());
    }

    /**
     * Same checks as checkPhone without toasts, so it can run per keystroke.
     */
    private boolean checkVerifyCodePhone() {
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            return false;
        } else {
            if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
                return false;
            } else {
                if (mPhoneName.getText().toString().length() != 11) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Phone edits change both buttons, since the phone number decides the send button and is also
     * one of the reset fields.
     */
    private TextWatcher phone_watch = new TextWatcher() {


        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            setVerifyCodeBg();
            setButtonBg();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    /**
     * The image code does not change the send button's check, but both buttons are refreshed the
     * same way as for the phone field.
     */
    private TextWatcher randcode_edittext_watch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setVerifyCodeBg();
            setButtonBg();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Tests only presence and phone format: a valid phone plus a single character in each other
     * field enables the reset button.
     */
    private boolean checkRegisterButtonClicked() {
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            return false;
        } else {
            if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
                return false;
            } else {
                if (mPhoneName.getText().toString().length() != 11) {
                    return false;
                }
            }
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
     * Checks run in order: SMS code, password, image code length and hash, password rules, then
     * confirmation; the first failure shows its toast and stops.
     */
    private boolean checkResetCertify() {
        if (mPhoneCode.getText() == null || "".equals(mPhoneCode.getText().toString())) {
            Toast.makeText(getApplication(), "手机验证码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        if (mPassword.getText() == null || "".equals(mPassword.getText().toString())) {
            Toast.makeText(getApplication(), "密码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        }
        String randCode = mRandowCode.getText().toString().trim();
        if (TextUtils.isEmpty(randCode)) {
            Toast.makeText(getApplication(), "验证码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        } else {
            // The image code is trimmed before this test, so "ab12" and " ab12 " both pass the
            // length check of 4.
            if (randCode.length() != 4) {
                Toast.makeText(getApplication(), "验证码长度不对!", Toast.LENGTH_LONG).show();
                return false;
            } else {
                // the server's key is the double MD5 of the image code with a fixed suffix
                if (!Tool.MD5(Tool.MD5(randCode) + "mobilefly").equals(mVerifyKey)) {
                    Toast.makeText(getApplication(), "验证码不正确!", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // The rule is checked on the trimmed password, but the equality test below compares the
        // raw text, so "abc123 " and "abc123" pass the rule and then fail as different.
        if (!Tool.containNumAndCharacter(mPassword.getText().toString().trim())) {
            Toast.makeText(getApplication(), "密码不少于6位包含数字和字母的组合!", Toast.LENGTH_LONG).show();
            return false;
        }

        if (mRepassword.getText() == null || "".equals(mRepassword.getText().toString())) {
            Toast.makeText(getApplication(), "密码不能为空!", Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (!Tool.containNumAndCharacter(mRepassword.getText().toString().trim())) {
                Toast.makeText(getApplication(), "密码不少于6位包含数字和字母的组合!", Toast.LENGTH_LONG).show();
                return false;
            } else {
                if (!mPassword.getText().toString().equals(mRepassword.getText().toString())) {
                    Toast.makeText(getApplication(), "两次输入的密码不同!", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A link span whose type chooses the page opened: 1 opens the legal and privacy page, any
     * other value the parking-share agreement.
     */
    class Clickable extends ClickableSpan {
        private int type = 0;

        public Clickable(int type) {
            super();
            this.type = type;
        }

        /**
         * Runs after the default link styling so the fixed color and the missing underline win
         * over it.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xffed9523);
            ds.setUnderlineText(false);// 去下划线

        }

        @Override
        public void onClick(View v) {
            if (type == 1) {// 法律声明及隐私政策
                // Both branches open HtmlActivity with the same three extras and differ only in
                // title and address.
                Intent intent = new Intent(FindPasswordActivity.this,HtmlActivity.class);
                intent.putExtra("from_login", true);
                intent.putExtra("tag_title", "法律声明及隐私政策");
                intent.putExtra("tag_url", "https://portal.example/park_weixin/law.html");
                startActivity(intent);
            } else {// 车位分享电子协议
                Intent intent = new Intent(FindPasswordActivity.this,HtmlActivity.class);
                intent.putExtra("from_login", true);
                intent.putExtra("tag_title", "车位分享电子协议");
                intent.putExtra("tag_url", "http://share.example/protocal.html");
                startActivity(intent);
            }
        }
    }

    /**
     * Views other than the five registered inputs match no case and are ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_find_pwd_phone:
                mFPPhoneIV.setSelected(hasFocus);
                break;
            case R.id.et_find_pwd_randow_code:
                mFPRandowCodeIV.setSelected(hasFocus);
                break;
            case R.id.et_find_pwd_phone_code:
                mFPVerifyCodeIV.setSelected(hasFocus);
                break;
            case R.id.edt_find_pwd_password:
                mFPPasswordIV.setSelected(hasFocus);
                break;
            case R.id.edt_find_pwd_repassword:
                mFPRepasswordIV.setSelected(hasFocus);
                break;
        }
        
    }

    /**
     * Nothing is restored from savedInstanceState; fields start fresh and onResume reloads the
     * image code.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Events delivered to this screen are received and ignored.
     */
    @Override
    public void onEventMainThread(AllEvents baseEvent) {

    }
}
