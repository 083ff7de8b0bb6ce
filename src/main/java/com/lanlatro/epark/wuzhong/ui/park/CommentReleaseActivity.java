/*
 * Lets a user rate a car park on environment, price and service and write a text comment of up to
 * 100 characters, then submits it. The park code and name arrive as intent extras, and the name is
 * shown as the screen title. Every text or rating change updates a remaining-character counter and
 * re-checks whether the submit button should be enabled. Submitting passes the member id, park
 * code, three whole-number ratings and the filtered text to ParkFunctionEx along with mHandler.
 * The handler's messages either close the screen with RESULT_OK or show a toast.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.app.Activity;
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * @对象描述：发表评论
 */
public class CommentReleaseActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener {
    /**
     * Intent extra keys that callers must use to pass the park code and its display name.
     */
    public static final String TAG_PARK_CODE = "parkCode";
    public static final String TAG_PARK_NAME = "parkName";
    private static final int COMMENT_MAX_LENGTH = 100;
    private BaseTitle title;
    private EditText etCommentContent;
    private TextView tvCommentPrompt;
    private RatingBar rbScoreEnvironment;
    private RatingBar rbScorePrice;
    private RatingBar rbScoreService;
    private Button btnCommentRelease;
    private TextView tvScoreEnvironment;
    private TextView tvScorePrice;
    private TextView tvScoreService;


