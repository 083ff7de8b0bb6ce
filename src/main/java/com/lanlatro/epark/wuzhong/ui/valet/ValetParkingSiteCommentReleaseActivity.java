/*
 * Lets the user rate an order with stars and a short text, then submit the evaluation. The order
 * id comes from the launching intent. The send button starts disabled and is checked again
 * whenever the rating or the text changes; it is enabled only when both a positive rating and
 * non-blank text exist. Tapping it sends the order id, the rating as a string and the trimmed text
 * through UserAssetsFunction. The outcome comes back to mHandler, which hides the prompt and
 * either closes the screen on success or shows the error as a toast.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

public class ValetParkingSiteCommentReleaseActivity extends BaseActivity {
    private BaseTitle titleUi;

    private RatingBar rbValetScore;
    private TextView tvValetScoreDescribe;
    private EditText etContent;
    private TextView tvCommentPrompt;
    private TextView tvRelease;

    private String orderId;

    /**
     * Upper bound on comment characters: the input filter enforces it, and the counter shows it as
     * the denominator, e.g. "37/100".
     */
    private static final int COMMENT_MAX_LENGTH = 100;

    @Override
    public void setICEContentView(Activity activity) {
        titleUi = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_valet_comment_release);
        super.setICEContentView(activity);
    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onEventMainThread(AllEvents events) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        rbValetScore = (RatingBar) findViewById(R.id.rbValetScore);
        tvValetScoreDescribe = (TextView) findViewById(R.id.tvValetScoreDescribe);
        etContent = (EditText) findViewById(R.id.etContent);
        tvCommentPrompt = (TextView) findViewById(R.id.tvCommentPrompt);
        tvRelease = (TextView) findViewById(R.id.tvRelease);
    }

    private void initListeners() {
        rbValetScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Enablement is checked again on every rating change, so clearing the stars back
                // to 0 disables sending.
                btnCommentReleaseSetEnabled();
                // The float rating is truncated, so a half step such as 3.5 shows the label for 3;
                // 0 falls to default and clears the label, and 1 through 5 run from worst to best.
                switch ((int) rating) {
                    default:
                        tvValetScoreDescribe.setText("");
                        break;
                    case 1:
                        tvValetScoreDescribe.setText("很差");
                        break;
                    case 2:
                        tvValetScoreDescribe.setText("差");
                        break;
                    case 3:
                        tvValetScoreDescribe.setText("一般");
                        break;
                    case 4:
                        tvValetScoreDescribe.setText("满意");
                        break;
                    case 5:
                        tvValetScoreDescribe.setText("很棒");
                        break;
                }
            }
        });

        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text is refused here with a toast instead of being sent.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Toast.makeText(ValetParkingSiteCommentReleaseActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                showPrompt("加载中...");
                // The rating is sent as the float's string form, so 4 stars becomes "4.0"; the
                // text is trimmed the same way as in the empty check.
                UserAssetsFunction.insertOrderEvaluation(orderId, rbValetScore.getRating() + "", etContent.getText().toString().trim(), mHandler);
            }
        });
    }

    private void initData() {
        titleUi.setInitialization();
        titleUi.getTxtTitle().setText("订单评价");
        // Stays disabled until btnCommentReleaseSetEnabled finds both a rating and text.
        tvRelease.setEnabled(false);

        // getStringExtra yields null when the extra is absent; the value is passed to the request
        // unchanged.
        orderId = getIntent().getStringExtra("order_id");

        limitCommentMaxLength();
    }

    private void limitCommentMaxLength() {
        InputFilter[] filters = {new InputFilter.LengthFilter(COMMENT_MAX_LENGTH) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Computes the length the field would have after the edit: current length, minus
                // the span being replaced, plus the incoming text. Example: with 98 characters,
                // pasting 5 over nothing gives 98 + 5 - 0 = 103, which exceeds 100, so the whole
                // paste is dropped rather than cut to 2 characters as the stock length filter
                // would do. Returning "" rejects the edit and returning source accepts it.
                if (source.length() + dest.length() - (dend - dstart) > COMMENT_MAX_LENGTH) {
                    return "";
                }
                return source;
            }
        }};
        etContent.setFilters(filters);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Counts raw characters, including spaces, even though the send check trims them.
                tvCommentPrompt.setText(length + "/" + COMMENT_MAX_LENGTH);

                btnCommentReleaseSetEnabled();
            }
        });
    }

    private void btnCommentReleaseSetEnabled() {
        // Both conditions must hold: the trimmed text is non-empty and the rating is above 0.
        tvRelease.setEnabled(etContent.getText().toString().trim().length() > 0 && rbValetScore.getRating() > 0);
    }

    /**
     * Receives the submission outcome: 4020 is success, 1 carries a server message string in obj,
     * 0 shows the generic service-error resource, and 2 shows a network-timeout toast. Each of
     * these cases hides the loading prompt.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 评价提交成功
                case 4020:
                    hidePrompt();
                    Toast.makeText(ValetParkingSiteCommentReleaseActivity.this, "评价成功", Toast.LENGTH_SHORT).show();
                    // The screen closes only on success; on any failure the typed text and rating
                    // stay so the user can send again.
                    finish();
                    break;
                // 服务端返回的错误信息
                case 1:
                    hidePrompt();
                    String errorMsg = (String) msg.obj;
                    Toast.makeText(ValetParkingSiteCommentReleaseActivity.this, errorMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    hidePrompt();
                    Toast.makeText(ValetParkingSiteCommentReleaseActivity.this,
                            getResources().getString(R.string.text_service_error),
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    hidePrompt();
                    Toast.makeText(ValetParkingSiteCommentReleaseActivity.this, "网络超时",
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
