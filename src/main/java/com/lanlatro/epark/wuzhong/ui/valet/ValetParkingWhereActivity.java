/*
 * Shows where a valet-parked car was left: the park name, pass code, parking start time and three
 * photos. initViews reads the order id from the intent and starts the query right after binding
 * the views. The result reaches mHandler, which fills the text fields and calls getFrontCover once
 * per photo URL. Each getFrontCover fetches its image through ICEThreadModel and posts a
 * FrontCover, holding the bitmap and its target view, back to the same handler as code 10111.
 * There the bitmap is set on its view, so each photo is applied by its own message.
 */
package com.lanlatro.epark.wuzhong.ui.valet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ValetParkingCarLoactionInfoModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.network.ICEHttpHelper;
import com.ice.util.ICEDate;

import java.util.ArrayList;
import java.util.List;

public class ValetParkingWhereActivity extends BaseActivity {
    private BaseTitle titleUi;

    private TextView tvParkName;
    private TextView tvPassCode;
    private TextView tvParkerSTime;
    private ImageView ivCarPhoto;
    private ImageView ivPanelPhoto;
    private ImageView ivKeyPhoto;

    @Override
    public void setICEContentView(Activity activity) {
        titleUi = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_valet_parking_where);
        super.setICEContentView(activity);
    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onEventMainThread(AllEvents events) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
    }

    private void initViews() {
        tvParkName = (TextView) findViewById(R.id.tvParkName);
        tvPassCode = (TextView) findViewById(R.id.tvPassCode);
        tvParkerSTime = (TextView) findViewById(R.id.tvParkerSTime);
        ivCarPhoto = (ImageView) findViewById(R.id.ivCarPhoto);
        ivPanelPhoto = (ImageView) findViewById(R.id.ivPanelPhoto);
        ivKeyPhoto = (ImageView) findViewById(R.id.ivKeyPhoto);

        // The query starts during view setup, before initData sets the title; the views the
        // handler fills are already bound by the lines above.
        String orderId = getIntent().getStringExtra("order_id");
        showPrompt("加载中...");
        UserAssetsFunction.queryCarLoactionInfo(orderId, mHandler);
    }

    private void initListeners() {

    }

    private void initData() {
        titleUi.setInitialization();
        titleUi.getTxtTitle().setText("车辆停放信息");
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 车辆停放信息查询成功
                case 4018:
                    hidePrompt();
                    ValetParkingCarLoactionInfoModel model = (ValetParkingCarLoactionInfoModel) msg.obj;
                    tvParkName.setText(model.getParkName());
                    tvPassCode.setText(model.getPassCode());
                    // The start time arrives as a 14-digit yyyyMMddHHmmss string and is shown as
                    // yyyy-MM-dd HH:mm, which drops the seconds.
                    ICEDate iceDate = new ICEDate(model.getParkerStime(), "yyyyMMddHHmmss");
                    tvParkerSTime.setText(iceDate.getDateToFormat("yyyy-MM-dd HH:mm"));
                    // Three separate fetches are started, one per photo, each aimed at its own
                    // ImageView.
                    getFrontCover(model.getCarPhotoUrl(), ivCarPhoto);
                    getFrontCover(model.getPanelPhotoUrl(), ivPanelPhoto);
                    getFrontCover(model.getKeyPhotoUrl(), ivKeyPhoto);
                    break;
                case 0:
                    hidePrompt();
                    Toast.makeText(ValetParkingWhereActivity.this,
                            getResources().getString(R.string.text_service_error),
                            Toast.LENGTH_SHORT).show();
                    break;
                // 服务端返回的错误信息
                case 1:
                    hidePrompt();
                    String errorMsg = (String) msg.obj;
                    Toast.makeText(ValetParkingWhereActivity.this, errorMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    hidePrompt();
                    Toast.makeText(ValetParkingWhereActivity.this, "网络超时",
                            Toast.LENGTH_SHORT).show();
                    break;
                // 显示加载完成的图片
                case 10111:
                    FrontCover imgView = (FrontCover) msg.obj;
                    // A null bitmap leaves the view's current image unchanged.
                    if (imgView.bit != null) {
                        imgView.imgView.setImageBitmap(imgView.bit);
                    }
                    break;
            }
        }
    };

    /**
     * Pairs a fetched bitmap with the view it belongs to, so one message code can serve all three
     * photos.
     */
    public class FrontCover {
        Bitmap bit;
        ImageView imgView;
    }

    /**
     * 获取图片
     */
    private void getFrontCover(String imgCover, ImageView img) {
        // The parameters are positional: index 0 holds the URL string and index 1 the target view,
        // matching the reads in setRunOperation below.
        List<ICEParameterModel> param = new ArrayList<>();
        ICEParameterModel param1 = new ICEParameterModel("url", imgCover);
        ICEParameterModel param2 = new ICEParameterModel("view", img);

        param.add(param1);
        param.add(param2);

        ICEThreadModel thread = new ICEThreadModel(mHandler);
        thread.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> paramModels,
                                        Handler handler) {
                Bitmap bit = ICEHttpHelper.executeGetImage(paramModels.get(0).getValue(),
                        5000);
                FrontCover fc = new FrontCover();
                fc.bit = bit;
                fc.imgView = (ImageView) paramModels.get(1).getObjValue();
                // The result is sent back through handler, so the bitmap is put on the view in
                // handleMessage, not inside this run operation.
                Message m = new Message();
                m.what = 10111;
                m.obj = fc;
                handler.sendMessage(m);
            }
        });

        // Nothing is fetched until this call hands the parameter list to the thread model.
        thread.startICEThread(param);
    }
}
