/*
 * Feeds topic banners to a ViewPager, one page per TopicModel, and keeps a RadioGroup of page
 * indicators in step with them. setData builds every page view up front, tags each with its model
 * and adds one radio button per model. The caller then has to call notifyDataSetChanged, and
 * because getItemPosition returns POSITION_NONE the pager drops and recreates every page.
 * instantiateItem loads the banner image and wires a click that opens an invite, coupon, web or
 * content screen depending on the model's special flag. With no data, a single untagged
 * placeholder page shows a default image.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.TopicModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.GetCouponsActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.HtmlTagActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.InviteActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：专题
 */
public class TopicAdapter extends PagerAdapter {
    /**
     * Used to start the target activity when a banner is tapped.
     */
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Pre-built page views in display order; the list index equals the pager position.
     */
    private List<View> mListViews = new ArrayList<>();
    /**
     * Must be non-null, because the constructor's setData call clears it.
     */
    private RadioGroup lltPictureProgress;

    public TopicAdapter(Context context, RadioGroup lltPictureProgress) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.lltPictureProgress = lltPictureProgress;
        // Starts with the placeholder page so the pager has one page before any data arrives.
        setData(null);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in mListViews, and instantiateItem adds it again when
        // the page comes back.
        container.removeView((View) object);// 删除页卡
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns a pre-built view, so that view must have been detached before it is added again;
        // destroyItem handles the detaching.
        View view = mListViews.get(position);
        // A null tag marks the placeholder page.
        final TopicModel mBannerModel = (TopicModel) view.getTag();
        ImageView mImageView = (ImageView) view.findViewById(R.id.vIvImg);

        if (mBannerModel != null) {
            ImageLoader.getInstance().displayImage(mBannerModel.getPhotokey(), mImageView, Tool.getImgOptions());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is read again from the clicked view's tag; here that is the same
                    // object as the captured one.
                    TopicModel mBannerModel = (TopicModel) v.getTag();
                    if (mBannerModel == null || mBannerModel.getSpecial() == null) {
                        return;
                    }
                    String tag = mBannerModel.getSpecial();
                    // Flag "2" opens the native invite or coupon screen for four fixed URLs and a
                    // web page for any other URL. Flag "1" opens a content page, and any other
                    // value does nothing.
                    if ("2".equals(tag)) {
                        // tag 2: 邀请好友、抽奖页面或普通网页
                        if ("http://app-one.example/invite".equals(mBannerModel.getUrl())||"http://app-two.example/invite".equals(mBannerModel.getUrl())) {
                            Intent indent = new Intent(context, InviteActivity.class);
                            context.startActivity(indent);
                        } else if ("http://app-one.example/lottery".equals(mBannerModel.getUrl())||"http://app-two.example/lottery".equals(mBannerModel.getUrl())) {
                           Intent indent=new Intent (context,GetCouponsActivity.class);
                            context.startActivity(indent);
                        }else {
                            // The title falls back to 停车专题 when the model has none. An empty URL
                            // returns after the extras are set, so no screen opens.
                            Intent openPage = new Intent(context, HtmlActivity.class);
                            openPage.putExtra("tag_title", TextUtils.isEmpty(mBannerModel.getTitle()) ? "停车专题" : mBannerModel.getTitle());
                            openPage.putExtra("tag_url", mBannerModel.getUrl());
                            if(TextUtils.isEmpty(mBannerModel.getUrl())){
                                return;
                            }
                            openPage.putExtra("tag_image_url", mBannerModel.getPhotokey());
                            context.startActivity(openPage);
                        }
                    } else if ("1".equals(tag)) {
                        // tag 1: 显示内容页面
                        Intent openPage = new Intent(context, HtmlTagActivity.class);
                        // The model's content, not its URL, is passed as html_tag_url. Empty
                        // content returns here without opening anything.
                        openPage.putExtra("html_tag_title", TextUtils.isEmpty(mBannerModel.getTitle()) ? "停车专题" : mBannerModel.getTitle());
                        openPage.putExtra("html_tag_url", mBannerModel.getContent());
                        if(TextUtils.isEmpty(mBannerModel.getContent())){
                            return;
                        }
                        openPage.putExtra("html_tag_which", "1");
                        context.startActivity(openPage);
                    }
                }
            });
        } else {
            // The placeholder page shows a fixed drawable resource through ImageLoader, using the
            // alternative image options.
            ImageLoader.getInstance().displayImage("drawable://2131100046", mImageView, Tool.getImgOptions1());
        }

        container.addView(view);
        return view;
    }


    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes notifyDataSetChanged rebuild all pages after
        // setData.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * 设置数据
     */
    public void setData(List<TopicModel> mList) {
        // Old views and indicators are dropped first, so setData replaces the pages rather than
        // appending to them.
        mListViews.clear();
        lltPictureProgress.removeAllViews();
        if (mList == null || mList.isEmpty()) {
            // Null or empty input gets one untagged placeholder page and no indicator buttons.
            View mView = mInflater.inflate(R.layout.item_view_pager_topic, null);
            mListViews.add(mView);
        } else {
            for (TopicModel model : mList) {
                View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                view.setTag(model);
                mListViews.add(view);

                View mRadButton = mInflater.inflate(R.layout.index_radio, lltPictureProgress, false);
                lltPictureProgress.addView(mRadButton);
            }
            // Checks the first indicator so it matches the pager's starting page.
            lltPictureProgress.check(lltPictureProgress.getChildAt(0).getId());
        }
    }
}
