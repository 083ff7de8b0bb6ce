/*
 * Dialog that collects a report about a parking problem. The fragment tag is both the title and
 * the report kind, and it decides whether a text note is asked for. A camera photo is required:
 * tapping the photo launches the camera, which writes to a timestamped cache file. Only a
 * successful camera result makes that file the accepted photo. Confirm maps the tag to a
 * correction-type code and passes the report fields, plus the model set through setModel, to the
 * OnDismisListener, then dismisses.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.NoParkingBaseModel;
import com.lanlatro.epark.wuzhong.tool.DiscCache;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

@SuppressLint("NewApi")
public class NoParkingFragment extends DialogFragment {

    private View view;

    private TextView tvTitle;
    private TextView mCancelBtn;
    private TextView mSureBtn;
    private EditText mQuestion;

    BaseActivity mActivity;

    private NoParkingBaseModel mModel;

    private static final int CODE_CAMERA_REQUEST = 0;
    /**
     * Accepted photo path, set only in onActivityResult after a successful capture; callBackData
     * refuses to continue while it is empty.
     */
    private String CAMERAPICPATH;
    /**
     * File the camera was asked to write; it becomes the accepted photo only once the camera
     * reports success.
     */
    private String mPendingPicPath;
    private ImageView mPhoto;

    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
    private OnDismisListener mListener;

    public void setmListener(OnDismisListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        this.mActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to come before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        getDialog().getWindow().setBackgroundDrawable(new BitmapDrawable());
        view = inflater.inflate(R.layout.no_parking_question_dialog, container, false);

        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        mCancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        mSureBtn = (TextView) view.findViewById(R.id.sure_btn);
        mQuestion = (EditText) view.findViewById(R.id.no_parking_question);
        mPhoto = (ImageView) view.findViewById(R.id.pubimageunit);
        // The tag passed when the dialog was shown sets the title, the note field's visibility and
        // the code parserTag returns.
        tvTitle.setText(getTag());

        // Three tags show the note field, and one of them also gets its own hint; every other tag
        // hides the field.
        if (getTag().equals("无法停车")) {
            mQuestion.setVisibility(View.VISIBLE);
        } else if (getTag().equals("超时停车取证投诉")) {
            mQuestion.setVisibility(View.VISIBLE);
            mQuestion.setHint("填写超时停车的详情");
        } else if (getTag().equals("其它原因")) {
            mQuestion.setVisibility(View.VISIBLE);
        } else {
            mQuestion.setVisibility(View.GONE);
        }

        initListener();


        return view;
    }

    private void initListener() {
        mCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mSureBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callBackData();
            }
        });

        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromCamera();
            }
        });
    }

    private void callBackData() {
        // A photo is required. The path is set only after the camera reports a successful capture.
        if (TextUtils.isEmpty(CAMERAPICPATH)) {
            Toast.makeText(mActivity, "请先上传相关图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String msg_id = null;
        String park_name = null;
        String park_code = null;
        // The model is optional; without it msg_id, park_name and park_code are sent as null.
        if (mModel != null) {
            msg_id = mModel.getId();
            park_name = mModel.getPark_name();
            park_code = mModel.getPark_code();
        }
        String borrow_id = Cache.getUser().getMemberId();
        String session_id = Cache.getUser().getSession_id();
        String correct_type = parserTag();
        String images = CAMERAPICPATH;
        String parkingNo = null;
        // parkingNo is the typed note when the field is visible, and otherwise the tag text
        // itself.
        if (mQuestion.getVisibility() == View.VISIBLE) {
            parkingNo = mQuestion.getText().toString();
        } else {
            parkingNo = getTag();
        }
        if (mListener != null) {
            // group_id is always null and type is fixed at "20"; the listener is called only when
            // one was set.
            mListener.onDismiss(msg_id, null, borrow_id, session_id, correct_type, images, "20", parkingNo, park_name, park_code, mModel);
        }
        dismiss();
    }

    private void getImageFromCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A timestamped name in the disk cache directory gives each capture a new file, and
        // EXTRA_OUTPUT asks the camera to write the image there.
        mPendingPicPath = DiscCache.getCacheDirectory(getActivity()).getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPendingPicPath)));
        startActivityForResult(i, CODE_CAMERA_REQUEST);
    }

    public void setModel(NoParkingBaseModel mModel) {
        this.mModel = mModel;
    }

    private String parserTag() {
        // Tags not listed keep "0"; two tags map to "4" and two map to "5".
        String correct_type = "0";

        String tag = getTag();
        if (tag.equals("车位被占")) {
            correct_type = "4";
        } else if (tag.equals("未找到此车位")) {
            correct_type = "4";
        } else if (tag.equals("其它原因")) {
            correct_type = "6";
        } else if (tag.equals("超时未离场") || tag.equals("超时停车取证投诉")) {
            correct_type = "5";
        }
        return correct_type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 在此调用设置图片的方法
        if (resultCode != -1) {
            return;
        }
        CAMERAPICPATH = mPendingPicPath;

        ImageLoader.getInstance().displayImage("file://" + CAMERAPICPATH, mPhoto, options);

    }

    /**
     * Receives the report fields when confirm passes the photo check; it is not called when the
     * dialog is cancelled.
     */
    public interface OnDismisListener {
        void onDismiss(String msg_id, String group_id, String borrow_id, String sessionId, String correct_type, String images, String type, String parkingNo, String park_name, String park_code, NoParkingBaseModel mModel);
    }

}
