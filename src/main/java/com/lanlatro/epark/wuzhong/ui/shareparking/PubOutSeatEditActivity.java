/*
 * Opens the parking-place publish screen straight into its tab 2 edit mode and relabels the title
 * for edit or republish.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.PubParkingPlaceActivity;

/**
 * 编辑或恢复发布一条出租（rent_seat_info_key）：即发布车位页的长租编辑模式（selected_fragment_tag 2），
 * 提交后状态为发布中（seat_status 1）；restore_edit_tag_key 1 为恢复发布，2 为编辑
 */
public class PubOutSeatEditActivity extends PubParkingPlaceActivity {

    @Override
    protected void setContentView() {
        // Set before calling the parent, so any later read of SELECTED_FRAGMENT_TAG sees 2.
        getIntent().putExtra(SELECTED_FRAGMENT_TAG, 2);
        super.setContentView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Here a missing tag defaults to 1 (republish), the opposite default of the rental-request
        // editor.
        boolean restore = getIntent().getIntExtra("restore_edit_tag_key", 1) == 1;
        ((TextView) findViewById(R.id.txtTitle)).setText(restore ? "恢复发布" : "编辑出租");
    }
}
