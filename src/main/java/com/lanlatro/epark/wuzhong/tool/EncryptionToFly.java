/*
 * Byte-level encoding helpers: Base64 with Android's default flags, and AES/CBC with zero-filled
 * padding whose key and IV both come from a token hash.
 */
package com.lanlatro.epark.wuzhong.tool;

import com.ice.debug.ICELog;
import com.ice.util.ICESecret;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionToFly {

	private static final String TAG = "EncryptionToFly";

	public EncryptionToFly() {
	}

	/**
	 * Base64 编码
	 * 
	 * @param b
	 * @return byte[]
	 */
	public static byte[] Base64Encryptor(byte[] b) {

		// Flag 0 is Base64.DEFAULT, which inserts line breaks in long output.
		return android.util.Base64.encode(b, 0);
	}

	/**
	 * aes加密
	 * 
	 * @param bytes
	 * @param token
	 * @return
	 */
	public static byte[] AesEncryptor(byte[] bytes, String token) {

		// 密钥

		byte[] miyao = ICESecret.Md5By32(token).toUpperCase(Locale.getDefault())
				.substring(8, 24).getBytes();
		// Key and IV are the same 16 characters (indices 8 to 23) of the upper-cased Md5By32
		// string, giving AES-128. This runs outside the try, so a hash string shorter than 24
		// characters throws to the caller.
		byte[] ivByte = ICESecret
				.Md5By32(token).toUpperCase(Locale.getDefault()).substring(8, 24)
				.getBytes();

		IvParameterSpec iv = new IvParameterSpec(ivByte);
		SecretKeySpec skeySpec = new SecretKeySpec(miyao, "AES");

		try {

			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

			// NoPadding 需要手动将数据补齐为块大小的整数倍

			int blockSize = cipher.getBlockSize();// 获取加密块算法块的大小，如aes
													// 为16字节

			int plaintextLength = bytes.length;

			if (plaintextLength % blockSize != 0) {

				// Rounds up to the next block multiple. For example, 20 bytes become 32, with 12
				// trailing zero bytes left by the fresh array. Exact multiples and empty input
				// keep their length.
				plaintextLength = plaintextLength
						+ (blockSize - (plaintextLength % blockSize));

			}

			byte[] realbyte = new byte[plaintextLength];

			System.arraycopy(bytes, 0, realbyte, 0, bytes.length);

			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);// 使用CBC模式，需要一个向量iv

			byte[] encrypted = cipher.doFinal(realbyte);

			return encrypted;

		} catch (Exception e) {

			ICELog.e(TAG, "Aes加密失败.原因为" + e.getMessage());
			e.printStackTrace();

		}

		// Any cipher failure is logged and yields null, so callers must check the result.
		return null;

	}

}
