/*
 * Collects a phone number and an SMS code, and uses both to log the user in. Each edit re-runs
 * check() to enable the main button, and the verify button checks the phone with toasts, starts a
 * 60-second countdown and requests a code. All results come back through mHandler as what codes. A
 * 1001 message carries the password that starts UserBaseFunction.login, and a 1002 message carries
 * the UserModel that is cached and saved before the listener is notified and the dialog dismissed.
 * The countdown runs on a Timer thread and reaches the views only by posting messages to mHandler.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.libs.push.JPushFunction;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.model.VerifyCodeModel;
import com.lanlatro.epark.wuzhong.tool.SmsUtil;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.ice.util.ICEPreferences;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录
 */
public class RedpacketVerifyDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {
    private Context ctx;

    public RedpacketVerifyDialog(Context ctx) {
        super(ctx, R.style.Dialog);
        this.ctx = ctx;
    }

    public RedpacketVerifyDialog(Context ctx, int theme) {
        super(ctx, theme);
        this.ctx = ctx;
    }

    public RedpacketVerifyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.ctx = context;
    }

    private EditText mPhoneET;
    private EditText mRecommendET;
    private EditText mVerifyCodeET;
    private Button mGetBtn;
    private Button mVerifyBtn;    //获取验证码
    private TextView mRightPreTV;
    private Button mRightBtn;     //右按钮
    /**
     * Stays empty until a 1001 message supplies it, so onLogin sends whatever is held at that
     * moment.
     */
    private String password = "";
    private ImageView mLoginIV;
    private ImageView mVerifyIV;
    private ImageView mRecomIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListener();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so SMS reading is stopped whenever the dialog is
        // backed out of.
        smsUtil.stop();
    }

    private void initViews() {
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_red_packet_verify_dialog, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        mLoginIV = (ImageView) view.findViewById(R.id.phone_iv);
        mVerifyIV = (ImageView) view.findViewById(R.id.code_iv);
        mRecomIV = (ImageView) view.findViewById(R.id.recommend_iv);

        mPhoneET = (EditText) view.findViewById(R.id.input_phone_num_et);
        mRecommendET = (EditText) view.findViewById(R.id.input_recommend_code_et);
        mVerifyCodeET = (EditText) view.findViewById(R.id.input_code_et);
        mGetBtn = (Button) view.findViewById(R.id.get_red_packet_btn);
        mVerifyBtn = (Button) view.findViewById(R.id.verify_btn);
        mRightPreTV = (TextView) view.findViewById(R.id.right_pre_tv);
        mRightBtn = (Button) view.findViewById(R.id.right_btn);

        setLoginBg();
        smsUtil = new SmsUtil(ctx);
        // A captcha read by SmsUtil fills the code field, which fires certify_watch and re-checks
        // whether the main button can be enabled.
        smsUtil.setListener(new SmsUtil.ReadListener() {
            @Override
            public void getCaptcha(String captcha) {
                mVerifyCodeET.setText(captcha);
            }
        });
    }

    private void initListener() {
        mVerifyBtn.setOnClickListener(this);
        mGetBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
        mPhoneET.addTextChangedListener(phone_watch);
        mVerifyCodeET.addTextChangedListener(certify_watch);
        mPhoneET.setOnFocusChangeListener(this);
        mVerifyCodeET.setOnFocusChangeListener(this);
        mRecommendET.setOnFocusChangeListener(this);
    }

    public interface LoginListener {
        void afterLogin();
    }

    public LoginListener getListener() {
        return listener;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    private LoginListener listener;

    private void setLoginBg() {
        // The notice text is built from the button's current label, so renaming that label in the
        // layout also changes this sentence.
        mRightPreTV.setText("点击" + mGetBtn.getText().toString() + "，即表示您同意");
        // The main button is enabled only while check() passes, and it is re-evaluated after every
        // edit to either field.
        mGetBtn.setEnabled(check());
    }

    /**
     * Validates silently for enabling the button: the phone must be non-empty, pass
     * Tool.isMobileNO and be exactly 11 characters, and the code must be non-empty; a 10-digit
     * number fails the length test even if isMobileNO accepts it.
     */
    private boolean check() {
        if (mPhoneET.getText() == null || "".equals(mPhoneET.getText().toString())) {
            return false;
        }

        if (!Tool.isMobileNO(mPhoneET.getText().toString()))
            return false;

        if(mPhoneET.getText().toString().length()!=11) {
            return false;
        }

        if (mVerifyCodeET.getText() == null || "".equals(mVerifyCodeET.getText().toString())) {
            return false;
        }

        return true;
    }

    /**
     * Makes the same phone checks as check() but ignores the code field, and each failure shows
     * its own toast, because it guards the code request.
     */
    private boolean checkcertify() {
        if (mPhoneET.getText() == null || "".equals(mPhoneET.getText().toString())) {
            Toast.makeText(ctx, ctx.getString(R.string.login_check_phoneempty), Toast.LENGTH_LONG).show();
            return false;
        }

        if (!Tool.isMobileNO(mPhoneET.getText().toString())) {//如果手机号不符合规则,则提示
            Toast.makeText(ctx, ctx.getString(R.string.login_check_phonefomat), Toast.LENGTH_LONG).show();
            return false;
        }

        if(mPhoneET.getText().toString().length()!=11) {
            Toast.makeText(ctx, ctx.getString(R.string.login_check_phoneerror), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * 调用登陆接口
     */
    private void onLogin() {
        String versionString = MyApplication.getVersionString();
        // Most arguments are passed as empty strings, the device registration ID comes from
        // JPushFunction, and the result is delivered to mHandler.
        UserBaseFunction.login(mPhoneET.getText().toString().trim(), password, "", "", "", "", "",
                "", JPushFunction.getInstance().getRegistrationID(), "53", versionString, mHandler);
    }

    /**
     * Both watchers react in onTextChanged, so the button state is refreshed during every
     * keystroke.
     */
    private TextWatcher phone_watch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setLoginBg();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher certify_watch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setLoginBg();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Cancels the running countdown and puts the verify button's label back; the handler calls it
     * only when a timer exists.
     */
    public void stopCount() {
        timer.cancel();
        timerTask.cancel();
        mVerifyBtn.setEnabled(true);
        mVerifyBtn.setText(R.string.certify);
    }

    /**
     * Each call makes a new Timer that replaces the fields. With sum 60 the ticks post 60, 59 … 1
     * as message 10000 once a second from time 0, and on the 61st tick count is 0, so the timer
     * cancels itself and posts 10001.
     */
    public void startCount(Button btn, final int sum) {
        btn.setEnabled(false);
        timer = new Timer();
        timerTask = new TimerTask() {
            int count = sum;

            public void run() {
                if (count > 0) {
                    // The task runs on the Timer thread, so the remaining count is handed to
                    // mHandler instead of being written to the button here.
                    mHandler.obtainMessage(10000, count).sendToTarget();
                } else {
                    timer.cancel();
                    mHandler.sendEmptyMessage(10001);
                }
                count--;
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void toGetCertify() {
        if (!checkcertify()) {
            return;
        }

        // The countdown starts before the request is sent, so the verify button is disabled at
        // once even if the request then fails.
        startCount(mVerifyBtn, 60);
        String session = Cache.getInstance().getEncryptionAlgorithmSession();
        // The cached session and the phone number are sent, and the reply comes back to mHandler
        // as what code 37, 0 or 1.
        UserBaseFunction.requestVerifyCode(mPhoneET.getText().toString().trim(), session, "1", mHandler);
    }

    private Timer timer;
    private TimerTask timerTask;

    private void loginToCertify() {
        if (!check()) {
            return;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_red_packet_btn:
                loginToCertify();
                break;

            case R.id.verify_btn:
                toGetCertify();
                break;

            case R.id.right_btn:
                Intent intent = new Intent(ctx, HtmlActivity.class);
                // These extras tell HtmlActivity which title and page to show and that it was
                // opened from this login flow.
                intent.putExtra("from_login", true);
                intent.putExtra("tag_title", "法律声明及隐私政策");
                intent.putExtra("tag_url", "http://www.parking-service.example/law.html");
                ctx.startActivity(intent);
                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 0 means a service error and 1 carries a server message string, while 37 carries the
            // VerifyCodeModel of a sent code.
            switch (msg.what) {
                case 0:
                    Toast.makeText(ctx, MyApplication.getContext().getResources().getString(R.string.text_service_error),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    String errorMsg = (String) msg.obj;
                    Toast.makeText(ctx, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 37:
                    captchas = (VerifyCodeModel) msg.obj;
                    Toast.makeText(ctx, ctx.getResources().getString(R.string.certify_info),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1001:  //开始登录
                    password = (String) msg.obj;
                    onLogin();
                    break;
                case 1002://成功登录
                    // The user is stored first and then read back, and saving and dismissing
                    // happen only if Cache holds a non-null user.
                    Cache.setUser((UserModel) msg.obj);
                    if (Cache.getUser() != null) {
                        ICEPreferences mPreferences = new ICEPreferences();
                        mPreferences.setData("tag_login_name", mPhoneET.getText().toString());
                        // The phone text and the password are saved as the login pair under these
                        // preference keys.
                        mPreferences.setData("tag_login_password", password);
                        mPreferences.saveData();
                        if (listener != null) {
                            listener.afterLogin();
                        }
                        RedpacketVerifyDialog.this.dismiss();
                    }
                    break;
                case 10000:
                    // obj is the boxed count from the timer, so it turns into text such as "59";
                    // the empty-text branch restores the send label.
                    String time = msg.obj.toString();
                    if (time == null || "".equals(time)) {
                        mVerifyBtn.setEnabled(true);
                        mVerifyBtn.setText(ctx.getResources().getString(R.string.login_send));
                    } else {
                        mVerifyBtn.setText(time);
                        mVerifyBtn.setEnabled(false);
                    }
                    break;
                case 10001:
                    // Sent by the timer after the count reaches zero, so the user can request a
                    // new code.
                    mVerifyBtn.setEnabled(true);
                    mVerifyBtn.setText(R.string.login_resend);
                    break;
                case 10002:
                    mVerifyBtn.setText((String) msg.obj);
                    break;
                default:
                    // Any what code not listed here stops the countdown, but only once one has
                    // been started, since timer is null before that.
                    if (timer != null)
                        stopCount();
                    break;
            }
        }
    };

    private VerifyCodeModel captchas;
    private SmsUtil smsUtil;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Marks the icon next to each field as selected while that field has focus, so its
        // selected state can highlight it.
        switch (v.getId()) {
            case R.id.input_phone_num_et:
                mLoginIV.setSelected(hasFocus);
                break;
            case R.id.input_code_et:
                mVerifyIV.setSelected(hasFocus);
                break;
            case R.id.input_recommend_code_et:
                mRecomIV.setSelected(hasFocus);
                break;
        }
    }

}
