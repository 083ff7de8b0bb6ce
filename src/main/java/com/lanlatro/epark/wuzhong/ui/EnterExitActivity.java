/*
 * Shows one record's entry and exit times and photos, all taken from the Intent extras inphoto,
 * outphoto, recvtime and endtime. The photo URLs pass through CommUtils.dealWithImageUrl once and
 * are kept in fields. Those same values feed both the thumbnails and the full-size viewer. Tapping
 * either image opens ViewPagerActivity with both photos and the tapped one's index.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.shareparking.ViewPagerActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 出入场记录：入场时间（recvtime）、出场时间（endtime）及出入场照片，点照片看大图
 */
public class EnterExitActivity extends BaseActivity implements View.OnClickListener {

    private BaseTitle mTitle;
    /**
     * Kept so onClick can build the photo list without reading the Intent again.
     */
    private String mInPhoto;
    private String mOutPhoto;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_enter_exit);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("出入场记录");
        Intent intent = getIntent();
        mInPhoto = CommUtils.dealWithImageUrl(intent.getStringExtra("inphoto"));
        mOutPhoto = CommUtils.dealWithImageUrl(intent.getStringExtra("outphoto"));
        ((TextView) findViewById(R.id.enter_time)).setText("入场时间：" + Tool.getTradeDate(intent.getStringExtra("recvtime")));
        ((TextView) findViewById(R.id.exit_time)).setText("出场时间：" + Tool.getTradeDate(intent.getStringExtra("endtime")));

        // One option set is shared by both image loads.
        DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
        ImageView enterImg = (ImageView) findViewById(R.id.enter_img);
        ImageView exitImg = (ImageView) findViewById(R.id.exit_img);
        ImageLoader.getInstance().displayImage(mInPhoto, enterImg, options);
        ImageLoader.getInstance().displayImage(mOutPhoto, exitImg, options);
        // Both images share this activity as listener, and onClick tells them apart by id.
        enterImg.setOnClickListener(this);
        exitImg.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /** 大图页面两张都给，没有的用 defaultUrl 占位（与停车记录详情相同） */
    @Override
    public void onClick(View v) {
        ArrayList<String> photos = new ArrayList<String>();
        // The list always has two entries, so index 0 is entry and 1 is exit even when a photo is
        // missing; no entry photo gives ["defaultUrl", exitUrl].
        photos.add(TextUtils.isEmpty(mInPhoto) ? "defaultUrl" : mInPhoto);
        photos.add(TextUtils.isEmpty(mOutPhoto) ? "defaultUrl" : mOutPhoto);
        Intent intent = new Intent(this, ViewPagerActivity.class);
        intent.putStringArrayListExtra("photos", photos);
        // Any view other than exit_img, which here can only be enter_img, opens at index 0.
        intent.putExtra("photos_index", v.getId() == R.id.exit_img ? 1 : 0);
        startActivity(intent);
    }
}
