/*
 * Lets the user send a correction about one parking lot. onCreate runs initViews, initListeners
 * and initData in that order: the listeners use the views that initViews looks up, and initData
 * fills in the lot name that the submit call later sends. The lot code and name come from the
 * launching Intent. The submit button only works while the feedback text is not empty. A custom
 * length filter and a live "n/100" counter together cap the text at COMMENT_MAX_LENGTH.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserBaseFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 停车场信息纠错
 */
public class ParkInfoCorrectActivity extends BaseActivity {

    /**
     * Intent extra keys that initData reads. A caller must put the lot code and lot name under
     * these names, or both fields stay null.
     */
    public static String TAG_PARK_CODE = "parkCode";
    public static String TAG_PARK_NAME = "parkName";
    private static final int COMMENT_MAX_LENGTH = 100;
    private BaseTitle title;
    private TextView tvParkName;
    private EditText etParkfeedback;
    private Button btnParkFdCommit;
    private String parkname;
    private String parkcode;
    private TextView tvCommentPrompt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews calls title.setInitialization, so title must already have been created by
        // setICEContentView.
        initViews();
        initListeners();
        initData();
    }

    /**
     * These base hooks are left empty. The layout is set in setICEContentView, and view wiring
     * happens in onCreate.
     */
    @Override
    protected void setContentView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void setICEContentView(Activity context) {
        // Assigned here, before super.setICEContentView, because initViews later dereferences
        // title.
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_park_info_correct);
        // Registers the no-network layout alongside the main layout through the base class's popup
        // id list.
        getLayoutPopupIds().add(R.layout.please_no_net);
        super.setICEContentView(context);
    }


    private void initViews() {
        title.setInitialization();
        title.getTxtTitle().setText("纠错");
        tvParkName = (TextView) findViewById(R.id.tvparkname);
        etParkfeedback = (EditText) findViewById(R.id.et_parkfeedback);
        btnParkFdCommit = (Button) findViewById(R.id.bt_parkfd_commit);
        tvCommentPrompt = (TextView) findViewById(R.id.tvCommentPrompt);
        // Starts disabled so that empty feedback cannot be submitted. afterTextChanged is what
        // enables it.
        btnParkFdCommit.setEnabled(false);
    }

    private void initListeners() {
        btnParkFdCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = Cache.getUser().getPhone();
                String remark = etParkfeedback.getText().toString();
                // Sends the remark with the user's phone and the lot name and code from initData.
                // The literal "3" is passed through unchanged.
                UserBaseFunction.SysAddSuggest(ParkInfoCorrectActivity.this, "3", remark, phone, parkname,parkcode, new RequestCallback() {
                    @Override
                    public void onResult(boolean result, Object contentOrErrorMsg, int status) {
                          // On success the screen closes after a thank-you toast. On failure the
                          // returned message is shown and the text is kept, so the user can try
                          // again.
                          if (result) {
                              Toast.makeText(getApplicationContext(), "谢谢您的反馈,我们会认真采纳",
                                      Toast.LENGTH_LONG).show();
                              finish();
                          } else {
                              Toast.makeText(getApplicationContext(), contentOrErrorMsg.toString(), Toast.LENGTH_LONG).show();

                          }
                      }
                  }
                );
            }
        });
        // Rejects any input that would push the text past the maximum length
        InputFilter[] filters = {new InputFilter.LengthFilter(COMMENT_MAX_LENGTH) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Whole-insert check: an insertion that would overflow is dropped entirely rather
                // than truncated, so with 95 characters typed a 10-character paste inserts
                // nothing. The replaced range is subtracted, so only the net change counts.
                if (dest.length() + source.length() - (dend - dstart) > COMMENT_MAX_LENGTH)
                    return "";
                return source;
            }
        }};
        // setFilters replaces the whole filter array, so this custom filter is the only one on the
        // field.
        etParkfeedback.setFilters(filters);
        etParkfeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each accepted edit. For example, 37 characters shows "37/100".
                int textLength = editable.length();
                tvCommentPrompt.setText(textLength + "/" + COMMENT_MAX_LENGTH);
                // Any non-empty text enables the button, including text that is only spaces.
                if (textLength != 0) {
                    btnParkFdCommit.setEnabled(true);
                } else {
                    btnParkFdCommit.setEnabled(false);
                }
            }
        });

    }

    private void initData() {
        Intent intent = getIntent();
        // Read after initViews, because tvParkName must already be bound before setText.
        parkcode = intent.getStringExtra(TAG_PARK_CODE);
        parkname = intent.getStringExtra(TAG_PARK_NAME);
        tvParkName.setText(parkname);
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }
}
