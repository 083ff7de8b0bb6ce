/*
 * Reuses the rental-request publish screen to edit or republish an existing request passed in the
 * intent. initView first lets PubInSeatActivity build the form. It then picks the title and button
 * text from the restore/edit tag, and fills the form and the parent's location and type fields
 * from the record. publish sends an update for that record instead of creating a new one. When no
 * record was passed, it falls back to the parent's publish.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.widget.RadioButton;

import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.tool.CommUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑或恢复发布一条求租（rent_seat_info_key）；restore_edit_tag_key 2 为编辑，1 为恢复发布（下架后重新上架）。
 * 提交后状态为发布中（seat_status 1）
 */
public class PubInSeatEditActivity extends PubInSeatActivity {

    /**
     * Record being edited. It is null when the intent carries none, and the screen then behaves
     * like a fresh publish.
     */
    private SeatRentalInfo mInfo;

    @Override
    protected void initView() {
        super.initView();
        mInfo = (SeatRentalInfo) getIntent().getSerializableExtra("rent_seat_info_key");
        // A missing tag defaults to 2, so the screen is treated as edit, not republish.
        boolean edit = getIntent().getIntExtra("restore_edit_tag_key", 2) == 2;
        mTitle.getTxtTitle().setText(edit ? "编辑求租" : "恢复发布");
        bt_publish.setText(edit ? "保存" : "恢复发布");
        // Titles are set before this check, so they show even without a record; the fields then
        // stay empty.
        if (mInfo == null) {
            return;
        }
        edt_title.setText(mInfo.getSeat_title());
        // Site, area and coordinates go into the parent's fields, which publish reads, not only
        // into the views.
        mSeatSite = mInfo.getSeat_site();
        mSeatArea = mInfo.getSeat_area();
        mLng = mInfo.getLng();
        mLat = mInfo.getLat();
        tv_location.setText(mSeatSite);
        edt_rent.setText(CommUtils.getDecimalFormatInteger(mInfo.getSeat_price()) + "");
        edt_contact.setText(mInfo.getContact_name());
        edt_phone.setText(mInfo.getPhone_number());
        et_seatdesc.setText(mInfo.getSeat_desc());
        int type = mInfo.getSeat_type();
        // Types 1 to 3 map to the group's first three children, so type 2 checks index 1. Any
        // other value checks nothing but is still stored in mSeatType.
        if (type >= 1 && type <= 3) {
            ((RadioButton) rdbgroup.getChildAt(type - 1)).setChecked(true);
        }
        mSeatType = type;
    }

    @Override
    protected void publish(String title, String price, String phone, String contact, String desc, RequestCallback callback) {
        if (mInfo == null) {
            super.publish(title, price, phone, contact, desc, callback);
            return;
        }
        // Existing pictures are passed through unchanged in slots 1 to 6; this screen never
        // changes them.
        List<String> pictures = new ArrayList<String>();
        pictures.add(mInfo.getPicture1());
        pictures.add(mInfo.getPicture2());
        pictures.add(mInfo.getPicture3());
        pictures.add(mInfo.getPicture4());
        pictures.add(mInfo.getPicture5());
        pictures.add(mInfo.getPicture6());
        // Id, node, customer and share code come from the stored record so the update targets that
        // entry. The two fixed string arguments are sent the same for edit and republish.
        ShareParkingFunction.UpdateSeatRentalInfoById(this, mInfo.getId(), mInfo.getNode_id(), mInfo.getCust_id(), "2", "1",
                mLng, mLat, mSeatType + "", desc, title, mSeatSite, price, phone, contact, mSeatArea,
                mInfo.getSeat_share_code(), pictures, callback);
    }
}
