/*
 * Builds the long-term shared parking form: it binds the inputs, takes a location from a search
 * screen through an event and photos from a picker screen through onActivityResult, then checks
 * the form and sends it to the server. imgFiles and the location fields (mSeatName, mSeatsite,
 * mLng, mLat) are filled by those steps and read when publishing. The publish button runs
 * checkParameters, then connectToServer and uploadPicsToOSS, which show a prompt and either create
 * a listing or, once initLayoutData has loaded one into mInfo, update it. The server callback
 * hides the prompt and finishes the host activity on success. Subclasses can adjust
 * descIsNecessary, updateLayoutUI, startSearch, checkParameters and connectToServer.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.shareparking.PubSeatImgActivity;
import com.lanlatro.epark.wuzhong.ui.shareparking.QueryVillageActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PubLongShareFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Request code for the photo picker; onActivityResult only handles results tagged with it.
     */
    private int IMAGEREQ=1;
    private ImageView img_show,img_seatpubout;
    private TextView tv_seatimg;
    /**
     * Photo paths or URLs in order. Entries equal to "default_image_url" are placeholders and are
     * not counted as photos, and checkParameters checks the first and second entries separately.
     */
    protected ArrayList<String> imgFiles=new ArrayList<>();
    private ImageView mCheckPosition;
    /**
     * Stays null until initLayoutData loads an existing listing; while set, publishing goes
     * through the update call and takes its ids from here.
     */
    private SeatRentalInfo mInfo;

    /**
     * When false, checkParameters accepts an empty description.
     */
    protected boolean descIsNecessary=true;

    protected String mSeatName;//租赁车位名
    protected String mSeatsite;//租赁车位地址
    protected String mLng;//经度
    protected String mLat;//纬度
    protected int mSeatType;//租赁车位类型  1 地下  2 地面  3 车库
    protected TextView tv_location;
    protected TextView vtv_short_share_tips;
    protected EditText edt_contact;

    protected TextView park_code_title;

    protected EditText edt_phone;

    protected EditText mParkCode;

    protected EditText et_seatdesc;
    protected Button bt_publish;
    protected RadioGroup rdbgroup;
    protected LinearLayout title_container;
    protected LinearLayout edt_rent_container;
    private EditText edt_title;
    private EditText edt_rent;

    /**
     * ImageLoader options with park_img_none1 as the fallback drawable for the preview.
     */
    private DisplayImageOptions options=DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pub_long_share_fragment, container, false);

        img_show= (ImageView) view.findViewById(R.id.img_show);
        img_seatpubout= (ImageView) view.findViewById(R.id.img_seatpubout);
        tv_seatimg= (TextView) view.findViewById(R.id.tv_seatimg);
        vtv_short_share_tips = (TextView) view.findViewById(R.id.vtv_short_share_tips);
        tv_location= (TextView) view.findViewById(R.id.tv_location);
        mCheckPosition = (ImageView) view.findViewById(R.id.tv_check_position_arrow);
        park_code_title = (TextView) view.findViewById(R.id.park_code_title);

        title_container = (LinearLayout) view.findViewById(R.id.title_container);

        edt_rent_container=(LinearLayout) view.findViewById(R.id.edt_rent_container);

        edt_title=(EditText) view.findViewById(R.id.edt_title);
        mParkCode = (EditText) view.findViewById(R.id.park_code);

        edt_rent= (EditText) view.findViewById(R.id.edt_rent);
        edt_contact= (EditText) view.findViewById(R.id.edt_contact);
        edt_phone= (EditText) view.findViewById(R.id.edt_phone);
        et_seatdesc= (EditText) view.findViewById(R.id.et_seatdesc);
        rdbgroup= (RadioGroup) view.findViewById(R.id.rdbgroup);
        bt_publish= (Button) view.findViewById(R.id.bt_publish);
        // isVisible comes from BaseFragment and is set only once every view above is bound.
        isVisible=true;
        return view;
    }


    /**
     * Dereferences the views bound in initView, so it must run after them; initData calls it
     * before the updateLayoutUI hook.
     */
    private void initViewData() {
        mParkCode.setHint("");
        img_seatpubout.setOnClickListener(this);
        img_show.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        mCheckPosition.setOnClickListener(this);
        bt_publish.setOnClickListener(this);
        // Keeps mSeatType in step with the checked button, including when initLayoutData checks a
        // button from code.
        rdbgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rdb_under:
                        mSeatType=1;//地下
                        break;
                    case R.id.rdb_above:
                        mSeatType=2;//地面
                        break;
                    case R.id.rdb_private:
                        mSeatType=3;//车库
                        break;
                }
            }
        });

        vtv_short_share_tips.setVisibility(View.GONE);
        // The phone field is prefilled from the cached user when logged in and left empty
        // otherwise.
        if (Cache.getUser()!=null)
            edt_phone.setText(Cache.getUser().getPhone());
    }

    @Override
    protected void initData() {
        initViewData();
        // updateLayoutUI does nothing here; it runs after the listeners are set so a subclass can
        // change the layout.
        updateLayoutUI();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    protected void updateLayoutUI() {
    }

    @Override
    public void onEventMainThread(AllEvents event) {
        //选择定位点回调
        if (event.what==2){
            // startSearch opens the search screen with startActivity, so the chosen PoiItem
            // arrives here through event 2 rather than in onActivityResult.
            PoiItem item= (PoiItem) event.obj;
            mSeatName =item.getAdName();
            // The site joins area and title with a dash, e.g. area "A" and title "B" give "A-B".
            mSeatsite =item.getAdName()+"-"+item.getTitle();
            // Coordinates are stored as integer strings of degrees times one million, truncated by
            // the cast: longitude 120.6195437 gives "120619543". 180e6 fits in an int.
            mLng= (int) (item.getLatLonPoint().getLongitude()*1e6)+"";
            mLat=  (int) (item.getLatLonPoint().getLatitude()*1e6)+"";
            tv_location.setText(mSeatsite);
            tv_location.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onClick(View v) {
        // The location row and its arrow share one action, as do the photo preview and its
        // placeholder.
        switch (v.getId()){


            //选择租赁车位
            case R.id.tv_location:
            case R.id.tv_check_position_arrow:
                startSearch();
                break;

            //拍照
            case R.id.img_show:
            case R.id.img_seatpubout:
                pubOutSelImg();
                break;
            //发布出租
            case R.id.bt_publish:
                checkParameters();
                break;
        }
    }

    private void pubOutSelImg() {
        Intent intent=new Intent(activity,PubSeatImgActivity.class);
        // The current list goes to the picker so it starts from the existing selection; the result
        // comes back under the same key.
        intent.putExtra("seat_pub_images",imgFiles);
        startActivityForResult(intent,IMAGEREQ);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==IMAGEREQ){
            // A picker that returns no extras leaves imgFiles and the preview as they were.
            if (data!=null&&data.getExtras()!=null){
                imgFiles=data.getExtras().getStringArrayList("seat_pub_images");
                initImage(imgFiles);
            }
        }
    }

    protected void initImage(ArrayList<String> imgFiles) {
        if (imgFiles.size()!=0){
            int size=0;
            String s="";
            for (int i=0;i<imgFiles.size();i++){
                if (!imgFiles.get(i).equals("default_image_url")){
                    size++;
                    if (TextUtils.isEmpty(s)){
                        s=imgFiles.get(i);
                    }
                }
            }
            if(!TextUtils.isEmpty(s)){
                img_show.setVisibility(View.VISIBLE);
                if (s.startsWith("http://")||s.startsWith("https://"))
                    ImageLoader.getInstance().displayImage(s,img_show,options);
                else
                    ImageLoader.getInstance().displayImage("file://"+s,img_show,options);
                img_seatpubout.setVisibility(View.GONE);
                tv_seatimg.setText("已上传"+size+"张照片");
                tv_seatimg.setTextColor(getResources().getColor(R.color.white));
            }else {
                img_show.setVisibility(View.GONE);
                img_seatpubout.setVisibility(View.VISIBLE);
                tv_seatimg.setText(getString(R.string.make_photo_rental_quickly));
                tv_seatimg.setTextColor(getResources().getColor(R.color.text_color_gray));
            }
        }
    }

    private void pubOutSeatInfo() {
        // getUser() is not null-checked here; this is only reached through uploadPicsToOSS, which
        // sends a logged-out user to LoginActivity instead.
        final String custId= Cache.getUser().getMemberId();
        String lng=mLng;
        String lat=mLat;
        String seatType=mSeatType+"";
        // The free-text fields pass through CommUtils.filteringText; rent and phone are sent as
        // typed.
        String seatDesc= CommUtils.filteringText(et_seatdesc.getText().toString());
        String title= CommUtils.filteringText(edt_title.getText().toString());
        String location=mSeatsite;
        String money=edt_rent.getText().toString();
        String phone=edt_phone.getText().toString();
        String contactName=CommUtils.filteringText(edt_contact.getText().toString());
        String seatName=mSeatName;
        String code=CommUtils.filteringText(mParkCode.getText().toString());
        ShareParkingFunction.InsertSeatRentalInfo(activity, custId, "1", "1",lng,lat,
                seatType,seatDesc,title,location,money,phone,contactName,seatName,code,imgFiles, new RequestCallback() {
            @Override
            public void onResult(boolean ok, Object obj, int errCode) {
                // Closes the prompt opened in uploadPicsToOSS whatever the outcome. On success
                // RESULT_OK is set for whoever started the host activity; on failure obj holds the
                // message to show.
                activity.hidePrompt();
                if (ok) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                else
                    Toast.makeText(activity,(String)obj,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Step between a passed check and the request; here it goes straight to uploadPicsToOSS.
     */
    protected void connectToServer(){
        uploadPicsToOSS();
    }

    protected void startSearch() {
        Intent intent=new Intent(activity,QueryVillageActivity.class);
        startActivity(intent);
    }

    /**
     * Checks login, shows the progress prompt, then creates a listing when mInfo is null or
     * updates the loaded one otherwise.
     */
    private void uploadPicsToOSS(){
        if(Cache.getUser()==null){
            Intent intent=new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }else {
            activity.showPrompt(getString(R.string.pub_ing));
            if (mInfo==null){
                pubOutSeatInfo();
            }else {
                updateOutSeatInfo();
            }
        }
    }


    /**
     * Each check shows a toast and stops at the first failure. Title, location text, rent and
     * phone must be non-blank after trimming, and the description too unless descIsNecessary is
     * false.
     */
    protected void checkParameters() {
        if (imgFiles.isEmpty()){
            Toast.makeText(activity,"请先选择产权照片",Toast.LENGTH_SHORT).show();
            return;
        }
        // imgFiles is non-empty past the return above, so get(0) exists; s2 stays empty without a
        // second entry and then fails the second photo check.
        String s=imgFiles.get(0);
        String s2="";
        if (imgFiles.size()>=2){
            s=imgFiles.get(0);
            s2=imgFiles.get(1);
        }else if (imgFiles.size()>=1){
            s=imgFiles.get(0);
        }
        //非空
        if (!edt_title.getText().toString().trim().equals("")
                && !tv_location.getText().toString().trim().equals("")
                && !edt_rent.getText().toString().trim().equals("")
                && !edt_phone.getText().toString().trim().equals("") && (!et_seatdesc.getText().toString().trim().equals("")||!descIsNecessary)){
            // 联系人
            if (edt_contact.length() < 1) {
                // The contact name needs at least one character.
                Toast.makeText(activity, getString(R.string.contact_style_error), Toast.LENGTH_SHORT).show();
            }else if (mParkCode.getText().toString().length()<1){
                Toast.makeText(activity,getString(R.string.park_code_style_error),Toast.LENGTH_SHORT).show();
            }
            // 标题
            else if (edt_title.length() < 8) {
                // The title needs at least 8 characters, counted before trimming.
                Toast.makeText(activity, getString(R.string.eight_word_necessary), Toast.LENGTH_SHORT).show();
            }
            // 手机号
            else if (edt_phone.length() < 11 || edt_phone.getText().charAt(0) != '1') {
                // The phone needs at least 11 characters and must start with '1'; the length test
                // runs first, so charAt(0) always has a character.
                Toast.makeText(activity, getString(R.string.phone_style_error), Toast.LENGTH_SHORT).show();
            }
            else if (mParkCode.getText().toString().length()<1){
                Toast.makeText(activity,getString(R.string.park_code_error),Toast.LENGTH_SHORT).show();
            }
            // 图片
            else if (TextUtils.isEmpty(s)||s.equals("default_image_url")) {
                Toast.makeText(activity, "请先选择产权照片", Toast.LENGTH_SHORT).show();
            }else if (TextUtils.isEmpty(s2)||s2.equals("default_image_url")) {
                Toast.makeText(activity, "请先选择车位照片", Toast.LENGTH_SHORT).show();
            } else {
                // Reached only when the first two entries are both real photos and not
                // placeholders.
                connectToServer();
            }
        }else {
            Toast.makeText(activity,getString(R.string.necessary_item_please),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Loads an existing listing for editing; null is ignored. Setting mInfo makes publishing
     * update instead of create. picture1 to picture6 are appended to imgFiles in that order,
     * skipping empty ones, without clearing earlier entries.
     */
    protected void initLayoutData(SeatRentalInfo info) {
        if(info==null)
            return;
        mInfo=info;
        edt_title.setText(info.getSeat_title());
        // The location row shows the stored area while mSeatsite takes the stored site, which is
        // sent on update unless a new location is picked.
        tv_location.setText(info.getSeat_area());
        mSeatsite =info.getSeat_site();
        mParkCode.setText(info.getSeat_share_code());
        mLng=info.getLng();
        mLat=info.getLat();
        // The stored price is shown through CommUtils.getDecimalFormatInteger, not as stored.
        edt_rent.setText(CommUtils.getDecimalFormatInteger(info.getSeat_price())+"");
        edt_contact.setText(info.getContact_name());
        edt_phone.setText(info.getPhone_number());
        // Types 1 to 3 check the first, second and third radio children; each check fires the
        // listener set in initViewData.
        switch (info.getSeat_type()){
            case 1:
                ((RadioButton)rdbgroup.getChildAt(0)).setChecked(true);
                break;
            case 2:
                ((RadioButton)rdbgroup.getChildAt(1)).setChecked(true);
                break;
            case 3:
                ((RadioButton)rdbgroup.getChildAt(2)).setChecked(true);
                break;
        }
        // Assigned directly as well, so a type outside 1 to 3 is still kept and sent on update.
        mSeatType=info.getSeat_type();
        et_seatdesc.setText(info.getSeat_desc());
        if (!TextUtils.isEmpty(info.getPicture1()))
            imgFiles.add(info.getPicture1());
        if (!TextUtils.isEmpty(info.getPicture2()))
            imgFiles.add(info.getPicture2());
        if (!TextUtils.isEmpty(info.getPicture3()))
            imgFiles.add(info.getPicture3());
        if (!TextUtils.isEmpty(info.getPicture4()))
            imgFiles.add(info.getPicture4());
        if (!TextUtils.isEmpty(info.getPicture5()))
            imgFiles.add(info.getPicture5());
        if (!TextUtils.isEmpty(info.getPicture6()))
            imgFiles.add(info.getPicture6());

        initImage(imgFiles);
    }

    /**
     * Sends the edited form with the id, node id and customer id of the loaded listing, so the
     * customer id sent is that of mInfo, not of the logged-in user.
     */
    private void updateOutSeatInfo() {
        if (mInfo==null)
            return;
        String seatType=mSeatType+"";
        String seatDesc= et_seatdesc.getText().toString();
        String title=edt_title.getText().toString();
        // A new location choice supplies the area name. Otherwise the stored area of the listing
        // is kept.
        String seatName=TextUtils.isEmpty(mSeatName)?mInfo.getSeat_area():mSeatName;
        String price=edt_rent.getText().toString();
        String phone=edt_phone.getText().toString();
        String contactName=edt_contact.getText().toString();
        String parkCode=mParkCode.getText().toString();
        // The site is "area-title" from a new location choice, else the stored site, as on create.
        String site=mSeatsite;
        ShareParkingFunction.UpdateSeatRentalInfoById(activity,mInfo.getId(),mInfo.getNode_id(),
                mInfo.getCust_id(), "1", "1",mLng,
                mLat, seatType, seatDesc, title,site,price,phone,contactName,seatName,parkCode,imgFiles, new RequestCallback() {
                    @Override
                    public void onResult(boolean ok, Object obj, int errCode) {
                        // Same handling as on create: close the prompt, finish with RESULT_OK on
                        // success, else show the message in obj.
                        activity.hidePrompt();
                        if (ok) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                        else
                            Toast.makeText(activity,(String)obj,Toast.LENGTH_SHORT).show();
                    }

                });
    }


}
