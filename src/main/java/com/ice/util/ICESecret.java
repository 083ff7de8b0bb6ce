/*
 * Hashes a string's default-charset bytes with MD5 and returns 32 lowercase hex digits, or logs
 * and returns null on failure.
 */
package com.ice.util;

import com.ice.debug.ICELog;

import java.security.MessageDigest;

/**
 * 
 * @describe 应用加密类
 * 
 */
public class ICESecret {
	private static final String TAG = "ICESecret";

	/**
	 * Md5之32位加密
	 * 
	 * @param str
	 *            要加密的字符串
	 * @return 返回加密后的字符串
	 */
	public static String Md5By32(String str) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(str.getBytes());
			byte[] sign = digest.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : sign) {
				// Masking each nibble keeps negative bytes positive and writes two digits per
				// byte, so 0x0A becomes "0a".
				int i = (b >> 4) & 0xf;
				sb.append(Integer.toHexString(i));
				i = b & 0xf;
				sb.append(Integer.toHexString(i));
			}
			return sb.toString();
		} catch (Exception e) {
			ICELog.e(TAG, "获取MD5失败.原因为" + e.getMessage());
		}
		return null;
	}
}