    /**
     * Both defaults are replaced in onCreate, and getStringExtra returns null when the extra is
     * absent.
     */
    private String parkCode = "";
    private String parkName = "";
    ParkFunctionEx parkFunction = new ParkFunctionEx();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parkCode = getIntent().getStringExtra(TAG_PARK_CODE);
        parkName = getIntent().getStringExtra(TAG_PARK_NAME);
        initViews();
        initListeners();
    }

    /**
     * Left empty because the layout is set through setICEContentView instead.
     */
    @Override
    protected void setContentView() {

    }

    @Override
    public void setICEContentView(Activity act) {
        // title is assigned only here, and initViews dereferences it when setting the park name as
        // the title text.
        title = new BaseTitle(this, true);
        this.setLayoutId(R.layout.activity_comment_release);
        super.setICEContentView(act);


    }

    private void initViews() {
        title.setInitialization();
        title.getTxtTitle().setText(parkName);
        etCommentContent = (EditText) findViewById(R.id.etCommentContent);
        tvCommentPrompt = (TextView) findViewById(R.id.tvCommentPrompt);
        rbScoreEnvironment = (RatingBar) findViewById(R.id.rbScoreEnvironment);
        rbScorePrice = (RatingBar) findViewById(R.id.rbScorePrice);
        rbScoreService = (RatingBar) findViewById(R.id.rbScoreService);
        btnCommentRelease = (Button) findViewById(R.id.btnCommentRelease);

        tvScoreEnvironment = (TextView) findViewById(R.id.tvScoreEnvironment);
        tvScorePrice = (TextView) findViewById(R.id.tvScorePrice);
        tvScoreService = (TextView) findViewById(R.id.tvScoreService);

        limitCommentMaxLength();    //评论最大长度限制

        // The counter shows remaining over maximum, so an empty field starts at "100/100".
        tvCommentPrompt.setText(COMMENT_MAX_LENGTH + "/" + COMMENT_MAX_LENGTH);
        // The text is empty and no rating is set yet, so this leaves the button disabled.
        btnCommentReleaseSetEnabled();
    }

    private void initListeners() {
        rbScoreEnvironment.setOnRatingBarChangeListener(this);
        rbScorePrice.setOnRatingBarChangeListener(this);
        rbScoreService.setOnRatingBarChangeListener(this);

        btnCommentRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addReview();
            }
        });
    }

    /**
     * 评论内容最大长度限制
     */
    private void limitCommentMaxLength() {
        // Unlike the stock LengthFilter, which truncates input, this override rejects the whole
        // insertion. For example, with 95 characters present, pasting 10 gives 10 + 95 - 0 = 105,
        // which is over 100, so nothing is inserted rather than 5 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(COMMENT_MAX_LENGTH) {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // This compares the full length of the new text with the current text, minus the
                // range being replaced, so overwriting a selection only counts the net change.
                if (source.length() + dest.length() - (dend - dstart) > COMMENT_MAX_LENGTH)
                    return "";
                return source;
            }
        }};
        etCommentContent.setFilters(filters);
        etCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                // For example, 30 typed characters display "70/100".
                tvCommentPrompt.setText((COMMENT_MAX_LENGTH - num) + "/" + COMMENT_MAX_LENGTH);
                btnCommentReleaseSetEnabled();
            }
        });
    }

    /**
     * 评分改变事件
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, final float rating, boolean fromUser) {
        // One listener serves all three bars, so the view id picks which label to show. A rating
        // of 3.5 on the environment bar shows "3.5分".
        switch (ratingBar.getId()) {
            case R.id.rbScoreEnvironment:
                tvScoreEnvironment.setVisibility(View.VISIBLE);
                tvScoreEnvironment.setText(rating + "分");
                break;
            case R.id.rbScorePrice:
                tvScorePrice.setVisibility(View.VISIBLE);
                tvScorePrice.setText(rating + "分");
                break;
            case R.id.rbScoreService:
                tvScoreService.setVisibility(View.VISIBLE);
                tvScoreService.setText(rating + "分");
                break;
        }
        // A rating change alone can enable or disable submission, so the button state is
        // re-checked here as well.
        btnCommentReleaseSetEnabled();
    }

    /**
     * 控制“发表”按钮是否可用
     */
    private void btnCommentReleaseSetEnabled() {

        // Submission needs non-blank text and at least one rating whose integer part is nonzero.
        // Because of the int cast, a 0.5 rating counts as zero and does not enable the button on
        // its own.
        boolean enabled = (etCommentContent.getText().toString().trim().length() != 0 &&
                ((int) rbScoreEnvironment.getRating() != 0 || (int) rbScorePrice.getRating() != 0 || (int) rbScoreService.getRating() != 0));
        btnCommentRelease.setEnabled(enabled);
    }

    /**
     * 新增评论
     */
    private void addReview() {
        // With no cached user the click returns without a prompt or any message.
        if (Cache.getUser() == null)
            return;
        String tagContent = CommUtils.filteringText(etCommentContent.getText().toString().trim());
        showPrompt("加载中。。。");
        // The ratings are truncated to int, for example 4.5 becomes 4. The argument order is
        // environment, service, price. The result comes back asynchronously through mHandler.
        parkFunction.parkCommentAdd(Cache.getUser().getMemberId(), parkCode, (int) rbScoreEnvironment.getRating(), (int) rbScoreService.getRating(), (int) rbScorePrice.getRating(), tagContent, mHandler);

    }

    /**
     * 评论结果回调Handler
     */
    private Handler mHandler = new Handler() {
        // Code 49 carries the submission result, while 0, 1 and 2 are network error, data
        // exception and timeout. Any other code only hides the loading prompt.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hidePrompt();
            switch (msg.what) {
                case 49: // 评论提交结果
                    hidePrompt();
                    Bundle params = msg.getData();
                    // A msg_code of "0" means success. The activity then finishes with RESULT_OK
                    // and an empty intent. Otherwise the server's msg_text is shown to the user.
                    if (params.getString("msg_code").equals("0")) {//返回成功
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(CommentReleaseActivity.this, params.getString("msg_text"), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 0: // 网络错误
                    hidePrompt();
                    Toast.makeText(CommentReleaseActivity.this, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    break;
                case 2: // 连接超时
                    hidePrompt();
                    Toast.makeText(CommentReleaseActivity.this, getResources().getString(R.string.connect_time_out), Toast.LENGTH_SHORT).show();
                    break;
                case 1: // 数据异常
                    hidePrompt();
                    // For this code the error text is carried in msg.obj as a String rather than
                    // in the Bundle.
                    String exceptionMsg = (String) msg.obj;
                    Toast.makeText(CommentReleaseActivity.this, exceptionMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * This BaseActivity hook is left empty, as are the two below, because all setup happens in
     * onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    public void onEventMainThread(AllEvents allEvents) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
