/*
 * Converts a string of binary digits to uppercase hexadecimal text.
 */
package com.ice.util;

/**
 * @describe 字节、进制转换工具
 */
public class ICEByteUtil {

	/** 二进制字符串转十六进制字符串，每4位一个十六进制字符，如 "01101111" 转为 "6F"
	 * @param bits 由0和1组成的字符串，长度为4的倍数
	 */
	public static String string2ToString16(String bits) {
		StringBuilder sb = new StringBuilder();
		// Only whole 4-character groups are read, so "101000" gives "A"; any character other than
		// 0 or 1 makes parseInt throw.
		for (int i = 0; i + 4 <= bits.length(); i += 4) {
			sb.append(Integer.toHexString(Integer.parseInt(bits.substring(i, i + 4), 2)).toUpperCase());
		}
		return sb.toString();
	}
}
