/*
 * Runs a profile-image pick flow. The camera or the gallery is launched for a result, and the
 * returned image is passed to a system crop activity. The cropped JPEG is then moved to a
 * time-stamped cache file and reported to the listener. The host activity must forward its
 * onActivityResult calls to onActivityResult, and its handler's messages to UIhandleMessage,
 * because the crop is launched through a delayed Handler message. imageUri, uritempFile and
 * onCameraListener are set by earlier steps and read by later ones.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.io.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileNotFoundException;

public class ChoseHeadImageFromCamera {
	private BaseActivity activity;
	private String imageUrl;
	private static final String TAG = ChoseHeadImageFromCamera.class.getName();
	private View  view;
	private DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.phone)
			.build();
	private Handler mHandler;
	private Uri imageUri;
	private String icon_imageUrl;
	private Uri uritempFile;


	private OnCameraListener onCameraListener;

	/**
	 * These request codes tell onActivityResult which of the three launched activities returned;
	 * CODE_DELAY_ACTION only tags the handler message.
	 */
	private static final int CODE_GALLERY_REQUEST = 0xa0;
	private static final int CODE_CAMERA_REQUEST = 0xa1;
	private static final int CODE_CROP_REQUEST = 0xa2;
	private static final int CODE_DELAY_ACTION = 0xa3;

	public ChoseHeadImageFromCamera(BaseActivity context, Handler mHandler) {
		this.activity = context;
		this.mHandler = mHandler;
	}

	public interface OnCameraListener {
		void onImageFromCamera(String path);
	}

	public void choseHeadImageFromCamera(View view,OnCameraListener onCameraListener){
		this.onCameraListener = onCameraListener;
		this.view = view;
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		 // The name is the current time in milliseconds, so each capture gets a new path; imageUri
		 // keeps it so onActivityResult can crop it when the camera returns no data URI.
		 imageUri = Uri.parse("file://"
				+ DiscCache.getCacheDirectory(activity).getAbsolutePath() + "/"+System.currentTimeMillis() +".jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		 activity.startActivityForResult(intent, CODE_CAMERA_REQUEST);
	}

	public void choseHeadImageFromGallery(View view, OnCameraListener onCameraListener){
		this.onCameraListener = onCameraListener;
		this.view = view;
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, CODE_GALLERY_REQUEST);
	}

	private void cropRawPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 30);
		intent.putExtra("aspectY", 30);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("scale", true);

		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 输出图片格式
		// Every crop writes to the same small.jpg, which is renamed once the crop succeeds, so
		// each new crop overwrites it.
		uritempFile = Uri.parse("file://"
				+ DiscCache.getCacheDirectory(activity).getAbsolutePath() + "/small.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);

		// start the crop activity after a short delay via the handler
		Message msg = Message.obtain();
		msg.what = CODE_DELAY_ACTION;
		msg.obj = intent;
		// Nothing starts the crop unless the handler's handleMessage passes this message on to
		// UIhandleMessage.
		mHandler.sendMessageDelayed(msg, 100);
	}

	public void UIhandleMessage(Message msg){
		switch (msg.what){
			case CODE_DELAY_ACTION:
				Intent intent = (Intent) msg.obj;
				activity.startActivityForResult(intent, CODE_CROP_REQUEST);
				break;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if(imageUri != null && requestCode == CODE_CROP_REQUEST){
			Log.d(TAG, "jsm imageUri = " + imageUri.toString().substring("file://".length()));
			File file = new File(imageUri.toString().substring("file://".length()));
			if(file.exists()){
				file.delete();
			}
		}
		if (resultCode != activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case CODE_GALLERY_REQUEST:
				if (data == null) {
					return;
				}
				cropRawPhoto(data.getData());
				break;
			case CODE_CAMERA_REQUEST:
				// Use the returned data URI when there is one; otherwise the capture was written
				// to imageUri through EXTRA_OUTPUT.
				if(data != null && data.getData() != null)
				{
					cropRawPhoto(data.getData());
				}
				else
				{
					cropRawPhoto(imageUri);
				}

				break;
			case CODE_CROP_REQUEST:
				if (data == null) {
					return;
				}
				Bitmap photo = null;
				try {
					// The decoded bitmap is only null-checked, so this step just confirms that the
					// crop output is a readable image.
					photo = BitmapFactory.decodeStream(activity
							.getContentResolver().openInputStream(uritempFile));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				if (photo == null) {
					return;
				}
				 long current = System.currentTimeMillis();
				 // The path is built from the current time, so for example 1700000000000.jpg in
				 // the cache directory; the cropped file is moved to it.
				 File target = new File(DiscCache.getCacheDirectory(activity).getAbsolutePath(), current + ".jpg");
				 // If the rename fails, the flow ends without calling the listener, and imageUrl
				 // keeps its earlier value.
				 if (!new File(uritempFile.getPath()).renameTo(target)) {
					 return;
				 }
				 imageUrl = "file://" + target.getAbsolutePath();
				// icon_imageUrl is derived from the new imageUrl and stays in step with it.
				icon_imageUrl = Utils.getIcon(imageUrl);
				if (onCameraListener != null) {
					onCameraListener.onImageFromCamera(imageUrl);
				}
				break;
			default:
				break;
		}
	}

	public String getImageUrl(){
		return imageUrl;
	}
	public String getIcon_imageUrl() {
		return icon_imageUrl;
	}



}
