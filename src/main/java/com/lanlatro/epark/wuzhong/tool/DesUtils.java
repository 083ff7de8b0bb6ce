/*
 * DES helpers in two incompatible styles. An instance whose constructor prepares "DES" ciphers
 * (the provider's default mode and padding) from getKey's 8-byte key, then hex-encodes the
 * ciphertext. Static encode/decode use DES/CBC/PKCS5Padding with a DESKeySpec from the same
 * constant and a fixed IV, with encode emitting Base64 without line breaks. Ciphertext from one
 * style cannot be read by the other.
 */
package com.lanlatro.epark.wuzhong.tool;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtils {

	public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";
	private static final String DES_KEY = "CHANGEME";


	public DesUtils()
	{
		try
		{
			Key key = getKey(DES_KEY.getBytes());
			encryptCipher = Cipher.getInstance("DES");
			encryptCipher.init(Cipher.ENCRYPT_MODE, key);
			decryptCipher = Cipher.getInstance("DES");
			decryptCipher.init(Cipher.DECRYPT_MODE, key);
		} catch (Exception e)
		{
			// A failure here is only printed, leaving the ciphers null, so later encrypt/decrypt
			// calls throw NullPointerException.
			e.printStackTrace();
		}
	}

	/**
	 * These initializers run before the constructor body, so the ciphers it assigns are not reset
	 * to null.
	 */
	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;

	// DES算法密钥
	private static String strDefaultKey = "CHANGEME";

	/**
	 * 加密字节数组
	 * 
	 * @param arrB
	 *            需加密的字节数组
	 * @return 加密后的字节数组
	 * @throws Exception
	 */
	public byte[] encrypt(byte[] arrB) throws Exception
	{
		return encryptCipher.doFinal(arrB);
	}

	/**
	 * 加密字符串
	 * 
	 * @param strIn
	 *            需加密的字符串
	 * @return 加密后的字符串
	 * @throws Exception
	 */
	public String encrypt(String strIn) throws Exception
	{
		// getBytes here, like new String in decrypt, uses the platform default charset, so both
		// sides must share it.
		return byteArr2HexStr(encrypt(strIn.getBytes()));
	}

	/**
	 * 解密字节数组
	 * 
	 * @param arrB
	 *            需解密的字节数组
	 * @return 解密后的字节数组
	 * @throws Exception
	 */
	public byte[] decrypt(byte[] arrB) throws Exception
	{
		return decryptCipher.doFinal(arrB);
	}

	/**
	 * 解密字符串
	 * 
	 * @param strIn
	 *            需解密的字符串
	 * @return 解密后的字符串
	 * @throws Exception
	 */
	public String decrypt(String strIn) throws Exception
	{
		return new String(decrypt(hexStr2ByteArr(strIn)));
	}

	/**
	 * 从指定字符串生成密钥，密钥所需的字节数组长度为8位 不足8位时后面补0，超出8位只取前8位
	 * 
	 * @param arrBTmp
	 *            构成该字符串的字节数组
	 * @return 生成的密钥
	 * @throws java.lang.Exception
	 */
	private Key getKey(byte[] arrBTmp) throws Exception
	{
		// 创建一个空的8位字节数组（默认值为0）
		byte[] arrB = new byte[8];

		// 将原始字节数组转换为8位
		for (int i = 0; i < arrBTmp.length && i < arrB.length; i++)
		{
			// Copies at most 8 bytes. A 5-byte input leaves the last 3 key bytes as 0, and bytes
			// beyond the eighth are ignored.
			arrB[i] = arrBTmp[i];
		}

		// 生成密钥
		Key key = new SecretKeySpec(arrB, "DES");

		return key;
	}

	/**
	 * 将字节数组转换成16进制字符串
	 * 
	 * @param bytes
	 * @return
	 * @throws Exception
	 */
	public static String byteArr2HexStr(byte[] bytes) throws Exception
	{
		int iLen = bytes.length;
		StringBuffer sb = new StringBuffer(iLen * 2);
		for (int i = 0; i < iLen; i++)
		{
			// Bytes are signed, so negatives are shifted into 0..255. For example, -1 becomes 255
			// and gives "ff", while 10 is padded to "0a".
			int intTmp = bytes[i];

			while (intTmp < 0)
			{
				intTmp = intTmp + 256;
			}
			if (intTmp < 16)
			{
				sb.append("0");
			}
			sb.append(Integer.toString(intTmp, 16));
		}
		return sb.toString();
	}

	/**
	 * 将16进制字符串转换为字节数组
	 * 
	 * @param strIn
	 * @return
	 * @throws Exception
	 */
	public static byte[] hexStr2ByteArr(String strIn) throws Exception
	{
		byte[] arrB = strIn.getBytes();
		int iLen = arrB.length;

		// 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
		byte[] arrOut = new byte[iLen / 2];
		for (int i = 0; i < iLen; i = i + 2)
		{
			String strTmp = new String(arrB, i, 2);
			// Each pair of hex digits becomes one byte, e.g. "0aff" gives {10, -1}. An odd-length
			// string throws IndexOutOfBoundsException on its last pair.
			arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
		}
		return arrOut;
	}

	/**
	 * @param data
	 *            需要加密的字符串
	 * @param key
	 *            密钥(必须是8位)
	 * @return 加密之后的内容
	 * @throws Exception
	 */
	public static String encode(String data, String key) throws Exception
	{
		return encode(data, key);
	}

	/**
	 * 加密算法
	 * 
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static String encode(byte[] data) throws Exception
	{
		try
		{
			// 从原始密钥数据创建DESKeySpec对象
			DESKeySpec dks = new DESKeySpec(DES_KEY.getBytes());
			// 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			// DESKeySpec uses the first 8 bytes of the constant and throws InvalidKeyException if
			// it has fewer.
			SecretKey key = keyFactory.generateSecret(dks);
			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			// 用密钥初始化Cipher对象
			IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
			// The same IV is used on every call, so decode must use that IV for encode's output.
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			// 正式执行加密操作
			byte[] bt = cipher.doFinal(data);

			return android.util.Base64.encodeToString(bt, android.util.Base64.NO_WRAP);
		} catch (Exception e)
		{
			// Any failure is rewrapped, so callers see only a generic Exception whose cause is the
			// original.
			throw new Exception(e);
		}
	}

	/**
	 * 解密算法
	 * 
	 * @param src
	 * @return
	 * @throws Exception
	 */
	private static byte[] decode(byte[] src) throws Exception
	{
		try
		{
			// 从原始密钥数据创建DESKeySpec对象
			DESKeySpec dks = new DESKeySpec(DES_KEY.getBytes());
			// 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(dks);
			// Cipher对象实际完成解密操作
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			// 用密钥初始化Cipher对象
			IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
			// Expects the raw ciphertext bytes, so Base64 from encode must be decoded before being
			// passed in.
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			// 正式执行解密操作
			return cipher.doFinal(src);
		} catch (Exception e)
		{
			throw new Exception(e);
		}

	}
}
