/*
 * Parses one JSON text into a root value, then answers path queries against it by walking objects
 * by key and arrays by index. Every getter goes through getNode, so a missing, null or mistyped
 * step yields null text or a zero number instead of an exception.
 */
package com.ice.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @describe JSON解析：以"/"分隔的路径取值，数字段为数组下标，名称段为对象的键，如 "/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"
 */
public class ICEJson {

	private Object root;

	public ICEJson() {
	}

	/** 解析JSON字符串，解析失败时所有取值为空 */
	public void parsingJson(String json) {
		// Cleared first, so a failed or null parse never leaves the previous document readable.
		root = null;
		if (json == null) {
			return;
		}
		try {
			root = new JSONTokener(json).nextValue();
		} catch (Exception e) {
			root = null;
		}
	}

	/** 按路径取节点，不存在时返回null */
	private Object getNode(String path) {
		Object node = root;
		for (String key : path.split("/")) {
			// Skips the empty segments made by a leading slash or by doubled slashes; a path with
			// no segments returns the root itself.
			if (key.length() == 0) {
				continue;
			}
			if (node instanceof JSONObject) {
				node = ((JSONObject) node).opt(key);
			} else if (node instanceof JSONArray) {
				try {
					node = ((JSONArray) node).opt(Integer.parseInt(key));
				} catch (NumberFormatException e) {
					return null;
				}
			} else {
				return null;
			}
		}
		// JSON null is reported as Java null, so callers see it the same way as a missing key.
		return node == JSONObject.NULL ? null : node;
	}

	/** 取字符串值，对象或数组取其JSON文本，不存在时返回null */
	public String getValue(String path) {
		Object node = getNode(path);
		return node == null ? null : node.toString();
	}

	/** 取整数值，数组取其长度，不存在或不是数字时返回0 */
	public int getValueToInt(String path) {
		Object node = getNode(path);
		if (node instanceof JSONArray) {
			return ((JSONArray) node).length();
		}
		// Non-array nodes go through getValueToDouble and are truncated, so "12.9" gives 12.
		return (int) getValueToDouble(path);
	}

	/** 取浮点值，不存在或不是数字时返回0 */
	public double getValueToDouble(String path) {
		Object node = getNode(path);
		if (node instanceof Number) {
			return ((Number) node).doubleValue();
		}
		try {
			return Double.parseDouble(String.valueOf(node).trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public float getValueToFloat(String path) {
		return (float) getValueToDouble(path);
	}
}
