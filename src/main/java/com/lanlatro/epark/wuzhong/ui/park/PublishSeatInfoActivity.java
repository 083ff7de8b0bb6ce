/*
 * Collects a parking-space sale or purchase listing from a form and submits it to the server. An
 * intent extra picks sell or buy mode, which sets the title and shows or hides the photo area. The
 * community and its coordinates come in through an event carrying a PoiItem, and photos come back
 * from the image picker through onActivityResult into imgFiles. Pressing publish runs
 * checkParameters, then connectToServer, which checks for a logged-in user and calls
 * publishSellOrBuyInfo. On success the screen returns RESULT_OK and finishes.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.PubSeatImgActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.QueryVillageActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PublishSeatInfoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Request code for the image picker screen; onActivityResult only accepts results that carry
     * this code.
     */
    private int IMAGEREQ = 1;  //返回发布图片界面标识
    /**
     * 发布车位出售
     */
    public static final int TAG_INFO_SELL_SEAT = 1;
    /**
     * 发布车位求购
     */
    public static final int TAG_INFO_BUY_SEAT = 2;// 求购
    /**
     * Intent extra key whose value should be TAG_INFO_SELL_SEAT or TAG_INFO_BUY_SEAT; any other
     * value leaves the title unset and the photo area in its layout default.
     */
    public static final String SELECTED_BUY_OR_SELL_TAG = "select_seat_tag";

    /**
     * Longitude and latitude in degrees times 1E6, truncated to int and kept as strings; they stay
     * null until a place event arrives and are sent as they are.
     */
    protected String mLng;
    protected String mLat;
    /**
     * Stays 0 when the extra is missing; the photo checks in checkParameters then do not run,
     * because they apply only in sell mode.
     */
    private int mSelectSeatTag = 0;

    private RelativeLayout mSeatSellLayout;
    private ImageView mPlusImgShow;
    private ImageView mSeatImgPlus;
    private TextView mSeatImgText;

    private LinearLayout mQueryCommunityLayout;

    private EditText mAddress;
    private TextView mCommunity;

    private EditText mRealname;
    private RadioGroup mGenderGroup;
    private RadioButton mRBMan;
    private RadioButton mRBWomen;

    private EditText mPhoneNumber;
    private EditText mRefPrice;

    private RadioGroup mEffectiveLengthGroup;
    private RadioButton mRBOneWeek;
    private RadioButton mRBOneMonth;
    private RadioButton mRBTwoMonth;
    private RadioButton mRBHalfYear;

    private EditText mSeatInfoDesc;

    private Button mPublishInfo;

    protected String mSeatsite;
    protected String mSeatName;

    /**
     * Local file paths or http(s) URLs; entries equal to "default_image_url" are placeholders and
     * do not count as photos. The picker result replaces the whole list.
     */
    protected ArrayList<String> imgFiles = new ArrayList<String>();

    /**
     * -1 means nothing is chosen; checkParameters rejects -1 for both gender and duration.
     */
    private int mGenderValue = -1;
    private int mEffectiveLength = -1;
    private BaseTitle mTitle;


    private DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

    /**
     * Protected so a subclass can make the description optional; when false, an empty description
     * passes validation.
     */
    protected boolean descIsNecessary = true;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_publish_seat_info_layout);
    }


    @Override
    protected void initView() {
        mTitle.setInitialization();
        mSeatSellLayout = (RelativeLayout) findViewById(R.id.ll_seatsellimg);
        mPlusImgShow = (ImageView) findViewById(R.id.img_plus_show);
        mSeatImgPlus = (ImageView) findViewById(R.id.img_seatsellpubout);
        mSeatImgText = (TextView) findViewById(R.id.tv_seatsellimg);

        mQueryCommunityLayout = (LinearLayout) findViewById(R.id.query_community_layout);

        mAddress = (EditText) findViewById(R.id.edt_address);
        mCommunity = (TextView) findViewById(R.id.tv_community);

        mRealname = (EditText) findViewById(R.id.edt_realname);
        mGenderGroup = (RadioGroup) findViewById(R.id.rdbgroup_gender);
        mRBMan = (RadioButton) findViewById(R.id.rdb_man);
        mRBWomen = (RadioButton) findViewById(R.id.rdb_women);

        mPhoneNumber = (EditText) findViewById(R.id.edt_phone);
        mRefPrice = (EditText) findViewById(R.id.edt_ref_price);

        mEffectiveLengthGroup = (RadioGroup) findViewById(R.id.rdbgroup_effective_length);
        mRBOneWeek = (RadioButton) findViewById(R.id.rdb_one_week);
        mRBOneMonth = (RadioButton) findViewById(R.id.rdb_one_month);
        mRBTwoMonth = (RadioButton) findViewById(R.id.rdb_two_month);
        mRBHalfYear = (RadioButton) findViewById(R.id.rdb_half_year);

        mSeatInfoDesc = (EditText) findViewById(R.id.et_seat_info_desc);

        mPublishInfo = (Button) findViewById(R.id.bt_publish_info);

        mQueryCommunityLayout.setOnClickListener(this);
        mGenderGroup.setOnCheckedChangeListener(mGenderRadio);
        mEffectiveLengthGroup.setOnCheckedChangeListener(mEffectiveLengthRadio);
        mPublishInfo.setOnClickListener(this);
        mSeatImgPlus.setOnClickListener(this);
        mPlusImgShow.setOnClickListener(this);

        // The mode is read once here and decides both the title and which checks checkParameters
        // applies.
        mSelectSeatTag = getIntent().getIntExtra(SELECTED_BUY_OR_SELL_TAG, 0);

        if (mSelectSeatTag == TAG_INFO_BUY_SEAT) { //求购
            mSeatSellLayout.setVisibility(View.GONE);
            mTitle.getTxtTitle().setText("车位求购");
        } else if (mSelectSeatTag == TAG_INFO_SELL_SEAT) { //出售
            mSeatSellLayout.setVisibility(View.VISIBLE);
            mTitle.getTxtTitle().setText("车位出售");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    @Override
    public void onEventMainThread(AllEvents event) {
        // Example: a longitude of 120.5 becomes the string "120500000". mSeatName keeps only the
        // area name, while mSeatsite joins the area name and the POI title and is the text shown.
        if (event.what == 2) {
            PoiItem poiItem = (PoiItem) event.obj;
            mSeatName = poiItem.getAdName();
            mSeatsite = poiItem.getAdName() + "-" + poiItem.getTitle();
            mLng = (int) (poiItem.getLatLonPoint().getLongitude() * 1E6) + "";
            mLat = (int) (poiItem.getLatLonPoint().getLatitude() * 1E6) + "";

            mCommunity.setText(mSeatsite);
            mCommunity.setTextColor(getResources().getColor(R.color.black));
        }
    }


    private RadioGroup.OnCheckedChangeListener mGenderRadio = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == mRBMan.getId()) {
                // Sent as sex: 1 for man, 0 for woman, -1 when no button is checked.
                mGenderValue = 1;
            } else if (checkedId == mRBWomen.getId()) {
                mGenderValue = 0;
            } else { //未选择
                mGenderValue = -1;
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener mEffectiveLengthRadio = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Effective length is stored in days.
            if (checkedId == mRBOneWeek.getId()) {  //一周
                mEffectiveLength = 7;
            } else if (checkedId == mRBOneMonth.getId()) { //一个月
                mEffectiveLength = 30;
            } else if (checkedId == mRBTwoMonth.getId()) { //两个月
                mEffectiveLength = 60;
            } else if (checkedId == mRBHalfYear.getId()) { //半年
                mEffectiveLength = 180;
            } else {  //未选择
                mEffectiveLength = -1;
            }
        }
    };


    private void pubOutSelImg() {
        Intent publish = new Intent(this, PubSeatImgActivity.class);
        // Passes the current list so the picker can start from photos chosen earlier.
        publish.putExtra("seat_pub_images", imgFiles);
        startActivityForResult(publish, IMAGEREQ);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Any result with extras and this request code replaces imgFiles, whatever the result
        // code.
        if (requestCode == IMAGEREQ && data != null && data.getExtras() != null) {
            imgFiles = data.getExtras().getStringArrayList("seat_pub_images");
            initImage(imgFiles);
        }
    }

    /**
     * 显示已选照片中的第一张及已上传照片数量，占位图不计入
     *
     * @param imgs
     */
    protected void initImage(ArrayList<String> imgs) {
        // An empty list leaves the photo area as it is.
        if (imgs.size() == 0) {
            return;
        }
        String netImgUrl = "";
        int number = 0;
        for (int i = 0; i < imgs.size(); i++) {
            if (!imgs.get(i).equals("default_image_url")) {
                number++;
                if (TextUtils.isEmpty(netImgUrl)) { //第一次循环获取第一张图片用于显示
                    netImgUrl = imgs.get(i);
                }
            }
        }

        if (!TextUtils.isEmpty(netImgUrl)) {
            mPlusImgShow.setVisibility(View.VISIBLE);
            if (netImgUrl.startsWith("http://") || netImgUrl.startsWith("https://")) { //对已保存照片显示
                ImageLoader.getInstance().displayImage(netImgUrl, mPlusImgShow, options);
            } else { //第一次时对选择照片进行显示处理
                String imgUrl = "file://" + netImgUrl;
                ImageLoader.getInstance().displayImage(imgUrl, mPlusImgShow, options);
            }
            mSeatImgPlus.setVisibility(View.GONE);
            mSeatImgText.setText("已上传" + number + "张照片");
            mSeatImgText.setTextColor(getResources().getColor(R.color.white));
        } else {
            mPlusImgShow.setVisibility(View.GONE);
            mSeatImgPlus.setVisibility(View.VISIBLE);
            mSeatImgText.setText(getString(R.string.make_photo_rental_quickly));
            mSeatImgText.setTextColor(getResources().getColor(R.color.text_color_gray));
        }
    }


    protected void checkParameters() {
        // Both stay empty in buy mode, which is fine because the checks that read them apply only
        // in sell mode.
        String img1 = "";
        String img2 = "";
        if (mSelectSeatTag == TAG_INFO_SELL_SEAT) { //当为车位售卖时必须有车位选择
            if (imgFiles.isEmpty()) {
                Toast.makeText(this, "请先选择产权照片", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first two entries are checked: the first must be the property photo and the
            // second the seat photo, as the toasts below show.
            if (imgFiles.size() >= 2) {
                img1 = imgFiles.get(0);
                img2 = imgFiles.get(1);
            } else if (imgFiles.size() == 1) {
                img1 = imgFiles.get(0);
            }
        }

        // The checks run in order, and the first failure shows one toast and stops. No request is
        // sent unless every check passes.
        if (mAddress.getText().toString().trim().equals("")
                || mCommunity.getText().toString().trim().equals("")
                || mRealname.getText().toString().trim().equals("")
                || mPhoneNumber.getText().toString().trim().equals("")
                || mRefPrice.getText().toString().trim().equals("")
                || (mSeatInfoDesc.getText().toString().trim().equals("") && descIsNecessary)) { //车位描述不一定是必须的
            Toast.makeText(this, getString(R.string.necessary_item_please), Toast.LENGTH_SHORT).show();
        } else if (mGenderValue == -1) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
        } else if (mPhoneNumber.length() < 11 || mPhoneNumber.getText().charAt(0) != '1') {
            Toast.makeText(this, getString(R.string.phone_style_error), Toast.LENGTH_SHORT).show();
        } else if (mEffectiveLength == -1) {
            Toast.makeText(this, "请选择有效时长", Toast.LENGTH_SHORT).show();
        } else if ((TextUtils.isEmpty(img1) || img1.equals("default_image_url")) && mSelectSeatTag == TAG_INFO_SELL_SEAT) {
            Toast.makeText(this, "请先选择产权照片", Toast.LENGTH_SHORT).show();
        } else if ((TextUtils.isEmpty(img2) || img2.equals("default_image_url")) && mSelectSeatTag == TAG_INFO_SELL_SEAT) {
            Toast.makeText(this, "请先选择车位照片", Toast.LENGTH_SHORT).show();
        } else {
            // connectToServer is protected, so a subclass can change how the listing is sent.
            connectToServer();
        }
    }

    protected void connectToServer() {
        uploadPicsToOSS();
    }

    protected void startSearch() {  //查询车位小区
        startActivity(new Intent(this, QueryVillageActivity.class));
    }


    /**
     * Nothing is uploaded here. With no cached user it opens the login screen and publishes
     * nothing; otherwise it shows the progress prompt and publishes.
     */
    private void uploadPicsToOSS() {
        //未登录时跳转登录
        if (Cache.getUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            showPrompt(getString(R.string.pub_ing));
            publishSellOrBuyInfo();
        }
    }


    @Override
    public void onClick(View view) {
        // Both the plus icon and the preview image open the same picker.
        switch (view.getId()) {
            case R.id.bt_publish_info: //发布信息
                checkParameters();
                break;
            case R.id.query_community_layout: //查询小区信息
                startSearch();
                break;
            case R.id.img_seatsellpubout:
            case R.id.img_plus_show: //出租出售选择图片
                pubOutSelImg();
                break;

        }
    }


    private void publishSellOrBuyInfo() {
        // Cache.getUser() is not null here because uploadPicsToOSS only calls this method after
        // checking it.
        String uid = Cache.getUser().getMemberId();
        String memberAddr = mAddress.getText().toString();

        String villageName = mCommunity.getText().toString();
        String realname = mRealname.getText().toString();

        String tel = mPhoneNumber.getText().toString();
        String money = mRefPrice.getText().toString();
        String parkingParkDesc = mSeatInfoDesc.getText().toString();  //车位描述

        // The mode tag is sent directly as the sales type, 1 for sell and 2 for buy.
        int parkingSalesType = mSelectSeatTag;
        int sex = mGenderValue;

        // The fields are sent untrimmed, and imgFiles is sent whole, including any placeholder
        // entries.
        ShareParkingFunction.addParkSeatShareSaleInfo(this, uid, villageName, realname, tel, money, parkingSalesType, mEffectiveLength,
                mLat, mLng, memberAddr, sex, imgFiles, parkingParkDesc, new RequestCallback() {
                    @Override
                    public void onResult(boolean success, Object data, int tag) {
                        // The prompt is hidden in both outcomes. On failure, data is cast to a
                        // String and shown as the error message.
                        hidePrompt();
                        if (success) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(PublishSeatInfoActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
