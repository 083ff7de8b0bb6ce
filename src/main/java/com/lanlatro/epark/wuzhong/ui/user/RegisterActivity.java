/*
 * Runs the phone-number registration screen. It shows a graphic captcha image, fetches a session
 * string for SMS requests, and sends an SMS code behind a 120-second button countdown and a
 * 3-minute throttle per number. Registration checks every field locally, including a hash of the
 * typed captcha, and then submits. On success it logs in automatically, and mHandler receives that
 * result and opens either the main screen or the login screen. Text watchers re-evaluate the SMS
 * and register buttons on each keystroke. mHandler also drives the countdown by posting Runnables.
 */
package com.lanlatro.epark.wuzhong.ui.user;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.function.UserTransactionFunction;
import com.lanlatro.epark.wuzhong.libs.push.JPushFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.EncrypAlgorithmModel;
import com.lanlatro.epark.wuzhong.model.GraphicVerifyModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.model.UserRegisterModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICESystem;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for the register button and as the focus listener for all five input
 * fields.
 */
public class RegisterActivity extends BaseActivity implements OnClickListener, OnFocusChangeListener {

    private BaseTitle      title;
    private EditText       mPhoneName;
    private EditText       mRandowCode;
    private ImageView      mCodeImgView;
    private TextView       mRefreshCodeImgBtn;
    private EditText       mPhoneCode;
    private Button         mGetPhoneCodeBtn;
    private EditText       mPassword;
    private EditText       mRepassword;
    private TextView       mAnnounce;
    private Button         mRegisterBtn;
    private LinearLayout   mRegisterLayout;
    /**
     * Raw Base64 of the last captcha image loaded. registerToCertify stops silently while it is
     * empty, and the registration request sends it back unchanged.
     */
    private String         mBase64Str;
    /**
     * Key returned alongside the captcha image. It is replaced on every successful captcha load
     * and compared against a hash of the typed code.
     */
    private String         mVerifyKey      = "";
    private Resources      resources;

    private ImageView mRegisterPhoneIV;
    private ImageView mRegisterRandowCodeIV;
    private ImageView mRegisterVerifyCodeIV;
    private ImageView mRegisterPasswordIV;
    private ImageView mRegisterRepasswordIV;

    /**
     * Data from the last successful SMS send, and null until then. Registration needs a non-empty
     * checktoken and a datavalid other than "0".
     */
    private VerifyCodeModel.DataBean captchas;

	private Timer timer;

	private TimerTask timerTask;

