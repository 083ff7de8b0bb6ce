package com.ice.util;

import com.ice.debug.ICELog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * @describe 压缩和解压缩
 */
public class ICEZipUtil {
	/**
	 * gzip压缩
	 * @param str 要压缩的字符
	 * @param encoding 压缩后字符的编码
	 * @return 返回压缩后的字符
	 * @throws IOException
	 */
	public static String compression(String str, String encoding)
			throws IOException {
		if (null == str || str.length() == 0) {
			return str;
		}

		// Compressed bytes are held in a String. ISO-8859-1 maps each byte 0-255 to one char, so
		// decompression with the same charset gets the bytes back unchanged.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		// The input is encoded with the platform default charset, so decompression must run on a
		// platform with the same default.
		gzip.write(str.getBytes());
		// Close must run before toString so that the gzip trailer is written to out.
		gzip.close();

		return out.toString(encoding);
	}

	/**
	 * 压缩
	 * @param str 要压缩的字符
	 * @return 压缩后的字符
	 * @throws IOException
	 */
	public static String compression(String str) throws IOException {
		return compression(str, "ISO-8859-1");
	}

	/**
	 * 解压缩
	 * @param str 要解压缩的字符
	 * @param encoding 要解压缩的编码
	 * @return 解压后的字符
	 * @throws IOException
	 */
	public static String decompression(String str, String encoding)
			throws IOException {
		// Null or empty input is returned as is, without being treated as gzip data.
		if (null == str || str.length() == 0) {
			return str;
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ICELog.e("as", "1111111111111");
		ICELog.e("as", "222222222222");
		// 压缩数据以encoding编码保存在字符串中，需按同一编码还原字节
		ByteArrayInputStream in = new ByteArrayInputStream(
				encoding == null ? str.getBytes() : str.getBytes(encoding));
		ICELog.e("as", "3333333333");
		GZIPInputStream gunzip = new GZIPInputStream(in);
		ICELog.e("as", "4444444444");
		byte[] buffer = new byte[256];
		ICELog.e("as", "5555555555");
		int n;
		// Throws IOException if the bytes are not valid gzip data, for example when a different
		// charset was used to compress.
		while ((n = gunzip.read(buffer)) >= 0) {
			ICELog.e("as", "66666666666");
			out.write(buffer, 0, n);
		}
		ICELog.e("as", "777777777777");
		// toString()使用平台默认编码，也可以显式的指定如toString("GBK")
		return out.toString();
	}

	/**
	 * 解压缩
	 * @param str 要解压缩的字符
	 * @return 解压后的字符
	 * @throws IOException
	 */
	public static String decompression(String str) throws IOException {
		return decompression(str, "ISO-8859-1");

	}
}
