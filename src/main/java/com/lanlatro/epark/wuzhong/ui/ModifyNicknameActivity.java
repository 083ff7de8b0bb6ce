/*
 * A single text-field editor whose title, hint, prefill and validation come from the int "flag"
 * extra. Pressing the title's finish button returns the trimmed text in the "nickname" extra with
 * RESULT_OK, but only when the check for the current flag passes; otherwise a toast is shown. For
 * a flag other than 164, 165 or 166 the finish button does nothing.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.IDCheckUtils;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 修改个人昵称、身份证号或手机号
 * 
 * @ClassName: ModifyNicknameActivity 
 * @Description: 根据pageFlag决定显示的内容
 */
public class ModifyNicknameActivity extends BaseActivity {
	
	private EditText mNicknameET;
	private ImageButton mClearIB;
	private BaseTitle mBaseTitle;
	/**
	 * Read once from the "flag" extra in initView; it defaults to 0, which matches no mode.
	 */
	private int pageFlag = 0;//用于显示标题内容，
	
	@Override
	protected void setContentView() {
		mBaseTitle = new BaseTitle(this, true);
		setLayoutId(R.layout.activity_modify_nickname);
	}

	@Override
	protected void initView() {
		pageFlag = getIntent().getIntExtra("flag", 0);
		String nickname = getIntent().getStringExtra("nickname");
		mBaseTitle.setInitialization();
		mBaseTitle.getBtnFunction().setVisibility(View.VISIBLE);
		mBaseTitle.getBtnFunction().setText(R.string.finish);

		mNicknameET = (EditText) findViewById(R.id.nick_name_et);
		mClearIB = (ImageButton) findViewById(R.id.clear_nickname_ib);
		// Only flag 164 pre-fills the field with the "nickname" extra; the other modes start empty
		// and show only a hint.
		if (pageFlag == 164) {
			mBaseTitle.getTxtTitle().setText(R.string.nickname);
			mNicknameET.setHint(R.string.nickname_hint);
			mNicknameET.setText(nickname);
		} else if (pageFlag == 165) {
			mBaseTitle.getTxtTitle().setText(R.string.userinfo_indentify);
			mNicknameET.setHint(R.string.indentify_hint);
		} else if (pageFlag == 166) {
			mBaseTitle.getTxtTitle().setText(R.string.phone_num);
			mNicknameET.setHint(R.string.input_phone_num);
		}
		initListener();
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
	}

	private void initListener(){
		mBaseTitle.getBtnFunction().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String nickname = mNicknameET.getText().toString().trim();
				// Flag 164 accepts any text, including an empty one; the other two modes return a
				// result only after their check passes.
				if (pageFlag == 164 ||
						(pageFlag == 165 && inputCheckIdentify(nickname)) ||
						(pageFlag == 166 && inputCheckPhone(nickname))){
					Intent intent = new Intent();
					intent.putExtra("nickname", nickname);
					setResult(RESULT_OK, intent);
					finish();
				} else if (pageFlag == 165 && !inputCheckIdentify(nickname)) {
					CommUtils.showToast(ModifyNicknameActivity.this, R.string.identify_verify);
				} else if (pageFlag == 166 && !inputCheckPhone(nickname)) {
					CommUtils.showToast(ModifyNicknameActivity.this, R.string.phone_error);
				}
			}
		});
		mClearIB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the field.
				mNicknameET.setText(null);
			}
		});
	}
	
	private boolean inputCheckIdentify(String indentify){
		// An empty ID passes the check, so the finish button can return an empty value.
		if ("".equals(indentify)) {
			return true;	//do nothing when leave it blank
		}
		// A 17-character entry gets "X" appended and is then checked as an 18-character ID.
		if (indentify.length() == 17) {
			indentify += "X";
		}
		return IDCheckUtils.isValidate18Idcard(indentify);
	}
	
	private boolean inputCheckPhone(String phone){
    	if(phone == null || phone.trim().length() == 0){
    		return false;
    	}else{
    		// 手机号须为11位
			if (phone.trim().length() != 11) {
				return false;
			}
    	}

    	return true;
	}

	@Override
	public void onEventMainThread(AllEvents events) {
	}
}
