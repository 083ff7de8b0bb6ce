/*
 * Shows one coupon taken from the intent, with its name and value, validity range and status text.
 * It then asks the server for the parks where the coupon can be used and fills two park text views
 * from the reply. If no coupon was passed, no view is filled and no request is made. A failed
 * request, or a null list in a successful one, only shows a failure toast.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.model.RangParks;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.CouponView;

import java.util.List;

/**
 * 优惠券详情页面
 */
public class CouponsDetailActivity extends BaseActivity {

    /**
     * Callers must put a serializable CouponModel under this key.
     */
    public static final String COUPONS_MODEL = "coupons_model";

    private BaseTitle mTitle;
    private CouponModel mModel;
    private TextView mCouponTitle, mCouponTime, mCouponStatus;
    private TextView mCouponParkname1, mCouponParkname2;
    private CouponView title_container;

    @Override
    protected void setContentView() {

        // The model is read here so it is ready when initView runs; it is null when the extra is
        // absent.
        mModel = (CouponModel) getIntent().getSerializableExtra(COUPONS_MODEL);
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.coupons_detail_activity);
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("优惠券详情");
        mCouponTitle = (TextView) findViewById(R.id.title);
        mCouponParkname1 = (TextView) findViewById(R.id.park_name);
        mCouponParkname2 = (TextView) findViewById(R.id.park_name1);
        mCouponTime = (TextView) findViewById(R.id.time);
        mCouponStatus = (TextView) findViewById(R.id.coupons_status);
        title_container = (CouponView) findViewById(R.id.title_container);

        if (mModel != null) {
            // Shows the name on one line and the value after a ¥ sign on the next.
            mCouponTitle.setText(mModel.getCoupons_name() + "\n¥" + mModel.getCoupons_value());
            String time = null;
            String status = mModel.statusText();
            // Only a status-1 coupon past its overtime greys the coupon background, not status 4.
            if (mModel.getCodestatus() == 1 && "已过期".equals(status)) {
                title_container.setBackgroundColor(getResources().getColor(R.color.about_me_date_line));
            }

            // The get time and the overtime are each formatted as yyyy/MM/dd and joined with a
            // hyphen as start-end.
            String gettime = Tool.getDate(mModel.getGettime(), "yyyy/MM/dd");
            String overtime1 = Tool.getDate(mModel.getOvertime(), "yyyy/MM/dd");
            time = gettime + "-" + overtime1;
            mCouponTime.setText("有效期:" + time);
            mCouponStatus.setText(status);

            // The park request needs the coupon's couponsinfo_id, so it runs only when a model is
            // present.
            getData();
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private void getData() {
        ShareParkingFunction.getCouponParks(CouponsDetailActivity.this, mModel.getCouponsinfo_id(), new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int requestCode) {
                if (CouponsDetailActivity.this == null) return;
                if (success) {
                    // The callback object is cast unchecked, on the assumption that a successful
                    // result is a list of RangParks.
                    List<RangParks> list = (List<RangParks>) object;
                    if (list != null && list.size() >= 0) {
                        updateUI(list);
                    } else {
                        Toast.makeText(CouponsDetailActivity.this, "获取优惠券详情失败!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CouponsDetailActivity.this, "获取优惠券详情失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * An empty list, or a first park named 云平台 or 所有停车场, puts the same general text in both views.
     * Only the first entry is checked for these names. Otherwise the first view shows the first
     * park, and the second lists every park one per line with no trailing newline: parks A, B, C
     * give "A" and "A\nB\nC".
     */
    private void updateUI(List<RangParks> list) {
        if (list.size() == 0) {
            mCouponParkname1.setText("无消费限制，部分'吴中停车'停车场可使用");
            mCouponParkname2.setText("无消费限制，部分'吴中停车'停车场可使用");
        } else {
            if ("云平台".equals(list.get(0).getPark_name()) || "所有停车场".equals(list.get(0).getPark_name())) {
                mCouponParkname1.setText("无消费限制，部分'吴中停车'停车场可使用");
                mCouponParkname2.setText("无消费限制，部分'吴中停车'停车场可使用");
            } else {
                mCouponParkname1.setText(list.get(0).getPark_name());

                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    RangParks p = list.get(i);
                    if (i < list.size() - 1) {
                        buffer.append(p.getPark_name() + "\n");
                    } else {
                        buffer.append(p.getPark_name());
                    }
                }
                mCouponParkname2.setText(buffer.toString());
            }
        }
    }
}
