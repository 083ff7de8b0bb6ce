/*
 * Supplies a ViewPager with one pre-inflated page per car status and keeps a RadioGroup of page
 * indicators in step with it. setData rebuilds both lists, tags each page with its CarStatus and
 * checks the first indicator. instantiateItem fills a page from its tag. Status 0 prompts to bind
 * a plate and opens the bind or login screen; status 1 shows the plate as not yet in the lot.
 * Status 2 shows parking time and fee, and a tap sends the plate to OnPagerItemClickListener.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CarStatus;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆停放状态轮播适配器
 */
public class CarStatusAdapter extends PagerAdapter {

    private LayoutInflater mInflater;
    /**
     * Pages in data order, so list index equals pager position. The same View objects are added
     * and removed again by instantiateItem and destroyItem.
     */
    private List<View> mListViews = new ArrayList<>();
    private OnPagerItemClickListener mListener;
    private Context context;
    private Drawable drawable;
    private RadioGroup lltPictureProgress;

    public interface OnPagerItemClickListener {
        void onPagerClick(String plate);
    }

    public CarStatusAdapter(Context context, RadioGroup lltPictureProgress) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.lltPictureProgress = lltPictureProgress;
        // The bind icon is loaded once and shared by every status 0 page.
        drawable = context.getResources().getDrawable(
                R.drawable.home_bind_car_icon);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Starts empty: pages and indicators are cleared, so the pager shows nothing until real
        // data is set.
        setData(null);
    }

    public void setmListener(OnPagerItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        // Only detaches the view; it stays in mListViews and is reattached when the pager asks for
        // that position again.
        view.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        View v = mListViews.get(position);
        // The tag was set in setData. With a null tag, the page is added exactly as it was
        // inflated.
        final CarStatus tag = (CarStatus) v.getTag();

        RadioButton btnAddCar1 = (RadioButton) v.findViewById(R.id.vBtnAddCar1);
        TextView carInfo = (TextView) v.findViewById(R.id.car_info_txt);
        if(tag != null) {
            if (tag.getStatus() == 0) {
                btnAddCar1.setCompoundDrawables(drawable, null, null, null);
                btnAddCar1.setText("绑定车牌");
                carInfo.setText("绑定车牌后可实时查看车辆停放情况");
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login check runs at tap time, so logging in after the page was built
                        // sends the user to the bind screen.
                        if (Cache.getUser() != null) {
                            Intent intent = new Intent(context, BandCarActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
            } else if (tag.getStatus() == 1) {
                // Clearing the compound drawable matters because the button otherwise keeps the
                // bind icon from the layout or an earlier state.
                btnAddCar1.setCompoundDrawables(null, null, null, null);
                btnAddCar1.setText(tag.getCar_id());
                // Status 1 sets no click listener, unlike statuses 0 and 2.
                carInfo.setText("您还未驶入吴中停车停车场");
            } else if (tag.getStatus() == 2) {
                btnAddCar1.setCompoundDrawables(null, null, null, null);
                btnAddCar1.setText(tag.getCar_id());
                // park_amt arrives as text and is parsed to a float before money formatting;
                // park_time goes through the time-display helper with a white colour argument.
                carInfo.setText(CommUtils.getTimeDisplay(tag.getPark_time(),"#ffffff") + "    停车费：" + Tool.formatMoneyToString
                        (Float.parseFloat(tag.getPark_amt())) + "元");
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onPagerClick(tag.getCar_id());
                        }
                    }
                });
            }
        }


        view.addView(v);
        return v;
    }


    public void setData(List<CarStatus> list) {
        mListViews.clear();
        // Indicators are cleared together with the pages, so the two counts stay equal. For
        // example, three statuses give three pages and three radio buttons, with the first one
        // checked.
        lltPictureProgress.removeAllViews();
        if (list != null && !list.isEmpty()) {
            for (CarStatus mMessage : list) {
                //状态栏
                View view = mInflater.inflate(
                        R.layout.main_add_car, null);
                // The CarStatus rides on the page view and is read back in instantiateItem.
                view.setTag(mMessage);

                mListViews.add(view);

                //轮播状态栏
                View radioView = mInflater.inflate(
                        R.layout.index_radio, lltPictureProgress, false);
                // One indicator is added per page, in the same order as the pages.
                lltPictureProgress.addView(radioView);
            }
            // Only reached with a non-empty list, so child 0 exists.
            lltPictureProgress.check(lltPictureProgress.getChildAt(0)
                    .getId());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and re-create every page on
        // notifyDataSetChanged, so new data replaces the old pages.
        return POSITION_NONE;
    }

}
