/*
 * Shows a bottom sheet with four share targets and sends a web page link, with title, description
 * and thumbnail, to WeChat chat, WeChat timeline, QQ or Qzone. showShareDialog must run first,
 * because it stores the context and share fields, builds the dialog, and creates the WeChat and
 * Tencent handles that the share methods use. onClick routes each tap by view id, then dismisses
 * and drops the dialog, so every showing builds a fresh one. WeChat sharing fetches its thumbnail
 * on a new thread, while QQ and Qzone go straight to the Tencent SDK and report results through
 * qZoneShareListener.
 */
package com.lanlatro.epark.wuzhong.function.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;

public class ShareFunction implements View.OnClickListener{
	public static final String WX_APPID = "YOUR_WX_APP_ID";
	public static final String WX_APPSECRET = "YOUR_WX_APP_SECRET";
	public static final String QQ_APPID = "YOUR_QQ_APP_ID";
	public static final String QQ_APPKEY = "YOUR_QQ_APP_KEY";
	private static final String TAG = "ShareFunction";
	
	/**
	 * Lazily created by getInstance. The share fields below are overwritten on every
	 * showShareDialog call, so they always hold the most recent request.
	 */
	private static ShareFunction instance;
	private IWXAPI wxManager;
	private Tencent qqManager;
	private Dialog dialog;
	private Context context;
	private String shareTitle;
	private String shareWebUrl;
	private String shareImageUrl;
	private String content;
	
	public static ShareFunction getInstance() {
		if (instance == null) {
			// Double-checked creation: the outer test skips the lock once the instance exists, and
			// the inner test stops two threads that both passed the outer test from creating two
			// instances.
			synchronized (ShareFunction.class) {
				if (instance == null)
					instance = new ShareFunction();
			}
		}
		return instance;
	}
	
	public void showShareDialog(Context context,String title,String url,String imageUrl,String content) {
		this.context  = context;
		// dialogBuild reads this.context, so the context must be assigned before this call.
		dialogBuild();
		wxManager = WXAPIFactory.createWXAPI(context, WX_APPID);
		boolean isSuccess = wxManager.registerApp(WX_APPID);
		Log.d(TAG, "isSuccess=: "+isSuccess);
		qqManager = Tencent.createInstance(QQ_APPID, context.getApplicationContext());
		
		shareTitle = title;
		shareWebUrl= url;
		shareImageUrl = imageUrl;
		this.content = content;
		
		dialog.show();
	}
	
	private void dialogBuild() {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metricsD = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metricsD);
		
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
		// Setting the screen width as the minimum width makes the sheet span the full display.
		contentView.setMinimumWidth(metricsD.widthPixels);
		
		initListeners(contentView);
		
