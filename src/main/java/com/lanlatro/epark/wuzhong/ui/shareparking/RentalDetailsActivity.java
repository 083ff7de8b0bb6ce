/*
 * Shows one parking-space listing passed in through the intent extra "seatrentalinfo". For rental
 * listings (type 1) it builds a swipeable picture pager from up to six picture URLs. For wanted
 * listings (type 2) it hides the picture area and the type label, and then fills in price, date,
 * address and description for either type. Contact details are masked or shown depending on
 * whether Cache holds a user, and this is checked again on every onStart. Comments are fetched
 * asynchronously through ShareParkingFunction, arrive in mHandler as message 4037 and are drawn by
 * fillingComment; an OK result from the add-comment screen fetches them again.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.model.ShareParkingCommentModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.dialog.PromptDialog;
import com.ice.util.ICEDate;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RentalDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code given to startActivityForResult when opening AddCommentActivity;
     * onActivityResult matches on it to reload the comments.
     */
    private static final int REQUEST_CODE_ADD_COMMENT = 1001;
    private ViewPager vprPictureShow;
    private TextView vTvDistract;
    private View vFlPictureShow;
    private TextView vTvPictureProgress;
    private View vRlShareParkingInfo;
    private TextView vTvSeatTitle;
    private TextView vTvPrice;
    private TextView vTvDate;
    private TextView tVAddress;
    private TextView tVType;
    private TextView tVDescription;
    private TextView vTvContacts;
    private TextView vTvPhoneNumber;
    private TextView vTvExplain;
    private FrameLayout vFlLoginCall;
    private FrameLayout vFlvFlWriteComment;
    private View vLlComment;
    private LinearLayout vLlCommentList;
    private View vTvWriteComment;
    private ImageView vTvMoreComment;
    private FrameLayout vTvMoreCommentLayout;
    private TextView vTvLogin;
    private TextView mNoComment;
    private TextView vTvCall;
    /**
     * Starts as an empty object so the getters used below are callable even when no listing
     * arrives with the intent; initData replaces it with the extra.
     */
    private SeatRentalInfo mSeatRentalInfo = new SeatRentalInfo();
    private BaseTitle title;
    private MyViewPagerAdapter mMyViewPagerAdapter;
    /**
     * The Handler is created on the main thread, so handleMessage runs on the UI thread and may
     * touch views. Every branch dismisses the loading prompt opened before the comment query. what
     * 0 is a failed request, 1 carries a server message as a String in obj, 2 is a timeout and
     * 4037 carries the comment list.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hidePrompt();
            switch (msg.what) {
                case 0:// 请求失败
                    hidePrompt();
                    Toast.makeText(RentalDetailsActivity.this, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    break;
                case 1: {// 请求成功，并返回消息
                    hidePrompt();
                    String message = (String) msg.obj;
                    Toast.makeText(RentalDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 2:
                    hidePrompt();
                    Toast.makeText(RentalDetailsActivity.this, getResources().getString(R.string.connect_time_out), Toast.LENGTH_SHORT).show();
                    break;
                case 4037:
                    hidePrompt();
                    // Unchecked cast: for message 4037, obj must hold a List of
                    // ShareParkingCommentModel.
                    List<ShareParkingCommentModel> list = (List<ShareParkingCommentModel>) msg.obj;
                    fillingComment(list);
                    break;
            }
        }
    };


    @Override
    protected void setContentView() {
        setLayoutId(R.layout.activity_rental_details);
        // title must be assigned before the private initData runs, because that method
        // dereferences it right away.
        title = new BaseTitle(this, true);
    }

    /**
     * This lifecycle hook is left empty; setup happens in the private no-argument initData, which
     * initView calls after every view is bound.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        vTvDistract = (TextView) findViewById(R.id.vTvDistract);
        vFlPictureShow = findViewById(R.id.vFlPictureShow);
        vprPictureShow = (ViewPager) findViewById(R.id.vprPictureShow);
        vTvPictureProgress = (TextView) findViewById(R.id.vTvPictureProgress);
        vRlShareParkingInfo = findViewById(R.id.vRlShareParkingInfo);
        vTvSeatTitle = (TextView) findViewById(R.id.vTvSeatTitle);
        vTvPrice = (TextView) findViewById(R.id.vTvPrice);
        vTvDate = (TextView) findViewById(R.id.vTvDate);
        tVAddress = (TextView) findViewById(R.id.tVAddress);
        tVType = (TextView) findViewById(R.id.tVType);
        tVDescription = (TextView) findViewById(R.id.tVDescription);
        vTvContacts = (TextView) findViewById(R.id.vTvContacts);
        vTvPhoneNumber = (TextView) findViewById(R.id.vTvPhoneNumber);
        vTvExplain = (TextView) findViewById(R.id.vTvExplain);
        vFlLoginCall = (FrameLayout) findViewById(R.id.vFlLoginCall);
        vFlvFlWriteComment = (FrameLayout) findViewById(R.id.vFlWriteComment);
        vTvLogin = (TextView) findViewById(R.id.vTvLogin);
        vTvCall = (TextView) findViewById(R.id.vTvCall);
        vLlComment = findViewById(R.id.vLlComment);
        vLlCommentList = (LinearLayout) findViewById(R.id.vLlCommentList);
        vTvWriteComment = findViewById(R.id.vTvWriteComment);
        vTvMoreComment = (ImageView) findViewById(R.id.vTvMoreComment);
        vTvMoreCommentLayout = (FrameLayout) findViewById(R.id.vTvMoreCommentLayout);
        mNoComment = (TextView) findViewById(R.id.no_comment);
        // Called last because it writes into all the views looked up above.
        initData();
    }

    private void initData() {
        title.setInitialization();
        Intent intent = getIntent();

        if (intent != null) {
            // getSerializableExtra returns null when the extra is absent, so the fallback below
            // keeps later getter calls from throwing. If the intent itself is null, the field
            // keeps its initial empty object.
            mSeatRentalInfo = (SeatRentalInfo) intent.getSerializableExtra("seatrentalinfo");
            if (mSeatRentalInfo == null) {
                mSeatRentalInfo = new SeatRentalInfo();
            }
        }
        // Only rental types 1 and 2 are handled here. Any other value leaves the title text unset,
        // the pager without an adapter, and the picture and type views visible.
        switch (mSeatRentalInfo.getRental_type()) {
            case 1: {
                title.getTxtTitle().setText(R.string.rental_details);
                // Collects the non-empty picture URLs in order from 1 to 6 and skips blanks. For
                // example, if only picture1 and picture4 are set, the list has two entries and the
                // counter reads "1/2".
                ArrayList<String> list = new ArrayList<String>();
                if (!TextUtils.isEmpty(mSeatRentalInfo.getPicture1())) {
                    list.add(mSeatRentalInfo.getPicture1());
                }
                if (!TextUtils.isEmpty(mSeatRentalInfo.getPicture2())) {
                    list.add(mSeatRentalInfo.getPicture2());
                }
                if (!TextUtils.isEmpty(mSeatRentalInfo.getPicture3())) {
                    list.add(mSeatRentalInfo.getPicture3());
                }
                if (!TextUtils.isEmpty(mSeatRentalInfo.getPicture4())) {
                    list.add(mSeatRentalInfo.getPicture4());
                }
                if (!TextUtils.isEmpty(mSeatRentalInfo.getPicture5())) {
                    list.add(mSeatRentalInfo.getPicture5());
                }
                if (!TextUtils.isEmpty(mSeatRentalInfo.getPicture6())) {
                    list.add(mSeatRentalInfo.getPicture6());
                }
                // The adapter's constructor already holds one placeholder page. setData replaces
                // it here, but an empty list still leaves one placeholder page.
                mMyViewPagerAdapter = new MyViewPagerAdapter(this);
                mMyViewPagerAdapter.setData(list);
                vprPictureShow.setAdapter(mMyViewPagerAdapter);

                vprPictureShow.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int pot) {
                        // pot is zero-based, so selecting the third of five pages shows "3/5".
                        vTvPictureProgress.setText(((pot + 1) + "/" + vprPictureShow.getAdapter().getCount()));
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }

                });
                // The counter text is set only when at least one real picture exists. With only
                // the placeholder page it keeps whatever text the layout gives it.
                if (list != null && !list.isEmpty()) {
                    vTvPictureProgress.setText(((vprPictureShow.getCurrentItem() + 1) + "/" + vprPictureShow.getAdapter().getCount()));
                }
                break;
            }
            case 2: {
                title.getTxtTitle().setText(R.string.wanted_details);
                vFlPictureShow.setVisibility(View.GONE);
                tVType.setVisibility(View.GONE);
                break;
            }
        }

        vTvDistract.setText(mSeatRentalInfo.getSeat_area());
        vTvSeatTitle.setText(mSeatRentalInfo.getSeat_title());
        // The price is wrapped in HTML so that Html.fromHtml draws the formatted number enlarged
        // and in orange, followed by the per-month unit.
        vTvPrice.setText(Html.fromHtml("<font color='#ff7e01'><big><big>" + CommUtils.getDecimalFormatInteger(mSeatRentalInfo.getSeat_price()) + "</big></big></font>元/月"));
        vTvDate.setText("发布：" + CommUtils.smartTimeDisplay(mSeatRentalInfo.getRelease_time()));
        tVAddress.setText(mSeatRentalInfo.getSeat_site());
        String typeDisplay = CommUtils.getSeatTypeText(mSeatRentalInfo.getSeat_type());
        // When getSeatTypeText returns empty text, the type label is hidden rather than shown
        // blank.
        if (TextUtils.isEmpty(typeDisplay))
            tVType.setVisibility(View.GONE);
        else
            tVType.setText(typeDisplay);
        tVDescription.setText(mSeatRentalInfo.getSeat_desc());
        vTvWriteComment.setOnClickListener(this);


        // Sets the login-dependent views before the click listeners are attached; onStart repeats
        // this check.
        checkLoginStatus();
        vFlLoginCall.setOnClickListener(this);
        vFlvFlWriteComment.setOnClickListener(this);

        // The prompt stays up until mHandler receives a reply to the comment query.
        showPrompt("");
        querySeatRentalComment();
    }

    /**
     * With a user in Cache, it shows the full contact name and phone, hides the explanation and
     * login link, and shows the call button and write-comment area. Without one, it masks the name
     * with asterisks, passes the phone through CommUtils.getMobileNO, and reverses each
     * visibility.
     */
    private void checkLoginStatus() {
        if (Cache.getUser() != null) {
            vTvContacts.setText("联系人：" + mSeatRentalInfo.getContact_name());
            vTvPhoneNumber.setText(mSeatRentalInfo.getPhone_number());
            vTvExplain.setVisibility(View.INVISIBLE);
            vTvLogin.setVisibility(View.GONE);
            vTvCall.setVisibility(View.VISIBLE);
            vFlvFlWriteComment.setVisibility(View.VISIBLE);
        } else {
            vTvContacts.setText("联系人：***");
            vTvPhoneNumber.setText(CommUtils.getMobileNO(mSeatRentalInfo.getPhone_number()));
            vTvExplain.setVisibility(View.VISIBLE);
            vTvLogin.setVisibility(View.VISIBLE);
            vTvCall.setVisibility(View.GONE);
            vFlvFlWriteComment.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back from LoginActivity reveals the contact details
        // without recreating the activity.
        checkLoginStatus();

    }

    @Override
    public void onEventMainThread(AllEvents events) {

    }

    /**
     * 查询车位转租评论
     */
    private void querySeatRentalComment() {
        // Passes the listing id with the fixed arguments "0" and "2"; the results come back as
        // messages to mHandler.
        ShareParkingFunction.QuerySeatRentalComment(mSeatRentalInfo.getId(), "0", "2", mHandler);
    }

    /**
     * 填充评论内容
     *
     * @param list 评论列表
     */
    private void fillingComment(List<ShareParkingCommentModel> list) {
        // Clears the list first, so a reload after adding a comment replaces the old rows instead
        // of appending to them.
        vLlCommentList.removeAllViews();

        if (list != null && !list.isEmpty()) {
            View itemView;
            LayoutInflater inflater = LayoutInflater.from(this);
            TextView vTvUserName;
            TextView vTvDate;
            TextView vTvContent;
            for (ShareParkingCommentModel shareParkingCommentModel : list) {
                itemView = inflater.inflate(R.layout.item_share_parking_comment, null);
                vTvUserName = (TextView) itemView.findViewById(R.id.vTvUserName);
                vTvDate = (TextView) itemView.findViewById(R.id.vTvDate);
                vTvContent = (TextView) itemView.findViewById(R.id.vTvContent);
                // Shows the commenter as their mobile number passed through getMobileNO, the same
                // helper that masks the phone for logged-out users.
                vTvUserName.setText(CommUtils.getMobileNO(shareParkingCommentModel.getMobile()));
                // comment_time is parsed as a fourteen-digit yyyyMMddHHmmss stamp and shown as
                // year-month-day only, dropping the six time digits.
                vTvDate.setText(new ICEDate(shareParkingCommentModel.getComment_time(), "yyyyMMddHHmmss").getDateToFormat("yyyy-MM-dd"));
                vTvContent.setText(shareParkingCommentModel.getContent());
                vLlCommentList.addView(itemView);
            }
            // The "more comments" link is clickable only when at least one comment exists; a null
            // or empty list detaches its listener and shows the no-comment text instead.
            vTvMoreCommentLayout.setOnClickListener(this);
            mNoComment.setVisibility(View.GONE);
        } else {
            vTvMoreCommentLayout.setOnClickListener(null);
            mNoComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so comments reload only after
        // AddCommentActivity returns RESULT_OK.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_ADD_COMMENT:
                showPrompt("");
                querySeatRentalComment();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When logged in, a confirm dialog shows the number, and confirming opens the dialer
            // with the number filled in through ACTION_DIAL, which does not place the call itself.
            // When logged out, it opens LoginActivity.
            case R.id.vFlLoginCall:
                if (Cache.getUser() != null) {
                    new PromptDialog.Builder(this)
                            .setTitle(Html.fromHtml("<font color='#000000'>对</font><font color='#ffaf02'>" + mSeatRentalInfo.getPhone_number() + "</font><font color='#000000'>进行</font>"))
                            .setMessage(Html.fromHtml("<font color='#000000'>拨打</font>"), new PromptDialog.OnClickListener() {
                                @Override
                                public void onClick(PromptDialog promptDialog) {
                                    promptDialog.cancel();
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSeatRentalInfo.getPhone_number()));
                                    startActivity(intent);
                                }
                            }).setNegativeButton(Html.fromHtml("<font color='#000000'>取消</font>"), new PromptDialog.OnClickListener() {
                        @Override
                        public void onClick(PromptDialog promptDialog) {
                            promptDialog.cancel();
                        }
                    }).create().show();

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Both write-comment views share one handler. The listing is passed along so
            // AddCommentActivity knows which listing the comment belongs to.
            case R.id.vTvWriteComment:
            case R.id.vFlWriteComment:
                if (Cache.getUser() != null) {
                    startActivityForResult(new Intent(this, AddCommentActivity.class).putExtra("seatrentalinfo", mSeatRentalInfo), REQUEST_CODE_ADD_COMMENT);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // This view gets a listener only from fillingComment, and only when comments exist.
            case R.id.vTvMoreCommentLayout:
                startActivity(new Intent(this, ShareParkingCommentListActivity.class).putExtra("seatrentalinfo", mSeatRentalInfo));
                break;
        }
    }

    /**
     * view 适配器
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Holds one page view per URL. The views are kept and reused, and the pager adds and
         * removes them by index into this list.
         */
        private List<View> mListViews = new ArrayList<View>();
        private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

        private LayoutInflater mInflater;


        private Context context;

        private ArrayList<String> mUrls;

        /**
         * setData(null) seeds one placeholder page, so getCount is never zero even before real
         * URLs are set.
         */
        public MyViewPagerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            this.context = context;
            setData(null);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the cached view from the pager but keeps it in mListViews, so
            // instantiateItem can add it again later.
            container.removeView(mListViews.get(position));

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View view = mListViews.get(position);

            // The tag holds the URL that setData attached; placeholder pages have no tag, so it is
            // null for them.
            String url = (String) view.getTag();
            ImageView ivImg = (ImageView) view.findViewById(R.id.vIvImg);
            if (url != null) {
                ImageLoader.getInstance().displayImage(url, ivImg, options);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(RentalDetailsActivity.this, ViewPagerActivity.class);
                        // Tapping a picture opens ViewPagerActivity at the tapped index, together
                        // with the full URL list.
                        intent.putExtra("photos_index", position);
                        intent.putStringArrayListExtra("photos", mUrls);
                        startActivity(intent);
                    }
                });
            } else {
                // An untagged placeholder page loads a fixed local resource URI using the same
                // display options.
                ImageLoader.getInstance().displayImage("drawable://2131100381", ivImg, options);
            }
            container.addView(view);


            return view;
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }


        /**
         * Rebuilds the page views and keeps a reference to urls for the full-screen viewer. It
         * does not notify the pager, so data is set before the adapter is attached, as initData
         * does.
         */
        public void setData(ArrayList<String> urls) {
            mListViews.clear();
            mUrls = urls;
            if (urls != null && !urls.isEmpty()) {
                for (String s : urls) {
                    View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                    view.setTag(s);
                    mListViews.add(view);
                }
            } else {
                View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                mListViews.add(view);
            }


        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed, so all pages
            // are rebuilt whenever the data set changes.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, so a simple identity comparison is enough.
            return view == object;
        }

    }
}
