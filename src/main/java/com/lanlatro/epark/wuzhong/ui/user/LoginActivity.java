/*
 * Runs the login screen. It loads a Base64 image captcha from the server and enables the login
 * button only while the phone, password and captcha fields pass silent local checks. On submit it
 * checks the captcha against the server key before calling UserTransactionFunction.login. A
 * successful login copies the first returned UserLoginModel into a UserModel, puts it in Cache,
 * saves the phone and the returned password through ICEPreferences and opens NewMainActivity.
 * WeChat sign-on runs through SingleSignOnFounction callbacks in this order: authorisation, then
 * user info, then queryCustIDByWx. That query either feeds the same login method or sends the user
 * to BindPhoneNumberActivity.
 */
package com.lanlatro.epark.wuzhong.ui.user;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.LoginSPFunction;
import com.lanlatro.epark.wuzhong.function.UserTransactionFunction;
import com.lanlatro.epark.wuzhong.function.umeng.SingleSignOnFounction;
import com.lanlatro.epark.wuzhong.libs.push.JPushFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.GraphicVerifyModel;
import com.lanlatro.epark.wuzhong.model.UserLoginModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.model.WXInfoModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.NewMainActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.util.ICEPreferences;
import com.ice.util.ICESystem;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener {
	public final static int TAG_COUNT = 10000;
	public final static int TAG_RE_TRY = 10001;
	public final static int TAG_TEMP = 10002;
	/**
	 * 用户名
	 */
	public final static String TAG_LOGIN_NAME = "tag_login_name";
	/**
	 * 用户密码
	 */
	public final static String TAG_LOGIN_PASSWORD = "tag_login_password";

	/**
	 * 是否有头像
	 */
	public final static String TAG_HAS_PHOTO = "has_photo";
	private ImageView image3;
	private EditText etInvitationCode;
	private EditText edtPhone;// 电话号码
	private EditText mPasswordEditeText; // 登录密码
	private EditText mVerificationCodeEditText;
	private Button btnLogin;// 登录按钮
	private TextView mOtherLoginTextView, mFindPWDTextView, mRefreshRandowCodeButton;// 找回密码、其他登录方式
	private RelativeLayout mWeiXinRL;
	private ImageView mLoginRandowCodeIV, mVerificationCodeImageView,
			imgLoginWeiXing, mLoginIV, mPasswordIV;// 登录账号提示副标题,验证码图片
	private BaseTitle title;
	private Resources resources;// 资源

	private LinearLayout mLoginLayout;

	/**
	 * Raw Base64 captcha text from the last successful fetch. It is sent as the captcha argument
	 * of login, and onLogin returns without a message while it is empty.
	 */
	private String mBase64Str;
	/**
	 * Key paired with the current captcha. It starts empty, so onLogin does nothing until
	 * getGraphicVerificationCode has stored one.
	 */
	private String mVerifyKey = "";
	/**
	 * 注册时送的金额
	 * */
	private String mRegamt;

	/**
	 * True between onAuthStart and the end of authorisation. If it is still set when the screen
	 * resumes, onResume hides the loading prompt that onAuthStart showed.
	 */
	private boolean wxAuthStart;

	/**
	 * Does nothing here; the layout id is supplied in setICEContentView instead.
	 */
	@Override
	protected void setContentView() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialization();
		// Shows a toast whenever a connectivity broadcast arrives with no network. The receiver is
		// unregistered in onDestroy.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(myNetReceiver, intentFilter);

	}

	@Override
	public void setICEContentView(Activity activity) {
		// The title created here is used later by findViews, which turns its function button into
		// a link to RegisterActivity.
		title = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_login_1);
		super.setICEContentView(activity);
	}

	/**
	 * 初始化
	 */
	private void initialization() {
		findViews();
		setOnListener();
		SingleSignOnFounction.getInstance().setSingleSignOnQQListener(
				singleSignOnListener);
		// The regamt extra is only read and stored in mRegamt. The intent is checked for null
		// before it is read.
		Intent intent = getIntent();
		if (intent != null) {
			mRegamt = intent.getStringExtra("regamt");
		}
	}

	/**
	 * 查找对应的布局控件
	 */
	private void findViews() {
		// Kept for the toast strings that checkcertify looks up.
		resources = getResources();
		title.setInitialization();
		title.getBtnFunction().setText("注册");
		title.getBtnFunction().setTextColor(
				getResources().getColor(R.color.suggest_first));
		title.getBtnFunction().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(LoginActivity.this, RegisterActivity.class);
				startActivity(i);
			}
		});
		mFindPWDTextView = (TextView) findViewById(R.id.forget_pwd);
		mOtherLoginTextView = (TextView) findViewById(R.id.other_login_text);
		mVerificationCodeEditText = (EditText) findViewById(R.id.et_login_randow_code);
		mVerificationCodeImageView = (ImageView) findViewById(R.id.login_code_img);
		mRefreshRandowCodeButton = (TextView) findViewById(R.id.login_refresh_randow_code);
		mLoginLayout = (LinearLayout) findViewById(R.id.login_ll);
		edtPhone = (EditText) findViewById(R.id.et_phone);
		mPasswordEditeText = (EditText) findViewById(R.id.et_password);
		btnLogin = (Button) findViewById(R.id.btnLogin);
		imgLoginWeiXing = (ImageView) findViewById(R.id.imgLoginWeiXing);
		mLoginIV = (ImageView) findViewById(R.id.login_phone_iv);
		mWeiXinRL = (RelativeLayout) findViewById(R.id.weixin_rl);
		image3 = (ImageView) findViewById(R.id.image3);
		etInvitationCode = (EditText) findViewById(R.id.etInvitationCode);
		mPasswordIV = (ImageView) findViewById(R.id.login_password);
		mLoginRandowCodeIV = (ImageView) findViewById(R.id.iv_login_randow_code);
		// Sets the first enabled state of the login button from whatever the fields hold when the
		// views are found.
		setLoginBg();
	}

	/**
	 * 设置监听
	 * 
	 */
	private void setOnListener() {
		btnLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A network state of -1 shows the net_error toast and stops. Otherwise onLogin
				// runs the detailed checks.
				if (ICESystem.getNetworkState() == -1) {
					CommUtils.showToast(R.string.net_error);
				} else {
					onLogin();
				}
			}
		});
		imgLoginWeiXing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ICESystem.getNetworkState() == -1) {
					CommUtils.showToast(R.string.net_error);
				} else {
					// 微信
					if (SingleSignOnFounction.getInstance().isWXAppSupported(
							LoginActivity.this)) {
						SingleSignOnFounction.getInstance().singleSignOn(
								LoginActivity.this, SHARE_MEDIA.WEIXIN);
					} else {
						Toast.makeText(LoginActivity.this, "请安装微信",
								Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
		// All four watchers call setLoginBg, so the button state is checked again on every
		// keystroke. This includes the invitation code field, which check itself never reads.
		edtPhone.addTextChangedListener(phone_watch);
		mPasswordEditeText.addTextChangedListener(password_edittext_watch);
		mVerificationCodeEditText.addTextChangedListener(certify_watch);
		etInvitationCode.addTextChangedListener(invate_watch);

		// Every field reports focus to onFocusChange, which highlights the icon next to it.
		edtPhone.setOnFocusChangeListener(this);
		etInvitationCode.setOnFocusChangeListener(this);
		mPasswordEditeText.setOnFocusChangeListener(this);
		mVerificationCodeEditText.setOnFocusChangeListener(this);

		mFindPWDTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(LoginActivity.this, FindPasswordActivity.class);
				startActivity(i);
			}
		});
		mOtherLoginTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(LoginActivity.this, OtherLoginActivity.class);
				startActivity(i);
				// finish removes this screen from the back stack, so leaving OtherLoginActivity
				// does not come back to it.
				finish();
			}
		});
		// Tapping the captcha area fetches a new image and key, replacing mBase64Str and
		// mVerifyKey.
		mLoginLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				getGraphicVerificationCode();
			}
		});

	}

	/**
	 * The checks run in order. First come the field and password rules, which show toasts. Then
	 * the method returns without a message if no captcha image or key has loaded. Last comes the
	 * local captcha comparison. Only after all three is the password hashed and the request sent.
	 */
	private void onLogin() {
		if (!checkcertify()) {
			return;
		}

		if (TextUtils.isEmpty(mBase64Str)) {
			return;
		}
		String code = mVerificationCodeEditText.getText().toString().trim();

		if (TextUtils.isEmpty(mVerifyKey))
			return;
		// The trimmed input is hashed with MD5, the fixed suffix is appended, and the result is
		// hashed again. It must equal the key from the server, so a wrong code is rejected without
		// a request. No case folding is applied, so a code typed in a different letter case gives
		// a different hash.
		if (!Tool.MD5(Tool.MD5(code) + "mobilefly").equals(mVerifyKey)) {
			Toast.makeText(this, "验证码不正确!", Toast.LENGTH_LONG).show();
			return;
		}

		String mobile = edtPhone.getText().toString().trim();
		String pwd = mPasswordEditeText.getText().toString().trim();
		// The trimmed password is replaced by its MD5 before it is sent.
		pwd = Tool.MD5(pwd);
		// The captcha argument is the Base64 image text itself, not the code the user typed; that
		// code goes as verification.
		String captcha = mBase64Str;
		String registrationId = JPushFunction.getInstance().getRegistrationID();
		Log.e("gcl", "register id " + registrationId);
		String version = Tool.changeVersionName(MyApplication
				.getVersionString());
		String source = "53";
		// The prompt is hidden at the start of the login callback.
		showPrompt("");
		login(mobile, "", pwd, captcha, code, "", "", "", registrationId,
				source, version);
	}

	/**
	 * Shared by password login and WeChat login. The WeChat path passes an empty wx_no, the stored
	 * trade password and no captcha or verification. It checks the network again and then posts
	 * the request.
	 */
	public void login(String mobile, String wx_no, String pwd, String captcha,
			String verification, String wxnickname, String wxheadimg,
			String wxsex, String registrationId, String source, String version) {
		if (ICESystem.getNetworkState() == -1) {
			CommUtils.showToast(R.string.net_error);
			return;
		}
		UserTransactionFunction.login(this, mobile, wx_no, pwd, captcha,
				verification, wxnickname, wxheadimg, wxsex, registrationId,
				source, version, new RequestCallback() {
					@Override
					public void onResult(boolean result, Object data, int code) {
						hidePrompt();
						if (result) {
							// On success the data is a list of UserLoginModel. Only the first
							// entry is used, and an empty or null list does nothing beyond hiding
							// the prompt.
							List<UserLoginModel> models = (List<UserLoginModel>) data;
							if (models != null && !models.isEmpty()) {
								UserLoginModel model = models.get(0);
								UserModel userModel = new UserModel();
								userModel.setPhone(model.getMobile());
								userModel.setMemberGender(model.getGender());
								userModel.setMemberId(model.getCust_id());
								userModel.setMemberName(model.getName());
								userModel.setMemberNick(model.getNikename());
								userModel.setPassword(model.getCust_pwd());
								userModel
										.setMemberRegionid(model.getRegion_code());
								userModel.setMemberFlag(model.getCust_status());
								userModel.setMemberLevel(model.getCust_level());
								userModel.setMemberLastlogin(model
										.getLast_datetime());
								userModel.setMemberType(model.getCust_type());
								userModel.setMemberEmail(model.getEmail());
								userModel.setPhotoUrl(model.getPhotokey());
								// login_result and login_total_ct arrive as strings.
								// Integer.valueOf parses them, so a non-numeric value throws here
								// before the user is cached.
								userModel.setLoginResult(Integer.valueOf(model.getLogin_result()));
								userModel.setLoginTimes(Integer.valueOf(model.getLogin_total_ct()));
								userModel.setSession_id(model.getSession());
								userModel.setRegionname(model.getRegionname());
								Cache.setUser(userModel);
								// Saves the phone text as typed, untrimmed, and the password
								// returned by the server under the TAG_LOGIN keys. The save
								// happens only after Cache holds the user.
								if (Cache.getUser() != null) {
									// 记录上次用户的登录的账号密码
									ICEPreferences preferences = new ICEPreferences();
									preferences.setData(TAG_LOGIN_NAME,
											edtPhone.getText().toString());
									preferences.setData(TAG_LOGIN_PASSWORD,
											Cache.getUser().getPassword());
									preferences.saveData();
								}
								// Only reached when at least one login model was returned.
								intentToMainActivity();
							}
						} else {
							// On failure the data is cast to a String and shown as the message.
							Toast.makeText(LoginActivity.this, (String) data,
									Toast.LENGTH_LONG).show();
						}
					}
				});
	}

	/**
	 * 获取图形验证码
	 */
	private void getGraphicVerificationCode() {
		if (ICESystem.getNetworkState() == -1) {
			CommUtils.showToast(R.string.net_error);
			return;
		}
		// Failure shows a toast and keeps the old captcha and key. Success with usable data
		// replaces both.
		UserTransactionFunction.getGraphicVerificationCode(this,
				new RequestCallback() {
					@Override
					public void onResult(boolean result, Object data, int code) {
						if (result) {
							List<GraphicVerifyModel> model = (List<GraphicVerifyModel>) data;
							if (model != null && !model.isEmpty()) {
								String string = model.get(0).getCode();
								String key = model.get(0).getKey();
								// The image text and the key must both be non-empty. Otherwise the
								// previous captcha and key stay in place.
								if (!TextUtils.isEmpty(string)
										&& !TextUtils.isEmpty(key)) {
									// Decoding runs before the fields are assigned. A malformed
									// Base64 string makes Base64.decode throw
									// IllegalArgumentException before the old values are replaced.
									byte[] byte1 = Base64.decode(string,
											Base64.DEFAULT);
									mBase64Str = string;
									mVerifyKey = key;
									// BitmapFactory returns null for bytes that are not an image.
									// In that case the key is still stored and the view is given a
									// null bitmap.
									Bitmap bitmap = BitmapFactory
											.decodeByteArray(byte1, 0,
													byte1.length);
									mVerificationCodeImageView
											.setImageBitmap(bitmap);
								}
							}
						} else {
							Toast.makeText(LoginActivity.this, "获取图形验证码失败!",
									Toast.LENGTH_LONG).show();
						}

					}
				});
	}

	/**
	 * 设置登录页面状态改变
	 */
	private void setLoginBg() {
		// The button is enabled exactly when check returns true.
		btnLogin.setEnabled(check());
	}

	/**
	 * 电话号码输入框键盘监听事件
	 */
	private TextWatcher phone_watch = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Only onTextChanged does work in each watcher: it refreshes the button state.
			setLoginBg();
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
	 * 密码输入框键盘监听事件
	 */
	private TextWatcher password_edittext_watch = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			setLoginBg();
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
	 * Watcher for the captcha field; it also only refreshes the button state.
	 */
	private TextWatcher certify_watch = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			setLoginBg();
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
	 * Watcher for the invitation code field. check ignores this field, so typing here just
	 * re-evaluates the same conditions.
	 */
	private TextWatcher invate_watch = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			setLoginBg();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};
	private TimerTask timerTask;
	private Timer timer;

	/**
	 * 判断输入框
	 */
	private boolean checkPhone() {
		// Checks without messages: the phone must be non-empty, pass Tool.isMobileNO and be
		// exactly 11 characters, and the password and captcha must be non-empty.
		// Tool.containNumAndCharacter runs only on submit, so the button can be enabled while
		// checkcertify still rejects the password.
		if (null == edtPhone.getText()
				|| "".equals(edtPhone.getText().toString())) {
			return false;
		}
		if (!Tool.isMobileNO(edtPhone.getText().toString())) {
			return false;
		}
		if (edtPhone.getText().toString().length() != 11) {
			return false;
		}
		if (null == mPasswordEditeText.getText()
				|| "".equals(mPasswordEditeText.getText().toString())) {
			return false;
		}
		if (null == mVerificationCodeEditText.getText()
				|| "".equals(mVerificationCodeEditText.getText().toString())) {
			return false;
		}

		return true;
	}

	/**
	 * 检查电话号码
	 */
	private boolean check() {
		// Returns the same value as checkPhone.
		if (!checkPhone()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Applies the same phone rules as checkPhone, with a separate toast for each failure, then the
	 * password rule. An empty captcha is left to onLogin's hash comparison.
	 */
	private boolean checkcertify() {
		if (null == edtPhone.getText()
				|| "".equals(edtPhone.getText().toString())) {
			Toast.makeText(getApplication(),
					resources.getString(R.string.login_check_phoneempty),
					Toast.LENGTH_LONG).show();
			return false;
		}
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
		if (null == mPasswordEditeText.getText().toString()
				|| "".equals(mPasswordEditeText.getText().toString())) {
			Toast.makeText(getApplication(), "密码不能为空", Toast.LENGTH_LONG)
					.show();
			return false;
		}

		// The password is trimmed before Tool.containNumAndCharacter checks it. A failure asks the
		// user to reset the password.
		if (!Tool.containNumAndCharacter(mPasswordEditeText.getText()
				.toString().trim())) {
			Toast.makeText(getApplication(), "密码失效,请重置!", Toast.LENGTH_LONG)
					.show();
			return false;
		}

		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		if (myNetReceiver != null)
			unregisterReceiver(myNetReceiver);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Marks the icon beside the focused field as selected and clears it when focus leaves.
		// Views not listed here are ignored.
		switch (v.getId()) {
		case R.id.et_phone:
			mLoginIV.setSelected(hasFocus);
			break;
		case R.id.et_password:
			mPasswordIV.setSelected(hasFocus);
			break;
		case R.id.et_login_randow_code:
			mLoginRandowCodeIV.setSelected(hasFocus);
			break;
		case R.id.etInvitationCode:
			image3.setSelected(hasFocus);
			break;
		}

	}

	/**
	 * Registered with SingleSignOnFounction in initialization. Its callbacks move the WeChat flow
	 * from authorisation to profile data to the server lookup.
	 */
	private SingleSignOnFounction.SingleSignOnListener singleSignOnListener = new SingleSignOnFounction.SingleSignOnListener() {

		@Override
		public void onAuthStart(SHARE_MEDIA platform) {
			showPrompt("加载中...");
			Log.e("!!!", "onAuthStart");
			wxAuthStart = true;
		}

		@Override
		public void onAuthError(SocializeException e, SHARE_MEDIA platform) {
			hidePrompt();
			Log.e("!!!", "onAuthError");
			CommUtils.showToast("微信登录失败");
			wxAuthStart = false;
		}

		@Override
		public void onAuthComplete(Bundle value, SHARE_MEDIA platform) {
			Log.e("!!!", "onAuthComplete    " + value.toString());
			// A non-empty uid leads to fetching the WeChat profile, and the prompt stays up until
			// onDataStart hides it. A missing uid hides the prompt and ends the flow.
			if (!TextUtils.isEmpty(value.getString("uid"))) {
				/** 获取用户资料 */
				SingleSignOnFounction.getInstance().getUserInfo(
						LoginActivity.this, SHARE_MEDIA.WEIXIN);
			} else {
				hidePrompt();
			}
			// Cleared in both branches, so onResume no longer hides the prompt once authorisation
			// has finished.
			wxAuthStart = false;
		}

		@Override
		public void onAuthCancel(SHARE_MEDIA platform) {
			hidePrompt();
			Log.e("!!!", "onAuthCancel");
			wxAuthStart = false;
		}

		@Override
		public void onDataStart() {
			hidePrompt();
			Log.e("!!!", "onDataStart");
		}

		@Override
		public void onDataComplete(int status, Map<String, Object> map) {
			// Only openid is checked for null. The reads below assume that sex, nickname and
			// headimgurl are also present, since toString on a missing value throws
			// NullPointerException.
			if (map.get("openid") == null) {
				hidePrompt();
				return;
			}
			LoginSPFunction.getInstance().setWXSex(map.get("sex").toString());// 性别
			LoginSPFunction.getInstance().setWXNickName(
					map.get("nickname").toString());// 微信昵称
			LoginSPFunction.getInstance().setWXOpenId(
					map.get("openid").toString());// 微信openId
			LoginSPFunction.getInstance().setWXHeadImgUrl(
					map.get("headimgurl").toString());// 微信头像链接
			final String wxno = map.get("openid").toString();

			// Looks up the customer bound to this openid.
			UserTransactionFunction.queryCustIDByWx(LoginActivity.this, wxno,
					new RequestCallback() {
						@Override
						public void onResult(boolean result, Object data,
							                 int code) {
							if (result) {
								List<WXInfoModel> infoModels = (List<WXInfoModel>) data;
								if (infoModels != null && !infoModels.isEmpty()) {
									WXInfoModel model = infoModels
											.get(0);
									// Logs in with the mobile and trade password from the binding
									// record. Nickname, head image and sex are passed empty, and
									// no captcha is sent.
									String mobile = model.getMobile();
									String pwd = model.getTrade_pwd();
									String type = "";
									String wxnickname = "";
									String wxheadimg = "";
									String wxsex = "";
									String registrationId = JPushFunction
											.getInstance().getRegistrationID();
									String version = Tool
											.changeVersionName(MyApplication
													.getVersionString());
									String source = "53";
									login(mobile, type, pwd, "", "", wxnickname,
											wxheadimg, wxsex, registrationId,
											source, version);
								}
							} else {
								Intent intent = new Intent();
								intent.putExtra("wxno", wxno);
								intent.setClass(LoginActivity.this,
										BindPhoneNumberActivity.class);
								startActivity(intent);
								finish();
							}
						}
					});
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Hides a prompt left over from WeChat authorisation when the user returns while it is
		// still marked as started.
		if (wxAuthStart) {
			hidePrompt();
		}
		// A fresh captcha is fetched on every resume, including the first, so returning from
		// another screen replaces the image and key.
		getGraphicVerificationCode();
	}

	/**
	 * finish keeps the login screen out of the back stack once the main screen opens.
	 */
	private void intentToMainActivity() {
		Intent intent = new Intent();
		intent.setClass(this, NewMainActivity.class);
		startActivity(intent);
		this.finish();
	}

	private BroadcastReceiver myNetReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Called for every connectivity broadcast; it shows a toast only when the state is -1.
			if (ICESystem.getNetworkState() == -1) {
				CommUtils.showToast(R.string.net_error);
			}

		}

	};

	@Override
	protected void initView() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onEventMainThread(AllEvents events) {

	}

}
