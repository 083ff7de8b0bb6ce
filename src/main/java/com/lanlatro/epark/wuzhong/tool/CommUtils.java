/*
 * Static helpers shared by the app's screens: building full image URLs and loading them as round
 * avatars, showing toasts, formatting times, durations, distances, plates and phone numbers, and
 * reading package metadata. The image path is the most connected: displayImage sorts its input
 * into web URL, file URI, local path or Base64 data, and for Base64 writes a 60×60 JPEG thumbnail
 * to a per-user file under DiscCache's directory, with the path kept in Cache under "cacheUrl" or
 * "cacheUrlTmp". Most helpers read MyApplication.getContext(), so the application context must
 * already be set.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.io.CircleBitmapDisplayer;
import com.lanlatro.epark.wuzhong.io.DisplayImageOption;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.ice.debug.ICELog;
import com.ice.util.ICEDate;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CommUtils
{
	/**
	 * Broadcast action read by the launcher. Sending EXTRA_SHORTCUT_DUPLICATE as false asks the
	 * launcher not to add a second identical shortcut.
	 */
	private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
	static final String EXTRA_SHORTCUT_DUPLICATE = "duplicate";
	private static final String TAG = CommUtils.class.getSimpleName();

	/**
	 * http开头的url原样返回，否则拼接上固定域名返回
	 *
	 * @param url
	 * @return
	 */
	public static String dealWithImageUrl(String url) {
		// Null or empty input returns null. Anything starting with "http" (https too) is returned
		// unchanged, and a relative path such as "a/b.jpg" gets the fixed storage host prefixed.
		if (!TextUtils.isEmpty(url)) {
			if (!url.startsWith("http")) {
				url = "https://storage.example/" + url;
			}
			return url;
		}
		return null;
	}
	public static DisplayMetrics getScreenInfo(Activity aty)
    {
		// 获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		// Reads the metrics of the activity window's default display, so the activity must already
		// have its window.
		aty.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static void showToast(Context ctx, String msg)
	{
		Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context ctx, int resource)
	{
		Toast.makeText(ctx, resource, Toast.LENGTH_SHORT).show();
	}

	/**
	 * These overloads use the application context, so no Activity is needed. Like any Toast, they
	 * must run on a thread with a Looper.
	 */
	public static void showToast(int resource)
	{
		Toast.makeText(MyApplication.getContext(), resource, Toast.LENGTH_SHORT).show();
	}

    public static void showToast(String msg){
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

	public static void changeIconAndName(Context context, int appName, int appIcon)
	{
		// 创建快捷方式的Intent
		Intent shortcutIntent = new Intent(ACTION_INSTALL_SHORTCUT);
		// 快捷方式的标题
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(appName));
		// 不允许重复创建
		shortcutIntent.putExtra(EXTRA_SHORTCUT_DUPLICATE, false);
		// 快捷方式的动作：启动主界面
		Intent myIntent = new Intent(Intent.ACTION_MAIN);
		myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		System.out.println("packageName---> " + context.getPackageName());
		// The shortcut targets MainActivity by explicit component in this package. Name and icon
		// come from the given resource IDs.
		myIntent.setComponent(new ComponentName(context.getPackageName(), "com.lanlatro.epark.wuzhong.ui.MainActivity"));
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, myIntent);
		// 快捷方式的图标
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource
				.fromContext(context, appIcon));
		// 发送广播
		context.sendBroadcast(shortcutIntent);

	}

	  public static Bitmap drawableToBitamp(Drawable drawable) {
	        // Drawables with no intrinsic size report -1 here, and createBitmap then throws
	        // IllegalArgumentException.
	        int w = drawable.getIntrinsicWidth();
	        int h = drawable.getIntrinsicHeight();
	        Bitmap.Config config =
	                        drawable.getOpacity() != PixelFormat.OPAQUE?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565;
	        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
	        Canvas canvas = new Canvas(bitmap);
	        // This overwrites the drawable's current bounds, which stay at (0,0,w,h) after the
	        // call.
	        drawable.setBounds(0, 0, w, h);
	        drawable.draw(canvas);

	        return bitmap;
	    }

	/**
	 * 获取manifest的UMENG_CHANNEL渠道
	 * 
	 * @return
	 */
	public static String getUMENG_CHANNEL() 
	{
		String channel = null;

		try {
			Context ctx = MyApplication.getContext();
			ApplicationInfo appInfo = ctx.getPackageManager()
					.getApplicationInfo(ctx.getPackageName(),
							PackageManager.GET_META_DATA);
			channel = appInfo.metaData.get("UMENG_CHANNEL").toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Stays null when the package lookup throws NameNotFoundException.
		return channel;
	}

	/**
	 * 获取本app的版本名字
	 * 
	 * @return
	 */
	public static String getAppVersionName() 
	{
		Context ctx = MyApplication.getContext();
		String versionName = "";

		try {
			versionName = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0).versionName;
			if (TextUtils.isEmpty(versionName)) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty version name or any exception during lookup yields "".
		return versionName;
	}

	/**
	 * 智能转换时间戳,X分钟前,X小时前,X天前,M-dd
	 * 
	 * @param time
	 * @return
	 */
	public static String smartTimeDisplay(String time) 
	{

		if (TextUtils.isEmpty(time)) 
		{
			return "";
		}

		ICEDate date = new ICEDate(time, "yyyyMMddHHmmss");
		// The input is parsed as yyyyMMddHHmmss and compared with now in milliseconds. Future
		// times and gaps under one minute both return "".
		long diff = new ICEDate().getTimestamp() - date.getTimestamp();
		String timeStr = "";

		// 传入时间晚于当前时间
		if (diff < 0) {
			ICELog.e(TAG, "smartTimeDisplay time 大于当前时间");
			return timeStr;
		}
		if (diff < 1000 * 60) {
			timeStr = "";
		} else if (diff < 1000 * 60 * 60) {
			// Integer division truncates. For example, a 90-minute gap is 5,400,000 ms, which
			// falls into the hours branch as 5,400,000 / 3,600,000 = 1, giving "1小时前". The 7-day
			// bound 604,800,000 still fits in an int.
			timeStr = diff / (1000 * 60) + "分钟前";
		}  else if (diff < 1000 * 60 * 60 * 24) {
			timeStr = diff / (1000 * 60 * 60) + "小时前";
		}  else if (diff < 1000 * 60 * 60 * 24 * 7) {
			timeStr = diff / (1000 * 60 * 60 * 24) + "天前";
		}else {
			// Gaps of seven days or more show month and day, with the month unpadded.
			timeStr = date.getDateToFormat("M-dd");
		}

		return timeStr;
	}

	/**
	 * 取得车位类型
	 * @param seatType
	 * @return
	 */
	public static String getSeatTypeText( int seatType )
	{
		String strType = null;

		switch ( seatType )
		{
		case 1:
			strType = MyApplication.getContext().getString(R.string.underground_parking);
			break;
		case 2:
			strType = MyApplication.getContext().getString(R.string.ground_parking);
			break;
		case 3:
			strType = MyApplication.getContext().getString(R.string.private_garage);
			break;
		}

		// Any seatType other than 1, 2 or 3 returns null.
		return strType;

	}

    /**
     * 手机号码隐藏中间4位
     * @param mobile
     * @return
     */
    public static String getMobileNO(String mobile){
        if(TextUtils.isEmpty(mobile)){
            return "匿名";
        }
        if(mobile.length()>=11){
            // Keeps the first 3 characters and everything from index 7 on, e.g. "12345678901"
            // becomes "123****8901". Shorter input is returned unchanged.
            return mobile.substring(0,3)+"****"+mobile.substring(7);
        }
        return mobile;
    }

	/**
	 * 取得时长显示 (时长：2天1小时30分钟)
	 * @param t
	 * @return
	 */
	public static Spanned getTimeDisplay( String t )
	{
		return getTimeDisplay(t,null);
	}

	public static Spanned getTimeDisplay( String t, String hightColor )
	{
		return getTimeDisplayWithTips(t,hightColor,"时长：");
	}

	/**
	 * 取得时长显示 (时长：2天1小时30分钟)
	 * @param t
	 * @return
	 */
	public static Spanned getTimeDisplayWithTips( String t, String hightColor,String timeTips )
	{
		int time = 0;

		try
		{
			// The input is a count of minutes. Null or non-numeric input leaves 0, giving
			// "时长：0小时0分钟".
			time = Integer.parseInt( t );
		}
		catch( Exception exc )
		{
			exc.printStackTrace();
		}

		int day = time / 24 / 60;
		int hour = ( time / 60 ) % 24;
		// Example: 3000 minutes gives day = 3000/24/60 = 2, hour = (3000/60) % 24 = 50 % 24 = 2
		// and minute = 0, so the result reads "2天2小时0分钟".
		int minute = time % 60;

		String dayStr,hourStr,minuteStr;

		if (!TextUtils.isEmpty(hightColor))
		{
			// Each number is wrapped in a font tag, and Html.fromHtml later turns the tag into a
			// colour span.
			dayStr = "<font color='"+hightColor+"'>"+day+"</font>";
			hourStr = "<font color='"+hightColor+"'>"+hour+"</font>";
			minuteStr = "<font color='"+hightColor+"'>"+minute+"</font>";
		}
		else
		{
			dayStr = day + "";
			hourStr = hour + "";
			minuteStr = minute + "";
		}

		// timeTips is prefixed unescaped, so it is parsed as HTML too. The day part is only shown
		// when it is non-zero.
		String strHtml = timeTips;
		if(day != 0){
			strHtml += (dayStr + "天" + hourStr + "小时" + minuteStr + "分钟");
		}else{
			strHtml += (hourStr + "小时" + minuteStr + "分钟");
		}

		return Html.fromHtml( strHtml );

	}

	/**
	 * 垂直居中
	 */
	private static class VerticalImageSpan extends ImageSpan {
		public VerticalImageSpan(Context context, int resourceId) {
			super(context, resourceId);
		}

		/**
		 * Returns the drawable's right bound as the span width. When fm is given, it sets
		 * ascent/top to -(drHeight/2 + fontHeight/4) and descent/bottom to drHeight/2 -
		 * fontHeight/4. Example: a 40 px drawable with a 32 px font gives ascent -28 and descent
		 * 12, a 40 px line box.
		 */
		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
			Drawable d = getDrawable();
			Rect rect = d.getBounds();
			if (fm != null) {
				Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
				int fontHeight = fmPaint.bottom - fmPaint.top;
				int drHeight = rect.bottom - rect.top;

				int top = drHeight / 2 - fontHeight / 4;
				int bottom = drHeight / 2 + fontHeight / 4;

				fm.ascent = -bottom;
				fm.top = -bottom;
				fm.bottom = top;
				fm.descent = top;
			}
			return rect.right;
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
			Drawable b = getDrawable();
			canvas.save();
			// Centres the drawable between the line's top and bottom. This uses bounds.bottom as
			// the height, so it assumes the bounds start at 0. The save/restore pair keeps the
			// translation from leaking to later drawing.
			int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
			canvas.translate(x, transY);
			b.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * 隐藏掉车牌的“·”
	 * @param carno
	 */
	public static CharSequence hidePartCarno(String carno)
	{
		if( carno == null || carno.length() < 2 )
		{
			// Null input or input shorter than 2 characters returns null.
			return null;
		}

		Context context = MyApplication.getContext();
		VerticalImageSpan imageSpan = new VerticalImageSpan(context, R.drawable.icon_license_plates_dot);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(carno);
		// Replaces indices 2 up to min(5, length) with "i***", e.g. "AB12345" becomes "ABi***45".
		// For a 2-character input the range is empty, so "i***" is inserted at the end.
		strBuilder.replace(2, Math.min(5, carno.length()), "i***");
		// 用圆点图片替换占位字符"i"
		int start = 2;
		int end = 2 + 1;
		// The span covers only the placeholder "i", which the dot image then draws over.
		strBuilder.setSpan(imageSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

		return strBuilder;
	}

	/**
	 * 过滤掉六分之一空格、"¥"和单引号
	 * @param str
	 * @return
	 */
	public static String filteringText(String str){

		// replaceAll takes a regex, but none of these three patterns contains metacharacters, so
		// each matches literally. The first is U+2006, the six-per-em space. Null input throws
		// NullPointerException.
		String text = str.replaceAll("\u2006", "");
		text = text.replaceAll("¥", "");
		text = text.replaceAll("'", "");

		return text;
	}

	/**
	 * 返回完整图片网络路径
	 * @param url
	 * @return
	 */
	public static String getHttpImage(String url)
	{
		// Only the three listed prefixes pass unchanged. Any other URL, including other http ones,
		// gets the storage host prefixed, and null input throws.
		if(url.startsWith("http://media.example/") || url.startsWith("https://media.example/") || url.startsWith("https://storage.example/"))
		{
			return url;
		}
		return "https://storage.example/" + url;
	}

	// 下面为获取图片方法

	/**
	 * 获取缓存图片路径
	 * @param key
	 * @return
	 */
	public static String getCachePhotoUrl(String key)
    {
        // Returns null when no user is logged in, which displayImage relies on before touching
        // Cache.getUser().
        if(Cache.getUser()==null){
            return null;
        }
        // The timestamp gives each call a new file name such as user<memberId>_<millis>.jpg inside
        // DiscCache's directory, and the path is then passed with the key to Cache.get.
        String path="file://"+ DiscCache.getCacheDirectory(MyApplication.getContext())
                .getAbsolutePath()+ "/"+"user"+Cache.getUser().getMemberId()+"_"+System.currentTimeMillis()+".jpg";
        return (String) Cache.get(key,path);
    }

    public static void removeCachePhotoUrl()
    {
        removeCachePhotoUrl("cacheUrl");
    }

    public static void removeCachePhotoUrlTmp()
    {
        removeCachePhotoUrl("cacheUrlTmp");
    }

    public static void removeCachePhotoUrl(String key)
    {
        Cache.put(key,null);
    }

    public static String getCachePhotoUrl()
    {
        return getCachePhotoUrl("cacheUrl");
    }

    public static String getCachePhotoUrlTmp()
    {
        return getCachePhotoUrl("cacheUrlTmp");
    }

    public static void displayImage(String url, ImageView view)
    {
	    displayImage(url,view, R.drawable.icon_user_avatar_default,"cacheUrl");
    }

	public static void displayImage(String url, ImageView view, int defaultRes,String key)
	{
		// The chain below runs only for non-empty url. An empty url goes to the loader unchanged.
		Log.e(TAG,"jsm displayImage start url = "+url);

		if (!TextUtils.isEmpty(url))
		{
			if(Patterns.WEB_URL.matcher(url).matches())
			{
				Log.e(TAG,"jsm displayImage http = " +url);
			}
			else if(url.startsWith(ImageDownloader.Scheme.FILE.wrap("")))
			{
				// For a file URI, existence is only checked for logging, and the url is used as
				// given.
				if(!Utils.exists(url.substring(ImageDownloader.Scheme.FILE.wrap("").length())))
					Log.e(TAG,"jsm displayImage is not Path = "+url.substring(ImageDownloader.Scheme.FILE.wrap("").length()));
			}
			else if(Utils.exists(url))
			{
				url = ImageDownloader.Scheme.FILE.wrap("")+url;
				Log.e(TAG,"jsm displayImage fileUrl = "+url);
			}
			else
			{
				//base64转换成图片存储在本地
				removeCachePhotoUrl(key);
				String cacheUrl = getCachePhotoUrl(key);
				if(!TextUtils.isEmpty(cacheUrl) && saveExtractThumbnail(Tool.base64ToBitmap(url),cacheUrl.substring(ImageDownloader.Scheme.FILE.wrap("").length())))
				{
					url= cacheUrl;
					// Reaching here means getCachePhotoUrl returned a non-empty path, so
					// Cache.getUser() is non-null. Only the "cacheUrl" key updates the user's
					// photo URL.
					if("cacheUrl".equals(key))Cache.getUser().setPhotoUrl(url);
					Log.e(TAG,"jsm displayImage base64 url = "+url);
				}
				else
				{
					// If decoding or saving fails, the loader is given a null url.
					url = null;
					Log.e(TAG,"jsm displayImage save error url = "+url+" cacheUrl = "+cacheUrl);
				}
			}
		}

		Log.e(TAG,"jsm displayImage end url = "+url);
		Log.e(TAG,"jsm displayImage end path = "+ Utils.getFilePath(url));

		// Every image loaded here is drawn as a circle by CircleBitmapDisplayer.
		DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.icon_user_avatar_default).displayer(new CircleBitmapDisplayer()).build();
		ImageLoader.getInstance().displayImage(url, view,options);
	}

	private static boolean compress(Bitmap bitmap, String url)
	{
		OutputStream os=null;
		boolean isSavedSuccess = false;
		try
		{
			// Opening the stream creates or truncates the file even when the bitmap turns out to
			// be null or recycled. In that case the file stays empty and the method returns false.
			os = new FileOutputStream(new File(url));
			if(bitmap!=null&&!bitmap.isRecycled()) {
				isSavedSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 40, os);
				// The bitmap is recycled after compressing, so callers must not use it again.
				bitmap.recycle();
			}
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (os != null)
					{
						os.flush();
						os.close();
					}
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return isSavedSuccess;
	}

	public static boolean saveExtractThumbnail(Bitmap bitmap, String url)
	{
		return saveExtractThumbnail(bitmap, url, 60, 60);
	}

	public static boolean saveExtractThumbnail(Bitmap bitmap, String url, int width, int height)
	{
		// extractThumbnail centre-crops to width×height and, with OPTIONS_RECYCLE_INPUT, may
		// recycle the source. A null source gives a null thumbnail, which compress reports as
		// false.
		return compress(
				ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT), url);
	}

	/**
	 * 格式化显示距离
	 * @param meter 单位：米
	 * @return
	 */
	public static CharSequence formatDistance( int meter )
	{
		// Negative input is clamped to "0m", and values under 1000 show metres. For example, 1234
		// becomes "1.23km", with the decimal separator taken from the default locale.
		if(meter < 0)
		{
			meter = 0;
			return meter + "m";
		}
		else if(meter < 1000)
		{
			return meter + "m";
		}
		else
		{
			return String.format("%.2fkm", (float)meter / 1000);
		}
	}


	public static boolean isValidPath(String path)
	{
		// Checks only for an http or https prefix, not the rest of the URL.
		return !TextUtils.isEmpty(path) && (path.startsWith("http://") || path.startsWith("https://"));
	}

	public static int getDecimalFormatInteger(String value){

		try {
			if(!TextUtils.isEmpty(value)){
				float money = Float.parseFloat(value);
				// Adding 0.5 and casting truncates toward zero, so "12.5" gives 13 and "12.49"
				// gives 12, while "-1.7" gives -1. Empty or unparseable input gives 0.
				return (int) (money+0.5f);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * view不为空时在view中查找，否则在activity中查找
	 * @param activity
	 * @param view
	 * @param id
	 * @return
	 */
	public static <T extends View> T findViewById(BaseActivity activity,View view,int id){
		// T is inferred from the call site, so a view of another type throws ClassCastException
		// there.
		if( view != null )
		{
			return view.findViewById(id);
		}
		else
		{
			return activity.findViewById(id);
		}
	}

	/**
	 * 是否需要显示当前停车场
	 * @param model
	 * @return
	 */
	public static boolean isParkingDisplay(ParkModel model,int mapType){
		if(model==null){
			return false;
		}

		// For mapType 1, parks with ptype "1" and subtype "4" are hidden. For mapType 2, only
		// ptype "2" with subtype "4" is shown. Any other mapType shows every non-null model, and
		// comparing through String.valueOf tolerates null fields.
		if(mapType==1){//离线地图
			if(String.valueOf(1).equals(model.getPtype()) && String.valueOf(4).equals(model.getSubtype())){
				return false;
			}
		}else if(mapType==2){//街道路
			if(!String.valueOf(2).equals(model.getPtype()) || !String.valueOf(4).equals(model.getSubtype())){
				return false;
			}
		}

		return true;
	}


	/**
	 * 格式化距离 2000 --> 2.00km
	 * @param strDistance
	 * @return
	 */
	public static String formatDistance( String strDistance )
	{
		int distance = 0;

		try
		{
			distance = Integer.parseInt( strDistance );
		}
		catch( Exception exc )
		{
			exc.printStackTrace();
		}

		// Unparseable or null input becomes 0, giving "0m". Negative values stay in the metres
		// branch, e.g. "-5m", unlike the int overload, which clamps them.
		if( distance >= 1000 )
		{
			float value = (float)distance / 1000;
			return String.format("%.2fkm", value);
		}
		else
		{
			return distance + "m";
		}
	}

	public static String getPayFlag( int payFlag )
	{
		String strPayflag = "";

		// Maps 1..7 to fixed code strings. Both 0 and any unknown value give "".
		switch( payFlag )
		{
		case 0:
			strPayflag = "";
			break;
		case 1:
			strPayflag = "1";
			break;
		case 2:
			strPayflag = "8";
			break;
		case 3:
			strPayflag = "9";
			break;
		case 4:
			strPayflag = "5";
			break;
		case 5:
			strPayflag = "11";
			break;
		case 6:
			strPayflag = "12";
			break;
		case 7:
			strPayflag = "20";
			break;
		default:
			break;
		}

		return strPayflag;
	}

	public static String getSeatStatus( int status )
	{
		String s = "";
		// Only status 3 produces text. Every other value, known or not, gives "".
		switch( status )
		{
		case 0:		//已共享
			s = "";
			break;
		case 1:		//未共享
			s = "";
			break;
		case 2:		//共享未出租
			s = "";
			break;
		case 3:		//审核失败
			s = "未通过审核";
			break;
		default:
			break;
		}

		return s;
	}
}
