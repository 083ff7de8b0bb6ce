/*
 * Multi-select picker over the device's MediaStore images. initData asks for the read permission
 * that fits the SDK level and loads only once it is granted, either at once or in
 * onRequestPermissionsResult. loadImages fills the adapter with file paths. A grid tap toggles
 * that path in mSelected, up to mMaxCount, then redraws so each cell's CheckBox matches mSelected.
 * The done button returns mSelected as the result and refuses an empty selection.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 相册：列出手机里的图片，最多选 SelMaxCount 张，完成后以 getalbumimages（本地路径列表）返回
 */
public class PhotoAlbumActivity extends BaseActivity {

    private static final String SEL_MAX_COUNT = "SelMaxCount";
    private static final String GET_ALBUM_IMAGES = "getalbumimages";
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 7;

    private BaseTitle mTitle;
    private TextView mDoneBtn;
    private AlbumAdapter mAdapter;
    private int mMaxCount;
    private final ArrayList<String> mSelected = new ArrayList<String>();

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_photo_album);
        // Kept at least 1, so a missing extra, 0 or a negative count all become 1.
        mMaxCount = Math.max(1, getIntent().getIntExtra(SEL_MAX_COUNT, 1));
    }

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("相册");
        mDoneBtn = (TextView) findViewById(R.id.album_done);
        GridView grid = (GridView) findViewById(R.id.album_grid);
        mAdapter = new AlbumAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) mAdapter.getItem(position);
                // Paths compare by string equality, so tapping a selected cell always deselects
                // it, even at the limit.
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() >= mMaxCount) {
                    Toast.makeText(PhotoAlbumActivity.this, "最多选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    mSelected.add(path);
                }
                // A full redraw is needed because each cell's CheckBox is set from mSelected in
                // obtainView.
                mAdapter.notifyDataSetChanged();
                updateDoneBtn();
            }
        });
        mDoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelected.isEmpty()) {
                    Toast.makeText(PhotoAlbumActivity.this, "请先选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                // The list field itself goes into the result, and the screen closes right after.
                data.putStringArrayListExtra(GET_ALBUM_IMAGES, mSelected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        updateDoneBtn();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // From API 33 reading images needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because one permission was requested; an empty result
        // array, as from a cancelled request, falls to the toast.
        if (requestCode == REQUEST_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else if (requestCode == REQUEST_PERMISSION) {
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
    }

    /** 按修改时间从新到旧列出图片 */
    private void loadImages() {
        ArrayList<String> paths = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // Only the DATA column, the file path, is fetched.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            // A null cursor gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (Exception e) {
            // A failed query is only logged, and any paths already read are still shown.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs even when the list is empty, so the grid always shows the latest query.
        mAdapter.setDatas(paths);
        if (paths.isEmpty()) {
            Toast.makeText(this, "相册中没有图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateDoneBtn() {
        // For example, two picked out of five reads 完成(2/5).
        mDoneBtn.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
    }

    private class AlbumAdapter extends SuperBaseAdapter<String> {

        @Override
        protected View obtainView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled cells are reused; the image and the checkbox are both set again below,
                // so stale state does not carry over.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_album_item, parent, false);
            }
            String path = (String) getItem(position);
            ImageLoader.getInstance().displayImage("file://" + path, (ImageView) convertView.findViewById(R.id.album_img), options);
            ((CheckBox) convertView.findViewById(R.id.album_check)).setChecked(mSelected.contains(path));
            return convertView;
        }
    }
}
