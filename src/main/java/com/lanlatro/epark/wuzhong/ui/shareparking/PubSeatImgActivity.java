/*
 * Lets the user fill an image grid for a seat listing from the camera or an album screen, then
 * returns the list of image paths to the caller. The caller passes the starting path list under
 * SEAT_PUB_IMAGES, and the grid adapter is built on it. Tapping a cell calls onImageClick, which
 * either asks for camera permission or offers a choice between camera and album. Camera shots go
 * to a path kept in static fields. Album picks come back with a request code that encodes the
 * tapped position, and onActivityResult passes both kinds of result to the adapter. The finish
 * button checks the first two slots and returns the list with RESULT_OK.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SeatImageAdapter1;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.tool.DiscCache;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.io.File;
import java.util.ArrayList;

/**
 * 添加图片
 */

public class PubSeatImgActivity extends BaseActivity implements SeatImageAdapter1.OnImageClickListener {

    /**
     * Album request codes are this base plus one plus the tapped position, so onActivityResult
     * recovers the position by subtracting GRIDDEBUG_BASE + 1.
     */
    private final static int GRIDDEBUG_BASE = 100;// 起始Base索引
    /**
     * The finish button enforces this as an upper bound, and openAlbumActivity uses it to compute
     * how many images the album may still return.
     */
    private final static int IMAGE_MAX_COUNT = 6;// 最多可以选择的相片数量

    private BaseTitle title;
    private GridView gview;
    private SeatImageAdapter1 sim_adapter;
    public static final String SEAT_PUB_IMAGES = "seat_pub_images";
    /**
     * initData replaces this with the list from the launching intent. The finish button validates
     * and returns this same reference.
     */
    private ArrayList<String> imgFiles = new ArrayList<>();


    @Override
    public void setICEContentView(Activity context) {
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_seat_img_pubout);
        getLayoutPopupIds().add(R.layout.please_no_net);
        super.setICEContentView(context);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void setContentView() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because initData sets the adapter on the grid that initViews
        // looks up.
        initViews();
        initData();
    }

    private void initViews() {
        title.setInitialization();
        title.getTxtTitle().setText(getString(R.string.add_images));
        title.getBtnFunction().setText(getString(R.string.already_finish));
        title.getBtnFunction().setTextColor(getResources().getColor(R.color.renewal_bg));
        title.getBtnFunction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //验证止能6张图片，图片不能为空
                if(imgFiles.size()>IMAGE_MAX_COUNT){
                    Toast.makeText(PubSeatImgActivity.this, "最多只能选择"+IMAGE_MAX_COUNT+"张图片", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Slot 0 is checked as the property photo and slot 1 as the seat photo, so the
                // list must hold at least two entries. A slot still holding "default_image_url"
                // counts as empty.
                String  propert_path = imgFiles.get(0);
                if(TextUtils.isEmpty(propert_path) ||propert_path.equals("default_image_url")){
                    Toast.makeText(PubSeatImgActivity.this, "产权照片不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String  seat_path = imgFiles.get(1);
                if(TextUtils.isEmpty(seat_path) ||seat_path.equals("default_image_url")){
                    Toast.makeText(PubSeatImgActivity.this, "车位照片不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The list goes back under the same key the caller used to pass it in.
                intent.putStringArrayListExtra(SEAT_PUB_IMAGES,imgFiles);
                setResult(RESULT_OK,intent);
                finish();

            }
        });

        gview = (GridView) findViewById(R.id.gview);
    }


    private void initData() {
        // The caller is expected to supply the list under SEAT_PUB_IMAGES, because the adapter and
        // the finish checks use it directly.
        imgFiles = getIntent().getStringArrayListExtra(SEAT_PUB_IMAGES);
        sim_adapter = new SeatImageAdapter1(imgFiles, this);
        gview.setAdapter(sim_adapter);
        sim_adapter.setmListener(this);
    }


    // 打开相册
    private void openAlbumActivity(int i) {

        Intent intent = new Intent(this, PhotoAlbumActivity.class);
        // Example: with 4 grid items the album may return 6 + 1 - 4 = 3 images. Positions 0 and 1
        // are single fixed slots, so they always ask for exactly one. Tapping position 3 uses
        // request code 100 + 1 + 3 = 104.
        int SelMaxCount = IMAGE_MAX_COUNT + 1 - sim_adapter.getCount();
        intent.putExtra("SelMaxCount", i < 2 ? 1 : SelMaxCount);
        startActivityForResult(intent, GRIDDEBUG_BASE + 1 + i);
    }

    /**
     * Static because the camera result intent carries no path. onActivityResult reads the path and
     * tapped position set here just before the capture starts.
     */
    private static String CAMERAPICPATH = "";
    private static int CAMERAPOS = 0;

    @Override
    public void onImageClick(final int position) {

        // Without the permission this only sends the request (code 6). The source sheet does not
        // open until the user taps a cell again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            String[] perms = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, perms, 6);

        } else {

            // The first sheet item starts a camera capture, and the second opens the album screen
            // for the tapped position.
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder().setTitle(getResources().getString(R.string.pic_source1)).setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem(getResources().getString(R.string.had_photo1), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
                                    // 定义一个Uri指向存储的位置
                                    CAMERAPICPATH = DiscCache.getCacheDirectory(PubSeatImgActivity.this).getAbsolutePath() + '/' + System.currentTimeMillis() + ".jpg";
                                    Uri imageUri = Uri.fromFile(new File(CAMERAPICPATH));
                                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    CAMERAPOS = position;
                                    startActivityForResult(intent1, CODE_CAMERA_REQUEST);
                                }
                            })
                    .addSheetItem(getResources().getString(R.string.take_a_photo1), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    openAlbumActivity(position);
                                }
                            });
            actionSheetDialog.show();

        }

    }

    private static final int CODE_CAMERA_REQUEST = 0xa1;
    public static final String GET_ALBUM_IMAGES = "getalbumimages";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the grid unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == CODE_CAMERA_REQUEST) {
            // Fixed slots 0 and 1 are refreshed at their position. For any other cell, the
            // single-argument overload is called with just the new path.
            if (CAMERAPOS < 2) {
                sim_adapter.refreshGridData(CAMERAPOS, CAMERAPICPATH);
            } else {
                sim_adapter.refreshGridData(CAMERAPICPATH);
            }
        } else {
            if (data != null && data.getExtras() != null) {
                ArrayList<String> images = data.getExtras().getStringArrayList(GET_ALBUM_IMAGES);
                // Example: request code 104 gives 104 - 101 = position 3.
                sim_adapter.refreshGridData(requestCode - (GRIDDEBUG_BASE + 1), images);
            }
        }
    }


    @Override
    public void onEventMainThread(AllEvents event) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 6) {

            // Only a denial shows the dialog offering the app settings page. A grant needs no
            // further action here.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog(this).builder().setCancelable(false).setMsg("请授予应用权限").setPositiveButton("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startAppSettings(PubSeatImgActivity.this);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 开启设置权限界面
     */
    private void startAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens the system detail page for this application.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
