/*
 * Pairs a parameter name with a value of any type, which can be read back raw or as text.
 */
package com.ice.model;

/**
 * @describe 请求参数：名称和值
 */
public class ICEParameterModel {

	private String name;
	private Object value;

	public ICEParameterModel(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public ICEParameterModel(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/** 字符串形式的值，非字符串对象取其字符串形式 */
	public String getValue() {
		// Strings and null come back unchanged; any other object becomes its text, so an Integer 5
		// reads as "5".
		return value == null || value instanceof String ? (String) value : String.valueOf(value);
	}

	public Object getObjValue() {
		return value;
	}
}
