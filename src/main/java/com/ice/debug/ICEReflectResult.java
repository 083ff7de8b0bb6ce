/*
 * Carries one int failure kind, set at construction and only readable afterwards.
 */
package com.ice.debug;

/**
 * @describe 反射调用失败时的结果：1 类不存在，2 方法不存在，3 参数或访问错误，4 被调用的方法抛出异常
 */
public class ICEReflectResult {

	private int type;

	public ICEReflectResult(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
