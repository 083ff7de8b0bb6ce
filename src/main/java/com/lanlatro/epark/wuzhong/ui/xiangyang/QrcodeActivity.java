/*
 * Displays a QR code for the app download address, with the host chosen by the debug flag,
 * rendered into an ImageView through the ZXing helper.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.lanlatro.epark.wuzhong.tool.ZXingUtils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.debug.ICEDebug;

/**
 * 下载二维码。
 */

public class QrcodeActivity extends BaseActivity {

    private BaseTitle mTitle;
    private ImageView download_qrcode;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_qrcode);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("下载二维码");

        download_qrcode = (ImageView) findViewById(R.id.download_qrcode);

        String url;

        // A debug run encodes the plain HTTP test host, and any other run encodes the HTTPS
        // production host, so scanning a debug build never reaches production.
        if(ICEDebug.isDebug()){//是否调试模式
            url ="http://test.parking.example/park_weixin/app/goSuitableUrl.do";
        }else {
            url ="https://www.parking.example/park_weixin/app/goSuitableUrl.do";
        }
        // Both sides are converted from 180 dp to pixels, so the bitmap keeps the same physical
        // size on any screen density.
        Bitmap bitmap = ZXingUtils.createQRImage(url, Utils.dip2px(this, 180), Utils.dip2px(this, 180), null, "");
        download_qrcode.setImageBitmap(bitmap);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
