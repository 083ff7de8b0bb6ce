/*
 * Tab container. Tabs are added in the same order as TAB_IDS, so a button's index in TAB_IDS is
 * its tab index, and onCheckedChanged maps ids back to tabs. Event 10 changes the radio group
 * rather than the TabHost, so the bar and the content stay in step. Back presses from this
 * activity and from any tab's finish both go through exitByDoubleBack.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.ice.app.ICETabActivity;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.ui.park.ParkingNearbyActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MineActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.MoreServiceActivity;

import de.greenrobot.event.EventBus;

/**
 * 主界面：底部四个标签（首页、附近、服务、我的），每个标签是一个界面，由 TabHost 承载。
 * 事件 10 切换标签（obj 为从 1 开始的标签序号，2 为附近并显示停车场列表）。
 */
public class NewMainActivity extends ICETabActivity implements RadioGroup.OnCheckedChangeListener {

    /** 标签顺序：首页、附近、服务、我的 */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_nearby, R.id.main_tab_service, R.id.main_tab_mine};
    /**
     * Index of the nearby tab in TAB_IDS and in the TabHost.
     */
    private static final int TAB_NEARBY = 1;

    private TabHost mTabHost;
    private RadioGroup mTabBar;
    /** 第一次按返回键的时间，2.5 秒内再按一次退出 */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setLayoutId(R.layout.activity_main_new);
        super.onCreate(savedInstanceState);
        mTabHost = getTabHost();
        addTab("home", HomeActivity.class);
        addTab("nearby", ParkingNearbyActivity.class);
        addTab("service", MoreServiceActivity.class);
        addTab("mine", MineActivity.class);
        mTabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        // The listener is set before check, so the first check also selects tab 0.
        mTabBar.setOnCheckedChangeListener(this);
        mTabBar.check(TAB_IDS[0]);
        EventBus.getDefault().register(this);
    }

    private void addTab(String tag, Class<? extends Activity> cls) {
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(tag).setContent(new Intent(this, cls)));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId not in TAB_IDS changes nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                mTabHost.setCurrentTab(i);
                return;
            }
        }
    }

    public void onEventMainThread(AllEvents event) {
        // 10：切换标签，obj 为从 1 开始的序号（首页“更多停车场”发送 2）
        if (event.what == 10 && event.obj instanceof Integer) {
            // For example, obj 2 gives index 1, the nearby tab; obj 0 or 5 falls outside 0..3 and
            // is ignored.
            int index = (Integer) event.obj - 1;
            if (index < 0 || index >= TAB_IDS.length) {
                return;
            }
            // Goes through the radio group, so onCheckedChanged switches the tab and the button
            // shows as checked.
            mTabBar.check(TAB_IDS[index]);
            if (index == TAB_NEARBY) {
                // 附近页面收到 11 后切换到停车场列表
                EventBus.getDefault().post(new AllEvents(11, null));
            }
        }
    }

    /** 标签界面关闭（如按返回键）时不关闭主界面，改为再按一次退出 */
    @Override
    public void finishFromChild(Activity child) {
        exitByDoubleBack();
    }

    @Override
    public void onBackPressed() {
        exitByDoubleBack();
    }

    private void exitByDoubleBack() {
        long secondTime = System.currentTimeMillis();
        // firstTime starts at 0, so the first press always shows the toast. Presses at 0 ms and
        // 2000 ms exit; presses at 0 ms and 3000 ms show the toast again and start a new window.
        if (secondTime - firstTime > 2500) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            finish();
        }
    }
}
