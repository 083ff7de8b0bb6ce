/*
 * Hosts four parking fragments in a swipe-locked pager with matching checkable tabs. A tab click
 * moves the pager. The pager's page-change callback then checks the matching tab, so the fragment
 * list, the tab array and the click indices must share the order 0 to 3. Only one instance stays
 * open, tracked under the "parking_nearby" Cache key. finish first asks the current fragment
 * whether it wants to handle closing itself. Bus events configure a shared title button (what 1)
 * or relay what 11 as what 12.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.OnTitleModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.ValetParkingFragment;
import com.lanlatro.epark.wuzhong.ui.shareparking.ShareHomeFragment;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.ShareParkingFragment;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.BanSlideViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ParkingNearbyActivity extends BaseActivity {
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private BanSlideViewPager vVpContent;
    private int defaultPager;

    @Override
    public void onEventMainThread(AllEvents event) {
        switch (event.what) {
            // OnTitleModel sets the title button's text, left icon and click handler. A null icon
            // becomes 0, which means no drawable. Empty text hides the button.
            case 1:
                OnTitleModel onTitleModel = (OnTitleModel) event.obj;
                Object text = onTitleModel.text;
                Object icon = onTitleModel.icon;
                Button btnFunction = (Button) findViewById(R.id.btnFunction3);
                btnFunction.setText(text != null ? text.toString() : "");
                btnFunction.setCompoundDrawablesWithIntrinsicBounds(icon != null ? (Integer) icon : 0, 0, 0, 0);
                btnFunction.setVisibility(TextUtils.isEmpty(btnFunction.getText()) ? View.GONE : View.VISIBLE);
                btnFunction.setOnClickListener(onTitleModel.click);
                break;
            case 11:
                // Re-posts on the default bus as event 12 with no payload, so subscribers to 12
                // react to 11.
                EventBus.getDefault().post(new AllEvents(12, null));
                break;
        }
    }

    @Override
    protected void setContentView() {
        setLayoutId(R.layout.activity_parking_nearby);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The page to open first. It defaults to 0 when the extra is absent.
        defaultPager = getIntent().getIntExtra("default_pager",0);
        // Only one instance of this screen is kept open at a time
        Object activity = Cache.get("parking_nearby", null);
        if (activity != null && activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            if (!baseActivity.isFinishing()) {
                baseActivity.finish();
            }
        }
        // Stored after the old instance finishes, because that instance's finish resets this key
        // to null.
        Cache.put("parking_nearby", this);
    }

    @Override
    protected void initView() {
        View vFlAffordable = findViewById(R.id.vFlAffordable);
        View vRlShareParking = findViewById(R.id.vRlShareParking);
        View vFlCarLengthBit = findViewById(R.id.vFlCarLengthBit);
        View vFlValetParking = findViewById(R.id.vFlValetParking);

        Checkable vTvAffordable = (Checkable) findViewById(R.id.vTvAffordable);
        Checkable vTvShareParking = (Checkable) findViewById(R.id.vTvShareParking);
        Checkable vTvCarLengthBit = (Checkable) findViewById(R.id.vTvCarLengthBit);
        Checkable vTvValetParking = (Checkable) findViewById(R.id.vTvValetParking);

        vVpContent = (BanSlideViewPager) findViewById(R.id.vVpContent);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.vFlAffordable:
                        vVpContent.setCurrentItem(0, true);
                        break;
                    case R.id.vRlShareParking:
                        vVpContent.setCurrentItem(1, true);
                        break;
                    case R.id.vFlCarLengthBit:
                        vVpContent.setCurrentItem(2, true);
                        break;
                    case R.id.vFlValetParking:
                        // The valet page is selected even without a login. The login screen then
                        // opens on top of it.
                        vVpContent.setCurrentItem(3, true);
                        if (Cache.getUser() == null) {
                            startActivity(new Intent(ParkingNearbyActivity.this, LoginActivity.class));
                        }
                        break;
                }
            }
        };

        vFlAffordable.setOnClickListener(onClickListener);
        vRlShareParking.setOnClickListener(onClickListener);
        vFlCarLengthBit.setOnClickListener(onClickListener);
        vFlValetParking.setOnClickListener(onClickListener);

        // The order must match the tab indices in onClick and the mRadioButtons array.
        fragmentList.add(new AffordableFragment());
        fragmentList.add(new ShareParkingFragment());
        fragmentList.add(new ShareHomeFragment());
        fragmentList.add(new ValetParkingFragment());
        vVpContent.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
        // ViewPager raises values below 1 to its default of 1, so neighbouring pages are still
        // created ahead of time.
        vVpContent.setOffscreenPageLimit(0);
        final Checkable[] mRadioButtons = {vTvAffordable,vTvShareParking,vTvCarLengthBit,vTvValetParking};
        vVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setRadioButtonChecked(mRadioButtons,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the listener is set, so a non-zero default page fires onPageSelected and
        // checks its tab.
        vVpContent.setCurrentItem(defaultPager);
    }

    /**
     * Checks exactly the tab at position and unchecks the rest. An out-of-range position leaves
     * every tab unchecked.
     */
    private void setRadioButtonChecked(Checkable[] mRadioButtons, int position) {
        int length = mRadioButtons.length;
        for (int i = 0; i < length; i++) {
            mRadioButtons[i].setChecked(i == position);
        }
    }

    @Override
    public void finish() {
        // The current page's fragment decides first. If isFinish returns true, this call ends
        // without closing the activity or clearing the cache key.
        int currentPager = vVpContent.getCurrentItem();
        BaseFragment baseFragment = fragmentList.get(currentPager);
        if (baseFragment!=null&&baseFragment.isFinish()){
            return;
        }
        // Cleared so that a later instance does not find and finish this closed one through the
        // cache.
        Cache.put("parking_nearby", null);
        super.finish();
    }


    private class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView instead of creating new ones. Each page
            // index always maps to the same fragment.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Both destroyItem overloads are empty. Pages that move out of the offscreen range stay
         * attached instead of being detached by FragmentPagerAdapter.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