	// Receives the result of the automatic login after registration
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (RegisterActivity.this == null) {
				return;
			}
			// Hides the loading prompt left over from registerToCertify, whatever the outcome.
			hidePrompt();
			switch (msg.what) {
			case 1002:
				hidePrompt();
				UserModel user = (UserModel) msg.obj;
				// The user is cached before the main screen starts and this screen finishes.
				Cache.setUser(user);

				Intent intent = new Intent();

				intent.setClass(RegisterActivity.this, NewMainActivity.class);
				startActivity(intent);
				finish();
				break;
			case 0:
				Toast.makeText(RegisterActivity.this, "无网络!",
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(RegisterActivity.this, "登陆失败!",
						Toast.LENGTH_SHORT).show();
				go2login();
				break;
			case 2:
				Toast.makeText(RegisterActivity.this, "登陆失败!",
						Toast.LENGTH_SHORT).show();
				go2login();
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Zero means no SMS has been requested yet, which checkDurationOfClickVerifyCodeBtn always
	 * treats as allowed.
	 */
	private long mLastClickBtnTime=0;
	/**
	 * The throttle applies only when the same trimmed number is requested again, so a different
	 * number passes immediately.
	 */
	private String mLastSendMsgPhoneNumber = null;

    @Override
    protected void setContentView() {

		// The title object must exist before initView, because initView calls setInitialization
		// and sets the title text.
		title = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_register_layout);
    }

    @Override
    protected void initView() {
        resources = getResources();
        title.setInitialization();
        title.getTxtTitle().setText("注册");

        mPhoneName = (EditText)findViewById(R.id.et_register_phone);
        mRandowCode = (EditText)findViewById(R.id.et_register_randow_code);
        mCodeImgView = (ImageView)findViewById(R.id.code_img);
        mRefreshCodeImgBtn = (TextView)findViewById(R.id.refresh_randow_code);
        mPhoneCode = (EditText)findViewById(R.id.et_register_phone_code);
        mGetPhoneCodeBtn = (Button)findViewById(R.id.bt_get_phone_code);
        mPassword = (EditText)findViewById(R.id.edt_register_password);
        mRepassword = (EditText)findViewById(R.id.edt_register_repassword);
        mAnnounce = (TextView)findViewById(R.id.tv_register_announce);
        mRegisterBtn = (Button)findViewById(R.id.btnRegister);
        mRegisterBtn.setOnClickListener(this);
        mRegisterLayout = (LinearLayout)findViewById(R.id.register_ll);

        mRegisterPhoneIV = (ImageView)findViewById(R.id.register_phone_iv);
        mRegisterRandowCodeIV = (ImageView)findViewById(R.id.register_randow_code_iv);
        mRegisterVerifyCodeIV = (ImageView)findViewById(R.id.register_verify_code_iv);
        mRegisterPasswordIV = (ImageView)findViewById(R.id.register_password_iv);
        mRegisterRepasswordIV = (ImageView)findViewById(R.id.register_repassword_iv);

        mPhoneName.setOnFocusChangeListener(this);
        mRandowCode.setOnFocusChangeListener(this);
        mPhoneCode.setOnFocusChangeListener(this);
        mPassword.setOnFocusChangeListener(this);
        mRepassword.setOnFocusChangeListener(this);

        // Changes to the phone or captcha field refresh both buttons, while the SMS-code and
        // password fields refresh only the register button.
        mPhoneName.addTextChangedListener(phone_watch);
        mRandowCode.addTextChangedListener(randcode_edittext_watch);
        mPhoneCode.addTextChangedListener(other_edittext_watch);
        mPassword.addTextChangedListener(other_edittext_watch);
        mRepassword.addTextChangedListener(other_edittext_watch);

        // Computes the initial button state, so with empty fields both buttons start disabled.
        setAnnounceTextview();
        setButtonBg();
        setVerifyCodeBg();

		getGraphicVerificationCode();

        // Tapping the register_ll layout requests a new captcha image, replacing mBase64Str and
        // mVerifyKey when it succeeds.
        mRegisterLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
				getGraphicVerificationCode();

            }
        });

        mGetPhoneCodeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toGetCertify();
			}

		});
	}

	private void setAnnounceTextview() {
		final SpannableString mSpannableString = new SpannableString (
				"请您认真阅读《使用协议,法律声明及隐私政策》。点击注册,表示您已了解并同意该条款全部内容。");
		// Both indexes point at the brackets. Span ends are exclusive, so IndexEnd+1 is needed to
		// include the closing bracket in the link.
		int IndexStart = mSpannableString.toString().indexOf("《");
		int IndexEnd = mSpannableString.toString().indexOf("》");

		int length = mSpannableString.length();


		// Type 1 opens the legal and privacy page, and any other value opens the sharing
		// agreement; only type 1 is used here.
		Clickable clickable_first = new Clickable(1);
		mSpannableString.setSpan(clickable_first,IndexStart, IndexEnd+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan0 = new ForegroundColorSpan(0xff007ac8);
		BackgroundColorSpan backgroundColorSpan0 = new BackgroundColorSpan(0x00000000);
		mSpannableString.setSpan(foregroundColorSpan0, IndexStart, IndexEnd+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
		mSpannableString.setSpan(backgroundColorSpan0, IndexStart, IndexEnd+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );

		mAnnounce.setText(mSpannableString);
		// A transparent highlight stops the link area from flashing a colour when it is tapped.
		mAnnounce.setHighlightColor(getResources().getColor(
				android.R.color.transparent));
		// Without LinkMovementMethod the TextView does not forward taps to the ClickableSpan.
		mAnnounce.setMovementMethod(LinkMovementMethod.getInstance());
    }
	class Clickable extends ClickableSpan {

		private int type;

		public Clickable(int type) {
			this.type = type;
		}
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Sets the link paint colour after super and removes the default underline.
			ds.setColor(0xffED9523);
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View view) {
			if(type==1){
				Intent mIntent = new Intent(RegisterActivity.this,
						HtmlActivity.class);
				mIntent.putExtra("from_login", true);
				mIntent.putExtra("tag_title", "法律声明及隐私政策");
				mIntent.putExtra("tag_url",
						"https://www.parking.example/park_weixin/law.html");
				startActivity(mIntent);
			}else {
				Intent mIntent = new Intent(RegisterActivity.this,
						HtmlActivity.class);
				mIntent.putExtra("from_login", true);
				mIntent.putExtra("tag_title", "车位分享电子协议");
				mIntent.putExtra("tag_url",
						"http://www.protocol.example/protocal.html");
				startActivity(mIntent);
			}
		}
	}


	@Override
    public void onResume() {
        super.onResume();
		// Runs each time the screen returns, but it only sends a request when the cached session
		// is empty.
		getEncryptionAlgorithm();
    }


    /**
     * 获取图形验证码
     */
    private void getGraphicVerificationCode() {

		//校验是否联网；
		if (ICESystem.getNetworkState() == -1){
			CommUtils.showToast(R.string.net_error);
			return;
		}

		UserTransactionFunction.getGraphicVerificationCode(this, new RequestCallback() {
			@Override
			public void onResult(boolean success, Object data, int requestId) {
				if (success){
					// Only the first list entry is used: its code is the Base64 image and its key
					// is stored for the local captcha check.
					List<GraphicVerifyModel> listData = (List<GraphicVerifyModel>) data;
					if (listData == null || listData.isEmpty()){
						return;
					}
					String code = listData.get(0).getCode();
					String key = listData.get(0).getKey();
					if (TextUtils.isEmpty(code) || TextUtils.isEmpty(key)){
						return;
					}

					// Both values are stored only after they pass the empty checks, so a bad
					// response leaves the previous captcha in effect.
					byte[] bytes = Base64.decode(code, Base64.DEFAULT);

					mBase64Str = code;
					mVerifyKey = key;

					// BitmapFactory returns null for bytes it cannot decode, and
					// setImageBitmap(null) then clears the image.
					Bitmap mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

					mCodeImgView.setImageBitmap(mBitmap);
				} else {
					Toast.makeText(RegisterActivity.this, "获取图形验证码失败!", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * 获取Session 加密字符串
	 */
	private void getEncryptionAlgorithm(){
		//校验是否联网；
		if (ICESystem.getNetworkState() == -1){
			CommUtils.showToast(R.string.net_error);
			return;
		}

		// A cached session is reused, so a request is only sent while it is empty.
		String encryptionAlgorithmSession = Cache.getInstance().getEncryptionAlgorithmSession();
		if (TextUtils.isEmpty(encryptionAlgorithmSession)){
			UserTransactionFunction.requestEncryptionAlgorithm(this, new RequestCallback() {
				@Override
				public void onResult(boolean success, Object data, int requestId) {
					if (success){
						List<EncrypAlgorithmModel> listData = (List<EncrypAlgorithmModel>) data;
						if (listData == null || listData.isEmpty()){
							return;
						}

						EncrypAlgorithmModel encrypAlgorithmModel = listData.get(0);
						if (encrypAlgorithmModel == null){
							return;
						}

						String session = encrypAlgorithmModel.getSession();
						if (!TextUtils.isEmpty(session)){
							// An empty session is not cached, so the next onResume tries again.
							Cache.getInstance().setEncryptionAlgorithmSession(session);
						}
					} else {
						Toast.makeText(RegisterActivity.this, "获取加密字符串失败!", Toast.LENGTH_LONG).show();
					}
				}
			});

		}
	}

	/**
	 * 设置按钮背景
	 */
	private void setButtonBg() {
		// Enabled only when the phone is an 11-digit valid number and the SMS code and both
		// passwords are non-empty. The captcha field is not part of this check.
		mRegisterBtn.setEnabled(checkRegisterButtonClicked1());
	}

	/**
	 * 设置验证码按钮背景
	 */
	private void setVerifyCodeBg() {
		// Enabled only when no countdown is running (count <= 0) and the phone passes the silent
		// checks.
		mGetPhoneCodeBtn.setEnabled(count <= 0 && checkVerifyCodePhone());
	}

	/**
	 * 注册按钮走到服务器验证是否已输入
	 */
	private void registerToCertify() {

		//校验是否联网；
		if (ICESystem.getNetworkState() == -1){
			CommUtils.showToast(R.string.net_error);
			return;
		}

		// Checks run in this order, stopping at the first failure: phone, other fields, captcha
		// loaded, captcha length, captcha hash, then the SMS data.
		if (!check()) {
			return;
		}
		if (!checkRegisterCertify()) {
			return;
		}
		if (TextUtils.isEmpty(mBase64Str)){
			return;
		}

		String randomCode = mRandowCode.getText().toString().trim();
		if (TextUtils.isEmpty(randomCode)){
			Toast.makeText(getApplication(), "验证码不能为空!",
					Toast.LENGTH_LONG).show();
			return;
		}

		// The captcha must be exactly 4 characters after trimming; for example, "ab1" is rejected
		// here before any hashing.
		if (randomCode.length() != 4){
			Toast.makeText(getApplication(), "验证码长度不对!",
					Toast.LENGTH_LONG).show();
			return;
		}

		// Local check: MD5 is applied to the typed code, "mobilefly" is appended to that digest,
		// and the result is hashed again. It must equal mVerifyKey, or no request is sent.
		if (!(Tool.MD5(Tool.MD5(randomCode) + "mobilefly").equals(mVerifyKey))) {
			Toast.makeText(getApplication(),
					"验证码不正确!", Toast.LENGTH_LONG).show();
			return;
		}
        // The prompt is shown before the SMS-data check, so that failing branch must hide it
        // again.
        showPrompt(getResources()
				.getString(R.string.common_loading));

		// Passes only after an SMS send returned a checktoken and a datavalid other than "0".
		if (captchas == null || TextUtils.isEmpty(captchas.getChecktoken()) || "0".equals(captchas.getDatavalid())){
			CommUtils.showToast("请先获取有效验证码");
			hidePrompt();
			return;
		}

		// Sends the phone, plain password, captcha Base64, typed code, SMS datavalid and
		// checktoken, the SMS code, and an empty string.
		UserTransactionFunction.registerUser(this,
				mPhoneName.getText().toString(), mPassword.getText().toString(),
				mBase64Str, randomCode,
				captchas.getDatavalid(), captchas.getChecktoken(),
								mPhoneCode.getText().toString(), "",
				new RequestCallback() {
					@Override
					public void onResult(boolean success, Object data, int requestId) {
						if (success) {
							List<UserRegisterModel> listData = (List<UserRegisterModel>) data;
							if (listData == null || listData.isEmpty()) {
								return;
							}
							UserRegisterModel userRegisterModel = listData.get(0);
							if (userRegisterModel == null) {
								return;
							}
							// Only "1" means the account already exists and leads to the login
							// screen. Any other value, including null, counts as a new
							// registration.
							String alreadyReg = userRegisterModel.getAlready_reg();
							if (!TextUtils.isEmpty(alreadyReg) && "1".equals(alreadyReg)) {
								hidePrompt();
								Toast.makeText(getApplicationContext(), "该帐号已注册", Toast.LENGTH_LONG).show();
								go2login();
							} else {
								Toast.makeText(
										getApplicationContext(),
										"注册成功!",
										Toast.LENGTH_SHORT
								)
										.show();
								// The loading prompt stays visible until mHandler receives the
								// login result.
								autoLogin();
							}
						} else {
							hidePrompt();
							Toast.makeText(RegisterActivity.this, "注册失败!", Toast.LENGTH_LONG).show();
						}
					}
				});
	}

	/**
	 * 登录
	 */
	private void autoLogin() {
        String username = mPhoneName.getText().toString();
        String password = mPassword.getText().toString();
		String versionString = MyApplication.getVersionString();

		// The MD5 of the password is passed in two argument positions, and the push registration
		// ID is included. The result comes back through mHandler.
		UserBaseFunction.login(username, Tool.MD5(password), Tool.MD5(password),
				"", "", "", "", "", JPushFunction.getInstance().getRegistrationID(),
				"53", versionString, mHandler);
	}

	private void go2login() {
		Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 判断是否超过三分钟
	 */
	private boolean checkDurationOfClickVerifyCodeBtn(){
		// 180000 ms is 3 minutes. For example, if the last send was at time t, a click at t+179 s
		// fails this check and one at t+180 s passes.
		if (mLastClickBtnTime == 0||  (System.currentTimeMillis() - mLastClickBtnTime) >= 180000){
			return true;
		}
		return false;
	}

	/**
	 * 判断验证码次数是否超过三次
	 */
	private boolean checkVerifyCodeMoreThanThreeTimes(VerifyCodeModel.DataBean captchas) {
		if (captchas == null){
			return false;
		}
		String datavalid = captchas.getDatavalid();
		String checktoken = captchas.getChecktoken();
		String overtime = captchas.getOvertime();
		// The limit counts as reached only when datavalid is 0, the checktoken is empty and
		// overtime is 0. Integer.valueOf throws on null or non-numeric text.
		if (Integer.valueOf(datavalid) == 0 && TextUtils.isEmpty(checktoken) && Integer.valueOf(overtime) == 0){
			return true;
		}

		return false;
	}

	/**
	 * 获取验证码处判断是否三次越过限制
	 */
	private void toGetCertify() {
        if (ICESystem.getNetworkState() == -1) {
            // Resetting count lets the SMS button re-enable if a countdown was running.
            count = 0;
            CommUtils.showToast(R.string.net_error);
            return;
        }

        if (!checkcertify()) {
            count = 0;
            return;
		}
		// Blocks only when both hold: fewer than 3 minutes have passed and the number is the same
		// as last time.
		if (!checkDurationOfClickVerifyCodeBtn() && mPhoneName.getText().toString().trim().equals(mLastSendMsgPhoneNumber)) {
			Toast.makeText(RegisterActivity.this,
					"获取验证码较频繁，请稍后再试，或使用密码登录",
					Toast.LENGTH_LONG).show();
			return;
		}
		// The time and number are recorded before the request, so a failed request still starts
		// the 3-minute window.
		mLastClickBtnTime=System.currentTimeMillis();
		mLastSendMsgPhoneNumber = mPhoneName.getText().toString().trim();
    	// The countdown starts before the response arrives, and the failure branch cancels it by
    	// zeroing count.
    	startCount(120);
		ShareParkingFunction.sendsmsCode(this, Cache.getInstance().getEncryptionAlgorithmSession(), mPhoneName.getText().toString().trim(), new RequestCallback() {
			@Override
			public void onResult(boolean success, Object data, int requestId) {
				if (RegisterActivity.this == null){
					return;
				}
				hidePrompt();
				if (success) {
					VerifyCodeModel verifyCodeModel = (VerifyCodeModel) data;
					// Replaced on every successful response. When the limit is reached the
					// checktoken is empty, so registerToCertify rejects registration.
					captchas = verifyCodeModel.getData();
					if (captchas != null) {
						if (checkVerifyCodeMoreThanThreeTimes(captchas)) {
							Toast.makeText(RegisterActivity.this, "获取验证码次数已达上限，请使用密码登录!", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(RegisterActivity.this, resources.getString(R.string.certify_info), Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					// With count at 0, the pending countdown tick decrements to -1, shows the
					// resend label and does not repost, which ends the countdown.
					count = 0;
					mGetPhoneCodeBtn.setText(resources.getString(R.string.login_resend));
					btnGetCaptchasSetEnabled();
					String errorMsg = (String) data;
					if (!TextUtils.isEmpty(errorMsg)) {
						Toast.makeText(RegisterActivity.this, errorMsg, Toast.LENGTH_LONG).show();
						// A "session error" reply (case-insensitive) triggers
						// getEncryptionAlgorithm.
						if ("session error".equalsIgnoreCase(errorMsg)) {
							getEncryptionAlgorithm();
						}
					}

					Toast.makeText(RegisterActivity.this, errorMsg, Toast.LENGTH_SHORT).show();


				}
			}
		});

    }

    /**
     * Only the phone number is validated here; the remaining fields are checked by
     * checkRegisterCertify.
     */
    private boolean check() {
        if (!checkPhone()) {
            return false;
        }

        return true;
    }

    /**
     * Checks run empty, then format, then length 11, and a toast is shown only for the first one
     * that fails.
     */
    private boolean checkPhone() {
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            Toast.makeText(getApplication(), "手机号码不能为空",
                    Toast.LENGTH_LONG).show();
            return false;
        }
        if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
            Toast.makeText(getApplication(), "不是有效手机号码",
                    Toast.LENGTH_LONG).show();
            return false;
        }
        if (mPhoneName.getText().toString().length() != 11) {
            Toast.makeText(getApplication(), "手机号码长度不对",
                    Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * The same three checks as checkPhone without toasts, because this runs on every keystroke.
     */
    private boolean checkVerifyCodePhone() {
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            return false;
        }
        if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
            return false;
        }
        if (mPhoneName.getText().toString().length() != 11) {
            return false;
        }
        return true;
    }

    /**
     * 发送短信之前验证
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
        return true;
    }

    /**
     * Seconds left in the SMS countdown; zero or less means the button may be enabled.
     */
    int count = 0;

    /**
     * The parameter shadows the field, so this.count must be used to set the value.
     */
    public void startCount(int count) {

        this.count = count;
        btnGetCaptchasSetEnabled();
        mGetPhoneCodeBtn.setText(String.valueOf(this.count));

        // The Runnable reposts itself every second. For example, startCount(120) shows 120, then
        // 119 a second later, and after 120 ticks count reaches 0, the resend label appears and
        // posting stops.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RegisterActivity.this.count--;
                btnGetCaptchasSetEnabled();
                if (RegisterActivity.this.count <= 0) {
                    mGetPhoneCodeBtn.setText(resources.getString(R.string.login_resend));
                } else {
                    mGetPhoneCodeBtn.setText(String.valueOf(RegisterActivity.this.count));
                    if (mHandler != null) {
                        mHandler.postDelayed(this, 1000);
                    }

                }
            }
        }, 1000); //1秒后执行

    }

    public void stopCount() {
        timer.cancel();
        timerTask.cancel();
        btnGetCaptchasSetEnabled();
        mGetPhoneCodeBtn.setText(getResources().getString(R.string.certify));
    }

    private void btnGetCaptchasSetEnabled() {
        // Unlike setVerifyCodeBg, this uses checkPhone, which shows a toast on each call while the
        // number is invalid, including on every countdown tick.
        mGetPhoneCodeBtn.setEnabled(count <= 0 && checkPhone());

    }

    /**
     * Silent check used only to enable the register button. The captcha and the password format
     * are checked later, when the button is pressed.
     */
    private boolean checkRegisterButtonClicked1() {
        if (mPhoneName.getText() == null || "".equals(mPhoneName.getText().toString())) {
            return false;
        }
        if (!Tool.isMobileNO(mPhoneName.getText().toString())) {
            return false;
        }
        if (mPhoneName.getText().toString().length() != 11) {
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
     * Checks run in a fixed order: captcha, SMS code, password, format, repeat, repeat format,
     * then match. The format check uses trimmed text, but the two passwords are compared
     * untrimmed.
     */
    private boolean checkRegisterCertify() {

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegister:
			// The network is checked here and again inside registerToCertify.
			if (ICESystem.getNetworkState() == -1){
				CommUtils.showToast(R.string.net_error);
				return;
			}
                registerToCertify();

                break;

            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field's icon is marked selected while that field has focus, so the drawable can
        // show a focused state.
        switch (v.getId()) {
            case R.id.et_register_phone:
                mRegisterPhoneIV.setSelected(hasFocus);
                break;
            case R.id.et_register_randow_code:
                mRegisterRandowCodeIV.setSelected(hasFocus);
                break;
            case R.id.et_register_phone_code:
                mRegisterVerifyCodeIV.setSelected(hasFocus);
                break;
            case R.id.edt_register_password:
                mRegisterPasswordIV.setSelected(hasFocus);
                break;
            case R.id.edt_register_repassword:
                mRegisterRepasswordIV.setSelected(hasFocus);
                break;
        }
    }

	/**
	 * Phone edits can change whether either button is enabled, so both are refreshed.
	 */
	private TextWatcher phone_watch = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			setVerifyCodeBg();
			setButtonBg();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * The captcha field is not used by either enable check, so this refresh changes nothing unless
	 * the other fields have also changed.
	 */
	private TextWatcher randcode_edittext_watch = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			setVerifyCodeBg();
			setButtonBg();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * The SMS-code and password fields affect only the register button.
	 */
	private TextWatcher other_edittext_watch = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			setButtonBg();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * No extra data is loaded from the saved state.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	/**
	 * AllEvents messages are received but ignored on this screen.
	 */
	@Override
	public void onEventMainThread(AllEvents msg) {

	}
}
