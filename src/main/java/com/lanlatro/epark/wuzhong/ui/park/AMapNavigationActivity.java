/*
 * Starts guidance on the path already calculated in the shared AMapNavi instance. initData reads
 * the isemulator extra, shows the total length and starts either GPS or emulated guidance. Both
 * the stop button and leaving the page end guidance, because finish leads to onDestroy and
 * stopNavi.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

/**
 * 导航：路线算好后由 AmapNavigationFunction 打开（isemulator 为模拟导航），
 * 显示路线长度并开始导航，语音播报由 AmapNavigationFunction 负责；关闭页面即停止导航
 */
public class AMapNavigationActivity extends BaseActivity {

    /** 导航方式：1 实时导航，2 模拟导航 */
    private static final int NAVI_GPS = 1;
    private static final int NAVI_EMULATOR = 2;

    private BaseTitle mTitle;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_amap_navigation);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("导航");
        findViewById(R.id.navi_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping happens in onDestroy, which follows this finish.
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        boolean emulator = getIntent().getBooleanExtra("isemulator", false);
        AMapNavi navi = AMapNavi.getInstance(this);
        AMapNaviPath path = navi.getNaviPath();
        TextView info = (TextView) findViewById(R.id.navi_info);
        // With no path nothing is started, but onDestroy still calls stopNavi.
        if (path == null) {
            info.setText("没有可用的路线");
            return;
        }
        int meters = path.getAllLength();
        // Under 1000 m the length shows in whole meters, for example 800米; otherwise it shows in
        // kilometers with one decimal, so 2340 m shows 2.3公里.
        info.setText("全程 " + (meters >= 1000 ? String.format("%.1f公里", meters / 1000f) : meters + "米")
                + (emulator ? "（模拟导航）" : ""));
        // The mode constants are passed to startNavi as they are.
        navi.startNavi(emulator ? NAVI_EMULATOR : NAVI_GPS);
    }

    @Override
    protected void onDestroy() {
        AMapNavi.getInstance(this).stopNavi();
        super.onDestroy();
    }
}
