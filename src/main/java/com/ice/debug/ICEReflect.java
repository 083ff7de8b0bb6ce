/*
 * Calls a public method by class and method name through reflection and never throws for lookup or
 * call failures. Each failure returns an ICEReflectResult holding a numeric code, and isSuccess
 * turns any returned value into that code, with 0 meaning no error object.
 */
package com.ice.debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ICEReflect {

	private static final String TAG = "ICEReflect";

	/**
	 * 方法反射
	 * @param obj 需要反射的方法所对应的Object对象
	 * @param className 包含方法的类的名称
	 * @param methodName 方法的名称
	 * @param parameterTypes 方法中的参数类型列表
	 * @param args 需要传入方法的参数列表
	 * @return 返回运行结果，类型为ICEReflectResult，封装了不同的异常信息。
	 */
	public static Object reflect(Object obj, String className, String methodName,
								 Class<?>[] parameterTypes, Object[] args) {
		try {

			// Class.forName loads and initializes the named class.
			Class<?> clz = Class.forName(className);
			// getMethod finds only public methods, including inherited ones, and the parameter
			// types must match exactly.
			Method method = clz.getMethod(methodName, parameterTypes);
			// Pass a null obj for static methods. A void method yields null, which isSuccess
			// reports as 0.
			return method.invoke(obj, args);

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			// Code 1 means the class name could not be found.
			return new ICEReflectResult(1);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			// Code 2 means no public method matches the name and parameter types.
			return new ICEReflectResult(2);
		} catch (IllegalArgumentException e) {
			ICELog.e(TAG, "反射函数失败.原因为" + e.getMessage());
			e.printStackTrace();
			// Code 3 covers both wrong arguments and inaccessible methods.
			return new ICEReflectResult(3);
		} catch (IllegalAccessException e) {
			ICELog.e(TAG, "反射函数失败.原因为" + e.getMessage());
			e.printStackTrace();
			return new ICEReflectResult(3);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			// Code 4 means the invoked method itself threw.
			return new ICEReflectResult(4);
		}
	}

	/**
	 * 判断调用时携带的参数
	 *
	 * @param param
	 * @return 异常信息类型。
	 */
	public static int isSuccess(Object param) {
		// null or any ordinary return value fails the instanceof test and yields 0.
		int type = 0;
		if (param instanceof ICEReflectResult) {
			type = ((ICEReflectResult) param).getType();
		}
		return type;
	}
}
