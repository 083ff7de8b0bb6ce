/*
 * Hosts three pages in a pager that three radio buttons switch between, with a title taken from an
 * intent extra. Each time the view is set up, it puts one function entry at the top of an ordering
 * table in the local database. The page on show can set the title bar's right button by posting an
 * event that carries an OnTitleModel. Pages are held for the whole life of the activity and are
 * never destroyed by the adapter.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseImpl;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.OnTitleModel;
import com.lanlatro.epark.wuzhong.model.OrderByInfo;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.shareparking.SeatSellFragment;
import com.lanlatro.epark.wuzhong.ui.shareparking.ShareHomeFragment;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShareParkingFragment;
import com.lanlatro.epark.wuzhong.widget.BanSlideViewPager;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 车位共享
 */
public class SeatShareActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Intent extra key: the value 1 gives one title, and any other value or a missing extra gives
     * the other.
     */
    public static final String MY_TAG = "my_tag";
    BaseTitle mTitle;
    private BanSlideViewPager mSeatShareContent;
    /**
     * The fragments are created once in initView and reused by the adapter for every page request.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    private RadioButton mSeatShortCent;
    private RadioButton mSeatLongCent;
    private RadioButton mSeatSell;
    private Button mRightMapOrListButton;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_seat_share_layout);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        int intentTag = getIntent().getIntExtra(MY_TAG, -1);
        if (intentTag == 1) {
            mTitle.getTxtTitle().setText("车位共享");
        } else {
            mTitle.getTxtTitle().setText("车位预约");
        }

        mSeatShareContent = (BanSlideViewPager) findViewById(R.id.ParkingSeatShareContent);


        // The return button gets its own listener that closes the screen.
        findViewById(R.id.btnReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSeatShortCent = (RadioButton) findViewById(R.id.radio_short_cent);
        mSeatLongCent = (RadioButton) findViewById(R.id.radio_long_cent);
        mSeatSell = (RadioButton) findViewById(R.id.radio_sell);

        // One listener serves all three buttons: a checked button turns white and moves the pager,
        // and an unchecked one turns black.
        mSeatShortCent.setOnCheckedChangeListener(this);
        mSeatLongCent.setOnCheckedChangeListener(this);
        mSeatSell.setOnCheckedChangeListener(this);

        mRightMapOrListButton = (Button) findViewById(R.id.btnFunction3);


        // The list order sets the page index: page 0 is ShareParkingFragment, page 1 is
        // ShareHomeFragment and page 2 is SeatSellFragment. The radio buttons switch pages by
        // these indices.
        fragmentList.add(new ShareParkingFragment());
        fragmentList.add(new ShareHomeFragment());
        fragmentList.add(new SeatSellFragment());
        mSeatShareContent.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        mSeatShareContent.setOffscreenPageLimit(0);
        mSeatShareContent.setCurrentItem(0);

        // 将本功能排序值设为当前最大值加一
        try {
            // The database is closed and reopened before it is queried and written.
            DatabaseImpl.getInstance(this).close();
            DatabaseImpl.getInstance(this).open();
            int maxOrder = 0;
            // Finds the largest stored order value. Example: stored orders 3, 5 and 2 give
            // maxOrder 5, so the new entry gets 6; an empty table gives 1.
            for (OrderByInfo item : DatabaseImpl.getInstance(this).queryOrderByInfos()) {
                if (maxOrder < item.getOrderBy())
                    maxOrder = item.getOrderBy();
            }
            OrderByInfo orderInfo = new OrderByInfo();
            orderInfo.setOrderBy(++maxOrder);
            // This entry is inserted or updated with the new value, so each visit puts it above
            // every other stored entry.
            orderInfo.setFunction(101);
            DatabaseImpl.getInstance(this).insertOrUpdateOrderByInfo(orderInfo);
        } catch (Exception e) {
            // Any database failure is only printed, and the screen still opens.
            e.printStackTrace();
        }


    }


    @Override
    public void onEventMainThread(AllEvents event) {
        // Events with what 1 carry an OnTitleModel. A null icon keeps the current drawable, but
        // the click listener is always replaced, even by a null one.
        if (event.what == 1) {
            OnTitleModel onTitleModel = (OnTitleModel) event.obj;
            if (onTitleModel.icon != null) {
                mRightMapOrListButton.setCompoundDrawablesWithIntrinsicBounds((Integer) onTitleModel.icon, 0, 0, 0);
            }
            mRightMapOrListButton.setOnClickListener(onTitleModel.click);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReturn:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(getResources().getColor(R.color.common_white));
            switch (buttonView.getId()) {
                case R.id.radio_short_cent:
                    // The page indices must match the order of fragmentList; the true flag scrolls
                    // smoothly.
                    mSeatShareContent.setCurrentItem(0, true);
                    break;
                case R.id.radio_long_cent:
                    mSeatShareContent.setCurrentItem(1, true);
                    break;
                case R.id.radio_sell:
                    mSeatShareContent.setCurrentItem(2, true);
                    break;
            }
        } else {
            buttonView.setTextColor(getResources().getColor(R.color.common_black));
        }
    }

    /**
     * Returns the held fragment instances instead of building new ones, so each page keeps its
     * state across swipes.
     */
    private class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        // 页面不销毁
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        /**
         * ViewPager calls this overload. FragmentPagerAdapter would detach the fragment here, so
         * leaving it empty keeps every page attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }
}