		dialog = new Dialog(context,R.style.ActionSheetDialogStyle);
		dialog.setContentView(contentView);
		Window win = dialog.getWindow();
		// Bottom-left gravity with zero x and y offsets pins the dialog flush to the bottom edge.
		win.setGravity(Gravity.BOTTOM|Gravity.LEFT);
		WindowManager.LayoutParams lpW = win.getAttributes();
		lpW.x = 0;
		lpW.y = 0;
		win.setAttributes(lpW);
	}
	
	private void initListeners(View contener) {
		ImageView shareWechat = (ImageView) contener.findViewById(R.id.ivShareWechat);
		ImageView shareWxcircle = (ImageView) contener.findViewById(R.id.ivShareWxcircle);
		ImageView shareQQ = (ImageView) contener.findViewById(R.id.ivShareQQ);
		ImageView shareQzone = (ImageView) contener.findViewById(R.id.ivShareQzone);
		
		// All four icons share this object as listener, and onClick tells them apart by view id.
		shareWechat.setOnClickListener(this);
		shareWxcircle.setOnClickListener(this);
		shareQQ.setOnClickListener(this);
		shareQzone.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivShareWechat:
			shareToWX(shareTitle, shareWebUrl, shareImageUrl, false);
			break;
		case R.id.ivShareWxcircle:
			shareToWX(shareTitle, shareWebUrl, shareImageUrl, true);
			break;
		case R.id.ivShareQQ:
			shareToQQ(shareTitle, shareWebUrl, shareImageUrl);
			break;
		case R.id.ivShareQzone:
			shareToQzone(shareTitle, shareWebUrl, shareImageUrl);
			break;

		default:
			break;
		}
		// Runs after any tap, including unmatched ids. The null check covers a second tap arriving
		// after the dialog has already been dismissed and cleared.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	
	/**
	 * Meant to be called from the host activity's onDestroy. It does nothing if showShareDialog
	 * never ran, because qqManager is then still null.
	 */
	public void onDestroy() {
		if (qqManager != null) {
			qqManager.releaseResource();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private void shareToWX(final String title,final String url,final String imageUrl,final boolean toWXSceneTimeline) {
		// Runs on a new thread because opening the image URL is network I/O, which Android rejects
		// on the main thread.
		new Thread(new Runnable() {
			public void run() {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = url;
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = title;
				msg.description = content;
				try {
					// Any exception falls to the app logo, for example a malformed or null URL, a
					// failed download, or a decode that yields null so that scaling throws. On
					// success the original is recycled once scaled, and the 120x120 copy is
					// recycled inside bmpToByteArray.
					URL imgUrl = new URL(imageUrl);
					Bitmap mThumb = BitmapFactory.decodeStream(imgUrl.openStream());
					Bitmap thumb = Bitmap.createScaledBitmap(mThumb, 120, 120, true);
					mThumb.recycle();
					msg.thumbData = bmpToByteArray(thumb, true);
				} catch (Exception e) {
					// The fallback logo is passed at its resource size, without the 120x120
					// scaling.
					Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo);
					msg.thumbData = bmpToByteArray(thumb, true);
				}
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// Tags the request as "webpage" plus the current millis; for example, millis 12345
				// gives "webpage12345".
				req.transaction = buildTransaction("webpage");
				req.message = msg;
				// true posts to the WeChat timeline; false sends to a single chat session.
				if (toWXSceneTimeline) {
					req.scene = SendMessageToWX.Req.WXSceneTimeline;
				} else {
					req.scene = SendMessageToWX.Req.WXSceneSession;
				}
				// The sendReq result is only logged, and the user is not told about it.
				boolean isSend = wxManager.sendReq(req);
				Log.d(TAG, "isSend=: "+isSend);
			}
		}).start();
		
	}

	private String buildTransaction(final String type) {
		// A null type yields the bare millis string; any other type is used as a prefix.
		return ((type == null) ? String.valueOf(System.currentTimeMillis()) : type
				+ System.currentTimeMillis());
	}

	/**
	 * Compresses to PNG, a lossless format, so the quality value 100 has no effect. With
	 * needRecycle true, the caller must not touch bmp afterwards. Closing a ByteArrayOutputStream
	 * has no effect, but the catch keeps the compiler's checked-exception rule satisfied.
	 */
	private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}
		
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	private void shareToQQ(String title,String url,String imageUrl) {
		final Bundle params = new Bundle();
		// req_type is sent as 1, the same value shareToQzone uses.
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("targetUrl", url);
		params.putString("imageUrl", imageUrl);
		// The cast requires the stored context to be an Activity. Results reach the same listener
		// that Qzone uses.
		qqManager.shareToQQ((Activity) context, params, qZoneShareListener);
	}
	
	private void shareToQzone(String title,String url,String imageUrl) {
		// Skips the share when the activity is already finishing.
		if (context == null || ((Activity) context).isFinishing()) {
			Toast.makeText(context, "Activity isFinishing ",Toast.LENGTH_LONG).show();
			return;
		}
		
		final Bundle params = new Bundle();
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("targetUrl",  url);
		Log.d(TAG, "jsm shareToQzone shareImageUrl = "+ imageUrl);
		// Qzone takes the image under "imageUrl" as a list, so the single URL is wrapped in a
		// one-entry list, whereas QQ gets a plain string under the same key.
		ArrayList<String> imageUrls = new ArrayList<String>(); 
		imageUrls.add(imageUrl);
		params.putStringArrayList("imageUrl", imageUrls);
		qqManager.shareToQzone((Activity) context, params, qZoneShareListener);
	}
	
	
	/**
	 * Shared by both QQ and Qzone sharing. Each callback shows a long Toast on whatever context
	 * the last showShareDialog stored.
	 */
	IUiListener qZoneShareListener = new IUiListener() {
		
		@Override
		public void onCancel() {
			Toast.makeText(context, "onCancel:test ",Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(UiError e) {
			Toast.makeText(context, "onError: " + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail,Toast.LENGTH_LONG).show();;
		}

		@Override
		public void onComplete(Object response) {
			Toast.makeText(context, "onComplete: " + response.toString(),Toast.LENGTH_LONG).show();;
		}
	};
}
