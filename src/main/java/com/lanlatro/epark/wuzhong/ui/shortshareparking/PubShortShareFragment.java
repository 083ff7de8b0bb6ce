/*
 * Turns the long-share publish form into a short-share form that either submits a new owner seat
 * for certification or resubmits a stored one. updateLayoutUI retitles the parent's form and hides
 * some of its fields. checkParameters validates the photos, the seat type and the text fields, and
 * only when all pass calls connectToServer, which picks the new or the resubmit request from tag.
 * updateUi switches tag to 1, fills and locks the form from a stored record and appends its photo
 * URLs to imgFiles. For a new submission, the park must first arrive as a ParkModel through
 * onEventMainThread.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.PubShortModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.SearchParkingActivity;

import java.util.List;

public class PubShortShareFragment extends PubLongShareFragment {
    /**
     * Park chosen for a new submission; set only by onEventMainThread and read by
     * pubShortShareInfo for the park code and name.
     */
    private ParkModel   model;
    /**
     * Stored record being resubmitted; supplies login name, customer id, park and seat code when
     * tag is 1.
     */
    private PubShortModel mPubShortModel;
    /**
     * 0 means a new submission, 1 means a resubmission of mPubShortModel; updateUi is the only
     * place that changes it.
     */
    private int tag = 0;
    @Override
    protected void updateLayoutUI() {
        // Shows the short-share tips, hides the parent's title and rent inputs, and relabels the
        // code field and the submit button for certification.
        vtv_short_share_tips.setVisibility(View.VISIBLE);
        title_container.setVisibility(View.GONE);
        park_code_title.setText("泊位编码");
        edt_rent_container.setVisibility(View.GONE);
        bt_publish.setText("提交认证");
        mParkCode.setHint("分享的专有车位号，如，A0001");
    }

    @Override
    protected void connectToServer() {
        // The prompt is hidden again inside each request callback, on success and on failure.
        activity.showPrompt("");
        if (tag == 0){
            pubShortShareInfo();
        } else if (tag == 1){
            resubmitShareInfo();
        }
    }
    //重新提交车位信息
    private void resubmitShareInfo(){
        // The edited views and the current photos (imgFiles) are sent; the park and seat code are
        // locked on screen, so they come from the stored record.
        ShortShareFunction.ResubmitParkShareOwnerSeatInfo(activity, mPubShortModel.getLogin_name(), mPubShortModel.getCust_id(),
                CommUtils.filteringText(edt_contact.getText().toString()), edt_phone.getText().toString(), mPubShortModel.getPark_code(),
                mPubShortModel.getPark_name(), mPubShortModel.getSeat_share_code(), mSeatType + "",
                CommUtils.filteringText(et_seatdesc.getText().toString()), "", imgFiles, new RequestCallback(){

                    @Override
                    public void onResult(boolean ret, Object data, int statusCode) {
                        activity.hidePrompt();
                        // A true result with a null or empty list still counts as failure; only a
                        // non-empty list closes the screen.
                        if (ret){
                            List models = (List)data;
                            if (models == null || models.size() < 1){
                                Toast.makeText(activity,"重新认证信息失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity,"重新认证信息成功", Toast.LENGTH_SHORT).show();
                                activity.finish();
                            }
                        } else {
                            // On failure, data is shown directly as the message text.
                            Toast.makeText(activity,data.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void startSearch() {
        Intent intent = new Intent(activity, SearchParkingActivity.class);
        // Both extras are passed to SearchParkingActivity as given; the park the user picks is
        // expected back as an AllEvents with what == 3.
        intent.putExtra("share_state","1");
        intent.putExtra("is_support","2");
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(AllEvents e) {
        // Only events with what == 3 are handled: the ParkModel is kept for submission and its
        // name is shown in black in place of the hint.
        if (e.what ==3){
            model = (ParkModel) e.obj;
            tv_location.setText(model.getName());
            tv_location.setTextColor(getResources().getColor(R.color.black));
        }
    }
    /**
     * 短租发布
     */
    private void pubShortShareInfo() {
        // Login name is the cached user's phone and cust_id is the member id; model must already
        // be set by onEventMainThread.
        String login_name = Cache.getUser().getPhone();
        String cust_id = Cache.getUser().getMemberId();
        String cust_name = CommUtils.filteringText(edt_contact.getText().toString());
        String mobile = edt_phone.getText().toString();
        String park_code = model.getPark_code();
        String park_name = model.getName();
        String seat_share_code = CommUtils.filteringText(mParkCode.getText().toString());
        String seat_type = mSeatType + "";
        String description = CommUtils.filteringText(et_seatdesc.getText().toString());
        // The argument before imgFiles is null here, while the resubmit call passes an empty
        // string.
        ShortShareFunction.AddParkShareOwnerSeatInfo(activity, login_name, cust_id, cust_name, mobile, park_code, park_name,
                seat_share_code, seat_type,description,null, imgFiles, new RequestCallback() {

                    @Override
                    public void onResult(boolean ret, Object data, int statusCode) {
                        activity.hidePrompt();
                        if(ret){
                            Toast.makeText(activity,"发布成功",Toast.LENGTH_SHORT).show();
                            // RESULT_OK lets the calling screen know a seat was published before
                            // this activity finishes.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }else{
                            Toast.makeText(activity,data.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    /**
     * 参数检查
     */
    @Override
    protected void checkParameters() {
        // Checks run in order; the first failing one shows its toast and returns, so
        // connectToServer runs only when every check passes.
        if (imgFiles.isEmpty()){
            Toast.makeText(activity, "请先选择产权照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Seat type must be 1 to 3, the same values updateUi maps to the three radio buttons.
        if (mSeatType < 1 || mSeatType > 3) {
            Toast.makeText(activity, "请先选择车位类型", Toast.LENGTH_SHORT).show();
            return;
        }
        String productionPermit = "";
        String parkingPermit = "";
        // The first photo is taken as the property-right proof and the second as the seat photo.
        // With one photo, parkingPermit stays empty and the check at the end rejects it.
        if (imgFiles.size() >= 2) {
            productionPermit = imgFiles.get(0);
            parkingPermit = imgFiles.get(1);
        } else if (imgFiles.size() == 1) {
            productionPermit = imgFiles.get(0);
        }
        //租赁信息判空
        if (tv_location.getText().toString().trim().equals("") || edt_phone.getText().toString().trim().equals("")
                || (et_seatdesc.getText().toString().trim().equals("") && descIsNecessary)) {
            // Location, phone, and also description when descIsNecessary, must be non-blank after
            // trimming.
            Toast.makeText(activity, getString(R.string.necessary_item_please), Toast.LENGTH_SHORT).show();
            return;
        }

        if (edt_contact.length() < 1) {
            Toast.makeText(activity, getString(R.string.contact_style_error), Toast.LENGTH_SHORT).show();
            return;
        }

        if (mParkCode.getText().toString().length() < 1) {
            Toast.makeText(activity, getString(R.string.park_code_style_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Phone needs at least 11 characters and a leading '1'; a 10-character entry fails on
        // length alone.
        if (edt_phone.length() < 11 || edt_phone.getText().charAt(0) != '1') {
            Toast.makeText(activity, getString(R.string.phone_style_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // The "default_image_url" entry is rejected just like a missing photo.
        if (TextUtils.isEmpty(productionPermit) || productionPermit.equals("default_image_url")) {
                Toast.makeText(activity,"请先选择产权照片",Toast.LENGTH_SHORT).show();
                return;
        }
        if (TextUtils.isEmpty(parkingPermit) || parkingPermit.equals("default_image_url")) {
            Toast.makeText(activity, "车位照片未设置", Toast.LENGTH_SHORT).show();
            return;
        }

        connectToServer();

    }
    // 短租重新认证的页面
    public void updateUi(PubShortModel model) {
        if(model == null){
            return;
        }
        // From here on connectToServer resubmits instead of publishing a new seat.
        tag = 1;
        mPubShortModel = model;
        //地址
        tv_location.setText(model.getPark_name());
        // Location and seat code are locked because the resubmit request takes them from the
        // stored record, not from these views.
        tv_location.setClickable(false);
        //车位编码
        mParkCode.setText(model.getSeat_share_code());
        mParkCode.setFocusable(false);
        //联系人
        edt_contact.setText(model.getCust_name());
        //联系电话
        edt_phone.setText(model.getMobile());
        //车位类型
        switch (Integer.parseInt(model.getSeat_type())){
            case 1:
                ((RadioButton) rdbgroup.getChildAt(0)).setChecked(true);
                break;
            case 2:
                ((RadioButton) rdbgroup.getChildAt(1)).setChecked(true);
                break;
            case 3:
                ((RadioButton) rdbgroup.getChildAt(2)).setChecked(true);
            default:
                break;
        }
        //补充说明
        et_seatdesc.setText(model.getDescription());
        // Up to six non-empty URLs are appended in order to whatever imgFiles already holds, so
        // url1 and url2 become the property and seat photos checked in checkParameters.
        if (!TextUtils.isEmpty(model.getUrl1())){
            imgFiles.add(model.getUrl1());
        }
        if (!TextUtils.isEmpty(model.getUrl2())){
            imgFiles.add(model.getUrl2());
        }
        if (!TextUtils.isEmpty(model.getUrl3())){
            imgFiles.add(model.getUrl3());
        }
        if (!TextUtils.isEmpty(model.getUrl4())){
            imgFiles.add(model.getUrl4());
        }
        if (!TextUtils.isEmpty(model.getUrl5())){
            imgFiles.add(model.getUrl5());
        }
        if (!TextUtils.isEmpty(model.getUrl6())){
            imgFiles.add(model.getUrl6());
        }
        // Renders the combined list in the parent's image area.
        initImage(imgFiles);
    }
}
