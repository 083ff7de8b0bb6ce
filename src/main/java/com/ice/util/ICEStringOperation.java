package com.ice.util;

/**
 * 
 * @describe 字符窜运算
 * 
 */
public class ICEStringOperation {
	/**
	 * 获取fromIndex后的指定字符窜之间的字符窜 如：a1a2a2a3a4中的（a,a)其结果为1 如：a1a2a2a3a4中的（2,a,a)其结果为2
	 * 
	 * @param strSource
	 *            处理的字符窜
	 * @param start
	 *            开始符号
	 * @param end
	 *            结束符号
	 * @return 返回两个符号间的字符窜
	 */
	public static String GetMiddleString(String strSource, String start,
			String end) {
		return GetMiddleString(strSource, 0, start, end);
	}

	/**
	 * 
	 * 获取fromIndex后的指定字符窜之间的字符窜 如：a1a2a2a3a4中的（a,a)其结果为1 如：a1a2a2a3a4中的（2,a,a)其结果为2
	 * 
	 * @param strSource
	 *            处理的字符窜
	 * @param fromIndex
	 *            开始位置
	 * @param start
	 *            开始符号
	 * @param end
	 *            结束符号
	 * @return 返回两个符号间的字符窜
	 */
	public static String GetMiddleString(String strSource, int fromIndex,
			String start, String end) {

		String strResult = "";

		// Returns "" when start or end is not found.
		fromIndex = strSource.indexOf(start, fromIndex);
		if (fromIndex >= 0) {

			int valueStart = fromIndex + start.length();

			// The search for end starts right after start, so an end marker directly after
			// start yields "". For "a1a2" with ("a","a"), start ends at 1, the search begins at 1
			// and finds 2, giving "1".
			int valueEnd = strSource.indexOf(end, valueStart);

			if (valueEnd >= 0) {

				strResult = strSource.substring(valueStart, valueEnd);

			}

		}

		return strResult;

	}
}
