/*
 * Lets the user write a comment of at most 100 characters on one shared-parking listing and submit
 * it. The listing arrives as a serialized intent extra and fills a header with its title and, for
 * one rental type, its picture. A length filter and a text watcher keep the counter label and the
 * release button's enabled state in step with the text. Submitting shows a prompt and passes the
 * text to ShareParkingFunction together with mHandler. The reply either closes the screen with
 * RESULT_OK or shows a toast.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class AddCommentActivity extends BaseActivity {
    private EditText etCommentContent;
    private TextView tvCommentPrompt;
    private Button btnCommentRelease;
    private BaseTitle title;
    /**
     * Shared by the input filter, the counter label and its initial text, so changing it here
     * changes all three.
     */
    private static final int COMMENT_MAX_LENGTH = 100;
    private SeatRentalInfo mSeatRentalInfo;
    private ImageView vIvImg;
    private TextView vTvTxt;

    /**
     * Receives the submit reply and is created without a Looper argument, so it runs on the thread
     * that builds the activity. The prompt is hidden before the switch, so every reply hides it,
     * whatever its code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hidePrompt();
            switch (msg.what) {
                case 4036://添加评论成功
                    hidePrompt();
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 1:
                    hidePrompt();
                    // obj must be a String here, or the cast throws.
                    String str = (String) msg.obj;
                    Toast.makeText(AddCommentActivity.this, str, Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    hidePrompt();
                    Toast.makeText(AddCommentActivity.this, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    hidePrompt();
                    Toast.makeText(AddCommentActivity.this, getResources().getString(R.string.connect_time_out), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void setContentView() {
        // Built before the layout id is set, because initData later uses title for
        // setInitialization and for the title text.
        title = new BaseTitle(AddCommentActivity.this, true);
        setLayoutId(R.layout.activity_add_comment);
    }

    @Override
    protected void initView() {
        etCommentContent = (EditText) findViewById(R.id.etCommentContent);
        tvCommentPrompt = (TextView) findViewById(R.id.tvCommentPrompt);
        btnCommentRelease = (Button) findViewById(R.id.btnCommentRelease);
        vIvImg = (ImageView) findViewById(R.id.vIvImg);
        vTvTxt = (TextView) findViewById(R.id.vTvTxt);
        // Calls the private no-argument initData; the Bundle override stays empty.
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSeatRentalInfo = (SeatRentalInfo) intent.getSerializableExtra("seatrentalinfo");
        }
        // A missing extra falls back to an empty SeatRentalInfo, so the getters below always have
        // an object to call on.
        if (mSeatRentalInfo == null) {
            mSeatRentalInfo = new SeatRentalInfo();
        }
        title.setInitialization();
        title.getTxtTitle().setText(getResources().getString(R.string.comment_add_title));
        limitCommentMaxLength();
        tvCommentPrompt.setText("0/" + COMMENT_MAX_LENGTH);
        // Starts disabled because the box starts empty; the text watcher enables it once text is
        // entered.
        btnCommentRelease.setEnabled(false);
        btnCommentRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addReview();
            }
        });
        // Type 1 loads picture1 with a rounded placeholder and type 2 hides the image. Any other
        // value leaves the view as the layout defines it.
        switch (mSeatRentalInfo.getRental_type()) {
            case 1:
                DisplayImageOptions option = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1)
                        .displayer(new RoundedBitmapDisplayer(getResources().getDimensionPixelOffset(R.dimen.chat_img_max_size))).build();
                ImageLoader.getInstance().displayImage(mSeatRentalInfo.getPicture1(), vIvImg, option);
                break;
            case 2:
                vIvImg.setVisibility(View.GONE);
                break;
        }
        vTvTxt.setText(mSeatRentalInfo.getSeat_title());
    }

    private void limitCommentMaxLength() {
        InputFilter[] filters = {new InputFilter.LengthFilter(COMMENT_MAX_LENGTH) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The new length is the old length plus the inserted characters minus the replaced
                // ones. For example, with 98 characters and nothing selected, pasting 3 gives 101,
                // so the whole paste is dropped rather than cut to 2, while typing 2 gives 100 and
                // is kept.
                if (source.length() + dest.length() - (dend - dstart) > COMMENT_MAX_LENGTH) {
                    return "";
                } else {
                    return source;
                }
            }
        }};
        etCommentContent.setFilters(filters);
        etCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included, while the button check below uses the
                // trimmed text.
                int length = s.length();
                tvCommentPrompt.setText(length + "/" + COMMENT_MAX_LENGTH);
                btnCommentReleaseSetEnabled();
            }
        });
    }

    private void btnCommentReleaseSetEnabled() {
        // Text made only of whitespace keeps the button disabled, matching the trim in addReview.
        btnCommentRelease.setEnabled(etCommentContent.getText().toString().trim().length() > 0);
    }

    @Override
    public void onEventMainThread(AllEvents message) {

    }

    private void addReview() {
        // Without a logged-in user nothing is sent and no message is shown.
        if (Cache.getUser() == null) return;//用户信息为空，返回
        String content = etCommentContent.getText().toString().trim();
        content = CommUtils.filteringText(content);
        showPrompt("加载中。。。");
        // The reply comes back through mHandler, which hides the prompt shown above.
        ShareParkingFunction.SubmitSeatRentalComment(Cache.getUser().getMemberId(), mSeatRentalInfo.getId(), 5 + "", content, mHandler);
    }
}
