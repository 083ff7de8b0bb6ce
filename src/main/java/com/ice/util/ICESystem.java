/*
 * Reads device facts through the context from ICEApplication.getContext() and through java.net:
 * the active network type, an IPv4 address, the device id and the screen size, plus a dp-to-pixel
 * conversion. None of these methods keeps state.
 */
package com.ice.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ice.ICEApplication;
import com.ice.debug.ICELog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * @describe 设备信息工具
 */
public class ICESystem {

	/** 网络状态
	 * @return -1 无网络，否则为当前网络的类型（ConnectivityManager.TYPE_*）
	 */
	public static int getNetworkState() {
		ConnectivityManager cm = (ConnectivityManager) ICEApplication.getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, which falls into the same -1
		// branch as a disconnected network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return -1;
		}
		return info.getType();
	}

	/** 本机的IP地址，取第一个非回环的IPv4地址，没有时返回null */
	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				for (Enumeration<InetAddress> ad = en.nextElement().getInetAddresses(); ad.hasMoreElements();) {
					InetAddress address = ad.nextElement();
					// A 4-byte raw address marks IPv4, so IPv6 addresses are passed over; the
					// first match in enumeration order wins.
					if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			ICELog.e("ICESystem", "获取IP地址失败");
		}
		return null;
	}

	/** 设备号，无权限或无法获取时返回空字符串 */
	@SuppressWarnings("deprecation")
	public static String getImei() {
		try {
			TelephonyManager tm = (TelephonyManager) ICEApplication.getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	/** 屏幕在给定方向下的宽(x)和高(y)
	 * @param orientation Configuration.ORIENTATION_*
	 */
	public static Point getScreenOrientation(int orientation) {
		DisplayMetrics dm = ICEApplication.getContext().getResources().getDisplayMetrics();
		// widthPixels and heightPixels follow the current rotation, so sorting them gives the same
		// answer however the device is held: a 1080x1920 screen yields (1920, 1080) for landscape
		// and (1080, 1920) for any other value.
		int small = Math.min(dm.widthPixels, dm.heightPixels);
		int large = Math.max(dm.widthPixels, dm.heightPixels);
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return new Point(large, small);
		}
		return new Point(small, large);
	}

	/** dp 转 px */
	public static int onLengthDpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: at density 3, 10.2dp is 30.6 and
		// becomes 31.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics()) + 0.5f);
	}
}
